/*
 * Runs under Robolectric with a plain Application, inflating one layout and reading one string by
 * their R ids. A mismatch shows up as a failed inflate, a missing or wrongly typed view, or a
 * wrong text.
 */
package com.dorvimex.catlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The packaged resource table answers to the committed R.java's numbers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void layoutAndStringResolveThroughCommittedR() {
        Application app = RuntimeEnvironment.getApplication();
        // Inflated with no parent, so the root gets no layout params; only lookups are checked.
        View root = LayoutInflater.from(app).inflate(R.layout.default_no_title_layout, null);
        assertTrue(root.findViewById(R.id.default_no_title_layout_content) instanceof FrameLayout);
        // Compared against the literal app name.
        assertEquals("CatLive", app.getString(R.string.app_name));
    }
}
