/*
 * Binds a list of dictionary entries into cards, each showing its word and part of speech with the
 * first letter capitalized and a nested list of definitions. Origin text and wiki text appear only
 * in the last card, and every other card hides both panels. The activity passed in is reused as
 * the context for each nested list's layout manager and DefinitionAdapter.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;

import java.util.ArrayList;

import model.DictionaryEntry;

public final class DictionaryAdapter extends RecyclerView.Adapter<DictionaryAdapter.DictionaryViewHolder> {
    public Activity activity;
    public String wikiText;
    public ArrayList<DictionaryEntry> items;

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull DictionaryAdapter.DictionaryViewHolder holder, int position) {
        DictionaryEntry entry = items.get(position);

        String word = entry.word;
        // Capitalizes only the first character and keeps the rest as is, so "apple" becomes
        // "Apple"; this assumes a non-empty word, since substring(0, 1) on an empty string throws.
        word = word.substring(0, 1).toUpperCase() + word.substring(1);

        holder.word.setText(word);
        holder.word.setSelected(true);

        String partOfSpeech = entry.partOfSpeech;
        partOfSpeech = partOfSpeech.substring(0, 1).toUpperCase() + partOfSpeech.substring(1);
        // The part of speech gets the same capitalization and is wrapped with a trailing space, so
        // "noun" is shown as "(Noun) ".
        holder.partOfSpeech.setText("(" + partOfSpeech + ") ");

        // Origin and wiki data are shown only under the last entry.
        if (position == items.size() - 1 && !entry.origin.isEmpty()) {




            holder.originLayout.setVisibility(View.VISIBLE);
            holder.originData.setText(entry.origin);
        } else {
            // Hiding is needed because holders are recycled: a holder last bound to the final card
            // would otherwise keep showing its origin panel in another row.
            holder.originLayout.setVisibility(View.GONE);
        }
        // Unlike the origin panel, the wiki panel is shown on the last card whatever the origin
        // holds, and a period is appended to the stored wiki text.
        if (position == items.size() - 1) {


            holder.wikiLayout.setVisibility(View.VISIBLE);
            Log.e("wikiData", "after " + this.wikiText);
            holder.wikiData.setText(this.wikiText + ".");
        } else {
            holder.wikiLayout.setVisibility(View.GONE);
        }

        // A RecyclerView layout manager can belong to only one list, so each bind builds a new one
        // along with a new adapter over this entry's definitions.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
        DefinitionAdapter definitionAdapter = new DefinitionAdapter(entry.definitions, this.activity);


        holder.definitions.setLayoutManager(layoutManager);
        holder.definitions.setHasFixedSize(true);
        holder.definitions.setAdapter(definitionAdapter);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public DictionaryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dictionary_list, viewGroup, false);
        return new DictionaryViewHolder(view);

    }

    /**
     * Looks up a card's views once at inflation so that binding only sets their contents and
     * visibility.
     */
    public static final class DictionaryViewHolder extends RecyclerView.ViewHolder {
        public TextView word;
        public TextView partOfSpeech;
        public TextView originData;
        public TextView wikiData;
        public CardView originLayout;
        public CardView wikiLayout;
        public RecyclerView definitions;

        public DictionaryViewHolder(View itemView) {
            super(itemView);
            this.word = itemView.findViewById(R.id.txtWord);
            this.partOfSpeech = itemView.findViewById(R.id.txtPartOfSpeech);
            TextView definationsTitleText = itemView.findViewById(R.id.txtDefinations);
            this.definitions = itemView.findViewById(R.id.recyclerViewDefinitions);
            this.originLayout = itemView.findViewById(R.id.originLayout);
            this.originData = itemView.findViewById(R.id.txtOriginData);
            this.wikiLayout = itemView.findViewById(R.id.wikiLayout);
            TextView wiki = itemView.findViewById(R.id.txtWiki);
            this.wikiData = itemView.findViewById(R.id.txtWikiData);
        }
    }

    /**
     * Keeps the caller's list instance, so later changes to it are shown only after the adapter is
     * notified.
     */
    public DictionaryAdapter(ArrayList<DictionaryEntry> items, String wikiText, Activity activity) {
        this.items = items;
        this.wikiText = wikiText;
        this.activity = activity;
    }
}
