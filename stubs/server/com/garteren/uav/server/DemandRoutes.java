// Part of the API server stand-in: the demand square (demands, applications, collections, comments), with the
// hub's recommended shops/users, home head (banner, shop link) and the province/city list.
package com.garteren.uav.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import static com.garteren.uav.server.ApiServer.envelope;
import static com.garteren.uav.server.ApiServer.fail;
import static com.garteren.uav.server.ApiServer.ok;

class DemandRoutes {

    private static final int PAGE_SIZE = 10;

    static void register(ApiServer server) {
        server.route("Currency/getProvincesAndCitiesInfoList", r -> ok(server.table("region")));
        server.route("Edition50/getHomePageHeadTwo", r -> homeHead(server, r));
        server.route("Flight/getShopsAndUserList", r -> ok(page(shopsAndUsers(server), r, PAGE_SIZE)));

        server.route("Release/AddDemand", r -> addDemand(server, r));
        server.route("Edition50/getDemandList", r -> ok(cards(server, page(filter(newest(server), d -> open(d)
                && ("0".equals(r.get("tid")) || r.get("tid").isEmpty() || r.get("tid").equals(str(d.get("tid"))))
                && ("0".equals(r.get("city_id")) || r.get("city_id").isEmpty() || r.get("city_id").equals(str(d.get("city_id"))))), r, PAGE_SIZE))));
        server.route("Edition50/getMemberDemandList", r -> user(server, r) == null ? fail(400, "请先登录")
                : ok(cards(server, page(filter(newest(server), d -> r.uid().equals(str(d.get("uid")))), r, PAGE_SIZE))));
        server.route("Edition50/getMemberDemandCollectionList", r -> {
            if (user(server, r) == null) {
                return fail(400, "请先登录");
            }
            return ok(cards(server, page(filter(newest(server), d -> has(server, "demand_collect", d, r.uid())), r, PAGE_SIZE)));
        });
        server.route("Edition50/getDemandDetails", r -> detail(server, r));
        server.route("Edition50/addMemberType", r -> {
            Map<String, Object> user = user(server, r);
            if (user == null) {
                return fail(400, "请先登录");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("tid", (int) num(user.get("tid")));
            data.put("is_flying", filter(server.table("flying_certification"), row -> r.uid().equals(str(row.get("uid")))).isEmpty() ? 0 : 1);
            return ok(data);
        });
        server.route("Edition50/MemberDemandApply", r -> apply(server, r));
        server.route("Edition50/DemandCollection", r -> collect(server, r));
        server.route("Edition50/UpdateDemand", r -> {
            Map<String, Object> demand = find(server, "demand", "did", r.get("did"));
            if (user(server, r) == null) {
                return fail(400, "请先登录");
            }
            if (demand == null || !r.uid().equals(str(demand.get("uid")))) {
                return fail(400, "只能删除自己发布的需求");
            }
            server.table("demand").remove(demand);
            return envelope(200, "删除成功", null);
        });
        server.route("Edition50/getMemberDemandApplyCount", r -> {
            if (user(server, r) == null) {
                return fail(400, "请先登录");
            }
            int unread = 0;
            for (Map<String, Object> d : filter(server.table("demand"), d -> r.uid().equals(str(d.get("uid"))))) {
                unread += unread(server, d);
            }
            return envelope(200, String.valueOf(unread), null);
        });
        server.route("Edition50/getMemberDemandApplyList", r -> applicants(server, r));

        server.route("Edition50/getDemandComment", r -> comments(server, r));
        server.route("Edition50/DemandComment", r -> addComment(server, r));
        server.route("Edition50/demandCommentLikes", r -> {
            Map<String, Object> comment = find(server, "demand_comment", "d_cid", r.get("d_cid"));
            if (user(server, r) == null) {
                return fail(400, "请先登录");
            }
            if (comment == null) {
                return fail(400, "评论不存在");
            }
            List<Map<String, Object>> likes = server.table("demand_comment_like");
            boolean liked = has(server, "demand_comment_like", "d_cid", r.get("d_cid"), r.uid());
            if ("1".equals(r.get("type")) && !liked) {
                likes.add(row("d_cid", r.get("d_cid"), "uid", r.uid()));
                return envelope(200, "点赞成功", null);
            }
            if ("2".equals(r.get("type")) && liked) {
                likes.removeIf(l -> r.get("d_cid").equals(str(l.get("d_cid"))) && r.uid().equals(str(l.get("uid"))));
                return envelope(200, "取消点赞", null);
            }
            return fail(400, "参数错误");
        });
        server.route("Edition50/delDemandComment", r -> {
            Map<String, Object> comment = find(server, "demand_comment", "d_cid", r.get("d_cid"));
            if (comment == null || user(server, r) == null || !r.uid().equals(str(comment.get("uid")))) {
                return fail(400, "只能删除自己的评论");
            }
            server.table("demand_comment").remove(comment);
            return envelope(200, "删除成功", null);
        });
    }

    private static Object homeHead(ApiServer server, ApiServer.Request r) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map<String, Object> head : server.table("home_head")) {
            data.putAll(head);
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        data.put("is_signin", filter(server.table("sign_in"), row -> r.uid().equals(str(row.get("uid")))
                && today.equals(str(row.get("date")))).isEmpty() ? 0 : 1);
        data.put("banner", server.table("home_banner"));
        return ok(data);
    }

    private static Object addDemand(ApiServer server, ApiServer.Request r) {
        if (user(server, r) == null) {
            return fail(400, "请先登录");
        }
        Map<String, Object> type = type(server, r.get("tid"));
        if (type == null) {
            return fail(400, "请选择需求类型");
        }
        for (String[] check : new String[][]{{"title", "请输入需求标题"}, {"text", "请输入需求描述"}, {"name", "请输入联系人"},
                {"phone", "请输入联系电话"}, {"city_id", "请选择所在城市"}}) {
            if (r.get(check[0]).trim().isEmpty()) {
                return fail(400, check[1]);
            }
        }
        if (city(server, r.get("city_id")) == null) {
            return fail(400, "请选择所在城市");
        }
        if (!r.get("budget").matches("\\d+")) {
            return fail(400, "请输入预算");
        }
        long did = 1;
        for (Map<String, Object> d : server.table("demand")) {
            did = Math.max(did, num(d.get("did")) + 1);
        }
        Map<String, Object> demand = new LinkedHashMap<>();
        demand.put("did", did);
        for (String key : new String[]{"uid", "tid", "title", "text", "name", "phone", "city_id"}) {
            demand.put(key, "uid".equals(key) ? r.uid() : r.get(key));
        }
        for (String key : new String[]{"budget", "is_open", "end_time", "is_machine", "is_certificate"}) {
            demand.put(key, num(r.get(key)));
        }
        List<String> attach = new ArrayList<>();
        for (int i = 0; r.params.containsKey("file" + i); i++) {
            attach.add("http://img.uav-app.example/demand/" + did + "_" + i + ".jpg");
        }
        demand.put("attach", attach);
        demand.put("views", 0);
        demand.put("time", System.currentTimeMillis() / 1000);
        server.table("demand").add(demand);
        return envelope(200, "发布成功", null);
    }

    private static Object detail(ApiServer server, ApiServer.Request r) {
        Map<String, Object> demand = find(server, "demand", "did", r.get("did"));
        if (demand == null) {
            return fail(400, "需求不存在或已删除");
        }
        demand.put("views", num(demand.get("views")) + 1);
        Map<String, Object> data = card(server, demand);
        data.put("uid", num(demand.get("uid")));
        data.put("name", demand.get("name"));
        data.put("phone", num(demand.get("is_open")) == 1 ? demand.get("phone") : "0");
        data.put("views", num(demand.get("views")));
        data.put("comment", filter(server.table("demand_comment"), c -> str(c.get("did")).equals(str(demand.get("did")))).size());
        data.put("is_apply", has(server, "demand_apply", demand, r.uid()) ? 1 : 0);
        data.put("is_collection", has(server, "demand_collect", demand, r.uid()) ? 1 : 0);
        data.put("is_certificate", num(demand.get("is_certificate")));
        data.put("is_machine", num(demand.get("is_machine")));
        return ok(data);
    }

    private static Object apply(ApiServer server, ApiServer.Request r) {
        Map<String, Object> demand = find(server, "demand", "did", r.get("did"));
        if (user(server, r) == null) {
            return fail(400, "请先登录");
        }
        if (demand == null) {
            return fail(400, "需求不存在或已删除");
        }
        if (r.uid().equals(str(demand.get("uid")))) {
            return fail(400, "不能申请自己发布的需求");
        }
        if (!open(demand)) {
            return fail(400, "需求已过期限");
        }
        if (has(server, "demand_apply", demand, r.uid())) {
            return fail(400, "您已申请过该需求");
        }
        Map<String, Object> apply = row("did", str(demand.get("did")), "uid", r.uid());
        apply.put("read", 0);
        apply.put("time", System.currentTimeMillis() / 1000);
        server.table("demand_apply").add(apply);
        return envelope(200, "申请成功", null);
    }

    private static Object collect(ApiServer server, ApiServer.Request r) {
        Map<String, Object> demand = find(server, "demand", "did", r.get("did"));
        if (user(server, r) == null) {
            return fail(400, "请先登录");
        }
        if (demand == null) {
            return fail(400, "需求不存在或已删除");
        }
        boolean collected = has(server, "demand_collect", demand, r.uid());
        if ("1".equals(r.get("type")) && !collected) {
            server.table("demand_collect").add(row("did", str(demand.get("did")), "uid", r.uid()));
            return envelope(200, "收藏成功", null);
        }
        if ("2".equals(r.get("type")) && collected) {
            server.table("demand_collect").removeIf(c -> str(demand.get("did")).equals(str(c.get("did"))) && r.uid().equals(str(c.get("uid"))));
            return envelope(200, "已取消收藏", null);
        }
        return fail(400, "参数错误");
    }

    private static Object applicants(ApiServer server, ApiServer.Request r) {
        Map<String, Object> demand = find(server, "demand", "did", r.get("did"));
        if (demand == null || user(server, r) == null || !r.uid().equals(str(demand.get("uid")))) {
            return fail(400, "只能查看自己需求的申请名单");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> applies = filter(server.table("demand_apply"), a -> str(demand.get("did")).equals(str(a.get("did"))));
        for (Map<String, Object> apply : page(applies, r, PAGE_SIZE)) {
            Map<String, Object> user = AccountRoutes.findUser(server, "uid", str(apply.get("uid")));
            if (user == null) {
                continue;
            }
            String uid = str(user.get("uid"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("uid", num(uid));
            data.put("avatar", str(user.get("avatar")));
            data.put("nickname", str(user.get("nickname")));
            data.put("city", str(user.get("city")));
            data.put("job", str(user.get("job")));
            data.put("followers", String.valueOf(filter(server.table("follow"), f -> uid.equals(str(f.get("other_uid")))).size()));
            data.put("works", String.valueOf(filter(server.table("article"), a -> uid.equals(str(a.get("uid")))).size()));
            data.put("is_follow", filter(server.table("follow"), f -> r.uid().equals(str(f.get("uid")))
                    && uid.equals(str(f.get("other_uid")))).isEmpty() ? 0 : 1);
            data.put("read", num(apply.get("read")));
            data.put("img_arr", new ArrayList<>());
            data.put("attach", new ArrayList<>());
            apply.put("read", 1);
            rows.add(data);
        }
        return ok(rows);
    }

    private static Object comments(ApiServer server, ApiServer.Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> all = filter(server.table("demand_comment"), c -> r.get("did").equals(str(c.get("did"))));
        List<Map<String, Object>> newest = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            newest.add(all.get(i));
        }
        for (Map<String, Object> c : page(newest, r, PAGE_SIZE)) {
            Map<String, Object> user = AccountRoutes.findUser(server, "uid", str(c.get("uid")));
            Map<String, Object> other = AccountRoutes.findUser(server, "uid", str(c.get("other_uid")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("d_cid", str(c.get("d_cid")));
            data.put("uid", str(c.get("uid")));
            data.put("avatar", user == null ? "" : str(user.get("avatar")));
            data.put("nickname", user == null ? "" : str(user.get("nickname")));
            data.put("other_nickname", other == null ? "" : str(other.get("nickname")));
            data.put("text", c.get("text"));
            data.put("time", str(c.get("time")));
            data.put("good", filter(server.table("demand_comment_like"), l -> str(c.get("d_cid")).equals(str(l.get("d_cid")))).size());
            data.put("whatgood", has(server, "demand_comment_like", "d_cid", str(c.get("d_cid")), r.uid()) ? 1 : 0);
            rows.add(data);
        }
        return rows.isEmpty() && r.getInt("page", 1) == 1 ? fail(400, "暂无评论") : ok(rows);
    }

    private static Object addComment(ApiServer server, ApiServer.Request r) {
        if (user(server, r) == null) {
            return fail(400, "请先登录");
        }
        if (find(server, "demand", "did", r.get("did")) == null) {
            return fail(400, "需求不存在或已删除");
        }
        if (r.get("text").trim().isEmpty()) {
            return fail(400, "请输入评论内容");
        }
        long id = 1;
        for (Map<String, Object> c : server.table("demand_comment")) {
            id = Math.max(id, num(c.get("d_cid")) + 1);
        }
        Map<String, Object> comment = row("d_cid", String.valueOf(id), "did", r.get("did"));
        comment.put("uid", r.uid());
        comment.put("other_uid", r.get("other_uid"));
        comment.put("text", r.get("text"));
        comment.put("time", System.currentTimeMillis() / 1000);
        server.table("demand_comment").add(comment);
        return envelope(200, "评论成功", null);
    }

    /** The fields of NeedListBean.DataBean. */
    private static List<Map<String, Object>> cards(ApiServer server, List<Map<String, Object>> demands) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> d : demands) {
            rows.add(card(server, d));
        }
        return rows;
    }

    private static Map<String, Object> card(ApiServer server, Map<String, Object> d) {
        Map<String, Object> type = type(server, str(d.get("tid")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("did", num(d.get("did")));
        data.put("title", d.get("title"));
        data.put("text", d.get("text"));
        data.put("type", type == null ? "" : type.get("name"));
        data.put("colour", type == null ? "#999999,#999999" : type.get("colour"));
        data.put("city", city(server, str(d.get("city_id"))));
        data.put("budget", num(d.get("budget")));
        data.put("end_time", num(d.get("end_time")));
        data.put("status", open(d) ? 1 : 2);
        data.put("sum", filter(server.table("demand_apply"), a -> str(d.get("did")).equals(str(a.get("did")))).size());
        data.put("unread", unread(server, d));
        data.put("is_enterprise", num(d.get("is_enterprise")));
        data.put("attach", d.get("attach"));
        return data;
    }

    private static int unread(ApiServer server, Map<String, Object> d) {
        return filter(server.table("demand_apply"), a -> str(d.get("did")).equals(str(a.get("did"))) && num(a.get("read")) == 0).size();
    }

    /** Open until the end of its deadline day (0 = no deadline). */
    private static boolean open(Map<String, Object> d) {
        long end = num(d.get("end_time"));
        return end == 0 || end + 86400 > System.currentTimeMillis() / 1000;
    }

    private static List<Map<String, Object>> newest(ApiServer server) {
        List<Map<String, Object>> rows = new ArrayList<>(server.table("demand"));
        rows.sort((a, b) -> Long.compare(num(b.get("did")), num(a.get("did"))));
        return rows;
    }

    private static Map<String, Object> type(ApiServer server, String tid) {
        for (Map<String, Object> row : server.table("data_list")) {
            if ("demand_type".equals(row.get("type")) && tid.equals(str(row.get("u_id")))) {
                return row;
            }
        }
        return null;
    }

    private static String city(ApiServer server, String cityId) {
        for (Map<String, Object> province : server.table("region")) {
            for (Object city : (List<?>) province.get("city")) {
                Map<?, ?> c = (Map<?, ?>) city;
                if (cityId.equals(str(c.get("region_id")))) {
                    return str(c.get("region_name"));
                }
            }
        }
        return null;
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

    private static boolean has(ApiServer server, String table, Map<String, Object> demand, String uid) {
        return has(server, table, "did", str(demand.get("did")), uid);
    }

    private static boolean has(ApiServer server, String table, String key, String value, String uid) {
        for (Map<String, Object> row : server.table(table)) {
            if (value.equals(str(row.get(key))) && uid.equals(str(row.get("uid")))) {
                return true;
            }
        }
        return false;
    }

    /** The square's recommended shops (the open ones, newest first), then users: type 1 a shop, 2 a user. */
    private static List<Map<String, Object>> shopsAndUsers(ApiServer server) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> shops = new ArrayList<>(server.table("shop"));
        Collections.reverse(shops);
        for (Map<String, Object> shop : filter(shops, s -> num(s.get("status")) == 1)) {
            Map<String, Object> row = row("type", "1", "s_id", num(shop.get("sid")));
            row.put("uid", num(shop.get("uid")));
            row.put("logo", str(shop.get("logo")));
            rows.add(row);
        }
        for (Map<String, Object> user : server.table("user")) {
            Map<String, Object> row = row("type", "2", "s_id", 0);
            row.put("uid", num(user.get("uid")));
            row.put("logo", str(user.get("avatar")));
            rows.add(row);
        }
        return rows;
    }

    private static Map<String, Object> row(String k1, Object v1, String k2, Object v2) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(k1, v1);
        row.put(k2, v2);
        return row;
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> rows, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, ApiServer.Request r, int size) {
        int from = (Math.max(1, r.getInt("page", 1)) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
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
