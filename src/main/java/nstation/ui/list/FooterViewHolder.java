package nstation.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list's last row, shown while PREFER_FOOTER_VISIBILITY is set; its text is in the layout.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View view) {
        super(view);
    }
}
