// Part of the API server stand-in: the buyers' side of the shops (area J, J1-J10): merchants, shops, goods,
// services and materials, orders, shipping addresses, invoices.
//
// Tables (seed: seed/shop.json; the sellers' routes write into the same tables):
//   shop        sid, uid (owner), name, logo, back_img, resume, st_id (data_list "shops_type" u_id), city_id, status (1 = open)
//   shop_media  vid, sid, img, video_id ("" = a poster)          shop_zizhi  zid, sid, title, img (qualifications)
//   goods_type  gt_id, sid, name, level (sort order)
//   goods       gid, sid, uid, gt_id, type (1 service, 2 material, 3 goods), title, describe, info, price, img,
//               video_id, link, attach (list of image urls), image_video (list of {vid, img, video_id}), status (1 on sale, 0 deleted)
//   goods_set   gsid, gid, name, price, img, status (the packages of a goods item)
//   goods_order oid, order_num, uid (buyer), sid, s_uid (seller), gid, gsid, set_name, title, img, price (unit), number,
//               total, aid, nickname, phone, city, address, invoice_id, way (alipay/wechat), paid (0/1, the payment
//               service's notice sets 1), is_use (-1 to ship, 0 shipped, 1 received), waybill, create_time
//   service_order  order_num, uid (buyer), gid, type (1 service, 2 material), sid, t_uid (seller), title, info, img, price,
//               way, paid (0/1), status (1 bought, 2 refund asked, 3 refunded), is_use (1 = service code redeemed),
//               service_code, invoice_id, refund_text, create_time
//   address     aid, uid, nickname, phone, city_id, city, address, is_default, status (1, 0 deleted)
//   invoice     invoice_id, uid, type (1 person, 2 company), rise, tax_num, tel, email, address, is_default
//   region      region_id, region_name, city: [{region_id, region_name}] (Currency/getProvincesAndCitiesInfoList)
package com.garteren.uav.server;

import java.math.BigDecimal;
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

class ShopRoutes {

    private static final int PAGE_SIZE = 10;

    static void register(ApiServer server) {
        for (String table : Arrays.asList("user", "shop", "shop_media", "shop_zizhi", "goods_type", "goods", "goods_set", "region")) {
            server.table(table).replaceAll(ShopRoutes::whole);
        }
        // J1 merchants, J2 a shop
        server.route("Edition50/getShopsListTwo", r -> shopList(server, r));
        server.route("Edition50/getMmeberShopsDetails", r -> shopDetail(server, r));
        server.route("Edition50/getMmeberShopsDetailsGoodsList", r -> shopGoods(server, r));
        server.route("Edition50/getMmeberShopsTypeList", r -> {
            List<Map<String, Object>> types = rows(server, "goods_type", t -> same(t.get("sid"), r.get("sid")));
            types.sort(Comparator.comparingLong(t -> num(t.get("level"))));
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> type : types) {
                data.add(pick(type, "gt_id", "name"));
            }
            return ok(data);
        });
        server.route("Edition50/getMmeberShopsGoodsList", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> goods : onSale(server, r.get("sid"))) {
                if (num(r.get("gt_id")) == 0 || same(goods.get("gt_id"), r.get("gt_id"))) {
                    data.add(pick(goods, "gid", "type", "title", "img", "price", "link", "video_id"));
                }
            }
            return listOf(page(data, r), "暂无商品");
        });
        // J3 a goods item
        server.route("Edition50/getShopsGoodsDetails", r -> goodsDetail(server, r));
        server.route("Edition50/DelShopsGoods", r -> deleteOwn(server, r));
        // J4 buy goods
        server.route("Edition50/getShopsOrderGoodsDetials", r -> {
            Map<String, Object> goods = find(server, "goods", "gid", r.get("gid"));
            if (goods == null || num(goods.get("status")) != 1) {
                return fail(400, "商品已下架");
            }
            Map<String, Object> data = pick(goods, "title");
            data.put("name", find(server, "shop", "sid", str(goods.get("sid"))).get("name"));
            return ok(data);
        });
        server.route("Alipay/PurchaseShopsGoods", r -> buyGoods(server, r, "alipay"));
        server.route("Wechatpay/WechatPurchaseShopsGoods", r -> buyGoods(server, r, "wechat"));
        // J5 invoices
        server.route("Edition50/getMembersApplyInvoice", r -> {
            for (Map<String, Object> invoice : rows(server, "invoice", i -> same(i.get("uid"), r.uid()))) {
                if (num(invoice.get("is_default")) == 1) {
                    return ok(invoice);
                }
            }
            return fail(400, "暂无默认发票");
        });
        server.route("Edition50/AddMembersApplyInvoice", r -> addInvoice(server, r));
        server.route("Edition50/getInvoiceDetails", r -> invoiceOfOrder(server, r));
        // J6 services and materials
        server.route("Fortythree/getTeamServiceOrMaterialDetails", r -> serviceDetail(server, r));
        server.route("Alipay/PurchaseNotify", r -> orderPaid(server, r));
        server.route("Wechatpay/PurchaseNotify", r -> orderPaid(server, r));
        server.route("Alipay/PurchaseServices", r -> buyService(server, r, 1, "alipay"));
        server.route("Wechatpay/WechatPurchaseServices", r -> buyService(server, r, 1, "wechat"));
        server.route("Alipay/PurchaseMaterial", r -> buyService(server, r, 2, "alipay"));
        server.route("Wechatpay/WechatPurchaseMaterial", r -> buyService(server, r, 2, "wechat"));
        server.route("Fortythree/DelTeamServiceOrMaterial", r -> deleteOwn(server, r));
        // J7 my purchases, J8 a goods order, J9 a service order
        server.route("Edition50/getGoodsOrderGoodsList", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> order : newest(rows(server, "goods_order", o -> same(o.get("uid"), r.uid()) && num(o.get("paid")) == 1))) {
                Map<String, Object> item = pick(order, "order_num", "title", "img", "is_use");
                item.put("price", order.get("total"));
                item.put("service_code", order.get("set_name"));
                data.add(item);
            }
            return listOf(page(data, r), "暂无订单");
        });
        server.route("Fortythree/getMembersServersAndMaterialList", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> order : newest(rows(server, "service_order", o -> same(o.get("uid"), r.uid())
                    && same(o.get("type"), r.get("type")) && num(o.get("paid")) == 1))) {
                Map<String, Object> item = pick(order, "order_num", "title", "info", "img", "price", "status", "is_use");
                Map<String, Object> goods = find(server, "goods", "gid", str(order.get("gid")));
                item.put("video_id", goods.get("video_id"));
                item.put("attach", goods.get("attach"));
                item.put("attach_count", String.valueOf(((List<?>) goods.get("attach")).size()));
                data.add(item);
            }
            return listOf(page(data, r), "暂无订单");
        });
        server.route("Edition50/getMemberGoodsOrderGoodsDetails", r -> goodsOrderDetail(server, r));
        server.route("Edition50/ConfirmReceipt", r -> {
            Map<String, Object> order = find(server, "goods_order", "oid", r.get("oid"));
            if (order == null || !same(order.get("uid"), r.uid()) || num(order.get("paid")) != 1) {
                return fail(400, "订单不存在");
            }
            if (num(order.get("is_use")) == -1) {
                return fail(400, "商家尚未发货");
            }
            if (num(order.get("is_use")) == 1) {
                return fail(400, "已确认收货");
            }
            order.put("is_use", 1);
            return envelope(200, "操作成功", null);
        });
        server.route("Fortythree/getMembersOrderServersDetails", r -> {
            Map<String, Object> order = paidServiceOrder(server, r);
            if (order == null) {
                return fail(400, "订单不存在");
            }
            Map<String, Object> data = pick(order, "order_num", "title", "info", "img", "price", "service_code", "status", "is_use", "invoice_id", "create_time");
            data.put("gid", str(order.get("gid")));
            data.put("t_uid", order.get("t_uid"));
            data.put("name", find(server, "shop", "sid", str(order.get("sid"))).get("name"));
            return ok(data);
        });
        server.route("Fortythree/MembersServiceRefund", r -> {
            if (r.get("text").trim().isEmpty()) {
                return fail(400, "请输入退款原因");
            }
            Map<String, Object> order = paidServiceOrder(server, r);
            if (order == null || num(order.get("type")) != 1 || num(order.get("status")) != 1 || num(order.get("is_use")) != 0) {
                return fail(400, "该订单不可退款");
            }
            order.put("status", 2);
            order.put("refund_text", r.get("text").trim());
            return envelope(200, "退款申请已提交，请等待商家处理", null);
        });
        // J10 shipping addresses
        server.route("Edition50/getMemberShippingAddressList", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> address : addresses(server, r.uid())) {
                data.add(address(address));
            }
            return ok(data);
        });
        server.route("Edition50/getMemberShippingAddress", r -> {
            for (Map<String, Object> address : addresses(server, r.uid())) {
                if (num(address.get("is_default")) == 1) {
                    return ok(address(address));
                }
            }
            return fail(400, "请添加收货地址");
        });
        server.route("Edition50/AddMemberShippingAddress", r -> addAddress(server, r));
        server.route("Edition50/UpdateMemberShippingAddress", r -> updateAddress(server, r));
    }

    private static Object shopList(ApiServer server, ApiServer.Request r) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> shop : rows(server, "shop", s -> num(s.get("status")) == 1
                && (num(r.get("st_id")) == 0 || same(s.get("st_id"), r.get("st_id")))
                && (num(r.get("city_id")) == 0 || same(s.get("city_id"), r.get("city_id"))))) {
            Map<String, Object> item = pick(shop, "sid", "uid", "name", "logo", "back_img");
            Map<String, Object> owner = AccountRoutes.findUser(server, "uid", str(shop.get("uid")));
            item.put("avatar", owner == null ? "" : owner.get("avatar"));
            List<Map<String, Object>> goods = onSale(server, str(shop.get("sid")));
            item.put("sum", goods.size());
            item.put("arr", goodsInfo(goods.subList(0, Math.min(4, goods.size()))));
            data.add(item);
        }
        return listOf(page(data, r), "暂无商家");
    }

    private static Object shopDetail(ApiServer server, ApiServer.Request r) {
        Map<String, Object> shop = find(server, "shop", "sid", r.get("sid"));
        if (shop == null || num(shop.get("status")) != 1) {
            return fail(400, "店铺不存在");
        }
        Map<String, Object> data = pick(shop, "sid", "uid", "name", "logo", "back_img", "resume");
        data.put("sum", onSale(server, r.get("sid")).size());
        List<Map<String, Object>> media = new ArrayList<>();
        for (Map<String, Object> row : rows(server, "shop_media", m -> same(m.get("sid"), r.get("sid")))) {
            Map<String, Object> item = pick(row, "img", "video_id");
            item.put("vid", str(row.get("vid")));
            media.add(item);
        }
        data.put("image_video", media);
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

    /** The shop page's goods, one row per category. */
    private static Object shopGoods(ApiServer server, ApiServer.Request r) {
        List<Map<String, Object>> types = rows(server, "goods_type", t -> same(t.get("sid"), r.get("sid")));
        types.sort(Comparator.comparingLong(t -> num(t.get("level"))));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> type : types) {
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> item : onSale(server, r.get("sid"))) {
                if (same(item.get("gt_id"), str(type.get("gt_id")))) {
                    goods.add(item);
                }
            }
            if (!goods.isEmpty()) {
                Map<String, Object> row = pick(type, "name");
                row.put("arr", goodsInfo(goods));
                data.add(row);
            }
        }
        return listOf(data, "暂无商品");
    }

    private static Object goodsDetail(ApiServer server, ApiServer.Request r) {
        Map<String, Object> goods = find(server, "goods", "gid", r.get("gid"));
        if (goods == null || num(goods.get("type")) != 3) {
            return fail(400, "商品不存在");
        }
        Map<String, Object> data = pick(goods, "gid", "uid", "title", "describe", "price", "status", "attach", "image_video");
        Map<String, Object> owner = AccountRoutes.findUser(server, "uid", str(goods.get("uid")));
        data.put("nickname", owner == null ? "" : owner.get("nickname"));
        List<Map<String, Object>> sets = new ArrayList<>();
        for (Map<String, Object> set : rows(server, "goods_set", s -> same(s.get("gid"), r.get("gid")) && num(s.get("status")) == 1)) {
            sets.add(pick(set, "gsid", "img", "name", "price"));
        }
        data.put("goods_set", sets);
        Map<String, Object> shop = find(server, "shop", "sid", str(goods.get("sid")));
        Map<String, Object> shops = pick(shop, "sid", "name", "logo", "back_img");
        shops.put("sum", onSale(server, str(shop.get("sid"))).size());
        data.put("shops", shops);
        return ok(data);
    }

    /** The owner takes a goods item, service or material off sale. */
    private static Object deleteOwn(ApiServer server, ApiServer.Request r) {
        Map<String, Object> goods = find(server, "goods", "gid", r.get("gid"));
        if (goods == null || num(goods.get("status")) != 1) {
            return fail(400, "宝贝已删除");
        }
        if (r.uid().isEmpty() || !same(goods.get("uid"), r.uid())) {
            return fail(400, "无权删除");
        }
        goods.put("status", 0);
        return envelope(200, "删除成功", null);
    }

    private static Object buyGoods(ApiServer server, ApiServer.Request r, String way) {
        Map<String, Object> user = AccountRoutes.findUser(server, "uid", r.uid());
        if (user == null) {
            return fail(400, "请先登录");
        }
        Map<String, Object> goods = find(server, "goods", "gid", r.get("gid"));
        if (goods == null || num(goods.get("type")) != 3 || num(goods.get("status")) != 1) {
            return fail(400, "商品已下架");
        }
        if (same(goods.get("uid"), r.uid())) {
            return fail(400, "不能购买自己的商品");
        }
        Map<String, Object> set = find(server, "goods_set", "gsid", r.get("gsid"));
        if (set == null || !same(set.get("gid"), r.get("gid")) || num(set.get("status")) != 1) {
            return fail(400, "请选择套餐");
        }
        Map<String, Object> address = find(server, "address", "aid", r.get("aid"));
        if (address == null || !same(address.get("uid"), r.uid()) || num(address.get("status")) != 1) {
            return fail(400, "请添加收货地址");
        }
        long number = num(r.get("number"));
        if (number < 1) {
            return fail(400, "请选择购买数量");
        }
        if (!r.get("invoice_id").isEmpty()) {
            Map<String, Object> invoice = find(server, "invoice", "invoice_id", r.get("invoice_id"));
            if (invoice == null || !same(invoice.get("uid"), r.uid())) {
                return fail(400, "发票信息不存在");
            }
        }
        BigDecimal price = new BigDecimal(str(set.get("price")));
        if (price.signum() <= 0) {
            return fail(400, "该套餐价格面议，请联系商家");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("oid", server.table("goods_order").size() + 1);
        order.put("order_num", orderNum("SP", server.table("goods_order").size()));
        order.put("uid", r.uid());
        order.put("sid", goods.get("sid"));
        order.put("s_uid", goods.get("uid"));
        order.put("gid", goods.get("gid"));
        order.put("gsid", set.get("gsid"));
        order.put("set_name", set.get("name"));
        order.put("title", goods.get("title"));
        order.put("img", set.get("img"));
        order.put("price", str(set.get("price")));
        order.put("number", number);
        order.put("total", price.multiply(BigDecimal.valueOf(number)).setScale(2).toPlainString());
        order.put("aid", address.get("aid"));
        for (String key : Arrays.asList("nickname", "phone", "city", "address")) {
            order.put(key, address.get(key));
        }
        order.put("invoice_id", num(r.get("invoice_id")));
        order.put("way", way);
        order.put("paid", 0);
        order.put("is_use", -1);
        order.put("waybill", "");
        order.put("create_time", System.currentTimeMillis() / 1000);
        server.table("goods_order").add(order);
        return ok(payData(order, way, str(order.get("total")), str(goods.get("title"))));
    }

    private static Object buyService(ApiServer server, ApiServer.Request r, int type, String way) {
        Map<String, Object> user = AccountRoutes.findUser(server, "uid", r.uid());
        if (user == null) {
            return fail(400, "请先登录");
        }
        Map<String, Object> goods = find(server, "goods", "gid", r.get("gid"));
        if (goods == null || num(goods.get("type")) != type || num(goods.get("status")) != 1) {
            return fail(400, "宝贝已删除");
        }
        if (same(goods.get("uid"), r.uid())) {
            return fail(400, "不能购买自己发布的" + (type == 1 ? "服务" : "素材"));
        }
        if (type == 2 && bought(server, r.uid(), goods)) {
            return fail(400, "您已购买该素材");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_num", orderNum(type == 1 ? "FW" : "SC", server.table("service_order").size()));
        order.put("uid", r.uid());
        order.put("gid", goods.get("gid"));
        order.put("type", type);
        order.put("sid", goods.get("sid"));
        order.put("t_uid", goods.get("uid"));
        order.put("title", goods.get("title"));
        order.put("info", goods.get("info"));
        order.put("img", goods.get("img"));
        order.put("price", goods.get("price"));
        order.put("way", way);
        order.put("paid", 0);
        order.put("status", 1);
        order.put("is_use", 0);
        order.put("service_code", type == 1 ? String.valueOf(10000000 + Math.abs(UUID.randomUUID().hashCode()) % 90000000) : "");
        order.put("invoice_id", "0");
        order.put("refund_text", "");
        order.put("create_time", System.currentTimeMillis() / 1000);
        server.table("service_order").add(order);
        return ok(payData(order, way, str(goods.get("price")), str(goods.get("title"))));
    }

    /** The payment platform's notice to the server that a goods, service or material order is paid. */
    private static Object orderPaid(ApiServer server, ApiServer.Request r) {
        Map<String, Object> order = find(server, "goods_order", "order_num", r.get("out_trade_no"));
        if (order == null) {
            order = find(server, "service_order", "order_num", r.get("out_trade_no"));
        }
        if (order == null || !"TRADE_SUCCESS".equals(r.get("trade_status"))) {
            return fail(400, "fail");
        }
        order.put("paid", 1);
        return envelope(200, "success", null);
    }

    /** What the payment SDK needs: Alipay's order string, or WeChat's prepay fields. */
    private static Map<String, Object> payData(Map<String, Object> order, String way, String amount, String subject) {
        Map<String, Object> data = new LinkedHashMap<>();
        if ("alipay".equals(way)) {
            data.put("ordernum", order.get("order_num"));
            // Alipay's app payment expects a signed order string: out_trade_no, total_amount and
            // subject sit inside biz_content, next to app_id, method, charset, timestamp, version,
            // sign_type and sign. This string has no signature and puts those fields at the top
            // level. So only code that reads the fields back can use it; the Alipay SDK cannot.
            data.put("order_string", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + order.get("order_num")
                    + "&total_amount=" + amount + "&subject=" + subject);
        } else {
            data.put("appid", "YOUR_WECHAT_APP_ID");
            data.put("partnerid", "stand-in");
            data.put("prepayid", "wx" + order.get("order_num"));
            data.put("package", "Sign=WXPay");
            data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat's app payment checks sign against the other fields and the merchant key. It
            // also needs a real appid and partnerid, and a prepayid from WeChat's own unified
            // order. Here these are fixed values or are built from the order number, so the WeChat
            // SDK cannot complete a payment with them.
            data.put("sign", "stand-in");
            data.put("out_trade_no", order.get("order_num"));
        }
        return data;
    }

    private static Object serviceDetail(ApiServer server, ApiServer.Request r) {
        Map<String, Object> goods = find(server, "goods", "gid", r.get("gid"));
        if (goods == null || num(goods.get("type")) == 3 || num(goods.get("status")) != 1) {
            return fail(400, "宝贝已删除");
        }
        Map<String, Object> data = pick(goods, "gid", "uid", "title", "info", "price", "type", "video_id", "attach");
        Map<String, Object> owner = AccountRoutes.findUser(server, "uid", str(goods.get("uid")));
        data.put("nickname", owner == null ? "" : owner.get("nickname"));
        data.put("inOrderCount", String.valueOf(rows(server, "service_order", o -> same(o.get("gid"), str(goods.get("gid"))) && num(o.get("paid")) == 1).size()));
        data.put("is_pay", num(goods.get("type")) == 2 && bought(server, r.uid(), goods) ? 1 : 0);
        return ok(data);
    }

    private static Object goodsOrderDetail(ApiServer server, ApiServer.Request r) {
        Map<String, Object> order = find(server, "goods_order", "order_num", r.get("order_num"));
        if (order == null || !same(order.get("uid"), r.uid()) || num(order.get("paid")) != 1) {
            return fail(400, "订单不存在");
        }
        Map<String, Object> data = pick(order, "oid", "order_num", "s_uid", "title", "img", "number", "nickname", "phone",
                "city", "address", "waybill", "invoice_id", "is_use");
        data.put("price", order.get("total"));
        data.put("service_code", order.get("set_name"));
        data.put("name", find(server, "shop", "sid", str(order.get("sid"))).get("name"));
        Map<String, Object> seller = AccountRoutes.findUser(server, "uid", str(order.get("s_uid")));
        data.put("memeber_nickname", seller == null ? "" : seller.get("nickname"));
        return ok(data);
    }

    private static Map<String, Object> paidServiceOrder(ApiServer server, ApiServer.Request r) {
        Map<String, Object> order = find(server, "service_order", "order_num", r.get("order_num"));
        return order == null || !same(order.get("uid"), r.uid()) || num(order.get("paid")) != 1 ? null : order;
    }

    private static Object addInvoice(ApiServer server, ApiServer.Request r) {
        if (AccountRoutes.findUser(server, "uid", r.uid()) == null) {
            return fail(400, "请先登录");
        }
        int type = (int) num(r.get("type"));
        if (type != 1 && type != 2) {
            return fail(400, "请选择发票类型");
        }
        if (r.get("rise").trim().isEmpty()) {
            return fail(400, "请输入发票抬头");
        }
        if (type == 2 && r.get("tax_num").trim().isEmpty()) {
            return fail(400, "请输入纳税人识别号");
        }
        if (!r.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail(400, "请输入正确的邮箱");
        }
        List<Map<String, Object>> invoices = server.table("invoice");
        if (num(r.get("is_default")) == 1) {
            for (Map<String, Object> other : invoices) {
                if (same(other.get("uid"), r.uid())) {
                    other.put("is_default", 0);
                }
            }
        }
        Map<String, Object> invoice = new LinkedHashMap<>();
        invoice.put("invoice_id", invoices.size() + 1);
        invoice.put("uid", r.uid());
        invoice.put("type", type);
        invoice.put("rise", r.get("rise").trim());
        invoice.put("tax_num", type == 2 ? r.get("tax_num").trim() : "");
        invoice.put("tel", r.get("phone"));
        invoice.put("email", r.get("email"));
        invoice.put("address", r.get("address"));
        invoice.put("is_default", num(r.get("is_default")) == 1 ? 1 : 0);
        invoices.add(invoice);
        return envelope(200, "提交成功", String.valueOf(invoice.get("invoice_id")));
    }

    /** The invoice asked for with a goods order; its buyer and its seller may see it. */
    private static Object invoiceOfOrder(ApiServer server, ApiServer.Request r) {
        Map<String, Object> order = find(server, "goods_order", "order_num", r.get("order_num"));
        if (order == null || !(same(order.get("uid"), r.uid()) || same(order.get("s_uid"), r.uid()))) {
            return fail(400, "订单不存在");
        }
        Map<String, Object> invoice = find(server, "invoice", "invoice_id", str(order.get("invoice_id")));
        if (invoice == null) {
            return fail(400, "该订单未申请发票");
        }
        Map<String, Object> data = pick(invoice, "type", "rise", "tax_num", "tel", "email", "address");
        data.put("text", "商品明细");
        data.put("price", order.get("total"));
        return ok(data);
    }

    private static List<Map<String, Object>> addresses(ApiServer server, String uid) {
        List<Map<String, Object>> list = rows(server, "address", a -> same(a.get("uid"), uid) && num(a.get("status")) == 1);
        list.sort(Comparator.comparingLong(a -> -num(a.get("is_default"))));
        return list;
    }

    private static Map<String, Object> address(Map<String, Object> row) {
        return pick(row, "aid", "nickname", "phone", "city", "city_id", "address", "is_default");
    }

    private static Object addAddress(ApiServer server, ApiServer.Request r) {
        if (AccountRoutes.findUser(server, "uid", r.uid()) == null) {
            return fail(400, "请先登录");
        }
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("aid", server.table("address").size() + 1);
        address.put("uid", r.uid());
        String refused = fill(server, address, r);
        if (refused != null) {
            return fail(400, refused);
        }
        boolean first = addresses(server, r.uid()).isEmpty();
        address.put("is_default", 0);
        address.put("status", 1);
        if (first || num(r.get("is_default")) == 1) {
            setDefault(server, address);
        }
        server.table("address").add(address);
        return envelope(200, "添加成功", null);
    }

    /** Edit, delete (status=0) or (un)set the default, as the app sends them. */
    private static Object updateAddress(ApiServer server, ApiServer.Request r) {
        Map<String, Object> address = find(server, "address", "aid", r.get("aid"));
        if (address == null || !same(address.get("uid"), r.uid()) || num(address.get("status")) != 1) {
            return fail(400, "地址不存在");
        }
        if (r.params.containsKey("status") && num(r.get("status")) == 0) {
            address.put("status", 0);
            if (num(address.get("is_default")) == 1) {
                address.put("is_default", 0);
                List<Map<String, Object>> rest = addresses(server, r.uid());
                if (!rest.isEmpty()) {
                    rest.get(0).put("is_default", 1);
                }
            }
            return envelope(200, "删除成功", null);
        }
        if (r.params.containsKey("nickname")) {
            Map<String, Object> edited = new LinkedHashMap<>(address);
            String refused = fill(server, edited, r);
            if (refused != null) {
                return fail(400, refused);
            }
            address.putAll(edited);
        }
        if (num(r.get("is_default")) == 1) {
            setDefault(server, address);
        } else {
            address.put("is_default", 0);
        }
        return envelope(200, "修改成功", null);
    }

    /** Puts the posted fields into the address; returns the refusal, or null. */
    private static String fill(ApiServer server, Map<String, Object> address, ApiServer.Request r) {
        if (r.get("nickname").trim().isEmpty()) {
            return "请输入收货人姓名";
        }
        if (!r.get("phone").matches("1\\d{10}")) {
            return "请输入正确的手机号";
        }
        String city = cityName(server, r.get("city_id"));
        if (city == null) {
            return "请选择所在地区";
        }
        if (r.get("address").trim().isEmpty()) {
            return "请输入详细地址";
        }
        address.put("nickname", r.get("nickname").trim());
        address.put("phone", r.get("phone"));
        address.put("city_id", r.get("city_id"));
        address.put("city", city);
        address.put("address", r.get("address").trim());
        return null;
    }

    private static void setDefault(ApiServer server, Map<String, Object> address) {
        for (Map<String, Object> other : server.table("address")) {
            if (same(other.get("uid"), str(address.get("uid")))) {
                other.put("is_default", 0);
            }
        }
        address.put("is_default", 1);
    }

    /** "江苏苏州市" for the city id, as the picker shows it. */
    private static String cityName(ApiServer server, String cityId) {
        for (Map<String, Object> province : server.table("region")) {
            for (Object city : (List<?>) province.get("city")) {
                Map<?, ?> c = (Map<?, ?>) city;
                if (!cityId.isEmpty() && same(c.get("region_id"), cityId)) {
                    return str(province.get("region_name")) + c.get("region_name");
                }
            }
        }
        return null;
    }

    private static boolean bought(ApiServer server, String uid, Map<String, Object> goods) {
        return !uid.isEmpty() && !rows(server, "service_order", o -> same(o.get("uid"), uid)
                && same(o.get("gid"), str(goods.get("gid"))) && num(o.get("paid")) == 1).isEmpty();
    }

    private static List<Map<String, Object>> onSale(ApiServer server, String sid) {
        return rows(server, "goods", g -> same(g.get("sid"), sid) && num(g.get("status")) == 1);
    }

    private static List<Map<String, Object>> goodsInfo(List<Map<String, Object>> goods) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> item : goods) {
            list.add(pick(item, "gid", "type", "title", "img", "price", "video_id"));
        }
        return list;
    }

    private static String orderNum(String prefix, int count) {
        return prefix + System.currentTimeMillis() + (count + 1);
    }

    static Object listOf(List<Map<String, Object>> rows, String empty) {
        return rows.isEmpty() ? fail(400, empty) : ok(rows);
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> rows, ApiServer.Request r) {
        int page = Math.max(1, r.getInt("page", 1));
        int size = r.getInt("limit", PAGE_SIZE);
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>(rows);
        Collections.reverse(list);
        return list;
    }

    static List<Map<String, Object>> rows(ApiServer server, String table, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : server.table(table)) {
            if (filter.test(row)) {
                list.add(row);
            }
        }
        return list;
    }

    static Map<String, Object> find(ApiServer server, String table, String key, String value) {
        for (Map<String, Object> row : server.table(table)) {
            if (same(row.get(key), value)) {
                return row;
            }
        }
        return null;
    }

    static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String key : keys) {
            map.put(key, row.get(key));
        }
        return map;
    }

    static boolean same(Object stored, String value) {
        return value != null && !value.isEmpty() && str(stored).equals(str(value));
    }

    static long num(Object value) {
        try {
            return (long) Double.parseDouble(str(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whole numbers as written: the seed's 1.0 becomes "1". */
    static String str(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? "" : String.valueOf(value);
    }

    /** Seed rows come with doubles (Gson): keep whole numbers as longs, so "sid":1 stays 1, also in nested rows.
     *  The seed's pictures are names, served by WorkRoutes' Upload/picture. */
    @SuppressWarnings("unchecked")
    private static <T> T whole(T value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return (T) Long.valueOf(((Double) value).longValue());
        }
        if (value instanceof String && ((String) value).endsWith(".jpg") && !((String) value).contains("/")) {
            return (T) WorkRoutes.url((String) value);
        }
        if (value instanceof Map) {
            ((Map<String, Object>) value).replaceAll((k, v) -> whole(v));
        } else if (value instanceof List) {
            ((List<Object>) value).replaceAll(ShopRoutes::whole);
        }
        return value;
    }
}
