/*
 * Robolectric tests of the seller's goods pages hosted in ShopInfoManageActivity, which shows one
 * fragment on top at a time. Each test opens a shop through Seller and builds the activity, then
 * follows openGoods from the management fragment to the goods list. Seller.awaitTop checks which
 * fragment is current before any step acts on it. Input uses Seller helpers, and image picking
 * always pairs openPicker on a view with deliver of a picture to the activity. Results are checked
 * on screen, by toasts, and in the server tables goods_type, goods and goods_set. goodsOf writes a
 * goods row and its default package straight into those tables for tests that skip the add form.
 */
package com.garteren.uav.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.shop.ShopInfoManageActivity;
import com.garteren.uav.module.shop.business.good.AddGoodFragment;
import com.garteren.uav.module.shop.business.good.AddGoodSuccFragment;
import com.garteren.uav.module.shop.business.good.AddPackageFragment;
import com.garteren.uav.module.shop.business.good.ChangeGoodFragment;
import com.garteren.uav.module.shop.business.good.GoodListFragment;
import com.garteren.uav.module.shop.business.good.PackageListFragment;
import com.garteren.uav.module.shop.business.info.ShopInfoManageFragment;
import com.garteren.uav.module.shop.bean.GoodTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** J14 goods categories, J15 adding goods with packages, J16 editing goods (from the shop's 商品 page). */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    /**
     * Covers J14: adding two categories, moving one up, then deleting one.
     */
    @Test
    public void j14_addMoveAndDeleteCategories() {
        Map<String, Object> shop = Seller.openShop("云端飞手");
        ShopInfoManageActivity activity = Robolectric.buildActivity(ShopInfoManageActivity.class).setup().get();
        GoodListFragment goods = openGoods(activity);
        // A new shop has no categories, so the goods list shows the toast 暂无分类.
        Screens.idleUntil(() -> "暂无分类".equals(ShadowToast.getTextOfLatestToast()));

        // Categories are added in order; each round waits until the last adapter row carries the
        // new name, so the next dialog opens only after the list has refreshed.
        for (String name : new String[]{"整机", "配件"}) {
            Seller.openDialog(Seller.view(goods, R.id.btn_add));
            Seller.dialogField().setText(name);
            Seller.choose("确定");
            Screens.idleUntil(() -> categories(goods).size() > 0 && name.equals(categories(goods).get(categories(goods).size() - 1).getName()));
        }
        RecyclerView list = (RecyclerView) Seller.view(goods, R.id.rl_goods);
        // Row 1 is 配件, added second; 上移 moves it above 整机.
        Seller.openDialog(Seller.item(list, 1).findViewById(R.id.img_more));
        Seller.choose("上移");
        Screens.idleUntil(() -> "配件".equals(categories(goods).get(0).getName()));
        // After the move the adapter order is 配件 then 整机.
        assertEquals(Arrays.asList("配件", "整机"), Arrays.asList(categories(goods).get(0).getName(), categories(goods).get(1).getName()));

        // Row 1 is now 整机; deleting it needs a second confirmation with 确定.
        Seller.openDialog(Seller.item(list, 1).findViewById(R.id.img_more));
        Seller.choose("删除");
        Seller.choose("确定");
        Screens.idleUntil(() -> categories(goods).size() == 1);
        // Checks the server too: one goods_type row is left for the shop, and it is 配件.
        assertEquals(1, Seller.rows("goods_type", "sid", shop.get("sid")).size());
        assertEquals("配件", Seller.rows("goods_type", "sid", shop.get("sid")).get(0).get("name"));
    }

    @Test
    public void j15_addGoodsThenAnotherPackage() {
        Map<String, Object> shop = Seller.openShop("云端飞手");
        // The category is written to the table directly, so the form has a category to file the
        // goods under.
        Map<String, Object> type = Seller.category(shop, "整机");
        // Storage access is granted before any picker is opened.
        Seller.grantStorage();
        ShopInfoManageActivity activity = Robolectric.buildActivity(ShopInfoManageActivity.class).setup().get();
        AddGoodFragment add = openAddGoods(activity, openGoods(activity));

        // Card 0 of the picture grid is the add slot for the main image.
        Seller.openPicker(Seller.item((RecyclerView) Seller.view(add, R.id.rl_pic), 0).findViewById(R.id.iv_add));
        Seller.deliver(activity, Seller.picture("main.png"));
        Seller.type(add, R.id.et_title, "天翼T20航拍无人机");
        Seller.type(add, R.id.et_input_des, "4K三轴云台，续航35分钟");
        Seller.click(add, R.id.tv_meet);
        Seller.type(add, R.id.et_price, "3999");
        Seller.openPicker(Seller.view(add, R.id.btn_add));
        Seller.deliver(activity, Seller.picture("detail.png"));
        // Publishing moves to AddGoodSuccFragment once the server has saved the goods.
        Seller.click(add, R.id.tv_publish);

        AddGoodSuccFragment done = Seller.awaitTop(activity, AddGoodSuccFragment.class);
        Map<String, Object> goods = Seller.rows("goods", "sid", shop.get("sid")).get(0);
        assertEquals(Seller.str(type.get("gt_id")), Seller.str(goods.get("gt_id")));
        assertEquals("天翼T20航拍无人机", goods.get("title"));
        // The price typed as "3999" is stored as "3999.00".
        assertEquals("3999.00", goods.get("price"));
        // attach holds the one main image, and image_video holds the one detail picture.
        assertEquals(1, ((List<?>) goods.get("attach")).size());
        assertEquals(1, ((List<?>) goods.get("image_video")).size());

        // btn_add on the success page opens the package list for the new goods.
        Seller.click(done, R.id.btn_add);
        PackageListFragment packages = Seller.awaitTop(activity, PackageListFragment.class);
        // The package list is ready once its top block is visible and shows the goods title as its
        // name.
        Screens.idleUntil(() -> Seller.view(packages, R.id.lay_top).getVisibility() == View.VISIBLE
                && "天翼T20航拍无人机".equals(Seller.text(packages, R.id.tv_package_name)));
        Seller.click(packages, R.id.tv_add);
        AddPackageFragment set = Seller.awaitTop(activity, AddPackageFragment.class);
        Seller.openPicker(Seller.view(set, R.id.img_add));
        Seller.deliver(activity, Seller.picture("set.png"));
        Seller.type(set, R.id.et_input_name, "畅飞套装");
        Seller.type(set, R.id.et_input_price, "4999");
        Seller.click(set, R.id.btn_add);
        Seller.awaitTop(activity, PackageListFragment.class);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The list shows one package while goods_set holds 2 rows for the gid: one written when
        // the goods was published and the one just added.
        Screens.idleUntil(() -> ((RecyclerView) Seller.view(packages, R.id.rl_list)).getAdapter().getItemCount() == 1);
        assertEquals(2, Seller.rows("goods_set", "gid", goods.get("gid")).size());
    }

    /**
     * Each publish press shows the toast of the first field still missing, so fields are filled
     * one by one in this order: main image, title, summary, detail media, price.
     */
    @Test
    public void j15_theFormAndThePackageFormCheckTheirFields() {
        Map<String, Object> shop = Seller.openShop("云端飞手");
        Seller.category(shop, "整机");
        Seller.grantStorage();
        ShopInfoManageActivity activity = Robolectric.buildActivity(ShopInfoManageActivity.class).setup().get();
        AddGoodFragment add = openAddGoods(activity, openGoods(activity));
        Seller.click(add, R.id.tv_publish);
        assertEquals("请上传主图", ShadowToast.getTextOfLatestToast());
        Seller.openPicker(Seller.item((RecyclerView) Seller.view(add, R.id.rl_pic), 0).findViewById(R.id.iv_add));
        Seller.deliver(activity, Seller.picture("main.png"));
        Seller.click(add, R.id.tv_publish);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        Seller.type(add, R.id.et_title, "天翼T20航拍无人机");
        Seller.click(add, R.id.tv_publish);
        assertEquals("请输入概述", ShadowToast.getTextOfLatestToast());
        Seller.type(add, R.id.et_input_des, "4K三轴云台");
        Seller.click(add, R.id.tv_publish);
        assertEquals("请上传视频或图片说明", ShadowToast.getTextOfLatestToast());
        Seller.openPicker(Seller.view(add, R.id.btn_add));
        Seller.deliver(activity, Seller.picture("detail.png"));
        Seller.click(add, R.id.tv_meet);
        Seller.click(add, R.id.tv_publish);
        // Only the price toast needs waiting; the earlier toasts appear during the click itself.
        Screens.idleUntil(() -> "请输入合法价格".equals(ShadowToast.getTextOfLatestToast()));
        // No check passed, so no goods row was written for the shop.
        assertTrue(Seller.rows("goods", "sid", shop.get("sid")).isEmpty());

        // A seeded goods in a new category 配件 lets the package form be tested without publishing;
        // its gid goes to the package list pushed from add.
        Map<String, Object> goods = goodsOf(shop, Seller.category(shop, "配件"));
        add.start(PackageListFragment.newInstance(Seller.str(goods.get("gid"))));
        PackageListFragment packages = Seller.awaitTop(activity, PackageListFragment.class);
        Seller.click(packages, R.id.tv_add);
        AddPackageFragment set = Seller.awaitTop(activity, AddPackageFragment.class);
        Seller.click(set, R.id.btn_add);
        // The package form checks its image first, then its name, then its price.
        assertEquals("请上传套餐主图", ShadowToast.getTextOfLatestToast());
        Seller.openPicker(Seller.view(set, R.id.img_add));
        Seller.deliver(activity, Seller.picture("set.png"));
        Seller.click(set, R.id.btn_add);
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        Seller.type(set, R.id.et_input_name, "畅飞套装");
        Seller.click(set, R.id.btn_add);
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j16_editGoods() {
        Map<String, Object> shop = Seller.openShop("云端飞手");
        Map<String, Object> goods = goodsOf(shop, Seller.category(shop, "整机"));
        Seller.grantStorage();
        ShopInfoManageActivity activity = Robolectric.buildActivity(ShopInfoManageActivity.class).setup().get();
        GoodListFragment list = openGoods(activity);
        RecyclerView categories = (RecyclerView) Seller.view(list, R.id.rl_goods);
        // The seeded category is the only row.
        Screens.idleUntil(() -> categories.getAdapter().getItemCount() == 1);
        RecyclerView cards = Seller.item(categories, 0).findViewById(R.id.rl_pic);
        // Card 0 of a category is the "+" card (see openAddGoods), so card 1 is the seeded goods;
        // its img_delete button opens the menu that offers 修改商品详情.
        Seller.openDialog(Seller.item(cards, 1).findViewById(R.id.img_delete));
        Seller.choose("修改商品详情");

        ChangeGoodFragment edit = Seller.awaitTop(activity, ChangeGoodFragment.class);
        // The edit form fills from the server after it opens, so the title is awaited.
        Screens.idleUntil(() -> "入门级航拍机".equals(Seller.text(edit, R.id.et_title)));
        // The seeded goods has only its default package, so the count of other packages is 0.
        Screens.idleUntil(() -> "已添加0个其它套餐".equals(Seller.text(edit, R.id.tv_pac)));
        Seller.type(edit, R.id.et_title, "入门级航拍机 2代");
        Seller.type(edit, R.id.et_price, "1399");
        Seller.click(edit, R.id.tv_publish);
        Screens.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // goods is the same map goodsOf put in the table, so these assertions see the server's
        // edit of that row.
        assertEquals("入门级航拍机 2代", goods.get("title"));
        assertEquals("1399.00", goods.get("price"));
        // The main image list is left as seeded.
        assertEquals(Arrays.asList("/srv/g5.png"), goods.get("attach"));
        // After saving, the goods list is back on top.
        Seller.awaitTop(activity, GoodListFragment.class);
    }

    /** The owner's shop page → 商品. */
    private static GoodListFragment openGoods(ShopInfoManageActivity activity) {
        // Waits for the shop management fragment before clicking its 商品 entry.
        ShopInfoManageFragment manage = Seller.awaitTop(activity, ShopInfoManageFragment.class);
        Seller.click(manage, R.id.tv_goods);
        return Seller.awaitTop(activity, GoodListFragment.class);
    }

    /** The "+" card of the first category, then 商品. */
    private static AddGoodFragment openAddGoods(ShopInfoManageActivity activity, GoodListFragment goods) {
        RecyclerView list = (RecyclerView) Seller.view(goods, R.id.rl_goods);
        Screens.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        RecyclerView cards = Seller.item(list, 0).findViewById(R.id.rl_pic);
        // openDialog returns the dialog's view, whose img_add_good entry opens the add-goods form.
        Seller.openDialog(Seller.item(cards, 0).findViewById(R.id.lay_card)).findViewById(R.id.img_add_good).performClick();
        return Seller.awaitTop(activity, AddGoodFragment.class);
    }

    @SuppressWarnings("unchecked")
    private static List<GoodTypeBean.DataBean> categories(GoodListFragment goods) {
        // Reads the category beans straight from the list adapter, so checks follow the adapter's
        // order.
        return ((BaseQuickAdapter<GoodTypeBean.DataBean, ?>) ((RecyclerView) Seller.view(goods, R.id.rl_goods)).getAdapter()).getData();
    }

    /** A goods item on sale in the category, with its default package (what J15 leaves behind). */
    private static Map<String, Object> goodsOf(Map<String, Object> shop, Map<String, Object> type) {
        Map<String, Object> goods = new LinkedHashMap<>();
        // The next free gid; the goods_set row below uses the same gid to link the package to the
        // goods.
        long gid = Seller.nextId("goods", "gid");
        goods.put("gid", gid);
        goods.put("sid", shop.get("sid"));
        goods.put("uid", shop.get("uid"));
        goods.put("gt_id", type.get("gt_id"));
        goods.put("type", 3L);
        goods.put("title", "入门级航拍机");
        goods.put("describe", "适合新手练习。");
        goods.put("info", "");
        goods.put("price", "1299.00");
        goods.put("img", "/srv/g5.png");
        goods.put("video_id", "");
        goods.put("link", "");
        goods.put("attach", Arrays.asList("/srv/g5.png"));
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("vid", "1");
        detail.put("img", "/srv/g5d.png");
        detail.put("video_id", "");
        // One detail picture under vid "1", in an ArrayList.
        goods.put("image_video", new java.util.ArrayList<>(Arrays.asList(detail)));
        goods.put("status", 1L);
        Screens.server().table("goods").add(goods);
        // The default package 标准版 is priced like the goods itself, at 1299.00.
        Map<String, Object> set = new LinkedHashMap<>();
        set.put("gsid", Seller.nextId("goods_set", "gsid"));
        set.put("gid", gid);
        set.put("name", "标准版");
        set.put("price", "1299.00");
        set.put("img", "/srv/g5.png");
        set.put("status", 1L);
        Screens.server().table("goods_set").add(set);
        return goods;
    }
}
