/*
 * A NestedScrollView that takes over a vertical drag from its children once the finger has moved
 * further than the system touch slop, and passes every scroll offset change to one optional
 * listener. The Y position recorded on ACTION_DOWN is the reference for each later ACTION_MOVE
 * check. Events it does not claim go to the normal NestedScrollView handling.
 */
package com.dalnora.pack.fragment.create.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class CustomNestScrollview extends NestedScrollView {

    /**
     * Raw screen Y of the last ACTION_DOWN. It is not updated on moves, so dy is always the total
     * distance since the press.
     */
    private int lastTouchY;
    private int touchSlop; //防抖动参数

    public CustomNestScrollview(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomNestScrollview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomNestScrollview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw Y is in screen coordinates, so the value does not depend on where this view
                // or a child sits.
                this.lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) ev.getRawY() - lastTouchY;
                // Only vertical distance counts. With a slop of 24 px, a 30 px drag upward gives
                // dy = -30 and |dy| > 24, so this view takes the gesture. A 10 px drag falls
                // through to super.
                if (Math.abs(dy) > touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener runs before the parent's own scroll handling.
        if (scrollListener != null) {
            scrollListener.onScrollOffsetChanged(l, t, oldl, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * At most one listener is held. Passing null turns the callback off.
     */
    private OnScrollChangeListener scrollListener;

    public void setOnScrollChangeListener(OnScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface OnScrollChangeListener {
        void onScrollOffsetChanged(int l, int t, int oldl, int oldt);
    }
}
