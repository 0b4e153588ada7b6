/*
 * Runs the membership purchase screen. It loads a background image from the server into vip_bg,
 * and a tap on iv_buy opens a bottom sheet where the user picks Alipay or WeChat Pay. The sheet
 * stores the choice in checkId, and its commit button passes it to startPay, which calls
 * zhiFuBaoPay or weiXinPay. Each of those first asks the server for an order with a fixed amount
 * and buyType, then hands the returned data to the payment SDK. A successful Alipay payment posts
 * CloseBuyVipActivityEvent, which this screen also listens for, and then opens MyMemberActivity.
 */
package com.calmevex.training.module.my.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.github.androidtools.inter.MyOnClickListener;
import com.github.baseclass.rx.IOCallBack;
import com.github.baseclass.rx.MySubscriber;
import com.github.baseclass.rx.RxBus;
import com.github.customview.MyImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevex.training.R;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.bean.VipBgBean;
import com.calmevex.training.module.home.network.ApiRequest;
import com.calmevex.training.module.my.bean.WechatPay;
import com.calmevex.training.module.my.bean.zhifubaoBean;
import com.calmevex.training.module.my.event.CloseBuyVipActivityEvent;
import com.calmevex.training.tools.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

//会员购买
public class BuyVipActivity extends BaseActivity {
    /**
     * Glide loads the server cover image into this view in getData. initView casts it to
     * MyImageView, so the vip_bg view in act_buy_member must be of that class or the cast throws.
     */
    MyImageView vip_bg;

    /**
     * Selected payment method: 0 for Alipay, 1 for WeChat. The sheet's row listeners write it, the
     * commit button reads it, and selectPay resets it to 0 each time the sheet opens.
     */
    private int checkId;


    @Override
    protected void initView() {
        setAppTitle("开通会员");
        vip_bg = (MyImageView) findViewById(R.id.vip_bg);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initRxBus() {
        super.initRxBus();
        // Any CloseBuyVipActivityEvent posted on RxBus finishes this screen, including the one
        // this class posts itself after a successful Alipay payment.
        getRxBusEvent(CloseBuyVipActivityEvent.class, new MySubscriber<CloseBuyVipActivityEvent>() {
            @Override
            public void onMyNext(CloseBuyVipActivityEvent closeMemberActivityEvent) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // Fetches the cover image URL, and onSuccess loads it into vip_bg, so vip_bg must already
        // be found when the response arrives. A failure gets no handling here beyond what
        // MyCallBack does.
        ApiRequest.getVipBg(new MyCallBack<VipBgBean>(mContext) {
            @Override
            public void onSuccess(VipBgBean baseObj) {
                Glide.with(BuyVipActivity.this).load(baseObj.getCover()).into(vip_bg);
            }
        });
    }

    private void selectPay() {
        // Each opening of the sheet starts on Alipay, whatever the user picked last time.
        checkId = 0;
        BottomSheetDialog payDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        payDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        payDialog.setCanceledOnTouchOutside(true);
        payDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back closes only the sheet and returns true to consume the key, so the activity
                // does not also handle that Back press.
                if (payDialog.isShowing() && keyCode == KeyEvent.KEYCODE_BACK) {
                    payDialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        View view = LayoutInflater.from(mContext).inflate(R.layout.popu_select_pay, null);
        ImageView ivzhifubao = view.findViewById(R.id.iv_zhifubao);
        ImageView ivwechat = view.findViewById(R.id.iv_wechat);
        //支付宝
        LinearLayout llzhifubao = view.findViewById(R.id.ll_zhifubao);
        // Each row swaps the two checkbox backgrounds and sets checkId, so after a tap only the
        // tapped method shows as selected.
        llzhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivzhifubao.setBackgroundResource(R.drawable.checkbox_select);
                ivwechat.setBackgroundResource(R.drawable.checkbox_normal);
                checkId = 0;
            }
        });
        //微信
        LinearLayout llwechat = view.findViewById(R.id.ll_wechat);
        llwechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivzhifubao.setBackgroundResource(R.drawable.checkbox_normal);
                ivwechat.setBackgroundResource(R.drawable.checkbox_select);
                checkId = 1;
            }
        });

        TextView tv_pay_commit = view.findViewById(R.id.tv_pay_commit);

        tv_pay_commit.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Pays with whatever checkId holds at the time of the tap, then closes the sheet.
                // If no row was tapped this is 0, which means Alipay.
                startPay(checkId);
                payDialog.dismiss();
            }
        });
        payDialog.setContentView(view);
        payDialog.show();
    }

    private void startPay(int id) {
        // Any value other than 0 or 1 matches neither case and starts no payment.
        switch (id) {
            case 0://支付宝支付
                zhiFuBaoPay();
                break;
            case 1://微信支付
                weiXinPay();
                break;
        }
    }

    //支付宝支付
    private void zhiFuBaoPay() {
        Map map = new HashMap<>();
        // The server receives the order parameters as strings. The amount and buyType are fixed
        // here and are not taken from the UI.
        map.put("totalAmount", "1198");
        map.put("buyType", "1");
        com.calmevex.training.module.my.network.ApiRequest.zhifubaoPay(map, new MyCallBack<zhifubaoBean>(mContext, pl_load) {
            @Override
            public void onSuccess(zhifubaoBean baseObj) {
                RXStart(new IOCallBack<Map>() {
                    @Override
                    public void call(Subscriber<? super Map> subscriber) {
                        PayTask alipay = new PayTask(BuyVipActivity.this.mContext);
                        // payV2 blocks until the Alipay flow returns a result map, which is
                        // emitted to onMyNext for inspection. The true argument asks the SDK to
                        // show its own loading indicator.
                        Map<String, String> result = alipay.payV2(baseObj.getAl(), true);
                        Log.i("msp=====", result.toString());
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onMyNext(Map map) {
                        PayResult payResult = new PayResult(map);
                        Log.i("==========", "1==========" + payResult.getResult());
                        // 判断resultStatus 为9000则代表支付成功
                        String resultStatus = payResult.getResultStatus();
                        Log.i("==========", "2==========" + resultStatus);
                        // Three outcomes. Status 9000 shows success, broadcasts the close event,
                        // opens MyMemberActivity and finishes. Status 6001 shows a cancel message.
                        // Every other status, including null, shows a failure message, since
                        // TextUtils.equals accepts null.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                            // BuyVipPreferentialActivity also subscribes to this event, so posting
                            // it finishes that screen too if it is open, and the user does not
                            // land back on it.
                            RxBus.getInstance().post(new CloseBuyVipActivityEvent());
                            STActivity(MyMemberActivity.class);
                            finish();
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(mContext, "支付取消", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    //微信支付
    private void weiXinPay() {
        Map map = new HashMap<>();
        // Unlike the Alipay order, the WeChat order also sends the user_id stored in SPUtils.
        map.put("userId", SPUtils.getInstance().getString("user_id"));
        map.put("totalFee", "1198");
        map.put("buyType", "1");
        com.calmevex.training.module.my.network.ApiRequest.wechatPay(map, new MyCallBack<WechatPay>(mContext, pl_load) {
            @Override
            public void onSuccess(WechatPay baseObj) {
                IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                if (!(msgApi.isWXAppInstalled()) && !msgApi.isWXAppSupportAPI()) {
                    showToastS("请您先安装微信客户端！");
                } else {
                    // The partner, prepay id, nonce, timestamp and sign come from the server's
                    // WechatPay response, while appId and packageValue are fixed. sendReq hands
                    // the request to the WeChat app, and nothing in this class receives the
                    // payment outcome.
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WECHAT_APP_ID";
                    request.partnerId = baseObj.getPartnerid();
                    request.prepayId = baseObj.getPrepayid();
                    request.nonceStr = baseObj.getNoncestr();
                    request.timeStamp = baseObj.getTimestamp();
                    request.packageValue = "Sign=WXPay";
                    request.sign = baseObj.getSign();
                    msgApi.sendReq(request);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * The annotation ties iv_buy to this method through BuyVipActivity_ViewBinding. Only iv_buy is
     * handled, and it opens the payment sheet.
     */
    @OnClick({R.id.iv_buy})
    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_buy:
                selectPay();
                break;
        }
    }

    @Override
    protected int getContentView() {
        // Layout for this screen. It must contain vip_bg and iv_buy, because initView and the view
        // binding look both of them up.
        return R.layout.act_buy_member;
    }

}
