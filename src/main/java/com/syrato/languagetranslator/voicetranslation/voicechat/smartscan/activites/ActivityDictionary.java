/*
 * Runs a word-lookup screen. The typed word goes to a dictionary service and a wiki search service
 * at the same time through Retrofit with a scalar string converter, and each JSON reply is parsed
 * with org.json on the main thread. The dictionary reply fills the shared entries list with one
 * entry per meaning, plus summary fields taken from the first meaning's first definition. The wiki
 * reply fills wikiText. Both replies rebuild the RecyclerView adapter from entries and wikiText,
 * so whichever arrives last sets what is shown. The summary fields feed the copy and share text,
 * and text-to-speech reads the word aloud.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DictionaryAdapter;
import app.services.TranslationUiHelper;

import model.Definition;
import model.DictionaryEntry;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;

import callbacks.ClickResetTask;
import callbacks.SpeechProgressListener;

import analytics.Analytics;

import network.DictionaryClient;
import network.DictionaryInterceptor;
import network.WikiClient;
import network.WikiInterceptor;

import settings.AdSettings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import ads.NativeAdLoader;

import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import api.DictionaryApi;
import api.WikiApi;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The activity is its own text-to-speech init listener, so onInit runs once the engine created in
 * onCreate is ready.
 */
public class ActivityDictionary extends AppCompatActivity implements TextToSpeech.OnInitListener  {
    /**
     * These summary fields hold the looked-up word and the first part of speech, definition,
     * example, synonym and antonym of the last parsed dictionary reply. They are read by
     * buildWordText and by speech.
     */
    public String word;
    public String phonetic;
    public String definition;
    public String example;
    public String synonym;
    public String antonym;
    public String wikiText;
    public String firstPartOfSpeech;
    /**
     * A raw Stack that receives each word parsed from a dictionary reply, repeats included.
     */
    public Stack history;
    public TextView wordText;
    public TextView phoneticText;
    public TextToSpeech tts;
    /**
     * The language tag passed to speak for every utterance; Locale.forLanguageTag turns it into
     * the engine locale.
     */
    public String languageTag = "en-gb";
    public TranslationUiHelper uiHelper;
    
    public DictionaryAdapter adapter;
    
    /**
     * When true, the parsed phonetic gets a "UK" prefix with no space, for example "/rʌn/" becomes
     * "UK/rʌn/".
     */
    public boolean ukPhonetic = true;
    public RecyclerView recyclerView;
    
    public ImageView searchButton;
    public EditText searchEditText;
    public ImageView cancelButton;
    /**
     * The shared list that both network callbacks hand to a new DictionaryAdapter.
     * fetchDictionary, its response handler and the empty-text watcher all clear it.
     */
    public ArrayList<DictionaryEntry> entries = new ArrayList<>();
    public CardView wordLayout;
    public ImageView copyButton;
    public ImageView shareButton;
    public ImageView speechButton;
    
    public ImageView backButton;
    /**
     * A debounce flag shared by the copy and share buttons, so a tap on either one blocks both
     * until it is true again.
     */
    public boolean actionEnabled = true;
    public WikiApi wikiApi;
    public DictionaryApi dictionaryApi;
    /**
     * Holds the last enqueued call of each service.
     */
    public Call<String> wikiCall;
    public Call<String> dictionaryCall;
    public String currentPartOfSpeech;
    public Analytics analytics;
    public FrameLayout adContainer;

    /**
     * Dispatches a view action by its string key; a key with no matching case does nothing.
     */
    public final void performAction(String action) {
        switch (action) {
            case "inpDictSearch": {
                
                search();
                break;
            }
            // Starts both lookups with the same text, the wiki search first. Empty text shows a
            // prompt instead of sending requests.
            case "imgSearch": {
                if (!searchEditText.getText().toString().isEmpty()) {
                    fetchWiki(searchEditText.getText().toString());
                    fetchDictionary(searchEditText.getText().toString());
                } else {
                    uiHelper.showToast(getString(R.string.write_word), this);
                }
                break;
            }
            // Both speech keys read the last parsed word, not the text currently in the search
            // box.
            case "speech":
            case "wordSpeech": {
                speak(word, languageTag);
                break;
            }
            // The chooser lets the user pick the target app; the text is the same summary that
            // copy uses.
            case "wordListShare": {
                String shareText = buildWordText();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(intent, "Share via"));
                break;
            }
            // Copies only when the summary is non-empty. In practice it never is, because the
            // fixed trailer is always appended.
            case "wordListCopy": {
                String copyText = buildWordText();
                if (!copyText.isEmpty()) {
                    ClipData clipData = ClipData.newPlainText("simple text", copyText);
                    ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(clipData);
                    Toast.makeText(this, R.string.copied, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Clears the box, then focuses it and asks for the soft keyboard so the user can type
            // a new word at once. Clearing also fires the text watcher, which hides the results.
            case "imgSearchCancle": {
                searchEditText.setText("");
                searchEditText.requestFocus();
                final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
                wordLayout.setVisibility(View.GONE);
                break;
            }
        }
    }
    
    /**
     * Builds plain text from the summary fields, one labelled line per field, and leaves out each
     * line whose value is empty. Each field must be non-null, which holds once a dictionary reply
     * has been parsed. For example, word "run", empty phonetic and part of speech "noun" give
     * "Word: run\nPart of Speech: noun..." with no Phonetic line, followed by the fixed trailer
     * and the package name.
     */
    public final String buildWordText() {
        String wordLine = new StringBuilder("Word: ").append(this.word).toString();
        String phoneticLine = new StringBuilder("\nPhonetic: ").append(this.phonetic).toString();
        String partOfSpeechLine = new StringBuilder("\nPart of Speech: ").append(this.firstPartOfSpeech).toString();
        String definitionLine = new StringBuilder("\nDefinitions: ").append(this.definition).toString();
        String exampleLine = new StringBuilder("\nExample: ").append(this.example).toString();
        String similarLine = new StringBuilder("\nSimilar: ").append(this.synonym).toString();
        String oppositeLine = new StringBuilder("\nOpposite: ").append(this.antonym).toString();
        return (this.word.isEmpty() ? "" : wordLine) +
                (this.phonetic.isEmpty() ? "" : phoneticLine) +
                (firstPartOfSpeech.isEmpty() ? "" : partOfSpeechLine) +
                (definition.isEmpty() ? "" : definitionLine) +
                (this.example.isEmpty() ? "" : exampleLine) +
                (synonym.isEmpty() ? "" : similarLine)+(antonym.isEmpty() ? "" : oppositeLine)+
                ("\n\nI got this translation from this application \n\n")+
                ("https://play.google.com/store/apps/details?id=")+
                     getPackageName();
    }

    /**
     * Sends the dictionary request asynchronously. Parsing, the summary fields, the header views
     * and the adapter are all set in the callback; this method only shows the list, clears entries
     * and hides the keyboard.
     */
    public final void fetchDictionary(final String text) {
        recyclerView.setVisibility(View.VISIBLE);
        // Clearing here empties the list at once, so a wiki reply that arrives before this one
        // builds an adapter with no entries.
        entries.clear();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // logging level
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        // A new client with these timeouts and interceptors is built on every call. It is attached
        // only when the Retrofit instance does not exist yet, so the first call's client is the
        // one kept for later requests.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(500L, TimeUnit.SECONDS);
        httpClient.addInterceptor(logging);
        httpClient.readTimeout(500L,TimeUnit.SECONDS);
        httpClient.addInterceptor(new DictionaryInterceptor());
        OkHttpClient client = httpClient.build();
        // the Retrofit instance is built once and reused
        if (DictionaryClient.retrofit == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // The base URL can be overridden through a system property; otherwise the built-in
            // default is used.
            retrofitBuilder.baseUrl(System.getProperty("dictionary.baseUrl", "https://api.dictionaryapi.dev/"));
            retrofitBuilder.client(client);
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            // Posting callbacks to the main looper lets onResponse and onFailure touch views
            // directly.
            retrofitBuilder.callbackExecutor(new Handler(android.os.Looper.getMainLooper())::post);
            DictionaryClient.api = (DictionaryClient.retrofit = retrofitBuilder.build()).create(DictionaryApi.class);
        }
        dictionaryApi = DictionaryClient.api;
        dictionaryCall = dictionaryApi.getDefinition(text);
        dictionaryCall.enqueue(new Callback<String>() {
            @Override
            public final void onResponse(Call<String> call, Response<String> response) {
                if (response!=null){
                    try {
                        Log.d("responwiki", "responwiki: "+response);
                        // The list is cleared again when the reply arrives. If two lookups
                        // overlap, each reply then starts from an empty list, and results from
                        // different words are not merged.
                        entries.clear();
                        JSONArray responseArray=new JSONArray(response.body());
                        Log.d("responwiki", "responsearray: "+responseArray);
                        // Only the first element of the top-level array is used; any further
                        // entries for the same word are ignored.
                        JSONObject jsonObject= responseArray.getJSONObject(0);
                        Log.d("responwiki", "jsonObject: "+jsonObject);
                        word=jsonObject.getString("word");
                        // A missing "phonetic" key gives an empty string, so the phonetic view and
                        // the share text stay blank. getString throws when "word" is absent, which
                        // ends in the word-not-found path.
                        if (jsonObject.has("phonetic")) {
                            if (ukPhonetic) {
                                phonetic = "UK" + jsonObject.getString("phonetic");
                            } else {
                                phonetic = jsonObject.getString("phonetic");
                            }
                        } else {
                            phonetic="";
                        }
                        // The word is pushed before the meanings are parsed, so it stays in
                        // history even if parsing fails later on.
                        history.push(word);
                        String etymology;
                        if (jsonObject.has("origin")) {
                            etymology = jsonObject.getString("origin");
                        } else {
                            etymology="";
                        }
                        // Each meaning becomes one DictionaryEntry that carries the word, the
                        // origin and its own definitions. For example, a reply with a noun of two
                        // definitions and a verb of one gives two entries, of sizes 2 and 1.
                        JSONArray meanings = jsonObject.getJSONArray( "meanings");
                        for (int j = 0; j < meanings.length(); j++) {
                            JSONObject meaning = meanings.getJSONObject(j);
                            ArrayList<Definition> definitions = new ArrayList<>();
                            JSONArray definitionArray = meaning.getJSONArray("definitions");
                            // get throws when "partOfSpeech" is missing; String.valueOf turns a
                            // non-string value into text.
                            currentPartOfSpeech = String.valueOf(meaning.get("partOfSpeech"));
                            for (int i = 0; i < definitionArray.length(); i++) {
                                JSONObject explanation = definitionArray.getJSONObject(i);
                                // Synonym and antonym lists stay empty, not null, when the key is
                                // absent, so the size checks below are safe to call.
                                ArrayList<String> synonyms=new ArrayList<>();
                                if (explanation.has("synonyms")) {
                                    JSONArray synonymArray = explanation.getJSONArray("synonyms");
                                    for (int k = 0; k < synonymArray.length(); k++) {
                                        synonyms.add(String.valueOf(synonymArray.get(k)));
                                    }
                                }
                                ArrayList<String> antonyms=new ArrayList<>();
                                if (explanation.has("antonyms")) {
                                    JSONArray antonymArray = explanation.getJSONArray("antonyms");
                                    for (int k = 0; k < antonymArray.length(); k++) {
                                        antonyms.add(String.valueOf(antonymArray.get(k)));
                                    }
                                }
                                // A missing definition or example becomes "", so each Definition
                                // always holds non-null strings.
                                String definitionText;
                                if (explanation.has("definition")) {
                                    definitionText = String.valueOf(explanation.get("definition"));
                                } else {
                                    definitionText="";
                                }
                                if (explanation.has("example")) {
                                    String exampleText = String.valueOf(explanation.get("example"));
                                    definitions.add(new Definition(definitionText, exampleText,synonyms,antonyms));
                                } else {
                                    definitions.add(new Definition(definitionText, "",synonyms,antonyms));
                                }
                            }
                            entries.add(new DictionaryEntry(word, etymology, currentPartOfSpeech, definitions));
                        }
                        // The summary fields come from the first entry's first definition only. An
                        // empty "meanings" array, or a first meaning with no definitions, makes
                        // get(0) throw; the generic handler below turns that into the
                        // word-not-found toast.
                        if (!entries.get(0).partOfSpeech.isEmpty()) {
                            firstPartOfSpeech = entries.get(0).partOfSpeech;
                        } else {
                            firstPartOfSpeech="";
                        }
                        if (!entries.get(0).definitions.get(0).definition.isEmpty()) {
                            definition = entries.get(0).definitions.get(0).definition; //show first definition
                        } else {
                            definition="";
                        }
                        if (!entries.get(0).definitions.get(0).example.isEmpty()) {
                            example = entries.get(0).definitions.get(0).example;
                        } else {
                            example="";
                        }
                        // Only the first synonym and the first antonym are kept for the copy and
                        // share text.
                        if (entries.get(0).definitions.get(0).synonyms.size()>0) {
                            synonym = entries.get(0).definitions.get(0).synonyms.get(0);
                        } else {
                            synonym="";
                        }
                        if (entries.get(0).definitions.get(0).antonyms.size()>0) {
                            antonym = entries.get(0).definitions.get(0).antonyms.get(0);
                        } else {
                            antonym="";
                        }
                        // The header shows the word as the dictionary returned it, which can
                        // differ from the text that was typed.
                        wordText.setText(word);
                        phoneticText.setText(phonetic);
                        // A fresh adapter is built from the current wikiText, which is still "" if
                        // the wiki reply has not arrived yet. A later wiki reply then rebuilds the
                        // adapter with both.
                        adapter = new DictionaryAdapter(entries, wikiText, ActivityDictionary.this);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(ActivityDictionary.this));
                        recyclerView.setAdapter(adapter);
                        wordLayout.setVisibility(View.VISIBLE);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ActivityDictionary.this,getString(R.string.word_not_found),Toast.LENGTH_SHORT).show();
                        recyclerView.setVisibility(View.GONE);
                        wordLayout.setVisibility(View.GONE);
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(ActivityDictionary.this,getString(R.string.word_not_found),Toast.LENGTH_SHORT).show();
                        recyclerView.setVisibility(View.GONE);
                        wordLayout.setVisibility(View.GONE);
                    }
                }
            }
            // A network failure shows a connection toast and hides the list, but leaves the word
            // card as it was.
            @Override
            public final void onFailure(Call<String> call, Throwable t) {
                try {
                    uiHelper.showToast(getString(R.string.internet_connection), ActivityDictionary.this);
                    recyclerView.setVisibility(View.GONE);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // Runs right after enqueueing, so the keyboard closes without waiting for the reply.
        uiHelper.hideKeyboard(this);
    }
    /**
     * Sets the engine language on every call. When the language data is missing or not supported,
     * the text is silently not spoken.
     */
    public final void speak(String text, String languageTag) {
        
        int result = tts.setLanguage(Locale.forLanguageTag(languageTag));
        
        if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
            Bundle bundle = new Bundle();
            bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
            tts.setOnUtteranceProgressListener(new SpeechProgressListener(this));
            // QUEUE_FLUSH drops any speech still queued or playing, so repeated taps restart the
            // word instead of queuing it again.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, "Dummy String");
        }
    }
    
    
    /**
     * Binds the views, loads a native ad into the frame, logs the screen event and wires all
     * listeners. It also creates the speech engine and the history stack, which later methods
     * expect to be non-null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary);
        recyclerView= findViewById(R.id.recyclerView);
        searchButton = findViewById(R.id.imgSearch);
        searchEditText = findViewById(R.id.inpDictSearch);
        cancelButton = findViewById(R.id.imgSearchCancle);
        NestedScrollView nestedScrollView = findViewById(R.id.dictActivity);
        RelativeLayout mainRealtive = findViewById(R.id.relativeLayout);
        backButton = findViewById(R.id.imgConLangBack);
        wordText=findViewById(R.id.txtListWord);
        phoneticText=findViewById(R.id.txtListPhonetic);
        wordLayout=findViewById(R.id.wordLayout);
        copyButton = findViewById(R.id.wordListCopy);
        shareButton = findViewById(R.id.wordListShare);
        speechButton = findViewById(R.id.wordSpeech);
        adContainer = findViewById(R.id.frame);
        findViewById(R.id.viewid);
        // A failure while loading the ad is caught and logged, so the screen still opens. An empty
        // ad unit id is passed when the setting is absent.
        try {
            NativeAdLoader nativeAdLoader= new NativeAdLoader();
            nativeAdLoader.load(this, adContainer,AdSettings.getInstance(this).preferences.getString("admob_native_Dictionary", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        uiHelper = new TranslationUiHelper();
        analytics = new Analytics();
        analytics.logEvent(this,"T2_Activity_Dictionary");
        
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent(ActivityDictionary.this,"T2_Dictionary_Seach");
                performAction("imgSearch");
            }
        });
        
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                
                performAction("imgSearchCancle");
            }
        });
        
        // Only onTextChanged does work. Any non-empty text shows the cancel button; empty text
        // clears entries and hides the word card and the list.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               
                if (s.toString().length() > 0) {
                    cancelButton.setVisibility(View.VISIBLE);
                } else {
                    cancelButton.setVisibility(View.GONE);
                    entries.clear();
                    wordLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a lookup. Returning true marks it
                // handled; any other action returns false, so the system applies its default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performAction("imgDictSearch");
                    search();
                    return true;
                }
                return false;
            }
        });
        
        // The engine starts asynchronously. Until onInit reports success, calls to speak can
        // return an error result and say nothing.
        tts = new TextToSpeech(this, this);
        
        history = new Stack();
        
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared before the copy runs, and a ClickResetTask is posted 800 ms
                // later. Taps on copy or share while the flag is false are ignored.
                if (actionEnabled) {
                    actionEnabled=false;
                    new Handler().postDelayed(new ClickResetTask(ActivityDictionary.this), 800);
                    performAction("wordListCopy");
                }
            }
        });
        
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionEnabled) {
                    actionEnabled = false;
                    new Handler().postDelayed(new ClickResetTask(ActivityDictionary.this), 800);
                    performAction("wordListShare");
                }
                
            }
        });
        speechButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                performAction("wordSpeech");
            }
        });
        
        // Selecting the word view lets a marquee-style TextView scroll long words.
        wordText.setSelected(true);
    }
    
    /**
     * Resets wikiText and sends the wiki search. Its reply only sets wikiText and rebuilds the
     * adapter, and a failed request is ignored, so the dictionary results never depend on it.
     */
    public final void fetchWiki(String text) {
        wikiText="";
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // logging level
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // These 5-second timeouts apply only if this call is the one that creates the wiki
        // Retrofit instance.
        httpClient.connectTimeout(5L, TimeUnit.SECONDS);
        httpClient.addInterceptor(logging);
        httpClient.readTimeout(5L,TimeUnit.SECONDS);
        httpClient.addInterceptor(new WikiInterceptor());
        OkHttpClient client = httpClient.build();
        // the Retrofit instance is built once and reused
        if (WikiClient.retrofit == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(System.getProperty("wiki.baseUrl", "https://en.wikipedia.org/"));
            retrofitBuilder.client(client);
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.callbackExecutor(new Handler(android.os.Looper.getMainLooper())::post);
            WikiClient.api = (WikiClient.retrofit = retrofitBuilder.build()).create(WikiApi.class);
        }
        wikiApi = WikiClient.api;
        wikiCall = wikiApi.search(text);
        wikiCall.enqueue(new Callback<String>() {
            @Override
            public final void onResponse(Call<String> call, Response<String> response) {
                if (response!=null){
                    try {
                        // The snippet is read from query.search[0]. A missing key or an empty
                        // result list throws, and the handler only logs it, so wikiText stays "".
                        JSONObject jsonObject = new JSONObject(response.body());
                        Log.d("wikipedia", "onResponse: "+jsonObject);
                        JSONObject query = jsonObject.getJSONObject("query");
                        JSONArray searchResults = query.getJSONArray("search");
                        JSONObject firstResult = searchResults.getJSONObject(0);
                        wikiText = firstResult.getString("snippet");
                        // Removes the search-match highlight tags but keeps the words inside them.
                        // For example, `<span class="searchmatch">run</span>ning` becomes
                        // "running".
                        wikiText = wikiText.replace("<span class=\"searchmatch\">", "");
                        wikiText = wikiText.replace("</span>", "");
                        // Reuses whatever entries holds right now. That list is empty if the
                        // dictionary reply has not arrived yet, or full if it already has.
                        adapter = new DictionaryAdapter(entries, wikiText, ActivityDictionary.this);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(ActivityDictionary.this));
                        recyclerView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            
            // Failures are left silent, so the list shows dictionary results without wiki text.
            @Override
            public final void onFailure(Call<String> call, Throwable t) {
            
            }
        });
    }
     /**
      * Same check and request order as the imgSearch action: the wiki search first, then the
      * dictionary, or a prompt when the text is empty.
      */
     public final void search() {
        if (!searchEditText.getText().toString().isEmpty()) {
            fetchWiki(searchEditText.getText().toString());
            fetchDictionary(searchEditText.getText().toString());
        } else {
            
            uiHelper.showToast(getString(R.string.write_word), this);
        }
    }
    /**
     * On success, speaking empty text sets the language and attaches the progress listener before
     * the user taps speech.
     */
    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            speak("", languageTag);
            
        }
    }
    
    /**
     * Hides the keyboard and stops any speech in progress when the screen leaves the foreground.
     * The engine is kept for when the user returns.
     */
    @Override
    public final void onPause() {
        super.onPause();
        
        uiHelper.hideKeyboard(this);
        if (tts != null) {
            if (tts.isSpeaking()) {
                tts.stop();
            }
        }
    }
    
    /**
     * Stops speech and then shuts the engine down. After shutdown it cannot be used again, so this
     * activity instance cannot speak any more.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        
        uiHelper.hideKeyboard(this);
        if (tts != null) {
            if (tts.isSpeaking()) {
                tts.stop();
            }
            tts.shutdown();
        }
    }
}
