/*
 * Lists favorite HistoryItem entries, each showing its plain text and result with an unfavorite
 * button. onCreateViewHolder inflates the row and binds its four child views by hand into an
 * ItemFavBinding, failing at once if any is absent. onBindViewHolder wires the unfavorite button
 * to UnfavClickListener and the row to HistoryRemoveClickListener in mode 0. Both call back into
 * the static onUnfavClick and onItemClick here, which report to the FavCallback. favItems is the
 * list object passed in and is shrunk here when an item is unfavorited.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.history.HistoryItem;
import androidx.viewbinding.ViewBindings;
import callbacks.FavCallback;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;
import databinding.ItemFavBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

// adapter starts
public final class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder> {
    /**
     * Read at every bind and count; onUnfavClick removes from it, so the list object the caller
     * passed in changes too.
     */
    public ArrayList<HistoryItem> favItems;
    public FavCallback favCallback;

    public static final class FavoriteViewHolder extends RecyclerView.ViewHolder{
        public final ItemFavBinding binding;
        public FavoriteViewHolder(ItemFavBinding binding){
            super(binding.rootView);
            this.binding = binding;
        }
    }

    /**
     * context is checked for null but not kept; favItems is not checked.
     */
    public FavoriteAdapter( ArrayList<HistoryItem> favItems, final FavCallback favItem, Context context) {
        super();

        Intrinsics.checkNotNullParameter(favItem, "favItem");
        Intrinsics.checkNotNullParameter(context, "context");
        this.favItems = favItems;
        this.favCallback = favItem;
    }

    @NonNull
    @Override
    public FavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fav_layout, parent, false);
        // Bind the child views by hand; the id of the first missing one is reported.
        int missingId = R.id.childText;
        TextView childText = (TextView) ViewBindings.findChildViewById(view, R.id.childText);
        if (childText != null) {
            missingId = R.id.historyDataLayout;
            RelativeLayout historyDataLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.historyDataLayout);
            if (historyDataLayout != null) {
                // The row root itself must be a RelativeLayout; it fills both the root slot and
                // one layout slot of the binding.
                RelativeLayout rootLayout = (RelativeLayout) view;
                missingId = R.id.parentText;
                TextView parentText = (TextView) ViewBindings.findChildViewById(view, R.id.parentText);
                if (parentText != null) {
                    missingId = R.id.unFav;
                    ImageView unFav = (ImageView) ViewBindings.findChildViewById(view, R.id.unFav);
                    if (unFav != null) {
                        ItemFavBinding binding = new ItemFavBinding(rootLayout, childText, historyDataLayout, rootLayout, parentText, unFav);
                        return new FavoriteViewHolder(binding);
                    }
                }
            }
        }
        // Reached when any lookup fails; missingId then holds the first id not found, e.g. a
        // layout lacking parentText reports that id's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(@NonNull FavoriteViewHolder holder,final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null entry in favItems throws here.
        final HistoryItem historyModel = this.favItems.get(position);
        Intrinsics.checkNotNullExpressionValue(historyModel, "favModel[position]");
        holder.binding.childText.setText(historyModel.result);
        holder.binding.parentText.setText(historyModel.plainText);
        // The position is captured at bind time; it stays current because onUnfavClick rebinds
        // every row after removing an item.
        holder.binding.unFav.setOnClickListener(new UnfavClickListener(this, position));

        // Mode 0 makes HistoryRemoveClickListener route a row tap to onItemClick below.
        holder.binding.historyDataLayout.setOnClickListener(new HistoryRemoveClickListener(this, historyModel, position, 0));
    }




    @Override
    public int getItemCount() {
        return favItems.size();
    }



    /**
     * Passes the tapped favorite to the callback; the clicked view is not used.
     */
    public static final void onItemClick(FavoriteAdapter adapter, HistoryItem historyModel, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(historyModel, "$model");
        adapter.favCallback.onFavoriteClick(historyModel);
    }

    /**
     * The callback receives the index while the item is still in favItems. The item is removed and
     * the rows rebound only afterwards.
     */
    public static final void onUnfavClick(FavoriteAdapter adapter, int position, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        FavCallback favCallback = adapter.favCallback;
        // The result is discarded, but an out-of-range position throws IndexOutOfBoundsException
        // here before the callback is told.
        adapter.favItems.get(position);
        favCallback.onUnfavorite(position);
        adapter.favItems.remove(position);
        // A full refresh rather than a single-item removal notice, so every row is rebound and its
        // listeners get fresh positions; after removing index 1 of 3, the former index 2 row is
        // rebound as 1.
        adapter.notifyDataSetChanged();
    }

}
