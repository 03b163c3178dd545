/*
 * Click callback for list rows, giving the position, the clicked view and its ViewHolder.
 */
package cn.com.telnevan.ckztk.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View view, RecyclerView.ViewHolder vh);
}
