/*
 * Builds order rows the way a paid purchase leaves them, appends them to the server's goods_order
 * or service_order table, and then sends the payment notice for the order number, so order screens
 * can be tested without checkout. Each order number carries the uid and the table's size plus one,
 * e.g. uid 42 with two goods orders already stored gives SPTEST42-3.
 */
package com.garteren.uav.shop;

import com.garteren.uav.Screens;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Paid orders as the buy routes store them (after the payment service's notice), for the order screens. */
final class Bought {

    /**
     * Static helpers only; the class is never instantiated.
     */
    private Bought() {
    }

    /** A paid order of the seeded 天翼T20 (标准版), not shipped yet. */
    static Map<String, Object> goods(String uid, int number) {
        List<Map<String, Object>> orders = Screens.server().table("goods_order");
        Map<String, Object> order = new LinkedHashMap<>();
        // oid and the number suffix both come from the table size before the add, so they stay
        // distinct only while rows are appended and never removed.
        order.put("oid", orders.size() + 1);
        order.put("order_num", "SPTEST" + uid + "-" + (orders.size() + 1));
        order.put("uid", uid);
        order.put("sid", 1L);
        order.put("s_uid", "50001");
        order.put("gid", 1L);
        order.put("gsid", 1L);
        order.put("set_name", "标准版");
        order.put("title", "天翼T20航拍无人机");
        order.put("img", "");
        order.put("price", "3999.00");
        order.put("number", (long) number);
        // 3999 times the quantity with two decimals: number 2 gives 7998.00.
        order.put("total", String.format("%.2f", 3999.0 * number));
        order.put("aid", 0);
        order.put("nickname", "王小飞");
        order.put("phone", "13800001111");
        order.put("city", "江苏苏州市");
        order.put("address", "星湖街328号");
        order.put("invoice_id", 0L);
        order.put("way", "alipay");
        order.put("paid", 0);
        order.put("is_use", -1);
        order.put("waybill", "");
        order.put("create_time", System.currentTimeMillis() / 1000);
        orders.add(order);
        // The notice is sent after the row is in the table and names it by order_num.
        Screens.paymentNotice("Alipay/PurchaseNotify", (String) order.get("order_num"));
        return order;
    }

    /** A paid order of a service (type 1) or material (type 2). */
    static Map<String, Object> service(String uid, Map<String, Object> goods) {
        List<Map<String, Object>> orders = Screens.server().table("service_order");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_num", "FWTEST" + uid + "-" + (orders.size() + 1));
        order.put("uid", uid);
        order.put("gid", goods.get("gid"));
        order.put("type", goods.get("type"));
        order.put("sid", goods.get("sid"));
        order.put("t_uid", goods.get("uid"));
        order.put("title", goods.get("title"));
        order.put("info", goods.get("info"));
        order.put("img", goods.get("img"));
        order.put("price", goods.get("price"));
        order.put("way", "alipay");
        order.put("paid", 0);
        order.put("status", 1);
        order.put("is_use", 0);
        // Only services (type 1) get a code, 20000000 plus the rows already stored, e.g. 20000003
        // when three exist; type 2 gets an empty code, and a goods map without type throws.
        order.put("service_code", ((Number) goods.get("type")).intValue() == 1 ? String.valueOf(20000000 + orders.size()) : "");
        order.put("invoice_id", "0");
        order.put("refund_text", "");
        order.put("create_time", System.currentTimeMillis() / 1000);
        orders.add(order);
        Screens.paymentNotice("Alipay/PurchaseNotify", (String) order.get("order_num"));
        return order;
    }
}
