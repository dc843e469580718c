/*
 * Shows a fixed list of nine phrase categories under two language headings and opens the phrase
 * detail screen for a picked phrase. Tapping a heading launches ActivityLanguage through
 * startLanguage, whose result sets the first or second language. Choosing a new first language, or
 * swapping the pair, empties the list and starts a PhraseLoader on a new thread for the first
 * code. Heading taps and phrase picks both go through the static canClick lock:
 * disableClickForTime closes it, and ClickLockReset opens it again 800 ms later.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.PhraseCategory;
import model.Phrase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;

import tasks.PhraseLoader;

import app.adapter.PhrasesListAdapter;

import java.util.ArrayList;

import callback.PhraseCallback;

public class ActivityPhrasesList extends AppCompatActivity implements PhraseCallback {

    public RecyclerView recyclerView;
    public ImageView back, swap;
    public TextView parentLang, childLang;
    public PhrasesListAdapter adapter;
    public ArrayList<PhraseCategory> items;
    // Blocks repeated taps until ClickLockReset runs
    public static boolean canClick = true;
    /**
     * The default pair is English to Spanish. firstCode is the code handed to PhraseLoader, and
     * both codes are sent on to the details screen.
     */
    public String firstCode = "en";
    public String secondCode = "es";
    public String firstName = "English";
    public String secondName = "Spanish";
    /**
     * Holds the last key given to handleClick and is read only inside that call.
     */
    public String whichClicked = "";
    /**
     * msg and priority are set by onPhraseSelected just before handleClick("sendData") copies them
     * into the details intent.
     */
    public String msg;
    public int priority = 0;

    /**
     * Handles only RESULT_OK. isFirstLang defaults to true, so a result without that extra
     * replaces the first language.
     */
    public ActivityResultLauncher<Intent> startLanguage = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {

                    Intent data = result.getData();
                    String pickedName = data.getStringExtra("ViewLangName");

                    if (data.getBooleanExtra("isFirstLang", true)) {
                        firstCode = data.getStringExtra("ViewLangCode");
                        firstName = pickedName;
                        parentLang.setText(firstName);
                        // Only a new first language reloads phrases. The list is emptied and the
                        // adapter notified on the UI thread before the loader thread starts, so
                        // the old categories are gone from the screen before loading begins.
                        PhraseLoader loader = new PhraseLoader(this, firstCode);
                        Thread thread = new Thread(loader);
                        items.clear();
                        adapter.notifyDataSetChanged();
                        thread.start();
                    } else {
                        // A new second language only updates its heading and the code later sent
                        // to the details screen; the list is not reloaded.
                        secondCode = data.getStringExtra("ViewLangCode");
                        secondName = pickedName;
                        childLang.setText(secondName);
                    }
                }
            });


    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phrases_list);
        items = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerPhrases);
        back = findViewById(R.id.imgPhrasesBack);
        parentLang = findViewById(R.id.txtHeadingParent);
        childLang = findViewById(R.id.txtHeadingChild);
        swap = findViewById(R.id.imgLangSwap);
        LinearLayout adContainer = findViewById(R.id.bannerAd);
        FrameLayout bannerAdContainer = findViewById(R.id.bannerAdApplovin);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Bundle eventParams = new Bundle();

        // The analytics call is wrapped so a failure only prints a stack trace and does not stop
        // the screen from being built.
        try {
            analytics.logEvent("T2_Activity_Phrases", eventParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The ids 100 to 900 and their titles go unchanged into each PhraseCategory. This same
        // list object is handed to the adapter, and every later items.clear() is followed by
        // notifyDataSetChanged.
        items.add(new PhraseCategory(100, "Essentials", R.drawable.ic_essential));
        items.add(new PhraseCategory(200, "While Traveling", R.drawable.ic_travel));
        items.add(new PhraseCategory(300, "Help / Medical", R.drawable.ic_help));
        items.add(new PhraseCategory(400, "At the hotel", R.drawable.ic_hotel));
        items.add(new PhraseCategory(500, "At the resturant", R.drawable.ic_restaurant));
        items.add(new PhraseCategory(600, "At the bar", R.drawable.ic_bar));
        items.add(new PhraseCategory(700, "At the store", R.drawable.ic_store));
        items.add(new PhraseCategory(800, "At work", R.drawable.ic_work));
        items.add(new PhraseCategory(900, "Time, Date, Numbers", R.drawable.ic_time));


        setupRecyclerView(items);

        // Each heading tap checks and closes the shared lock first, so a second tap within 800 ms
        // is ignored instead of opening a second language screen.
        parentLang.setOnClickListener(v -> {
            if (canClick) {
                disableClickForTime();
                handleClick("txtHeadingParent");
            }
        });

        childLang.setOnClickListener(v -> {
            if (canClick) {
                disableClickForTime();
                handleClick("txtHeadingChild");
            }
        });

        // Swap is not gated by canClick, so each tap swaps the pair again and starts another
        // loader thread.
        swap.setOnClickListener(v -> handleClick("imgLangSwap"));

        back.setOnClickListener(v -> finish());

        // The system back press and the back icon both just finish this activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
    }


    /**
     * Routes by key string. matches() treats its argument as a regex, but these keys contain no
     * special characters, so here it acts as exact equality. For a heading, extras describing the
     * current language are added only when the heading text is not empty; otherwise
     * ActivityLanguage is launched with no extras.
     */
    public final void handleClick(String what) {
        whichClicked = what;
        if (whichClicked.matches("txtHeadingParent")) {
            Intent intent = new Intent(this, ActivityLanguage.class);
            if (!parentLang.getText().toString().matches("")) {
                intent.putExtra("isFirstLang", true);
                intent.putExtra("langName", firstName);
                intent.putExtra("isFrom", "phrases");
                intent.putExtra("isFromPhrases", true);
                startLanguage.launch(intent);
            } else
                startLanguage.launch(intent);
        } else if (whichClicked.matches("txtHeadingChild")) {
            Intent intent = new Intent(this, ActivityLanguage.class);
            if (!childLang.getText().toString().matches("")) {
                intent.putExtra("isFirstLang", false);
                intent.putExtra("langName", secondName);
                intent.putExtra("isFrom", "phrases");
                intent.putExtra("isFromPhrases", true);
                startLanguage.launch(intent);
            } else
                startLanguage.launch(intent);
        } else if (whichClicked.matches("imgLangSwap")) {
            // Example: with en/English first and es/Spanish second, after the swap first is
            // es/Spanish and second is en/English, both headings are rewritten, and phrases reload
            // for es.
            String oldFirstCode = firstCode;
            String oldFirstName = firstName;
            firstCode = secondCode;
            firstName = secondName;
            secondCode = oldFirstCode;
            secondName = oldFirstName;
            parentLang.setText(firstName);
            childLang.setText(secondName);
            PhraseLoader loader = new PhraseLoader(this, firstCode);
            Thread thread = new Thread(loader);
            items.clear();
            adapter.notifyDataSetChanged();
            thread.start();
        } else if (whichClicked.matches("sendData")) {
            // Carries the picked phrase's priority and heading, plus both language codes, to
            // ActivityPhrasesDetails.
            Intent intent = new Intent(ActivityPhrasesList.this, ActivityPhrasesDetails.class);
            intent.putExtra("priority", priority);
            intent.putExtra("heading", msg);
            intent.putExtra("firstLangCode", firstCode);
            intent.putExtra("secondLangCode", secondCode);
            intent.putExtra("secondLangCode", secondCode);
            startActivity(intent);
        }
    }


    /**
     * Builds the adapter over the given list with this activity as its second argument. The
     * adapter field stays null until this runs, so it must come before any clear-and-notify step.
     * setHasFixedSize tells the RecyclerView that content changes do not alter its own size.
     */
    public final void setupRecyclerView(ArrayList<PhraseCategory> categories) {
        adapter = new PhrasesListAdapter(categories, this);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Required by PhraseCallback; its body is empty here.
     */
    @Override
    public void onItemChanged(Phrase item, int itemCount, int position) {
    }

    /**
     * Called with a picked phrase. While the lock is open it closes it, stores priority and msg in
     * the fields, then opens the details screen through handleClick. Picks made while the lock is
     * closed are dropped.
     */
    @Override
    public void onPhraseSelected(int priority, String msg) {
        if (canClick) {
            disableClickForTime();
            this.priority = priority;
            this.msg = msg;
            handleClick("sendData");
        }
    }

    /**
     * Handler() binds to the calling thread's looper, so this must run on a thread that has one;
     * here that is the UI thread, from click callbacks. Because canClick is static, the lock is
     * shared by every instance of this activity.
     */
    public final void disableClickForTime() {
        canClick = false;
        new Handler().postDelayed(new ClickLockReset(), 800);
    }
}
