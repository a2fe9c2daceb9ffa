/*
 * Declares the data-binding form of the printhead_item layout: fourteen typed view fields and
 * static factories. Every inflate and bind overload resolves to ViewDataBinding's inflateInternal
 * or bind, and overloads without a component pass DataBindingUtil.getDefaultComponent(). The class
 * is abstract: the data-binding runtime builds the concrete subclass from the layout ID, and that
 * subclass passes the views found in the tree to the protected constructor.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public abstract class PrintheadItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alteredIcon;

  @NonNull
  public final LinearLayout colors;

  @NonNull
  public final ImageView dummyIcon;

  /**
   * Typed as plain View, as are outerBorder, phBg, phPattern and selectionBg, so only View methods
   * are available on them without a cast.
   */
  @NonNull
  public final View innerBorder;

  @NonNull
  public final HPTextView number;

  @NonNull
  public final View outerBorder;

  @NonNull
  public final View phBg;

  @NonNull
  public final Guideline phBottomGuideline;

  @NonNull
  public final Guideline phEndGuideline;

  @NonNull
  public final View phPattern;

  @NonNull
  public final Guideline phStartGuideline;

  @NonNull
  public final Guideline phTopGuideline;

  @NonNull
  public final View selectionBg;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Subclasses pass the views already located in the tree; this constructor only stores them.
   * _localFieldCount is passed through to ViewDataBinding as the number of observable fields the
   * binding tracks.
   */
  protected PrintheadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alteredIcon, LinearLayout colors, ImageView dummyIcon, View innerBorder,
      HPTextView number, View outerBorder, View phBg, Guideline phBottomGuideline,
      Guideline phEndGuideline, View phPattern, Guideline phStartGuideline, Guideline phTopGuideline,
      View selectionBg, ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alteredIcon = alteredIcon;
    this.colors = colors;
    this.dummyIcon = dummyIcon;
    this.innerBorder = innerBorder;
    this.number = number;
    this.outerBorder = outerBorder;
    this.phBg = phBg;
    this.phBottomGuideline = phBottomGuideline;
    this.phEndGuideline = phEndGuideline;
    this.phPattern = phPattern;
    this.phStartGuideline = phStartGuideline;
    this.phTopGuideline = phTopGuideline;
    this.selectionBg = selectionBg;
    this.statusIcon = statusIcon;
  }

  @NonNull
  public static PrintheadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated entry point. It supplies the default binding component so callers need
    // not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintheadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates printhead_item and returns the binding the data-binding runtime
    // creates for that layout ID, attached to parent if requested.
    return ViewDataBinding.<PrintheadItemBinding>inflateInternal(inflater, R.layout.printhead_item, parent, attachToParent, component);
  }

  @NonNull
  public static PrintheadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintheadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no LayoutParams from a container.
    return ViewDataBinding.<PrintheadItemBinding>inflateInternal(inflater, R.layout.printhead_item, null, false, component);
  }

  @NonNull
  public static PrintheadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintheadItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the printhead_item layout ID. The runtime returns a
    // binding for that layout, which is cast to this type.
    return (PrintheadItemBinding)bind(component, view, R.layout.printhead_item);
  }
}
