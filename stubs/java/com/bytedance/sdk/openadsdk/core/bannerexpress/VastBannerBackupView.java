// Stand-in for the Pangle ad SDK, which no registry serves:
// the view VastBannerBackupView that AdClassResolver names, an empty FrameLayout.
package com.bytedance.sdk.openadsdk.core.bannerexpress;

import android.content.Context;
import android.widget.FrameLayout;

public class VastBannerBackupView extends FrameLayout {

    public VastBannerBackupView(Context context) {
        super(context);
    }
}
