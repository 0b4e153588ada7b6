/*
 * Marker event with no fields or arguments; only its class carries meaning.
 */
package com.calmevex.training.module.my.event;

/**
 * 刷新我的fragment
* */
public class RefreshMyEvent {

    public RefreshMyEvent() {
    }
}
