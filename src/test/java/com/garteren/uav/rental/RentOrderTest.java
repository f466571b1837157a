/*
 * Checks confirming and paying a rental from the order confirmation screen, and the real-name
 * check that comes before an order is created. confirm(n) opens the confirmation for item n, and
 * pickAddress fills in one of the user's addresses. The total updates as days, quantity and 安心保
 * change. An unverified user tapping create_order is sent to AutonymActivity without a lease_order
 * row being written. Payment goes through PayTask, whose answer the test sets, and lease_order
 * rows are read back to check what was stored.
 */
package com.garteren.uav.rental;

import static com.garteren.uav.rental.RentalScreens.address;
import static com.garteren.uav.rental.RentalScreens.confirm;
import static com.garteren.uav.rental.RentalScreens.pickAddress;
import static com.garteren.uav.rental.RentalScreens.row;
import static com.garteren.uav.rental.RentalScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.rentout.AutonymActivity;
import com.garteren.uav.module.rentout.RentalConfirmAnOrderActivity;
import com.garteren.uav.module.rentout.RentalOrderDetailsActivity;
import com.garteren.uav.server.RentalRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

/** H5, H6: confirming a rental order and paying it; the real-name check with face verification. */
@RunWith(RobolectricTestRunner.class)
public class RentOrderTest {

    @Test
    public void rentADroneAndPay() {
        String uid = Screens.signIn("小飞");
        // Unlike the next test, this user is not marked verified, so the first create_order leads
        // to the real-name check.
        RentalConfirmAnOrderActivity confirm = confirm(11);
        assertEquals("大疆 Mavic 3 Pro 航拍套装", text(confirm, R.id.rental_title));
        // 3 days with 安心保 at first: deposit 2000 + rent 3 × 120 + 安心保 3 × 10
        assertEquals("2390.00", text(confirm, R.id.all_money));

        // Seven days lower the daily rent from 120 to 100, add_number raises the count to 2, and
        // tapping the safeguard row turns 安心保 off.
        confirm.findViewById(R.id.select_day_seven).performClick();
        confirm.findViewById(R.id.add_number).performClick();
        confirm.findViewById(R.id.safeguard_layout).performClick();
        assertEquals("共2件", text(confirm, R.id.all_number));
        // 2 × (deposit 2000 + 7 days × 100), no 安心保
        assertEquals("5400.00", text(confirm, R.id.all_money));
        pickAddress(confirm, address(uid));
        assertEquals("张飞    13912345678\n广东省深圳市南山区科技园一路8号", text(confirm, R.id.select_address_info));
        // Alipay is chosen here, which is why the stored pay_way is alipay.
        confirm.findViewById(R.id.select_zfb_pay).performClick();

        // the real-name check first: the face scan passes, and the verification service tells the server
        confirm.findViewById(R.id.create_order).performClick();
        Screens.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent check = shadowOf(confirm).getNextStartedActivity();
        assertEquals(AutonymActivity.class.getName(), check.getComponent().getClassName());
        // The verification screen is built from the started intent and handed to realName; the
        // toast and the real_name row then show that the check passed.
        RentalScreens.realName(Robolectric.buildActivity(AutonymActivity.class, check).setup().get());
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张飞 440305199001011234", row("real_name", "uid", uid).get("cert_name") + " " + row("real_name", "uid", uid).get("cert_no"));

        // only the test makes the payment service answer paid
        PayTask.nextResult = Collections.singletonMap("resultStatus", "9000");
        // Now that the user is verified, create_order creates and pays the order, and success
        // opens the order page.
        confirm.findViewById(R.id.create_order).performClick();
        Screens.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals("订单支付成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> order = row("lease_order", "uid", uid);
        // The stored order holds 7 days, 2 units, no insurance and 5400.00 paid by alipay. Its
        // state stays 0, because the app's own success does not mark it paid.
        assertEquals("7 2 0 5400.00 alipay 0", order.get("days") + " " + order.get("num") + " " + order.get("is_insure") + " "
                + order.get("paid_money") + " " + order.get("pay_way") + " " + order.get("state"));
        Intent shown = shadowOf(confirm).getNextStartedActivity();
        assertEquals(RentalOrderDetailsActivity.class.getName(), shown.getComponent().getClassName());

        // the server learns of the payment from the payment service, not from the app
        RentalOrderDetailsActivity details = Robolectric.buildActivity(RentalOrderDetailsActivity.class, shown).setup().get();
        // Before the server is told, the page shows 待支付. A freshly built page after
        // RentalRoutes.paid shows 已付款 and offers 取消订单.
        Screens.idleUntil(() -> "待支付".equals(text(details, R.id.stage_title)));
        RentalRoutes.paid(Screens.server(), (String) order.get("order_id"));
        RentalOrderDetailsActivity paid = Robolectric.buildActivity(RentalOrderDetailsActivity.class, shown).setup().get();
        Screens.idleUntil(() -> "已付款".equals(text(paid, R.id.stage_title)));
        assertEquals("￥5400.00", text(paid, R.id.order_money));
        assertEquals("取消订单", text(paid, R.id.stage_one));
    }

    @Test
    public void confirmChecksAndAnUnpaidPayment() {
        String uid = Screens.signIn("小飞");
        RentalScreens.realName();
        RentalConfirmAnOrderActivity confirm = confirm(11);
        // A missing address is reported first, and lowering the count below one is refused.
        confirm.findViewById(R.id.create_order).performClick();
        assertEquals("请选择收获地址", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.subtract_number).performClick();
        assertEquals("最少租赁一件", ShadowToast.getTextOfLatestToast());

        // no more than in stock
        RentalConfirmAnOrderActivity mini = confirm(12);
        // Item 12 has two in stock: the first tap reaches 2, the second is refused, and the count
        // stays at 2.
        mini.findViewById(R.id.add_number).performClick();
        mini.findViewById(R.id.add_number).performClick();
        assertEquals("租赁数量已达到最大库存数量", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(mini, R.id.subtract_count));

        // custom days: at least the item's minimum
        RentalConfirmAnOrderActivity m30 = confirm(13);
        // Item 13 needs at least 7 days. An empty field and 5 are both refused with 7天起租, while 10
        // is accepted, closes the dialog and shows on the day button.
        m30.findViewById(R.id.custom_day_text).performClick();
        Dialog days = ShadowDialog.getLatestDialog();
        days.findViewById(R.id.sure_day).performClick();
        assertEquals("7天起租", ShadowToast.getTextOfLatestToast());
        // The toast is cleared so that the next 7天起租 is proved to come from the tap with 5.
        ShadowToast.reset();
        ((EditText) days.findViewById(R.id.rental_day_edit)).setText("5");
        days.findViewById(R.id.sure_day).performClick();
        assertEquals("7天起租", ShadowToast.getTextOfLatestToast());
        ((EditText) days.findViewById(R.id.rental_day_edit)).setText("10");
        days.findViewById(R.id.sure_day).performClick();
        assertFalse(days.isShowing());
        assertEquals("10", text(m30, R.id.custom_day_text));

        // the payment service answers unpaid: the order stays unpaid, no order page
        pickAddress(m30, address(uid));
        m30.findViewById(R.id.select_zfb_pay).performClick();
        // With no success result set, the payment answer is cancelled: the order is stored with 10
        // days and state 0, and no order page opens.
        m30.findViewById(R.id.create_order).performClick();
        Screens.idleUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = row("lease_order", "uid", uid);
        assertEquals("10 0", order.get("days") + " " + order.get("state"));
        assertNull(shadowOf(m30).getNextStartedActivity());
    }

    @Test
    public void realNameVerificationCannotPassWithoutAFaceScan() {
        String uid = Screens.signIn("小飞");
        RentalConfirmAnOrderActivity confirm = confirm(14);
        pickAddress(confirm, address(uid));
        // Item 14 with an address but no verification: the check opens, and no lease_order row is
        // written.
        confirm.findViewById(R.id.create_order).performClick();
        Screens.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent intent = shadowOf(confirm).getNextStartedActivity();
        assertEquals(AutonymActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(row("lease_order", "uid", uid));

        AutonymActivity autonym = Robolectric.buildActivity(AutonymActivity.class, intent).setup().get();
        // The certify table's size is kept so the test can show that an empty form sends nothing
        // to the server.
        int before = Screens.server().table("real_name_certify").size();
        autonym.findViewById(R.id.sure_user).performClick();
        Screens.idleFor(300);
        assertEquals(before, Screens.server().table("real_name_certify").size());
        ((EditText) autonym.findViewById(R.id.user_name)).setText("张飞");
        ((EditText) autonym.findViewById(R.id.user_code)).setText("4403051990");
        // A 10-digit id number ends in the name-or-id error toast.
        autonym.findViewById(R.id.sure_user).performClick();
        Screens.idleUntil(() -> "实名认证失败，姓名或身份证号码有误".equals(ShadowToast.getTextOfLatestToast()));

        // the face verification service cannot verify anyone here
        ((EditText) autonym.findViewById(R.id.user_code)).setText("44030519900101123X");
        autonym.findViewById(R.id.sure_user).performClick();
        Screens.idleUntil(() -> "系统错误，实名认证失败".equals(ShadowToast.getTextOfLatestToast()));
        // The well-formed id reaches the server: a real_name_certify row records the attempt with
        // passed 0, no real_name row appears, and the screen stays open.
        Map<String, Object> certify = row("real_name_certify", "uid", uid);
        assertEquals("张飞 44030519900101123X 0", certify.get("cert_name") + " " + certify.get("cert_no") + " " + certify.get("passed"));
        assertNull(row("real_name", "uid", uid));
        assertFalse(autonym.isFinishing());

        // Tapping create_order again reopens the real-name check, and still no order is written.
        confirm.findViewById(R.id.create_order).performClick();
        Screens.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(AutonymActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertNull(row("lease_order", "uid", uid));
    }
}
