/*
 * Drives the sign-in screen end to end under Robolectric. Each test opens LoginActivity the way a
 * guest does from the home tab, then types into and clicks its views. It checks the visible page,
 * the toasts, SPManager and the rows in the server tables reached through Screens.server(). A
 * registered number goes from the phone page to the password page, while an unknown one goes to
 * the code page. smsCode reads back the code the server issued, and assertLoggedIn and
 * awaitStarted confirm the jump to HomeActivity. Each test makes a fresh random number so its rows
 * can be told apart from any others in the tables.
 */
package com.garteren.uav.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.login.LoginChangePhoneActivity;
import com.garteren.uav.module.login.RegistSuccessActivity;
import com.garteren.uav.module.login.UpdateInfoActivity;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.utils.useful.SPManager;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/** Signing in (jobs A2-A7): LoginActivity as the home tab's publish button opens it for a guest. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Unseeded, so newPhone and the Hong Kong test draw different numbers on each run.
     */
    private static final Random RANDOM = new Random();

    @Test
    public void a2_logInWithPhoneAndPassword() {
        String phone = newPhone();
        Map<String, Object> user = addUser(phone, "fly123456");
        LoginActivity login = openLogin();
        // The number was added by addUser just before, so Next lands on the password page rather
        // than the code page.
        toPasswordPage(login, phone);

        type(login, R.id.et_pass, "fly123456");
        click(login, R.id.tv_next_pass);
        assertLoggedIn(login, user);
    }

    @Test
    public void a3_logInWithSmsCode() {
        String phone = newPhone();
        Map<String, Object> user = addUser(phone, "fly123456");
        LoginActivity login = openLogin();
        toPasswordPage(login, phone);

        // Switches the password page to code login; the code issued for this flow is recorded with
        // type B.
        click(login, R.id.tv_code_login);
        assertShown(login, R.id.lay_code);
        type(login, R.id.et_code, smsCode(login, phone, "B"));
        click(login, R.id.tv_next_code);
        assertLoggedIn(login, user);
    }

    @Test
    public void a4_registerWithSmsCodeAndInviterThenCompleteProfile() {
        String phone = newPhone();
        LoginActivity login = openLogin();
        agreeAndNext(login, phone);
        // An unregistered number skips the password page and goes straight to the code page, where
        // the registration code is of type A.
        Screens.idleUntil(() -> login.findViewById(R.id.lay_code).getVisibility() == View.VISIBLE);

        type(login, R.id.et_code, smsCode(login, phone, "A"));
        click(login, R.id.tv_next_code);
        assertShown(login, R.id.lay_set_pass);
        type(login, R.id.et_set_pass, "newpass88");
        // Tapping the invitation entry is what submits the password; a valid one moves on to the
        // inviter page (see the six-to-twelve test for refusals).
        click(login, R.id.info_invitation);
        assertShown(login, R.id.lay_refer);
        type(login, R.id.et_refer, "20001");
        click(login, R.id.tv_next_refer);

        Intent success = awaitStarted(login, RegistSuccessActivity.class);
        // The test did not create this row and doesn't know its uid, so it is found by phone.
        Map<String, Object> user = Screens.server().table("user").stream()
                .filter(row -> phone.equals(row.get("phone"))).findFirst().get();
        assertEquals(Utils.encrypt32("newpass88"), user.get("password"));
        assertEquals("20001", user.get("reference"));
        assertEquals(user.get("uid"), SPManager.get().getStringValue("uid"));
        assertEquals(user.get("token"), SPManager.get().getStringValue("token"));

        // Built from the intent LoginActivity started, so any extras it carries reach the success
        // screen.
        Activity done = Robolectric.buildActivity(RegistSuccessActivity.class, success).setup().get();
        click(done, R.id.btn_info);
        Intent info = shadowOf(done).getNextStartedActivity();
        assertEquals(UpdateInfoActivity.class.getName(), info.getComponent().getClassName());
        Activity profile = Robolectric.buildActivity(UpdateInfoActivity.class, info).setup().get();
        type(profile, R.id.et_name, "云端飞手");
        click(profile, R.id.btn_commit);
        awaitStarted(profile, HomeActivity.class);
        // Reads the row fetched before the profile commit, so this passes only if the server
        // changes that row object in place.
        assertEquals("云端飞手", user.get("nickname"));
        assertEquals("云端飞手", SPManager.get().getStringValue("nickname"));
    }

    @Test
    public void a5_resetForgottenPasswordThenLogInWithIt() {
        String phone = newPhone();
        Map<String, Object> user = addUser(phone, "oldpass11");
        LoginActivity login = openLogin();
        toPasswordPage(login, phone);

        // Forgot-password reuses the code page with a type C code, then moves to its own
        // set-password page.
        click(login, R.id.tv_forget);
        assertShown(login, R.id.lay_code);
        type(login, R.id.et_code, smsCode(login, phone, "C"));
        click(login, R.id.tv_next_code);
        assertShown(login, R.id.lay_set_pass_forget);
        type(login, R.id.et_set_pass_forget, "newpass22");
        click(login, R.id.tv_next_setpass_forget);
        assertLoggedIn(login, user);
        // Checked on the map addUser put in the table, which the reset is expected to have
        // rewritten.
        assertEquals(Utils.encrypt32("newpass22"), user.get("password"));

        // Clears the saved uid and token so the second sign-in proves the new password, not the
        // stored session.
        SPManager.clear();
        LoginActivity again = openLogin();
        toPasswordPage(again, phone);
        type(again, R.id.et_pass, "newpass22");
        click(again, R.id.tv_next_pass);
        assertLoggedIn(again, user);
    }

    @Test
    public void a6_qqWeChatWeiboSignInFailsWithoutTheirApps() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.tv_check)).setChecked(true);

        // The toast record is reset before each button so the assertion sees that button's own
        // "app not installed" message; the 100 ms idle lets the toast posted after the click show
        // up.
        for (int button : new int[]{R.id.tv_qq, R.id.tv_weChat}) {
            ShadowToast.reset();
            click(login, button);
            Screens.idleFor(100);
            assertEquals("没有安装应用", ShadowToast.getTextOfLatestToast());
        }
        // Weibo shows its own "Weibo not installed" message, read straight after the click without
        // idling.
        click(login, R.id.tv_sina);
        assertEquals("手机未安装微博", ShadowToast.getTextOfLatestToast());

        // An empty uid means no session was saved; with nothing started, the phone page stays up.
        assertEquals("", SPManager.get().getStringValue("uid"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertShown(login, R.id.lay_phone);
    }

    @Test
    public void a6_firstPlatformSignInBindsAPhoneThenTheSameIdSignsStraightIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        String phone = newPhone();
        Map<String, Object> user = addUser(phone, "fly123456");
        // The openId is built from the phone so each run's platform account is distinct;
        // nextPlatformInfo primes the next QQ sign-in with it and a nickname.
        String openId = "qq-" + phone;
        UMShareAPI.nextPlatformInfo(openId, "QQ飞友");
        LoginActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.tv_check)).setChecked(true);
        click(login, R.id.tv_qq);
        // An openId not yet bound opens the bind page, which asks for a phone and then a code of
        // type F.
        Screens.idleUntil(() -> login.findViewById(R.id.lay_bind).getVisibility() == View.VISIBLE);

        type(login, R.id.et_bind_phone, phone);
        click(login, R.id.tv_next_bind_phone);
        Screens.idleUntil(() -> login.findViewById(R.id.lay_code).getVisibility() == View.VISIBLE);
        type(login, R.id.et_code, smsCode(login, phone, "F"));
        click(login, R.id.tv_next_code);
        assertLoggedIn(login, user);
        // Binding writes the openId into the user's qq_id column, which is what the second sign-in
        // matches on.
        assertEquals(openId, user.get("qq_id"));

        SPManager.clear();
        // Primed again for the second QQ sign-in; with qq_id already set, the click signs straight
        // in without the bind page.
        UMShareAPI.nextPlatformInfo(openId, "QQ飞友");
        LoginActivity again = openLogin();
        ((CheckBox) again.findViewById(R.id.tv_check)).setChecked(true);
        click(again, R.id.tv_qq);
        assertLoggedIn(again, user);
    }

    @Test
    public void a7_chooseAreaCodeThenLogInWithHongKongNumber() {
        // 60000000 plus 0 to 9999998 gives an eight-digit number from 60000000 to 69999998. The
        // row stores "00852-" plus the digits, while the test types only the digits after picking
        // +852.
        String phone = String.valueOf(60000000 + RANDOM.nextInt(9999999));
        Map<String, Object> user = addUser("00852-" + phone, "fly123456");
        LoginActivity login = openLogin();
        click(login, R.id.et_area_code);
        Intent choose = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginChangePhoneActivity.class.getName(), choose.getComponent().getClassName());

        Activity codes = Robolectric.buildActivity(LoginChangePhoneActivity.class, choose).setup().get();
        // The indexable layout's first child is the RecyclerView of area codes.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) codes.findViewById(R.id.indexableLayout)).getChildAt(0);
        // Waits until the list has loaded, taken here as more than 60 rows.
        Screens.idleUntil(() -> list.getAdapter().getItemCount() > 60);
        // A 1080 by 4000 pixel layout attaches enough rows for rowWithText, which only scans
        // attached children, to reach the Hong Kong entry.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        rowWithText(list, "中国香港  +852").performClick();
        assertTrue(codes.isFinishing());
        // The result of a separately built activity isn't passed back on its own, so the chooser's
        // result code and intent are handed to LoginActivity by hand.
        shadowOf(login).receiveResult(choose, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        assertEquals("+852", ((TextView) login.findViewById(R.id.et_area_code)).getText().toString());

        toPasswordPage(login, phone);
        type(login, R.id.et_pass, "fly123456");
        click(login, R.id.tv_next_pass);
        assertLoggedIn(login, user);
    }

    @Test
    public void agreementAndPhoneAreCheckedBeforeAsking() {
        LoginActivity login = openLogin();
        type(login, R.id.et_tel, newPhone());
        click(login, R.id.tv_next_phone);
        // Without the agreement ticked, both Next and a platform button stop at the "please tick
        // the agreement" toast.
        assertEquals("请勾选同意协议", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(login, R.id.tv_qq);
        assertEquals("请勾选同意协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.tv_check)).setChecked(true);
        // With the agreement ticked, an empty number is refused with the wrong-number toast and
        // the phone page stays.
        type(login, R.id.et_tel, "");
        click(login, R.id.tv_next_phone);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertShown(login, R.id.lay_phone);

        ShadowToast.reset();
        // A five-digit number still reaches the code page, but asking for a code there rejects it.
        agreeAndNext(login, "12345");
        Screens.idleUntil(() -> login.findViewById(R.id.lay_code).getVisibility() == View.VISIBLE);
        click(login, R.id.tv_count_down);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registrationNeedsTheCodeAndAPasswordOfSixToTwelve() {
        String phone = newPhone();
        LoginActivity login = openLogin();
        agreeAndNext(login, phone);
        Screens.idleUntil(() -> login.findViewById(R.id.lay_code).getVisibility() == View.VISIBLE);
        // Next with no code typed shows "please enter the code" and keeps the code page.
        click(login, R.id.tv_next_code);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertShown(login, R.id.lay_code);

        type(login, R.id.et_code, smsCode(login, phone, "A"));
        click(login, R.id.tv_next_code);
        // Five and thirteen characters sit just outside the accepted six to twelve, and both are
        // refused on the set-password page.
        for (String password : new String[]{"12345", "1234567890123"}) {
            type(login, R.id.et_set_pass, password);
            click(login, R.id.info_invitation);
            assertEquals("请输入6-12位密码", ShadowToast.getTextOfLatestToast());
            assertShown(login, R.id.lay_set_pass);
        }
        // Registration never got past the password step, so no user row exists for the phone.
        assertFalse(Screens.server().table("user").stream().anyMatch(row -> phone.equals(row.get("phone"))));
    }

    @Test
    public void serverRefusesAWrongPasswordAndAWrongCode() {
        String phone = newPhone();
        addUser(phone, "fly123456");
        LoginActivity login = openLogin();
        toPasswordPage(login, phone);

        // Differs from the stored password, so the server refuses it and the refusal is read from
        // the toast.
        type(login, R.id.et_pass, "fly654321");
        click(login, R.id.tv_next_pass);
        Screens.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        click(login, R.id.tv_code_login);
        // A real code is issued first (type B asserted), so the fixed wrong code below is refused
        // by the server, not by a local check.
        smsCode(login, phone, "B");
        type(login, R.id.et_code, "000000");
        click(login, R.id.tv_next_code);
        Screens.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Neither refusal saves a session or leaves the login screen.
        assertEquals("", SPManager.get().getStringValue("uid"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** A guest taps the publish button of the home tab (首页), which opens the login screen. */
    private static LoginActivity openLogin() {
        // Called before HomeActivity is built, with its result unused.
        Screens.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idles 50 ms before the publish button is tapped.
        Screens.idleFor(50);
        home.findViewById(R.id.img_take).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Every test starts from the phone page.
        assertShown(login, R.id.lay_phone);
        return login;
    }

    /**
     * Ticks the agreement, types the number and taps Next; the page that follows depends on
     * whether the server knows the number.
     */
    private static void agreeAndNext(LoginActivity login, String phone) {
        ((CheckBox) login.findViewById(R.id.tv_check)).setChecked(true);
        type(login, R.id.et_tel, phone);
        click(login, R.id.tv_next_phone);
    }

    /**
     * Only for registered numbers: polls until the password page shows, then checks the phone page
     * is gone.
     */
    private static void toPasswordPage(LoginActivity login, String phone) {
        agreeAndNext(login, phone);
        Screens.idleUntil(() -> login.findViewById(R.id.lay_password).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.findViewById(R.id.lay_phone).getVisibility());
    }

    /** Asks for a code on the code page and reads the one the server issued (the SMS the user receives). */
    private static String smsCode(LoginActivity login, String phone, String type) {
        // The count-down button turning disabled marks the request as sent. The code is then read
        // from the first sms row for this phone, and its type is checked against the flow.
        click(login, R.id.tv_count_down);
        Screens.idleUntil(() -> !login.findViewById(R.id.tv_count_down).isEnabled());
        Map<String, Object> sms = Screens.server().table("sms").stream()
                .filter(row -> phone.equals(row.get("phone"))).findFirst().get();
        assertEquals(type, sms.get("type"));
        return (String) sms.get("code");
    }

    /**
     * Sign-in counts as done when HomeActivity is started, the login screen finishes and SPManager
     * holds the user's uid and token.
     */
    private static void assertLoggedIn(Activity login, Map<String, Object> user) {
        awaitStarted(login, HomeActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(user.get("uid"), SPManager.get().getStringValue("uid"));
        assertEquals(user.get("token"), SPManager.get().getStringValue("token"));
    }

    private static Intent awaitStarted(Activity activity, Class<? extends Activity> screen) {
        // Peeks so the poll doesn't consume the intent, then takes it off the queue and checks its
        // target screen.
        Screens.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The new uid is one more than the largest in the table, starting from 30000: an empty table
     * gives "30001", and one holding 30005 gives "30006". Parsing through Double accepts uids
     * stored as strings or as numbers such as 30005.0. The password is stored as Utils.encrypt32
     * of the plain text.
     */
    private static Map<String, Object> addUser(String phone, String password) {
        Map<String, Object> user = new LinkedHashMap<>();
        long uid = 30000;
        for (Map<String, Object> row : Screens.server().table("user")) {
            uid = Math.max(uid, (long) Double.parseDouble(String.valueOf(row.get("uid"))));
        }
        user.put("uid", String.valueOf(uid + 1));
        user.put("phone", phone);
        user.put("password", Utils.encrypt32(password));
        user.put("token", "token" + phone);
        user.put("nickname", "飞友");
        Screens.server().table("user").add(user);
        return user;
    }

    private static String newPhone() {
        // "137" plus eight digits: 10000000 plus 0 to 89999998 stays between 10000000 and
        // 99999998, so the number is always eleven digits, e.g. 13710000000.
        return "137" + (10000000 + RANDOM.nextInt(89999999));
    }

    /**
     * Compares each attached row's tv_city text exactly and fails the test if none matches.
     */
    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_city);
            if (name != null && text.equals(name.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Takes a page container id and asserts that page is visible.
     */
    private static void assertShown(Activity activity, int page) {
        assertEquals(View.VISIBLE, activity.findViewById(page).getVisibility());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
