/*
 * Pairs an item with a layout resource id, which ZKSubjectListAdapter uses both as the view type
 * and as the layout to inflate.
 */
package cn.com.telnevan.ckztk.adapter.recycle;

public class MultiItemTypeItemView<T> {
    private final int layoutId;
    private final T t;

    public MultiItemTypeItemView(int layoutId, T t) {
        this.layoutId = layoutId;
        this.t = t;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public T getT() {
        return t;
    }
}
