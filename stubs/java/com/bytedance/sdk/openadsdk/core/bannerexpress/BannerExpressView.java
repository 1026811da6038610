// Stand-in for the Pangle ad SDK, which no registry serves:
// the view BannerExpressView that AdClassResolver names,
// a FrameLayout that keeps its express listener.
package com.bytedance.sdk.openadsdk.core.bannerexpress;

import android.content.Context;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdWrapperListener;

public class BannerExpressView extends FrameLayout {

    private PAGBannerAdWrapperListener expressInteractionListener;

    public BannerExpressView(Context context) {
        super(context);
    }

    public void setExpressInteractionListener(PAGBannerAdWrapperListener listener) {
        expressInteractionListener = listener;
    }
}
