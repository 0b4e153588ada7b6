package com.calmevex.training.module.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.calmevex.training.module.my.bean.StsObj;

/**
 * The video page's player: plays a video (vId) from the address the STS answer gives, through
 * Android's own VideoView, starting at a given position, and tells a listener when it ends.
 */
public class AliyunVodPlayerView extends FrameLayout {
    private final VideoView videoView;
    private String vid;

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Sets the video to play: the STS answer's address with the vId appended; playback starts at
     * startMs.
     */
    public void setVidSts(String vid, StsObj sts, int startMs) {
        this.vid = vid;
        // The address is plain concatenation of play domain and vId, so the domain must already
        // end with whatever separator comes before the vId. A null sts throws here.
        videoView.setVideoURI(Uri.parse(sts.getPlayDomain() + vid));
        // Seeking before start makes playback begin at startMs rather than at zero.
        videoView.seekTo(startMs);
        videoView.start();
    }

    public String getVid() {
        return vid;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        videoView.setOnCompletionListener(listener);
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    /** Position in milliseconds. */
    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void onResume() {
        // Resume restarts only while a video is set, so a view never given one, or already
        // destroyed, stays silent.
        if (vid != null) {
            videoView.start();
        }
    }

    public void onStop() {
        videoView.pause();
    }

    /** Stops playback and forgets the video. */
    public void onDestroy() {
        videoView.stopPlayback();
        // Clearing vid keeps a later onResume from starting the stopped player again.
        vid = null;
    }
}
