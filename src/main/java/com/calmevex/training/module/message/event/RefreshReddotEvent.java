package com.calmevex.training.module.message.event;

/**
 * Carries no data; posted after received comments or likes were loaded, so red dots can refresh.
 */
public class RefreshReddotEvent {

    /**
     * Holds nothing, so receivers fetch the counts again themselves.
     */
    public RefreshReddotEvent() {
    }
}
