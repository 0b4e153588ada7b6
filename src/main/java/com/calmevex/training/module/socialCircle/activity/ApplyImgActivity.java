/*
 * Shows the images of a trial activity for a video and leads on to the application screen.
 * initView reads the video id from the "id" extra. initData requests the activity info, then
 * replaces the image list and starts a countdown in the time view. Apply passes the loaded
 * ApplyBean to ApplyDetailsActivity. The public static close flag is reset on each start, and when
 * it is set to true elsewhere, this screen finishes on its next resume.
 */
package com.calmevex.training.module.socialCircle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.baseclass.utils.ActUtils;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.bean.ApplyBean;
import com.calmevex.training.module.socialCircle.adapter.ApplyAdapter;
import com.calmevex.training.module.socialCircle.network.ApiRequest;
import com.calmevex.training.view.SpikeTimerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyImgActivity extends BaseActivity {
    /**
     * Shared by all instances; onResume checks it.
     */
    public static boolean close;
    String videoId = "";
    List<ApplyBean.Imgs> imgs = new ArrayList<>();
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.time)
    TextView time;
    ApplyAdapter adapter;
    /**
     * Replaced by the server result; apply compares its id with 0 before passing it on.
     */
    ApplyBean bean = new ApplyBean();

    @Override
    protected int getContentView() {
        return R.layout.act_apply_img;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.CABC6).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        close = false;
        videoId = getIntent().getStringExtra("id");
        adapter = new ApplyAdapter(R.layout.item_apply_img, imgs);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (close) {
            finish();
        }
    }

    @Override
    protected void initData() {
        getData();
    }

    @OnClick({R.id.apply, R.id.back})
    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.apply:
                // An id of 0 counts as not yet loaded, so the click does nothing.
                if (bean.getId() == 0)
                    return;
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                intent.putExtras(bundle);
                ActUtils.STActivity(mContext, intent, ApplyDetailsActivity.class);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // The id from the intent is the only request parameter.
        map.put("videoId", videoId);
        ApiRequest.activityInfo(map, new MyCallBack<ApplyBean>(mContext) {
            @Override
            public void onSuccess(ApplyBean obj) {
                bean = obj;
                // The shown images come from the response, and the adapter is told the whole list
                // changed.
                adapter.setNewData(obj.getImgs());
                adapter.notifyDataSetChanged();
                // The timer gets the time view, the remaining milliseconds reported by the server
                // and an interval of 1000, and is started at once.
                SpikeTimerUtils spikeTimerUtils = new SpikeTimerUtils(time, obj.getBetweenEndTimeMills(), 1000);
                spikeTimerUtils.start();
            }
        });
    }
}
