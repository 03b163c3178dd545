/*
 * Search result adapter: every row inflates the same subject item layout and is bound by
 * ZKSubjectListAdapter.bindSubject, so checking a result sets isSelected on that subject object.
 */
package cn.com.telnevan.ckztk.adapter.zk;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.telnevan.ckztk.R;
import cn.com.telnevan.ckztk.bean.zk.ZKSubjectInfoBean;

import java.util.List;

public class ZKSubjectSearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<ZKSubjectInfoBean.SubjectMap.Public> datas;

    public ZKSubjectSearchListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ZKSubjectInfoBean.SubjectMap.Public> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.zk_layout_subject_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The subject object itself is bound, so a toggle here is seen by any other list that
        // holds the same object.
        ZKSubjectListAdapter.bindSubject(holder.itemView, datas.get(position));
    }

    @Override
    public int getItemCount() {
        // Has zero rows until setData gives it a list.
        return datas == null ? 0 : datas.size();
    }
}
