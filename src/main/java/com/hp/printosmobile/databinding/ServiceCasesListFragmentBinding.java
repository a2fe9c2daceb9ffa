/*
 * Binds the service cases list screen: inside a FrameLayout root it finds the cases RecyclerView,
 * an empty-message text view and two RelativeLayout containers by id. Both inflate overloads end
 * in bind, which checks the four lookups in order and throws NullPointerException naming the first
 * missing id, so callers get either all four views or an exception.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Generated class from viewBinding to R.layout.service_cases_list_fragment
 */
public final class ServiceCasesListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView callsList;

  @NonNull
  public final HPTextView emptyMsgTextView;

  @NonNull
  public final RelativeLayout rlDataContainer;

  @NonNull
  public final RelativeLayout rlErrorContainer;

  private ServiceCasesListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView callsList, @NonNull HPTextView emptyMsgTextView,
      @NonNull RelativeLayout rlDataContainer, @NonNull RelativeLayout rlErrorContainer) {
    this.rootView = rootView;
    this.callsList = callsList;
    this.emptyMsgTextView = emptyMsgTextView;
    this.rlDataContainer = rlDataContainer;
    this.rlErrorContainer = rlErrorContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceCasesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is detached, so the FrameLayout itself is returned; a non-null parent supplies its
   * layout parameters, and addView attaches it afterwards only when attachToParent is true.
   */
  @NonNull
  public static ServiceCasesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_cases_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceCasesListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run calls_list, empty_msg_text_view, rl_data_container, rl_error_container, and id
    // is updated before each. A break therefore leaves id on the missing view: if only the first
    // two exist, id is rl_data_container and rl_error_container is never searched.
    missingId: {
      id = R.id.calls_list;
      RecyclerView callsList = ViewBindings.findChildViewById(rootView, id);
      if (callsList == null) {
        break missingId;
      }

      id = R.id.empty_msg_text_view;
      HPTextView emptyMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsgTextView == null) {
        break missingId;
      }

      id = R.id.rl_data_container;
      RelativeLayout rlDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDataContainer == null) {
        break missingId;
      }

      id = R.id.rl_error_container;
      RelativeLayout rlErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlErrorContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type fails with ClassCastException
      // rather than the missing-view message.
      return new ServiceCasesListFragmentBinding((FrameLayout) rootView, callsList, emptyMsgTextView,
          rlDataContainer, rlErrorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
