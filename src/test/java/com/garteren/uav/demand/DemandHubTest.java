/*
 * Tests the demand-square tab of the home screen while signed out. The tab lists demands, shops
 * and rentals; tapping each row or shortcut should start the expected screen with the expected
 * extras. Expected ids come from the fake server's demand and shop tables. Each click is followed
 * at once by Demands.next, so every check reads the intent of the click just before it. The last
 * shortcut is tapped only after the shop URL preference has been filled, because its web page is
 * opened with that URL.
 */
package com.garteren.uav.demand;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.copyright.CopyrightHomeActivity;
import com.garteren.uav.module.hometwo.WorkSearchActivity;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.newversion.NewCommunityActivity;
import com.garteren.uav.module.publish.publishneed.PublishNeedActivity;
import com.garteren.uav.module.rentout.RentalDroneHomeActivity;
import com.garteren.uav.module.score.ScoreShopHomeActivity;
import com.garteren.uav.module.shop.CloudActivity;
import com.garteren.uav.module.shop.business.ShopDetailActivity;
import com.garteren.uav.module.work.HomeDemandSquareFragment;
import com.garteren.uav.module.work.adapter.HomeNeedAdapter;
import com.garteren.uav.module.work.business.NeedDetailActivity;
import com.garteren.uav.widget.navigation.PageNavigationView;
import com.rayhahah.rbase.utils.useful.SPManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** E1: the demand-square tab of the start screen. */
@RunWith(RobolectricTestRunner.class)
public class DemandHubTest {

    @Test
    public void hubListsDemandsShopsRentalsAndOpensItsShortcuts() {
        // Only the server is started and no user signs in, which is why the rental row below leads
        // to LoginActivity.
        Screens.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((PageNavigationView) home.findViewById(R.id.navigation)).getChildAt(1).performClick();
        View hub = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeDemandSquareFragment).findFirst().get().getView();

        RecyclerView demands = hub.findViewById(R.id.demand_recycler);
        Demands.row(demands, 0).performClick();
        // the newest demand first
        int newest = Screens.server().table("demand").stream().filter(Demands::open)
                .mapToInt(d -> ((Number) d.get("did")).intValue()).max().getAsInt();
        assertEquals(newest, ((HomeNeedAdapter) demands.getAdapter()).getData().get(0).getDid());
        assertEquals(newest, Demands.next(home, NeedDetailActivity.class).getIntExtra("nid", 0));

        // the recommended shops are the open shops, newest first: its page shows the shop
        Demands.row(hub.findViewById(R.id.rl_shop_user), 0).performClick();
        Intent shop = Demands.next(home, ShopDetailActivity.class);
        List<Map<String, Object>> shops = Screens.server().table("shop").stream()
                .filter(s -> ((Number) s.get("status")).intValue() == 1).collect(Collectors.toList());
        // The newest open shop is the last shop with status 1 in table order. Its sid is expected
        // as a String extra.
        Map<String, Object> newestShop = shops.get(shops.size() - 1);
        assertEquals(String.valueOf(newestShop.get("sid")), shop.getStringExtra("id"));
        ShopDetailActivity page = Robolectric.buildActivity(ShopDetailActivity.class, shop).setup().get();
        // The shop page counts as correct once a TextView with the shop's name appears in it.
        Screens.idleUntil(() -> Demands.find(page.getWindow().getDecorView(), TextView.class, (String) newestShop.get("name")) != null);
        Demands.row(hub.findViewById(R.id.rental_recycler_view), 0).performClick();
        Demands.next(home, LoginActivity.class);

        hub.findViewById(R.id.demand_title).performClick();
        Demands.next(home, NewCommunityActivity.class);
        hub.findViewById(R.id.img_take).performClick();
        Demands.next(home, PublishNeedActivity.class);
        hub.findViewById(R.id.img_search).performClick();
        Demands.next(home, WorkSearchActivity.class);
        hub.findViewById(R.id.info_more_rental).performClick();
        Demands.next(home, RentalDroneHomeActivity.class);
        hub.findViewById(R.id.info_user_shop).performClick();
        Demands.next(home, CloudActivity.class);
        hub.findViewById(R.id.info_copyright).performClick();
        Demands.next(home, CopyrightHomeActivity.class);
        hub.findViewById(R.id.info_integral).performClick();
        Demands.next(home, ScoreShopHomeActivity.class);
        // shop_url is stored asynchronously. Tapping info_shop before it is filled would open the
        // web view with an empty H5flag.
        Screens.idleUntil(() -> !SPManager.get().getStringValue("shop_url").isEmpty());
        hub.findViewById(R.id.info_shop).performClick();
        assertEquals("https://m.uav-shop.example/app/index.html", Demands.next(home, WebviewH5Activity.class).getStringExtra("H5flag"));
    }
}
