// Stand-in for the Pangle ad SDK, which no registry serves:
// the view SSRenderTextureView that AdClassResolver names, an empty TextureView.
package com.bytedance.sdk.openadsdk.core.video.renderview;

import android.content.Context;
import android.view.TextureView;

public class SSRenderTextureView extends TextureView {

    public SSRenderTextureView(Context context) {
        super(context);
    }
}
