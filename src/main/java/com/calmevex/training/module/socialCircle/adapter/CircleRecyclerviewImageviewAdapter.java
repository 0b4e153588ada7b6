/*
 * Shows the images of a post in a list and opens ImagePreviewActivity at the tapped one. Each cell
 * loads its own bean's address, while the preview gets the separate address list given to the
 * constructor.
 */
package com.calmevex.training.module.socialCircle.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.baseclass.utils.ActUtils;
import com.github.customview.MyImageView;
import com.calmevex.training.R;
import com.calmevex.training.module.socialCircle.activity.ImagePreviewActivity;
import com.calmevex.training.module.socialCircle.bean.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CircleRecyclerviewImageviewAdapter extends BaseQuickAdapter<CircleImageView,CircleRecyclerviewImageviewAdapter.MyViewHodler> {
    /**
     * Kept by reference and sent to the preview as it is; the cast at click time requires it to be
     * an ArrayList.
     */
    private List<String> imageAddressList;
    public CircleRecyclerviewImageviewAdapter(int layoutResId, List<CircleImageView> data, List<String> imageAddressList) {
        super(layoutResId, data);
        this.imageAddressList = imageAddressList;
    }

    @Override
    protected void convert(MyViewHodler helper, final CircleImageView item) {
        // A plain Glide load with no placeholder, error image or crop, unlike the avatar loads in
        // the comment adapters.
        Glide.with(mContext).load(item.getImageAddress()).into(helper.myImageView);
        helper.getView(R.id.iv_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("==========",""+item.getImageAddress());
                Intent intent = new Intent();
                // The preview receives the parallel imageAddressList, so it must stay
                // index-aligned with data for the start position to match the tapped image.
                intent.putStringArrayListExtra("imageList", (ArrayList<String>) imageAddressList);
                // The same adapter position goes into both extras; tapping the third image sends 2
                // for each.
                intent.putExtra("start_item_position",helper.getPosition());
                intent.putExtra("start_item_image_position",helper.getPosition());
                ActUtils.STActivity((Activity) mContext,intent, ImagePreviewActivity.class);
            }
        });

    }


    /**
     * Holds the single image view, which is also the view that takes the click.
     */
    class MyViewHodler extends BaseViewHolder{
        private MyImageView myImageView;
        public MyViewHodler(View v){
            super(v);
            myImageView = v.findViewById(R.id.iv_circle);
        }
    }

}
