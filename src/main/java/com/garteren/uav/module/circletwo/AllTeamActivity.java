/*
 * Hosts AllTeamFragment in a plain container layout and passes it the "type" string extra from the
 * launching Intent. There is no presenter, and initEventAndData does nothing.
 */
package com.garteren.uav.module.circletwo;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.circletwo.business.teamtwo.AllTeamFragment;
import com.rayhahah.rbase.base.RBasePresenter;

/**
 * 全部团体
 */

public class AllTeamActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.layout_container;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // This is null when the extra is absent or was not stored as a String, and that null goes
        // to newInstance unchanged.
        String type = getIntent().getStringExtra("type");
        loadRootFragment(R.id.container, AllTeamFragment.newInstance(type), false, true);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }
}
