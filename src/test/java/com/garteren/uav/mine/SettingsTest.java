/*
 * Covers the account screens inside MineContainerActivity: changing the password with an SMS code,
 * a wrong code, the account-deletion page and the About page's legal links. openPage starts the
 * container on a page constant, and top waits until the last fragment in the support fragment
 * manager is of the wanted type and has a view, then returns that view. code reads the SMS code
 * for a phone from the sms table of Screens.server(), so the test types the same code the server
 * stored. Password checks compare the user row's password with Utils.encrypt32 of the expected
 * plain text.
 */
package com.garteren.uav.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.mine.MineContainerActivity;
import com.garteren.uav.module.mine.business.change.ChangePasFragment;
import com.garteren.uav.module.mine.business.change.InputPasFragment;
import com.garteren.uav.module.mine.business.me.AboutFragment;
import com.garteren.uav.server.ApiServer;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static Activity openPage(int page) {
        // The page constant travels as the int extra page.
        Intent intent = new Intent().putExtra("page", page);
        return Robolectric.buildActivity(MineContainerActivity.class, intent).setup().get();
    }

    /** The view of the page on top of the activity's fragment stack, once it is there. */
    static View top(FragmentActivity activity, Class<? extends Fragment> type) {
        // last is called again in each clause, so every poll reads the current list; the view
        // check keeps callers from getting null before the fragment's view exists.
        Screens.idleUntil(() -> last(activity) != null && type.isInstance(last(activity)) && last(activity).getView() != null);
        return last(activity).getView();
    }

    private static Fragment last(FragmentActivity activity) {
        java.util.List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last entry of getFragments is taken as the top of the stack; an empty list gives
        // null.
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    private static String code(String phone) {
        // The first matching row in table order wins; with no row for the phone the result is
        // null.
        for (Map<String, Object> row : Screens.server().table("sms")) {
            if (phone.equals(row.get("phone"))) {
                return (String) row.get("code");
            }
        }
        return null;
    }

    @Test
    public void changePasswordWithSmsCode() {
        String uid = Screens.signIn("改密码的人");
        String phone = LoginUtil.getTel();
        FragmentActivity page = (FragmentActivity) openPage(MineContainerActivity.PAGE_SECURITY);
        page.findViewById(R.id.tv_change_pas).performClick();
        View change = top(page, ChangePasFragment.class);
        // Pressing confirm with an empty code field only toasts 请输入验证码.
        change.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // The countdown text sends the SMS; once 发送成功 shows, the stored code is typed in.
        change.findViewById(R.id.tv_count_down).performClick();
        Screens.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) change.findViewById(R.id.et_content)).setText(code(phone));
        change.findViewById(R.id.btn_sure).performClick();

        View input = top(page, InputPasFragment.class);
        ((EditText) input.findViewById(R.id.et_content)).setText("12345");
        input.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入6-12位密码", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_content)).setText("654321");
        input.findViewById(R.id.btn_sure).performClick();
        Screens.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // After success the user row holds encrypt32 of 654321, the user is signed out and
        // LoginActivity is started.
        Map<String, Object> user = Screens.server().table("user").stream().filter(u -> uid.equals(u.get("uid"))).findFirst().get();
        assertEquals(Utils.encrypt32("654321"), user.get("password"));
        assertTrue(!LoginUtil.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        String uid = Screens.signIn("输错验证码");
        FragmentActivity page = (FragmentActivity) openPage(MineContainerActivity.PAGE_SECURITY);
        page.findViewById(R.id.tv_change_pas).performClick();
        View change = top(page, ChangePasFragment.class);
        ((EditText) change.findViewById(R.id.et_content)).setText("000000");
        change.findViewById(R.id.btn_sure).performClick();
        View input = top(page, InputPasFragment.class);
        ((EditText) input.findViewById(R.id.et_content)).setText("654321");
        input.findViewById(R.id.btn_sure).performClick();
        Screens.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The stored password stays encrypt32 of 123456, and the user stays signed in.
        Map<String, Object> user = Screens.server().table("user").stream().filter(u -> uid.equals(u.get("uid"))).findFirst().get();
        assertEquals(Utils.encrypt32("123456"), user.get("password"));
        assertTrue(LoginUtil.isLogin());
    }

    @Test
    public void deleteAccountOpensTheAccountDeletionPage() {
        String uid = Screens.signIn("要注销的人");
        Activity page = openPage(MineContainerActivity.PAGE_SECURITY);
        // tv_log_out opens a web page whose H5flag ends with account-delete.html?uid= followed by
        // the user id.
        page.findViewById(R.id.tv_log_out).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WebviewH5Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("H5flag").endsWith("account-delete.html?uid=" + uid));
    }

    @Test
    public void aboutLeadsToTheLegalPages() {
        Screens.signIn("守法飞手");
        View tab = MineTabTest.openMineTab();
        FragmentActivity home = (FragmentActivity) tab.getContext();
        tab.findViewById(R.id.tv_select_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item 2 of the more menu puts AboutFragment on top of the home activity's fragment stack.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(2));
        View about = top(home, AboutFragment.class);
        about.findViewById(R.id.tv_agree).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("H5flag").endsWith("user-agreement.html"));
        about.findViewById(R.id.tv_report).performClick();
        Intent report = shadowOf(home).getNextStartedActivity();
        // The report link is matched by exact value; the page is then built from that intent to
        // see which URL the WebView loads.
        assertEquals("http://www.12377.cn/", report.getStringExtra("H5flag"));
        // the outside site over http gets no sign-in token
        WebviewH5Activity page = Robolectric.buildActivity(WebviewH5Activity.class, report).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.h5_webview)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("&usertoken="));
        // The back arrow removes AboutFragment, so the top fragment ends up being of another type.
        about.findViewById(R.id.img_left).performClick();
        Screens.idleUntil(() -> !(last(home) instanceof AboutFragment));
    }
}
