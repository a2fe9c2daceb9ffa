/*
 * Binds the dialog_ranking_likes layout: a RelativeLayout root, which doubles as the dialogLayout
 * field, plus four child views found by id. The inflate overloads create the views and defer to
 * bind, which stops at the first missing id with a NullPointerException naming it, so any returned
 * binding has no null fields.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class DialogRankingLikesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView buttonSeeLikers;

  @NonNull
  public final KonfettiView confettiView;

  /**
   * Same object as rootView; bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final RelativeLayout likeLayout;

  @NonNull
  public final HPTextView tvLikes;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private DialogRankingLikesBinding(@NonNull RelativeLayout rootView,
      @NonNull HPTextView buttonSeeLikers, @NonNull KonfettiView confettiView,
      @NonNull RelativeLayout dialogLayout, @NonNull RelativeLayout likeLayout,
      @NonNull HPTextView tvLikes) {
    this.rootView = rootView;
    this.buttonSeeLikers = buttonSeeLikers;
    this.confettiView = confettiView;
    this.dialogLayout = dialogLayout;
    this.likeLayout = likeLayout;
    this.tvLikes = tvLikes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankingLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent only for LayoutParams and attaches afterwards if asked, which requires a
   * non-null parent; bind runs after attaching.
   */
  @NonNull
  public static DialogRankingLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ranking_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankingLikesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it naming the view that was not found.
    // If button_see_likers is present and confettiView is not, id = R.id.confettiView when control
    // leaves the block.
    missingId: {
      id = R.id.button_see_likers;
      HPTextView buttonSeeLikers = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeLikers == null) {
        break missingId;
      }

      id = R.id.confettiView;
      KonfettiView confettiView = ViewBindings.findChildViewById(rootView, id);
      if (confettiView == null) {
        break missingId;
      }

      // Not a lookup: a root that is not a RelativeLayout throws ClassCastException here, and id
      // is left unchanged.
      RelativeLayout dialogLayout = (RelativeLayout) rootView;

      id = R.id.like_layout;
      RelativeLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      HPTextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      return new DialogRankingLikesBinding((RelativeLayout) rootView, buttonSeeLikers, confettiView,
          dialogLayout, likeLayout, tvLikes);
    }
    // Converts the last attempted id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
