/*
 * Hosts LikeListFragment as the only content of a full-width container and passes the launching
 * intent's extras to it as arguments; it uses no presenter and opts out of immersive mode.
 */
package com.garteren.uav.module.mine.business.message;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.rayhahah.rbase.base.RBasePresenter;

public class LikeListActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.layout_container_nomargin;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        // The extras must carry the keys LikeListFragment reads on every request, such as artid
        // and type.
        loadRootFragment(R.id.container,LikeListFragment.newInstance(getIntent().getExtras()),false,true);

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected boolean needImmersive() {
        return false;
    }
}
