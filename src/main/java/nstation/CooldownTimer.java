package nstation;

import android.os.CountDownTimer;

/**
 * Blocks new campaign clicks for count seconds after a join (bmCheck 1) or an app launch
 * (bmCheck 2), then frees the presenter again.
 */
public final class CooldownTimer extends CountDownTimer {

    public final CampaignPresenter presenter;
    public final int campId;

    public CooldownTimer(CampaignPresenter presenter, int campId, int count) {
        super(count * 1000L, 1000L);
        this.presenter = presenter;
        this.campId = campId;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        MLog.debug("CooldownTimer", "finished campid : " + campId);
        presenter.timer = null;
    }
}
