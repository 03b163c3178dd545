/*
 * FrameLayout whose height follows its width through a ratio read from XML.
 */
package cn.com.telnevan.ckztk.view.ratiolayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.com.telnevan.ckztk.R;

/** Its height is its width divided by app:ratio. */
public class RatioFrameLayout extends FrameLayout {
    private final float ratio;

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
        // Defaults to 0 when the attribute is absent, which leaves measuring to FrameLayout
        // unchanged.
        ratio = array.getFloat(R.styleable.RatioFrameLayout_ratio, 0);
        // Returns the TypedArray to the platform; it must not be used afterwards.
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            // Width 1080 at ratio 2.5 gives an exact height of 432; children are then measured
            // against that height.
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
