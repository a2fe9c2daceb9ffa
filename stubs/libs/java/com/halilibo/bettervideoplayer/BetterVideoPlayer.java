// Stand-in for BetterVideoPlayer.
package com.halilibo.bettervideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A place in the layout for the video player (plays nothing).
 */
public class BetterVideoPlayer extends RelativeLayout {

    public BetterVideoPlayer(Context context) {
        super(context);
    }

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetterVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Uri source;

    /**
     * The video to play (kept; nothing plays here).
     */
    public void setSource(Uri source) {
        this.source = source;
    }

    public Uri getSource() {
        return source;
    }
}
