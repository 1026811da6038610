// Stand-in for the Pangle ad SDK, which no registry serves:
// the view SSWebView that AdClassResolver names, an empty WebView.
package com.bytedance.sdk.openadsdk.widget;

import android.content.Context;
import android.webkit.WebView;

public class SSWebView extends WebView {

    public SSWebView(Context context) {
        super(context);
    }
}
