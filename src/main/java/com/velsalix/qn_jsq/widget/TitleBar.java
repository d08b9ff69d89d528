/*
 * The child views come from the layout the bar is inflated with and are looked up once, in
 * onFinishInflate. Until that runs every field is null, so the getters and setLineStatue only work
 * on an inflated bar. Callers change the title, images and right text directly through the views
 * the getters return.
 */
package com.velsalix.qn_jsq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalix.qn_jsq.R;

/**
 * The bar on top of each screen (title_bar_layout): a back image on the left, the title in the
 * middle, an image and a text on the right, and a line under it.
 */
public class TitleBar extends LinearLayout {

    private ImageView leftImage;
    private ImageView rightImage;
    private ImageView bottomLine;
    private TextView centerTextView;
    private TextView rightTextView;

    /**
     * Only this two-argument constructor exists, so the bar can be created by XML inflation but
     * not in code with just a context.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // findViewById answers null for an id the inflated layout lacks, and the getters pass that
        // null on.
        leftImage = findViewById(R.id.main_title_bar_left_image);
        rightImage = findViewById(R.id.main_title_bar_right_image);
        bottomLine = findViewById(R.id.main_title_bar_bottom_line);
        centerTextView = findViewById(R.id.main_title_bar_center_text);
        rightTextView = findViewById(R.id.main_title_bar_right_text);
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    /** Shows or hides the line under the bar. */
    public void setLineStatue(boolean show) {
        // GONE also frees the line's space in the layout, unlike INVISIBLE.
        bottomLine.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
