/*
 * Shows the image addresses from the launching Intent in a swipeable pager, with one full-screen
 * ImageView per page loaded through Glide. initView copies the extra into imageList and installs
 * an inline PagerAdapter that reads that list, then jumps to the start page. The page count
 * therefore follows the list's size.
 */
package com.calmevex.training.module.socialCircle.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.module.socialCircle.adapter.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of a post's images: swipes through the "imageList" addresses, starting at
 * "start_item_position"; a tap on an image closes it.
 */
public class ImagePreviewActivity extends BaseActivity {

    @BindView(R.id.imageBrowseViewPager)
    CustomViewPager viewPager;
    @BindView(R.id.main_linear)
    LinearLayout main_linear;

    /**
     * Starts empty and is filled only in initView. A missing extra leaves it empty, which gives a
     * pager with zero pages.
     */
    private List<String> imageList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.act_image_preview;
    }

    @Override
    protected void initView() {
        List<String> images = getIntent().getStringArrayListExtra("imageList");
        if (images != null) {
            imageList.addAll(images);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison matches a page to its view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(mContext).load(imageList.get(position)).into(imageView);
                // A tap on any page closes the whole screen, not just that page.
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object is the ImageView created in instantiateItem, so the cast holds.
                container.removeView((View) object);
            }
        });
        // Runs after setAdapter, so the pager already knows the page count. false jumps without
        // the scroll animation, and a missing extra starts at page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("start_item_position", 0), false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onViewClick(View v) {
    }
}
