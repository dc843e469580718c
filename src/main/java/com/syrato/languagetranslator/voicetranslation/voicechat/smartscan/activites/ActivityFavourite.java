package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FavoriteAdapter;
import app.history.HistoryDao;
import app.history.HistoryItem;
import callbacks.FavCallback;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.Room.HistoryDatabase;

import java.util.ArrayList;

/**
 * Favourite translations. A tap returns the entry to MainActivity; the unfavourite icon removes
 * it from the list.
 */
public class ActivityFavourite extends AppCompatActivity implements FavCallback {

    public RecyclerView recyclerView;
    public ImageView back;
    public TextView emptyText;
    public FavoriteAdapter adapter;
    // The same list object as the adapter's, which removes unfavourited items itself
    public ArrayList<HistoryItem> favItems;
    public HistoryDao historyDao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        recyclerView = findViewById(R.id.recyclerFavourite);
        back = findViewById(R.id.imgFavouriteBack);
        emptyText = findViewById(R.id.txtNoFavourite);

        historyDao = HistoryDatabase.getInstance(this).historyDao();
        favItems = new ArrayList<HistoryItem>(historyDao.getFavourites());
        adapter = new FavoriteAdapter(favItems, this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        emptyText.setVisibility(favItems.isEmpty() ? View.VISIBLE : View.GONE);

        back.setOnClickListener(v -> goBack());
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBack();
            }
        });
    }

    @Override
    public void onFavoriteClick(HistoryItem item) {
        setResult(RESULT_OK, ActivityHistory.resultIntent(item));
        finish();
    }

    /**
     * Called while the item is still in favItems. An entry still in the history keeps its row and
     * only loses the favourite flag; any other entry is deleted.
     */
    @Override
    public void onUnfavorite(int position) {
        HistoryItem item = favItems.get(position);
        if (historyDao.isInHistory(item.id)) {
            historyDao.removeFromFavourites(item.id);
        } else {
            historyDao.deleteById(item.id);
        }
        emptyText.setVisibility(favItems.size() == 1 ? View.VISIBLE : View.GONE);
    }

    public final void goBack() {
        setResult(RESULT_OK, new Intent().putExtra("onBackPressed", true));
        finish();
    }
}
