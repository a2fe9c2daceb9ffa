/*
 * Dashboard panel card that switches between a collapsed "learning not started" layout when
 * updateViewModel receives null and an expanded "continue learning" layout for a LearningContent.
 * bindViews binds the card and starts collapsed, so it must run before updateViewModel. isExpanded
 * records the current state, so the bounds animation plays only when the state actually changes.
 * Both go buttons share consumeClick's 500 ms freeze before posting the menu event. The
 * in-progress button opens the content details screen for the content last shown.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import com.transitionseverywhere.TransitionManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.PanelLearnWithHpBinding;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent;
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnImageLoader;
import com.hp.printosmobile.presentation.modules.learnwithhp.utils.ContentNavUtils;
import com.hp.printosmobile.presentation.modules.menu.MenuLearnWithHpEvent;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.common.HPActivity;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.TransitionSet;

import jp.wasabeef.glide.transformations.BlurTransformation;

// Shows a collapsed card when no learning is in progress, and an expanded card otherwise
public class LearnWithHpPanel extends PrintOSPanelView<LearningContent> {

  /**
   * The animation length is in milliseconds. The other values here are the dp margins and sp text
   * sizes applied in each layout state.
   */
  private static final int TRANSITION_DURATION_MILLIS = 1000;
  private static final int ICON_MARGIN_START_COLLAPSED_DP = 25;
  private static final int CARD_DESCRIPTION_TEXT_SIZE_COLLAPSED_SP = 24;
  private static final int ICON_MARGIN_START_EXPANDED_DP = 10;
  private static final int CARD_DESCRIPTION_TEXT_SIZE_EXPANDED_SP = 18;

  PanelLearnWithHpBinding binding;

  /**
   * Starts false, so the first setCollapsed call from bindViews sets the layout without animating.
   */
  private boolean isExpanded = false;

  private boolean freezeClicks = false;
  private static final long FREEZE_CLICK_DELAYS = 500;

  public LearnWithHpPanel(Context context) {
    super(context);
  }

  public LearnWithHpPanel(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LearnWithHpPanel(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected boolean showPanelHeader() {
    return false;
  }

  @Override
  protected String getEmptyCardText() {
    return "";
  }

  @Override
  public Spannable getTitleSpannable() {
    return new SpannableString("");
  }

  @Override
  public boolean hasShadow() {
    return true;
  }

  @Override
  protected boolean isPanelRounded() {
    return true;
  }

  @Override
  protected boolean hasSharingButton() {
    return false;
  }

  @Override
  public int getContentView() {
    return R.layout.panel_learn_with_hp;
  }

  @Override
  public void bindViews() {
    // All later view access goes through this binding of the R.id.card subtree.
    binding = PanelLearnWithHpBinding.bind(
        findViewById(R.id.card));

    setCollapsed();

    // Both buttons send the same analytics event and menu event. The shared freeze also blocks a
    // tap on the other button within 500 ms.
    binding.collapsedGoBtn.setOnClickListener(v -> {
      if (consumeClick()) {

        Analytics.sendEvent("PrintOS Learn banner clicked", "regular banner");
        new MenuLearnWithHpEvent().selfPost();
      }
    });
    binding.goBtn.setOnClickListener(v -> {
      if (consumeClick()) {

        Analytics.sendEvent("PrintOS Learn banner clicked", "regular banner");
        new MenuLearnWithHpEvent().selfPost();
      }
    });
  }

  @Override
  public void updateViewModel(LearningContent viewModel) {
    setViewModel(viewModel);

    if (viewModel == null) {
      setCollapsed();
    } else {
      setExpanded(viewModel);
    }
  }

  private void setCollapsed() {
    // beginDelayedTransition must be called before the view changes below, so ChangeBounds can
    // animate from the old bounds to the new ones over 1000 ms.
    if (isExpanded) {
      isExpanded = false;
      TransitionSet transitionSet =
          new TransitionSet()
              .addTransition(new ChangeBounds())
              .setDuration(TRANSITION_DURATION_MILLIS);
      TransitionManager.beginDelayedTransition(binding.card, transitionSet);
    }

    SpannableStringUtils spannable = new SpannableStringUtils(
        getResources().getString(R.string.learn_with_hp_learning_not_started));

    // Bold, 24sp black spans are applied to the tagged parts of the string.
    spannable.setSpannableForSubstringsUsingTags(getContext(),
        TypefaceManager.HPTypeface.HP_BOLD, R.dimen.font24sp, R.color.black, false);

    binding.cardLabel.setText(spannable.getSpannableString());
    binding.cardLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,
        CARD_DESCRIPTION_TEXT_SIZE_COLLAPSED_SP);

    // The label is centred in the collapsed state and only vertically centred in the expanded
    // state.
    binding.cardLabel.setGravity(Gravity.CENTER);

    ConstraintLayout.LayoutParams lp3 =
        (ConstraintLayout.LayoutParams) binding.learnIcon.getLayoutParams();
    lp3.setMarginStart(HPUIUtils.dpToPx(getContext(), ICON_MARGIN_START_COLLAPSED_DP));

    binding.learnIcon.setLayoutParams(lp3);
    binding.collapsedBg.setVisibility(View.VISIBLE);

    binding.goBtn.setVisibility(View.GONE);
    binding.inProgressCard.setVisibility(View.GONE);
    binding.collapsedGoBtn.setVisibility(View.VISIBLE);
  }

  private void setExpanded(LearningContent content) {
    if (!isExpanded) {
      isExpanded = true;
      TransitionSet transitionSet =
          new TransitionSet()
              .addTransition(new ChangeBounds())
              .setDuration(TRANSITION_DURATION_MILLIS);
      TransitionManager.beginDelayedTransition(binding.card, transitionSet);
    }

    // The label and icon changes below happen inside the transition started above.
    binding.cardLabel.setText(R.string.learn_with_hp_continue_learning);
    binding.cardLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,
        CARD_DESCRIPTION_TEXT_SIZE_EXPANDED_SP);

    binding.cardLabel.setGravity(Gravity.CENTER_VERTICAL);

    ConstraintLayout.LayoutParams lp3 =
        (ConstraintLayout.LayoutParams) binding.learnIcon.getLayoutParams();
    lp3.setMarginStart(HPUIUtils.dpToPx(getContext(), ICON_MARGIN_START_EXPANDED_DP));

    binding.learnIcon.setLayoutParams(lp3);

    // Images load only while the hosting activity is alive. getContext() is cast to Activity here,
    // so the panel needs an Activity context.
    if (!((Activity)getContext()).isDestroyed()) {
      LearnImageLoader.INSTANCE.loadContentImage(content, null, binding.courseImage);
      // The same image is loaded a second time with a blur transformation for the background view.
      LearnImageLoader.INSTANCE.loadContentImage(content,
          RequestOptions.bitmapTransform(new BlurTransformation()),
          binding.courseBlurImage);
    }

    binding.courseName.setText(content.getTitle());
    binding.collapsedBg.setVisibility(View.GONE);
    binding.goBtn.setVisibility(View.VISIBLE);
    binding.inProgressCard.setVisibility(View.VISIBLE);
    binding.collapsedGoBtn.setVisibility(View.GONE);

    // The listener is replaced on every call, so it captures the content most recently passed in.
    // Without an HPActivity context, a tap only sends the analytics event.
    binding.inProgressClickButton.setOnClickListener(
        (view) -> HPUIUtils.debounce(
            binding.inProgressClickButton,
            () -> {
              Analytics.sendEvent("PrintOS Learn banner clicked", "in progress banner");
              Context context = getContext();
              if (context instanceof HPActivity) {
                ContentNavUtils.INSTANCE.openContentDetailsScreen(
                    (HPActivity) getContext(),
                    binding.inProgressClickButton,
                    binding.courseImage,
                    content,
                    ((HPActivity) context).getSupportFragmentManager(),
                    ""
                );
              }
            }
        ));
  }

  /**
   * Returns true for the first tap, then false until the delayed post clears the flag 500 ms
   * later.
   */
  private boolean consumeClick() {
    if (freezeClicks) {
      return false;
    }

    freezeClicks = true;
    // to avoid double clicks
    new Handler().postDelayed(() -> freezeClicks = false, FREEZE_CLICK_DELAYS);

    return true;
  }
}
