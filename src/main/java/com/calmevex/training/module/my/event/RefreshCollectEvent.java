/*
 * Marker event with no fields or arguments; only its class carries meaning.
 */
package com.calmevex.training.module.my.event;

/**
 * 刷新收藏列表
 * */
public class RefreshCollectEvent {

    public RefreshCollectEvent() {
    }
}
