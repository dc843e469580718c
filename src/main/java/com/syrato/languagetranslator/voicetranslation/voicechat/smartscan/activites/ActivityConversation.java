/*
 * Runs a two-sided voice conversation screen in which each side has its own language, mic,
 * speaker, copy and share controls. A mic tap records which side spoke in lastSideParent and
 * launches the system speech recognizer in that side's language. The recognizer's best match is
 * shown in that side's pane and handed to TranslationUiHelper, which writes the translation into
 * the other pane. The activity also implements ResultRefresher, whose refresh() speaks the
 * translated side. Languages arrive in the launching intent, can be changed through
 * ActivityLanguage via langSelectLauncher, and go back to the caller through finishWithResult.
 * stopSpeaking halts tts and mediaPlayer and resets the speaker views before playback,
 * recognition, navigation and pausing.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.Room.HistoryDatabase;

import analytics.Analytics;
import ui.ResultRefresher;
import api.TranslationRequest;
import app.services.TranslationUiHelper;
import handlers.ClickResetTask;
import settings.AdSettings;

import java.util.ArrayList;

import ads.NativeAdLoader;
import api.RequestFactory;

/**
 * Acts as the TextToSpeech init listener for tts and as the ResultRefresher handed to
 * translateText.
 */
public class ActivityConversation extends AppCompatActivity implements TextToSpeech.OnInitListener, ResultRefresher {

    public ImageView langBackButton;
    public ImageView parentMicButton;
    public ImageView parentCopyButton;
    public ImageView parentSpeechButton;
    public ImageView parentStopButton;
    public ImageView parentShareButton;
    public ImageView childCopyButton;
    public ImageView childSpeechButton;
    public ImageView childStopButton;
    public ImageView childShareButton;
    public ImageView childMicButton;
    public ImageView clearButton;

    public TextView parentResultText;
    public TextView childResultText;
    public TextView parentLanguageText;
    public TextView childLanguageText;

    public RelativeLayout parentSpeechLayout;
    public RelativeLayout childSpeechLayout;

    public String recognizedText;

    public FrameLayout adFrame;
    public TextToSpeech tts;
    public MediaPlayer mediaPlayer;

    public LinearLayout noDataLayout;

    public RelativeLayout parentLayout, childLayout;

    public Analytics analytics;

    /**
     * When a side's flag is false, tapping its speaker shows the audio_not_supp toast instead of
     * speaking. The flags come from the intent extras and from the picker's "isSpeech" result.
     */
    public boolean isParentSpeechEnabled = true;
    public boolean isChildSpeechEnabled = true;

    public ProgressBar parentProgress, childProgress;

    public ScrollView conversationScroll;

    /**
     * Static, so every instance shares it. A language-label tap clears it and posts a
     * ClickResetTask 800 ms later; while it is false, further label taps are ignored.
     */
    public static boolean isClickAllowed = true;

    public TranslationUiHelper translationManager;
    /**
     * onCreate overwrites these defaults with the launching intent's extras. comingAction holds
     * the last action string passed to clickOperation.
     */
    public String langChildSelected = "es", langParentSelected = "en", parentLangName = "English", childLangName = "Spanish", comingAction = "";

    public TranslationRequest translationRequest;
    public HistoryDatabase historyDatabase;

    /**
     * True when the parent mic was the last one used. It decides translation direction and which
     * side refresh() speaks.
     */
    public boolean lastSideParent = false;


    /**
     * Receives the picker's result and applies it to whichever side ActivityLanguage reports
     * through "isFirstLang".
     */
    public ActivityResultLauncher<Intent> langSelectLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled picker leaves the languages and the current conversation untouched.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();

                    // "isSpeech" arrives as a string. matches("true") treats it as a regex, but
                    // with no metacharacters it requires the exact text "true".
                    String isSpeechData = data.getStringExtra("isSpeech");
                    String langViewStr = data.getStringExtra("ViewLangName");
                    // If the extra is missing, it defaults to true and the parent side is the one
                    // updated.
                    boolean isFirst = data.getBooleanExtra("isFirstLang", true);

                    // The conversation is cleared before the language changes so no text is left
                    // shown under a language that no longer applies.
                    clearConversation();
                    if (isFirst) {
                        langParentSelected = data.getStringExtra("ViewLangCode");
                        parentLangName = langViewStr;

                        // Only the label swaps underscores for spaces, for example "A_B" is shown
                        // as "A B". parentLangName keeps the underscores, and that form goes back
                        // to ActivityLanguage and to the caller.
                        if (langViewStr.contains("_")) {
                            langViewStr = parentLangName.replace("_", " ");
                            parentLanguageText.setText(langViewStr);
                        } else {
                            parentLanguageText.setText(parentLangName);
                        }
                        // Same empty-text speakOffline call that onInit makes for each code, here
                        // with the newly chosen code.
                        translationManager.speakOffline("", langParentSelected, tts, this, mediaPlayer);

                        if (isSpeechData.matches("true")) {
                            isParentSpeechEnabled = true;
                            // Both branches set the same icon; only the tint tells enabled (normal
                            // colour) from disabled (light colour).
                            parentSpeechButton.setImageResource(R.drawable.ic_outline_volume_up);
                            parentSpeechButton.setColorFilter(ContextCompat.getColor(this, R.color.parent_lay_color));
                        } else {
                            isParentSpeechEnabled = false;
                            parentSpeechButton.setImageResource(R.drawable.ic_outline_volume_up);
                            parentSpeechButton.setColorFilter(ContextCompat.getColor(this, R.color.parent_lay_color_light));
                        }
                    } else {
                        langChildSelected = data.getStringExtra("ViewLangCode");
                        childLangName = langViewStr;

                        if (langViewStr.contains("_")) {
                            langViewStr = childLangName.replace("_", " ");
                            childLanguageText.setText(langViewStr);
                        } else {
                            childLanguageText.setText(childLangName);
                        }
                        translationManager.speakOffline("", langChildSelected, tts, this, mediaPlayer);

                        if (isSpeechData.matches("true")) {
                            isChildSpeechEnabled = true;
                            childSpeechButton.setImageResource(R.drawable.ic_outline_volume_up);
                            childSpeechButton.setColorFilter(ContextCompat.getColor(this, R.color.child_lay_color));
                        } else {
                            isChildSpeechEnabled = false;
                            childSpeechButton.setImageResource(R.drawable.ic_outline_volume_up);
                            childSpeechButton.setColorFilter(ContextCompat.getColor(this, R.color.child_lay_color_light));
                        }
                    }

                }
            });

    /**
     * Handles the recognizer's result for whichever mic clickOperation launched it from.
     */
    public ActivityResultLauncher<Intent> speechRecognitionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // EXTRA_RESULTS lists the candidate transcriptions, most likely first, so
                    // index 0 is taken as the spoken text.
                    ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    recognizedText = matches.get(0);
                    // An empty best match changes nothing: no text is shown, translated or logged.
                    if (!recognizedText.isEmpty()) {
                        analytics.logEvent(ActivityConversation.this, "T2_Chat_Translate");
                        // lastSideParent was set in clickOperation() just before recognition was
                        // launched. True means the parent mic was used: the recognized text goes
                        // in the parent pane and is translated parent to child into
                        // childResultText. Otherwise both directions and panes are swapped.
                        if (lastSideParent) {

                            translationManager.speakOffline("", langChildSelected, tts, this, mediaPlayer);

                            parentResultText.setText(recognizedText);

                            // Arguments run source code, target code, the text, and the TextView
                            // that receives the translation. Names, speech flags, history database
                            // and scroll view are passed the same way in both branches.
                            translationManager.translateText(langParentSelected, langChildSelected, recognizedText, translationRequest, childResultText, null, this, parentLangName, childLangName, historyDatabase, isParentSpeechEnabled, isChildSpeechEnabled, true, this, conversationScroll, null);

                        } else {

                            translationManager.speakOffline("", langParentSelected, tts, this, mediaPlayer);


                            childResultText.setText(recognizedText);

                            translationManager.translateText(langChildSelected, langParentSelected, recognizedText, translationRequest, parentResultText, null, this, parentLangName, childLangName, historyDatabase, isParentSpeechEnabled, isChildSpeechEnabled, true, this, conversationScroll, null);

                            translationManager.speakOffline("", langChildSelected, tts, this, mediaPlayer);

                        }
                        // clearConversation hides only the two pane layouts and shows
                        // noDataLayout. This block reverses that and also makes every copy,
                        // speaker and share control visible.
                        noDataLayout.setVisibility(View.GONE);

                        parentLayout.setVisibility(View.VISIBLE);
                        childLayout.setVisibility(View.VISIBLE);
                        parentCopyButton.setVisibility(View.VISIBLE);
                        parentSpeechLayout.setVisibility(View.VISIBLE);
                        parentShareButton.setVisibility(View.VISIBLE);
                        childCopyButton.setVisibility(View.VISIBLE);
                        childSpeechLayout.setVisibility(View.VISIBLE);
                        childShareButton.setVisibility(View.VISIBLE);
                        clearButton.setVisibility(View.VISIBLE);

                    }
                }
            });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_conversation);

        langBackButton = findViewById(R.id.imgConLangBack);
        parentResultText = findViewById(R.id.txtConParentResult);
        parentCopyButton = findViewById(R.id.imgCopyConParent);
        parentSpeechButton = findViewById(R.id.speechConParent);
        parentStopButton = findViewById(R.id.speechStopConParent);
        parentProgress = findViewById(R.id.progressConParent);
        parentShareButton = findViewById(R.id.imgConParentShare);
        childResultText = findViewById(R.id.txtConChildResult);
        childCopyButton = findViewById(R.id.imgChildConCopy);
        childSpeechButton = findViewById(R.id.speechConChild);
        childStopButton = findViewById(R.id.speechStopConChild);
        childProgress = findViewById(R.id.progressConChild);
        childShareButton = findViewById(R.id.imgConChildShare);
        parentMicButton = findViewById(R.id.imgParentSpeech);
        childMicButton = findViewById(R.id.imgChildSpeech);
        parentSpeechLayout = findViewById(R.id.relConSpeechParent);
        childSpeechLayout = findViewById(R.id.relConSpeechChild);
        clearButton = findViewById(R.id.imgConClear);
        parentLanguageText = findViewById(R.id.txtParentLanguage);
        childLanguageText = findViewById(R.id.txtChildLanguage);
        noDataLayout = findViewById(R.id.relNoData);
        childLayout = findViewById(R.id.relConChild);
        parentLayout = findViewById(R.id.relConParent);
        conversationScroll = findViewById(R.id.conScroll);
        adFrame = findViewById(R.id.frame);
        findViewById(R.id.viewid);

        // Ad loading errors are only logged, so the screen works without an ad. AdSettings.getInstance()
        // must run before preferences is read, and a missing key yields an empty unit id.
        try {
            NativeAdLoader nativeAdsManager = new NativeAdLoader();
            AdSettings.getInstance(this);
            nativeAdsManager.load(this, adFrame, AdSettings.preferences.getString("admob_native_Conversation", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These helpers are created after view lookup but before the listeners and
        // resetPlaybackViews that use them.
        analytics = new Analytics();
        analytics.logEvent(this, "T2_Activity_Chat");
        translationRequest = RequestFactory.create();
        translationManager = new TranslationUiHelper();
        mediaPlayer = new MediaPlayer();
        historyDatabase = HistoryDatabase.getInstance(this);
        // The caller must pass extras. Names and codes have no defaults, while both speech flags
        // default to true when absent.
        Bundle bundle = getIntent().getExtras();
        parentLangName = bundle.getString("parentLangName");
        langParentSelected = bundle.getString("parentLangCode");
        isParentSpeechEnabled = bundle.getBoolean("parentLangSpeech", true);
        childLangName = bundle.getString("childLangName");
        langChildSelected = bundle.getString("childLangCode");
        isChildSpeechEnabled = bundle.getBoolean("childLangSpeech", true);

        // The engine initialises asynchronously and reports to onInit. Until then, speech requests
        // made through tts may not play.
        tts = new TextToSpeech(this, this);

        // Puts the speaker, stop and progress views of both sides into their idle state before any
        // interaction.
        translationManager.resetPlaybackViews(parentProgress, childProgress, parentSpeechButton, parentStopButton, isParentSpeechEnabled, isChildSpeechEnabled, childSpeechButton, childStopButton, this);

        langBackButton.setOnClickListener(v -> clickOperation("imgConLangBack"));

        parentMicButton.setOnClickListener(v -> clickOperation("imgParentSpeech"));

        parentCopyButton.setOnClickListener(view -> clickOperation("imgCopyConParent"));

        parentSpeechButton.setOnClickListener(v -> clickOperation("speechConParent"));

        parentStopButton.setOnClickListener(v -> clickOperation("speechStopConParent"));

        parentShareButton.setOnClickListener(v -> clickOperation("imgConParentShare"));

        childMicButton.setOnClickListener(v -> clickOperation("imgChildSpeech"));

        childCopyButton.setOnClickListener(view -> clickOperation("imgChildConCopy"));

        childSpeechButton.setOnClickListener(v -> clickOperation("speechConChild"));

        // The child stop and share buttons call the helpers directly, with the same effect as
        // their parent counterparts in clickOperation.
        childStopButton.setOnClickListener(v -> {
            stopSpeaking();
        });

        childShareButton.setOnClickListener(v -> {
            stopSpeaking();
            translationManager.shareText(childResultText.getText().toString(), ActivityConversation.this);
        });

        // Unlike the picker path, names from the intent are shown as-is, underscores included.
        parentLanguageText.setText(parentLangName);
        childLanguageText.setText(childLangName);

        // A TextView only runs its marquee while selected, so this lets long names scroll if the
        // layout uses marquee ellipsizing.
        parentLanguageText.setSelected(true);
        childLanguageText.setSelected(true);

        clearButton.setOnClickListener(view -> clickOperation("imgConClear"));

        parentLanguageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounces the label: the first tap opens the picker, and taps within the next
                // 800 ms are dropped.
                if (isClickAllowed) {
                    isClickAllowed = false;
                    new Handler().postDelayed(new ClickResetTask(), 800);
                    clickOperation("txtParentLanguage");

                }
            }
        });

        childLanguageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickAllowed) {
                    isClickAllowed = false;
                    new Handler().postDelayed(new ClickResetTask(), 800);
                    clickOperation("txtChildLanguage");

                }
            }
        });



        // Handle back gesture / back button
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back returns the current language choices to the caller instead of finishing
                // with no result.
                finishWithResult();
            }
        });
    }



    /**
     * Routes every button action string to its behaviour. matches() is a regex test, but none of
     * these strings contain metacharacters, so it acts as equality. An unknown string only updates
     * comingAction.
     */
    public final void clickOperation(String action) {
        comingAction = action;
        if (action.matches("imgConLangBack")) {
            stopSpeaking();
            finishWithResult();
        } else if (comingAction.matches("imgParentSpeech")) {
            // Must be set before recognition starts, because the recognizer callback and refresh()
            // read it to pick the direction.
            lastSideParent = true;
            stopSpeaking();
            startSpeechRecognition(langParentSelected);
        } else if (comingAction.matches("imgCopyConParent")) {
            translationManager.copyToClipboard(parentResultText.getText().toString(), this);
        } else if (comingAction.matches("speechConParent")) {
            // speakParentText also stops playback itself, so this first stop only repeats that
            // reset.
            stopSpeaking();
            speakParentText();
        } else if (comingAction.matches("speechStopConParent")) {
            stopSpeaking();
        } else if (comingAction.matches("imgConParentShare")) {
            stopSpeaking();
            translationManager.shareText(parentResultText.getText().toString(), ActivityConversation.this);
        } else if (comingAction.matches("imgChildSpeech")) {
            lastSideParent = false;
            stopSpeaking();
            startSpeechRecognition(langChildSelected);
        } else if (comingAction.matches("imgChildConCopy")) {
            translationManager.copyToClipboard(childResultText.getText().toString(), this);
        } else if (comingAction.matches("speechConChild")) {
            speakChildText();
        } else if (comingAction.matches("imgConClear")) {
            clearConversation();
        } else if (comingAction.matches("txtParentLanguage")) {
            stopSpeaking();
            Intent intent = new Intent(ActivityConversation.this, ActivityLanguage.class);
            // With an empty label, the intent carries no extras, so ActivityLanguage learns
            // neither the side nor the current name.
            if (!parentLanguageText.getText().toString().matches("")) {
                intent.putExtra("isFirstLang", true);
                intent.putExtra("isFrom", "conversation");
                intent.putExtra("langName", parentLangName);
            }
            langSelectLauncher.launch(intent);

        } else if (comingAction.matches("txtChildLanguage")) {
            stopSpeaking();
            Intent intent = new Intent(ActivityConversation.this, ActivityLanguage.class);
            if (!childLanguageText.getText().toString().matches("")) {
                intent.putExtra("isFirstLang", false);
                intent.putExtra("isFrom", "conversation");
                intent.putExtra("langName", childLangName);
            }
            langSelectLauncher.launch(intent);
        }


    }




    /**
     * Asks the system recognizer for free-form speech in the given language code, for example
     * "en". Results arrive in speechRecognitionLauncher.
     */
    public final void startSpeechRecognition(String lang) {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, lang);
            try {
                speechRecognitionLauncher.launch(intent);

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(ActivityConversation.this, getString(R.string.device_not_supp), Toast.LENGTH_SHORT).show();
            }catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ActivityConversation.this, getString(R.string.device_not_supp), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(ActivityConversation.this, getString(R.string.device_not_supp), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void refresh() {
        // This speaks the side opposite the one that was just recognized, which is the translated
        // side. Before any recognition, lastSideParent is false, so the parent text is spoken.
        if (lastSideParent) {
            speakChildText();
        } else {
            speakParentText();
        }
    }


    /**
     * Speaks the child pane in langChildSelected. The speaker button is swapped for the progress
     * bar first, and both sides' views are passed so the helper can restore them.
     */
    public final void speakChildText() {
        if (isChildSpeechEnabled) {
            stopSpeaking();
            childSpeechButton.setVisibility(View.GONE);
            childProgress.setVisibility(View.VISIBLE);
            // The false argument marks the child side; speakParentText passes true.
            translationManager.speakTranslation(childResultText.getText().toString(), langChildSelected, false, isParentSpeechEnabled, isChildSpeechEnabled, tts, this, parentSpeechButton, parentProgress, parentStopButton, childSpeechButton, childProgress, childStopButton, mediaPlayer);

        } else {
            Toast.makeText(ActivityConversation.this, getString(R.string.audio_not_supp), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns both sides' names, codes and speech flags under the same keys onCreate reads, so the
     * caller can reopen with the same setup.
     */
    public final void finishWithResult() {
        Intent result = new Intent();
        result.putExtra("parentLangName", parentLangName);
        result.putExtra("parentLangCode", langParentSelected);
        result.putExtra("parentLangSpeech", isParentSpeechEnabled);
        result.putExtra("childLangName", childLangName);
        result.putExtra("childLangCode", langChildSelected);
        result.putExtra("childLangSpeech", isChildSpeechEnabled);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * Stops speech, then hides both panes and blanks their text. The action buttons keep their
     * visibility until the next recognition.
     */
    public final void clearConversation() {
        stopSpeaking();
        parentLayout.setVisibility(View.GONE);
        childLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        parentResultText.setText("");
        childResultText.setText("");
    }

    /**
     * Parent counterpart of speakChildText, speaking parentResultText in langParentSelected.
     */
    public final void speakParentText() {
        if (isParentSpeechEnabled) {
            stopSpeaking();
            parentSpeechButton.setVisibility(View.GONE);
            parentProgress.setVisibility(View.VISIBLE);
            translationManager.speakTranslation(parentResultText.getText().toString(), langParentSelected, true, isParentSpeechEnabled, isChildSpeechEnabled, tts, this, parentSpeechButton, parentProgress, parentStopButton, childSpeechButton, childProgress, childStopButton, mediaPlayer);
        } else {
            Toast.makeText(ActivityConversation.this, getString(R.string.audio_not_supp), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On success, makes the empty-text speakOffline call for the parent code and then the child
     * code. On failure nothing is done.
     */
    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            translationManager.speakOffline("", langParentSelected, tts, this, mediaPlayer);
            translationManager.speakOffline("", langChildSelected, tts, this, mediaPlayer);
        }
    }

    @Override
    public final void onPause() {
        // Stops speech as soon as the screen leaves the foreground, so audio does not continue
        // behind other apps.
        super.onPause();
        stopSpeaking();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the speech engine and player; neither can be used after this point.
        tts.shutdown();
        mediaPlayer.release();
    }

    /**
     * Halts both audio sources, then restores the idle speaker and progress views using the
     * current per-side speech flags.
     */
    public final void stopSpeaking() {
        translationManager.stopSpeech(tts, mediaPlayer);
        translationManager.resetPlaybackViews(parentProgress, childProgress, parentSpeechButton, parentStopButton, isParentSpeechEnabled, isChildSpeechEnabled, childSpeechButton, childStopButton, this);
    }
}
