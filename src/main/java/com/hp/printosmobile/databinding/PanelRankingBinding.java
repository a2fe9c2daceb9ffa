/*
 * Binds the panel_ranking layout, a LinearLayout root with a likes row, counters, a progress bar,
 * a banner, a no-data text, a rank area and a separator. inflate creates the tree and passes the
 * root to bind. bind resolves eight children by id in a fixed order, reuses the root as the
 * ranking layout and hands everything to the private constructor. The first missing child stops
 * binding with an exception naming it.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class PanelRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView likesIcon;

  @NonNull
  public final LinearLayout likesLayout;

  @NonNull
  public final HPTextView likesNumbers;

  @NonNull
  public final ProgressBar likesProgressBar;

  @NonNull
  public final LinearLayout llRankingBanner;

  @NonNull
  public final HPTextView noRankingDataTextView;

  @NonNull
  public final LinearLayout rankAreaLayout;

  /**
   * Same instance as rootView; bind gets it from the root cast.
   */
  @NonNull
  public final LinearLayout rankingLayout;

  /**
   * Plain View type, so whatever class sits under separator_view passes the cast.
   */
  @NonNull
  public final View separatorView;

  /**
   * Only bind calls this, once every lookup has succeeded. rootView and rankingLayout are the same
   * object.
   */
  private PanelRankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView likesIcon,
      @NonNull LinearLayout likesLayout, @NonNull HPTextView likesNumbers,
      @NonNull ProgressBar likesProgressBar, @NonNull LinearLayout llRankingBanner,
      @NonNull HPTextView noRankingDataTextView, @NonNull LinearLayout rankAreaLayout,
      @NonNull LinearLayout rankingLayout, @NonNull View separatorView) {
    this.rootView = rootView;
    this.likesIcon = likesIcon;
    this.likesLayout = likesLayout;
    this.likesNumbers = likesNumbers;
    this.likesProgressBar = likesProgressBar;
    this.llRankingBanner = llRankingBanner;
    this.noRankingDataTextView = noRankingDataTextView;
    this.rankAreaLayout = rankAreaLayout;
    this.rankingLayout = rankingLayout;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params. Attachment follows below only when attachToParent is true,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.panel_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break exits with id still holding the id searched last, which is the missing one. For
    // example, if no_ranking_data_text_view is absent, five views were found and id equals
    // R.id.no_ranking_data_text_view.
    missingId: {
      id = R.id.likes_icon;
      ImageView likesIcon = ViewBindings.findChildViewById(rootView, id);
      if (likesIcon == null) {
        break missingId;
      }

      id = R.id.likes_layout;
      LinearLayout likesLayout = ViewBindings.findChildViewById(rootView, id);
      if (likesLayout == null) {
        break missingId;
      }

      id = R.id.likes_numbers;
      HPTextView likesNumbers = ViewBindings.findChildViewById(rootView, id);
      if (likesNumbers == null) {
        break missingId;
      }

      id = R.id.likes_progress_bar;
      // A view of another class under likes_progress_bar throws ClassCastException rather than
      // taking the missing-id path.
      ProgressBar likesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (likesProgressBar == null) {
        break missingId;
      }

      id = R.id.ll_ranking_banner;
      LinearLayout llRankingBanner = ViewBindings.findChildViewById(rootView, id);
      if (llRankingBanner == null) {
        break missingId;
      }

      id = R.id.no_ranking_data_text_view;
      HPTextView noRankingDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noRankingDataTextView == null) {
        break missingId;
      }

      id = R.id.rank_area_layout;
      LinearLayout rankAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankAreaLayout == null) {
        break missingId;
      }

      // Taken from the root, not searched, so id is not updated here.
      LinearLayout rankingLayout = (LinearLayout) rootView;

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded.
      return new PanelRankingBinding((LinearLayout) rootView, likesIcon, likesLayout, likesNumbers,
          likesProgressBar, llRankingBanner, noRankingDataTextView, rankAreaLayout, rankingLayout,
          separatorView);
    }
    // Gets the missing id's resource name for the message. This call throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
