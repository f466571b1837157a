/*
 * Drives the shop-management screens of ShopInfoManageActivity under Robolectric and checks both
 * what the UI shows and what lands in the server tables held by Screens. Each test opens a shop
 * through Seller, starts the activity, and waits in openManage until the management fragment shows
 * the shop's name before touching anything. From there the tests rename the shop, add an image or
 * video poster, fill in and review the enterprise form, and add and delete a qualification. They
 * also check the refusals: a sixteen-character name, a new poster when five are stored, an
 * incomplete form, and qualifications before the enterprise info. Screens.idleUntil follows each
 * step whose effect is awaited, so assertions see settled data.
 */
package com.garteren.uav.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.shop.ShopInfoManageActivity;
import com.garteren.uav.module.shop.business.info.ShopInfoEditFragment;
import com.garteren.uav.module.shop.business.info.ShopInfoManageFragment;
import com.garteren.uav.module.shop.business.info.ShopInfoNoEditFragment;
import com.garteren.uav.module.shop.business.info.ZizhiAddFragment;
import com.garteren.uav.module.shop.business.info.ZizhiManageFragment;
import com.garteren.uav.util.ListDataSave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.Province;

/** J12 the shop's profile, posters and enterprise info; J13 its qualifications (ShopInfoManageActivity). */
@RunWith(RobolectricTestRunner.class)
public class ShopManageTest {

    @Test
    public void j12_renameAddAPosterAndFillInTheEnterpriseInfo() {
        // openShop returns the shop's row as a map the screens write back into, so later asserts
        // read name, full_name, city_id and license straight from it without another query.
        Map<String, Object> shop = Seller.openShop("云端飞手");
        // Granted before any picker opens; the poster and licence steps below both go through
        // Seller.openPicker.
        Seller.grantStorage();
        ShopInfoManageActivity activity = Robolectric.buildActivity(ShopInfoManageActivity.class).setup().get();
        ShopInfoManageFragment manage = openManage(activity, shop);

        // The rename goes through the name dialog: the text is typed into its field and confirmed
        // with 确定, then the test waits for tv_name to show it before checking the stored name.
        Seller.openDialog(Seller.view(manage, R.id.tv_name));
        Seller.dialogField().setText("云端航拍器材店");
        Seller.choose("确定");
        Screens.idleUntil(() -> "云端航拍器材店".equals(Seller.text(manage, R.id.tv_name)));
        assertEquals("云端航拍器材店", shop.get("name"));

        // An image poster is delivered to the activity as the picker's result; once the poster
        // list has one item, the shop_media row must have an empty video_id and an img path that
        // exists as a file.
        Seller.openPicker(Seller.view(manage, R.id.btn_add));
        Seller.deliver(activity, Seller.picture("poster.png"));
        RecyclerView posters = (RecyclerView) Seller.view(manage, R.id.rl_vide);
        Screens.idleUntil(() -> posters.getAdapter().getItemCount() == 1);
        Map<String, Object> poster = Seller.rows("shop_media", "sid", shop.get("sid")).get(0);
        assertEquals("", poster.get("video_id"));
        assertTrue(new java.io.File((String) poster.get("img")).isFile());

        // Puts the one-province city list into local storage before the edit form opens, so the
        // city dialog confirmed below offers 江苏-苏州市 and the saved city_id comes out as 1105.
        citiesOnThePhone();
        Seller.click(manage, R.id.tv_msg);
        ShopInfoEditFragment edit = Seller.awaitTop(activity, ShopInfoEditFragment.class);
        Seller.type(edit, R.id.et_name, "苏州云端航拍科技有限公司");
        Seller.type(edit, R.id.et_tel, "13912345678");
        Seller.type(edit, R.id.et_address, "工业园区星湖街328号");
        Seller.type(edit, R.id.et_input_content, "航拍无人机销售与维修");
        Seller.openDialog(Seller.view(edit, R.id.tv_city_choose));
        Seller.choose("确定");
        assertEquals("江苏-苏州市", Seller.text(edit, R.id.tv_city_choose));
        Seller.openPicker(Seller.view(edit, R.id.img_add));
        Seller.deliver(activity, Seller.picture("license.png"));
        // Saving is the navigation bar's right button; the test waits for the same management
        // fragment instance to be back on top before checking full_name, city_id and the licence
        // file.
        Seller.view(edit, R.id.navigation).findViewById(R.id.right_btn).performClick();
        Screens.idleUntil(() -> Seller.awaitTop(activity, ShopInfoManageFragment.class) == manage);
        assertEquals("苏州云端航拍科技有限公司", shop.get("full_name"));
        assertEquals(1105L, shop.get("city_id"));
        assertTrue(new java.io.File((String) shop.get("license")).isFile());

        // After the enterprise info has been saved, tv_msg leads to ShopInfoNoEditFragment, which
        // shows the saved name and address.
        Seller.click(manage, R.id.tv_msg);
        ShopInfoNoEditFragment info = Seller.awaitTop(activity, ShopInfoNoEditFragment.class);
        assertEquals("苏州云端航拍科技有限公司", Seller.text(info, R.id.et_name));
        assertEquals("工业园区星湖街328号", Seller.text(info, R.id.et_address));
    }

    @Test
    public void j12_aShopVideoGoesThroughTheVodUpload() {
        Map<String, Object> shop = Seller.openShop("云端飞手");
        Seller.grantStorage();
        ShopInfoManageActivity activity = Robolectric.buildActivity(ShopInfoManageActivity.class).setup().get();
        ShopInfoManageFragment manage = openManage(activity, shop);
        Seller.openPicker(Seller.view(manage, R.id.btn_add));
        // A video delivered through the same add button also becomes one poster; its row's
        // video_id names a file under cacheDir/vod, e.g. a video_id of v1 means
        // cacheDir/vod/v1.mp4, and img must also be an existing file.
        Seller.deliver(activity, Seller.video("flight.mp4"));
        RecyclerView posters = (RecyclerView) Seller.view(manage, R.id.rl_vide);
        Screens.idleUntil(() -> posters.getAdapter().getItemCount() == 1);
        Map<String, Object> video = Seller.rows("shop_media", "sid", shop.get("sid")).get(0);
        assertTrue(new java.io.File(new java.io.File(activity.getCacheDir(), "vod"), video.get("video_id") + ".mp4").isFile());
        assertTrue(new java.io.File((String) video.get("img")).isFile());
    }

    @Test
    public void j12_aNameOfSixteenAFifthPosterAndAnIncompleteFormAreRefused() {
        Map<String, Object> shop = Seller.openShop("云端飞手");
        Seller.grantStorage();
        // Seeds five image-only shop_media rows (vid 900 to 904, empty video_id), the count at
        // which the add button is expected to refuse.
        for (int i = 0; i < 5; i++) {
            Map<String, Object> media = new java.util.LinkedHashMap<>();
            media.put("vid", 900L + i);
            media.put("sid", shop.get("sid"));
            media.put("img", "poster" + i + ".png");
            media.put("video_id", "");
            Screens.server().table("shop_media").add(media);
        }
        ShopInfoManageActivity activity = Robolectric.buildActivity(ShopInfoManageActivity.class).setup().get();
        ShopInfoManageFragment manage = openManage(activity, shop);

        Seller.openDialog(Seller.view(manage, R.id.tv_name));
        // Sixteen characters, one over the 15 the toast names; the stored name stays 云端飞手的店铺, the
        // name openShop gave this shop.
        Seller.dialogField().setText("一二三四五六七八九十一二三四五六");
        Seller.choose("确定");
        assertEquals("名称最长15个字符", ShadowToast.getTextOfLatestToast());
        assertEquals("云端飞手的店铺", shop.get("name"));

        // Waits until all five seeded posters are listed before tapping add, so the refusal is
        // checked against the full list.
        Screens.idleUntil(() -> ((RecyclerView) Seller.view(manage, R.id.rl_vide)).getAdapter().getItemCount() == 5);
        Seller.click(manage, R.id.btn_add);
        assertEquals("海报数量已达上限", ShadowToast.getTextOfLatestToast());

        Seller.click(manage, R.id.tv_msg);
        ShopInfoEditFragment edit = Seller.awaitTop(activity, ShopInfoEditFragment.class);
        // Only the company name is filled, so saving must show the incomplete-form toast and leave
        // full_name null.
        Seller.type(edit, R.id.et_name, "苏州云端航拍科技有限公司");
        Seller.view(edit, R.id.navigation).findViewById(R.id.right_btn).performClick();
        assertEquals("请补充完整信息", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shop.get("full_name"));
    }

    @Test
    public void j13_addAndDeleteQualifications() {
        Map<String, Object> shop = Seller.openShop("云端飞手");
        // full_name is set before the activity starts; the last test shows that without it
        // qualifications are refused.
        shop.put("full_name", "苏州云端航拍科技有限公司");
        Seller.grantStorage();
        ShopInfoManageActivity activity = Robolectric.buildActivity(ShopInfoManageActivity.class).setup().get();
        ShopInfoManageFragment manage = openManage(activity, shop);
        Seller.click(manage, R.id.tv_zizhi);
        ZizhiManageFragment zizhi = Seller.awaitTop(activity, ZizhiManageFragment.class);
        // The title reads 资质展示(n/9)： with n the number of stored qualifications, so waiting for
        // 0/9 means the empty list has loaded.
        Screens.idleUntil(() -> Seller.text(zizhi, R.id.tv_title).equals("资质展示(0/9)："));

        Seller.click(zizhi, R.id.btn_add);
        ZizhiAddFragment add = Seller.awaitTop(activity, ZizhiAddFragment.class);
        // A title without an image is refused with 请先选择图片; only after an image is delivered does
        // the add return to the manage list and raise the count to 1/9.
        Seller.type(add, R.id.et_input, "营业执照");
        Seller.click(add, R.id.btn_add);
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
        Seller.openPicker(Seller.view(add, R.id.img_add));
        Seller.deliver(activity, Seller.picture("zizhi.png"));
        Seller.click(add, R.id.btn_add);
        Seller.awaitTop(activity, ZizhiManageFragment.class);
        Screens.idleUntil(() -> Seller.text(zizhi, R.id.tv_title).equals("资质展示(1/9)："));
        assertEquals("营业执照", Seller.rows("shop_zizhi", "sid", shop.get("sid")).get(0).get("title"));

        RecyclerView list = (RecyclerView) Seller.view(zizhi, R.id.rl_zizhi);
        // Deleting goes through the row's img_delete and a confirm dialog; after 确定 the count
        // returns to 0/9 and no shop_zizhi row is left for the shop.
        Seller.openDialog(Seller.item(list, 0).findViewById(R.id.img_delete));
        Seller.choose("确定");
        Screens.idleUntil(() -> "资质展示(0/9)：".equals(Seller.text(zizhi, R.id.tv_title)));
        assertTrue(Seller.rows("shop_zizhi", "sid", shop.get("sid")).isEmpty());
    }

    @Test
    public void j13_theServerRefusesQualificationsBeforeTheEnterpriseInfo() {
        // This shop has no full_name, and no storage grant is made; opening the qualifications
        // list is expected to end in the 请先完善企业信息 toast.
        Map<String, Object> shop = Seller.openShop("云端飞手");
        ShopInfoManageActivity activity = Robolectric.buildActivity(ShopInfoManageActivity.class).setup().get();
        ShopInfoManageFragment manage = openManage(activity, shop);
        Seller.click(manage, R.id.tv_zizhi);
        Seller.awaitTop(activity, ZizhiManageFragment.class);
        Screens.idleUntil(() -> "请先完善企业信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The owner opens his shop's management page (IntentUtil.goShopManage). */
    private static ShopInfoManageFragment openManage(ShopInfoManageActivity activity, Map<String, Object> shop) {
        // Waits for the fragment to be on top, then for tv_name to equal the stored name, which
        // shows the shop data has reached the page; a shop map without name would throw a
        // NullPointerException here.
        ShopInfoManageFragment manage = Seller.awaitTop(activity, ShopInfoManageFragment.class);
        Screens.idleUntil(() -> shop.get("name").equals(Seller.text(manage, R.id.tv_name)));
        return manage;
    }

    /** The city list the phone cached when a city picker first asked the server for it. */
    private static void citiesOnThePhone() {
        // Province 11 (江苏) holds one city, 1105 (苏州市); the list is saved under the key addressList
        // through ListDataSave with the application context.
        Province province = new Province();
        province.setAreaId("11");
        province.setAreaName("江苏");
        City city = new City("1105", "苏州市");
        city.setProvinceId("11");
        province.setCities(new java.util.ArrayList<>(Collections.singletonList(city)));
        new ListDataSave(RuntimeEnvironment.getApplication(), "addressList").setDataList("addressList", Collections.singletonList(province));
    }
}
