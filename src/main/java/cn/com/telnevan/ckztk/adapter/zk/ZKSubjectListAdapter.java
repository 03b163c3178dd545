/*
 * Subject list adapter where each entry carries its own layout id, which is used as the view type
 * and inflated directly. Every row binds a checkbox to the subject's isSelected flag, and
 * getCheckData later collects the checked ones.
 */
package cn.com.telnevan.ckztk.adapter.zk;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.com.telnevan.ckztk.R;
import cn.com.telnevan.ckztk.adapter.recycle.MultiItemTypeItemView;
import cn.com.telnevan.ckztk.bean.zk.ZKSubjectInfoBean;

import java.util.ArrayList;
import java.util.List;

/** Keeps the list given to setData, which its owner refills; a tap toggles the row's isSelected. */
public class ZKSubjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<MultiItemTypeItemView<ZKSubjectInfoBean.SubjectMap.Public>> datas;

    public ZKSubjectListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MultiItemTypeItemView<ZKSubjectInfoBean.SubjectMap.Public>> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public List<MultiItemTypeItemView<ZKSubjectInfoBean.SubjectMap.Public>> getDatas() {
        return datas;
    }

    /**
     * Walks the list in order and returns the subjects whose isSelected is true; setData must have
     * been called first.
     */
    public List<ZKSubjectInfoBean.SubjectMap.Public> getCheckData() {
        List<ZKSubjectInfoBean.SubjectMap.Public> checked = new ArrayList<>();
        for (MultiItemTypeItemView<ZKSubjectInfoBean.SubjectMap.Public> item : datas) {
            if (item.getT().isSelected) {
                checked.add(item.getT());
            }
        }
        return checked;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id as the view type lets onCreateViewHolder inflate viewType
        // directly, so rows with different layout ids get separate holder pools.
        return datas.get(position).getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSubject(holder.itemView, datas.get(position).getT());
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Shared with the search adapter so a subject looks and toggles the same way in both lists.
     */
    static void bindSubject(View itemView, final ZKSubjectInfoBean.SubjectMap.Public subject) {
        final CheckBox checkBox = itemView.findViewById(R.id.check_subject);
        checkBox.setText(subject.name + " " + subject.code);
        // The checked state is reset from the subject on each bind, because a recycled checkbox
        // still shows the previous row's state.
        checkBox.setChecked(subject.isSelected);
        // By the time the click listener runs the checkbox has already toggled, so its new state
        // is copied into the subject.
        checkBox.setOnClickListener(v -> subject.isSelected = checkBox.isChecked());
    }
}
