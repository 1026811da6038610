// Stand-in for the Pangle ad SDK, which no registry serves:
// the view BannerExpressVideoView that AdClassResolver names, an empty FrameLayout.
package com.bytedance.sdk.openadsdk.core.bannerexpress;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerExpressVideoView extends FrameLayout {

    public BannerExpressVideoView(Context context) {
        super(context);
    }
}
