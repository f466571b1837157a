/*
 * Drives the customer's order list and goods order detail screens under Robolectric, using order
 * rows seeded through Bought, and checks what each tab shows and how confirming receipt changes an
 * order. Each test signs a user in first, seeds orders, then builds ClientOrderActivity or
 * ClientOrderDetailActivity and waits on visible text through Views. The tests edit the returned
 * order maps and expect screens opened afterward to reflect those edits, so the maps are state
 * shared between the test and the screens.
 */
package com.garteren.uav.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.circletwo.ClientOrderActivity;
import com.garteren.uav.module.shop.business.ClientOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** My purchases (J7) and a goods order's detail with confirming receipt (J8). */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Test
    public void j7_myPurchasesOfGoodsServicesAndMaterials() {
        String uid = Screens.signIn("常买的人");
        // The second argument is the quantity: with a unit price of 3999, an order of 1 shows
        // ¥3999.00.
        Bought.goods(uid, 1);
        Bought.service(uid, Views.row("goods", "gid", 4));
        Bought.service(uid, Views.row("goods", "gid", 3));
        // This order belongs to another uid, so its total of ¥11997.00 (3 × 3999) must not appear
        // in this user's list.
        Bought.goods("59998", 3);
        Map<String, Object> unpaid = Bought.goods(uid, 5);
        // An unpaid order of 5 would show ¥19995.00 (5 × 3999); the assertions below expect it to
        // stay hidden.
        unpaid.put("paid", 0);

        ClientOrderActivity orders = Robolectric.buildActivity(ClientOrderActivity.class).setup().get();
        ViewPager pages = orders.findViewById(R.id.viewPager);
        Views.await(orders, "天翼T20航拍无人机");
        Views.await(orders, "¥3999.00");
        Views.await(orders, "待发货");
        assertFalse(Views.shows(orders, "¥19995.00"));
        assertFalse(Views.shows(orders, "¥11997.00"));

        // settle lets the page scroll finish; texts() skips views outside the 1080-pixel-wide
        // screen, so an unfinished scroll would hide the new page's rows.
        pages.setCurrentItem(1);
        Views.settle(orders);
        Views.await(orders, "飞防植保作业（每亩）");
        Views.await(orders, "可用");
        pages.setCurrentItem(2);
        Views.settle(orders);
        Views.await(orders, "城市夜景航拍素材包");
        // The service title sits on the neighbouring page, which is off screen after the scroll,
        // so it must not be found here.
        assertFalse(Views.shows(orders, "飞防植保作业（每亩）"));
    }

    @Test
    public void j8_aGoodsOrderAndConfirmingReceipt() {
        String uid = Screens.signIn("等快递的人");
        // A quantity of 2 gives the x2 line and a total of ¥7998.00 (2 × 3999).
        Map<String, Object> order = Bought.goods(uid, 2);
        ClientOrderActivity orders = Robolectric.buildActivity(ClientOrderActivity.class).setup().get();
        Views.row(Views.await(orders, "待发货")).findViewById(R.id.content).performClick();
        ClientOrderDetailActivity detail = Views.started(orders, ClientOrderDetailActivity.class);
        Views.await(detail, (String) order.get("order_num"));
        Views.await(detail, "天翼无人机旗舰店");
        Views.await(detail, "x2");
        Views.await(detail, "¥7998.00");
        Views.await(detail, "星湖街328号");
        Views.await(detail, "暂无");
        assertEquals("待发货", ((SuperButton) detail.findViewById(R.id.btn_accept)).getText().toString());
        // In the unshipped state, the test expects tapping this button to set is_use to -1.
        Views.click(detail, R.id.btn_accept);
        assertEquals(-1, order.get("is_use"));

        // Setting is_use to 0 with a waybill puts the order into the shipped state; a freshly
        // built detail activity then reloads it by order_num.
        order.put("is_use", 0);
        order.put("waybill", "SF1234567890");
        ClientOrderDetailActivity shipped = Robolectric.buildActivity(ClientOrderDetailActivity.class,
                new Intent().putExtra("id", (String) order.get("order_num"))).setup().get();
        Views.await(shipped, "SF1234567890");
        assertEquals("确认收货", ((SuperButton) shipped.findViewById(R.id.btn_accept)).getText().toString());
        Views.click(shipped, R.id.btn_accept);
        // Waiting for the toast lets the request finish before is_use is checked.
        Screens.idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, order.get("is_use"));
        assertFalse(shipped.findViewById(R.id.btn_accept).isShown());
    }

    @Test
    public void anotherUsersOrderIsNotShown() {
        Map<String, Object> order = Bought.goods(Screens.signIn("下单的人"), 1);
        Screens.signIn("旁人");
        ClientOrderDetailActivity detail = Robolectric.buildActivity(ClientOrderDetailActivity.class,
                new Intent().putExtra("id", (String) order.get("order_num"))).setup().get();
        // A fixed wait is used because the assertion is negative: waiting for text to appear
        // cannot show that it never will.
        Screens.idleFor(500);
        assertFalse(Views.shows(detail, (String) order.get("order_num")));
        ClientOrderActivity orders = Robolectric.buildActivity(ClientOrderActivity.class).setup().get();
        Screens.idleFor(500);
        assertFalse(Views.shows(orders, "天翼T20航拍无人机"));
    }
}
