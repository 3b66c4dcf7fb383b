/*
 * Runs the generated view bindings under Robolectric. It checks that inflate wires each field to
 * the view with that ID in the inflated tree. It also checks that bind fails with a
 * NullPointerException naming the first required view it cannot find.
 */
package com.stone.app.dhamma.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.stone.app.dhamma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * All tests inflate through this one inflater, whose context applies the app's
     * Theme_DhammaChannel theme.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_DhammaChannel));

    @Test
    public void bindingsInflateTheirLayouts() {
        DetailBinding detail = DetailBinding.inflate(inflater);
        assertSame(detail.getRoot().findViewById(R.id.seekBar), detail.seekBar);
        assertSame(detail.getRoot().findViewById(R.id.detail_toolbar), detail.detailToolbar);
        AboutBinding about = AboutBinding.inflate(inflater);
        assertSame(about.getRoot().findViewById(R.id.toolbar_about), about.toolbarAbout);
        FrameLayout list = new FrameLayout(inflater.getContext());
        // With attachToParent true, the item is added to list. Its first child being tvTitle
        // itself shows the item layout's root is that TextView.
        CustmLsBinding item = CustmLsBinding.inflate(inflater, list, true);
        assertSame(list.getChildAt(0), item.tvTitle);
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        DetailBinding detail = DetailBinding.inflate(inflater);
        ViewGroup root = detail.getRoot();
        // Two required views are removed, yet the message names only box, so bind stops at the
        // first missing view it checks.
        root.removeView(detail.box);
        root.removeView(detail.lOutMp3);
        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> DetailBinding.bind(root));
        // The message gives the full resource name, package:id/name.
        assertEquals("Missing required view with ID: com.stone.app.dhamma:id/box",
                missing.getMessage());

        AboutBinding about = AboutBinding.inflate(inflater);
        // Removing a single view is enough to make AboutBinding.bind fail the same way.
        about.getRoot().removeView(about.btnGmail);
        missing = assertThrows(NullPointerException.class, () -> AboutBinding.bind(about.getRoot()));
        assertEquals("Missing required view with ID: com.stone.app.dhamma:id/btnGmail",
                missing.getMessage());
    }
}
