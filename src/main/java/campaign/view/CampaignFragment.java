/*
 * Shows campaigns loaded from a server in one RecyclerView, split into four lists by source array
 * ("camp" or "housemd") and by whether campaignType is 4. onViewCreated binds the shared
 * CampaignPresenter, registers a refresh receiver, and either shows a privacy dialog or builds the
 * views at once. initViews wires the list, tabs, optional bottom sheet and buttons, then starts
 * the ad id fetch and the extra list request. requestCampaigns sends the list request, and its
 * callback onCampaignsLoaded filters campaigns by installed packages, sums their prices and picks
 * which lists the adapter shows. The listener classes of the package reach private state only
 * through the static accessors.
 */
package campaign.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mitetix.nstation.ui.activity.RequestActivity;

import res.DisplayTypes;
import res.Ids;
import res.Layouts;
import res.StringRes;
import res.Themes;

import java.util.ArrayList;
import java.util.Locale;

import nstation.CampaignPresenter;
import nstation.Constants;
import nstation.DeviceUtils;
import nstation.MLog;

import model.CampaignInfo;

import network.ApiRequest;
import network.ResponseCallback;

import nstation.ui.list.ProductListAdapter;

import dialog.PrivacyDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignFragment extends Fragment {

    /**
     * Assigned in onViewCreated; initViews and onCampaignsLoaded read it, so they must not run
     * before that assignment.
     */
    SharedPreferences prefs;
    /**
     * The process-wide CampaignPresenter instance, set in onViewCreated and handed to the adapter.
     */
    CampaignPresenter presenter;
    /**
     * Assigned in initViews; onCampaignsLoaded hides it or reads its selected tab, so a load must
     * not finish before initViews has run.
     */
    TabLayout tabLayout;
    /**
     * Null until initViews runs; RefreshReceiver checks it so that refresh broadcasts arriving
     * earlier are ignored.
     */
    private ProductListAdapter adapter;
    /**
     * The four lists are replaced with new instances on each load rather than cleared, and the
     * adapter is then pointed at the new ones.
     */
    private ArrayList<CampaignInfo> otherCampaigns = new ArrayList<>();
    private ArrayList<CampaignInfo> cpsCampaigns = new ArrayList<>();
    private ArrayList<CampaignInfo> houseOtherCampaigns = new ArrayList<>();
    private ArrayList<CampaignInfo> houseCpsCampaigns = new ArrayList<>();
    /**
     * Bound only when displayType is DEFAULT, because it lives inside the bottom sheet built in
     * that case.
     */
    private TextView totalText;
    private ImageView scrollTopButton;
    /**
     * Null until initViews sets the default sort string; passed to sortItems on every list change.
     */
    private String sortKey = null;
    private String formattedPrice;
    /**
     * Formatted total followed by the price unit, shared by both tabs because the total covers
     * every kept campaign.
     */
    private String summaryText;
    private int displayType;
    /**
     * Registered in onViewCreated and unregistered in onDestroy.
     */
    BroadcastReceiver refreshReceiver = new RefreshReceiver(this);

    /**
     * The View parameter is unused; it lets this method serve as a click listener method
     * reference.
     */
    private void openRequestActivity(View v) {
        Intent intent = new Intent(getContext(), RequestActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * Hides the button immediately; ScrollVisibilityListener shows or hides it again on later
     * scrolls.
     */
    private void scrollToTop(RecyclerView recyclerView, View v) {
        recyclerView.scrollToPosition(0);
        scrollTopButton.setVisibility(View.GONE);
    }

    // accessors used by the listener classes of this fragment
    public static ProductListAdapter getAdapter(CampaignFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Goes through requestCampaigns, which sends nothing while the fragment has no context.
     */
    public static void reloadCampaigns(CampaignFragment fragment) {
        fragment.requestCampaigns();
    }

    public static void initFragmentViews(CampaignFragment fragment, View view) {
        fragment.initViews(view);
    }

    public static String getSortKey(CampaignFragment fragment) {
        return fragment.sortKey;
    }

    /**
     * Returns the key it stored, so a caller can use the assignment as an expression.
     */
    public static String setSortKey(CampaignFragment fragment, String sortKey) {
        fragment.sortKey = sortKey;
        return sortKey;
    }

    public static ArrayList getOtherCampaigns(CampaignFragment fragment) {
        return fragment.otherCampaigns;
    }

    public static ArrayList getHouseOtherCampaigns(CampaignFragment fragment) {
        return fragment.houseOtherCampaigns;
    }

    public static String getSummaryText(CampaignFragment fragment) {
        return fragment.summaryText;
    }

    public static ArrayList getCpsCampaigns(CampaignFragment fragment) {
        return fragment.cpsCampaigns;
    }

    public static ArrayList getHouseCpsCampaigns(CampaignFragment fragment) {
        return fragment.houseCpsCampaigns;
    }

    public static ImageView getScrollTopButton(CampaignFragment fragment) {
        return fragment.scrollTopButton;
    }

    /**
     * Without a context there is nothing to read preferences or the telephony service from, so the
     * request is skipped.
     */
    private void requestCampaigns() {
        if (getContext() == null)
            return;
        final ApiRequest request = new ApiRequest(
                getContext().getSharedPreferences("NStationSDK", Context.MODE_PRIVATE));
        // The SIM operator name is sent as the carrier parameter and may be empty when there is no
        // SIM.
        String operator = ((TelephonyManager)getContext()
                .getSystemService(Context.TELEPHONY_SERVICE)).getSimOperatorName();
        MLog.debug("getSimOperatorName operator:", operator);
        // The response is delivered to onCampaignsLoaded, which rebuilds all four lists.
        ResponseCallback callback = this::onCampaignsLoaded;
        request.url = request.baseUrl + "/req";
        request.method = "GET";
        request.callback = callback;
        request.params.put("mkey", request.mkey);
        request.params.put("mckey", request.mckey);
        request.params.put("userid", request.userId);
        request.params.put("adid", request.adId);
        int age = request.age;
        // An age of -1 means none is known, so the parameter is left out instead of sent as -1.
        if (age != -1) {
            request.params.put("age", age);
        }
        request.params.put("gender", request.gender);
        request.params.put("carrier", operator);
        request.execute();
    }

    /**
     * Unlike requestCampaigns it has no context check, as its only caller, initViews, already uses
     * the context; its callback acts only on failure, and a successful response is not used here.
     */
    private void requestExtraList() {
        final ApiRequest request = new ApiRequest(
                getContext().getSharedPreferences("NStationSDK", Context.MODE_PRIVATE));
        ResponseCallback callback = this::onLoadError;
        request.url = request.baseUrl + Constants.extraListPath;
        request.method = "GET";
        request.callback = callback;
        request.params.put("mkey", request.mkey);
        request.params.put("mckey", request.mckey);
        request.params.put("userid", request.userId);
        request.params.put("adid", request.adId);
        request.execute();
    }

    /**
     * Runs from onViewCreated when no privacy consent is pending; initFragmentViews gives other
     * classes of the package the same entry.
     */
    private void initViews(View view) {
        final LinearLayout topLayout = view.findViewById(Ids.TOP_LAYOUT);
        TextView headerText = view.findViewById(Ids.HEADER_TEXT);

        // Reset to the default on every call, so a rebuilt view starts on the default sort.
        sortKey = getContext().getString(StringRes.DEFAULT_SORT);

        RecyclerView recyclerView = view.findViewById(Ids.LIST);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is created on every call, so the rebuilt list stays empty until the next
        // load fills it.
        adapter = new ProductListAdapter(getContext(), presenter, new BenefitClickListener(this));
        recyclerView.setAdapter(adapter);

        tabLayout = view.findViewById(Ids.TAB_LAYOUT);
        View tabContainer = view.findViewById(Ids.TAB_CONTAINER);
        ImageView requestButton = view.findViewById(Ids.REQUEST_BUTTON);
        scrollTopButton = view.findViewById(Ids.SCROLL_TOP_BUTTON);

        // With the DEFAULT display type a bottom sheet showing the total is opened on top of the
        // list; other types skip it and leave totalText unset.
        displayType = prefs.getInt("PREFER_BENEFITS_DISPLAY_TYPE", DisplayTypes.DEFAULT);
        if (displayType == DisplayTypes.DEFAULT) {
            final com.google.android.material.bottomsheet.BottomSheetDialog dialog =
                    new com.google.android.material.bottomsheet.BottomSheetDialog(getContext(), Themes.BOTTOM_SHEET);
            dialog.setContentView(Layouts.BENEFITS_SHEET);
            totalText = dialog.findViewById(Ids.TOTAL_TEXT);
            View closeButton = dialog.findViewById(Ids.CLOSE_BUTTON);
            // The View argument is ignored; the lambda only closes the sheet it captured.
            closeButton.setOnClickListener(v -> dismissDialog(dialog, v));
            dialog.show();
        }

        // Defaults to true, so tabs show unless the preference turns them off; the tab listener is
        // attached only when they are visible.
        if (prefs.getBoolean("PREFER_PURCHASE_BENEFITS_VISIBILITY", true)) {
            tabContainer.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        } else {
            tabContainer.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        }

        requestButton.setOnClickListener(this::openRequestActivity);
        // The lambda captures this call's recyclerView, so the button scrolls the list built here.
        scrollTopButton.setOnClickListener((View v) -> scrollToTop(recyclerView, v));
        recyclerView.addOnScrollListener(new ScrollVisibilityListener(this));

        // The ad id fetch reports to a CampaignCallback bound to this fragment, and the extra list
        // request follows; requestCampaigns is not called directly here.
        DeviceUtils.fetchAdIdAsync(getContext(), new CampaignCallback(this));
        requestExtraList();
    }

    /**
     * Returns true when the campaign should be dropped: any installed package in "detargetpackage"
     * drops it at once, before targets are checked, and a non-empty "targetpackage" drops it
     * unless at least one listed package is installed. Example: target ["a","b"] with only "b"
     * installed gives false, so it is kept; if "b" were also a detarget package the result would
     * be true. A missing key counts as no restriction, and a non-string entry makes the cast
     * throw, which ends parsing in onCampaignsLoaded.
     */
    private boolean isNotTarget(JSONObject camp) throws JSONException {
        if (camp.has("detargetpackage")) {
            JSONArray detarget = camp.getJSONArray("detargetpackage");
            for (int i = 0; i < detarget.length(); i++) {

                boolean isInstalled = false;
                PackageManager pm = getContext().getPackageManager();
                String packageName = (String) detarget.get(i);
                try{
                    // getPackageInfo throws NameNotFoundException when the package is absent, so
                    // reaching the next line means it is installed.
                    pm.getPackageInfo(packageName, 0);
                    isInstalled = true;
                }
                catch(PackageManager.NameNotFoundException e){
                    isInstalled = false;
                }

                if (isInstalled) {
                    MLog.debug("NStationFragment",
                            "isNotTarget campid : " + camp.optInt("campid", -1)
                                    + " / detargetpackage" + detarget.get(i));
                    return true;
                }
            }
        }

        if (camp.has("targetpackage")) {
            JSONArray target = camp.getJSONArray("targetpackage");
            // An empty target list places no restriction on the campaign.
            if (target.length() < 1) {
                return false;
            }

            boolean isAnyTargetInstalled = false;
            // The loop does not stop at the first installed package; the result is the same, since
            // only whether any target matched is used.
            for (int i = 0; i < target.length(); i++) {
                boolean isInstalled = false;

                PackageManager pm = getContext().getPackageManager();
                String packageName = (String) target.get(i);
                try{
                    pm.getPackageInfo(packageName, 0);
                    isInstalled = true;
                }
                catch(PackageManager.NameNotFoundException e){
                    isInstalled = false;
                }

                if (isInstalled) {
                    isAnyTargetInstalled = true;
                }
            }

            if (!isAnyTargetInstalled) {
                MLog.debug("NStationFragment",
                        "isNotTarget campid : " + camp.optInt("campid", -1)
                                + " / targetpackage" + target);
                return true;
            }
        }
        return false;
    }

    /**
     * Positive button handler of the empty list dialog; closes the host activity, which therefore
     * must be an Activity.
     */
    private void finishActivity(DialogInterface dialog, int which) {
        ((Activity) getContext()).finish();
    }

    /**
     * Runs on failure too: the lists are still reset and parsing is attempted, so error text that
     * is not a JSON object is caught below and leads to the empty list dialog.
     */
    private void onCampaignsLoaded(boolean success, Object response) {
        if (!success) {
            MLog.error("NStationFragment", "getLists error : " + response);
            try {
                // The NullPointerException catch covers a null response or a missing context.
                final Toast toast =
                        response.toString().contains("JSONException") ?
                                Toast.makeText(getContext(), "JSONException", Toast.LENGTH_LONG)
                        : Toast.makeText(getContext(), StringRes.LOAD_ERROR, Toast.LENGTH_LONG);
                toast.show();
            }
            catch (NullPointerException e) {}
        }
        // otherList
        otherCampaigns = new ArrayList<>();
        // cpsList
        cpsCampaigns = new ArrayList<>();
        // housemd otherList
        houseOtherCampaigns = new ArrayList<>();
        // housemd cpsList
        houseCpsCampaigns = new ArrayList<>();
        // Sums the prices of every kept campaign of both kinds from both arrays; filtered ones add
        // nothing.
        double total = 0;
        // Takes the priceUnit of the first kept campaign, looking at camp before housemd. It
        // is used as the unit text after the total.
        String priceUnit = null;
        try {
            MLog.debug("NStationFragment", "obj length:" + response.toString().length());
            final JSONObject obj = new JSONObject(response.toString());
            final JSONArray responseArray = obj.optJSONArray("camp");
            final int adType = obj.optInt("adtype", -1);
            final int rewardType = obj.optInt("rewardtype", -1);
            final int priceDecimal = obj.optInt("pricedecimal", -1);
            final String noticeContents = obj.optString("noticecontents", null);
            // The decimal count is stored and read back at formatting time; if parsing fails
            // before this point the value from an earlier load is used instead.
            final SharedPreferences.Editor editor = this.prefs.edit();
            editor.putInt("PREFER_PRICE_DECIMAL", priceDecimal).apply();
            editor.putString("PREFER_NOTICE_CONTENTS", noticeContents).apply();
            if (responseArray != null && responseArray.length() > 0) {

                for (int i = 0; i < responseArray.length(); i++) {
                    final JSONObject camp = responseArray.getJSONObject(i);
                    if (isNotTarget(camp)) {
                        continue;
                    }
                    final CampaignInfo campaign = CampaignPresenter.parseCampaign(camp, adType, rewardType);

                    // A campaignType of 4 marks the cps kind; every other type goes to the other
                    // list.
                    if (campaign.campaignType != 4) {
                        otherCampaigns.add(campaign);
                    } else {
                        // cps 광고라면 cpsList에 담아
                        cpsCampaigns.add(campaign);
                    }
                    total += campaign.price;
                    if (priceUnit == null) {
                        priceUnit = campaign.priceUnit;
                    }
                }

            }
            // The same filtering and split are applied to "housemd", whose campaigns become the
            // adapter's pinned items.
            if (obj.has("housemd")) {
                final JSONArray housemd = obj.optJSONArray("housemd");
                if (housemd != null && housemd.length() > 0) {
                    for (int i = 0; i < housemd.length(); i++) {
                        JSONObject camp = housemd.getJSONObject(i);
                        if (isNotTarget(camp)) {
                            continue;
                        }
                        final CampaignInfo campaign = CampaignPresenter.parseCampaign(camp, adType, rewardType);

                        if (campaign.campaignType != 4) {
                            houseOtherCampaigns.add(campaign);
                        } else {
                            // cps 광고라면 cpsList에 담아
                            houseCpsCampaigns.add(campaign);
                        }
                        total += campaign.price;
                        if (priceUnit == null) {
                            priceUnit = campaign.priceUnit;
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            if (MLog.enabled) {
                Log.w("MLog ".concat("NStationFragment"), "getLists", e);
            }
        }

        MLog.debug("NStationFragment", "otherList.size:" + otherCampaigns.size() + " / cpsList.size:" + cpsCampaigns.size());

        // -1 is passed when no decimal count has ever been stored.
        formattedPrice = DeviceUtils.formatNumber(prefs.getInt("PREFER_PRICE_DECIMAL", -1), total);
        // If no campaign was kept, priceUnit is still null and %s prints it as the word null.
        summaryText = String.format(Locale.KOREA, "%s %s", formattedPrice, priceUnit);
        // Chooses what to show. Nothing kept gives a dialog that closes the activity. Only non-cps
        // campaigns, or only cps campaigns, show that kind with the tabs hidden. Both kinds keep
        // the tabs and follow the selected one. Example: 2 non-cps and 0 cps entries in total take
        // the second branch.
        if (otherCampaigns.size() == 0 && houseOtherCampaigns.size() == 0 && cpsCampaigns.size() == 0 && houseCpsCampaigns.size() == 0) {
            // The dialog is skipped when detached or when the activity is already finishing.
            if (getContext() != null && !((Activity) getContext()).isFinishing()) {
                new androidx.appcompat.app.AlertDialog.Builder(getContext())
                        .setTitle(StringRes.EMPTY_TITLE)
                        .setMessage(StringRes.EMPTY_MESSAGE)
                        .setPositiveButton(StringRes.CONFIRM, this::finishActivity)
                        .show();
            }
        } else if ((otherCampaigns.size() > 0 || houseOtherCampaigns.size() > 0) && (cpsCampaigns.size() == 0 && houseCpsCampaigns.size() == 0)) {
            adapter.summaryText = summaryText;
            adapter.products = otherCampaigns;
            adapter.pinnedItems = houseOtherCampaigns;
            adapter.sortItems(sortKey);
            adapter.notifyDataSetChanged();
            // Only one kind exists, so switching tabs would offer nothing.
            tabLayout.setVisibility(View.GONE);
        } else if (otherCampaigns.size() == 0 && houseOtherCampaigns.size() == 0 && (cpsCampaigns.size() > 0 || houseCpsCampaigns.size() > 0)) {
            adapter.summaryText = summaryText;
            adapter.products = cpsCampaigns;
            adapter.pinnedItems = houseCpsCampaigns;
            adapter.sortItems(sortKey);
            adapter.notifyDataSetChanged();
            tabLayout.setVisibility(View.GONE);
        } else {
            // Both kinds are present. The list shows the kind of the selected tab, as
            // TabSelectListener does.
            boolean other = tabLayout.getSelectedTabPosition() == 0;
            adapter.summaryText = summaryText;
            adapter.products = other ? otherCampaigns : cpsCampaigns;
            adapter.pinnedItems = other ? houseOtherCampaigns : houseCpsCampaigns;
            adapter.sortItems(sortKey);
            adapter.notifyDataSetChanged();
        }
        // Only in DEFAULT mode was totalText bound from the bottom sheet.
        if (displayType == DisplayTypes.DEFAULT)
            totalText.setText(String.format(Locale.KOREA, "%s %s", formattedPrice, priceUnit));
    }

    /**
     * Callback of requestExtraList; a successful call does nothing.
     */
    private void onLoadError(boolean success, Object response) {
        if (!success) {
            MLog.error("NStationFragment", "getLists error : " + response);
            try {
                final Toast toast = Toast.makeText(getContext(), StringRes.LOAD_ERROR, Toast.LENGTH_LONG);
                toast.show();
            }
            catch (NullPointerException e) {}
        }
    }

    /**
     * Static and ignores the clicked view; it only closes the sheet.
     */
    private static void dismissDialog(com.google.android.material.bottomsheet.BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(Layouts.CAMPAIGN_FRAGMENT, container, false);
    }

    @Override
    public void onDestroy() {
        // Undoes the registration from onViewCreated.
        getContext().unregisterReceiver(refreshReceiver);
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered, so
            // that case is only logged.
            presenter.context.unregisterReceiver(presenter.receiver);
        } catch (IllegalArgumentException e) {
            if (MLog.enabled) {
                Log.w("MLog ".concat("CampaignPresenter"), "unregisterReceiver e : ", e);
            }
        }
        super.onDestroy();
    }

    // called after onCreateView
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MLog.debug("NStationFragment", "onViewCreated");
        CampaignPresenter instance;
        // Creates the presenter once per process under the class lock; each fragment then
        // overwrites its context and prefs, so the most recent fragment's context is the one it
        // holds.
        synchronized (CampaignPresenter.class) {
            if (CampaignPresenter.instance == null) {
                CampaignPresenter.instance = new CampaignPresenter();
            }
            instance = CampaignPresenter.instance;
        }
        this.presenter = instance;
        Context context = instance.context = getContext();
        instance.prefs = context.getSharedPreferences("NStationSDK", Context.MODE_PRIVATE);
        IntentFilter filter = new IntentFilter(Constants.actionListChange);
        // Registered before the privacy check, so it exists even when view setup is deferred, and
        // onDestroy can always unregister it; RefreshReceiver ignores broadcasts until the adapter
        // exists.
        getContext().registerReceiver(refreshReceiver, filter);
        this.prefs = getContext().getSharedPreferences("NStationSDK", Context.MODE_PRIVATE);
        boolean usePrivacy = prefs.getBoolean("PREFER_PRIVACY_POPUP", false);
        boolean privacyAgree = prefs.getBoolean("PREFER_PRIVACY_AGREE", false);
        // With the popup enabled and no consent yet stored, view setup is deferred and the view is
        // kept in a PrivacyAgreeCallback for later.
        if (usePrivacy && !privacyAgree) {
            final PrivacyDialog dialog = new PrivacyDialog(getContext(), new PrivacyAgreeCallback(this, view));
            dialog.show();
            return;
        }
        initViews(view);
    }
}
