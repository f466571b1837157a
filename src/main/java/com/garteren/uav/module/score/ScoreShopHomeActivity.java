/*
 * Activity that hosts ScoreShopFragment as the root fragment of its container layout, with a light
 * status bar.
 */
package com.garteren.uav.module.score;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.StatusBarUtil;

public class ScoreShopHomeActivity extends BaseActivity {

    @Override
    protected boolean needImmersive() {
        // Switches the status bar to light mode and then returns false, so the activity does not
        // ask the base class for an immersive layout.
        StatusBarUtil.setLightMode(this);
        return false;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.layout_container_nomargin;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // The score shop fragment is created fresh here, so the activity holds no state of its
        // own.
        loadRootFragment(R.id.container, new ScoreShopFragment(),false,true);
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
