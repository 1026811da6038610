// Stand-in for the Pangle ad SDK, which no registry serves:
// the view BannerExpressBackupView that AdClassResolver names, an empty FrameLayout.
package com.bytedance.sdk.openadsdk.core.bannerexpress;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerExpressBackupView extends FrameLayout {

    public BannerExpressBackupView(Context context) {
        super(context);
    }
}
