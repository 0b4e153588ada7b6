/*
 * Keeps a selection of favourite rows while the list is in edit mode and reports each change of
 * that selection. The chosen list is shared by convert, setEdit and setSelectAll. Each of them
 * changes it, redraws the rows where needed and then calls postSelection. postSelection builds the
 * event values and passes them to post, which subclasses override to send a different event.
 */
package com.calmevex.training.module.my.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.baseclass.rx.RxBus;
import com.calmevex.training.R;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.my.event.DeleteCollectEvent;
import com.calmevex.training.tools.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourite rows with the "today" / "earlier" section titles. In edit mode each row shows a
 * check box; a tap toggles its row, and every change of the selection is posted as a
 * DeleteCollectEvent (count, the chosen videoIds joined by commas, the chosen rows, all chosen).
 */
public class CollectAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    /**
     * Decides in convert whether the check boxes show and whether row taps do anything; a new
     * value only appears on rows that are bound again.
     */
    private boolean edit;
    /**
     * Items are found again with contains and remove, so a row counts as chosen when the chosen
     * list holds an item equal to it.
     */
    private final List<VideoBean> chosen = new ArrayList<>();

    public CollectAdapter(int layoutResId, List<VideoBean> data) {
        super(layoutResId, data);
    }

    public boolean isEdit() {
        return edit;
    }

    /**
     * Leaving edit mode drops the selection.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        // An event goes out only if something was actually deselected, so leaving edit mode with
        // nothing chosen stays silent.
        if (!edit && !chosen.isEmpty()) {
            chosen.clear();
            postSelection();
        }
    }

    public void setSelectAll(boolean selectAll) {
        // Posts even when the selection was already empty, so the screen always gets a fresh count
        // after select-all or clear-all.
        chosen.clear();
        if (selectAll) {
            chosen.addAll(mData);
        }
        notifyDataSetChanged();
        postSelection();
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        View dayType = helper.getView(R.id.tv_day_type);
        dayType.setVisibility(item.isTodayTitle() || item.isEarlierTitle() ? View.VISIBLE : View.GONE);
        // The label is set even when the view is hidden; any row that is not the today title gets
        // "更早".
        helper.setText(R.id.tv_day_type, item.isTodayTitle() ? "今天" : "更早");
        helper.setText(R.id.tv_title, item.getVideoName());
        helper.setText(R.id.tv_content, item.getSubtitle());
        GlideLoadUtils.getInstance().glideLoad(mContext, item.getCover(), helper.getView(R.id.piv_iv), R.drawable.default_pic);
        ImageView select = helper.getView(R.id.iv_select);
        select.setVisibility(edit ? View.VISIBLE : View.GONE);
        select.setBackgroundResource(chosen.contains(item) ? R.drawable.checkbox_select : R.drawable.checkbox_normal);
        // The listener is cleared outside edit mode, because recycled holders would otherwise keep
        // the toggle from an earlier binding.
        helper.itemView.setOnClickListener(edit ? v -> {
            // remove returns false when the item was not chosen, so one tap adds an item and the
            // next tap removes it.
            if (!chosen.remove(item)) {
                chosen.add(item);
            }
            notifyDataSetChanged();
            postSelection();
        } : null);
    }

    private void postSelection() {
        StringBuilder ids = new StringBuilder();
        for (VideoBean bean : chosen) {
            // The separator is added only from the second id on: ids 7 then 12 give "7,12", and an
            // empty selection gives "".
            ids.append(ids.length() > 0 ? "," : "").append(bean.getVideoId());
        }
        // An empty list never counts as all selected, even though 0 == 0.
        boolean all = !mData.isEmpty() && chosen.size() == mData.size();
        // Receivers get a copy, so later taps do not change a list already posted.
        post(chosen.size(), ids.toString(), new ArrayList<>(chosen), all);
    }

    /**
     * Tells the screen of the selection.
     */
    protected void post(int number, String ids, List<VideoBean> selected, boolean selectAll) {
        RxBus.getInstance().post(new DeleteCollectEvent(number, ids, selected, selectAll));
    }
}
