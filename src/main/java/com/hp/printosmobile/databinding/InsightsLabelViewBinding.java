/*
 * Holds typed references to the four views of the insights_label_view layout: a colour indicator,
 * a corrective-actions icon and its layout, and a label text. inflate routes to bind, which finds
 * each view by id under the root and throws, naming the first one absent. A built instance
 * therefore never has a null field.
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

public final class InsightsLabelViewBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to RelativeLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView colorIndicator;

  @NonNull
  public final ImageView correctiveActionsIcon;

  @NonNull
  public final LinearLayout correctiveActionsLayout;

  @NonNull
  public final HPTextView labelText;

  private InsightsLabelViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView colorIndicator, @NonNull ImageView correctiveActionsIcon,
      @NonNull LinearLayout correctiveActionsLayout, @NonNull HPTextView labelText) {
    this.rootView = rootView;
    this.colorIndicator = colorIndicator;
    this.correctiveActionsIcon = correctiveActionsIcon;
    this.correctiveActionsLayout = correctiveActionsLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsightsLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsightsLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand rather than through the inflater, so the returned root is the inflated
    // layout. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.insights_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsightsLabelViewBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Lookups run in field order and set id first, so the error names the earliest missing view.
    missingId: {
      id = R.id.color_indicator;
      ImageView colorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (colorIndicator == null) {
        break missingId;
      }

      id = R.id.corrective_actions_icon;
      ImageView correctiveActionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (correctiveActionsIcon == null) {
        break missingId;
      }

      id = R.id.corrective_actions_layout;
      LinearLayout correctiveActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (correctiveActionsLayout == null) {
        break missingId;
      }

      id = R.id.label_text;
      HPTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new InsightsLabelViewBinding((RelativeLayout) rootView, colorIndicator,
          correctiveActionsIcon, correctiveActionsLayout, labelText);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
