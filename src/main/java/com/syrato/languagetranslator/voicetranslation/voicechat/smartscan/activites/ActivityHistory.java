/*
 * Loads the history rows into a list shared with HistoryAdapter and switches between picking an
 * entry and selecting entries. The static isSelectionMode flag and each item's selected flag
 * together decide whether the delete icon shows, and they are recomputed or cleared after each
 * change. Before any view refresh, changes are made first to historyItems and to the database.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HistoryAdapter;
import app.history.HistoryDao;
import app.history.HistoryItem;
import callbacks.HistoryCallback;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.Room.HistoryDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Translation history, newest first. A tap returns the entry to MainActivity; a long press starts
 * selection mode, in which taps select and the delete icon removes the selected entries.
 */
public class ActivityHistory extends AppCompatActivity implements HistoryCallback {

    // Read and set by HistoryAdapter and HistoryRemoveClickListener
    public static boolean isSelectionMode = false;
    public RecyclerView recyclerView;
    public ImageView back, delete;
    public TextView emptyText;
    public HistoryAdapter adapter;
    public List<HistoryItem> historyItems;
    public HistoryDao historyDao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // The flag is static and outlives any one screen, so a value left by an earlier screen
        // would show the delete icon at once.
        isSelectionMode = false;
        recyclerView = findViewById(R.id.recyclerHistory);
        back = findViewById(R.id.imgHistoryBack);
        delete = findViewById(R.id.imgHistoryDelete);
        emptyText = findViewById(R.id.txtNoHistory);

        historyDao = HistoryDatabase.getInstance(this).historyDao();
        // Copied into an ArrayList so that it can be reversed here and have items removed later.
        historyItems = new ArrayList<HistoryItem>(historyDao.getHistory());
        // getHistory's last row ends up shown first.
        Collections.reverse(historyItems);
        // The adapter reads this same list object, so removals in deleteSelected appear after
        // notifyDataSetChanged.
        adapter = new HistoryAdapter(historyItems, this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        updateViews();

        back.setOnClickListener(v -> goBack());
        delete.setOnClickListener(v -> deleteSelected());
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBack();
            }
        });
    }

    /**
     * "false" picks the entry; "longPress" selects it and "longPressDisable" unselects it.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onHistoryItemAction(HistoryItem item, int position, String action) {
        // A null action would throw here.
        if (action.equals("false")) {
            setResult(RESULT_OK, resultIntent(item));
            finish();
            return;
        }
        // Any action other than "longPress" unselects the item.
        item.selected = action.equals("longPress");
        // After an unselect, the mode is the OR of all selections. With three selected and one
        // unselected it stays true; unselecting the last one makes it false.
        if (!item.selected) {
            isSelectionMode = false;
            for (HistoryItem historyItem : historyItems) {
                isSelectionMode |= historyItem.selected;
            }
        }
        adapter.notifyDataSetChanged();
        updateViews();
    }

    /**
     * A favourite keeps its row and only leaves the history; any other entry is deleted.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void deleteSelected() {
        // Walks backwards so that remove(i) never shifts an index not yet visited. With items 1
        // and 2 of three selected, index 2 goes first, then index 1, and index 0 is left in place.
        for (int i = historyItems.size() - 1; i >= 0; i--) {
            HistoryItem item = historyItems.get(i);
            if (item.selected) {
                // Favourite status is read from the database by id, not from item.favourite.
                if (historyDao.isFavourite(item.id)) {
                    historyDao.removeFromHistory(item.id);
                } else {
                    historyDao.deleteById(item.id);
                }
                historyItems.remove(i);
            }
        }
        // After every selected item is removed, none remain selected.
        isSelectionMode = false;
        adapter.notifyDataSetChanged();
        updateViews();
    }

    /**
     * In selection mode back clears the selection; otherwise the screen closes with onBackPressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void goBack() {
        // Back first leaves selection mode; a second back closes the screen.
        if (isSelectionMode) {
            for (HistoryItem item : historyItems) {
                item.selected = false;
            }
            isSelectionMode = false;
            adapter.notifyDataSetChanged();
            updateViews();
        } else {
            // Here onBackPressed is true, against false in resultIntent.
            setResult(RESULT_OK, new Intent().putExtra("onBackPressed", true));
            finish();
        }
    }

    public final void updateViews() {
        delete.setVisibility(isSelectionMode ? View.VISIBLE : View.GONE);
        // The empty text follows the list, so it appears once deletion removes the last row.
        emptyText.setVisibility(historyItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The extras MainActivity reads back from ActivityHistory and ActivityFavourite. A speech flag
     * that was never stored counts as enabled.
     */
    public static Intent resultIntent(HistoryItem item) {
        Intent intent = new Intent();
        intent.putExtra("parentLangName", item.parentLangName);
        intent.putExtra("parentLangCode", item.parentCode);
        intent.putExtra("parentLangPlainText", item.plainText);
        // null and TRUE both give true; only a stored FALSE gives false.
        intent.putExtra("parentLangSpeech", !Boolean.FALSE.equals(item.parentLangSpeech));
        intent.putExtra("childLangName", item.childLangName);
        intent.putExtra("childLangCode", item.childCode);
        intent.putExtra("childLangPlainText", item.result);
        intent.putExtra("childLangSpeech", !Boolean.FALSE.equals(item.childLangSpeech));
        // A null favourite flag is sent as false.
        intent.putExtra("isFav", Boolean.TRUE.equals(item.favourite));
        intent.putExtra("onBackPressed", false);
        return intent;
    }
}
