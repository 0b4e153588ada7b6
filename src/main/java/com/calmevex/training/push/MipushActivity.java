/*
 * Opens the screen that a tapped Umeng push points to. The Umeng base activity hands the message
 * to onMessage, which stores the JSON body in a field and calls getData. getData records a PUSH
 * analytics event with the saved user id, parses the body into PushBean, and starts a video, web,
 * project or category screen chosen by the extra's pushType. When the activity is restarted later,
 * it sends the user to MainActivity and closes itself.
 */
package com.calmevex.training.push;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.calmevex.training.MainActivity;
import com.calmevex.training.R;
import com.calmevex.training.module.home.activity.NewCategoryActivity;
import com.calmevex.training.module.home.activity.ProjectActivity;
import com.calmevex.training.module.home.activity.WebActivity;
import com.calmevex.training.module.home.bean.VideoBean;
import com.calmevex.training.module.player.activity.VideoPlayActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.HashMap;
import java.util.Map;

public class MipushActivity extends UmengNotifyClickActivity {
    private static String TAG = "com.calmevex.training.push.MipushActivity";
    private String body;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The body is kept in a field because getData reads it from there instead of taking a
        // parameter, so it must be set before getData runs.
        body = intent.getStringExtra("body");

        getData();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i(TAG,"onRestart");
        // Returning to this activity starts MainActivity and finishes this one, so this screen is
        // not shown a second time.
        startActivity(new Intent(MipushActivity.this,MainActivity.class));
        finish();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("user", SPUtils.getInstance().getString("user_id"));
        MobclickAgent.onEventObject(getApplicationContext(), "PUSH", params);
        Log.i(TAG,"1");
        Log.i(TAG,body);
        Intent intent = new Intent();

        PushBean pushBean = new Gson().fromJson(body, PushBean.class);
        Log.i(TAG,body);
        Log.i(TAG,"2");
        // The VideoBean is filled for every push type but is passed on only in the type 1 branch.
        VideoBean videoItem = new VideoBean();
        Log.i(TAG,"3");
        videoItem.setvId(pushBean.getExtra().getVId());
        videoItem.setVideoId(pushBean.getExtra().getVideoId());
        videoItem.setTag(pushBean.getExtra().getTag());
        videoItem.setLecturerId(pushBean.getExtra().getLecturerId());

        Log.i(TAG,"4");
        // pushType 1 opens VideoPlayActivity with the VideoBean as a Serializable under videoBean.
        // Type 2 opens WebActivity with the h5 value as url, type 3 opens ProjectActivity with
        // featureId, and type 4 opens NewCategoryActivity with the search key as SearchTag. Any
        // other value starts nothing.
        if (pushBean.getExtra().getPushType().equals("1")){
            Bundle bundle = new Bundle();
            bundle.putSerializable("videoBean", videoItem);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(getApplicationContext(), VideoPlayActivity.class);
            startActivity(intent);
            Log.i(TAG,"5");
        }else if(pushBean.getExtra().getPushType().equals("2")){
            intent.putExtra("url",pushBean.getExtra().getH5());
            intent.setClass(getApplicationContext(), WebActivity.class);
            startActivity(intent);
        }else if(pushBean.getExtra().getPushType().equals("3")){
            intent.putExtra("featureId",pushBean.getExtra().getFeatureId());
            intent.setClass(getApplicationContext(), ProjectActivity.class);
            startActivity(intent);
        }else if(pushBean.getExtra().getPushType().equals("4")){
            intent.putExtra("SearchTag",pushBean.getExtra().getSearchKey());
            intent.setClass(getApplicationContext(), NewCategoryActivity.class);
            startActivity(intent);
        }
    }
}
