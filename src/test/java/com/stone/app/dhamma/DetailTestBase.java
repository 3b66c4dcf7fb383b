/*
 * Base class of the Detail tests. Before each test it starts a DocsDriveServer over a temporary
 * folder and puts the server's URL in the system property dhamma.server, which Detail downloads
 * from. serve writes a document into that folder under its id. launch and open build the activity
 * with the same "title" and "desc" extras another screen passes. idleFor drives the main looper in
 * fake time, and idleUntil drives it in real time.
 */
package com.stone.app.dhamma;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.DocsDriveServer;

/** Opens Detail as the program does, against the stand-in server serving a temporary folder. */
@RunWith(RobolectricTestRunner.class)
public abstract class DetailTestBase {

    /**
     * The toast text the tests expect when no network is connected.
     */
    static final String NO_INTERNET = "အင်တာနက် မရှိပါ။";

    @Rule
    public TemporaryFolder served = new TemporaryFolder();

    private DocsDriveServer server;

    @Before
    public void startServer() throws IOException {
        server = new DocsDriveServer(served.getRoot(), 0);
        System.setProperty("dhamma.server", server.url());
    }

    @After
    public void stopServer() {
        // Clearing the property keeps one test's server address from reaching the next test.
        server.stop();
        System.clearProperty("dhamma.server");
    }

    protected File serve(String id, String content) throws IOException {
        // This overwrites any earlier content for the id, so a test can change what is served
        // partway through.
        return Files.write(new File(served.getRoot(), id).toPath(), content.getBytes(UTF_8)).toFile();
    }

    /** Detail as another screen starts it, not yet created. */
    static ActivityController<Detail> launch(String title, String desc) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Detail.class)
                .putExtra("title", title)
                .putExtra("desc", desc);
        // The activity is built but not created, so callers choose how far through the lifecycle
        // to take it.
        return Robolectric.buildActivity(Detail.class, intent);
    }

    static Detail open(String title, String desc) {
        return launch(title, desc).setup().get();
    }

    static String text(Detail detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** Lets the main looper's clock run on. */
    static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper until the condition holds; fails after 20 s. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Downloads run on other threads, so this waits in real time: each round sleeps 10 ms,
        // then runs whatever is due on the main looper.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
