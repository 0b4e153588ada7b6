/*
 * Lets the user change avatar and name, saving each change on the server before the screen shows
 * it. Tapping the photo row starts an image picker. onActivityResult reads the chosen image into
 * memory, uploads it as one multipart part and passes the returned URL to save as "portray".
 * Tapping the name row opens a ChangeNameView dialog, and any UserNameEvent arriving on the bus is
 * saved as "loginName". Both paths end in save, whose Runnable updates the view only after
 * updateInfo succeeds.
 */
package com.calmevex.training.module.my.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.github.baseclass.rx.MySubscriber;
import com.github.baseclass.rx.RxBus;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.BaseObj;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.my.View.ChangeNameView;
import com.calmevex.training.module.my.bean.ImageBean;
import com.calmevex.training.module.my.event.RefreshMyEvent;
import com.calmevex.training.module.my.event.UserNameEvent;
import com.calmevex.training.module.my.network.ApiRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Edits the profile opened with the extras "name" and "userPhoto": a picked image is uploaded
 * (image/imageUpload) and saved as the avatar, a name that passed ChangeNameView's check is
 * saved; each saved change posts RefreshMyEvent.
 */
public class EditProfileActivity extends BaseActivity {
    /**
     * Request code checked in onActivityResult; it is the only request this screen starts.
     */
    private static final int PICK_IMAGE = 1;
    private ImageView ivPhoto;
    private TextView tvName;

    @Override
    protected int getContentView() {
        setAppTitle("编辑资料");
        return R.layout.act_edit_profile;
    }

    @Override
    protected void initView() {
        ivPhoto = findViewById(R.id.iv_photo);
        tvName = findViewById(R.id.tv_name);
        findViewById(R.id.ll_photo).setOnClickListener(this::onViewClick);
        findViewById(R.id.ll_name).setOnClickListener(this::onViewClick);
        // The first values come from the launching intent rather than the server, so the screen
        // shows what the caller passed until a change is saved.
        tvName.setText(getIntent().getStringExtra("name"));
        showPhoto(getIntent().getStringExtra("userPhoto"));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initRxBus() {
        super.initRxBus();
        // Each UserNameEvent triggers its own updateInfo call, and the label changes only if that
        // call succeeds.
        getRxBusEvent(UserNameEvent.class, new MySubscriber<UserNameEvent>() {
            @Override
            public void onMyNext(UserNameEvent event) {
                Map<String, String> map = new HashMap<>();
                map.put("loginName", event.getName());
                save(map, () -> tvName.setText(event.getName()));
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.ll_photo) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_IMAGE);
        } else if (v.getId() == R.id.ll_name) {
            new ChangeNameView(mContext, R.style.dialog).showDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns without uploading for another request code, a cancelled pick or a result without
        // a content Uri.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        byte[] image;
        // A read failure, including a provider that gives no stream, stops here with a toast and
        // no network call.
        try {
            image = read(data.getData());
        } catch (IOException e) {
            showToastS("图片读取失败");
            return;
        }
        // The whole image goes into one part named "file"; addImage takes a list, so the part is
        // wrapped as a one-element list.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "avatar.png",
                RequestBody.create(MediaType.parse("image/*"), image));
        showLoading();
        ApiRequest.addImage(Collections.singletonList(part), new MyCallBack<ImageBean>(mContext) {
            @Override
            public void onSuccess(ImageBean imageBean) {
                Map<String, String> map = new HashMap<>();
                map.put("portray", imageBean.getUrl());
                // The new picture is shown only after the second call, saving the URL as the
                // avatar, succeeds; if it fails the old picture stays.
                save(map, () -> showPhoto(imageBean.getUrl()));
            }
        });
    }

    /**
     * Sends the changed fields to user/updateInfo; on success shows them and tells the my tab.
     */
    private void save(Map<String, String> map, Runnable show) {
        // show runs before the event is posted, so this screen already has its new value when
        // listeners refresh.
        ApiRequest.updateInfo(map, new MyCallBack<BaseObj>(mContext) {
            @Override
            public void onSuccess(BaseObj obj) {
                show.run();
                RxBus.getInstance().post(new RefreshMyEvent());
            }
        });
    }

    private void showPhoto(String url) {
        // Each image is circle-cropped; a failed load falls back to the default user picture.
        Glide.with(this).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.drawable.user_pic)).into(ivPhoto);
    }

    /**
     * Reads the whole stream into memory in 8192-byte chunks; a 20,000-byte image takes three
     * reads (8192, 8192, 3616) before read returns -1.
     */
    private byte[] read(Uri uri) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // openInputStream can return null; turning that into IOException sends it to the
            // caller's single failure path.
            if (in == null) {
                throw new IOException("no data at " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
