/*
 * Binds the video search result card: it inflates or accepts its CardView root, looks up the two
 * required children by id and keeps them as final fields. bind is the common end of both inflate
 * paths and throws if either child is absent, so a returned instance never holds a null view.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Generated class from viewBinding to R.layout.search_result_video_card
 */
public final class SearchResultVideoCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final HPTextView titleTv;

  private SearchResultVideoCardBinding(@NonNull CardView rootView, @NonNull LinearLayout infoLl,
      @NonNull HPTextView titleTv) {
    this.rootView = rootView;
    this.infoLl = infoLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, using parent only for layout parameters, and is added
   * afterwards when attachToParent is true.
   */
  @NonNull
  public static SearchResultVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_result_video_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultVideoCardBinding bind(@NonNull View rootView) {
    int id;
    // info_ll is checked before title_tv; the first one missing leaves its id in id, and the break
    // jumps to the shared exception below.
    missingId: {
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

      // The root is cast, not looked up, so a root that is not a CardView fails with
      // ClassCastException instead of the missing-view error.
      return new SearchResultVideoCardBinding((CardView) rootView, infoLl, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
