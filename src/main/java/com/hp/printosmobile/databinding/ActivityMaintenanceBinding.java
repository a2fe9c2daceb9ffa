/*
 * Binds the maintenance layout, a RelativeLayout root with a retry button, an intercepting
 * ImageView and an error text, to typed fields. inflate builds the tree and passes it to bind,
 * which checks the three IDs in order and throws naming the first one it cannot find. A binding is
 * returned only when all three views exist.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPButton buttonTryAgain;

  @NonNull
  public final ImageView interceptingLayout;

  @NonNull
  public final HPTextView textViewErrorMessage;

  /**
   * Private; only bind calls it, after all three views have been found.
   */
  private ActivityMaintenanceBinding(@NonNull RelativeLayout rootView,
      @NonNull HPButton buttonTryAgain, @NonNull ImageView interceptingLayout,
      @NonNull HPTextView textViewErrorMessage) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.interceptingLayout = interceptingLayout;
    this.textViewErrorMessage = textViewErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView attaches afterwards only on request;
    // with attachToParent true and a null parent, that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view: if
    // button_try_again is absent, the other two lookups never run and that ID is reported.
    missingId: {
      id = R.id.button_try_again;
      // The assignment casts the found view, so a view of another class under this ID raises
      // ClassCastException rather than the missing-ID message.
      HPButton buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.intercepting_layout;
      ImageView interceptingLayout = ViewBindings.findChildViewById(rootView, id);
      if (interceptingLayout == null) {
        break missingId;
      }

      id = R.id.text_view_error_message;
      HPTextView textViewErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorMessage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a RelativeLayout fails
      // this cast.
      return new ActivityMaintenanceBinding((RelativeLayout) rootView, buttonTryAgain,
          interceptingLayout, textViewErrorMessage);
    }
    // Reached only by a break; getResourceName turns id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
