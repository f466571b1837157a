/*
 * Robolectric tests of adding goods from a category's "+" card in shop management. openAdd goes
 * from the shop page to the goods list, opens the first category's card dialog and picks the
 * service or material screen. The tests fill in the form step by step, checking the toast each
 * missing field gives, then confirm that the goods list is back on top and that the first goods
 * row of the shop has the expected type, title, attachments and price. Material screens sit in a
 * ViewPager inside AddMaterialFragment, reached through child.
 */
package com.garteren.uav.seller;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.circletwo.business.shop.AddMaterialFragment;
import com.garteren.uav.module.circletwo.business.shop.AddServiceFragment;
import com.garteren.uav.module.circletwo.business.shop.LocalManageFragment;
import com.garteren.uav.module.circletwo.business.shop.UploadMaterialFragment;
import com.garteren.uav.module.shop.ShopInfoManageActivity;
import com.garteren.uav.module.shop.business.good.GoodListFragment;
import com.garteren.uav.module.shop.business.info.ShopInfoManageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** J17 a service offer, J18 material packages (from my works or uploaded), from a category's "+" card. */
@RunWith(RobolectricTestRunner.class)
public class ServiceMaterialTest {

    /**
     * J17: publishing needs a picture, then a title and description, then a valid price, in that
     * order.
     */
    @Test
    public void j17_addAServiceOffer() {
        Map<String, Object> shop = Seller.openShop("绿野飞手");
        Map<String, Object> type = Seller.category(shop, "植保服务");
        // Storage access is granted before the picker is opened below.
        Seller.grantStorage();
        ShopInfoManageActivity activity = Robolectric.buildActivity(ShopInfoManageActivity.class).setup().get();
        AddServiceFragment add = (AddServiceFragment) openAdd(activity, R.id.img_add_service, AddServiceFragment.class);

        Seller.click(add, R.id.tv_publish);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        // The first item of rl_pic holds the add button that opens the picker.
        Seller.openPicker(Seller.item((RecyclerView) Seller.view(add, R.id.rl_pic), 0).findViewById(R.id.iv_add));
        Seller.deliver(activity, Seller.picture("field.png"));
        Seller.click(add, R.id.tv_publish);
        assertEquals("请输入服务的名称以及描述", ShadowToast.getTextOfLatestToast());
        Seller.type(add, R.id.et_title, "飞防植保作业（每亩）");
        Seller.type(add, R.id.et_content, "持证飞手上门作业，药剂另计");
        Seller.click(add, R.id.tv_publish);
        assertEquals("请输入合法价格", ShadowToast.getTextOfLatestToast());
        // The price typed as 15 is stored as "15.00".
        Seller.type(add, R.id.et_number, "15");
        Seller.click(add, R.id.tv_publish);

        Seller.awaitTop(activity, GoodListFragment.class);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The shop had no goods before, so its first goods row is the one just added.
        Map<String, Object> service = Seller.rows("goods", "sid", shop.get("sid")).get(0);
        // Type 1 marks a service and type 2 a material package.
        assertEquals(1, service.get("type"));
        assertEquals(type.get("gt_id"), service.get("gt_id"));
        assertEquals("持证飞手上门作业，药剂另计", service.get("info"));
        assertEquals("15.00", service.get("price"));
    }

    /**
     * J18: one of the owner's works is listed on the first page and is sold at a price entered in
     * a dialog.
     */
    @Test
    public void j18_sellAWorkAsAMaterialPackage() {
        Map<String, Object> shop = Seller.openShop("夜航摄影");
        Seller.category(shop, "航拍素材");
        Map<String, Object> work = work(shop, "城市夜景航拍合集");
        ShopInfoManageActivity activity = Robolectric.buildActivity(ShopInfoManageActivity.class).setup().get();
        AddMaterialFragment add = (AddMaterialFragment) openAdd(activity, R.id.img_add_material, AddMaterialFragment.class);
        // The works list is a child fragment of AddMaterialFragment.
        LocalManageFragment works = child(add, LocalManageFragment.class);
        RecyclerView list = (RecyclerView) Seller.view(works, R.id.recyclerView);
        // Only the work made above belongs to this user, so the list holds exactly one row.
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 1);

        Seller.openDialog(Seller.item(list, 0).findViewById(R.id.img_add));
        // Confirming with an empty field gives the price toast and leaves the dialog open for the
        // next entry.
        Seller.choose("确定");
        assertEquals("请输入合法价格", ShadowToast.getTextOfLatestToast());
        // 29.9 is stored with two decimals as "29.90".
        Seller.dialogField().setText("29.9");
        Seller.choose("确定");
        Seller.awaitTop(activity, GoodListFragment.class);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> material = Seller.rows("goods", "sid", shop.get("sid")).get(0);
        assertEquals(2, material.get("type"));
        assertEquals("城市夜景航拍合集", material.get("title"));
        // The package reuses the work's attachment list.
        assertEquals(work.get("attach"), material.get("attach"));
        assertEquals("29.90", material.get("price"));
    }

    /**
     * J18: on the upload page, pictures and a title are needed before publishing asks for a price.
     */
    @Test
    public void j18_uploadAMaterialPackage() {
        Map<String, Object> shop = Seller.openShop("夜航摄影");
        Seller.category(shop, "航拍素材");
        Seller.grantStorage();
        ShopInfoManageActivity activity = Robolectric.buildActivity(ShopInfoManageActivity.class).setup().get();
        AddMaterialFragment add = (AddMaterialFragment) openAdd(activity, R.id.img_add_material, AddMaterialFragment.class);
        ((ViewPager) Seller.view(add, R.id.vp)).setCurrentItem(1);
        // The ViewPager was moved to its second page, whose fragment is created and given a view
        // before child returns it.
        UploadMaterialFragment upload = child(add, UploadMaterialFragment.class);

        Seller.click(upload, R.id.tv_publish);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        Seller.openPicker(Seller.item((RecyclerView) Seller.view(upload, R.id.rl_pic), 0).findViewById(R.id.iv_add));
        // Both pictures become the package's attachments, as the check of attach's size below
        // expects.
        Seller.deliver(activity, Seller.picture("night1.png"), Seller.picture("night2.png"));
        Seller.click(upload, R.id.tv_publish);
        assertEquals("请输入素材标题", ShadowToast.getTextOfLatestToast());
        Seller.type(upload, R.id.et_title, "金鸡湖夜景原图");
        // With a picture and a title set, publishing opens the price dialog instead of giving a
        // toast.
        Seller.openDialog(Seller.view(upload, R.id.tv_publish));
        Seller.dialogField().setText("19");
        Seller.choose("确定");

        Seller.awaitTop(activity, GoodListFragment.class);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> material = Seller.rows("goods", "sid", shop.get("sid")).get(0);
        assertEquals("金鸡湖夜景原图", material.get("title"));
        assertEquals(2, ((List<?>) material.get("attach")).size());
        // A package made only of pictures has an empty video_id.
        assertEquals("", material.get("video_id"));
    }

    /** 商品 → the "+" card of the category → service / material. */
    private static Fragment openAdd(ShopInfoManageActivity activity, int choice, Class<? extends Fragment> screen) {
        // Shop page, then tv_goods, then the goods list, whose rows are the shop's categories.
        ShopInfoManageFragment manage = Seller.awaitTop(activity, ShopInfoManageFragment.class);
        Seller.click(manage, R.id.tv_goods);
        GoodListFragment goods = Seller.awaitTop(activity, GoodListFragment.class);
        RecyclerView list = (RecyclerView) Seller.view(goods, R.id.rl_goods);
        Screens.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Row 0 is the category the test created; its rl_pic list starts with the "+" card.
        RecyclerView cards = Seller.item(list, 0).findViewById(R.id.rl_pic);
        // The card opens a dialog, and the choice id picks the service or material screen in it.
        Seller.openDialog(Seller.item(cards, 0).findViewById(R.id.lay_card)).findViewById(choice).performClick();
        return Seller.awaitTop(activity, screen);
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> screen) {
        // Waits until a child fragment of the class exists and has its view, then returns the
        // first one.
        Screens.idleUntil(() -> parent.getChildFragmentManager().getFragments().stream().anyMatch(f -> screen.isInstance(f) && f.getView() != null));
        return screen.cast(parent.getChildFragmentManager().getFragments().stream().filter(screen::isInstance).findFirst().get());
    }

    /** One of the user's published works (an album, as publishing stores it). */
    private static Map<String, Object> work(Map<String, Object> shop, String title) {
        Map<String, Object> work = new LinkedHashMap<>();
        work.put("artid", Seller.nextId("articles", "artid"));
        // The work belongs to the shop's owner, so it shows among that user's works.
        work.put("uid", shop.get("uid"));
        work.put("catid", 17);
        work.put("title", title);
        work.put("summary", "12张4K城市夜景");
        work.put("img", "/srv/night1.png");
        work.put("video_id", "");
        // The two paths form the album's attachments, which the material package then copies.
        work.put("attach", Arrays.asList("/srv/night1.png", "/srv/night2.png"));
        Screens.server().table("articles").add(work);
        return work;
    }
}
