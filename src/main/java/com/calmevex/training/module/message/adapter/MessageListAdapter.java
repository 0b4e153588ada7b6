/*
 * Fills each message list row with the sender's circle-cropped icon, name and date, a content
 * preview and an unread marker. It uses its own view holder, which finds the row's views once when
 * the holder is built, so convert only reads the holder's fields.
 */
package com.calmevex.training.module.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.customview.MyImageView;
import com.calmevex.training.R;
import com.calmevex.training.module.message.bean.MessageListBean;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageListBean.DataBean, MessageListAdapter.MyViewHodler> {

    private List<MessageListBean.DataBean> mData;

    public MessageListAdapter(int layoutResId, List<MessageListBean.DataBean> data) {
        super(layoutResId, data);
        mData = data;
    }

    @Override
    protected void convert(MyViewHodler helper, MessageListBean.DataBean item) {
        // Circle-cropped icon, with the error picture and disk caching.
        Glide.with(mContext).load(item.getOfficialIcon()).apply(new RequestOptions()
                .error(R.drawable.user_pic)
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(helper.messageIcon);

        helper.messageUser.setText(item.getOfficialUserName());
        // Only the date part is shown, so createTime needs at least 10 characters; a shape like
        // yyyy-MM-dd becomes yyyy年MM月dd日.
        helper.messageTime.setText(item.getCreateTime().substring(0, 4) + "年" + item.getCreateTime().substring(5, 7) + "月" + item.getCreateTime().substring(8, 10) + "日 ");

        // Types 1 and 3 show the body and type 2 shows the "(图片)" label; any other type sets no
        // text, so a reused row keeps the text it showed before.
        if(item.getMessageType() == 1 || item.getMessageType() ==3){
            helper.messageContent.setText(item.getBody());
        }else if(item.getMessageType() == 2){
            helper.messageContent.setText("(图片)");
        }

        //1表示未读
        if (item.getState() == 1) {
            helper.messageStatus.setVisibility(View.VISIBLE);
        } else {
            helper.messageStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Caches each row's views when the holder is created, so binding does not search the view tree
     * again.
     */
    class MyViewHodler extends BaseViewHolder {
        private MyImageView messageIcon;
        private TextView messageContent, messageTime, messageUser;
        private ImageView messageStatus;

        public MyViewHodler(View view) {
            super(view);
            messageIcon = view.findViewById(R.id.message_icon);
            messageUser = view.findViewById(R.id.message_user);
            messageTime = view.findViewById(R.id.massage_time);
            messageContent = view.findViewById(R.id.message_content);
            messageStatus = view.findViewById(R.id.message_status);
        }

    }
}
