/*
 * Stand-in for MagicIndicator's LinePagerIndicator (...commonnavigator.indicators): a line (a
 * rounded bar when given a radius) at the bottom, under the selected title, sliding between
 * titles as the pager scrolls. MODE_MATCH_EDGE spans the title; MODE_EXACTLY is lineWidth wide,
 * centred under it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /**
     * The library also has MODE_WRAP_CONTENT, valued 1, which is missing here, and it has x and y
     * offsets that this stub lacks.
     */
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<Rect> titleBounds = new ArrayList<>();
    private Integer[] colors = {0xFF000000};
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleBounds.isEmpty()) {
            return;
        }
        int current = Math.min(position, titleBounds.size() - 1);
        int next = Math.min(current + 1, titleBounds.size() - 1);
        float left = edge(titleBounds.get(current), true)
                + (edge(titleBounds.get(next), true) - edge(titleBounds.get(current), true)) * positionOffset;
        float right = edge(titleBounds.get(current), false)
                + (edge(titleBounds.get(next), false) - edge(titleBounds.get(current), false)) * positionOffset;
        line.set(left, getHeight() - lineHeight, right, getHeight());
        // This takes one colour per position and never blends. The library fades from the current
        // colour to the next as the pager scrolls.
        paint.setColor(colors[current % colors.length]);
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    private float edge(Rect title, boolean left) {
        if (mode == MODE_EXACTLY) {
            return title.centerX() + (left ? -lineWidth : lineWidth) / 2;
        }
        return left ? title.left : title.right;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // This also moves the line straight to the page. The library's onPageSelected does
        // nothing, and its line follows onPageScrolled alone.
        this.position = position;
        this.positionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }
}
