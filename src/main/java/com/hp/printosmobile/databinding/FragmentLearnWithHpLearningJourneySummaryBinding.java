/*
 * Binds the learning journey summary layout. Five card views and the toolbar area are wrapped in
 * nested binding objects, while a text view and an image are held directly. bind finds each view
 * by id and checks it for null; for the wrapped ones it then passes the view to the nested class's
 * bind before moving on. The first absent id ends the labeled block and is reported in a
 * NullPointerException. A caller reaches the views inside a card through that card's own binding
 * field.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentLearnWithHpLearningJourneySummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a view, built from the view found under certification_card.
   */
  @NonNull
  public final ItemLearnWithHpJourneyBinding certificationCard;

  @NonNull
  public final ItemLearnWithHpJourneyBinding completedCard;

  @NonNull
  public final ItemLearnWithHpJourneyBinding favCard;

  @NonNull
  public final ItemLearnWithHpJourneyBinding inProgressCard;

  @NonNull
  public final HPTextView msg;

  @NonNull
  public final ImageView screenImage;

  @NonNull
  public final ItemLearnWithHpJourneyBinding suggestedCard;

  @NonNull
  public final LearnWithHpSimpleToolbarBinding toolbarLayout;

  /**
   * Private, so instances come only from bind, once all eight parts are present.
   */
  private FragmentLearnWithHpLearningJourneySummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemLearnWithHpJourneyBinding certificationCard,
      @NonNull ItemLearnWithHpJourneyBinding completedCard,
      @NonNull ItemLearnWithHpJourneyBinding favCard,
      @NonNull ItemLearnWithHpJourneyBinding inProgressCard, @NonNull HPTextView msg,
      @NonNull ImageView screenImage, @NonNull ItemLearnWithHpJourneyBinding suggestedCard,
      @NonNull LearnWithHpSimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.certificationCard = certificationCard;
    this.completedCard = completedCard;
    this.favCard = favCard;
    this.inProgressCard = inProgressCard;
    this.msg = msg;
    this.screenImage = screenImage;
    this.suggestedCard = suggestedCard;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnWithHpLearningJourneySummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnWithHpLearningJourneySummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_learn_with_hp_learning_journey_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnWithHpLearningJourneySummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.certification_card;
      // Fetched as a plain View because it is only handed to the nested bind, not stored directly.
      View certificationCard = ViewBindings.findChildViewById(rootView, id);
      if (certificationCard == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Anything it throws
      // is outside the labeled block's break path and propagates out of this method as is.
      ItemLearnWithHpJourneyBinding binding_certificationCard = ItemLearnWithHpJourneyBinding.bind(certificationCard);

      id = R.id.completed_card;
      View completedCard = ViewBindings.findChildViewById(rootView, id);
      if (completedCard == null) {
        break missingId;
      }
      ItemLearnWithHpJourneyBinding binding_completedCard = ItemLearnWithHpJourneyBinding.bind(completedCard);

      id = R.id.fav_card;
      View favCard = ViewBindings.findChildViewById(rootView, id);
      if (favCard == null) {
        break missingId;
      }
      ItemLearnWithHpJourneyBinding binding_favCard = ItemLearnWithHpJourneyBinding.bind(favCard);

      id = R.id.in_progress_card;
      View inProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (inProgressCard == null) {
        break missingId;
      }
      ItemLearnWithHpJourneyBinding binding_inProgressCard = ItemLearnWithHpJourneyBinding.bind(inProgressCard);

      // A direct view with no nested binding, stored as found.
      id = R.id.msg;
      HPTextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.screen_image;
      ImageView screenImage = ViewBindings.findChildViewById(rootView, id);
      if (screenImage == null) {
        break missingId;
      }

      id = R.id.suggested_card;
      View suggestedCard = ViewBindings.findChildViewById(rootView, id);
      if (suggestedCard == null) {
        break missingId;
      }
      ItemLearnWithHpJourneyBinding binding_suggestedCard = ItemLearnWithHpJourneyBinding.bind(suggestedCard);

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar area gets its own binding type, different from the cards' type.
      LearnWithHpSimpleToolbarBinding binding_toolbarLayout = LearnWithHpSimpleToolbarBinding.bind(toolbarLayout);

      // The nested binding objects are stored here, not the raw views found above.
      return new FragmentLearnWithHpLearningJourneySummaryBinding((ConstraintLayout) rootView,
          binding_certificationCard, binding_completedCard, binding_favCard, binding_inProgressCard,
          msg, screenImage, binding_suggestedCard, binding_toolbarLayout);
    }
    // Reached only through a break, so id is the first id that was not found. The wrapped views'
    // inner ids are not checked in this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
