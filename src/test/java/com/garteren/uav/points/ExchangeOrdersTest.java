/*
 * Tests the orders tab of the points mall. The test seeds score_order rows on the Screens server,
 * one for another user and two for the signed-in user. It then switches the mall's bottom tab to
 * the orders list, checks that only the user's own orders appear with the newest first, and opens
 * one order's detail. The helper order builds a row with a fixed address and no waybill.
 */
package com.garteren.uav.points;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.score.ChangeOrderDetailFragment;
import com.garteren.uav.module.score.ScoreShopFragment;
import com.garteren.uav.module.score.ScoreShopHomeActivity;
import com.garteren.uav.module.score.ScoreShopOrderFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** K4: my exchange orders, newest first, and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeOrdersTest {

    @Test
    public void ordersTabListsMyExchangesAndOpensOne() {
        Screens.server();
        String other = Screens.signIn("别人");
        // This order belongs to another user, so a list count of 2 shows that it is filtered out.
        order(other, "JF-OTHER", "智能飞行电池", 2000);
        String uid = Screens.signIn("看记录");
        // JF-OLD is added before JF-NEW, and the list shows JF-NEW at position 0 and JF-OLD at
        // position 1.
        order(uid, "JF-OLD", "航拍无人机桨叶一套", 5);
        order(uid, "JF-NEW", "无人机收纳包", 300);
        ScoreShopHomeActivity shop = Robolectric.buildActivity(ScoreShopHomeActivity.class).setup().get();
        ((TabLayout) Points.shown(shop, ScoreShopFragment.class).findViewById(R.id.tab_bottom)).getTabAt(1).select();

        RecyclerView list = Points.shown(shop, ScoreShopOrderFragment.class).findViewById(R.id.rl_shop);
        View row = Points.row(list, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("航拍无人机桨叶一套", ((TextView) row.findViewById(R.id.tv_good_name)).getText().toString());
        assertEquals("5积分", ((TextView) row.findViewById(R.id.tv_num_good)).getText().toString());
        Points.row(list, 0).performClick();

        View detail = Points.shown(shop, ChangeOrderDetailFragment.class);
        TextView orderNo = detail.findViewById(R.id.tv_order_no);
        Screens.idleUntil(() -> orderNo.getText().length() > 0);
        assertEquals("JF-NEW", orderNo.getText().toString());
        assertEquals("无人机收纳包", ((TextView) detail.findViewById(R.id.tv_good_name)).getText().toString());
        // The seeded waybill is empty, and the detail shows a placeholder in its place.
        assertEquals("暂无", ((TextView) detail.findViewById(R.id.tv_tans_no)).getText().toString());
    }

    /** An order as the exchange (Edition50/addPointsMallOrder) stores it. */
    private static void order(String uid, String orderNum, String title, long integral) {
        Map<String, Object> order = new LinkedHashMap<>();
        // oid is the table size plus one, so ids run 1, 2, 3 in the order rows are added.
        order.put("oid", Screens.server().table("score_order").size() + 1);
        order.put("order_num", orderNum);
        order.put("uid", uid);
        order.put("title", title);
        order.put("img", "http://img.uav-app.example/score/goods.jpg");
        order.put("integral", integral);
        order.put("nickname", "张飞手");
        order.put("phone", "13900001111");
        order.put("city", "北京市 北京市");
        order.put("address", "朝阳区航拍路8号");
        order.put("waybill", "");
        // The time is stored in seconds, as milliseconds divided by 1000.
        order.put("update_time", System.currentTimeMillis() / 1000);
        Screens.server().table("score_order").add(order);
    }
}
