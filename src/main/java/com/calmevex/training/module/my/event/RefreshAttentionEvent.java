package com.calmevex.training.module.my.event;

/**
 * Asks one follow tab to reload: id 0 is the recommend tab, id 1 the followed tab.
 */
public class RefreshAttentionEvent {

    /**
     * Only 0 and 1 name a tab.
     */
    private int id;

    public RefreshAttentionEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
