package com.hp.printosmobile.presentation.modules.focus;

/**
 * The name other screens use for {@link FocusAuthPicassoBuilder}: AuthPicassoBuilder.getInstance()
 * is that class's single instance, so both names share one authenticating Picasso.
 */
public class AuthPicassoBuilder extends FocusAuthPicassoBuilder {
}
