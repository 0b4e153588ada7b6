package com.calmevex.training;

import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SPUtils;
import com.calmevex.training.base.BaseActivity;
import com.calmevex.training.module.home.view.MainAgreementView;

import butterknife.BindView;

/**
 * The main screen: the tab host of the app (home, category, circle, my) under its bottom bar. On
 * the first run it shows the consent dialog.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.rg_main)
    RadioGroup rgMain;

    private final Fragment[] fragments = new Fragment[4];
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
        rgMain.check(R.id.rb_home);
    }

    @Override
    protected void initData() {
        if (!"old".equals(SPUtils.getInstance().getString("SP_IS_FIRST_ENTER_APP"))) {
            new MainAgreementView(this, R.style.dialog).showDialog();
        }
    }

    /**
     * Shows tab index, creating its fragment the first time.
     */
    void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            if (fragments[index] != null) {
                transaction.add(R.id.fl_content, fragments[index]);
            }
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        current = index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            default:
                return null;
        }
    }

    @Override
    protected void onViewClick(View v) {
    }
}
