/*
 * Exercises the rental order list, an order's page and the screens reached from them against the
 * shared ApiServer. Each test signs in, marks the user as real-name verified, and creates orders
 * with RentalScreens.order. The orders are then moved through states on the server side with
 * RentalRoutes (paid, shipped, signed, inspected). Screens are built with Robolectric and read
 * through the helpers at the end: tab finds a pager page's list, details opens an order from that
 * list, sendBack submits a tracking number and pull calls a refresh listener. Table rows are read
 * back to check what the server stored.
 */
package com.garteren.uav.rental;

import static com.garteren.uav.rental.RentalScreens.empty;
import static com.garteren.uav.rental.RentalScreens.item;
import static com.garteren.uav.rental.RentalScreens.order;
import static com.garteren.uav.rental.RentalScreens.row;
import static com.garteren.uav.rental.RentalScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.module.rentout.RentalOrderActivity;
import com.garteren.uav.module.rentout.RentalOrderDetailsActivity;
import com.garteren.uav.module.rentout.RentalReletActivity;
import com.garteren.uav.module.rentout.RentalSendBackActivity;
import com.garteren.uav.server.ApiServer;
import com.garteren.uav.server.RentalRoutes;
import com.garteren.uav.widget.MultipleStatusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import io.rong.imkit.utils.RouteUtils;

/** H7–H13: my rental orders by status, an order's page, paying, cancelling, logistics, extending, sending back. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    /**
     * Every test uses the server from Screens, and the RentalRoutes calls receive this instance to
     * change orders there.
     */
    private final ApiServer server = Screens.server();

    @Test
    public void myOrdersByStatus() {
        String uid = Screens.signIn("小飞");
        RentalScreens.realName();
        // Two orders are created and only the second is marked paid, so the all-orders page holds
        // one of each status.
        String unpaid = order(uid, 11);
        String paid = order(uid, 14);
        RentalRoutes.paid(server, paid);
        RentalOrderActivity orders = Robolectric.buildActivity(RentalOrderActivity.class).setup().get();
        // Page 0 of the pager lists every order, page 1 the unpaid ones and page 2 those being
        // rented. The later-created order is listed first, so the paid one sits at row 0.
        RecyclerView all = tab(orders, 0);
        Screens.idleUntil(() -> all.getAdapter().getItemCount() == 2);
        assertEquals("订单号：" + paid, text(all, 0, R.id.order_code));
        assertEquals("待发货", text(all, 0, R.id.stage));
        assertEquals("取消订单", text(all, 0, R.id.stage_one));
        assertEquals("待支付", text(all, 1, R.id.stage));
        assertEquals("立即支付", text(all, 1, R.id.stage_one));
        // An order from order() shows 3 days and quantity 1, matching the 3-day sums checked on
        // the order page below.
        assertEquals("时长：3天", text(all, 1, R.id.type_rental));
        assertEquals("数量：1", text(all, 1, R.id.mini_hire_days));
        RecyclerView toPay = tab(orders, 1);
        Screens.idleUntil(() -> toPay.getAdapter().getItemCount() == 1);
        assertEquals("订单号：" + unpaid, text(toPay, 0, R.id.order_code));
        // Neither order is being rented yet, so page 2 must reach its empty state instead of
        // showing rows.
        Screens.idleUntil(() -> empty(status(orders, 2)));

        // The copy icon puts the bare order number on the clipboard, without the 订单号： prefix the
        // row shows.
        item(all, 0).findViewById(R.id.copy_order_image).performClick();
        ClipboardManager clipboard = (ClipboardManager) orders.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(paid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        item(all, 0).findViewById(R.id.relation_service).performClick();
        Screens.idleUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        // Contacting service starts a chat screen whose target id extra is 30201.
        assertEquals("30201", shadowOf(orders).getNextStartedActivity().getStringExtra(RouteUtils.TARGET_ID));
    }

    @Test
    public void orderPageWithFlow() {
        String uid = Screens.signIn("小飞");
        RentalScreens.realName();
        String id = order(uid, 14);
        RentalRoutes.paid(server, id);
        // details opens the page from the list, the same way a user's tap on the row would.
        RentalOrderDetailsActivity details = details(id);
        assertEquals("已付款", text(details, R.id.stage_title));
        assertEquals("待平台发货", text(details, R.id.stage_message));
        assertEquals(id, text(details, R.id.order_code));
        // deposit 1500 + 3 days × 90 + 安心保 3 × 8
        assertEquals("￥1794.00", text(details, R.id.order_money));
        assertEquals("￥1500.00", text(details, R.id.cash_pledge));
        // 24.00 is the 安心保 part of the total: 3 days × 8.
        assertEquals("￥24.00/已选购", text(details, R.id.reassure_stage));

        details.findViewById(R.id.stage_schedule).performClick();
        // The flow dialog lists the payment entry, which names the wechat channel, before the
        // creation entry.
        RecyclerView flow = ShadowDialog.getLatestDialog().findViewById(R.id.rental_order_flow);
        assertEquals(2, flow.getAdapter().getItemCount());
        assertEquals("订单支付成功（wechat），待平台发货", text(flow, 0, R.id.flow_title));
        assertEquals("订单已创建，待支付", text(flow, 1, R.id.flow_title));
    }

    @Test
    public void payAnUnpaidOrderAndTheFeesAfterTheReturn() {
        String uid = Screens.signIn("小飞");
        RentalScreens.realName();
        String id = order(uid, 11);
        RentalOrderActivity orders = Robolectric.buildActivity(RentalOrderActivity.class).setup().get();
        RecyclerView all = tab(orders, 0);
        Screens.idleUntil(() -> all.getAdapter().getItemCount() == 1);
        item(all, 0).findViewById(R.id.stage_one).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // No PayTask.nextResult is set before this tap, and the attempt ends in 支付取消. The order
        // still records alipay as its pay way, and the dialog closes.
        pay.findViewById(R.id.select_zfb_pay).performClick();
        Screens.idleUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("alipay", row("lease_order", "order_id", id).get("pay_way"));
        assertFalse(pay.isShowing());
        item(all, 0).findViewById(R.id.stage_one).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Setting resultStatus 9000 makes the next payment answer a success; it is set again
        // before each later paid attempt.
        PayTask.nextResult = Collections.singletonMap("resultStatus", "9000");
        again.findViewById(R.id.select_zfb_pay).performClick();
        Screens.idleUntil(() -> "订单支付成功".equals(ShadowToast.getTextOfLatestToast()));
        Screens.idleFor(500); // the page's own reloads after the payment answer first, with the order still unpaid
        assertFalse(again.isShowing());
        // The app's success alone leaves the order unpaid. Only after RentalRoutes.paid and a
        // manual refresh does row 0 show 待发货.
        RentalRoutes.paid(server, id);
        pull(tab(orders, 0));
        Screens.idleUntil(() -> "待发货".equals(text(all, 0, R.id.stage)));

        // sent back, the platform charges a repair: the fees are paid on the order page, without the deposit freeze
        RentalRoutes.shipped(server, id, "SF1400000001");
        RentalRoutes.signed(server, id);
        sendBack(id, "SF2000000001");
        RentalRoutes.inspected(server, id, "300.00");
        // After inspection charges 300.00, the page shows 寄回待支付 and the repair fee, and its
        // stage_one button opens the fee payment.
        RentalOrderDetailsActivity details = details(id);
        assertEquals("寄回待支付", text(details, R.id.stage_title));
        assertEquals("￥300.00", text(details, R.id.maintenance_cost));
        details.findViewById(R.id.stage_one).performClick();
        Dialog fees = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, fees.findViewById(R.id.select_zfb_other_pay).getVisibility());
        // The toast from the earlier payment is cleared, so the wait below cannot be met by the
        // old 订单支付成功.
        ShadowToast.reset();
        PayTask.nextResult = Collections.singletonMap("resultStatus", "9000");
        fees.findViewById(R.id.select_zfb_pay).performClick();
        Screens.idleUntil(() -> "订单支付成功".equals(ShadowToast.getTextOfLatestToast()));
        Screens.idleFor(500); // the page's own reloads after the payment answer first, with the order still unpaid
        RentalRoutes.paid(server, id);
        pull(details.findViewById(R.id.refreshLayout));
        // Once the fee is recorded as paid and the page is refreshed, the order closes as 订单完成.
        Screens.idleUntil(() -> "订单完成".equals(text(details, R.id.stage_title)));
    }

    @Test
    public void cancelAPaidOrder() {
        String uid = Screens.signIn("小飞");
        RentalScreens.realName();
        String id = order(uid, 11);
        // Two paid orders of item 11: the first is cancelled while unshipped, and the second is
        // shipped before a cancel is tried.
        String shipped = order(uid, 11);
        RentalRoutes.paid(server, id);
        RentalRoutes.paid(server, shipped);
        // Stock is read after both orders exist; a successful cancel must give one unit back, so
        // store + 1 is expected afterwards.
        long store = (Long) row("lease_goods", "id", 11).get("store");
        RentalOrderActivity orders = Robolectric.buildActivity(RentalOrderActivity.class).setup().get();
        RecyclerView all = tab(orders, 0);
        Screens.idleUntil(() -> all.getAdapter().getItemCount() == 2);

        // Row 1 holds id, the order created first, since the later one is listed at row 0.
        item(all, 1).findViewById(R.id.stage_one).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认取消当前订单", ((TextView) confirm.findViewById(R.id.dialog_adv_center_message)).getText().toString());
        confirm.findViewById(R.id.dialog_sure).performClick();
        Screens.idleUntil(() -> "订单取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // A cancelled order is stored with state 7, and the list then shows 取消订单 as its stage.
        assertEquals(7, row("lease_order", "order_id", id).get("state"));
        assertEquals(store + 1, row("lease_goods", "id", 11).get("store"));
        Screens.idleUntil(() -> "取消订单".equals(text(all, 1, R.id.stage)));

        // the platform shipped it meanwhile: the server refuses
        RentalRoutes.shipped(server, shipped, "SF1400000001");
        item(all, 0).findViewById(R.id.stage_one).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        Screens.idleUntil(() -> "订单取消失败".equals(ShadowToast.getTextOfLatestToast()));
        // The refused cancel leaves the shipped order at state 2.
        assertEquals(2, row("lease_order", "order_id", shipped).get("state"));
    }

    @Test
    public void trackTheShipment() {
        String uid = Screens.signIn("小飞");
        RentalScreens.realName();
        String unknown = order(uid, 14);
        String id = order(uid, 14);
        for (String order : new String[] {unknown, id}) {
            RentalRoutes.paid(server, order);
        }
        // unknown gets a tracking number for which no trace comes back, while id gets one with a
        // three-entry trace. id was created later, so it sits at row 0.
        RentalRoutes.shipped(server, unknown, "SF1499999999");
        RentalRoutes.shipped(server, id, "SF1400000001");
        RentalOrderActivity orders = Robolectric.buildActivity(RentalOrderActivity.class).setup().get();
        RecyclerView all = tab(orders, 0);
        Screens.idleUntil(() -> all.getAdapter().getItemCount() == 2);
        assertEquals("已发货", text(all, 0, R.id.stage));
        assertEquals("查看物流", text(all, 0, R.id.stage_one));
        item(all, 0).findViewById(R.id.stage_one).performClick();
        // The logistics dialog appears only after the trace loads, so the wait checks both that a
        // dialog exists and that it has title_flow.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.title_flow) != null);
        Dialog logistics = ShadowDialog.getLatestDialog();
        assertEquals("查看物流", ((TextView) logistics.findViewById(R.id.title_flow)).getText().toString());
        RecyclerView trace = logistics.findViewById(R.id.rental_order_flow);
        assertEquals(3, trace.getAdapter().getItemCount());
        assertEquals("快件正在派送途中，派件员：王师傅 13800000000", text(trace, 0, R.id.flow_message));

        // no trace from the courier yet
        item(all, 1).findViewById(R.id.stage_one).performClick();
        Screens.idleUntil(() -> "暂无物流信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void extendTheRental() {
        String uid = Screens.signIn("小飞");
        RentalScreens.realName();
        String id = order(uid, 14);
        RentalRoutes.paid(server, id);
        RentalRoutes.shipped(server, id, "SF1400000001");
        RentalRoutes.signed(server, id);
        // The end date is kept so the test can show later that the extension moved it.
        String end = (String) row("lease_order", "order_id", id).get("end_date");
        RentalOrderActivity orders = Robolectric.buildActivity(RentalOrderActivity.class).setup().get();
        // Once the order is signed for, it appears on page 2 with 续租 as its first action and 寄回 as
        // its second.
        RecyclerView renting = tab(orders, 2);
        Screens.idleUntil(() -> renting.getAdapter().getItemCount() == 1);
        assertEquals("续租", text(renting, 0, R.id.stage_one));
        item(renting, 0).findViewById(R.id.stage_one).performClick();
        Screens.idleUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(RentalReletActivity.class.getName(), intent.getComponent().getClassName());

        RentalReletActivity relet = Robolectric.buildActivity(RentalReletActivity.class, intent).setup().get();
        // The relet screen loads the price asynchronously; 90.00 is the daily rate of the 3-day
        // order before any length is chosen.
        Screens.idleUntil(() -> "90.00".equals(text(relet, R.id.price)));
        relet.findViewById(R.id.custom_day_text).performClick();
        Dialog days = ShadowDialog.getLatestDialog();
        ((EditText) days.findViewById(R.id.rental_day_edit)).setText("2");
        days.findViewById(R.id.sure_day).performClick();
        // A custom length of 2 is refused with 3天起租, so this item needs at least 3 days.
        assertEquals("3天起租", ShadowToast.getTextOfLatestToast());
        days.findViewById(R.id.clear_day).performClick();
        relet.findViewById(R.id.select_day_seven).performClick();
        // Choosing seven days lowers the daily rate to 80.00.
        assertEquals("80.00", text(relet, R.id.price));
        relet.findViewById(R.id.create_order).performClick();
        Screens.idleUntil(relet::isFinishing);
        assertEquals("续租成功", ShadowToast.getTextOfLatestToast());
        // The stored days become 10, the original 3 plus the 7 added, and the end date moves
        // later.
        assertEquals(10L, row("lease_order", "order_id", id).get("days"));
        assertTrue(((String) row("lease_order", "order_id", id).get("end_date")).compareTo(end) > 0);

        // sent back meanwhile: no more extending
        sendBack(id, "SF2000000002");
        // The same intent reopens the relet screen after the drone was sent back, and this time
        // the server refuses the extension.
        RentalReletActivity late = Robolectric.buildActivity(RentalReletActivity.class, intent).setup().get();
        Screens.idleUntil(() -> "90.00".equals(text(late, R.id.price)));
        late.findViewById(R.id.create_order).performClick();
        Screens.idleUntil(() -> "当前订单不能续租".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sendTheDroneBack() {
        String uid = Screens.signIn("小飞");
        RentalScreens.realName();
        String id = order(uid, 11);
        RentalRoutes.paid(server, id);
        RentalRoutes.shipped(server, id, "SF1400000001");
        RentalRoutes.signed(server, id);
        RentalOrderActivity orders = Robolectric.buildActivity(RentalOrderActivity.class).setup().get();
        RecyclerView renting = tab(orders, 2);
        Screens.idleUntil(() -> renting.getAdapter().getItemCount() == 1);
        assertEquals("寄回", text(renting, 0, R.id.stage_two));
        item(renting, 0).findViewById(R.id.stage_two).performClick();
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(RentalSendBackActivity.class.getName(), intent.getComponent().getClassName());

        RentalSendBackActivity back = Robolectric.buildActivity(RentalSendBackActivity.class, intent).setup().get();
        // The return address loads from the server, so the test waits for it before reading the
        // name, phone and address.
        Screens.idleUntil(() -> text(back, R.id.address_message).length() > 0);
        assertEquals("云翼租赁仓      0755-86001234", text(back, R.id.user_name_and_phone));
        assertEquals("广东省深圳市南山区科技园南区无人机产业园3栋101", text(back, R.id.address_message));
        back.findViewById(R.id.sure_send_back).performClick();
        // Without a tracking number the screen refuses with 请输入快递单号.
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        ((EditText) back.findViewById(R.id.expressage_code)).setText("SF2000000003");
        back.findViewById(R.id.sure_send_back).performClick();
        Screens.idleUntil(back::isFinishing);
        assertEquals("回寄订单提交成功", ShadowToast.getTextOfLatestToast());
        // A successful send back stores state 4 together with the typed tracking number.
        assertEquals("4 SF2000000003", row("lease_order", "order_id", id).get("state") + " " + row("lease_order", "order_id", id).get("tracking_number"));
        // the list follows (EventBus 41)
        RecyclerView all = tab(orders, 0);
        // The list screen that is already open updates without a rebuild, and page 0 shows 寄回中 for
        // the order.
        Screens.idleUntil(() -> "寄回中".equals(text(all, 0, R.id.stage)));

        // a second time: the server refuses
        RentalSendBackActivity again = Robolectric.buildActivity(RentalSendBackActivity.class, intent).setup().get();
        ((EditText) again.findViewById(R.id.expressage_code)).setText("SF2000000004");
        again.findViewById(R.id.sure_send_back).performClick();
        Screens.idleUntil(() -> "当前订单不能寄回".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Gets the fragment at index from MyFragmentPagerAdapter and finds its rental order list. The
     * fragment must already have a view; otherwise getView returns null and the lookup throws.
     */
    private static RecyclerView tab(RentalOrderActivity orders, int index) {
        ViewPager pager = orders.findViewById(R.id.vp);
        return ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rental_order_recycler_view);
    }

    /**
     * The same lookup as tab, but for the page's MultipleStatusView, which is used to check a
     * page's empty state.
     */
    private static MultipleStatusView status(RentalOrderActivity orders, int index) {
        ViewPager pager = orders.findViewById(R.id.vp);
        return ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.multipleStatusView);
    }

    /** The order's page, opened from the order list's "订单详情". */
    private static RentalOrderDetailsActivity details(String id) {
        RentalOrderActivity orders = Robolectric.buildActivity(RentalOrderActivity.class).setup().get();
        RecyclerView all = tab(orders, 0);
        Screens.idleUntil(() -> all.getAdapter().getItemCount() > 0);
        // Scans rows from the top until one's order number ends with id. id must be listed,
        // because the loop has no upper bound.
        int position = 0;
        while (!text(all, position, R.id.order_code).endsWith(id)) {
            position++;
        }
        item(all, position).performClick();
        Screens.idleUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        RentalOrderDetailsActivity details = Robolectric.buildActivity(RentalOrderDetailsActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        // A non-empty stage title shows that the page has loaded the order before it is returned.
        Screens.idleUntil(() -> text(details, R.id.stage_title).length() > 0);
        return details;
    }

    /** The renter sends the drone back with a tracking number (RentalSendBackActivity). */
    private static void sendBack(String id, String trackingNumber) {
        // The send-back screen is opened directly with the order_id extra rather than from the
        // list, so it does not depend on what the list shows.
        Activity back = Robolectric.buildActivity(RentalSendBackActivity.class, new Intent().putExtra("order_id", id)).setup().get();
        ((EditText) back.findViewById(R.id.expressage_code)).setText(trackingNumber);
        back.findViewById(R.id.sure_send_back).performClick();
        // The screen finishing marks that the server accepted the tracking number.
        Screens.idleUntil(back::isFinishing);
    }

    /** The pull-to-refresh gesture (the stand-in has no gesture): calls the layout's refresh listener. */
    private static void pull(View view) {
        // Climbs the parents to the nearest SwipeRefreshLayout. The view must sit inside one, or
        // the climb reaches a null parent and throws.
        while (!(view instanceof SwipeRefreshLayout)) {
            view = (View) view.getParent();
        }
        try {
            // mListener is the layout's private refresh listener, and calling its onRefresh runs
            // the reload a pull would trigger.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // Reflection failures are wrapped in an AssertionError, so the test fails and reports
            // the cause.
            throw new AssertionError(e);
        }
    }
}
