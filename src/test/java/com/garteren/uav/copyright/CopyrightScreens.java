package com.garteren.uav.copyright;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.copyright.CopyrightApplicationActivity;
import com.garteren.uav.module.copyright.CopyrightMyWorkActivity;
import com.garteren.uav.module.copyright.CopyrightPaymentOverActivity;
import com.garteren.uav.module.copyright.CopyrightWorkPrintActivity;
import com.garteren.uav.module.copyright.CopyrightWorkTypeActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Helpers of the copyright tests: works of a user, following a click to the next screen, returning results. */
final class CopyrightScreens {

    private CopyrightScreens() {
    }

    /** A published work of the user, stored as the publishing routes store it (labels: ids of the works' table "label"). */
    static long work(String uid, int catid, String title, String label) {
        List<Map<String, Object>> articles = Screens.server().table("articles");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", uid);
        // The new id is one past the largest stored artid and never below 1000, so ids stay unique
        // and grow in insertion order. With rows 1000 and 1003 stored, the next is 1004.
        long artid = 1000;
        for (Map<String, Object> article : articles) {
            artid = Math.max(artid, ((Number) article.get("artid")).longValue() + 1);
        }
        // create_time grows with artid, so a work added later is also the newer one.
        row.put("create_time", 1_700_000_000L + artid);
        row.put("artid", artid);
        row.put("catid", catid);
        row.put("title", title);
        // An empty label string gives an empty list, not a list holding one empty string. "5,2"
        // becomes ["5", "2"].
        row.put("label", label.isEmpty() ? new ArrayList<>() : Arrays.asList(label.split(",")));
        row.put("img", "");
        articles.add(row);
        return artid;
    }

    /** Clicks the view and starts the screen it opens. */
    static <T extends Activity> T open(Activity from, View view, Class<T> type) {
        view.performClick();
        return next(from, type);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // This takes the intent off the queue, so each started screen is checked once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result of the finished screen back to the screen that started it. */
    static void returnTo(Activity parent, Activity child) {
        // Only a finished screen has a result to hand back. A screen that stayed open fails here.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Picks the row of CopyrightWorkTypeActivity (work type or nature) opened by the row layout. */
    static void pick(CopyrightApplicationActivity application, int rowLayout, int position) {
        CopyrightWorkTypeActivity types = open(application, application.findViewById(rowLayout), CopyrightWorkTypeActivity.class);
        RecyclerView list = types.findViewById(R.id.recyclerView);
        // Rows appear after the list has loaded, and the holder at a position exists only once
        // that row is shown.
        Screens.idleUntil(() -> list.getChildCount() > position);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        returnTo(application, types);
    }

    /** Chooses the first of my works as sample (I2) and confirms it. */
    static CopyrightWorkPrintActivity chooseSample(CopyrightApplicationActivity application) {
        CopyrightWorkPrintActivity print = open(application, application.findViewById(R.id.print_layout), CopyrightWorkPrintActivity.class);
        pickFirstWork(print);
        print.findViewById(R.id.tv_submit).performClick();
        returnTo(application, print);
        return print;
    }

    /** Picks the first of my works on the sample page. */
    static void pickFirstWork(CopyrightWorkPrintActivity print) {
        CopyrightMyWorkActivity works = open(print, print.findViewById(R.id.select_production), CopyrightMyWorkActivity.class);
        RecyclerView list = works.findViewById(R.id.recyclerView_layout);
        Screens.idleUntil(() -> list.getChildCount() > 0);
        // This clicks the row's submit button, not the row itself.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_submit).performClick();
        returnTo(print, works);
    }

    /** Fills the application form (I1) with a sample from my works and submits it; the payment answers as the test set. */
    static CopyrightApplicationActivity apply(String name, int type, int nature) {
        CopyrightApplicationActivity application = Robolectric.buildActivity(CopyrightApplicationActivity.class).setup().get();
        // started screens are recorded app-wide: forget those of an earlier application
        while (shadowOf(application).getNextStartedActivity() != null) {
            // The body is empty on purpose: each call in the condition removes one recorded
            // intent.
            continue;
        }
        // The total line gets its label once the form has loaded, so the fields are filled after
        // that.
        Screens.idleUntil(() -> text(application, R.id.code_all).startsWith("总计："));
        ((EditText) application.findViewById(R.id.et_name)).setText(name);
        ((EditText) application.findViewById(R.id.et_phone)).setText("13912345678");
        pick(application, R.id.type_layout, type);
        pick(application, R.id.nature_layout, nature);
        chooseSample(application);
        application.findViewById(R.id.btn_submit).performClick();
        // Peeking leaves the intent queued, so the caller can still take it with next().
        Screens.idleUntil(() -> shadowOf(application).peekNextStartedActivity() != null);
        assertEquals(CopyrightPaymentOverActivity.class.getName(), shadowOf(application).peekNextStartedActivity().getComponent().getClassName());
        return application;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static Fragment fragment(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        // A missing fragment fails the test here instead of returning null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The rows of the table that belong to the user. */
    static List<Map<String, Object>> rows(String table, String uid) {
        List<Map<String, Object>> rows = new java.util.ArrayList<>();
        for (Map<String, Object> row : Screens.server().table(table)) {
            // String.valueOf lets uids stored as numbers or as strings match alike.
            if (uid.equals(String.valueOf(row.get("uid")))) {
                rows.add(row);
            }
        }
        return rows;
    }
}
