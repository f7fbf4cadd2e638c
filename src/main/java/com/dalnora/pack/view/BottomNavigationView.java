/*
 * Lays out text tabs side by side in one row. addItem appends a tab whose click first highlights
 * it through setSelected and then tells the listener its index. The first tab added is selected at
 * once. The selection is kept only as an index and shown only by text colour.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** HomeActivity's tab bar: one labelled item per tab, the selected one highlighted. */
public class BottomNavigationView extends LinearLayout {
    private OnTabSelectedListener listener;
    /**
     * -1 means no tab has been added yet, and addItem uses that to select the first tab.
     */
    private int selected = -1;

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(String title) {
        TextView item = new TextView(getContext());
        item.setText(title);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The index is read before addView, so the first tab gets 0, the second 1, and so on, and
        // the click lambda keeps that value.
        int index = getChildCount();
        item.setOnClickListener(v -> {
            setSelected(index);
            if (listener != null) {
                listener.onTabSelected(index);
            }
        });
        // A width of 0 with weight 1 splits the row equally among all tabs.
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // Only the first addItem changes the selection; later tabs leave it as it is.
        if (selected < 0) {
            setSelected(0);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * This does not call the listener. An index outside the tabs leaves every tab grey.
     */
    public void setSelected(int index) {
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setTextColor(i == index ? Color.parseColor("#3B7AFD") : Color.parseColor("#666666"));
        }
    }
}
