package com.calmevex.training.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the splash ad image given as "downUrl" into the app's files and remembers it in SP
 * "imgPath" (the file) and "adUrl" (the address it came from).
 */
public class ADIntentService extends IntentService {

    public ADIntentService() {
        super("ADIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or a missing downUrl ends the job without touching SP.
        String downUrl = intent == null ? null : intent.getStringExtra("downUrl");
        if (downUrl == null) {
            return;
        }
        // Every download overwrites this one file, so only one ad image is kept.
        File file = new File(getFilesDir(), "splash_ad");
        // IntentService runs this on a worker thread, so the blocking download stays off the main
        // thread. The try block closes both streams even when the copy fails.
        try (InputStream in = new URL(downUrl).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // SP is written only after the whole copy succeeds; a failed download leaves the
            // previous values in place.
            SPUtils.getInstance().put("imgPath", file.getAbsolutePath());
            SPUtils.getInstance().put("adUrl", downUrl);
        } catch (Exception e) {
            Log.e("ADIntentService", "download failed", e);
        }
    }
}
