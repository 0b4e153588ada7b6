/*
 * Binds the home screen's sections, each a HomeObj.HomeBean whose item type code (1 to 17) picks
 * both the row layout registered in the constructor and the branch of convert that fills it. Most
 * branches take the section's imgVo list of VideoBean entries and hand it to a nested RecyclerView
 * adapter, a Banner or a single image. They then attach click listeners that route by an entry's
 * push code or related code to the video player, a web page, a project, a category search,
 * membership or review screens. Several change buttons fetch a fresh batch through the home
 * ApiRequest and push it into the nested adapter made in that same bind.
 */
package com.calmevex.training.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.androidtools.PhoneUtils;
import com.github.baseclass.utils.ActUtils;
import com.calmevex.training.R;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.activity.NewCategoryActivity;
import com.calmevex.training.module.home.activity.ProjectActivity;
import com.calmevex.training.module.home.activity.WebActivity;
import com.calmevex.training.module.home.bean.HomeObj;
import com.calmevex.training.module.home.bean.RefreshObj;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.my.activity.AuditActivity;
import com.calmevex.training.module.my.activity.AuditFailtureActivity;
import com.calmevex.training.module.my.activity.BuyVipPreferentialActivity;
import com.calmevex.training.module.my.activity.MyMemberActivity;
import com.calmevex.training.module.my.activity.SubmitInformationNowActivity;
import com.calmevex.training.module.my.bean.UserInfoBean;
import com.calmevex.training.module.my.network.ApiRequest;
import com.calmevex.training.module.player.activity.VideoPlayActivity;
import com.calmevex.training.tools.GlideLoadUtils;
import com.calmevex.training.view.DividerGridItemDecoration;
import com.calmevex.training.view.GlideImageLoader;
import com.calmevex.training.view.OtherGridView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each row is a HomeObj.HomeBean; the base adapter inflates the layout registered for the bean's
 * item type and then calls convert. Every navigation below casts the inherited mContext to
 * Activity, so the list must be shown with an Activity context or the first tap throws
 * ClassCastException.
 */
public class HomeMultiItemAdapter extends BaseMultiItemQuickAdapter<HomeObj.HomeBean, BaseViewHolder> {

    /**
     * Registers one layout per type code. Codes 2, 7, 8, 9, 11 and 12 share the same list layout
     * and differ only in how convert sets it up; codes 15 and 16 share the menu layout in the same
     * way.
     */
    public HomeMultiItemAdapter(List<HomeObj.HomeBean> datas) {
        super(datas);
        addItemType(1, R.layout.home_banner); //轮播图
        addItemType(2, R.layout.item_home_rv2);  //精选
        addItemType(3, R.layout.item_home_rv3);
        addItemType(4, R.layout.item_home_rv5);
        addItemType(5, R.layout.item_home_rv7);
        addItemType(6, R.layout.item_home_rv8);
        addItemType(7, R.layout.item_home_rv2);
        addItemType(8, R.layout.item_home_rv2);
        addItemType(9, R.layout.item_home_rv2);
        // Code 10 gets its own layout because its branch needs a banner plus title, learner count
        // and two price fields next to it.
        addItemType(10, R.layout.item_home_model10);
        addItemType(11, R.layout.item_home_rv2);
        addItemType(12, R.layout.item_home_rv2);
        addItemType(13, R.layout.item_home_model13); //广告位
        addItemType(14, R.layout.item_home_model14); //推广位
        addItemType(15, R.layout.item_home_model15); //菜单
        addItemType(16, R.layout.item_home_model15); //菜单
        addItemType(17, R.layout.item_home_model17); //菜单
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeObj.HomeBean homeBean) {
        // The holder's view type is the same code passed to addItemType, so each case number
        // matches one registration in the constructor.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            // Banner section: one page per imgVo entry, with taps routed by that entry's push
            // code.
            case 1: {
                List mResult = new ArrayList();  //轮播图片地址
                // When the bean is null nothing in this branch runs, so the recycled banner keeps
                // whatever images and listeners it had before.
                if (homeBean != null) {
                    for (VideoBean bean : homeBean.getImgVo()) {
                        // Image choice per entry: iconUrl first, then marketingImg, then cover.
                        // Only null counts as missing here, so an entry with iconUrl null and
                        // marketingImg "" adds "" rather than falling back to cover. Exactly one
                        // URL is added per entry, which keeps banner page i aligned with imgVo
                        // index i for the click handler.
                        if (bean.getIconUrl() != null) {
                            mResult.add(bean.getIconUrl());
                        } else if (bean.getMarketingImg() != null) {
                            mResult.add(bean.getMarketingImg());
                        } else {
                            mResult.add(bean.getCover());
                        }

                    }

                    Banner banner = holder.getView(R.id.banner);
                    // The pages advance every 5000 ms. start() comes last in the chain, after the
                    // images and the GlideImageLoader are set, because the banner needs both
                    // before it can build its pages.
                    banner
                            .setIndicatorGravity(7)
                            .setDelayTime(5000)
                            .setImages(mResult)
                            .setImageLoader(new GlideImageLoader())
                            .start();
                    // All three callbacks are empty; the call only replaces any page listener left
                    // on this banner by an earlier bind of the holder.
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
                    // Every tap first records a bannerClick analytics event, whatever the push
                    // code, and only then looks up the entry at the tapped position to decide
                    // where to go.
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            //埋点
                            Map<String, Object> mapEvent = new HashMap<>();
                            // The user id comes from the default SPUtils store under "user_id";
                            // when nothing is stored there, SPUtils returns an empty string, which
                            // is sent as is.
                            mapEvent.put("user", SPUtils.getInstance().getString("user_id"));
                            MobclickAgent.onEventObject(mContext, "bannerClick", mapEvent);

                            // One Intent serves every branch; only push 9 swaps in a fresh one
                            // before adding its extra.
                            Intent intent = new Intent();
                            // Push 1 serializes the whole VideoBean under "videoBean" so the
                            // player screen receives the full entry rather than an id.
                            if (homeBean.getImgVo().get(position).getPush() == 1) {
                                //跳转视频详情
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("videoBean", homeBean.getImgVo().get(position));
                                intent.putExtras(bundle);
                                ActUtils.STActivity((Activity) mContext, intent, VideoPlayActivity.class);
                            } else if (homeBean.getImgVo().get(position).getPush() == 2 || homeBean.getImgVo().get(position).getPush() == 3) {
                                //h5
                                intent.putExtra("url", homeBean.getImgVo().get(position).getH5Url());
                                // Push codes 2 and 3 are handled the same way: the entry's h5Url
                                // travels as "url" to WebActivity.
                                ActUtils.STActivity((Activity) mContext, intent, WebActivity.class);
                            } else if (homeBean.getImgVo().get(position).getPush() == 4) {
                                // Push 4 opens ProjectActivity keyed by the entry's featureId.
                                intent.putExtra("featureId", homeBean.getImgVo().get(position).getFeatureId());
                                ActUtils.STActivity((Activity) mContext, intent, ProjectActivity.class);
                            } else if (homeBean.getImgVo().get(position).getPush() == 6) {
                                //首页点击判断等级
                                ApiRequest.findUserInformation(new MyCallBack<UserInfoBean>(mContext) {
                                    // Push 6 doesn't navigate at once. It waits for the user's
                                    // profile and picks the screen in onSuccess, so nothing opens
                                    // until the request returns.
                                    @Override
                                    public void onSuccess(UserInfoBean bean) {
                                        // The level is turned into text by concatenation and
                                        // compared as strings. For example outerLevel 20 becomes
                                        // "20" and opens MyMemberActivity, 0 or 10 opens
                                        // BuyVipPreferentialActivity, and any other value such as
                                        // 40 opens nothing.
                                        String level = bean.getOuterLevel() + "";
                                        if (level.equals("0") || level.equals("10")) {
                                            //进入购买会员界面
                                            ActUtils.STActivity((Activity) mContext, BuyVipPreferentialActivity.class);
                                        } else if (level.equals("20") || level.equals("30") || level.equals("90")) {
                                            ActUtils.STActivity((Activity) mContext, MyMemberActivity.class);
                                        }

                                    }

                                    // On failure it only defers to MyCallBack's own error
                                    // handling; no screen is opened.
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });
                            } else if (homeBean.getImgVo().get(position).getPush() == 9) {
                                //专题-自定义专题客户端搜索
                                intent = new Intent();
                                // Push 9 opens the category screen with the entry's search text as
                                // "SearchTag". Codes not matched above, such as 5 or 7, stop after
                                // the analytics event.
                                intent.putExtra("SearchTag", homeBean.getImgVo().get(position).getSearch());
                                ActUtils.STActivity((Activity) mContext, intent, NewCategoryActivity.class);
                            }
                        }
                    });
                }
            }
            break;

            // Two-column grid section whose change button swaps in a fresh batch from the server.
            case 2: {
                RecyclerView rv = holder.getView(R.id.rv_homepageradapter_artist);
                TextView tvTitle = holder.getView(R.id.tv_title);
                ImageView ivChange = holder.getView(R.id.iv_change);
                // A new GridLayoutManager with span 2 is set on every bind, so a recycled holder
                // never keeps the layout of an earlier section.
                rv.setLayoutManager(new GridLayoutManager(mContext, 2));
                tvTitle.setText(homeBean.getName());
                // A new child adapter is created per bind, and the change listener below captures
                // this instance, so a refresh always fills the list that is currently on screen.
                RecyclerviewType2Adapter recyclerviewType2Adapter = new RecyclerviewType2Adapter(mContext, 0);
                rv.setAdapter(recyclerviewType2Adapter);
                recyclerviewType2Adapter.setList(homeBean.getImgVo(), true);
                // With no item animator, replacing the whole list redraws the rows without the
                // default change animations.
                rv.setItemAnimator(null);
                ivChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map params = new HashMap<>();

                        // The request goes out with an empty parameter map. The returned batch
                        // reaches only the child adapter: homeBean keeps its old imgVo, so when
                        // the row is bound again it shows the original entries.
                        com.calmevex.training.module.home.network.ApiRequest.getRefreshSplendidData(params, new MyCallBack<RefreshObj>(mContext, true) {
                            @Override
                            public void onSuccess(RefreshObj bean) {
                                recyclerviewType2Adapter.setList(bean.getImgVo(), true);
                            }
                        });
                    }
                });

            }
            break;

            // Layout for code 3: entries 0 and 1 fill two large cards, and entries from index 2 on
            // go into a one-column list. The section needs at least two entries, or get(1) throws
            // IndexOutOfBoundsException.
            case 3: {
                RecyclerView rv = holder.getView(R.id.rv_homepageradapter_artist);
                TextView tvTitle = holder.getView(R.id.tv_title);
                ImageView ivChange = holder.getView(R.id.iv_change);
                rv.setLayoutManager(new GridLayoutManager(mContext, 1));
                tvTitle.setText(homeBean.getName());
                // Same image order as the banner, but here an empty marketingImg also counts as
                // missing. For example, iconUrl null with marketingImg "" loads cover.
                if (homeBean.getImgVo().get(0).getIconUrl() != null) {
                    Glide.with(mContext).load(homeBean.getImgVo().get(0).getIconUrl()).into((ImageView) holder.getView(R.id.home_read_piv_iv1));
                } else if (homeBean.getImgVo().get(0).getMarketingImg() != null && !homeBean.getImgVo().get(0).getMarketingImg().isEmpty()) {
                    Glide.with(mContext).load(homeBean.getImgVo().get(0).getMarketingImg()).into((ImageView) holder.getView(R.id.home_read_piv_iv1));
                } else {
                    Glide.with(mContext).load(homeBean.getImgVo().get(0).getCover()).into((ImageView) holder.getView(R.id.home_read_piv_iv1));
                }
                // The play count is a number, so appending "" turns it into text for setText;
                // duration, content and lecturer name are set as they are.
                holder.setText(R.id.home_tv_title1, homeBean.getImgVo().get(0).getVideoName())
                        .setText(R.id.home_tv_title2, homeBean.getImgVo().get(0).getContent())
                        .setText(R.id.tv_video_num, homeBean.getImgVo().get(0).getPlayCount() + "")
                        .setText(R.id.tv_video_time, homeBean.getImgVo().get(0).getDuration())
                        .setText(R.id.tv_video_author, homeBean.getImgVo().get(0).getLecturerName());
                // The tap reads homeBean.getImgVo().get(0) when it happens, not when it is bound,
                // so it follows any batch stored later by the change button.
                holder.getView(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("videoBean", homeBean.getImgVo().get(0));
                        it.putExtras(bundle);
                        ActUtils.STActivity((Activity) mContext, it, VideoPlayActivity.class);

                    }
                });

                // The right card mirrors the left one, using entry 1 for the image, texts and tap.
                if (homeBean.getImgVo().get(1).getIconUrl() != null) {
                    Glide.with(mContext).load(homeBean.getImgVo().get(1).getIconUrl()).into((ImageView) holder.getView(R.id.home_read_piv_iv2));
                } else if (homeBean.getImgVo().get(1).getMarketingImg() != null && !homeBean.getImgVo().get(1).getMarketingImg().isEmpty()) {
                    Glide.with(mContext).load(homeBean.getImgVo().get(1).getMarketingImg()).into((ImageView) holder.getView(R.id.home_read_piv_iv2));
                } else {
                    Glide.with(mContext).load(homeBean.getImgVo().get(1).getCover()).into((ImageView) holder.getView(R.id.home_read_piv_iv2));
                }
                holder.setText(R.id.home_tv_right_title1, homeBean.getImgVo().get(1).getVideoName())
                        .setText(R.id.home_tv_right_title2, homeBean.getImgVo().get(1).getContent())
                        .setText(R.id.tv_right_video_num, homeBean.getImgVo().get(1).getPlayCount() + "")
                        .setText(R.id.tv_right_video_time, homeBean.getImgVo().get(1).getDuration())
                        .setText(R.id.tv_right_video_author, homeBean.getImgVo().get(1).getLecturerName());
                holder.getView(R.id.ll_right).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("videoBean", homeBean.getImgVo().get(1));
                        it.putExtras(bundle);
                        ActUtils.STActivity((Activity) mContext, it, VideoPlayActivity.class);

                    }
                });

                // The remaining entries are copied into a new list, so the child adapter never
                // holds the section's own list object.
                RecyclerviewType3Adapter recyclerviewType3Adapter = new RecyclerviewType3Adapter(mContext, 0);
                rv.setAdapter(recyclerviewType3Adapter);
                List<VideoBean> list = new ArrayList<>();
                // Copying starts at index 2 because entries 0 and 1 already fill the cards. With 5
                // entries the list gets indices 2, 3 and 4; with exactly 2 it gets an empty list.
                for (int i = 2; i < homeBean.getImgVo().size(); i++) {
                    list.add(homeBean.getImgVo().get(i));
                }
                recyclerviewType3Adapter.setList(list, true);
                rv.setItemAnimator(null);
                // Divider is 1 dp converted to pixels; added once, as the holder's list keeps it
                // when the row is bound again.
                if (rv.getItemDecorationCount() == 0) rv.addItemDecoration(new DividerGridItemDecoration(mContext, PhoneUtils.dip2px(mContext, 1.0F)));


                /**
                 * 点击换一批，拉取数据
                 */
                ivChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Map params = new HashMap<>();

                        // The change button asks the server for a new batch and applies it in
                        // three steps: the tail goes to the child list, the batch is stored on the
                        // bean, and then both cards are redrawn from entries 0 and 1. The response
                        // must therefore hold at least two entries.
                        com.calmevex.training.module.home.network.ApiRequest.getRefreshLikeData(params, new MyCallBack<RefreshObj>(mContext, true) {
                            @Override
                            public void onSuccess(RefreshObj bean) {
                                // subList(2, size) skips the two card entries. For a batch of 6 it
                                // hands indices 2 to 5 to the list; the result is a view over the
                                // same batch that is stored on the bean next.
                                recyclerviewType3Adapter.setList(bean.getImgVo().subList(2, bean.getImgVo().size()), true);
                                List<VideoBean> result = bean.getImgVo();
                                // The card click listeners read the section's list when tapped,
                                // so the new batch is stored there for them.
                                homeBean.setImgVo(result);
                                // The card images are reloaded into the same views by the same
                                // three-way choice used at bind time.
                                if (result.get(0).getIconUrl() != null) {
                                    Glide.with(mContext).load(result.get(0).getIconUrl()).into((ImageView) holder.getView(R.id.home_read_piv_iv1));
                                } else if (result.get(0).getMarketingImg() != null && !result.get(0).getMarketingImg().isEmpty()) {
                                    Glide.with(mContext).load(result.get(0).getMarketingImg()).into((ImageView) holder.getView(R.id.home_read_piv_iv1));
                                } else {
                                    Glide.with(mContext).load(result.get(0).getCover()).into((ImageView) holder.getView(R.id.home_read_piv_iv1));
                                }

                                // The card texts are rewritten in place on the captured holder, so
                                // no rebind of the row is needed after a refresh.
                                holder.setText(R.id.home_tv_title1, result.get(0).getVideoName())
                                        .setText(R.id.home_tv_title2, result.get(0).getContent())
                                        .setText(R.id.tv_video_num, result.get(0).getPlayCount() + "")
                                        .setText(R.id.tv_video_time, result.get(0).getDuration())
                                        .setText(R.id.tv_video_author, result.get(0).getLecturerName());

                                if (result.get(1).getIconUrl() != null) {
                                    Glide.with(mContext).load(result.get(1).getIconUrl()).into((ImageView) holder.getView(R.id.home_read_piv_iv2));
                                } else if (result.get(1).getMarketingImg() != null && !result.get(1).getMarketingImg().isEmpty()) {
                                    Glide.with(mContext).load(result.get(1).getMarketingImg()).into((ImageView) holder.getView(R.id.home_read_piv_iv2));
                                } else {
                                    Glide.with(mContext).load(result.get(1).getCover()).into((ImageView) holder.getView(R.id.home_read_piv_iv2));
                                }

                                holder.setText(R.id.home_tv_right_title1, result.get(1).getVideoName())
                                        .setText(R.id.home_tv_right_title2, result.get(1).getContent())
                                        .setText(R.id.tv_right_video_num, result.get(1).getPlayCount() + "")
                                        .setText(R.id.tv_right_video_time, result.get(1).getDuration())
                                        .setText(R.id.tv_right_video_author, result.get(1).getLecturerName());

                            }
                        });
                    }
                });
            }
            break;


            // One-column list with dividers and no change button, filled once from the section's
            // entries.
            case 4: {
                RecyclerView rv = holder.getView(R.id.rv_homepageradapter_artist);
                TextView tvTitle = holder.getView(R.id.tv_title);
                ImageView ivChange = holder.getView(R.id.iv_change);
                rv.setLayoutManager(new GridLayoutManager(mContext, 1));
                tvTitle.setText(homeBean.getName());

                RecyclerviewType4Adapter recyclerviewType4Adapter = new RecyclerviewType4Adapter(mContext, 0);
                rv.setAdapter(recyclerviewType4Adapter);
                // The divider is added before the list is set; the count guard keeps a recycled
                // holder from adding a second one.
                if (rv.getItemDecorationCount() == 0) rv.addItemDecoration(new DividerGridItemDecoration(mContext, PhoneUtils.dip2px(mContext, 1.0F)));
                recyclerviewType4Adapter.setList(homeBean.getImgVo(), true);
                rv.setItemAnimator(null);
                // This section has no refresh, so the change button is hidden on every bind,
                // including when the holder was last used by a section that showed it.
                ivChange.setVisibility(View.GONE);

            }
            break;

            // A single featured entry, entry 0: one image, a title and a content line. The list
            // must not be empty.
            case 5: {
                TextView tvTitle = holder.getView(R.id.tv_title);
                tvTitle.setText(homeBean.getName());
                // As in the banner, only null counts as a missing marketingImg here; an empty
                // string is still loaded.
                if (homeBean.getImgVo().get(0).getIconUrl() != null) {
                    Glide.with(mContext).load(homeBean.getImgVo().get(0).getIconUrl()).into((ImageView) holder.getView(R.id.home_hot_iv));
                } else if (homeBean.getImgVo().get(0).getMarketingImg() != null) {
                    Glide.with(mContext).load(homeBean.getImgVo().get(0).getMarketingImg()).into((ImageView) holder.getView(R.id.home_hot_iv));
                } else {
                    Glide.with(mContext).load(homeBean.getImgVo().get(0).getCover()).into((ImageView) holder.getView(R.id.home_hot_iv));
                }
                holder.setText(R.id.home_tv_title, homeBean.getImgVo().get(0).getVideoName())
                        .setText(R.id.home_tv_content, homeBean.getImgVo().get(0).getContent());
                // The change button is hidden because this section has nothing to refresh.
                holder.getView(R.id.iv_change).setVisibility(View.GONE);
                // Tapping the featured block opens the player with entry 0, read when the tap
                // happens.
                holder.getView(R.id.ll_hot).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("videoBean", homeBean.getImgVo().get(0));
                        it.putExtras(bundle);
                        ActUtils.STActivity((Activity) mContext, it, VideoPlayActivity.class);
                    }
                });
            }
            break;

            // Review-status badge: the drawable depends on whether any entry exists and on the
            // related code of entry 0.
            case 6: {
                ImageView ivHot = holder.getView(R.id.iv_information);
                // Shown again here, as a recycled holder may have hidden it for code 5.
                ivHot.setVisibility(View.VISIBLE);
                // An empty list means nothing has been submitted yet, which gets its own drawable;
                // entry 0 is read only when the list is not empty.
                if (homeBean.getImgVo().isEmpty()) {
                    ivHot.setBackgroundResource(R.drawable.no_commit_information);
                } else {

                    // Related 2, 3 and 4 each pick a drawable and 5 hides the badge. Any other
                    // code leaves the badge visible with whatever background the recycled view
                    // already had.
                    if (homeBean.getImgVo().get(0).getRelated() == 2) { //审核中
                        ivHot.setBackgroundResource(R.drawable.information_auditing);
                    } else if (homeBean.getImgVo().get(0).getRelated() == 3) { //审核成功
                        ivHot.setBackgroundResource(R.drawable.information_audited);
                    } else if (homeBean.getImgVo().get(0).getRelated() == 4) {
                        ivHot.setBackgroundResource(R.drawable.information_failture);
                    } else if (homeBean.getImgVo().get(0).getRelated() == 5) {
                        ivHot.setVisibility(View.GONE);
                    }
                }


                // The checks run when the badge is tapped and in a fixed order: empty list,
                // related 2, 3 and 4, and only then push 9. Related 5 can't reach this, since that
                // badge is hidden.
                ivHot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (homeBean.getImgVo().isEmpty()) {
                            ActUtils.STActivity((Activity) mContext, SubmitInformationNowActivity.class);

                        } else if (homeBean.getImgVo().get(0).getRelated() == 2) { //审核中
                            Intent it = new Intent();
                            // While under review, the audit screen receives the entry's companyId.
                            it.putExtra("companyId", homeBean.getImgVo().get(0).getCompanyId());
                            ActUtils.STActivity((Activity) mContext, it, AuditActivity.class);
                        } else if (homeBean.getImgVo().get(0).getRelated() == 3) { //审核成功
                            Intent it = new Intent();
                            // After approval the same AuditActivity opens, with "fromAudited" set
                            // to 1 instead of a companyId.
                            it.putExtra("fromAudited", 1);
                            ActUtils.STActivity((Activity) mContext, it, AuditActivity.class);
                        } else if (homeBean.getImgVo().get(0).getRelated() == 4) { //审核驳回
                            ActUtils.STActivity((Activity) mContext, AuditFailtureActivity.class);
                        } else if (homeBean.getImgVo().get(0).getPush() == 9) {
                            //专题-自定义专题客户端搜索
                            Intent intent = new Intent();
                            intent.putExtra("SearchTag", homeBean.getImgVo().get(0).getSearch());
                            ActUtils.STActivity((Activity) mContext, intent, NewCategoryActivity.class);
                        }

                    }
                });
            }
            break;

            // The title row and the change button are hidden, so the list shows with no header.
            // The title text is still set, though it isn't visible.
            case 7: {
                RecyclerView rv = holder.getView(R.id.rv_homepageradapter_artist);
                TextView tvTitle = holder.getView(R.id.tv_title);
                RelativeLayout rlTitle = holder.getView(R.id.rl_title);

                ImageView ivChange = holder.getView(R.id.iv_change);
                tvTitle.setVisibility(View.GONE);
                rlTitle.setVisibility(View.GONE);
                ivChange.setVisibility(View.GONE);
                tvTitle.setText(homeBean.getName());
                // One column; the child adapter decides how each entry is drawn.
                rv.setLayoutManager(new GridLayoutManager(mContext, 1));

                RecyclerviewType7Adapter recyclerviewType7Adapter = new RecyclerviewType7Adapter(mContext, 0);
                rv.setAdapter(recyclerviewType7Adapter);
                recyclerviewType7Adapter.setList(homeBean.getImgVo(), true);
                rv.setItemAnimator(null);
            }
            break;
            // Two-column section whose change button asks for a batch matching this section's show
            // value, type and name.
            case 8: {
                RecyclerView rv = holder.getView(R.id.rv_homepageradapter_artist);
                TextView tvTitle = holder.getView(R.id.tv_title);
                ImageView ivChange = holder.getView(R.id.iv_change);
                tvTitle.setText(homeBean.getName());
                rv.setLayoutManager(new GridLayoutManager(mContext, 2));

                RecyclerviewType8Adapter recyclerviewType8Adapter = new RecyclerviewType8Adapter(mContext, 0);
                rv.setAdapter(recyclerviewType8Adapter);
                recyclerviewType8Adapter.setList(homeBean.getImgVo(), true);
                rv.setItemAnimator(null);
                ivChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //拉取，最新数据
                        Map params = new HashMap<>();
                        // Each value is turned into text by appending "", so a null name is sent
                        // as the string "null" rather than being left out.
                        params.put("show", homeBean.getShow1() + "");
                        params.put("type", homeBean.getType() + "");
                        params.put("typeName", homeBean.getName() + "");

                        // As with code 2, the new batch goes only to the child adapter and not to
                        // homeBean, so a rebind brings back the section's original entries.
                        com.calmevex.training.module.home.network.ApiRequest.getHomeChangeData(params, new MyCallBack<RefreshObj>(mContext, true) {
                            @Override
                            public void onSuccess(RefreshObj bean) {
                                recyclerviewType8Adapter.setList(bean.getImgVo(), true);


                            }
                        });
                    }
                });

                // Taps on the row that child views don't handle themselves log a
                // thematicClassification event and then open the category search, with the section
                // name as "SearchTag".
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //埋点，主题分类跳转
                        Map<String, Object> map = new HashMap<>();
                        map.put("user", SPUtils.getInstance().getString("user_id"));
                        MobclickAgent.onEventObject(mContext, "thematicClassification", map);

                        Intent intent = new Intent();
                        intent.putExtra("SearchTag", homeBean.getName());
                        ActUtils.STActivity((Activity) mContext, intent, NewCategoryActivity.class);
                    }
                });
            }
            break;

            // Same as code 8, reusing RecyclerviewType8Adapter. The only difference is that the
            // type parameter is always sent as "9" instead of the bean's own type.
            case 9: {
                RecyclerView rv = holder.getView(R.id.rv_homepageradapter_artist);
                TextView tvTitle = holder.getView(R.id.tv_title);
                ImageView ivChange = holder.getView(R.id.iv_change);
                tvTitle.setText(homeBean.getName());
                rv.setLayoutManager(new GridLayoutManager(mContext, 2));

                RecyclerviewType8Adapter recyclerviewType9Adapter = new RecyclerviewType8Adapter(mContext, 0);
                rv.setAdapter(recyclerviewType9Adapter);
                recyclerviewType9Adapter.setList(homeBean.getImgVo(), true);
                rv.setItemAnimator(null);
                ivChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //拉取，最新数据
                        Map params = new HashMap<>();
                        params.put("show", homeBean.getShow1() + "");
                        // The type is fixed to "9" to match the code that selected this branch.
                        params.put("type", "9");
                        params.put("typeName", homeBean.getName() + "");

                        com.calmevex.training.module.home.network.ApiRequest.getHomeChangeData(params, new MyCallBack<RefreshObj>(mContext, true) {
                            @Override
                            public void onSuccess(RefreshObj bean) {
                                recyclerviewType9Adapter.setList(bean.getImgVo(), true);


                            }
                        });
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //埋点，主题分类跳转
                        Map<String, Object> map = new HashMap<>();
                        map.put("user", SPUtils.getInstance().getString("user_id"));
                        MobclickAgent.onEventObject(mContext, "thematicClassification", map);

                        Intent intent = new Intent();
                        intent.putExtra("SearchTag", homeBean.getName());
                        ActUtils.STActivity((Activity) mContext, intent, NewCategoryActivity.class);
                    }
                });
            }
            break;

            // A banner of series with a side panel for the current series' title, learner count,
            // price and virtual price.
            case 10: {
                TextView tvTitle = holder.getView(R.id.tv_title);
                ImageView ivChange = holder.getView(R.id.iv_change);
                ivChange.setVisibility(View.GONE);
                tvTitle.setText(homeBean.getName());


                TextView tvSerialTitle = holder.getView(R.id.serial_tv_title);
                TextView tvStudyNumber = holder.getView(R.id.tv_video_study_num);
                TextView tvPrice = holder.getView(R.id.tv_price);
                TextView tvVirtualPrice = holder.getView(R.id.tv_virtual_price);
                // Same one-URL-per-entry image choice as the code 1 banner, which keeps page and
                // entry indices aligned.
                List mResult = new ArrayList();  //轮播图片地址
                if (homeBean != null) {
                    for (VideoBean bean : homeBean.getImgVo()) {
                        if (bean.getIconUrl() != null) {
                            mResult.add(bean.getIconUrl());
                        } else if (bean.getMarketingImg() != null) {
                            mResult.add(bean.getMarketingImg());
                        } else {
                            mResult.add(bean.getCover());
                        }

                    }

                    Banner banner = holder.getView(R.id.banner);
                    // The banner is configured but not started yet; the side panel is filled from
                    // entry 0 first, so it already has text when the first page appears.
                    banner
                            .setIndicatorGravity(7)
                            .setDelayTime(5000)
                            .setImages(mResult)
                            .setImageLoader(new GlideImageLoader());


                    banner.toRealPosition(0);
                    // The panel starts from entry 0, so the section needs at least one entry or
                    // get(0) throws.
                    tvSerialTitle.setText(homeBean.getImgVo().get(0).getSerialName());
                    tvStudyNumber.setText(homeBean.getImgVo().get(0).getPlayCount() + "人在学习");
                    // Exact string match: "0.00" shows the 限免 label, and "19.90" shows "￥19.90".
                    // Any other spelling of zero, such as "0", doesn't match and is shown as "￥0".
                    if (homeBean.getImgVo().get(0).getSerialPrice1().equals("0.00")) {
                        tvPrice.setText("限免");
                    } else {
                        tvPrice.setText("￥" + homeBean.getImgVo().get(0).getSerialPrice1());
                    }

                    // A virtual price of exactly "0.00" clears the field instead of showing a zero
                    // amount.
                    if (homeBean.getImgVo().get(0).getVirtualPrice().equals("0.00")) {
                        tvVirtualPrice.setText("");
                    } else {
                        tvVirtualPrice.setText("￥" + homeBean.getImgVo().get(0).getVirtualPrice());
                    }


                    // start() runs only after the panel is filled, and the listeners are set right
                    // after it.
                    banner.start();
                    // Each time a page is selected, the panel is rewritten from the entry at that
                    // position by the same price rules used at bind time.
                    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            // The selected position is logged under the "xyp1" tag on every page
                            // change.
                            Log.i("xyp1", position + "===================");

                            // The selected position is the 0-based image index: page position p
                            // shows imgVo item p, and any p past the list is ignored.
                            if (position >= homeBean.getImgVo().size()) {
                                return;
                            }
                            tvSerialTitle.setText(homeBean.getImgVo().get(position).getSerialName());
                            tvStudyNumber.setText(homeBean.getImgVo().get(position).getPlayCount() + "人在学习");
                            if (homeBean.getImgVo().get(position).getSerialPrice1().equals("0.00")) {
                                tvPrice.setText("限免");
                            } else {
                                tvPrice.setText("￥" + homeBean.getImgVo().get(position).getSerialPrice1());
                            }

                            if (homeBean.getImgVo().get(position).getVirtualPrice().equals("0.00")) {
                                tvVirtualPrice.setText("");
                            } else {
                                tvVirtualPrice.setText("￥" + homeBean.getImgVo().get(position).getVirtualPrice());
                            }
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }


                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // Routing here differs from the code 1 banner. No analytics event is sent,
                    // push 4 and 6 aren't singled out, and every code other than 1, 2, 3 and 9
                    // opens ProjectActivity with the entry's featureId.
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            Intent intent = new Intent();
                            if (homeBean.getImgVo().get(position).getPush() == 1) {
                                //跳转视频详情
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("videoBean", homeBean.getImgVo().get(position));
                                intent.putExtras(bundle);
                                ActUtils.STActivity((Activity) mContext, intent, VideoPlayActivity.class);
                            } else if (homeBean.getImgVo().get(position).getPush() == 2 || homeBean.getImgVo().get(position).getPush() == 3) {
                                //h5
                                intent.putExtra("url", homeBean.getImgVo().get(position).getH5Url());
                                ActUtils.STActivity((Activity) mContext, intent, WebActivity.class);
                            } else if (homeBean.getImgVo().get(position).getPush() == 9) {
                                //专题-自定义专题客户端搜索
                                intent = new Intent();
                                intent.putExtra("SearchTag", homeBean.getImgVo().get(position).getSearch());
                                ActUtils.STActivity((Activity) mContext, intent, NewCategoryActivity.class);
                            } else {
                                intent.putExtra("featureId", homeBean.getImgVo().get(position).getFeatureId());
                                ActUtils.STActivity((Activity) mContext, intent, ProjectActivity.class);
                            }
                        }
                    });
                }


                // As in codes 8 and 9, a tap on the row that its children don't consume logs the
                // event and opens the category search by section name.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //埋点，主题分类跳转
                        Map<String, Object> map = new HashMap<>();
                        map.put("user", SPUtils.getInstance().getString("user_id"));
                        MobclickAgent.onEventObject(mContext, "thematicClassification", map);

                        Intent intent = new Intent();
                        intent.putExtra("SearchTag", homeBean.getName());
                        ActUtils.STActivity((Activity) mContext, intent, NewCategoryActivity.class);
                    }
                });
            }
            break;

            // One-column list with dividers whose change button requests type "11". Unlike most
            // sibling sections, it leaves the RecyclerView's item animator in place.
            case 11: {
                RecyclerView rv = holder.getView(R.id.rv_homepageradapter_artist);
                TextView tvTitle = holder.getView(R.id.tv_title);
                ImageView ivChange = holder.getView(R.id.iv_change);
                rv.setLayoutManager(new GridLayoutManager(mContext, 1));
                tvTitle.setText(homeBean.getName());

                RecyclerviewType11Adapter recyclerviewType11Adapter = new RecyclerviewType11Adapter(mContext, 0);
                rv.setAdapter(recyclerviewType11Adapter);
                recyclerviewType11Adapter.setList(homeBean.getImgVo(), true);
                // Here the divider is added after the list is set; the count guard keeps it to one
                // per holder.
                if (rv.getItemDecorationCount() == 0) rv.addItemDecoration(new DividerGridItemDecoration(mContext, PhoneUtils.dip2px(mContext, 1.0F)));

                ivChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //拉取，最新数据
                        Map params = new HashMap<>();
                        params.put("show", homeBean.getShow1() + "");
                        // The type is fixed to "11" to match this branch, while show and typeName
                        // still come from the bean.
                        params.put("type", "11");
                        params.put("typeName", homeBean.getName() + "");

                        com.calmevex.training.module.home.network.ApiRequest.getHomeChangeData(params, new MyCallBack<RefreshObj>(mContext, true) {
                            @Override
                            public void onSuccess(RefreshObj bean) {
                                // Only the child adapter gets the new batch; homeBean keeps the
                                // entries it was bound with.
                                recyclerviewType11Adapter.setList(bean.getImgVo(), true);


                            }
                        });
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //埋点，主题分类跳转
                        Map<String, Object> map = new HashMap<>();
                        map.put("user", SPUtils.getInstance().getString("user_id"));
                        MobclickAgent.onEventObject(mContext, "thematicClassification", map);

                        Intent intent = new Intent();
                        intent.putExtra("SearchTag", homeBean.getName());
                        ActUtils.STActivity((Activity) mContext, intent, NewCategoryActivity.class);
                    }
                });
            }
            break;

            // Horizontal strip with no change button. A row tap still opens the category search.
            case 12:{ //横向滑动布局
                RecyclerView rv = holder.getView(R.id.rv_homepageradapter_artist);
                TextView tvTitle = holder.getView(R.id.tv_title);
                ImageView ivChange = holder.getView(R.id.iv_change);
                ivChange.setVisibility(View.GONE);
                // A new LinearLayoutManager, switched to horizontal, replaces whatever manager the
                // recycled RecyclerView had.
                LinearLayoutManager layoutManager =
                        new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);   //水平方向滑动
                rv.setLayoutManager(layoutManager);
                tvTitle.setText(homeBean.getName());

                // The child adapter gets the section's list directly; taps on single items are
                // left to that adapter.
                RecyclerviewType12Adapter recyclerviewType12Adapter = new RecyclerviewType12Adapter(mContext, 0);
                rv.setAdapter(recyclerviewType12Adapter);
                recyclerviewType12Adapter.setList(homeBean.getImgVo(), true);
                rv.setItemAnimator(null);


                // The row tap logs the thematicClassification event before opening the category
                // search named after the section.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //埋点，主题分类跳转
                        Map<String, Object> map = new HashMap<>();
                        map.put("user", SPUtils.getInstance().getString("user_id"));
                        MobclickAgent.onEventObject(mContext, "thematicClassification", map);

                        Intent intent = new Intent();
                        intent.putExtra("SearchTag", homeBean.getName());
                        ActUtils.STActivity((Activity) mContext, intent, NewCategoryActivity.class);
                    }
                });
            }
            break;
            // Ad slot: only entry 0 is used, for both the image and the tap, so an empty list
            // throws IndexOutOfBoundsException.
            case 13:{

                ImageView ivAd = holder.getView(R.id.iv_ad);
                // The image is loaded through GlideLoadUtils from entry 0's iconUrl, with
                // R.drawable.default_pic passed along. Unlike other sections, marketingImg and
                // cover are never tried.
                GlideLoadUtils.getInstance().glideLoad(mContext,homeBean.getImgVo().get(0).getIconUrl(), ivAd, R.drawable.default_pic);

                ivAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // Routing covers push 1, 2 or 3, 4 and 9, like the code 1 banner but
                        // without the analytics event. Any other code, including 6, does nothing.
                        if (homeBean.getImgVo().get(0).getPush() == 1) {
                            //跳转视频详情
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("videoBean", homeBean.getImgVo().get(0));
                            intent.putExtras(bundle);
                            ActUtils.STActivity((Activity) mContext, intent, VideoPlayActivity.class);
                        } else if (homeBean.getImgVo().get(0).getPush() == 2 || homeBean.getImgVo().get(0).getPush() == 3) {
                            //h5
                            intent.putExtra("url", homeBean.getImgVo().get(0).getH5Url());
                            ActUtils.STActivity((Activity) mContext, intent, WebActivity.class);
                        } else if (homeBean.getImgVo().get(0).getPush() == 4) {
                            intent.putExtra("featureId", homeBean.getImgVo().get(0).getFeatureId());
                            ActUtils.STActivity((Activity) mContext, intent, ProjectActivity.class);
                        } else if (homeBean.getImgVo().get(0).getPush() == 9) {
                            //专题-自定义专题客户端搜索
                            intent = new Intent();
                            intent.putExtra("SearchTag", homeBean.getImgVo().get(0).getSearch());
                            ActUtils.STActivity((Activity) mContext, intent, NewCategoryActivity.class);
                        }
                    }
                });
            }break;
            // The promotion slot binds exactly like code 13, using its own layout with the same
            // view ids.
            case 14:
            { //推广位专区
                ImageView ivAd = holder.getView(R.id.iv_ad);
                // The image comes only from entry 0's iconUrl, with the same default_pic argument
                // as the ad slot.
                GlideLoadUtils.getInstance().glideLoad(mContext,homeBean.getImgVo().get(0).getIconUrl(), ivAd, R.drawable.default_pic);

                ivAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // Same routing table as the ad slot: push 1, 2 or 3, 4 and 9 navigate, and
                        // any other code is ignored.
                        if (homeBean.getImgVo().get(0).getPush() == 1) {
                            //跳转视频详情
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("videoBean", homeBean.getImgVo().get(0));
                            intent.putExtras(bundle);
                            ActUtils.STActivity((Activity) mContext, intent, VideoPlayActivity.class);
                        } else if (homeBean.getImgVo().get(0).getPush() == 2 || homeBean.getImgVo().get(0).getPush() == 3) {
                            //h5
                            intent.putExtra("url", homeBean.getImgVo().get(0).getH5Url());
                            ActUtils.STActivity((Activity) mContext, intent, WebActivity.class);
                        } else  if (homeBean.getImgVo().get(0).getPush() == 4) {
                            intent.putExtra("featureId", homeBean.getImgVo().get(0).getFeatureId());
                            ActUtils.STActivity((Activity) mContext, intent, ProjectActivity.class);
                        } else if (homeBean.getImgVo().get(0).getPush() == 9) {
                            //专题-自定义专题客户端搜索
                            intent = new Intent();
                            intent.putExtra("SearchTag", homeBean.getImgVo().get(0).getSearch());
                            ActUtils.STActivity((Activity) mContext, intent, NewCategoryActivity.class);
                        }
                    }
                });
            }
            break;
            // Horizontal menu strip whose indicator line slides along its track as the strip
            // scrolls.
            case 15:{
                TextView tvTitle = holder.getView(R.id.tv_title);
                ImageView ivChange = holder.getView(R.id.iv_change);
                ivChange.setVisibility(View.GONE);
                tvTitle.setText(homeBean.getName());
                RecyclerView recycleView=holder.getView(R.id.recycle);
                View mainLine=holder.getView(R.id.main_line);
                RelativeLayout parentLayout=holder.getView(R.id.parent_layout);
                LinearLayoutManager layoutManager =
                        new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);   //水平方向滑动
                recycleView.setLayoutManager(layoutManager);
                // Nested scrolling is switched off on the strip, so its horizontal drags stay with
                // the strip.
                recycleView.setNestedScrollingEnabled(false);

                // The data is set before the adapter is attached, so the first layout pass already
                // sees the entries.
                IndexMenuAdapter indexAdapter = new IndexMenuAdapter(mContext);
                indexAdapter.setData(homeBean.getImgVo());
                recycleView.setAdapter(indexAdapter);

                //按滚动进度移动指示线 (the listener of an earlier bind of this holder is dropped first)
                recycleView.clearOnScrollListeners();
                recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    // range lives in this listener instance. It starts at 0 for each new listener,
                    // so each bind measures its own content.
                    int range=0;
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // range only grows. If the measured scroll range shrinks briefly, progress
                        // is still computed against the widest range seen.
                        int streamRange=recyclerView.computeHorizontalScrollRange();
                        if(streamRange>range){
                            range=streamRange;
                        }
                        int offset=recyclerView.computeHorizontalScrollOffset();
                        int extent=recyclerView.computeHorizontalScrollExtent();
                        // progress is offset / (range - extent). With range 2000, extent 1000 and
                        // offset 250 it is 0.25. When the content fits, with range at or below
                        // extent, it stays 0, which also keeps the division from using zero.
                        float progress=range>extent?(float) (offset*1.0/(range-extent)):0;
                        float mainParentLineLength=parentLayout.getWidth()-mainLine.getWidth();
                        mainLine.setTranslationX(mainParentLineLength*progress);
                        // Every scroll event logs track length, range, progress, offset and extent
                        // under the "scrll" tag.
                        Log.e("scrll",mainParentLineLength+"---"+range+"------"+progress+"---"+offset+"----"+extent);
                    }
                });
            }
            break;
            // Same menu strip as code 15, but with the title row hidden as well as the change
            // button.
            case 16:{
                TextView tvTitle = holder.getView(R.id.tv_title);
                ImageView ivChange = holder.getView(R.id.iv_change);
                ivChange.setVisibility(View.GONE);
                tvTitle.setText(homeBean.getName());
                RelativeLayout rlTitle = holder.getView(R.id.rl_title);
                rlTitle.setVisibility(View.GONE);
                RecyclerView recycleView=holder.getView(R.id.recycle);
                View mainLine=holder.getView(R.id.main_line);
                RelativeLayout parentLayout=holder.getView(R.id.parent_layout);
                LinearLayoutManager layoutManager =
                        new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);   //水平方向滑动
                recycleView.setLayoutManager(layoutManager);
                // As in code 15, nested scrolling is off, so the strip handles its own horizontal
                // drags.
                recycleView.setNestedScrollingEnabled(false);

                IndexMenuAdapter indexAdapter = new IndexMenuAdapter(mContext);
                indexAdapter.setData(homeBean.getImgVo());
                recycleView.setAdapter(indexAdapter);

                //按滚动进度移动指示线 (the listener of an earlier bind of this holder is dropped first)
                recycleView.clearOnScrollListeners();
                recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    // Each bind creates a new listener, so range restarts at 0 and is tracked
                    // separately from any earlier bind.
                    int range=0;
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        int streamRange=recyclerView.computeHorizontalScrollRange();
                        if(streamRange>range){
                            range=streamRange;
                        }
                        int offset=recyclerView.computeHorizontalScrollOffset();
                        int extent=recyclerView.computeHorizontalScrollExtent();
                        // Same progress formula as code 15: offset divided by the scrollable span,
                        // or 0 when nothing scrolls.
                        float progress=range>extent?(float) (offset*1.0/(range-extent)):0;
                        float mainParentLineLength=parentLayout.getWidth()-mainLine.getWidth();
                        // The line moves by the track length (parent width minus line width) times
                        // progress, so at progress 1 its right edge meets the parent's right edge.
                        mainLine.setTranslationX(mainParentLineLength*progress);
                        Log.e("scrll",mainParentLineLength+"---"+range+"------"+progress+"---"+offset+"----"+extent);
                    }
                });
            }
            break;
            // Grid menu with the title row and the change button hidden; the entries are shown in
            // an OtherGridView.
            case 17:{
                TextView tvTitle = holder.getView(R.id.tv_title);
                ImageView ivChange = holder.getView(R.id.iv_change);
                ivChange.setVisibility(View.GONE);
                RelativeLayout rlTitle = holder.getView(R.id.rl_title);
                rlTitle.setVisibility(View.GONE);


                tvTitle.setText(homeBean.getName());
                OtherGridView recycleView=holder.getView(R.id.gridView);
                LinearLayoutManager layoutManager =
                        new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);   //水平方向滑动
                recycleView.setNestedScrollingEnabled(false);

                // The section's list is passed to the grid adapter's constructor and again through
                // setData, in both cases before the adapter is attached.
                IndexMenuGridAdapter indexAdapter = new IndexMenuGridAdapter(homeBean.getImgVo(),mContext);
                // The entry count is logged under the "data.getImgVo" tag each time this row
                // binds.
                Log.e("data.getImgVo",homeBean.getImgVo().size()+"");
                indexAdapter.setData(homeBean.getImgVo());
                recycleView.setAdapter(indexAdapter);

            }
            break;
            // Codes outside 1 to 17 bind nothing, so their views keep whatever the layout
            // inflated.
            default:
                break;
        }

    }
}
