package com.calmevex.training.module.my.event;

import com.calmevex.training.module.home.bean.VideoBean;

import java.util.List;

/**
 * Selection state of the watch-history list in edit mode: how many rows are chosen, the id string
 * sent on delete, the chosen items, and whether everything is selected.
 */
public class DeleteEvent {

    private int number;
    /**
     * HistoryAdapter fills this with the chosen rows' videoIds, joined by commas, for example
     * "4,9".
     */
    private String historyId;
    /**
     * Holds the chosen items themselves, not their positions.
     */
    private List<VideoBean> selectIndex;
    /**
     * Always false for an empty list.
     */
    private boolean selectAll;

    public DeleteEvent(int number, String historyId, List<VideoBean> selectIndex, boolean selectAll) {
        this.number = number;
        this.historyId = historyId;
        this.selectIndex = selectIndex;
        this.selectAll = selectAll;
    }

    public int getNumber() {
        return number;
    }

    public String getHistoryId() {
        return historyId;
    }

    public List<VideoBean> getSelectIndex() {
        return selectIndex;
    }

    public boolean isSelectAll() {
        return selectAll;
    }
}
