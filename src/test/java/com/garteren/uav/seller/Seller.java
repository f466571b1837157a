/*
 * Shared helpers for the seller tests. One group writes rows into the fake server's tables: an
 * open shop with its owner signed in, goods categories, and fresh ids. Another finds those rows
 * again, comparing by string form so numbers stored as Double, Long or String match. The rest
 * drives the UI: waiting for a fragment to be on top, reading and typing into views, laying out
 * list rows, opening and answering dialogs, and picking pictures or videos. For the picker,
 * openPicker has to come before deliver, which answers the request openPicker's tap started.
 */
package com.garteren.uav.seller;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.Screens;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.rayhahah.rbase.utils.useful.SPManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Helpers of the sellers' tests: a signed-in shop owner, the phone's gallery and picker, screens, dialogs, rows. */
final class Seller {

    private Seller() {
    }

    /** A signed-in user whose shop is open (what J11 leaves behind): the shop row, with SP tid_ = its sid. */
    static Map<String, Object> openShop(String nickname) {
        String uid = Screens.signIn(nickname);
        long sid = nextId("shop", "sid");
        Map<String, Object> shop = new LinkedHashMap<>();
        shop.put("sid", sid);
        shop.put("uid", uid);
        shop.put("name", nickname + "的店铺");
        shop.put("logo", "");
        shop.put("back_img", "");
        shop.put("resume", "");
        // Numbers are stored as Long here; the finders compare through str, so they still match
        // ints or Doubles written elsewhere.
        shop.put("st_id", 1L);
        shop.put("city_id", 0L);
        shop.put("status", 1L);
        Screens.server().table("shop").add(shop);
        row("user", "uid", uid).put("tid", String.valueOf(sid));
        SPManager.get().putString("tid_", String.valueOf(sid));
        return shop;
    }

    /** A goods category of the shop. */
    static Map<String, Object> category(Map<String, Object> shop, String name) {
        // The list returned for the table is added to directly, so the row goes into the server's
        // data.
        List<Map<String, Object>> types = Screens.server().table("goods_type");
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("gt_id", nextId("goods_type", "gt_id"));
        type.put("sid", shop.get("sid"));
        type.put("name", name);
        type.put("level", 1L);
        types.add(type);
        return type;
    }

    /** A new id for a row of the server's table. */
    static long nextId(String table, String key) {
        long next = 1;
        for (Map<String, Object> row : Screens.server().table(table)) {
            // Values are parsed as double so Long, Integer, Double and numeric String keys all
            // count; a row without the key turns into "null" and parseDouble throws.
            next = Math.max(next, (long) Double.parseDouble(str(row.get(key))) + 1);
        }
        return next;
    }

    /**
     * Takes key and value pairs and returns the first row whose string form matches every pair, or
     * null; with no pairs the first row matches, and an odd count runs past the array.
     */
    static Map<String, Object> row(String table, String... keyValues) {
        for (Map<String, Object> row : Screens.server().table(table)) {
            boolean match = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                // Comparing through str lets a stored 5.0 or 5L match "5".
                match &= keyValues[i + 1].equals(str(row.get(keyValues[i])));
            }
            if (match) {
                return row;
            }
        }
        return null;
    }

    /**
     * Every row whose value for the key has the same string form as the given value, in table
     * order; an empty list if none.
     */
    static List<Map<String, Object>> rows(String table, String key, Object value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : Screens.server().table(table)) {
            if (str(value).equals(str(row.get(key)))) {
                rows.add(row);
            }
        }
        return rows;
    }

    static String str(Object value) {
        // Only whole Doubles are shortened: 2.0 gives "2", 2.5 stays "2.5", and null gives "null".
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    /** Waits for the fragment of that class to be the one on top of the activity's stack. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T awaitTop(FragmentActivity activity, Class<T> screen) {
        // The cast below is checked by the wait, which only returns once the top fragment is an
        // instance of the class.
        Screens.idleUntil(() -> screen.isInstance(top(activity)));
        return (T) top(activity);
    }

    private static Fragment top(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Searches from the most recently added fragment; id 0 skips fragments not placed in a
        // container, and hidden or detached ones are passed over too.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getId() != 0 && !fragments.get(i).isHidden() && fragments.get(i).isAdded()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    static View view(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    static void click(Fragment fragment, int id) {
        view(fragment, id).performClick();
    }

    static void type(Fragment fragment, int id, String text) {
        ((EditText) view(fragment, id)).setText(text);
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) view(fragment, id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The item view at that position of a list, laid out as on a phone screen. */
    static View item(RecyclerView list, int position) {
        // A fixed 1080×4000 measure and layout makes the RecyclerView create its row views; a
        // position outside that area has no view and fails the assertion.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View item = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, item);
        return item;
    }

    /** Clicks the view and waits for the dialog it opens (some ask the server first). */
    static Dialog openDialog(View view) {
        // The latest dialog is recorded first so the wait only ends on a new dialog, which may
        // appear after a server reply.
        Dialog before = ShadowDialog.getLatestDialog();
        view.performClick();
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the choice with this text in the latest dialog. */
    static void choose(String text) {
        // Retries until a view in the latest dialog has exactly this text and its click runs a
        // listener; performClick returns false where there is none, so the search goes on.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** The text field of the latest dialog. */
    static EditText dialogField() {
        // Takes the first EditText found depth first in the latest dialog's view tree.
        EditText field = field(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertNotNull("a text field in the dialog", field);
        return field;
    }

    private static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText field = field(((ViewGroup) view).getChildAt(i));
                if (field != null) {
                    return field;
                }
            }
        }
        return null;
    }

    private static boolean clickText(View view, String text) {
        // contentEquals compares with the view's CharSequence text as it is, without needing
        // toString.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The phone's shared storage, with read and all-files access granted. */
    static void grantStorage() {
        // A shadow external directory is added so code checking shared storage finds one.
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /** A picture in the gallery: a small PNG. */
    static LocalMedia picture(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        // A 64×48 image filled with one colour, written out so the file has a real size and PNG
        // content.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(90, 160, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // An IOException becomes an AssertionError so the test fails where the file was made.
            throw new AssertionError(e);
        }
        LocalMedia media = LocalMedia.create();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setFileName(file.getName());
        media.setMimeType("image/png");
        media.setSize(file.length());
        return media;
    }

    /** A video in the gallery whose first frame the phone's decoder gives. */
    static LocalMedia video(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are only text; the frame registered below is what frame decoding of this
            // path returns.
            out.write(("video of " + name).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // The frame is registered for time 1 at this exact path, so the media must keep the same
        // path.
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        LocalMedia media = LocalMedia.create();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setFileName(file.getName());
        media.setMimeType("video/mp4");
        media.setSize(file.length());
        return media;
    }

    /** Taps a view that opens the picker, a moment after the last tap (PictureSelector ignores quick taps). */
    static void openPicker(View view) {
        // Clearing the static last-click time and moving the clock on by a second makes the tap
        // pass PictureSelector's quick-tap check.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Answers the picker the screen opened last, as PictureSelector does: RESULT_OK and the picked media. */
    static void deliver(Activity activity, LocalMedia... picked) {
        // Intents started for a result before the picker are consumed and skipped; if none is the
        // picker, the loop ends on null and the assertion fails.
        ShadowActivity.IntentForResult opened;
        do {
            opened = shadowOf(activity).getNextStartedActivityForResult();
        } while (opened != null && !PictureSelectorSupporterActivity.class.getName().equals(opened.intent.getComponent().getClassName()));
        assertNotNull("the picker is open", opened);
        // The picked media go in an ArrayList under EXTRA_RESULT_SELECTION, the form the screen
        // reads back with RESULT_OK.
        Intent result = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(picked)));
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, result);
    }

    /** The next screen of that class the activity started. */
    static Intent started(Activity activity, Class<?> screen) {
        // Started activities of other classes that come earlier are taken off the queue and cannot
        // be found by a later call.
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && !screen.getName().equals(intent.getComponent().getClassName()));
        assertNotNull(screen.getSimpleName() + " is started", intent);
        return intent;
    }
}
