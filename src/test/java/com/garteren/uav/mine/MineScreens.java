package com.garteren.uav.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.Screens;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Helpers for the Mine area's tests. */
final class MineScreens {

    private MineScreens() {
    }

    /** Starts the activity the intent names, the way the app started it. */
    static FragmentActivity start(Intent intent) {
        // The intent must name a component. An intent without one throws NullPointerException in
        // activityClass.
        return (FragmentActivity) Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Turned into AssertionError so the test fails with the cause.
            throw new AssertionError(e);
        }
    }

    /** The view of the page of that type on top of the activity's fragment stack, once it is there. */
    static View top(FragmentActivity activity, Class<? extends Fragment> type) {
        // This waits until the newest fragment has the wanted type, a view, and visibility,
        // because earlier pages may still be on the stack.
        Screens.idleUntil(() -> type.isInstance(last(activity)) && last(activity).getView() != null && last(activity).isVisible());
        return last(activity).getView();
    }

    static Fragment last(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Takes the last added fragment as the top one. Returns null when there are none.
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /** Clicks the first shown view under root whose text is the given one. */
    static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen");
        }
        view.performClick();
    }

    static View findText(View root, String text) {
        // The search is depth-first and returns the first match in child order. Only shown views
        // count, so hidden copies of the text are skipped.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /** The latest shown dialog that shows the text (the home tab may show its own dialogs meanwhile). */
    static View dialogWith(String text) {
        Screens.idleUntil(() -> findDialog(text) != null);
        return findDialog(text);
    }

    private static View findDialog(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searched newest first, skipping dialogs shown earlier but since dismissed.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View root = dialogs.get(i).getWindow().getDecorView();
            if (dialogs.get(i).isShowing() && findText(root, text) != null) {
                return root;
            }
        }
        return null;
    }

    /** The shown dialog of that type (the home tab may show its own dialogs meanwhile). */
    static View dialog(Class<? extends Dialog> type) {
        // Returns the first shown dialog of the type, in the order shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                return dialog.getWindow().getDecorView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits for a list to show n rows. */
    static RecyclerView list(View root, int id, int rows) {
        RecyclerView list = root.findViewById(id);
        // The count must equal rows exactly. With more or fewer rows it keeps waiting.
        Screens.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // An explicit measure and layout, 1080 wide and up to 4000 tall, makes the list create
        // child views for its rows so getChildAt returns them. Rows below 4000 px get none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** What the picture selector hands back: a picture file the user picked. */
    static Intent pickedPicture(String name) {
        Environment.getExternalStorageDirectory().mkdirs();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A few bytes framed by the JPEG start and end markers, matching the image/jpeg type
            // set below.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setFileName(name);
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
    }

    /** Hands the activity what the picture selector it opened for that request returns. */
    static void picked(Activity activity, int requestCode, String name) {
        try {
            // onActivityResult is protected. Reflection reaches it, and invoke still dispatches to
            // the activity's own override.
            java.lang.reflect.Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            result.setAccessible(true);
            result.invoke(activity, requestCode, Activity.RESULT_OK, pickedPicture(name));
        } catch (ReflectiveOperationException e) {
            // This also catches an exception thrown inside the activity's handler, wrapped as
            // InvocationTargetException.
            throw new AssertionError(e);
        }
    }

    static Map<String, Object> row(String table, String key, String value) {
        for (Map<String, Object> row : Screens.server().table(table)) {
            // Values are compared as strings, so numeric ids match. Returns the first matching
            // row, or null if none.
            if (value.equals(String.valueOf(row.get(key)))) {
                return row;
            }
        }
        return null;
    }
}
