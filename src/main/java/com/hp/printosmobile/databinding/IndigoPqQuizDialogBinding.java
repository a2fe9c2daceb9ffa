/*
 * Binds the indigo_pq_quiz_dialog layout: a FrameLayout root with a title, a message, an OK button
 * and a side note, all HPTextView. inflate builds the views and passes the root to bind. bind
 * resolves the children by id, exposes the root again as dialogLayout, and throws naming the first
 * missing id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class IndigoPqQuizDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView beatCoinSideNote;

  @NonNull
  public final FrameLayout dialogLayout;

  @NonNull
  public final HPTextView msg;

  @NonNull
  public final HPTextView okButton;

  @NonNull
  public final HPTextView title;

  private IndigoPqQuizDialogBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView beatCoinSideNote, @NonNull FrameLayout dialogLayout,
      @NonNull HPTextView msg, @NonNull HPTextView okButton, @NonNull HPTextView title) {
    this.rootView = rootView;
    this.beatCoinSideNote = beatCoinSideNote;
    this.dialogLayout = dialogLayout;
    this.msg = msg;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndigoPqQuizDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndigoPqQuizDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so attaching happens only through the explicit addView
    // when requested.
    View root = inflater.inflate(R.layout.indigo_pq_quiz_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndigoPqQuizDialogBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // The checks run beat_coin_side_note, msg, ok_button, title. dialogLayout is set between them
    // but needs no lookup.
    missingId: {
      id = R.id.beat_coin_side_note;
      HPTextView beatCoinSideNote = ViewBindings.findChildViewById(rootView, id);
      if (beatCoinSideNote == null) {
        break missingId;
      }

      // dialogLayout is the root itself, the same object as rootView. A root that is not a
      // FrameLayout throws ClassCastException here, after the side note has already been found.
      FrameLayout dialogLayout = (FrameLayout) rootView;

      id = R.id.msg;
      HPTextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.ok_button;
      HPTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      HPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new IndigoPqQuizDialogBinding((FrameLayout) rootView, beatCoinSideNote, dialogLayout,
          msg, okButton, title);
    }
    // The break left id at the failed lookup's id, and its resource name labels the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
