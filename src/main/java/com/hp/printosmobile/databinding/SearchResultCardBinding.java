/*
 * Binds the search result card layout: it either inflates the layout or takes an existing root
 * view, finds its seven required child views by id, and exposes them as final fields for callers
 * to fill in. Both inflate methods end in bind, and bind is the only caller of the private
 * constructor, so every instance holds non-null references that were resolved once up front.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Generated class from viewBinding to R.layout.search_result_card
 */
public final class SearchResultCardBinding implements ViewBinding {
  /**
   * Card at the top of the layout; getRoot returns it so callers can add the whole card to a
   * parent.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HPTextView descriptionTv;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final HPTextView expandTv;

  @NonNull
  public final LinearLayout expandedView;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final HPTextView titleTv;

  private SearchResultCardBinding(@NonNull CardView rootView, @NonNull HPTextView descriptionTv,
      @NonNull ImageView expandIcon, @NonNull LinearLayout expandLayout,
      @NonNull HPTextView expandTv, @NonNull LinearLayout expandedView,
      @NonNull LinearLayout infoLl, @NonNull HPTextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.expandIcon = expandIcon;
    this.expandLayout = expandLayout;
    this.expandTv = expandTv;
    this.expandedView = expandedView;
    this.infoLl = infoLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout parameters for the
   * root; the card is added to the parent by the separate addView step, and only when
   * attachToParent is true.
   */
  @NonNull
  public static SearchResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_result_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to one shared error path, and id always
    // holds the last id tried, so the message names the first missing view. For example, if
    // description_tv, expand_icon and expand_layout are found but expand_tv is not, id is
    // R.id.expand_tv when the break happens.
    missingId: {
      id = R.id.description_tv;
      HPTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.expand_tv;
      HPTextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      id = R.id.expanded_view;
      LinearLayout expandedView = ViewBindings.findChildViewById(rootView, id);
      if (expandedView == null) {
        break missingId;
      }

      id = R.id.info_ll;
      LinearLayout infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      HPTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if bind is handed a view of another
      // type.
      return new SearchResultCardBinding((CardView) rootView, descriptionTv, expandIcon,
          expandLayout, expandTv, expandedView, infoLl, titleTv);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
