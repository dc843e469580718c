/*
 * Shows a mixed list of language entries and section headers, picked per position by itemType. For
 * language rows onBindViewHolder sets the name and native name, a check mark and highlight for the
 * current language, and a speaker icon when speech is supported. It also shows one of three
 * download states read from the static MainActivity.downloadedModelCodes and
 * MainActivity.downloadingModels. Speaker, row and download taps go to HistoryCallback, and a
 * download tap also rebinds every row so the download state can refresh.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.HistoryCallback;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;
import androidx.core.content.ContextCompat;
import format.StringFormat;
import models.LanguageItem;

import java.util.ArrayList;

public final class LanguageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<LanguageItem> items;
    /**
     * Receives speaker, language and download taps; fixed at construction.
     */
    public final HistoryCallback callback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 1 inflates a header row and 0 a language row; getItemViewType returns only
        // these two values.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_list_item, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lang_list, parent, false);
            holder = new LanguageViewHolder(view);
        } else {
            // StringFormat.concat builds the message around the unexpected viewType.
            throw new RuntimeException(StringFormat.concat("there is no type that matches the type ", viewType, " + make sure your using types correctly"));
        }
        return holder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Binding dispatches on the same view type as creation, so the casts below match the
        // holder created for that position.
        if (getItemViewType(position) == 1) {
            ((HeaderViewHolder) holder).getHeaderName().setText(items.get(position).header);
        } else if (getItemViewType(position) == 0) {
            final LanguageItem item = items.get(position);


            LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
            // isDownload and isSpeech are string flags compared with "true"; any other value,
            // including "TRUE", counts as false, and a null flag throws.
            if (item.isDownload.equals("true")) {
                languageViewHolder.getDownloadIcon().setVisibility(View.VISIBLE);
                // A language already in MainActivity.downloadedModelCodes shows the downloaded mark, with
                // the download icon and progress bar hidden.
                if (MainActivity.downloadedModelCodes.contains(item.langCode)) {
                    languageViewHolder.getDownloadedIcon().setVisibility(View.VISIBLE);
                    languageViewHolder.getDownloadIcon().setVisibility(View.GONE);
                    languageViewHolder.getProgressBar().setVisibility(View.GONE);
                } else {
                    // Not downloaded: start from the download icon, then let the loop below swap
                    // it for the progress bar if a download for this code is under way.
                    languageViewHolder.getDownloadedIcon().setVisibility(View.GONE);
                    languageViewHolder.getDownloadIcon().setVisibility(View.VISIBLE);
                    languageViewHolder.getProgressBar().setVisibility(View.GONE);
                    // An item whose code matches any languageCode in MainActivity.downloadingModels
                    // shows the progress bar instead of the download icon. There is no break, so
                    // repeated matches reapply the same state.
                    for (int index = 0; index < MainActivity.downloadingModels.size(); index++) {
                        String lang = MainActivity.downloadingModels.get(index).languageCode;
                        if (lang.equals(item.langCode)) {
                            languageViewHolder.getDownloadIcon().setVisibility(View.GONE);
                            languageViewHolder.getProgressBar().setVisibility(View.VISIBLE);
                        }
                    }


                }
            } else {
                languageViewHolder.getDownloadIcon().setVisibility(View.GONE);
                languageViewHolder.getProgressBar().setVisibility(View.GONE);
                languageViewHolder.getDownloadedIcon().setVisibility(View.GONE);
            }
            // Underscores in langName become spaces for display, so "Haitian_Creole" shows as
            // "Haitian Creole"; the stored name is unchanged for the check-mark comparison below.
            if (item.langName.contains("_")) {
                languageViewHolder.getLangName().setText(item.langName.replace("_", " "));
                languageViewHolder.getNativeName().setText(item.nativeName);
            } else {
                languageViewHolder.getLangName().setText(item.langName);
                languageViewHolder.getNativeName().setText(item.nativeName);
            }
            // The current language is matched by raw langName, underscores included, and gets the
            // check mark and the selected background; other rows have both reset because rows are
            // recycled.
            if (item.langName.equals(item.currentLangName)) {
                languageViewHolder.getCheck().setVisibility(View.VISIBLE);
                languageViewHolder.itemView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.lang_sel_bg));
            } else {
                languageViewHolder.getCheck().setVisibility(View.GONE);
                languageViewHolder.itemView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.ripple_lang_list));
            }


            if (item.isSpeech.equals("true")) {
                languageViewHolder.getSpeakerIcon().setVisibility(View.VISIBLE);
            } else {
                languageViewHolder.getSpeakerIcon().setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind, each capturing this row's item.
            languageViewHolder.getSpeakerIcon().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    callback.onSpeakerClick(item.langName);
                }
            });
            languageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    callback.onLanguageClick(item);
                }
            });
            // After the callback, notifyDataSetChanged rebinds all rows, so this one can pick up a
            // progress bar if the callback added it to MainActivity.downloadingModels.
            languageViewHolder.getDownloadIcon().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    callback.onDownloadClick(item.langCode);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // itemType 0 marks a language row; any other value, not only 1, is treated as a header.
        LanguageItem item = items.get(position);
        return item.itemType == 0 ? 0 : 1;
    }

    public LanguageListAdapter(ArrayList<LanguageItem> items, Context context, HistoryCallback callback) {
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {

        public TextView langName;

        public TextView nativeName;

        public ImageView checkIcon;

        public ImageView speakerIcon;

        public ImageView downloadIcon;

        public ImageView downloadedIcon;

        public ProgressBar progressBar;

        public LanguageViewHolder( View itemView) {
            super(itemView);

            this.langName = itemView.findViewById(R.id.txtLangName);
            this.nativeName = itemView.findViewById(R.id.txtNativeName);
            this.checkIcon = itemView.findViewById(R.id.imgCheck);
            View listLayout = itemView.findViewById(R.id.listLayout);
            this.speakerIcon = itemView.findViewById(R.id.imgLangListSpeaker);
            this.downloadIcon = itemView.findViewById(R.id.imgLangDownload);
            this.downloadedIcon = itemView.findViewById(R.id.getLangDownloaded);
            this.progressBar = itemView.findViewById(R.id.progressDownload);
        }

        /**
         * Accessors used by onBindViewHolder; each returns the view found in the constructor.
         */
        public final TextView getLangName() {
            return this.langName;
        }

        public final TextView getNativeName() {
            return this.nativeName;
        }

        public final ImageView getCheck() {
            return this.checkIcon;
        }

        public final ImageView getSpeakerIcon() {
            return this.speakerIcon;
        }

        public final ImageView getDownloadIcon() {
            return this.downloadIcon;
        }

        public final ImageView getDownloadedIcon() {
            return this.downloadedIcon;
        }

        public final ProgressBar getProgressBar() {
            return this.progressBar;
        }
    }
//lang view holder


    // header view holder
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled from the item's header field at bind time.
         */
        public TextView headerName;

        public HeaderViewHolder( View itemView) {
            super(itemView);
            this.headerName = itemView.findViewById(R.id.txtHeaderName);
        }

        public final TextView getHeaderName() {
            return this.headerName;
        }
    }
    // header view holder end


}
