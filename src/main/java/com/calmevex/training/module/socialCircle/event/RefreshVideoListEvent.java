/*
 * Carries no data; subscribers react to the event type alone.
 */
package com.calmevex.training.module.socialCircle.event;

public class RefreshVideoListEvent {
    public RefreshVideoListEvent() {
    }
}
