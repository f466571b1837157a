/*
 * A Robolectric test that takes each generated binding source file in the databinding directory,
 * loads its class, and inflates it into a themed FrameLayout. Exceptions thrown inside inflate are
 * collected, so one failure message lists every broken layout instead of stopping at the first.
 */
package com.garteren.uav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every layout that has a generated binding class inflates and binds with it (a missing view or a wrong view type fails). */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void everyLayoutBindsWithItsBindingClass() throws Exception {
        // The theme wrapper lets layouts that reference theme attributes resolve them during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative to the working directory, so the test must run from the module
        // root.
        String[] files = new File("src/main/java/com/garteren/uav/databinding").list();
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            // The file name without ".java" gives the simple class name.
            Class<?> binding = Class.forName("com.garteren.uav.databinding." + file.replace(".java", ""));
            FrameLayout parent = new FrameLayout(inflater.getContext());
            try {
                ViewBinding bound;
                try {
                    // Most bindings have the three-argument inflate; bindings without it fall back
                    // to the two-argument form, which always attaches to the parent.
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    bound = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
                assertTrue(bound.getRoot() != null);
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // Requires at least 405 listed files, because an empty listing would otherwise pass with
        // zero failures.
        assertTrue(files.length >= 405);
        // The message joins all failures, one per line.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
