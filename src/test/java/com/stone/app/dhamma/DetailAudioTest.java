/*
 * Drives the audio panel of Detail under Robolectric. The sound is served from the folder set up
 * in DetailTestBase, and ShadowMediaPlayer reports its length as one minute. The tests cover the
 * first play downloading the file, play and pause icons, time labels, seeking by drag and by the
 * skip buttons, looping, refreshing the sound from the menu, and the toasts for a failed download
 * or no network. Before each test, invalid player states are emulated so that calls on a released
 * player throw as they do on a device.
 */
package com.stone.app.dhamma;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

public class DetailAudioTest extends DetailTestBase {

    /**
     * This is the third field of the desc. The tests find its download under the name "sound-".
     */
    private static final String SOUND_ID = "sound-file1";

    /** Makes Robolectric's player throw where a real one does, as on a released player. */
    @Before
    public void emulatePlayerStates() {
        // The create listener applies to every player made afterwards, so the players the activity
        // creates also get EMULATE.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    /** Tells Robolectric's player that the downloaded sound lasts a minute. */
    private static File soundFile() {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sound-");
        // The MediaInfo is registered by path before any player opens the file. Its 60000 ms is
        // why the tests expect a seek bar max of 60000 and a total time of "01:00", and the 0 is
        // the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        return file;
    }

    private static int icon(Detail detail, int id) {
        // Reads the resource id the button's drawable was created from, so icons can be compared.
        return shadowOf(((ImageButton) detail.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstPlayDownloadsTheSoundThenPlaysPausesAndLeavingStopsBoth() throws Exception {
        File served = serve(SOUND_ID, "mp3 bytes");
        File sound = soundFile();
        ActivityController<Detail> screen = launch("T", "%%" + SOUND_ID + "%1").setup();
        Detail detail = screen.get();
        SeekBar seekBar = detail.findViewById(R.id.seekBar);
        // No sound file is on disk yet, so the seek bar starts disabled.
        assertFalse(seekBar.isEnabled());

        // Drawn as on a device, the play button may be touched on the UI thread only.
        View window = detail.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                Bitmap.Config.ARGB_8888)));
        detail.findViewById(R.id.btnPlayPause).performClick();
        // The first click downloads the sound instead of playing it. A seek bar max of 60000 shows
        // that the player was prepared with the file.
        idleUntil(() -> seekBar.getMax() == 60000);
        // The stored file must match the served one byte for byte.
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(sound.toPath()));
        assertEquals("01:00", text(detail, R.id.tvTotalTime));
        for (int id : new int[] {R.id.btnPlayPause, R.id.seekBar, R.id.btnForward, R.id.btnBackward}) {
            assertTrue(detail.findViewById(id).isEnabled());
        }

        // The second click plays, and five seconds of looper time move the current time to 00:05.
        // After a pause, the same five seconds leave it unchanged.
        detail.findViewById(R.id.btnPlayPause).performClick();
        assertEquals(R.drawable.pause, icon(detail, R.id.btnPlayPause));
        idleFor(5);
        assertEquals("00:05", text(detail, R.id.tvCurrentTime));
        detail.findViewById(R.id.btnPlayPause).performClick();
        assertEquals(R.drawable.play, icon(detail, R.id.btnPlayPause));
        idleFor(5);
        assertEquals("00:05", text(detail, R.id.tvCurrentTime));

        // Leaving while it plays and downloads again: the player is released, and the finished
        // download neither touches it nor starts another.
        detail.findViewById(R.id.btnPlayPause).performClick();
        String newer = "new mp3 bytes";
        // Replaces the served sound so the refresh below fetches the newer bytes.
        serve(SOUND_ID, newer);
        shadowOf(detail).clickMenuItem(R.id.menuRefreshAudio);
        screen.pause().stop().destroy();
        // A stored length equal to newer's shows that the refresh finished after the activity was
        // destroyed.
        idleUntil(() -> sound.length() == newer.length());
        // Serving different bytes now lets the final check catch any second download, since the
        // stored length must stay that of newer.
        serve(SOUND_ID, "newest mp3 bytes");
        // Real sleeps give background work time to run, and idleFor advances the looper by one
        // second each round.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idleFor(1);
        }
        assertEquals(newer.length(), sound.length());
    }

    /** Opens an entry whose sound file is already in the files folder. */
    private Detail openWithSound() throws Exception {
        // The file exists before the activity opens, so no download is needed and the player is
        // prepared straight away.
        Files.write(soundFile().toPath(), new byte[] {1, 2, 3});
        Detail detail = open("Sutta", "%%" + SOUND_ID + "%1");
        idleUntil(() -> ((SeekBar) detail.findViewById(R.id.seekBar)).getMax() == 60000);
        return detail;
    }

    private static void drag(SeekBar seekBar, int to) {
        // Calls the listener in the order a user drag would: start, change with fromUser true,
        // then stop. It then idles so that posted work runs.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(to);
        listener.onProgressChanged(seekBar, to, true);
        listener.onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void draggingSeeksAndSkipsStayWithinTheTrack() throws Exception {
        Detail detail = openWithSound();
        SeekBar seekBar = detail.findViewById(R.id.seekBar);
        drag(seekBar, 30000);
        assertEquals("00:30", text(detail, R.id.tvCurrentTime));
        detail.findViewById(R.id.btnForward).performClick();
        // A forward skip adds 10 s, so 30000 becomes 40000. Two backward skips then take it to
        // 20000, shown as 00:20.
        assertEquals(40000, seekBar.getProgress());
        detail.findViewById(R.id.btnBackward).performClick();
        detail.findViewById(R.id.btnBackward).performClick();
        assertEquals("00:20", text(detail, R.id.tvCurrentTime));

        drag(seekBar, 55000);
        detail.findViewById(R.id.btnForward).performClick();
        // From 55000, a forward skip stops at the 60000 end instead of reaching 65000. From 4000,
        // a backward skip stops at 0 instead of -6000.
        assertEquals(60000, seekBar.getProgress());
        drag(seekBar, 4000);
        detail.findViewById(R.id.btnBackward).performClick();
        assertEquals(0, seekBar.getProgress());
    }

    @Test
    public void repeatTogglesLoopingAndTheEndWithoutItShowsPlay() throws Exception {
        Detail detail = openWithSound();
        // With repeat on, 70 s of playback passes the 60 s end and the button still shows pause.
        // With repeat off, the end shows play.
        detail.findViewById(R.id.btnRepeat).performClick();
        assertEquals(R.drawable.repeat_p, icon(detail, R.id.btnRepeat));
        detail.findViewById(R.id.btnPlayPause).performClick();
        idleFor(70);
        assertEquals(R.drawable.pause, icon(detail, R.id.btnPlayPause));

        detail.findViewById(R.id.btnRepeat).performClick();
        assertEquals(R.drawable.repeat, icon(detail, R.id.btnRepeat));
        idleFor(70);
        assertEquals(R.drawable.play, icon(detail, R.id.btnPlayPause));
    }

    @Test
    public void refreshAudioDownloadsAgainAndAFailureOrNoNetworkSaysSo() throws Exception {
        Detail detail = openWithSound();
        File served = serve(SOUND_ID, "new mp3 bytes");
        shadowOf(detail).clickMenuItem(R.id.menuRefreshAudio);
        File sound = new File(detail.getFilesDir(), "sound-");
        // Equal served and stored lengths show that the refresh replaced the earlier three-byte
        // file.
        idleUntil(() -> sound.length() == served.length());

        // With the document gone, the refresh fails. The toast begins with the entry title
        // "Sutta", and the play button stays enabled.
        served.delete();
        shadowOf(detail).clickMenuItem(R.id.menuRefreshAudio);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Suttaအား ပြန်လည်ပြင်ဆင်မှုများ လုပ်ဆောင်နေပါသည်။",
                ShadowToast.getTextOfLatestToast());
        assertTrue(detail.findViewById(R.id.btnPlayPause).isEnabled());

        ShadowToast.reset();
        ConnectivityManager connectivity = (ConnectivityManager) detail
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, clicking play for a sound that is not on disk gives the
        // no-network toast instead of a download.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Detail other = open("T", "%%other-sound%1");
        other.findViewById(R.id.btnPlayPause).performClick();
        assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());
    }
}
