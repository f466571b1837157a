/*
 * Package-private helpers for the chat tests. home() starts HomeActivity and waits until
 * RongIMClient reports the signed-in uid as its current user. started() and next() take the app's
 * next explicit activity intent and fail if it is not the expected class. find() searches the view
 * tree depth-first for the first view of a given type, optionally with a given text. send() and
 * messages() use it on the conversation page's container, finding views by type rather than by id.
 */
package com.garteren.uav.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.util.LoginUtil;

import io.rong.imlib.RongIMClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers for the chat tests. */
final class ChatScreens {

    private ChatScreens() {
    }

    /** Starts the app as the signed-in user; returns once the chat is connected as him. */
    static HomeActivity home() {
        Screens.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the chat client is connected as the signed-in user; Screens.idleUntil fails
        // after 10 s.
        Screens.idleUntil(() -> LoginUtil.getUid().equals(RongIMClient.getInstance().getCurrentUserId()));
        return home;
    }

    /** The next activity the app started (system screens such as the permission settings skipped), started. */
    static <T extends Activity> T next(Class<T> expected) {
        return Robolectric.buildActivity(expected, started(expected)).setup().get();
    }

    static Intent started(Class<? extends Activity> expected) {
        Intent intent;
        // Intents without a component, such as implicit system screens, are skipped; the loop
        // stops at the first explicit intent or when none are left.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        // A missing intent or an intent for another class fails, and the message shows what was
        // started instead.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but started " + intent);
        }
        return intent;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the text into the conversation page's input and presses 发送. */
    static void send(Activity page, String text) {
        View root = page.findViewById(com.garteren.uav.R.id.container);
        // Takes the first EditText found inside the container.
        find(root, EditText.class, null).setText(text);
        // The button is matched by its label 发送, not by id.
        find(root, Button.class, "发送").performClick();
    }

    /** The texts of the messages the conversation page lists. */
    static String messages(Activity page) {
        ListView list = find(page.findViewById(com.garteren.uav.R.id.container), ListView.class, null);
        StringBuilder out = new StringBuilder();
        // A missing list gives an empty string; otherwise each adapter item is cast to a Message
        // and its text is added on its own line.
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            out.append(((io.rong.imlib.model.Message) list.getAdapter().getItem(i)).getText()).append('\n');
        }
        return out.toString();
    }

    static View row(RecyclerView list, int position) {
        // Exact 1080×2400 specs make the RecyclerView lay out its rows; only positions laid out
        // within that height have a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends View> T find(View view, Class<T> type, String text) {
        // The view itself is checked before its children. A non-null text is read through a
        // TextView cast, so text matching applies to TextView types such as Button.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are searched in order and depth-first, and the first match is returned.
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
