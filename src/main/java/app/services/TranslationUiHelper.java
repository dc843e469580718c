/*
 * Screen helpers for a translator UI: translation, history and favourite rows, speech output, and
 * small clipboard, sharing and keyboard tasks. translateText picks its route with
 * isNetworkAvailable. Online, it enqueues a Retrofit call. Offline, it assembles an on-device
 * TranslatorImpl from ML Kit's shared components and attaches success and failure listeners. For
 * speech, the TextToSpeech engine is asked for the language first. When the engine lacks it and a
 * network is up, playGoogleTts or playGoogleTtsWithCallbacks stream the text from Google's
 * translate_tts endpoint in requests of at most 190 characters, each completion starting the next.
 * The callback variants drive a parent side and a child side of speaker, spinner and stop views,
 * and resetPlaybackViews returns both sides to idle. updateFavorite keeps isFavorite, wasFavorite
 * and currentHistoryId as instance state between its lookup and its rewrite of the history table.
 */
package app.services;

import android.animation.Animator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.snackbar.Snackbar;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.Room.HistoryDatabase;

import ui.ResultRefresher;
import api.TranslationRequest;

import app.history.HistoryItem;
import app.util.StringUtils;

import callbacks.TranslatorInitializer;

import clients.ClientFactory;

import clock.ClockProvider;

import models.ModelKey;

import options.ModelOptions;

import sdkcommon.JniHandler;
import sdkcommon.TranslatorFactory;

import telemetry.AnalyticsLogger;
import telemetry.ModelCallback;
import telemetry.ModelRequest;
import telemetry.TaskContinuation;
import telemetry.TimedTask;
import telemetry.TimingRecorder;
import telemetry.TranslateEvent;
import telemetry.TranslateLogger;

import translation.LoggerProvider;
import translation.TranslateCallable;
import translation.TranslateCompleteListener;
import translation.TranslateTaskHelper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class TranslationUiHelper {

    public static boolean enabled = true;
    public static EmptyMarker lock = new EmptyMarker();
    /**
     * Set by updateFavorite from the matched row: isFavorite copies the DAO's isFavourite answer
     * and wasFavorite its isInHistory answer, and the pair picks one of four rewrite cases. Both
     * end up false when no row matches. They are boxed Booleans but are only ever assigned true or
     * false here.
     */
    public Boolean wasFavorite = false;
    public Boolean isFavorite = false;
    /**
     * Id of the last matched history row, used by the deletes in updateFavorite. It is -1 until a
     * match is found and is not reset between calls, so after a call with no match it still holds
     * an earlier id.
     */
    public int currentHistoryId = -1;

    // Snackbar Work
    public final void showSnackbar(View view, String message) {

        // The parent search only guards against a view with no usable ancestor, and its result is
        // otherwise unused: Snackbar.make still receives the original view and finds its own
        // parent. Every message uses LENGTH_LONG.
        int duration = Snackbar.LENGTH_LONG;
        ViewGroup parent = findSuitableParent(view);

        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }

        Snackbar.make(view, message, duration).show();
    }

    /**
     * Walks from view up through its ancestors. A CoordinatorLayout ends the walk at once, and so
     * does the FrameLayout whose id is android.R.id.content. Any other FrameLayout is remembered,
     * and because later ones overwrite it, the fallback is the highest such frame seen. The result
     * is null when view is null or the chain holds neither kind.
     */
    private ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return (ViewGroup) view;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = (ViewGroup) view;
                }
            }

            // This check only matters on the first pass, when null was passed in; after that the
            // loop condition has already excluded null.
            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                // A parent that is not itself a View, as at the top of a window's hierarchy, ends
                // the walk.
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
        return fallback;
    }

    /**
     * Escapes every byte, letters and digits included, as a percent sign followed by two uppercase
     * hex digits, using the platform default charset of getBytes(). Example: "Hi" gives bytes 72
     * and 105, whose nibbles are 4,8 and 6,9, so the result is "%48%69". Empty text gives an empty
     * string, and null throws NullPointerException.
     */
    public final String percentEncode(String text) {
        char[] hex = "0123456789ABCDEF".toCharArray();
        StringBuffer buffer = new StringBuffer();
        byte[] bytes = text.getBytes();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 240 (0xF0) before shifting keeps the index in 0–15 even for negative
            // bytes from multi-byte characters. A byte of -61 (0xC3) gives 12, the digit C.
            int highNibble = (bytes[i] & 240) >> 4;
            buffer.append(StringUtils.startBuilder("%").append(hex[highNibble]).toString());

            // The low nibble gives the second digit: 0xC3 & 15 is 3, so that byte becomes "%C3".
            buffer.append(hex[bytes[i] & 15]);

        }
        return buffer.toString();

    }
//    Handling Favorites

    public final void updateFavorite(String sourceLanguage, String targetLanguage, String inputText, TextView resultView, String parentLangName, String childLangName,
                        HistoryDatabase historyDb, boolean parentSpeechEnabled, boolean childSpeechEnabled, final ImageView favoriteIcon) {
        // A row matches only on all four fields: source text, the text now shown in resultView, and
        // both language codes. The first match fixes both flags and the id, and the loop stops
        // there.
        List<HistoryItem> entries = historyDb.historyDao().getAllEntries();

        // An empty table skips the search and goes straight to the insert-only case with both
        // flags false.
        if (entries.size()!=0){
            for (int i=0;i<entries.size();i++)
            {
                // The equals comparisons are case- and whitespace-sensitive. A row with a null
                // text or language field throws NullPointerException here.
                if (entries.get(i).plainText.equals(inputText) && entries.get(i).result.equals(resultView.getText().toString()) &&
                        entries.get(i).parentCode.equals(sourceLanguage) && entries.get(i).childCode.equals(targetLanguage))
                {
                    // The four branches cover every combination of isFavourite and isInHistory for
                    // the row's id, and each one breaks. Each else-if queries the DAO again rather
                    // than reusing the earlier answers.
                    if (!historyDb.historyDao().isFavourite(entries.get(i).id) && !historyDb.historyDao().isInHistory(entries.get(i).id))
                    {
                        isFavorite=false;
                        wasFavorite=false;
                        currentHistoryId= entries.get(i).id;
                        break;
                    }
                    else if (historyDb.historyDao().isFavourite(entries.get(i).id) && historyDb.historyDao().isInHistory(entries.get(i).id))
                    {
                        isFavorite=true;
                        wasFavorite=true;
                        currentHistoryId= entries.get(i).id;
                        break;
                    }
                    else if (!historyDb.historyDao().isFavourite(entries.get(i).id) && historyDb.historyDao().isInHistory(entries.get(i).id))
                    {
                        isFavorite=false;
                        wasFavorite=true;
                        currentHistoryId= entries.get(i).id;
                        break;
                    }
                    else if (historyDb.historyDao().isFavourite(entries.get(i).id) && !historyDb.historyDao().isInHistory(entries.get(i).id))
                    {
                        isFavorite=true;
                        wasFavorite=false;
                        currentHistoryId= entries.get(i).id;
                        break;
                    }
                }
                // Reached only for a row that did not match, since every matching branch breaks
                // first. It clears flags left by an earlier call, so a full pass with no match
                // ends with both false.
                isFavorite = false;
                wasFavorite = false;
            }
        }else {
            isFavorite = false;
            wasFavorite = false;
        }


        // Cases by isFavorite/wasFavorite: true/true, true/false and false/true delete the matched
        // row and insert a fresh one, while false/false only inserts. In every case the last
        // HistoryItem argument equals isFavorite, and the icon matches it. Example: a matched row
        // that is in history but not a favourite gives false/true, so it is deleted and re-added
        // with false, and the icon shows nofavorite.
        if(isFavorite && wasFavorite) {
            historyDb.historyDao().deleteById(currentHistoryId);
            // The stored result comes from MainActivity.childPlainText, while the match above
            // compares against resultView's text. A later call finds this row again only if the
            // two held the same string.
            historyDb.historyDao().insert(new HistoryItem(parentLangName, sourceLanguage, inputText,
                    parentSpeechEnabled, childLangName, targetLanguage,
                    MainActivity.childPlainText, childSpeechEnabled, false, true, true));
            if (favoriteIcon != null) favoriteIcon.setImageResource(R.drawable.favoritetxt);
            MainActivity.isFavorite = true;
            Log.d("translate121","tra: 1");
        }
        else if (!isFavorite && !wasFavorite){
            // Only this case inserts without deleting. It runs both when nothing matched and when
            // the matched row is neither a favourite nor in history; in the second case the old
            // row remains alongside the new one.
            historyDb.historyDao().insert(new HistoryItem(parentLangName, sourceLanguage, inputText,
                    parentSpeechEnabled, childLangName, targetLanguage,
                    MainActivity.childPlainText, childSpeechEnabled, false, true, false));
            if (favoriteIcon != null) favoriteIcon.setImageResource(R.drawable.nofavorite);
            MainActivity.isFavorite = false;
            Log.d("translate121","tra: 2");
        }
        else if (isFavorite && !wasFavorite){
            historyDb.historyDao().deleteById(currentHistoryId);
            historyDb.historyDao().insert(new HistoryItem(parentLangName, sourceLanguage, inputText,
                    parentSpeechEnabled, childLangName, targetLanguage,
                    MainActivity.childPlainText, childSpeechEnabled, false, true, true));
            if (favoriteIcon != null) favoriteIcon.setImageResource(R.drawable.favoritetxt);
            MainActivity.isFavorite = true;
            Log.d("translate121","tra: 3");
        }
        else {
            historyDb.historyDao().deleteById(currentHistoryId);
            historyDb.historyDao().insert(new HistoryItem(parentLangName, sourceLanguage, inputText,
                    parentSpeechEnabled, childLangName, targetLanguage,
                    MainActivity.childPlainText, childSpeechEnabled, false, true, false));
            if (favoriteIcon != null) favoriteIcon.setImageResource(R.drawable.nofavorite);
            MainActivity.isFavorite = false;
            Log.d("translate121","tra: 4");
        }
    }


    // Online translation goes through the API call, offline translation through the on-device translator
    public final void translateText(String sourceLanguage, String targetLanguage, String inputText, TranslationRequest httpCall,
                       TextView resultView, RelativeLayout resultLayout, Activity activity, String parentLangName, String childLangName,
                       HistoryDatabase historyDb, boolean parentSpeechEnabled, boolean childSpeechEnabled, boolean needsRefresh, ResultRefresher refresher,
                       ScrollView scrollView, ImageView favoriteIcon) {
        // The Retrofit call object is built on both routes, but only enqueue sends it. Offline, it
        // is never enqueued.
        retrofit2.Call<String> translationCall = httpCall.translate(sourceLanguage, targetLanguage, inputText);

        // Connectivity alone picks the route. Online results arrive in TranslationResponseHandler
        // and offline results in TranslateSuccessListener; both are given this helper and the same
        // views, names and flags, so either can finish the screen update.
        if (isNetworkAvailable(activity)) {
            translationCall.enqueue(
                    new TranslationResponseHandler(
                            this,
                            activity,
                            resultView,
                            inputText,
                            sourceLanguage,
                            targetLanguage,
                            parentLangName,
                            childLangName,
                            historyDb,
                            parentSpeechEnabled,
                            childSpeechEnabled,
                            favoriteIcon,
                            resultLayout,
                            needsRefresh,
                            refresher,
                            scrollView

                    )
            );

        } else {
            // The language codes are checked before they key the on-device model, so a null code
            // fails here with NullPointerException.
            Objects.requireNonNull(sourceLanguage, "null reference");
            Objects.requireNonNull(targetLanguage, "null reference");
            // The source–target pair is the key looked up in jniCache when the translator is
            // assembled below.
            ModelKey modelKey = new ModelKey(sourceLanguage, targetLanguage);

            // The shared components come from the ML Kit context. A TranslatorImpl is then
            // assembled from the options, native handle, logger, executor and cleaner that they
            // provide.
            TranslatorImpl.Factory translatorComponents= MlKitContext.getInstance().get(TranslatorImpl.Factory.class);
            LoggerProvider loggerProvider = translatorComponents.loggerProvider;
            ModelOptions modelOptions = new ModelOptions(6);
            modelOptions.sourceLanguage = sourceLanguage;
            modelOptions.targetLanguage = targetLanguage;
            // The logger is created from a request that wraps options carrying both language
            // codes, and it is passed into the translator built next.
            TranslateLogger translateLogger = loggerProvider.create(new ModelRequest(modelOptions));

            TranslatorImpl translator =
                    new TranslatorImpl(
                            translatorComponents.options,
                            translatorComponents.jniCache.get(modelKey),
                            translateLogger,
                            translatorComponents.executorSelector.getExecutorToUse(null),
                            translatorComponents.cleaner);

            TranslatorFactory.Creator translatorProvider = translatorComponents.creator;
            TranslateTaskHelper taskHelper = translatorComponents.taskHelper;
            // The translator gets its factory, built from the creator's tracker, this initializer
            // and a clock, before load() is asked of its native handle.
            TranslatorInitializer initializer = new TranslatorInitializer(translator, 10);
            Objects.requireNonNull(translatorProvider);

            translator.translatorFactory = new TranslatorFactory(
                    translator,
                    translatorProvider.tracker,
                    initializer,
                    ClockProvider.create());

            // Loading of the pair's native handle is requested here; further down, the handle's
            // loaded flag decides isFirstTranslation.
            translator.jni.get().load();
            TranslateLogger logger = translator.logger;

            Objects.requireNonNull(logger);

            ClientFactory clientFactory=new ClientFactory(3);

            // Records the ON_DEVICE_TRANSLATOR_CREATE event through the translator's own logger.
            logger.log(
                    logger.buildEvent(
                            new ModelCallback(
                                    clientFactory
                            )
                    ), TranslateEvent.ON_DEVICE_TRANSLATOR_CREATE
            );

            AnalyticsLogger analyticsLogger = taskHelper.logger;

            // A timing task is submitted to the analytics background executor with the current
            // time, CALL_TIMEOUT, a started recorder and source. TaskContinuation is chained to
            // run on the same executor once source's task succeeds. Translation below does not
            // wait for either of them.
            long callTimeout = AnalyticsLogger.CALL_TIMEOUT;
            Objects.requireNonNull(analyticsLogger);
            Date now = new Date(System.currentTimeMillis());
            TimingRecorder timingRecorder = new TimingRecorder();
            timingRecorder.start();
            TaskCompletionSource source = new TaskCompletionSource<>();
            analyticsLogger.backgroundExecutor.execute(new TimedTask(analyticsLogger, now, callTimeout, timingRecorder, source));

            source.getTask()
                    .onSuccessTask(
                            analyticsLogger.backgroundExecutor,
                            new TaskContinuation(analyticsLogger,0)
                    );

            // Null input is rejected only at this point, after the translator and logging are set
            // up; checkNotNull throws NullPointerException with this message.
            Preconditions.checkNotNull(inputText, "Input can't be null");
            JniHandler translatorHandle = translator.jni.get();
            // A null handle means the translator was closed, and checkState then throws
            // IllegalStateException.
            Preconditions.checkState(translatorHandle != null, "Translator has been closed");
            // elapsedRealtime is monotonic, so the duration measured from this start is not
            // affected by wall-clock changes.
            long translationStartTime = SystemClock.elapsedRealtime();
            // True while the handle's loaded flag is still false. TranslateCompleteListener
            // receives it together with the start time.
            boolean isFirstTranslation = !translatorHandle.loaded.get();

            // The callable runs on the translator's executor and can be cancelled through its
            // token. On completion, TranslateCompleteListener gets the input, first-run flag and
            // start time. After that, either TranslateSuccessListener updates the result views, or
            // OfflineModelFailureListener is called, which receives only the result layout and the
            // activity.
            translatorHandle.callAsync(
                            translator.executor,
                            new TranslateCallable(
                                    translatorHandle, inputText, 0),
                            translator.cancellationTokenSource.getToken())
                    .addOnCompleteListener(new TranslateCompleteListener(translator, inputText, isFirstTranslation, translationStartTime))
                    .addOnSuccessListener(new TranslateSuccessListener(
                            this,
                            sourceLanguage,
                            resultView,
                            inputText,
                            targetLanguage,
                            activity,
                            parentLangName,
                            childLangName,
                            historyDb,
                            parentSpeechEnabled,
                            childSpeechEnabled,
                            favoriteIcon,
                            resultLayout,
                            needsRefresh,
                            refresher,
                            scrollView
                    ))
                    .addOnFailureListener(new OfflineModelFailureListener(resultLayout, activity));

        }

    }


    // Handling Offline Languages
    public final void speakOffline(String text, String languageCode, TextToSpeech textToSpeech, Activity activity, MediaPlayer player) {
        // setLanguage reports whether the engine can speak this locale. Only missing data or no
        // support moves the text to Google TTS; every other result speaks through the engine.
        int languageResult = textToSpeech.setLanguage(Locale.forLanguageTag(languageCode));
        if (languageResult == TextToSpeech.LANG_MISSING_DATA || languageResult == TextToSpeech.LANG_NOT_SUPPORTED) {
            // Without a network, an unsupported language only produces a toast, and nothing is
            // spoken.
            if (isNetworkAvailable(activity)) {
                playGoogleTts(text, languageCode,player);
            }else {
                Toast.makeText(activity, R.string.lang_not_supp, Toast.LENGTH_SHORT).show();
            }
        } else {

            try {
                // TextToSpeech holds a single progress listener, so this replaces any earlier one.
                // If building or setting it throws, the exception is printed and the earlier
                // listener stays.
                textToSpeech.setOnUtteranceProgressListener(new TtsUtteranceListener(
                        this,
                        activity,
                        text,
                        languageCode,
                        player
                ));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // QUEUE_FLUSH: anything still queued or speaking is dropped.
            textToSpeech.speak(text,TextToSpeech.QUEUE_FLUSH,null,null);
        }
    }

    public final void animateSearchBar(boolean reveal, Activity activity) {
        View searchBar = activity.findViewById(R.id.langSearchBar);

        // The centre sits about 32.5sdp from the right edge: the width, minus 5sdp less half of
        // 5sdp in integer pixels, minus 30sdp. Example: with a width of 1000 px, 5sdp = 10 and
        // 30sdp = 60, cx = 1000 - (10 - 5) - 60 = 935.
        int cx = searchBar.getWidth()-(activity.getResources().getDimensionPixelSize(R.dimen._5sdp)*1 -
                activity.getResources().getDimensionPixelSize(R.dimen._5sdp)/2) - activity.getResources().getDimensionPixelSize(R.dimen._30sdp);
        int cy = searchBar.getHeight() / 2;

        // With cx as the radius, the circle at full size reaches exactly to the bar's left edge
        // along its middle row.
        float finalRadius = cx;
        Animator anim;
        if (reveal)
            anim = ViewAnimationUtils.createCircularReveal(searchBar, cx, cy, 0f, finalRadius);
        else
            anim = ViewAnimationUtils.createCircularReveal(searchBar, cx, cy, finalRadius, 0f);

        // Both reveal and hide take 250 ms.
        anim.setDuration(250);

        anim.addListener(new HideOnEndListener(reveal, searchBar));

        // Only the reveal changes visibility here. The bar must be visible before start, or the
        // expanding circle would be drawn on a hidden view.
        if (reveal)
            searchBar.setVisibility(View.VISIBLE);

        anim.start();
    }

    public final void copyToClipboard(String text, Activity activity) {
        // Empty text copies nothing and shows no toast. Null text throws NullPointerException.
        if (!text.isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("simple text", text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, R.string.translation_copied, Toast.LENGTH_SHORT).show();
        }
    }

    public final void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a new View that is not attached supplies the window token, so the
        // hide call still has a view to use.
        if (view == null)
            view = new View(activity);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True only when an active network exists and reports both available and connected. Any
     * exception, such as a SecurityException from a missing network-state permission, yields
     * false.
     */
    public final boolean isNetworkAvailable(Activity activity) {
        boolean isAvailable = false;
        try {
            ConnectivityManager connMgr = (ConnectivityManager)
                    activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                isAvailable = true;
            }

            return isAvailable;
        }catch (Exception e){
            return isAvailable;
        }
    }

    /**
     * Nothing here is caught. An exception from startActivity, such as ActivityNotFoundException
     * when no app handles the URI, reaches the caller.
     */
    public final void openUrl(String link, Activity activity) {
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }

    /**
     * EXTRA_EMAIL takes a String array of recipients. The package set on the intent limits which
     * app may receive it. Each failure type is only printed, so a launch that fails gives the user
     * no message.
     */
    public final void sendFeedbackEmail(Activity activity) {
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Language Translator - Feedback");
            emailIntent.setPackage("com.google.android.gm");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Development Team,\n");
            emailIntent.setType("text/html");
            activity.startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));

        }catch (IllegalStateException ex){

            ex.printStackTrace();
        }catch (ActivityNotFoundException e) {

            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The chooser lets the user pick the receiving app each time instead of using a default.
     */
    public final void shareText(String text, Activity activity) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    // Handling TTS speaking progress
    public final void bindSpeechListener(
            String text,
            String languageCode,
            boolean isParentSide,
            boolean parentSpeechEnabled,
            boolean childSpeechEnabled,
            MediaPlayer player,
            ImageView parentSpeechIcon,
            Activity activity,
            TextToSpeech textToSpeech,
            ProgressBar parentProgressBar,
            ImageView parentStopIcon,
            ImageView childSpeechIcon,
            ProgressBar childProgressBar,
            ImageView childStopIcon
    ){
        // TtsPlaybackListener receives every view, both enable flags, the engine, the player, the
        // text and the language, so it can update either side as the utterance progresses. It
        // replaces any listener set before. If construction throws, the earlier listener stays in
        // place.
        try {
            textToSpeech.setOnUtteranceProgressListener(new TtsPlaybackListener(
                    this,
                    activity,
                    isParentSide,
                    parentProgressBar,
                    parentStopIcon,
                    childProgressBar,
                    childStopIcon,
                    parentSpeechIcon,
                    parentSpeechEnabled,
                    childSpeechEnabled,
                    childSpeechIcon,
                    textToSpeech,
                    player,
                    text,
                    languageCode
            ));
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updatePasteVisibility(View pasteView, EditText inputField, Activity activity) {
        // The paste control is shown only when the clipboard's first item has non-empty text and
        // the input field is empty; otherwise it is hidden. With no clip at all, its visibility is
        // left as it was.
        try {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard.getPrimaryClip();
            // Gets the ASCII text from the clipboard
            if (clip != null && clip.getItemAt(0) != null) {
                ClipData.Item item = clip.getItemAt(0);
                if (!item.getText().toString().isEmpty() && item.getText().toString() != null && inputField.getText().toString().isEmpty())
                    pasteView.setVisibility(View.VISIBLE);
                else pasteView.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // This method is used to play Google Tts API for Languages which are not supported via In-Engine TTS
    public final void playGoogleTts(String text, String languageCode,MediaPlayer player) {

        // Only a player that is playing is paused and reset here. The reset before setDataSource
        // below returns any state to idle, which setDataSource requires.
        if (player!=null && player.isPlaying()){
            player.pause();
            player.reset();
        }

        text.replaceAll("\\s", "");

        // Text over 190 characters is sent in chunks. The cut is the last '.' in the first 190
        // characters, else the last ',', else the last space, and the character at the cut is
        // dropped. Example: 250 characters with the last '.' at index 150 play 0–149, then 151–249
        // as one 99-character chunk. With none of the three, the first 190 characters play whole.
        if (text.length()>190){
            String firstPart = text.substring(0,190);
            int cutIndex = firstPart.lastIndexOf(" ");
            if (firstPart.lastIndexOf(".")>-1){
                // Break the text at the last point and play the rest afterwards
                cutIndex = firstPart.lastIndexOf(".");
            }
            else if (firstPart.lastIndexOf(",")>-1){
                // Break the text at the last comma and play the rest afterwards
                cutIndex = firstPart.lastIndexOf(",");
            }
            // '.' and ',' take precedence over a space however far back they lie. Example: 200
            // characters with a ',' at 120 and a space at 180 are cut at the comma, so the chunks
            // are 0–119 and then 121–199 (79 characters).
            final String urlText = text.substring(0, cutIndex < 0 ? 190 : cutIndex);
            final String remainingText = text.substring(cutIndex < 0 ? 190 : cutIndex + 1);

            String encodedUrl = percentEncode(urlText);

            try {
                // q is the percent-encoded chunk and tl the language code, which is inserted
                // without encoding.
                String playUrl = "https://translate.google.com/translate_tts?ie=UTF-8&q="+encodedUrl+"&tl="+languageCode+"&client=tw-ob";
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // reset brings the player back to idle whatever state the previous chunk left it
                // in, so setDataSource can accept the new URL.
                player.reset();
                player.setDataSource(playUrl);
                // prepareAsync returns at once. StartPlayerOnPrepared starts playback when
                // preparation finishes.
                player.prepareAsync();

                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setOnPreparedListener(new StartPlayerOnPrepared(player));
                // Each chunk's completion calls this method again with the remainder, so a long
                // text plays as a chain of requests on the same player. The chain ends when a
                // remainder of 190 characters or fewer installs NoOpOnCompletion.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        try {
                            if (remainingText!=null){
                                playGoogleTts(remainingText,languageCode, player);
                            }
                        } catch (StringIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // Short text, or the final remainder of a long one, goes out in a single request, and
            // nothing is queued after it.
            String encodedUrl = percentEncode(text);
            try {
                String playUrl = "https://translate.google.com/translate_tts?ie=UTF-8&tl="+languageCode+"&q="+encodedUrl+"&client=tw-ob";
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.reset();
                player.setDataSource(playUrl);
                player.prepareAsync();
                player.setOnPreparedListener(new StartOnPrepared(player));
                player.setOnCompletionListener(new NoOpOnCompletion());
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // This method is used to play Google Tts API for Languages which are not supported via In-Engine TTS
    public final void playGoogleTtsWithCallbacks(String text, String languageCode, boolean isParentSide, boolean parentSpeechEnabled, boolean childSpeechEnabled,
                                    MediaPlayer player, ImageView parentSpeechIcon, ProgressBar parentProgressBar, ImageView parentStopIcon,
                                    ImageView childSpeechIcon, Activity activity, ProgressBar childProgressBar, ImageView childStopIcon) {
        // Stops a player that is playing before the new text takes it over. The reset further down
        // handles every other state.
        if (player!=null && player.isPlaying()){
            player.pause();
            player.reset();
        }
        text.replaceAll("\\s", "");

        Log.d("urlText1","playText: "+text);
        Log.d("urlText1","playText: "+text.length());
        // Chunking here works as in playGoogleTts. Only the listeners differ: they drive the
        // speaker, spinner and stop views of the chosen side.
        if (text.length()>190){
            String firstPart = text.substring(0,190);
            int cutIndex = firstPart.lastIndexOf(" ");
            if (firstPart.lastIndexOf(".")>-1){
                // Break the text at the last point and play the rest afterwards
                cutIndex = firstPart.lastIndexOf(".");
            }
            else if (firstPart.lastIndexOf(",")>-1){
                // Break the text at the last comma and play the rest afterwards
                cutIndex = firstPart.lastIndexOf(",");
            }
            final String urlText = text.substring(0, cutIndex < 0 ? 190 : cutIndex);
            final String remainingText = text.substring(cutIndex < 0 ? 190 : cutIndex + 1);

            String encodedUrl = percentEncode(urlText);

            try {
                String playUrl = "https://translate.google.com/translate_tts?ie=UTF-8&q="+encodedUrl+"&tl="+languageCode+"&client=tw-ob";
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.reset();
                player.setDataSource(playUrl);
                player.prepareAsync();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // ShowViewOnPrepared swaps the chosen side's spinner for its stop icon when this
                // chunk is ready, so every chunk of a long text repeats that swap.
                player.setOnPreparedListener(new ShowViewOnPrepared(isParentSide, parentProgressBar, parentStopIcon,childProgressBar,childStopIcon,player));
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        try {
                            // Both spinners are hidden between chunks, while the stop icon shown
                            // on prepare stays visible until resetPlaybackViews runs.
                            parentProgressBar.setVisibility(View.GONE);
                            childProgressBar.setVisibility(View.GONE);
                            if (remainingText!=null){
                                playGoogleTtsWithCallbacks(remainingText,languageCode,isParentSide, parentSpeechEnabled, childSpeechEnabled,player,parentSpeechIcon,
                                        parentProgressBar,parentStopIcon,childSpeechIcon, activity, childProgressBar,childStopIcon);
                            }else{
                                resetPlaybackViews(parentProgressBar, childProgressBar, parentSpeechIcon, parentStopIcon, parentSpeechEnabled, childSpeechEnabled, childSpeechIcon, childStopIcon, activity);
                            }
                        } catch (StringIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            String encodedUrl = percentEncode(text);
            try {
                String playUrl = "https://translate.google.com/translate_tts?ie=UTF-8&tl="+languageCode+"&q="+encodedUrl+"&client=tw-ob";
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.reset();
                player.setDataSource(playUrl);
                player.prepareAsync();
                // ShowViewOnPreparedAlt does the same view swap for this single or final request
                // before starting playback.
                player.setOnPreparedListener(new ShowViewOnPreparedAlt(isParentSide, parentProgressBar, parentStopIcon,childProgressBar,childStopIcon,player));
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        parentProgressBar.setVisibility(View.GONE);
                        childProgressBar.setVisibility(View.GONE);
                        // Both branches make the same call, because resetPlaybackViews always
                        // restores the parent and child views together.
                        if (isParentSide){
                            resetPlaybackViews(parentProgressBar, childProgressBar, parentSpeechIcon, parentStopIcon, parentSpeechEnabled, childSpeechEnabled, childSpeechIcon, childStopIcon, activity);
                        }else {
                            resetPlaybackViews(parentProgressBar, childProgressBar, parentSpeechIcon, parentStopIcon, parentSpeechEnabled, childSpeechEnabled, childSpeechIcon, childStopIcon, activity);
                        }
                    }
                });
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Any exception from building or showing the toast, including one from a null activity, is
     * printed rather than thrown.
     */
    public final void showToast(String message, Activity activity) {
        try {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TTS stops whatever it is speaking and drops its queue. The player is reset only while
     * isPlaying is true, so a preparing or paused player is left as it is.
     */
    public final void stopSpeech(TextToSpeech textToSpeech, MediaPlayer player) {
            try {
                if (textToSpeech != null) textToSpeech.stop();
                if (player!=null && player.isPlaying())
                    player.reset();
            }catch (NullPointerException e){
                e.printStackTrace();
            }
            catch (IllegalStateException e){
                e.printStackTrace();
            }
            catch (Exception e){
                e.printStackTrace();
            }
    }

    // Speaks the text with the TTS engine, or through Google TTS when the engine lacks the language
    public final void speakTranslation(
            String text,
            String languageCode,
            boolean isParentSide,
            boolean parentSpeechEnabled,
            boolean childSpeechEnabled,
            TextToSpeech textToSpeech,
            Activity activity,
            ImageView parentSpeechIcon,
            ProgressBar parentProgressBar,
            ImageView parentStopIcon,
            ImageView childSpeechIcon,
            ProgressBar childProgressBar,
            ImageView childStopIcon,
            MediaPlayer player
    ) {
        // Same language test as speakOffline. The online fallback here uses the callback variant,
        // so the side's views follow Google TTS playback.
        int languageResult = textToSpeech.setLanguage(Locale.forLanguageTag(languageCode));
        if (languageResult == TextToSpeech.LANG_MISSING_DATA || languageResult == TextToSpeech.LANG_NOT_SUPPORTED) {
            if (isNetworkAvailable(activity)) {
                playGoogleTtsWithCallbacks(
                        text,
                        languageCode,
                        isParentSide,
                        parentSpeechEnabled,
                        childSpeechEnabled,
                        player,
                        parentSpeechIcon,
                        parentProgressBar,
                        parentStopIcon,
                        childSpeechIcon,
                        activity,
                        childProgressBar,
                        childStopIcon
                );
            } else {
                // Offline with an unsupported language, both sides return to idle and any TTS or
                // player output is stopped, so no spinner is left showing.
                Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
                resetPlaybackViews(parentProgressBar, childProgressBar, parentSpeechIcon, parentStopIcon, parentSpeechEnabled, childSpeechEnabled, childSpeechIcon, childStopIcon, activity);
                stopSpeech(textToSpeech,player);
            }
        } else {
            // The same empty-id bundle is passed to speak, which also receives "Dummy String" as
            // its utterance id argument.
            Bundle params = new Bundle();
            params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");

            // Both sides run the same two steps. The listener is bound before speak so that it is
            // already in place when the utterance starts.
            if (isParentSide) {
                bindSpeechListener(text,languageCode,isParentSide, parentSpeechEnabled, childSpeechEnabled,player,parentSpeechIcon,activity,textToSpeech,
                        parentProgressBar,parentStopIcon,childSpeechIcon,childProgressBar,childStopIcon);
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params, "Dummy String");
            }else {
                bindSpeechListener(text,languageCode,isParentSide, parentSpeechEnabled, childSpeechEnabled,player,parentSpeechIcon,activity,textToSpeech,
                        parentProgressBar,parentStopIcon,childSpeechIcon,childProgressBar,childStopIcon);
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params, "Dummy String");
            }
        }
    }


    /**
     * Restores the idle state: both progress bars hidden, volume icons shown. parentSpeechEnabled picks
     * parent_lay_color over its light variant, and childSpeechEnabled picks child_lay_color over its light
     * variant. The drawable is the same either way, and failures are only logged.
     */
    public final void resetPlaybackViews(
            View parentProgressBar,
            View childProgressBar,
            ImageView parentSpeechIcon,
            ImageView parentStopIcon,
            boolean parentSpeechEnabled,
            boolean childSpeechEnabled,
            ImageView childSpeechIcon,
            ImageView childStopIcon,
            Activity activity
    ) {
        try {
            // The spinners are typed View, so any view can be passed. Both are hidden whichever
            // side was playing.
            parentProgressBar.setVisibility(View.GONE);
            childProgressBar.setVisibility(View.GONE);
            // Visible Parent Vol icon and Set Inactive
            parentSpeechIcon.setVisibility(View.VISIBLE);
            parentStopIcon.setVisibility(View.GONE);

            if (parentSpeechEnabled) {
                parentSpeechIcon.setImageResource(R.drawable.ic_outline_volume_up);
                parentSpeechIcon.setColorFilter(ContextCompat.getColor(activity,R.color.parent_lay_color));
                parentStopIcon.setVisibility(View.GONE);
            } else {
                parentSpeechIcon.setImageResource(R.drawable.ic_outline_volume_up);
                parentSpeechIcon.setColorFilter(ContextCompat.getColor(activity,R.color.parent_lay_color_light));
            }

            // Visible child Vol icon and Set Inactive
            childSpeechIcon.setVisibility(View.VISIBLE);
            childStopIcon.setVisibility(View.GONE);

            if (childSpeechEnabled) {
                childSpeechIcon.setImageResource(R.drawable.ic_outline_volume_up);
                childSpeechIcon.setColorFilter(ContextCompat.getColor(activity,R.color.child_lay_color));
                childStopIcon.setVisibility(View.GONE);
            } else {

                childSpeechIcon.setImageResource(R.drawable.ic_outline_volume_up);
                childSpeechIcon.setColorFilter(ContextCompat.getColor(activity,R.color.child_lay_color_light));
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        catch (IllegalStateException e){
            e.printStackTrace();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

}
