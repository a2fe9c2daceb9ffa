/*
 * Binds the personal advisor screen layout, with its list, message area and toolbar, to typed
 * fields. The inflate overloads inflate the layout and pass the root to bind. bind resolves each
 * required id in order and uses the root LinearLayout itself as the content layout. It builds the
 * binding only after all lookups succeed; the first missing id ends in a NullPointerException that
 * names it.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityPersonalAdvisorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView advicesList;

  /**
   * Same object as rootView, since the root element of the layout is the content layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final HPTextView msgTextView;

  /**
   * An androidx Toolbar; the element under this id must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView toolbarDisplayTitle;

  /**
   * Plain View, so any view class carrying this id binds here without a type check.
   */
  @NonNull
  public final View toolbarUnderline;

  @NonNull
  public final ImageView unhideButton;

  private ActivityPersonalAdvisorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView advicesList, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout messageLayout, @NonNull HPTextView msgTextView,
      @NonNull Toolbar toolbar, @NonNull HPTextView toolbarDisplayTitle,
      @NonNull View toolbarUnderline, @NonNull ImageView unhideButton) {
    this.rootView = rootView;
    this.advicesList = advicesList;
    this.contentLayout = contentLayout;
    this.messageLayout = messageLayout;
    this.msgTextView = msgTextView;
    this.toolbar = toolbar;
    this.toolbarDisplayTitle = toolbarDisplayTitle;
    this.toolbarUnderline = toolbarUnderline;
    this.unhideButton = unhideButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalAdvisorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalAdvisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually when requested, so the returned binding wraps the
    // inflated root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_personal_advisor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalAdvisorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.advices_list;
      RecyclerView advicesList = ViewBindings.findChildViewById(rootView, id);
      if (advicesList == null) {
        break missingId;
      }

      // Taken from the argument rather than looked up, because the lookup helper only searches
      // below the root; id is left unchanged since this step cannot break out.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.msg_text_view;
      HPTextView msgTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_display_title;
      HPTextView toolbarDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDisplayTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      View toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      id = R.id.unhide_button;
      ImageView unhideButton = ViewBindings.findChildViewById(rootView, id);
      if (unhideButton == null) {
        break missingId;
      }

      // rootView is passed as both the root and contentLayout, so getRoot and contentLayout return
      // the same view.
      return new ActivityPersonalAdvisorBinding((LinearLayout) rootView, advicesList, contentLayout,
          messageLayout, msgTextView, toolbar, toolbarDisplayTitle, toolbarUnderline, unhideButton);
    }
    // Example: if unhide_button is missing, every earlier lookup passes, id holds
    // R.id.unhide_button, and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
