package com.calmevex.training.module.message.event;

/**
 * Carries no data; posted when a message thread has been loaded, so the message list can reload.
 */
public class MessageListEvent {

    /**
     * Holds no state, so every instance triggers the same reload.
     */
    public MessageListEvent() {
    }
}
