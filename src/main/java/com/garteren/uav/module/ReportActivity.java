/*
 * Hosts ReportFragment inside a single container layout, handing it the launching intent's extras
 * unchanged as its arguments. There is no presenter, and both the event setup hook and the click
 * handler do nothing.
 */
package com.garteren.uav.module;

import android.os.Bundle;
import android.view.View;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.mine.business.other.ReportFragment;
import com.rayhahah.rbase.base.RBasePresenter;

public class ReportActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected int getLayoutID() {
        return R.layout.layout_container;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        loadRootFragment(R.id.container, ReportFragment.newInstance(getIntent().getExtras()), false, true);
    }

    @Override
    public void onClick(View v) {

    }
}
