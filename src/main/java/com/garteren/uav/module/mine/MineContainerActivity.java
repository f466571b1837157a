/*
 * Shows one Mine page inside a single container activity, chosen by the "page" int extra that
 * start puts on the launching intent. initView reads the extra back and loads the matching
 * fragment as the root of the container layout; there is no presenter or other data.
 */
package com.garteren.uav.module.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.mine.business.change.SecurityFragment;
import com.garteren.uav.module.mine.business.me.MyCollectFragment;
import com.garteren.uav.module.mine.business.me.MyDyFragment;
import com.garteren.uav.module.mine.business.me.MyQuestionFragment;
import com.rayhahah.rbase.base.RBaseFragment;
import com.rayhahah.rbase.base.RBasePresenter;

/**
 * Hosts the Mine tab's pages whose back button finishes their activity.
 */
public class MineContainerActivity extends BaseActivity {
    /**
     * These values are what start writes into the "page" extra and what initView switches on;
     * changing one means both sides still agree.
     */
    public static final int PAGE_DY = 1;
    public static final int PAGE_QUESTION = 2;
    public static final int PAGE_COLLECT = 3;
    public static final int PAGE_SECURITY = 4;

    public static void start(Context context, int page) {
        Intent intent = new Intent(context, MineContainerActivity.class);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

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
        RBaseFragment fragment;
        // A missing extra falls back to PAGE_DY, and any unknown value, such as 7, also reaches
        // MyDyFragment through the default branch.
        switch (getIntent().getIntExtra("page", PAGE_DY)) {
            case PAGE_QUESTION:
                fragment = new MyQuestionFragment();
                break;
            case PAGE_COLLECT:
                fragment = new MyCollectFragment();
                break;
            case PAGE_SECURITY:
                fragment = new SecurityFragment();
                break;
            default:
                fragment = new MyDyFragment();
                break;
        }
        loadRootFragment(R.id.container, fragment, false, true);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }
}
