package com.garteren.uav.copyright;

import static com.garteren.uav.copyright.CopyrightScreens.chooseSample;
import static com.garteren.uav.copyright.CopyrightScreens.fragment;
import static com.garteren.uav.copyright.CopyrightScreens.open;
import static com.garteren.uav.copyright.CopyrightScreens.pick;
import static com.garteren.uav.copyright.CopyrightScreens.rows;
import static com.garteren.uav.copyright.CopyrightScreens.text;
import static com.garteren.uav.copyright.CopyrightScreens.work;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.copyright.CopyrightApplicationActivity;
import com.garteren.uav.module.copyright.CopyrightHomeActivity;
import com.garteren.uav.module.copyright.CopyrightPaymentOverActivity;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.work.HomeDemandSquareFragment;
import com.garteren.uav.widget.navigation.PageNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** I1: applying for the copyright registration of a work from the square tab, and paying the fee. */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    @Test
    public void applyFromTheSquareAndPay() {
        String uid = Screens.signIn("小飞");
        // Seeds a work for the user and keeps its id; the stored application must name this id as
        // sample_works.
        long artid = work(uid, 16, "黄山云海", "5,2");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((PageNavigationView) home.findViewById(R.id.navigation)).getChildAt(1).performClick();
        Screens.idleFor(100);
        View square = fragment(home, HomeDemandSquareFragment.class).getView();
        CopyrightHomeActivity copyright = open(home, square.findViewById(R.id.info_copyright), CopyrightHomeActivity.class);
        CopyrightApplicationActivity application = open(copyright, copyright.findViewById(R.id.copyright_application), CopyrightApplicationActivity.class);
        // The total loads from the server, so it is awaited before any field is filled.
        Screens.idleUntil(() -> "总计：300.00".equals(text(application, R.id.code_all)));
        assertTrue(text(application, R.id.code_detail).startsWith("作品登记费 200元"));

        ((EditText) application.findViewById(R.id.et_name)).setText("张小飞");
        ((EditText) application.findViewById(R.id.et_phone)).setText("13912345678");
        // The chosen label shows with a trailing " >", while the server row stores it without.
        pick(application, R.id.type_layout, 1);
        assertEquals("视听作品 >", text(application, R.id.work_type));
        pick(application, R.id.nature_layout, 0);
        assertEquals("原创 >", text(application, R.id.work_nature));
        chooseSample(application);
        assertEquals("已选择样片 >", text(application, R.id.work_print));

        // the payment service answers unpaid: the failure page, the form stays
        application.findViewById(R.id.btn_submit).performClick();
        Intent failed = paymentPage(application);
        assertEquals("Error", failed.getStringExtra("paymentResult"));
        assertFalse(application.isFinishing());
        // The first application row of this user; the second submit below adds another.
        Map<String, Object> stored = rows("copyright_application", uid).get(0);
        assertEquals("张小飞", stored.get("full_name"));
        assertEquals("13912345678", stored.get("phone"));
        assertEquals("视听作品", stored.get("type_works"));
        assertEquals("原创", stored.get("nature_works"));
        assertEquals("300.00", stored.get("money"));
        // assertEquals(Object, Object) applies to these checks, so sample_works must be a Long,
        // and pay_type and state must be Integers.
        assertEquals(artid, stored.get("sample_works"));
        assertEquals(1, stored.get("pay_type"));
        assertEquals(0, stored.get("state"));

        // only the test makes the payment service answer paid: the success page with the order number
        PayTask.nextResult = Collections.singletonMap("resultStatus", "9000");
        application.findViewById(R.id.btn_submit).performClick();
        Intent paid = paymentPage(application);
        assertEquals("Success", paid.getStringExtra("paymentResult"));
        // Each submit stores a new row, so the paid one is at index 1; its order_num reaches the
        // result page as the ZFBOrder extra.
        assertEquals(rows("copyright_application", uid).get(1).get("order_num"), paid.getStringExtra("ZFBOrder"));
        assertTrue(application.isFinishing());
    }

    @Test
    public void applicationChecksItsFields() {
        // signed out, the apply button leads to sign-in
        CopyrightHomeActivity guest = Robolectric.buildActivity(CopyrightHomeActivity.class).setup().get();
        guest.findViewById(R.id.copyright_application).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        String uid = Screens.signIn("小飞");
        // A second work is seeded so a sample can be chosen below.
        work(uid, 17, "西湖晨雾", "");
        CopyrightApplicationActivity application = Robolectric.buildActivity(CopyrightApplicationActivity.class).setup().get();
        Screens.idleUntil(() -> text(application, R.id.code_all).startsWith("总计："));
        // Submitting the empty form is refused synchronously.
        application.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写个人信息及作品信息", ShadowToast.getTextOfLatestToast());

        ((EditText) application.findViewById(R.id.et_name)).setText("张小飞");
        ((EditText) application.findViewById(R.id.et_phone)).setText("1391234");
        pick(application, R.id.type_layout, 0);
        pick(application, R.id.nature_layout, 0);
        chooseSample(application);
        application.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        // WeChat Pay: the order is made, WeChat never answers, the form stays
        ((EditText) application.findViewById(R.id.et_phone)).setText("13912345678");
        application.findViewById(R.id.lay_wechat).performClick();
        application.findViewById(R.id.btn_submit).performClick();
        // The order row is made even though WeChat never answers.
        Screens.idleUntil(() -> rows("copyright_application", uid).size() == 1);
        // A short idle lets any late page start happen before the check that none was queued.
        Screens.idleFor(200);
        assertEquals(2, rows("copyright_application", uid).get(0).get("pay_type"));
        assertNull(shadowOf(application).getNextStartedActivity());

        // the server refuses a sample that is no longer among my works
        List<Map<String, Object>> articles = Screens.server().table("articles");
        articles.removeIf(row -> uid.equals(row.get("uid")));
        application.findViewById(R.id.lay_ali).performClick();
        application.findViewById(R.id.btn_submit).performClick();
        Screens.idleUntil(() -> "请选择作品样片".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal stores no row, so the count stays at the one WeChat order.
        assertEquals(1, rows("copyright_application", uid).size());
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    /**
     * peekNextStartedActivity leaves the intent queued while waiting; getNextStartedActivity then
     * takes it, so a later call sees only newer starts.
     */
    private static Intent paymentPage(CopyrightApplicationActivity application) {
        Screens.idleUntil(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertEquals(CopyrightPaymentOverActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
