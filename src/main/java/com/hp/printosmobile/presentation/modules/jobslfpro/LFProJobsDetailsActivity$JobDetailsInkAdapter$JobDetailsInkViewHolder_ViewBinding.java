/*
 * Binds the ink color image, color name and consumption text views of an ink row to the view
 * holder's fields, looking them up under the given row view. unbind clears those fields and throws
 * if it is called a second time.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LFProJobsDetailsActivity$JobDetailsInkAdapter$JobDetailsInkViewHolder_ViewBinding implements Unbinder {
  private LFProJobsDetailsActivity.JobDetailsInkAdapter.JobDetailsInkViewHolder target;

  @UiThread
  public LFProJobsDetailsActivity$JobDetailsInkAdapter$JobDetailsInkViewHolder_ViewBinding(LFProJobsDetailsActivity.JobDetailsInkAdapter.JobDetailsInkViewHolder target,
      View source) {
    // Keeps the holder so that unbind can clear the same fields later.
    this.target = target;

    target.inkColorView = Utils.findRequiredViewAsType(source, R.id.ink_color_view, "field 'inkColorView'", ImageView.class);
    target.colorNameTextView = Utils.findRequiredViewAsType(source, R.id.color_name_text_view, "field 'colorNameTextView'", TextView.class);
    target.consumptionValueTextView = Utils.findRequiredViewAsType(source, R.id.consumption_value_text_view, "field 'consumptionValueTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LFProJobsDetailsActivity.JobDetailsInkAdapter.JobDetailsInkViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inkColorView = null;
    target.colorNameTextView = null;
    target.consumptionValueTextView = null;
  }
}
