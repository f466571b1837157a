// Part of the API server stand-in: the chat routes (the chat partner's name and avatar, quick-reply phrases).
package com.garteren.uav.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.garteren.uav.server.ApiServer.envelope;
import static com.garteren.uav.server.ApiServer.fail;
import static com.garteren.uav.server.ApiServer.ok;

class ChatRoutes {

    private static final int MAX_WORDS = 15;

    static void register(ApiServer server) {
        // M2: the title of the conversation page; "uid" is the chat partner here
        server.route("Currency/getMemberDetails", r -> {
            Map<String, Object> user = AccountRoutes.findUser(server, "uid", r.get("uid"));
            if (user == null) {
                return fail(400, "用户不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("nickname", user.get("nickname"));
            data.put("avatar", user.get("avatar"));
            return ok(data);
        });
        // M2 quick replies, M3 their management
        server.route("Personal/getCommonWordsList", r -> words(server, r));
        server.route("Personal/getAdministrationCommonWords", r -> words(server, r));
        server.route("Personal/addCommonWords", r -> {
            if (AccountRoutes.findUser(server, "uid", r.uid()) == null) {
                return fail(400, "请先登录");
            }
            String text = r.get("common_words").trim();
            if (text.isEmpty()) {
                return fail(400, "请输入常用语");
            }
            List<Map<String, Object>> mine = mine(server, r.uid());
            if (mine.size() >= MAX_WORDS) {
                return fail(400, "最多添加" + MAX_WORDS + "条常用语");
            }
            int id = 1;
            int sort = 1;
            for (Map<String, Object> row : server.table("common_words")) {
                id = Math.max(id, num(row.get("id")) + 1);
            }
            for (Map<String, Object> row : mine) {
                sort = Math.max(sort, num(row.get("sort")) + 1);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", id);
            row.put("uid", r.uid());
            row.put("common_words", text);
            row.put("sort", sort);
            server.table("common_words").add(row);
            return envelope(200, "添加成功", null);
        });
        server.route("Personal/updCommonWords", r -> {
            Map<String, Object> row = own(server, r, r.get("id"));
            if (row == null) {
                return fail(400, "常用语不存在");
            }
            String text = r.get("common_words").trim();
            if (text.isEmpty()) {
                return fail(400, "请输入常用语");
            }
            row.put("common_words", text);
            return envelope(200, "修改成功", null);
        });
        server.route("Personal/delCommonWords", r -> {
            Map<String, Object> row = own(server, r, r.get("id"));
            if (row == null) {
                return fail(400, "常用语不存在");
            }
            server.table("common_words").remove(row);
            return envelope(200, "删除成功", null);
        });
        // type 1 = up, 2 = down; type_id is the neighbour it changes places with
        server.route("Personal/getCommonWordsSort", r -> {
            Map<String, Object> row = own(server, r, r.get("id"));
            Map<String, Object> other = own(server, r, r.get("type_id"));
            if (row == null || other == null || row == other) {
                return fail(400, "参数错误");
            }
            Object sort = row.get("sort");
            row.put("sort", other.get("sort"));
            other.put("sort", sort);
            return envelope(200, "1".equals(r.get("type")) ? "上移成功" : "下移成功", null);
        });
    }

    private static Object words(ApiServer server, ApiServer.Request r) {
        if (AccountRoutes.findUser(server, "uid", r.uid()) == null) {
            return fail(400, "请先登录");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : mine(server, r.uid())) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", num(row.get("id")));
            item.put("common_words", row.get("common_words"));
            out.add(item);
        }
        return ok(out);
    }

    private static List<Map<String, Object>> mine(ApiServer server, String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : server.table("common_words")) {
            if (uid.equals(String.valueOf(row.get("uid")))) {
                out.add(row);
            }
        }
        out.sort(Comparator.comparingInt(row -> num(row.get("sort"))));
        return out;
    }

    private static Map<String, Object> own(ApiServer server, ApiServer.Request r, String id) {
        for (Map<String, Object> row : mine(server, r.uid())) {
            if (String.valueOf(num(row.get("id"))).equals(id)) {
                return row;
            }
        }
        return null;
    }

    private static int num(Object value) {
        return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value));
    }
}
