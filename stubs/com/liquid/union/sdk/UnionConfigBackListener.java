/*
 * Stand-in for the Liquid ad SDK's config listener (com.liquid.union.sdk), which cannot be had:
 * the answer of AdUnionTool.initialize.
 */
package com.liquid.union.sdk;

public interface UnionConfigBackListener {
  /** The slot ids of the SDK's config answer; 0 names no slot. */
  void onSuccess(long normalSlotId, long fullSlotId);

  /** The SDK got no config answer. */
  void onFailed();
}
