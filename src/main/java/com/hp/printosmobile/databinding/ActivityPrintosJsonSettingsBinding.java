/*
 * Binds the activity_printos_json_settings layout, rooted in a ConstraintLayout, to typed fields.
 * inflate builds the tree, and bind checks each required child in order, then either constructs
 * the binding or throws naming the first absent id. The simple_toolbar child is wrapped in its own
 * SimpleToolbarBinding, so the toolbar's views are reached through that nested object.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class ActivityPrintosJsonSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardsContainer;

  @NonNull
  public final CardView configurationCard;

  @NonNull
  public final CardView messagesCard;

  /**
   * This field holds a nested binding, not a View, so the toolbar's views are reached through it.
   */
  @NonNull
  public final SimpleToolbarBinding simpleToolbar;

  @NonNull
  public final CardView versionsCard;

  private ActivityPrintosJsonSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardsContainer, @NonNull CardView configurationCard,
      @NonNull CardView messagesCard, @NonNull SimpleToolbarBinding simpleToolbar,
      @NonNull CardView versionsCard) {
    this.rootView = rootView;
    this.cardsContainer = cardsContainer;
    this.configurationCard = configurationCard;
    this.messagesCard = messagesCard;
    this.simpleToolbar = simpleToolbar;
    this.versionsCard = versionsCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintosJsonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintosJsonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to the inflater, so bind always receives the layout root rather than
    // parent. Attachment happens below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_printos_json_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintosJsonSettingsBinding bind(@NonNull View rootView) {
    // Leaving the labelled block reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cards_container;
      LinearLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = R.id.configuration_card;
      CardView configurationCard = ViewBindings.findChildViewById(rootView, id);
      if (configurationCard == null) {
        break missingId;
      }

      id = R.id.messages_card;
      CardView messagesCard = ViewBindings.findChildViewById(rootView, id);
      if (messagesCard == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      // This lookup uses a plain View because only the nested bind uses it. It is null-checked
      // first so SimpleToolbarBinding.bind is never handed null.
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // Anything thrown by the nested bind propagates before versions_card is checked.
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      id = R.id.versions_card;
      CardView versionsCard = ViewBindings.findChildViewById(rootView, id);
      if (versionsCard == null) {
        break missingId;
      }

      // The root cast comes after all child checks, so a root of the wrong class fails with
      // ClassCastException, not a missing-id message.
      return new ActivityPrintosJsonSettingsBinding((ConstraintLayout) rootView, cardsContainer,
          configurationCard, messagesCard, binding_simpleToolbar, versionsCard);
    }
    // id holds the first failed lookup, for example com.hp.printosmobile:id/messages_card when
    // that card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
