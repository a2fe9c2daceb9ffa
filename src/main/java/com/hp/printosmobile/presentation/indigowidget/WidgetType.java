package com.hp.printosmobile.presentation.indigowidget;

/**
 * The home-screen widgets the app offers; each keeps its own last refresh time.
 */
public enum WidgetType {
    INDIGO
}
