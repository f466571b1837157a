package com.garteren.uav;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garteren.uav.server.ApiServer;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.utils.useful.SPManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Helpers for the tests: the API server stand-in, waiting on the paused main looper, a signed-in user. */
public final class Screens {

    private Screens() {
    }

    public static ApiServer server() {
        return ApiServer.start();
    }

    /** The payment service tells the server that the order is paid (Alipay's asynchronous notice). */
    public static void paymentNotice(String path, String orderNum) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("api.base") + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("trade_status=TRADE_SUCCESS&out_trade_no=" + orderNum).getBytes(StandardCharsets.UTF_8));
            }
            connection.getInputStream().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the steps while every request to the path fails, as on a broken network; the path answers again afterwards. */
    public static void whileFailing(String path, Runnable steps) {
        ApiServer.Route route = server().route(path, request -> {
            throw new IllegalStateException("断网");
        });
        try {
            steps.run();
        } finally {
            server().route(path, route);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads); fails after 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return done.getAsBoolean();
        });
    }

    /** Waits, without running the main looper, until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, for answers that change nothing a test can wait on. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user the API server stand-in knows, signed in the way SPUtils.savaLogin leaves the app. Returns the uid. */
    public static String signIn(String nickname) {
        ApiServer server = server();
        String uid = String.valueOf(20001 + server.table("user").size());
        while (userExists(server, uid)) {
            uid = String.valueOf(Integer.parseInt(uid) + 1);
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", uid);
        user.put("phone", "139" + (10000000 + Integer.parseInt(uid)));
        user.put("password", Utils.encrypt32("123456"));
        user.put("token", "token" + uid);
        user.put("rongcloud_token", uid);
        user.put("nickname", nickname);
        user.put("avatar", "");
        user.put("lvl", "1");
        user.put("tid", "0");
        server.table("user").add(user);
        SPManager.get().putString("uid", uid);
        SPManager.get().putString("token", "token" + uid);
        SPManager.get().putString("nickname", nickname);
        SPManager.get().putString("rongcloud_token", uid);
        SPManager.get().putString("phone_", (String) user.get("phone"));
        return uid;
    }

    private static boolean userExists(ApiServer server, String uid) {
        for (Map<String, Object> row : server.table("user")) {
            if (uid.equals(String.valueOf(row.get("uid")))) {
                return true;
            }
        }
        return false;
    }
}
