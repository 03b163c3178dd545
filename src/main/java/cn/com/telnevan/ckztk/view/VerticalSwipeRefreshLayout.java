/*
 * Pull-to-refresh layout that lets horizontal drags reach its children by refusing to intercept
 * them.
 */
package cn.com.telnevan.ckztk.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/** Leaves horizontal drags, such as the banner's, to its children. */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Distance the platform counts as a drag, scaled for the screen density.
     */
    private final int touchSlop;
    private float startX;
    private float startY;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down event is recorded and still passed to super, which needs it to track the
        // gesture itself.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - startX) > Math.max(touchSlop, Math.abs(ev.getY() - startY))) {
            // Horizontal wins when dx exceeds both the slop and dy: with slop 16, dx 30 and dy 10
            // gives 30 > 16, so the child keeps the drag; dx 12 and dy 2 gives 12 > 16 false, so
            // super decides.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
