// Part of the API server stand-in: news (资讯) and Q&A (问答) routes, with the article likes, collections,
// comments, follows and blocks they use.
package com.garteren.uav.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.garteren.uav.server.ApiServer.envelope;
import static com.garteren.uav.server.ApiServer.fail;
import static com.garteren.uav.server.ApiServer.ok;

class NewsRoutes {

    private static final int PAGE_SIZE = 10;

    static void register(ApiServer server) {
        server.route("Flight/getArticlesBanner", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("banner", server.table("news_banner"));
            data.put("is_hot", 1);
            return ok(data);
        });
        server.route("Flight/getArticlesInformation", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> top : server.table("news_top")) {
                Map<String, Object> news = find(server, "news", "artid", str(top.get("artid")));
                if (news != null) {
                    Map<String, Object> row = new LinkedHashMap<>(top);
                    Map<String, Object> articles = new LinkedHashMap<>();
                    articles.put("title", news.get("title"));
                    row.put("articles", articles);
                    rows.add(row);
                }
            }
            return ok(rows);
        });
        server.route("Information/getAllInformationList", r -> newsList(server, r, row -> true, "2"));
        server.route("Information/getInformationList", r -> newsList(server, r, row -> r.get("type").equals(str(row.get("catid"))), "2"));
        server.route("Information/getSearchInformationList", r -> r.get("search").trim().isEmpty() ? fail(400, "请输入搜索内容")
                : newsList(server, r, row -> String.valueOf(row.get("title")).contains(r.get("search").trim())
                || String.valueOf(row.get("summary")).contains(r.get("search").trim()), r.get("order")));
        server.route("Information/getInformationDetails", r -> newsDetail(server, r));


        server.route("Information/getQuestionList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> questions = new ArrayList<>();
            for (Map<String, Object> q : server.table("question")) {
                if (!shielded(server, r.uid(), "3", str(q.get("qid")))) {
                    questions.add(q);
                }
            }
            questions.sort(Comparator.comparingLong((Map<String, Object> q) -> num(q.get("time"))).reversed());
            for (Map<String, Object> q : page(questions, r)) {
                rows.add(question(server, q));
            }
            return ok(rows);
        });
        server.route("Information/getQuestionDetails", r -> {
            Map<String, Object> q = find(server, "question", "qid", r.get("qid"));
            return q == null ? fail(400, "问题不存在") : ok(question(server, q));
        });
        server.route("Information/getQuestionAnswerList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : page(rows(server, "question_answer", "qid", r.get("qid")), r)) {
                Map<String, Object> row = answer(server, a);
                row.put("good", rows(server, "question_answer_like", "qa_id", str(a.get("qa_id"))).size());
                row.put("is_good", has(server, "question_answer_like", "qa_id", str(a.get("qa_id")), r.uid()) ? 1 : 0);
                rows.add(row);
            }
            return ok(rows);
        });
        server.route("Information/AddQuestionAnswer", r -> addComment(server, r, "question_answer", "qid", "question", "qa_id"));
        server.route("Information/QuestionAnswerLikes", r -> toggle(server, r, "question_answer_like", "qa_id", "点赞成功", "取消点赞"));
        server.route("Information/getQuestionAnswerDetails", r -> {
            Map<String, Object> a = find(server, "question_answer", "qa_id", r.get("qa_id"));
            return a == null ? fail(400, "回答不存在") : ok(answer(server, a));
        });
        server.route("Information/getQuestionAnswerCommentList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : page(rows(server, "question_answer_comment", "qa_id", r.get("qa_id")), r)) {
                Map<String, Object> row = comment(server, c);
                row.put("cid", c.get("cid"));
                rows.add(row);
            }
            return ok(rows);
        });
        server.route("Information/AddQuestionAnswerComment", r -> addComment(server, r, "question_answer_comment", "qa_id", "question_answer", "cid"));

        server.route("Currency/getMemberShieldType", r -> user(server, r) == null ? fail(400, "请先登录")
                : shielded(server, r.uid(), r.get("type"), r.get("artid")) ? envelope(200, "已屏蔽", null) : fail(201, "未屏蔽"));
        server.route("Currency/AddMemberShield", r -> {
            if (user(server, r) == null) {
                return fail(400, "请先登录");
            }
            List<Map<String, Object>> shield = server.table("shield");
            shield.removeIf(row -> r.uid().equals(row.get("uid")) && r.get("type").equals(row.get("type")) && r.get("artid").equals(row.get("artid")));
            if ("2".equals(r.get("status"))) {
                return envelope(200, "取消屏蔽成功", null);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", r.uid());
            row.put("type", r.get("type"));
            row.put("artid", r.get("artid"));
            shield.add(row);
            return envelope(200, "屏蔽成功", null);
        });
    }

    private static Object newsList(ApiServer server, ApiServer.Request r, Predicate<Map<String, Object>> filter, String order) {
        List<Map<String, Object>> news = new ArrayList<>();
        for (Map<String, Object> row : server.table("news")) {
            if (filter.test(row)) {
                news.add(row);
            }
        }
        if ("2".equals(order)) {
            news.sort(Comparator.comparingLong((Map<String, Object> row) -> num(row.get("create_time"))).reversed());
        } else if ("3".equals(order)) {
            news.sort(Comparator.comparingLong((Map<String, Object> row) -> num(row.get("views"))).reversed());
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : page(news, r)) {
            Map<String, Object> item = author(server, row.get("uid"));
            item.put("artid", num(row.get("artid")));
            item.put("img", row.get("img"));
            item.put("title", row.get("title"));
            item.put("views", str(row.get("views")));
            item.put("title_name", categoryName(server, row));
            rows.add(item);
        }
        return ok(rows);
    }

    private static Object newsDetail(ApiServer server, ApiServer.Request r) {
        Map<String, Object> news = find(server, "news", "artid", r.get("artid"));
        if (news == null) {
            return fail(400, "资讯不存在");
        }
        news.put("views", num(news.get("views")) + 1);
        String artid = str(news.get("artid"));
        String author = str(news.get("uid"));
        Map<String, Object> data = author(server, author);
        for (String key : new String[]{"artid", "img", "title", "summary", "create_time"}) {
            data.put(key, str(news.get(key)));
        }
        data.put("title_name", categoryName(server, news));
        data.put("attach", new ArrayList<>());
        data.put("good", rows(server, "article_like", "artid", artid).size());
        data.put("comment", rows(server, "article_comment", "artid", artid).size());
        data.put("followers", String.valueOf(rows(server, "follow", "other_uid", author).size()));
        data.put("is_good", has(server, "article_like", "artid", artid, r.uid()) ? 1 : 0);
        data.put("is_collection", has(server, "article_collect", "artid", artid, r.uid()) ? 1 : 0);
        data.put("is_follow", has(server, "follow", "other_uid", author, r.uid()) ? 1 : 0);
        return ok(data);
    }

    /** Adds a comment/answer row under a parent row; other_uid (a reply) must be a known user. */
    private static Object addComment(ApiServer server, ApiServer.Request r, String table, String parentKey, String parentTable, String idKey) {
        if (user(server, r) == null) {
            return fail(400, "请先登录");
        }
        if (r.get("text").trim().isEmpty()) {
            return fail(400, "请输入评论内容");
        }
        if (find(server, parentTable, parentKey, r.get(parentKey)) == null) {
            return fail(400, "内容不存在");
        }
        if (!r.get("other_uid").isEmpty() && AccountRoutes.findUser(server, "uid", r.get("other_uid")) == null) {
            return fail(400, "用户不存在");
        }
        long id = 1;
        for (Map<String, Object> row : server.table(table)) {
            id = Math.max(id, num(row.get(idKey)) + 1);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(idKey, String.valueOf(id));
        row.put(parentKey, r.get(parentKey));
        row.put("uid", r.uid());
        row.put("other_uid", r.get("other_uid"));
        row.put("text", r.get("text").trim());
        row.put("time", System.currentTimeMillis() / 1000);
        server.table(table).add(0, row);
        return envelope(200, "评论成功", null);
    }

    /** type 1 adds the signed-in user's row for key=value, type 2 removes it. */
    private static Object toggle(ApiServer server, ApiServer.Request r, String table, String key, String added, String removed) {
        if (user(server, r) == null) {
            return fail(400, "请先登录");
        }
        String value = r.get(key);
        if (value.isEmpty()) {
            return fail(400, "参数错误");
        }
        List<Map<String, Object>> rows = server.table(table);
        if ("1".equals(r.get("type"))) {
            if (!has(server, table, key, value, r.uid())) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put(key, value);
                row.put("uid", r.uid());
                rows.add(row);
            }
            return envelope(200, added, null);
        } else if ("2".equals(r.get("type"))) {
            rows.removeIf(row -> value.equals(row.get(key)) && r.uid().equals(row.get("uid")));
            return envelope(200, removed, null);
        }
        return fail(400, "参数错误");
    }

    private static Map<String, Object> question(ApiServer server, Map<String, Object> q) {
        Map<String, Object> row = author(server, q.get("uid"));
        for (String key : new String[]{"qid", "title", "text", "time"}) {
            row.put(key, str(q.get(key)));
        }
        row.put("comment", String.valueOf(rows(server, "question_answer", "qid", str(q.get("qid"))).size()));
        return row;
    }

    private static Map<String, Object> answer(ApiServer server, Map<String, Object> a) {
        Map<String, Object> row = author(server, a.get("uid"));
        for (String key : new String[]{"qa_id", "qid", "text", "time"}) {
            row.put(key, str(a.get(key)));
        }
        row.put("comment", String.valueOf(rows(server, "question_answer_comment", "qa_id", str(a.get("qa_id"))).size()));
        return row;
    }

    private static Map<String, Object> comment(ApiServer server, Map<String, Object> c) {
        Map<String, Object> row = author(server, c.get("uid"));
        row.put("text", c.get("text"));
        row.put("time", str(c.get("time")));
        Map<String, Object> other = AccountRoutes.findUser(server, "uid", str(c.get("other_uid")));
        row.put("other_nickname", other == null ? "" : other.get("nickname"));
        return row;
    }

    private static Map<String, Object> author(ApiServer server, Object uid) {
        Map<String, Object> user = AccountRoutes.findUser(server, "uid", str(uid));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", str(uid));
        row.put("nickname", user == null ? "" : user.get("nickname"));
        row.put("avatar", user == null ? "" : user.get("avatar"));
        row.put("flying_img", user == null || user.get("flying_img") == null ? "" : user.get("flying_img"));
        return row;
    }

    private static String categoryName(ApiServer server, Map<String, Object> news) {
        Map<String, Object> category = find(server, "news_category", "catid", str(news.get("catid")));
        return category == null ? "" : String.valueOf(category.get("title_name"));
    }

    private static Map<String, Object> user(ApiServer server, ApiServer.Request r) {
        return r.uid().isEmpty() ? null : AccountRoutes.findUser(server, "uid", r.uid());
    }

    private static boolean shielded(ApiServer server, String uid, String type, String artid) {
        for (Map<String, Object> row : server.table("shield")) {
            if (uid.equals(row.get("uid")) && type.equals(row.get("type")) && artid.equals(row.get("artid"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean has(ApiServer server, String table, String key, String value, String uid) {
        for (Map<String, Object> row : server.table(table)) {
            if (value.equals(str(row.get(key))) && uid.equals(row.get("uid"))) {
                return true;
            }
        }
        return false;
    }

    private static List<Map<String, Object>> rows(ApiServer server, String table, String key, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : server.table(table)) {
            if (value.equals(str(row.get(key)))) {
                rows.add(row);
            }
        }
        return rows;
    }

    static Map<String, Object> find(ApiServer server, String table, String key, String value) {
        List<Map<String, Object>> rows = rows(server, table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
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
