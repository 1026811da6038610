// Stand-in for the Pangle ad SDK, which no registry serves:
// the activity GenerateProxyActivity that AdClassResolver names, an empty activity.
package com.bytedance.pangle.activity;

import android.app.Activity;

public class GenerateProxyActivity extends Activity {
}
