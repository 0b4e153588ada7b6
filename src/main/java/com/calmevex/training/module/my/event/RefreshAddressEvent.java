/*
 * Marker event with no fields or arguments; only its class carries meaning.
 */
package com.calmevex.training.module.my.event;

public class RefreshAddressEvent {


    public RefreshAddressEvent() {
    }

}
