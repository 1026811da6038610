// Stand-in for the Pangle ad SDK, which no registry serves:
// the activity TTVideoScrollWebPageActivity that AdClassResolver names, an empty activity.
package com.bytedance.sdk.openadsdk.activity.base;

import android.app.Activity;

public class TTVideoScrollWebPageActivity extends Activity {
}
