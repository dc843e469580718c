/*
 * Lists translation history items with their plain text and result, plus a selection checkbox
 * whose state depends on the shared static flag ActivityHistory.isSelectionMode. Each bind
 * attaches three listeners: HistoryClickListener on the checkbox, HistoryRemoveClickListener in
 * mode 1 on the row and HistoryLongClickListener on the row. These route back to
 * onSelectionIconClick, onItemLongClick and HistoryRemoveClickListener.onHistoryItemClick. Those
 * pass the item, its position and a tag of "longPress", "longPressDisable" or "false" to
 * HistoryCallback.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.history.HistoryItem;
import callbacks.HistoryCallback;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityHistory;

import java.util.List;
import java.util.Objects;

//adapter starts
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    /**
     * Not copied; the adapter reads it live, so a notify call is needed after it changes.
     */
    public List<HistoryItem> historyItems;
    public HistoryCallback callback;

    /**
     * Used to load the checkbox drawables.
     */
    public Activity activity;

    public HistoryAdapter(List<HistoryItem> historyItems, HistoryCallback historyCallback, Activity activity) {
        this.historyItems = historyItems;
        this.callback = historyCallback;
        this.activity = activity;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.history_data_list, viewGroup, false);
        return new HistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, final int position) {

        final HistoryItem item = this.historyItems.get(position);
        holder.plainText.setText(item.plainText);
        holder.resultText.setText(item.result);


        // Three states: a selected item shows a checked box, an unselected one shows an empty box
        // while selection mode is on, and otherwise the icon is hidden.
        if (item.selected){
            holder.selectionIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_outline_check_box));
            holder.selectionIcon.setVisibility(View.VISIBLE);

        }else if(ActivityHistory.isSelectionMode){
            holder.selectionIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_outline_check_box_outline_blank));
            holder.selectionIcon.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when selection mode toggles.
            holder.selectionIcon.setVisibility(View.INVISIBLE);
        }


        // Listeners are recreated on every bind so the captured item and position match the row's
        // current content.
        holder.selectionIcon.setOnClickListener(new HistoryClickListener(HistoryAdapter.this,item,position ));

        holder.itemLayout.setOnClickListener(new HistoryRemoveClickListener(this,item,position,1));

        holder.itemLayout.setOnLongClickListener(new HistoryLongClickListener(this,item,position));
    }

    @Override
    public int getItemCount() {
        return this.historyItems.size();
    }

    public  static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView plainText;
        public TextView resultText;
        public ImageView selectionIcon;

        public RelativeLayout itemLayout;
        public HistoryViewHolder(@NonNull View itemView){
            super(itemView);

            plainText = itemView.findViewById(R.id.txtPlainText);
            resultText = itemView.findViewById(R.id.txtResult);
            TextView txtDate = itemView.findViewById(R.id.txtDate);
            selectionIcon = itemView.findViewById(R.id.imgSelectionHistoryItem);
            itemLayout = itemView.findViewById(R.id.historyDataLayout);
        }
    }
    //view holder class end



    static void onSelectionIconClick(HistoryAdapter adapter, HistoryItem item, int position) {
        Objects.requireNonNull(adapter);
        // Outside selection mode a checkbox tap does nothing; inside it, a selected item is
        // reported with "longPressDisable" and an unselected one with "longPress".
        if (ActivityHistory.isSelectionMode){
            if (item.selected){
                adapter.callback.onItemClick(item,position,"longPressDisable");
            }else{
                adapter.callback.onItemClick(item,position,"longPress");
            }
        }
    }


     /**
      * The first long press turns on selection mode and reports the item as "longPress". Later
      * long presses do nothing. The first is consumed, so no click follows it.
      */
     boolean onItemLongClick(HistoryItem item, int position,View view) {
        // isSelectionMode is static and shared with ActivityHistory; nothing in this adapter sets
        // it back to false.
        if (!ActivityHistory.isSelectionMode){
            ActivityHistory.isSelectionMode = true;
            callback.onItemClick(item,position,"longPress");
            return true;
        }
        return false;
    }


}
