/*
 * Opens TeamProActivity for a shop with two goods on sale and checks its window: the header count,
 * the title built from the shop name, and the goods list of its ProductListFragment child. onSale
 * writes each goods row straight into the server's goods table under one category, so the screen
 * has exactly two items to show.
 */
package com.garteren.uav.seller;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.circletwo.business.shop.ProductListFragment;
import com.garteren.uav.module.circletwo.business.shop.TeamProductFragment;
import com.garteren.uav.module.circletwo.business.team.TeamProActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** J21 (leftover, no entry in the app): the older team-shop window TeamProActivity over the shop's goods. */
@RunWith(RobolectricTestRunner.class)
public class TeamShopTest {

    @Test
    public void j21_theShopWindowCountsAndListsWhatIsOnSale() {
        Map<String, Object> shop = Seller.openShop("绿野植保队");
        Map<String, Object> type = Seller.category(shop, "植保服务");
        onSale(shop, type, 1, "飞防植保作业（每亩）");
        onSale(shop, type, 2, "农田航拍素材包");
        // The activity gets the shop id as the string extra id, together with state 3; Seller.str
        // turns the stored sid into that string.
        Intent intent = new Intent().putExtra("id", Seller.str(shop.get("sid"))).putExtra("state", 3);
        TeamProActivity activity = Robolectric.buildActivity(TeamProActivity.class, intent).setup().get();
        TeamProductFragment window = Seller.awaitTop(activity, TeamProductFragment.class);
        Screens.idleUntil(() -> "全部商品  2".equals(Seller.text(window, R.id.tv_info)));
        assertEquals("绿野植保队的商品橱窗", Seller.text(window, R.id.tv_name));

        // The list lives in a child fragment of TeamProductFragment, so the test first waits until
        // a ProductListFragment there has a view, then reads its recyclerView.
        Screens.idleUntil(() -> window.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ProductListFragment && f.getView() != null));
        Fragment all = window.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ProductListFragment).findFirst().get();
        RecyclerView list = (RecyclerView) Seller.view(all, R.id.recyclerView);
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    private static void onSale(Map<String, Object> shop, Map<String, Object> type, int kind, String title) {
        Map<String, Object> goods = new LinkedHashMap<>();
        // gid comes from Seller.nextId; status is 1 and type is the kind passed in (1 and 2
        // above), with a fixed price of 15.00 and no link or video.
        goods.put("gid", Seller.nextId("goods", "gid"));
        goods.put("sid", shop.get("sid"));
        goods.put("uid", shop.get("uid"));
        goods.put("gt_id", type.get("gt_id"));
        goods.put("type", kind);
        goods.put("title", title);
        goods.put("img", "/srv/s.png");
        goods.put("price", "15.00");
        goods.put("link", "");
        goods.put("video_id", "");
        goods.put("status", 1);
        Screens.server().table("goods").add(goods);
    }
}
