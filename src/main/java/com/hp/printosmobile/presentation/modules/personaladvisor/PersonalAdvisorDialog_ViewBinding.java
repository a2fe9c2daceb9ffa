/*
 * Attaches a PersonalAdvisorDialog to its child views: the icon, title, advice pager with its
 * circle indicator, layout containers and action buttons. It also sends taps on the view-all,
 * like, share, close and suppress buttons to the matching dialog methods. The constructor searches
 * the given source view for each required id and stores the result on the dialog. It keeps a
 * reference to every clickable view so that unbind() can clear the dialog's fields and still
 * detach every listener. unbind() can succeed only once.
 */
package com.hp.printosmobile.presentation.modules.personaladvisor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class PersonalAdvisorDialog_ViewBinding implements Unbinder {
  private PersonalAdvisorDialog target;

  private View boundViewAllButton;

  private View boundLikeButton;

  private View boundShareButton;

  private View boundCloseButton;

  private View boundSuppressButton;

  /**
   * Unlike the card binding, there is only this two-argument form, so the caller must pass the
   * view to search, such as the dialog's inflated content.
   */
  public PersonalAdvisorDialog_ViewBinding(final PersonalAdvisorDialog target, View source) {
    this.target = target;

    View view;
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.image_advice_icon, "field 'iconImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_advice_title, "field 'titleTextView'", TextView.class);
    // The typed lookup also checks that each view has the expected class, here HPViewPager and
    // CirclePageIndicator.
    target.advisesPager = Utils.findRequiredViewAsType(source, R.id.advise_pager, "field 'advisesPager'", HPViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.advice_pager_indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.button_view_all, "field 'viewAllButton' and method 'goToPersonalAdvisor'");
    target.viewAllButton = view;
    boundViewAllButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToPersonalAdvisor();
      }
    });
    // These containers get no listener, so no bound reference is kept for them.
    target.dialogLayout = Utils.findRequiredView(source, R.id.dialog_layout, "field 'dialogLayout'");
    target.adviceTitleView = Utils.findRequiredView(source, R.id.advice_title_view, "field 'adviceTitleView'");
    view = Utils.findRequiredView(source, R.id.like_button, "field 'likeButton' and method 'onLikeClicked'");
    target.likeButton = Utils.castView(view, R.id.like_button, "field 'likeButton'", ImageView.class);
    boundLikeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLikeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'share'");
    // The share button is cast to ImageView here, while the card binding keeps its share button as
    // a plain View.
    target.shareButton = Utils.castView(view, R.id.share_button, "field 'shareButton'", ImageView.class);
    boundShareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    // Stored only as a field, with no click handling.
    target.screenShotView = Utils.findRequiredView(source, R.id.screen_shot_layout, "field 'screenShotView'");
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'close'");
    target.closeButton = view;
    boundCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    // The suppress button sets no dialog field; only its listener is bound, so unbind() clears it
    // through boundSuppressButton alone.
    view = Utils.findRequiredView(source, R.id.suppress_button, "method 'onSuppressClicked'");
    boundSuppressButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSuppressClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalAdvisorDialog target = this.target;
    // Nulling target first makes a repeated unbind() throw instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected while the dialog object itself may
    // live on.
    target.iconImageView = null;
    target.titleTextView = null;
    target.advisesPager = null;
    target.circlePageIndicator = null;
    target.viewAllButton = null;
    target.dialogLayout = null;
    target.adviceTitleView = null;
    target.likeButton = null;
    target.shareButton = null;
    target.screenShotView = null;
    target.closeButton = null;

    // Each listener is removed through the saved view reference, because the matching dialog
    // fields were nulled above.
    boundViewAllButton.setOnClickListener(null);
    boundViewAllButton = null;
    boundLikeButton.setOnClickListener(null);
    boundLikeButton = null;
    boundShareButton.setOnClickListener(null);
    boundShareButton = null;
    boundCloseButton.setOnClickListener(null);
    boundCloseButton = null;
    boundSuppressButton.setOnClickListener(null);
    boundSuppressButton = null;
  }
}
