/*
 * Checks the fourth home tab, the Mine page: what it shows to a signed-in and a signed-out user,
 * and which screen each entry opens. openMineTab builds HomeActivity, clicks the fourth navigation
 * child and returns the view of the visible HomeMineFragment; SettingsTest uses it as well. Each
 * click is checked by popping the next started intent from the HomeActivity shadow, so the checks
 * must follow the order of the clicks.
 */
package com.garteren.uav.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.chat.ConversationListActivity;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.circletwo.AllTeamActivity;
import com.garteren.uav.module.circletwo.ClientOrderActivity;
import com.garteren.uav.module.course.CourseRecordActivity;
import com.garteren.uav.module.mine.MyAuthListActivity;
import com.garteren.uav.module.score.ScoreShopHomeActivity;
import com.garteren.uav.module.score.TaskCenterActivity;
import com.garteren.uav.module.shop.ShopTypeChooseActivity;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.mine.HomeMineFragment;
import com.garteren.uav.module.mine.MineContainerActivity;
import com.garteren.uav.module.mine.MyWorkActivity;
import com.garteren.uav.widget.navigation.PageNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The tests share no fields; each one builds its own HomeActivity through openMineTab.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /** Starts the app and opens its 4th tab; returns the tab's view. */
    static View openMineTab() {
        Screens.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PageNavigationView navigation = home.findViewById(R.id.navigation);
        navigation.getChildAt(3).performClick();
        // Only a HomeMineFragment whose user-visible hint is true counts, so a Mine fragment that
        // is attached but not shown is skipped; with no match, the AssertionError fails the test.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeMineFragment && fragment.getUserVisibleHint()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }


    @Test
    public void signedInUserSeesHimselfAndReachesHisScreens() {
        String uid = Screens.signIn("蓝天飞手");
        View tab = openMineTab();
        HomeActivity home = (HomeActivity) tab.getContext();
        TextView name = tab.findViewById(R.id.user_name);
        // The name arrives later, so the test waits for it; the id line must then read ID:
        // followed by the uid from signIn.
        Screens.idleUntil(() -> "蓝天飞手".equals(name.getText().toString()));
        assertEquals("ID:" + uid, ((TextView) tab.findViewById(R.id.user_id)).getText().toString());

        tab.findViewById(R.id.tv_my_work).performClick();
        assertEquals(MyWorkActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The more button opens a popup menu; its listener is invoked directly on item 1, titled
        // 账号与安全, which must start MineContainerActivity with page PAGE_SECURITY.
        tab.findViewById(R.id.tv_select_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("账号与安全", menu.getMenu().getItem(1).getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MineContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MineContainerActivity.PAGE_SECURITY, next.getIntExtra("page", 0));
    }

    @Test
    public void entriesNeedingLoginGoToLogin() {
        // No signIn here, so the tab shows 登录/注册; the tv_my_dy entry then starts LoginActivity,
        // and the nodata layout is shown.
        View tab = openMineTab();
        HomeActivity home = (HomeActivity) tab.getContext();
        Screens.idleFor(100);
        assertEquals("登录/注册", ((TextView) tab.findViewById(R.id.user_name)).getText().toString());
        tab.findViewById(R.id.tv_my_dy).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tab.findViewById(R.id.nodata_layout).isShown());
    }

    private static String opens(View tab, int entry) {
        tab.findViewById(entry).performClick();
        Intent next = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
        return next.getComponent().getClassName() + (next.hasExtra("H5flag") ? " " + next.getStringExtra("H5flag") : "");
    }

    @Test
    public void invitePromotionOrdersShopPointsTeamAndCourseEntries() {
        Screens.signIn("逛我的页");
        View tab = openMineTab();
        Screens.idleUntil(() -> "逛我的页".equals(((TextView) tab.findViewById(R.id.user_name)).getText().toString()));
        // info_invite and tv_promotion must both open this promoter page; every later entry must
        // start its named activity with no H5flag extra.
        String promoter = WebviewH5Activity.class.getName() + " https://m.site.example/tgzx/#/";
        assertEquals(promoter, opens(tab, R.id.info_invite));
        assertEquals(promoter, opens(tab, R.id.tv_promotion));
        assertEquals(ScoreShopHomeActivity.class.getName(), opens(tab, R.id.info_integral));
        assertEquals(TaskCenterActivity.class.getName(), opens(tab, R.id.info_wallet));
        assertEquals(ClientOrderActivity.class.getName(), opens(tab, R.id.buy_text));
        assertEquals(ShopTypeChooseActivity.class.getName(), opens(tab, R.id.info_shop));
        assertEquals(AllTeamActivity.class.getName(), opens(tab, R.id.tv_my_team));
        assertEquals(CourseRecordActivity.class.getName(), opens(tab, R.id.main_now_course));
        assertEquals(ConversationListActivity.class.getName(), opens(tab, R.id.tv_my_msg));
        assertEquals(MyAuthListActivity.class.getName(), opens(tab, R.id.info_authentication_center));
    }
}
