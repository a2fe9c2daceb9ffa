package com.hp.printosmobilelib.ui.common;

/**
 * Root object for views.
 * It encapsulates control of the view's progress bar state.
 */
public interface HPView<T> {

    /**
     * Gives the view its model of type T. The interface sets no rule for null or for calling it
     * more than once.
     */
    void setViewModel(T viewModel);

    /**
     * Called in order to hide the view's progress bar.
     *
     * @see #showLoading()
     */
    void hideLoading();

    /**
     * Called in order to show the view's progress bar.
     *
     * @see #hideLoading()
     */
    void showLoading();
}
