/*
 * Hosts a single CircleTwoFragment in R.id.container, passing the int "index" extra (default 0) to
 * its factory. needImmersive sets a light status bar and returns false.
 */
package com.garteren.uav.module.work;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.circletwo.CircleTwoFragment;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.StatusBarUtil;

public class DyAndFlyerActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.layout_container;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected boolean needImmersive() {
        StatusBarUtil.setLightMode(this);
        return false;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // A missing extra falls back to 0, so a plain launch still builds the fragment.
        int index = getIntent().getIntExtra("index",0);
        loadRootFragment(R.id.container, CircleTwoFragment.newInstance(index), false,true);
    }
}
