package com.calmevex.training.module.message.event;

/**
 * Asks the main screen to switch to the tab at position; the message actions send 0 or 2.
 */
public class RefreshToEvent {
    private int position;

    /**
     * Taken as given. Nothing here checks it against the main screen's tab count.
     */
    public RefreshToEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
