/*
 * Attaches a PersonalAdvisorCardView to the child views under a source view and sends taps on the
 * share, like and hide buttons to the card's share(), onLikeClicked() and onHideButtonClicked().
 * The constructor finds each view by id and stores it on the card. It also keeps its own reference
 * to each clickable view. unbind() nulls the card's fields and then uses those kept references to
 * detach the listeners, so it works only once.
 */
package com.hp.printosmobile.presentation.modules.personaladvisor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class PersonalAdvisorCardView_ViewBinding implements Unbinder {
  private PersonalAdvisorCardView target;

  private View boundShareButton;

  private View boundLikeButton;

  private View boundHideButton;

  /**
   * Uses the card as its own search root, for a card that has inflated its own layout.
   */
  public PersonalAdvisorCardView_ViewBinding(PersonalAdvisorCardView view) {
    this(view, view);
  }

  public PersonalAdvisorCardView_ViewBinding(final PersonalAdvisorCardView target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted field when the id is not under
    // source.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.advice_title_text_view, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'share'");
    target.shareButton = view;
    boundShareButton = view;
    // Debounced listener, so a fast double tap does not run share() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    target.personalAdvisorDescription = Utils.findRequiredViewAsType(source, R.id.personal_advisor_description, "field 'personalAdvisorDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.like_button, "field 'likeButton' and method 'onLikeClicked'");
    // The cast checks that the like view is an ImageView for the field, while the uncast view is
    // kept for the listener.
    target.likeButton = Utils.castView(view, R.id.like_button, "field 'likeButton'", ImageView.class);
    boundLikeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLikeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.hide_button, "field 'hideButton' and method 'onHideButtonClicked'");
    target.hideButton = view;
    boundHideButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHideButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalAdvisorCardView target = this.target;
    // Clearing target first means a second unbind() call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.shareButton = null;
    target.personalAdvisorDescription = null;
    target.likeButton = null;
    target.hideButton = null;

    // The target's fields are already null here, so listeners are removed through the references
    // this object kept.
    boundShareButton.setOnClickListener(null);
    boundShareButton = null;
    boundLikeButton.setOnClickListener(null);
    boundLikeButton = null;
    boundHideButton.setOnClickListener(null);
    boundHideButton = null;
  }
}
