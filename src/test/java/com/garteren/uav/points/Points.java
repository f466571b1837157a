package com.garteren.uav.points;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.Screens;

import java.util.Map;

/** Helpers of the points tests: a user's row, list rows, the fragment on top of a Fragmentation stack. */
final class Points {

    private Points() {
    }

    static Map<String, Object> user(String uid) {
        return Screens.server().table("user").stream().filter(u -> uid.equals(u.get("uid"))).findFirst().get();
    }

    static View row(RecyclerView list, int position) {
        Screens.idleUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until a fragment of the class is shown (anywhere below the activity) and returns its view. */
    static <T extends Fragment> View shown(FragmentActivity activity, Class<T> type) {
        Fragment[] found = new Fragment[1];
        Screens.idleUntil(() -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null && found[0].getView() != null);
        return found[0].getView();
    }

    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return f;
            }
            Fragment child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
