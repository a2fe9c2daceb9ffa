/*
 * Binds the fragment_consumables_report layout, whose frame root holds three cards: inks, print
 * head and wwc. inflate produces the root and hands it to bind. bind finds each card's root view
 * by ID and wraps it in that card's own binding class, so the public fields expose nested bindings
 * rather than raw views.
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

public final class FragmentConsumablesReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardConsumablesReportInksBinding inksCard;

  @NonNull
  public final CardConsumablesReportPrintHeadBinding printHeadCard;

  @NonNull
  public final CardConsumablesReportWwcBinding wwcCard;

  private FragmentConsumablesReportBinding(@NonNull FrameLayout rootView,
      @NonNull CardConsumablesReportInksBinding inksCard,
      @NonNull CardConsumablesReportPrintHeadBinding printHeadCard,
      @NonNull CardConsumablesReportWwcBinding wwcCard) {
    this.rootView = rootView;
    this.inksCard = inksCard;
    this.printHeadCard = printHeadCard;
    this.wwcCard = wwcCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumablesReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumablesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_consumables_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumablesReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inks_card;
      // Each card is first found as a plain View and only then bound. A missing card is therefore
      // reported here by its own ID, before that card's binding is asked to resolve anything
      // inside it.
      View inksCard = ViewBindings.findChildViewById(rootView, id);
      if (inksCard == null) {
        break missingId;
      }
      CardConsumablesReportInksBinding binding_inksCard = CardConsumablesReportInksBinding.bind(inksCard);

      id = R.id.print_head_card;
      View printHeadCard = ViewBindings.findChildViewById(rootView, id);
      if (printHeadCard == null) {
        break missingId;
      }
      CardConsumablesReportPrintHeadBinding binding_printHeadCard = CardConsumablesReportPrintHeadBinding.bind(printHeadCard);

      id = R.id.wwc_card;
      View wwcCard = ViewBindings.findChildViewById(rootView, id);
      if (wwcCard == null) {
        break missingId;
      }
      CardConsumablesReportWwcBinding binding_wwcCard = CardConsumablesReportWwcBinding.bind(wwcCard);

      return new FragmentConsumablesReportBinding((FrameLayout) rootView, binding_inksCard,
          binding_printHeadCard, binding_wwcCard);
    }
    // This line is reached only through a break. id still holds the ID assigned just before the
    // failed lookup, so the message names the first missing card in inks, print head, wwc order.
    // Example: if print_head_card is absent, the wwc check never runs and the message names
    // print_head_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
