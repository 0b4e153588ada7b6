/*
 * Collects a report and sends it in one call. Each picked image is kept only as a Uri and shown as
 * a thumbnail; nothing is read until commit. commit checks that a reason is selected, builds the
 * text parameters from the launching intent, then reads every Uri into a multipart part in pick
 * order. Any unreadable image cancels the whole report with a toast, and a successful response
 * closes the screen.
 */
package com.calmevex.training.module.my.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.socialCircle.network.ApiRequest;
import com.calmevex.training.tools.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Report of a post ("jubaoType" 1) or a comment (2): a chosen reason, an optional note and
 * optional images picked from the gallery, sent in one multipart request (circleImage/informUploads)
 * with the extras "circleTopicId" and "commentId".
 */
public class JuBaoActivity extends BaseActivity {
    private static final int PICK_IMAGE = 1;

    private RadioGroup rgReason;
    private EditText etContent;
    private LinearLayout llImages;
    /**
     * Picked images in the order they were added; index i becomes the part file name "image" + i +
     * ".jpg".
     */
    private final List<Uri> images = new ArrayList<>();

    @Override
    protected int getContentView() {
        setAppTitle("举报");
        return R.layout.act_jubao;
    }

    @Override
    protected void initView() {
        rgReason = findViewById(R.id.rg_reason);
        etContent = findViewById(R.id.et_content);
        llImages = findViewById(R.id.ll_images);
        findViewById(R.id.tv_add_image).setOnClickListener(this::onViewClick);
        findViewById(R.id.tv_commit).setOnClickListener(this::onViewClick);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.tv_add_image) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_IMAGE);
        } else if (v.getId() == R.id.tv_commit) {
            commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each successful pick appends one Uri and one thumbnail, so the list and the thumbnail
        // row grow together.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            images.add(data.getData());
            ImageView thumb = new ImageView(mContext);
            // 72 dp in pixels: on a density-3.0 screen this gives a 216 px square.
            int size = (int) (72 * getResources().getDisplayMetrics().density);
            llImages.addView(thumb, new LinearLayout.LayoutParams(size, size));
            Glide.with(mContext).load(data.getData()).into(thumb);
        }
    }

    private void commit() {
        // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById(-1) finds
        // no view, so null here means no reason was chosen.
        RadioButton reason = findViewById(rgReason.getCheckedRadioButtonId());
        if (reason == null) {
            ToastUtils.showShort("请选择举报原因");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The ids are passed as the caller gave them; a missing extra puts a null value into the
        // map.
        params.put("circleTopicId", getIntent().getStringExtra("circleTopicId"));
        params.put("commentId", getIntent().getStringExtra("commentId"));
        params.put("jubaoType", getIntent().getStringExtra("jubaoType"));
        // The reason sent is the checked button's label text, not its id.
        params.put("reason", reason.getText().toString());
        // The note is always one part, so the request has a body even without images.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("content",
                StringUtils.convertStringToUTF8(getSStr(etContent))));
        // With three images the request holds parts content, image0.jpg, image1.jpg and
        // image2.jpg, the images all under the field name "file".
        for (int i = 0; i < images.size(); i++) {
            try (InputStream in = getContentResolver().openInputStream(images.get(i))) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
                parts.add(MultipartBody.Part.createFormData("file", "image" + i + ".jpg",
                        RequestBody.create(MediaType.parse("image/*"), bytes.toByteArray())));
            } catch (IOException e) {
                ToastUtils.showShort("图片读取失败");
                return;
            }
        }
        ApiRequest.jubao(params, parts, new MyCallBack<Object>(mContext) {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("举报成功");
                // The screen closes only on success; otherwise the form and picked images stay for
                // another try.
                finish();
            }
        });
    }
}
