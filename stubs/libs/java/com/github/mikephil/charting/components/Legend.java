// Stand-in for MPAndroidChart (2.x API).
package com.github.mikephil.charting.components;

/**
 * The chart's legend (kept as settings; not drawn).
 */
public class Legend extends ComponentBase {
}
