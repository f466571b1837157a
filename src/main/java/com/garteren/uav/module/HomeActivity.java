/*
 * Main screen holding four tab fragments in a ViewPager, linked to a bottom navigation bar.
 * BaseActivity's order matters: initView builds the pager and navigationController, then
 * initEventAndData registers for bus events, reconnects chat when logged in and shares anything in
 * the launching intent. A later intent to the running activity goes through onNewIntent and the
 * same share path. A code 36 bus event returns the user to the first tab.
 */
package com.garteren.uav.module;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.mine.HomeMineFragment;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.module.work.HomeDemandSquareFragment;
import com.garteren.uav.module.work.HomeOverallWorkFragment;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.ShareUtils;
import com.garteren.uav.widget.navigation.NavigationController;
import com.garteren.uav.widget.navigation.PageNavigationView;
import com.rayhahah.rbase.base.RBasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity<RBasePresenter> {

    private ViewPager viewPager;
    private NavigationController navigationController;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_home;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter; this screen does its work directly.
        return null;
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.view_pager);
        PageNavigationView navigation = findViewById(R.id.navigation);
        // titles and fragments are parallel lists, so index i of each belongs to the same tab. Add
        // or remove entries in both together.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("首页");
        fragments.add(HomeOverallWorkFragment.newInstance(new Bundle()));
        titles.add("广场");
        fragments.add(new HomeDemandSquareFragment());
        titles.add("学院");
        fragments.add(new HomeFlightCollegeFragment());
        titles.add("我的");
        fragments.add(new HomeMineFragment());
        PageNavigationView.Builder builder = navigation.custom();
        for (String title : titles) {
            // Every tab gets the same normal and selected icons; only the title differs.
            builder.addItem(R.drawable.home_tab_nor, R.drawable.home_tab_sel, title);
        }
        navigationController = builder.build();
        // A limit equal to the tab count (4) keeps every page alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        navigationController.setupWithViewPager(viewPager);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onEvent only receives events between
        // the two.
        EventBusUtil.register(this);
        // The empty callback means the result of the chat connection is ignored here.
        if (LoginUtil.isLogin()) LoginUtil.connectChat(LoginUtil.getRongToken(), () -> { });
        // Handles the intent that created the activity; onNewIntent covers the ones delivered
        // later.
        share(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent from now on, instead of the one that
        // created the activity.
        setIntent(intent);
        share(intent);
    }

    /** After publishing, the publish screens hand over what to share and the platform the user chose. */
    private void share(Intent intent) {
        // With no "data" extra the cast yields null and the intent is ignored.
        ShareBean shareBean = (ShareBean) intent.getSerializableExtra("data");
        if (shareBean != null) {
            ShareUtils.shareWithNoPop(viewPager, this, shareBean, shareBean.shareType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // 36 is the only code handled here; every other event code is ignored.
        if (event.getCode() == 36) {
            navigationController.setSelect(0);
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }
}
