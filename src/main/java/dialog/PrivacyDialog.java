/*
 * A consent dialog whose agree button saves consent first and only then builds the campaign views
 * from the fragment and view the callback carries.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import campaign.view.CampaignFragment;
import campaign.view.PrivacyAgreeCallback;

import res.StringRes;

/**
 * Asks for consent before the campaign list is built. Agreeing stores PREFER_PRIVACY_AGREE and
 * builds the list; declining only closes the dialog.
 */
public final class PrivacyDialog extends AlertDialog {

    public PrivacyDialog(Context context, PrivacyAgreeCallback callback) {
        super(context);
        setTitle(StringRes.privacyTitle);
        setMessage(context.getString(StringRes.privacyMessage));
        // Back presses and outside taps can't close it, so one of the two buttons must be chosen.
        setCancelable(false);
        setButton(BUTTON_POSITIVE, context.getString(StringRes.privacyAgree), (d, w) -> onAgree(callback));
        setButton(BUTTON_NEGATIVE, context.getString(StringRes.cancel), (DialogInterface.OnClickListener) null);
    }

    private void onAgree(PrivacyAgreeCallback callback) {
        // apply() writes asynchronously, so the views are built without waiting for the flag to
        // reach disk.
        getContext().getSharedPreferences("NStationSDK", Context.MODE_PRIVATE).edit()
                .putBoolean("PREFER_PRIVACY_AGREE", true).apply();
        CampaignFragment.initFragmentViews(callback.fragment, callback.view);
    }
}
