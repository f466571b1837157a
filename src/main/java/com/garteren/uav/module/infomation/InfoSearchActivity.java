/*
 * Hosts InfoSearchFragment as the root fragment in the shared container layout, with no presenter
 * and no setup of its own.
 */
package com.garteren.uav.module.infomation;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.rayhahah.rbase.base.RBasePresenter;

public class InfoSearchActivity extends BaseActivity {
    @Override
    protected void initView() {
        loadRootFragment(R.id.container, new InfoSearchFragment(), false, true);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.layout_container;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

}
