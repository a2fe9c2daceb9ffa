/*
 * Binds a list of LearningFilter objects to filter chips in a RecyclerView. Each chip shows the
 * filter's hint and switches between an unselected look and a selected look, which has a filled
 * background, the w_color text colour and a clear button in place of the drop-down arrow. Each
 * view holder redraws its chip through updateFilter: instantly when bound, and with animations
 * after a clear or after the filter's own click flow calls back. Card clicks pass through
 * consumeClicks, a 500 ms lock shared by every chip of the adapter, so a second tap within that
 * window on any chip is ignored.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.ItemLearningContentFilterBinding;
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningFilter;
import com.hp.printosmobile.utils.HPUIUtils;

import java.util.List;

public class LearningFilterAdapter extends RecyclerView.Adapter<LearningFilterAdapter.LearningFilterViewHolder> {

    /**
     * Passed to each filter's onFilterClicked so the filter can run its selection flow against
     * this activity.
     */
    private final AppCompatActivity activity;
    private final List<LearningFilter<?>> learningFilters;
    /**
     * Applied as the minimum width of every chip's filterLayout when its holder is created;
     * setMinWidth takes pixels.
     */
    private final int minItemWidth;
    /**
     * True for 500 ms after an accepted card click; only consumeClicks and its delayed reset touch
     * it.
     */
    private boolean freezeClicks;

    public LearningFilterAdapter(AppCompatActivity activity, List<LearningFilter<?>> learningFilters, int minItemWidth) {
        this.activity = activity;
        this.learningFilters = learningFilters;
        this.minItemWidth = minItemWidth;
    }

    @Override
    public LearningFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the item view itself.
        return new LearningFilterViewHolder(ItemLearningContentFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(LearningFilterViewHolder holder, int position) {
        holder.setLearningFilter(learningFilters.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no holder is ever bound against it.
        return learningFilters == null ? 0 : learningFilters.size();
    }

    /**
     * Returns true when the click may proceed, then blocks further clicks for 500 ms; returns
     * false while blocked. Because the flag lives on the adapter, a tap on one chip also blocks
     * the others. For example, taps at 0 ms and 300 ms on two chips let only the first through,
     * while a tap at 600 ms passes.
     */
    private boolean consumeClicks() {
        if (freezeClicks) {
            return false;
        }
        freezeClicks = true;
        // Handler() binds to the calling thread's looper, which is the main thread for click
        // listeners, so the reset runs there too.
        new Handler().postDelayed(() -> freezeClicks = false, 500);
        return true;
    }

    class LearningFilterViewHolder extends RecyclerView.ViewHolder {
        private final ItemLearningContentFilterBinding binding;

        LearningFilterViewHolder(ItemLearningContentFilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.filterLayout.setMinWidth(minItemWidth);
        }

        /**
         * Listeners are set again on every bind, so a recycled holder acts on the filter it now
         * shows rather than the one it was first bound to. The raw LearningFilter type lets the
         * wildcard-typed list items pass in unchecked.
         */
        void setLearningFilter(LearningFilter learningFilter) {
            updateFilter(learningFilter, false);
            // Clearing resets the filter and animates back to the unselected look; it is not
            // throttled by consumeClicks.
            binding.clearFilterButton.setOnClickListener(view -> {
                learningFilter.reset();
                updateFilter(learningFilter, true);
            });
            binding.cardClickButton.setOnClickListener((view) -> {
                if (consumeClicks()) {
                    // The filter runs its own click flow and calls the callback when done, which
                    // redraws this chip with animation.
                    learningFilter.onFilterClicked(activity, () -> updateFilter(learningFilter, true));
                }
            });
        }

        /**
         * animate is false on bind, where state is applied directly, and true after user actions,
         * where colour, background width and icons are animated.
         */
        private void updateFilter(LearningFilter filter, boolean animate) {
            binding.filterText.setText(filter.getHint());
            int grey_lineal = ContextCompat.getColor(binding.getRoot().getContext(), R.color.hp_black);
            int primary = ContextCompat.getColor(binding.getRoot().getContext(), R.color.w_color);
            boolean selected = filter.isSelected();
            if (animate) {
                // Posting to the card delays the animations until after the pending layout pass,
                // so animateVisibility reads a real measured width instead of zero.
                binding.filterCard.post(() -> {
                    animateTextColor(binding.filterText, selected ? primary : grey_lineal);
                    animateVisibility(binding.filterCard, binding.selectedLayoutBackground, filter.isSelected());
                    // When selected, the clear button flips in over the drop-down arrow; otherwise
                    // the arrow flips in over the clear button.
                    flipAnimation(binding.getRoot().getContext(), filter.isSelected() ? binding.clearFilterButton : binding.dropDownButton, filter.isSelected() ? binding.dropDownButton : binding.clearFilterButton);
                });
            } else {
                // Shows the clear button and selected background only for a selected filter; the
                // drop-down arrow is left to flipAnimation below.
                HPUIUtils.setVisibility(filter.isSelected(), binding.clearFilterButton, binding.selectedLayoutBackground);
                binding.filterText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), filter.isSelected() ? R.color.w_color : R.color.hp_black));
                if (selected) {
                    // The background width must match the laid-out filterLayout, which is only
                    // measured after layout, hence the post.
                    binding.filterLayout.post(() -> {
                        ViewGroup.LayoutParams layoutParams = binding.selectedLayoutBackground.getLayoutParams();
                        layoutParams.width = binding.filterLayout.getMeasuredWidth();
                        binding.selectedLayoutBackground.setLayoutParams(layoutParams);
                    });
                }
                // On bind the wanted icon is often already visible, in which case flipAnimation
                // just hides the other one without animating.
                flipAnimation(binding.getRoot().getContext(), filter.isSelected() ? binding.clearFilterButton : binding.dropDownButton, filter.isSelected() ? binding.dropDownButton : binding.clearFilterButton);
            }
        }

        private void animateTextColor(TextView textView, int toColor) {
            try {
                // ArgbEvaluator interpolates each colour channel separately; plain int
                // interpolation of packed ARGB values would pass through unrelated colours.
                ValueAnimator animation = ValueAnimator.ofInt(textView.getCurrentTextColor(), toColor).setDuration(400);
                animation.setEvaluator(new ArgbEvaluator());
                animation.addUpdateListener(valueAnimator -> textView.setTextColor((Integer) valueAnimator.getAnimatedValue()));
                AnimatorSet animationSet = new AnimatorSet();
                animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
                animationSet.play(animation);
                animationSet.start();
            } catch (Exception e) {
                // If the animation cannot run, the target colour is applied at once so the text
                // still ends in the right state.
                textView.setTextColor(toColor);
            }
        }

        /**
         * Grows target from zero to the container's measured width while fading it in, or shrinks
         * and fades it out in reverse, over 400 ms. A target already visible when showing, or
         * already gone when hiding, is left alone; an INVISIBLE target still animates.
         */
        private void animateVisibility(View container, View target, boolean visible) {
            if ((target.getVisibility() == View.VISIBLE && visible)
                    || (target.getVisibility() == View.GONE && !visible)) {
                return;
            }
            try {
                float containerWidth = container.getMeasuredWidth();
                // The target must be visible in both directions so the width change can be seen;
                // its final visibility is applied when the animation ends.
                target.setVisibility(View.VISIBLE);
                ValueAnimator animation = ValueAnimator.ofInt(visible ? 0 : (int) containerWidth, visible ? (int) containerWidth : 0).setDuration(400);
                animation.addUpdateListener(valueAnimator -> {
                    ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                    layoutParams.width = (int) valueAnimator.getAnimatedValue();
                    target.setLayoutParams(layoutParams);
                    // Alpha follows width as a fraction of the container; for example, 150 of 300
                    // px gives 0.5.
                    target.setAlpha(((Integer) valueAnimator.getAnimatedValue()).floatValue() / containerWidth);
                });
                AnimatorSet animationSet = new AnimatorSet();
                animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
                animationSet.play(animation);
                animationSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        HPUIUtils.setVisibility(visible, target);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animationSet.start();
            } catch (Exception e) {
                // The fallback skips the animation: the target takes the full container width and
                // its final visibility immediately.
                ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                layoutParams.width = container.getMeasuredWidth();
                target.setLayoutParams(layoutParams);
                HPUIUtils.setVisibility(visible, target);
            }
        }

        /**
         * Makes currentView the shown icon. If it is already visible, replacingView is just set
         * GONE. Otherwise the two views play the flip_out and flip_in animators, and replacingView
         * becomes INVISIBLE once the flip-in ends.
         */
        private void flipAnimation(Context context, View currentView, View replacingView) {
            try {
                if (currentView.getVisibility() == View.VISIBLE) {
                    replacingView.setVisibility(View.GONE);
                } else {
                    currentView.setVisibility(View.VISIBLE);
                    // A large camera distance keeps the 3D flip from looking distorted or clipped,
                    // and scaling it by density keeps it alike across screens; for example,
                    // density 2.0 gives 20000.
                    float scale = context.getResources().getDisplayMetrics().density * 10000;
                    currentView.setCameraDistance(scale);
                    replacingView.setCameraDistance(scale);
                    AnimatorSet leftOut = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_out);
                    leftOut.setTarget(replacingView);
                    AnimatorSet rightIn = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_in);
                    rightIn.setTarget(currentView);
                    rightIn.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // INVISIBLE rather than GONE keeps the icon's layout space, so the row
                            // does not shift after the flip.
                            replacingView.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    leftOut.start();
                    rightIn.start();
                }
            } catch (Exception e) {
                // The fallback shows the current icon and removes the other without animation.
                currentView.setVisibility(View.VISIBLE);
                replacingView.setVisibility(View.GONE);
            }
        }
    }
}
