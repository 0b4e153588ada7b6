package com.calmevex.training.module.message.event;

/**
 * Carries the user's count of unread messages, for the unread badges.
 */
public class MessageLoginNumberEvent {
    private int number;

    /**
     * The count is taken as given. Nothing here rejects a negative number.
     */
    public MessageLoginNumberEvent(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
