/*
 * Screens share one lifecycle and a set of helpers for starting screens, toasts, loading dialogs
 * and list dividers. Every subscription made through getRxBusEvent or RXStart goes into one
 * container, and onDestroy clears it before unbinding views. The loading overlay pl_load and the
 * title are optional: each step checks that the layout has the view.
 */
package com.calmevex.training.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.calmevex.training.R;
import com.calmevex.training.view.ProgressLayout;
import com.github.baseclass.rx.IOCallBack;
import com.github.baseclass.rx.MySubscriber;
import com.github.baseclass.rx.RxBus;
import com.github.baseclass.utils.ActUtils;
import com.github.baseclass.view.Loading;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens: sets the layout of getContentView(), binds it with ButterKnife, then
 * runs initImmersionBar, initRxBus, initView and initData. The title given to setAppTitle goes into
 * the layout's app_title, and a "back" view closes the screen unless the screen binds it itself.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mContext;
    protected ImmersionBar mImmersionBar;
    protected ProgressLayout pl_load;
    private Unbinder unbinder;
    private String appTitle;
    /**
     * clear() in onDestroy unsubscribes everything added here. Unlike unsubscribe(), clear()
     * leaves the container able to take new subscriptions.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void onViewClick(View v);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getContentView());
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        unbinder = ButterKnife.bind(this);
        pl_load = findViewById(R.id.pl_load);
        if (pl_load != null) {
            // The overlay's retry view shows progress and calls initData again, so initData must
            // be safe to run more than once.
            pl_load.againView.setOnClickListener(v -> {
                pl_load.showProgress();
                initData();
            });
        }
        // A title kept by an earlier setAppTitle call, made while no app_title view existed yet,
        // is applied now that the layout is set.
        if (appTitle != null) {
            setAppTitle(appTitle);
        }
        // The hooks run after binding, so subclasses see bound views. initRxBus comes before
        // initView and initData, so event subscriptions exist before the first load starts.
        initImmersionBar();
        initRxBus();
        initView();
        initData();
    }

    /**
     * Only creates the bar. An override must call super first to get mImmersionBar, then configure
     * it and call init itself.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
    }

    protected void initRxBus() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // myReStart is an empty hook, called each time the screen returns after being stopped.
        myReStart();
    }

    protected void myReStart() {
    }

    /**
     * Sets the title bar's text; before the layout is set it is kept until then.
     */
    public void setAppTitle(String title) {
        appTitle = title;
        TextView titleView = findViewById(R.id.app_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public Context getContext() {
        return this;
    }

    /**
     * Delivers every RxBus event of the class to the subscriber on the main thread while the screen
     * lives.
     */
    public <T> void getRxBusEvent(Class<T> eventType, MySubscriber<T> subscriber) {
        // The subscription lasts until onDestroy. Subscribing twice to the same class delivers
        // each event twice.
        subscriptions.add(RxBus.getInstance().toObservable(eventType).subscribe(subscriber));
    }

    /**
     * Runs the callback's work off the main thread and hands its result to onMyNext on it.
     */
    public <T> void RXStart(final IOCallBack<T> callBack) {
        // The callback is also the OnSubscribe, so its call method does the work on an io thread.
        // The wrapper passes each value it emits to callBack.onMyNext on the main thread.
        subscriptions.add(Observable.create(callBack)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<T>() {
                    @Override
                    public void onMyNext(T t) {
                        callBack.onMyNext(t);
                    }
                }));
    }

    public void STActivity(Class clazz) {
        ActUtils.STActivity(mContext, clazz);
    }

    public void STActivity(Intent intent, Class clazz) {
        ActUtils.STActivity(mContext, intent, clazz);
    }

    public void STActivityForResult(Class clazz, int requestCode) {
        // Starts from an empty Intent, so the target screen gets no extras.
        STActivityForResult(new Intent(), clazz, requestCode);
    }

    public void STActivityForResult(Intent intent, Class clazz, int requestCode) {
        // setClass keeps any extras and flags already on the intent. requestCode comes back in
        // this screen's onActivityResult.
        intent.setClass(mContext, clazz);
        startActivityForResult(intent, requestCode);
    }

    public void showProgress() {
        if (pl_load != null) {
            pl_load.showProgress();
        }
    }

    public void showLoading() {
        Loading.show(mContext);
    }

    public void dismissLoading() {
        Loading.dismissLoading();
    }

    public void showToastS(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    public void showMsg(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_LONG).show();
    }

    public String getSStr(EditText editText) {
        // Returns the trimmed text; a field holding only spaces gives an empty string.
        return editText.getText().toString().trim();
    }

    public RecyclerView.ItemDecoration getItemDivider(int px) {
        // For example, getItemDivider(2) draws a 2px light-grey line under each row. The width of
        // 1 does not matter, because a vertical divider spans the list's width inside its padding.
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        android.graphics.drawable.GradientDrawable line = new android.graphics.drawable.GradientDrawable();
        line.setColor(0xFFEEEEEE);
        line.setSize(1, px);
        divider.setDrawable(line);
        return divider;
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cleared before views are unbound, so no late callback reaches a view
        // that has been set to null.
        subscriptions.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
