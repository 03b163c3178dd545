/*
 * Sizes a view's height from the screen width and a width-to-height ratio.
 */
package cn.com.telnevan.ckztk.utils;

import android.view.View;
import android.view.ViewGroup;

public class ScreenUtils {

    public static void resetHeight(View view, float ratio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Uses the screen width, not the view's: 1080 px wide at ratio 2.0 gives 540. The ratio
        // must be positive and the view must already have layout params.
        params.height = (int) (view.getResources().getDisplayMetrics().widthPixels / ratio);
        view.setLayoutParams(params);
    }
}
