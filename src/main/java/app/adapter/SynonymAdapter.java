/*
 * Shows synonym strings as chips and styles each by word count. An entry containing a space gets
 * grey text, the disabled background drawable and a disabled row, while any other entry gets dark
 * text, the normal drawable and an enabled row. The context is kept only to load those drawables.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public final class SynonymAdapter extends RecyclerView.Adapter<SynonymAdapter.SynonymViewHolder> {

    public Context context;
    public ArrayList<String> synonyms;

    /**
     * The context must stay valid while rows are bound, since every bind loads a drawable through
     * it.
     */
    public SynonymAdapter(ArrayList<String> synonyms, Context context) {
        this.synonyms = synonyms;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return synonyms.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SynonymViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String synonym = synonyms.get(position);



        // Entries with more than one word are shown greyed out and disabled.
        if (synonym.contains(" ")) {
            // Only a literal space counts, so "ice cream" is greyed out while "well-known" stays
            // enabled.
            holder.text.setTextColor(Color.parseColor("#BDC1C6"));
            holder.text.setBackground(ContextCompat.getDrawable(context, R.drawable.syn_ant_txt_bg_dis));
            holder.text.setText(synonyms.get(position));

            // Marks the row as disabled; this adapter sets no click listener of its own.
            holder.itemView.setEnabled(false);
        } else {

            // Every style is set again in this branch because a recycled holder may still carry
            // the disabled look from a multi-word entry.
            holder.text.setTextColor(Color.parseColor("#575757"));
            holder.text.setBackground(ContextCompat.getDrawable(context, R.drawable.syn_ant_txt_bg));

            holder.text.setText(synonyms.get(position));
            holder.itemView.setEnabled(true);
        }



    }

    @NonNull
    @Override
    public SynonymViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.syn_ant_list, viewGroup, false);
        return new SynonymViewHolder(view);
    }

    public static final class SynonymViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public SynonymViewHolder(@NonNull View itemView) {
            super(itemView);
            this.text = itemView.findViewById(R.id.txtSyn_Ant);
        }
    }
}
