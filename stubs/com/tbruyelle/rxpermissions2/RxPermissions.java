/*
 * Only names not yet granted go to the system; after its answer every asked name is checked again,
 * so each emits its current state in the order asked.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Small stand-in for RxPermissions (rxpermissions2), written from the app's calls: requestEach
 * asks the system for runtime permissions through a headless fragment and emits one Permission
 * per requested name, in the order asked. Names already granted are answered at once.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissionsStandIn";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must be subscribed on the main thread.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            final List<String> missing = new ArrayList<>();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(name);
                }
            }
            if (missing.isEmpty()) {
                for (String name : permissions) {
                    emitter.onNext(new Permission(name, true, false));
                }
                emitter.onComplete();
                return;
            }
            RequestFragment fragment = requestFragment();
            fragment.request(missing.toArray(new String[0]), () -> {
                for (String name : permissions) {
                    boolean granted = ContextCompat.checkSelfPermission(activity, name)
                            == PackageManager.PERMISSION_GRANTED;
                    emitter.onNext(new Permission(name, granted, !granted
                            && ActivityCompat.shouldShowRequestPermissionRationale(activity, name)));
                }
                emitter.onComplete();
            });
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commit();
            // Runs the add at once so the fragment is attached before request calls
            // requestPermissions on it.
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /**
     * Headless fragment that makes the system request and hears its answer.
     */
    public static class RequestFragment extends android.app.Fragment {
        private static final int REQUEST_CODE = 42;
        private Runnable onAnswer;

        void request(String[] permissions, Runnable onAnswer) {
            this.onAnswer = onAnswer;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_CODE && onAnswer != null) {
                Runnable answer = onAnswer;
                onAnswer = null;
                answer.run();
            }
        }
    }
}
