// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.component.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows a photo fitted to the view (the kit's pinch-zoom is not rebuilt). */
public class PhotoView extends ImageView {
    public PhotoView(Context context) { this(context, null); }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
