// Stand-in for the Pangle ad SDK, which no registry serves:
// the view NativeExpressView that AdClassResolver names, an empty FrameLayout.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressView extends FrameLayout {

    public NativeExpressView(Context context) {
        super(context);
    }
}
