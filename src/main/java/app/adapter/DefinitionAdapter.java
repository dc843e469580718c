/*
 * Shows a list of Definition entries as numbered rows, each with an optional definition text, an
 * optional example and optional nested horizontal lists of synonyms and antonyms.
 * onCreateViewHolder inflates a row and wraps it in DefinitionViewHolder, which looks up the child
 * views once. onBindViewHolder then fills those views from the item at the given position and
 * hides each part whose source is empty. The items list is read live on every bind and count, so
 * the owner must call a notify method after changing it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;

import java.util.ArrayList;

import model.Definition;

//adapter starts
public final class DefinitionAdapter extends RecyclerView.Adapter{
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read whatever it holds at
     * that moment.
     */
    public ArrayList<Definition> items;
    /**
     * Used to build the nested layout managers and synonym adapters.
     */
    public Context context;
    public DefinitionAdapter(ArrayList<Definition> items, Context context) {
        this.items = items;
        this.context = context;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.definitions, parent, false);
        return new DefinitionViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared with the raw ViewHolder type, so this cast relies on
        // onCreateViewHolder producing only DefinitionViewHolder rows.
        DefinitionViewHolder definitionViewHolder = (DefinitionViewHolder) holder;
        Definition item = items.get(position);
        // Visibility is set in both branches because rows are recycled: a row that hid its
        // definition for one item must be shown again for the next. definition, example, synonyms
        // and antonyms must be non-null, since isEmpty is called on each.
        if (!item.definition.isEmpty()) {
            definitionViewHolder.definitionText.setText(item.definition);
            definitionViewHolder.definitionText.setVisibility(View.VISIBLE);
        } else {
            definitionViewHolder.definitionText.setVisibility(View.GONE);
        }
        // Numbering is one-based from the adapter position, so position 0 shows "1" and position 4
        // shows "5".
        definitionViewHolder.definitionNumber.setText("" + (position + 1));

        if (!item.example.isEmpty()) {
            definitionViewHolder.exampleText.setVisibility(View.VISIBLE);
            definitionViewHolder.exampleText.setText(item.example);
        } else {
            definitionViewHolder.exampleText.setVisibility(View.GONE);
        }


        if(item.synonyms.isEmpty()){
            definitionViewHolder.synonymsRecycler.setVisibility(View.GONE);
            definitionViewHolder.synonymsText.setVisibility(View.GONE);
        }else {
            definitionViewHolder.synonymsRecycler.setVisibility(View.VISIBLE);
            definitionViewHolder.synonymsText.setVisibility(View.VISIBLE);
            // Each bind builds a fresh horizontal layout manager and SynonymAdapter, replacing
            // whatever nested list a recycled row showed before.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            SynonymAdapter adapter = new SynonymAdapter(item.synonyms, context);
            definitionViewHolder.synonymsRecycler.setLayoutManager(layoutManager);
            definitionViewHolder.synonymsRecycler.setHasFixedSize(true);
            definitionViewHolder.synonymsRecycler.setAdapter(adapter);
        }

        if(item.antonyms.isEmpty()){
            definitionViewHolder.antonymsRecycler.setVisibility(View.GONE);
            definitionViewHolder.antonymsText.setVisibility(View.GONE);
        }else{
            definitionViewHolder.antonymsRecycler.setVisibility(View.VISIBLE);
            definitionViewHolder.antonymsText.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            // Antonyms are shown through SynonymAdapter as well, with the same horizontal setup as
            // the synonyms list.
            SynonymAdapter adapter = new SynonymAdapter(item.antonyms, context);
            definitionViewHolder.antonymsRecycler.setLayoutManager(layoutManager);
            definitionViewHolder.antonymsRecycler.setHasFixedSize(true);
            definitionViewHolder.antonymsRecycler.setAdapter(adapter);
        }
    }



    @Override
    public int getItemCount() {
        return items.size();
    }


    // view holder starts
    public  static final class DefinitionViewHolder extends RecyclerView.ViewHolder{
        public TextView definitionText, exampleText, synonymsText, antonymsText, definitionNumber;
        public RecyclerView synonymsRecycler, antonymsRecycler;
        public DefinitionViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in R.layout.definitions; a missing one leaves its field null and
            // fails later at bind time.
            definitionText = itemView.findViewById(R.id.txtDefinations);
            exampleText = itemView.findViewById(R.id.txtExample);
            synonymsText = itemView.findViewById(R.id.txtSynonyms);
            antonymsText = itemView.findViewById(R.id.txtAntonyms);
            synonymsRecycler = itemView.findViewById(R.id.recyclerViewSyn);
            antonymsRecycler = itemView.findViewById(R.id.recyclerViewAnt);
            definitionNumber = itemView.findViewById(R.id.txtDefNum);
        }
    }
    // view holder ends
}
// adapter ends
