// Part of the API server stand-in: the community circle routes (dynamics, pilots, teams, road traffic, notices).
package com.garteren.uav.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.garteren.uav.server.ApiServer.envelope;
import static com.garteren.uav.server.ApiServer.fail;
import static com.garteren.uav.server.ApiServer.ok;

class CircleRoutes {

    private static final int PAGE_SIZE = 10;

    static void register(ApiServer server) {
        registerDynamics(server);
        registerPilots(server);
        registerTeams(server);
        registerTraffic(server);
    }

    // ---- dynamics, comments, likes, notices ----

    private static void registerDynamics(ApiServer server) {
        server.route("Square/getCirclesList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : newest(server.table("circle"), "time")) {
                if (!shielded(server, r.uid(), 2, c.get("cid"))) {
                    rows.add(dynamic(server, c, r.uid(), false));
                }
            }
            return ok(page(rows, r));
        });
        server.route("Square/getCirclesDetails", r -> {
            Map<String, Object> c = find(server, "circle", "cid", r.get("cid"));
            return c == null ? fail(400, "动态不存在") : ok(dynamic(server, c, r.uid(), true));
        });
        server.route("Square/getCirclesCommentList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : newest(where(server.table("circle_comment"), "cid", r.get("cid")), "time")) {
                rows.add(comment(server, c, "c_cid", "circle_comment_like", r.uid()));
            }
            return ok(page(rows, r));
        });
        server.route("Square/CirclesComment", r -> addComment(server, r, "circle", "cid", "circle_comment", "c_cid", 1));
        server.route("Square/CirclesLikes", r -> {
            Map<String, Object> user = user(server, r);
            Map<String, Object> c = find(server, "circle", "cid", r.get("cid"));
            if (user == null) {
                return fail(400, "请先登录");
            }
            if (c == null) {
                return fail(400, "动态不存在");
            }
            Object answer = toggle(server, "circle_like", "cid", r.get("cid"), r.uid(), r.get("type"));
            if ("1".equals(r.get("type")) && Integer.valueOf(200).equals(((Map<?, ?>) answer).get("code"))) {
                notice(server, s(c.get("uid")), r.uid(), 2, r.get("cid"), "");
            }
            return answer;
        });
        server.route("Square/CirclesCommentLikes", r -> user(server, r) == null ? fail(400, "请先登录")
                : find(server, "circle_comment", "c_cid", r.get("c_cid")) == null ? fail(400, "评论不存在")
                : toggle(server, "circle_comment_like", "c_cid", r.get("c_cid"), r.uid(), r.get("type")));
        server.route("Square/getCircleLikeList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> like : newest(where(server.table("circle_like"), "cid", r.get("cid")), "time")) {
                Map<String, Object> u = AccountRoutes.findUser(server, "uid", s(like.get("uid")));
                Map<String, Object> row = person(u);
                row.put("time", like.get("time"));
                rows.add(row);
            }
            return ok(page(rows, r));
        });
        server.route("Square/getCircleMessageCount", r -> {
            int unread = 0;
            for (Map<String, Object> n : where(server.table("circle_message"), "uid", r.uid())) {
                unread += Boolean.TRUE.equals(n.get("read")) ? 0 : 1;
            }
            return ok(String.valueOf(unread));
        });
        server.route("Square/getCircleMessageList", r -> {
            if (user(server, r) == null) {
                return fail(400, "请先登录");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> n : newest(where(server.table("circle_message"), "uid", r.uid()), "time")) {
                n.put("read", true);
                Map<String, Object> row = person(AccountRoutes.findUser(server, "uid", s(n.get("from_uid"))));
                row.put("cid", n.get("cid"));
                row.put("c_type", n.get("c_type"));
                row.put("text", n.get("text"));
                Map<String, Object> target = i(n.get("c_type")) == 3 ? find(server, "traffic", "tid", s(n.get("cid")))
                        : find(server, "circle", "cid", s(n.get("cid")));
                List<?> attach = target == null ? null : (List<?>) target.get("attach");
                row.put("img", attach == null || attach.isEmpty() ? "" : attach.get(0));
                row.put("video_id", target == null ? "" : target.get("video_id"));
                row.put("time", n.get("time"));
                rows.add(row);
            }
            return rows.isEmpty() ? fail(400, "暂无消息") : ok(page(rows, r));
        });
        server.route("Personal/DelMyCircle", r -> {
            Map<String, Object> c = find(server, "circle", "cid", r.get("cid"));
            if (c == null) {
                return fail(400, "动态不存在");
            }
            if (r.uid().isEmpty() || !r.uid().equals(s(c.get("uid")))) {
                return fail(400, "只能删除自己的动态");
            }
            server.table("circle").remove(c);
            server.table("circle_comment").removeIf(x -> r.get("cid").equals(s(x.get("cid"))));
            server.table("circle_like").removeIf(x -> r.get("cid").equals(s(x.get("cid"))));
            return envelope(200, "删除成功", null);
        });
    }

    static Map<String, Object> dynamic(ApiServer server, Map<String, Object> c, String viewer, boolean detail) {
        Map<String, Object> u = AccountRoutes.findUser(server, "uid", s(c.get("uid")));
        Map<String, Object> row = copy(c);
        row.put("avatar", u == null ? "" : u.get("avatar"));
        row.put("nickname", u == null ? "" : u.get("nickname"));
        row.put("flying_img", u == null ? "" : u.get("flying_img"));
        List<Map<String, Object>> likes = newest(where(server.table("circle_like"), "cid", s(c.get("cid"))), "time");
        List<Map<String, Object>> likeArr = new ArrayList<>();
        boolean mine = false;
        for (Map<String, Object> like : likes) {
            Map<String, Object> liker = AccountRoutes.findUser(server, "uid", s(like.get("uid")));
            likeArr.add(detail ? row("other_uid", s(like.get("uid")), "avatar", liker == null ? "" : liker.get("avatar"))
                    : row("other_uid", s(like.get("uid")), "nickname", liker == null ? "" : liker.get("nickname")));
            mine |= s(like.get("uid")).equals(viewer);
        }
        row.put("good", likes.size());
        row.put("is_good", mine ? 1 : 0);
        row.put("comment", where(server.table("circle_comment"), "cid", s(c.get("cid"))).size());
        row.put("like_arr", likeArr);
        return row;
    }

    /** Comments of a dynamic (key c_cid) or of a traffic report (key t_cid), as CommentBeanZj rows. */
    private static Map<String, Object> comment(ApiServer server, Map<String, Object> c, String key, String likeTable, String viewer) {
        Map<String, Object> u = AccountRoutes.findUser(server, "uid", s(c.get("uid")));
        Map<String, Object> other = c.get("other_uid") == null ? null : AccountRoutes.findUser(server, "uid", s(c.get("other_uid")));
        List<Map<String, Object>> likes = where(server.table(likeTable), key, s(c.get(key)));
        return row(key, s(c.get(key)), "uid", s(c.get("uid")), "avatar", u == null ? "" : u.get("avatar"),
                "nickname", u == null ? "" : u.get("nickname"), "other_nickname", other == null ? "" : other.get("nickname"),
                "text", c.get("text"), "time", s(c.get("time")), "good", likes.size(),
                "whatgood", where(likes, "uid", viewer).isEmpty() ? 0 : 1);
    }

    private static Object addComment(ApiServer server, ApiServer.Request r, String table, String idKey, String commentTable,
                                     String commentKey, int noticeType) {
        if (user(server, r) == null) {
            return fail(400, "请先登录");
        }
        Map<String, Object> target = find(server, table, idKey, r.get(idKey));
        if (target == null) {
            return fail(400, "内容不存在");
        }
        if (r.get("text").trim().isEmpty()) {
            return fail(400, "请输入评论内容");
        }
        if (!r.get("other_uid").isEmpty() && AccountRoutes.findUser(server, "uid", r.get("other_uid")) == null) {
            return fail(400, "回复的用户不存在");
        }
        Map<String, Object> c = row(commentKey, nextId(server.table(commentTable), commentKey, 1), idKey, r.get(idKey),
                "uid", r.uid(), "text", r.get("text"), "time", now());
        if (!r.get("other_uid").isEmpty()) {
            c.put("other_uid", r.get("other_uid"));
        }
        server.table(commentTable).add(c);
        notice(server, s(target.get("uid")), r.uid(), noticeType, r.get(idKey), r.get("text"));
        return envelope(200, "评论成功", null);
    }

    private static Object toggle(ApiServer server, String table, String key, String id, String uid, String type) {
        List<Map<String, Object>> rows = server.table(table);
        boolean liked = rows.stream().anyMatch(x -> id.equals(s(x.get(key))) && uid.equals(s(x.get("uid"))));
        if ("1".equals(type)) {
            if (liked) {
                return fail(400, "已经点过赞了");
            }
            rows.add(row(key, id, "uid", uid, "time", now()));
            return envelope(200, "点赞成功", null);
        }
        if ("2".equals(type)) {
            rows.removeIf(x -> id.equals(s(x.get(key))) && uid.equals(s(x.get("uid"))));
            return envelope(200, "取消点赞", null);
        }
        return fail(400, "参数错误");
    }

    private static void notice(ApiServer server, String toUid, String fromUid, int type, String cid, String text) {
        if (!toUid.equals(fromUid)) {
            server.table("circle_message").add(row("uid", toUid, "from_uid", fromUid, "c_type", type, "cid", cid,
                    "text", text, "time", now(), "read", false));
        }
    }

    private static boolean shielded(ApiServer server, String uid, int type, Object artid) {
        for (Map<String, Object> x : where(server.table("shield"), "uid", uid)) {
            if (i(x.get("type")) == type && s(artid).equals(s(x.get("artid")))) {
                return true;
            }
        }
        return false;
    }

    // ---- pilots ----

    private static void registerPilots(ApiServer server) {
        server.route("Square/getMemberList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> u : server.table("user")) {
                if (matches(r.get("job"), s(u.get("job_id"))) && matches(r.get("province"), s(u.get("province")))
                        && matches(city(r.get("city")), city(s(u.get("city"))))
                        && (r.get("search").isEmpty() || s(u.get("nickname")).contains(r.get("search")))) {
                    Map<String, Object> row = person(u);
                    row.put("followers", String.valueOf(followers(server, s(u.get("uid")))));
                    row.put("works", String.valueOf(works(server, s(u.get("uid"))).size()));
                    row.put("is_follow", follows(server, r.uid(), s(u.get("uid"))) ? 1 : 0);
                    row.put("read", 1);
                    List<Map<String, Object>> imgs = new ArrayList<>();
                    for (Map<String, Object> w : works(server, s(u.get("uid")))) {
                        if (imgs.size() < 3) {
                            imgs.add(row("artid", w.get("artid"), "catid", w.get("catid"), "img", w.get("img"), "video_length", w.get("video_length")));
                        }
                    }
                    row.put("img_arr", imgs);
                    row.put("attach", new ArrayList<>());
                    row.put("distance", distance(u, r));
                    rows.add(row);
                }
            }
            String order = r.get("order_type");
            Comparator<Map<String, Object>> byFollowers = Comparator.comparingInt(x -> -Integer.parseInt(s(x.get("followers"))));
            Comparator<Map<String, Object>> byWorks = Comparator.comparingInt(x -> -Integer.parseInt(s(x.get("works"))));
            rows.sort("2".equals(order) ? byFollowers : "3".equals(order) ? byWorks
                    : "4".equals(order) ? Comparator.comparingDouble(x -> (double) x.get("distance"))
                    : Comparator.comparingInt(x -> -Integer.parseInt(s(x.get("followers"))) - Integer.parseInt(s(x.get("works")))));
            rows.forEach(x -> x.remove("distance"));
            return rows.isEmpty() ? fail(400, "暂无数据") : ok(page(rows, r));
        });
        server.route("Edition50/getFlyingBannerList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            server.table("fly_banner").forEach(b -> rows.add(copy(b)));
            return ok(rows);
        });
    }

    private static double distance(Map<String, Object> u, ApiServer.Request r) {
        if (u.get("latitude") == null || r.get("latitude").isEmpty()) {
            return Double.MAX_VALUE;
        }
        double dLat = Double.parseDouble(s(u.get("latitude"))) - Double.parseDouble(r.get("latitude"));
        double dLng = Double.parseDouble(s(u.get("longitude"))) - Double.parseDouble(r.get("longitude"));
        return dLat * dLat + dLng * dLng;
    }

    private static int followers(ApiServer server, String uid) {
        return where(server.table("follow"), "other_uid", uid).size();
    }

    private static boolean follows(ApiServer server, String uid, String other) {
        return !uid.isEmpty() && where(server.table("follow"), "uid", uid).stream().anyMatch(x -> other.equals(s(x.get("other_uid"))));
    }

    private static List<Map<String, Object>> works(ApiServer server, String uid) {
        return newest(where(server.table("works"), "uid", uid), "time");
    }

    // ---- teams ----

    private static void registerTeams(ApiServer server) {
        server.route("Team/getMyCityService", r -> {
            Map<String, Object> team = r.get("tid").isEmpty() ? teamOf(server, r.uid()) : find(server, "team", "tid", r.get("tid"));
            if (team == null) {
                return r.get("tid").isEmpty() ? fail(400, "您还没有团队") : fail(404, "团队不存在");
            }
            Map<String, Object> row = copy(team);
            row.put("number", String.valueOf(members(server, s(team.get("tid"))).size()));
            Map<String, Object> own = teamOf(server, r.uid());
            row.put("type", own == null ? 0 : own != team ? 2 : s(team.get("uid")).equals(r.uid()) ? 3 : 1);
            return ok(row);
        });
        server.route("Team/getTeamInvitationCount", r -> {
            for (Map<String, Object> x : pending(server, r.uid())) {
                if (i(x.get("type")) == 1) {
                    return envelope(200, "1", null);
                }
            }
            return pending(server, r.uid()).isEmpty() ? fail(400, "暂无消息") : envelope(200, "2", null);
        });
        server.route("Team/getTeamHeatList", r -> {
            List<Map<String, Object>> rows = teamRows(server, t -> true);
            rows.sort(Comparator.comparingInt(x -> -i(x.get("active"))));
            return ok("0".equals(r.get("type")) ? rows.subList(0, Math.min(3, rows.size())) : page(rows, r));
        });
        server.route("Team/getTeamNearbyList", r -> {
            List<Map<String, Object>> rows = teamRows(server, t -> matches(city(r.get("city")), city(s(t.get("city")))));
            return ok("0".equals(r.get("type")) ? rows.subList(0, Math.min(3, rows.size())) : page(rows, r));
        });
        server.route("Square/getCityServiceList", r -> {
            List<Map<String, Object>> rows = teamRows(server, t -> matches(r.get("sort"), s(t.get("sort")))
                    && matches(city(r.get("city")), city(s(t.get("city")))));
            return rows.isEmpty() ? fail(400, "暂无数据") : ok(page(rows, r));
        });
        server.route("Team/getTeamMembersList", r -> {
            Map<String, Object> team = find(server, "team", "tid", r.get("tid"));
            if (team == null) {
                return fail(404, "团队不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String uid : members(server, r.get("tid"))) {
                Map<String, Object> row = person(AccountRoutes.findUser(server, "uid", uid));
                row.put("uid", uid);
                row.put("medal", 0);
                row.put("type", uid.equals(s(team.get("uid"))) ? 3 : 0);
                rows.add(row);
            }
            Map<String, Object> own = teamOf(server, r.uid());
            if (own == team) {
                rows.add(row("uid", "", "type", 1));
            } else if (own == null && user(server, r) != null) {
                rows.add(row("uid", "", "type", 2));
            }
            return ok(rows);
        });
        server.route("Team/getTeamUserSumArticlesList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String uid : members(server, r.get("tid"))) {
                for (Map<String, Object> w : works(server, uid)) {
                    rows.add(copy(w));
                }
            }
            return rows.isEmpty() ? fail(400, "暂无作品") : ok(page(newest(rows, "time"), r));
        });
        server.route("Team/ApplicationAddTeam", r -> {
            if (user(server, r) == null) {
                return fail(400, "请先登录");
            }
            if (find(server, "team", "tid", r.get("tid")) == null) {
                return fail(404, "团队不存在");
            }
            if (teamOf(server, r.uid()) != null) {
                return fail(400, "您已加入团队");
            }
            if (invitation(server, r.get("tid"), r.uid(), 1) != null) {
                return fail(400, "已申请，请等待队长审核");
            }
            addInvitation(server, r.get("tid"), r.uid(), r.uid(), 1);
            return envelope(200, "申请成功，请等待队长审核", null);
        });
        server.route("Team/TeamInviteUsers", r -> {
            Map<String, Object> team = teamOf(server, r.uid());
            String other = r.get("other_uid");
            if (team == null || !s(team.get("tid")).equals(r.get("tid"))) {
                return fail(400, "您不是该团队成员");
            }
            if (AccountRoutes.findUser(server, "uid", other) == null) {
                return fail(400, "用户不存在");
            }
            if (teamOf(server, other) != null) {
                return fail(400, "该用户已加入团队");
            }
            if (invitation(server, r.get("tid"), other, 2) != null) {
                return fail(400, "已邀请，请等待对方处理");
            }
            addInvitation(server, r.get("tid"), other, r.uid(), 2);
            return envelope(200, "邀请已发送", null);
        });
        server.route("Team/getTeamInvitationList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> x : pending(server, r.uid())) {
                Map<String, Object> team = find(server, "team", "tid", s(x.get("tid")));
                Map<String, Object> from = AccountRoutes.findUser(server, "uid", s(x.get("from_uid")));
                rows.add(row("id", x.get("id"), "tid", x.get("tid"), "uid", s(x.get("from_uid")),
                        "avatar", from == null ? "" : from.get("avatar"), "nickname", from == null ? "" : from.get("nickname"),
                        "title", team.get("title"), "type", x.get("type")));
            }
            return rows.isEmpty() ? fail(400, "暂无消息") : ok(page(rows, r));
        });
        server.route("Team/CaptainUpdateTeamInvitation", r -> answerInvitation(server, r, 1));
        server.route("Team/UserUpdateTeamInvitation", r -> answerInvitation(server, r, 2));
        server.route("Team/getTeamMemberFollowersList", r -> {
            Map<String, Object> team = teamOf(server, r.uid());
            if (team == null || !s(team.get("tid")).equals(r.get("tid"))) {
                return fail(400, "您不是该团队成员");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : where(server.table("follow"), "other_uid", r.uid())) {
                String fan = s(f.get("uid"));
                if (teamOf(server, fan) == null) {
                    Map<String, Object> row = person(AccountRoutes.findUser(server, "uid", fan));
                    row.put("works", String.valueOf(works(server, fan).size()));
                    row.put("followers", String.valueOf(followers(server, fan)));
                    row.put("type", invitation(server, r.get("tid"), fan, 2) == null ? 0 : 1);
                    rows.add(row);
                }
            }
            return rows.isEmpty() ? fail(400, "暂无粉丝可邀请") : ok(page(rows, r));
        });
        server.route("Team/TeamCaptainKickPeople", r -> {
            Map<String, Object> team = find(server, "team", "tid", r.get("tid"));
            if (team == null || !r.uid().equals(s(team.get("uid")))) {
                return fail(400, "只有队长可以移出成员");
            }
            String other = r.get("other_uid");
            if (other.equals(r.uid()) || !members(server, r.get("tid")).contains(other)) {
                return fail(400, "该用户不是团队成员");
            }
            leave(server, r.get("tid"), other);
            return envelope(200, "移出成功", null);
        });
        server.route("Team/QuitTeam", r -> {
            Map<String, Object> team = find(server, "team", "tid", r.get("tid"));
            if (team == null || !members(server, r.get("tid")).contains(r.uid())) {
                return fail(400, "您不是该团队成员");
            }
            if (r.uid().equals(s(team.get("uid")))) {
                return fail(400, "队长不能退出团队");
            }
            leave(server, r.get("tid"), r.uid());
            return envelope(200, "已退出团队", null);
        });
        server.route("Team/DissolutionTeam", r -> {
            Map<String, Object> team = find(server, "team", "tid", r.get("tid"));
            if (team == null || !r.uid().equals(s(team.get("uid")))) {
                return fail(400, "只有队长可以解散团队");
            }
            for (String uid : members(server, r.get("tid"))) {
                leave(server, r.get("tid"), uid);
            }
            server.table("team").remove(team);
            server.table("team_invitation").removeIf(x -> r.get("tid").equals(s(x.get("tid"))));
            return envelope(200, "团队已解散", null);
        });
        server.route("Release/addCityService", r -> saveTeam(server, r));
    }

    private static Object saveTeam(ApiServer server, ApiServer.Request r) {
        Map<String, Object> user = user(server, r);
        if (user == null) {
            return fail(400, "请先登录");
        }
        if (r.get("title").trim().isEmpty() || r.get("info").trim().isEmpty()) {
            return fail(400, "请补充完整资料");
        }
        Map<String, Object> team;
        if ("2".equals(r.get("type"))) {
            team = find(server, "team", "tid", r.get("tid"));
            if (team == null || !r.uid().equals(s(team.get("uid")))) {
                return fail(400, "只有队长可以修改团队资料");
            }
        } else {
            if (teamOf(server, r.uid()) != null) {
                return fail(400, "您已加入团队");
            }
            if (!r.files.containsKey("file0") || !r.files.containsKey("file1")) {
                return fail(400, "请上传LOGO与背景图");
            }
            String tid = nextId(server.table("team"), "tid", 1);
            team = row("tid", tid, "uid", r.uid(), "user_tid", "0", "sort", r.getInt("sort", 0), "active", 0, "medal", "0",
                    "attach", new ArrayList<>(), "time", now());
            server.table("team").add(team);
            join(server, tid, r.uid());
        }
        Map<String, Object> province = find(server, "region", "region_id", r.get("province_id"));
        if (province != null) {
            team.put("province_id", r.getInt("province_id", 0));
            team.put("province", province.get("region_name"));
            for (Object c : (List<?>) province.get("city")) {
                if (r.get("city_id").equals(s(((Map<?, ?>) c).get("region_id")))) {
                    team.put("city_id", r.getInt("city_id", 0));
                    team.put("city", ((Map<?, ?>) c).get("region_name"));
                }
            }
        }
        team.put("title", r.get("title"));
        team.put("info", r.get("info"));
        team.put("tel", r.get("tel"));
        team.put("address", r.get("address"));
        String tid = s(team.get("tid"));
        for (String[] file : new String[][]{{"file0", "pic"}, {"file1", "back_img"}, {"file2", "attach"}}) {
            byte[] bytes = r.files.get(file[0]);
            if (bytes != null) {
                String url = "http://127.0.0.1/upload/team" + tid + "_" + file[1] + ".jpg";
                server.table("upload").removeIf(x -> url.equals(x.get("url")));
                server.table("upload").add(row("url", url, "bytes", bytes));
                team.put(file[1], "attach".equals(file[1]) ? new ArrayList<>(Arrays.asList(url)) : url);
            }
        }
        return envelope(200, "2".equals(r.get("type")) ? "修改成功" : "创建成功", null);
    }

    private static Object answerInvitation(ApiServer server, ApiServer.Request r, int type) {
        Map<String, Object> x = find(server, "team_invitation", "id", r.get("id"));
        if (x == null || i(x.get("type")) != type || i(x.get("status")) != 0) {
            return fail(400, "该消息已处理");
        }
        Map<String, Object> team = find(server, "team", "tid", s(x.get("tid")));
        String joiner = s(x.get("uid"));
        if (type == 1 ? !r.uid().equals(s(team.get("uid"))) : !r.uid().equals(joiner)) {
            return fail(400, "无权处理该消息");
        }
        if ("1".equals(r.get("type"))) {
            if (teamOf(server, joiner) != null) {
                return fail(400, type == 1 ? "该用户已加入其他团队" : "您已加入团队");
            }
            x.put("status", 1);
            join(server, s(x.get("tid")), joiner);
            return envelope(200, "已同意", null);
        }
        x.put("status", 2);
        return envelope(200, "已拒绝", null);
    }

    /** Open applications to the teams the user leads and open invitations to the user. */
    private static List<Map<String, Object>> pending(ApiServer server, String uid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> x : newest(server.table("team_invitation"), "time")) {
            Map<String, Object> team = find(server, "team", "tid", s(x.get("tid")));
            if (i(x.get("status")) == 0 && team != null && !uid.isEmpty()
                    && (i(x.get("type")) == 1 ? uid.equals(s(team.get("uid"))) : uid.equals(s(x.get("uid"))))) {
                rows.add(x);
            }
        }
        return rows;
    }

    private static Map<String, Object> invitation(ApiServer server, String tid, String uid, int type) {
        for (Map<String, Object> x : where(server.table("team_invitation"), "tid", tid)) {
            if (uid.equals(s(x.get("uid"))) && i(x.get("type")) == type && i(x.get("status")) == 0) {
                return x;
            }
        }
        return null;
    }

    private static void addInvitation(ApiServer server, String tid, String uid, String from, int type) {
        server.table("team_invitation").add(row("id", nextId(server.table("team_invitation"), "id", 1), "tid", tid,
                "uid", uid, "from_uid", from, "type", type, "status", 0, "time", now()));
    }

    private static List<Map<String, Object>> teamRows(ApiServer server, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : server.table("team")) {
            if (filter.test(t)) {
                Map<String, Object> row = copy(t);
                row.put("number", members(server, s(t.get("tid"))).size());
                rows.add(row);
            }
        }
        return rows;
    }

    private static Map<String, Object> teamOf(ApiServer server, String uid) {
        for (Map<String, Object> m : where(server.table("team_member"), "uid", uid)) {
            return find(server, "team", "tid", s(m.get("tid")));
        }
        return null;
    }

    /** The captain first, then the members in the order they joined. */
    private static List<String> members(ApiServer server, String tid) {
        List<String> uids = new ArrayList<>();
        Map<String, Object> team = find(server, "team", "tid", tid);
        if (team != null) {
            uids.add(s(team.get("uid")));
            for (Map<String, Object> m : where(server.table("team_member"), "tid", tid)) {
                if (!uids.contains(s(m.get("uid")))) {
                    uids.add(s(m.get("uid")));
                }
            }
        }
        return uids;
    }

    private static void join(ApiServer server, String tid, String uid) {
        server.table("team_member").add(row("tid", tid, "uid", uid, "time", now()));
        Map<String, Object> user = AccountRoutes.findUser(server, "uid", uid);
        if (user != null) {
            user.put("tid", tid);
        }
    }

    private static void leave(ApiServer server, String tid, String uid) {
        server.table("team_member").removeIf(m -> tid.equals(s(m.get("tid"))) && uid.equals(s(m.get("uid"))));
        Map<String, Object> user = AccountRoutes.findUser(server, "uid", uid);
        if (user != null) {
            user.put("tid", "0");
        }
    }

    // ---- road traffic ----

    private static void registerTraffic(ApiServer server) {
        server.route("Square/getTrafficList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : newest(server.table("traffic"), "create_time")) {
                Map<String, Object> road = find(server, "traffic_road", "rid", s(t.get("rid")));
                if (road != null && matches(city(r.get("city")), city(s(road.get("city")))) && !shielded(server, r.uid(), 4, t.get("tid"))) {
                    rows.add(traffic(server, t, r.uid()));
                }
            }
            return rows.isEmpty() ? fail(400, "暂无路况") : ok(page(rows, r));
        });
        server.route("Square/getTrafficRoadList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> road : server.table("traffic_road")) {
                if (matches(city(r.get("city")), city(s(road.get("city"))))) {
                    rows.add(row("rid", road.get("rid"), "name", road.get("name")));
                }
            }
            return rows.isEmpty() ? fail(400, "暂无道路") : ok(rows);
        });
        server.route("Square/getTrafficRoadDataList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : newest(where(server.table("traffic"), "rid", r.get("rid")), "create_time")) {
                if (!shielded(server, r.uid(), 4, t.get("tid"))) {
                    rows.add(traffic(server, t, r.uid()));
                }
            }
            return rows.isEmpty() ? fail(400, "暂无路况") : ok(page(rows, r));
        });
        server.route("Square/TrafficFollows", r -> {
            if (user(server, r) == null) {
                return fail(400, "请先登录");
            }
            if (find(server, "traffic_road", "rid", r.get("rid")) == null) {
                return fail(400, "道路不存在");
            }
            server.table("road_follow").removeIf(x -> r.get("rid").equals(s(x.get("rid"))) && r.uid().equals(s(x.get("uid"))));
            if ("1".equals(r.get("type"))) {
                server.table("road_follow").add(row("rid", r.get("rid"), "uid", r.uid(), "time", now()));
                return envelope(200, "关注成功", null);
            }
            return envelope(200, "取消关注成功", null);
        });
        server.route("Square/getTrafficDetails", r -> {
            Map<String, Object> t = find(server, "traffic", "tid", r.get("tid"));
            if (t == null) {
                return fail(400, "路况不存在");
            }
            Map<String, Object> row = traffic(server, t, r.uid());
            Map<String, Object> u = AccountRoutes.findUser(server, "uid", s(t.get("uid")));
            row.put("uid", s(t.get("uid")));
            row.put("flying_img", u == null ? "" : u.get("flying_img"));
            row.put("job", u == null ? "" : u.get("job"));
            row.put("lvl", u == null ? "" : u.get("lvl"));
            row.put("comment", where(server.table("traffic_comment"), "tid", r.get("tid")).size());
            row.put("is_follow", follows(server, r.uid(), s(t.get("uid"))) ? 1 : 0);
            return ok(row);
        });
        server.route("Square/getTrafficCommentList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : newest(where(server.table("traffic_comment"), "tid", r.get("tid")), "time")) {
                rows.add(comment(server, c, "t_cid", "traffic_comment_like", r.uid()));
            }
            return rows.isEmpty() ? fail(400, "暂无评论") : ok(page(rows, r));
        });
        server.route("Square/TrafficComment", r -> addComment(server, r, "traffic", "tid", "traffic_comment", "t_cid", 3));
        server.route("Square/TrafficCommentLikes", r -> user(server, r) == null ? fail(400, "请先登录")
                : find(server, "traffic_comment", "t_cid", r.get("t_cid")) == null ? fail(400, "评论不存在")
                : toggle(server, "traffic_comment_like", "t_cid", r.get("t_cid"), r.uid(), r.get("type")));
        server.route("Square/DelTraffic", r -> {
            Map<String, Object> t = find(server, "traffic", "tid", r.get("tid"));
            if (t == null) {
                return fail(400, "路况不存在");
            }
            if (r.uid().isEmpty() || !r.uid().equals(s(t.get("uid")))) {
                return fail(400, "只能删除自己的路况");
            }
            server.table("traffic").remove(t);
            server.table("traffic_comment").removeIf(x -> r.get("tid").equals(s(x.get("tid"))));
            return envelope(200, "删除成功", null);
        });
    }

    private static Map<String, Object> traffic(ApiServer server, Map<String, Object> t, String viewer) {
        Map<String, Object> row = copy(t);
        Map<String, Object> u = AccountRoutes.findUser(server, "uid", s(t.get("uid")));
        Map<String, Object> road = find(server, "traffic_road", "rid", s(t.get("rid")));
        row.remove("uid");
        row.put("name", road == null ? "" : road.get("name"));
        row.put("avatar", u == null ? "" : u.get("avatar"));
        row.put("nickname", u == null ? "" : u.get("nickname"));
        row.put("is_follow", where(server.table("road_follow"), "rid", s(t.get("rid"))).stream()
                .anyMatch(x -> viewer.equals(s(x.get("uid")))) ? 1 : 0);
        return row;
    }

    // ---- helpers ----

    private static Map<String, Object> user(ApiServer server, ApiServer.Request r) {
        return r.uid().isEmpty() ? null : AccountRoutes.findUser(server, "uid", r.uid());
    }

    /** The public face of a user: uid, avatar, nickname, flying_img, city, job and the shop/creator badges. */
    private static Map<String, Object> person(Map<String, Object> u) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : Arrays.asList("uid", "avatar", "nickname", "flying_img", "city", "job", "shops_img", "create_img")) {
            row.put(key, u == null || u.get(key) == null ? "" : s(u.get(key)));
        }
        return row;
    }

    private static boolean matches(String wanted, String value) {
        return wanted.isEmpty() || wanted.equals("-1") || wanted.equals(value);
    }

    private static String city(String name) {
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> rows, ApiServer.Request r) {
        int page = Math.max(1, r.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    /** Newest first; of rows with the same time, the one added last first. */
    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String timeKey) {
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        Collections.reverse(sorted);
        sorted.sort(Comparator.comparingLong(x -> -(long) Double.parseDouble(s(x.get(timeKey)))));
        return sorted;
    }

    private static List<Map<String, Object>> where(List<Map<String, Object>> rows, String key, String value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (value.equals(s(row.get(key)))) {
                found.add(row);
            }
        }
        return found;
    }

    private static Map<String, Object> find(ApiServer server, String table, String key, String value) {
        List<Map<String, Object>> found = where(server.table(table), key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static String nextId(List<Map<String, Object>> rows, String key, long start) {
        long max = start - 1;
        for (Map<String, Object> row : rows) {
            max = Math.max(max, (long) Double.parseDouble(s(row.get(key))));
        }
        return String.valueOf(max + 1);
    }

    private static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int k = 0; k < keysAndValues.length; k += 2) {
            row.put((String) keysAndValues[k], keysAndValues[k + 1]);
        }
        return row;
    }

    /** A row to answer with: seed numbers (doubles) that are whole are written without ".0". */
    private static Map<String, Object> copy(Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>();
        row.forEach((k, v) -> out.put(k, v instanceof Double && (Double) v == Math.rint((Double) v) ? (Object) ((Double) v).longValue() : v));
        return out;
    }

    /** Seed numbers come in as doubles: 7.0 is written "7". */
    static String s(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? "" : String.valueOf(value);
    }

    private static int i(Object value) {
        return value == null ? 0 : (int) Double.parseDouble(s(value));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
