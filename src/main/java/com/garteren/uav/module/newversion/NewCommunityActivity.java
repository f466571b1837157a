package com.garteren.uav.module.newversion;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.StatusBarUtil;

/**
 * Only hosts NewCommunityFragment; the screen's content and data loading live there.
 */
public class NewCommunityActivity extends BaseActivity {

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
        loadRootFragment(R.id.container,new NewCommunityFragment(),false,true);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.layout_container_nomargin;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter, because this activity has no logic of its own.
        return null;
    }
}
