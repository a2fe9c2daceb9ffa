package com.hp.printosmobilelib.ui.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's height from one value to another, reporting every frame to a callback.
 */
public class CustomSlidingAnimation extends Animation {

    /**
     * Told after each frame of the animation has set the new height.
     */
    public interface CustomAnimationCallback {
        void onAnimationFrame();
    }

    private final View view;
    private final int fromHeight;
    private final int toHeight;
    private final CustomAnimationCallback callback;

    public CustomSlidingAnimation(View view, int fromHeight, int toHeight, CustomAnimationCallback callback) {
        this.view = view;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
        this.callback = callback;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
            view.setLayoutParams(params);
        }
        if (callback != null) {
            callback.onAnimationFrame();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
