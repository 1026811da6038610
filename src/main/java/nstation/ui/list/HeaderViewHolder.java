/*
 * Fills the campaign list's top row and handles its two taps. The constructor finds the summary,
 * sort and history views, wires their clicks and binds at once. bind() reads the total from
 * ProductListAdapter and the current sort key from the navigator's CampaignFragment. Picking a
 * sort writes the key back to the fragment, stores it in the adapter, re-sorts the items and
 * redraws every row.
 */
package nstation.ui.list;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import campaign.view.CampaignFragment;

import com.mitetix.nstation.ui.activity.BenefitsReceivedActivity;

import res.IdRes;
import res.StringRes;

/**
 * The list's first row: the total of the shown campaigns, the sort picker (rank, price ascending,
 * price descending) and the way to the reward history.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final ProductListAdapter adapter;
    public final Context context;
    public final TextView summaryText;
    public final TextView sortText;

    public HeaderViewHolder(ProductListAdapter adapter, View view, Context context) {
        super(view);
        this.adapter = adapter;
        this.context = context;
        summaryText = view.findViewById(IdRes.headerSummary);
        sortText = view.findViewById(IdRes.headerSort);
        sortText.setOnClickListener(this::showSortPicker);
        view.findViewById(IdRes.headerHistory).setOnClickListener(this::openHistory);
        // Binding here means the row shows its texts as soon as it is built, before any later bind
        // call.
        bind();
    }

    public void bind() {
        summaryText.setText(ProductListAdapter.getSummaryText(adapter));
        sortText.setText(CampaignFragment.getSortKey(adapter.navigator.fragment));
    }

    private void showSortPicker(View v) {
        final String[] keys = {context.getString(StringRes.sortByRank), context.getString(StringRes.sortByPriceAsc),
                context.getString(StringRes.sortByPriceDesc)};
        // The current key is matched by its shown text; a key that is none of the three gives -1,
        // so no entry is checked.
        int checked = Arrays.asList(keys).indexOf(CampaignFragment.getSortKey(adapter.navigator.fragment));
        new AlertDialog.Builder(context)
                .setTitle(StringRes.sortTitle)
                .setSingleChoiceItems(keys, checked, (dialog, which) -> onSortPicked(dialog, keys[which]))
                .show();
    }

    private void onSortPicked(DialogInterface dialog, String key) {
        dialog.dismiss();
        // setSortKey's return is stored first because sortItems is handed that same key;
        // notifyDataSetChanged then redraws the list in its new order.
        adapter.selectedKey = CampaignFragment.setSortKey(adapter.navigator.fragment, key);
        adapter.sortItems(adapter.selectedKey);
        adapter.notifyDataSetChanged();
    }

    private void openHistory(View v) {
        context.startActivity(new Intent(context, BenefitsReceivedActivity.class));
    }
}
