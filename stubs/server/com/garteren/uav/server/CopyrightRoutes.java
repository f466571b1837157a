// Part of the API server stand-in: the copyright registration routes (fee, work types and natures, the user's
// works as sample, applications with their payment order, the application records and their details).
package com.garteren.uav.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.garteren.uav.server.ApiServer.fail;
import static com.garteren.uav.server.ApiServer.ok;

class CopyrightRoutes {

    private static final List<String> WORK_CATIDS = Arrays.asList("16", "17", "24");
    private static final int LIMIT = 10;

    static void register(ApiServer server) {
        server.route("Copyright/getBqInfo", r -> ok(server.table("copyright_fee").get(0)));
        server.route("Copyright/getWorksTypeList", r -> ok(server.table("copyright_type")));
        server.route("Copyright/getWorksNatureList", r -> ok(server.table("copyright_nature")));
        server.route("Copyright/getMemberArticlesListTwoB", r -> works(server, r));
        server.route("Copyright/addCopyrightApplication", r -> apply(server, r));
        server.route("Copyright/getCopyrightList", r -> records(server, r));
        server.route("Copyright/getCopyrightDetail", r -> detail(server, r));
    }

    /** The user's videos and albums (type 4), newest first. */
    private static Object works(ApiServer server, ApiServer.Request r) {
        if (AccountRoutes.findUser(server, "uid", r.uid()) == null) {
            return fail(400, "请先登录");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> article : server.table("articles")) {
            if (r.uid().equals(str(article.get("uid"))) && WORK_CATIDS.contains(str(num(article.get("catid"))))) {
                rows.add(0, work(server, article));
            }
        }
        return list(page(rows, r.getInt("page", 1), r.getInt("limit", LIMIT)));
    }

    private static Object apply(ApiServer server, ApiServer.Request r) {
        Map<String, Object> user = AccountRoutes.findUser(server, "uid", r.uid());
        if (user == null) {
            return fail(400, "请先登录");
        }
        if (r.get("full_name").trim().isEmpty() || !r.get("phone").matches("^1[3-9]\\d{9}$")) {
            return fail(400, "请填写正确的姓名及手机号码");
        }
        if (find(server, "copyright_type", "type_name", r.get("type_works")) == null
                || find(server, "copyright_nature", "nature_name", r.get("nature_works")) == null) {
            return fail(400, "请选择作品类型及作品性质");
        }
        Map<String, Object> sample = find(server, "articles", "artid", r.get("sample_works"));
        if (sample == null || !r.uid().equals(str(sample.get("uid"))) || !WORK_CATIDS.contains(str(num(sample.get("catid"))))) {
            return fail(400, "请选择作品样片");
        }
        Map<String, Object> fee = server.table("copyright_fee").get(0);
        if (!str(fee.get("price")).equals(r.get("money"))) {
            return fail(400, "金额有误");
        }
        String type = r.get("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            return fail(400, "请选择支付方式");
        }
        List<Map<String, Object>> applications = server.table("copyright_application");
        long caid = 1;
        for (Map<String, Object> row : applications) {
            caid = Math.max(caid, num(row.get("caid")) + 1);
        }
        String orderNum = "BQ" + System.currentTimeMillis() + caid;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("caid", caid);
        row.put("uid", r.uid());
        for (String key : Arrays.asList("full_name", "phone", "type_works", "nature_works", "money")) {
            row.put(key, r.get(key).trim());
        }
        row.put("sample_works", num(sample.get("artid")));
        row.put("pay_type", Integer.parseInt(type));
        row.put("order_num", orderNum);
        row.put("state", 0);
        row.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        applications.add(row);
        Map<String, Object> data = new LinkedHashMap<>();
        if ("1".equals(type)) {
            data.put("ordernum", orderNum);
            // The Alipay order string here has a fixed app_id and no sign or sign_type parameter,
            // while Alipay's app-pay SDK needs an order string signed with the merchant key, so a
            // payment started from it is refused by Alipay.
            data.put("order_string", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + orderNum
                    + "&total_amount=" + fee.get("price") + "&subject=版权登记");
        } else {
            // The WeChat pay fields differ from a real WeChat app payment: appid is a fixed text,
            // prepayid is built from the order number instead of being returned by WeChat's
            // unified-order API, and sign is a fixed text, so WeChat does not accept a pay request
            // made with them.
            data.put("appid", "YOUR_WECHAT_APP_ID");
            data.put("partnerid", "stand-in");
            data.put("prepayid", "wx" + orderNum);
            data.put("package", "Sign=WXPay");
            data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.put("timestamp", row.get("create_time"));
            data.put("sign", "stand-in");
            data.put("out_trade_no", orderNum);
        }
        return ok(data);
    }

    /** The user's applications, newest first, 10 a page. */
    private static Object records(ApiServer server, ApiServer.Request r) {
        if (AccountRoutes.findUser(server, "uid", r.uid()) == null) {
            return fail(400, "请先登录");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> application : server.table("copyright_application")) {
            if (r.uid().equals(str(application.get("uid")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : Arrays.asList("caid", "create_time", "type_works", "nature_works")) {
                    row.put(key, application.get(key));
                }
                row.put("state_name", state(server, application).get("state_name"));
                rows.add(0, row);
            }
        }
        return list(page(rows, r.getInt("page", 1), LIMIT));
    }

    private static Object detail(ApiServer server, ApiServer.Request r) {
        Map<String, Object> application = find(server, "copyright_application", "caid", r.get("caid"));
        if (application == null || !r.uid().equals(str(application.get("uid")))) {
            return fail(400, "申请记录不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : Arrays.asList("create_time", "full_name", "phone", "type_works", "nature_works", "order_num")) {
            data.put(key, application.get(key));
        }
        Map<String, Object> state = state(server, application);
        data.put("state_name", state.get("state_name"));
        data.put("text", state.get("text"));
        Map<String, Object> article = find(server, "articles", "artid", str(application.get("sample_works")));
        if (article != null) {
            Map<String, Object> sample = work(server, article);
            sample.put("create_time", sample.remove("time"));
            data.put("sample_works1", sample);
        }
        return ok(data);
    }

    /** A work as the copyright screens show it: its category name and the names of its labels. */
    private static Map<String, Object> work(ApiServer server, Map<String, Object> article) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("artid", num(article.get("artid")));
        row.put("catid", num(article.get("catid")));
        row.put("title", article.get("title"));
        row.put("img", article.get("img"));
        Map<String, Object> cat = find(server, "article_cat", "catid", str(num(article.get("catid"))));
        row.put("title_name", cat == null ? "" : cat.get("title_name"));
        List<Map<String, Object>> labels = new ArrayList<>();
        for (String name : WorkRoutes.labelNames(server, article)) {
            labels.add(Collections.singletonMap("name", name));
        }
        row.put("label", labels);
        row.put("time", str(article.get("create_time")));
        return row;
    }

    private static Map<String, Object> state(ApiServer server, Map<String, Object> application) {
        Map<String, Object> state = find(server, "copyright_state", "state", str(num(application.get("state"))));
        return state == null ? new LinkedHashMap<>() : state;
    }

    private static Map<String, Object> find(ApiServer server, String table, String key, String value) {
        for (Map<String, Object> row : server.table(table)) {
            Object field = row.get(key);
            if (!value.isEmpty() && value.equals(field instanceof Number ? str(num(field)) : str(field))) {
                return row;
            }
        }
        return null;
    }

    private static <T> List<T> page(List<T> rows, int page, int limit) {
        int size = limit > 0 ? limit : LIMIT;
        int from = (Math.max(1, page) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A list answer; an empty page answers "no data" as the screens expect (they show their empty view). */
    private static Object list(List<?> rows) {
        return rows.isEmpty() ? fail(201, "暂无数据") : ok(rows);
    }

    private static long num(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return (long) Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
