/*
 * Checks how Detail gets its Pali and translation texts. They are downloaded and stored on first
 * opening, and read back from storage while the counter in the desc stays the same. They are
 * downloaded again when the counter changes or the refresh-text menu item is used. The tests also
 * check the toasts for no network, a missing document and a timeout, and which panes and buttons
 * an empty id hides.
 */
package com.stone.app.dhamma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;

public class DetailTextsTest extends DetailTestBase {

    /**
     * Loading is over when both the progress bar and its percent label are gone.
     */
    private static boolean loaded(Detail detail) {
        return detail.findViewById(R.id.progressBarDetail).getVisibility() == View.GONE
                && detail.findViewById(R.id.progressTextView).getVisibility() == View.GONE;
    }

    @Test
    public void downloadsAndKeepsTextsThenReadsCopiesUntilTheCounterChanges() throws Exception {
        serve("pali-text1", "namo/tassa");
        serve("trans-text1", "homage");
        ActivityController<Detail> controller = launch("Title", "pali-text1%trans-text1%%1").create();
        Detail detail = controller.get();
        // Right after create, before start, both progress views are already shown.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.progressBarDetail).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.progressTextView).getVisibility());
        controller.start().resume().visible();
        idleUntil(() -> loaded(detail) && text(detail, R.id.tvDetailTranslate).length() > 0);
        assertEquals("Title", ((Toolbar) detail.findViewById(R.id.detail_toolbar)).getTitle());
        // Each "/" in the served text becomes a line break, and one more is added at the end, so
        // "namo/tassa" shows as "namo\ntassa\n".
        assertEquals("namo\ntassa\n", text(detail, R.id.tvDetailParli));
        assertEquals("homage\n", text(detail, R.id.tvDetailTranslate));
        // The two texts are stored under "pali-" and "trans-".
        assertTrue(new File(detail.getFilesDir(), "pali-").isFile());
        assertTrue(new File(detail.getFilesDir(), "trans-").isFile());

        // Same counter: read from storage, even with nothing served.
        serve("pali-text1", "changed");
        // The translation is removed from the server and the Pali is changed. Seeing the old texts
        // therefore proves they came from storage.
        new File(served.getRoot(), "trans-text1").delete();
        Detail again = open("Title", "pali-text1%trans-text1%%1");
        assertEquals("namo\ntassa\n", text(again, R.id.tvDetailParli));
        assertEquals("homage\n", text(again, R.id.tvDetailTranslate));

        // A new counter, and the menu's refresh text, download again.
        serve("trans-text1", "new");
        // Counter 2 differs from the kept 1, so both texts are fetched again.
        Detail updated = open("Title", "pali-text1%trans-text1%%2");
        idleUntil(() -> text(updated, R.id.tvDetailParli).equals("changed\n")
                && text(updated, R.id.tvDetailTranslate).equals("new\n"));
        serve("pali-text1", "refreshed");
        shadowOf(updated).clickMenuItem(R.id.menuRefreshText);
        idleUntil(() -> text(updated, R.id.tvDetailParli).equals("refreshed\n") && loaded(updated));
        // A successful load shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyIdHidesItsPaneAndTheTranslateButton() {
        // With no Pali id, the Pali pane and the translate button hide. With no sound id, the
        // audio panel hides. The second opening below shows the same rules for a missing
        // translation id.
        Detail translationOnly = open("T", "%trans-text1%%1");
        assertEquals(View.GONE, translationOnly.findViewById(R.id.scrollDetailParli).getVisibility());
        assertEquals(View.VISIBLE, translationOnly.findViewById(R.id.scrollDetailTranslate).getVisibility());
        assertEquals(View.GONE, translationOnly.findViewById(R.id.btnTranslate).getVisibility());
        assertEquals(View.GONE, translationOnly.findViewById(R.id.l_out_mp3).getVisibility());

        Detail paliOnly = open("T", "pali-text1%%sound-file1%1");
        assertEquals(View.VISIBLE, paliOnly.findViewById(R.id.scrollDetailParli).getVisibility());
        assertEquals(View.GONE, paliOnly.findViewById(R.id.scrollDetailTranslate).getVisibility());
        assertEquals(View.GONE, paliOnly.findViewById(R.id.btnTranslate).getVisibility());
        assertEquals(View.VISIBLE, paliOnly.findViewById(R.id.l_out_mp3).getVisibility());
    }

    @Test
    public void offlineSaysSoThenLoadsWhenTheNetworkIsBack() throws Exception {
        serve("pali-text1", "namo");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the default-network flag and the active network info are cleared. This covers the
        // connectivity check that uses the active network and the wait that uses the
        // default-network callback.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Detail detail = open("T", "pali-text1%%%1");
        assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());
        assertEquals("", text(detail, R.id.tvDetailParli));

        // Restoring a connected Wi-Fi network and the default network fires the waiting callback,
        // and the text then loads without reopening the activity.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        shadowOf(connectivity).setDefaultNetworkActive(true);
        idleUntil(() -> text(detail, R.id.tvDetailParli).equals("namo\n"));
    }

    @Test
    public void aMissingDocumentOrATimeoutSaysSoAndHidesTheProgress() throws Exception {
        // Nothing is served under pali-text1, so the download fails. The toast with the entry
        // title appears once the progress views are hidden.
        Detail missing = open("Sutta", "pali-text1%%%1");
        idleUntil(() -> loaded(missing));
        assertEquals("Suttaအား ပြန်လည်ပြင်ဆင်မှုများ လုပ်ဆောင်နေပါသည်။",
                ShadowToast.getTextOfLatestToast());

        // A server that takes the connection and never answers.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // A loopback socket with backlog 1 takes the connection but never replies, so the 10 s
            // read timeout fires.
            System.setProperty("dhamma.server", "http://127.0.0.1:" + silent.getLocalPort());
            // Counter 2 differs from the 1 kept by the first opening, so this opening downloads
            // instead of reading storage.
            Detail timedOut = open("Sutta", "pali-text1%%%2");
            idleUntil(() -> loaded(timedOut));
            // A timeout gives a toast different from the missing-document one.
            assertEquals("Internet ပြန်စစ်ဆေးပေးပါ၊ App အား ပြန်ထွက်ပြီး ပြန်ဝင်ကြည့်ပေးပါ။",
                    ShadowToast.getTextOfLatestToast());
        }
    }
}
