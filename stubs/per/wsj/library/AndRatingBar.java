// Stand-in for wsj's AndRatingBar, written for this project: the platform RatingBar (stars that show a
// rating and, unless it is an indicator, let the user set it), under the library's name.
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class AndRatingBar extends RatingBar {
    public AndRatingBar(Context context) {
        super(context);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
