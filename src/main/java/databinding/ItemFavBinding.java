/*
 * Holds six view references for one favourite row: rootView plus two further layouts, two texts
 * and an icon, each set once by the constructor and final after that.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of R.layout.item_fav_layout, bound by FavoriteAdapter.onCreateViewHolder.
 */
public final class ItemFavBinding {
    public final RelativeLayout rootView;
    public final TextView childText;
    public final RelativeLayout historyDataLayout;
    public final RelativeLayout rootLayout;
    public final TextView parentText;
    public final ImageView unFav;

    public ItemFavBinding(RelativeLayout rootView, TextView childText, RelativeLayout historyDataLayout, RelativeLayout rootLayout, TextView parentText, ImageView unFav) {
        this.rootView = rootView;
        this.childText = childText;
        this.historyDataLayout = historyDataLayout;
        this.rootLayout = rootLayout;
        this.parentText = parentText;
        this.unFav = unFav;
    }
}
