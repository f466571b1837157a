/*
 * Opens the article detail screen for the "id" extra of the launching Intent. The id is saved
 * under "art_id" in SPManager and passed to InfoDetailFragment, which is loaded as the root
 * fragment. Activity results are forwarded to UMShareAPI so share flows started from this screen
 * receive their results.
 */
package com.garteren.uav.module.infomation;

import android.content.Intent;
import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.infomation.business.infodetail.InfoDetailFragment;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.SPManager;
import com.umeng.socialize.UMShareAPI;

public class InfoDetailActivity extends BaseActivity {
    @Override
    protected void initView() {
        SPManager.get().putString("art_id", getIntent().getStringExtra("id"));

        loadRootFragment(R.id.container, InfoDetailFragment.newInstance(getIntent().getStringExtra("id")), false, true);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first, then the same three values go to UMShareAPI.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
