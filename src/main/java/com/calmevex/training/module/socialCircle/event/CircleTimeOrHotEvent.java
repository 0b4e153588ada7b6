package com.calmevex.training.module.socialCircle.event;

/**
 * New sort order of the circle feed (by time or by popularity), sent to the server as orderState.
 */
public class CircleTimeOrHotEvent {

    private String orderState;

    /**
     * Carries "0" for time or "1" for hot, as CircleFragment posts it.
     */
    public CircleTimeOrHotEvent(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderState() {
        return orderState;
    }
}
