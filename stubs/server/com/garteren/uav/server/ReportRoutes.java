// Part of the API server stand-in: reports of content or users (O2).
package com.garteren.uav.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.garteren.uav.server.ApiServer.envelope;
import static com.garteren.uav.server.ApiServer.fail;

class ReportRoutes {

    static void register(ApiServer server) {
        server.route("Currency/AddMemberReport", r -> report(server, r));
    }

    private static Object report(ApiServer server, ApiServer.Request r) {
        String uid = r.uid();
        if (uid.isEmpty() || AccountRoutes.findUser(server, "uid", uid) == null) {
            return fail(401, "请先登录");
        }
        if (r.get("module").isEmpty() || r.get("p_id").isEmpty()) {
            return fail(400, "参数错误");
        }
        if (r.get("reason").isEmpty()) {
            return fail(400, "请选择举报原因");
        }
        for (Map<String, Object> row : server.table("report")) {
            if (uid.equals(row.get("uid")) && r.get("module").equals(row.get("module")) && r.get("p_id").equals(row.get("p_id"))) {
                return fail(400, "您已举报过，请等待处理");
            }
        }
        List<String> images = new ArrayList<>();
        for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
            String name = "report-" + uid + "-" + server.table("upload").size() + ".jpg";
            Map<String, Object> upload = new LinkedHashMap<>();
            upload.put("name", name);
            upload.put("uid", uid);
            upload.put("size", file.getValue().length);
            upload.put("data", file.getValue());
            server.table("upload").add(upload);
            images.add(name);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(server.table("report").size() + 1));
        row.put("uid", uid);
        row.put("module", r.get("module"));
        row.put("p_id", r.get("p_id"));
        row.put("reason", r.get("reason"));
        row.put("text", r.get("text"));
        row.put("images", images);
        row.put("time", System.currentTimeMillis() / 1000);
        server.table("report").add(row);
        return envelope(200, "举报成功，我们会尽快处理", null);
    }
}
