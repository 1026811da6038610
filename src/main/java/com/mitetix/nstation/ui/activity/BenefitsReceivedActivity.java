/*
 * Shows the rewards the user has received over a chosen period, filtered by reward type, together
 * with their summed total. Both pickers write the choice into a header TextView and then call
 * updateDateRange. That method computes the start and end dates, sends the request through
 * requestRewards and refreshes the header texts. The labels in periodText and rewardTypeText are
 * the shared state: later steps read them back and compare them with string resources to decide
 * the range and the filter. Results arrive in onRewardListResult, which either fills the adapter
 * or shows the empty view.
 */
package com.mitetix.nstation.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import nstation.Constants;
import nstation.MLog;
import nstation.DeviceUtils;

import nstation.ui.list.RewardListAdapter;

import dialog.SingleChoiceDialog;

import kb.CampaignInfo;

import network.ApiRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import ib.IdRes;
import ib.LayoutRes;
import ib.StringRes;

public class BenefitsReceivedActivity extends AppCompatActivity {

    /**
     * Preferences file named NStationSDK; read here for the display switches and the price decimal
     * setting.
     */
    public SharedPreferences prefs;

    public TextView periodText;
    public TextView rewardTypeText;
    public TextView dateRangeText;
    public TextView titleText;

    public TextView totalText;
    public TextView footerText;

    public RecyclerView rewardList;
    public TextView emptyView;
    public RewardListAdapter rewardAdapter;
    /**
     * Untyped list of CampaignInfo objects. It is rebuilt from scratch on every successful
     * response before parsing starts.
     */
    public ArrayList rewards;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.n_station_benefits_received);

        Context context = this;
        prefs = context.getSharedPreferences("NStationSDK", MODE_PRIVATE);

        // True picks the platform AlertDialog over SingleChoiceDialog for both pickers.
        boolean useSystemDialog = prefs.getBoolean("PREFER_SYSTEM_DIALOG", false);
        // Defaults to true, so the footer shows unless the preference explicitly turns it off.
        boolean footerVisible = prefs.getBoolean("PREFER_FOOTER_VISIBILITY", true);

        findViewById(IdRes.close).setOnClickListener(this::onCloseClick);
        TextView title = findViewById(IdRes.titleText);

        LinearLayout rewardTypeButton = findViewById(IdRes.rewardTypeButton);

        rewardTypeText = findViewById(IdRes.rewardTypeText);
        dateRangeText = findViewById(IdRes.dateRangeText);

        titleText = findViewById(IdRes.rewardHeaderTitleText);
        totalText = findViewById(IdRes.rewardHeaderAmountText);

        footerText = findViewById(IdRes.footerText);

        rewardList = findViewById(IdRes.rewardList);
        emptyView = findViewById(IdRes.emptyView);

        // Start at zero so the header has a value before the first response arrives.
        totalText.setText(String.format("%s", 0));

        findViewById(IdRes.footerView).setVisibility(footerVisible ? View.VISIBLE : View.GONE);

        title.setText(getString(StringRes.benefitsReceivedTitle));

        LinearLayout periodButton = findViewById(IdRes.periodButton);
        periodText = findViewById(IdRes.periodText);
        periodButton.setOnClickListener(view -> showPeriodPicker(useSystemDialog, view));

        // When false, the reward-type button is hidden and rewardTypeText keeps its layout text.
        // Every request then uses whatever type code that text maps to in requestRewards.
        boolean isNstationPurchaseBenefits = prefs.getBoolean("PREFER_PURCHASE_BENEFITS_VISIBILITY", true);

        if (isNstationPurchaseBenefits) {
            rewardTypeButton.setVisibility(View.VISIBLE);
            rewardTypeButton.setOnClickListener(view -> showRewardTypePicker(useSystemDialog, view));
        } else {
            rewardTypeButton.setVisibility(View.GONE);
        }

        rewardList.setLayoutManager(new LinearLayoutManager(this));
        rewardAdapter = new RewardListAdapter();
        rewardList.setAdapter(rewardAdapter);

        // The first request uses whatever period label the layout put in periodText. A label that
        // matches none of the three options gives a range from today to today.
        updateDateRange(periodText.getText().toString());
    }

    /**
     * Sets the label before refreshing, because requestRewards reads the reward type back from
     * rewardTypeText. The current period text is reused unchanged.
     */
    private void applyRewardType(String selected) {
        rewardTypeText.setText(selected);
        updateDateRange(periodText.getText().toString());
    }

    /**
     * System-dialog callback. The position indexes the same items array the dialog was built from,
     * and the dialog is closed by hand because single-choice items do not dismiss on selection.
     */
    private void onRewardTypeItemClicked(String[] items, DialogInterface dialogInterface, int position) {
        String selected = items[position];
        applyRewardType(selected);
        dialogInterface.dismiss();
    }

    /**
     * Labels are built in the order All, Saved, Applied, which lines up with the codes 0, 1 and 2
     * chosen in requestRewards.
     */
    private void showRewardTypePicker(boolean useSystemDialog, View anchor) {
        String[] items = new String[]{
                getString(StringRes.rewardTypeAll), getString(StringRes.rewardTypeSaved), getString(StringRes.rewardTypeApplied)
        };
        if (useSystemDialog) {
            // The current label's index marks the checked row. indexOf returns -1 when the text
            // matches no option, which leaves no row checked.
            new AlertDialog.Builder(this)
                    .setTitle(getString(StringRes.rewardTypeTitle))
                    .setSingleChoiceItems(items, Arrays.asList(items).indexOf(rewardTypeText.getText().toString()), (dialog, which) -> onRewardTypeItemClicked(items, dialog, which))
                    .show();
        } else {
            // The custom dialog receives the current label and applyRewardType, so a choice there
            // follows the same refresh path as the system dialog.
            new SingleChoiceDialog(this, getString(StringRes.rewardTypeTitle), items, rewardTypeText.getText().toString(), this::applyRewardType)
                    .show();
        }
    }

    /**
     * The period label is written first and then passed straight to updateDateRange.
     */
    private void applyPeriod(String selected) {
        periodText.setText(selected);
        updateDateRange(selected);
    }

    private void onPeriodItemClicked(String[] items, DialogInterface dialogInterface, int position) {
        String selected = items[position];
        applyPeriod(selected);
        dialogInterface.dismiss();
    }

    /**
     * Option order here carries no numeric meaning; updateDateRange matches the chosen label text
     * itself.
     */
    private void showPeriodPicker(boolean useSystemDialog, View anchor) {
        String[] items = new String[]{
                getString(StringRes.periodOneWeek), getString(StringRes.periodOneMonth), getString(StringRes.periodThreeMonths)
        };
        if (useSystemDialog) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(StringRes.periodTitle))
                    .setSingleChoiceItems(items, Arrays.asList(items).indexOf(periodText.getText().toString()), (dialog, which) -> onPeriodItemClicked(items, dialog, which))
                    .show();
        } else {
            new SingleChoiceDialog(this, getString(StringRes.periodTitle), items, periodText.getText().toString(), s -> applyPeriod(s))
                    .show();
        }
    }

    /**
     * Derives the range by moving a calendar back from now. One week subtracts 7 days, and the
     * month options subtract calendar months; any other label leaves start equal to today. Month
     * steps clamp to the last valid day, e.g. going back one month from a 31st into a 30-day month
     * lands on the 30th.
     */
    public final void updateDateRange(String selected) {
        Date today = new Date();
        // The API receives the compact yyyyMMdd form; the dashed form below is only for display.
        SimpleDateFormat formatYMD = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
        Calendar calendar = Calendar.getInstance();
        if (selected.equals(getString(StringRes.periodOneWeek))) {
            calendar.add(Calendar.WEEK_OF_MONTH, -1);
        } else if (selected.equals(getString(StringRes.periodOneMonth))) {
            calendar.add(Calendar.MONTH, -1);
        } else if (selected.equals(getString(StringRes.periodThreeMonths))) {
            calendar.add(Calendar.MONTH, -3);
        }

        // Request rewards for the selected period
        requestRewards(formatYMD.format(calendar.getTime()), formatYMD.format(today));

        // The same two instants are formatted again for the header, so the shown range always
        // matches the requested one.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
        final String start = dateFormat.format(calendar.getTime());
        final String end = dateFormat.format(today);

        titleText.setText(String.format("%s", getString(StringRes.periodTitle)));
        dateRangeText.setText(String.format("%s ~ %s", start, end));
        footerText.setText(String.format("%s", getString(StringRes.rewardFooterNotice)));
    }

    /**
     * Handles the list response on three paths. A failed call, or a missing or empty reward array,
     * resets the total to 0 and shows the empty view. A parse exception also swaps to the empty
     * view. Otherwise the rewards are mapped, totalled and shown.
     */
    private void onRewardListResult(boolean ok, Object object) {
        if (!ok) {
            MLog.error("BenefitsReceivedActivity", "getRewardList error obj : " + object);
            totalText.setText(String.format("%s", 0));
            emptyView.setVisibility(View.VISIBLE);
            rewardList.setVisibility(View.GONE);
            return;
        }

        // Replaced before parsing, so after an empty response this field holds an empty list.
        rewards = new ArrayList();
        try {
            JSONObject json = new JSONObject(object.toString());
            // optJSONArray yields null when the key is absent or is not an array; the check below
            // treats that like an empty list.
            JSONArray rewardData = json.optJSONArray("reward");

            if (rewardData == null || rewardData.length() <= 0) {
                totalText.setText(String.format("%s", 0));
                emptyView.setVisibility(View.VISIBLE);
                rewardList.setVisibility(View.GONE);
                return;
            }

            for (int i = 0; i < rewardData.length(); i++) {
                JSONObject jo = rewardData.getJSONObject(i);
                CampaignInfo reward = new CampaignInfo();
                // Missing fields fall back to defaults instead of throwing: -1 for the ids, empty
                // strings for text and 0 for the price. getJSONObject still throws if an entry is
                // not an object, which lands in the catch.
                reward.campaignId = jo.optInt("campid", -1);
                reward.name = jo.optString("name", "");
                reward.rewardPrice = jo.optDouble("rewardprice", 0);
                reward.rewardMark = jo.optString("rewardmark", "");
                reward.rewardDate = jo.optString("rewarddate", "");
                reward.bm = jo.optInt("bm", -1);
                rewards.add(reward);
            }

            double price = 0;
            String currency = null;

            // Sums every price and takes the currency from the first reward with a non-empty mark.
            // For example, prices 100 and 250.5 with marks "" and "P" give 350.5 with "P". If
            // every mark is empty, currency ends as an empty string rather than null.
            for (int i = 0; i < rewards.size(); i++) {
                price += ((CampaignInfo) rewards.get(i)).rewardPrice;
                if (TextUtils.isEmpty(currency)) {
                    currency = ((CampaignInfo) rewards.get(i)).rewardMark;
                }
            }

            // The decimal setting is passed to DeviceUtils unchanged, including -1 when it was
            // never stored.
            String resultPrice = DeviceUtils.formatNumber(prefs.getInt("PREFER_PRICE_DECIMAL", -1), price);
            totalText.setText(String.format("%s %s", resultPrice, currency));

            // The adapter receives this same list instance, and a full refresh then redraws every
            // row.
            rewardAdapter.rewardItems = rewards;
            rewardAdapter.notifyDataSetChanged();

            emptyView.setVisibility(View.GONE);
            rewardList.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
            emptyView.setVisibility(View.VISIBLE);
            rewardList.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the current reward-type label to a code: All to 0, Saved to 1, and any other text to 2.
     * It then sends a GET with the account keys and the yyyyMMdd dates, and the result is
     * delivered to onRewardListResult through the request callback.
     */
    public final void requestRewards(String sdate, String edate) {

        int rewardType;
        if (rewardTypeText.getText().toString().equals(getString(StringRes.rewardTypeAll))) {
            rewardType = 0;
        } else if (rewardTypeText.getText().toString().equals(getString(StringRes.rewardTypeSaved))) {
            rewardType = 1;
        } else {
            rewardType = 2;
        }

        // A new request object is built on every call.
        ApiRequest request = new ApiRequest(getSharedPreferences("NStationSDK", MODE_PRIVATE));
        request.url = request.baseUrl + Constants.rewardListPath;
        request.method = "GET";
        request.callback = this::onRewardListResult;
        request.params.put("userid", request.userId);
        request.params.put("mkey", request.mkey);
        request.params.put("mckey", request.mckey);
        // Type 0 requests all rewards, so no filter is sent
        if (rewardType != 0) {
            request.params.put("rewardtype", rewardType);
        }
        request.params.put("sdate", sdate);
        request.params.put("edate", edate);
        request.execute();
    }

    private void onCloseClick(View view) {
        finish();
    }
}
