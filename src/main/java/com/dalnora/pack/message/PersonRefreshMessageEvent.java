package com.dalnora.pack.message;

/**
 * Posted after a WeChat login: the account to show has changed.
 */
public class PersonRefreshMessageEvent {
}
