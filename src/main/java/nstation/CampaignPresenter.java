/*
 * Turns a tap on a campaign into a chain of server calls. onCampaignClick chooses a state check, a
 * join or a join by id, and the matching handler parses the JSON reply. Whenever a reply carries
 * an nstkey, a reward request follows at once. A join reply with a link either starts a
 * CooldownTimer or registers a PackageAddedReceiver that waits for the next package install; while
 * timer is non-null, further clicks only show a toast. context and prefs must be set before any
 * request method runs, because each one builds ApiRequest from prefs and reads system services or
 * shows UI through context.
 */
package nstation;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.HashSet;

import model.Campaign;
import model.CampaignInfo;
import network.ApiRequest;
import network.ErrorMessageMap;
import network.ResponseCallback;

import org.json.JSONObject;

import res.StringRes;

/**
 * Drives the campaign click flow (join, state check, reward) and holds shared state: the running
 * cooldown timer, the install receiver and the campaign ids joined so far.
 */
public final class CampaignPresenter {

    public static CampaignPresenter instance;

    public Context context;
    public SharedPreferences prefs;
    /**
     * Set by a join reply with bmCheck 1 or a launch with bmCheck 2. onCampaignClick refuses every
     * click while this is non-null, so whatever ends the cooldown must clear it before the next
     * join can start.
     */
    public CountDownTimer timer;
    /**
     * handleJoinResponse unregisters the previous receiver before it assigns a new one, so at most
     * one install receiver registered through this field is live at a time.
     */
    public PackageAddedReceiver receiver;
    /**
     * Optional; notified only after a join that starts waiting for an install, never after a timer
     * or a reward.
     */
    public JoinListener listener;
    public ActionCallback callback;

    /**
     * Both join handlers look up the failed reply here to pick the text for the dialog or the
     * toast.
     */
    public final ErrorMessageMap errorMessages = new ErrorMessageMap();
    /**
     * A raw set holding boxed Integer campaign ids, added each time a join starts waiting for an
     * install; joining the same campaign twice leaves one entry.
     */
    public final HashSet joinedCampaignIds = new HashSet();

    /**
     * Copies only the fields CampaignInfo keeps. The other keys are still read, but their
     * values are discarded. Missing ints default to -1 and missing strings to the given default.
     */
    public static CampaignInfo parseCampaign(JSONObject json, int adType, int rewardType) {
        CampaignInfo article = new CampaignInfo();
        article.adType = adType;
        article.rewardType = rewardType;
        article.campaignId = json.optInt("campid", -1);
        // The "bm" key fills campaignType and "bmcheck" fills bmCheck; the two are separate codes.
        article.campaignType = json.optInt("bm", -1);
        article.bmCheck = json.optInt("bmcheck", -1);
        article.title = json.optString("name", "");
        json.optString("engname", "");
        article.detailMode = json.optInt("detailpage", -1);
        article.packageName = json.optString("package", "");
        json.optString("ctvurl", "");
        json.optInt("ctvwidth", -1);
        json.optInt("ctvheight", -1);
        article.bannerUrl = json.optString("nativeurl", "");
        article.iconUrl = json.optString("iconurl", "");
        article.linkUrl = json.optString("viewurl", "");
        article.subtitle = json.optString("joindesc", "");
        json.optString("rewardcondition", "");
        article.description = json.optString("rewarddesc", "");
        json.optString("notice", "");
        article.buttonText = json.optString("cta", "");
        json.optString("category", "");
        // Unlike the int fields, a missing price defaults to 0.0 rather than -1.
        article.price = json.optDouble("rewardprice", 0.0D);
        article.priceUnit = json.optString("pricemark", "");
        json.optInt("cpsprice", -1);
        article.originalPrice = json.optInt("cpsdcprice", -1);
        json.optString("carrier", "");
        json.optInt("targetagemin", -1);
        json.optInt("targetagemax", -1);
        json.optInt("gender", -1);
        // Uses the one-argument optString, so a missing key falls back to the library's own
        // default instead of an explicit one.
        article.nstkey = json.optString("nstkey");
        article.status = json.optInt("convflag", -1);
        article.rank = json.optInt("orderseq", -1);
        return article;
    }

    /**
     * Handles the reply to requestJoinId. An nstkey claims the reward straight away, an lurl is
     * opened in a VIEW intent, and any other reply is only logged. Unlike handleJoinResponse, it
     * neither starts a timer nor registers a receiver, whatever bmCheck is.
     */
    private void handleJoinIdResponse(int campId, boolean ok, Object res) {
        String TAG = "CampaignPresenter";
        if (ok) {
            try {
                // The reply is reparsed from its string form, so a body that is not JSON ends up
                // in the catch and is only logged.
                JSONObject res2 = new JSONObject(res.toString());
                if (res2.has("nstkey")) {
                    this.requestReward(campId, res2.optString("nstkey"));
                } else if (res2.has("lurl")) {
                    String lurl_str = res2.optString("lurl");
                    Uri url = Uri.parse(lurl_str);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(url);
                    this.context.startActivity(intent);
                } else {
                    MLog.error(TAG, "getJoin2 else");
                }
            } catch (Exception e) {
                MLog.errorWithException(TAG, "getJoin2", e);
            }
        } else {
            MLog.error(TAG, "getJoin2 error : " + res);
            // The String literals are compared with res, so they match only when the callback
            // passes a String. Six codes open a dialog whose confirm button broadcasts list-change
            // and detail-finish. Other codes found in errorMessages get a long toast with their
            // text, and unknown ones get StringRes.errorDefault. For example, "410" opens the
            // dialog, while a code absent from the map only toasts the default text.
            if ("401".equals(res) || "502".equals(res) || "407".equals(res) || "500".equals(res)
                    || "501".equals(res) || "410".equals(res)) {
                this.showErrorDialog(this.errorMessages.get(res));
            } else if (this.errorMessages.containsKey(res)) {
                Toast.makeText(this.context, this.errorMessages.get(res), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this.context, StringRes.errorDefault, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Confirm action of the launch dialog. It opens the installed app, and for bmCheck 2 it also
     * starts the cooldown, so clicks are refused while the timer is set.
     */
    private void startAppAndTimer(final Activity activity, final Intent intent, final Campaign campaign, DialogInterface dialog, int which) {
        activity.startActivity(intent);
        if (campaign.bmCheck == 2) {
            this.timer = new CooldownTimer(this, campaign.campaignId, campaign.count);
            this.timer.start();
        }
    }

    /**
     * Confirm action of the install dialog. It sends a fresh join, whose reply again opens the
     * link or claims the reward.
     */
    private void retryJoin(Campaign campaign, DialogInterface dialog, int which) {
        this.requestJoin(campaign);
    }

    /**
     * Handles the reply to requestJoin. An nstkey claims the reward and returns early. Otherwise
     * the link is opened, and bmCheck then decides the next step: 1 starts the cooldown at once,
     * and any other value waits for a package install. The whole Campaign is passed in because
     * that step needs bmCheck, count and the id.
     */
    private void handleJoinResponse(final Campaign campaign, boolean ok, Object res) {
        String TAG = "CampaignPresenter";
        if (ok) {
            try {
                JSONObject res2 = new JSONObject(res.toString());
                if (res2.has("nstkey")) {
                    String key = res2.optString("nstkey");
                    this.requestReward(campaign.campaignId, key);
                    return;
                }
                // Unlike handleJoinIdResponse, lurl is read without a has() check.
                String lurl = res2.optString("lurl");
                Uri link = Uri.parse(lurl);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(link);
                this.context.startActivity(intent);
                if (campaign.bmCheck == 1) {
                    this.timer = new CooldownTimer(this, campaign.campaignId, campaign.count);
                    this.timer.start();
                } else {
                    // PACKAGE_ADDED broadcasts carry a package: URI as data, so the filter needs
                    // the "package" scheme, or it would match nothing.
                    final IntentFilter filter = new IntentFilter();
                    filter.addAction("android.intent.action.PACKAGE_ADDED");
                    filter.addDataScheme("package");
                    // Only the newest join waits: the receiver of an earlier one is let go first.
                    try {
                        // unregisterReceiver throws IllegalArgumentException for a receiver that
                        // is not registered, which the catch below absorbs.
                        this.context.unregisterReceiver(this.receiver);
                    } catch (IllegalArgumentException e) {
                        // None waits yet, or a closed detail screen has already let it go.
                    }
                    this.receiver = new PackageAddedReceiver(this, campaign);
                    this.context.registerReceiver(this.receiver, filter);
                    // Records the id only on the install-waiting path; the timer path and the
                    // reward path add nothing.
                    this.joinedCampaignIds.add(campaign.campaignId);
                    if (this.listener != null) {
                        this.listener.onJoined();
                    }
                    // When an open id was saved under PREFER_OPEN_ID, it is reported to the agent
                    // endpoint after each install-waiting join; with no saved id the report is
                    // skipped.
                    SharedPreferences prefs = this.prefs;
                    String openId = prefs.getString("PREFER_OPEN_ID", null);
                    if (openId != null) {
                        this.reportOpenId(openId);
                    }
                }
            } catch (Exception e) {
                // A parse or startActivity failure is only printed; no toast or dialog is shown.
                e.printStackTrace();
            }
        } else {
            MLog.error(TAG, "getJoin error : " + res);
            if ("401".equals(res) || "502".equals(res) || "407".equals(res) || "500".equals(res)
                    || "501".equals(res) || "410".equals(res)) {
                this.showErrorDialog(this.errorMessages.get(res));
            } else if (this.errorMessages.containsKey(res)) {
                Toast.makeText(this.context, this.errorMessages.get(res), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this.context, StringRes.errorDefault, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Handles the reply to reportOpenId. Success is only logged; failure also toasts
     * StringRes.requestFailed.
     */
    private void handleAgentJoinResponse(boolean ok, Object res) {
        String TAG = "CampaignPresenter";
        try {
            if (ok) {
                MLog.debug(TAG, "getAgentJoin success");
            } else {
                MLog.error(TAG, "getAgentJoin error : " + res);
                Toast.makeText(this.context, StringRes.requestFailed, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            MLog.errorWithException(TAG, "getAgentJoin", e);
        }
    }

    /**
     * Maps the server state to an action. States 1, 2, 4 and 5 only toast, and 3 claims the reward
     * with the returned key. For example, {"state":3,"nstkey":"k"} calls requestReward(campId,
     * "k"). Any other value, including a missing state that optInt reads as 0, does nothing.
     */
    private void handleStateResponse(int campId, boolean ok, Object res) {
        String TAG = "CampaignPresenter";
        if (ok) {
            try {
                JSONObject json = new JSONObject(res.toString());
                int state = json.optInt("state");
                String nstkey = json.optString("nstkey");
                switch (state) {
                    case 1:
                        Toast.makeText(this.context, StringRes.notParticipated, Toast.LENGTH_LONG).show();
                        break;
                    case 2:
                        Toast.makeText(this.context, StringRes.inProgress, Toast.LENGTH_LONG).show();
                        break;
                    case 3:
                        this.requestReward(campId, nstkey);
                        break;
                    case 4:
                        Toast.makeText(this.context, StringRes.alreadyCompleted, Toast.LENGTH_LONG).show();
                        break;
                    case 5:
                        Toast.makeText(this.context, StringRes.campaignClosed, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                MLog.errorWithException(TAG, "getState", e);
            }
        } else {
            MLog.error(TAG, "getState error : " + res);
        }
    }

    /**
     * Success reuses showErrorDialog to show the success text, so confirming it also sends the
     * list-change and detail-finish broadcasts.
     */
    private void handleRewardResponse(boolean ok, Object res) {
        String TAG = "CampaignPresenter";
        try {
            if (ok) {
                this.showErrorDialog(StringRes.rewardSuccess);
            } else {
                MLog.error(TAG, "getReward error : " + res);
                Toast.makeText(this.context, StringRes.requestFailed, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            MLog.errorWithException(TAG, "getReward", e);
        }
    }

    /**
     * Sends a join with the Android id and the SIM operator name. campId is captured so that
     * handleJoinIdResponse can later claim a reward for it.
     */
    public final void requestJoinId(final int campId) {
        ApiRequest req = new ApiRequest(this.prefs);
        // "phone" is the value of Context.TELEPHONY_SERVICE, which is why the cast to
        // TelephonyManager holds.
        Object phoneType = this.context.getSystemService("phone");
        TelephonyManager telManager = (TelephonyManager) phoneType;
        String androidId = DeviceUtils.getAndroidId(this.context);
        String operator = telManager.getSimOperatorName();
        MLog.debug("getSimOperatorName operator:", operator);
        req.getJoin(campId, androidId, operator,
                new ResponseCallback() {
                    public final void onResponse(boolean ok, Object res) {
                        CampaignPresenter.this.handleJoinIdResponse(campId, ok, res);
                    }
                });
    }

    /**
     * Builds a GET to baseUrl plus "/reward". The device and user keys already held by ApiRequest
     * (mkey, mckey, userId, adId) are combined with the campaign id and nstkey, and
     * handleRewardResponse receives the reply.
     */
    public final void requestReward(int campId, String nstkey) {
        ApiRequest req = new ApiRequest(this.prefs);
        ResponseCallback lambda = (ok, res) -> CampaignPresenter.this.handleRewardResponse(ok, res);
        req.url = req.baseUrl + "/reward";
        req.method = "GET";
        req.callback = lambda;
        req.params.put("mkey", req.mkey);
        req.params.put("mckey", req.mckey);
        req.params.put("campid", campId);
        req.params.put("userid", req.userId);
        req.params.put("adid", req.adId);
        req.params.put("os", "android");
        req.params.put("nstkey", nstkey);
        req.execute();
    }

    /**
     * Sends only the open id, as a GET to agentUrl plus agentJoinPath; the reply is handled by
     * handleAgentJoinResponse.
     */
    public final void reportOpenId(String openId) {
        ApiRequest req = new ApiRequest(this.prefs);
        ResponseCallback lambda = (ok, res) -> CampaignPresenter.this.handleAgentJoinResponse(ok, res);
        req.url = req.agentUrl + Constants.agentJoinPath;
        req.method = "GET";
        req.callback = lambda;
        req.params.put("openid", openId);
        req.execute();
    }

    /**
     * Routes a tap. A running timer only toasts. For bm 2 or 3, an installed package leads to a
     * state check and a missing one to a join. Any other bm goes to requestJoinId. For example, bm
     * 3 with the package already installed calls requestState(campaignId).
     */
    public final void onCampaignClick(Campaign campaign) {
        if (this.timer != null) {
            Toast.makeText(this.context, StringRes.inProgress, Toast.LENGTH_LONG).show();
        } else {
            boolean installed;
            if (campaign.bm == 2 || campaign.bm == 3) {
                String packageName = campaign.packageName;
                PackageManager pm = this.context.getPackageManager();
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent, and
                    // flag 0 asks for no extra details; only the throw matters here.
                    pm.getPackageInfo(packageName, 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }

                if (installed) {
                    this.requestState(campaign.campaignId);
                } else {
                    this.requestJoin(campaign);
                }
            } else {
                this.requestJoinId(campaign.campaignId);
            }

        }
    }

    /**
     * Chooses the dialog by whether the package has a launch intent. With one, confirming opens
     * the app and may start the cooldown; without one, confirming sends a new join, which leads
     * back to the link.
     */
    public final void showLaunchDialog(final Campaign campaign, final Activity activity) {
        PackageManager pm = activity.getPackageManager();
        String packageName = campaign.packageName;
        final Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            (new AlertDialog.Builder(activity))
                    .setTitle(StringRes.dialogTitle).setMessage(StringRes.launchAppMessage)
                    .setPositiveButton(StringRes.confirm,
                            new DialogInterface.OnClickListener() {
                                public final void onClick(DialogInterface dialog, int which) {
                                    CampaignPresenter.this.startAppAndTimer(activity, launchIntent, campaign, dialog, which);
                                }
                            })
                    .setNegativeButton(StringRes.cancel,
                            new DialogInterface.OnClickListener() {
                                public final void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                    .show();
        } else {
            (new AlertDialog.Builder(activity))
                    .setTitle(StringRes.dialogTitle).setMessage(StringRes.installAppMessage)
                    .setPositiveButton(StringRes.confirm,
                            new DialogInterface.OnClickListener() {
                                public final void onClick(DialogInterface dialog, int which) {
                                    CampaignPresenter.this.retryJoin(campaign, dialog, which);
                                }
                            })
                    .setNegativeButton(StringRes.cancel,
                            new DialogInterface.OnClickListener() {
                                public final void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                    .show();
        }

    }

    /**
     * Asks the server how far the campaign has progressed; handleStateResponse acts on the
     * returned state code.
     */
    public final void requestState(final int campId) {
        ApiRequest req = new ApiRequest(this.prefs);
        req.getState(campId, new ResponseCallback() {
            public final void onResponse(boolean ok, Object res) {
                CampaignPresenter.this.handleStateResponse(campId, ok, res);
            }
        });
    }

    /**
     * Collects the same device fields as requestJoinId, but routes the reply to handleJoinResponse
     * with the whole Campaign.
     */
    public final void requestJoin(Campaign campaign) {
        ApiRequest req = new ApiRequest(this.prefs);
        int campId = campaign.campaignId;
        Object phoneType = this.context.getSystemService("phone");
        TelephonyManager telManager = (TelephonyManager) phoneType;
        String androidId = DeviceUtils.getAndroidId(this.context);
        String operator = telManager.getSimOperatorName();
        MLog.debug("getSimOperatorName operator:", operator);
        req.getJoin(
                campId, androidId, operator
                , (ok, res) -> {
                    CampaignPresenter.this.handleJoinResponse(campaign, ok, res);
                }
        );
    }

    /**
     * Sends two broadcasts on context, list-change first and then detail-finish, for receivers
     * registered elsewhere.
     */
    private void sendFinishBroadcasts(DialogInterface dialog, int which) {
        this.context.sendBroadcast((new Intent()).setAction(Constants.actionListChange));
        this.context.sendBroadcast((new Intent()).setAction(Constants.actionDetailFinish));
    }

    /**
     * Serves both error and reward-success messages. A non-null context is cast to Activity, so it
     * must be one. When the context is missing or its activity is finishing, a toast replaces the
     * dialog.
     */
    public final void showErrorDialog(int messageRes) {
        if (this.context != null && !((Activity) this.context).isFinishing()) {
            (new AlertDialog.Builder(this.context))
                    .setTitle(StringRes.dialogTitle)
                    .setMessage(messageRes)
                    .setPositiveButton(StringRes.confirm,
                            new DialogInterface.OnClickListener() {
                                public final void onClick(DialogInterface dialog, int which) {
                                    CampaignPresenter.this.sendFinishBroadcasts(dialog, which);
                                }
                            })
                    .show();
        } else {
            Toast.makeText(this.context, messageRes, Toast.LENGTH_LONG).show();
        }

    }
}
