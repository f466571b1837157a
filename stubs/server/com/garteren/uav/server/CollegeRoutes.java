// Part of the API server stand-in: the flight college routes (courses, categories, banners, question banks,
// course videos and their comments, want-to-learn, buying a course by points or through a payment order).
package com.garteren.uav.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import static com.garteren.uav.server.ApiServer.envelope;
import static com.garteren.uav.server.ApiServer.fail;
import static com.garteren.uav.server.ApiServer.ok;

class CollegeRoutes {

    private static final int LIMIT = 10;

    static void register(ApiServer server) {
        for (String table : Arrays.asList("course_type", "college_course", "college_banner", "college_service", "question_bank", "bank_question", "course_video")) {
            for (Map<String, Object> row : server.table(table)) {
                row.replaceAll((key, value) -> value instanceof Double && (Double) value == Math.rint((Double) value) ? (Object) ((Double) value).longValue() : value);
            }
        }
        server.route("Questionbank/getCollegeBannerListx", r -> banners(server, r));
        server.route("Flight/getCollegeCourseList", r -> {
            String type = r.get("type");
            Predicate<Map<String, Object>> filter = "1".equals(type) ? c -> num(c.get("selected")) == 1
                    : "2".equals(type) ? c -> num(c.get("like")) == 1
                    : "3".equals(type) ? c -> num(c.get("type")) == 1 : c -> true;
            List<Map<String, Object>> rows = courses(server, r.uid(), filter);
            if ("1".equals(r.get("source"))) {
                rows.sort(Comparator.comparingLong(c -> -num(c.get("sum"))));
            }
            return list(page(rows, r));
        });
        server.route("Questionbank/getCourseTypeList", r -> ok(types(server, 0)));
        server.route("Questionbank/getCourserjTypeList", r -> list(types(server, r.getInt("pid", -1))));
        server.route("Questionbank/getCollegeCourseListx", r -> byCategory(server, r));
        server.route("Questionbank/getCollegeCourseList", r -> byCategory(server, r));
        server.route("Questionbank/getCourseSearch", r -> {
            String search = r.get("search").trim();
            if (search.isEmpty()) {
                return fail(400, "请输入搜索内容");
            }
            return list(page(courses(server, r.uid(), c -> (str(c.get("title")) + str(c.get("text")) + str(c.get("username"))).contains(search)), r));
        });
        server.route("Questionbank/getCourseComment", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("search", server.table("course_hot_search"));
            data.put("customer_service", server.table("college_service").isEmpty() ? null : server.table("college_service").get(0));
            return ok(data);
        });
        server.route("Questionbank/getCollegeCourseTitleList", r -> topic(server, r));
        server.route("Questionbank/getCollegeCourseTextDetails", r -> questions(server, r));
        server.route("Questionbank/updateCollegeMmeberLog", r -> saveProgress(server, r));
        server.route("Questionbank/AndroidPurchaseCourse", r -> buyByPoints(server, r));
        server.route("Alipay/PurchaseCourse", r -> order(server, r, "alipay"));
        server.route("Wechatpay/WechatPurchaseCourse", r -> order(server, r, "wechat"));
        server.route("Questionbank/getCollegeIntroductionDetail", r -> introduction(server, r));
        server.route("Questionbank/getCollegeCatalogueList", r -> catalogue(server, r));
        server.route("Questionbank/getCommentListz", r -> comments(server, r));
        server.route("Questionbank/getCommentScoreList", r -> grade(server, r));
        server.route("Questionbank/getSubsetCommentList", r -> replies(server, num(r.get("cccid"))));
        server.route("Questionbank/addCourseComment", r -> addComment(server, r));
        server.route("Questionbank/delCourseComment", r -> deleteComment(server, r));
        server.route("Questionbank/addCourseWantLearn", r -> addWant(server, r));
        server.route("Questionbank/cancelCourseWantLearn", r -> cancelWant(server, r));
        server.route("Questionbank/getMmeberCollegeList", r -> records(server, r));
    }

    private static Object banners(ApiServer server, ApiServer.Request r) {
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> banner = new ArrayList<>();
        Map<String, Object> bannerhd = new LinkedHashMap<>();
        bannerhd.put("bid", 0);
        bannerhd.put("img", "0");
        for (Map<String, Object> row : server.table("college_banner")) {
            if ("bannerhd".equals(row.get("position"))) {
                bannerhd = row;
            } else {
                banner.add(row);
            }
        }
        data.put("banner", banner);
        data.put("bannerhd", bannerhd);
        data.put("selected", first(courses(server, r.uid(), c -> num(c.get("selected")) == 1)));
        data.put("free", first(courses(server, r.uid(), c -> num(c.get("type")) == 1)));
        data.put("guess_you_like", first(courses(server, r.uid(), c -> num(c.get("like")) == 1)));
        return ok(data);
    }

    private static List<Map<String, Object>> first(List<Map<String, Object>> rows) {
        return rows.subList(0, Math.min(3, rows.size()));
    }

    private static List<Map<String, Object>> types(ApiServer server, long pid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : server.table("course_type")) {
            if (num(row.get("pid")) == pid) {
                Map<String, Object> type = new LinkedHashMap<>();
                type.put("id", row.get("id"));
                type.put("name", row.get("name"));
                rows.add(type);
            }
        }
        return rows;
    }

    /** Courses of a category or of its sub-categories. */
    private static Object byCategory(ApiServer server, ApiServer.Request r) {
        long cid = r.getInt("cid", -1);
        return list(page(courses(server, r.uid(), c -> num(c.get("cid")) == cid
                || num(find(server, "course_type", "id", num(c.get("cid"))).get("pid")) == cid), r));
    }

    private static Object topic(ApiServer server, ApiServer.Request r) {
        Map<String, Object> course = find(server, "college_course", "ccid", num(r.get("ccid")));
        if (course.isEmpty()) {
            return fail(400, "课程不存在");
        }
        List<Map<String, Object>> arr = new ArrayList<>();
        for (Map<String, Object> bank : rows(server, "question_bank", "ccid", num(course.get("ccid")))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("tid", bank.get("tid"));
            item.put("title", bank.get("title"));
            Map<String, Object> log = progress(server, r.uid(), num(bank.get("tid")));
            item.put("schedule", String.valueOf(log == null ? 0 : num(log.get("schedule"))));
            arr.add(item);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : Arrays.asList("ccid", "img", "integral", "money", "title", "type")) {
            info.put(key, course.get(key));
        }
        Map<String, Object> limit = new LinkedHashMap<>();
        limit.put("exam_text", str(course.get("exam_text")));
        limit.put("exam_url", str(course.get("exam_url")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("arr", page(arr, r));
        data.put("course", info);
        data.put("limit", limit);
        return unlocked(server, r.uid(), course) ? ok(data) : envelope(201, "请先购买课程", data);
    }

    private static Object questions(ApiServer server, ApiServer.Request r) {
        Map<String, Object> bank = find(server, "question_bank", "tid", num(r.get("tid")));
        if (bank.isEmpty()) {
            return fail(400, "题库不存在");
        }
        if (!unlocked(server, r.uid(), find(server, "college_course", "ccid", num(bank.get("ccid"))))) {
            return fail(201, "请先购买课程");
        }
        List<Map<String, Object>> rows = rows(server, "bank_question", "tid", num(bank.get("tid")));
        rows.sort(Comparator.comparingLong(q -> num(q.get("sort"))));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> q : rows) {
            Map<String, Object> item = new LinkedHashMap<>();
            for (String key : Arrays.asList("title", "type", "option", "answer")) {
                item.put(key, q.get(key));
            }
            data.add(item);
        }
        return ok(data);
    }

    private static Object saveProgress(ApiServer server, ApiServer.Request r) {
        Map<String, Object> user = user(server, r);
        if (user == null) {
            return fail(400, "请先登录");
        }
        Map<String, Object> bank = find(server, "question_bank", "tid", num(r.get("tid")));
        int schedule = r.getInt("schedule", -1);
        if (bank.isEmpty() || schedule < 0 || schedule > 100 || r.getInt("sort", 0) < 1) {
            return fail(400, "参数错误");
        }
        Map<String, Object> log = progress(server, str(user.get("uid")), num(bank.get("tid")));
        if (log == null) {
            log = new LinkedHashMap<>();
            log.put("uid", user.get("uid"));
            log.put("tid", bank.get("tid"));
            log.put("ccid", bank.get("ccid"));
            log.put("schedule", 0L);
            server.table("course_log").add(log);
        }
        log.put("sort", r.getInt("sort", 1));
        log.put("schedule", Math.max(num(log.get("schedule")), schedule));
        log.put("update_time", now());
        return ok(null);
    }

    private static Object buyByPoints(ApiServer server, ApiServer.Request r) {
        Map<String, Object> user = user(server, r);
        if (user == null) {
            return fail(400, "请先登录");
        }
        Map<String, Object> course = find(server, "college_course", "ccid", num(r.get("ccid")));
        if (course.isEmpty() || num(course.get("type")) != 4) {
            return fail(400, "该课程不支持积分兑换");
        }
        if (bought(server, str(user.get("uid")), course)) {
            return fail(400, "您已购买该课程");
        }
        long price = num(course.get("integral"));
        long points = num(user.get("integral"));
        if (points < price) {
            return fail(400, "积分不足");
        }
        user.put("integral", points - price);
        addPurchase(server, user, course, "integral");
        return envelope(200, "兑换成功", null);
    }

    /** A payment order for a money (or money + points) course; the payment service then answers paid or not. */
    private static Object order(ApiServer server, ApiServer.Request r, String way) {
        Map<String, Object> user = user(server, r);
        if (user == null) {
            return fail(400, "请先登录");
        }
        Map<String, Object> course = find(server, "college_course", "ccid", num(r.get("ccid")));
        if (course.isEmpty() || (num(course.get("type")) != 3 && num(course.get("type")) != 5)) {
            return fail(400, "该课程不支持购买");
        }
        if (bought(server, str(user.get("uid")), course)) {
            return fail(400, "您已购买该课程");
        }
        if (num(course.get("type")) == 5 && num(user.get("integral")) < num(course.get("integral"))) {
            return fail(400, "积分不足");
        }
        String ordernum = "KC" + System.currentTimeMillis() + (server.table("course_order").size() + 1);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("ordernum", ordernum);
        order.put("uid", user.get("uid"));
        order.put("ccid", course.get("ccid"));
        order.put("money", course.get("money"));
        order.put("integral", num(course.get("type")) == 5 ? course.get("integral") : "0");
        order.put("way", way);
        order.put("status", 0);
        order.put("create_time", now());
        server.table("course_order").add(order);
        Map<String, Object> data = new LinkedHashMap<>();
        // Both branches build payment parameters from fixed text instead of asking Alipay or
        // WeChat Pay for them. The Alipay string has a fixed app_id and no sign, and the WeChat
        // fields use a fixed appid, partnerid and sign plus a prepayid made from the order number.
        // The real services issue signed parameters, and WeChat's prepayid comes from its own
        // order API, so these values cannot complete a real payment.
        if ("alipay".equals(way)) {
            data.put("ordernum", ordernum);
            data.put("order_string", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + ordernum
                    + "&total_amount=" + course.get("money") + "&subject=" + course.get("title"));
        } else {
            data.put("appid", "YOUR_WECHAT_APP_ID");
            data.put("partnerid", "stand-in");
            data.put("prepayid", "wx" + ordernum);
            data.put("package", "Sign=WXPay");
            data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.put("timestamp", now());
            data.put("sign", "stand-in");
            data.put("out_trade_no", ordernum);
        }
        return ok(data);
    }

    private static Object introduction(ApiServer server, ApiServer.Request r) {
        Map<String, Object> course = find(server, "college_course", "ccid", num(r.get("ccid")));
        if (course.isEmpty()) {
            return fail(400, "课程不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : Arrays.asList("ccid", "title", "text", "img", "attach", "money", "sum", "uid")) {
            data.put(key, course.get(key));
        }
        data.put("is_buy", bought(server, r.uid(), course) ? 1 : 0);
        data.put("is_want", want(server, r.uid(), num(course.get("ccid"))) == null ? 0 : 1);
        Map<String, Object> author = AccountRoutes.findUser(server, "uid", str(course.get("uid")));
        data.put("nickname", author == null ? course.get("username") : author.get("nickname"));
        data.put("avatar", author == null ? "" : author.get("avatar"));
        return ok(data);
    }

    private static Object catalogue(ApiServer server, ApiServer.Request r) {
        Map<String, Object> course = find(server, "college_course", "ccid", num(r.get("ccid")));
        List<Map<String, Object>> rows = course.isEmpty() ? new ArrayList<>() : rows(server, "course_video", "ccid", num(course.get("ccid")));
        rows.sort(Comparator.comparingLong(v -> num(v.get("sort"))));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> video : rows) {
            Map<String, Object> item = new LinkedHashMap<>();
            for (String key : Arrays.asList("vid", "title", "img", "video_id", "try_code")) {
                item.put(key, video.get(key));
            }
            item.put("is_buy", unlocked(server, r.uid(), course) ? 1 : 0);
            item.put("schedule", 0);
            data.add(item);
        }
        return list(data);
    }

    private static Object comments(ApiServer server, ApiServer.Request r) {
        long courseId = num(r.get("course_id"));
        List<Map<String, Object>> top = new ArrayList<>();
        for (Map<String, Object> row : server.table("course_comment")) {
            if (num(row.get("course_id")) == courseId && num(row.get("pl_id")) == 0) {
                top.add(row);
            }
        }
        top.sort(Comparator.comparingLong(c -> -num(c.get("cccid"))));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> row : page(top, r)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("cccid", row.get("cccid"));
            item.put("comment", row.get("comment"));
            item.put("create_time", row.get("create_time"));
            item.put("score", row.get("score"));
            Map<String, Object> user = AccountRoutes.findUser(server, "uid", str(row.get("uid")));
            item.put("uid_avatar", user == null ? "" : user.get("avatar"));
            item.put("uid_nickname", user == null ? "" : user.get("nickname"));
            List<Map<String, Object>> children = replyRows(server, num(row.get("cccid")));
            item.put("children", children.subList(0, Math.min(4, children.size())));
            data.add(item);
        }
        return list(data);
    }

    private static Object grade(ApiServer server, ApiServer.Request r) {
        long courseId = num(r.get("course_id"));
        long[] counts = new long[6];
        long count = 0;
        long total = 0;
        for (Map<String, Object> row : server.table("course_comment")) {
            if (num(row.get("course_id")) == courseId && num(row.get("pl_id")) == 0) {
                long score = Math.max(1, Math.min(5, Math.round(Double.parseDouble(str(row.get("score"))))));
                counts[(int) score]++;
                count++;
                total += score;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("score", count == 0 ? 0 : Math.round(total * 10.0 / count) / 10.0);
        data.put("count", count);
        String[] names = {"", "one", "two", "three", "four", "five"};
        for (int i = 1; i <= 5; i++) {
            data.put(names[i], counts[i]);
        }
        return ok(data);
    }

    private static Object replies(ApiServer server, long cccid) {
        return list(replyRows(server, cccid));
    }

    private static List<Map<String, Object>> replyRows(ApiServer server, long plId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : server.table("course_comment")) {
            if (num(row.get("pl_id")) == plId) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : Arrays.asList("cccid", "course_id", "uid", "other_uid", "comment")) {
                    item.put(key, row.get(key));
                }
                Map<String, Object> user = AccountRoutes.findUser(server, "uid", str(row.get("uid")));
                item.put("uid_nickname", user == null ? "" : user.get("nickname"));
                Map<String, Object> other = num(row.get("other_uid")) == 0 ? null : AccountRoutes.findUser(server, "uid", str(row.get("other_uid")));
                item.put("other_uid_nickname", other == null ? null : other.get("nickname"));
                rows.add(item);
            }
        }
        return rows;
    }

    /** A rating with its comment (score), or a reply to a comment (pl_id = the rated comment, cccid = the one answered). */
    private static Object addComment(ApiServer server, ApiServer.Request r) {
        Map<String, Object> user = user(server, r);
        if (user == null) {
            return fail(400, "请先登录");
        }
        Map<String, Object> course = find(server, "college_course", "ccid", num(r.get("course_id")));
        if (course.isEmpty()) {
            return fail(400, "课程不存在");
        }
        String comment = r.get("comment").trim();
        if (comment.isEmpty()) {
            return fail(400, "评论内容不能为空");
        }
        if (comment.length() > 150) {
            return fail(400, "评论内容不能超过150字");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        long plId = num(r.get("pl_id"));
        if (plId == 0) {
            double score;
            try {
                score = Double.parseDouble(r.get("score"));
            } catch (NumberFormatException e) {
                score = 0;
            }
            if (score < 1 || score > 5) {
                return fail(400, "请对课程进行星级打分");
            }
            row.put("score", score);
        } else {
            Map<String, Object> top = find(server, "course_comment", "cccid", plId);
            Map<String, Object> target = find(server, "course_comment", "cccid", num(r.get("cccid")));
            if (top.isEmpty() || num(top.get("pl_id")) != 0 || num(top.get("course_id")) != num(course.get("ccid"))
                    || target.isEmpty() || (num(target.get("cccid")) != plId && num(target.get("pl_id")) != plId)) {
                return fail(400, "评论不存在");
            }
            row.put("other_uid", num(r.get("other_uid")) == 0 ? 0 : num(target.get("uid")));
        }
        long cccid = 1;
        for (Map<String, Object> c : server.table("course_comment")) {
            cccid = Math.max(cccid, num(c.get("cccid")) + 1);
        }
        row.put("cccid", cccid);
        row.put("course_id", course.get("ccid"));
        row.put("pl_id", plId);
        row.put("uid", user.get("uid"));
        row.put("comment", comment);
        row.put("create_time", now());
        server.table("course_comment").add(row);
        return envelope(200, "评论成功", null);
    }

    private static Object deleteComment(ApiServer server, ApiServer.Request r) {
        Map<String, Object> user = user(server, r);
        Map<String, Object> row = find(server, "course_comment", "cccid", num(r.get("cccid")));
        if (user == null || row.isEmpty() || !str(user.get("uid")).equals(str(row.get("uid")))) {
            return fail(400, "只能删除自己的评论");
        }
        long cccid = num(row.get("cccid"));
        server.table("course_comment").removeIf(c -> num(c.get("cccid")) == cccid || num(c.get("pl_id")) == cccid);
        return envelope(200, "删除成功", null);
    }

    private static Object addWant(ApiServer server, ApiServer.Request r) {
        Map<String, Object> user = user(server, r);
        if (user == null) {
            return fail(400, "请先登录");
        }
        Map<String, Object> course = find(server, "college_course", "ccid", num(r.get("ccid")));
        if (course.isEmpty()) {
            return fail(400, "课程不存在");
        }
        if (want(server, str(user.get("uid")), num(course.get("ccid"))) != null) {
            return fail(400, "已加入想学");
        }
        long cwid = 1;
        for (Map<String, Object> w : server.table("course_want")) {
            cwid = Math.max(cwid, num(w.get("cwid")) + 1);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("cwid", cwid);
        row.put("uid", user.get("uid"));
        row.put("ccid", course.get("ccid"));
        row.put("create_time", now());
        server.table("course_want").add(row);
        return envelope(200, "已加入想学", null);
    }

    private static Object cancelWant(ApiServer server, ApiServer.Request r) {
        Map<String, Object> user = user(server, r);
        Map<String, Object> row = find(server, "course_want", "cwid", num(r.get("cwid")));
        if (user == null || row.isEmpty() || !str(user.get("uid")).equals(str(row.get("uid")))) {
            return fail(400, "想学课程不存在");
        }
        server.table("course_want").remove(row);
        return envelope(200, "已取消想学", null);
    }

    /** My courses: 1 want to learn, 2 learning history (question bank progress), 3 bought. */
    private static Object records(ApiServer server, ApiServer.Request r) {
        Map<String, Object> user = user(server, r);
        if (user == null) {
            return fail(400, "请先登录");
        }
        String uid = str(user.get("uid"));
        List<Map<String, Object>> rows = new ArrayList<>();
        String type = r.get("type");
        if ("1".equals(type)) {
            for (Map<String, Object> w : server.table("course_want")) {
                Map<String, Object> course = find(server, "college_course", "ccid", num(w.get("ccid")));
                if (uid.equals(str(w.get("uid"))) && !course.isEmpty()) {
                    Map<String, Object> row = course(server, uid, course);
                    row.put("cwid", w.get("cwid"));
                    rows.add(0, row);
                }
            }
        } else if ("2".equals(type)) {
            for (Map<String, Object> course : server.table("college_course")) {
                List<Map<String, Object>> banks = rows(server, "question_bank", "ccid", num(course.get("ccid")));
                long sum = 0;
                boolean learnt = false;
                for (Map<String, Object> bank : banks) {
                    Map<String, Object> log = progress(server, uid, num(bank.get("tid")));
                    if (log != null) {
                        learnt = true;
                        sum += num(log.get("schedule"));
                    }
                }
                if (learnt) {
                    Map<String, Object> row = course(server, uid, course);
                    row.put("schedule", String.valueOf(sum / banks.size()));
                    rows.add(row);
                }
            }
        } else if ("3".equals(type)) {
            for (Map<String, Object> buy : server.table("course_buy")) {
                Map<String, Object> course = find(server, "college_course", "ccid", num(buy.get("ccid")));
                if (uid.equals(str(buy.get("uid"))) && !course.isEmpty()) {
                    rows.add(0, course(server, uid, course));
                }
            }
        } else {
            return fail(400, "参数错误");
        }
        return list(page(rows, r));
    }

    private static List<Map<String, Object>> courses(ApiServer server, String uid, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> course : server.table("college_course")) {
            if (filter.test(course)) {
                rows.add(course(server, uid, course));
            }
        }
        return rows;
    }

    /** A course as the lists show it (CourseBean). */
    private static Map<String, Object> course(ApiServer server, String uid, Map<String, Object> course) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ccid", course.get("ccid"));
        row.put("id", course.get("ccid"));
        for (String key : Arrays.asList("title", "text", "img", "username", "type", "money", "integral", "sum", "jump_type", "jump_url")) {
            row.put(key, course.get(key));
        }
        row.put("is_buy", bought(server, uid, course) ? 1 : 0);
        return row;
    }

    private static boolean bought(ApiServer server, String uid, Map<String, Object> course) {
        for (Map<String, Object> buy : server.table("course_buy")) {
            if (!uid.isEmpty() && uid.equals(str(buy.get("uid"))) && num(buy.get("ccid")) == num(course.get("ccid"))) {
                return true;
            }
        }
        return false;
    }

    /** Free courses are open to all; the others to those who bought them (or were given the right). */
    private static boolean unlocked(ApiServer server, String uid, Map<String, Object> course) {
        return num(course.get("type")) == 1 || bought(server, uid, course);
    }

    private static void addPurchase(ApiServer server, Map<String, Object> user, Map<String, Object> course, String way) {
        Map<String, Object> buy = new LinkedHashMap<>();
        buy.put("uid", user.get("uid"));
        buy.put("ccid", course.get("ccid"));
        buy.put("way", way);
        buy.put("create_time", now());
        server.table("course_buy").add(buy);
    }

    private static Map<String, Object> want(ApiServer server, String uid, long ccid) {
        for (Map<String, Object> w : server.table("course_want")) {
            if (uid.equals(str(w.get("uid"))) && num(w.get("ccid")) == ccid) {
                return w;
            }
        }
        return null;
    }

    private static Map<String, Object> progress(ApiServer server, String uid, long tid) {
        for (Map<String, Object> log : server.table("course_log")) {
            if (uid.equals(str(log.get("uid"))) && num(log.get("tid")) == tid) {
                return log;
            }
        }
        return null;
    }

    private static Map<String, Object> user(ApiServer server, ApiServer.Request r) {
        return r.uid().isEmpty() ? null : AccountRoutes.findUser(server, "uid", r.uid());
    }

    private static Map<String, Object> find(ApiServer server, String table, String key, long value) {
        List<Map<String, Object>> rows = rows(server, table, key, value);
        return rows.isEmpty() ? new LinkedHashMap<>() : rows.get(0);
    }

    private static List<Map<String, Object>> rows(ApiServer server, String table, String key, long value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : server.table(table)) {
            if (num(row.get(key)) == value) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static <T> List<T> page(List<T> rows, ApiServer.Request r) {
        int from = (Math.max(1, r.getInt("page", 1)) - 1) * LIMIT;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + LIMIT)));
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

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
