package com.calmevex.training;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SPUtils;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.base.BaseObj;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.home.bean.MessageBean;
import com.calmevex.training.module.message.activity.MessageListActivity;
import com.calmevex.training.module.message.bean.PopBean;
import com.calmevex.training.module.message.dialog.ButtonDialog;
import com.calmevex.training.module.message.dialog.ImgDialog;
import com.calmevex.training.module.message.dialog.TvButtonDialog;
import com.calmevex.training.module.message.dialog.TvDialog;
import com.calmevex.training.module.message.event.MessageLoginNumberEvent;
import com.calmevex.training.module.message.event.RefreshToEvent;
import com.calmevex.training.module.message.pop.PopEvent;
import com.github.baseclass.rx.MySubscriber;
import com.calmevex.training.module.home.view.MainAgreementView;

import butterknife.BindView;
import razerdp.basepopup.BasePopupWindow;

import java.util.HashMap;
import java.util.Map;

/**
 * The main screen: the tab host of the app (home, category, circle, my) under its bottom bar. On
 * the first run it shows the consent dialog. Its message entry shows the unread count and opens
 * the message list; a message may switch the tab (RefreshToEvent), and pop-up pushes (PopEvent)
 * show here.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.rg_main)
    RadioGroup rgMain;

    /**
     * One slot per bottom-bar button, in the order of newTab's cases. A slot stays null until its
     * tab is first shown.
     */
    private final Fragment[] fragments = new Fragment[4];
    /**
     * Starts at -1 so the first showTab has nothing to hide and is not skipped as a repeat of the
     * current tab.
     */
    private int current = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        rgMain.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_home) {
                showTab(0);
            } else if (checkedId == R.id.rb_category) {
                showTab(1);
            } else if (checkedId == R.id.rb_circle) {
                showTab(2);
            } else if (checkedId == R.id.rb_my) {
                showTab(3);
            }
        });
        // Checking home fires the listener above, so the home fragment exists before initData
        // runs.
        rgMain.check(R.id.rb_home);
    }

    @Override
    protected void initData() {
        // Any value other than "old", including nothing stored, counts as a first run, so the
        // dialog shows at every launch until "old" is stored.
        if (!"old".equals(SPUtils.getInstance().getString("SP_IS_FIRST_ENTER_APP"))) {
            new MainAgreementView(this, R.style.dialog).showDialog();
        }
        // The customer-service number and QR code the my tab, the unbind page and the sign-in
        // error dialog read from SP.
        com.calmevex.training.module.my.network.ApiRequest.getServicePhone(new MyCallBack<com.calmevex.training.module.home.bean.PhoneBean.DataBean>(mContext) {
            @Override
            public void onSuccess(com.calmevex.training.module.home.bean.PhoneBean.DataBean phone) {
                SPUtils.getInstance().put("servicePhone", phone.getPhone());
                SPUtils.getInstance().put("serviceCode", phone.getCode());
            }
        });
    }

    /**
     * Shows tab index, creating its fragment the first time.
     */
    void showTab(int index) {
        // Checking the button of the open tab changes nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        // A fragment is created once and then only hidden and shown, so each tab keeps its state
        // while the user switches.
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            // newTab gives null for an index outside 0..3. Then nothing is added, but current
            // still moves to that index.
            if (fragments[index] != null) {
                transaction.add(R.id.fl_content, fragments[index]);
            }
        } else {
            transaction.show(fragments[index]);
        }
        // Does not throw when the switch comes after the state was saved, such as from an RxBus
        // event in the background. Such a change may be lost on restore.
        transaction.commitAllowingStateLoss();
        current = index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new com.calmevex.training.module.home.fragment.HomeFragment();
            case 1:
                return new com.calmevex.training.module.category.fragment.CategoryFragment();
            case 2:
                return new com.calmevex.training.module.socialCircle.fragment.CircleFragment();
            case 3:
                return new com.calmevex.training.module.my.fragment.MyFragment();
            default:
                return null;
        }
    }

    @Override
    protected void initRxBus() {
        super.initRxBus();
        getRxBusEvent(RefreshToEvent.class, new MySubscriber<RefreshToEvent>() {
            @Override
            public void onMyNext(RefreshToEvent event) {
                // position is a child index of rg_main, so it must be 0..3 in the bar's order.
                // Checking the button runs showTab through the listener.
                rgMain.check(rgMain.getChildAt(event.getPosition()).getId());
            }
        });
        getRxBusEvent(MessageLoginNumberEvent.class, new MySubscriber<MessageLoginNumberEvent>() {
            @Override
            public void onMyNext(MessageLoginNumberEvent event) {
                showUnread(event.getNumber());
            }
        });
        getRxBusEvent(PopEvent.class, new MySubscriber<PopEvent>() {
            @Override
            public void onMyNext(PopEvent event) {
                showPop(event);
            }
        });
        findViewById(R.id.tv_message).setOnClickListener(v -> STActivity(MessageListActivity.class));
    }

    /**
     * Asks for the signed-in user's unread count each time the screen shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // With no signed-in user there is no request, and the label keeps its last text.
        String userId = SPUtils.getInstance().getString("user_id");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        com.calmevex.training.module.home.network.ApiRequest.getMessageNumberLogin(map, new MyCallBack<MessageBean>(mContext) {
            @Override
            public void onSuccess(MessageBean bean) {
                showUnread(bean.getNewMessagesByUser());
            }
        });
    }

    /**
     * Zero or less shows the bare label. For example, 3 shows "消息 3".
     */
    private void showUnread(int number) {
        ((TextView) findViewById(R.id.tv_message)).setText(number > 0 ? "消息 " + number : "消息");
    }

    /**
     * Fetches the pop-up of the push and shows it in the dialog of its kind: with or without a
     * title, with or without a button. Its closing is told to the server.
     */
    private void showPop(PopEvent event) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtils.getInstance().getString("user_id"));
        map.put("innerId", event.getInnerId());
        com.calmevex.training.module.my.network.ApiRequest.popPush(map, new MyCallBack<PopBean>(mContext) {
            @Override
            public void onSuccess(PopBean bean) {
                boolean hasTitle = !TextUtils.isEmpty(bean.getTitle());
                BasePopupWindow dialog;
                // A button text picks one of the two button dialogs, and a title picks the text
                // variant. ButtonDialog is set up through initData, not init.
                if (TextUtils.isEmpty(bean.getButtonContent())) {
                    dialog = hasTitle ? new TvDialog(mContext).init(bean) : new ImgDialog(mContext).init(bean);
                } else {
                    dialog = hasTitle ? new TvButtonDialog(mContext).init(bean) : new ButtonDialog(mContext).initData(bean);
                }
                // closePush gets the same map, with userId and innerId, so the server learns which
                // pop-up closed. This happens on every dismissal.
                dialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        com.calmevex.training.module.my.network.ApiRequest.closePush(map, new MyCallBack<BaseObj>(mContext) {
                            @Override
                            public void onSuccess(BaseObj obj) {
                            }
                        });
                    }
                });
                // Set before showing, so the dialog opens centred.
                dialog.setPopupGravity(Gravity.CENTER);
                dialog.showPopupWindow();
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
    }
}
