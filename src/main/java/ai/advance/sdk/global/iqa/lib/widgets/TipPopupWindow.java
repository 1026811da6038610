/*
 * Popup window that shows a tip text and an image inside a layout and background looked up by
 * resource name in the app's package. Its size is fixed from the DisplaySize fields rather than
 * measured from the content.
 */
package ai.advance.sdk.global.iqa.lib.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import common.DisplaySize;

class TipPopupWindow extends PopupWindow {

    private final TextView tipText;
    private final ImageView tipImage;

    public TipPopupWindow(Context context) {
        // The WRAP_CONTENT size is replaced right away by the width and height set in updateSize.
        super(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        updateSize();
        Resources resources = context.getResources();
        View layout = LayoutInflater.from(context).inflate(resources.getIdentifier("global_iqa_window_tip", "layout", context.getPackageName()), null);
        tipText = layout.findViewById(resources.getIdentifier("iqa_window_tip_text", "id", context.getPackageName()));
        tipImage = layout.findViewById(resources.getIdentifier("iqa_window_tip_image", "id", context.getPackageName()));
        setContentView(layout);
        updateSize();
        setBackgroundDrawable(resources.getDrawable(resources.getIdentifier("iqa_timeout_tips_bg", "drawable", context.getPackageName())));
    }

    private void updateSize() {
        int oldW = DisplaySize.width;
        int oldH = DisplaySize.height;
        int newH;
        int newW;
        // When width is greater than height, the popup takes 45% of the height and keeps a 649:327
        // ratio. For example, 2340x1080 gives newH 486 and newW 964. Otherwise, for example
        // 1080x2340, newW is 972 and newH is 578 at 549:327. The int product is divided by a float
        // and then truncated.
        if (oldW > oldH) {
            newH = (int) (oldH * 0.45);
            newW = (int) (newH * 649 / 327f);
        } else {
            newW = (int) (oldW * 0.9);
            newH = (int) (newW * 327 / 549f);
        }
        setWidth(newW);
        setHeight(newH);
    }

    public void setTipText(CharSequence msg) {
        // A null message keeps the text already shown.
        if (null != msg) {
            tipText.setText(msg);
        }
    }

    public void setTipContent(CharSequence msg, int imageId) {
        setTipText(msg);
        tipImage.setImageResource(imageId);
    }

}
