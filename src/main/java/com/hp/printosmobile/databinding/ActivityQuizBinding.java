/*
 * Binds the quiz screen layout, R.layout.activity_quiz, to one typed reference per view it needs,
 * with a RelativeLayout at the root. Both inflate overloads inflate the layout unattached and hand
 * the result to bind, which can also be called on a view inflated elsewhere. bind resolves all 23
 * ids in a fixed order beneath the root and wraps the toolbar include in its own
 * SimpleToolbarBinding. It throws on the first id it cannot find, so an instance exists only when
 * every field refers to a real view. All references are final and fixed at bind time, and nothing
 * here changes view state.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.robinhood.ticker.TickerView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class ActivityQuizBinding implements ViewBinding {
  /**
   * The same view bind received, kept under its layout type so getRoot needs no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView addCoinsToBalanceTextView;

  @NonNull
  public final LinearLayout answersView;

  @NonNull
  public final HPTextView authorCompany;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final HPTextView authorName;

  @NonNull
  public final TickerView balanceTextView;

  @NonNull
  public final LinearLayout balanceView;

  @NonNull
  public final FrameLayout bottomView;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final KonfettiView confettiView;

  @NonNull
  public final HPTextView correctAnswer;

  @NonNull
  public final HPTextView falseButton;

  @NonNull
  public final HPTextView gotItButton;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final HPTextView headerViewText;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final HPTextView questionTextView;

  @NonNull
  public final LinearLayout questionView;

  /**
   * Not a view: the include is exposed as a nested binding, so the toolbar's own views are reached
   * through this object rather than through this class.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  @NonNull
  public final HPTextView trueButton;

  @NonNull
  public final HPTextView tryAgainTomorrowTextView;

  /**
   * Private so that bind is the only way in; by the time it runs, each argument has already been
   * checked against null.
   */
  private ActivityQuizBinding(@NonNull RelativeLayout rootView,
      @NonNull HPTextView addCoinsToBalanceTextView, @NonNull LinearLayout answersView,
      @NonNull HPTextView authorCompany, @NonNull LinearLayout authorLayout,
      @NonNull HPTextView authorName, @NonNull TickerView balanceTextView,
      @NonNull LinearLayout balanceView, @NonNull FrameLayout bottomView,
      @NonNull ImageView coinImage, @NonNull KonfettiView confettiView,
      @NonNull HPTextView correctAnswer, @NonNull HPTextView falseButton,
      @NonNull HPTextView gotItButton, @NonNull ImageView headerIcon,
      @NonNull LinearLayout headerView, @NonNull HPTextView headerViewText,
      @NonNull RelativeLayout layoutParent, @NonNull ProgressBar loadingIndicator,
      @NonNull HPTextView questionTextView, @NonNull LinearLayout questionView,
      @NonNull SimpleToolbarBinding toolbarLayout, @NonNull HPTextView trueButton,
      @NonNull HPTextView tryAgainTomorrowTextView) {
    this.rootView = rootView;
    this.addCoinsToBalanceTextView = addCoinsToBalanceTextView;
    this.answersView = answersView;
    this.authorCompany = authorCompany;
    this.authorLayout = authorLayout;
    this.authorName = authorName;
    this.balanceTextView = balanceTextView;
    this.balanceView = balanceView;
    this.bottomView = bottomView;
    this.coinImage = coinImage;
    this.confettiView = confettiView;
    this.correctAnswer = correctAnswer;
    this.falseButton = falseButton;
    this.gotItButton = gotItButton;
    this.headerIcon = headerIcon;
    this.headerView = headerView;
    this.headerViewText = headerViewText;
    this.layoutParent = layoutParent;
    this.loadingIndicator = loadingIndicator;
    this.questionTextView = questionTextView;
    this.questionView = questionView;
    this.toolbarLayout = toolbarLayout;
    this.trueButton = trueButton;
    this.tryAgainTomorrowTextView = tryAgainTomorrowTextView;
  }

  /**
   * After either inflate overload with attachToParent false, this view has no parent yet, so the
   * caller must attach it, for example by passing it to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the layout_ attributes on the XML root into
   * LayoutParams for the returned view.
   */
  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent, while a non-null parent still supplies LayoutParams built from the XML root's
    // layout_ attributes.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true the parent must not
    // be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or an equivalent RelativeLayout holding every
   * required id; the lookups search its descendants, not the root itself.
   */
  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Order matters only for the message: if both answers_view and coin_image are absent,
      // answers_view is checked first and is the one reported.
      id = R.id.add_coins_to_balance_text_view;
      HPTextView addCoinsToBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (addCoinsToBalanceTextView == null) {
        break missingId;
      }

      id = R.id.answers_view;
      LinearLayout answersView = ViewBindings.findChildViewById(rootView, id);
      if (answersView == null) {
        break missingId;
      }

      id = R.id.author_company;
      HPTextView authorCompany = ViewBindings.findChildViewById(rootView, id);
      if (authorCompany == null) {
        break missingId;
      }

      id = R.id.author_layout;
      LinearLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.author_name;
      HPTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.balance_text_view;
      TickerView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.balance_view;
      LinearLayout balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      FrameLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.coin_image;
      ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.confettiView;
      KonfettiView confettiView = ViewBindings.findChildViewById(rootView, id);
      if (confettiView == null) {
        break missingId;
      }

      id = R.id.correct_answer;
      HPTextView correctAnswer = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswer == null) {
        break missingId;
      }

      id = R.id.false_button;
      HPTextView falseButton = ViewBindings.findChildViewById(rootView, id);
      if (falseButton == null) {
        break missingId;
      }

      id = R.id.got_it_button;
      HPTextView gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.header_view_text;
      HPTextView headerViewText = ViewBindings.findChildViewById(rootView, id);
      if (headerViewText == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      RelativeLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.question_text_view;
      HPTextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.question_view;
      LinearLayout questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Looked up as a plain View because only the included layout's binding, not the view itself,
      // is stored.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built before true_button and try_again_tomorrow_text_view are resolved, so any failure
      // inside the nested bind is raised ahead of the checks on those two ids.
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      id = R.id.true_button;
      HPTextView trueButton = ViewBindings.findChildViewById(rootView, id);
      if (trueButton == null) {
        break missingId;
      }

      id = R.id.try_again_tomorrow_text_view;
      HPTextView tryAgainTomorrowTextView = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainTomorrowTextView == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed; the cast still throws ClassCastException if
      // bind was handed a root that is not a RelativeLayout.
      return new ActivityQuizBinding((RelativeLayout) rootView, addCoinsToBalanceTextView,
          answersView, authorCompany, authorLayout, authorName, balanceTextView, balanceView,
          bottomView, coinImage, confettiView, correctAnswer, falseButton, gotItButton, headerIcon,
          headerView, headerViewText, layoutParent, loadingIndicator, questionTextView, questionView,
          binding_toolbarLayout, trueButton, tryAgainTomorrowTextView);
    }
    // Reached only through a break, with id still holding the failing lookup; getResourceName
    // gives the package:type/entry form, so a missing coin image is reported as a name ending in
    // id/coin_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
