package com.dalnora.pack.message;

/**
 * Tells the profile screens to show the account again.
 */
public class PersonRefreshMessageEvent {
}
