/*
 * Checks the reading controls of Detail once both texts have loaded from the served folder. It
 * covers the translate button switching between the Pali and translation panes, opening and
 * closing the box, the limits of font size and speed and how they are kept, auto-scroll, and the
 * rotate menu item. openLoaded serves 300 lines for each text so both panes have room to scroll.
 */
package com.stone.app.dhamma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


public class DetailControlsTest extends DetailTestBase {

    /**
     * The desc holds the Pali id, the translation id, an empty sound id and the counter, separated
     * by %.
     */
    private static final String DESC = "pali-text1%trans-text1%%1";

    private Detail openLoaded() throws Exception {
        return openLoaded(launch("T", DESC));
    }

    /**
     * The texts are served before setup so the download started during creation finds them.
     */
    private Detail openLoaded(ActivityController<Detail> screen) throws Exception {
        serve("pali-text1", "line/".repeat(300));
        serve("trans-text1", "line/".repeat(300));
        Detail detail = screen.setup().get();
        TextView translation = detail.findViewById(R.id.tvDetailTranslate);
        // The wait is on the translation alone, whose text fills once it has loaded.
        idleUntil(() -> translation.length() > 0);
        return detail;
    }

    private static void click(Detail detail, int id, int times) {
        for (int i = 0; i < times; i++) {
            detail.findViewById(id).performClick();
        }
    }

    private static float textSize(Detail detail) {
        float size = ((TextView) detail.findViewById(R.id.tvDetailParli)).getTextSize();
        // Both panes must share one size. Dividing by scaledDensity turns pixels back into sp.
        assertEquals(size, ((TextView) detail.findViewById(R.id.tvDetailTranslate)).getTextSize(), 0);
        return size / detail.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void translateSwitchesPanesAndItsText() throws Exception {
        Detail detail = openLoaded();
        Button translate = detail.findViewById(R.id.btnTranslate);
        assertEquals("မြန်မာပြန်", translate.getText().toString());
        translate.performClick();
        assertEquals(View.GONE, detail.findViewById(R.id.scrollDetailParli).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.scrollDetailTranslate).getVisibility());
        assertEquals("ပါဠိ", translate.getText().toString());
        translate.performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.scrollDetailParli).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.scrollDetailTranslate).getVisibility());
        assertEquals("မြန်မာပြန်", translate.getText().toString());
    }

    @Test
    public void openAndCloseShowAndHideTheBox() throws Exception {
        Detail detail = openLoaded();
        View box = detail.findViewById(R.id.box);
        detail.findViewById(R.id.btnOpen).performClick();
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.btnOpen).getVisibility());
        detail.findViewById(R.id.btnClose).performClick();
        assertEquals(View.GONE, box.getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnOpen).getVisibility());
    }

    @Test
    public void fontSizeAndSpeedStopAtTheirLimitsAndAreKept() throws Exception {
        Detail detail = openLoaded();
        // Starting at 20 sp, five decreases leave the button clickable at 15 and the sixth reaches
        // 14 and disables it, so the step is 1 sp and the floor is 14. One increase then
        // re-enables it at 15.
        assertEquals(20, textSize(detail), 0.01);
        click(detail, R.id.btnDecreaseText, 5);
        assertTrue(detail.findViewById(R.id.btnDecreaseText).isClickable());
        click(detail, R.id.btnDecreaseText, 1);
        assertEquals(14, textSize(detail), 0.01);
        assertFalse(detail.findViewById(R.id.btnDecreaseText).isClickable());
        click(detail, R.id.btnIncreaseText, 1);
        assertTrue(detail.findViewById(R.id.btnDecreaseText).isClickable());

        // Twelve speed-up clicks reach the meter's limit of "1", where the button is no longer
        // clickable. One speed-down click re-enables it.
        click(detail, R.id.btnSpeedUp, 11);
        assertTrue(detail.findViewById(R.id.btnSpeedUp).isClickable());
        click(detail, R.id.btnSpeedUp, 1);
        assertEquals("1", text(detail, R.id.tvSpeedMeter));
        assertFalse(detail.findViewById(R.id.btnSpeedUp).isClickable());
        click(detail, R.id.btnSpeedDown, 1);
        assertTrue(detail.findViewById(R.id.btnSpeedUp).isClickable());

        // A fresh activity reads the kept values: a font size of 15 sp and a speed meter of "3".
        Detail again = open("T", DESC);
        assertEquals(15, textSize(again), 0.01);
        assertEquals("3", text(again, R.id.tvSpeedMeter));
    }

    @Test
    public void autoScrollMovesBothPanesUntilSwitchedOffOrLeft() throws Exception {
        ActivityController<Detail> screen = launch("T", DESC);
        Detail detail = openLoaded(screen);
        View pali = detail.findViewById(R.id.scrollDetailParli);
        View translation = detail.findViewById(R.id.scrollDetailTranslate);
        SwitchCompat autoScroll = detail.findViewById(R.id.switchAutoScroll);
        // With auto-scroll on, two seconds of looper time must move the visible pane. After the
        // panes are switched, the translation pane must move too.
        autoScroll.setChecked(true);
        idleFor(2);
        assertTrue(pali.getScrollY() > 0);
        detail.findViewById(R.id.btnTranslate).performClick();
        idleFor(2);
        assertTrue(translation.getScrollY() > 0);

        // Switching auto-scroll off freezes the position. Destroying the activity with it on must
        // also stop the scrolling, which shows that nothing keeps scrolling after the activity is
        // left.
        autoScroll.setChecked(false);
        int stopped = translation.getScrollY();
        idleFor(2);
        assertEquals(stopped, translation.getScrollY());

        autoScroll.setChecked(true);
        screen.pause().stop().destroy();
        int left = translation.getScrollY();
        idleFor(2);
        assertEquals(left, translation.getScrollY());
    }

    @Test
    public void rotateFlipsBetweenPortraitAndLandscape() throws Exception {
        Detail detail = openLoaded();
        shadowOf(detail).clickMenuItem(R.id.menuRotate);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        // The landscape qualifier is set by hand before the second click, which must then ask for
        // portrait.
        RuntimeEnvironment.setQualifiers("+land");
        shadowOf(detail).clickMenuItem(R.id.menuRotate);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
    }
}
