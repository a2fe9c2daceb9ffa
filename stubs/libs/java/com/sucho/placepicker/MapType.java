// Stand-in for PlacePicker (sucho).
package com.sucho.placepicker;

/**
 * The kind of map shown.
 */
public enum MapType {
    NORMAL
}
