/*
 * Base for fragments that start lazily: one visible when its activity is created initializes at
 * once with the saved state, and a hidden one waits until it is first shown. adapterToolbar pads a
 * view below the status bar.
 */
package cn.com.telnevan.ckztk.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/** Calls onLazyInitView once, when first shown. */
public abstract class BaseLazyMainFragment extends Fragment {
    /**
     * Set before the callback runs, so whichever path comes first wins and later shows do nothing.
     */
    private boolean lazyInitDone;

    public abstract void onLazyInitView(Bundle savedInstanceState);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isHidden()) {
            lazyInit(savedInstanceState);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Initialization triggered by a show gets null, since no saved state is available
            // here.
            lazyInit(null);
        }
    }

    private void lazyInit(Bundle savedInstanceState) {
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView(savedInstanceState);
        }
    }

    protected void adapterToolbar(View view) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // id is 0 when the system has no such dimension, and in that case the padding is left
        // unchanged.
        if (id > 0) {
            view.setPadding(view.getPaddingLeft(), getResources().getDimensionPixelSize(id),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
