// Part of the API server stand-in: the AI assistant (N1 chat, N2 earlier conversations) and the update check (O3).
// A language model can't be had: Aidemo/sendMessage answers with a plain stand-in reply; conversations and
// their messages are stored for real, so the history lists and reopens what was said.
package com.garteren.uav.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.garteren.uav.server.ApiServer.fail;
import static com.garteren.uav.server.ApiServer.ok;

class AiRoutes {

    private static int lastId;

    static void register(ApiServer server) {
        server.route("Aidemo/sendMessage", r -> sendMessage(server, r));
        server.route("Aidemo/getConversationList", r -> {
            if (AccountRoutes.findUser(server, "uid", r.uid()) == null) {
                return fail(400, "请先登录");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : server.table("ai_conversation")) {
                if (r.uid().equals(c.get("uid"))) {
                    rows.add(0, pick(c, "id", "session_id", "title", "create_time"));
                }
            }
            return ok(rows);
        });
        server.route("Aidemo/getChatDetails", r -> {
            Map<String, Object> conversation = conversation(server, r.uid(), "id", r.getInt("conversation_id", -1));
            if (conversation == null) {
                return fail(400, "对话不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : server.table("ai_message")) {
                if (conversation.get("id").equals(m.get("conversation_id"))) {
                    rows.add(pick(m, "id", "session_id", "text", "type", "create_time"));
                }
            }
            return ok(rows);
        });
        // O3: the newest version of the app type the update check asks about (rows seeded in update.json)
        server.route("User/getIosAppVersiont", r -> {
            Map<String, Object> newest = null;
            for (Map<String, Object> v : server.table("app_version")) {
                if (r.get("app_type").equals(v.get("app_type"))
                        && (newest == null || ((Number) v.get("app_code")).intValue() > ((Number) newest.get("app_code")).intValue())) {
                    newest = v;
                }
            }
            return newest == null ? fail(400, "没有该平台的版本") : ok(newest);
        });
    }

    private static Object sendMessage(ApiServer server, ApiServer.Request r) {
        if (AccountRoutes.findUser(server, "uid", r.uid()) == null) {
            return fail(400, "请先登录");
        }
        String question = r.get("question").trim();
        if (question.isEmpty()) {
            return fail(400, "请输入问题");
        }
        Map<String, Object> conversation;
        if (r.get("session_id").isEmpty()) {
            conversation = new LinkedHashMap<>();
            conversation.put("id", ++lastId);
            conversation.put("uid", r.uid());
            conversation.put("session_id", UUID.randomUUID().toString());
            conversation.put("title", question.length() > 20 ? question.substring(0, 20) : question);
            conversation.put("create_time", now());
            server.table("ai_conversation").add(conversation);
        } else {
            conversation = conversation(server, r.uid(), "session_id", r.get("session_id"));
            if (conversation == null) {
                return fail(400, "对话不存在");
            }
        }
        String answer = "（AI 替身回复）没有可用的语言模型，这里只记下了你的问题：" + question;
        message(server, conversation, question, "send");
        message(server, conversation, answer, "recieve");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("finish_reason", "stop");
        data.put("reject_status", false);
        data.put("session_id", conversation.get("session_id"));
        data.put("text", answer);
        data.put("type", "recieve");
        return ok(data);
    }

    private static void message(ApiServer server, Map<String, Object> conversation, String text, String type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", ++lastId);
        m.put("conversation_id", conversation.get("id"));
        m.put("uid", conversation.get("uid"));
        m.put("session_id", conversation.get("session_id"));
        m.put("text", text);
        m.put("type", type);
        m.put("create_time", now());
        server.table("ai_message").add(m);
    }

    private static Map<String, Object> conversation(ApiServer server, String uid, String key, Object value) {
        for (Map<String, Object> c : server.table("ai_conversation")) {
            if (uid.equals(c.get("uid")) && value.equals(c.get(key))) {
                return c;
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

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
