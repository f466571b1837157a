// Part of the API server stand-in: the Mine area (profile, homepages, follows, reminders, my dynamics/questions/
// collection/works, creation centre, creator applications, certifications, UAV registration, pilot licences, block list).
// Works are the rows of "articles" (catid 16 video, 17 album, 24 play), follows of "follow", likes/collections/comments
// of "article_like"/"article_collect"/"article_comment", panoramas of "panorama" (as the works area keeps them).
package com.garteren.uav.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

import static com.garteren.uav.server.ApiServer.envelope;
import static com.garteren.uav.server.ApiServer.fail;
import static com.garteren.uav.server.ApiServer.ok;

class MineRoutes {

    private static final int PAGE_SIZE = 10;
    private static final List<String> PROFILE_KEYS = Arrays.asList("sex", "province", "city", "nickname", "sig", "introduce", "job");

    static void register(ApiServer server) {
        registerProfile(server);
        registerReminders(server);
        registerMyContent(server);
        registerCreation(server);
        registerCertificates(server);
    }

    // L1, L3, L4: profile, homepages, follows
    private static void registerProfile(ApiServer server) {
        server.route("Personal/getMyPersonalHomepage", r -> {
            Map<String, Object> user = user(server, r.uid());
            return user == null ? fail(400, "请先登录") : ok(head(server, user, r.uid()));
        });
        server.route("Personal/getOtherPersonalHomepageHead", r -> {
            Map<String, Object> user = user(server, r.get("uid"));
            return user == null ? fail(400, "用户不存在") : ok(head(server, user, r.get("my_uid")));
        });
        server.route("Personal/UpdatePersonalDate", r -> {
            Map<String, Object> user = user(server, r.uid());
            if (user == null) {
                return fail(400, "请先登录");
            }
            Map<String, Object> changes = new LinkedHashMap<>();
            for (String key : PROFILE_KEYS) {
                if (r.params.containsKey(key)) {
                    changes.put(key, r.get(key).trim());
                }
            }
            if (changes.isEmpty()) {
                return fail(400, "参数错误");
            }
            if ("".equals(changes.get("nickname"))) {
                return fail(400, "请填写昵称");
            }
            if (changes.containsKey("sex") && !Arrays.asList("男", "女").contains(changes.get("sex"))) {
                return fail(400, "性别错误");
            }
            if (changes.containsKey("job")) {
                Map<String, Object> job = dataRow(server, "job", r.get("job"));
                if (job == null) {
                    return fail(400, "职业不存在");
                }
                changes.put("job", job.get("name"));
            }
            user.putAll(changes);
            return envelope(200, "修改成功", null);
        });
        server.route("Personal/UpdateAvatar", r -> {
            Map<String, Object> user = user(server, r.uid());
            if (user == null) {
                return fail(400, "请先登录");
            }
            if (!"1".equals(r.get("type")) && !"2".equals(r.get("type"))) {
                return fail(400, "参数错误");
            }
            String url = upload(server, r, "file0");
            if (url == null) {
                return fail(400, "请上传图片");
            }
            user.put("1".equals(r.get("type")) ? "avatar" : "back", url);
            return envelope(200, "修改成功", null);
        });
        server.route("Home/MemberFollower", r -> {
            if (user(server, r.uid()) == null) {
                return fail(400, "请先登录");
            }
            String other = r.get("other_uid");
            if (user(server, other) == null) {
                return fail(400, "用户不存在");
            }
            if (other.equals(r.uid())) {
                return fail(400, "不能关注自己");
            }
            server.table("follow").removeIf(f -> r.uid().equals(str(f.get("uid"))) && other.equals(str(f.get("other_uid"))));
            if ("1".equals(r.get("type"))) {
                server.table("follow").add(row("uid", r.uid(), "other_uid", other, "time", now()));
                return envelope(200, "关注成功", null);
            }
            return envelope(200, "已取消关注", null);
        });
        server.route("Personal/getUserFollowersOrAttentionsList", r -> {
            String uid = r.get("uid");
            if (user(server, uid) == null) {
                return fail(400, "用户不存在");
            }
            boolean followers = "2".equals(r.get("type"));
            if (followers && uid.equals(r.get("my_uid"))) {
                seen(server, uid).put("follower", fansOf(server, uid));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : page(server.table("follow"), r, f -> uid.equals(str(f.get(followers ? "other_uid" : "uid"))))) {
                Map<String, Object> other = user(server, str(f.get(followers ? "uid" : "other_uid")));
                if (other != null) {
                    Map<String, Object> fan = fan(server, other, r.get("my_uid"));
                    fan.put("time", str(f.get("time")));
                    out.add(fan);
                }
            }
            return ok(out);
        });
        server.route("Personal/getUserSumArticlesList", r -> ok(works(server, r, a -> r.get("uid").equals(str(a.get("uid"))))));
        server.route("Personal/getUserPanoramaList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : page(server.table("panorama"), r, p -> r.get("uid").equals(str(p.get("uid"))))) {
                out.add(row("art_id", str(p.get("art_id")), "title_name", str(p.get("title_name")), "cover", str(p.get("cover"))));
            }
            return ok(out);
        });
        server.route("Personal/getUserCollegeCourseList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : page(server.table("college_course"), r, c -> r.get("uid").equals(str(c.get("uid"))))) {
                Map<String, Object> item = row("ccid", num(c.get("ccid")), "title", str(c.get("title")), "img", str(c.get("img")),
                        "count", count(server.table("course_buy"), b -> str(c.get("ccid")).equals(str(b.get("ccid")))), "sum", num(c.get("sum")),
                        "is_buy", count(server.table("course_buy"), b -> str(c.get("ccid")).equals(str(b.get("ccid"))) && r.get("br_uid").equals(str(b.get("uid")))) > 0 ? 1 : 0,
                        "type", num(c.get("type")), "integral", str(c.get("integral")), "money", str(c.get("money")),
                        "jump_type", num(c.get("jump_type")), "jump_url", str(c.get("jump_url")));
                out.add(item);
            }
            return ok(out);
        });
    }

    // L5: reminders of comments, likes and new fans; the Mine tab's badge
    private static void registerReminders(ApiServer server) {
        server.route("Message/getRemindList", r -> {
            if (user(server, r.uid()) == null) {
                return fail(400, "请先登录");
            }
            Map<String, Object> seen = seen(server, r.uid());
            return ok(row("good", likesOnMine(server, r.uid()).size() - (int) num(seen.get("good")),
                    "comment", commentsOnMine(server, r.uid()).size() - (int) num(seen.get("comment")),
                    "follower", fansOf(server, r.uid()) - (int) num(seen.get("follower"))));
        });
        server.route("Message/getNumberOfUnreadMessages", r -> {
            if (user(server, r.uid()) == null) {
                return fail(400, "请先登录");
            }
            Map<String, Object> seen = seen(server, r.uid());
            int remind = likesOnMine(server, r.uid()).size() - (int) num(seen.get("good"))
                    + commentsOnMine(server, r.uid()).size() - (int) num(seen.get("comment"))
                    + fansOf(server, r.uid()) - (int) num(seen.get("follower"));
            int notice = count(server.table("notice"), n -> r.uid().equals(str(n.get("to_uid"))) && !"1".equals(str(n.get("is_read"))));
            return ok(row("notice", notice, "remind", remind));
        });
        server.route("Message/getRemindCommentList", r -> {
            if (user(server, r.uid()) == null) {
                return fail(400, "请先登录");
            }
            List<Map<String, Object>> comments = commentsOnMine(server, r.uid());
            seen(server, r.uid()).put("comment", comments.size());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : page(comments, r, c -> true)) {
                Map<String, Object> a = find(server.table("articles"), "artid", str(c.get("artid")));
                Map<String, Object> item = remindItem(server, a, str(c.get("uid")));
                item.put("artcid", str(c.get("a_cid")));
                item.put("art_type", 1);
                item.put("text", str(c.get("text")));
                item.put("create_time", (int) num(c.get("time")));
                out.add(item);
            }
            return ok(out);
        });
        server.route("Message/getRemindLikeList", r -> {
            if (user(server, r.uid()) == null) {
                return fail(400, "请先登录");
            }
            List<Map<String, Object>> likes = likesOnMine(server, r.uid());
            seen(server, r.uid()).put("good", likes.size());
            List<Map<String, Object>> liked = new ArrayList<>();
            for (Map<String, Object> a : server.table("articles")) {
                if (r.uid().equals(str(a.get("uid"))) && likes.stream().anyMatch(l -> str(a.get("artid")).equals(str(l.get("artid"))))) {
                    liked.add(a);
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : page(liked, r, a -> true)) {
                List<Map<String, Object>> its = new ArrayList<>();
                likes.stream().filter(l -> str(a.get("artid")).equals(str(l.get("artid")))).forEach(its::add);
                Map<String, Object> last = its.get(its.size() - 1);
                Map<String, Object> item = remindItem(server, a, str(last.get("uid")));
                item.put("artcid", "");
                item.put("art_type", 1);
                item.put("comment", its.size());
                item.put("create_time", (int) num(last.get("time")));
                out.add(item);
            }
            return ok(out);
        });
        server.route("Message/getRemindArticlesLikeList", r -> {
            Map<String, Object> a = find(server.table("articles"), "artid", r.get("artid"));
            if (a == null) {
                return fail(400, "作品不存在或已删除");
            }
            List<Map<String, Object>> arr = new ArrayList<>();
            for (Map<String, Object> l : page(server.table("article_like"), r, l -> r.get("artid").equals(str(l.get("artid"))))) {
                Map<String, Object> liker = user(server, str(l.get("uid")));
                if (liker != null) {
                    arr.add(fan(server, liker, r.uid()));
                }
            }
            Map<String, Object> info = row("img", str(a.get("img")), "title", str(a.get("title")), "title_name", str(a.get("title_name")),
                    "create_time", (int) num(a.get("create_time")));
            return ok(row("info", info, "arr", arr));
        });
    }

    // L6-L9, L16: my dynamics, questions, collection, works, block list
    private static void registerMyContent(ApiServer server) {
        server.route("Personal/getMyCircleList", r -> {
            if (user(server, r.uid()) == null) {
                return fail(400, "请先登录");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : page(server.table("circle"), r, d -> r.uid().equals(str(d.get("uid"))))) {
                out.add(CircleRoutes.dynamic(server, d, r.uid(), false));
            }
            return ok(out);
        });
        server.route("Personal/getMyQuestionList", r -> {
            if (user(server, r.uid()) == null) {
                return fail(400, "请先登录");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : page(server.table("question"), r, q -> r.uid().equals(str(q.get("uid"))))) {
                Map<String, Object> item = new LinkedHashMap<>(q);
                withUser(server, item, str(q.get("uid")));
                out.add(item);
            }
            return ok(out);
        });
        server.route("Personal/DelMyQuestion", r -> delete(server, r, "question", "qid", r.get("qid")));
        server.route("Personal/getMyArticlesCollectionList", r -> {
            if (user(server, r.uid()) == null) {
                return fail(400, "请先登录");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : page(server.table("article_collect"), r, c -> r.uid().equals(str(c.get("uid"))))) {
                Map<String, Object> a = find(server.table("articles"), "artid", str(c.get("artid")));
                if (a != null) {
                    out.add(work(server, a, r.uid()));
                }
            }
            return ok(out);
        });
        server.route("Edition50/getMemberArticlesListTwo", r -> user(server, r.uid()) == null ? fail(400, "请先登录")
                : ok(works(server, r, a -> r.uid().equals(str(a.get("uid"))))));
        server.route("Personal/DelArticles", r -> delete(server, r, "articles", "artid", r.get("artid")));
        server.route("Panorama/getMyVr", r -> myPanoramas(server, r));
        server.route("Panorama/getCreativeMyVr", r -> myPanoramas(server, r));
        server.route("Panorama/delPanorama", r -> delete(server, r, "panorama", "art_id", r.get("art_id")));
        server.route("Currency/getMemberShieldList", r -> {
            if (user(server, r.uid()) == null) {
                return fail(400, "请先登录");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : page(server.table("shield"), r, s -> r.uid().equals(str(s.get("uid"))) && "1".equals(str(s.get("type"))))) {
                Map<String, Object> other = user(server, str(s.get("artid")));
                if (other != null) {
                    out.add(fan(server, other, r.uid()));
                }
            }
            return ok(out);
        });
    }

    // L10-L13: creation centre and creator applications
    private static void registerCreation(ApiServer server) {
        server.route("Edition50/getCreativeCenter", r -> {
            if (user(server, r.uid()) == null) {
                return fail(400, "请先登录");
            }
            String yesterday = day(System.currentTimeMillis() / 1000 - 86400);
            List<Map<String, Object>> mine = mine(server, "articles", r.uid());
            double amount = 0;
            double yesterdayAmount = 0;
            for (Map<String, Object> o : earnings(server, r.uid())) {
                amount += num(o.get("amount"));
                yesterdayAmount += yesterday.equals(day((long) num(o.get("time")))) ? num(o.get("amount")) : 0;
            }
            long views = 0;
            for (Map<String, Object> a : mine) {
                views += (long) num(a.get("views"));
            }
            List<String> ids = artids(server, r.uid());
            return ok(row("articles_sum", mine.size(), "followers", fansOf(server, r.uid()), "views", String.valueOf(views),
                    "amount_total", String.format("%.2f", amount),
                    "yesterday_articles_sum", count(mine, a -> yesterday.equals(day((long) num(a.get("create_time"))))),
                    "yesterday_followers", count(server.table("follow"), f -> r.uid().equals(str(f.get("other_uid"))) && yesterday.equals(day((long) num(f.get("time"))))),
                    "yesterday_views", count(server.table("article_view"), v -> ids.contains(str(v.get("artid")))
                            && yesterday.equals(day((long) num(v.get("time"))))), "yesterday_amount", yesterdayAmount));
        });
        server.route("Edition50/getIndexWorksList", r -> {
            List<String> mine = artids(server, r.uid());
            return ok(row("like_arr", perDay(server.table("article_like"), r, l -> mine.contains(str(l.get("artid"))) ? 1 : 0),
                    "views_arr", perDay(server.table("article_view"), r, v -> mine.contains(str(v.get("artid"))) ? 1 : 0)));
        });
        server.route("Edition50/getFollowersList", r -> ok(row("followers", fansOf(server, r.uid()),
                "arr", perDay(server.table("follow"), r, f -> r.uid().equals(str(f.get("other_uid"))) ? 1 : 0))));
        server.route("Edition50/getIndexProfitList", r -> ok(perDay(earnings(server, r.uid()), r, o -> num(o.get("amount")))));
        server.route("Edition50/getCourseDetails", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            double total = 0;
            long views = 0;
            for (Map<String, Object> c : mine(server, "college_course", r.uid())) {
                int buys = count(server.table("course_buy"), b -> str(c.get("ccid")).equals(str(b.get("ccid"))));
                double profit = buys * num(c.get("money"));
                total += profit;
                views += (long) num(c.get("sum"));
                list.add(row("title", str(c.get("title")), "img", str(c.get("img")), "money", str(c.get("money")), "count", buys,
                        "sum", (int) num(c.get("sum")), "views", (int) num(c.get("sum")), "profit", String.format("%.2f", profit)));
            }
            return ok(row("course_sum", list.size(), "views", views, "amount_total", String.format("%.2f", total), "list", list));
        });
        server.route("Edition50/getCourseWorksList", r -> ok(row("views_arr", perDay(courseBuys(server, r.uid()), r, b -> 1),
                "amount_arr", perDay(courseBuys(server, r.uid()), r, b -> num(find(server.table("college_course"), "ccid", str(b.get("ccid"))).get("money"))))));
        server.route("Edition50/getCourseProfitList", r -> ok(perDay(courseBuys(server, r.uid()), r,
                b -> num(find(server.table("college_course"), "ccid", str(b.get("ccid"))).get("money")))));
        // status of the information creator application: 202 none, 201 under review, 200 approved
        server.route("Edition50/getInformationCreatorsList", r -> {
            Map<String, Object> apply = find(server.table("creator_apply"), "uid", r.uid());
            if (apply == null) {
                return fail(202, "未申请");
            }
            return "1".equals(str(apply.get("status"))) ? envelope(200, "已通过", null) : fail(201, "审核中");
        });
        server.route("Edition50/addInformationCreatorsx", r -> {
            if (user(server, r.uid()) == null) {
                return fail(400, "请先登录");
            }
            for (String key : Arrays.asList("name", "phone", "wechat", "introduce", "cat_text")) {
                if (r.get(key).trim().isEmpty()) {
                    return fail(400, "请补充完整上传信息");
                }
            }
            if (r.files.isEmpty()) {
                return fail(400, "请上传图片");
            }
            if (find(server.table("creator_apply"), "uid", r.uid()) != null) {
                return fail(400, "您已提交过申请");
            }
            server.table("creator_apply").add(row("uid", r.uid(), "name", r.get("name"), "phone", r.get("phone"), "wechat", r.get("wechat"),
                    "introduce", r.get("introduce"), "cat_text", r.get("cat_text"), "imgs", uploads(server, r), "status", "0", "time", now()));
            return envelope(200, "提交成功，请等待审核", null);
        });
        server.route("Edition50/getcreatorCustomerServiceList", r -> {
            Map<String, Object> service = find(server.table("creator_service"), "type", r.get("type"));
            return service == null ? fail(400, "暂无客服") : ok(row("img", str(service.get("img"))));
        });
        // 0 none, 2 under review, 1 approved
        server.route("Edition50/getCollegeMemberType", r -> {
            if (user(server, r.uid()) == null) {
                return fail(400, "请先登录");
            }
            Map<String, Object> course = memberApply(server, r.uid(), "1");
            Map<String, Object> video = memberApply(server, r.uid(), "2");
            Map<String, Object> info = find(server.table("creator_apply"), "uid", r.uid());
            return ok(row("is_course_power", course == null ? 0 : "1".equals(str(course.get("status"))) ? 1 : 2,
                    "is_video_power", video == null ? 0 : "1".equals(str(video.get("status"))) ? 1 : 2,
                    "is_creation", info == null ? 0 : "1".equals(str(info.get("status"))) ? 1 : 2));
        });
        server.route("Web/CollegeMemberApply", r -> {
            if (user(server, r.uid()) == null) {
                return fail(400, "请先登录");
            }
            String type = r.get("type");
            if (!"1".equals(type) && !"2".equals(type)) {
                return fail(400, "参数错误");
            }
            for (String key : Arrays.asList("name", "phone", "wechat", "text")) {
                if (r.get(key).trim().isEmpty()) {
                    return fail(400, "请补充完整申请信息");
                }
            }
            if (r.files.isEmpty()) {
                return fail(400, "请上传图片");
            }
            if (memberApply(server, r.uid(), type) != null) {
                return fail(400, "您已提交过申请");
            }
            server.table("college_member_apply").add(row("uid", r.uid(), "type", type, "name", r.get("name"), "phone", r.get("phone"),
                    "wechat", r.get("wechat"), "text", r.get("text"), "imgs", uploads(server, r), "status", "0", "time", now()));
            return envelope(200, "提交成功，请等待审核", null);
        });
    }

    // L2, L14, L15: certificates on the profile, UAV registration, pilot licences
    private static void registerCertificates(ApiServer server) {
        server.route("Release/AddFlyingCertification", r -> {
            if (user(server, r.uid()) == null) {
                return fail(400, "请先登录");
            }
            String type = r.get("type");
            if (!Arrays.asList("1", "2", "3").contains(type)) {
                return fail(400, "参数错误");
            }
            if (!r.files.containsKey("file0")) {
                return fail(400, "请上传飞行执照");
            }
            server.table("flying_certification").removeIf(c -> r.uid().equals(str(c.get("uid"))) && type.equals(str(c.get("type"))));
            server.table("flying_certification").add(row("uid", r.uid(), "type", type, "model", r.get("model"), "grade", r.get("grade"),
                    "weight", r.get("weight"), "train", r.get("train"), "imgs", uploads(server, r), "time", now()));
            return envelope(200, "认证信息已提交", null);
        });
        server.route("Release/ApplyFlyingHandCertificate", r -> {
            if (user(server, r.uid()) == null) {
                return fail(400, "请先登录");
            }
            String type = r.get("type");
            if (!Arrays.asList("1", "2", "3").contains(type)) {
                return fail(400, "参数错误");
            }
            for (String key : Arrays.asList("name", "idcard", "birthday")) {
                if (r.get(key).trim().isEmpty()) {
                    return fail(400, "请补充完整执照信息");
                }
            }
            if (!r.files.containsKey("file0") || !r.files.containsKey("file1")) {
                return fail(400, "请上传头像和执照");
            }
            List<String> imgs = uploads(server, r);
            server.table("flying_licence").removeIf(l -> r.uid().equals(str(l.get("uid"))) && type.equals(str(l.get("type"))));
            Map<String, Object> licence = row("aid", newId(server.table("flying_licence"), "aid"), "uid", r.uid(), "type", type, "status", 0,
                    "name", r.get("name"), "number", "1".equals(type) ? r.get("number") : r.get("idcard"), "head", imgs.get(0), "img", imgs.get(1), "time", now());
            for (String key : Arrays.asList("sex", "birthday", "idcard", "nationality", "address", "grade", "category", "province", "zip_code", "send_time", "limit_time")) {
                licence.put(key, r.get(key));
            }
            server.table("flying_licence").add(licence);
            return envelope(200, "提交成功，请等待审核", null);
        });
        server.route("Fortythree/getMemberCertificateType", r -> ok(licences(server, r.get("uid"))));
        server.route("Fortythree/getMemberCertificateTypeDetails", r -> {
            List<Map<String, Object>> list = licences(server, r.uid());
            return list.isEmpty() ? fail(400, "暂无执照") : ok(list);
        });
        server.route("Fortythree/DelFlyingExam", r -> delete(server, r, "flying_licence", "aid", r.get("aid")));
        server.route("Certificate/AddAPPUavRegister", r -> {
            if (user(server, r.uid()) == null) {
                return fail(400, "请先登录");
            }
            Map<String, Object> series = dataRow(server, "series", r.get("sid"));
            if (series == null) {
                return fail(400, "请选择无人机型号");
            }
            for (String key : Arrays.asList("name", "phone", "purpose", "fuselage_code")) {
                if (r.get(key).trim().isEmpty()) {
                    return fail(400, "请补充完整登记信息");
                }
            }
            if (!r.files.containsKey("file0") || !r.files.containsKey("file1")) {
                return fail(400, "请上传照片");
            }
            if (count(server.table("uav"), u -> r.get("fuselage_code").equals(str(u.get("fuselage_code")))) > 0) {
                return fail(400, "该机身识别码已登记");
            }
            Map<String, Object> brand = dataRow(server, "brand", str(series.get("pid")));
            List<String> imgs = uploads(server, r);
            server.table("uav").add(row("aid", newId(server.table("uav"), "aid"), "uid", r.uid(), "sid", r.get("sid"),
                    "brand", brand == null ? "" : brand.get("name"), "series", series.get("name"), "name", r.get("name"), "phone", r.get("phone"),
                    "purpose", r.get("purpose"), "fuselage_code", r.get("fuselage_code"), "img", imgs.get(0), "fuselage_code_img", imgs.get(1), "time", now()));
            return envelope(200, "登记成功", null);
        });
        server.route("Certificate/getAPPUavRegisterList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : page(server.table("uav"), r, u -> r.get("uid").equals(str(u.get("uid"))))) {
                out.add(row("aid", (int) num(u.get("aid")), "title", str(u.get("brand")), "text", str(u.get("series")),
                        "fuselage_code", str(u.get("fuselage_code")), "back", str(u.get("img"))));
            }
            return ok(out);
        });
        server.route("Certificate/getUavRegisterDetails", r -> {
            Map<String, Object> u = find(server.table("uav"), "aid", r.get("aid"));
            return u == null ? fail(400, "登记信息不存在") : ok(row("title", str(u.get("brand")), "text", str(u.get("series")),
                    "fuselage_code", str(u.get("fuselage_code")), "purpose", str(u.get("purpose")), "img", str(u.get("img")),
                    "fuselage_code_img", str(u.get("fuselage_code_img"))));
        });
        server.route("Certificate/delUavRegister", r -> delete(server, r, "uav", "aid", r.get("aid")));
    }

    /** The data of HomepageTopBean. */
    private static Map<String, Object> head(ApiServer server, Map<String, Object> user, String myUid) {
        String uid = str(user.get("uid"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", Long.parseLong(uid));
        for (String key : Arrays.asList("nickname", "avatar", "back", "sig", "sex", "job", "city", "introduce", "lvl", "mood", "medal", "create_time", "tid", "user_tid")) {
            data.put(key, str(user.get(key)));
        }
        data.put("attentions", count(server.table("follow"), f -> uid.equals(str(f.get("uid")))));
        data.put("followers", fansOf(server, uid));
        data.put("works", count(server.table("articles"), a -> uid.equals(str(a.get("uid")))));
        data.put("is_follow", follows(server, myUid, uid) ? 1 : 0);
        List<Map<String, Object>> flying = new ArrayList<>();
        for (Map<String, Object> c : server.table("flying_certification")) {
            if (uid.equals(str(c.get("uid")))) {
                flying.add(row("type", (int) num(c.get("type"))));
            }
        }
        data.put("flying", flying);
        return data;
    }

    /** A FensBean. */
    private static Map<String, Object> fan(ApiServer server, Map<String, Object> user, String myUid) {
        String uid = str(user.get("uid"));
        return row("uid", Long.parseLong(uid), "nickname", str(user.get("nickname")), "avatar", str(user.get("avatar")),
                "followers", fansOf(server, uid), "attentions", count(server.table("follow"), f -> uid.equals(str(f.get("uid")))),
                "works", count(server.table("articles"), a -> uid.equals(str(a.get("uid")))), "city", str(user.get("city")),
                "is_follow", follows(server, myUid, uid) ? 1 : 0, "job", str(user.get("job")), "flying_img", "", "time", "");
    }

    /** A HomeListBean. */
    private static Map<String, Object> work(ApiServer server, Map<String, Object> a, String myUid) {
        Map<String, Object> item = row("type", (int) num(a.get("catid")), "catid", (int) num(a.get("catid")), "artid", (int) num(a.get("artid")),
                "title", str(a.get("title")), "title_name", str(a.get("title_name")), "img", str(a.get("img")),
                "time", str(a.get("create_time")), "video_length", (int) num(a.get("video_length")), "is_recommend", (int) num(a.get("is_recommend")));
        item.put("views", (int) num(a.get("views")));
        item.put("good", count(server.table("article_like"), l -> str(a.get("artid")).equals(str(l.get("artid")))));
        item.put("comment", count(server.table("article_comment"), c -> str(a.get("artid")).equals(str(c.get("artid")))));
        List<Map<String, Object>> labels = new ArrayList<>();
        if (a.get("label") instanceof List) {
            for (Object id : (List<?>) a.get("label")) {
                Map<String, Object> label = find(server.table("label"), "l_id", str(id));
                if (label != null) {
                    labels.add(row("l_id", str(id), "name", str(label.get("name"))));
                }
            }
        }
        item.put("label", labels);
        item.put("img_arr", new ArrayList<>());
        withUser(server, item, str(a.get("uid")));
        item.put("followers", fansOf(server, str(a.get("uid"))));
        item.put("is_follow", follows(server, myUid, str(a.get("uid"))) ? 1 : 0);
        return item;
    }

    private static List<Map<String, Object>> works(ApiServer server, ApiServer.Request r, Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> rows = new ArrayList<>(server.table("articles"));
        rows.sort((x, y) -> Double.compare(num(x.get("create_time")), num(y.get("create_time"))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : page(rows, r, which)) {
            out.add(work(server, a, r.uid()));
        }
        return out;
    }

    private static Object myPanoramas(ApiServer server, ApiServer.Request r) {
        if (user(server, r.uid()) == null) {
            return fail(400, "请先登录");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : page(server.table("panorama"), r, p -> r.uid().equals(str(p.get("uid"))))) {
            Map<String, Object> item = row("art_id", str(p.get("art_id")), "cover", str(p.get("cover")), "create_time", str(p.get("create_time")),
                    "title_name", str(p.get("title_name")), "views", str(p.get("views")), "good", str(p.get("good")),
                    "comment", str(p.get("comment")), "is_good", 0);
            withUser(server, item, r.uid());
            out.add(item);
        }
        return ok(out);
    }

    /** An AuthListbean item per licence type the user holds. */
    private static List<Map<String, Object>> licences(ApiServer server, String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : server.table("flying_licence")) {
            if (uid.equals(str(l.get("uid")))) {
                out.add(row("aid", (int) num(l.get("aid")), "type", str(l.get("type")), "status", (int) num(l.get("status")),
                        "name", str(l.get("name")), "number", str(l.get("number")), "head", str(l.get("head")), "img", str(l.get("img"))));
            }
        }
        return out;
    }

    private static Map<String, Object> remindItem(ApiServer server, Map<String, Object> a, String fromUid) {
        Map<String, Object> item = row("artid", (int) num(a.get("artid")), "catid", (int) num(a.get("catid")), "img", str(a.get("img")),
                "title", str(a.get("title")), "title_name", str(a.get("title_name")), "time", (int) num(a.get("create_time")),
                "comment", count(server.table("article_comment"), c -> str(a.get("artid")).equals(str(c.get("artid")))));
        withUser(server, item, fromUid);
        item.put("uid", fromUid);
        return item;
    }

    private static List<Map<String, Object>> commentsOnMine(ApiServer server, String uid) {
        List<String> mine = artids(server, uid);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : server.table("article_comment")) {
            if (mine.contains(str(c.get("artid"))) && !uid.equals(str(c.get("uid")))) {
                out.add(c);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> likesOnMine(ApiServer server, String uid) {
        List<String> mine = artids(server, uid);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : server.table("article_like")) {
            if (mine.contains(str(l.get("artid"))) && !uid.equals(str(l.get("uid")))) {
                out.add(l);
            }
        }
        return out;
    }

    /** How many reminders of each kind the user has seen (lists read mark them seen). */
    private static Map<String, Object> seen(ApiServer server, String uid) {
        Map<String, Object> seen = find(server.table("remind_seen"), "uid", uid);
        if (seen == null) {
            seen = row("uid", uid, "good", 0, "comment", 0, "follower", 0);
            server.table("remind_seen").add(seen);
        }
        return seen;
    }

    private static List<String> artids(ApiServer server, String uid) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> a : mine(server, "articles", uid)) {
            out.add(str(a.get("artid")));
        }
        return out;
    }

    private static List<Map<String, Object>> earnings(ApiServer server, String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : server.table("reward_order")) {
            if (uid.equals(str(o.get("other_uid"))) && num(o.get("status")) == 1) {
                out.add(o);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> courseBuys(ApiServer server, String uid) {
        List<String> mine = new ArrayList<>();
        for (Map<String, Object> c : mine(server, "college_course", uid)) {
            mine.add(str(c.get("ccid")));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : server.table("course_buy")) {
            if (mine.contains(str(b.get("ccid")))) {
                Map<String, Object> buy = new LinkedHashMap<>(b);
                buy.put("time", b.get("create_time"));
                out.add(buy);
            }
        }
        return out;
    }

    private static Map<String, Object> memberApply(ApiServer server, String uid, String type) {
        for (Map<String, Object> a : server.table("college_member_apply")) {
            if (uid.equals(str(a.get("uid"))) && type.equals(str(a.get("type")))) {
                return a;
            }
        }
        return null;
    }

    /** Daily sums (yyyy-MM-dd) of the rows' "time" between start_time and end_time (seconds). */
    private static List<Map<String, Object>> perDay(List<Map<String, Object>> rows, ApiServer.Request r, ToDoubleFunction<Map<String, Object>> value) {
        long start = (long) num(r.get("start_time"));
        long end = (long) num(r.get("end_time"));
        Map<String, Double> days = new LinkedHashMap<>();
        for (Map<String, Object> row : rows) {
            long time = (long) num(row.get("time"));
            double v = value.applyAsDouble(row);
            if (v != 0 && time >= start && time <= end) {
                days.merge(day(time), v, Double::sum);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        days.forEach((time, count) -> out.add(row("time", time, "count", count)));
        return out;
    }

    /** Removes the signed-in user's own row. */
    private static Object delete(ApiServer server, ApiServer.Request r, String table, String key, String id) {
        if (user(server, r.uid()) == null) {
            return fail(400, "请先登录");
        }
        Map<String, Object> row = find(server.table(table), key, id);
        if (row == null) {
            return fail(400, "内容不存在或已删除");
        }
        if (!r.uid().equals(str(row.get("uid")))) {
            return fail(400, "只能删除自己的内容");
        }
        server.table(table).remove(row);
        return envelope(200, "删除成功", null);
    }

    /** Keeps the uploaded file of the part; returns its name. */
    private static String upload(ApiServer server, ApiServer.Request r, String part) {
        byte[] bytes = r.files.get(part);
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        String path = r.get(part);
        String name = "mine-" + r.uid() + "-" + server.table("upload").size() + path.substring(Math.max(0, path.lastIndexOf('.')));
        server.table("upload").add(row("name", name, "uid", r.uid(), "size", bytes.length, "data", bytes));
        return name;
    }

    private static List<String> uploads(ApiServer server, ApiServer.Request r) {
        List<String> out = new ArrayList<>();
        for (String part : new ArrayList<>(r.files.keySet())) {
            String name = upload(server, r, part);
            if (name != null) {
                out.add(name);
            }
        }
        return out;
    }

    private static Map<String, Object> dataRow(ApiServer server, String type, String id) {
        for (Map<String, Object> row : server.table("data_list")) {
            if (type.equals(row.get("type")) && id.equals(str(row.get("u_id")))) {
                return row;
            }
        }
        return null;
    }

    private static void withUser(ApiServer server, Map<String, Object> item, String uid) {
        Map<String, Object> user = user(server, uid);
        item.put("nickname", user == null ? "" : str(user.get("nickname")));
        item.put("avatar", user == null ? "" : str(user.get("avatar")));
    }

    private static List<Map<String, Object>> mine(ApiServer server, String table, String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : server.table(table)) {
            if (uid.equals(str(row.get("uid")))) {
                out.add(row);
            }
        }
        return out;
    }

    private static int fansOf(ApiServer server, String uid) {
        return count(server.table("follow"), f -> uid.equals(str(f.get("other_uid"))));
    }

    private static boolean follows(ApiServer server, String uid, String other) {
        return !uid.isEmpty() && count(server.table("follow"), f -> uid.equals(str(f.get("uid"))) && other.equals(str(f.get("other_uid")))) > 0;
    }

    private static Map<String, Object> user(ApiServer server, String uid) {
        return uid.isEmpty() ? null : AccountRoutes.findUser(server, "uid", uid);
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, String value) {
        for (Map<String, Object> row : rows) {
            if (value.equals(str(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    private static int count(List<Map<String, Object>> rows, Predicate<Map<String, Object>> filter) {
        int n = 0;
        for (Map<String, Object> row : rows) {
            if (filter.test(row)) {
                n++;
            }
        }
        return n;
    }

    /** The rows matching the filter, newest first, on the page the app asks for (limit if it sends one). */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, ApiServer.Request r, Predicate<Map<String, Object>> filter) {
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

    private static long newId(List<Map<String, Object>> rows, String key) {
        long id = 0;
        for (Map<String, Object> row : rows) {
            id = Math.max(id, (long) num(row.get(key)));
        }
        return id + 1;
    }

    private static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static double num(Object value) {
        try {
            return Double.parseDouble(str(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Gson reads seed numbers as doubles: 3.0 → "3". */
    private static String str(Object value) {
        if (value instanceof Double && (Double) value == Math.floor((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? "" : String.valueOf(value);
    }
}
