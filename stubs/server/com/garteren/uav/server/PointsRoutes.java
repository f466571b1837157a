// Part of the API server stand-in: points (user row "integral"), the daily sign-in (table "sign_in", shared with the
// home head's is_signin), the points mall (score_goods), exchange orders (score_order) and the task centre (task).
package com.garteren.uav.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.garteren.uav.server.ApiServer.envelope;
import static com.garteren.uav.server.ApiServer.fail;
import static com.garteren.uav.server.ApiServer.ok;

class PointsRoutes {

    private static final int PAGE_SIZE = 10;
    private static final long DAY = 24L * 3600 * 1000;

    static void register(ApiServer server) {
        server.route("Edition50/getSignInList", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("clock_days", streak(server, r.uid(), false));
            List<String> images = new ArrayList<>();
            for (Map<String, Object> row : server.table("score_sign_image")) {
                images.add(str(row.get("img")));
            }
            data.put("image_list", images);
            return ok(data);
        });
        server.route("Edition50/SignIn", r -> signIn(server, r));
        server.route("Edition50/getMemberIntegralChannelList", r -> tasks(server, r));

        server.route("Edition50/getPointsMallList", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("integral", String.valueOf(points(user(server, r))));
            data.put("arr", page(server.table("score_goods"), r));
            return ok(data);
        });
        server.route("Edition50/getPointsMallDetails", r -> {
            Map<String, Object> goods = find(server, "score_goods", "pid", r.get("pid"));
            if (goods == null) {
                return fail(400, "商品不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("integral", String.valueOf(points(user(server, r))));
            data.put("arr", goods);
            return ok(data);
        });
        server.route("Edition50/addPointsMallOrder", r -> exchange(server, r));
        server.route("Edition50/getPointsMallOrderList", r -> {
            if (user(server, r) == null) {
                return fail(400, "请先登录");
            }
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> order : server.table("score_order")) {
                if (r.uid().equals(str(order.get("uid")))) {
                    mine.add(0, order);
                }
            }
            return ok(page(mine, r));
        });
        server.route("Edition50/getPointsMallOrderDetails", r -> {
            Map<String, Object> order = find(server, "score_order", "order_num", r.get("order_num"));
            if (order == null || !r.uid().equals(str(order.get("uid")))) {
                return fail(400, "订单不存在");
            }
            return ok(order);
        });
    }

    /** The task centre: each task of the seed with the times the user did it today (sign-in: the sign_in table). */
    private static Object tasks(ApiServer server, ApiServer.Request r) {
        Map<String, Object> user = user(server, r);
        if (user == null) {
            return fail(400, "请先登录");
        }
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (Map<String, Object> task : server.table("score_task")) {
            Map<String, Object> row = new LinkedHashMap<>(task);
            long count = 0;
            if (num(task.get("type")) == 1) {
                count = streak(server, r.uid(), true);
            } else {
                for (Map<String, Object> done : server.table("task_done")) {
                    if (r.uid().equals(str(done.get("uid"))) && str(task.get("jump")).equals(str(done.get("jump")))
                            && day(0).equals(str(done.get("date")))) {
                        count++;
                    }
                }
            }
            for (String key : new String[]{"integral", "limit_times", "type", "jump"}) {
                row.put(key, num(task.get(key)));
            }
            row.put("count", count);
            tasks.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("integral", String.valueOf(points(user)));
        data.put("is_signin", streak(server, r.uid(), true));
        data.put("arr", tasks);
        return ok(data);
    }

    /** A task done (by the jump of its button): counted for today and its points added, up to its daily limit. */
    static void taskDone(ApiServer server, String uid, int jump) {
        Map<String, Object> user = AccountRoutes.findUser(server, "uid", uid);
        Map<String, Object> task = find(server, "score_task", "jump", String.valueOf(jump));
        if (user == null || task == null) {
            return;
        }
        long count = 0;
        for (Map<String, Object> done : server.table("task_done")) {
            if (uid.equals(str(done.get("uid"))) && jump == num(done.get("jump")) && day(0).equals(str(done.get("date")))) {
                count++;
            }
        }
        if (count >= num(task.get("limit_times"))) {
            return;
        }
        Map<String, Object> done = new LinkedHashMap<>();
        done.put("uid", uid);
        done.put("jump", jump);
        done.put("date", day(0));
        server.table("task_done").add(done);
        user.put("integral", points(user) + num(task.get("integral")));
    }

    private static Object signIn(ApiServer server, ApiServer.Request r) {
        Map<String, Object> user = user(server, r);
        if (user == null) {
            return fail(400, "请先登录");
        }
        if (streak(server, r.uid(), true) > 0) {
            return fail(400, "今日已签到");
        }
        int days = streak(server, r.uid(), false) + 1;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", r.uid());
        row.put("date", day(0));
        row.put("days", days);
        server.table("sign_in").add(row);
        user.put("integral", points(user) + days);
        return envelope(200, String.valueOf(days), null);
    }

    /** Days signed in a row up to today (or yesterday when today is not signed yet); today only: 1 or 0. */
    private static int streak(ApiServer server, String uid, boolean todayOnly) {
        for (int back = 0; back < 2; back++) {
            for (Map<String, Object> row : server.table("sign_in")) {
                if (uid.equals(str(row.get("uid"))) && day(back).equals(str(row.get("date")))) {
                    return todayOnly ? 1 : (int) Math.max(1, num(row.get("days")));
                }
            }
            if (todayOnly) {
                return 0;
            }
        }
        return 0;
    }

    private static Object exchange(ApiServer server, ApiServer.Request r) {
        Map<String, Object> user = user(server, r);
        if (user == null) {
            return fail(400, "请先登录");
        }
        Map<String, Object> goods = find(server, "score_goods", "pid", r.get("pid"));
        if (goods == null) {
            return fail(400, "商品不存在");
        }
        Map<String, Object> address = find(server, "address", "aid", r.get("aid"));
        if (address == null || !r.uid().equals(str(address.get("uid"))) || num(address.get("status")) != 1) {
            return fail(400, "请添加收货地址");
        }
        long cost = num(goods.get("integral"));
        if (points(user) < cost) {
            return fail(400, "积分不足");
        }
        user.put("integral", points(user) - cost);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("oid", server.table("score_order").size() + 1);
        order.put("order_num", "JF" + System.currentTimeMillis() + order.get("oid"));
        order.put("uid", r.uid());
        order.put("pid", num(goods.get("pid")));
        for (String key : new String[]{"title", "img", "describe"}) {
            order.put(key, str(goods.get(key)));
        }
        order.put("integral", cost);
        for (String key : new String[]{"aid", "city_id", "is_default"}) {
            order.put(key, num(address.get(key)));
        }
        for (String key : new String[]{"nickname", "phone", "city", "address"}) {
            order.put(key, str(address.get(key)));
        }
        order.put("waybill", "");
        order.put("update_time", System.currentTimeMillis() / 1000);
        server.table("score_order").add(order);
        return envelope(200, "兑换成功", str(order.get("order_num")));
    }

    private static long points(Map<String, Object> user) {
        return user == null ? 0 : num(user.get("integral"));
    }

    private static String day(int back) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - back * DAY));
    }

    private static Map<String, Object> user(ApiServer server, ApiServer.Request r) {
        return r.uid().isEmpty() ? null : AccountRoutes.findUser(server, "uid", r.uid());
    }

    private static Map<String, Object> find(ApiServer server, String table, String key, String value) {
        for (Map<String, Object> row : server.table(table)) {
            if (!value.isEmpty() && value.equals(str(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, ApiServer.Request r) {
        int from = (Math.max(1, r.getInt("page", 1)) - 1) * PAGE_SIZE;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    /** Seed numbers arrive as doubles: 5001.0 is "5001". */
    private static String str(Object value) {
        if (value instanceof Number) {
            return String.valueOf(((Number) value).longValue());
        }
        return value == null ? "" : String.valueOf(value);
    }

    private static long num(Object value) {
        try {
            return Long.parseLong(str(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
