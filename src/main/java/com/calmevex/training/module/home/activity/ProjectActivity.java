/*
 * Two steps share state here: initView creates the adapter and finds the header's image and text
 * views, and the network callback started in initData later writes into those same fields, so it
 * relies on initView having run first. One answer fills the title, header and list together.
 */
package com.calmevex.training.module.home.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.adapter.ProjectAdapter;
import com.calmevex.training.module.home.bean.ProjectBean;
import com.calmevex.training.module.home.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description:专案(系列)详情: the feature named by the "featureId" extra, its cover and text in the
 * list's header and its videos below (ProjectAdapter).
 */
public class ProjectActivity extends BaseActivity {
    private RecyclerView recycler;
    private ImageView headImg;
    private TextView tvContent;
    private ProjectAdapter projectAdapter;

    @Override
    protected int getContentView() {
        return R.layout.act_project;
    }

    @Override
    protected void initView() {
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, so until the answer arrives the screen shows only the header.
        projectAdapter = new ProjectAdapter(R.layout.item_project, new ArrayList<>());
        // The intro is the header row, so the first video is adapter position 1, where
        // ProjectAdapter shows the list title.
        View head = LayoutInflater.from(this).inflate(R.layout.item_project_head, recycler, false);
        headImg = head.findViewById(R.id.head_img);
        tvContent = head.findViewById(R.id.tv_content);
        // The header was inflated with the RecyclerView as parent but not attached, so it gets
        // list layout params and joins the list only through addHeaderView.
        projectAdapter.addHeaderView(head);
        recycler.setAdapter(projectAdapter);
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("featureId", getIntent().getStringExtra("featureId"));
        ApiRequest.getProject(params, new MyCallBack<ProjectBean>(mContext) {
            @Override
            public void onSuccess(ProjectBean bean) {
                setAppTitle(bean.getFeatureName());
                tvContent.setText(bean.getContent());
                // Glide.with on the activity ties the load to the activity's lifecycle, so the
                // request is cleared when the screen is destroyed.
                Glide.with(ProjectActivity.this).load(bean.getCover()).into(headImg);
                // setNewData replaces the whole video list rather than appending, so a repeated
                // load does not duplicate rows.
                projectAdapter.setNewData(bean.getVideoVos());
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
    }
}
