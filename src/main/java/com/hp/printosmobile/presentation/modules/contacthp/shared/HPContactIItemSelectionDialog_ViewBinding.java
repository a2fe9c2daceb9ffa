/*
 * Looks up the dialog's views by id and assigns them to its fields, and routes clicks on
 * dialog_layout, cancel_button and apply_button to its handler methods. unbind undoes both steps.
 */
package com.hp.printosmobile.presentation.modules.contacthp.shared;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

public class HPContactIItemSelectionDialog_ViewBinding implements Unbinder {
  private HPContactIItemSelectionDialog target;

  private View dialogLayoutView;

  private View cancelButtonView;

  private View applyButtonView;

  @UiThread
  public HPContactIItemSelectionDialog_ViewBinding(HPContactIItemSelectionDialog target,
      View source) {
    this.target = target;

    View view;
    // dialog_layout is both the dialogLayout field and the click target for onClickOutside. It is
    // also kept in dialogLayoutView so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.dialog_layout, "field 'dialogLayout' and method 'onClickOutside'");
    target.dialogLayout = view;
    dialogLayoutView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutside();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", HPEditText.class);
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'itemRecyclerView'", RecyclerView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    // The cancel and apply buttons are bound only for clicks, so their views are kept here rather
    // than in target fields.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_button, "method 'onApplyClicked'");
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HPContactIItemSelectionDialog target = this.target;
    // Unbinding a second time fails, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLayout = null;
    target.titleTextView = null;
    target.searchBar = null;
    target.itemRecyclerView = null;
    target.error = null;

    // Listeners are removed from the kept views so they no longer call into the dialog after
    // unbind.
    dialogLayoutView.setOnClickListener(null);
    dialogLayoutView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
  }
}
