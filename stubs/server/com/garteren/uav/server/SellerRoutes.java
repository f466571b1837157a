// Part of the API server stand-in: the sellers' side of the shops (area J, J11-J21): opening a shop and paying
// the entry fee, the shop's profile, posters, videos, enterprise info and qualifications, goods categories, goods
// and their packages, service offers, material packages, incoming orders, shipping and redeeming service codes.
//
// Tables: the buyers' tables of ShopRoutes (shop, shop_media, shop_zizhi, goods_type, goods, goods_set, goods_order,
// service_order), "articles" (the works of the publishing routes), "user" (tid = the sid of the user's shop), and
//   shop_type   st_id, name, poster, price, original_price (the entry fee per business type; seed/seller.json)
//   shop_enter  eid, uid, st_arr, order_num, way, paid (an application to open a shop, paid through the payment
//               service: its notice, Alipay/OpenMerchantNotify, opens the shop)
// The shop row also keeps the enterprise info: full_name, phone, city_id, city_name, address, license, resume.
// Uploaded pictures are kept under target/api-files (or the system property api.files), rows name them by path.
package com.garteren.uav.server;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import static com.garteren.uav.server.ApiServer.envelope;
import static com.garteren.uav.server.ApiServer.fail;
import static com.garteren.uav.server.ApiServer.ok;
import static com.garteren.uav.server.ShopRoutes.find;
import static com.garteren.uav.server.ShopRoutes.listOf;
import static com.garteren.uav.server.ShopRoutes.newest;
import static com.garteren.uav.server.ShopRoutes.num;
import static com.garteren.uav.server.ShopRoutes.page;
import static com.garteren.uav.server.ShopRoutes.pick;
import static com.garteren.uav.server.ShopRoutes.rows;
import static com.garteren.uav.server.ShopRoutes.same;
import static com.garteren.uav.server.ShopRoutes.str;

class SellerRoutes {

    private static final int PAGE_SIZE = 10;

    static void register(ApiServer server) {
        // J11 open a shop
        server.route("Edition50/getShopsTypeDetails", r -> {
            Map<String, Object> type = find(server, "shop_type", "st_id", r.get("st_id"));
            return type == null ? fail(400, "业务类型不存在") : ok(pick(type, "name", "poster", "price", "original_price"));
        });
        server.route("Edition50/addShops", r -> addShops(server, r));
        server.route("Alipay/OpenMerchant", r -> payEntry(server, r, "alipay"));
        server.route("Wechatpay/WechatOpenMerchant", r -> payEntry(server, r, "wechat"));
        server.route("Alipay/OpenMerchantNotify", r -> entryPaid(server, r));
        server.route("Wechatpay/OpenMerchantNotify", r -> entryPaid(server, r));
        server.route("User/getMemberRecord", r -> {
            Map<String, Object> user = AccountRoutes.findUser(server, "uid", r.uid());
            return user == null ? fail(400, "请先登录") : ok(AccountRoutes.loginData(user));
        });
        // J12 the shop's profile, posters and videos, enterprise info
        server.route("Edition50/getShopsDetails", r -> shopDetails(server, r));
        server.route("Edition50/UpdateShopsDetails", r -> updateShop(server, r));
        server.route("Edition50/AddShopsImageVideo", r -> addMedia(server, r));
        server.route("Edition50/updateShopsImageVideo", r -> {
            Map<String, Object> media = find(server, "shop_media", "vid", r.get("vid"));
            if (media == null || ownShop(server, r, str(media.get("sid"))) == null) {
                return fail(400, "海报不存在");
            }
            server.table("shop_media").remove(media);
            return envelope(200, "删除成功", null);
        });
        server.route("Edition50/getShopsInfoDetails", r -> shopInfo(server, r));
        server.route("Edition50/AddShopsInfoDetails", r -> saveInfo(server, r, true));
        server.route("Edition50/UpdateShopsInfoDetails", r -> saveInfo(server, r, false));
        // J13 qualifications
        server.route("Edition50/AddShopsInfoDescribeDetails", r -> addZizhi(server, r));
        server.route("Edition50/DelShopsInfoDescribeDetails", r -> {
            Map<String, Object> shop = ownShop(server, r, r.get("sid"));
            List<Map<String, Object>> zizhi = rows(server, "shop_zizhi", z -> shop != null && same(z.get("sid"), r.get("sid")));
            int key = r.getInt("key", -1);
            if (key < 0 || key >= zizhi.size()) {
                return fail(400, "资质不存在");
            }
            server.table("shop_zizhi").remove(zizhi.get(key));
            return envelope(200, "删除成功", null);
        });
        // J14 goods categories
        server.route("Edition50/getShopsGoodsTypeList", r -> goodsTypes(server, r));
        server.route("Edition50/AddShopsGoodsType", r -> addGoodsType(server, r));
        server.route("Edition50/DelShopsGoodsType", r -> {
            Map<String, Object> type = ownType(server, r, r.get("gt_id"));
            if (type == null) {
                return fail(400, "分类不存在");
            }
            if (!rows(server, "goods", g -> same(g.get("gt_id"), r.get("gt_id")) && num(g.get("status")) == 1).isEmpty()) {
                return fail(400, "该分类下还有商品，不能删除");
            }
            server.table("goods_type").remove(type);
            return envelope(200, "删除成功", null);
        });
        server.route("Edition50/UpdateShopsGoodsTypeLevel", r -> {
            Map<String, Object> one = ownType(server, r, r.get("gt_id"));
            Map<String, Object> two = ownType(server, r, r.get("gt_id_two"));
            if (one == null || two == null || !same(one.get("sid"), str(two.get("sid")))) {
                return fail(400, "分类不存在");
            }
            Object level = one.get("level");
            one.put("level", two.get("level"));
            two.put("level", level);
            return envelope(200, "修改成功", null);
        });
        // J15 add goods and packages, J16 edit goods
        server.route("Edition50/AddShopsGoods", r -> addGoods(server, r));
        server.route("Edition50/getShopsGoodsSetList", r -> {
            if (find(server, "goods", "gid", r.get("gid")) == null) {
                return fail(400, "商品不存在");
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> set : rows(server, "goods_set", s -> same(s.get("gid"), r.get("gid")) && num(s.get("status")) == 1)) {
                data.add(pick(set, "gsid", "img", "name", "price"));
            }
            return ok(data);
        });
        server.route("Edition50/addShopsGoodsSet", r -> addGoodsSet(server, r));
        server.route("Edition50/updateShopsGoodsSet", r -> {
            Map<String, Object> set = find(server, "goods_set", "gsid", r.get("gsid"));
            Map<String, Object> goods = set == null ? null : ownGoods(server, r, str(set.get("gid")));
            if (goods == null || num(set.get("status")) != 1) {
                return fail(400, "套餐不存在");
            }
            if (rows(server, "goods_set", s -> same(s.get("gid"), str(goods.get("gid")))).get(0) == set) {
                return fail(400, "默认套餐不能删除");
            }
            set.put("status", 0);
            return envelope(200, "删除成功", null);
        });
        server.route("Currency/getImgsLink", r -> {
            List<String> paths = keepFiles(r, "img" + UUID.randomUUID().toString().substring(0, 8));
            return paths.isEmpty() ? fail(400, "请上传图片") : ok(paths);
        });
        server.route("Edition50/updateShopGoodsDetails", r -> updateGoods(server, r));
        // J17 a service offer, J18 material packages
        server.route("Fortythree/AddTeamService", r -> addServiceOrMaterial(server, r, 1));
        server.route("Fortythree/AddTeamMaterial", r -> addServiceOrMaterial(server, r, 2));
        server.route("Fortythree/getTeamArticlesList", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> article : newest(rows(server, "articles", a -> same(a.get("uid"), r.uid())))) {
                data.add(pick(article, "artid", "catid", "title", "img"));
            }
            return listOf(page(data, r), "暂无作品");
        });
        server.route("Fortythree/AddTeamMaterialArticles", r -> addMaterialFromWork(server, r));
        // J19 incoming orders and shipping, J20 redeeming a service code
        server.route("Edition50/getTeamServersAndMaterialList", r -> incomingOrders(server, r));
        server.route("Edition50/getShopsGoodsOrderGoodsDetails", r -> {
            Map<String, Object> order = find(server, "goods_order", "order_num", r.get("order_num"));
            if (order == null || !same(order.get("s_uid"), r.uid()) || num(order.get("paid")) != 1) {
                return fail(400, "订单不存在");
            }
            Map<String, Object> data = pick(order, "oid", "order_num", "s_uid", "title", "img", "number", "nickname", "phone",
                    "city", "address", "waybill", "invoice_id", "is_use");
            data.put("price", order.get("total"));
            data.put("service_code", order.get("set_name"));
            return ok(data);
        });
        server.route("Edition50/MarkShipment", r -> {
            Map<String, Object> order = find(server, "goods_order", "oid", r.get("oid"));
            if (order == null || !same(order.get("s_uid"), r.uid()) || num(order.get("paid")) != 1) {
                return fail(400, "订单不存在");
            }
            if (r.get("waybill").trim().isEmpty()) {
                return fail(400, "请填写运单号");
            }
            if (num(order.get("is_use")) != -1) {
                return fail(400, "该订单已发货");
            }
            order.put("waybill", r.get("waybill").trim());
            order.put("is_use", 0);
            return envelope(200, "发货成功", null);
        });
        server.route("Fortythree/WriteOffGoods", r -> {
            Map<String, Object> order = find(server, "service_order", "service_code", r.get("service_code").trim());
            if (order == null || num(order.get("paid")) != 1 || num(order.get("type")) != 1) {
                return fail(400, "服务码无效");
            }
            if (!same(order.get("t_uid"), r.uid())) {
                return fail(400, "该服务不属于您的店铺");
            }
            if (num(order.get("status")) != 1) {
                return fail(400, "该订单已申请退款");
            }
            if (num(order.get("is_use")) == 1) {
                return fail(400, "该服务码已核销");
            }
            order.put("is_use", 1);
            return envelope(200, "核销成功", null);
        });
        registerTeamShop(server);
    }

    /** The shop window of the older team-shop pages (J21, TeamProActivity): tid is the shop's sid. */
    private static void registerTeamShop(ApiServer server) {
        server.route("Fortythree/getTeamGoodsCount", r -> {
            Map<String, Object> shop = find(server, "shop", "sid", r.get("tid"));
            if (shop == null || num(shop.get("status")) != 1) {
                return fail(400, "店铺不存在");
            }
            Map<String, Object> owner = AccountRoutes.findUser(server, "uid", str(shop.get("uid")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("nickname", owner == null ? "" : owner.get("nickname"));
            data.put("avatar", owner == null ? "" : owner.get("avatar"));
            data.put("back", shop.get("back_img"));
            for (String[] kind : new String[][]{{"goods", "3"}, {"service", "1"}, {"material", "2"}}) {
                data.put(kind[0], teamGoods(server, r, kind[1]).size());
            }
            return ok(data);
        });
        server.route("Fortythree/getTeamWholeGoodsList", r -> listOf(page(teamGoods(server, r, ""), r), "暂无商品"));
        server.route("Fortythree/getGoodsList", r -> listOf(page(teamGoods(server, r, "3"), r), "暂无商品"));
        server.route("Fortythree/getTeamServiceOrMaterialList", r -> listOf(page(teamGoods(server, r, r.get("type")), r), "暂无商品"));
    }

    private static List<Map<String, Object>> teamGoods(ApiServer server, ApiServer.Request r, String type) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> goods : newest(rows(server, "goods", g -> same(g.get("sid"), r.get("tid")) && num(g.get("status")) == 1
                && (type.isEmpty() || same(g.get("type"), type))))) {
            data.add(pick(goods, "gid", "type", "title", "img", "price", "link", "video_id"));
        }
        return data;
    }

    private static Object addShops(ApiServer server, ApiServer.Request r) {
        Map<String, Object> user = AccountRoutes.findUser(server, "uid", r.uid());
        if (user == null) {
            return fail(400, "请先登录");
        }
        if (shopOf(server, r.uid()) != null) {
            return fail(400, "您已开通店铺");
        }
        List<String> types = r.get("st_arr").isEmpty() ? Collections.emptyList() : Arrays.asList(r.get("st_arr").split(","));
        if (types.isEmpty()) {
            return fail(400, "请选择业务类型");
        }
        for (String type : types) {
            if (rows(server, "data_list", d -> "shops_type".equals(d.get("type")) && same(d.get("u_id"), type)).isEmpty()) {
                return fail(400, "业务类型不存在");
            }
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("eid", nextId(server, "shop_enter", "eid"));
        entry.put("uid", r.uid());
        entry.put("st_arr", r.get("st_arr"));
        entry.put("order_num", "");
        entry.put("way", "");
        entry.put("paid", 0);
        server.table("shop_enter").add(entry);
        return envelope(200, String.valueOf(entry.get("eid")), null);
    }

    /** The entry fee of an application: what the payment SDK needs. */
    private static Object payEntry(ApiServer server, ApiServer.Request r, String way) {
        Map<String, Object> entry = find(server, "shop_enter", "eid", r.get("eid"));
        if (entry == null || !same(entry.get("uid"), r.uid())) {
            return fail(400, "入驻申请不存在");
        }
        if (num(entry.get("paid")) == 1) {
            return fail(400, "入驻费已支付");
        }
        Map<String, Object> type = find(server, "shop_type", "st_id", "1");
        entry.put("order_num", "RZ" + System.currentTimeMillis() + entry.get("eid"));
        entry.put("way", way);
        Map<String, Object> data = new LinkedHashMap<>();
        if ("alipay".equals(way)) {
            data.put("ordernum", entry.get("order_num"));
            data.put("order_string", "app_id=stand-in&method=alipay.trade.app.pay&notify_url=" + "Alipay/OpenMerchantNotify"
                    + "&out_trade_no=" + entry.get("order_num") + "&total_amount=" + type.get("price") + "&subject=店铺入驻");
        } else {
            data.put("appid", "WX_APP_ID_PLACEHOLDER");
            data.put("partnerid", "stand-in");
            data.put("prepayid", "wx" + entry.get("order_num"));
            data.put("package", "Sign=WXPay");
            data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("sign", "stand-in");
        }
        return ok(data);
    }

    /** The payment service's notice that the entry fee is paid: the shop opens, its sid becomes the owner's tid. */
    private static Object entryPaid(ApiServer server, ApiServer.Request r) {
        Map<String, Object> entry = find(server, "shop_enter", "order_num", r.get("out_trade_no"));
        if (entry == null || !"TRADE_SUCCESS".equals(r.get("trade_status"))) {
            return fail(400, "fail");
        }
        if (num(entry.get("paid")) == 0) {
            entry.put("paid", 1);
            Map<String, Object> user = AccountRoutes.findUser(server, "uid", str(entry.get("uid")));
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("sid", nextId(server, "shop", "sid"));
            shop.put("uid", user.get("uid"));
            shop.put("name", user.get("nickname") + "的店铺");
            shop.put("logo", "");
            shop.put("back_img", "");
            shop.put("resume", "");
            shop.put("st_id", Long.parseLong(str(entry.get("st_arr")).split(",")[0]));
            shop.put("city_id", 0);
            shop.put("status", 1);
            server.table("shop").add(shop);
            user.put("tid", str(shop.get("sid")));
        }
        return envelope(200, "success", null);
    }

    private static Object shopDetails(ApiServer server, ApiServer.Request r) {
        Map<String, Object> shop = ownShop(server, r, r.get("sid"));
        if (shop == null) {
            return fail(400, "店铺不存在");
        }
        Map<String, Object> data = pick(shop, "name", "logo", "back_img");
        String uid = str(shop.get("uid"));
        data.put("new_order", rows(server, "goods_order", o -> same(o.get("s_uid"), uid) && num(o.get("paid")) == 1 && num(o.get("is_use")) == -1).size()
                + rows(server, "service_order", o -> same(o.get("t_uid"), uid) && num(o.get("paid")) == 1 && num(o.get("type")) == 1
                && num(o.get("status")) == 1 && num(o.get("is_use")) == 0).size());
        List<Map<String, Object>> media = new ArrayList<>();
        for (Map<String, Object> row : rows(server, "shop_media", m -> same(m.get("sid"), r.get("sid")))) {
            Map<String, Object> item = pick(row, "img", "video_id");
            item.put("vid", str(row.get("vid")));
            media.add(item);
        }
        data.put("image_video", media);
        return ok(data);
    }

    /** The name (at most 15 characters), or a new logo or background picture. */
    private static Object updateShop(ApiServer server, ApiServer.Request r) {
        Map<String, Object> shop = ownShop(server, r, r.get("sid"));
        if (shop == null) {
            return fail(400, "无权操作");
        }
        if (r.params.containsKey("name")) {
            String name = r.get("name").trim();
            if (name.isEmpty()) {
                return fail(400, "请输入店铺名");
            }
            if (name.length() > 15) {
                return fail(400, "名称最长15个字符");
            }
            shop.put("name", name);
            return envelope(200, "修改成功", null);
        }
        for (String key : Arrays.asList("logo", "back_img")) {
            if (r.params.containsKey(key)) {
                List<String> files = keepFiles(r, key + shop.get("sid") + "_" + System.currentTimeMillis());
                if (files.isEmpty()) {
                    return fail(400, "请上传图片");
                }
                shop.put(key, files.get(0));
                return envelope(200, "修改成功", null);
            }
        }
        return fail(400, "参数错误");
    }

    /** A poster (picture) or a video (VOD video id, its cover as the picture); at most 5. */
    private static Object addMedia(ApiServer server, ApiServer.Request r) {
        Map<String, Object> shop = ownShop(server, r, r.get("sid"));
        if (shop == null) {
            return fail(400, "无权操作");
        }
        if (rows(server, "shop_media", m -> same(m.get("sid"), r.get("sid"))).size() >= 5) {
            return fail(400, "海报数量已达上限");
        }
        long vid = nextId(server, "shop_media", "vid");
        List<String> files = keepFiles(r, "media" + vid);
        if (files.isEmpty()) {
            return fail(400, "请上传图片");
        }
        Map<String, Object> media = new LinkedHashMap<>();
        media.put("vid", vid);
        media.put("sid", shop.get("sid"));
        media.put("img", files.get(0));
        media.put("video_id", r.get("video_id"));
        server.table("shop_media").add(media);
        return envelope(200, "上传成功", String.valueOf(vid));
    }

    private static Object shopInfo(ApiServer server, ApiServer.Request r) {
        Map<String, Object> shop = find(server, "shop", "sid", r.get("sid"));
        if (shop == null) {
            return fail(401, "店铺不存在");
        }
        if (str(shop.get("full_name")).isEmpty()) {
            return fail(400, "请先完善企业信息");
        }
        Map<String, Object> data = pick(shop, "full_name", "phone", "city_id", "city_name", "address", "license", "resume");
        List<Object> describe = new ArrayList<>();
        List<Object> describeImg = new ArrayList<>();
        for (Map<String, Object> zizhi : rows(server, "shop_zizhi", z -> same(z.get("sid"), r.get("sid")))) {
            describe.add(zizhi.get("title"));
            describeImg.add(zizhi.get("img"));
        }
        data.put("describe", describe);
        data.put("describe_img", describeImg);
        return ok(data);
    }

    /** The enterprise info: the first time with the licence picture, later the licence only when it changes. */
    private static Object saveInfo(ApiServer server, ApiServer.Request r, boolean first) {
        Map<String, Object> shop = ownShop(server, r, r.get("sid"));
        if (shop == null) {
            return fail(400, "无权操作");
        }
        if (r.get("full_name").trim().isEmpty()) {
            return fail(400, "请输入企业名称");
        }
        if (!r.get("phone").matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) {
            return fail(400, "请输入正确的联系电话");
        }
        if (num(r.get("city_id")) == 0) {
            return fail(400, "请选择所在地区");
        }
        if (r.get("address").trim().isEmpty()) {
            return fail(400, "请输入详细地址");
        }
        List<String> license = keepFiles(r, "license" + shop.get("sid") + "_" + System.currentTimeMillis());
        if (first && license.isEmpty()) {
            return fail(400, "请上传营业执照");
        }
        shop.put("full_name", r.get("full_name").trim());
        shop.put("phone", r.get("phone"));
        shop.put("city_id", num(r.get("city_id")));
        shop.put("city_name", cityName(server, r.get("city_id")));
        shop.put("address", r.get("address").trim());
        shop.put("resume", r.get("resume").trim());
        if (!license.isEmpty()) {
            shop.put("license", license.get(0));
        }
        return envelope(200, first ? "提交成功" : "修改成功", null);
    }

    private static Object addZizhi(ApiServer server, ApiServer.Request r) {
        Map<String, Object> shop = ownShop(server, r, r.get("sid"));
        if (shop == null) {
            return fail(400, "无权操作");
        }
        if (r.get("describe").trim().isEmpty()) {
            return fail(400, "请输入资质名称");
        }
        if (rows(server, "shop_zizhi", z -> same(z.get("sid"), r.get("sid"))).size() >= 9) {
            return fail(400, "资质添加已到上限");
        }
        long zid = nextId(server, "shop_zizhi", "zid");
        List<String> files = keepFiles(r, "zizhi" + zid);
        if (files.isEmpty()) {
            return fail(400, "请上传资质图片");
        }
        Map<String, Object> zizhi = new LinkedHashMap<>();
        zizhi.put("zid", zid);
        zizhi.put("sid", shop.get("sid"));
        zizhi.put("title", r.get("describe").trim());
        zizhi.put("img", files.get(0));
        server.table("shop_zizhi").add(zizhi);
        return envelope(200, "添加成功", null);
    }

    /** The categories in their order, each with its goods, services and materials on sale. */
    private static Object goodsTypes(ApiServer server, ApiServer.Request r) {
        List<Map<String, Object>> types = rows(server, "goods_type", t -> same(t.get("sid"), r.get("sid")));
        types.sort(Comparator.comparingLong(t -> num(t.get("level"))));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> type : types) {
            Map<String, Object> row = pick(type, "gt_id", "name", "level");
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> item : rows(server, "goods", g -> same(g.get("gt_id"), str(type.get("gt_id"))) && num(g.get("status")) == 1)) {
                goods.add(pick(item, "gid", "type", "title", "img", "price", "video_id"));
            }
            row.put("arr", goods);
            data.add(row);
        }
        return listOf(data, "暂无分类");
    }

    private static Object addGoodsType(ApiServer server, ApiServer.Request r) {
        Map<String, Object> shop = ownShop(server, r, r.get("sid"));
        if (shop == null) {
            return fail(400, "无权操作");
        }
        String name = r.get("name").trim();
        if (name.isEmpty()) {
            return fail(400, "请输入分类名称");
        }
        List<Map<String, Object>> types = rows(server, "goods_type", t -> same(t.get("sid"), r.get("sid")));
        if (types.stream().anyMatch(t -> name.equals(t.get("name")))) {
            return fail(400, "该分类已存在");
        }
        long level = 1;
        for (Map<String, Object> type : types) {
            level = Math.max(level, num(type.get("level")) + 1);
        }
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("gt_id", nextId(server, "goods_type", "gt_id"));
        type.put("sid", shop.get("sid"));
        type.put("name", name);
        type.put("level", level);
        server.table("goods_type").add(type);
        return envelope(200, "添加成功", null);
    }

    /** A goods item: main pictures (file0 .. img_sum-1), then the pictures and videos that describe it; its first package. */
    private static Object addGoods(ApiServer server, ApiServer.Request r) {
        Map<String, Object> shop = ownShop(server, r, r.get("sid"));
        Map<String, Object> type = ownType(server, r, r.get("gt_id"));
        if (shop == null || type == null || !same(type.get("sid"), r.get("sid"))) {
            return fail(400, "分类不存在");
        }
        int mainPictures = r.getInt("img_sum", 0);
        String refused = checkGoods(r, mainPictures > 0 && r.files.containsKey("file0"), r.files.containsKey("file" + mainPictures));
        if (refused != null) {
            return fail(400, refused);
        }
        long gid = nextId(server, "goods", "gid");
        List<String> files = keepFiles(r, "goods" + gid);
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("gid", gid);
        goods.put("sid", shop.get("sid"));
        goods.put("uid", r.uid());
        goods.put("gt_id", type.get("gt_id"));
        goods.put("type", 3);
        goods.put("title", r.get("title").trim());
        goods.put("describe", r.get("describe").trim());
        goods.put("info", "");
        goods.put("price", price(r.get("price")));
        goods.put("img", files.get(0));
        goods.put("video_id", "");
        goods.put("link", "");
        goods.put("attach", new ArrayList<>(files.subList(0, mainPictures)));
        goods.put("image_video", imageVideo(files.subList(mainPictures, files.size()), r, 1));
        goods.put("status", 1);
        server.table("goods").add(goods);
        Map<String, Object> set = new LinkedHashMap<>();
        set.put("gsid", nextId(server, "goods_set", "gsid"));
        set.put("gid", gid);
        set.put("name", goods.get("title"));
        set.put("price", goods.get("price"));
        set.put("img", goods.get("img"));
        set.put("status", 1);
        server.table("goods_set").add(set);
        return envelope(200, String.valueOf(gid), null);
    }

    /** The edited goods: "img" lists the main pictures it keeps, files are new description items, "vid" the removed ones. */
    @SuppressWarnings("unchecked")
    private static Object updateGoods(ApiServer server, ApiServer.Request r) {
        Map<String, Object> goods = ownGoods(server, r, r.get("gid"));
        if (goods == null || num(goods.get("type")) != 3) {
            return fail(400, "商品不存在");
        }
        List<String> removed = r.get("vid").isEmpty() ? Collections.emptyList() : Arrays.asList(r.get("vid").split(","));
        List<Map<String, Object>> kept = new ArrayList<>();
        for (Map<String, Object> item : (List<Map<String, Object>>) goods.get("image_video")) {
            if (!removed.contains(str(item.get("vid")))) {
                kept.add(item);
            }
        }
        List<String> pictures = r.get("img").isEmpty() ? Collections.emptyList() : Arrays.asList(r.get("img").split(","));
        String refused = checkGoods(r, !pictures.isEmpty(), !kept.isEmpty() || r.files.containsKey("file0"));
        if (refused != null) {
            return fail(400, refused);
        }
        long vid = 1;
        for (Map<String, Object> item : (List<Map<String, Object>>) goods.get("image_video")) {
            vid = Math.max(vid, num(item.get("vid")) + 1);
        }
        kept.addAll(imageVideo(keepFiles(r, "goods" + goods.get("gid") + "_" + System.currentTimeMillis()), r, vid));
        goods.put("title", r.get("title").trim());
        goods.put("describe", r.get("describe").trim());
        goods.put("price", price(r.get("price")));
        goods.put("attach", new ArrayList<>(pictures));
        goods.put("img", pictures.get(0));
        goods.put("image_video", kept);
        return envelope(200, "修改成功", null);
    }

    private static String checkGoods(ApiServer.Request r, boolean hasMainPicture, boolean hasDescription) {
        if (!hasMainPicture) {
            return "请上传主图";
        }
        if (r.get("title").trim().isEmpty()) {
            return "请输入标题";
        }
        if (r.get("describe").trim().isEmpty()) {
            return "请输入概述";
        }
        if (!hasDescription) {
            return "请上传视频或图片说明";
        }
        return price(r.get("price")) == null ? "请输入合法价格" : null;
    }

    /** The description items: pictures, or video covers where video_sum names the index and video_id the video. */
    private static List<Map<String, Object>> imageVideo(List<String> files, ApiServer.Request r, long firstVid) {
        List<String> videoIds = r.get("video_id").isEmpty() ? Collections.emptyList() : Arrays.asList(r.get("video_id").split(","));
        List<String> videoIndexes = r.get("video_sum").isEmpty() ? Collections.emptyList() : Arrays.asList(r.get("video_sum").split(","));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            int video = videoIndexes.indexOf(String.valueOf(i));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("vid", String.valueOf(firstVid + i));
            item.put("img", files.get(i));
            item.put("video_id", video < 0 || video >= videoIds.size() ? "" : videoIds.get(video));
            items.add(item);
        }
        return items;
    }

    private static Object addGoodsSet(ApiServer server, ApiServer.Request r) {
        Map<String, Object> goods = ownGoods(server, r, r.get("gid"));
        if (goods == null || num(goods.get("type")) != 3) {
            return fail(400, "商品不存在");
        }
        if (!r.files.containsKey("file0")) {
            return fail(400, "请上传套餐主图");
        }
        if (r.get("name").trim().isEmpty()) {
            return fail(400, "请输入名称");
        }
        if (price(r.get("price")) == null) {
            return fail(400, "请输入价格");
        }
        long gsid = nextId(server, "goods_set", "gsid");
        Map<String, Object> set = new LinkedHashMap<>();
        set.put("gsid", gsid);
        set.put("gid", goods.get("gid"));
        set.put("name", r.get("name").trim());
        set.put("price", price(r.get("price")));
        set.put("img", keepFiles(r, "set" + gsid).get(0));
        set.put("status", 1);
        server.table("goods_set").add(set);
        return envelope(200, "添加成功", null);
    }

    /** type 1: a service offer; type 2: a material package of uploaded pictures, or a video (video_id, cover file0). */
    private static Object addServiceOrMaterial(ApiServer server, ApiServer.Request r, int kind) {
        Map<String, Object> shop = ownShop(server, r, r.get("tid"));
        Map<String, Object> type = ownType(server, r, r.get("gt_id"));
        if (shop == null || type == null || !same(type.get("sid"), r.get("tid"))) {
            return fail(400, "分类不存在");
        }
        if (!r.files.containsKey("file0")) {
            return fail(400, "请上传图片");
        }
        if (kind == 1 && (r.get("title").trim().isEmpty() || r.get("info").trim().isEmpty())) {
            return fail(400, "请输入服务的名称以及描述");
        }
        if (kind == 2 && r.get("title").trim().isEmpty()) {
            return fail(400, "请输入素材标题");
        }
        if (price(r.get("price")) == null || new BigDecimal(price(r.get("price"))).signum() <= 0) {
            return fail(400, "请输入合法价格");
        }
        long gid = nextId(server, "goods", "gid");
        List<String> files = keepFiles(r, "goods" + gid);
        server.table("goods").add(material(gid, shop, type, kind, r.uid(), r.get("title").trim(), r.get("info").trim(),
                price(r.get("price")), files, r.get("video_id")));
        return envelope(200, "添加成功", null);
    }

    /** A material package made of one of the user's works. */
    @SuppressWarnings("unchecked")
    private static Object addMaterialFromWork(ApiServer server, ApiServer.Request r) {
        Map<String, Object> shop = ownShop(server, r, r.get("tid"));
        Map<String, Object> type = ownType(server, r, r.get("gt_id"));
        if (shop == null || type == null || !same(type.get("sid"), r.get("tid"))) {
            return fail(400, "分类不存在");
        }
        Map<String, Object> work = find(server, "articles", "artid", r.get("artid"));
        if (work == null || !same(work.get("uid"), r.uid())) {
            return fail(400, "作品不存在");
        }
        if (price(r.get("price")) == null || new BigDecimal(price(r.get("price"))).signum() <= 0) {
            return fail(400, "请输入合法价格");
        }
        if (!rows(server, "goods", g -> same(g.get("artid"), r.get("artid")) && num(g.get("status")) == 1).isEmpty()) {
            return fail(400, "该作品已上架");
        }
        List<String> pictures = work.get("attach") instanceof List ? new ArrayList<>((List<String>) work.get("attach")) : new ArrayList<>();
        if (pictures.isEmpty()) {
            pictures.add(str(work.get("img")));
        }
        Map<String, Object> goods = material(nextId(server, "goods", "gid"), shop, type, 2, r.uid(), str(work.get("title")),
                str(work.get("summary")), price(r.get("price")), pictures, str(work.get("video_id")));
        goods.put("artid", work.get("artid"));
        server.table("goods").add(goods);
        return envelope(200, "添加成功", null);
    }

    private static Map<String, Object> material(long gid, Map<String, Object> shop, Map<String, Object> type, int kind, String uid,
                                                String title, String info, String price, List<String> pictures, String videoId) {
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("gid", gid);
        goods.put("sid", shop.get("sid"));
        goods.put("uid", uid);
        goods.put("gt_id", type.get("gt_id"));
        goods.put("type", kind);
        goods.put("title", title);
        goods.put("describe", "");
        goods.put("info", info);
        goods.put("price", price);
        goods.put("img", pictures.get(0));
        goods.put("video_id", videoId);
        goods.put("link", "");
        goods.put("attach", pictures);
        goods.put("image_video", new ArrayList<>());
        goods.put("status", 1);
        return goods;
    }

    /** The seller's orders, newest first: services (type 1), materials (2) and goods (4), with the state the list shows. */
    private static Object incomingOrders(ApiServer server, ApiServer.Request r) {
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> order : rows(server, "service_order", o -> same(o.get("t_uid"), r.uid()) && num(o.get("paid")) == 1)) {
            Map<String, Object> item = pick(order, "order_num", "title", "info", "img", "price", "type", "invoice_id", "create_time");
            long status = num(order.get("status"));
            item.put("status", status != 1 || num(order.get("type")) == 2 ? status : num(order.get("is_use")) == 1 ? 5 : 4);
            orders.add(buyer(server, item, order));
        }
        for (Map<String, Object> order : rows(server, "goods_order", o -> same(o.get("s_uid"), r.uid()) && num(o.get("paid")) == 1)) {
            Map<String, Object> item = pick(order, "order_num", "title", "img", "invoice_id", "create_time");
            item.put("info", "套餐：" + order.get("set_name") + "  x" + order.get("number"));
            item.put("price", order.get("total"));
            item.put("type", 4);
            item.put("status", num(order.get("is_use")) == -1 ? 4 : num(order.get("is_use")) == 0 ? 5 : 1);
            orders.add(buyer(server, item, order));
        }
        orders.sort(Comparator.comparingLong((Map<String, Object> o) -> num(o.get("create_time"))).reversed());
        return listOf(page(orders, r), "暂无订单");
    }

    private static Map<String, Object> buyer(ApiServer server, Map<String, Object> item, Map<String, Object> order) {
        Map<String, Object> user = AccountRoutes.findUser(server, "uid", str(order.get("uid")));
        item.put("ouid", num(order.get("uid")));
        item.put("nickname", user == null ? "" : user.get("nickname"));
        return item;
    }

    /** "江苏-苏州市" for the city id, as the city picker shows it. */
    private static String cityName(ApiServer server, String cityId) {
        for (Map<String, Object> province : server.table("region")) {
            for (Object city : (List<?>) province.get("city")) {
                if (same(((Map<?, ?>) city).get("region_id"), cityId)) {
                    return province.get("region_name") + "-" + ((Map<?, ?>) city).get("region_name");
                }
            }
        }
        return "";
    }

    /**
     * The open shop with this sid when it belongs to the signed-in user, else null. Some uploads (enterprise info,
     * qualifications, packages) carry no uid (the common parameters go with forms, not multipart): the sid names the shop.
     */
    private static Map<String, Object> ownShop(ApiServer server, ApiServer.Request r, String sid) {
        Map<String, Object> shop = find(server, "shop", "sid", sid);
        return shop != null && (r.uid().isEmpty() || same(shop.get("uid"), r.uid())) && num(shop.get("status")) == 1 ? shop : null;
    }

    private static Map<String, Object> ownType(ApiServer server, ApiServer.Request r, String gtId) {
        Map<String, Object> type = find(server, "goods_type", "gt_id", gtId);
        return type != null && ownShop(server, r, str(type.get("sid"))) != null ? type : null;
    }

    private static Map<String, Object> ownGoods(ApiServer server, ApiServer.Request r, String gid) {
        Map<String, Object> goods = find(server, "goods", "gid", gid);
        return goods != null && num(goods.get("status")) == 1 && ownShop(server, r, str(goods.get("sid"))) != null ? goods : null;
    }

    private static Map<String, Object> shopOf(ApiServer server, String uid) {
        List<Map<String, Object>> shops = rows(server, "shop", s -> same(s.get("uid"), uid) && num(s.get("status")) == 1);
        return shops.isEmpty() ? null : shops.get(0);
    }

    /** "0" (面议) or a positive amount with two decimals; null when it is no amount. */
    private static String price(String value) {
        try {
            BigDecimal price = new BigDecimal(value.trim());
            return price.signum() < 0 ? null : price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Keeps the uploaded files (file0, file1 ...) and returns their paths in that order. */
    private static List<String> keepFiles(ApiServer.Request r, String prefix) {
        List<String> paths = new ArrayList<>();
        File dir = new File(System.getProperty("api.files", "target/api-files")).getAbsoluteFile();
        for (int i = 0; r.files.containsKey("file" + i); i++) {
            String name = r.get("file" + i);
            File file = new File(dir, prefix + "_" + i + name.substring(Math.max(0, name.lastIndexOf('.'))));
            try {
                dir.mkdirs();
                Files.write(file.toPath(), r.files.get("file" + i));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            paths.add(file.getPath());
        }
        return paths;
    }

    private static long nextId(ApiServer server, String table, String key) {
        long next = 1;
        for (Map<String, Object> row : server.table(table)) {
            next = Math.max(next, num(row.get(key)) + 1);
        }
        return next;
    }
}
