/*
 * Builds the account screen: it loads the user profile, the viewing history and the study
 * duration, then shows them and routes taps to other screens. getMy caches profile fields in
 * SPUtils, and onResume and the click handlers later read them back. getMy also turns the
 * profile's image list into the banner, and getInfo fills the header from the same bean. Three
 * RxBus subscriptions trigger reloads. A CloseBuyVipActivityEvent only sets refshVip, so the
 * profile reload waits until the next onResume. userInfoBean holds the last successful profile and
 * stays null until the first getMy response arrives.
 */
package com.calmevex.training.module.my.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.github.baseclass.rx.MySubscriber;
import com.github.baseclass.utils.ActUtils;
import com.github.customview.MyImageView;
import com.github.customview.MyTextView;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseFragment;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.activity.NewCategoryActivity;
import com.calmevex.training.module.home.activity.ProjectActivity;
import com.calmevex.training.module.home.activity.WebActivity;
import com.calmevex.training.module.home.bean.MyAchievementBean;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.home.network.ApiRequest;
import com.calmevex.training.module.my.activity.AchievenmentActivity;
import com.calmevex.training.module.my.activity.AuditActivity;
import com.calmevex.training.module.my.activity.AuditFailtureActivity;
import com.calmevex.training.module.my.activity.BuyVipPreferentialActivity;
import com.calmevex.training.module.my.activity.BuyedVideoActivity;
import com.calmevex.training.module.my.activity.CollectVideoActivity;
import com.calmevex.training.module.my.activity.EditProfileActivity;
import com.calmevex.training.module.my.activity.FeedbackContentActivity;
import com.calmevex.training.module.my.activity.HistoryVideoActivity;
import com.calmevex.training.module.my.activity.MyMemberActivity;
import com.calmevex.training.module.my.activity.NewAddAddressActivity;
import com.calmevex.training.module.my.activity.SettingActivity;
import com.calmevex.training.module.my.activity.ShareActivity;
import com.calmevex.training.module.my.activity.ShopInformationActivity;
import com.calmevex.training.module.my.activity.SubmitInformationNowActivity;
import com.calmevex.training.module.my.adapter.MyHistoryAdapter;
import com.calmevex.training.module.my.bean.HistoryBean;
import com.calmevex.training.module.my.bean.UserInfoBean;
import com.calmevex.training.module.my.event.CloseBuyVipActivityEvent;
import com.calmevex.training.module.my.event.RefreshHistoryEvent;
import com.calmevex.training.module.my.event.RefreshMyEvent;
import com.calmevex.training.tools.Utils;
import com.calmevex.training.view.GlideImageLoader;
import com.calmevex.training.view.MyDialog;
import com.calmevex.training.view.ProgressLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 我的
 */

public class MyFragment extends BaseFragment {

    /**
     * Avatar, filled by getInfo with a circle-cropped Glide load of the profile's portray value.
     */
    @BindView(R.id.my_center_img)
    MyImageView myCenterImg;
    @BindView(R.id.tv_my_center_name)
    TextView tvMyCenterName;
    @BindView(R.id.tv_my_center_company)
    TextView tvMyCenterCompany;
    /**
     * Despite the name, shows the study-duration text from getAchievement, and tapping it opens
     * the achievement screen.
     */
    @BindView(R.id.tv_my_center_company2)
    TextView tvMyCenterCompany2;
    /**
     * Label switched by getInfo between the open-membership text for levels 0 and 10 and the
     * my-membership text for levels 20, 30 and 90.
     */
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;
    /**
     * Role badge whose background getInfo picks per outerLevel.
     */
    @BindView(R.id.iv_role)
    MyImageView ivRole;
    /**
     * getInfo shows this only for levels 20, 30 and 90 and hides it for 0 and 10.
     */
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    /**
     * getMy shows this when the profile has at least one image, hides it for an empty list and
     * leaves it untouched when the list is null.
     */
    @BindView(R.id.banner)
    Banner banner;

    static final String TAG = "MyFragment";
    /**
     * Created in initView and used only by the service-phone dialog to ask for CALL_PHONE.
     */
    RxPermissions rxPermissions;
    @BindView(R.id.app_title)
    TextView appTitle;

    /**
     * getInfo sets outerLevel to the string form of the profile level, e.g. 20 becomes "20".
     */
    String collect, concern, outerLevel;
    String userName;
    /**
     * Written only in getMy's success callback; the banner click handler and the
     * ly_shop_information case read it.
     */
    UserInfoBean userInfoBean;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    /**
     * Adapter backing list: getHistory clears and refills this same instance and then calls
     * notifyDataSetChanged, rather than assigning a new list.
     */
    List<VideoBean> videoBeans = new ArrayList<>();
    MyHistoryAdapter adapter;
    @BindView(R.id.pl_load)
    ProgressLayout plLoad;
    @BindView(R.id.tv_history_more)
    MyTextView historyMore;
    String portray;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Set by CloseBuyVipActivityEvent and consumed in onResume, so closing the purchase screen
     * triggers exactly one profile reload when this fragment resumes.
     */
    boolean refshVip = false;


    /**
     * Runs on every resume, so the analytics event fires each time the page comes back, not just
     * on first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        Map<String, Object> map = new HashMap();
        // Uses the user_id cached by an earlier getMy; before any profile load has succeeded, this
        // is whatever SPUtils already holds.
        map.put("user", SPUtils.getInstance().getString("user_id"));
        MobclickAgent.onEventObject(mContext, "userCenterPage", map);

        Log.i("xyp", "myfragment===================" + "resume");
        if (refshVip) {
            // The flag is cleared right after the request is started, not when it succeeds, so a
            // failed reload is not retried on the next resume.
            getMy();
            refshVip = false;
        }

    }

    @Override
    protected void initRxBus() {
        super.initRxBus();
        //刷新页面
        getRxBusEvent(RefreshMyEvent.class, new MySubscriber<RefreshMyEvent>() {
            @Override
            public void onMyNext(RefreshMyEvent refreshMyEvent) {
                Log.i("========", "RefreshMyEvent");
                getMy();
            }
        });

        // Reloads only the history strip; the profile and banner stay as they are.
        getRxBusEvent(RefreshHistoryEvent.class, new MySubscriber<RefreshHistoryEvent>() {
            @Override
            public void onMyNext(RefreshHistoryEvent event) {
                Log.i("========", "" + 1);
                getHistory();
            }
        });
        getRxBusEvent(CloseBuyVipActivityEvent.class, new MySubscriber<CloseBuyVipActivityEvent>() {
            @Override
            public void onMyNext(CloseBuyVipActivityEvent closeBuyVipActivityEvent) {
                refshVip = true;
            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.frag_my;
    }

    /**
     * The adapter and layout manager must exist before any history response arrives, since
     * getHistory's callback calls adapter methods.
     */
    @Override
    protected void initView() {
        rxPermissions = new RxPermissions(mActivity);
        appTitle.setText("我的");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation makes the history a sideways-scrolling strip.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHistory.setLayoutManager(linearLayoutManager);
        adapter = new MyHistoryAdapter(R.layout.item_my_history, videoBeans);
        rvHistory.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // getData starts both the profile and history requests. getAchievement runs separately and
        // only fills the study-duration line.
        showProgress();
        getData();

        getAchievement();
    }

    /**
     * Its only effect is the study-duration text; failures fall through to MyCallBack's own
     * handling and leave the text as it was.
     */
    private void getAchievement() {
        ApiRequest.getMyAchievement(new MyCallBack<MyAchievementBean>(mContext) {
            @Override
            public void onSuccess(MyAchievementBean myAchievementBean) {
                // For example, a studyDuration of 12 gives "学习时长：12小时".
                tvMyCenterCompany2.setText("学习时长：" + myAchievementBean.getStudyDuration() + "小时");
            }
        });
    }

    /**
     * Asks for the first page only: start 0 and length 10, so at most ten recent records are shown
     * here, and tv_history_more opens the full list.
     */
    private void getHistory() {

        Map map = new HashMap();
        map.put("start", "0");
        map.put("length", "10");
        // This is the my.network ApiRequest, named in full because the imported ApiRequest is the
        // home.network one.
        com.calmevex.training.module.my.network.ApiRequest.getHistory(map, new MyCallBack<HistoryBean>(mContext, pl_load) {
            @Override
            public void onSuccess(HistoryBean historyBean) {
                // Clearing first keeps repeated RefreshHistoryEvent reloads from stacking
                // duplicate entries.
                videoBeans.clear();
                // A recordsTotal of 0 (or less) installs a full-width empty view 100 dp tall and
                // leaves the list empty. Otherwise the page's data is appended to the cleared
                // list.
                if (historyBean.getRecordsTotal() < 1) {
                    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_no_history, null);
                    emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(mContext, 100)));
                    adapter.setEmptyView(emptyView);
                } else {
                    videoBeans.addAll(historyBean.getData());
                }
                adapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Fetches the profile, caches its fields, rebuilds the banner and then fills the header
     * through getInfo, in that order inside the success callback.
     */
    private void getMy() {

        com.calmevex.training.module.my.network.ApiRequest.findUserInformation(new MyCallBack<UserInfoBean>(mContext, pl_load) {
            @Override
            public void onSuccess(UserInfoBean bean) {
                userInfoBean = bean;
                // Most values are stored as strings through + "" concatenation, so a numeric level
                // 20 is cached as "20". ll_buy compares the cached "role" against exactly these
                // strings.
                SPUtils.getInstance().put("user_id", userInfoBean.getId());
                SPUtils.getInstance().put("user_name", userInfoBean.getLoginName());
                SPUtils.getInstance().put("portray", userInfoBean.getPortray() + "");
                SPUtils.getInstance().put("phone", userInfoBean.getPhone());
                SPUtils.getInstance().put("role", userInfoBean.getOuterLevel() + "");
                // A null company name is cached as an empty string instead of the text "null" that
                // the concatenated fields would produce.
                SPUtils.getInstance().put("user_company", userInfoBean.getCompanyName() != null ? userInfoBean.getCompanyName() : "");
                SPUtils.getInstance().put("user_concern", (userInfoBean.getConcernCount()) + "");
                SPUtils.getInstance().put("user_collect", (userInfoBean.getCollectCount()) + "");
                SPUtils.getInstance().put("releted_company", userInfoBean.getRelatedCompany() + "");
                SPUtils.getInstance().put("company_id", userInfoBean.getCompanyId() + "");
                SPUtils.getInstance().put("bindWechat", "" + userInfoBean.getIsUnbind());

                // bannerList holds the image URLs given to the banner, and shown holds the
                // matching beans in the same order.
                List<String> bannerList = new ArrayList<>();
                List<UserInfoBean.OuterUserImgVosBean> shown = new ArrayList<>();
                if (userInfoBean.getOuterUserImgVos() != null) {
                    if (userInfoBean.getOuterUserImgVos().size() > 0) {
                        banner.setVisibility(View.VISIBLE);
                        for (UserInfoBean.OuterUserImgVosBean b : userInfoBean.getOuterUserImgVos()) {
                            if (b.getIconUrl() != null) {
                                // Entries with a null iconUrl are skipped here and dropped from
                                // getOuterUserImgVos() below, so banner positions line up with
                                // the indexes OnBannerClick uses to pick the push target.
                                bannerList.add(b.getIconUrl());
                                shown.add(b);
                            }
                        }
                        // Replaces the bean's list with the filtered one, so later clicks index
                        // the same entries the banner displays.
                        userInfoBean.setOuterUserImgVos(shown);
                        banner.setIndicatorGravity(7);
                        // 设置轮播时间
                        banner.setDelayTime(5000);
                        //设置图片源
                        banner.setImages(bannerList);
                        // The image loader is set before start() so that the banner can load its
                        // pages.
                        banner.setImageLoader(new GlideImageLoader());
                        //开始调用的方法，启动轮播图。
                        banner.start();
                        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        });

                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // Created for every tap, but only the branches that put extras use
                                // it; the others start their activity without it.
                                Intent intent = new Intent();
                                if (userInfoBean.getOuterUserImgVos().get(position).getPushType() == 1) {
                                    // type 1 has no action
                                } else if (userInfoBean.getOuterUserImgVos().get(position).getPushType() == 2) {
                                    intent.putExtra("url", userInfoBean.getOuterUserImgVos().get(position).getH5Url());
                                    ActUtils.STActivity(mContext, intent, WebActivity.class);
                                } else if (userInfoBean.getOuterUserImgVos().get(position).getPushType() == 3) {
                                    intent.putExtra("url", userInfoBean.getOuterUserImgVos().get(position).getH5Url());
                                    ActUtils.STActivity(mContext, intent, WebActivity.class);
                                } else if (userInfoBean.getOuterUserImgVos().get(position).getPushType() == 4) {
                                    intent.putExtra("featureId", userInfoBean.getOuterUserImgVos().get(position).getFeatureId());
                                    ActUtils.STActivity(mContext, intent, ProjectActivity.class);
                                } else if (userInfoBean.getOuterUserImgVos().get(position).getPushType() == 5) {
                                    intent.putExtra("SearchTag", userInfoBean.getOuterUserImgVos().get(position).getLecturerName());
                                    ActUtils.STActivity(mContext, intent, NewCategoryActivity.class);
                                } else if (userInfoBean.getOuterUserImgVos().get(position).getPushType() == 6) {
                                    // Same level-to-screen split as ll_buy, but taken from the
                                    // live bean instead of the cached "role". Levels 0 and 10 go
                                    // to BuyVipPreferentialActivity, as from ll_buy.
                                    String s = userInfoBean.getOuterLevel() + "";
                                    if (s.equals("0") || s.equals("10")) {
                                        ActUtils.STActivity(mContext, BuyVipPreferentialActivity.class);
                                    } else if (s.equals("20") || s.equals("30") || s.equals("90")) {
                                        ActUtils.STActivity(mContext, MyMemberActivity.class);
                                    }
                                } else if (userInfoBean.getOuterUserImgVos().get(position).getPushType() == 8) {
                                    STActivity(ShareActivity.class);
                                }
                            }
                        });
                    } else {
                        banner.setVisibility(View.GONE);
                    }
                }
                // Runs whether the image list was null, empty or filled, so the header refreshes
                // even when the banner is hidden or unchanged.
                getInfo(userInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * Starts the two requests without waiting on either, so their responses may arrive in either
     * order.
     */
    private void getData() {
        getMy();
        getHistory();
    }

    /**
     * Fills the header text, avatar and level badge from one profile bean. Levels 0 and 10 get the
     * open-membership label with the VIP icon hidden. Levels 20, 30 and 90 get the my-membership
     * label with the icon shown. Any other level leaves the label, badge and icon as they were.
     */
    private void getInfo(UserInfoBean userInfoBean) {
        tvMyCenterCompany.setText(userInfoBean.getCompanyName());

        tvMyCenterName.setText(userInfoBean.getLoginName());
        // The response may arrive after the fragment has lost its context, and this check skips
        // the Glide load in that case.
        if (getContext() != null) {
            Glide.with(getContext()).load(userInfoBean.getPortray()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(myCenterImg);
        }
        tvAttention.setText(userInfoBean.getConcernCount());
        tvCollect.setText(userInfoBean.getCollectCount());

        outerLevel = userInfoBean.getOuterLevel() + "";
        if (outerLevel.equals("0")) {
            tvOpenVip.setText("开通会员");
            ivRole.setBackgroundResource(R.drawable.putongyonghu);
            ivVip.setVisibility(View.GONE);
        } else if (outerLevel.equals("10")) {
            tvOpenVip.setText("开通会员");
            ivRole.setBackgroundResource(R.drawable.red_certified);
            ivVip.setVisibility(View.GONE);
        } else if (outerLevel.equals("20")) {
            tvOpenVip.setText("我的会员");
            ivRole.setBackgroundResource(R.drawable.red_member);
            ivVip.setVisibility(View.VISIBLE);
        } else if (outerLevel.equals("30")) {
            tvOpenVip.setText("我的会员");
            ivRole.setBackgroundResource(R.drawable.red_teacher);
            ivVip.setVisibility(View.VISIBLE);
        } else if (outerLevel.equals("90")) {
            tvOpenVip.setText("我的会员");
            ivRole.setBackgroundResource(R.drawable.red_employee);
            ivVip.setVisibility(View.VISIBLE);
        }
    }


    /**
     * One handler serves every listed view id. The Intent is built up front for the cases that
     * attach extras.
     */
    @OnClick({R.id.ll_my_top, R.id.ll_attention, R.id.ly_buyed_courses, R.id.ll_collect, R.id.ll_share, R.id.ly_suggest, R.id.ly_service, R.id.ly_setting, R.id.ll_address, R.id.tv_my_center_company2, R.id.ly_shop_information, R.id.ll_achievenment, R.id.ll_buy, R.id.tv_history_more})
    @Override
    protected void onViewClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ly_service:
                // The dialog shows the cached service number. The positive button dismisses it and
                // then asks for CALL_PHONE. If the permission is granted, CallPhone dials; if it
                // is denied, no call is made.
                String servicePhone = SPUtils.getInstance().getString("servicePhone");
                MyDialog.Builder builder = new MyDialog.Builder(mContext);
                builder.setTitle("客服电话");
                builder.setMessage(servicePhone);
                builder.setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });


                builder.setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // requestEach emits one Permission result per requested name, here just
                        // CALL_PHONE.
                        rxPermissions.requestEach("android.permission.CALL_PHONE")
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        if (permission.granted) {
                                            CallPhone();
                                        } else {
                                            boolean shouldShowRequestPermissionRationale = permission.shouldShowRequestPermissionRationale;
                                        }
                                    }
                                });
                    }
                });
                builder.create().show();
                break;
            case R.id.ly_suggest:
                STActivity(FeedbackContentActivity.class);
                break;
            case R.id.ly_setting:
                STActivity(SettingActivity.class);
                break;
            case R.id.ll_address:
                STActivity(NewAddAddressActivity.class);
                break;
            case R.id.ly_buyed_courses:
                STActivity(BuyedVideoActivity.class);
                break;
            case R.id.ll_achievenment:
            // The achievement row and the study-duration line open the same screen.
            case R.id.tv_my_center_company2:
                STActivity(AchievenmentActivity.class);
                break;
            case R.id.ll_collect:
                STActivity(CollectVideoActivity.class);
                break;
            case R.id.ll_share:
                STActivity(ShareActivity.class);
                break;
            case R.id.ll_my_top:
                // Passes the name and photo cached by getMy, so the edit screen opens with the
                // last loaded profile values rather than a fresh request.
                intent.putExtra("name", SPUtils.getInstance().getString("user_name", ""));
                intent.putExtra("userPhoto", SPUtils.getInstance().getString("portray", ""));
                STActivity(intent, EditProfileActivity.class);
                break;
            case R.id.ll_buy:
                // Chooses the screen from the cached role string. For example, "10" opens the
                // preferential purchase screen and "30" opens MyMemberActivity. An empty or
                // unlisted role opens nothing.
                String s = SPUtils.getInstance().getString("role", "");
                if (s.equals("0") || s.equals("10")) {
                    STActivity(BuyVipPreferentialActivity.class);
                } else if (s.equals("20") || s.equals("30") || s.equals("90")) {
                    STActivity(MyMemberActivity.class);
                }
                break;
            case R.id.ll_attention:
                // Navigation goes through an ARouter path string instead of a class reference.
                ARouter.getInstance().build("/app/attentionActivity").navigation();
                break;

            case R.id.ly_shop_information:
                // userInfoBean is set only in getMy's success callback, so a tap before the first
                // profile load succeeds opens nothing. A relatedCompany value of 1, or anything
                // not listed, opens nothing either.
                if (userInfoBean == null) break;
                // The relatedCompany code picks the screen: 0 opens the submit form, 2 opens
                // AuditActivity with companyId, 3 opens AuditActivity flagged fromAudited, 4 opens
                // the audit-failure screen and 5 opens the shop information.
                if (userInfoBean.getRelatedCompany() == 0) {
                    ActUtils.STActivity(mContext, SubmitInformationNowActivity.class);
                } else if (userInfoBean.getRelatedCompany() == 2) {
                    intent.putExtra("companyId", userInfoBean.getCompanyId());
                    ActUtils.STActivity(mContext, intent, AuditActivity.class);
                } else if (userInfoBean.getRelatedCompany() == 3) {
                    intent.putExtra("fromAudited", 1);
                    ActUtils.STActivity(mContext, intent, AuditActivity.class);
                } else if (userInfoBean.getRelatedCompany() == 4) {
                    ActUtils.STActivity(mContext, AuditFailtureActivity.class);
                } else if (userInfoBean.getRelatedCompany() == 5) {
                    ActUtils.STActivity(mContext, ShopInformationActivity.class);
                }
                break;
            case R.id.tv_history_more:
                STActivity(HistoryVideoActivity.class);
                break;

        }
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which is why the dialog
     * asks for CALL_PHONE first and only calls this method once it is granted.
     */
    private void CallPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // Reads the service number again at call time with an empty default, so a missing value
        // gives the URI "tel:" with no number.
        intent.setData(Uri.parse("tel:" + SPUtils.getInstance().getString("servicePhone", "")));
        startActivity(intent);
    }

}
