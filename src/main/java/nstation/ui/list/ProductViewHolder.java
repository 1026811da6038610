/*
 * Holds the views of one campaign row, found once by id in the constructor so binding does not
 * search the view tree again. Both the package and the product row layouts are wrapped in this
 * holder, so each must contain all of these ids; otherwise the matching field is null and the
 * adapter fails when it touches it.
 */
package nstation.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import res.IdRes;

public final class ProductViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout root;
    public final ImageView thumbnail;
    public final ImageView badgeImage;
    public final TextView titleView;
    public final TextView priceView;
    public final TextView labelView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final View topDivider;
    public final View bottomDivider;

    public ProductViewHolder(@NonNull View itemView) {
        super(itemView);
        root = itemView.findViewById(IdRes.itemRoot);
        thumbnail = itemView.findViewById(IdRes.itemThumbnail);
        badgeImage = itemView.findViewById(IdRes.itemBadge);
        titleView = itemView.findViewById(IdRes.itemTitle);
        priceView = itemView.findViewById(IdRes.itemPrice);
        labelView = itemView.findViewById(IdRes.itemLabel);
        subtitleView = itemView.findViewById(IdRes.itemSubtitle);
        iconView = itemView.findViewById(IdRes.itemIcon);
        topDivider = itemView.findViewById(IdRes.topDivider);
        bottomDivider = itemView.findViewById(IdRes.bottomDivider);
    }

}
