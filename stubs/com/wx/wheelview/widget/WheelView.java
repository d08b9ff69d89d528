/*
 * Stand-in for WheelView (com.wx.wheelview.widget.WheelView): a list of wheelSize rows whose
 * middle row is the selection. Scrolling snaps a row into the middle; the selected row is drawn
 * in the style's selected colour and size, the others in the normal ones. The listener hears
 * each change of selection.
 */
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends ListView implements AbsListView.OnScrollListener {

    /** Only None (no frame or background behind the selection) is used. */
    public enum Skin {
        None
    }

    /** Colours and text sizes (sp) of the rows, and the alpha of the rows not selected. */
    public static class WheelViewStyle {
        public int textColor = Color.GRAY;
        public int selectedTextColor = Color.BLACK;
        public int textSize = 16;
        public int selectedTextSize = 18;
        public float textAlpha = 1f;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private final int itemHeight;
    private int wheelSize = 3;
    private BaseWheelAdapter<T> wheelAdapter;
    private List<T> data = new ArrayList<>();
    private WheelViewStyle style = new WheelViewStyle();
    private OnWheelItemSelectedListener<T> listener;
    private int current;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (45 * context.getResources().getDisplayMetrics().density);
        setDivider(null);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setClipToPadding(false);
        setOnScrollListener(this);
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        wheelAdapter = adapter;
        adapter.setData(data);
        setAdapter(new android.widget.BaseAdapter() {
            @Override
            public int getCount() {
                return wheelAdapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return wheelAdapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = wheelAdapter.getView(position, convertView, parent);
                row.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
                paint(row, position == current);
                return row;
            }
        });
    }

    public void setSkin(Skin skin) {
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        repaint();
    }

    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
        int padding = itemHeight * (wheelSize / 2);
        setPadding(0, padding, 0, padding);
        requestLayout();
    }

    public void setWheelData(List<T> list) {
        data = list;
        if (wheelAdapter != null) {
            wheelAdapter.setData(list);
        }
        setSelection(Math.max(0, Math.min(current, list.size() - 1)));
    }

    @Override
    public void setSelection(int position) {
        select(position);
        setSelectionFromTop(position, getPaddingTop() - getListPaddingTop());
    }

    public int getCurrentPosition() {
        return current;
    }

    public T getSelectionItem() {
        return current < data.size() ? data.get(current) : null;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    private void select(int position) {
        if (position == current) {
            return;
        }
        current = position;
        repaint();
        if (listener != null && position < data.size()) {
            listener.onItemSelected(position, data.get(position));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE || getChildCount() == 0) {
            return;
        }
        View first = getChildAt(0);
        // The row whose top is nearest the middle row's top becomes the selection.
        int shift = Math.round((getPaddingTop() - first.getTop()) / (float) itemHeight);
        int position = Math.max(0, Math.min(getFirstVisiblePosition() + shift, data.size() - 1));
        select(position);
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row != null && row.getTop() != getPaddingTop()) {
            smoothScrollBy(row.getTop() - getPaddingTop(), 200);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private void repaint() {
        for (int i = 0; i < getChildCount(); i++) {
            paint(getChildAt(i), getFirstVisiblePosition() + i == current);
        }
    }

    private void paint(View row, boolean selected) {
        if (!(row instanceof TextView)) {
            return;
        }
        TextView text = (TextView) row;
        text.setTextColor(selected ? style.selectedTextColor : style.textColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? style.selectedTextSize : style.textSize);
        text.setAlpha(selected ? 1f : style.textAlpha);
    }
}
