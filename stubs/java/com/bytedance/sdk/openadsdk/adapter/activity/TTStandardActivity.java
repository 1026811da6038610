// Stand-in for the Pangle ad SDK, which no registry serves:
// the activity TTStandardActivity that AdClassResolver names, an empty activity.
package com.bytedance.sdk.openadsdk.adapter.activity;

import android.app.Activity;

public class TTStandardActivity extends Activity {
}
