/*
 * Buys the seeded 天翼T20 through its goods page: an address is stored first, openOrderPage taps
 * 立即购买 and waits for the order fragment, and the Alipay reply is set in PayTask.nextResult before
 * submitting. The tests check the stored goods_order row after paying, that an order without an
 * address or with a cancelled payment stays unpaid, and that a company invoice requested on the
 * order page is linked to the order and shown later on the client order detail. openOrderPage is
 * shared with AddressTest.
 */
package com.garteren.uav.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allen.library.SuperTextView;
import com.alipay.sdk.app.PayTask;
import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.shop.business.ClientOrderDetailActivity;
import com.garteren.uav.module.shop.business.GoodTwoDetailActivity;
import com.garteren.uav.module.shop.business.invoice.InvoiceApplyFragment;
import com.garteren.uav.module.shop.business.invoice.InvoiceDetailFragment;
import com.garteren.uav.module.shop.business.order.GoodBuyCompleteFragment;
import com.garteren.uav.module.shop.business.order.GoodOrderDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Buying goods: confirm the order and pay (J4), its invoice (J5). */
@RunWith(RobolectricTestRunner.class)
public class BuyGoodsTest {

    @Test
    public void j4_confirmTheOrderAndPayWithAlipay() {
        String uid = Screens.signIn("买无人机的人");
        // Stored before the page opens, and the page is expected to show this address.
        address(uid, "王小飞", "13800001111", "工业园区星湖街328号");
        GoodTwoDetailActivity page = openOrderPage();
        Views.await(page, "工业园区星湖街328号");
        Views.await(page, "王小飞     13800001111");
        Views.await(page, "天翼无人机旗舰店");
        Views.await(page, "天翼T20航拍无人机");
        // Quantity goes from 1 to 2, so the bottom price shows 3999 × 2 as ￥7998.0, while the
        // stored total is written with two decimals, 7998.00.
        Views.click(page, R.id.btnIncrease);
        assertEquals("￥7998.0", Views.text(page, R.id.tv_price_bottom));

        // With resultStatus 9000 the purchase is expected to end on GoodBuyCompleteFragment.
        PayTask.nextResult = Collections.singletonMap("resultStatus", "9000");
        Views.click(page, R.id.btn_commit);
        Screens.idleUntil(() -> Views.fragment(page, GoodBuyCompleteFragment.class) != null);
        Map<String, Object> order = Views.row("goods_order", "uid", uid);
        assertEquals("alipay", order.get("way"));
        assertEquals(2L, order.get("number"));
        assertEquals("7998.00", order.get("total"));
        assertEquals("标准版", order.get("set_name"));
        assertEquals("工业园区星湖街328号", order.get("address"));
        // -1 is also the is_use value Bought.goods writes for a paid order not yet shipped.
        assertEquals(-1, order.get("is_use"));
    }

    @Test
    public void anOrderNeedsAnAddressAndACancelledPaymentStaysUnpaid() {
        String uid = Screens.signIn("没填地址的人");
        GoodTwoDetailActivity page = openOrderPage();
        Views.await(page, "请添加收货地址");
        // With no address, submitting stops at a toast.
        Views.click(page, R.id.btn_commit);
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());

        address(uid, "李四", "13900002222", "鼓楼区中山路1号");
        // The page is reopened after the address is stored so it shows it; no PayTask reply is set
        // for this submit, and the test expects 支付取消 with the order left at paid 0 and no
        // completion fragment.
        GoodTwoDetailActivity again = openOrderPage();
        Views.await(again, "鼓楼区中山路1号");
        Views.click(again, R.id.btn_commit);
        Screens.idleUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Views.row("goods_order", "uid", uid).get("paid"));
        assertTrue(Views.fragment(again, GoodBuyCompleteFragment.class) == null);
    }

    @Test
    public void j5_requestAnInvoiceWithTheOrderThenViewIt() {
        String uid = Screens.signIn("要发票的公司");
        address(uid, "赵会计", "13700003333", "高新区长江路9号");
        GoodTwoDetailActivity page = openOrderPage();
        Views.await(page, "高新区长江路9号");
        Views.click(page, R.id.tv_ticket);
        Screens.idleUntil(() -> Views.fragment(page, InvoiceApplyFragment.class) != null);
        // Company invoice: title and email alone are refused for the missing tax number; once it
        // is typed the apply fragment closes and tv_ticket reads 查看.
        Views.click(page, R.id.btn_company);
        Views.type(page, R.id.et_taitou, "苏州云飞科技有限公司");
        Views.type(page, R.id.et_email, "caiwu@yunfei.example");
        Views.click(page, R.id.btn_apply);
        Screens.idleUntil(() -> "请输入纳税人识别号".equals(ShadowToast.getTextOfLatestToast()));
        Views.type(page, R.id.et_no, "91320500MA1XYZ1234");
        Views.click(page, R.id.btn_apply);
        Screens.idleUntil(() -> Views.fragment(page, InvoiceApplyFragment.class) == null);
        assertEquals("查看", ((SuperTextView) page.findViewById(R.id.tv_ticket)).getRightString());
        Map<String, Object> invoice = Views.row("invoice", "uid", uid);
        assertEquals("91320500MA1XYZ1234", invoice.get("tax_num"));

        PayTask.nextResult = Collections.singletonMap("resultStatus", "9000");
        Views.click(page, R.id.btn_commit);
        Screens.idleUntil(() -> Views.fragment(page, GoodBuyCompleteFragment.class) != null);
        Map<String, Object> order = Views.row("goods_order", "uid", uid);
        // Both ids go through String.valueOf, so the check holds whichever numeric type each row
        // stores.
        assertEquals(String.valueOf(invoice.get("invoice_id")), String.valueOf(order.get("invoice_id")));
        // The payment notice is sent before the detail screen opens, which is given the order by
        // order_num.
        paid(order);

        ClientOrderDetailActivity detail = Robolectric.buildActivity(ClientOrderDetailActivity.class,
                new Intent().putExtra("id", (String) order.get("order_num"))).setup().get();
        Views.await(detail, "查看");
        Views.click(detail, R.id.tv_ticket);
        Screens.idleUntil(() -> Views.fragment(detail, InvoiceDetailFragment.class) != null);
        Views.await(detail, "苏州云飞科技有限公司");
        Views.await(detail, "企业");
        Views.await(detail, "￥3999.00");
    }

    /** From the goods page of 天翼T20, the signed-in user taps 立即购买. */
    static GoodTwoDetailActivity openOrderPage() {
        // Returns the same goods activity, now showing the order fragment; callers use it as the
        // order page.
        GoodTwoDetailActivity goods = ShopBrowseTest.openGoods();
        Views.await(goods, "标准版");
        Views.click(goods, R.id.btn_buy);
        Screens.idleUntil(() -> Views.fragment(goods, GoodOrderDetailFragment.class) != null);
        return goods;
    }

    /** A default shipping address, as the address screens (J10) store it. */
    static Map<String, Object> address(String uid, String name, String phone, String street) {
        Map<String, Object> row = new LinkedHashMap<>();
        // aid is the table size plus one; city_id is the string 1105 with city 江苏苏州市, the values
        // AddressTest expects the address screens to store for 苏州市, and is_default is 1.
        row.put("aid", Screens.server().table("address").size() + 1);
        row.put("uid", uid);
        row.put("nickname", name);
        row.put("phone", phone);
        row.put("city_id", "1105");
        row.put("city", "江苏苏州市");
        row.put("address", street);
        row.put("is_default", 1);
        row.put("status", 1);
        Screens.server().table("address").add(row);
        return row;
    }

    /** Alipay's notice to the server that the order was paid (the payment service, outside the app). */
    static void paid(Map<String, Object> order) {
        // Sends the notice for the order's order_num; the order map itself is not changed here.
        Screens.paymentNotice("Alipay/PurchaseNotify", (String) order.get("order_num"));
    }
}
