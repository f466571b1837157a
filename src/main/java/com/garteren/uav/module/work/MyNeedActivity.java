/*
 * Full-screen host that loads MyNeedFragment into its container view, with a light-mode status bar
 * and no immersive layout.
 */
package com.garteren.uav.module.work;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.work.business.myneed.MyNeedFragment;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.StatusBarUtil;

public class MyNeedActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.layout_container_nomargin;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected boolean needImmersive() {
        // Switches the status bar to light mode as a side effect, then returns false to turn off
        // immersion.
        StatusBarUtil.setLightMode(MyNeedActivity.this);
        return false;
    }

    @Override
    protected void initView() {
        loadRootFragment(R.id.container, new MyNeedFragment(), false, true);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }
}
