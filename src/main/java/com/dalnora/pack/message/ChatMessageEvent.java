package com.dalnora.pack.message;

/**
 * Event for the chat screens. messageCode 1 carries a speech-recognition result in value.
 */
public class ChatMessageEvent {
    /**
     * Code 1 with empty text means recognition failed or produced no words.
     */
    public int messageCode;
    public String value;

    public ChatMessageEvent(int messageCode, String value) {
        this.messageCode = messageCode;
        this.value = value;
    }
}
