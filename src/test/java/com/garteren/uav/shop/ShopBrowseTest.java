/*
 * Covers browsing from the home screen into the merchants list, a shop's page and a goods item's
 * page, including chat, the share link, category pages, choosing a package, and deletion of goods.
 * openMerchants, openShop and openGoods chain the taps, each building the next activity from the
 * intent the previous one started; ServiceTest reuses openShop. Tests that need their own data add
 * rows through Seller, and the order of sign-ins decides which user owns a shop and which user
 * views it.
 */
package com.garteren.uav.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.shop.CloudActivity;
import com.garteren.uav.module.shop.business.GoodTwoDetailActivity;
import com.garteren.uav.module.shop.business.ShopDetailActivity;
import com.garteren.uav.module.shop.business.client.AllGoodsFragment;
import com.garteren.uav.module.shop.business.client.GoodDetailFragment;
import com.garteren.uav.module.shop.business.order.GoodOrderDetailFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.utils.RouteUtils;

import java.util.Map;

/** Browsing merchants, shops and goods (J1-J3). */
@RunWith(RobolectricTestRunner.class)
public class ShopBrowseTest {

    @Test
    public void j1_browseQualityMerchantsFromTheSquare() {
        CloudActivity cloud = openMerchants();
        TabLayout tabs = cloud.findViewById(R.id.tableLayout);
        // The merchants screen has four category tabs, and the last one (index 3) is 植保商.
        assertEquals(4, tabs.getTabCount());
        assertEquals("植保商", tabs.getTabAt(3).getText().toString());
        Views.await(cloud, "天翼无人机旗舰店");
        Views.await(cloud, "飞手之家经销部");
        // The two spaces inside the label are part of the expected text.
        Views.await(cloud, "在售商品  3");

        tabs.getTabAt(3).select();
        Views.settle(cloud);
        Views.await(cloud, "绿野植保服务队");
        // After switching tabs, a shop from the first category must not be visible.
        assertFalse(Views.shows(cloud, "天翼无人机旗舰店"));
        View enter = Views.row(Views.texts(cloud.getWindow().getDecorView(), "绿野植保服务队").get(0)).findViewById(R.id.btn_in);
        enter.performClick();
        // With no one signed in, tapping the enter button must open the login screen instead of
        // the shop.
        assertEquals(LoginActivity.class.getName(), shadowOf(cloud).getNextStartedActivity().getComponent().getClassName());
        Screens.signIn("找植保的人");
        // The same button view is tapped again after signing in; this time it must open the shop
        // with id "3".
        enter.performClick();
        Intent shop = shadowOf(cloud).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("3", shop.getStringExtra("id"));
    }

    @Test
    public void j2_visitAShopItsGoodsByCategoryChatAndShare() {
        Screens.signIn("逛店的人");
        ShopDetailActivity shop = openShop("天翼无人机旗舰店");
        Views.await(shop, "专注消费级与行业级航拍无人机，官方授权，全国联保。");
        Views.await(shop, "营业执照");
        Views.await(shop, "配件");
        Views.await(shop, "天翼T20航拍无人机");
        Views.await(shop, "城市夜景航拍素材包");

        Views.click(shop, R.id.tv_go);
        Intent chat = shadowOf(shop).getNextStartedActivity();
        // The chat intent carries the shop's target id and uses the shop name as its title.
        assertEquals("50001", chat.getStringExtra(RouteUtils.TARGET_ID));
        assertEquals("天翼无人机旗舰店", chat.getStringExtra(RouteUtils.TITLE));

        Views.click(shop, R.id.img_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) shop.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying the share link must put a link ending in the shop page with sid 1 onto the
        // clipboard.
        assertTrue(clipboard.getText().toString().endsWith("shop.html?sid=1"));

        // tv_all in the 配件 section row opens the all-goods fragment for that shop.
        Views.row(Views.texts(shop.getWindow().getDecorView(), "配件").get(0)).findViewById(R.id.tv_all).performClick();
        Screens.idleUntil(() -> Views.fragment(shop, AllGoodsFragment.class) != null);
        ViewPager pages = Views.fragment(shop, AllGoodsFragment.class).getView().findViewById(R.id.vp);
        // Waiting for four pages ensures that the category pages exist before one is selected by
        // index; page 2 is 配件.
        Screens.idleUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        assertEquals("配件", pages.getAdapter().getPageTitle(2));
        pages.setCurrentItem(2);
        Views.settle(shop);
        TextView battery = Views.await(shop, "T20智能飞行电池");
        assertFalse(Views.shows(shop, "天翼T20航拍无人机"));
        // Tapping the battery row is expected to open the goods detail screen for id "2".
        Views.row(battery).findViewById(R.id.content).performClick();
        Intent goods = shadowOf(shop).getNextStartedActivity();
        assertEquals(GoodTwoDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2", goods.getStringExtra("id"));
    }

    @Test
    public void j3_aGoodsItemWithItsPackages() {
        Screens.signIn("看货的人");
        GoodTwoDetailActivity goods = openGoods();
        Views.await(goods, "标准版");
        assertEquals("价格：¥3999.00", Views.text(goods, R.id.tv_price));
        assertEquals("天翼无人机旗舰店", Views.text(goods, R.id.tv_shop_center));
        // Choosing the 畅飞套装 package changes the displayed price from ¥3999.00 to ¥4999.00.
        Views.row(Views.texts(goods.getWindow().getDecorView(), "畅飞套装").get(0)).performClick();
        assertEquals("价格：¥4999.00", Views.text(goods, R.id.tv_price));
        // A viewer who does not own the goods gets no delete row.
        assertEquals(View.GONE, goods.findViewById(R.id.lay_delete).getVisibility());

        Views.click(goods, R.id.btn_go_shop);
        assertEquals("1", shadowOf(goods).getNextStartedActivity().getStringExtra("id"));
        // Buying opens an order fragment that shows the chosen package and its price in a
        // different format, ￥4999.0.
        Views.click(goods, R.id.btn_buy);
        Screens.idleUntil(() -> Views.fragment(goods, GoodOrderDetailFragment.class) != null);
        Views.await(goods, "畅飞套装");
        Views.await(goods, "￥4999.0");
    }

    @Test
    public void j3_theOwnerDeletesHisGoods() {
        String uid = Screens.signIn("店主");
        Map<String, Object> item = Seller.goods(Seller.shop(uid, "店主的小店"), 3, "旧款遥控器", "199.00");
        GoodTwoDetailActivity goods = Robolectric.buildActivity(GoodTwoDetailActivity.class,
                new Intent().putExtra("id", String.valueOf(item.get("gid")))).setup().get();
        // For the owner, the delete row appears once the goods have loaded, and the bottom buy bar
        // is hidden instead.
        Screens.idleUntil(() -> goods.findViewById(R.id.lay_delete).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, goods.findViewById(R.id.lay_bottom).getVisibility());
        Views.click(goods, R.id.tv_delete);
        // After a delete, the screen finishes itself and the goods row's status becomes 0.
        Screens.idleUntil(goods::isFinishing);
        assertEquals(0L, ((Number) item.get("status")).longValue());
    }

    @Test
    public void aDeletedGoodsItemSaysSoAndOthersMayNotDeleteIt() {
        Screens.signIn("路人");
        Map<String, Object> item = Seller.goods(Seller.shop(Screens.signIn("另一位店主"), "另一家店"), 3, "停产的云台", "99.00");
        // Switching back to the first user makes sure the viewer is not the owner of the goods.
        Screens.signIn("路人");
        GoodTwoDetailActivity goods = Robolectric.buildActivity(GoodTwoDetailActivity.class,
                new Intent().putExtra("id", String.valueOf(item.get("gid")))).setup().get();
        Views.await(goods, "停产的云台");
        // The delete row is hidden for a non-owner, so the next line calls needDelete directly;
        // the server must answer with 无权删除 and leave status at 1.
        assertEquals(View.GONE, goods.findViewById(R.id.lay_delete).getVisibility());
        ((GoodDetailFragment) Views.fragment(goods, GoodDetailFragment.class)).needDelete(((Number) item.get("gid")).intValue());
        Screens.idleUntil(() -> "无权删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ((Number) item.get("status")).intValue());

        // With status set to 0, reopening the goods must show exactly one 宝贝已删除！ dialog.
        item.put("status", 0);
        GoodTwoDetailActivity again = Robolectric.buildActivity(GoodTwoDetailActivity.class,
                new Intent().putExtra("id", String.valueOf(item.get("gid")))).setup().get();
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Views.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "宝贝已删除！").size() == 1);
    }

    /** From the merchants list, the user taps a shop. */
    static ShopDetailActivity openShop(String name) {
        CloudActivity cloud = openMerchants();
        // The whole row of the named shop is tapped, not its enter button.
        Views.row(Views.await(cloud, name)).performClick();
        return Views.started(cloud, ShopDetailActivity.class);
    }

    /** From a shop's page (天翼), the user taps its drone. */
    static GoodTwoDetailActivity openGoods() {
        ShopDetailActivity shop = openShop("天翼无人机旗舰店");
        Views.await(shop, "天翼T20航拍无人机");
        // The first match of the drone's title is used, and the tap goes to its row's lay_card
        // view.
        Views.row(Views.texts(shop.getWindow().getDecorView(), "天翼T20航拍无人机").get(0)).findViewById(R.id.lay_card).performClick();
        return Views.started(shop, GoodTwoDetailActivity.class);
    }

    /** A user on the 广场 tab taps 商界. */
    static CloudActivity openMerchants() {
        Screens.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(1);
        // A short idle lets the page switch take effect before the button on that page is tapped.
        Screens.idleFor(50);
        Views.click(home, R.id.info_user_shop);
        CloudActivity cloud = Views.started(home, CloudActivity.class);
        TabLayout tabs = cloud.findViewById(R.id.tableLayout);
        // Waiting for the tabs means callers can look for shop rows as soon as this returns.
        Screens.idleUntil(() -> tabs.getTabCount() > 0);
        return cloud;
    }
}
