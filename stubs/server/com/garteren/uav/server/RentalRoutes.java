// Part of the API server stand-in: the drone rental routes (categories, items, search, customer service,
// real-name check, orders and their payment orders, cancel, logistics, extending, sending back).
// Tables: lease_type, lease_goods, lease_service, lease_return_address, lease_express (seed);
//   lease_order  order_id, uid, goods_id, title, image, days, num, aid, nickname, phone, city, address, is_insure,
//                rent_money, deposit_price, insure_price, paid_money, default_money, maintenance_money, post_money,
//                pay_way, express_number, tracking_number, use_date, end_date, create_time, state
//                (0 unpaid, 1 paid, 2 shipped, 3 renting, 4 sent back, 5 sent back with fees to pay, 6 done, 7 cancelled)
//   lease_order_log  id, order_id, remark, create_time
//   real_name_certify  certify_id, uid, cert_name, cert_no, passed;  real_name  uid, cert_name, cert_no
// The payment, the platform's shipping and inspection and the face verification happen outside the app:
// the public methods below are those outside events, called by tests only.
package com.garteren.uav.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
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

public class RentalRoutes {

    static void register(ApiServer server) {
        for (String table : Arrays.asList("lease_type", "lease_goods", "lease_express")) {
            for (Map<String, Object> row : server.table(table)) {
                row.replaceAll((key, value) -> value instanceof Double ? (Object) ((Double) value).longValue() : value);
            }
        }
        server.route("Lease/getLeaseTypeList", r -> ok(server.table("lease_type")));
        server.route("Lease/getLeaseGoodsHotList", r -> goods(server, r, g -> true));
        server.route("Lease/getLeaseGoodsTypeList", r -> goods(server, r, g -> str(g.get("type_id")).equals(r.get("type_id"))));
        server.route("Lease/searchLeaseGoodsList", r -> {
            String title = r.get("title").trim();
            return title.isEmpty() ? fail(400, "请输入搜索内容") : goods(server, r, g -> str(g.get("title")).toLowerCase().contains(title.toLowerCase()));
        });
        server.route("Lease/getLeaseGoodsDetails", r -> {
            Map<String, Object> goods = find(server, "lease_goods", "id", r.get("goods_id"));
            return goods == null ? fail(400, "商品不存在") : ok(goods);
        });
        server.route("Lease/getOrderArtificial", r -> ok(server.table("lease_service").get(0)));
        server.route("upload/realNameAuth", r -> realNameAuth(server, r));
        server.route("upload/getRealNameAuthDetails", r -> realNameDetails(server, r));
        server.route("Lease/palce", r -> place(server, r));
        server.route("Wechatpay/WechatAppLeaseOrder", r -> payOrder(server, r, 0, "wechat"));
        server.route("Alipay/AlipayLeaseOrder", r -> payOrder(server, r, 0, "alipay"));
        server.route("Alipay/LeaseFreeze", r -> payOrder(server, r, 0, "freeze"));
        server.route("Wechatpay/WechatAppLeaseOrderAgain", r -> payOrder(server, r, 5, "wechat"));
        server.route("Alipay/AlipayLeaseOrderAgain", r -> payOrder(server, r, 5, "alipay"));
        server.route("Lease/getLeaseOrderList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> order : server.table("lease_order")) {
                if (str(order.get("uid")).equals(r.uid()) && (r.get("state").isEmpty() || str(order.get("state")).equals(r.get("state")))) {
                    rows.add(0, pick(order, "order_id", "title", "image", "days", "num", "state"));
                }
            }
            return list(page(rows, r));
        });
        server.route("Lease/getLeaseOrderDetails", r -> {
            Map<String, Object> order = order(server, r);
            return order == null ? fail(400, "订单不存在") : ok(details(server, order));
        });
        server.route("Lease/cancelLeaseOrder", r -> cancel(server, r));
        server.route("Lease/getOrderExpressDetails", r -> {
            Map<String, Object> order = order(server, r);
            if (order == null || str(order.get("express_number")).isEmpty()) {
                return fail(400, "暂无物流信息");
            }
            List<Map<String, Object>> trace = new ArrayList<>();
            for (Map<String, Object> row : server.table("lease_express")) {
                if (row.get("express_number").equals(order.get("express_number"))) {
                    trace.add(0, pick(row, "opCode", "state"));
                }
            }
            return trace.isEmpty() ? fail(400, "暂无物流信息") : ok(trace);
        });
        server.route("Lease/renewalLeaseOrder", r -> renew(server, r));
        server.route("Lease/getGoodsAddress", r -> order(server, r) == null ? fail(400, "订单不存在")
                : ok(server.table("lease_return_address").get(0)));
        server.route("Lease/sendBackLeaseOrder", r -> sendBack(server, r));
    }

    /** The payment service tells the server that the order's open amount was paid (unpaid → paid, fees → done). */
    public static void paid(ApiServer server, String orderId) {
        synchronized (server) {
            Map<String, Object> order = find(server, "lease_order", "order_id", orderId);
            if (num(order.get("state")) == 0) {
                move(server, order, 1, "订单支付成功（" + order.get("pay_way") + "），待平台发货");
            } else if (num(order.get("state")) == 5) {
                move(server, order, 6, "费用已补缴，订单完成");
            }
        }
    }

    /** The face verification service tells the server that the scan of this certification passed. */
    public static void verified(ApiServer server, String certifyId) {
        synchronized (server) {
            find(server, "real_name_certify", "certify_id", certifyId).put("passed", 1);
        }
    }

    /** The platform ships a paid order with the courier's waybill number. */
    public static void shipped(ApiServer server, String orderId, String expressNumber) {
        synchronized (server) {
            Map<String, Object> order = find(server, "lease_order", "order_id", orderId);
            order.put("express_number", expressNumber);
            move(server, order, 2, "平台已发货，顺丰速运 " + expressNumber);
        }
    }

    /** The renter signs for the parcel: the rental period starts. */
    public static void signed(ApiServer server, String orderId) {
        synchronized (server) {
            Map<String, Object> order = find(server, "lease_order", "order_id", orderId);
            order.put("use_date", day(null, 0));
            order.put("end_date", day(null, (int) num(order.get("days"))));
            move(server, order, 3, "用户已签收，租期开始");
        }
    }

    /** The platform receives the drone back and inspects it; a repair charge leaves fees to pay. */
    public static void inspected(ApiServer server, String orderId, String maintenanceMoney) {
        synchronized (server) {
            Map<String, Object> order = find(server, "lease_order", "order_id", orderId);
            order.put("maintenance_money", maintenanceMoney);
            if (Double.parseDouble(maintenanceMoney) > 0) {
                move(server, order, 5, "平台已签收，需补缴维修费￥" + maintenanceMoney);
            } else {
                move(server, order, 6, "平台已签收，订单完成");
            }
        }
    }

    private static Object goods(ApiServer server, ApiServer.Request r, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> goods : server.table("lease_goods")) {
            if (filter.test(goods)) {
                Map<String, Object> row = pick(goods, "id", "title", "image", "mini_hire_days", "thirty_price", "sales_number");
                Map<String, Object> type = find(server, "lease_type", "id", str(goods.get("type_id")));
                row.put("type_arr", pick(type, "type_name"));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong(g -> -num(g.get("sales_number"))));
        return list(page(rows, r));
    }

    private static Object realNameAuth(ApiServer server, ApiServer.Request r) {
        if (AccountRoutes.findUser(server, "uid", r.uid()) == null) {
            return fail(400, "请先登录");
        }
        if (r.get("CertName").trim().isEmpty() || !r.get("CertNo").matches("\\d{17}[\\dXx]")) {
            return fail(400, "姓名或身份证号码有误");
        }
        if (r.get("MetaInfo").isEmpty()) {
            return fail(400, "缺少设备信息");
        }
        Map<String, Object> certify = new LinkedHashMap<>();
        certify.put("certify_id", UUID.randomUUID().toString().replace("-", ""));
        certify.put("uid", r.uid());
        certify.put("cert_name", r.get("CertName").trim());
        certify.put("cert_no", r.get("CertNo").toUpperCase());
        certify.put("passed", 0);
        server.table("real_name_certify").add(certify);
        return ok(Collections.singletonMap("certifyId", certify.get("certify_id")));
    }

    /** After a face scan: the server asks the verification service for the result (only a passed scan counts). */
    private static Object realNameDetails(ApiServer server, ApiServer.Request r) {
        Map<String, Object> certify = find(server, "real_name_certify", "certify_id", r.get("CertifyId"));
        if (certify == null || !str(certify.get("uid")).equals(r.get("user_id")) || num(certify.get("passed")) != 1) {
            return fail(400, "实名认证未通过");
        }
        server.table("real_name").add(pick(certify, "uid", "cert_name", "cert_no"));
        return envelope(200, "实名认证成功", null);
    }

    private static Object place(ApiServer server, ApiServer.Request r) {
        String uid = r.get("user_id");
        if (uid.isEmpty() || !uid.equals(r.get("h")) || AccountRoutes.findUser(server, "uid", uid) == null) {
            return fail(400, "请先登录");
        }
        Map<String, Object> goods = find(server, "lease_goods", "id", r.get("goods_id"));
        if (goods == null) {
            return fail(400, "商品不存在");
        }
        int days = r.getInt("days", 0);
        int num = r.getInt("num", 0);
        if (days < num(goods.get("mini_hire_days"))) {
            return fail(400, goods.get("mini_hire_days") + "天起租");
        }
        if (num < 1) {
            return fail(400, "最少租赁一件");
        }
        if (num > num(goods.get("store"))) {
            return fail(400, "库存不足");
        }
        Map<String, Object> address = find(server, "address", "aid", r.get("address_id"));
        if (address == null || !str(address.get("uid")).equals(uid) || num(address.get("status")) != 1) {
            return fail(400, "请选择收货地址");
        }
        if (find(server, "real_name", "uid", uid) == null) {
            return envelope(201, "请先完成实名认证", null);
        }
        double rent = money(goods.get(days < 7 ? "three_price" : days < 15 ? "seven_price" : days < 30 ? "fifteen_price" : "thirty_price")) * num * days;
        double deposit = money(goods.get("deposit_price")) * num;
        double insure = "1".equals(r.get("is_insure")) ? money(goods.get("insure_price")) * num * days : 0;
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_id", "ZL" + System.currentTimeMillis() + (server.table("lease_order").size() + 1));
        order.put("uid", uid);
        order.put("goods_id", goods.get("id"));
        order.put("title", goods.get("title"));
        order.put("image", goods.get("image"));
        order.put("days", days);
        order.put("num", num);
        order.put("aid", address.get("aid"));
        for (String key : Arrays.asList("nickname", "phone", "city", "address")) {
            order.put(key, address.get(key));
        }
        order.put("is_insure", insure > 0 ? 1 : 0);
        order.put("rent_money", fmt(rent));
        order.put("deposit_price", fmt(deposit));
        order.put("insure_price", fmt(insure));
        order.put("paid_money", fmt(rent + deposit + insure));
        order.put("default_money", "0.00");
        order.put("maintenance_money", "0.00");
        order.put("post_money", money(goods.get("is_free_shipping")) == 1 ? "0.00" : "20.00");
        order.put("pay_way", "");
        order.put("express_number", "");
        order.put("tracking_number", "");
        order.put("use_date", "");
        order.put("end_date", "");
        order.put("create_time", now());
        order.put("state", 0);
        server.table("lease_order").add(order);
        goods.put("store", num(goods.get("store")) - num);
        log(server, order, "订单已创建，待支付");
        return ok(Collections.singletonMap("order_id", order.get("order_id")));
    }

    /** A payment order for an unpaid order (state 0) or for the fees after the return (state 5). */
    private static Object payOrder(ApiServer server, ApiServer.Request r, int state, String way) {
        Map<String, Object> order = order(server, r);
        if (order == null) {
            return fail(400, "订单不存在");
        }
        if (num(order.get("state")) != state) {
            return fail(400, state == 0 ? "订单无需支付" : "订单无需补缴费用");
        }
        order.put("pay_way", way);
        String amount = state == 0 ? str(order.get("paid_money"))
                : fmt(money(order.get("maintenance_money")) + money(order.get("default_money")) + money(order.get("post_money")));
        String tradeNo = order.get("order_id") + (state == 0 ? "" : "B");
        Map<String, Object> data = new LinkedHashMap<>();
        if ("wechat".equals(way)) {
            data.put("appid", "YOUR_WX_APP_ID");
            data.put("partnerid", "stand-in");
            data.put("prepayid", "wx" + tradeNo);
            data.put("package", "Sign=WXPay");
            data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.put("timestamp", String.valueOf(now()));
            data.put("sign", "stand-in");
            data.put("out_trade_no", tradeNo);
        } else {
            data.put("ordernum", tradeNo);
            data.put("order_string", "app_id=stand-in&method=" + ("freeze".equals(way) ? "alipay.fund.auth.order.app.freeze" : "alipay.trade.app.pay")
                    + "&out_trade_no=" + tradeNo + "&total_amount=" + amount + "&subject=" + order.get("title"));
        }
        return ok(data);
    }

    private static Object cancel(ApiServer server, ApiServer.Request r) {
        Map<String, Object> order = order(server, r);
        if (order == null || num(order.get("state")) > 1) {
            return fail(400, "订单取消失败");
        }
        Map<String, Object> goods = find(server, "lease_goods", "id", str(order.get("goods_id")));
        goods.put("store", num(goods.get("store")) + num(order.get("num")));
        move(server, order, 7, num(order.get("state")) == 1 ? "订单已取消，款项原路退回" : "订单已取消");
        return envelope(200, "订单取消成功", null);
    }

    private static Object renew(ApiServer server, ApiServer.Request r) {
        Map<String, Object> order = order(server, r);
        if (order == null || num(order.get("state")) != 3) {
            return fail(400, "当前订单不能续租");
        }
        Map<String, Object> goods = find(server, "lease_goods", "id", str(order.get("goods_id")));
        int days = r.getInt("days", 0);
        if (days < num(goods.get("mini_hire_days"))) {
            return fail(400, goods.get("mini_hire_days") + "天起租");
        }
        order.put("days", num(order.get("days")) + days);
        order.put("end_date", day(str(order.get("end_date")), days));
        log(server, order, "续租" + days + "天，租期至" + order.get("end_date"));
        return envelope(200, "续租成功", null);
    }

    private static Object sendBack(ApiServer server, ApiServer.Request r) {
        Map<String, Object> order = order(server, r);
        if (order == null || num(order.get("state")) != 3) {
            return fail(400, "当前订单不能寄回");
        }
        String number = r.get("tracking_number").trim();
        if (number.isEmpty()) {
            return fail(400, "请输入快递单号");
        }
        order.put("tracking_number", number);
        move(server, order, 4, "用户已寄回，快递单号 " + number);
        return envelope(200, "回寄订单提交成功", null);
    }

    /** The signed-in user's order named by order_id (the app sends the uid as user_id on some calls, always as h). */
    private static Map<String, Object> order(ApiServer server, ApiServer.Request r) {
        Map<String, Object> order = find(server, "lease_order", "order_id", r.get("order_id"));
        String uid = r.get("user_id").isEmpty() ? r.get("h") : r.get("user_id");
        return order != null && !uid.isEmpty() && str(order.get("uid")).equals(uid) && uid.equals(r.get("h")) ? order : null;
    }

    private static Map<String, Object> details(ApiServer server, Map<String, Object> order) {
        Map<String, Object> data = pick(order, "order_id", "goods_id", "state", "image", "num", "deposit_price", "insure_price", "paid_money",
                "default_money", "maintenance_money", "post_money", "express_number", "use_date", "end_date", "create_time");
        List<Map<String, Object>> logs = new ArrayList<>();
        for (Map<String, Object> log : server.table("lease_order_log")) {
            if (log.get("order_id").equals(order.get("order_id"))) {
                logs.add(0, pick(log, "id", "remark", "create_time"));
            }
        }
        data.put("order_state_log", logs);
        return data;
    }

    private static void move(ApiServer server, Map<String, Object> order, int state, String remark) {
        order.put("state", state);
        log(server, order, remark);
    }

    private static void log(ApiServer server, Map<String, Object> order, String remark) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("id", server.table("lease_order_log").size() + 1);
        log.put("order_id", order.get("order_id"));
        log.put("remark", remark);
        log.put("create_time", now());
        server.table("lease_order_log").add(log);
    }

    private static Map<String, Object> find(ApiServer server, String table, String key, String value) {
        for (Map<String, Object> row : server.table(table)) {
            if (str(row.get(key)).equals(value)) {
                return row;
            }
        }
        return null;
    }

    private static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : keys) {
            out.put(key, row.get(key));
        }
        return out;
    }

    private static <T> List<T> page(List<T> rows, ApiServer.Request r) {
        int limit = Math.max(1, r.getInt("limit", 10));
        int from = (Math.max(1, r.getInt("page", 1)) - 1) * limit;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + limit));
    }

    private static Object list(List<?> rows) {
        return rows.isEmpty() ? fail(201, "暂无数据") : ok(rows);
    }

    private static long num(Object value) {
        return value == null ? 0 : (long) Double.parseDouble(str(value));
    }

    private static double money(Object value) {
        return value == null ? 0 : Double.parseDouble(str(value));
    }

    private static String fmt(double value) {
        return String.format("%.2f", value);
    }

    private static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The day a number of days after the given day (yyyy-MM-dd), or after today. */
    private static String day(String from, int after) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        if (from != null) {
            try {
                calendar.setTime(format.parse(from));
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        calendar.add(Calendar.DAY_OF_MONTH, after);
        return format.format(calendar.getTime());
    }
}
