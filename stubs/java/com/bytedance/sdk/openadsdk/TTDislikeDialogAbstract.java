// Stand-in for the Pangle ad SDK, which no registry serves:
// the dialog TTDislikeDialogAbstract that AdClassResolver names, an empty Dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

public abstract class TTDislikeDialogAbstract extends Dialog {
    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }
}
