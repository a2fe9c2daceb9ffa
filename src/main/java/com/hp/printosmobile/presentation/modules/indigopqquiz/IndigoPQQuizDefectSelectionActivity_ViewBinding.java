/*
 * Binds IndigoPQQuizDefectSelectionActivity's view fields, four tap handlers and one color to its
 * layout through ButterKnife helpers, and undoes that binding in unbind. The constructor finds
 * each view by id in the source tree and casts it where the activity needs a concrete type. It
 * keeps the four clickable views privately and gives each a debouncing listener that forwards taps
 * to the matching activity method. unbind clears the activity's fields and detaches those
 * listeners. unbind works only once per binding object; a second call throws.
 */
package com.hp.printosmobile.presentation.modules.indigopqquiz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class IndigoPQQuizDefectSelectionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private IndigoPQQuizDefectSelectionActivity target;

  /**
   * The four clickable views are held here as well as in the activity, so unbind can still detach
   * their listeners after it has nulled the activity's fields.
   */
  private View backButtonView;

  private View closeButtonView;

  private View previewImageButtonView;

  private View playAgainButtonView;

  @UiThread
  public IndigoPQQuizDefectSelectionActivity_ViewBinding(
      IndigoPQQuizDefectSelectionActivity target) {
    // For an activity, the window's decor view serves as the root, so every id in the activity's
    // content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndigoPQQuizDefectSelectionActivity_ViewBinding(
      final IndigoPQQuizDefectSelectionActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, the quoted description goes into the
    // exception ButterKnife raises, so binding fails at once instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onBackButtonClicked'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", TextView.class);
    backButtonView = view;
    // A debouncing listener ignores taps that arrive before clicks are re-enabled on the main
    // thread, so a quick double tap calls onBackButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onCloseButtonClicked'");
    target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", TextView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
    target.beatCoinSlider = Utils.findRequiredViewAsType(source, R.id.beat_coin_slider, "field 'beatCoinSlider'", ViewGroup.class);
    target.beatCoinLabel = Utils.findRequiredViewAsType(source, R.id.beat_coin_label, "field 'beatCoinLabel'", TextView.class);
    target.headerSection = Utils.findRequiredViewAsType(source, R.id.header_section, "field 'headerSection'", ViewGroup.class);
    target.thanksForPlayingHeader = Utils.findRequiredView(source, R.id.thanks_for_playing_header, "field 'thanksForPlayingHeader'");
    target.headerTitle = Utils.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.defectList = Utils.findRequiredViewAsType(source, R.id.defect_list, "field 'defectList'", RecyclerView.class);
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.footerSection = Utils.findRequiredViewAsType(source, R.id.footer_section, "field 'footerSection'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.preview_image_button, "field 'previewImageButton' and method 'onPreviewImageButton'");
    // Preview and play-again are stored as plain View with no cast, because the activity only
    // needs them as views.
    target.previewImageButton = view;
    previewImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewImageButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.play_again_button, "field 'playAgainButton' and method 'onPlayAgainClicked'");
    target.playAgainButton = view;
    playAgainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayAgainClicked();
      }
    });
    Context context = source.getContext();
    // The color is resolved once, with the source view's context, and stored as an int on the
    // activity.
    target.white = ContextCompat.getColor(context, R.color.w_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndigoPQQuizDefectSelectionActivity target = this.target;
    // This guard makes unbind one-shot: the second call finds the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.backButton = null;
    target.closeButton = null;
    target.beatCoinSlider = null;
    target.beatCoinLabel = null;
    target.headerSection = null;
    target.thanksForPlayingHeader = null;
    target.headerTitle = null;
    target.defectList = null;
    target.loadingIndicator = null;
    target.footerSection = null;
    target.previewImageButton = null;
    target.playAgainButton = null;

    // Removing the listeners stops the views from holding anonymous listeners that still point at
    // the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    previewImageButtonView.setOnClickListener(null);
    previewImageButtonView = null;
    playAgainButtonView.setOnClickListener(null);
    playAgainButtonView = null;
  }
}
