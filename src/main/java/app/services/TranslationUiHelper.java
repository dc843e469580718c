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
import androidx.fragment.app.f0_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.snackbar.Snackbar;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.nl.translate.internal.TranslateJni;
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

import translation.LoggerProvider;
import translation.TranslateCallable;
import translation.TranslateCompleteListener;
import translation.TranslateTaskHelper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Instance state is limited to the three favourite fields that updateFavorite fills. Every method
 * takes the views and Activity it changes as parameters.
 */
public final class TranslationUiHelper {

    public static boolean enabled = true;
    public static EmptyMarker lock = new EmptyMarker();
    public Boolean wasFavorite = false;
    public Boolean isFavorite = false;
    /**
     * Stays -1 until updateFavorite matches a row, and keeps the last matched id when a later call
     * matches nothing.
     */
    public int currentHistoryId = -1;

    // Snackbar Work
    public final void showSnackbar(View view, String message) {

        int duration = Snackbar.LENGTH_LONG;
        ViewGroup parent = findSuitableParent(view);

        // Reached when neither the view nor any ancestor is a CoordinatorLayout or a FrameLayout.
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }

        Snackbar.make(view, message, duration).show();
    }

    /**
     * Walks from the view itself up to the root. The nearest CoordinatorLayout wins and the
     * content FrameLayout ends the search. Otherwise the outermost other FrameLayout seen is
     * returned, since each one overwrites fallback. Returns null when none of these is found.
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

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
        return fallback;
    }

    /**
     * Every byte becomes "%XY", letters and digits included, so the output is three times the byte
     * count: "Hi" becomes "%48%69". Bytes come from the platform default charset. Empty input
     * gives an empty result.
     */
    public final String percentEncode(String str) {
        String res = "";
        char[] hex = "0123456789ABCDEF".toCharArray();
        StringBuffer buffer = new StringBuffer(res);
        byte[] bytes = str.getBytes();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 240 before shifting keeps negative bytes positive. Byte 0xC3 (−61)
            // gives high nibble 12 and low nibble 3, written as "%C3".
            int k = (bytes[i] & 240) >> 4;
            buffer.append(StringUtils.startBuilder("%").append(hex[k]).toString());

            buffer.append(hex[bytes[i] & 15]);

        }
        return buffer.toString();

    }
//    Handling Favorites

    public final void updateFavorite(String fromLanguage, String findText, String inputText, TextView findText2, String toLanguage, String toLanguage2,
                        HistoryDatabase appExecutor, boolean isFast, boolean isSlow, final ImageView saveFav) {
        // A row matches only on all four fields: source text, the text now shown in findText2, and
        // both language codes. The first match fixes both flags and the id, and the loop stops
        // there.
        List<HistoryItem> dataext = new ArrayList<HistoryItem>();
        dataext= appExecutor.historyDao().getAllEntries();

        if (dataext.size()!=0){
            for (int i=0;i<dataext.size();i++)
            {
                if (dataext.get(i).plainText.equals(inputText) && dataext.get(i).result.equals(findText2.getText().toString()) &&
                        dataext.get(i).parentCode.equals(fromLanguage) && dataext.get(i).childCode.equals(findText))
                {
                    if (!appExecutor.historyDao().isFavourite(dataext.get(i).id) && !appExecutor.historyDao().isInHistory(dataext.get(i).id))
                    {
                        isFavorite=false;
                        wasFavorite=false;
                        currentHistoryId= dataext.get(i).id;
                        break;
                    }
                    else if (appExecutor.historyDao().isFavourite(dataext.get(i).id) && appExecutor.historyDao().isInHistory(dataext.get(i).id))
                    {
                        isFavorite=true;
                        wasFavorite=true;
                        currentHistoryId= dataext.get(i).id;
                        break;
                    }
                    else if (!appExecutor.historyDao().isFavourite(dataext.get(i).id) && appExecutor.historyDao().isInHistory(dataext.get(i).id))
                    {
                        isFavorite=false;
                        wasFavorite=true;
                        currentHistoryId= dataext.get(i).id;
                        break;
                    }
                    else if (appExecutor.historyDao().isFavourite(dataext.get(i).id) && !appExecutor.historyDao().isInHistory(dataext.get(i).id))
                    {
                        isFavorite=true;
                        wasFavorite=false;
                        currentHistoryId= dataext.get(i).id;
                        break;
                    }
                }
                // Runs only for rows that did not match, because every matched branch breaks
                // first. With no match the flags end false.
                isFavorite = false;
                wasFavorite = false;
            }
        }else {
            isFavorite = false;
            wasFavorite = false;
        }


        // Each branch carries the stored favourite state over rather than flipping it. The new
        // row's last argument is true exactly when isFavorite was true, and the icon and
        // MainActivity.isFavorite follow it.
        if(isFavorite && wasFavorite) {
            // The matched row is deleted before the insert, so history keeps one row for this
            // translation instead of two.
            appExecutor.historyDao().deleteById(currentHistoryId);
            appExecutor.historyDao().insert(new HistoryItem(toLanguage, fromLanguage, inputText,
                    isFast, toLanguage2, findText,
                    MainActivity.childPlainText, isSlow, false, true, true));
            if (saveFav != null) saveFav.setImageResource(R.drawable.favoritetxt);
            MainActivity.isFavorite = true;
            Log.d("translate121","tra: 1");
        }
        else if (!isFavorite && !wasFavorite){
            appExecutor.historyDao().insert(new HistoryItem(toLanguage, fromLanguage, inputText,
                    isFast, toLanguage2, findText,
                    MainActivity.childPlainText, isSlow, false, true, false));
            if (saveFav != null) saveFav.setImageResource(R.drawable.nofavorite);
            MainActivity.isFavorite = false;
            Log.d("translate121","tra: 2");
        }
        else if (isFavorite && !wasFavorite){
            appExecutor.historyDao().deleteById(currentHistoryId);
            appExecutor.historyDao().insert(new HistoryItem(toLanguage, fromLanguage, inputText,
                    isFast, toLanguage2, findText,
                    MainActivity.childPlainText, isSlow, false, true, true));
            if (saveFav != null) saveFav.setImageResource(R.drawable.favoritetxt);
            MainActivity.isFavorite = true;
            Log.d("translate121","tra: 3");
        }
        else {
            appExecutor.historyDao().deleteById(currentHistoryId);
            appExecutor.historyDao().insert(new HistoryItem(toLanguage, fromLanguage, inputText,
                    isFast, toLanguage2, findText,
                    MainActivity.childPlainText, isSlow, false, true, false));
            if (saveFav != null) saveFav.setImageResource(R.drawable.nofavorite);
            MainActivity.isFavorite = false;
            Log.d("translate121","tra: 4");
        }
    }


    // Online translation goes through the API call, offline translation through the on-device translator
    public final void translateText(String fromLanguage, String filText, String inputText, TranslationRequest httpCall,
                       TextView findText2, RelativeLayout parentLay, Activity activity, String toLanguageDefault, String toLanguageDefaultTemp,
                       HistoryDatabase appExecutor, boolean isFast, boolean isSlow, boolean isBoolean, ResultRefresher swipeRefresh,
                       ScrollView scrollViewPara, ImageView parentIconVol) {
        // The request object is built before the connectivity check. Offline it is never started
        // and the on-device path runs instead.
        retrofit2.Call<String> translationCall = httpCall.translate(fromLanguage, filText, inputText);

        if (isNetworkAvailable(activity)) {
            translationCall.enqueue(
                    new TranslationResponseHandler(
                            this,
                            activity,
                            findText2,
                            inputText,
                            fromLanguage,
                            filText,
                            toLanguageDefault,
                            toLanguageDefaultTemp,
                            appExecutor,
                            isFast,
                            isSlow,
                            parentIconVol,
                            parentLay,
                            isBoolean,
                            swipeRefresh,
                            scrollViewPara

                    )
            );

        } else {
            // Both language codes must be non-null. A null one throws NullPointerException before
            // any model or translator is created.
            Objects.requireNonNull(fromLanguage, "null reference");
            Objects.requireNonNull(filText, "null reference");
            ModelKey modelKey = new ModelKey(fromLanguage, filText);

            TranslatorImpl.a_2 translatorComponents= MlKitContext.getInstance().get(TranslatorImpl.a_2.class);
            LoggerProvider loggerProvider = translatorComponents.c;
            ModelOptions modelOptions = new ModelOptions(6);
            modelOptions.sourceLanguage = fromLanguage;
            modelOptions.targetLanguage = filText;
            f0_2 modelTask = loggerProvider.create(new ModelRequest(modelOptions));

            TranslatorImpl translator =
                    new TranslatorImpl(
                            translatorComponents.a,
                            (TranslateJni) translatorComponents.b.b(modelKey),
                            modelTask,
                            translatorComponents.e.getExecutorToUse(null),
                            translatorComponents.f);

            TranslatorFactory.Creator translatorProvider = translatorComponents.g;
            TranslateTaskHelper taskHelper = translatorComponents.d;
            TranslatorInitializer initializer = new TranslatorInitializer(translator, 10);
            Objects.requireNonNull(translatorProvider);

            translator.h = new TranslatorFactory(
                    translator,
                    translatorProvider.tracker,
                    initializer,
                    ClockProvider.create());

            ((TranslateJni) translator.d.get()).c();
            f0_2 asyncLogic = translator.e;

            Objects.requireNonNull(asyncLogic);

            ClientFactory clientFactory=new ClientFactory(3);

            asyncLogic.l(
                    asyncLogic.p(
                            new ModelCallback(
                                    clientFactory
                            )
                    ), TranslateEvent.ON_DEVICE_TRANSLATOR_CREATE
            );

            AnalyticsLogger executor = taskHelper.logger;

            long callTimeout = AnalyticsLogger.CALL_TIMEOUT;
            Objects.requireNonNull(executor);
            Date d = new Date(System.currentTimeMillis());
            TimingRecorder timingRecorder = new TimingRecorder();
            timingRecorder.start();
            TaskCompletionSource source = new TaskCompletionSource<>();
            executor.backgroundExecutor.execute(new TimedTask(executor, d, callTimeout, timingRecorder, source));

            // This continuation runs on the same background executor once source's task succeeds.
            // It is not chained to the translation below.
            source.getTask()
                    .onSuccessTask(
                            executor.backgroundExecutor,
                            new TaskContinuation(executor,0)
                    );

            Preconditions.checkNotNull(inputText, "Input can't be null");
            JniHandler translatorHandle = (TranslateJni) translator.d.get();
            Preconditions.checkState(translatorHandle != null, "Translator has been closed");
            long mTranslationStartTime = SystemClock.elapsedRealtime();
            // Captured before callAsync so the flag and start time describe the moment the
            // translation was requested. Both go to the complete listener.
            boolean mIsFirstTranslation = !translatorHandle.loaded.get();

            final String str = inputText;
            // All three listeners hang off the task returned by callAsync. The success and failure
            // handlers run independently of the complete listener.
            translatorHandle.callAsync(
                            translator.f,
                            new TranslateCallable(
                                    translatorHandle, str, 0),
                            translator.g.getToken())
                    .addOnCompleteListener(new TranslateCompleteListener(translator, inputText, mIsFirstTranslation, mTranslationStartTime))
                    .addOnSuccessListener(new TranslateSuccessListener(
                            this,
                            fromLanguage,
                            findText2,
                            inputText,
                            filText,
                            activity,
                            toLanguageDefault,
                            toLanguageDefaultTemp,
                            appExecutor,
                            isFast,
                            isSlow,
                            parentIconVol,
                            parentLay,
                            isBoolean,
                            swipeRefresh,
                            scrollViewPara
                    ))
                    .addOnFailureListener(new OfflineModelFailureListener(parentLay, activity));

        }

    }


    // Handling Offline Languages
    public final void speakOffline(String characters, String characters2, TextToSpeech textToSpeech, Activity activity, MediaPlayer parentSpeeker) {
        // The code is read as a BCP 47 tag, such as "en" or "pt-BR". The same code goes to Google
        // TTS as tl when the engine lacks the language.
        int j = textToSpeech.setLanguage(Locale.forLanguageTag(characters2));
        // Missing voice data and an unsupported language both fall back to network speech. Without
        // a connection only a toast is shown.
        if (j == TextToSpeech.LANG_MISSING_DATA || j == TextToSpeech.LANG_NOT_SUPPORTED) {
            if (isNetworkAvailable(activity)) {
                playGoogleTts(characters, characters2,parentSpeeker);
            }else {
                Toast.makeText(activity, R.string.lang_not_supp, Toast.LENGTH_SHORT).show();
            }
        } else {

            try {
                // TextToSpeech keeps one progress listener, so this replaces any set earlier. It
                // is set before speak so this utterance reports to it.
                textToSpeech.setOnUtteranceProgressListener(new TtsUtteranceListener(
                        this,
                        activity,
                        characters,
                        characters2,
                        parentSpeeker
                ));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Queue mode 0 is QUEUE_FLUSH: anything still queued or speaking is dropped.
            textToSpeech.speak(characters,0,null,null);
        }
    }

    public final void animateSearchBar(boolean aBoolean, Activity activity) {
        // Needs a laid-out view; before layout, width and height are 0 and the centre comes out
        // wrong.
        View myView = activity.findViewById(R.id.langSearchBar);

        // With _5sdp = 11 px, _30sdp = 66 px and a width of 500: 11 − 11/2 = 6 by integer
        // division, so cx = 500 − 6 − 66 = 428. The reveal centre sits near the right edge at
        // mid-height.
        int cx = myView.getWidth()-(activity.getResources().getDimensionPixelSize(R.dimen._5sdp)*1 -
                activity.getResources().getDimensionPixelSize(R.dimen._5sdp)/2) - activity.getResources().getDimensionPixelSize(R.dimen._30sdp);
        int cy = myView.getHeight() / 2;

        // The radius equals cx, the distance from the centre to the left edge, so at full size the
        // circle reaches the left side.
        float finalRadius = (float) cx;
        Animator anim;
        if (aBoolean)
            anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0f, finalRadius);
        else
            anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, finalRadius, 0f);

        anim.setDuration(250);

        anim.addListener(new HideOnEndListener(aBoolean, myView));

        // On reveal the view must be visible before start, or the growing circle draws nothing. On
        // hide it stays visible, and only the listener is told which case ran.
        if (aBoolean)
            myView.setVisibility(View.VISIBLE);

        anim.start();
    }

    public final void copyToClipboard(String characters, Activity activity) {
        // Empty text copies nothing and shows no toast; null text throws.
        if (!characters.isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("simple text", characters);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, R.string.translation_copied, Toast.LENGTH_SHORT).show();
        }
    }

    public final void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a detached View supplies the token request, so the call below has
        // no null view to dereference.
        if (view == null)
            view = new View(activity);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public final boolean isNetworkAvailable(Activity activity) {
        boolean isAvailable = false;
        try {
            ConnectivityManager connMgr = (ConnectivityManager)
                    activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            // Counts as online only when the active network is both available and connected. Any
            // exception also returns false.
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                isAvailable = true;
            }

            return isAvailable;
        }catch (Exception e){
            return isAvailable;
        }
    }

    public final void openUrl(String s, Activity activity) {
        Uri url = Uri.parse(s);
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        // Nothing is caught here: a URI that no app handles throws ActivityNotFoundException to
        // the caller.
        activity.startActivity(intent);
    }

    public final void sendFeedbackEmail(Activity activity) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
            i.putExtra(Intent.EXTRA_SUBJECT, "Language Translator - Feedback");
            // setPackage limits the intent to that one package. Every failure below is only
            // logged.
            i.setPackage("com.google.android.gm");
            i.putExtra(Intent.EXTRA_TEXT, "Dear Development Team,\n");
            i.setType("text/html");
            activity.startActivity(Intent.createChooser(i, "Choose an Email client :"));

        }catch (IllegalStateException ex){

            ex.printStackTrace();
        }catch (ActivityNotFoundException e) {

            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public final void shareText(String s, Activity activity) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, s);
        activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    // Handling TTS speaking progress
    public final void bindSpeechListener(
            String characters,
            String characters2,
            boolean isFast,
            boolean isSlow,
            boolean isBoolean,
            MediaPlayer parentSpeeker,
            ImageView parentIconVol,
            Activity activity,
            TextToSpeech textToSpeech,
            ProgressBar parentProgressBar,
            ImageView parentIconMute,
            ImageView parentIconPlay,
            ProgressBar childProgressBar,
            ImageView childIconVol
    ){
        try {
            // Replaces the single progress listener on textToSpeech. If building or setting it
            // throws, the error is logged and the previous listener stays.
            textToSpeech.setOnUtteranceProgressListener(new TtsPlaybackListener(
                    this,
                    activity,
                    isFast,
                    parentProgressBar,
                    parentIconMute,
                    childProgressBar,
                    childIconVol,
                    parentIconVol,
                    isSlow,
                    isBoolean,
                    parentIconPlay,
                    textToSpeech,
                    parentSpeeker,
                    characters,
                    characters2
            ));
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updatePasteVisibility(View translatedText, EditText findText, Activity activity) {
        try {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard.getPrimaryClip();
            // Gets the ASCII text from the clipboard
            if (clip != null && clip.getItemAt(0) != null) {
                ClipData.Item item = clip.getItemAt(0);
                // Shown only when the clipboard holds non-empty text and the input field is still
                // empty.
                if (!item.getText().toString().isEmpty() && item.getText().toString() != null && findText.getText().toString().isEmpty())
                    translatedText.setVisibility(View.VISIBLE);
                else translatedText.setVisibility(View.GONE);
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
    public final void playGoogleTts(String characters, String characters2,MediaPlayer parentSpeeker) {

        if (parentSpeeker!=null && parentSpeeker.isPlaying()){
            parentSpeeker.pause();
            parentSpeeker.reset();
        }

        characters.replaceAll("\\s", "");

        // Text over 190 characters is sent in chunks. The cut is the last '.' in the first 190
        // characters, else the last ',', else the last space, and the character at the cut is
        // dropped. Example: 250 characters with the last '.' at index 150 play 0–149, then 151–249
        // as one 99-character chunk. With none of the three, the first 190 characters play whole.
        if (characters.length()>190){
            String temp = characters.substring(0,190);
            int t = temp.lastIndexOf(" ");
            if (temp.lastIndexOf(".")>-1){
                // Break the text at the last point and play the rest afterwards
                t = temp.lastIndexOf(".");
            }
            else if (temp.lastIndexOf(",")>-1){
                // Break the text at the last comma and play the rest afterwards
                t = temp.lastIndexOf(",");
            }
            final String urlText = characters.substring(0, t < 0 ? 190 : t);
            final String remainingText = characters.substring(t < 0 ? 190 : t + 1);

            // The chunk is percent-encoded before it enters the query, since q carries raw user
            // text.
            String encodedUrl = percentEncode(urlText);

            try {
                String playUrl = "https://translate.google.com/translate_tts?ie=UTF-8&q="+encodedUrl+"&tl="+characters2+"&client=tw-ob";
                parentSpeeker.setAudioStreamType(AudioManager.STREAM_MUSIC);
                parentSpeeker.reset();
                parentSpeeker.setDataSource(playUrl);
                parentSpeeker.prepareAsync();

                parentSpeeker.setAudioStreamType(AudioManager.STREAM_MUSIC);
                parentSpeeker.setOnPreparedListener(new StartPlayerOnPrepared(parentSpeeker));
                // The next chunk starts only when this one completes, so chunks play in order on
                // the same player. Each recursive call replaces both listeners.
                parentSpeeker.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        try {
                            if (remainingText!=null){
                                playGoogleTts(remainingText,characters2, parentSpeeker);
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
            String encodedUrl = percentEncode(characters);
            try {
                String playUrl = "https://translate.google.com/translate_tts?ie=UTF-8&tl="+characters2+"&q="+encodedUrl+"&client=tw-ob";
                parentSpeeker.setAudioStreamType(AudioManager.STREAM_MUSIC);
                parentSpeeker.reset();
                parentSpeeker.setDataSource(playUrl);
                parentSpeeker.prepareAsync();
                parentSpeeker.setOnPreparedListener(new StartOnPrepared(parentSpeeker));
                parentSpeeker.setOnCompletionListener(new NoOpOnCompletion());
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
    public final void playGoogleTtsWithCallbacks(String characters, String characters2, boolean isFast, boolean isSlow, boolean isBoolean,
                                    MediaPlayer parentSpeeker, ImageView parentIconVol, ProgressBar parentProgressBar, ImageView parentIconMute,
                                    ImageView parentIconPlay, Activity activity, ProgressBar childProgressBar, ImageView childIconVol) {
        if (parentSpeeker!=null && parentSpeeker.isPlaying()){
            parentSpeeker.pause();
            parentSpeeker.reset();
        }
        characters.replaceAll("\\s", "");

        Log.d("urlText1","playText: "+characters);
        Log.d("urlText1","playText: "+characters.length());
        // Same chunking as playGoogleTts: cut at the last '.', else ',', else space within the
        // first 190 characters.
        if (characters.length()>190){
            String temp = characters.substring(0,190);
            int tempVar = temp.lastIndexOf(" ");
            if (temp.lastIndexOf(".")>-1){
                // Break the text at the last point and play the rest afterwards
                tempVar = temp.lastIndexOf(".");
            }
            else if (temp.lastIndexOf(",")>-1){
                // Break the text at the last comma and play the rest afterwards
                tempVar = temp.lastIndexOf(",");
            }
            final String urlText = characters.substring(0, tempVar < 0 ? 190 : tempVar);
            final String remainingText = characters.substring(tempVar < 0 ? 190 : tempVar + 1);

            String encodedUrl = percentEncode(urlText);

            try {
                String playUrl = "https://translate.google.com/translate_tts?ie=UTF-8&q="+encodedUrl+"&tl="+characters2+"&client=tw-ob";
                parentSpeeker.setAudioStreamType(AudioManager.STREAM_MUSIC);
                parentSpeeker.reset();
                parentSpeeker.setDataSource(playUrl);
                parentSpeeker.prepareAsync();
                parentSpeeker.setAudioStreamType(AudioManager.STREAM_MUSIC);
                parentSpeeker.setOnPreparedListener(new ShowViewOnPrepared(isFast, parentProgressBar, parentIconMute,childProgressBar,childIconVol,parentSpeeker));
                // Between chunks both progress bars are hidden. The next chunk then starts on the
                // same player with every view argument passed on unchanged.
                parentSpeeker.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        try {
                            parentProgressBar.setVisibility(View.GONE);
                            childProgressBar.setVisibility(View.GONE);
                            if (remainingText!=null){
                                playGoogleTtsWithCallbacks(remainingText,characters2,isFast, isSlow, isBoolean,parentSpeeker,parentIconVol,
                                        parentProgressBar,parentIconMute,parentIconPlay, activity, childProgressBar,childIconVol);
                            }else{
                                resetPlaybackViews(parentProgressBar, childProgressBar, parentIconVol, parentIconMute, isSlow, isBoolean, parentIconPlay, childIconVol, activity);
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
            String encodedUrl = percentEncode(characters);
            try {
                String playUrl = "https://translate.google.com/translate_tts?ie=UTF-8&tl="+characters2+"&q="+encodedUrl+"&client=tw-ob";
                parentSpeeker.setAudioStreamType(AudioManager.STREAM_MUSIC);
                parentSpeeker.reset();
                parentSpeeker.setDataSource(playUrl);
                parentSpeeker.prepareAsync();
                parentSpeeker.setOnPreparedListener(new ShowViewOnPreparedAlt(isFast, parentProgressBar, parentIconMute,childProgressBar,childIconVol,parentSpeeker));
                // Text short enough for one request: when it finishes, the progress bars are
                // hidden and the icons restored.
                parentSpeeker.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        parentProgressBar.setVisibility(View.GONE);
                        childProgressBar.setVisibility(View.GONE);
                        if (isFast){
                            resetPlaybackViews(parentProgressBar, childProgressBar, parentIconVol, parentIconMute, isSlow, isBoolean, parentIconPlay, childIconVol, activity);
                        }else {
                            resetPlaybackViews(parentProgressBar, childProgressBar, parentIconVol, parentIconMute, isSlow, isBoolean, parentIconPlay, childIconVol, activity);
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
     * Failures are logged rather than thrown.
     */
    public final void showToast(String s, Activity activity) {
        try {
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null-safe for both. The player is reset only while playing, so a paused or preparing player
     * keeps its state.
     */
    public final void stopSpeech(TextToSpeech textToSpeech, MediaPlayer parentSpeeker) {
            try {
                if (textToSpeech != null) textToSpeech.stop();
                if (parentSpeeker!=null && parentSpeeker.isPlaying())
                    parentSpeeker.reset();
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
            String toLanguageDefault,
            boolean isFast,
            boolean isSlow,
            boolean isBoolean,
            TextToSpeech textToSpeech,
            Activity activity,
            ImageView parentIconMute,
            ProgressBar parentProgressBar,
            ImageView parentIconPlay,
            ImageView childIconVol,
            ProgressBar childProgressBar,
            ImageView childIconMute,
            MediaPlayer parentSpeeker
    ) {
        int j = textToSpeech.setLanguage(Locale.forLanguageTag(toLanguageDefault));
        // Without a connection the views are reset and any speech is stopped, so no control is
        // left showing its loading state.
        if (j == TextToSpeech.LANG_MISSING_DATA || j == TextToSpeech.LANG_NOT_SUPPORTED) {
            if (isNetworkAvailable(activity)) {
                playGoogleTtsWithCallbacks(
                        text,
                        toLanguageDefault,
                        isFast,
                        isSlow,
                        isBoolean,
                        parentSpeeker,
                        parentIconMute,
                        parentProgressBar,
                        parentIconPlay,
                        childIconVol,
                        activity,
                        childProgressBar,
                        childIconMute
                );
            } else {
                Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
                resetPlaybackViews(parentProgressBar, childProgressBar, parentIconMute, parentIconPlay, isSlow, isBoolean, childIconVol, childIconMute, activity);
                stopSpeech(textToSpeech,parentSpeeker);
            }
        } else {
            Bundle params = new Bundle();
            params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");

            // The listener is bound before speak so callbacks for this utterance reach it.
            // QUEUE_FLUSH drops earlier speech.
            if (isFast) {
                bindSpeechListener(text,toLanguageDefault,isFast, isSlow, isBoolean,parentSpeeker,parentIconMute,activity,textToSpeech,
                        parentProgressBar,parentIconPlay,childIconVol,childProgressBar,childIconMute);
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params, "Dummy String");
            }else {
                bindSpeechListener(text,toLanguageDefault,isFast, isSlow, isBoolean,parentSpeeker,parentIconMute,activity,textToSpeech,
                        parentProgressBar,parentIconPlay,childIconVol,childProgressBar,childIconMute);
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params, "Dummy String");
            }
        }
    }


    /**
     * Restores the idle state: both progress bars hidden, volume icons shown. isFast picks
     * parent_lay_color over its light variant, and isSlow picks child_lay_color over its light
     * variant. The drawable is the same either way, and failures are only logged.
     */
    public final void resetPlaybackViews(
            View parentProgressBar,
            View childProgressBar,
            ImageView parentIconMute,
            ImageView parentIconPlay,
            boolean isFast,
            boolean isSlow,
            ImageView childIconVol,
            ImageView childIconMute,
            Activity activity
    ) {
        try {
            parentProgressBar.setVisibility(View.GONE);
            childProgressBar.setVisibility(View.GONE);
            // Visible Parent Vol icon and Set Inactive
            parentIconMute.setVisibility(View.VISIBLE);
            parentIconPlay.setVisibility(View.GONE);

            if (isFast) {
                parentIconMute.setImageResource(R.drawable.ic_outline_volume_up);
                parentIconMute.setColorFilter(ContextCompat.getColor(activity,R.color.parent_lay_color));
                parentIconPlay.setVisibility(View.GONE);
            } else {
                parentIconMute.setImageResource(R.drawable.ic_outline_volume_up);
                parentIconMute.setColorFilter(ContextCompat.getColor(activity,R.color.parent_lay_color_light));
            }

            // Visible child Vol icon and Set Inactive
            childIconVol.setVisibility(View.VISIBLE);
            childIconMute.setVisibility(View.GONE);

            if (isSlow) {
                childIconVol.setImageResource(R.drawable.ic_outline_volume_up);
                childIconVol.setColorFilter(ContextCompat.getColor(activity,R.color.child_lay_color));
                childIconMute.setVisibility(View.GONE);
            } else {

                childIconVol.setImageResource(R.drawable.ic_outline_volume_up);
                childIconVol.setColorFilter(ContextCompat.getColor(activity,R.color.child_lay_color_light));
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
