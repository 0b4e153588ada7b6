package com.calmevex.training.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.calmevex.training.MyApplication;
import com.calmevex.training.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of every module. The server's address is the string resource
 * server_url; answers reach the callbacks on the main thread; each request carries the signed-in user's id (SP "user_id") in the userId header.
 */
public class BaseApiRequest {
    private static Retrofit cacheRetrofit;
    private static Retrofit generalRetrofit;

    /**
     * True when the device has no connected network.
     */
    public static boolean notNetWork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }

    /**
     * A service whose client keeps an HTTP cache in the app's cache folder.
     */
    public static synchronized <T> T getCommonWithCacheClient(Class<T> service) {
        // Built once under the class lock. Every later call shares this client and its cache.
        if (cacheRetrofit == null) {
            File dir = new File(MyApplication.getApp().getCacheDir(), "http");
            // 10 * 1024 * 1024 bytes = 10 MiB at most, kept in cacheDir/http.
            cacheRetrofit = build(client().cache(new Cache(dir, 10 * 1024 * 1024)).build());
        }
        return cacheRetrofit.create(service);
    }

    /**
     * A service whose client keeps no cache.
     */
    public static synchronized <T> T getGeneralClient(Class<T> service) {
        if (generalRetrofit == null) {
            generalRetrofit = build(client().build());
        }
        return generalRetrofit.create(service);
    }

    private static OkHttpClient.Builder client() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Read per request, so signing in or out changes the header on the next call
                    // without rebuilding the clients.
                    String userId = SPUtils.getInstance().getString("user_id");
                    Request.Builder request = chain.request().newBuilder();
                    if (userId != null && !userId.isEmpty()) {
                        // header() replaces any userId header the request already had.
                        request.header("userId", userId);
                    }
                    return chain.proceed(request.build());
                });
    }

    private static Retrofit build(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(MyApplication.getApp().getString(R.string.server_url))
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
