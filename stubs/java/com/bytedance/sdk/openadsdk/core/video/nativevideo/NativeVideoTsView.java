// Stand-in for the Pangle ad SDK, which no registry serves:
// the view NativeVideoTsView that AdClassResolver names, an empty FrameLayout.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeVideoTsView extends FrameLayout {

    public NativeVideoTsView(Context context) {
        super(context);
    }
}
