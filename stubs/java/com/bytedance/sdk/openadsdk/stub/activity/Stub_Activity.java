// Stand-in for the Pangle ad SDK, which no registry serves:
// the activity Stub_Activity that AdClassResolver names, an empty activity.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Activity extends Activity {
}
