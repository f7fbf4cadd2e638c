package com.dalnora.pack.message;

/**
 * Login outcome: type 1 logged in, type 2 the login screen closed without a login.
 */
public class LoginStateMessageEvent {
    /**
     * Not final, and every subscriber gets the same object, so a change here reaches the
     * subscribers called later.
     */
    public int type;

    public LoginStateMessageEvent(int type) {
        this.type = type;
    }
}
