/*
 * Drives the points mall in Robolectric against the test server. It gives the signed-in user 42
 * points, opens the shop home screen and waits until the mall fragment shows that balance. It then
 * checks the second goods row's name and price, taps the row, and checks the detail fragment that
 * replaces it. Each wait goes through Screens.idleUntil because the screens fill in from server
 * answers after setup.
 */
package com.garteren.uav.points;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.score.ScoreGoodDetailFragment;
import com.garteren.uav.module.score.ScoreShopFragment;
import com.garteren.uav.module.score.ScoreShopHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** K2: the points mall and a goods item. */
@RunWith(RobolectricTestRunner.class)
public class ScoreShopTest {

    @Test
    public void mallListsGoodsWithMyPointsAndOpensAnItem() {
        Screens.server();
        String uid = Screens.signIn("逛商城");
        // The balance is written into the server's user row before the activity is built, so the
        // mall's first request already reads 42.
        Points.user(uid).put("integral", 42);
        ScoreShopHomeActivity shop = Robolectric.buildActivity(ScoreShopHomeActivity.class).setup().get();
        View mall = Points.shown(shop, ScoreShopFragment.class);
        TextView score = mall.findViewById(R.id.tv_score);
        Screens.idleUntil(() -> "42".contentEquals(score.getText()));

        // Index 1 is the second goods row; the detail screen must show the same item with its
        // original price and description.
        View row = Points.row(mall.findViewById(R.id.rl_shop), 1);
        assertEquals("无人机收纳包", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("300积分", ((TextView) row.findViewById(R.id.tv_score)).getText().toString());
        row.performClick();

        View detail = Points.shown(shop, ScoreGoodDetailFragment.class);
        TextView price = detail.findViewById(R.id.tv_price);
        Screens.idleUntil(() -> "300积分".contentEquals(price.getText()));
        assertEquals("无人机收纳包", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("原价129.00", ((TextView) detail.findViewById(R.id.tv_pre)).getText().toString());
        assertEquals("防水防震，可放一机两电一遥控。", ((TextView) detail.findViewById(R.id.tv_des)).getText().toString());
    }
}
