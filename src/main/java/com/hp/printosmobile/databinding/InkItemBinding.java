/*
 * Declares the data-binding class for the ink_item layout. The layout shows an ink entry and a
 * second, intermediate ink entry, each with its own InkContainerBinding, percentage text,
 * selection background and click view, plus guidelines, spacers and status, image and text icons.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.ink_item, and bind
 * goes through ViewDataBinding.bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so these calls return a concrete
 * type that the data binding library maps to this layout.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public abstract class InkItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final ImageView imageIcon;

  /**
   * A nested binding of the ink_container layout for the main ink. intermediateContainer below is
   * a second, separate instance.
   */
  @NonNull
  public final InkContainerBinding inkContainer;

  @NonNull
  public final Guideline inkEndGuideline;

  @NonNull
  public final CardView inkIcon;

  @NonNull
  public final View inkOnClick;

  @NonNull
  public final HPTextView inkPercentage;

  @NonNull
  public final View inkSelectionBg;

  @NonNull
  public final Guideline inkStartGuideline;

  @NonNull
  public final Guideline inkTopGuideline;

  @NonNull
  public final InkContainerBinding intermediateContainer;

  @NonNull
  public final Group intermediateInks;

  @NonNull
  public final View intermediateOnClick;

  @NonNull
  public final HPTextView intermediatePercentage;

  @NonNull
  public final View intermediateSelectionBg;

  @NonNull
  public final View middleSpacer;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final HPTextView textIcon;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding, which uses the field
   * count to size its tracking of observed variables. The remaining views are stored as given.
   */
  protected InkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSpacer, ImageView imageIcon, InkContainerBinding inkContainer,
      Guideline inkEndGuideline, CardView inkIcon, View inkOnClick, HPTextView inkPercentage,
      View inkSelectionBg, Guideline inkStartGuideline, Guideline inkTopGuideline,
      InkContainerBinding intermediateContainer, Group intermediateInks, View intermediateOnClick,
      HPTextView intermediatePercentage, View intermediateSelectionBg, View middleSpacer,
      ImageView statusIcon, HPTextView textIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpacer = bottomSpacer;
    this.imageIcon = imageIcon;
    this.inkContainer = inkContainer;
    this.inkEndGuideline = inkEndGuideline;
    this.inkIcon = inkIcon;
    this.inkOnClick = inkOnClick;
    this.inkPercentage = inkPercentage;
    this.inkSelectionBg = inkSelectionBg;
    this.inkStartGuideline = inkStartGuideline;
    this.inkTopGuideline = inkTopGuideline;
    this.intermediateContainer = intermediateContainer;
    this.intermediateInks = intermediateInks;
    this.intermediateOnClick = intermediateOnClick;
    this.intermediatePercentage = intermediatePercentage;
    this.intermediateSelectionBg = intermediateSelectionBg;
    this.middleSpacer = middleSpacer;
    this.statusIcon = statusIcon;
    this.textIcon = textIcon;
  }

  @NonNull
  public static InkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Unlike the view bindings above, this passes attachToRoot on to inflateInternal rather than
    // calling addView explicitly.
    return ViewDataBinding.<InkItemBinding>inflateInternal(inflater, R.layout.ink_item, root, attachToRoot, component);
  }

  @NonNull
  public static InkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the root gets no layout parameters from a parent.
    return ViewDataBinding.<InkItemBinding>inflateInternal(inflater, R.layout.ink_item, null, false, component);
  }

  public static InkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InkItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding.bind with the ink_item layout id and casts the result to this type.
    return (InkItemBinding)bind(component, view, R.layout.ink_item);
  }
}
