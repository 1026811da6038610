// Stand-in for the Pangle ad SDK, which no registry serves:
// the activity TTBaseVideoActivity that AdClassResolver names, an empty activity.
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Activity;

public class TTBaseVideoActivity extends Activity {
}
