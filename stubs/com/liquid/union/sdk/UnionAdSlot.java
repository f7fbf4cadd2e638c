/*
 * Stand-in for the Liquid ad SDK's ad slot (com.liquid.union.sdk), which cannot be had.
 */
package com.liquid.union.sdk;

public class UnionAdSlot {
  final long slotId;

  private UnionAdSlot(Builder builder) {
    slotId = builder.slotId;
  }

  public static class Builder {
    private long slotId;

    public Builder setSlotId(long slotId) {
      this.slotId = slotId;
      return this;
    }

    /** Whether the video must be watched through; the stand-in's videos always are. */
    public Builder setIsForce(boolean isForce) {
      return this;
    }

    public UnionAdSlot build() {
      return new UnionAdSlot(this);
    }
  }
}
