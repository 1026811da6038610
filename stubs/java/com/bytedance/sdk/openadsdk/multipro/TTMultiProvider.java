// Stand-in for the Pangle ad SDK, which no registry serves:
// the provider TTMultiProvider that AdClassResolver names, an empty ContentProvider.
package com.bytedance.sdk.openadsdk.multipro;

import android.content.ContentProvider;

public abstract class TTMultiProvider extends ContentProvider {
}
