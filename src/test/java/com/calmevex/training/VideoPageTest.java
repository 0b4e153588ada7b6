package com.calmevex.training;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calmevex.server.StandInServer;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.player.activity.VideoPlayActivity;
import com.calmevex.training.module.player.widget.AliyunVodPlayerView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video page against the stand-in server: playing behind the permission check, its tabs, the
 * series switch, follow, collect, share, buying and the comments.
 */
public class VideoPageTest extends AppTestBase {
    private VideoPlayActivity page;

    @Test
    public void smoke() throws Exception {
        openVideo("1");
        waitFor(() -> player().isPlaying());
        assertEquals("http://127.0.0.1:18931/vod/v1", shadowOf(videoView()).getVideoURIString());
    }

    /** Signs in and opens the page of the video as the home feed does, with its data row. */
    private void openVideo(String videoId) throws Exception {
        signIn();
        VideoBean bean = StandInServer.GSON.fromJson(StandInServer.GSON.toJson(server.find("videos", "videoId", videoId)), VideoBean.class);
        page = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("videoBean", bean));
    }

    private AliyunVodPlayerView player() {
        return page.findViewById(R.id.video_view);
    }

    private VideoView videoView() {
        return (VideoView) player().getChildAt(0);
    }
}
