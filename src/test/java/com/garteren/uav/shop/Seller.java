/*
 * Appends shop, goods and package rows straight into the fake server's tables, so a test can
 * create data owned by a chosen user. goods copies sid and uid from a row returned by shop, so a
 * shop must be made first. Ids are derived from the current table sizes.
 */
package com.garteren.uav.shop;

import com.garteren.uav.Screens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What a seller puts in the shop tables (the sellers' screens are another area): a shop, goods with a package. */
final class Seller {

    private Seller() {
    }

    static Map<String, Object> shop(String uid, String name) {
        List<Map<String, Object>> shops = Screens.server().table("shop");
        Map<String, Object> shop = new LinkedHashMap<>();
        // The id is derived from the table size: with three shops already present, the new one
        // gets sid 103. Ids stay distinct only while rows are added, never removed.
        shop.put("sid", 100L + shops.size());
        shop.put("uid", uid);
        shop.put("name", name);
        shop.put("logo", "");
        shop.put("back_img", "");
        shop.put("resume", "");
        shop.put("st_id", 2L);
        shop.put("city_id", 1102L);
        shop.put("status", 1L);
        shops.add(shop);
        return shop;
    }

    /** A goods item (type 3, with one package), a service (1) or a material (2) on sale in the shop. */
    static Map<String, Object> goods(Map<String, Object> shop, int type, String title, String price, String... attach) {
        List<Map<String, Object>> goods = Screens.server().table("goods");
        Map<String, Object> item = new LinkedHashMap<>();
        // Numbered like shops, from 1000: the fifth goods row gets gid 1004.
        item.put("gid", 1000L + goods.size());
        item.put("sid", shop.get("sid"));
        item.put("uid", shop.get("uid"));
        item.put("gt_id", 0L);
        item.put("type", (long) type);
        item.put("title", title);
        item.put("describe", title);
        item.put("info", title + "，下单后联系商家");
        item.put("price", price);
        item.put("img", "");
        item.put("video_id", "");
        item.put("link", "");
        // The varargs are copied into an ArrayList because Arrays.asList alone is fixed-size and
        // could not be added to later.
        item.put("attach", new ArrayList<>(Arrays.asList(attach)));
        item.put("image_video", new ArrayList<>());
        item.put("status", 1L);
        goods.add(item);
        // Only type 3 gets a package: one goods_set row named 标准款 at the item's own price, with
        // gsid numbered from 1000 by the same rule.
        if (type == 3) {
            List<Map<String, Object>> sets = Screens.server().table("goods_set");
            Map<String, Object> set = new LinkedHashMap<>();
            set.put("gsid", 1000L + sets.size());
            set.put("gid", item.get("gid"));
            set.put("name", "标准款");
            set.put("price", price);
            set.put("img", "");
            set.put("status", 1L);
            sets.add(set);
        }
        return item;
    }
}
