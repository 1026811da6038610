/*
 * Shows the reward history, one row per entry of rewardItems, which the caller fills. Each entry
 * must be a CampaignInfo, since onBindViewHolder casts it.
 */
package nstation.ui.list;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kb.CampaignInfo;
import nstation.DeviceUtils;
import res.R;

/**
 * Rows of the reward history: campaign name, reward date and the reward with its unit, formatted
 * with the stored price decimal like the screen's total.
 */
public class RewardListAdapter extends RecyclerView.Adapter<RewardListAdapter.RewardViewHolder> {

    /**
     * getItemCount is the size of this list, so the history shows no rows until entries are added.
     */
    public ArrayList rewardItems = new ArrayList();

    static class RewardViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView date;
        final TextView price;

        RewardViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.rewardName);
            date = view.findViewById(R.id.rewardDate);
            price = view.findViewById(R.id.rewardPrice);
        }
    }

    @Override
    public RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RewardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nstation_reward_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RewardViewHolder holder, int position) {
        CampaignInfo item = (CampaignInfo) rewardItems.get(position);
        // The setting is read again on each bind, so a changed decimal shows on the next bind; -1
        // is the value when none was stored.
        int decimal = holder.itemView.getContext().getSharedPreferences("NStationSDK", Context.MODE_PRIVATE).getInt("PREFER_PRICE_DECIMAL", -1);
        // The name may hold HTML markup, which is rendered rather than shown as tags.
        holder.name.setText(Html.fromHtml(item.name));
        holder.date.setText(item.rewardDate);
        // The unit mark follows the number with no space between them.
        holder.price.setText(DeviceUtils.formatNumber(decimal, item.rewardPrice) + item.rewardMark);
    }

    @Override
    public int getItemCount() {
        return rewardItems.size();
    }
}
