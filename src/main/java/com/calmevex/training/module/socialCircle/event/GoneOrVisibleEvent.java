package com.calmevex.training.module.socialCircle.event;

/**
 * Shows or hides the buy bar of the video introduction: status "1" shows it, anything else hides
 * it.
 */
public class GoneOrVisibleEvent {

    private String status;

    /**
     * The status is text, not a boolean, so it is "1" rather than true.
     */
    public GoneOrVisibleEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
