/*
 * RecyclerView that sets itself up as a vertical linear list.
 */
package cn.com.telnevan.ckztk.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LoadMoreRecyclerView extends RecyclerView {

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLinearLayoutManager(boolean reverseLayout) {
        // reverseLayout true lays items out from the bottom, so the first item sits at the bottom
        // and the list grows upward.
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, reverseLayout));
    }
}
