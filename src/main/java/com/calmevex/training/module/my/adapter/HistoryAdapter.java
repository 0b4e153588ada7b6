package com.calmevex.training.module.my.adapter;

import com.github.baseclass.rx.RxBus;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.my.event.DeleteEvent;

import java.util.List;

/**
 * Watch-history rows: the same rows, section titles and edit mode as the favourites, the
 * selection posted as a DeleteEvent.
 */
public class HistoryAdapter extends CollectAdapter {

    public HistoryAdapter(int layoutResId, List<VideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void post(int number, String ids, List<VideoBean> selected, boolean selectAll) {
        // The same selection values as the favourites; the id string holds the chosen rows'
        // videoIds, as CollectAdapter joins them.
        RxBus.getInstance().post(new DeleteEvent(number, ids, selected, selectAll));
    }
}
