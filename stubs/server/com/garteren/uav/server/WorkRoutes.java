// Part of the API server stand-in: the works routes (area B): feeds, labels, banners, panoramas, work and album
// details, likes, follows, collections, comments, votes, search, download price and payment orders, pictures.
package com.garteren.uav.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static com.garteren.uav.server.ApiServer.envelope;
import static com.garteren.uav.server.ApiServer.fail;
import static com.garteren.uav.server.ApiServer.ok;

class WorkRoutes {

    private static final int PAGE_SIZE = 10;
    private static final int VIDEO = 16;
    private static final int ALBUM = 17;
    private static final int PLAY = 24;

    static void register(ApiServer server) {
        for (String table : Arrays.asList("articles", "label", "banner", "panorama", "panorama_tag",
                "work_activity", "article_like", "follow", "reward_order", "user")) {
            for (Map<String, Object> row : server.table(table)) {
                row.replaceAll((k, v) -> v instanceof Double && (Double) v == Math.rint((Double) v) ? (Object) ((Double) v).longValue() : v);
            }
        }
        // the feeds of the home tab
        server.route("Flight/getHomeHotList", r -> feed(server, r, a -> num(a, "is_recommend") == 1
                && (r.getInt("catid", VIDEO) == VIDEO ? catid(a) == VIDEO || catid(a) == ALBUM : catid(a) == r.getInt("catid", VIDEO))));
        server.route("Edition50/getVideoAndImgList", r -> feed(server, r, a -> catid(a) == r.getInt("catid", VIDEO)));
        server.route("Edition50/getPlayVideo", r -> feed(server, r, a -> catid(a) == PLAY && labels(a).contains(r.get("lable_id"))));
        server.route("Edition50/getVideoAndImgLists", r -> feed(server, r, a -> catid(a) == ALBUM && labelNames(server, a).contains(r.get("lable_name"))));
        server.route("Edition50/applicationImgData", r -> ok(server.table("label").stream().filter(l -> num(l, "catid") == ALBUM)
                .map(l -> map("name", l.get("name"))).collect(Collectors.toList())));
        server.route("Edition50/getArticlesBanner", r -> ok(map("banner", server.table("banner"))));
        // label lists (B15)
        server.route("Home/getVideoList", r -> list(server, r, a -> catid(a) == VIDEO && labelled(a, r), r.getInt("type", 1) == 2 ? 3 : 2));
        server.route("Home/getImgList", r -> list(server, r, a -> catid(a) == ALBUM && labelled(a, r), r.getInt("type", 1) == 2 ? 3 : 2));
        // search (B7)
        server.route("Home/getSearchVideoAndImgList", r -> {
            int catid = Arrays.asList(0, VIDEO, ALBUM, PLAY).get(Math.max(0, Math.min(3, r.getInt("type", 1))));
            String search = r.get("search");
            return list(server, r, a -> catid(a) == catid && matches(server, a, search), r.getInt("order", 2));
        });
        // like, follow, collect (B6, B8, B13)
        server.route("Home/ArticlesLikes", r -> toggle(server, r, "article_like", "点赞成功", "取消点赞成功"));
        server.route("Home/ArticlesCollection", r -> toggle(server, r, "article_collect", "收藏成功", "取消收藏成功"));
        // details (B8, B13, B16)
        server.route("Home/getVideoDetails_two", r -> detail(server, r, VIDEO));
        server.route("Home/getImgDetails_two", r -> detail(server, r, ALBUM));
        server.route("Home/getRecommendList", r -> {
            Map<String, Object> art = article(server, r.get("artid"));
            if (art == null) {
                return fail(400, "作品不存在");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : sorted(server, filter(server, a -> catid(a) == catid(art) && num(a, "artid") != num(art, "artid")), 1)) {
                out.add(map("artid", a.get("artid"), "title", a.get("title"), "title_name", a.get("title_name"), "lables", lables(server, a),
                        "img", url(str(a, "img")), "video_length", a.get("video_length"), "views", a.get("views"), "create_time", a.get("create_time")));
            }
            return ok(out.subList(0, Math.min(4, out.size())));
        });
        server.route("Currency/getArticlesMedalActivityType", r -> {
            for (Map<String, Object> act : server.table("work_activity")) {
                if (r.get("title").contains(str(act, "title"))) {
                    long votes = server.table("work_vote").stream().filter(v -> r.get("artid").equals(v.get("artid"))).count();
                    return ok(map("app_img", url(str(act, "app_img")), "vote_sum", votes,
                            "app_back", url(str(act, "app_back")), "app_button", url(str(act, "app_button"))));
                }
            }
            return fail(400, "该作品未参加活动");
        });
        server.route("Web/addSpringCollectionActivityVote", r -> {
            if (user(server, r) == null) {
                return fail(400, "请先登录");
            }
            Map<String, Object> art = article(server, r.get("artid"));
            if (art == null) {
                return fail(400, "作品不存在");
            }
            for (Map<String, Object> v : server.table("work_vote")) {
                if (r.get("artid").equals(v.get("artid")) && r.uid().equals(v.get("uid"))) {
                    return fail(400, "您已经投过票了");
                }
            }
            server.table("work_vote").add(map("artid", r.get("artid"), "uid", r.uid()));
            return envelope(200, "投票成功", null);
        });
        // comments (B9, B13)
        server.route("Home/getArtclesCommentList", r -> comments(server, r));
        server.route("Home/ArticlesComment", r -> addComment(server, r));
        server.route("Home/ArticlesCommentLikes", r -> {
            if (user(server, r) == null) {
                return fail(400, "请先登录");
            }
            Map<String, Object> comment = find(server.table("article_comment"), "a_cid", r.get("a_cid"));
            if (comment == null) {
                return fail(400, "评论不存在");
            }
            List<Map<String, Object>> likes = server.table("comment_like");
            boolean liked = likes.removeIf(l -> r.get("a_cid").equals(l.get("a_cid")) && r.uid().equals(l.get("uid")));
            if ("1".equals(r.get("type")) && !liked) {
                likes.add(map("a_cid", r.get("a_cid"), "uid", r.uid()));
            }
            return envelope(200, "1".equals(r.get("type")) ? "点赞成功" : "取消点赞成功", null);
        });
        server.route("Home/DelArticlesComment", r -> {
            Map<String, Object> comment = find(server.table("article_comment"), "a_cid", r.get("a_cid"));
            if (comment == null) {
                return fail(400, "评论不存在");
            }
            if (!r.uid().equals(comment.get("uid"))) {
                return fail(400, "只能删除自己的评论");
            }
            server.table("article_comment").remove(comment);
            server.table("comment_like").removeIf(l -> r.get("a_cid").equals(l.get("a_cid")));
            return envelope(200, "删除成功", null);
        });
        // paid download and tips (B11, B12, B16)
        server.route("Edition50/downloadCheck", r -> {
            Map<String, Object> art = article(server, r.get("artid"));
            if (user(server, r) == null || art == null) {
                return fail(400, user(server, r) == null ? "请先登录" : "作品不存在");
            }
            boolean bought = r.uid().equals(art.get("uid")) || server.table("reward_order").stream().anyMatch(o -> r.uid().equals(o.get("uid"))
                    && String.valueOf(art.get("artid")).equals(o.get("artid")) && num(o, "status") == 1);
            return ok(map("buy", bought ? 1 : 0, "nodown", num(art, "nodown"), "money", str(art, "money")));
        });
        server.route("Edition50/editPrice", r -> {
            Map<String, Object> art = article(server, r.get("artid"));
            if (art == null) {
                return fail(400, "作品不存在");
            }
            if (!r.get("h").equals(art.get("uid"))) {
                return fail(400, "只能修改自己作品的价格");
            }
            if ("1".equals(r.get("nodown"))) {
                art.put("nodown", 1L);
                return envelope(200, "价格修改成功", null);
            }
            double money;
            try {
                money = Double.parseDouble(r.get("money"));
            } catch (NumberFormatException e) {
                money = 0;
            }
            if (money < 1 || money > 9999) {
                return fail(400, "请输入正确的下载价格，范围￥1~￥9999");
            }
            art.put("nodown", 0L);
            art.put("money", String.format("%.2f", money));
            return envelope(200, "价格修改成功", null);
        });
        server.route("Hpreward/getalipayorder", r -> {
            Object order = order(server, r, "alipay");
            if (order instanceof String) {
                return fail(400, (String) order);
            }
            Map<String, Object> o = (Map<String, Object>) order;
            return ok(map("ordernum", o.get("ordernum"), "order_string", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no="
                    + o.get("ordernum") + "&total_amount=" + o.get("amount")));
        });
        server.route("Hpreward/getwxpayorder", r -> {
            Object order = order(server, r, "wechat");
            if (order instanceof String) {
                return fail(400, (String) order);
            }
            Map<String, Object> o = (Map<String, Object>) order;
            return ok(map("appid", "YOUR_WECHAT_APP_ID", "partnerid", "stand-in", "prepayid", "wx" + o.get("ordernum"), "package", "Sign=WXPay",
                    "noncestr", o.get("ordernum"), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stand-in",
                    "out_trade_no", o.get("ordernum")));
        });
        server.route("Home/getArtclesRewardList", r -> ok(page(rewards(server, r.get("artid")), r)));
        // panoramas (B5)
        server.route("Panorama/getTag", r -> ok(server.table("panorama_tag")));
        server.route("Flight/getPanoramaList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : server.table("panorama")) {
                if (r.get("tag").isEmpty() || r.get("tag").equals(str(p, "tag"))) {
                    Map<String, Object> item = new LinkedHashMap<>(p);
                    Map<String, Object> user = AccountRoutes.findUser(server, "uid", str(p, "uid"));
                    item.put("nickname", user == null ? "" : user.get("nickname"));
                    item.put("avatar", user == null ? "" : user.get("avatar"));
                    item.put("cover", url(str(p, "cover")));
                    rows.add(item);
                }
            }
            rows.sort(Comparator.comparing((Map<String, Object> p) -> num(p, "create_time")).reversed());
            return ok(page(rows, r));
        });
        // the pictures the works name (gallery, cards, the originals an album's buyer downloads)
        server.route("Upload/picture", r -> picture(r.get("name")));
    }

    private static Object feed(ApiServer server, ApiServer.Request r, Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : page(sorted(server, filter(server, which), 2), r)) {
            List<String> attach = attach(a);
            out.add(map("artid", a.get("artid"), "catid", a.get("catid"), "uid", a.get("uid"), "nickname", userField(server, a, "nickname"),
                    "avatar", userField(server, a, "avatar"), "title", a.get("title"), "img", url(str(a, "img")),
                    "attach", attach, "show_pic_width", a.get("show_pic_width"), "show_pic_height", a.get("show_pic_height"),
                    "good", count(server, "article_like", a), "comment", count(server, "article_comment", a),
                    "collection_sum", count(server, "article_collect", a), "is_good", mine(server, "article_like", a, r),
                    "is_follow", follows(server, r.uid(), str(a, "uid")) ? 1 : 0, "is_collection", mine(server, "article_collect", a, r)));
        }
        return ok(out);
    }

    private static Object list(ApiServer server, ApiServer.Request r, Predicate<Map<String, Object>> which, int order) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : page(sorted(server, filter(server, which), order), r)) {
            List<Map<String, Object>> label = new ArrayList<>();
            for (String id : labels(a)) {
                Map<String, Object> l = find(server.table("label"), "l_id", id);
                label.add(map("l_id", id, "name", l == null ? "" : l.get("name")));
            }
            List<Map<String, Object>> imgArr = new ArrayList<>();
            for (String pic : attach(a)) {
                imgArr.add(map("artid", a.get("artid"), "catid", a.get("catid"), "img", pic, "video_length", 0));
            }
            out.add(map("type", a.get("catid"), "catid", a.get("catid"), "artid", a.get("artid"), "title", a.get("title"),
                    "title_name", a.get("title_name"), "lables", lables(server, a), "img", url(str(a, "img")), "img_arr", imgArr,
                    "label", label, "avatar", userField(server, a, "avatar"), "nickname", userField(server, a, "nickname"),
                    "time", a.get("create_time"), "views", a.get("views"), "good", count(server, "article_like", a),
                    "comment", count(server, "article_comment", a), "video_length", a.get("video_length"),
                    "is_follow", follows(server, r.uid(), str(a, "uid")) ? 1 : 0, "is_recommend", num(a, "is_recommend")));
        }
        return ok(out);
    }

    private static Object detail(ApiServer server, ApiServer.Request r, int kind) {
        Map<String, Object> a = article(server, r.get("artid"));
        if (a == null || (kind == ALBUM) != (catid(a) == ALBUM)) {
            return fail(400, "作品不存在或已删除");
        }
        a.put("views", num(a, "views") + 1);
        server.table("article_view").add(map("artid", a.get("artid"), "uid", r.uid(), "time", String.valueOf(System.currentTimeMillis() / 1000)));
        String uid = r.uid();
        boolean rewarded = rewards(server, str(a, "artid")).stream().anyMatch(w -> uid.equals(w.get("uid")));
        Map<String, Object> arr = map("artid", a.get("artid"), "uid", a.get("uid"), "tid", a.get("tid"), "title", a.get("title"),
                "title_name", a.get("title_name"), "summary", a.get("summary"), "lables", lables(server, a), "img", url(str(a, "img")),
                "video_id", a.get("video_id"), "attach", attach(a), "avatar", userField(server, a, "avatar"),
                "nickname", userField(server, a, "nickname"), "create_time", a.get("create_time"), "views", a.get("views"),
                "comment", count(server, "article_comment", a), "good", count(server, "article_like", a), "downloads", a.get("downloads"),
                "collection_sum", count(server, "article_collect", a), "is_good", mine(server, "article_like", a, r),
                "is_collection", mine(server, "article_collect", a, r), "is_follow", follows(server, uid, str(a, "uid")) ? 1 : 0,
                "is_reward", rewarded ? 1 : 0);
        List<Map<String, Object>> reward = rewards(server, str(a, "artid"));
        return ok(map("arr", arr, "reward", reward.subList(0, Math.min(5, reward.size())), "reward_count", reward.size()));
    }

    private static Object comments(ApiServer server, ApiServer.Request r) {
        List<Map<String, Object>> rows = server.table("article_comment").stream().filter(c -> r.get("artid").equals(c.get("artid")))
                .sorted(Comparator.comparing((Map<String, Object> c) -> num(c, "a_cid")).reversed()).collect(Collectors.toList());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : page(rows, r)) {
            Map<String, Object> user = AccountRoutes.findUser(server, "uid", str(c, "uid"));
            Map<String, Object> other = AccountRoutes.findUser(server, "uid", str(c, "other_uid"));
            long good = server.table("comment_like").stream().filter(l -> c.get("a_cid").equals(l.get("a_cid"))).count();
            boolean mine = server.table("comment_like").stream().anyMatch(l -> c.get("a_cid").equals(l.get("a_cid")) && r.uid().equals(l.get("uid")));
            out.add(map("a_cid", c.get("a_cid"), "uid", c.get("uid"), "avatar", user == null ? "" : user.get("avatar"),
                    "nickname", user == null ? "" : user.get("nickname"), "other_nickname", other == null ? "" : other.get("nickname"),
                    "text", c.get("text"), "time", c.get("time"), "good", good, "whatgood", mine ? 1 : 0));
        }
        return ok(out);
    }

    private static Object addComment(ApiServer server, ApiServer.Request r) {
        if (user(server, r) == null) {
            return fail(400, "请先登录");
        }
        if (article(server, r.get("artid")) == null && NewsRoutes.find(server, "news", "artid", r.get("artid")) == null) {
            return fail(400, "作品不存在或已删除");
        }
        if (r.get("text").trim().isEmpty()) {
            return fail(400, "评论内容不能为空");
        }
        long id = 1;
        for (Map<String, Object> c : server.table("article_comment")) {
            id = Math.max(id, num(c, "a_cid") + 1);
        }
        server.table("article_comment").add(map("a_cid", String.valueOf(id), "artid", r.get("artid"), "uid", r.uid(),
                "other_uid", r.get("other_uid"), "text", r.get("text"), "time", String.valueOf(System.currentTimeMillis() / 1000)));
        return envelope(200, "评论成功", null);
    }

    private static Object toggle(ApiServer server, ApiServer.Request r, String table, String on, String off) {
        if (user(server, r) == null) {
            return fail(400, "请先登录");
        }
        if (article(server, r.get("artid")) == null && NewsRoutes.find(server, "news", "artid", r.get("artid")) == null) {
            return fail(400, "作品不存在或已删除");
        }
        boolean add = "1".equals(r.get("type"));
        server.table(table).removeIf(row -> r.get("artid").equals(str(row, "artid")) && r.uid().equals(row.get("uid")));
        if (add) {
            server.table(table).add(map("artid", r.get("artid"), "uid", r.uid()));
        }
        return envelope(200, add ? on : off, null);
    }

    private static Object follow(ApiServer server, ApiServer.Request r) {
        if (user(server, r) == null) {
            return fail(400, "请先登录");
        }
        String other = r.get("other_uid");
        if (AccountRoutes.findUser(server, "uid", other) == null) {
            return fail(400, "用户不存在");
        }
        if (other.equals(r.uid())) {
            return fail(400, "不能关注自己");
        }
        server.table("follow").removeIf(f -> r.uid().equals(f.get("uid")) && other.equals(f.get("other_uid")));
        if ("1".equals(r.get("type"))) {
            server.table("follow").add(map("uid", r.uid(), "other_uid", other));
            return envelope(200, "关注成功", null);
        }
        return envelope(200, "已取消关注", null);
    }

    private static Object pilots(ApiServer server, ApiServer.Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : server.table("user")) {
            if (!String.valueOf(u.get("nickname")).contains(r.get("search"))) {
                continue;
            }
            String uid = str(u, "uid");
            List<Map<String, Object>> works = filter(server, a -> uid.equals(a.get("uid")));
            List<Map<String, Object>> imgArr = new ArrayList<>();
            for (Map<String, Object> a : sorted(server, works, 2)) {
                imgArr.add(map("artid", a.get("artid"), "catid", a.get("catid"), "img", url(str(a, "img")), "video_length", a.get("video_length")));
            }
            out.add(map("uid", u.get("uid"), "avatar", u.get("avatar"), "nickname", u.get("nickname"), "city", u.get("city"),
                    "job", u.get("job"), "followers", String.valueOf(server.table("follow").stream().filter(f -> uid.equals(f.get("other_uid"))).count()),
                    "works", String.valueOf(works.size()), "is_follow", follows(server, r.uid(), uid) ? 1 : 0,
                    "img_arr", imgArr.subList(0, Math.min(3, imgArr.size())), "attach", new ArrayList<>()));
        }
        return ok(page(out, r));
    }

    /** A payment order (download or tip) for an album/video; stays unpaid: the payment stand-ins notify no one. */
    private static Object order(ApiServer server, ApiServer.Request r, String payType) {
        if (user(server, r) == null) {
            return "请先登录";
        }
        Map<String, Object> art = article(server, r.get("artid"));
        if (art == null || !r.get("other_uid").equals(art.get("uid"))) {
            return "作品不存在或已删除";
        }
        double amount;
        try {
            amount = Double.parseDouble(r.get("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return "金额错误";
        }
        Map<String, Object> order = map("ordernum", "HP" + System.currentTimeMillis() + server.table("reward_order").size(),
                "uid", r.uid(), "other_uid", r.get("other_uid"), "artid", r.get("artid"), "amount", String.format("%.2f", amount),
                "pay_type", payType, "status", 0L, "time", String.valueOf(System.currentTimeMillis() / 1000));
        server.table("reward_order").add(order);
        return order;
    }

    private static List<Map<String, Object>> rewards(ApiServer server, String artid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : server.table("reward_order")) {
            if (artid.equals(String.valueOf(o.get("artid"))) && num(o, "status") == 1) {
                Map<String, Object> user = AccountRoutes.findUser(server, "uid", str(o, "uid"));
                out.add(map("uid", o.get("uid"), "nickname", user == null ? "" : user.get("nickname"), "avatar", user == null ? "" : user.get("avatar"),
                        "amount", o.get("amount"), "city", user == null ? "" : user.get("city"), "job", user == null ? "" : user.get("job")));
            }
        }
        return out;
    }

    private static Object picture(String name) {
        if (name.isEmpty()) {
            return fail(404, "没有这张图片");
        }
        int hash = name.hashCode();
        BufferedImage image = new BufferedImage(480, 320, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 320; y++) {
            for (int x = 0; x < 480; x++) {
                int sky = y < 200 ? 255 - y / 2 : 90;
                image.setRGB(x, y, ((hash & 0x7f) + x / 8) << 16 | (sky - (hash >> 8 & 0x3f)) << 8 | Math.min(255, sky + 20));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static List<Map<String, Object>> filter(ApiServer server, Predicate<Map<String, Object>> which) {
        return server.table("articles").stream().filter(which).collect(Collectors.toList());
    }

    /** order: 1 recommended first, 2 newest first, 3 hottest first. */
    private static List<Map<String, Object>> sorted(ApiServer server, List<Map<String, Object>> rows, int order) {
        Comparator<Map<String, Object>> newest = Comparator.comparing((Map<String, Object> a) -> num(a, "create_time")).reversed();
        if (order == 1) {
            rows.sort(Comparator.comparing((Map<String, Object> a) -> -num(a, "is_recommend")).thenComparing(newest));
        } else if (order == 3) {
            rows.sort(Comparator.comparing((Map<String, Object> a) -> -(num(a, "views") + 10 * count(server, "article_like", a)
                    + 10 * count(server, "article_comment", a))).thenComparing(newest));
        } else {
            rows.sort(newest);
        }
        return rows;
    }

    private static <T> List<T> page(List<T> rows, ApiServer.Request r) {
        int from = (Math.max(1, r.getInt("page", 1)) - 1) * PAGE_SIZE;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    private static boolean matches(ApiServer server, Map<String, Object> a, String search) {
        return !search.isEmpty() && (str(a, "title").contains(search) || str(a, "summary").contains(search)
                || labelNames(server, a).contains(search) || String.valueOf(userField(server, a, "nickname")).contains(search));
    }

    private static boolean labelled(Map<String, Object> a, ApiServer.Request r) {
        return r.get("l_id").isEmpty() || labels(a).contains(r.get("l_id"));
    }

    @SuppressWarnings("unchecked")
    private static List<String> labels(Map<String, Object> a) {
        List<String> out = new ArrayList<>();
        if (a.get("label") instanceof List) {
            for (Object id : (List<Object>) a.get("label")) {
                out.add(id instanceof Double ? String.valueOf(((Double) id).longValue()) : String.valueOf(id));
            }
        }
        return out;
    }

    static List<String> labelNames(ApiServer server, Map<String, Object> a) {
        List<String> out = new ArrayList<>();
        for (String id : labels(a)) {
            Map<String, Object> l = find(server.table("label"), "l_id", id);
            if (l != null) {
                out.add(str(l, "name"));
            }
        }
        return out;
    }

    private static String lables(ApiServer server, Map<String, Object> a) {
        return String.join(" ", labelNames(server, a));
    }

    @SuppressWarnings("unchecked")
    private static List<String> attach(Map<String, Object> a) {
        List<String> out = new ArrayList<>();
        if (a.get("attach") instanceof List) {
            for (Object pic : (List<Object>) a.get("attach")) {
                out.add(url(String.valueOf(pic)));
            }
        }
        return out;
    }

    /** Seeded pictures are names: served by the route Upload/picture of this server. */
    static String url(String name) {
        if (name.isEmpty() || name.startsWith("http")) {
            return name;
        }
        return System.getProperty("api.base", "http://127.0.0.1:18093/new_api/") + "Upload/picture?name=" + name;
    }

    private static Map<String, Object> article(ApiServer server, String artid) {
        return find(server.table("articles"), "artid", artid);
    }

    private static Map<String, Object> user(ApiServer server, ApiServer.Request r) {
        return r.uid().isEmpty() ? null : AccountRoutes.findUser(server, "uid", r.uid());
    }

    private static Object userField(ApiServer server, Map<String, Object> a, String key) {
        Map<String, Object> user = AccountRoutes.findUser(server, "uid", str(a, "uid"));
        return user == null || user.get(key) == null ? "" : user.get(key);
    }

    private static boolean follows(ApiServer server, String uid, String other) {
        return !uid.isEmpty() && server.table("follow").stream().anyMatch(f -> uid.equals(f.get("uid")) && other.equals(f.get("other_uid")));
    }

    private static long count(ApiServer server, String table, Map<String, Object> a) {
        String artid = str(a, "artid");
        return server.table(table).stream().filter(row -> artid.equals(str(row, "artid"))).count();
    }

    private static int mine(ApiServer server, String table, Map<String, Object> a, ApiServer.Request r) {
        String artid = str(a, "artid");
        return server.table(table).stream().anyMatch(row -> artid.equals(str(row, "artid")) && r.uid().equals(row.get("uid"))) ? 1 : 0;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, String value) {
        for (Map<String, Object> row : rows) {
            if (value.equals(str(row, key))) {
                return row;
            }
        }
        return null;
    }

    private static int catid(Map<String, Object> a) {
        return (int) num(a, "catid");
    }

    private static long num(Map<String, Object> row, String key) {
        try {
            return (long) Double.parseDouble(str(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(Map<String, Object> row, String key) {
        Object value = row.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
