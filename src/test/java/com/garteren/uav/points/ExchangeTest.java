/*
 * Tests exchanging points for a goods item in the points mall, run against the Screens server. The
 * first test gives the user 400 points and two addresses, then buys item 1. It picks the
 * non-default address through AddressListActivity, hands that result back to the shop by hand, and
 * confirms. It then checks the stored order, its detail and the 300 points spent. The second test
 * checks both refusals: first a purchase with no address, then one costing 2000 points while the
 * user holds 400. Shop navigation, rows and seeding come from Points.
 */
package com.garteren.uav.points;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.score.ChangeGoodSuccFragment;
import com.garteren.uav.module.score.ChangeOrderDetailFragment;
import com.garteren.uav.module.score.ScoreOrderTakeFragment;
import com.garteren.uav.module.score.ScoreShopHomeActivity;
import com.garteren.uav.module.shop.adapter.AddressAdapter;
import com.garteren.uav.module.shop.bean.AddressBean;
import com.garteren.uav.module.shop.business.address.AddressListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** K3: exchanging a goods item for points, sent to the shipping address picked from the list. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {

    @Test
    public void exchangeSpendsPointsAndShowsTheOrder() {
        Screens.server();
        String uid = Screens.signIn("换桨叶");
        // The user starts with 400 points, so a 300-point exchange should leave 100.
        Points.user(uid).put("integral", 400);
        Points.address(uid);
        // Points.address numbers aids as 800 plus the table size, so the two addresses get 800 and
        // 801. Both are created as default, so the second is changed to a non-default address in
        // another city.
        Map<String, Object> second = Points.address(uid);
        second.put("city", "上海市 上海市");
        second.put("address", "浦东航头路9号");
        second.put("is_default", 0);
        ScoreShopHomeActivity shop = Robolectric.buildActivity(ScoreShopHomeActivity.class).setup().get();
        Points.openGoods(shop, 1).findViewById(R.id.btn_buy).performClick();

        View take = Points.shown(shop, ScoreOrderTakeFragment.class);
        TextView address = take.findViewById(R.id.tv_address);
        // The order page fills in the default address first, which is the address Points.address
        // creates.
        Screens.idleUntil(() -> "朝阳区航拍路8号".contentEquals(address.getText()));
        take.findViewById(R.id.lay_address).performClick();
        // Tapping the address starts the list for a result. Robolectric does not run it, so the
        // test builds the activity from the captured intent.
        ShadowActivity.IntentForResult pick = shadowOf(shop).getNextStartedActivityForResult();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, pick.intent).setup().get();
        RecyclerView addresses = list.findViewById(R.id.rl_address);
        Screens.idleUntil(() -> ((AddressAdapter) addresses.getAdapter()).getData().size() == 2);
        List<AddressBean> shown = ((AddressAdapter) addresses.getAdapter()).getData();
        // The row is chosen by its address text rather than by a fixed position, so the test does
        // not depend on the order the list shows.
        Points.row(addresses, "浦东航头路9号".equals(shown.get(0).getAddress()) ? 0 : 1).performClick();
        // The result that the list activity set is passed back to the shop by hand. This is what
        // updates tv_address to the picked address.
        shadowOf(shop).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("浦东航头路9号", address.getText().toString());
        take.findViewById(R.id.btn_accept).performClick();

        // The success page's btn_add leads to the new order's detail.
        Points.shown(shop, ChangeGoodSuccFragment.class).findViewById(R.id.btn_add).performClick();
        View detail = Points.shown(shop, ChangeOrderDetailFragment.class);
        TextView orderNo = detail.findViewById(R.id.tv_order_no);
        Screens.idleUntil(() -> orderNo.getText().length() > 0);

        Map<String, Object> order = Screens.server().table("score_order").stream()
                .filter(o -> uid.equals(o.get("uid"))).findFirst().get();
        assertEquals(order.get("order_num"), orderNo.getText().toString());
        assertEquals("无人机收纳包", ((TextView) detail.findViewById(R.id.tv_good_name)).getText().toString());
        assertEquals("300积分", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        // The stored aid matches the second address, aid 801, which shows the picked address was
        // sent, not the default one.
        assertEquals(second.get("aid").toString(), String.valueOf(order.get("aid")));
        assertEquals("上海市 上海市", ((TextView) detail.findViewById(R.id.tv_city)).getText().toString());
        // 400 points minus the item's 300 leaves 100, read from the server's user row.
        assertEquals(100L, ((Number) Points.user(uid).get("integral")).longValue());
    }

    @Test
    public void exchangeIsRefusedWithoutAddressOrEnoughPoints() {
        Screens.server();
        String uid = Screens.signIn("缺积分");
        Points.user(uid).put("integral", 400);
        ScoreShopHomeActivity shop = Robolectric.buildActivity(ScoreShopHomeActivity.class).setup().get();
        // Item 2 costs 2000 points, more than the 400 the user holds.
        Points.openGoods(shop, 2).findViewById(R.id.btn_buy).performClick();
        View take = Points.shown(shop, ScoreOrderTakeFragment.class);
        // A fixed wait lets the order page finish loading, with no address found, before
        // confirming.
        Screens.idleFor(500);
        take.findViewById(R.id.btn_accept).performClick();
        // With no address the exchange is refused before any request, as the toast shows.
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());

        // with an address the server still refuses: 2000 points asked, 400 held
        Points.address(uid);
        // A fresh shop is built so the order page loads the address that was just added.
        ScoreShopHomeActivity again = Robolectric.buildActivity(ScoreShopHomeActivity.class).setup().get();
        Points.openGoods(again, 2).findViewById(R.id.btn_buy).performClick();
        View take2 = Points.shown(again, ScoreOrderTakeFragment.class);
        TextView address = take2.findViewById(R.id.tv_address);
        Screens.idleUntil(() -> address.getText().length() > 0);
        take2.findViewById(R.id.btn_accept).performClick();
        Screens.idleUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(400L, ((Number) Points.user(uid).get("integral")).longValue());
        // The refused exchange leaves the points at 400 and writes no order for this user.
        assertEquals(0, Screens.server().table("score_order").stream().filter(o -> uid.equals(o.get("uid"))).count());
    }
}
