/*
 * Carries an id and an index in public fields set at construction.
 */
package com.calmevex.training.module.socialCircle.event;

public class PopwindowEvent {
    public int id;
    public int index;

    public PopwindowEvent(int id, int index) {
        this.id = id;
        this.index = index;
    }
}
