package cn.com.telnevan.ckztk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Shows one child: the first is the content, the second the empty state. */
public class MultiStatusLayout extends FrameLayout {

    public MultiStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        show(0);
    }

    public void showEmpty() {
        show(1);
    }

    private void show(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
    }
}
