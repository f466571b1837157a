// Part of the API server stand-in: the publishing routes (works: videos, albums, articles; dynamics; road traffic)
// and the STS credentials that the Aliyun VOD upload needs. Uploaded pictures are kept under target/api-files
// (or the system property api.files); rows name them by absolute path.
package com.garteren.uav.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import static com.garteren.uav.server.ApiServer.envelope;
import static com.garteren.uav.server.ApiServer.fail;
import static com.garteren.uav.server.ApiServer.ok;

class PublishRoutes {

    private static final List<String> VIDEO_CATIDS = Arrays.asList("16", "24");

    static void register(ApiServer server) {
        server.route("Vod/getSts", r -> sts(server));
        server.route("Release/AddArticles", r -> addArticle(server, r));
        server.route("Release/AddCircles", r -> addCircle(server, r));
        server.route("Release/AddTraffic", r -> addTraffic(server, r));
    }

    private static Object sts(ApiServer server) {
        Map<String, Object> sts = new LinkedHashMap<>();
        // These credentials are random hex strings and are not issued by Aliyun STS, so an Aliyun
        // VOD upload signed with them is rejected by Aliyun. Expiration is given as epoch seconds,
        // while STS gives an ISO 8601 UTC time.
        sts.put("AccessKeyId", "STS." + token().substring(0, 16));
        sts.put("AccessKeySecret", token());
        sts.put("SecurityToken", token() + token());
        sts.put("Expiration", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        server.table("vod_sts").add(sts);
        return ok(sts);
    }

    /** catid 16 aerial video, 24 drone-play video (video_id + cover file0), 17 album (file0..n), none: an article. */
    private static Object addArticle(ApiServer server, ApiServer.Request r) {
        Map<String, Object> user = AccountRoutes.findUser(server, "uid", r.uid());
        if (user == null) {
            return fail(400, "请先登录");
        }
        String catid = r.get("catid");
        if (r.get("title").trim().isEmpty()) {
            return fail(400, "请输入标题");
        }
        if (VIDEO_CATIDS.contains(catid)) {
            if (r.get("video_id").isEmpty() || !r.files.containsKey("file0")) {
                return fail(400, "请上传视频及封面");
            }
            if (r.get("summary").trim().isEmpty()) {
                return fail(400, "请输入视频的标题以及介绍");
            }
        } else if ("17".equals(catid)) {
            if (!r.files.containsKey("file0")) {
                return fail(400, "请上传图片");
            }
        } else if (!catid.isEmpty()) {
            return fail(400, "参数错误");
        } else if (r.get("content").trim().isEmpty()) {
            return fail(400, "请输入正文");
        }
        long artid = nextId(server.table("articles"), "artid", 1000);
        Map<String, Object> row = authored(user);
        row.put("artid", artid);
        row.put("catid", catid.isEmpty() ? 0 : Integer.parseInt(catid));
        for (String key : Arrays.asList("title", "summary", "content", "video_id", "money", "nodown")) {
            row.put(key, r.get(key));
        }
        row.put("label", r.get("label").isEmpty() ? new ArrayList<>() : Arrays.asList(r.get("label").split(",")));
        List<String> attach = keepFiles(r, "art" + artid);
        row.put("img", attach.isEmpty() ? "" : attach.get(0));
        row.put("attach", attach);
        int[] size = size(r);
        row.put("show_pic_width", size[0]);
        row.put("show_pic_height", size[1]);
        row.put("good", 0);
        row.put("comment", 0);
        row.put("collection_sum", 0);
        row.put("views", 0);
        server.table("articles").add(row);
        return envelope(200, String.valueOf(artid), null);
    }

    /** type 0 pictures (file0..n), 1 video (video_id + cover file0), 2 text only. */
    private static Object addCircle(ApiServer server, ApiServer.Request r) {
        Map<String, Object> user = AccountRoutes.findUser(server, "uid", r.uid());
        if (user == null) {
            return fail(400, "请先登录");
        }
        String type = r.get("type");
        if (("0".equals(type) && !r.files.containsKey("file0"))
                || ("1".equals(type) && (r.get("video_id").isEmpty() || !r.files.containsKey("file0")))
                || ("2".equals(type) && r.get("text").trim().isEmpty())
                || !Arrays.asList("0", "1", "2").contains(type)) {
            return fail(400, "发布失败");
        }
        long cid = nextId(server.table("circle"), "cid", 1);
        Map<String, Object> row = authored(user);
        row.put("cid", String.valueOf(cid));
        row.put("text", r.get("text"));
        row.put("type", Integer.parseInt(type));
        row.put("video_id", r.get("video_id"));
        row.put("attach", keepFiles(r, "circle" + cid));
        int[] size = size(r);
        row.put("img_width", size[0]);
        row.put("img_height", size[1]);
        row.put("good", 0);
        row.put("comment", 0);
        row.put("time", System.currentTimeMillis() / 1000);
        server.table("circle").add(row);
        PointsRoutes.taskDone(server, r.uid(), 4);
        return envelope(200, "发布成功", String.valueOf(cid));
    }

    private static Object addTraffic(ApiServer server, ApiServer.Request r) {
        Map<String, Object> user = AccountRoutes.findUser(server, "uid", r.uid());
        if (user == null) {
            return fail(400, "请先登录");
        }
        if (r.get("text").trim().isEmpty()) {
            return fail(400, "请输入路况描述");
        }
        if (!r.files.containsKey("file0")) {
            return fail(400, "请上传图片");
        }
        long tid = nextId(server.table("traffic"), "tid", 1);
        Map<String, Object> row = authored(user);
        row.put("tid", String.valueOf(tid));
        row.put("text", r.get("text"));
        row.put("shot", r.get("shot"));
        row.put("city", r.get("city"));
        row.put("attach", keepFiles(r, "traffic" + tid));
        int[] size = size(r);
        row.put("img_width", size[0]);
        row.put("img_height", size[1]);
        server.table("traffic").add(row);
        return envelope(200, "发布成功", String.valueOf(tid));
    }

    private static Map<String, Object> authored(Map<String, Object> user) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", user.get("uid"));
        row.put("nickname", user.get("nickname"));
        row.put("avatar", user.get("avatar"));
        row.put("create_time", System.currentTimeMillis() / 1000);
        return row;
    }

    /** Keeps the uploaded files (file0, file1 ...) and returns their paths in that order. */
    private static List<String> keepFiles(ApiServer.Request r, String prefix) {
        List<String> paths = new ArrayList<>();
        File dir = new File(System.getProperty("api.files", "target/api-files")).getAbsoluteFile();
        for (int i = 0; r.files.containsKey("file" + i); i++) {
            String name = r.get("file" + i);
            File file = new File(dir, prefix + "_" + i + name.substring(Math.max(0, name.lastIndexOf('.'))));
            try {
                dir.mkdirs();
                Files.write(file.toPath(), r.files.get("file" + i));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            paths.add(file.getPath());
        }
        return paths;
    }

    /** Width and height of the first picture (0 where it is no image the JDK reads). */
    private static int[] size(ApiServer.Request r) {
        try {
            BufferedImage image = r.files.containsKey("file0") ? ImageIO.read(new ByteArrayInputStream(r.files.get("file0"))) : null;
            return image == null ? new int[2] : new int[]{image.getWidth(), image.getHeight()};
        } catch (IOException e) {
            return new int[2];
        }
    }

    private static long nextId(List<Map<String, Object>> rows, String key, long first) {
        long next = first;
        for (Map<String, Object> row : rows) {
            next = Math.max(next, (long) Double.parseDouble(String.valueOf(row.get(key))) + 1);
        }
        return next;
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
