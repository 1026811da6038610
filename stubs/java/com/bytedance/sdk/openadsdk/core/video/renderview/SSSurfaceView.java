// Stand-in for the Pangle ad SDK, which no registry serves:
// the view SSSurfaceView that AdClassResolver names, an empty SurfaceView.
package com.bytedance.sdk.openadsdk.core.video.renderview;

import android.content.Context;
import android.view.SurfaceView;

public class SSSurfaceView extends SurfaceView {

    public SSSurfaceView(Context context) {
        super(context);
    }
}
