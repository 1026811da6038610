// Stand-in for the Pangle ad SDK, which no registry serves:
// the activity TTVideoLandingPageActivity that AdClassResolver names, an empty activity.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;

public class TTVideoLandingPageActivity extends Activity {
}
