/*
 * Lays a full-size layer over the activity's content view that paints a dark tint and then erases
 * a hole with the target's bounds. show adds the layer and posts placeHint. After layout,
 * placeHint stores the target's bounds in hole and positions the hint child, and onDraw paints
 * from hole. The Builder writes straight into one GuideView, and create returns that same
 * instance.
 */
package com.evdevik.jujuwan.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A first-use guide: dims the whole screen except a hole around the target view and shows a hint
 * view beside it. Tapping anywhere runs the click listener.
 * <p>
 * Hint direction: each digit of the number is one side of the target, 1 left, 2 top, 3 right and
 * 4 bottom; e.g. 43 puts the hint below the target, aligned to its right edge. Form (setmForm): 0
 * circle, 1 oval, 2 rounded rectangle.
 */
public class GuideView extends FrameLayout {

    private static final int LEFT = 1, TOP = 2, RIGHT = 3, BOTTOM = 4;

    private View targetView;
    private View hintView;
    private int direction = BOTTOM;
    private int form = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();
    private boolean shown;

    private GuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        // In a software layer the CLEAR paint erases pixels of this view's own bitmap, which
        // leaves a see-through hole over the content below.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The layer is clickable, so it takes every tap and the views beneath cannot be touched
        // while it is shown.
        setClickable(true);
    }

    public void show() {
        ViewGroup content = content();
        // A second show while already shown does nothing, and so does a context with no activity
        // behind it.
        if (shown || content == null) {
            return;
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shown = true;
        // Posting waits for layout, so screen positions and sizes hold real values when the hole
        // is measured.
        post(this::placeHint);
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        shown = false;
    }

    private ViewGroup content() {
        Context c = getContext();
        // Unwraps wrapper contexts until an Activity is found; any other base context ends the
        // loop and gives null.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? ((Activity) c).findViewById(android.R.id.content) : null;
    }

    /** Measures the target's place on screen relative to this view and moves the hint beside it. */
    private void placeHint() {
        if (targetView == null) {
            return;
        }
        int[] self = new int[2];
        int[] target = new int[2];
        getLocationOnScreen(self);
        targetView.getLocationOnScreen(target);
        // The screen position of this view is subtracted from the target's, so the hole is in this
        // view's own coordinates.
        float left = target[0] - self[0];
        float top = target[1] - self[1];
        hole.set(left, top, left + targetView.getWidth(), top + targetView.getHeight());
        if (hintView != null) {
            if (hintView.getParent() == null) {
                addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            hintView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            float x = hole.left;
            float y = hole.bottom;
            // Digits are read from last to first, and each one sets only x or only y. For example,
            // 43 handles 3 first (x is hole.right minus the hint width) and then 4 (y is
            // hole.bottom). An axis that no digit sets keeps hole.left or hole.bottom.
            for (int d = direction; d > 0; d /= 10) {
                switch (d % 10) {
                    case LEFT: x = hole.left - hintView.getMeasuredWidth(); break;
                    case TOP: y = hole.top - hintView.getMeasuredHeight(); break;
                    case RIGHT: x = hole.right - hintView.getMeasuredWidth(); break;
                    case BOTTOM: y = hole.bottom; break;
                    default: break;
                }
            }
            // Negative positions are clamped to 0, which keeps a hint placed left of or above a
            // target near the edge on screen.
            hintView.setX(Math.max(0, x));
            hintView.setY(Math.max(0, y));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.argb(0xb0, 0, 0, 0));
        // hole starts at all zeros and stays empty until placeHint runs, so the first frame shows
        // only the tint.
        if (hole.isEmpty()) {
            return;
        }
        switch (form) {
            case 0:
                // The radius is half the longer side, so the circle covers the target; for
                // example, 100 by 40 gives 50.
                canvas.drawCircle(hole.centerX(), hole.centerY(), Math.max(hole.width(), hole.height()) / 2, paint);
                break;
            case 1:
                canvas.drawOval(hole, paint);
                break;
            default:
                // The corner radius is an eighth of the shorter side; for example, 100 by 40 gives
                // 5.
                float r = Math.min(hole.width(), hole.height()) / 8;
                canvas.drawRoundRect(hole, r, r, paint);
                break;
        }
    }

    public static class Builder {
        private final GuideView guideView;

        public Builder(Context context) {
            guideView = new GuideView(context);
        }

        public Builder setTargetView(View view) {
            guideView.targetView = view;
            return this;
        }

        public Builder setHintView(View view) {
            guideView.hintView = view;
            return this;
        }

        public Builder setHintViewDirection(int direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setmForm(int form) {
            guideView.form = form;
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            guideView.setOnClickListener(listener);
            return this;
        }

        public GuideView create() {
            return guideView;
        }
    }
}
