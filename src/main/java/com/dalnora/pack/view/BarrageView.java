package com.dalnora.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

/**
 * The member page's barrage: each row it holds is a lane whose content drifts from the right edge
 * out to the left, over and over, the lanes a share of a pass apart. pause()/resume() follow the
 * page.
 */
public class BarrageView extends LinearLayout {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // One pass takes 8 s for every lane, so wider lanes move faster.
        animator.setDuration(8000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View lane = getChildAt(i);
                // Lane i is i/count of a pass ahead: with 3 lanes at progress 0.5, lane 2 is at
                // (0.5 + 0.667) % 1 = 0.167.
                float p = (progress + (float) i / count) % 1f;
                // At p 0 the lane's left edge is at the view's right edge; at p 1 it sits its own
                // width left of the view, fully out.
                lane.setTranslationX(getWidth() - p * (getWidth() + lane.getWidth()));
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An empty barrage is not started, and rows added after attach do not move until the next
        // attach.
        if (getChildCount() > 0) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The endless animator is cancelled on detach so it stops updating the detached view.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    public void pause() {
        // pause and resume have no effect unless the animator was started.
        animator.pause();
    }

    public void resume() {
        animator.resume();
    }
}
