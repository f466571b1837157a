/*
 * Hosts one OnlineFragment in a plain container layout under a light-mode status bar, with no
 * presenter. It passes along the "title" string extra of the launching intent.
 */
package com.garteren.uav.module.work.business;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.work.business.online.OnlineFragment;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.StatusBarUtil;

public class OnlineActivity extends BaseActivity {
    @Override
    protected boolean needImmersive() {
        StatusBarUtil.setLightMode(this);
        return false;
    }
    @Override
    protected int getLayoutID() {
        return R.layout.layout_container_nomargin;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // A missing "title" extra gives null, which reaches the fragment unchanged.
        OnlineFragment onlineFragment = OnlineFragment.newInstance(getIntent().getStringExtra("title"));
        loadRootFragment(R.id.container, onlineFragment,false,true);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }
}
