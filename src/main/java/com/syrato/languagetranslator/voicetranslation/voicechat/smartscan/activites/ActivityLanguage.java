/*
 * Shows a searchable list of languages, lets the user pick the source or target language, and
 * returns the choice to the caller through setResult. onCreate reads the caller's extras and picks
 * the list. In phrases mode the list is a fixed set of fourteen languages. Otherwise it shows any
 * stored recent languages, an optional Detect_Language row, and then the full alphabetical
 * catalogue with letter header rows. A picked language goes through onClickAction, which records
 * it in a recent list of at most five entries kept in shared preferences. The adapter also calls
 * back here to speak text and to start a model download, and each download's state is shared with
 * MainActivity through its static collections.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LanguageListAdapter;
import app.history.HistoryItem;
import app.services.LanguagePrefs;
import app.services.TranslationUiHelper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;

import com.google.android.gms.common.internal.Preconditions;

import listeners.DownloadCompleteListener;
import listeners.DownloadFailureListener;
import listeners.DownloadSuccessListener;

import models.ModelDownload;
import models.LanguageItem;

import callbacks.HistoryCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import translatemodels.LanguageModel;

import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;

import com.google.mlkit.common.sdkinternal.MlKitContext;

/**
 * Serves as the adapter's callback target for selection, speech and download clicks, and as the
 * TextToSpeech init listener. The HistoryCallback interface ties these together.
 */
public class ActivityLanguage extends AppCompatActivity implements HistoryCallback, TextToSpeech.OnInitListener {

    public TextView titleText;
    public ImageView backButton, searchButton, searchBarBackButton, clearSearchButton;
    public EditText searchInput;
    public TranslationUiHelper languageManager;
    /**
     * Both flags come from the launching intent's extras. isFirstLang chooses between the "from"
     * and "to" title and decides whether Detect_Language may appear. isFromPhrases selects the
     * short fixed list.
     */
    public Boolean isFirstLang, isFromPhrases;
    public LanguageItem selectedLanguage;
    /**
     * Static, so the field is shared by every instance of this screen. displayLanguages replaces
     * it on each call, and refreshModelStatus and onResume notify whichever adapter it currently
     * holds.
     */
    public static LanguageListAdapter languageAdapter;
    public RecyclerView languageRecycler;
    /**
     * The langName default is overwritten in onCreate by the "langName" extra. That value is then
     * passed to every row as its current language name.
     */
    public String clickAction="", langName="Albanian", fromScreen;
    public TextToSpeech tts;
    public SharedPreferences prefs;
    public MediaPlayer mediaPlayer;
    /**
     * languageList holds the full list as built in onCreate and is never filtered in place.
     * filteredLanguages holds the latest search result, rebuilt on each text change.
     */
    public ArrayList<LanguageItem> languageList, filteredLanguages;

    /**
     * Holds the model most recently requested for download, set only in onDownloadClick.
     */
    public LanguageModel downloadingModel;
    public RemoteModelManager modelManager;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is painted white only on API levels that allow setting its colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
        // The layout must be inflated before any of the findViewById calls below, or they would
        // return null.
        setContentView(R.layout.activity_language);

        // Initialise the registry once, then look up the model manager from it
        // The null check is done under MlKitContext's lock, so two activities starting at once
        // cannot both run init.
        MlKitContext.initializeIfNeeded(this);
        // This lookup must come before refreshModelStatus() and onDownloadClick(), because both
        // use modelManager.
        synchronized (RemoteModelManager.class) {
            modelManager = MlKitContext.getInstance().get(RemoteModelManager.class);
        }
        // The success listener runs later on the main thread. By that time displayLanguages,
        // further down in onCreate, has already assigned languageAdapter for it to notify.
        refreshModelStatus();

        backButton = findViewById(R.id.imgLangBack);
        searchButton = findViewById(R.id.imgLangSearch);
        searchBarBackButton = findViewById(R.id.imgBackSrcBar);
        clearSearchButton = findViewById(R.id.imgSearchCross);
        titleText = findViewById(R.id.txtLangFrom);

        RelativeLayout searchBar = findViewById(R.id.langSearchBar);
        searchInput = findViewById(R.id.inpSrcLang);
        languageRecycler = findViewById(R.id.recyclerViewLang);
        titleText = findViewById(R.id.txtLangFrom);
        LinearLayout bannerAdLayout = findViewById(R.id.bannerAd);
        FrameLayout bannerAdApplovinLayout = findViewById(R.id.bannerAdApplovin);

        // The "recentLangList" key is read from this file. onClickAction writes the same key
        // through LanguagePrefs.
        prefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);

        languageList = new ArrayList<>();
        this.mediaPlayer = new MediaPlayer();
        languageManager = new TranslationUiHelper();
        // Engine setup is asynchronous: the result arrives later in onInit, passed this activity
        // as listener.
        tts = new TextToSpeech(this, this);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Bundle eventParams = new Bundle();
        // Any exception from the analytics call is only printed, so logging can never stop the
        // screen from opening.
        try {
            analytics.logEvent("T2_Activity_Languages_List", eventParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reads the caller's choices. "isFrom" names the calling screen, and only the value "main"
        // enables recents handling and the Detect_Language row.
        Bundle extras = getIntent().getExtras();
        isFromPhrases = extras.getBoolean("isFromPhrases", false);
        isFirstLang = extras.getBoolean("isFirstLang", true);
        langName = extras.getString("langName");
        fromScreen = extras.getString("isFrom");
        // The title says "translate from" when picking the first (source) language and "translate
        // to" otherwise.
        if (isFirstLang) {
            titleText.setText(R.string.translate_from);
        } else {
            titleText.setText(R.string.translate_to);
        }
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);

        clearSearchButton.setOnClickListener(v -> resetSearch());
        searchButton.setOnClickListener(v -> onClickAction("imgLangSearch"));
        searchBarBackButton.setOnClickListener(v -> onClickAction("imgBackSrcBar"));
        backButton.setOnClickListener(v -> onClickAction("imgLangBack"));

        // Phrases mode builds only these fourteen rows, each marked speech-capable and not
        // downloadable. It adds no headers, no recents and no Detect_Language row, and
        // loadLanguageList is not called.
        if (isFromPhrases) {
            languageList.add(new LanguageItem(0, "Arabic", "", "ar", langName, "true", "", "false", 0));
            languageList.add(new LanguageItem(0, "French", "", "fr", langName, "true", "", "false", 0));
            languageList.add(new LanguageItem(0, "German", "", "de", langName, "true", "", "false", 0));
            languageList.add(new LanguageItem(0, "Hindi", "", "hi", langName, "true", "", "false", 0));
            languageList.add(new LanguageItem(0, "Indonesian", "", "id", langName, "true", "", "false", 0));
            languageList.add(new LanguageItem(0, "Italian", "", "it", langName, "true", "", "false", 0));
            languageList.add(new LanguageItem(0, "Japanese", "", "ja", langName, "true", "", "false", 0));
            languageList.add(new LanguageItem(0, "English", "", "en", langName, "true", "", "false", 0));
            languageList.add(new LanguageItem(0, "Polish", "", "pl", langName, "true", "", "false", 0));
            languageList.add(new LanguageItem(0, "Portuguese", "", "pt", langName, "true", "", "false", 0));
            languageList.add(new LanguageItem(0, "Russian", "", "ru", langName, "true", "", "false", 0));
            languageList.add(new LanguageItem(0, "Spanish", "", "es", langName, "true", "", "false", 0));
            languageList.add(new LanguageItem(0, "Thai", "", "th", langName, "true", "", "false", 0));
            languageList.add(new LanguageItem(0, "Turkish", "", "tr", langName, "true", "", "false", 0));
        } else {
            // The stored value is a JSON array of objects with langName, nativeName, langCode,
            // isSpeech and isDownload, written oldest first by onClickAction.
            String jsonLang = prefs.getString("recentLangList", null);
            if (jsonLang != null) {
                try {
                    ArrayList<LanguageItem> recentList = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(jsonLang);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Inserting at index i on a list that starts empty simply appends, so
                        // recentList keeps the stored order.
                        recentList.add(i, (new LanguageItem(0,
                                jsonObject.getString("langName"),
                                jsonObject.getString("nativeName"),
                                jsonObject.getString("langCode"),
                                langName,
                                jsonObject.getString("isSpeech"),
                                "",
                                jsonObject.getString("isDownload"),
                                0)));
                    }
                    // Reversing puts the most recent pick first. For example, stored [French,
                    // German, Hindi] is shown as Hindi, German, French.
                    Collections.reverse(recentList);
                    for (int i = 0; i < recentList.size(); i++) {
                        LanguageItem item = recentList.get(i);
                        // The LanguageItem arguments are, in order: id, langName, nativeName,
                        // langCode, currentLangName, isSpeech, header, isDownload and itemType.
                        // Each copy is inserted at index i of the still-empty languageList, so the
                        // recents take positions 0 onwards.
                        languageList.add(i, (new LanguageItem(item.id,
                                item.langName,
                                item.nativeName,
                                item.langCode,
                                item.currentLangName,
                                item.isSpeech,
                                item.header,
                                item.isDownload,
                                item.itemType)));
                    }
                    // When picking the source language from the main screen, Detect_Language goes
                    // to position 0 and the "Recent Language" header (itemType 1) to position 1.
                    // With the three recents above, the top reads Detect_Language, header, Hindi,
                    // German, French, and then the full catalogue follows.
                    if (isFirstLang && fromScreen.equals("main")) {
                        languageList.add(0, (new LanguageItem(0, "Detect_Language", "", "detect", langName, "false", "", "false", 0)));
                        languageList.add(1, (new LanguageItem(0, "", "", "", "", "false", "Recent Language", "false", 1)));
                    } else {
                        // For every other case only the header is placed above the recents.
                        languageList.add(0, new LanguageItem(0, "", "", "", "", "false", "Recent Language", "false", 1));
                    }
                } catch (JSONException e) {
                }
            } else {
                // With no stored recents there is no recent header, but the source picker from
                // main still gets Detect_Language first.
                if (isFirstLang && fromScreen.equals("main")) {
                    languageList.add(0, (new LanguageItem(0, "Detect_Language", "", "detect", langName, "false", "", "false", 0)));
                }
            }
            // The full catalogue is appended after the recent section, so a recent language
            // appears twice in the unfiltered list. This runs even if parsing the stored JSON
            // failed part way.
            loadLanguageList();
        }
        displayLanguages(languageList);

        // Only afterTextChanged does any work, once for every edit, including the empty text set
        // by resetSearch.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query shows the complete languageList and hides the clear button. Any
                // other text shows the prefix matches and reveals the clear button.
                filteredLanguages = new ArrayList<>();
                if (s.toString().isEmpty()) {
                    displayLanguages(languageList);
                    clearSearchButton.setVisibility(View.GONE);
                } else {
                    filteredLanguages = filter(languageList, s.toString());
                    displayLanguages(filteredLanguages);
                    clearSearchButton.setVisibility(View.VISIBLE);
                }
            }
        });

        // While the search box holds text, the first back press only clears the search, and a
        // second one closes the screen. An expanded but empty search bar is not checked, so back
        // then closes at once.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void handleOnBackPressed() {
                if (searchInput.getText().length() > 0) {
                    resetSearch();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * The body is empty, so history actions are ignored on this screen.
     */
    @Override
    public final void onHistoryItemAction(HistoryItem item, int position, String action) {
    }

    /**
     * Called by the adapter when a row is tapped. The item is stored first because onClickAction
     * reads selectedLanguage.
     */
    @Override
    public final void onLanguageSelected(LanguageItem item) {
        selectedLanguage = item;
        onClickAction("languageItemClick");
    }

    /**
     * Dispatches on a string key and records the key in the clickAction field. String.matches
     * treats the key as a regular expression, and since these keys hold only letters it acts as an
     * exact comparison.
     */
    public final void onClickAction(String clickAction) {
        this.clickAction = clickAction;
        if (this.clickAction.matches("languageItemClick")) {

            languageManager.hideKeyboard(this);

            /**
             * Recent Language Code
             */
            if (fromScreen.equals("main")) {
                // Detect_Language is never written to the recent list, so it cannot show up among
                // the recents on the next visit.
                if (!selectedLanguage.langName.equals("Detect_Language")) {
                    Log.d("TAG123", "languageItemClick: " + !selectedLanguage.langName.equals("Detect_Language"));
                    List<String> pickedFields = new ArrayList<>();
                    pickedFields.add(selectedLanguage.langName);
                    pickedFields.add(selectedLanguage.nativeName);
                    pickedFields.add(selectedLanguage.langCode);
                    pickedFields.add(selectedLanguage.isSpeech);
                    pickedFields.add(selectedLanguage.isDownload);

                    LanguagePrefs languagePrefs = LanguagePrefs.getInstance(getApplicationContext());

                    List<String> recentLangList = new ArrayList<>();
                    JSONObject pickedEntry = new JSONObject();
                    // The existing list is read back from the same "recentLangList" key that
                    // onCreate loads.
                    String jsonLang = languagePrefs.prefs.getString("recentLangList", null);
                    try {
                        pickedEntry.put("langName", pickedFields.get(0));
                        pickedEntry.put("nativeName", pickedFields.get(1));
                        pickedEntry.put("langCode", pickedFields.get(2));
                        pickedEntry.put("isSpeech", pickedFields.get(3));
                        pickedEntry.put("isDownload", pickedFields.get(4));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Each stored object is turned back into its JSON string so that the new entry
                    // can be compared by its string form. A language already present keeps its old
                    // position and is not added again.
                    if (jsonLang != null) {
                        recentLangList.clear();
                        try {
                            JSONArray jsonArray = new JSONArray(jsonLang);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                recentLangList.add(String.valueOf(jsonArray.getJSONObject(i)));
                            }

                            if (!recentLangList.contains(String.valueOf(pickedEntry))) {
                                recentLangList.add(String.valueOf(pickedEntry));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        recentLangList.add(String.valueOf(pickedEntry));
                    }
                    // Each pick adds at most one entry, so removing the oldest single entry keeps
                    // the list at five. For example, five stored plus a new pick gives six, and
                    // index 0, the oldest, is dropped to leave five.
                    if (recentLangList.size() > 5) {
                        recentLangList.remove(0);
                    }

                    // String.valueOf on a list of JSON object strings yields text like "[{...},
                    // {...}]". That is valid JSON array text, which new JSONArray parses back in
                    // onCreate.
                    String recentLangJson = String.valueOf(recentLangList);

                    languagePrefs.editor.putString("recentLangList", recentLangJson);
                    // apply writes the new list in the background, so this does not block the
                    // finish that follows.
                    languagePrefs.editor.apply();
                }
            }
            // Returns the choice to the caller. The isSpeech and isDownload extras are the row's
            // "true" or "false" strings, not booleans, and isFirstLang is echoed back so the
            // caller knows which side was picked.
            Intent intent = new Intent();
            intent.putExtra("ViewLangName", selectedLanguage.langName);
            intent.putExtra("ViewLangCode", selectedLanguage.langCode);
            intent.putExtra("isFirstLang", isFirstLang);
            intent.putExtra("isSpeech", selectedLanguage.isSpeech);
            intent.putExtra("isDownload", selectedLanguage.isDownload);
            setResult(RESULT_OK, intent);
            finish();
        } else if (this.clickAction.matches("imgLangSearch")) {
            /* Handle search icon click */
            languageManager.animateSearchBar(true, this);
            // Focus must be on the field before showSoftInput, or the keyboard request has no
            // target view.
            searchInput.requestFocus();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
        } else if (this.clickAction.matches("imgBackSrcBar")) {
            /* Handle back icon click in search bar */
            resetSearch();
        } else if (this.clickAction.matches("imgLangBack")) {
            /* Handle back icon click on top */
            finish();
        }
    }

    /**
     * Undoes a search in a set order: hide the keyboard, empty the field, show the full list,
     * collapse the bar, then drop focus.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void resetSearch() {
        languageManager.hideKeyboard(this);
        // Emptying the text also fires afterTextChanged, which shows the full list and hides the
        // clear button.
        searchInput.setText("");
        displayLanguages(languageList);
        languageManager.animateSearchBar(false, ActivityLanguage.this);
        searchInput.clearFocus();
    }

    /**
     * Builds a new adapter over the given list on every call and stores it in the static field.
     * The activity is passed twice, as context and as callback. A new layout manager is set each
     * time before the adapter is attached.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void displayLanguages(ArrayList<LanguageItem> filterList) {
        languageAdapter = new LanguageListAdapter(filterList, this, ActivityLanguage.this);
        languageRecycler.setHasFixedSize(true);
        languageRecycler.setLayoutManager(new LinearLayoutManager(this));
        languageRecycler.setAdapter(languageAdapter);
        languageAdapter.notifyDataSetChanged();
    }

    /**
     * Matches names case-insensitively by prefix on the English langName only; native names are
     * not searched. Header rows have empty names and so never match a non-empty query. Duplicate
     * names keep only their first row, so a recent language found again in the catalogue appears
     * once. For example, "ar" returns Arabic and Armenian.
     */
    private ArrayList<LanguageItem> filter(ArrayList<LanguageItem> languageList, String query) {
        ArrayList<String> addedNames = new ArrayList<>();
        ArrayList<LanguageItem> filterList = new ArrayList<>();
        filterList.clear();
        for (LanguageItem item : languageList) {
            if (item.langName.toLowerCase().startsWith(query.toLowerCase())) {
                if (!addedNames.contains(item.langName)) {
                    addedNames.add(item.langName);
                    filterList.add(item);
                }
            }
        }
        return filterList;
    }

    /**
     * Appends the full catalogue in letter groups. Each group starts with a header row, which has
     * itemType 1, empty name and code, and the letter in the header field. It is followed by
     * language rows with itemType 0.
     */
    public final void loadLanguageList() {
        languageList.add(new LanguageItem(0, "", "", "", "", "false", "A", "false", 1));
        // In each language row the sixth argument marks speech support and the eighth marks a
        // downloadable offline model, both as "true" or "false" strings.
        languageList.add(new LanguageItem(0, "Afrikaans", "(Afrikaans)", "af", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Albanian", "(shqip)", "sq", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Amharic", "(አማርኛ)", "am", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Arabic", "(العربية)", "ar", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Armenian", "(հայերեն)", "hy", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Azerbaijani", "(Azərbaycan dili)", "az", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Assamese", "(\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be)", "as", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Aymara", "(Aymar Aru)", "ay", langName, "false", "", "false", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "B", "false", 1));
        languageList.add(new LanguageItem(0, "Bangla", "(বাংলা)", "bn", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Basque", "(euskara)", "eu", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Belarusian", "(беларуская мова)", "be", langName, "false", "", "true", 0));
        languageList.add(new LanguageItem(0, "Bosnian", "(bosanski)", "bs", langName, "true", "", "false", 0));
        languageList.add(new LanguageItem(0, "Bulgarian", "(български)", "bg", langName, "true", "", "true", 0));
        // Burmese shares the code "my" with Myanmar_(Burmese) under M, and Frisian shares "fy"
        // with Western_Frisian under W. Because the filter compares names, both rows of each pair
        // appear in searches.
        languageList.add(new LanguageItem(0, "Burmese", "(မြန်မာစာ)", "my", langName, "true", "", "false", 0));
        languageList.add(new LanguageItem(0, "Bambara", "(Bamanankan)", "bm", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Bhojpuri", "(भोजपुरी)", "bho", langName, "false", "", "false", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "C", "false", 1));
        languageList.add(new LanguageItem(0, "Catalan", "(català)", "ca", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Cebuano", "(Sinugboanon)", "ceb", langName, "false", "", "false", 0));
        // Unlike most rows, the two Chinese entries carry script or region suffixes in their
        // codes.
        languageList.add(new LanguageItem(0, "Chinese_(Simplified)", "(中文)", "zh-Hans", langName, "true", "", "false", 0));
        languageList.add(new LanguageItem(0, "Chinese_(Traditional)", "(中文)", "zh-TW", langName, "true", "", "false", 0));
        languageList.add(new LanguageItem(0, "Corsican", "(corsu)", "co", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Croatian", "(Hrvatski)", "hr", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Czech", "(čeština)", "cs", langName, "false", "", "true", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "D", "false", 1));
        languageList.add(new LanguageItem(0, "Danish", "(dansk)", "da", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Dutch", "(Nederlands)", "nl", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Dhivehi", "(ދިވެހި)", "dv", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Dogri", "(डोगरी)", "doi", langName, "false", "", "false", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "E", "false", 1));
        languageList.add(new LanguageItem(0, "English", "(English)", "en", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Esperanto", "(Esperanto)", "eo", langName, "false", "", "true", 0));
        languageList.add(new LanguageItem(0, "Estonian", "(eesti keel)", "et", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Ewe", "(Eʋegbe)", "ee", langName, "false", "", "false", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "F", "false", 1));
        languageList.add(new LanguageItem(0, "Filipino", "(Philipino)", "tl", langName, "true", "", "false", 0));
        languageList.add(new LanguageItem(0, "Finnish", "(suomi)", "fi", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "French", "(français)", "fr", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Frisian", "(Frysk)", "fy", langName, "false", "", "false", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "G", "false", 1));
        languageList.add(new LanguageItem(0, "Galician", "(Galego)", "gl", langName, "false", "", "true", 0));
        languageList.add(new LanguageItem(0, "Georgian", "(ქართული)", "ka", langName, "false", "", "true", 0));
        languageList.add(new LanguageItem(0, "German", "(Deutsch)", "de", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Greek", "(ελληνικά)", "el", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Gujarati", "(ગુજરાતી)", "gu", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Guarani", "(Avañe’ẽ)", "gn", langName, "false", "", "false", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "H", "false", 1));
        languageList.add(new LanguageItem(0, "Haitian_Creole", "(Kreyòl ayisyen)", "ht", langName, "false", "", "true", 0));
        languageList.add(new LanguageItem(0, "Hausa", "(Hausa)", "ha", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Hawaiian", "(\u02bb\u014dlelo Hawai\u02bbi)", "haw", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Hebrew", "(עברית)", "he", langName, "false", "", "true", 0));
        languageList.add(new LanguageItem(0, "Hindi", "(हिन्दी)", "hi", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Hmong", "(Hmong)", "hmn", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Hungarian", "(magyar)", "hu", langName, "true", "", "true", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "I", "false", 1));
        languageList.add(new LanguageItem(0, "Icelandic", "(Íslenska)", "is", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Igbo", "(\u1e46\u0301d\u1ecb\u0301 \u00ccgb\u00f2)", "ig", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Indonesian", "(Bahasa Indonesia)", "id", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Irish", "(Gaeilge)", "ga", langName, "false", "", "true", 0));
        languageList.add(new LanguageItem(0, "Italian", "(italiano)", "it", langName, "true", "", "true", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "J", "false", 1));
        languageList.add(new LanguageItem(0, "Japanese", "(日本語)", "ja", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Javanese", "(basa Jawa)", "jv", langName, "false", "", "false", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "K", "false", 1));
        languageList.add(new LanguageItem(0, "Kannada", "(ಕನ್ನಡ)", "kn", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Kazakh", "(\u049a\u0430\u0437\u0430\u049b \u0442\u0456\u043b\u0456)", "kk", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Khmer", "(ខេមរភាសា)", "km", langName, "true", "", "false", 0));
        languageList.add(new LanguageItem(0, "Kinyarwanda", "(Ikinyarwanda)", "rw", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Korean", "(한국어)", "ko", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Kurdish_(Kurmanji)", "(Kurd\u00ed)", "ku", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Kyrgyz", "(Кыргыз тили)", "ky", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Konkani", "(कोंकणी)", "gom", langName, "false", "", "false", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "L", "false", 1));
        languageList.add(new LanguageItem(0, "Lao", "(ພາສາລາວ)", "lo", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Latin", "(lingua latīna)", "la", langName, "true", "", "false", 0));
        languageList.add(new LanguageItem(0, "Latvian", "(latviešu valoda)", "lv", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Lithuanian", "(lietuvių kalba)", "lt", langName, "false", "", "true", 0));
        languageList.add(new LanguageItem(0, "Luxembourgish", "(Lëtzebuergesch)", "lb", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Lingala", "(lingála)", "ln", langName, "false", "", "false", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "M", "false", 1));
        languageList.add(new LanguageItem(0, "Macedonian", "(македонски)", "mk", langName, "false", "", "true", 0));
        languageList.add(new LanguageItem(0, "Malagasy", "(Malagasy)", "mg", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Malay", "(Bahasa melayu)", "ms", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Malayalam", "(മലയാളം)", "ml", langName, "true", "", "false", 0));
        languageList.add(new LanguageItem(0, "Maltese", "(Malti)", "mt", langName, "false", "", "true", 0));
        languageList.add(new LanguageItem(0, "Maori", "(Māori)", "mi", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Marathi", "(मराठी)", "mr", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Mongolian", "(монгол хэл)", "mn", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Myanmar_(Burmese)", "(မြန်မာစာ)", "my", langName, "true", "", "false", 0));
        languageList.add(new LanguageItem(0, "Maithili", "(मैथिली)", "mai", langName, "false", "", "false", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "N", "false", 1));
        languageList.add(new LanguageItem(0, "Nepali", "(नेपाली)", "ne", langName, "true", "", "false", 0));
        languageList.add(new LanguageItem(0, "Norwegian", "(Norsk)", "no", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Nyanja", "(Nyanja)", "ny", langName, "false", "", "false", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "O", "false", 1));
        languageList.add(new LanguageItem(0, "Odia_(Oriya)", "(\u0b13\u0b5c\u0b3f\u0b06)", "or", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Oromo", "(Afaan Oromo)", "om", langName, "false", "", "false", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "P", "false", 1));
        languageList.add(new LanguageItem(0, "Pashto", "(پښتو)", "ps", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Persian", "(\u0641\u0627\u0631\u0633\u0649)", "fa", langName, "false", "", "true", 0));
        languageList.add(new LanguageItem(0, "Polish", "(polski)", "pl", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Portuguese", "(português)", "pt", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Punjabi", "(\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40)", "pa", langName, "false", "", "false", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "Q", "false", 1));
        languageList.add(new LanguageItem(0, "Quechua", "(Runa simi)", "qu", langName, "false", "", "false", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "R", "false", 1));
        languageList.add(new LanguageItem(0, "Romanian", "(limba română)", "ro", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Russian", "(русский язык)", "ru", langName, "true", "", "true", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "S", "false", 1));
        languageList.add(new LanguageItem(0, "Samoan", "(Gagana Samoa)", "sm", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Scottish_Gaelic", "(Gàidhlig)", "gd", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Serbian", "(српски)", "sr", langName, "true", "", "false", 0));
        languageList.add(new LanguageItem(0, "Shona", "(chiShona)", "sn", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Sindhi", "(سنڌي)", "sd", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Sinhala", "(සිංහල)", "si", langName, "true", "", "false", 0));
        languageList.add(new LanguageItem(0, "Slovak", "(slovenski jezik)", "sk", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Slovenian", "(slovenčina)", "sl", langName, "false", "", "true", 0));
        languageList.add(new LanguageItem(0, "Somali", "(af Soomaali)", "so", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Southern_Sotho", "(Sesotho sa Borwa)", "st", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Spanish", "(español)", "es", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Sundanese", "(Basa Sunda)", "su", langName, "true", "", "false", 0));
        languageList.add(new LanguageItem(0, "Swahili", "(Kiswahili)", "sw", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Swedish", "(Svenska)", "sv", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Sanskrit", "(संस्कृतम्)", "sa", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Sepedi", "(Sepedi)", "nso", langName, "false", "", "false", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "T", "false", 1));
        languageList.add(new LanguageItem(0, "Tajik", "(\u0442\u043e\u04b7\u0438\u043a\u0438)", "tg", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Tamil", "(தமிழ்)", "ta", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Tatar", "(татар теле)", "tt", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Telugu", "(తెలుగు)", "te", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Thai", "(ภาษาไทย)", "th", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Turkish", "(Türkçe)", "tr", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Turkmen", "(\u0442\u04af\u0440\u043am\u0435\u043d\u0447\u0435)", "tk", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Tigrinya", "(ትግርኛ)", "ti", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Tsonga", "(Xitsonga)", "ts", langName, "false", "", "false", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "U", "false", 1));
        languageList.add(new LanguageItem(0, "Ukrainian", "(Українська)", "uk", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Urdu", "(اردو)", "ur", langName, "true", "", "true", 0));
        languageList.add(new LanguageItem(0, "Uyghur", "(\u0626\u06c7\u064a\u063a\u06c7\u0631 \u062a\u0649\u0644\u0649)", "ug", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Uzbek", "(o’zbek tili)", "uz", langName, "false", "", "false", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "V", "false", 1));
        languageList.add(new LanguageItem(0, "Vietnamese", "(tiếng việt)", "vi", langName, "true", "", "true", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "W", "false", 1));
        languageList.add(new LanguageItem(0, "Welsh", "(Cymraeg)", "cy", langName, "false", "", "true", 0));
        languageList.add(new LanguageItem(0, "Western_Frisian", "(Westerfrysk)", "fy", langName, "false", "", "false", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "X", "false", 1));
        languageList.add(new LanguageItem(0, "Xhosa", "(isiXhosa)", "xh", langName, "false", "", "false", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "Y", "false", 1));
        languageList.add(new LanguageItem(0, "Yiddish", "(\u05f2\u05b4\u05d3\u05d9\u05e9)", "yi", langName, "false", "", "false", 0));
        languageList.add(new LanguageItem(0, "Yoruba", "(Yorùbá)", "yo", langName, "false", "", "false", 0));

        languageList.add(new LanguageItem(0, "", "", "", "", "false", "Z", "false", 1));
        // Zulu closes the last group, and nothing is appended after the catalogue.
        languageList.add(new LanguageItem(0, "Zulu", "(isiZulu)", "zu", langName, "false", "", "false", 0));
    }

    /**
     * Invoked by the adapter to read a row aloud. The language code passed is always "en",
     * whatever the row.
     */
    @Override
    public final void onSpeak(String message) {
        languageManager.speakOffline(message, "en", tts, this, mediaPlayer);
    }

    /**
     * Runs once the TextToSpeech engine has finished starting. On success it calls speakOffline
     * with empty text, and on any other status nothing happens.
     */
    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            languageManager.speakOffline("", "en", tts, this, mediaPlayer);
        }
    }

    /**
     * Asks the LanguageModel manager to list its models. The success callback marks each of them
     * downloaded in the list; the failure callback does nothing.
     */
    public final void refreshModelStatus() {
        // The success listener adds each downloaded model's language code to
        // MainActivity.downloadedModelCodes, skipping codes already there. It then redraws the
        // current adapter so the rows can reflect the new codes. A failure leaves the shared list
        // unchanged.
        modelManager.getDownloadedModels(LanguageModel.class)
                .addOnSuccessListener(models -> {
                    for (LanguageModel model : models) {
                        if (!MainActivity.downloadedModelCodes.contains(model.getLanguage())) {
                            MainActivity.downloadedModelCodes.add(model.getLanguage());
                        }
                    }
                    languageAdapter.notifyDataSetChanged();
                })
                .addOnFailureListener(e -> {
                });
    }

    /**
     * Called from the adapter with the row's language code. There are three outcomes: no network
     * gives a toast, another download in progress gives a toast, and otherwise a download starts.
     */
    @Override
    public final void onDownloadClick(String modelCode) {
        if (languageManager.isNetworkAvailable(this)) {
            /* Only one model can download at a time */
            if (TranslationUiHelper.enabled) {
                TranslationUiHelper.enabled = false;
                downloadingModel = new LanguageModel(modelCode);
                Toast.makeText(this, "Downloading...", Toast.LENGTH_SHORT).show();
                // The pending download is recorded in MainActivity's shared list before the
                // download task is created.
                MainActivity.downloadingModels.add(new ModelDownload(modelCode));
                Log.d("TAG56565", "listProgressSize: " + MainActivity.downloadingModels.size());

                // requireWifi means the model download proceeds only while the device is on Wi-Fi,
                // even though the network check above passes on any connection.
                DownloadConditions conditions = new DownloadConditions.Builder().requireWifi().build();
                LanguageModel model = this.downloadingModel;
                // The model was created just above, so it is not null here. The check throws with
                // the given message if it ever is.
                Preconditions.checkNotNull(model, "RemoteModel cannot be null");
                // With no manager registered, the task has already failed (error code 13); the
                // same listeners still run through the failure path instead of being skipped.
                Task task = modelManager.download(model, conditions);
                // All three listeners receive this activity. The success and failure listeners run
                // for their own outcome, and the complete listener runs in either case.
                task.addOnSuccessListener(new DownloadSuccessListener(this))
                        .addOnCompleteListener(new DownloadCompleteListener(this))
                        .addOnFailureListener(new DownloadFailureListener(this));
            } else {
                Toast.makeText(this, "Only one language can download at a time!", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "Internet connection required for downloading!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Redraws the rows on every return to the screen, so changes to the shared download state made
     * while the screen was hidden show up. languageAdapter has already been set by onCreate before
     * the first onResume.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onResume() {
        super.onResume();
        languageAdapter.notifyDataSetChanged();
    }

    /**
     * Frees the speech engine and the media player when the activity goes away. After this neither
     * object can be used again, so speech callbacks must not reach a destroyed instance.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        tts.shutdown();
        mediaPlayer.release();
    }
}
