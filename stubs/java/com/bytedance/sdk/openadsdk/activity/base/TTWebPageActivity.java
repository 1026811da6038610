// Stand-in for the Pangle ad SDK, which no registry serves:
// the activity TTWebPageActivity that AdClassResolver names, an empty activity.
package com.bytedance.sdk.openadsdk.activity.base;

import android.app.Activity;

public class TTWebPageActivity extends Activity {
}
