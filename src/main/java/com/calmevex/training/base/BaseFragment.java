/*
 * Works like BaseActivity but is tied to the fragment's view rather than the fragment.
 * Subscriptions from getRxBusEvent and RXStart are cleared in onDestroyView. When the view is
 * created again, initRxBus subscribes afresh and initData reloads.
 */
package com.calmevex.training.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calmevex.training.R;
import com.calmevex.training.view.ProgressLayout;
import com.github.baseclass.rx.IOCallBack;
import com.github.baseclass.rx.MySubscriber;
import com.github.baseclass.rx.RxBus;
import com.github.baseclass.utils.ActUtils;
import com.github.baseclass.view.Loading;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments: inflates getContentView(), binds it with ButterKnife, then runs
 * initRxBus, initView and initData. pl_load and pcfl are the layout's loading overlay and
 * pull-to-refresh frame, when it has them; pulling the frame loads the data again.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mContext;
    protected FragmentActivity mActivity;
    protected ProgressLayout pl_load;
    protected PtrFrameLayout pcfl;
    private Unbinder unbinder;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void onViewClick(View v);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity is read here, so mContext and mActivity stay null until the view is
        // first created. Helpers such as showToastS and showLoading depend on it.
        mActivity = getActivity();
        mContext = mActivity;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        pl_load = view.findViewById(R.id.pl_load);
        pcfl = view.findViewById(R.id.pcfl);
        if (pcfl != null) {
            // Each pull calls initData. The frame keeps showing the refresh until something calls
            // refreshComplete on it, and nothing here does so.
            pcfl.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    initData();
                }
            });
        }
        if (pl_load != null) {
            pl_load.againView.setOnClickListener(v -> {
                pl_load.showProgress();
                initData();
            });
        }
        // The hooks run only after the optional views have been looked up and wired, so subclasses
        // can use pl_load and pcfl.
        initRxBus();
        initView();
        initData();
        return view;
    }

    protected void initRxBus() {
    }

    /**
     * Delivers every RxBus event of the class to the subscriber on the main thread while the view
     * lives.
     */
    public <T> void getRxBusEvent(Class<T> eventType, MySubscriber<T> subscriber) {
        subscriptions.add(RxBus.getInstance().toObservable(eventType).subscribe(subscriber));
    }

    /**
     * Runs the callback's work off the main thread and hands its result to onMyNext on it.
     */
    public <T> void RXStart(final IOCallBack<T> callBack) {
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

    @Override
    public void onDestroyView() {
        // Cleared when the view goes, not the fragment, because a fragment kept on the back stack
        // outlives its view. Callbacks must not reach views that have been unbound.
        subscriptions.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
