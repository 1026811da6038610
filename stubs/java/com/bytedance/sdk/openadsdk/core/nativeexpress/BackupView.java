// Stand-in for the Pangle ad SDK, which no registry serves:
// the view BackupView that AdClassResolver names, an empty FrameLayout.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;
import android.widget.FrameLayout;

public class BackupView extends FrameLayout {

    public BackupView(Context context) {
        super(context);
    }
}
