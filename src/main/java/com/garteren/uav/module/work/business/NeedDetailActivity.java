/*
 * Hosts a single OnlineDetailFragment inside a plain container layout, with a light-mode status
 * bar and no presenter. The fragment is built from the integer extra "nid" of the intent that
 * started this screen.
 */
package com.garteren.uav.module.work.business;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.work.business.onlinedetail.OnlineDetailFragment;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.StatusBarUtil;

public class NeedDetailActivity extends BaseActivity {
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
        // When the intent carries no "nid", 0 is passed to the fragment.
        OnlineDetailFragment onlineDetailFragment = OnlineDetailFragment.newInstance(getIntent().getIntExtra("nid", 0));
        loadRootFragment(R.id.container, onlineDetailFragment,false,true);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }
}
