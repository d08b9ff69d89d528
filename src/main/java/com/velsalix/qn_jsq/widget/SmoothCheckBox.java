/*
 * The checked flag is the only state. Both setters funnel into setCheckedState, which stores the
 * flag and invalidates, and onDraw paints from it. setChecked compares old and new values before
 * delegating, so the listener hears only real changes; a tap flips the flag through setChecked.
 * onMeasure asks for 22 dp unless the parent dictates otherwise.
 */
package com.velsalix.qn_jsq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round check box: a grey ring when unchecked, a filled blue disc with a white tick when checked.
 * A tap toggles it. setChecked reports the change to the listener; setCheckedState only shows it.
 */
public class SmoothCheckBox extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private OnCheckedChangeListener listener;
    private boolean checked;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap always goes through setChecked, so a listener registered after construction still
        // hears changes made by taps.
        setOnClickListener(v -> setChecked(!checked, true));
        // android:clickable="false" leaves the tap to the parent (a list row that toggles it).
        setClickable(attrs == null || attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "clickable", true));
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null removes it.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
        listener = l;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean animate) {
        // This must be computed before setCheckedState runs. Afterwards the stored flag already
        // equals the new value, so the comparison would always be false.
        boolean changed = checked != this.checked;
        setCheckedState(checked, animate);
        if (changed && listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    /** Shows the state without telling the listener. */
    public void setCheckedState(boolean checked, boolean animate) {
        // Setting the current value again neither redraws nor changes anything.
        if (checked == this.checked) {
            return;
        }
        this.checked = checked;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 22 dp in pixels, e.g. 66 px at density 3. resolveSize lets an exact parent size win, and
        // caps the result at an at-most limit.
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The smaller side sets the radius, so a non-square view still gets a circle centred in
        // it.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#2F80ED"));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            // Stroke widths scale with the radius: r / 5 for the tick, e.g. 6.6 px at r = 33.
            paint.setStrokeWidth(r / 5);
            paint.setColor(Color.WHITE);
            tick.reset();
            // The tick runs from left of centre down to just left of the bottom centre, then up to
            // the upper right, all as fractions of r.
            tick.moveTo(cx - r / 2, cy);
            tick.lineTo(cx - r / 8, cy + r / 3);
            tick.lineTo(cx + r / 2, cy - r / 3);
            canvas.drawPath(tick, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r / 8);
            paint.setColor(Color.parseColor("#BFBFBF"));
            // A stroke is centred on its path, so shrinking the radius by the stroke width keeps
            // the whole ring inside the view.
            canvas.drawCircle(cx, cy, r - paint.getStrokeWidth(), paint);
        }
    }
}
