package com.youth.banner.listener;

/**
 * Small stand-in for the youth banner 1.4.x library, written from the app's calls: told of a tap
 * on a banner page.
 */
public interface OnBannerListener {

    /**
     * The tapped page, as a 0-based index into the images given to the banner.
     */
    void OnBannerClick(int position);
}
