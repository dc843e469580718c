/*
 * Runs the home screen of a text translator: it binds views, keeps the first ("parent") and second
 * ("child") language in fields that mirror JSON arrays saved through LanguagePrefs, and funnels
 * most taps through a string tag in pendingTag that handleTagClick dispatches. Translation,
 * playback, clipboard and favourite work go to TranslationUiHelper and the history database. The
 * language picker, history, camera and speech recognizer return through ActivityResultLaunchers
 * that reload the language fields and usually retranslate. A first language of "detect" makes ML
 * Kit identify the text on the device before translating. A connectivity receiver, live between
 * onResume and onPause, drives the swap button.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.nl.languageid.LanguageIdentificationOptions;
import com.google.mlkit.nl.languageid.internal.IdentificationModel;
import com.google.mlkit.nl.languageid.internal.IdentifyCall;
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;
import com.google.mlkit.nl.languageid.internal.TelemetryEvent;
import com.google.mlkit.nl.languageid.internal.TelemetryEventBuilder;
import com.google.mlkit.nl.languageid.internal.TelemetryEventType;
import com.google.mlkit.nl.languageid.internal.TelemetryLogger;
import com.google.mlkit.nl.languageid.internal.TelemetryOptions;
import com.google.mlkit.nl.languageid.internal.TelemetryOptionsBuilder;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.Room.HistoryDatabase;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityCamera;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityHistory;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityLanguage;

import app.history.HistoryItem;
import app.services.KeyboardVisibilityListener;
import app.services.LanguagePrefs;
import app.services.TranslationUiHelper;
import app.ui.listeners.MainMenuClickListener;
import app.ui.listeners.ExitDialogClickListener;
import app.ui.listeners.RatingStarClickListener;
import app.ui.listeners.ScrollToBottomTask;
import app.ui.listeners.SecondaryMenuClickListener;

import ads.AdLauncher;
import ads.NativeAdLoader;
import ads.SplashAdListener;

import models.ModelDownload;
import models.LanguageItem;

import com.google.android.gms.common.internal.Preconditions;

import api.RequestFactory;

import settings.AdSettings;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import interfaces.ActivityHandle;
import ui.ResultRefresher;
import api.TranslationRequest;

import org.json.JSONArray;
import org.json.JSONException;


/**
 * Every handler and launcher below reads and writes these public fields directly, so they are the
 * shared state of the screen. handleTagClick, onEmptyCallback, refresh and onInit are overrides,
 * and several listener objects built in onCreate receive this activity as a constructor argument.
 */
public class MainActivity extends AppCompatActivity implements TextToSpeech.OnInitListener, ActivityHandle, ResultRefresher, SplashAdListener {
    /**
     * Built once by RequestFactory and passed into every translateText call, both from
     * translateInput and from the speech result.
     */
    public TranslationRequest translationRequest;
    public ScrollView scrollView;
    public DrawerLayout drawerLayout;

    /**
     * mainLayout and loadingLayout are alternatives: handleTagClick always shows the first and
     * hides the second, and the back handler ignores presses while only the loading view is
     * visible.
     */
    public RelativeLayout mainLayout, loadingLayout, childHeadingLayout, parentHeadingLayout;
    public TextToSpeech textToSpeech;
    public TranslationUiHelper translationHelper;
    /**
     * Counts translate-arrow taps toward the next interstitial. It starts at 1, is compared with
     * the "Counter" setting before each translation and goes back to 1 when the ad is shown; being
     * static, the count carries over to any new instance of this activity in the same process.
     */
    public static int adCounter = 1;
    public MediaPlayer mediaPlayer;
    public EditText parentInput;
    public TextView childResult, parentHeading, childHeading, exitText, pasteText;
    public ImageView parentSpeechIcon, childSpeechIcon, parentStopIcon, childStopIcon, parentCancelIcon, translateIcon, micIcon, copyIcon, shareIcon, favChildIcon, shareParentIcon;
    public ImageView copyParentIcon, swapIcon, historyIcon, drawerIcon, favIcon;
    public RelativeLayout parentSpeechLayout, childLayout;

    public LinearLayout rateUsItem, feedbackItem, shareAppItem, privacyPolicyItem, moreAppsItem, phrasesLayout, dictionaryLayout, conversationLayout, checkUpdateItem, cameraLayout;

    public FrameLayout adFrame;
    public static ArrayList<ModelDownload> downloadingModels = new ArrayList<>();
    public static ArrayList<String> downloadedModelCodes = new ArrayList<>();
    public ProgressBar progressParent, progressChild;
    /**
     * The last source and translated text. Being static, they are shared by every instance in the
     * process: the swap action exchanges them, the cancel action empties them, and the history and
     * favourites results overwrite them.
     */
    public static String parentPlainText, childPlainText;
    /**
     * Debounce gate read by most click listeners; it is false only during the 800 ms window opened
     * by disableClicksBriefly.
     */
    public static boolean clicksEnabled = true;

    /**
     * Trimmed recognizer result, used only to test whether anything was said before translating.
     */
    public String spokenText;
    public HistoryDatabase historyDb;
    public analytics.Analytics analyticsLogger;
    public AlertDialog.Builder dialogBuilder;
    public View ratingView;
    public AlertDialog ratingDialog;
    /**
     * Defaults used until updateFirstLanguageUi and updateSecondLanguageUi read the saved
     * headings. When no heading is saved yet, these values are what gets written to prefs, so with
     * no saved entries the screen starts as English to Spanish.
     */
    public String parentLangCode = "en";
    public String childLangCode = "es";
    public String parentLangName = "English";
    public String childLangName = "Spanish";
    /**
     * Whether text-to-speech is offered for each side; loaded from the third element of each saved
     * heading, where only the exact text "true" enables it.
     */
    public boolean parentSpeechEnabled = true;
    public boolean childSpeechEnabled = true;
    /**
     * Tag of the last requested action. The translate arrow sets it without calling
     * setTagAndHandle, so when its interstitial branch returns early the value stays
     * "txtTranslate" for any later handleTagClick call.
     */
    public String pendingTag = "";
    /**
     * Star count picked in the rating dialog, from 0 to 5; starRating sets it on each star tap and
     * the dialog's dismiss listener resets it to 0.
     */
    public int selectedStars = 0;
    /**
     * Set once the back button has shown the shared dialog with the exit label; nothing in this
     * class clears it again.
     */
    public boolean exitDialogShown = false;

    // Blocks repeated taps for a short moment
    public static void disableClicksBriefly() {
        // The listeners here check clicksEnabled before calling, so the gate is closed at most
        // once per window. The Handler binds to the looper of the calling thread, the main thread
        // for click listeners, and that is where the delayed reset runs.
        clicksEnabled = false;
        new Handler().postDelayed(() -> clicksEnabled = true, 800);
    }

    /**
     * Interface callback with no work to do on this screen.
     */
    @Override
    public void onEmptyCallback() {
    }

    // Translations here pass no refresh request, so there is nothing to refresh.
    @Override
    public void refresh() {
    }



    // === Lifecycle ===
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below must follow setContentView, since lookups search the inflated
        // activity_main tree and give null for ids it lacks, which the later setOnClickListener
        // calls would not survive.
        setContentView(R.layout.activity_main);


        mainLayout = findViewById(R.id.mainLayout);
        loadingLayout = findViewById(R.id.loadingLayout);
        scrollView = findViewById(R.id.ScrollView);
        this.pasteText = findViewById(R.id.imgPaste);
        this.parentSpeechIcon = findViewById(R.id.speechParent);
        this.childSpeechIcon = findViewById(R.id.speechChild);
        progressParent = findViewById(R.id.progressParent);
        progressChild = findViewById(R.id.progressChild);
        this.parentStopIcon = findViewById(R.id.speechStopParent);
        this.childStopIcon = findViewById(R.id.speechStopChild);
        this.parentInput = findViewById(R.id.inpTxtParent);
        this.translateIcon = findViewById(R.id.txtTranslate);
        this.childResult = findViewById(R.id.txtChildResult);
        this.childLayout = findViewById(R.id.relChild);
        this.parentCancelIcon = findViewById(R.id.imgParentCancle);
        this.parentSpeechLayout = findViewById(R.id.relSpeechParent);
        this.micIcon = findViewById(R.id.cardSpeech);
        this.copyIcon = findViewById(R.id.imgCopy);
        this.shareIcon = findViewById(R.id.imgShare);
        this.favChildIcon = findViewById(R.id.imgFavChild);
        this.parentHeading = findViewById(R.id.txtHeadingParent);
        this.childHeading = findViewById(R.id.txtHeadingChild);
        this.swapIcon = findViewById(R.id.imgLangSwap);
        this.historyIcon = findViewById(R.id.imgHistory);
        this.drawerIcon = findViewById(R.id.imgDrawer);
        this.copyParentIcon = findViewById(R.id.imgCopyParent);
        this.shareParentIcon = findViewById(R.id.imgShareParent);
        this.drawerLayout = findViewById(R.id.drawer);
        this.rateUsItem = findViewById(R.id.itemRateUs);
        this.feedbackItem = findViewById(R.id.itemFeedBack);
        this.shareAppItem = findViewById(R.id.itemShareApp);
        this.privacyPolicyItem = findViewById(R.id.itemPrivacyPolicy);
        this.moreAppsItem = findViewById(R.id.itemMoreApps);
        this.favIcon = findViewById(R.id.imgfav);
        this.checkUpdateItem = findViewById(R.id.itemCheckUpdate);
        this.conversationLayout = findViewById(R.id.relConversation);
        this.phrasesLayout = findViewById(R.id.relPhrases);
        this.dictionaryLayout = findViewById(R.id.relDictionary);
        this.cameraLayout = findViewById(R.id.relCamera);
        this.parentHeadingLayout = findViewById(R.id.relHeadingParent);
        this.childHeadingLayout = findViewById(R.id.relHeadingChild);


        // Container that the native ad loader fills further down.
        adFrame = findViewById(R.id.frame);
        findViewById(R.id.viewid);

        // AdSettings.getInstance is called for its effect: the code then reads the static
        // AdSettings.preferences directly, and requireNonNull makes a null instance fail here
        // rather than later. An interstitial is preloaded with the id stored under
        // "admob_Interstitial_All".
        Objects.requireNonNull(AdSettings.getInstance(getApplicationContext()));
        String interstitialAllId = AdSettings.preferences.getString("admob_Interstitial_All", "");
        AdLauncher.loadInterstitial(this, interstitialAllId);
        // Native ad loading is wrapped so that any exception from it is only printed and the rest
        // of onCreate still wires the screen.
        try {
            NativeAdLoader nativeAdLoader = new NativeAdLoader();
            Objects.requireNonNull(AdSettings.getInstance(this));
            String nativeDashboardId = AdSettings.preferences.getString("admob_native_dashboard", "");
            nativeAdLoader.load(this, this.adFrame, nativeDashboardId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These helpers must exist before resetPlaybackViews and the listeners below use them.
        // TextToSpeech starts asynchronously and calls onInit on this activity when ready; the
        // MediaPlayer is handed to every speak and stop call and released in onDestroy.
        translationHelper = new TranslationUiHelper();
        translationRequest = RequestFactory.create();
        textToSpeech = new TextToSpeech(this, this);
        mediaPlayer = new MediaPlayer();

        // analytic logs
        analyticsLogger = new analytics.Analytics();
        analyticsLogger.logEvent(MainActivity.this, "T2_1_Activity_Home");
        // Singleton history database, queried by the favourite action and by every updateFavorite
        // call.
        historyDb = HistoryDatabase.getInstance(this);
        // The first child of the content frame is the layout root; KeyboardVisibilityListener gets
        // it and this activity and is called on every global layout pass of that tree.
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(rootView, this));
        // Runs before the saved languages are loaded, so it sees the default true speech flags;
        // updateFirstLanguageUi and updateSecondLanguageUi near the end of onCreate set the real
        // ones.
        translationHelper.resetPlaybackViews(progressParent, progressChild, parentSpeechIcon,
                parentStopIcon, parentSpeechEnabled, childSpeechEnabled, childSpeechIcon, childStopIcon, this);

        // navigation drawer
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        // Registering the toggle lets it follow drawer slides, and syncState matches its indicator
        // to whether the drawer is open right now.
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // One dialog serves as both the rating prompt and the exit prompt; the back handler only
        // changes the exitText label before showing it. The view is set before create, and the
        // window background is made transparent so the shape drawn by the custom layout is what
        // shows.
        dialogBuilder = new AlertDialog.Builder(this);
        ratingView = getLayoutInflater().inflate(R.layout.custom_dialog_rate_us, null);
        this.dialogBuilder.setView(ratingView);
        this.ratingDialog = dialogBuilder.create();
        ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView rateEmojiText = ratingView.findViewById(R.id.txtRateUs);
        exitText = ratingView.findViewById(R.id.txtexit);
        rateEmojiText.setOnClickListener(new RatingStarClickListener(this, this));

        // rate us dialog
        exitText.setOnClickListener(new ExitDialogClickListener(this, this));
        // Must follow the creation of ratingDialog, because starRating attaches the dismiss
        // listener to that dialog.
        starRating(ratingView);

        // navigation drawer items listener
        rateUsItem.setOnClickListener(new SecondaryMenuClickListener(this, 0));
        feedbackItem.setOnClickListener(new MainMenuClickListener(this, 3));
        shareAppItem.setOnClickListener(new SecondaryMenuClickListener(this, 4));
        privacyPolicyItem.setOnClickListener(new MainMenuClickListener(this, 4));
        moreAppsItem.setOnClickListener(new SecondaryMenuClickListener(this, 5));
        favIcon.setOnClickListener(new MainMenuClickListener(this, 5));

        checkUpdateItem.setOnClickListener(new SecondaryMenuClickListener(this, 6));
        // Each lambda of this form ignores the tap while the gate is closed, closes it for 800 ms,
        // and hands its tag to setTagAndHandle; the tag string must match a case in handleTagClick
        // exactly or the tap does nothing beyond the common steps there.
        parentSpeechIcon.setOnClickListener(v -> {
            if (clicksEnabled) {
                disableClicksBriefly();
                setTagAndHandle("speechParent");
            }
        });
        parentStopIcon.setOnClickListener(new MainMenuClickListener(this, 6));
        childSpeechIcon.setOnClickListener(v -> {
            if (clicksEnabled) {
                disableClicksBriefly();
                setTagAndHandle("speechChild");
            }
        });
        childStopIcon.setOnClickListener(new SecondaryMenuClickListener(this, 7));
        parentCancelIcon.setOnClickListener(v -> {
            if (clicksEnabled) {
                disableClicksBriefly();
                setTagAndHandle("imgParentCancle");
            }
        });

        // Switches the input area between two states on every edit, including edits made by
        // setText elsewhere (sharing, paste, history results, cancel): with text the action icons
        // show and the mic hides; with no text the result is blanked and hidden and the keyboard
        // is raised again.
        parentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    parentCancelIcon.setVisibility(View.VISIBLE);
                    parentSpeechLayout.setVisibility(View.VISIBLE);
                    copyParentIcon.setVisibility(View.VISIBLE);
                    shareParentIcon.setVisibility(View.VISIBLE);
                    translateIcon.setVisibility(View.VISIBLE);
                    pasteText.setVisibility(View.GONE);
                    translateIcon.setVisibility(View.VISIBLE);
                    micIcon.setVisibility(View.GONE);

                } else {
                    pasteText.setVisibility(View.VISIBLE);
                    parentCancelIcon.setVisibility(View.GONE);
                    // The watcher runs synchronously inside setText, so this is what empties the
                    // translation when the cancel action sets the input to "".
                    childResult.setText("");
                    childLayout.setVisibility(View.GONE);
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(parentInput, InputMethodManager.SHOW_IMPLICIT);
                    parentInput.requestFocus();
                    micIcon.setVisibility(View.VISIBLE);
                    parentSpeechLayout.setVisibility(View.GONE);
                    copyParentIcon.setVisibility(View.GONE);
                    shareParentIcon.setVisibility(View.GONE);
                    translateIcon.setVisibility(View.GONE);
                    // Runs after pasteText was made visible above, so the helper has the last word
                    // on whether the paste control shows.
                    translationHelper.updatePasteVisibility(pasteText, parentInput, MainActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        copyParentIcon.setOnClickListener(new MainMenuClickListener(this, 7));
        shareParentIcon.setOnClickListener(new MainMenuClickListener(this, 0));
        pasteText.setOnClickListener(v -> {
            if (clicksEnabled) {
                disableClicksBriefly();
                setTagAndHandle("imgPaste");
            }
        });
        // The event is logged before the debounce check, so taps ignored by the gate are still
        // counted.
        translateIcon.setOnClickListener(v -> {
            analyticsLogger.logEvent(MainActivity.this, "T2_3_Btn_Home_Translate_Arrow");
            if (clicksEnabled) {
                disableClicksBriefly();
                pendingTag = "txtTranslate";
                Objects.requireNonNull(AdSettings.getInstance(MainActivity.this));
                // A "Counter" value of 0 turns the interstitial off and every tap translates.
                // Otherwise, with Counter 3 and adCounter at 1: tap one sees 1, raises it to 2 and
                // translates; tap two raises it to 3 and translates; tap three matches, resets it
                // to 1, shows the ad and returns without translating.
                if (AdSettings.preferences.getInt("Counter", 0) != 0) {
                    // Show an interstitial every "Counter" translations
                    if (adCounter == Objects.requireNonNull(AdSettings.getInstance(MainActivity.this)).preferences.getInt("Counter", 0)) {

                        adCounter = 1;
                        translationHelper.hideKeyboard(MainActivity.this);

                        // The early return leaves pendingTag at "txtTranslate"; this listener does
                        // not translate on this tap.
                        AdLauncher.showInterstitial(MainActivity.this);
                        return;
                    } else {
                        adCounter++;
                        translationHelper.hideKeyboard(MainActivity.this);

                    }
                }
                // pendingTag was set directly above, so this reaches the "txtTranslate" case the
                // same way setTagAndHandle would.
                handleTagClick();

            }

        });

        // As with the arrow, the event is logged before the debounce check.
        micIcon.setOnClickListener(v -> {
            analyticsLogger.logEvent(MainActivity.this, "T2_2_Btn_Home_Mic");
            if (clicksEnabled) {
                disableClicksBriefly();
                setTagAndHandle("cardSpeech");
            }
        });
        copyIcon.setOnClickListener(v -> {
            if (clicksEnabled) {
                disableClicksBriefly();
                setTagAndHandle("imgCopy");
            }
        });
        shareIcon.setOnClickListener(v -> {
            if (clicksEnabled) {
                disableClicksBriefly();
                setTagAndHandle("imgShare");
            }
        });
        favChildIcon.setOnClickListener(v -> {
            if (clicksEnabled) {
                disableClicksBriefly();
                setTagAndHandle("imgFavChild");
            }
        });
        this.phrasesLayout.setOnClickListener(new SecondaryMenuClickListener(this, 1));
        this.conversationLayout.setOnClickListener(new MainMenuClickListener(this, 1));
        this.dictionaryLayout.setOnClickListener(new SecondaryMenuClickListener(this, 2));

        parentHeadingLayout.setOnClickListener(v -> {
            if (clicksEnabled) {
                disableClicksBriefly();
                setTagAndHandle("txtHeadingParent");
            }
        });
        this.cameraLayout.setOnClickListener(new MainMenuClickListener(this, 2));

        // Selected state is what lets a TextView with marquee ellipsizing scroll; whether that
        // applies depends on the layout.
        parentHeading.setSelected(true);
        childHeading.setSelected(true);
        childHeadingLayout.setOnClickListener(v -> {
            if (clicksEnabled) {
                disableClicksBriefly();
                setTagAndHandle("txtHeadingChild");
            }
        });
        // Unlike the other listeners this one has no debounce gate. A first language of "detect"
        // has no fixed code to move into the second slot, so the tap is ignored; updateSwapButton
        // also makes the icon unclickable in that case.
        swapIcon.setOnClickListener(v -> {
            if (!parentLangCode.equals("detect")) {
                setTagAndHandle("imgLangSwap");
            }
        });
        this.drawerIcon.setOnClickListener(new SecondaryMenuClickListener(this, 3));

        historyIcon.setOnClickListener(v -> {
            if (clicksEnabled) {
                disableClicksBriefly();
                setTagAndHandle("relHistory");
            }
        });
        // Text shared into the app arrives in the "sharedTxt" extra; hasExtra being true means the
        // extras bundle exists, so bundle is non-null inside the block. setText fires the watcher,
        // the cursor moves to the end, and nothing is translated until the arrow is tapped.
        Bundle bundle = getIntent().getExtras();

        if (getIntent().hasExtra("sharedTxt")) {
            String sharedText = bundle.getString("sharedTxt");
            if (sharedText != null && !sharedText.isEmpty()) {
                parentInput.setText(sharedText);
                parentCancelIcon.setVisibility(View.VISIBLE);
                translateIcon.setVisibility(View.VISIBLE);
                parentInput.setSelection(parentInput.getText().length());
                parentInput.requestFocus();
            }
        }

        // get languages
        updateFirstLanguageUi();
        updateSecondLanguageUi();

        // Back is handled in three tiers: ignored while the loading screen replaces the main
        // layout, closes the drawer when it is open, and otherwise opens the shared dialog as an
        // exit prompt. The dialog is dismissed before show so it reopens with the exit label even
        // if it was already up.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mainLayout.getVisibility() == View.GONE && loadingLayout.getVisibility() == View.VISIBLE) {
                    // ignore back while the loading screen is shown
                } else if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    ratingDialog.dismiss();
                    exitText.setText(getString(R.string.exit));
                    exitDialogShown = true;
                    ratingDialog.show();
                }
            }
        });

        // Topic subscription failures are printed and do not stop startup.
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("global");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Single dispatcher for tagged actions. Each call first hides the loading screen, shows the
     * main layout and queues another interstitial load, then runs the branch whose literal matches
     * pendingTag. The tags hold no regex metacharacters, so matches acts as plain equality; an
     * unknown tag does only the common steps.
     */
    @Override
    public void handleTagClick() {
        loadingLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        Objects.requireNonNull(AdSettings.getInstance(getApplicationContext()));
        String interstitialAllId = AdSettings.preferences.getString("admob_Interstitial_All", "");
        AdLauncher.loadInterstitial(this, interstitialAllId);
        if (pendingTag.matches("txtTranslate")) {
            // Empty input does nothing here, so the "enter text first" toast in translateInput is
            // never reached from this path. With "detect" the translation waits for language
            // identification.
            if (!parentInput.getText().toString().isEmpty() && parentLangCode.equals("detect")) {
                detectLanguage(parentInput.getText().toString());
            } else if (!parentInput.getText().toString().isEmpty()) {
                translateInput();
            }
        } else if (pendingTag.matches("txtHeadingParent")) {
            // Choosing the first language needs a connection; offline the current one stays and a
            // toast says so. The picker gets its extras only when the heading has text, so an
            // empty heading opens it with none.
            if (this.translationHelper.isNetworkAvailable(this)) {
                Intent intent = new Intent(this, ActivityLanguage.class);
                if (!parentHeading.getText().toString().matches("")) {
                    intent.putExtra("isFirstLang", true);
                    intent.putExtra("isFrom", "main");
                    intent.putExtra("langName", parentLangName);
                }
                languageLauncher.launch(intent);
            } else {
                Toast.makeText(this, "Bydefault selected language for offline", Toast.LENGTH_SHORT).show();
            }

        } else if (pendingTag.matches("txtHeadingChild")) {
            // The second language can be picked offline, unlike the first.
            Intent intent = new Intent(this, ActivityLanguage.class);
            if (!childHeading.getText().toString().matches("")) {
                intent.putExtra("isFirstLang", false);
                intent.putExtra("isFrom", "main");
                intent.putExtra("langName", childLangName);
            }
            languageLauncher.launch(intent);

        } else if (pendingTag.matches("imgLangSwap")) {
            // Offline the swap does nothing at all. Playback is reset and stopped first so audio
            // of the old direction does not continue.
            if (translationHelper.isNetworkAvailable(this)) {
                translationHelper.resetPlaybackViews(progressParent, progressChild, parentSpeechIcon,
                        parentStopIcon, parentSpeechEnabled, childSpeechEnabled, childSpeechIcon,
                        childStopIcon, MainActivity.this);
                translationHelper.stopSpeech(textToSpeech, mediaPlayer);


                try {
                    // Texts are exchanged only when a translated text exists: the two static texts
                    // trade places and the input and result show the new pair.
                    String previousChildText;
                    if (childPlainText != null && !childPlainText.isEmpty()) {
                        previousChildText = childPlainText;
                        childPlainText = parentPlainText;
                        parentPlainText = previousChildText;
                        parentInput.setText(parentPlainText);
                        childResult.setText(childPlainText);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The language fields are not swapped directly: the first heading is saved with
                // the child values and the second with the parent's, then both update methods
                // reload the fields from prefs. With English/en and Spanish/es, the first heading
                // becomes Spanish/es and the second English/en. Both saves must come before either
                // reload, since updateFirstLanguageUi would overwrite the parent fields and the
                // second save would then copy the new values.
                LanguagePrefs.getInstance(this).saveFirstLanguageHeading(childLangName, childLangCode, String.valueOf(childSpeechEnabled), "");
                LanguagePrefs.getInstance(this).saveSecondLanguageHeading(parentLangName, parentLangCode, String.valueOf(parentSpeechEnabled), "");
                updateFirstLanguageUi();
                updateSecondLanguageUi();
                // After the reload the fields hold the swapped pair, so updateFavorite looks up
                // the favourite state for the new direction.
                try {
                    if (!childPlainText.equals("") && childPlainText != null) {
                        this.translationHelper.updateFavorite(parentLangCode, childLangCode, parentInput.getText().toString(), childResult, parentLangName, childLangName, historyDb, parentSpeechEnabled, childSpeechEnabled, favChildIcon);
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        } else if (pendingTag.matches("relHistory")) {
            Intent intent = new Intent(this, ActivityHistory.class);
            historyLauncher.launch(intent);

        } else if (pendingTag.matches("imgShare")) {
            // The share text pairs each language name with its text; the source comes from
            // parentPlainText, not from the input field, while the result is read from the result
            // view.
            String shareBody = parentLangName + ": " + parentPlainText + "\n\n " + childLangName + ": " + childResult.getText().toString() + "\n\nI'm using the best translator. Install it now!\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
            this.translationHelper.shareText(shareBody, this);
        } else if (pendingTag.matches("imgFavChild")) {
            // The current translation is found in history by a linear scan over every item,
            // matching input text, shown result and both codes. The first match sets
            // currentHistoryId, isFavorite from isFavourite and wasFavorite from isInHistory; with
            // no match both stay false, so the icon is cleared and nothing is stored. Otherwise
            // the matched row is deleted and a new HistoryItem inserted, its last three flags
            // chosen by case.
            String inputText = parentInput.getText().toString();
            List<HistoryItem> items = historyDb.historyDao().getAll();
            // The static isFavorite picks the direction: true means the icon currently shows a
            // favourite and the tap removes it; false means the tap adds it.
            if (isFavorite) {
                // Find the stored entry for the current translation and read its flags
                translationHelper.isFavorite = false;
                translationHelper.wasFavorite = false;
                for (int i = 0; i < items.size(); i++) {
                    HistoryItem item = items.get(i);
                    if (item.plainText.equals(inputText) && item.result.equals(childResult.getText().toString())
                            && item.parentCode.equals(parentLangCode) && item.childCode.equals(childLangCode)) {
                        translationHelper.currentHistoryId = item.id;
                        translationHelper.isFavorite = historyDb.historyDao().isFavourite(item.id);
                        translationHelper.wasFavorite = historyDb.historyDao().isInHistory(item.id);
                        break;
                    }
                }
                Boolean favoriteState;
                int iconRes;
                // Outcomes here by (favourite, in history): (true, true) and (false, true)
                // reinsert with flags false, true, false and set the nofavorite icon; (true,
                // false) reinserts with false, false, true and keeps the favoritetxt icon with
                // isFavorite true.
                if (translationHelper.isFavorite && translationHelper.wasFavorite) {
                    historyDb.historyDao().deleteById(translationHelper.currentHistoryId);
                    // The reinserted row takes its result from childPlainText and its text from
                    // the input, not from the matched row.
                    historyDb.historyDao().insert(new HistoryItem(parentLangName, parentLangCode, inputText, parentSpeechEnabled, childLangName, childLangCode, childPlainText, childSpeechEnabled, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE));
                    iconRes = R.drawable.nofavorite;
                    favoriteState = Boolean.FALSE;
                } else if (!translationHelper.isFavorite && !translationHelper.wasFavorite) {
                    favChildIcon.setImageResource(R.drawable.nofavorite);
                    isFavorite = Boolean.FALSE;
                    return;
                } else if (translationHelper.isFavorite && !translationHelper.wasFavorite) {
                    historyDb.historyDao().deleteById(translationHelper.currentHistoryId);
                    historyDb.historyDao().insert(new HistoryItem(parentLangName, parentLangCode, inputText, parentSpeechEnabled, childLangName, childLangCode, childPlainText, childSpeechEnabled, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE));
                    iconRes = R.drawable.favoritetxt;
                    favoriteState = Boolean.TRUE;
                } else {
                    historyDb.historyDao().deleteById(translationHelper.currentHistoryId);
                    historyDb.historyDao().insert(new HistoryItem(parentLangName, parentLangCode, inputText, parentSpeechEnabled, childLangName, childLangCode, childPlainText, childSpeechEnabled, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE));
                    iconRes = R.drawable.nofavorite;
                    favoriteState = Boolean.FALSE;
                }
                favChildIcon.setImageResource(iconRes);
                isFavorite = favoriteState;
            } else {
                // Read the flags of the stored entry for the current translation
                translationHelper.isFavorite = false;
                translationHelper.wasFavorite = false;
                for (int i = 0; i < items.size(); i++) {
                    HistoryItem item = items.get(i);
                    if (item.plainText.equals(inputText) && item.result.equals(childResult.getText().toString())
                            && item.parentCode.equals(parentLangCode) && item.childCode.equals(childLangCode)) {
                        translationHelper.currentHistoryId = item.id;
                        translationHelper.isFavorite = historyDb.historyDao().isFavourite(item.id);
                        translationHelper.wasFavorite = historyDb.historyDao().isInHistory(item.id);
                        break;
                    }
                }
                // In this branch every matched case ends with the favoritetxt icon and isFavorite
                // true: (true, true) and (false, true) reinsert with flags false, true, true, and
                // (true, false) with false, false, true.
                if (translationHelper.isFavorite && translationHelper.wasFavorite) {
                    historyDb.historyDao().deleteById(translationHelper.currentHistoryId);
                    historyDb.historyDao().insert(new HistoryItem(parentLangName, parentLangCode, inputText, parentSpeechEnabled, childLangName, childLangCode, childPlainText, childSpeechEnabled, Boolean.FALSE, Boolean.TRUE, Boolean.TRUE));
                } else if (!translationHelper.isFavorite && !translationHelper.wasFavorite) {
                    favChildIcon.setImageResource(R.drawable.nofavorite);
                    isFavorite = Boolean.FALSE;
                    return;
                } else if (translationHelper.isFavorite && !translationHelper.wasFavorite) {
                    historyDb.historyDao().deleteById(translationHelper.currentHistoryId);
                    historyDb.historyDao().insert(new HistoryItem(parentLangName, parentLangCode, inputText, parentSpeechEnabled, childLangName, childLangCode, childPlainText, childSpeechEnabled, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE));
                } else {
                    historyDb.historyDao().deleteById(translationHelper.currentHistoryId);
                    historyDb.historyDao().insert(new HistoryItem(parentLangName, parentLangCode, inputText, parentSpeechEnabled, childLangName, childLangCode, childPlainText, childSpeechEnabled, Boolean.FALSE, Boolean.TRUE, Boolean.TRUE));
                }
                favChildIcon.setImageResource(R.drawable.favoritetxt);
                isFavorite = Boolean.TRUE;
            }

        } else if (pendingTag.matches("imgCopy")) {
            // Copies what the result view shows, which may differ from childPlainText.
            String text = this.childResult.getText().toString();
            this.translationHelper.copyToClipboard(text, this);

        } else if (pendingTag.matches("cardSpeech")) {
            // The action and extra strings are the values of the RecognizerIntent constants for
            // speech recognition, free-form model and language, with parentLangCode as the
            // language. A failed launch, such as no recognizer activity on the device, shows the
            // not-supported toast.
            try {
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.LANGUAGE", parentLangCode);
                try {
                    speechLauncher.launch(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, getString(R.string.device_not_supp), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.device_not_supp), Toast.LENGTH_SHORT).show();
            }
        } else if (pendingTag.matches("imgPaste")) {
            try {
                // Only the first clip item is read. An item with no text makes getText give null
                // and the resulting exception is caught, leaving the input unchanged. Keyboard
                // hiding and the scroll run either way, and the scroll is posted so it happens
                // after the new text is laid out.
                ClipData primaryClip = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
                if (primaryClip != null && primaryClip.getItemAt(0) != null) {
                    parentInput.setText(primaryClip.getItemAt(0).getText().toString());
                    pasteText.setVisibility(View.GONE);
                    parentInput.setSelection(parentInput.getText().length());
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            translationHelper.hideKeyboard(this);
            scrollView.post(new ScrollToBottomTask(this));

        } else if (pendingTag.matches("imgParentCancle")) {
            // Playback is stopped before clearing. Setting "" triggers the watcher's empty branch,
            // which blanks and hides the result; the static texts are cleared, and reloading the
            // first heading from prefs replaces any detected language still held in the fields.
            translationHelper.resetPlaybackViews(progressParent, progressChild, parentSpeechIcon,
                    parentStopIcon, parentSpeechEnabled, childSpeechEnabled, childSpeechIcon,
                    childStopIcon, MainActivity.this);
            translationHelper.stopSpeech(textToSpeech, mediaPlayer);
            parentInput.setText("");
            parentPlainText = "";
            childPlainText = "";
            updateFirstLanguageUi();

        } else if (pendingTag.matches("speechChild")) {
            // Any running speech is stopped and the icons reset before the progress spinner
            // replaces this side's icon, and underscores are stripped from the spoken text. The
            // boolean given to speakTranslation is false on this side and true on the parent side.
            // With speech off for the language only a toast appears.
            if (childSpeechEnabled) {
                translationHelper.stopSpeech(textToSpeech, mediaPlayer);
                translationHelper.resetPlaybackViews(progressParent, progressChild, parentSpeechIcon,
                        parentStopIcon, parentSpeechEnabled, childSpeechEnabled, childSpeechIcon,
                        childStopIcon, MainActivity.this);
                childSpeechIcon.setVisibility(View.GONE);
                progressChild.setVisibility(View.VISIBLE);
                String speechText = childResult.getText().toString().replaceAll("_", "");

                translationHelper.speakTranslation(speechText, childLangCode, false, parentSpeechEnabled, childSpeechEnabled, textToSpeech, MainActivity.this, parentSpeechIcon, progressParent, parentStopIcon, childSpeechIcon, progressChild, childStopIcon, mediaPlayer);

            } else {
                Toast.makeText(this, getString(R.string.audio_not_supp), Toast.LENGTH_SHORT).show();
            }

        } else if (pendingTag.matches("speechParent")) {
            // Empty input is checked before the speech flag, so an empty field always gives the
            // "write something" toast.
            if (!parentInput.getText().toString().isEmpty()) {
                if (parentSpeechEnabled) {
                    translationHelper.stopSpeech(textToSpeech, mediaPlayer);
                    translationHelper.resetPlaybackViews(progressParent, progressChild, parentSpeechIcon,
                            parentStopIcon, parentSpeechEnabled, childSpeechEnabled, childSpeechIcon,
                            childStopIcon, MainActivity.this);
                    parentSpeechIcon.setVisibility(View.GONE);
                    progressParent.setVisibility(View.VISIBLE);
                    String speechText = parentInput.getText().toString().replaceAll("_", "");
                    translationHelper.speakTranslation(speechText, parentLangCode, true, parentSpeechEnabled, childSpeechEnabled, textToSpeech, MainActivity.this, parentSpeechIcon, progressParent, parentStopIcon, childSpeechIcon, progressChild, childStopIcon, mediaPlayer);

                } else {
                    Toast.makeText(this, getString(R.string.audio_not_supp), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getString(R.string.write_something), Toast.LENGTH_SHORT).show();
            }
        } else if (pendingTag.matches("Camera")) {
            Intent intent = new Intent(this, ActivityCamera.class);
            cameraLauncher.launch(intent);
        }
    }

    /**
     * The tag must be set before the call, because handleTagClick reads only the field.
     */
    public final void setTagAndHandle(String tag) {
        pendingTag = tag;
        handleTagClick();
    }


    /**
     * Three outcomes: online with a fixed first language gives the swap icon upright, clickable
     * and in the normal tint; online with "detect", or any offline state, gives the back-arrow
     * icon rotated 180 degrees, unclickable and in the other tint. getDrawable(int) on a Context
     * needs API 21, hence the version checks.
     */
    public final void updateSwapButton() {
        if (this.translationHelper.isNetworkAvailable(this)) {
            if (!parentLangCode.equals("detect")) {
                swapIcon.setRotation(0);
                swapIcon.setClickable(true);
                swapIcon.setColorFilter(ContextCompat.getColor(this, R.color.detectNotSwipColo));
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    swapIcon.setImageDrawable(getDrawable(R.drawable.ic_round_swap_horiz));
                }
            } else {
                swapIcon.setRotation(180);
                swapIcon.setClickable(false);
                swapIcon.setColorFilter(ContextCompat.getColor(this, R.color.detectSwipColo));
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    swapIcon.setImageDrawable(getDrawable(R.drawable.ic_round_arrow_back));
                }
            }

        } else {
            swapIcon.setRotation(180);
            swapIcon.setClickable(false);
            swapIcon.setColorFilter(ContextCompat.getColor(this, R.color.detectSwipColo));
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                swapIcon.setImageDrawable(getDrawable(R.drawable.ic_round_arrow_back));
            }
        }

    }

    /**
     * Receives the connectivity broadcast registered in onResume and reads the NetworkInfo extra
     * it carries. A CONNECTED state re-enables the swap icon whatever the first language is; any
     * other state, or a missing NetworkInfo, takes the disconnected branch. A broadcast with no
     * extras is ignored.
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                NetworkInfo networkInfo = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    Log.d("BroadcastReceiver", "onReceive: Connected");
                    swapIcon.setRotation(0);
                    swapIcon.setClickable(true);
                    swapIcon.setColorFilter(ContextCompat.getColor(context, R.color.detectNotSwipColo));
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        swapIcon.setImageDrawable(getDrawable(R.drawable.ic_round_swap_horiz));
                    }

                } else {

                    // Losing the connection forces the first language back to English with speech
                    // on, both in prefs and on screen, and the fields are re-read from prefs.
                    parentHeading.setText("English");
                    Log.d("returnParentLangName", "returnParentLangName: " + parentHeading.getText());
                    parentSpeechEnabled = true;
                    parentSpeechIcon.setImageResource(R.drawable.ic_outline_volume_up);
                    LanguagePrefs.getInstance(MainActivity.this).saveFirstLanguageHeading("English", "en", "true", "true");
                    updateFirstLanguageUi();
                    Log.d("BroadcastReceiver", "onReceive: Not Connected");
                    swapIcon.setRotation(180);
                    swapIcon.setClickable(false);
                    swapIcon.setColorFilter(ContextCompat.getColor(context, R.color.detectSwipColo));
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        swapIcon.setImageDrawable(getDrawable(R.drawable.ic_round_arrow_back));
                    }
                }
            }
        }
    };

    /**
     * Star i gives stars 1 to i the ic_round_star_unfilled image and the rest
     * ic_round_star_filled, and sets selectedStars to i, so the "unfilled" image marks chosen
     * stars. Tapping star 3 gives stars 1 to 3 the unfilled image, 4 and 5 the filled one, and
     * selectedStars 3. Dismissing the dialog returns all five to the filled image and the count to
     * 0.
     */
    public void starRating(View ratingView) {
        RelativeLayout relStar1 = ratingView.findViewById(R.id.relStar1);
        RelativeLayout relStar2 = ratingView.findViewById(R.id.relStar2);
        RelativeLayout relStar3 = ratingView.findViewById(R.id.relStar3);
        RelativeLayout relStar4 = ratingView.findViewById(R.id.relStar4);
        RelativeLayout relStar5 = ratingView.findViewById(R.id.relStar5);
        ImageView unfilledStar1 = ratingView.findViewById(R.id.imgunfilledStar1);
        ImageView unfilledStar2 = ratingView.findViewById(R.id.imgunfilledStar2);
        ImageView unfilledStar3 = ratingView.findViewById(R.id.imgunfilledStar3);
        ImageView unfilledStar4 = ratingView.findViewById(R.id.imgunfilledStar4);
        ImageView unfilledStar5 = ratingView.findViewById(R.id.imgunfilledStar5);

        ratingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                unfilledStar1.setImageResource(R.drawable.ic_round_star_filled);
                unfilledStar2.setImageResource(R.drawable.ic_round_star_filled);
                unfilledStar3.setImageResource(R.drawable.ic_round_star_filled);
                unfilledStar4.setImageResource(R.drawable.ic_round_star_filled);
                unfilledStar5.setImageResource(R.drawable.ic_round_star_filled);
                MainActivity.this.selectedStars = 0;
            }
        });
        relStar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unfilledStar1.setImageResource(R.drawable.ic_round_star_unfilled);
                unfilledStar2.setImageResource(R.drawable.ic_round_star_filled);
                unfilledStar3.setImageResource(R.drawable.ic_round_star_filled);
                unfilledStar4.setImageResource(R.drawable.ic_round_star_filled);
                unfilledStar5.setImageResource(R.drawable.ic_round_star_filled);
                MainActivity.this.selectedStars = 1;
            }
        });
        relStar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unfilledStar1.setImageResource(R.drawable.ic_round_star_unfilled);
                unfilledStar2.setImageResource(R.drawable.ic_round_star_unfilled);
                unfilledStar3.setImageResource(R.drawable.ic_round_star_filled);
                unfilledStar4.setImageResource(R.drawable.ic_round_star_filled);
                unfilledStar5.setImageResource(R.drawable.ic_round_star_filled);
                MainActivity.this.selectedStars = 2;
            }
        });
        relStar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unfilledStar1.setImageResource(R.drawable.ic_round_star_unfilled);
                unfilledStar2.setImageResource(R.drawable.ic_round_star_unfilled);
                unfilledStar3.setImageResource(R.drawable.ic_round_star_unfilled);
                unfilledStar4.setImageResource(R.drawable.ic_round_star_filled);
                unfilledStar5.setImageResource(R.drawable.ic_round_star_filled);
                MainActivity.this.selectedStars = 3;
            }
        });
        relStar4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unfilledStar1.setImageResource(R.drawable.ic_round_star_unfilled);
                unfilledStar2.setImageResource(R.drawable.ic_round_star_unfilled);
                unfilledStar3.setImageResource(R.drawable.ic_round_star_unfilled);
                unfilledStar4.setImageResource(R.drawable.ic_round_star_unfilled);
                unfilledStar5.setImageResource(R.drawable.ic_round_star_filled);
                MainActivity.this.selectedStars = 4;

            }
        });
        relStar5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unfilledStar1.setImageResource(R.drawable.ic_round_star_unfilled);
                unfilledStar2.setImageResource(R.drawable.ic_round_star_unfilled);
                unfilledStar3.setImageResource(R.drawable.ic_round_star_unfilled);
                unfilledStar4.setImageResource(R.drawable.ic_round_star_unfilled);
                unfilledStar5.setImageResource(R.drawable.ic_round_star_unfilled);
                MainActivity.this.selectedStars = 5;

            }
        });

    }


    /**
     * Favourite state of the translation now shown, read and flipped by the imgFavChild action;
     * being public and static, it is shared across instances.
     */
    public static Boolean isFavorite = Boolean.FALSE;


    // === TTS Callback ===
    @Override
    public void onInit(int status) {
        // On a successful engine start, speakOffline is called with empty text for the parent code
        // and then for the child code; any other status leaves things as they are.
        if (status == TextToSpeech.SUCCESS) {
            translationHelper.speakOffline("", parentLangCode, textToSpeech, MainActivity.this, mediaPlayer);
            translationHelper.speakOffline("", childLangCode, textToSpeech, MainActivity.this, mediaPlayer);
        }
    }


    // === Translation UI Setup ===
    // Update UI for first language
    public final void updateFirstLanguageUi() {
        // Reads the "firstLangHeading" entry, a JSON array whose elements 0 to 2 are name, code
        // and speech flag; later elements are ignored. Underscores become spaces only on screen,
        // the field keeps them. Example: ["Chinese_(Simplified)", "zh-Hans", "true", ""] shows
        // "Chinese (Simplified)", sets parentLangCode to "zh-Hans" and enables speech.
        String parentHeadingJson = "";
        SharedPreferences prefs = LanguagePrefs.getInstance(MainActivity.this).prefs;

        // If prefs is null, parentHeadingJson stays an empty string, which fails to parse below.
        // The JSONException is caught and nothing changes.
        if (prefs != null)
            parentHeadingJson = prefs.getString("firstLangHeading", null);

        if (parentHeadingJson != null) {
            try {
                JSONArray parentJsonArray = new JSONArray(parentHeadingJson);
                parentLangName = String.valueOf(parentJsonArray.get(0));
                parentLangCode = String.valueOf(parentJsonArray.get(1));
                String speechEnabled = String.valueOf(parentJsonArray.get(2));

                if (parentLangName.contains("_")) {
                    parentHeading.setText(parentLangName.replace("_", " "));
                } else {
                    parentHeading.setText(parentLangName);
                }

                // Any value other than the exact text "true" disables speech; the icon keeps the
                // same image and only its tint shows the state.
                if (speechEnabled.matches("true")) {
                    parentSpeechEnabled = true;
                    parentSpeechIcon.setImageResource(R.drawable.ic_outline_volume_up);
                    parentSpeechIcon.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.parent_lay_color));
                } else {
                    parentSpeechEnabled = false;
                    parentSpeechIcon.setImageResource(R.drawable.ic_outline_volume_up);
                    parentSpeechIcon.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.parent_lay_color_light));

                }
                // Called after parentLangCode is replaced so the swap button reflects the newly
                // loaded code; it is skipped when parsing fails.
                updateSwapButton();

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // With no saved entry the fields keep their current values, which are written back
            // with speech and the fourth element both "true"; the speech icon's tint is left as it
            // was.
            parentHeading.setText(parentLangName);
            parentSpeechEnabled = true;
            parentSpeechIcon.setImageResource(R.drawable.ic_outline_volume_up);
            LanguagePrefs.getInstance(MainActivity.this).saveFirstLanguageHeading(parentLangName, parentLangCode, "true", "true");

        }
    }

    // Update UI for second language
    public final void updateSecondLanguageUi() {
        // Same scheme as updateFirstLanguageUi for the "secLangHeading" entry; the swap button is
        // not touched because its state depends only on the first language.
        String childHeadingJson = "";
        SharedPreferences prefs = LanguagePrefs.getInstance(MainActivity.this).prefs;
        if (prefs != null)
            childHeadingJson = prefs.getString("secLangHeading", null);

        if (childHeadingJson != null) {
            try {
                JSONArray childJsonArray = new JSONArray(childHeadingJson);
                childLangName = String.valueOf(childJsonArray.get(0));
                childLangCode = String.valueOf(childJsonArray.get(1));
                String speechEnabled = String.valueOf(childJsonArray.get(2));
                if (speechEnabled.matches("true")) {
                    childSpeechEnabled = true;
                    childSpeechIcon.setImageResource(R.drawable.ic_outline_volume_up);
                    childSpeechIcon.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.child_lay_color));
                } else {
                    childSpeechEnabled = false;
                    childSpeechIcon.setImageResource(R.drawable.ic_outline_volume_up);
                    childSpeechIcon.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.child_lay_color_light));
                }
                if (childLangName.contains("_")) {
                    childHeading.setText(childLangName.replace("_", " "));
                } else {
                    childHeading.setText(childLangName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            childHeading.setText(childLangName);
            childSpeechEnabled = true;
            childSpeechIcon.setImageResource(R.drawable.ic_outline_volume_up);
            LanguagePrefs.getInstance(MainActivity.this).saveSecondLanguageHeading(childLangName, childLangCode, "true", "true");
        }
    }

    /**
     * Playback is reset and stopped before every translation so audio of the previous text does
     * not continue. The keyboard is hidden and the input unfocused around the call; translateText
     * receives the views, flags and history database it needs to fill the result card.
     */
    public final void translateInput() {
        translationHelper.resetPlaybackViews(progressParent, progressChild, parentSpeechIcon,
                parentStopIcon, parentSpeechEnabled, childSpeechEnabled, childSpeechIcon,
                childStopIcon, MainActivity.this);
        translationHelper.stopSpeech(textToSpeech, mediaPlayer);
        if (!parentInput.getText().toString().isEmpty()) {
            translationHelper.hideKeyboard(this);
            translationHelper.translateText(parentLangCode, childLangCode, parentInput.getText().toString(), translationRequest, childResult, childLayout, MainActivity.this, parentLangName, childLangName, historyDb, parentSpeechEnabled, childSpeechEnabled, false, this, scrollView, favChildIcon);
            parentInput.clearFocus();
        } else {
            Toast.makeText(MainActivity.this, getString(R.string.enter_text_first), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens or closes the drawer on the start edge depending on its current state.
     */
    public final void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }


    // Identifies the language of the text on the device, then translates it
    public final void detectLanguage(String text) {
        // The identifier is assembled by hand from the ML Kit factory held in MlKitContext, with
        // default options; a creation telemetry event is logged and the model pinned before
        // identifying. The model's loaded flag is read first and its negation passed to
        // IdentifyCall. On failure nothing changes and nothing is translated.
        LanguageIdentifierImpl.Factory factory = MlKitContext.getInstance().get(LanguageIdentifierImpl.Factory.class);
        LanguageIdentificationOptions options = LanguageIdentificationOptions.DEFAULT;
        IdentificationModel model = factory.model;
        model.options = options;
        TelemetryLogger logger = factory.logger;
        Executor executor = factory.executorSelector.getExecutorToUse(null);
        LanguageIdentifierImpl identifier = new LanguageIdentifierImpl(model, logger, executor);
        TelemetryEventBuilder logEvent = new TelemetryEventBuilder(null);
        logEvent.executor = identifier.executor;
        TelemetryOptionsBuilder optionsBuilder = new TelemetryOptionsBuilder();
        optionsBuilder.options = LanguageIdentifierImpl.telemetryOptions(null);
        logEvent.options = new TelemetryOptions(optionsBuilder);
        logger.log(new TelemetryEvent(logEvent, 1), TelemetryEventType.ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE);
        identifier.model.get().pin();
        Preconditions.checkNotNull(text, "Text can not be null");
        IdentificationModel identificationModel = identifier.model.get();
        Preconditions.checkState(identificationModel != null, "LanguageIdentification has been closed");
        boolean modelLoaded = identificationModel.loaded.get();
        // Success listeners added without an executor run on the main thread, which the view
        // updates inside need.
        identificationModel.callAsync(executor, new IdentifyCall(identifier, identificationModel, text, !modelLoaded), identifier.cancellationTokenSource.getToken())
                .addOnSuccessListener(result -> {
            String detectedCode = result;

            // Fallback if language code is invalid
            if (detectedCode.equals("und") || detectedCode.equals("hi-Latn") || detectedCode.equals("ar-Latn")) {
                // "und" and the two romanized variants fall to English; a result of "hi-Latn", for
                // example, is treated as "en".
                detectedCode = "en";
            }

            // A code missing from getLanguageInfo falls to its default, English, whose fields are
            // then used as the first language.
            LanguageItem info = getLanguageInfo(detectedCode);
            // The detected values go into the fields only and the saved heading is not rewritten,
            // so the next updateFirstLanguageUi call reloads the saved entry. Until then
            // parentLangCode is no longer "detect" and later taps translate straight from it. The
            // name shows as stored, underscores included, plus " - Detected".
            parentLangCode = info.langCode;
            parentLangName = info.langName;
            parentSpeechEnabled = Boolean.parseBoolean(info.isSpeech);
            parentHeading.setText(info.langName + " - Detected");

            // Translate input using the detected language
            translateInput();

        }).addOnFailureListener(e -> {

        });
    }

    /**
     * Maps an identification code to a fresh LanguageItem for the heading. Names use underscores
     * for spaces, and codes not listed fall to English.
     */
    public static LanguageItem getLanguageInfo(String languageCode) {
        switch (languageCode) {
            case "zh-Hans":
                return new LanguageItem(0, "Chinese_(Simplified)", "(\u4e2d\u6587)", "zh-Hans", "English", "true", "",
                        "false", 0);
            case "tk":
                return new LanguageItem(0, "Turkmen", "(\u0442\u04af\u0440\u043am\u0435\u043d\u0447\u0435)", "tk", "English",
                        "false", "", "false", 0);
            case "af":
                return new LanguageItem(0, "Afrikaans", "(Afrikaans)", "af", "English", "true", "", "false", 0);
            case "am":
                return new LanguageItem(0, "Amharic", "(\u12a3\u121b\u122d\u129b)", "am", "English", "false", "", "false", 0);
            case "ar":
                return new LanguageItem(0, "Arabic", "(\u0627\u0644\u0639\u0631\u0628\u064a\u0629)", "ar", "English", "true",
                        "", "false", 0);
            case "as":
                return new LanguageItem(0, "Assamese", "(\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be)", "as", "English",
                        "false", "", "false", 0);
            case "ay":
                return new LanguageItem(0, "Aymara", "(Aymar Aru)", "ay", "English", "false", "", "false", 0);
            case "az":
                return new LanguageItem(0, "Azerbaijani", "(Az\u0259rbaycan dili)", "az", "English", "false", "", "false", 0);
            case "be":
                return new LanguageItem(0, "Belarusian",
                        "(\u0431\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0430\u044f \u043c\u043e\u0432\u0430)", "be",
                        "English", "false", "", "false", 0);
            case "bg":
                return new LanguageItem(0, "Bulgarian", "(\u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438)", "bg",
                        "English", "true", "", "false", 0);
            case "bm":
                return new LanguageItem(0, "Bambara", "(Bamanankan)", "bm", "English", "false", "", "false", 0);
            case "bn":
                return new LanguageItem(0, "Bangla", "(\u09ac\u09be\u0982\u09b2\u09be)", "bn", "English", "true", "", "false",
                        0);
            case "bs":
                return new LanguageItem(0, "Bosnian", "(bosanski)", "bs", "English", "true", "", "false", 0);
            case "ca":
                return new LanguageItem(0, "Catalan", "(catal\u00e0)", "ca", "English", "true", "", "false", 0);
            case "co":
                return new LanguageItem(0, "Corsican", "(corsu)", "co", "English", "false", "", "false", 0);
            case "cs":
                return new LanguageItem(0, "Czech", "(\u010de\u0161tina)", "cs", "English", "false", "", "false", 0);
            case "cy":
                return new LanguageItem(0, "Welsh", "(Cymraeg)", "cy", "English", "false", "", "false", 0);
            case "da":
                return new LanguageItem(0, "Danish", "(dansk)", "da", "English", "true", "", "false", 0);
            case "de":
                return new LanguageItem(0, "German", "(Deutsch)", "de", "English", "true", "", "false", 0);
            case "dv":
                return new LanguageItem(0, "Dhivehi", "(\u078b\u07a8\u0788\u07ac\u0780\u07a8)", "dv", "English", "false", "",
                        "false", 0);
            case "ee":
                return new LanguageItem(0, "Ewe", "(E\u028begbe)", "ee", "English", "false", "", "false", 0);
            case "el":
                return new LanguageItem(0, "Greek", "(\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac)", "el", "English",
                        "true", "", "false", 0);
            case "en":
                return new LanguageItem(0, "English", "(English)", "en", "English", "true", "", "false", 0);
            case "eo":
                return new LanguageItem(0, "Esperanto", "(Esperanto)", "eo", "English", "false", "", "false", 0);
            case "es":
                return new LanguageItem(0, "Spanish", "(espa\u00f1ol)", "es", "English", "true", "", "false", 0);
            case "et":
                return new LanguageItem(0, "Estonian", "(eesti keel)", "et", "English", "true", "", "false", 0);
            case "eu":
                return new LanguageItem(0, "Basque", "(euskara)", "eu", "English", "false", "", "false", 0);
            case "fa":
                return new LanguageItem(0, "Persian", "(\u0641\u0627\u0631\u0633\u0649)", "fa", "English", "false", "",
                        "false", 0);
            case "fi":
                return new LanguageItem(0, "Finnish", "(suomi)", "fi", "English", "true", "", "false", 0);
            case "fr":
                return new LanguageItem(0, "French", "(fran\u00e7ais)", "fr", "English", "true", "", "false", 0);
            case "fy":
                return new LanguageItem(0, "Frisian", "(Frysk)", "fy", "English", "false", "", "false", 0);
            case "ga":
                return new LanguageItem(0, "Irish", "(Gaeilge)", "ga", "English", "false", "", "false", 0);
            case "gd":
                return new LanguageItem(0, "Scottish_Gaelic", "(G\u00e0idhlig)", "gd", "English", "false", "", "false", 0);
            case "gl":
                return new LanguageItem(0, "Galician", "(Galego)", "gl", "English", "false", "", "false", 0);
            case "gn":
                return new LanguageItem(0, "Guarani", "(Ava\u00f1e\u2019\u1ebd)", "gn", "English", "false", "", "false", 0);
            case "gu":
                return new LanguageItem(0, "Gujarati", "(\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0)", "gu", "English",
                        "true", "", "false", 0);
            case "ha":
                return new LanguageItem(0, "Hausa", "(Hausa)", "ha", "English", "false", "", "false", 0);
            case "hi":
                return new LanguageItem(0, "Hindi", "(\u0939\u093f\u0928\u094d\u0926\u0940)", "hi", "English", "true", "",
                        "false", 0);
            case "hr":
                return new LanguageItem(0, "Croatian", "(Hrvatski)", "hr", "English", "true", "", "false", 0);
            case "ht":
                return new LanguageItem(0, "Haitian_Creole", "(Krey\u00f2l ayisyen)", "ht", "English", "false", "", "false",
                        0);
            case "hu":
                return new LanguageItem(0, "Hungarian", "(magyar)", "hu", "English", "true", "", "false", 0);
            case "hy":
                return new LanguageItem(0, "Armenian", "(\u0570\u0561\u0575\u0565\u0580\u0565\u0576)", "hy", "English",
                        "false", "", "false", 0);
            case "id":
                return new LanguageItem(0, "Indonesian", "(Bahasa) Indonesia", "id", "English", "true", "", "false", 0);
            case "ig":
                return new LanguageItem(0, "Igbo", "(\u1e46\u0301d\u1ecb\u0301 \u00ccgb\u00f2)", "ig", "English", "false", "",
                        "false", 0);
            case "is":
                return new LanguageItem(0, "Icelandic", "(\u00cdslenska)", "is", "English", "true", "", "false", 0);
            case "it":
                return new LanguageItem(0, "Italian", "(italiano)", "it", "English", "true", "", "false", 0);
            // Both Hebrew codes map to one entry whose code is "iw".
            case "he":
            case "iw":
                return new LanguageItem(0, "Hebrew", "(\u05e2\u05d1\u05e8\u05d9\u05ea)", "iw", "English", "false", "",
                        "false", 0);
            case "ja":
                return new LanguageItem(0, "Japanese", "(\u65e5\u672c\u8a9e)", "ja", "English", "true", "", "false", 0);
            case "jv":
                return new LanguageItem(0, "Javanese", "(basa Jawa)", "jv", "English", "false", "", "false", 0);
            case "ka":
                return new LanguageItem(0, "Georgian", "(\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8)", "ka", "English",
                        "false", "", "false", 0);
            case "kk":
                return new LanguageItem(0, "Kazakh", "(\u049a\u0430\u0437\u0430\u049b) \u0442\u0456\u043b\u0456", "kk",
                        "English", "false", "", "false", 0);
            case "km":
                return new LanguageItem(0, "Khmer", "(\u1781\u17c1\u1798\u179a\u1797\u17b6\u179f\u17b6)", "km", "English",
                        "true", "", "false", 0);
            case "kn":
                return new LanguageItem(0, "Kannada", "(\u0c95\u0ca8\u0ccd\u0ca8\u0ca1)", "kn", "English", "true", "",
                        "false", 0);
            case "ko":
                return new LanguageItem(0, "Korean", "(\ud55c\uad6d\uc5b4)", "ko", "English", "true", "", "false", 0);
            case "ku":
                return new LanguageItem(0, "Kurdish_(Kurmanji)", "(Kurd\u00ed)", "ku", "English", "false", "", "false", 0);
            case "ky":
                return new LanguageItem(0, "Kyrgyz", "(\u041a\u044b\u0440\u0433\u044b\u0437 \u0442\u0438\u043b\u0438)", "ky",
                        "English", "false", "", "false", 0);
            case "la":
                return new LanguageItem(0, "Latin", "(lingua lat\u012bna)", "la", "English", "true", "", "false", 0);
            case "lb":
                return new LanguageItem(0, "Luxembourgish", "(L\u00ebtzebuergesch)", "lb", "English", "false", "", "false", 0);
            case "ln":
                return new LanguageItem(0, "Lingala", "(ling\u00e1la)", "ln", "English", "false", "", "false", 0);
            case "lo":
                return new LanguageItem(0, "Lao", "(\u0e9e\u0eb2\u0eaa\u0eb2\u0ea5\u0eb2\u0ea7)", "lo", "English", "false",
                        "", "false", 0);
            case "lt":
                return new LanguageItem(0, "Lithuanian", "(lietuvi\u0173 kalba)", "lt", "English", "false", "", "false", 0);
            case "lv":
                return new LanguageItem(0, "Latvian", "(latvie\u0161u valoda)", "lv", "English", "true", "", "false", 0);
            case "mg":
                return new LanguageItem(0, "Malagasy", "(Malagasy)", "mg", "English", "false", "", "false", 0);
            case "mi":
                return new LanguageItem(0, "Maori", "(M\u0101ori)", "mi", "English", "false", "", "false", 0);
            case "mk":
                return new LanguageItem(0, "Macedonian", "(\u043c\u0430\u043a\u0435\u0434\u043e\u043d\u0441\u043a\u0438)",
                        "mk", "English", "false", "", "false", 0);
            case "ml":
                return new LanguageItem(0, "Malayalam", "(\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02)", "ml", "English", "true", "",
                        "false", 0);
            case "mn":
                return new LanguageItem(0, "Mongolian", "(\u043c\u043e\u043d\u0433\u043e\u043b \u0445\u044d\u043b)", "mn",
                        "English", "false", "", "false", 0);
            case "mr":
                return new LanguageItem(0, "Marathi", "(\u092e\u0930\u093e\u0920\u0940)", "mr", "English", "true", "",
                        "false", 0);
            case "ms":
                return new LanguageItem(0, "Malay", "(Bahasa melayu)", "ms", "English", "true", "", "false", 0);
            case "mt":
                return new LanguageItem(0, "Maltese", "(Malti)", "mt", "English", "false", "", "false", 0);
            case "my":
                return new LanguageItem(0, "Myanmar_(Burmese)", "(\u1019\u103c\u1014\u103a\u1019\u102c\u1005\u102c)", "my",
                        "English", "true", "", "false", 0);
            case "ne":
                return new LanguageItem(0, "Nepali", "(\u0928\u0947\u092a\u093e\u0932\u0940)", "ne", "English", "true", "",
                        "false", 0);
            case "nl":
                return new LanguageItem(0, "Dutch", "(Nederlands)", "nl", "English", "true", "", "false", 0);
            case "no":
                return new LanguageItem(0, "Norwegian", "(Norsk)", "no", "English", "true", "", "false", 0);
            case "ny":
                return new LanguageItem(0, "Nyanja", "(Nyanja)", "ny", "English", "false", "", "false", 0);
            case "om":
                return new LanguageItem(0, "Oromo", "(Afaan Oromo)", "om", "English", "false", "", "false", 0);
            case "or":
                return new LanguageItem(0, "Odia_(Oriya)", "(\u0b13\u0b5c\u0b3f\u0b06)", "or", "English", "false", "",
                        "false", 0);
            case "pa":
                return new LanguageItem(0, "Punjabi", "(\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40)", "pa", "English", "false", "",
                        "false", 0);
            case "pl":
                return new LanguageItem(0, "Polish", "(polski)", "pl", "English", "true", "", "false", 0);
            case "ps":
                return new LanguageItem(0, "Pashto", "(\u067e\u069a\u062a\u0648)", "ps", "English", "false", "", "false", 0);
            case "pt":
                return new LanguageItem(0, "Portuguese", "(portugu\u00eas)", "pt", "English", "true", "", "false", 0);
            case "qu":
                return new LanguageItem(0, "Quechua", "(Runa simi)", "qu", "English", "false", "", "false", 0);
            case "ro":
                return new LanguageItem(0, "Romanian", "(limba rom\u00e2n\u0103)", "ro", "English", "true", "", "false", 0);
            case "ru":
                return new LanguageItem(0, "Russian", "(\u0440\u0443\u0441\u0441\u043a\u0438\u0439 \u044f\u0437\u044b\u043a)",
                        "ru", "English", "true", "", "false", 0);
            case "rw":
                return new LanguageItem(0, "Kinyarwanda", "(Ikinyarwanda)", "rw", "English", "false", "", "false", 0);
            case "sa":
                return new LanguageItem(0, "Sanskrit", "(\u0938\u0902\u0938\u094d\u0915\u0943\u0924\u092e\u094d)", "sa",
                        "English", "false", "", "false", 0);
            case "sd":
                return new LanguageItem(0, "Sindhi", "(\u0633\u0646\u068c\u064a)", "sd", "English", "false", "", "false", 0);
            case "si":
                return new LanguageItem(0, "Sinhala", "(\u0dc3\u0dd2\u0d82\u0dc4\u0dbd)", "si", "English", "true", "",
                        "false", 0);
            case "sk":
                return new LanguageItem(0, "Slovak", "(slovenski jezik)", "sk", "English", "true", "", "false", 0);
            case "sl":
                return new LanguageItem(0, "Slovenian", "(sloven\u010dina)", "sl", "English", "false", "", "false", 0);
            case "sm":
                return new LanguageItem(0, "Samoan", "(Gagana Samoa)", "sm", "English", "false", "", "false", 0);
            case "sn":
                return new LanguageItem(0, "Shona", "(chiShona)", "sn", "English", "false", "", "false", 0);
            case "so":
                return new LanguageItem(0, "Somali", "(af Soomaali)", "so", "English", "false", "", "false", 0);
            case "sq":
                return new LanguageItem(0, "Albanian", "(shqip)", "sq", "English", "true", "", "false", 0);
            case "sr":
                return new LanguageItem(0, "Serbian", "(\u0441\u0440\u043f\u0441\u043a\u0438)", "sr", "English", "true", "",
                        "false", 0);
            case "st":
                return new LanguageItem(0, "Sesotho", "", "st", "English", "false", "", "false", 0);
            case "su":
                return new LanguageItem(0, "Sundanese", "(Basa Sunda)", "su", "English", "true", "", "false", 0);
            case "sv":
                return new LanguageItem(0, "Swedish", "(Svenska)", "sv", "English", "true", "", "false", 0);
            case "sw":
                return new LanguageItem(0, "Swahili", "(Kiswahili)", "sw", "English", "true", "", "false", 0);
            case "ta":
                return new LanguageItem(0, "Tamil", "(\u0ba4\u0bae\u0bbf\u0bb4\u0bcd)", "ta", "English", "true", "", "false",
                        0);
            case "te":
                return new LanguageItem(0, "Telugu", "(\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41)", "te", "English", "true", "",
                        "false", 0);
            case "tg":
                return new LanguageItem(0, "Tajik", "(\u0442\u043e\u04b7\u0438\u043a\u0438)", "tg", "English", "false", "",
                        "false", 0);
            case "th":
                return new LanguageItem(0, "Thai", "(\u0e20\u0e32\u0e29\u0e32\u0e44\u0e17\u0e22)", "th", "English", "true",
                        "", "false", 0);
            case "ti":
                return new LanguageItem(0, "Tigrinya", "(\u1275\u130d\u122d\u129b)", "ti", "English", "false", "", "false", 0);
            case "tl":
                return new LanguageItem(0, "Filipino", "(Philipino)", "tl", "English", "true", "", "false", 0);
            case "tr":
                return new LanguageItem(0, "Turkish", "(T\u00fcrk\u00e7e)", "tr", "English", "true", "", "false", 0);
            case "ts":
                return new LanguageItem(0, "Tsonga", "(Xitsonga)", "ts", "English", "false", "", "false", 0);
            case "tt":
                return new LanguageItem(0, "Tatar", "(\u0442\u0430\u0442\u0430\u0440 \u0442\u0435\u043b\u0435)", "tt",
                        "English", "false", "", "false", 0);
            case "ug":
                return new LanguageItem(0, "Uyghur", "(\u0626\u06c7\u064a\u063a\u06c7\u0631 \u062a\u0649\u0644\u0649)", "ug",
                        "English", "false", "", "false", 0);
            case "uk":
                return new LanguageItem(0, "Ukrainian", "(\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430)",
                        "uk", "English", "true", "", "false", 0);
            case "ur":
                return new LanguageItem(0, "Urdu", "(\u0627\u0631\u062f\u0648)", "ur", "English", "true", "", "false", 0);
            case "uz":
                return new LanguageItem(0, "Uzbek", "(o\u2019zbek tili)", "uz", "English", "false", "", "false", 0);
            case "vi":
                return new LanguageItem(0, "Vietnamese", "(ti\u1ebfng vi\u1ec7t)", "vi", "English", "true", "", "false", 0);
            case "xh":
                return new LanguageItem(0, "Xhosa", "(isiXhosa)", "xh", "English", "false", "", "false", 0);
            case "yi":
                return new LanguageItem(0, "Yiddish", "(\u05f2\u05b4\u05d3\u05d9\u05e9)", "yi", "English", "false", "",
                        "false", 0);
            case "yo":
                return new LanguageItem(0, "Yoruba", "(Yor\u00f9b\u00e1)", "yo", "English", "false", "", "false", 0);
            case "zu":
                return new LanguageItem(0, "Zulu", "(isiZulu)", "zu", "English", "false", "", "false", 0);
            case "bho":
                return new LanguageItem(0, "Bhojpuri", "(\u092d\u094b\u091c\u092a\u0941\u0930\u0940)", "bho", "English",
                        "false", "", "false", 0);
            case "ceb":
                return new LanguageItem(0, "Cebuano", "(Sinugboanon)", "ceb", "English", "false", "", "false", 0);
            case "doi":
                return new LanguageItem(0, "Dogri", "(\u0921\u094b\u0917\u0930\u0940)", "doi", "English", "false", "",
                        "false", 0);
            case "gom":
                return new LanguageItem(0, "Konkani", "(\u0915\u094b\u0902\u0915\u0923\u0940)", "gom", "English", "false", "",
                        "false", 0);
            case "haw":
                return new LanguageItem(0, "Hawaiian", "(\u02bb\u014dlelo Hawai\u02bbi)", "haw", "English", "false", "",
                        "false", 0);
            case "hmn":
                return new LanguageItem(0, "Hmong", "(Hmong)", "hmn", "English", "false", "", "false", 0);
            case "mai":
                return new LanguageItem(0, "Maithili", "(\u092e\u0948\u0925\u093f\u0932\u0940)", "mai", "English", "false",
                        "", "false", 0);
            case "nso":
                return new LanguageItem(0, "Sepedi", "(Sepedi)", "nso", "English", "false", "", "false", 0);
            case "zh-TW":
                return new LanguageItem(0, "Chinese_(Traditional)", "(\u4e2d\u6587)", "zh-TW", "English", "true", "", "false",
                        0);
            // The recursive call ends after one step because "en" has its own case; without that
            // case it would recurse without end.
            default:
                return getLanguageInfo("en");
        }
    }

    /**
     * unregisterReceiver matches the registerReceiver in onResume; unregistering a receiver that
     * is not registered throws IllegalArgumentException, so the two calls must stay paired. Speech
     * is stopped and the icons reset so nothing plays while the screen is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
        translationHelper.stopSpeech(textToSpeech, mediaPlayer);
        translationHelper.resetPlaybackViews(progressParent, progressChild, parentSpeechIcon,
                parentStopIcon, parentSpeechEnabled, childSpeechEnabled, childSpeechIcon,
                childStopIcon, MainActivity.this);
    }

    /**
     * The receiver is registered again on every resume, so it covers exactly the time between
     * onResume and onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.translationHelper.isNetworkAvailable(this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    /**
     * Frees the engine and player created in onCreate; neither may be used after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        textToSpeech.shutdown();
        mediaPlayer.release();
    }



    // Launchers
    public ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        // Each launcher is registered in a field initializer, during construction, which satisfies
        // the rule that registerForActivityResult runs before the activity is started.
        @Override
        public void onActivityResult(ActivityResult result) {
            // Both languages are reloaded even when the camera screen is cancelled; on RESULT_OK
            // the "recWord" text replaces the input and is detected or translated like a translate
            // tap.
            updateFirstLanguageUi();
            updateSecondLanguageUi();
            if (result.getResultCode() == RESULT_OK) {
                String recordedWord = result.getData().getStringExtra("recWord");
                parentInput.setText(recordedWord);
                if (!parentInput.getText().toString().isEmpty() && parentLangCode.equals("detect")) {
                    detectLanguage(parentInput.getText().toString());
                } else if (!parentInput.getText().toString().isEmpty()) {
                    translateInput();
                }
            }
        }
    });

    /**
     * An "onBackPressed" extra of true means no entry was picked: only the favourite icon is
     * refreshed, and only for non-empty input.
     */
    public ActivityResultLauncher<Intent> historyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                boolean isBack = result.getData().getBooleanExtra("onBackPressed", false);
                Log.i("getting_data_fav", "onActivityResult: " + isBack);
                if (isBack) {
                    if (!parentInput.getText().toString().equals("")) {
                        translationHelper.updateFavorite(parentLangCode, childLangCode, parentInput.getText().toString(), childResult, parentLangName, childLangName, historyDb, parentSpeechEnabled, childSpeechEnabled, favChildIcon);
                    }
                } else {

                    // The picked entry replaces both languages, both texts and the speech flags,
                    // which default to true when missing. It is shown, its favourite state
                    // refreshed, then both headings are saved with an empty fourth element and
                    // reloaded, which also runs updateSwapButton for the new first language.
                    parentLangName = result.getData().getStringExtra("parentLangName");
                    parentLangCode = result.getData().getStringExtra("parentLangCode");
                    parentPlainText = result.getData().getStringExtra("parentLangPlainText");
                    parentSpeechEnabled = result.getData().getBooleanExtra("parentLangSpeech", true);
                    childLangName = result.getData().getStringExtra("childLangName");
                    childLangCode = result.getData().getStringExtra("childLangCode");
                    childPlainText = result.getData().getStringExtra("childLangPlainText");
                    childSpeechEnabled = result.getData().getBooleanExtra("childLangSpeech", true);
                    Log.i("getting_data_fav", "onActivityResult: " + result.getData().getBooleanExtra("isFav", true));
                    Log.i("historytext", "returnChildLangName: "+childLangName);
                    Log.i("historytext", "childLangCode: "+childLangCode);
                    // setText fires the watcher, so for a non-empty entry the input icons already
                    // show before the explicit visibility calls below.
                    parentInput.setText(parentPlainText);
                    parentInput.setSelection(parentInput.getText().length());
                    childResult.setText(childPlainText);
                    Log.i("historytext", "langResponse: "+childPlainText);
                    Log.i("historytext", "langSearched: "+parentPlainText);
                    translationHelper.updateFavorite(parentLangCode, childLangCode, parentInput.getText().toString(), childResult, parentLangName, childLangName, historyDb, parentSpeechEnabled, childSpeechEnabled, favChildIcon);
                    childLayout.setVisibility(View.VISIBLE);
                    parentSpeechLayout.setVisibility(View.VISIBLE);
                    copyParentIcon.setVisibility(View.VISIBLE);
                    shareParentIcon.setVisibility(View.VISIBLE);
                    LanguagePrefs.getInstance(MainActivity.this).saveFirstLanguageHeading(parentLangName, parentLangCode, String.valueOf(parentSpeechEnabled), "");
                    LanguagePrefs.getInstance(MainActivity.this).saveSecondLanguageHeading(childLangName, childLangCode, String.valueOf(childSpeechEnabled), "");
                    updateFirstLanguageUi();
                    updateSecondLanguageUi();


                }
            }
        }
    });

    /**
     * Same handling as historyLauncher for results from the favourites screen, except the cursor
     * is not moved and only the result card is made visible directly; the watcher shows the other
     * icons when the text is non-empty.
     */
    public ActivityResultLauncher<Intent> favLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                boolean isBack = result.getData().getBooleanExtra("onBackPressed", false);
                Log.i("getting_data_fav", "onActivityResultFav: " + isBack);
                if (isBack) {
                    if (!parentInput.getText().toString().equals("")) {
                        translationHelper.updateFavorite(parentLangCode, childLangCode, parentInput.getText().toString(), childResult, parentLangName, childLangName, historyDb, parentSpeechEnabled, childSpeechEnabled, favChildIcon);
                    }
                } else {

                    parentLangName = result.getData().getStringExtra("parentLangName");
                    parentLangCode = result.getData().getStringExtra("parentLangCode");
                    parentPlainText = result.getData().getStringExtra("parentLangPlainText");
                    parentSpeechEnabled = result.getData().getBooleanExtra("parentLangSpeech", true);
                    childLangName = result.getData().getStringExtra("childLangName");
                    childLangCode = result.getData().getStringExtra("childLangCode");
                    childPlainText = result.getData().getStringExtra("childLangPlainText");
                    childSpeechEnabled = result.getData().getBooleanExtra("childLangSpeech", true);
                    Log.i("getting_data_fav", "onActivityResultFav: " + result.getData().getBooleanExtra("isFav", true));
                    parentInput.setText(parentPlainText);
                    childResult.setText(childPlainText);


                    childLayout.setVisibility(View.VISIBLE);
                    translationHelper.updateFavorite(parentLangCode, childLangCode, parentInput.getText().toString(), childResult, parentLangName, childLangName, historyDb, parentSpeechEnabled, childSpeechEnabled, favChildIcon);
                    LanguagePrefs.getInstance(MainActivity.this).saveFirstLanguageHeading(parentLangName, parentLangCode, String.valueOf(parentSpeechEnabled), "");
                    LanguagePrefs.getInstance(MainActivity.this).saveSecondLanguageHeading(childLangName, childLangCode, String.valueOf(childSpeechEnabled), "");
                    updateFirstLanguageUi();
                    updateSecondLanguageUi();


                }
            }
        }
    });

    /**
     * isFirstLang defaults to true, so a result without it changes the first language. Example:
     * picking French for the second slot sets childLangCode to "fr", saves secLangHeading with the
     * picker's name, "fr", speech and download values, reloads both headings, calls speakOffline
     * with empty text for "fr", and retranslates any input.
     */
    public ActivityResultLauncher<Intent> languageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                String isSpeech = result.getData().getStringExtra("isSpeech");
                String langName = result.getData().getStringExtra("ViewLangName");
                String isDownload = result.getData().getStringExtra("isDownload");
                Log.d("DownloadValue", "DownloadValueDash12321: " + isDownload);
                if (result.getData().getBooleanExtra("isFirstLang", true)) {
                    parentLangCode = result.getData().getStringExtra("ViewLangCode");
                    // Runs with the new code here and again inside updateFirstLanguageUi once the
                    // heading is saved and reloaded.
                    updateSwapButton();
                    Log.d("DownloadValue", "DownloadValueDash: " + isDownload);
                    LanguagePrefs.getInstance(MainActivity.this).saveFirstLanguageHeading(langName, parentLangCode, isSpeech, isDownload);
                    updateFirstLanguageUi();
                    updateSecondLanguageUi();
                    translationHelper.speakOffline("", parentLangCode, textToSpeech, MainActivity.this, mediaPlayer);
                } else {
                    childLangCode = result.getData().getStringExtra("ViewLangCode");
                    LanguagePrefs.getInstance(MainActivity.this).saveSecondLanguageHeading(langName, childLangCode, isSpeech, isDownload);
                    updateFirstLanguageUi();
                    updateSecondLanguageUi();
                    translationHelper.speakOffline("", childLangCode, textToSpeech, MainActivity.this, mediaPlayer);
                }
                // A new language retranslates right away; with "detect" as the first language,
                // identification runs first.
                if (!parentInput.getText().toString().isEmpty() && parentLangCode.equals("detect")) {
                    detectLanguage(parentInput.getText().toString());
                } else if (!parentInput.getText().toString().isEmpty()) {
                    translateInput();
                }
            }
        }
    });

    /**
     * Only the first recognition hypothesis is used. The trimmed copy only decides whether
     * anything was said; the untrimmed input is what gets detected or translated. translateText is
     * called directly rather than through translateInput, so playback is not reset and the
     * keyboard is not hidden on this path.
     */
    public ActivityResultLauncher<Intent> speechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {


        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                ArrayList<String> resultText = result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                parentInput.setText(resultText.get(0));
                parentInput.setSelection(parentInput.getText().length());

                spokenText = parentInput.getText().toString().trim();
                if (!spokenText.isEmpty() && parentLangCode.equals("detect")) {
                    detectLanguage(parentInput.getText().toString());
                } else if (!spokenText.isEmpty()) {
                    translationHelper.translateText(parentLangCode, childLangCode, parentInput.getText().toString(), translationRequest, childResult, childLayout, MainActivity.this, parentLangName, childLangName, historyDb, parentSpeechEnabled, childSpeechEnabled, false, MainActivity.this, scrollView, favChildIcon);

                }
            }
        }
    });
    /**
     * Replaces both languages and speech flags from the result, saves them as the two headings and
     * reloads the fields and UI from prefs; the texts are left as they are.
     */
    public ActivityResultLauncher<Intent> swapLangLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                parentLangName = result.getData().getStringExtra("parentLangName");
                parentLangCode = result.getData().getStringExtra("parentLangCode");
                parentSpeechEnabled = result.getData().getBooleanExtra("parentLangSpeech", true);
                childLangName = result.getData().getStringExtra("childLangName");
                childLangCode = result.getData().getStringExtra("childLangCode");
                childSpeechEnabled = result.getData().getBooleanExtra("childLangSpeech", true);
                LanguagePrefs.getInstance(MainActivity.this).saveFirstLanguageHeading(parentLangName, parentLangCode, String.valueOf(parentSpeechEnabled), "  ");
                LanguagePrefs.getInstance(MainActivity.this).saveSecondLanguageHeading(childLangName, childLangCode, String.valueOf(childSpeechEnabled), "");
                updateFirstLanguageUi();
                updateSecondLanguageUi();


            }
        }
    });
}
