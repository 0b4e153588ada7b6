package com.calmevex.training.module.my.event;

import com.calmevex.training.module.home.bean.VideoBean;

import java.util.List;

/**
 * Selection state of the favourites list in edit mode: how many rows are chosen, the id string
 * sent on delete, the chosen items, and whether everything is selected.
 */
public class DeleteCollectEvent {

    private int number;
    /**
     * The chosen ids joined by commas, for example "4,9"; empty when nothing is chosen.
     */
    private String videoId;
    /**
     * Holds the chosen items themselves, not their positions.
     */
    private List<VideoBean> selectIndex;
    /**
     * Always false for an empty list.
     */
    private boolean selectAll;

    public DeleteCollectEvent(int number, String videoId, List<VideoBean> selectIndex, boolean selectAll) {
        this.number = number;
        this.videoId = videoId;
        this.selectIndex = selectIndex;
        this.selectAll = selectAll;
    }

    public int getNumber() {
        return number;
    }

    public String getVideoId() {
        return videoId;
    }

    public List<VideoBean> getSelectIndex() {
        return selectIndex;
    }

    public boolean isSelectAll() {
        return selectAll;
    }
}
