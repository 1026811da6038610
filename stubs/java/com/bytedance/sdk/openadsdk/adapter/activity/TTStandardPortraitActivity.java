// Stand-in for the Pangle ad SDK, which no registry serves:
// the activity TTStandardPortraitActivity that AdClassResolver names, an empty activity.
package com.bytedance.sdk.openadsdk.adapter.activity;

import android.app.Activity;

public class TTStandardPortraitActivity extends Activity {
}
