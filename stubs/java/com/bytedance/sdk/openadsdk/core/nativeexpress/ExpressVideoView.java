// Stand-in for the Pangle ad SDK, which no registry serves:
// the view ExpressVideoView that AdClassResolver names, an empty FrameLayout.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;
import android.widget.FrameLayout;

public class ExpressVideoView extends FrameLayout {

    public ExpressVideoView(Context context) {
        super(context);
    }
}
