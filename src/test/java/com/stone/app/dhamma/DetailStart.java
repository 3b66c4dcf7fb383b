package com.stone.app.dhamma;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;

/**
 * The example: starts Detail as the program does, with the extras "title" and "desc" taken from
 * -Dtitle and -Ddesc, lets it load for at most 30 s and prints what the screen shows. The README
 * tells how to run it; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailStart {

    @Test
    public void start() throws InterruptedException {
        String desc = System.getProperty("desc");
        Detail detail = DetailTestBase.open(System.getProperty("title"), desc);
        String[] ids = desc.split("%", -1);
        TextView pali = detail.findViewById(R.id.tvDetailParli);
        TextView translation = detail.findViewById(R.id.tvDetailTranslate);
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end
                && (detail.findViewById(R.id.progressBarDetail).getVisibility() == View.VISIBLE
                || ShadowToast.getTextOfLatestToast() == null
                && (!ids[0].isEmpty() && pali.length() == 0
                || !ids[1].isEmpty() && translation.length() == 0))) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        TextView translate = detail.findViewById(R.id.btnTranslate);
        System.out.println("title: " + ((Toolbar) detail.findViewById(R.id.detail_toolbar)).getTitle());
        System.out.println("Pali pane: " + shown(detail, R.id.scrollDetailParli));
        System.out.println("translation pane: " + shown(detail, R.id.scrollDetailTranslate));
        System.out.println("translate button: " + shown(detail, R.id.btnTranslate)
                + ", \"" + translate.getText() + "\"");
        System.out.println("audio panel: " + shown(detail, R.id.l_out_mp3));
        System.out.println("Pali text:\n" + pali.getText());
        System.out.println("translation text:\n" + translation.getText());
        System.out.println("toast: " + Objects.toString(ShadowToast.getTextOfLatestToast(), "none"));
    }

    private static String shown(Detail detail, int id) {
        return detail.findViewById(id).getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }
}
