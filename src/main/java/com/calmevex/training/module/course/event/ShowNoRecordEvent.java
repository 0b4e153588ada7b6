package com.calmevex.training.module.course.event;

/**
 * Tells the search page whether to show the "no record" view (true) or the search history list.
 */
public class ShowNoRecordEvent {
    /**
     * true shows the no-record view and false shows the history list.
     */
    private boolean show;

    /**
     * The event carries nothing but this flag.
     */
    public ShowNoRecordEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
