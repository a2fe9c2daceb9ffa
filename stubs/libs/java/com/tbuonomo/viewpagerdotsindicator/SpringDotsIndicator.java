// Stand-in for the dotsindicator library's SpringDotsIndicator (its served AAR's POM names a BOM that is not served).
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * One dot per page of the bound ViewPager, the current page's dot filled: the same work as the
 * ViewPagerIndicator stand-in's {@link CirclePageIndicator}, without the spring animation.
 */
public class SpringDotsIndicator extends CirclePageIndicator {

    public SpringDotsIndicator(Context context) {
        super(context);
    }

    public SpringDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpringDotsIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
