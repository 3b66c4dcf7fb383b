/*
 * Shows one item's text in the tvDetailParli view, the tvDetailTranslate view, or both, with
 * optional audio playback, auto-scroll and adjustable font size. onCreate splits the intent's
 * "desc" extra on '%' into two document ids, an audio file id and an update counter, and builds
 * the export and download URLs from them. Each text is read from internal storage, or downloaded
 * and then cached. The audio is downloaded into the app's files directory by DownloadFileTask and
 * loaded into one shared MediaPlayer by prepareSound, and a Choreographer frame callback moves the
 * seek bar during playback. The scroll delay and font size are kept in SharedPreferences and saved
 * after each click.
 */
package com.stone.app.dhamma;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Choreographer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.stone.app.dhamma.downloader.DownloadFileTask;
import com.stone.app.dhamma.downloader.TextDownloader;
import com.stone.app.dhamma.internet.CheckInternet;
import com.stone.app.dhamma.internet.InternetChecker;
import com.stone.app.dhamma.readwrite.WriterReader;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

/**
 * The activity is its own click and switch listener, so onClick dispatches on the view id and
 * onCheckedChanged starts and stops auto-scroll.
 */
public class Detail extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private TextView tvDetailParli, tvDetailTranslate, tvSpeedMeter, tvCurrentTime, tvTotalTime;
    private ImageButton btnPlayPause, btnForward, btnBackward, btnRepeat;
    private ProgressBar progressBarDetail;
    private TextView progressTextView;
    /**
     * scrollSpeed is the auto-scroll delay in milliseconds between one-pixel steps, so a smaller
     * value scrolls faster; fontSize is passed to setTextSize and so is in sp.
     */
    private int scrollSpeed, fontSize;
    private Button btnDecrease, btnSpeedUp, btnTranslate;
    private ScrollView scrollDetailParli, scrollDetailTranslate;
    private Handler handler;
    private MediaPlayer mp;
    private File soundFileDir;
    /**
     * haveSoundFile tells prepareSound whether to load the local file or start a download;
     * isRepeatOn mirrors the player's looping flag.
     */
    private boolean haveSoundFile, isRepeatOn;
    private String detailParliUrl, detailTranslateUrl, detailSoundUrl, detailSoundFileName, detailParliFileName, detailTranslateFileName, detailTitleText;
    private InternetChecker internetChecker;
    private CheckInternet checkInternet;
    private WriterReader writerReader;
    private TextDownloader textDownloader;
    /**
     * isPlaying records whether the user wants playback; unlike mp.isPlaying(), it stays true
     * while a seek-bar drag has paused the player.
     */
    private boolean isUserTouchingSeekBar = false, isPlaying;
    private SharedPreferences sharedPreferences;
    private SeekBar seekBar;
    /**
     * Built in initializeMediaPlayer, posted by startUpdatingSeekBar, and removed by
     * stopUpdatingSeekBar and onDestroy.
     */
    private Choreographer.FrameCallback frameCallback;
    private LinearLayout box;
    private ImageButton btnOpen;

    private static final String SPEED_PREFERENCE = "SPEED";
    private static final String FONT_SIZE_PREFERENCE = "SIZE";
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.detail);
        tvDetailParli = findViewById(R.id.tvDetailParli);
        tvDetailTranslate = findViewById(R.id.tvDetailTranslate);
        tvSpeedMeter = findViewById(R.id.tvSpeedMeter);
        Button btnInc = findViewById(R.id.btnIncreaseText);
        btnSpeedUp = findViewById(R.id.btnSpeedUp);
        Button btnSpeedDown = findViewById(R.id.btnSpeedDown);
        btnDecrease = findViewById(R.id.btnDecreaseText);
        btnPlayPause = findViewById(R.id.btnPlayPause);
        btnTranslate = findViewById(R.id.btnTranslate);
        btnPlayPause = findViewById(R.id.btnPlayPause);
        btnForward = findViewById(R.id.btnForward);
        btnBackward = findViewById(R.id.btnBackward);
        btnRepeat = findViewById(R.id.btnRepeat);
        seekBar = findViewById(R.id.seekBar);
        tvCurrentTime = findViewById(R.id.tvCurrentTime);
        tvTotalTime = findViewById(R.id.tvTotalTime);
        progressBarDetail = findViewById(R.id.progressBarDetail);
        progressTextView = findViewById(R.id.progressTextView);
        box = findViewById(R.id.box);
        LinearLayout l_out_mp3 = findViewById(R.id.l_out_mp3);
        btnOpen = findViewById(R.id.btnOpen);
        ImageButton btnClose = findViewById(R.id.btnClose);
        scrollDetailParli = findViewById(R.id.scrollDetailParli);
        scrollDetailTranslate = findViewById(R.id.scrollDetailTranslate);
        SwitchCompat swh = findViewById(R.id.switchAutoScroll);
        Toolbar myToolbar = findViewById(R.id.detail_toolbar);
        progressBarDetail = findViewById(R.id.progressBarDetail);

        Intent intent = getIntent();
        detailTitleText = intent.getStringExtra("title");
        String des = intent.getStringExtra("desc");
        // Indexes 0 to 3 are read below, so the extra needs four '%'-separated parts with a
        // non-empty fourth, because String.split drops trailing empty strings; an empty earlier
        // part marks a missing text or audio.
        String[] desArray = des.split("%");


        btnTranslate.setOnClickListener(this);
        btnInc.setOnClickListener(this);
        btnDecrease.setOnClickListener(this);
        btnSpeedUp.setOnClickListener(this);
        btnSpeedDown.setOnClickListener(this);
        btnPlayPause.setOnClickListener(this);
        btnForward.setOnClickListener(this);
        btnBackward.setOnClickListener(this);
        btnRepeat.setOnClickListener(this);
        btnOpen.setOnClickListener(this);
        btnClose.setOnClickListener(this);


        swh.setOnCheckedChangeListener(this);

        checkInternet = new CheckInternet(this);
        internetChecker = new InternetChecker(this);
        writerReader = new WriterReader();
        textDownloader = new TextDownloader();
        // One MediaPlayer serves the whole screen: prepareSound resets and reloads it, and
        // onDestroy releases it.
        mp = new MediaPlayer();
        handler = new Handler();

        sharedPreferences = getSharedPreferences(SPEED_PREFERENCE, MODE_PRIVATE);
        // The second assignment replaces the first, so both the delay and the font size are read
        // from the preferences file named by FONT_SIZE_PREFERENCE, with defaults of 25 ms and 20.
        sharedPreferences = getSharedPreferences(FONT_SIZE_PREFERENCE, MODE_PRIVATE);
        scrollSpeed = sharedPreferences.getInt(SPEED_PREFERENCE, 25);
        fontSize = sharedPreferences.getInt(FONT_SIZE_PREFERENCE, 20);
        tvSpeedMeter.setText(String.valueOf(scrollSpeed));
        tvDetailParli.setTextSize(fontSize);
        tvDetailTranslate.setTextSize(fontSize);

        // Each file name is its id without the last five characters, so an id of 20 characters
        // gives a 15-character name.
        detailParliFileName = desArray[0].isEmpty() ? "" : desArray[0].substring(0,desArray[0].length()-5);
        detailTranslateFileName = desArray[1].isEmpty() ? "" : desArray[1].substring(0,desArray[1].length()-5);
        detailSoundFileName = desArray[2].isEmpty() ? "" : desArray[2].substring(0,desArray[2].length()-5);
        String detailCounter = desArray[3];
        // A true result from checkUpdate sends both texts to updateAndReadDetail, which downloads
        // them even when they are cached.
        boolean isUpdate = new DetailUpdatePreference(this).checkUpdate(detailCounter);

        myToolbar.setTitle(detailTitleText);
        setSupportActionBar(myToolbar);

        String mp3FileId = desArray[2];
        // The system property dhamma.server points all three addresses at another server.
        String docsServer = System.getProperty("dhamma.server", "https://docs.google.com");
        String driveServer = System.getProperty("dhamma.server", "https://drive.google.com");
        detailParliUrl = docsServer + "/document/d/" + desArray[0] + "/export?format=txt";
        detailTranslateUrl = docsServer + "/document/d/" + desArray[1] + "/export?format=txt";
        detailSoundUrl = driveServer + "/uc?export=download&id=" + mp3FileId;
        // This is the path of the local audio file in the app's internal files directory, named by
        // the trimmed id; whether it exists decides if the player is set up now or a download is
        // needed.
        soundFileDir = new File(getFilesDir(), detailSoundFileName);

        if (isUpdate) {
            updateAndReadDetail();
        } else {
            readAndDownloadParliText();
            readAndDownloadTranslateText();
        }

        // When only one text exists, the toggle button is hidden and that text's view is shown
        // alone.
        if (detailParliFileName.isEmpty()) {
            btnTranslate.setVisibility(View.GONE);
            scrollDetailTranslate.setVisibility(View.VISIBLE);
            scrollDetailParli.setVisibility(View.GONE);
        }
        if (detailTranslateFileName.isEmpty()) {
            btnTranslate.setVisibility(View.GONE);
            scrollDetailTranslate.setVisibility(View.GONE);
            scrollDetailParli.setVisibility(View.VISIBLE);
        }

        // Hide the audio panel if no audio file
        if (detailSoundFileName.isEmpty()) {
            l_out_mp3.setVisibility(View.GONE);
        }

        // Initialize MediaPlayer completion listener
        mp.setOnCompletionListener(mediaPlayer -> {
            btnPlayPause.setImageResource(R.drawable.play); // Reset to play button
        });

        // Setup sound file if available
        if (detailSoundFileName.isEmpty() || !soundFileDir.exists()) {
            seekBar.setEnabled(false);
            btnForward.setEnabled(false);
            btnBackward.setEnabled(false);
        } else {
            haveSoundFile = true;
            prepareSound();
        }

        // It installs the player and seek-bar listeners and builds frameCallback, which playback
        // and onDestroy both use.
        initializeMediaPlayer();
    }

    private void initializeMediaPlayer() {
        // Media player setup
        mp.setOnCompletionListener(mediaPlayer -> {
            // Repeat restarts from the beginning. Otherwise the button goes back to play and
            // isPlaying is cleared, which also ends the frame callback the next time it runs.
            if (isRepeatOn) {
                mp.seekTo(0);
                mp.start();
            } else {
                btnPlayPause.setImageResource(R.drawable.play);
                isPlaying = false;
            }
        });

        // The seek bar's range is the track length in milliseconds, so progress values map
        // directly to seekTo positions.
        mp.setOnPreparedListener(mediaPlayer -> {
            seekBar.setMax(mp.getDuration());
            tvTotalTime.setText(formatTime(mp.getDuration()));
        });

        // SeekBar listener
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player; setProgress calls from frameCallback and the
                // skip buttons pass fromUser false and are ignored here.
                if (fromUser) {
                    mp.seekTo(progress);
                    tvCurrentTime.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isUserTouchingSeekBar = true;
                // Pausing a player that has not started yet would put it in its error state.
                if (mp.isPlaying()) {
                    mp.pause();
                }
                // Stops the frame callback so it does not pull the thumb back during the drag.
                stopUpdatingSeekBar();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isUserTouchingSeekBar = false;
                // A playing player was paused when tracking started, so it seeks to the released
                // position here. Playback resumes only if isPlaying was true, because
                // onStartTrackingTouch leaves that flag untouched and it keeps the state from
                // before the drag.
                mp.seekTo(seekBar.getProgress());
                tvCurrentTime.setText(formatTime(seekBar.getProgress()));
                if (isPlaying) {
                    mp.start();
                    startUpdatingSeekBar();
                }
            }
        });

        frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                // The callback reposts itself every 16 ms only while this condition holds, so
                // clearing isPlaying or starting a drag ends the loop without removing it.
                if (mp != null && isPlaying && !isUserTouchingSeekBar) {
                    int currentPosition = mp.getCurrentPosition();
                    seekBar.setProgress(currentPosition);
                    tvCurrentTime.setText(formatTime(currentPosition));
                    Choreographer.getInstance().postFrameCallbackDelayed(this, 16);
                }
            }
        };
    }

    private void handlePlayPause() {
        // There are three cases: with a local file that is not playing, playback starts; a playing
        // track pauses; with no local file, prepareSound starts a download if the network is up,
        // and otherwise a toast is shown.
        if (!mp.isPlaying() && soundFileDir.exists()) {
            btnPlayPause.setImageResource(R.drawable.pause);
            mp.start();
            isPlaying = true;
            // This comes after isPlaying is set, because doFrame checks that flag before updating.
            startUpdatingSeekBar();
        } else if (mp.isPlaying()){
            btnPlayPause.setImageResource(R.drawable.play);
            mp.pause();
            isPlaying = false;
            stopUpdatingSeekBar();
        }else if (!soundFileDir.exists()){
            if (checkInternet.isNetworkAvailable()) {
                prepareSound();
            } else {
                ToastMsg.toastMsgShort(this, "အင်တာနက် မရှိပါ။");
            }

        }
    }

    private void startUpdatingSeekBar() {
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }

    private void stopUpdatingSeekBar() {
        Choreographer.getInstance().removeFrameCallback(frameCallback);
    }

    private void skipForward() {
        if(mp != null) {
            // For example, at 55,000 ms of a 60,000 ms track the new position of 65,000 is clamped
            // to 60,000.
            int newPosition = mp.getCurrentPosition() + 10000; // +10 seconds
            if(newPosition > mp.getDuration()) {
                newPosition = mp.getDuration();
            }
            mp.seekTo(newPosition);
            // The seek bar and time label are set here directly, because frameCallback does not
            // run while the player is paused.
            seekBar.setProgress(newPosition);
            tvCurrentTime.setText(formatTime(newPosition));
        }
    }

    private void skipBackward() {
        if(mp != null) {
            // For example, at 4,000 ms the result of -6,000 is clamped to 0.
            int newPosition = mp.getCurrentPosition() - 10000; // -10 seconds

            if(newPosition < 0) {
                newPosition = 0;
            }
            mp.seekTo(newPosition);
            seekBar.setProgress(newPosition);
            tvCurrentTime.setText(formatTime(newPosition));
        }
    }

    private void toggleRepeat() {
        isRepeatOn = !isRepeatOn;
        btnRepeat.setImageResource(isRepeatOn ? R.drawable.repeat_p : R.drawable.repeat);
        // Looping is set on the player as well as in the flag that the completion listener reads.
        mp.setLooping(isRepeatOn);
    }

    /**
     * For example, 125,400 ms gives 125 s and so "02:05"; minutes are never wrapped into hours, so
     * 3,725,000 ms shows "62:05".
     */
    private String formatTime(int milliseconds) {
        int seconds = milliseconds / 1000;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format(Locale.ROOT,"%02d:%02d", minutes, seconds);
    }

    /**
     * Reads the cached text when present. Otherwise it downloads the text when online, or shows a
     * toast and passes itself to waitForInternet to try again.
     */
    private void readAndDownloadParliText(){
        if(!detailParliFileName.isEmpty()) {
            boolean isParliFileExit = writerReader.doesFileExit(this, detailParliFileName);
            if (isParliFileExit) {
                String readFromParliFile = writerReader.readFromInternalStorage(this, detailParliFileName);
                tvDetailParli.setText(readFromParliFile);
            } else {
                if (checkInternet.isNetworkAvailable()) {
                    progressBarDetail.setVisibility(View.VISIBLE);
                    detailDownloadParliText(detailParliUrl, tvDetailParli);
                } else {
                    ToastMsg.toastMsgShort(this, "အင်တာနက် မရှိပါ။");
                    internetChecker.waitForInternet(this::readAndDownloadParliText);
                }
            }
        }
    }

    /**
     * Follows the same flow as readAndDownloadParliText, for the translation file and view.
     */
    private void readAndDownloadTranslateText(){
        if(!detailTranslateFileName.isEmpty()) {
            boolean isTranslateFileExit = writerReader.doesFileExit(this, detailTranslateFileName);
            if (isTranslateFileExit) {
                String readFromTranslate = writerReader.readFromInternalStorage(this, detailTranslateFileName);
                tvDetailTranslate.setText(readFromTranslate);
            } else {
                if (checkInternet.isNetworkAvailable()) {
                    progressBarDetail.setVisibility(View.VISIBLE);
                    detailDownloadTranslateText(detailTranslateUrl, tvDetailTranslate);
                } else {
                    ToastMsg.toastMsgShort(this, "အင်တာနက် မရှိပါ။");
                    internetChecker.waitForInternet(this::readAndDownloadTranslateText);
                }
            }
        }
    }


    /**
     * Splits on '/' and ends every piece with a newline; "a/b" and "a/b/" both give "a\nb\n",
     * because split drops trailing empty strings.
     */
    private String prepareText(String text) {
        String[] arr = text.split("/");
        StringBuilder s = new StringBuilder();

        for (String str : arr) {
            s.append(str).append("\n");
        }
        return s.toString();
    }

    /**
     * Shows the progress views and downloads the text. On success it formats the text with
     * prepareText, shows it, and writes it to internal storage, so the next open reads the cache.
     */
    private void detailDownloadParliText(String url, TextView textView){
        progressBarDetail.setVisibility(View.VISIBLE);
        progressTextView.setVisibility(View.VISIBLE);
        textDownloader.downloadText(url, new TextDownloader.DownloadListener() {
            @Override
            public void onDownloadComplete(String text) {
                // Posted with runOnUiThread so the view updates run on the UI thread whichever
                // thread calls the listener.
                runOnUiThread(() -> {
                    progressBarDetail.setVisibility(View.GONE);
                    progressTextView.setVisibility(View.GONE);
                    String fText = prepareText(text);
                    textView.setText(fText);
                    writerReader.writeToInternalStorage(Detail.this, detailParliFileName, fText);
                });
            }
            @Override
            public void onDownloadFailed(Exception e) {
                runOnUiThread(() -> {
                    // The exception needs a message, or requireNonNull throws. A message equal to
                    // "Cto" selects the first toast, and any other message selects the second.
                    if (Objects.requireNonNull(e.getMessage()).contentEquals("Cto")) {

                        ToastMsg.toastMsgShort(Detail.this, "Internet ပြန်စစ်ဆေးပေးပါ၊ App အား ပြန်ထွက်ပြီး ပြန်ဝင်ကြည့်ပေးပါ။");
                    } else {
                        ToastMsg.toastMsgShort(Detail.this, detailTitleText + "အား ပြန်လည်ပြင်ဆင်မှုများ လုပ်ဆောင်နေပါသည်။");
                    }
                    progressBarDetail.setVisibility(View.GONE);
                    progressTextView.setVisibility(View.GONE);
                });
            }
        });
    }

    /**
     * Follows the same flow as detailDownloadParliText, but caches the result under
     * detailTranslateFileName.
     */
    private void detailDownloadTranslateText(String url, TextView textView){
        progressBarDetail.setVisibility(View.VISIBLE);
        progressTextView.setVisibility(View.VISIBLE);
        textDownloader.downloadText(url, new TextDownloader.DownloadListener() {
            @Override
            public void onDownloadComplete(String text) {
                runOnUiThread(() -> {
                    progressBarDetail.setVisibility(View.GONE);
                    progressTextView.setVisibility(View.GONE);
                    String fText = prepareText(text);
                    textView.setText(fText);
                    writerReader.writeToInternalStorage(Detail.this, detailTranslateFileName, fText);
                });
            }
            @Override
            public void onDownloadFailed(Exception e) {
                runOnUiThread(() -> {
                    if (Objects.requireNonNull(e.getMessage()).contentEquals("Cto")) {

                        ToastMsg.toastMsgShort(Detail.this, "Internet ပြန်စစ်ဆေးပေးပါ၊ App အား ပြန်ထွက်ပြီး ပြန်ဝင်ကြည့်ပေးပါ။");
                    } else {
                        ToastMsg.toastMsgShort(Detail.this, detailTitleText + "အား ပြန်လည်ပြင်ဆင်မှုများ လုပ်ဆောင်နေပါသည်။");
                    }
                    progressBarDetail.setVisibility(View.GONE);
                    progressTextView.setVisibility(View.GONE);
                });
            }
        });
    }

    /**
     * Downloads every text that exists even when it is cached, overwriting the cache; offline, it
     * shows a toast and retries through waitForInternet. The update flag and the refresh-text menu
     * item both use it.
     */
    private void updateAndReadDetail() {
        if (checkInternet.isNetworkAvailable()) {
            if (!detailParliFileName.isEmpty()) {
                detailDownloadParliText(detailParliUrl, tvDetailParli);
            }
            if (!detailTranslateFileName.isEmpty()) {
                detailDownloadTranslateText(detailTranslateUrl, tvDetailTranslate);
            }
        } else {
            ToastMsg.toastMsgShort(this, "အင်တာနက် မရှိပါ။");
            internetChecker.waitForInternet(this::updateAndReadDetail);
        }
    }

    /**
     * Play is disabled during the download. Both outcomes re-enable the playback controls and hide
     * the progress views, and success also loads the file into the player.
     */
    private void detailDownloadSound() {

        btnPlayPause.setEnabled(false);

        DownloadFileTask.DownloadListener soundDownloadListener = new DownloadFileTask.DownloadListener() {
            @Override
            public void downloadComplete() {
                // Once the screen is closed the player is released, and prepareSound would take
                // its IllegalStateException for a bad file and download again, without end.
                if (isDestroyed()) {
                    return;
                }
                runOnUiThread(() -> {
                    btnPlayPause.setEnabled(true);
                    seekBar.setEnabled(true);
                    btnForward.setEnabled(true);
                    btnBackward.setEnabled(true);
                    progressBarDetail.setVisibility(View.GONE);
                    progressTextView.setVisibility(View.GONE);
                });
                // haveSoundFile is set first so that prepareSound loads the file instead of
                // starting another download.
                haveSoundFile = true;
                prepareSound();
            }

            @Override
            public void downloadFailed() {
                runOnUiThread(() -> {
                    ToastMsg.toastMsgShort(Detail.this, detailTitleText + "အား ပြန်လည်ပြင်ဆင်မှုများ လုပ်ဆောင်နေပါသည်။");
                    btnPlayPause.setEnabled(true);
                    seekBar.setEnabled(true);
                    btnForward.setEnabled(true);
                    btnBackward.setEnabled(true);
                    progressBarDetail.setVisibility(View.GONE);
                    progressTextView.setVisibility(View.GONE);
                });
            }
        };

        DownloadFileTask downloadTask = new DownloadFileTask(progressBarDetail, progressTextView, this, soundDownloadListener);
        downloadTask.onPreExecute();
        downloadTask.execute(detailSoundUrl,detailSoundFileName);
    }

    /**
     * Each step scrolls both scroll views down one pixel and reposts after scrollSpeed ms. Because
     * scrollSpeed is read at every step, the speed buttons take effect on the next step; only
     * removeCallbacksAndMessages on handler stops the loop.
     */
    private void startAutoScroll(){
        handler.postDelayed(new Runnable(){
            public void run(){
                int sv = scrollDetailParli.getScrollY() + 1;
                int sv2 = scrollDetailTranslate.getScrollY() + 1;
                scrollDetailParli.smoothScrollTo(0, sv);
                scrollDetailTranslate.smoothScrollTo(0, sv2);
                handler.postDelayed(this, scrollSpeed);
            }

        }, scrollSpeed);

    }

    private void prepareSound() {
        if (haveSoundFile) {
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                }
                // reset returns the player to its idle state, which setDataSource requires
                // whatever state the player was in; a load failure or bad state is taken as a bad
                // file, and the audio is downloaded again.
                mp.reset();
                mp.setDataSource(soundFileDir.getAbsolutePath());
                mp.prepare();
            } catch (IOException | IllegalStateException ignored) {
                detailDownloadSound();
            }
        } else {
            // With no file yet, the download starts here, on the UI thread that its views need;
            // DownloadFileTask fetches the file in the background.
            detailDownloadSound();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail_toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuRotate){
            // The requested orientation is the opposite of the current one and stays fixed until
            // changed again.
            int orientation =getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

        }
        else if (id == R.id.menuRefreshText){
            updateAndReadDetail();
        }
    else if (id == R.id.menuRefreshAudio){
            // Pauses and resets the button before downloading again; the finished download reloads
            // the player through prepareSound.
            if (checkInternet.isNetworkAvailable()) {
                mp.pause();
                btnPlayPause.setImageResource(R.drawable.play);
                detailDownloadSound();
            } else {
                ToastMsg.toastMsgShort(Detail.this, "အင်တာနက် မရှိပါ။");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking starts the scroll loop. Unchecking removes every callback on handler, and in
        // this class only the auto-scroll posts to it.
        if (isChecked) {
            startAutoScroll();
            tvSpeedMeter.setText(String.valueOf(scrollSpeed));
        } else {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the seek bar updates, the auto-scroll and a playing track, then releases the
        // player's native resources when the screen closes.
        stopUpdatingSeekBar();
        handler.removeCallbacksAndMessages(null);
        if(mp != null) {
            if (mp.isPlaying()) {
                mp.stop();
            }
            mp.release();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Switches between the two text views and changes the button label each time.
        if (id == R.id.btnTranslate) {
            if (scrollDetailParli.getVisibility() == View.VISIBLE) {
                scrollDetailParli.setVisibility(View.GONE);
                scrollDetailTranslate.setVisibility(View.VISIBLE);
                btnTranslate.setText("ပါဠိ");
            } else {
                scrollDetailParli.setVisibility(View.VISIBLE);
                scrollDetailTranslate.setVisibility(View.GONE);
                btnTranslate.setText("မြန်မာပြန်");
            }
        } else if (id == R.id.btnIncreaseText) { // size increase
            // Font size moves by 1. Decrease is disabled below 15 and enabled again when an
            // increase reaches exactly 15, so 15 to 14 disables it and 14 to 15 enables it;
            // increase has no upper limit.
            fontSize = fontSize + 1;
            if (fontSize == 15){
                btnDecrease.setClickable(true);
                btnDecrease.setBackgroundResource(R.drawable.btn_inde);
            }
            tvDetailParli.setTextSize(fontSize);
            tvDetailTranslate.setTextSize(fontSize);
        } else if (id == R.id.btnDecreaseText) {// size decrease
            fontSize = fontSize - 1;
            if (fontSize < 15){
                btnDecrease.setBackgroundResource(R.drawable.btn_inde_l);
                btnDecrease.setClickable(false);
            }
            tvDetailParli.setTextSize(fontSize);
            tvDetailTranslate.setTextSize(fontSize);
        } else if (id == R.id.btnSpeedUp) {// speed up (decrease delay)
            // scrollSpeed is a delay, so speeding up subtracts 2 ms. From the default of 25 the
            // value stays odd: 3 to 1 disables this button, and slowing down from 1 to 3 enables
            // it again.
            scrollSpeed = scrollSpeed - 2;
            if (scrollSpeed < 2){
                btnSpeedUp.setClickable(false);
                btnSpeedUp.setBackgroundResource(R.drawable.btn_inde_l);
            }
            tvSpeedMeter.setText(String.valueOf(scrollSpeed));
        } else if (id == R.id.btnSpeedDown) {// speed down (increase delay)
            scrollSpeed = scrollSpeed + 2;
            if (scrollSpeed == 3){
                btnSpeedUp.setClickable(true);
                btnSpeedUp.setBackgroundResource(R.drawable.btn_inde);
            }
            tvSpeedMeter.setText(String.valueOf(scrollSpeed));
        } else if (id == R.id.btnPlayPause) {
            handlePlayPause();
        } else if (id == R.id.btnForward) {
            skipForward();
        } else if (id == R.id.btnBackward) {
            skipBackward();
        } else if (id == R.id.btnRepeat) {
            toggleRepeat();
        } else if (id == R.id.btnOpen) {
            // INVISIBLE keeps btnOpen's layout space while the box is open; closing reverses both
            // changes.
            box.setVisibility(View.VISIBLE);
            btnOpen.setVisibility(View.INVISIBLE);
        } else if (id == R.id.btnClose) {
            box.setVisibility(View.GONE);
            btnOpen.setVisibility(View.VISIBLE);
        }

        // This runs after every click, including the playback buttons. As in onCreate, the second
        // assignment wins, so both values are stored in the FONT_SIZE_PREFERENCE file under the
        // keys SPEED and SIZE.
        sharedPreferences = getSharedPreferences(SPEED_PREFERENCE, MODE_PRIVATE);
        sharedPreferences = getSharedPreferences(FONT_SIZE_PREFERENCE, MODE_PRIVATE);
        SharedPreferences.Editor speedEditor = sharedPreferences.edit();
        speedEditor.putInt(SPEED_PREFERENCE,scrollSpeed);
        speedEditor.putInt(FONT_SIZE_PREFERENCE, fontSize);
        speedEditor.apply();
    }
}
