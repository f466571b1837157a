/*
 * Screen shown after sign-up that offers two ways forward. One button opens the profile form and
 * the other opens the home screen. Both call finish after starting the next screen, so back does
 * not return here.
 */
package com.garteren.uav.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.HomeActivity;
import com.rayhahah.rbase.base.RBasePresenter;

/**
 * 注册成功
 */
public class RegistSuccessActivity extends BaseActivity implements View.OnClickListener {

    private SuperButton mBtnInfo;
    private SuperButton mBtnStart;

    @Override
    protected int getLayoutID() {
        return R.layout.act_regist_success;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // Returns null, so this activity works without a presenter.
        return null;
    }

    @Override
    protected void initView() {
        mBtnInfo = findViewById(R.id.btn_info);
        mBtnStart = findViewById(R.id.btn_start);
        mBtnInfo.setOnClickListener(this);
        mBtnStart.setOnClickListener(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than these two buttons do nothing.
        if (R.id.btn_info == v.getId()) {
            startActivity(new Intent(this, UpdateInfoActivity.class));
            finish();
        } else if (R.id.btn_start == v.getId()) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }
}
