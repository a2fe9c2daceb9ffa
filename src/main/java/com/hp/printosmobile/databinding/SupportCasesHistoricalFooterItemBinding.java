/*
 * Wraps the support_cases_historical_footer_item layout. Its CardView root doubles as
 * historicalCasesCell, and it holds the bg and cell_button views, an icon ImageView and an
 * HPTextView message. inflate produces the view tree, and bind finds the four children by id,
 * building the binding only when all are present and otherwise throwing with the missing id's
 * name.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SupportCasesHistoricalFooterItemBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  /**
   * bg is typed as a plain View, so only View methods are available on it without a further cast.
   * The same applies to cellButton.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final View cellButton;

  /**
   * This is the same object as rootView. No separate view is looked up for it.
   */
  @NonNull
  public final androidx.cardview.widget.CardView historicalCasesCell;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final HPTextView msg;

  private SupportCasesHistoricalFooterItemBinding(
      @NonNull androidx.cardview.widget.CardView rootView, @NonNull View bg,
      @NonNull View cellButton,
      @NonNull androidx.cardview.widget.CardView historicalCasesCell, @NonNull ImageView icon,
      @NonNull HPTextView msg) {
    this.rootView = rootView;
    this.bg = bg;
    this.cellButton = cellButton;
    this.historicalCasesCell = historicalCasesCell;
    this.icon = icon;
    this.msg = msg;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportCasesHistoricalFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportCasesHistoricalFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. The root is added to it
    // afterwards, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.support_cases_historical_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportCasesHistoricalFooterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last id tried, so the message names the first missing view in lookup order: bg,
    // cell_button, icon, then msg.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cell_button;
      View cellButton = ViewBindings.findChildViewById(rootView, id);
      if (cellButton == null) {
        break missingId;
      }

      // The root is taken with a cast instead of a lookup, and id is not updated here. A root that
      // is not a CardView throws ClassCastException at this point.
      androidx.cardview.widget.CardView historicalCasesCell = (androidx.cardview.widget.CardView) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.msg;
      HPTextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      return new SupportCasesHistoricalFooterItemBinding((androidx.cardview.widget.CardView) rootView,
          bg, cellButton, historicalCasesCell, icon, msg);
    }
    // getResourceName converts the numeric id to its resource name so the exception below is
    // readable. For example, a layout missing msg produces a message naming the msg id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
