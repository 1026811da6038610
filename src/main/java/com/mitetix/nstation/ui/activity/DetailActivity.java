/*
 * Shows one campaign passed in the launching intent and drives its action button through a shared
 * CampaignPresenter. The presenter is borrowed on create by pointing its context at this activity,
 * and its previous context is restored on destroy. The button starts with the campaign's own text.
 * Once the view request returns for a campaign with status 0, a click starts the campaign through
 * the presenter. The presenter's callback then switches the button to request a reward, and its
 * listener switches it to a check action and broadcasts a list change.
 */
package com.mitetix.nstation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.Locale;

import nstation.CampaignPresenter;
import nstation.Constants;
import nstation.MLog;
import nstation.DeviceUtils;

import network.ApiRequest;

import mb.CampaignReceiver;

import model.Campaign;

import ib.ColorRes;
import ib.IdRes;
import ib.LayoutRes;
import ib.StringRes;

public class DetailActivity extends AppCompatActivity {

    public SharedPreferences prefs;
    public CampaignPresenter presenter;
    /**
     * The context the shared presenter held before this activity took it over; it is put back in
     * onDestroy.
     */
    private Context listContext;
    public TextView actionButton;
    public Campaign campaign;

    /**
     * Registered in onCreate for the detail-finish action and unregistered in onDestroy.
     */
    public final CampaignReceiver campaignReceiver = new CampaignReceiver(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.n_station_detail);

        Context context = this;
        prefs = context.getSharedPreferences("NStationSDK", MODE_PRIVATE);

        boolean footerVisible = prefs.getBoolean("PREFER_FOOTER_VISIBILITY", true);

        // Precondition: the launching intent carries a campaign under this key, since the code
        // below dereferences it directly.
        campaign = getIntent().getParcelableExtra(Constants.campaignIntentKey);

        // Shared presenter instance, created on first use
        CampaignPresenter instance;
        // Synchronized so concurrent first use creates one instance. Its context and preferences
        // are rebound to the newest activity on every create; the context is given back on destroy.
        synchronized (CampaignPresenter.class) {
            if (CampaignPresenter.instance == null) {
                CampaignPresenter.instance = new CampaignPresenter();
            }
            instance = CampaignPresenter.instance;
        }
        presenter = instance;
        // The old context is saved before it is overwritten, so it can be handed back to the
        // presenter on destroy.
        listContext = instance.context;
        instance.context = this;
        instance.prefs = getSharedPreferences("NStationSDK", MODE_PRIVATE);

        MLog.debug("DetailActivity", "CampParcelable data : " + campaign.toString());

        TextView title = findViewById(IdRes.titleText);
        title.setText(StringRes.nstationTitle);
        findViewById(IdRes.close).setOnClickListener(this::onCloseClick);

        ImageView campBannImage = findViewById(IdRes.bannerImage);
        ImageView campIconImage = findViewById(IdRes.iconImage);
        TextView campTitle = findViewById(IdRes.detailTitleText);
        TextView campPrice = findViewById(IdRes.detailPriceText);
        findViewById(IdRes.footerView).setVisibility(footerVisible ? View.VISIBLE : View.GONE);

        // Image choice works in order. A detail image fills the banner if present. With no detail
        // or banner image, only the icon shows, with 20-pixel rounded corners. Otherwise the
        // banner image is used.
        campIconImage.setVisibility(View.GONE);
        if (!campaign.detailImageUrl.isEmpty()) {
            Glide.with(this).load(campaign.detailImageUrl).into(campBannImage);
        } else if (campaign.bannerImageUrl.isEmpty()) {
            campBannImage.setVisibility(View.GONE);
            campIconImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(campaign.iconImageUrl).apply(new RequestOptions().transform(new RoundedCorners(20))).into(campIconImage);
        } else {
            Glide.with(this).load(campaign.bannerImageUrl).into(campBannImage);
        }

        campTitle.setText(Html.fromHtml(campaign.title));
        actionButton = findViewById(IdRes.detailActionButton);

        // The resolved color int is inserted into the font tag that highlights the amount after
        // the reward label.
        int redPointColor = ContextCompat.getColor(this, ColorRes.color_ff4f49);
        String price = DeviceUtils.formatNumber(prefs.getInt("PREFER_PRICE_DECIMAL", -1), campaign.rewardPrice);
        // Amount and mark are joined without a space, e.g. "1000" and "P" give "1000P".
        String formatted = String.format(Locale.KOREA, "%s%s", price, campaign.rewardMark);

        campPrice.setText(Html.fromHtml(campaign.rewardLabel + "<font color=\"" + redPointColor + "\"> <big> <b>" + formatted + "</b> </big> </font>"));
        actionButton.setText(campaign.buttonText);

        TextView camDesc = findViewById(IdRes.detailDescContentText);
        camDesc.setText(Html.fromHtml(campaign.description));

        // Policy text is stored as HTML and is empty when the key was never written.
        String policyString = prefs.getString("PREFER_NOTICE_CONTENTS", "");
        TextView camPolicy = findViewById(IdRes.detailPolicyContentText);
        camPolicy.setText(Html.fromHtml(policyString));

        // The button gets its click handler only when this request's result arrives.
        loadCampaignView();

        IntentFilter intentFilter = new IntentFilter(Constants.actionDetailFinish);
        registerReceiver(campaignReceiver, intentFilter);
    }

    @Override
    public final void onDestroy() {
        // Both unregistrations run before the context is handed back, because the presenter's
        // receiver is unregistered through the context the presenter currently holds.
        unregisterReceiver(campaignReceiver);
        try {
            presenter.context.unregisterReceiver(presenter.receiver);
        } catch (IllegalArgumentException e) {
            if (MLog.enabled) {
                Log.w("MLog ".concat("CampaignPresenter"), "unregisterReceiver e : ", e);
            }
        }
        // Restores whatever context the presenter held before this activity's onCreate.
        presenter.context = listContext;
        super.onDestroy();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onRegisterClick(View view) {
        presenter.showLaunchDialog(campaign, this);
    }

    /**
     * Final button stage: the label switches to the check action, and a click opens the
     * presenter's launch dialog for this campaign.
     */
    public final void setRegisterButton() {
        actionButton.setText(StringRes.checkCampaignLabel);
        actionButton.setOnClickListener(this::onRegisterClick);
    }

    /**
     * Listener handed to the presenter. It moves this button to the check stage, then sends the
     * list-change broadcast.
     */
    private void broadcastRefresh() {
        setRegisterButton();
        sendBroadcast(new Intent().setAction(Constants.actionListChange));
    }

    private void onPrimaryClick(View view) {
        // Set these before onCampaignClick so its outcome reaches this activity.
        presenter.listener = this::broadcastRefresh;
        presenter.callback = this::onButtonUpdate;
        presenter.onCampaignClick(campaign);
    }

    /**
     * Open stage: the nstkey from the presenter is captured in the click handler and later sent
     * with the campaign id in the reward request.
     */
    public final void setActionButton(String nstkey) {
        actionButton.setText(StringRes.openCampaignLabel);
        actionButton.setOnClickListener(v -> onActionClick(nstkey, v));
    }

    private void onActionClick(String nstkey, View view) {
        presenter.requestReward(campaign.campaignId, nstkey);
    }

    /**
     * Runs even when the request failed, since the error is only logged. A campaign with status 0
     * still gets the primary click handler; other statuses get no handler from this method.
     */
    private void onViewResult(boolean ok, Object object) {
        if (!ok) {
            MLog.error("DetailActivity", "getView error");
        }
        try {
            if (campaign.status == 0) {
                actionButton.setOnClickListener(this::onPrimaryClick);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the campaign view for this campaign id with the account keys; onViewResult receives
     * the outcome.
     */
    public final void loadCampaignView() {
        ApiRequest request = new ApiRequest(prefs);
        int campaignId = campaign.campaignId;
        request.url = request.baseUrl + "/view";
        request.method = "GET";
        request.callback = this::onViewResult;
        request.params.put("mkey", request.mkey);
        request.params.put("mckey", request.mckey);
        request.params.put("userid", request.userId);
        request.params.put("campid", campaignId);
        request.execute();
    }

    /**
     * Presenter callback target that moves the button to the open stage with the given nstkey.
     */
    private void onButtonUpdate(int campId, String nstkey) {
        setActionButton(nstkey);
    }
}
