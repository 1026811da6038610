// Stand-in for the Pangle ad SDK, which no registry serves:
// the activity TTVideoWebPageActivity that AdClassResolver names, an empty activity.
package com.bytedance.sdk.openadsdk.activity.base;

import android.app.Activity;

public class TTVideoWebPageActivity extends Activity {
}
