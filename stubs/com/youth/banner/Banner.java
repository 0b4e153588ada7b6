package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Small stand-in for the youth banner 1.4.x library, written from the app's calls: a FrameLayout
 * holding a ViewPager with one page per image (drawn by the given loader) and a row of dots that
 * marks the page shown. After start() it shows page 0 and turns to the next page every delay time
 * while it is attached to a window, going back to page 0 after the last one. Page positions given
 * to the listeners are the 0-based indexes of the images.
 */
public class Banner extends FrameLayout {

    /** Indicator gravity numbers of the library: dots on the left, center or right. */
    private static final int INDICATOR_LEFT = 5;
    private static final int INDICATOR_RIGHT = 7;

    private static final int DOT_SIZE_DP = 8;
    private static final int DOT_MARGIN_DP = 5;
    private static final int INDICATOR_MARGIN_DP = 10;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> pages = new ArrayList<>();
    private List<?> images = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private int delayTime = 2000;
    private boolean started;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnBannerListener bannerListener;

    /**
     * Touches do not pause the page turning here, unlike the library, which stops autoplay while
     * the pager is held.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                int next = (viewPager.getCurrentItem() + 1) % pages.size();
                // Going back to page 0 jumps without animation here, unlike the library, whose
                // looping pager keeps scrolling forward.
                viewPager.setCurrentItem(next, next != 0);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        int margin = dp(INDICATOR_MARGIN_DP);
        indicatorParams.setMargins(margin, margin, margin, margin);
        addView(indicator, indicatorParams);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                markDot(position);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Places the dots: 5 on the left, 6 in the center, 7 on the right, all along the bottom.
     */
    public Banner setIndicatorGravity(int type) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        if (type == INDICATOR_LEFT) {
            params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        } else if (type == INDICATOR_RIGHT) {
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        } else {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        indicator.setLayoutParams(params);
        return this;
    }

    /**
     * Milliseconds each page stays before the next one is shown.
     */
    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * The images, one page each, shown from the next start().
     */
    public Banner setImages(List<?> imageUrls) {
        this.images = imageUrls == null ? new ArrayList<>() : new ArrayList<>(imageUrls);
        return this;
    }

    /**
     * The loader that makes each page's view and loads its image.
     */
    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Told of page scrolls and of the page selected (by its 0-based image index).
     */
    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
        return this;
    }

    /**
     * Told of taps on a page, with its 0-based image index.
     */
    public Banner setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    /**
     * The image index of a page position; the pages here are the images themselves.
     */
    public int toRealPosition(int position) {
        // Returned unchanged because this stub adds no loop pages; the library's pager has one
        // extra page at each end and maps positions back to the image index.
        return position;
    }

    /**
     * Builds the pages from the images and the loader, shows page 0 and starts turning pages.
     */
    @SuppressWarnings("unchecked")
    public Banner start() {
        handler.removeCallbacks(turnPage);
        pages.clear();
        indicator.removeAllViews();
        Context context = getContext();
        for (int i = 0; i < images.size(); i++) {
            View page = imageLoader.createImageView(context);
            if (page instanceof ImageView) {
                ((ImageView) page).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerListener != null) {
                        bannerListener.OnBannerClick(position);
                    }
                }
            });
            imageLoader.displayImage(context, images.get(i), page);
            pages.add(page);
            addDot();
        }
        indicator.setVisibility(pages.size() > 1 ? VISIBLE : GONE);
        viewPager.setAdapter(new PagesAdapter());
        viewPager.setCurrentItem(0, false);
        markDot(0);
        started = true;
        if (isAttachedToWindow()) {
            scheduleTurn();
        }
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            scheduleTurn();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private void scheduleTurn() {
        handler.removeCallbacks(turnPage);
        if (pages.size() > 1) {
            handler.postDelayed(turnPage, delayTime);
        }
    }

    private void addDot() {
        View dot = new View(getContext());
        int size = dp(DOT_SIZE_DP);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        int margin = dp(DOT_MARGIN_DP) / 2;
        params.setMargins(margin, 0, margin, 0);
        indicator.addView(dot, params);
    }

    private void markDot(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == selected ? Color.WHITE : Color.argb(0x88, 0x99, 0x99, 0x99));
            indicator.getChildAt(i).setBackground(shape);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * One page per image view, in order.
     */
    private class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
