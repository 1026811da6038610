/*
 * Draws an outline around the first GlobalIQAView child on top of this ConstraintLayout's
 * children, and manages a centered tip popup. Each draw first lets the layout paint its children,
 * then finds the target view, which is cached once found. It strokes either four corner brackets
 * plus a thin rectangle or, once a corner radius is set, a single rounded rectangle. While a tip
 * window is showing, a dim color is painted over the whole layout. Both outline styles share one
 * Paint and change its stroke width as they draw. showTip, updateTip and hideTip create, change
 * and drop that window.
 */
package ai.advance.sdk.global.iqa.lib.widgets;

import ai.advance.sdk.global.iqa.lib.GlobalIQAView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ImageQualityRootLayout extends ConstraintLayout {
    /**
     * Color painted over the whole layout, outline included, on each draw while the tip window is
     * showing.
     */
    private final int dimColor;

    /**
     * First GlobalIQAView child found by findTargetView. Once set it is never cleared, so later
     * changes to the children do not move the outline.
     */
    private View targetView;
    private final Path cornerPath;
    private final Paint linePaint;
    private final RectF frameRect;

    private int lineColor;
    /**
     * Null selects the corner-mark style. A value selects the rounded frame and is used as both
     * the x and y radius.
     */
    private Integer cornerRadius;

    private RectF cornerRect;
    private TipPopupWindow tipWindow;

    public ImageQualityRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both colors are looked up by resource name in the app's own package at run time, not
        // through generated R constants.
        dimColor = getResources().getColor(getResources().getIdentifier("iqa_timeout_frame", "color", context.getPackageName()));
        lineColor = getResources().getColor(getResources().getIdentifier("advance_black", "color", context.getPackageName()));
        cornerPath = new Path();
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        // Starts at 1 dp. The draw methods change the width while drawing, so each one sets it
        // again before stroking.
        linePaint.setStrokeWidth(dpToPx(1));
        linePaint.setStyle(Paint.Style.STROKE);
        frameRect = new RectF();
    }

    private int dpToPx(float dp) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The result is truncated toward zero. For example, 1 dp at density 2.75 gives 2.75, which
        // becomes 2 px.
        return (int) (dp * metrics.density);
    }

    private synchronized void drawCornerMarks(Canvas canvas) {
        // The bounds are pushed outward by half the current stroke width, which is the 1 dp value
        // restored at the end of the previous draw. This keeps the thin rectangle's stroke just
        // outside the target view rather than over its edge pixels.
        int left = (int) (targetView.getLeft() - linePaint.getStrokeWidth() / 2);
        int top = (int) (targetView.getTop() - linePaint.getStrokeWidth() / 2);
        int right = (int) (targetView.getRight() + linePaint.getStrokeWidth() / 2);
        int bottom = (int) (targetView.getBottom() + linePaint.getStrokeWidth() / 2);
        frameRect.left = left;
        frameRect.top = top;
        frameRect.right = right;
        frameRect.bottom = bottom;

        cornerPath.reset();
        // corner mark length relative to the frame height
        float len = (bottom - top) * 0.094f;
        // Each corner is an L-shaped subpath. It starts len away along one edge, runs to the
        // corner point, then runs len along the other edge. The moveTo calls keep the four corners
        // apart.
        cornerPath.moveTo(left, top + len);
        cornerPath.lineTo(left, top);
        cornerPath.lineTo(left + len, top);

        cornerPath.moveTo(left + len, bottom);
        cornerPath.lineTo(left, bottom);
        cornerPath.lineTo(left, bottom - len);

        cornerPath.moveTo(right, top + len);
        cornerPath.lineTo(right, top);
        cornerPath.lineTo(right - len, top);

        cornerPath.moveTo(right - len, bottom);
        cornerPath.lineTo(right, bottom);
        cornerPath.lineTo(right, bottom - len);

        // The brackets get a thicker stroke than the rectangle. For example, a frame 500 px tall
        // gives len = 47 and a stroke width of 9.4.
        linePaint.setStrokeWidth(len / 5f);
        canvas.drawPath(cornerPath, linePaint);

        // Restored to 1 dp for the rectangle. This is also the width the next call's bound offsets
        // will read.
        linePaint.setStrokeWidth(dpToPx(1));
        canvas.drawRect(frameRect, linePaint);
    }

    private void drawRoundedFrame(Canvas canvas) {
        if (null == cornerRect) {
            cornerRect = new RectF();
        }
        float len = (cornerRect.bottom - cornerRect.top) * 0.094f;
        linePaint.setStrokeWidth(len / 5f);
        // 设置矩形边界
        cornerRect.left = (int) (targetView.getLeft() - linePaint.getStrokeWidth() / 2);
        cornerRect.top = (int) (targetView.getTop() - linePaint.getStrokeWidth() / 2);
        cornerRect.right = (int) (targetView.getRight() + linePaint.getStrokeWidth() / 2);
        cornerRect.bottom = (int) (targetView.getBottom() + linePaint.getStrokeWidth() / 2);
        // The Integer is unboxed here. draw calls this method only when cornerRadius is non-null.
        canvas.drawRoundRect(cornerRect, cornerRadius, cornerRadius, linePaint);
    }

    private void findTargetView() {
        if (null == targetView) {
            // Scans the children in index order and keeps the first GlobalIQAView. If none is
            // found, the field stays null and the scan runs again on the next call.
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (view instanceof GlobalIQAView) {
                    targetView = view;
                    return;
                }
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The children are drawn first, so the outline and the dim color land on top of them.
        super.draw(canvas);
        findTargetView();
        if (null == targetView) return;

        if (cornerRadius == null) {
            drawCornerMarks(canvas);
        } else {
            drawRoundedFrame(canvas);
        }
        // The dim color is drawn last and fills the whole canvas, so it also covers the outline
        // just drawn.
        if (null != tipWindow && tipWindow.isShowing()) {
            canvas.drawColor(dimColor);
        }
    }

    public void setCornerRadius(Integer radius) {
        cornerRadius = radius;
        // postInvalidate queues a redraw and, unlike invalidate, may be called from a thread other
        // than the UI thread.
        postInvalidate();
    }

    public void setLineColor(int color) {
        lineColor = color;
        linePaint.setColor(color);
        postInvalidate();
    }

    public void updateTip(CharSequence tipStr) {
        // Only changes a window that is open. With no window, or a dismissed one, the text is
        // dropped.
        if (null != tipWindow && tipWindow.isShowing()) {
            tipWindow.setTipText(tipStr);
        }
    }

    public void hideTip() {
        if (null != tipWindow) {
            tipWindow.dismiss();
        }
        // Cleared even if no window existed, so draw and updateTip treat the tip as gone.
        tipWindow = null;
    }

    public void showTip(CharSequence tipStr, int imageResId) {
        // With no GlobalIQAView child, no tip is shown.
        findTargetView();
        if (null == targetView) return;

        // A new window is made on every call; a window from an earlier call is dismissed first.
        hideTip();
        tipWindow = new TipPopupWindow(getContext());
        tipWindow.setTipContent(tipStr, imageResId);
        // Centered in the window that holds this layout, with no offset.
        tipWindow.showAtLocation(this, Gravity.CENTER, 0, 0);
    }

}
