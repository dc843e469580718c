/*
 * Shows phrase categories as rows, each with a name and an icon drawn from a drawable resource id,
 * on a fixed light background. Tapping a row goes through WordClickListener, which passes the
 * category's id and name to PhraseCallback.onItemSelected. The adapter keeps no selection state,
 * so every bind sets the same look.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;

import java.util.ArrayList;

import callback.PhraseCallback;
import model.PhraseCategory;

public final class PhrasesListAdapter extends RecyclerView.Adapter<PhrasesListAdapter.PhrasesViewHolder> {
    public ArrayList<PhraseCategory> items;
    public PhraseCallback handler;

    @Override
    public void onBindViewHolder(@NonNull PhrasesViewHolder holder, int position) {
        PhraseCategory language = this.items.get(position);

        holder.name.setText(language.name);

        // The category's icon field is used directly as a drawable resource id.
        holder.flagIcon.setImageResource(language.icon);

        // The background color is the same for every row and is parsed again on each bind.
        holder.itemView.setBackgroundColor(Color.parseColor("#f4f3f8"));
        holder.itemView.setOnClickListener(new WordClickListener(this, language));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public PhrasesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.phrases_list_item, viewGroup, false);
        return new PhrasesViewHolder(view);
    }

    public static final class PhrasesViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView flagIcon;

        public PhrasesViewHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.txtLangName);
            this.flagIcon = itemView.findViewById(R.id.imgPhrasesIcons);
            // The icon is made visible once at creation; binding only changes its image.
            this.flagIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The handler given here is the one WordClickListener calls when a row is tapped.
     */
    public PhrasesListAdapter(ArrayList<PhraseCategory> items, PhraseCallback adapterHandler) {
        this.items = items;
        this.handler = adapterHandler;
    }
}
