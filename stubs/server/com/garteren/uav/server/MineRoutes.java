// Part of the API server stand-in: the Mine area (profile, homepages, follows, reminders, works, creation centre,
// certifications, UAV registration, pilot licences, block list).
package com.garteren.uav.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.garteren.uav.server.ApiServer.fail;
import static com.garteren.uav.server.ApiServer.ok;

class MineRoutes {

    private static final int PAGE_SIZE = 10;

    static void register(ApiServer server) {
        server.route("Personal/getMyPersonalHomepage", r -> {
            Map<String, Object> user = user(server, r.uid());
            return user == null ? fail(400, "请先登录") : ok(head(server, user, r.uid()));
        });
        server.route("Personal/getOtherPersonalHomepageHead", r -> {
            Map<String, Object> user = user(server, r.get("uid"));
            return user == null ? fail(400, "用户不存在") : ok(head(server, user, r.get("my_uid")));
        });
        server.route("Message/getNumberOfUnreadMessages", r -> {
            if (user(server, r.uid()) == null) {
                return fail(400, "请先登录");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("notice", count(server.table("notice"), row -> r.uid().equals(str(row.get("to_uid"))) && !"1".equals(str(row.get("is_read")))));
            data.put("remind", count(server.table("remind"), row -> r.uid().equals(str(row.get("to_uid"))) && !"1".equals(str(row.get("is_read")))));
            return ok(data);
        });
    }

    /** The data of HomepageTopBean. */
    private static Map<String, Object> head(ApiServer server, Map<String, Object> user, String myUid) {
        String uid = str(user.get("uid"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", Long.parseLong(uid));
        for (String key : Arrays.asList("nickname", "avatar", "back", "sig", "sex", "job", "city", "introduce", "lvl", "mood", "medal", "create_time", "tid", "user_tid")) {
            data.put(key, user.get(key) == null ? "" : str(user.get(key)));
        }
        data.put("attentions", count(server.table("follow"), row -> uid.equals(str(row.get("uid")))));
        data.put("followers", count(server.table("follow"), row -> uid.equals(str(row.get("other_uid")))));
        data.put("works", count(server.table("article"), row -> uid.equals(str(row.get("uid")))));
        data.put("is_follow", follows(server, myUid, uid) ? 1 : 0);
        List<Map<String, Object>> flying = new ArrayList<>();
        for (Map<String, Object> row : server.table("flying_certification")) {
            if (uid.equals(str(row.get("uid")))) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("type", Integer.parseInt(str(row.get("type"))));
                flying.add(f);
            }
        }
        data.put("flying", flying);
        return data;
    }

    static boolean follows(ApiServer server, String uid, String other) {
        for (Map<String, Object> row : server.table("follow")) {
            if (uid.equals(str(row.get("uid"))) && other.equals(str(row.get("other_uid")))) {
                return true;
            }
        }
        return false;
    }

    static Map<String, Object> user(ApiServer server, String uid) {
        return uid.isEmpty() ? null : AccountRoutes.findUser(server, "uid", uid);
    }

    static int count(List<Map<String, Object>> rows, Predicate<Map<String, Object>> filter) {
        int n = 0;
        for (Map<String, Object> row : rows) {
            if (filter.test(row)) {
                n++;
            }
        }
        return n;
    }

    /** The rows matching the filter, newest first, on the page the app asks for. */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, ApiServer.Request r, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (filter.test(row)) {
                found.add(0, row);
            }
        }
        int limit = r.getInt("limit", PAGE_SIZE);
        int from = (Math.max(1, r.getInt("page", 1)) - 1) * limit;
        return from >= found.size() ? new ArrayList<>() : new ArrayList<>(found.subList(from, Math.min(found.size(), from + limit)));
    }

    /** Gson reads seed numbers as doubles: 3.0 → "3". */
    static String str(Object value) {
        if (value instanceof Double && (Double) value == Math.floor((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? "" : String.valueOf(value);
    }
}
