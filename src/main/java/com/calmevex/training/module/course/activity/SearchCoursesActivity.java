/*
 * Search screen showing recommended courses and hot tags loaded from the server, plus a search
 * history kept in a local database. A search starts from the search icon or the Enter key. It uses
 * the typed text, or, when the box is blank, the key passed in by the launching intent; it records
 * that key in history if it is new and opens NewCategoryActivity with it. The history list shows
 * queryData2 or the full queryData, toggled by the footer, and the header clears it. refresh posts
 * a ShowNoRecordEvent, and the RxBus subscriber from initRxBus applies it to choose between the
 * placeholder and the list.
 */
package com.calmevex.training.module.course.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.donkingliang.headerviewadapter.adapter.HeaderViewAdapter;
import com.github.androidtools.PhoneUtils;
import com.github.baseclass.rx.MySubscriber;
import com.github.baseclass.rx.RxBus;
import com.github.baseclass.utils.ActUtils;
import com.calmevex.training.view.MyDialog;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.course.adapter.HistoryAdapter;
import com.calmevex.training.module.course.adapter.SearchAdapter;
import com.calmevex.training.module.course.adapter.SearchHotTagAdapter;
import com.calmevex.training.module.course.bean.SearchRecommendList;
import com.calmevex.training.module.course.event.ShowNoRecordEvent;
import com.calmevex.training.module.course.network.ApiRequest;
import com.calmevex.training.module.home.activity.NewCategoryActivity;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.sqlite.DbDao;
import com.calmevex.training.tools.ContainsEmoji;
import com.calmevex.training.view.DividerGridItemDecoration;
import com.calmevex.training.view.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCoursesActivity extends BaseActivity {
    @BindView(R.id.rv_hot_course)
    RecyclerView rvHotCourse;// 热门课程

    @BindView(R.id.rv_hot_tag)
    RecyclerView rvHotTag;//热门搜索
    @BindView(R.id.et_search_content)
    EditText et_search_content;//搜索框
    @BindView(R.id.recyclerview_history)
    RecyclerView recylerView;//搜索历史列表
    @BindView(R.id.no_record)
    LinearLayout noRecord;//无搜索记录
    SearchAdapter searchAdapter;
    SearchHotTagAdapter searchHotTagAdapter;
    List<VideoBean> videoVosBeans=new ArrayList<>();//热门课程列表
    List<SearchRecommendList.VideoTagVosBean>videoTagVosBeans=new ArrayList<>();//热门搜索列表
    private DbDao mDbDao;
    HistoryAdapter adapter;
    @BindView(R.id.pl_load)
    ProgressLayout plLoad;
    private LayoutInflater layoutInflater;
    /**
     * Chooses which history query fills the list: true uses the full queryData list, false uses
     * queryData2. Every reload of the list checks it, so the chosen mode survives deletes and
     * searches.
     */
    Boolean showAllRecord = false;//是否展示所有搜索历史
    private List<String> items = new ArrayList<>();//搜索历史
    /**
     * The key passed in as the "SearchTag" extra; it becomes the hint in the search box and is the
     * key searched when the box is left blank.
     */
    String searchKey;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f)
                .init();
    }
    @Override
    protected int getContentView() {
        return R.layout.act_search_courses;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initRxBus() {
        super.initRxBus();
        // This subscriber is the only place in this class that switches between the no-record
        // placeholder and the history list; refresh and searchCourses post the event instead of
        // touching the views.
        getRxBusEvent(ShowNoRecordEvent.class, new MySubscriber<ShowNoRecordEvent>() {
            @Override
            public void onMyNext(ShowNoRecordEvent showNoRecordEvent) {
                if (showNoRecordEvent.isShow()) {
                    noRecord.setVisibility(View.VISIBLE);
                    recylerView.setVisibility(View.GONE);
                }else {
                    noRecord.setVisibility(View.GONE);
                    recylerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Both the cancel area and the search icon reach this method through the click binding; cancel
     * just finishes the activity.
     */
    @OnClick({R.id.ll_search_cancel,R.id.iv_search})
    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search_cancel:
                finish();
                break;
                case R.id.iv_search://搜索
                    searchCourses();
                break;
        }

    }
    @Override
    protected void initView() {
        Intent intent = getIntent();
         searchKey = intent.getStringExtra("SearchTag");
        et_search_content.setHint(new SpannableString(searchKey));
        et_search_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter starts a search, so one press runs it once instead of
                // on both down and up. Returning false leaves the event unconsumed, so the
                // EditText still gets its default key handling.
                if(keyCode== KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_UP){//修改回车键功能
                    //关闭软键盘
                    KeyboardUtils.hideSoftInput(SearchCoursesActivity.this);
                    //搜索数据
                    searchCourses();
                }
                return false;
            }
        });
        // Hot courses and hot tags both use three-column grids with a 0 dp divider and no item
        // animations.
        rvHotCourse.setLayoutManager(new GridLayoutManager(SearchCoursesActivity.this, 3));
        rvHotCourse.setItemAnimator(null);
        rvHotCourse.addItemDecoration(new DividerGridItemDecoration(mContext, PhoneUtils.dip2px(mContext, 0)));
        searchAdapter = new SearchAdapter(mContext, 0);
        rvHotCourse.setAdapter(searchAdapter);


        rvHotTag.setLayoutManager(new GridLayoutManager(SearchCoursesActivity.this, 3));
        rvHotTag.setItemAnimator(null);
        rvHotTag.addItemDecoration(new DividerGridItemDecoration(mContext, PhoneUtils.dip2px(mContext, 0)));
        searchHotTagAdapter = new SearchHotTagAdapter(mContext, 0);
        rvHotTag.setAdapter(searchHotTagAdapter);
//----------------------------------搜索历史记录--------------------------------
        mDbDao = new DbDao(this);
        //初始化数据库，如果数据库没有创建，创建数据库，如果创建了，直接获取数据库

        View headerView = LayoutInflater.from(this).inflate(R.layout.view_customer_header, null);

        ImageView ivDelete = headerView.findViewById(R.id.iv_search_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDialog.Builder builder = new MyDialog.Builder(mContext);
                builder.setTitle("温馨提示");
                builder.setMessage("确认删除全部历史记录？");
                builder.setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // After deleteData the history is empty, so refresh posts ShowNoRecordEvent(true)
                // and the subscriber hides the list and shows the placeholder.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //删除所有的数据库数据
                        mDbDao.deleteData();
                        //刷新recylerview
                        refresh();
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        View footerView = LayoutInflater.from(this).inflate(R.layout.view_customer_footer, null);
        TextView tvFindAll = footerView.findViewById(R.id.tv_find_all);
        ImageView ivRightArrow = footerView.findViewById(R.id.iv_right_arrow);
        //查看全部
        tvFindAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showAllRecord is a Boolean, so equals(false) compares by value. Each tap flips
                // the mode: from queryData2 to the full list with an up arrow, and back to
                // queryData2 with a down arrow.
                if (showAllRecord.equals(false)) {
                    ivRightArrow.setBackground(getResources().getDrawable(R.drawable.green_up_arrow));
                    adapter.setList(mDbDao.queryData(""),true);
                    showAllRecord = true;
                } else {
                    ivRightArrow.setBackground(getResources().getDrawable(R.drawable.green_down_arrow));
                    adapter.setList(mDbDao.queryData2(""),true);
                    showAllRecord = false;
                }
            }
        });

        // History is a single column with a 1 dp divider between rows.
        recylerView.setLayoutManager(new GridLayoutManager(SearchCoursesActivity.this, 1));
        recylerView.setItemAnimator(null);
        recylerView.addItemDecoration(new DividerGridItemDecoration(mContext, PhoneUtils.dip2px(mContext, 1)));
        adapter = new HistoryAdapter(mContext, R.layout.item_search_history);

        // The history adapter is wrapped so the header (clear all) and the footer (show all)
        // scroll together with the rows.
        HeaderViewAdapter headerViewAdapter = new HeaderViewAdapter(adapter);
        headerViewAdapter.addHeaderView(headerView);
        headerViewAdapter.addFooterView(footerView);
        recylerView.setAdapter(headerViewAdapter);
        //刷新recylerview
        refresh();
        // showAllRecord is still false at this point, so the first load uses queryData2.
        if (showAllRecord) {
            adapter.setList(mDbDao.queryData(""),true);
        }else {
            adapter.setList(mDbDao.queryData2(""),true);
        }
        // Tapping a history entry opens NewCategoryActivity with that text directly; it is not
        // inserted again and the database is left unchanged.
        adapter.setRvItemOnclickListener(new HistoryAdapter.RvItemOnclickListener() {
            @Override
            public void RvItemOnclick(String name) {
                Intent intent = new Intent();//data是我们需要传的指令信息
                intent.putExtra("SearchTag", name);
                ActUtils.STActivity(mContext, intent, NewCategoryActivity.class);
            }
        });
        // pos indexes the full queryData list; the shorter queryData2 list is its first rows, so
        // the same pos names the row on screen. After the delete the list being shown is reloaded.
        adapter.setDeleteOnclickListener(new HistoryAdapter.RvDeleteOnclickListener() {
            @Override
            public void RvDeleteOnclick(int pos) {
                //根据索引删除单挑数据
                mDbDao.delete(mDbDao.queryData("").get(pos));
                adapter.setList(showAllRecord ? mDbDao.queryData("") : mDbDao.queryData2(""),true);
                // refresh after the delete shows the placeholder once the last entry is gone.
                refresh();
            }
        });
    }
    /**
     * 刷新recylerview
     */
    private void refresh() {
        // The decision uses the full history, not the rows on screen, so the placeholder appears
        // only when no entry remains. For example, 0 rows post ShowNoRecordEvent(true), and 1 or
        // more post false.
        if (mDbDao.queryData("").size()==0){
            RxBus.getInstance().post(new ShowNoRecordEvent(true));
        }else {
            RxBus.getInstance().post(new ShowNoRecordEvent(false));
        }
    }

    private void searchCourses() {
        // Input holding emoji is rejected.
        if (ContainsEmoji.containsEmoji(et_search_content.getText().toString())) {
            // The check runs on the untrimmed text, and a rejected search neither writes history
            // nor opens another screen.
            Toast.makeText(this, "不能输入非法字符", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean hasData;
        // key starts as the intent's key and is replaced by the trimmed text whenever the box
        // holds more than whitespace. For example, "  yoga " searches "yoga", while "   " searches
        // searchKey.
        String key = searchKey;
        if (et_search_content.getText().toString().trim().equals("")){
            hasData = mDbDao.hasData(searchKey);
        }else {
            key = et_search_content.getText().toString().trim();
            hasData = mDbDao.hasData(key);
        }
        //hasData 为false时 查询记录为空，在数据库中插入当前搜索记录
        if (!hasData) {
            RxBus.getInstance().post(new ShowNoRecordEvent(false));//更新状态
            mDbDao.insertData(key);
            Intent intent = new Intent();//data是我们需要传的指令信息
            intent.putExtra("SearchTag", key);
            ActUtils.STActivity(mContext, intent, NewCategoryActivity.class);
        } else {

            Intent intent = new Intent();//data是我们需要传的指令信息
            intent.putExtra("SearchTag", key);
            ActUtils.STActivity(mContext, intent, NewCategoryActivity.class);
        }
        // The history list is reloaded in the current mode so a key just inserted shows up.
        if (showAllRecord) {
            adapter.setList(mDbDao.queryData(""),true);
        } else {
            adapter.setList(mDbDao.queryData2(""),true);
        }
    }


    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> map = new HashMap<>();
        map.put("user", SPUtils.getInstance().getString("user_id"));
        // Records a page-view analytics event with the stored user id on each resume.
        MobclickAgent.onEventObject(mContext, "searchPage", map);
    }

    private void getData()
    {
        // Each section is replaced only when the response has entries. An empty section in the
        // response keeps whatever the adapter showed before, which is nothing on the first load.
        ApiRequest.getSearchRecommendCourse(new MyCallBack<SearchRecommendList>(mContext,pl_load) {
            @Override
            public void onSuccess(SearchRecommendList searchRecommendList) {

                if (searchRecommendList.getVideoVos().size()>0){
                    // videoVosBeans and videoTagVosBeans keep their own copies of the last
                    // non-empty results, next to what the adapters receive.
                    videoVosBeans.clear();
                    videoVosBeans.addAll(searchRecommendList.getVideoVos());
                    searchAdapter.setList(searchRecommendList.getVideoVos(),true);
                    searchAdapter.notifyDataSetChanged();
                }
                if (searchRecommendList.getVideoTagVos().size()>0){
                    videoTagVosBeans.clear();
                    videoTagVosBeans.addAll(searchRecommendList.getVideoTagVos());
                    searchHotTagAdapter.setList(searchRecommendList.getVideoTagVos(),true);
                    searchHotTagAdapter.notifyDataSetChanged();
                }

            }
        });
    }
}
