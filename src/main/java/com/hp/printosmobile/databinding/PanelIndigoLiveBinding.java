/*
 * Binds the views of the panel_indigo_live layout to typed fields, so callers reach a countdown
 * view, several text views and an image without repeated lookups. Instances are made only through
 * inflate or bind. inflate builds the view tree and hands its root to bind, which looks up each
 * required child, and the private constructor stores what bind found. Every field is final, so the
 * binding only holds references and never changes them after construction.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class PanelIndigoLiveBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to FrameLayout, so a root of any other class
   * fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CountdownView cdwIndigoLive;

  /**
   * Same object as rootView. bind takes it from a cast of the root rather than a child lookup, so
   * it is the panel's outer frame.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final HPTextView tvIndigoLiveDismiss;

  @NonNull
  public final HPTextView tvIndigoLiveHours;

  @NonNull
  public final HPTextView tvIndigoLiveSegment;

  @NonNull
  public final HPTextView tvIndigoLiveSessionTitle;

  @NonNull
  public final HPTextView tvIndigoLiveStartingIn;

  @NonNull
  public final HPTextView tvIndigoLiveTime;

  /**
   * Typed as ImageView, so bind casts whatever view it finds under tv_save_your_seat to this
   * class.
   */
  @NonNull
  public final ImageView tvSaveYourSeat;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is non-null, and rootView
   * and rootContainer receive the same instance.
   */
  private PanelIndigoLiveBinding(@NonNull FrameLayout rootView,
      @NonNull CountdownView cdwIndigoLive, @NonNull FrameLayout rootContainer,
      @NonNull HPTextView tvIndigoLiveDismiss, @NonNull HPTextView tvIndigoLiveHours,
      @NonNull HPTextView tvIndigoLiveSegment, @NonNull HPTextView tvIndigoLiveSessionTitle,
      @NonNull HPTextView tvIndigoLiveStartingIn, @NonNull HPTextView tvIndigoLiveTime,
      @NonNull ImageView tvSaveYourSeat) {
    this.rootView = rootView;
    this.cdwIndigoLive = cdwIndigoLive;
    this.rootContainer = rootContainer;
    this.tvIndigoLiveDismiss = tvIndigoLiveDismiss;
    this.tvIndigoLiveHours = tvIndigoLiveHours;
    this.tvIndigoLiveSegment = tvIndigoLiveSegment;
    this.tvIndigoLiveSessionTitle = tvIndigoLiveSessionTitle;
    this.tvIndigoLiveStartingIn = tvIndigoLiveStartingIn;
    this.tvIndigoLiveTime = tvIndigoLiveTime;
    this.tvSaveYourSeat = tvSaveYourSeat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelIndigoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelIndigoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // it detached. Attaching is decided below by the caller's flag.
    View root = inflater.inflate(R.layout.panel_indigo_live, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on a detached or a just-attached root, because its lookups only search
    // below this root.
    return bind(root);
  }

  @NonNull
  public static PanelIndigoLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view.
    // For example, if tv_indigo_live_hours is absent, the block exits after the countdown and
    // dismiss views were found, with id still holding R.id.tv_indigo_live_hours.
    missingId: {
      id = R.id.cdw_indigo_live;
      CountdownView cdwIndigoLive = ViewBindings.findChildViewById(rootView, id);
      if (cdwIndigoLive == null) {
        break missingId;
      }

      // No search here: the root itself is used, so this field can never be reported missing and
      // id is not updated.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.tv_indigo_live_dismiss;
      HPTextView tvIndigoLiveDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvIndigoLiveDismiss == null) {
        break missingId;
      }

      id = R.id.tv_indigo_live_hours;
      HPTextView tvIndigoLiveHours = ViewBindings.findChildViewById(rootView, id);
      if (tvIndigoLiveHours == null) {
        break missingId;
      }

      id = R.id.tv_indigo_live_segment;
      HPTextView tvIndigoLiveSegment = ViewBindings.findChildViewById(rootView, id);
      if (tvIndigoLiveSegment == null) {
        break missingId;
      }

      id = R.id.tv_indigo_live_session_title;
      HPTextView tvIndigoLiveSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIndigoLiveSessionTitle == null) {
        break missingId;
      }

      id = R.id.tv_indigo_live_starting_in;
      HPTextView tvIndigoLiveStartingIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIndigoLiveStartingIn == null) {
        break missingId;
      }

      id = R.id.tv_indigo_live_time;
      HPTextView tvIndigoLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIndigoLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_save_your_seat;
      ImageView tvSaveYourSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveYourSeat == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new PanelIndigoLiveBinding((FrameLayout) rootView, cdwIndigoLive, rootContainer,
          tvIndigoLiveDismiss, tvIndigoLiveHours, tvIndigoLiveSegment, tvIndigoLiveSessionTitle,
          tvIndigoLiveStartingIn, tvIndigoLiveTime, tvSaveYourSeat);
    }
    // getResourceName turns the id that broke the block into its full package:type/entry name. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying that name, not later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
