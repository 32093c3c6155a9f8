/*
 * Hosts the app's main screen: a content area switched by a five-tab bottom navigation, a bottom
 * sheet that swaps between a mini player and a full player, and a banner ad. onCreate takes the
 * shared file manager, message repository and playlist manager from the application. If the local
 * database already holds more than one station, it builds the UI at once; otherwise it only starts
 * a station load with a callback that does nothing here. Fragments call back through the
 * DarkFragment listener interfaces to swap content, open or close the player, show the alarm,
 * timer, playlist and feedback dialogs, and delete files or favorites. Storage and audio-recording
 * permission results come back through onRequestPermissionsResult and are dispatched by request
 * code.
 */
package com.evroren.recradio;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evroren.recradio.app.RadioApplication;
import com.evroren.recradio.chat.ChatHelper;
import com.evroren.recradio.chat.api.MessageRepository;
import com.evroren.recradio.content.LoadContent;
import com.evroren.recradio.content.PodcastData;
import com.evroren.recradio.content.RadioItem;
import com.evroren.recradio.manager.FileManager;
import com.evroren.recradio.player.PlayerFragment;
import com.evroren.recradio.util.Preferences;
import com.evroren.recradio.views.bottomnavigation.AHBottomNavigation;
import com.evroren.recradio.views.bottomnavigation.AHBottomNavigationItem;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.ProgressCallback;
import com.minibugdev.drawablebadge.BadgePosition;
import com.minibugdev.drawablebadge.DrawableBadge;
import com.studioidan.httpagent.HttpAgent;
import com.studioidan.httpagent.SuccessCallback;
import com.triggertrap.seekarc.SeekArc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class MainActivity extends DarkActivity implements
        DarkFragment.OnFileActionListener, DarkFragment.OnChangeTitle, DarkFragment.OnUIActionListener {
    /**
     * Intent extra keys: initStations reads ARG_TYPE ("station" or "webview"), ARG_ACTION (the id
     * or address handed to the fragment) and ARG_TITLE. For CHAT_EXTRA, only the key's presence
     * matters, not its value.
     */
    public static final String ARG_TITLE = "title";
    public static final String ARG_TYPE = "type";
    public static final String ARG_ACTION = "action";
    public static final String ARG_CHANGE = "ARG_CHANGE";
    public static final String CHAT_EXTRA = "chat_extra";
    public static final int REQUEST_RECORD = 1;

    /**
     * Read only by the last branch of initStations, which just logs.
     */
    public boolean is_change = true;
    private Context context;
    /**
     * Request codes that onRequestPermissionsResult uses to tell the storage request from the
     * audio-recording request.
     */
    private final int REQUEST_OPEN_RECORDINGS = 3;
    private final int REQUEST_RECORD_AUDIO_PERMISSIONS = 4;
    private AHBottomNavigation bottomNavigation;
    private AHBottomNavigationItem radioNavigationItem;
    private FrameLayout player;
    private FrameLayout playerMini;
    /**
     * Set only in initStations and null before that, which is why onBackPressed checks for null
     * before using it.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * The one countdown that animates the timer dialog's arc; it is cancelled whenever the dialog
     * closes and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private MessageRepository messageRepository;
    private FileManager fileManager;
    /**
     * Subscription to the unread-message count made in initTabs and released in onDestroy.
     */
    private Disposable disposable;

    DBHelper dbHelper;
    Activity activity;

    static {
        // Lets AppCompat inflate vector drawables from resources on platform versions without
        // native vector support.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Passed to loadStations when the database has at most one station; its body is empty, so the
     * loaded list is not acted on here.
     */
    LoadContent.CallbackLoadContentRadio loadContentRadio = new LoadContent.CallbackLoadContentRadio() {

        @Override
        public void callingBack(List<RadioItem> stationList) {
        }
    };
    AdView mAdView;

    /**
     * Commands that fragments send through onUIAction to drive the bottom sheet, the timer dialog
     * and back navigation.
     */
    public enum UICOMMANDS {CLOSE_PLAYER, OPEN_PLAYER, SHOW_TIMER, BACK}

    @Override
    public void onResume() {
        Log.d("UPDATER", "RESUME");
        super.onResume();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // onPostResume runs after every resume, so the stored "asked" flag keeps the
        // recording-permission prompt to a single appearance. Once the user has seen it, resuming
        // again does not ask a second time.
        if (permissionRecordAudioDenied() && !Preferences.Companion.getAudioPermissionAsked(this)) {
            requestRecordAudioPermission();
        }
    }

    @Override
    public void onPause() {
        Log.d("UPDATER", "PAUSE");
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        activity = this;
        // Shared singletons from the application; the playlist manager is handed to the base
        // class, whose playlistManager field the rest of this class uses.
        fileManager = RadioApplication.getFileManager();
        messageRepository = RadioApplication.getMessageRepository();
        dbHelper = new DBHelper(context);
        setPlaylistManager(RadioApplication.getPlaylistManager());
        initAd();
        LoadContent loadContent = new LoadContent(this);
        // With two or more stored stations the UI is built immediately from them. With zero or one
        // station, initStations is not called from here, so the tabs, bottom sheet and player stay
        // unset.
        if (dbHelper.getStations().size() > 1) {
            initStations();
            // The UI is already built from the stored stations, so no callback is passed for this
            // load.
            loadContent.loadStations(null);
        } else {
            loadContent.loadStations(loadContentRadio);
        }
        // A launch carrying CHAT_EXTRA opens the chat screen on top of this one; onNewIntent does
        // the same when an intent arrives at an existing instance.
        if (getIntent().hasExtra(CHAT_EXTRA)) {
            startActivity(ChatHelper.Companion.requestChatIntent(this));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra(CHAT_EXTRA)) {
            startActivity(ChatHelper.Companion.requestChatIntent(this));
        }
    }

    // Instance state is not saved
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDestroy() {
        // Releases the unread-count subscription and stops the countdown so neither keeps updating
        // views of a destroyed activity.
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Order matters here. The bottom sheet behavior must exist before loadPlayer, which expands it
     * when asked to show. initTabs must run before the intent handling below, which calls
     * setCurrentItem on bottomNavigation.
     */
    public void initStations() {
        loadFragment(StationsFragment.newInstance(1), false);

        RelativeLayout llBottomSheet = (RelativeLayout) findViewById(R.id.bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet);
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
        playerMini = (FrameLayout) findViewById(R.id.player_mini);
        player = (FrameLayout) findViewById(R.id.player);
        // Starts with only the mini player visible; bottomSheetCallback swaps the two players as
        // the sheet moves.
        hideElement(player);
        loadPlayerMini();
        // A current position of -1 means nothing is selected, so the detail view falls back to
        // position 0.
        if (playlistManager.getCurrentPosition() != -1) {
            loadPlayer(DetailFragment.newInstance(playlistManager.getCurrentPosition()), false);
        } else {
            loadPlayer(DetailFragment.newInstance(0), false);
        }

        initTabs();

        // Deep-link handling. "station" selects tab 0 and pushes a StationFragment for the id in
        // ARG_ACTION. "webview" selects tab 4 and pushes a WebFragment with the address and title.
        // Both go onto the back stack, so Back returns to the tab's list.
        String type = getIntent().getStringExtra(ARG_TYPE);
        if (type != null && type.equals("station")) {
            bottomNavigation.setCurrentItem(0);
            String action = getIntent().getStringExtra(ARG_ACTION);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, StationFragment.newInstance(action, "Online", "Radio"))
                    .addToBackStack(null)
                    .commit();
        } else if (type != null && type.equals("webview")) {
            bottomNavigation.setCurrentItem(4);
            String action = getIntent().getStringExtra(ARG_ACTION);
            String title = getIntent().getStringExtra(ARG_TITLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, WebFragment.newInstance(action, title))
                    .addToBackStack(null)
                    .commit();
        } else if (is_change) {
            Log.d("CHACNGE", "CHACNGE");

        }

    }

    /**
     * Commits with state loss allowed and executes at once, so the player fragment is attached
     * before this returns; show additionally expands the sheet.
     */
    private void loadPlayer(Fragment f, boolean show) {
        if (show) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.player, f).commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    public void hideElement(View el) {
        el.setVisibility(View.GONE);
    }

    public void showElement(View el) {
        el.setVisibility(View.VISIBLE);
    }

    public void loadPlayerMini() {
        // Runs the pending transaction immediately so the mini player exists synchronously, as
        // loadPlayer does for the full player.
        getSupportFragmentManager().beginTransaction().replace(R.id.player_mini, PlayerFragment.newInstance()).commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * The banner is shown only once an ad has loaded and is hidden if loading fails; the remaining
     * callbacks only log.
     */
    private void initAd() {
        mAdView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.d("ADVIEW", "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mAdView.setVisibility(View.GONE);
                Log.d("ADVIEW", "onAdFailedToLoad" + i);
            }


            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.d("ADVIEW", "onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.d("ADVIEW", "onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
                Log.d("ADVIEW", "onAdLoaded");
            }
        });
    }

    /**
     * Items are added in a fixed order, so positions 0 to 4 here match the switch cases below and
     * the setCurrentItem calls in initStations. The radio item is built from Drawable objects
     * rather than resource ids so its icons can later be swapped for badged versions.
     */
    private void initTabs() {
        bottomNavigation = (AHBottomNavigation) findViewById(R.id.bottom_navigation);
        radioNavigationItem =
                new AHBottomNavigationItem(getString(R.string.tab_radio), ContextCompat.getDrawable(this, R.drawable.ic_radio_accent), ContextCompat.getDrawable(this, R.drawable.ic_radio));
        AHBottomNavigationItem tab_podcast = new AHBottomNavigationItem(R.string.tab_podcast, R.drawable.ic_podcasts, R.color.colorAccent);
        AHBottomNavigationItem tab_favorites = new AHBottomNavigationItem(R.string.tab_favorites, R.drawable.ic_star_fill, R.color.colorAccent);
        AHBottomNavigationItem tab_tickets = new AHBottomNavigationItem(R.string.tab_recordings, R.drawable.ic_rec_menu, R.color.colorAccent);
        AHBottomNavigationItem tab_more = new AHBottomNavigationItem(R.string.tab_more, R.drawable.ic_more, R.color.colorAccent);
        bottomNavigation.addItem(radioNavigationItem);
        bottomNavigation.addItem(tab_podcast);
        bottomNavigation.addItem(tab_favorites);
        bottomNavigation.addItem(tab_tickets);
        bottomNavigation.addItem(tab_more);
        bottomNavigation.setUseElevation(true, 0);
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setDefaultBackgroundColor(getResources().getColor(R.color.colorBottom));
        bottomNavigation.setAccentColor(getResources().getColor(R.color.colorAccent));
        bottomNavigation.setInactiveColor(Color.parseColor("#aaaaaa"));
        bottomNavigation.setForceTint(true);

        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                switch (position) {
                    case 0:
                        loadFragment(StationsFragment.newInstance(1), false);
                        break;
                    case 1:
                        loadFragment(PodcastsFragment.newInstance(2), false);
                        break;
                    case 2:
                        loadFragment(FavoritesFragment.newInstance(), false);
                        break;
                    case 3:
                        // The recordings tab needs external-storage write permission. Without it,
                        // the tab asks for the permission and loads nothing;
                        // onRequestPermissionsResult opens the recordings list once the user
                        // grants it.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_OPEN_RECORDINGS);
                        } else {
                            loadFragment(RecordingsFragment.newInstance(), false);
                        }
                        break;
                    case 4:
                        loadFragment(MoreFragment.newInstance(1), false);
                        break;
                }
                // Returning true for every position lets the tab show as selected even while the
                // recordings permission request is still pending.
                return true;
            }
        });
        // The count is produced on the io scheduler and delivered on the main thread, where the
        // drawables are set and the bar is redrawn. A count of 0 restores the plain radio icons; a
        // count such as 3 replaces both icons with versions badged "3". bottomNavigation.refresh()
        // is needed because changing an item's drawables alone does not redraw the bar.
        disposable = messageRepository
                .getUnreadObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer s) throws Exception {
                        if (s == 0) {
                            radioNavigationItem.setActiveDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_radio_accent));
                            radioNavigationItem.setInactiveDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_radio));
                        } else {
                            radioNavigationItem.setActiveDrawable(getIconWithBadge(R.drawable.ic_radio_accent, s));
                            radioNavigationItem.setInactiveDrawable(getIconWithBadge(R.drawable.ic_radio, s));
                        }
                        bottomNavigation.refresh();
                    }
                });
    }

    /**
     * Draws a badge on the given icon from the color, size and position resources. The same number
     * is passed both as the maximum counter and to get(), so the count the badge receives is the
     * count itself.
     */
    private Drawable getIconWithBadge(int iconId, int number) {
        return new DrawableBadge.Builder(MainActivity.this)
                .drawableResId(iconId)
                .badgeColor(R.color.red_alert)
                .textColor(R.color.white)
                .badgeSize(R.dimen.badge_size)
                .badgePosition(BadgePosition.TOP_RIGHT)
                .maximumCounter(number)
                .build()
                .get(number);
    }

    /**
     * Despite its name, needToClear=true keeps history: it pushes the fragment onto the back
     * stack. false first empties the back stack and then replaces the content with a fade, which
     * is what switching tabs uses. Both paths commit with state loss allowed and execute
     * immediately.
     */
    private void loadFragment(Fragment f, boolean needToClear) {
        if (needToClear) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, f)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            clearBackStack();
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fadein, R.anim.fadeout).replace(R.id.content, f).commitAllowingStateLoss();
        }
        getSupportFragmentManager().executePendingTransactions();
    }

    private void clearBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        // popBackStackImmediate runs each pop synchronously, so the entry count drops on every
        // pass and the loop ends when the stack is empty.
        while (fm.getBackStackEntryCount() != 0) {
            fm.popBackStackImmediate();
        }
    }

    /**
     * Maps the tapped menu view's id to a web address.
     */
    public void social(View view) {
        Intent browserIntent = null;
        switch (view.getId()) {
            case R.id.menu_vk:
                browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vk.com/examplestation"));
                break;
            case R.id.menu_fb:
                browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/n/?examplestation"));
                break;
            case R.id.menu_yt:
                browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/ExampleStation"));
                break;
            case R.id.menu_tw:
                try {
                    // getPackageInfo throws when the native app for this network is not installed;
                    // the catch then falls back to the web address.
                    getPackageManager().getPackageInfo("com.twitter.android", 0);
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "twitter://user?user_id=examplestation"));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://twitter.com/examplestation"));
                }
                break;
            case R.id.menu_in:
                browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/examplestation/"));
                break;
            default:
                break;

        }
        startActivity(browserIntent);
    }

    /**
     * The alarm dialog has only a positive button. With the switch on, it sets an alarm for this
     * station at the picked time; with it off, it clears any alarm. Closing the dialog any other
     * way changes nothing.
     */
    @Override
    public void showAlarm(long id) {
        final long radioId = id;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View viewInflated = LayoutInflater.from(this).inflate(R.layout.alarm, null);
        final TimePicker timePicker = (TimePicker) viewInflated.findViewById(R.id.timepicker);
        final Switch alarming = (Switch) viewInflated.findViewById(R.id.alarming);
        builder.setView(viewInflated);
        builder.setPositiveButton("ок", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // TimePicker reports the hour on a 0 to 23 scale, whatever display format it uses.
                int hour = timePicker.getCurrentHour();
                int min = timePicker.getCurrentMinute();
                if (alarming.isChecked()) {
                    playlistManager.setAlarm(radioId, hour, min);
                    Toast.makeText(context, "Будильник установлен", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "Будильник выключен", Toast.LENGTH_LONG).show();
                    playlistManager.clearAlarm();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The arc's progress is measured in seconds. When the dialog opens, a countdown started from
     * playlistManager.getTimer() moves the arc down each second, so it shows the time remaining.
     * Touching the arc stops that countdown so the ticks do not overwrite the user's drag.
     */
    private void showTimer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View viewInflated = LayoutInflater.from(RadioApplication.getContext()).inflate(R.layout.timer, null);
        builder.setView(viewInflated);
        builder.setTitle("Таймер");
        final SeekArc seekArc = (SeekArc) viewInflated.findViewById(R.id.seekArc);
        final TextView time = (TextView) viewInflated.findViewById(R.id.time);
        setCountDownTimer(seekArc, time, playlistManager.getTimer());
        seekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
            @Override
            public void onProgressChanged(SeekArc seekArc, int i, boolean b) {
                // Progress is in seconds and getDurationString takes milliseconds: for example,
                // 125 gives 125000 and the text "2:05".
                time.setText(getDurationString(i * 1000));
            }

            @Override
            public void onStartTrackingTouch(SeekArc seekArc) {
                if (countDownTimer != null) countDownTimer.cancel();
                time.setText(getDurationString(seekArc.getProgress() * 1000));
            }

            @Override
            public void onStopTrackingTouch(SeekArc seekArc) {

                time.setText(getDurationString(seekArc.getProgress() * 1000));
            }
        });
        builder.setPositiveButton("Установить таймер", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A progress of 0 means no timer, so that branch clears any existing timer instead
                // of setting one. A nonzero value is stored in seconds and shown as
                // minutes:seconds, so 90 reads "1:30".
                if (seekArc.getProgress() > 0) {
                    aSendAction("player", "set timer");
                    playlistManager.setTimer(seekArc.getProgress());
                    Toast.makeText(RadioApplication.getContext(), "Отключение через " +
                            (seekArc.getProgress() / 60) + ":" + String.format("%02d", seekArc.getProgress() % 60), Toast.LENGTH_LONG).show();
                    if (countDownTimer != null) countDownTimer.cancel();
                } else {
                    Toast.makeText(RadioApplication.getContext(), "Таймер не установлен", Toast.LENGTH_LONG).show();
                    playlistManager.clearTimer();
                    if (countDownTimer != null) countDownTimer.cancel();
                }
            }
        });
        builder.setNegativeButton("Сброс", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(RadioApplication.getContext(), "Таймер не установлен", Toast.LENGTH_LONG).show();
                playlistManager.clearTimer();
                if (countDownTimer != null) countDownTimer.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        // The dismiss listener covers Back and outside touches too, so the countdown never keeps
        // running after the dialog is gone.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (countDownTimer != null) countDownTimer.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Cancels any earlier countdown so only one drives the arc. Each one-second tick sets the arc
     * to the whole seconds left: with 5500 ms left, the progress becomes 5. A duration of 0 or
     * less finishes at once, leaving the arc at 0.
     */
    private void setCountDownTimer(final SeekArc seekArc, final TextView time, long m_secs) {
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(m_secs, 1000) {
            public void onTick(long millisUntilFinished) {
                seekArc.setProgress((int) (millisUntilFinished / 1000));
            }

            public void onFinish() {
                seekArc.setProgress(0);
            }
        }.start();
    }

    /**
     * Splits milliseconds into whole minutes and zero-padded seconds, and minutes are not wrapped
     * into hours. For example, 754000 gives seconds 754000 % 60000 / 1000 = 34 and minutes 12, so
     * "12:34"; 3600000 gives "60:00".
     */
    public String getDurationString(final long dur) {
        int secs = (int) ((dur % (1000 * 60)) / 1000); //секунд
        long mins = dur / (1000 * 60); //минут
        return String.valueOf(mins) + ':' + String.format("%02d", secs);
    }

    /**
     * Any state other than collapsed (expanded, dragging, settling, hidden) shows the full player.
     * Collapsing brings back the mini player and puts the bottom navigation back in place.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_COLLAPSED:
                    bottomNavigation.setTranslationY(0);
                    showElement(playerMini);
                    hideElement(player);
                    break;
                default:
                    hideElement(playerMini);
                    showElement(player);
                    break;
            }

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // A positive offset means the sheet is above its collapsed position. At zero or below,
            // it is forced back to collapsed with the mini player, so it cannot be dragged below
            // that point.
            if (slideOffset > 0) {
                hideElement(playerMini);
                showElement(player);
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                showElement(playerMini);
                hideElement(player);
            }
            // Pushes the navigation bar down in proportion to the slide. With a bar height of 56
            // px and an offset of 0.5, it moves ceil(28) = 28 px, and at offset 1 it moves its
            // full height out of view. The max keeps negative offsets from lifting it.
            int _slideOffset = (int) Math.max(0, Math.ceil(bottomNavigation.getHeight() * slideOffset));
            bottomNavigation.setTranslationY(_slideOffset);
        }
    };

    @Override
    public void onBackPressed() {
        // An expanded player sheet takes the first Back press and collapses; only otherwise does
        // normal back navigation run.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onChangeTitle(String title) {

    }

    @Override
    public void onRemoveActionListener(RadioItem radioItem) {
        // An item counts as the one playing only when both its playlist id and its item id match
        // the current item. Playback is stopped only when that item has no media URL. The file is
        // removed afterwards in every case, and setFile must come before remove.
        RadioItem radioItemCurrent = playlistManager.getCurrentItem();

        if (radioItemCurrent != null && radioItemCurrent.getPlaylistId() == radioItem.getPlaylistId() && radioItemCurrent.getId() == radioItem.getId()) {
            if (radioItem.getMediaUrl() == null) {
                playlistManager.invokeStop();
            }
        }
        fileManager.setFile(radioItem);
        fileManager.remove();
    }

    @Override
    public void onDownloadActionListener(RadioItem radioItem, ProgressCallback progressCallback, FutureCallback<File> callback) {
    }

    @Override
    public void onUIAction(UICOMMANDS uicommands) {
        switch (uicommands) {
            case OPEN_PLAYER:
                // OPEN_PLAYER and CLOSE_PLAYER rely on bottomSheetBehavior, which exists only
                // after initStations has run.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case CLOSE_PLAYER:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case SHOW_TIMER:
                showTimer();
                break;
            case BACK:
                onBackPressed();
                break;
        }
    }

    @Override
    public void loadFragment(LIST_TYPES listType, String id) {
        switch (listType) {
            case STATION:
                StationFragment stationFragment = StationFragment.newInstance(id, "", "");
                loadFragment(stationFragment, true);
                break;
            case MORE:
                switch (Integer.valueOf(id)) {
                    case 0:
                        startActivity(ChatHelper.Companion.requestChatIntent(this));
                        break;
                    case 1:
                        loadFragment(CityFragment.newInstance(), true);
                        break;
                    case 2:
                        loadFragment(NewsFragment.newInstance(1), true);
                        break;
                    case 3:
                        loadFragment(TicketsFragment.newInstance(), true);
                        break;
                    case 4:
                        loadFragment(new AboutFragment(), true);
                        break;
                    case 5:
                        // Feedback from the menu uses a fixed prefix and hides the phone field,
                        // unlike station feedback.
                        showMessageWindow("android", "Ваше сообщение об ошибке:", false);
                        break;
                    case 6:
                        RadioApplication.share(getString(R.string.share_text));
                        break;
                }
                break;
        }
    }

    @Override
    public void showPlaylist(String title, String playlist) {
        // Reports the playlist screen before showing the playlist text in a plain dialog with a
        // single close button.
        aSendScreen("playlist");
        AlertDialog.Builder ab = new AlertDialog.Builder(context);
        ab.setTitle(title);
        ab.setMessage(playlist);
        ab.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        ab.show();
    }


    @Override
    public void showMessageWindow(RadioItem radioItem) {
        // Station feedback goes to the same dialog using the station's prefix and prompt text,
        // with the phone field shown.
        showMessageWindow(radioItem.getPrefix(), radioItem.getFeedbackText(), true);
    }


    public void showMessageWindow(final String prefix, String feedback_text, final boolean show_phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.studio_message);
        // Builds the feedback dialog with a multi-line text field, the prompt text, and a phone
        // field that is hidden when show_phone is false.
        View viewInflated = LayoutInflater.from(this).inflate(R.layout.send_message, null, false);
        final EditText input = (EditText) viewInflated.findViewById(R.id.message_input);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        TextView message = (TextView) viewInflated.findViewById(R.id.message_text);
        message.setText(feedback_text);
        final EditText phone = (EditText) viewInflated.findViewById(R.id.phone);
        builder.setView(viewInflated);
        if (!show_phone) {
            phone.setVisibility(View.GONE);
        }
        builder.setPositiveButton(R.string.send, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Own click listener keeps the dialog open while the message is empty
        Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input only shows an error under the field. Nothing is
                // sent, and the dialog stays open.
                if (input.getText().toString().trim().equals("")) {
                    input.setError(getString(R.string.field));
                }
                if (!input.getText().toString().trim().equals("")) {
                    // The message is sent untrimmed along with the prefix; the phone field's text
                    // is sent even when the field is hidden.
                    HttpAgent.post("https://www.station.example/radioapi/feedback/")
                            .queryParams("prefix", prefix, "message", input.getText().toString(), "phone", phone.getText().toString()).
                            go(new SuccessCallback() {
                                @Override
                                protected void onDone(boolean success) {
                                    // On failure only a toast is shown, and the typed message
                                    // stays in the field for another try.
                                    if (success) {
                                        aSendAction("message", "sent");
                                        Toast.makeText(context, R.string.sent, Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                    } else {
                                        Toast.makeText(context, "Сообщение не отправлено", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                    // The dialog stays open until the response arrives and closes only when the
                    // message was sent.
                }
            }
        });
    }

    /**
     * Of these values, this class acts only on STATION and MORE in loadFragment and on WEBVIEW in
     * loadActivity.
     */
    public enum LIST_TYPES {HISTORY, TOP, PODCAST, STATION, MORE, WEBVIEW}

    @Override
    public void loadActivity(LIST_TYPES listType, String id, String title) {
        switch (listType) {
            case WEBVIEW:
                // For WEBVIEW, id carries the address. The extra keys here are the literal strings
                // "ARG_URL" and "ARG_TITLE", not this class's ARG_TITLE constant, whose value is
                // "title".
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("ARG_URL", id);
                intent.putExtra("ARG_TITLE", title);
                context.startActivity(intent);
                break;
        }
    }

    @Override
    public void loadPodcast(PodcastData.Data mItem, PodcastRecyclerViewAdapter.ViewHolder holder) {
        // Pushes the podcast page, built from the item's cover, name and id, onto the back stack
        // so Back returns to the list; the view holder is not used.
        PodcastFragment podcastFragment = PodcastFragment.newInstance(mItem.cover, mItem.name, mItem.id);
        loadFragment(podcastFragment, true);
    }

    @Override
    public void onRemoveFavActionListener(RadioItem radioItem) {
        // Removes the item from the favorites stored in the local database.
        dbHelper.removeFavorite(radioItem);
    }

    /**
     *
     * @param requestCode The request code passed in requestPermissions(
     * android.app.Activity, String[], int)
     * @param permissions The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *     which is either PERMISSION_GRANTED or PERMISSION_DENIED. Never null.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OPEN_RECORDINGS: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The recordings list loads only on a grant, and the load is posted to run on
                    // a later message-loop pass instead of inside this callback. On denial nothing
                    // loads.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            loadFragment(RecordingsFragment.newInstance(), false);
                        }
                    });
                }
                break;
            }
            case REQUEST_RECORD_AUDIO_PERMISSIONS: {
                // Checks the actual permission state rather than grantResults; when recording is
                // now allowed, the ad controller is rebuilt.
                if (!permissionRecordAudioDenied()) {
                    RadioApplication.getAdController().recreateAfterPermissionChanged();
                }
                break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private boolean permissionRecordAudioDenied() {
        // Below API 23, permissions are granted at install time, so recording is never treated as
        // denied there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED;
    }

    private void requestRecordAudioPermission() {
        // The "asked" flag is saved before the request, so onPostResume will not ask again
        // whatever the user answers.
        Preferences.Companion.setAudioPermissionAsked(activity, true);
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO_PERMISSIONS);
    }

}
