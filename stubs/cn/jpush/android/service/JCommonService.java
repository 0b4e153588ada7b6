package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Small stand-in for JPush's JCommonService, written from the app's calls: the service the app's
 * push service extends; with no push SDK it does nothing and cannot be bound.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
