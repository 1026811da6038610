// Stand-in for the Pangle ad SDK, which no registry serves:
// the activity TTDelegateDirectActivity that AdClassResolver names, an empty activity.
package com.bytedance.sdk.openadsdk.activity.direct;

import android.app.Activity;

public class TTDelegateDirectActivity extends Activity {
}
