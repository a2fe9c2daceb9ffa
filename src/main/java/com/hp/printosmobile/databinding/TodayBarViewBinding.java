/*
 * Inflates the today_bar_view layout and binds the day and shift labels, the percentage label and
 * its container, the bar layout, and two image views, progressBar and targetBar. inflate passes
 * the new tree to bind, which looks up all seven children in order. It builds the instance only
 * when each child is found and of the declared type. A missing child ends bind with an exception
 * naming its id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class TodayBarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout barLayout;

  @NonNull
  public final HPTextView dayTextView;

  @NonNull
  public final RelativeLayout percentageLayout;

  @NonNull
  public final HPTextView percentageTextView;

  /**
   * Typed as ImageView. bind assigns whatever view has the progress_bar id and fails with
   * ClassCastException if it is not an ImageView.
   */
  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final HPTextView shiftTextView;

  @NonNull
  public final ImageView targetBar;

  private TodayBarViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout barLayout, @NonNull HPTextView dayTextView,
      @NonNull RelativeLayout percentageLayout, @NonNull HPTextView percentageTextView,
      @NonNull ImageView progressBar, @NonNull HPTextView shiftTextView,
      @NonNull ImageView targetBar) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.dayTextView = dayTextView;
    this.percentageLayout = percentageLayout;
    this.percentageTextView = percentageTextView;
    this.progressBar = progressBar;
    this.shiftTextView = shiftTextView;
    this.targetBar = targetBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not turned into LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always receives the layout root. addView runs only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.today_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayBarViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the failing child. The seven checks
    // run in the order written.
    missingId: {
      id = R.id.bar_layout;
      RelativeLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.day_text_view;
      HPTextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.percentage_layout;
      RelativeLayout percentageLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentageLayout == null) {
        break missingId;
      }

      id = R.id.percentage_text_view;
      HPTextView percentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shift_text_view;
      HPTextView shiftTextView = ViewBindings.findChildViewById(rootView, id);
      if (shiftTextView == null) {
        break missingId;
      }

      id = R.id.target_bar;
      ImageView targetBar = ViewBindings.findChildViewById(rootView, id);
      if (targetBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The root cast fails if the layout root
      // is not a LinearLayout.
      return new TodayBarViewBinding((LinearLayout) rootView, barLayout, dayTextView,
          percentageLayout, percentageTextView, progressBar, shiftTextView, targetBar);
    }
    // For example, a layout lacking target_bar passes the first six checks and breaks at the last,
    // so the message ends with id/target_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
