/*
 * Robolectric tests of a shop owner's order screens. Each test opens a shop with Seller.openShop
 * and puts buyer users and paid goods or service orders straight into the fake server's tables,
 * sending a payment notice for each order. It then drives ShopInfoManageActivity to the order list
 * and either opens an order's detail to ship it or opens the redeem screen to check a service
 * code. The order maps the helpers return are the rows held in the table, so the tests read the
 * server's later writes from them.
 */
package com.garteren.uav.seller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.scan.VerifyFragment;
import com.garteren.uav.module.scan.ZxingScanActivity;
import com.garteren.uav.module.shop.ShopInfoManageActivity;
import com.garteren.uav.module.shop.business.ServerOrderDetailActivity;
import com.garteren.uav.module.shop.business.info.ShopInfoManageFragment;
import com.garteren.uav.module.shop.business.server.OrderScanFragment;
import com.garteren.uav.module.shop.business.server.ServerNewOrderListFragment;
import com.garteren.uav.module.shop.business.server.ServerOrderDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** J19 incoming orders, their detail and shipping; J20 redeeming a buyer's service code (scanned or typed). */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * J19: the list shows both order kinds with their states, and shipping a goods order needs a
     * waybill number, which is then stored on the order.
     */
    @Test
    public void j19_seeIncomingOrdersAndShipAGoodsOrder() {
        Map<String, Object> shop = Seller.openShop("天翼航空");
        Map<String, Object> goodsOrder = goodsOrder(shop, buyer("老周飞手"));
        // The return value is not used; this order only fills the first row of the list.
        serviceOrder(shop, buyer("绿野植保"), "86001234");
        ShopInfoManageActivity activity = Robolectric.buildActivity(ShopInfoManageActivity.class).setup().get();
        ServerNewOrderListFragment orders = openOrders(activity);
        RecyclerView list = (RecyclerView) Seller.view(orders, R.id.recyclerView);
        // Both orders must be loaded before rows are read by position.
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The goods order's create_time is set 60 seconds earlier than the service order's, and
        // the expected order puts the service order first.
        assertEquals("服务订单", Seller.text(Seller.item(list, 0), R.id.tv_order_type));
        assertEquals("未使用", Seller.text(Seller.item(list, 0), R.id.tv_state));
        assertEquals("设备订单", Seller.text(Seller.item(list, 1), R.id.tv_order_type));
        assertEquals("未发货", Seller.text(Seller.item(list, 1), R.id.tv_state));
        assertEquals("购买者：老周飞手", Seller.text(Seller.item(list, 1), R.id.tv_buyer));

        Seller.item(list, 1).performClick();
        // started drains the started intents up to the detail screen's, which is then built from
        // that same intent so it opens the clicked order.
        Intent open = Seller.started(activity, ServerOrderDetailActivity.class);
        ServerOrderDetailActivity detailActivity = Robolectric.buildActivity(ServerOrderDetailActivity.class, open).setup().get();
        ServerOrderDetailFragment detail = Seller.awaitTop(detailActivity, ServerOrderDetailFragment.class);
        // The button text is only set once the order detail has loaded.
        Screens.idleUntil(() -> "标记为已发货".equals(Seller.text(detail, R.id.btn_accept)));
        assertEquals("江苏苏州市", Seller.text(detail, R.id.tv_city));
        assertEquals("x2", Seller.text(detail, R.id.tv_num_good));

        Seller.click(detail, R.id.btn_accept);
        OrderScanFragment ship = Seller.awaitTop(detailActivity, OrderScanFragment.class);
        // Committing with an empty waybill field gives a toast and does not leave the ship screen.
        Seller.click(ship, R.id.btn_commit);
        assertEquals("请填写运单号", ShadowToast.getTextOfLatestToast());
        Seller.type(ship, R.id.et_no, "SF1234567890");
        Seller.click(ship, R.id.btn_commit);
        Seller.awaitTop(detailActivity, ServerOrderDetailFragment.class);
        // detail is the fragment captured before shipping; the wait expects that same instance to
        // be on top again and to show the new state.
        Screens.idleUntil(() -> "已发货".equals(Seller.text(detail, R.id.btn_accept)));
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("SF1234567890", Seller.text(detail, R.id.tv_tans_no));
        // goodsOrder is the live table row, so the waybill and the is_use change from -1 to 0 are
        // the server's writes.
        assertEquals("SF1234567890", goodsOrder.get("waybill"));
        assertEquals(0, goodsOrder.get("is_use"));
    }

    /**
     * J20: a code read by the scanner fills the code field, and committing it marks that service
     * order used.
     */
    @Test
    public void j20_redeemAScannedServiceCode() {
        Map<String, Object> shop = Seller.openShop("绿野植保队");
        Map<String, Object> order = serviceOrder(shop, buyer("种粮大户"), "86005678");
        // The permissions granted include CAMERA, which the scan screen can ask for.
        Seller.grantStorage();
        ShopInfoManageActivity activity = Robolectric.buildActivity(ShopInfoManageActivity.class).setup().get();
        Seller.click(openOrders(activity), R.id.lay_hexiao);
        VerifyFragment verify = Seller.awaitTop(activity, VerifyFragment.class);

        Seller.click(verify, R.id.img_scan);
        // The scanner is started for a result, so the test builds it from that intent, feeds it a
        // code and hands its result back to the opener by hand.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ZxingScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        ZxingScanActivity camera = Robolectric.buildActivity(ZxingScanActivity.class, scan.intent).setup().get();
        camera.onScanQRCodeSuccess("86005678");
        shadowOf(activity).receiveResult(scan.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals("86005678", Seller.text(verify, R.id.et_address));

        Seller.openDialog(Seller.view(verify, R.id.btn_commit));
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        assertEquals("核销成功", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // order is the live row; redeeming it moves is_use from 0 to 1.
        assertEquals(1, order.get("is_use"));
    }

    /**
     * Empty input gives a toast; an unknown code, an already used code and another shop's code
     * each give their own toast and a 核销失败 dialog.
     */
    @Test
    public void j20_anEmptyAnUnknownAnAlreadyUsedAndAnotherShopsCodeAreRefused() {
        // The other shop is opened first, because openShop signs in and overwrites tid_; the shop
        // opened second is the one in use.
        Map<String, Object> other = Seller.openShop("别家店铺");
        serviceOrder(other, buyer("种粮大户"), "86009999");
        Map<String, Object> shop = Seller.openShop("绿野植保队");
        Map<String, Object> used = serviceOrder(shop, buyer("种粮大户"), "86004321");
        // Marking the row used directly stands in for an earlier redemption.
        used.put("is_use", 1);
        ShopInfoManageActivity activity = Robolectric.buildActivity(ShopInfoManageActivity.class).setup().get();
        Seller.click(openOrders(activity), R.id.lay_hexiao);
        VerifyFragment verify = Seller.awaitTop(activity, VerifyFragment.class);

        Seller.click(verify, R.id.btn_commit);
        assertEquals("请填写服务码", ShadowToast.getTextOfLatestToast());
        // Each pair is the typed code and the toast it must give.
        String[][] cases = {{"12345678", "服务码无效"}, {"86004321", "该服务码已核销"}, {"86009999", "该服务不属于您的店铺"}};
        for (String[] refused : cases) {
            Seller.type(verify, R.id.et_address, refused[0]);
            Seller.openDialog(Seller.view(verify, R.id.btn_commit));
            assertEquals(refused[1], ShadowToast.getTextOfLatestToast());
            assertEquals("核销失败", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
            // Closing the dialog matters: openDialog waits for a dialog other than the latest, and
            // a dialog left open would hide the next one.
            Seller.choose("知道了");
        }
    }

    /** The owner's shop page → 订单. */
    private static ServerNewOrderListFragment openOrders(ShopInfoManageActivity activity) {
        // From the owner's shop page, lay_order opens the order list on top of the same activity.
        ShopInfoManageFragment manage = Seller.awaitTop(activity, ShopInfoManageFragment.class);
        Seller.click(manage, R.id.lay_order);
        return Seller.awaitTop(activity, ServerNewOrderListFragment.class);
    }

    /** A buyer the server knows (not signed in on this phone). */
    private static String buyer(String nickname) {
        // Buyer uids start at 40001; with larger uids already in the table the next one is taken,
        // e.g. a highest uid of 40005 gives 40006.
        String uid = String.valueOf(Math.max(40001, Seller.nextId("user", "uid")));
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", uid);
        user.put("nickname", nickname);
        // tid "0" marks a user with no shop.
        user.put("tid", "0");
        Screens.server().table("user").add(user);
        return uid;
    }

    /** A paid goods order of the shop, as the buyers' routes store it: two 标准版 to ship. */
    private static Map<String, Object> goodsOrder(Map<String, Object> shop, String buyer) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("oid", Seller.nextId("goods_order", "oid"));
        // nanoTime keeps order numbers distinct when several orders are made in one test.
        order.put("order_num", "SP" + System.nanoTime());
        order.put("uid", buyer);
        order.put("sid", shop.get("sid"));
        order.put("s_uid", shop.get("uid"));
        order.put("gid", 1);
        order.put("gsid", 1);
        order.put("set_name", "标准版");
        order.put("title", "天翼T20航拍无人机");
        order.put("img", "/srv/g1.png");
        order.put("price", "3999.00");
        // Two units at 3999.00 give the 7998.00 total, and the detail screen shows the count as
        // x2.
        order.put("number", 2);
        order.put("total", "7998.00");
        order.put("aid", 1);
        order.put("nickname", "周先生");
        order.put("phone", "13950050002");
        order.put("city", "江苏苏州市");
        order.put("address", "工业园区星湖街1号");
        order.put("invoice_id", 0);
        order.put("way", "wechat");
        order.put("paid", 0);
        // is_use -1 is the state before shipping; the J19 test expects 0 after the waybill is
        // saved.
        order.put("is_use", -1);
        order.put("waybill", "");
        order.put("create_time", System.currentTimeMillis() / 1000 - 60);
        Screens.server().table("goods_order").add(order);
        // The row is stored with paid 0 and then the payment notice is sent for its order number.
        Screens.paymentNotice("Alipay/PurchaseNotify", (String) order.get("order_num"));
        return order;
    }

    /** A paid service order of the shop with its service code, as the buyers' routes store it. */
    private static Map<String, Object> serviceOrder(Map<String, Object> shop, String buyer, String code) {
        Map<String, Object> order = new LinkedHashMap<>();
        // The FW prefix and nanoTime give each service order its own number.
        order.put("order_num", "FW" + System.nanoTime());
        order.put("uid", buyer);
        order.put("gid", 4);
        order.put("type", 1);
        order.put("sid", shop.get("sid"));
        order.put("t_uid", shop.get("uid"));
        order.put("title", "飞防植保作业（每亩）");
        order.put("info", "持证飞手上门作业");
        order.put("img", "/srv/s4.png");
        order.put("price", "15.00");
        order.put("way", "alipay");
        order.put("paid", 0);
        order.put("status", 1);
        // is_use 0 is unused, which the list shows as 未使用 and which redeeming turns into 1.
        order.put("is_use", 0);
        // The redeem screen looks the order up by this code.
        order.put("service_code", code);
        order.put("invoice_id", "0");
        order.put("create_time", System.currentTimeMillis() / 1000);
        Screens.server().table("service_order").add(order);
        Screens.paymentNotice("Alipay/PurchaseNotify", (String) order.get("order_num"));
        return order;
    }
}
