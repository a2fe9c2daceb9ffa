/*
 * Wraps the inflated video layout in an object holding typed, non-null references to its five
 * named children, so callers skip repeated ID lookups. Both inflate overloads end in bind, and
 * callers with an already inflated view can call bind directly. bind either returns a fully filled
 * binding or throws, so a returned instance never holds a null view.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.hp.printosmobile.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityKzvideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBarView;

  @NonNull
  public final BetterVideoPlayer bvp;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * Holds a nested binding that KzDetailsToolbarBinding.bind builds from the found toolbar view,
   * not the view itself.
   */
  @NonNull
  public final KzDetailsToolbarBinding simpleToolbar;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityKzvideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBarView, @NonNull BetterVideoPlayer bvp,
      @NonNull LinearLayout loadingView, @NonNull KzDetailsToolbarBinding simpleToolbar,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.bottomBarView = bottomBarView;
    this.bvp = bvp;
    this.loadingView = loadingView;
    this.simpleToolbar = simpleToolbar;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKzvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKzvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent only supplying layout params, and addView does any attaching.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_kzvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKzvideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id still set to the failing ID, so only the
    // first missing view in this order is reported. For example, if bvp and loading_view are both
    // absent, the message names bvp.
    missingId: {
      id = R.id.bottom_bar_view;
      LinearLayout bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }

      id = R.id.bvp;
      BetterVideoPlayer bvp = ViewBindings.findChildViewById(rootView, id);
      if (bvp == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      KzDetailsToolbarBinding binding_simpleToolbar = KzDetailsToolbarBinding.bind(simpleToolbar);

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException instead of the
      // missing-view error.
      return new ActivityKzvideoBinding((RelativeLayout) rootView, bottomBarView, bvp, loadingView,
          binding_simpleToolbar, youtubePlayerView);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
