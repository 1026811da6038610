// Stand-in for the Pangle ad SDK, which no registry serves:
// the class AdWebViewDownloadManagerImpl that AdClassResolver names.
package com.ss.android.downloadlib;

public class AdWebViewDownloadManagerImpl {
}
