// Part of the API server stand-in: the account routes (SMS code, register, log in, reset password, area codes).
package com.garteren.uav.server;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.garteren.uav.server.ApiServer.envelope;
import static com.garteren.uav.server.ApiServer.fail;
import static com.garteren.uav.server.ApiServer.ok;

class AccountRoutes {

    private static final List<String> THIRD_TYPES = Arrays.asList("qq_id", "wechat_id", "weibo_id");
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(ApiServer server) {
        server.route("Sms/getMobilePhoneCheckCode1", r -> sendCode(server, r));
        server.route("User/getPhoneRegisterType", r -> findUser(server, "phone", phone(r)) != null
                ? envelope(200, "该手机号已注册", null) : fail(400, "该手机号未注册"));
        server.route("User/register", r -> register(server, r));
        server.route("User/login", r -> login(server, r));
        server.route("User/changePassword", r -> changePassword(server, r));
        server.route("Personal/AddRegisterMember", r -> addRegisterMember(server, r));
        server.route("Currency/getDataList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String parent = r.get("u_id").isEmpty() ? r.get("grade_two") : r.get("u_id");
            // the tags a work is published with are the works' labels (table label), which the feeds filter on
            if ("label".equals(r.get("type"))) {
                for (Map<String, Object> label : server.table("label")) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("u_id", label.get("l_id"));
                    row.put("name", label.get("name"));
                    rows.add(row);
                }
            }
            for (Map<String, Object> row : server.table("data_list")) {
                if (r.get("type").equals(row.get("type")) && (parent.isEmpty() || parent.equals(row.get("pid")))) {
                    rows.add(row);
                }
            }
            return ok(rows);
        });
    }

    private static Object sendCode(ApiServer server, ApiServer.Request r) {
        String raw = r.get("phone");
        if (raw.length() < 10 || !md5("chinahpay2020" + raw.substring(raw.length() - 10, raw.length() - 1)).equals(r.get("key"))) {
            return fail(400, "非法请求");
        }
        String type = r.get("type");
        if (!Arrays.asList("A", "B", "C", "F").contains(type)) {
            return fail(400, "参数错误");
        }
        boolean registered = findUser(server, "phone", phone(r)) != null;
        if ("A".equals(type) && registered) {
            return fail(400, "该手机号已注册");
        }
        if (("B".equals(type) || "C".equals(type)) && !registered) {
            return fail(400, "该手机号未注册");
        }
        List<Map<String, Object>> sms = server.table("sms");
        sms.removeIf(row -> phone(r).equals(row.get("phone")));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("phone", phone(r));
        row.put("type", type);
        row.put("code", String.valueOf(100000 + RANDOM.nextInt(900000)));
        sms.add(row);
        return envelope(200, "验证码已发送", null);
    }

    private static Object register(ApiServer server, ApiServer.Request r) {
        String type = r.get("type");
        if (!"phone".equals(type) && !(THIRD_TYPES.contains(type) && !r.get(type).isEmpty())) {
            return fail(400, "参数错误");
        }
        if (!codeMatches(server, r)) {
            return fail(400, "验证码错误");
        }
        Map<String, Object> user = findUser(server, "phone", phone(r));
        if (user != null && "phone".equals(type)) {
            return fail(400, "该手机号已注册");
        }
        if (user == null) {
            user = new LinkedHashMap<>();
            long uid = 10000;
            for (Map<String, Object> row : server.table("user")) {
                uid = Math.max(uid, (long) Double.parseDouble(String.valueOf(row.get("uid"))));
            }
            String phone = phone(r);
            user.put("uid", String.valueOf(uid + 1));
            user.put("phone", phone);
            user.put("password", r.get("password"));
            user.put("token", UUID.randomUUID().toString().replace("-", ""));
            user.put("rongcloud_token", String.valueOf(uid + 1));
            user.put("nickname", "飞友" + phone.substring(Math.max(0, phone.length() - 4)));
            user.put("avatar", "");
            user.put("lvl", "1");
            user.put("tid", "0");
            user.put("reference", r.get("reference"));
            server.table("user").add(user);
        }
        if (!"phone".equals(type)) {
            user.put(type, r.get(type));
        }
        return ok(loginData(user));
    }

    private static Object login(ApiServer server, ApiServer.Request r) {
        String type = r.get("type");
        if (THIRD_TYPES.contains(type)) {
            Map<String, Object> user = r.get(type).isEmpty() ? null : findUser(server, type, r.get(type));
            return user == null ? fail(202, "请绑定手机号") : ok(loginData(user));
        }
        Map<String, Object> user = findUser(server, "phone", phone(r));
        if (user == null) {
            return fail(400, "该手机号未注册");
        }
        if ("phone".equals(type)) {
            if (!r.get("password").equals(user.get("password"))) {
                return fail(400, "密码错误");
            }
        } else if ("code".equals(type)) {
            if (!codeMatches(server, r)) {
                return fail(400, "验证码错误");
            }
        } else {
            return fail(400, "参数错误");
        }
        return ok(loginData(user));
    }

    private static Object changePassword(ApiServer server, ApiServer.Request r) {
        Map<String, Object> user = findUser(server, "phone", phone(r));
        if (user == null) {
            return fail(400, "该手机号未注册");
        }
        if (!codeMatches(server, r)) {
            return fail(400, "验证码错误");
        }
        if (r.get("password").isEmpty()) {
            return fail(400, "请输入密码");
        }
        user.put("password", r.get("password"));
        return ok(loginData(user));
    }

    /** The profile a new member completes after registering (UpdateInfoActivity). */
    private static Object addRegisterMember(ApiServer server, ApiServer.Request r) {
        Map<String, Object> user = findUser(server, "uid", r.uid());
        if (user == null) {
            return fail(400, "请先登录");
        }
        if (r.get("nickname").trim().isEmpty()) {
            return fail(400, "请填写昵称");
        }
        user.put("nickname", r.get("nickname").trim());
        for (String key : Arrays.asList("job", "province", "city")) {
            if (!r.get(key).isEmpty()) {
                user.put(key, r.get(key));
            }
        }
        if (r.files.containsKey("file0")) {
            user.put("avatar", r.get("file0"));
        }
        return ok(loginData(user));
    }

    /** The data of LoginBean. */
    static Map<String, Object> loginData(Map<String, Object> user) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : Arrays.asList("uid", "token", "nickname", "avatar", "phone", "lvl", "tid", "rongcloud_token")) {
            data.put(key, user.get(key));
        }
        return data;
    }

    static Map<String, Object> findUser(ApiServer server, String key, String value) {
        for (Map<String, Object> row : server.table("user")) {
            if (value.equals(String.valueOf(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    /** Mainland numbers are kept without "86-" (the bind form and the settings screens send them bare). */
    private static String phone(ApiServer.Request r) {
        String phone = r.get("phone");
        return phone.startsWith("86-") ? phone.substring(3) : phone;
    }

    private static boolean codeMatches(ApiServer server, ApiServer.Request r) {
        for (Map<String, Object> row : server.table("sms")) {
            if (phone(r).equals(row.get("phone"))) {
                return !r.get("check_code").isEmpty() && r.get("check_code").equals(row.get("code"));
            }
        }
        return false;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
