/*
 * Lists phrases, each row showing a name, a native name, and a panel that is visible only for the
 * single expanded row. Each bind attaches four listeners that report to the shared PhraseCallback
 * with codes 1 for speech, 2 for copy, 3 for share and 4 for a row tap. selectedPosition is the
 * state shared with PhraseItemClickListener, which toggles it and rebinds every row.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;

import java.util.ArrayList;

import callback.PhraseCallback;
import model.Phrase;

public final class PhraseDetailAdapter extends RecyclerView.Adapter<PhraseDetailAdapter.PhraseDetailViewHolder> {
    public ArrayList<Phrase> phrases;
    public PhraseCallback handler;
    // Position of the expanded row, or -1 if none is expanded.
    public int selectedPosition = -1;

    @Override
    public void onBindViewHolder(PhraseDetailViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Both branches set visibility because recycled holders keep whatever visibility they had
        // before.
        if (selectedPosition == position) {
            holder.animLayout.setVisibility(View.VISIBLE);
        } else {
            holder.animLayout.setVisibility(View.GONE);
        }

        Phrase phrase = phrases.get(position);
        holder.name.setText(phrase.name);
        holder.nativeName.setText(phrase.nativeName);

        // New listeners are created on every bind and capture the position at bind time, so the
        // list must be rebound after its contents shift.
        holder.speechButton.setOnClickListener(new PhraseSpeechClickListener(this, phrase, position));

        holder.copyButton.setOnClickListener(new PhraseCopyClickListener(this, phrase, position));

        holder.shareButton.setOnClickListener(new PhraseShareClickListener(this, phrase, position));

        holder.itemView.setOnClickListener(new PhraseItemClickListener(this, position, phrase));
    }

    @Override
    public int getItemCount() {
        return phrases.size();
    }

    @NonNull
    @Override
    public PhraseDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.phrases_detail_list, viewGroup, false);
        return new PhraseDetailViewHolder(view);
    }


    /**
     * Holds one row's views; animLayout is the part shown only while the row is the expanded one.
     */
    public static final class PhraseDetailViewHolder extends RecyclerView.ViewHolder {
        public ImageView copyButton;
        public ImageView shareButton;
        public TextView name;
        public TextView nativeName;
        public RelativeLayout animLayout;
        public ImageView speechButton;

        public PhraseDetailViewHolder(@NonNull View itemView) {
            super(itemView);

            this.name = itemView.findViewById(R.id.txtLangName);
            ImageView flagIcon = itemView.findViewById(R.id.imgPhrasesIcons);

            this.nativeName = itemView.findViewById(R.id.txtNativeName);
            this.copyButton = itemView.findViewById(R.id.imgPhraseCopy);
            this.speechButton = itemView.findViewById(R.id.imgPhraseSpeech);
            this.shareButton = itemView.findViewById(R.id.imgPhraseShare);

            this.animLayout = itemView.findViewById(R.id.relAnimVisibility);


        }
    }

    /**
     * Stores the caller's list and callback; every listener created by this adapter reports
     * through the same callback.
     */
    public PhraseDetailAdapter(ArrayList<Phrase> phrases, PhraseCallback adapterHandler) {
        this.phrases = phrases;
        this.handler = adapterHandler;
    }
}
