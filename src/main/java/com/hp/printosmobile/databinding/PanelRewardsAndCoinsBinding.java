/*
 * Ties the three named views of the rewards-and-coins panel layout to typed fields so callers
 * avoid repeated lookups. Both inflate overloads end in bind, which checks each required child and
 * builds the instance through the private constructor, so a binding exists only when every
 * required view was found. getRoot hands back the top LinearLayout for adding to a screen.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class PanelRewardsAndCoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind casts the root itself rather than searching for
   * a child.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final HPTextView tvOpenRewardsAndCoins;

  private PanelRewardsAndCoinsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView posterImage,
      @NonNull HPTextView tvOpenRewardsAndCoins) {
    this.rootView = rootView;
    this.content = content;
    this.posterImage = posterImage;
    this.tvOpenRewardsAndCoins = tvOpenRewardsAndCoins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelRewardsAndCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelRewardsAndCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the parent supply layout
    // parameters; attaching is done by hand below, so a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.panel_rewards_and_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelRewardsAndCoinsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.tv_open_rewards_and_coins;
      HPTextView tvOpenRewardsAndCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenRewardsAndCoins == null) {
        break missingId;
      }

      return new PanelRewardsAndCoinsBinding((LinearLayout) rootView, content, posterImage,
          tvOpenRewardsAndCoins);
    }
    // Reached only through a break; for example, if poster_image is found but
    // tv_open_rewards_and_coins is not, id still holds the latter and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
