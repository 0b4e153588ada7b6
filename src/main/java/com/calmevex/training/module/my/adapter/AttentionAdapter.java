/*
 * Lists users as rows with a round avatar, a role badge chosen by outerLevel, login name, company
 * and a follow-state icon. Tapping a row opens NewCategoryActivity with the login name as
 * "SearchTag". Tapping the icon calls addConcern when attention is 0 and deleteConcern otherwise,
 * both keyed on beFocusedId. On success the bean's attention flag flips, every row is redrawn and
 * a RefreshAttentionEvent is posted on RxBus, with a value that depends on the constructor's id.
 */
package com.calmevex.training.module.my.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.baseclass.rx.RxBus;
import com.github.baseclass.utils.ActUtils;
import com.github.customview.MyImageView;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseObj;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.activity.NewCategoryActivity;
import com.calmevex.training.module.my.bean.RecommendBean;
import com.calmevex.training.module.my.event.RefreshAttentionEvent;
import com.calmevex.training.module.my.network.ApiRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionAdapter extends BaseQuickAdapter<RecommendBean.DataBean, AttentionAdapter.MyViewHodler> {
   /**
    * Chooses the RefreshAttentionEvent value posted after a toggle: 1 posts 0, and any other id
    * posts 1.
    */
   private  int id;
    public AttentionAdapter(int layoutResId, @Nullable List<RecommendBean.DataBean> data,int id) {
        super(layoutResId, data);
        this.id=id;
    }

    @Override
    protected void convert(MyViewHodler hodler, final RecommendBean.DataBean dataBean) {
        // With no portrait, the picture a recycled row showed for the previous user is cleared.
        if (dataBean.getPortray()!=null){
            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(dataBean.getPortray());
            // A failed load falls back to user_pic. DiskCacheStrategy.ALL caches both the fetched
            // image and the round-cropped result, and CircleCrop makes the avatar round.
            RequestOptions options = new RequestOptions().error(R.drawable.user_pic).diskCacheStrategy(DiskCacheStrategy.ALL);
            requestBuilder.apply(options.transform(new CircleCrop())).into(hodler.ivPhoto);
        } else {
            Glide.with(mContext).clear(hodler.ivPhoto);
        }
         // Levels 0, 10, 20, 30 and 90 each map to a badge. Any other value sets nothing, so a
         // recycled row keeps whatever badge it last showed.
         if (dataBean.getOuterLevel()==0){
             hodler.ivRole.setBackgroundResource(R.drawable.tourists);
         }else if (dataBean.getOuterLevel()==10){
             hodler.ivRole.setBackgroundResource(R.drawable.certified);
         }else if (dataBean.getOuterLevel()==20){
             hodler.ivRole.setBackgroundResource(R.drawable.member);
         }else if (dataBean.getOuterLevel()==30){
             hodler.ivRole.setBackgroundResource(R.drawable.teacher);
         }else if (dataBean.getOuterLevel()==90){
             hodler.ivRole.setBackgroundResource(R.drawable.employee);
         }
         hodler.tvName.setText(dataBean.getLoginName());
         hodler.tvCompany.setText(dataBean.getCompanyName());
         // 0 shows the not-followed icon, and any non-zero value shows the followed one.
         if (dataBean.getAttention()==0){
             hodler.ivAttention.setBackgroundResource(R.drawable.attention);
         }else {
             hodler.ivAttention.setBackgroundResource(R.drawable.attentioned);
         }
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("SearchTag", dataBean.getLoginName());
                // mContext is cast to Activity, so the RecyclerView must live in an Activity
                // context or this throws ClassCastException.
                ActUtils.STActivity((Activity)mContext, intent, NewCategoryActivity.class);
            }
        });
        final int position = hodler.getLayoutPosition();
        hodler.ivAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String>map=new HashMap<>();
                map.put("beFocusedId",""+dataBean.getBeFocusedId());
                // attention is read at tap time, so after a successful toggle the next tap takes
                // the opposite branch. For example, 0 leads to addConcern, which sets it to 1, so
                // the next tap calls deleteConcern.
                if (dataBean.getAttention()==0){
                    ApiRequest.addConcern(map, new MyCallBack<BaseObj>(mContext) {
                        @Override
                        public void onSuccess(BaseObj obj) {
                            dataBean.setAttention(1);
                            // The local flag changes only inside onSuccess, so a failed request
                            // leaves the icon as it was. notifyDataSetChanged re-runs convert for
                            // all rows, redrawing the icon from the new flag.
                            notifyDataSetChanged();
                            if (id==1){
                                RxBus.getInstance().post(new RefreshAttentionEvent(0));
                            }else {
                                RxBus.getInstance().post(new RefreshAttentionEvent(1));

                            }
                        }
                    });
                }else {
                    ApiRequest.deleteConcern(map, new MyCallBack<BaseObj>(mContext) {
                        @Override
                        public void onSuccess(BaseObj obj) {
                            dataBean.setAttention(0);
                            notifyDataSetChanged();
                            if (id==1){
                                RxBus.getInstance().post(new RefreshAttentionEvent(0));
                            }else {
                                RxBus.getInstance().post(new RefreshAttentionEvent(1));

                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Looks up the five row views once per inflated row, so convert can set them directly on each
     * bind without searching again.
     */
    class MyViewHodler extends BaseViewHolder {
        private MyImageView ivPhoto;
        private TextView tvName;
        private TextView tvCompany;
        private ImageView ivAttention;
        private ImageView ivRole;
         public MyViewHodler(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.iv_photo);
            tvName = view.findViewById(R.id.tv_name);
            ivRole=view.findViewById(R.id.iv_role);
            tvCompany = view.findViewById(R.id.tv_company);
            ivAttention = view.findViewById(R.id.iv_attention);
        }
    }
}
