/*
 * Turns Retrofit replies wrapped in ResponseObj into a success or error outcome for subclasses,
 * which only implement onSuccess, and drives optional loading widgets along the way. onResponse
 * sorts each reply by body and business code: code 0 goes to onSuccess and then onCompelte, codes
 * 1, 2129 and 2132 become an AccountException, and other nonzero codes or a missing body become a
 * ServerException, all handed to onError. onFailure sends transport failures to onError, turning a
 * ConnectException into a ServerException. onError toasts or forces a re-login by exception type,
 * stops the pull-to-refresh, shows an error state and dismisses Loading, while onCompelte shows
 * content and drops the context.
 */
package com.calmevex.training.base;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.baseclass.view.Loading;
import com.github.retrofitutil.NoNetworkException;
import com.calmevex.training.MyApplication;
import com.calmevex.training.R;
import com.calmevex.training.exception.AccountException;
import com.calmevex.training.exception.ServerException;
import com.calmevex.training.module.my.View.LoginErrorView;
import com.calmevex.training.module.my.activity.LoginActivity;
import com.calmevex.training.view.ProgressLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MyCallBack<T> implements Callback<ResponseObj<T>>{

    private Context context;
    private ProgressLayout progressLayout;
    private PtrFrameLayout pfl;
    /**
     * When true, onCompelte leaves the global Loading dialog up, while onError still dismisses it.
     */
    private boolean noHiddenLoad;

    public Context getContext() {
        return context;
    }

    public MyCallBack(Context context) {
        this.context = context;
    }

    public MyCallBack(Context context, ProgressLayout progressLayout) {
        this.context = context;
        this.progressLayout = progressLayout;
    }
    public MyCallBack(Context context, PtrFrameLayout pfl) {
        this.context = context;
        this.pfl = pfl;
    }

    public MyCallBack(Context context,PtrFrameLayout pfl,ProgressLayout progressLayout) {
        this.context = context;
        this.pfl = pfl;
        this.progressLayout = progressLayout;
    }
    public MyCallBack(Context context,ProgressLayout progressLayout,PtrFrameLayout pfl) {
        this.context = context;
        this.pfl = pfl;
        this.progressLayout = progressLayout;
    }

    public MyCallBack(Context context, boolean noHiddenLoad) {
        this.context = context;
        this.noHiddenLoad = noHiddenLoad;
    }

    /**
     * Code 1 removes user_id, clears internal shared preferences and leaves LoginActivity as the
     * only activity; 2129 opens a cancelable LoginErrorView; 999 and any unlisted account code
     * show nothing; the listed codes toast the server message.
     */
    public void onError(Throwable e) {
        if (pfl != null) {
            pfl.refreshComplete();
            // Dropping the reference keeps any later call on this instance from completing the
            // refresh a second time.
            pfl = null;
        }
        if (e instanceof AccountException) {
            AccountException accountException = (AccountException) e;
            if (accountException.errorCode == 1) {
                MyApplication.noLogin = true;
                ToastUtils.showLong("您的账号未登录或登录已过期，请重新登录");
                SPUtils.getInstance().remove("user_id");
                ActivityUtils.startActivity(LoginActivity.class);
                ActivityUtils.finishOtherActivities(LoginActivity.class);
                CleanUtils.cleanInternalSp();
            } else if (accountException.errorCode == 2129) {
                LoginErrorView view = new LoginErrorView(context, R.style.dialog);
                view.setCancelable(true);
                view.showDialog();
            }else if (accountException.errorCode == 999){//不提示

            }else if (accountException.errorCode == 2132 ||
                    accountException.errorCode == 2135 ||
                    accountException.errorCode == 2103 ||
                    accountException.errorCode == 2102 ||
                    accountException.errorCode == 2121 ||
                    accountException.errorCode == 2134){
                ToastUtils.showLong(e.getMessage());
            }
        } else if (e instanceof ServerException||e instanceof NoNetworkException) {
            ToastUtils.showLong(e.getMessage());
        } else {
            ToastUtils.showShort("连接失败");
            e.printStackTrace();
        }

        // A ServerException with a nonzero code hides the retry view and shows the server message
        // instead of the default error text; the layout is then released.
        if(progressLayout!=null){
            progressLayout.showErrorText();
            if(e instanceof ServerException && ((ServerException) e).errorCode != 0){
                progressLayout.againView.setVisibility(View.INVISIBLE);
                progressLayout.tv_load_error_msg.setText(e.getMessage());
            }
            progressLayout = null;
        }

        Loading.dismissLoading();
    }

    /**
     * Receives the data of a code-0 reply, or a BaseObj holding only the message when the data is
     * null.
     */
    public abstract void onSuccess(T t);


    /**
     * Called from onResponse only after onSuccess, so error paths never reach it.
     */
    public void onCompelte() {
        if (!noHiddenLoad) Loading.dismissLoading();
        if (pfl != null) pfl.refreshComplete();
        if(progressLayout != null){
            progressLayout.showContent();
            progressLayout = null;
        }

        // After a successful call getContext returns null.
        context = null;
    }

    @Override
    public void onFailure(Call<ResponseObj<T>> call, Throwable t) {
        // An unreachable server becomes a ServerException so onError shows its message in a long
        // toast rather than the short generic failure toast.
        if (t instanceof ConnectException) {
            //服务器连接异常
            onError(new ServerException("服务器开小差去了,请稍后再试"));
            return;
        }
        onError(t);
    }

    @Override
    public void onResponse(Call<ResponseObj<T>> call, Response<ResponseObj<T>> response) {
        // With no body, HTTP 500 and every other status get different messages, and neither
        // reaches onSuccess or onCompelte.
        if (response.body() == null) {
            if (response.code() == 500) {
                onError(new ServerException("服务器开小差,请稍后再试"));
            } else {
                onError(new ServerException("连接异常"));
            }
            return;
        }
        // For example, code 2129 becomes an AccountException and opens the login dialog, while
        // code 5 becomes ServerException(5, msg), which toasts msg and, with a ProgressLayout,
        // hides the retry view.
        int code = response.body().getCode();
        if (code == 1) {//未登录或者登录过期
            onError(new AccountException(code, response.body().getMsg()));
            return;
        }
        if (code == 2129 || code == 2132) {
            onError(new AccountException(code, response.body().getMsg()));
            return;
        }
        if (code != 0) {//其它后台错误
            onError(new ServerException(code, response.body().getMsg()));
            return;
        }
        // Present data that is a BaseObj gets the envelope's message copied in; absent data is
        // replaced by a new BaseObj carrying that message, so onSuccess never receives null.
        T res = response.body().getData();
        if (res != null) {
            if (BaseObj.class.isAssignableFrom(res.getClass())) {
                ((BaseObj) res).setMsg(response.body().getMsg());
            }
            onSuccess(res);
        } else {
            BaseObj base = new BaseObj();
            base.setMsg(response.body().getMsg());
            onSuccess((T) base);
        }
        onCompelte();
    }
}
