/*
 * Menu list adapter: each entry is a ThreeTuple whose a is the label and b a drawable resource
 * shown above it. Taps go to the listener with the row position.
 */
package cn.com.telnevan.ckztk.adapter.my_account;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.telnevan.ckztk.bean.ThreeTuple;
import cn.com.telnevan.ckztk.listener.OnItemClickListener;

import java.util.List;

public class MyAccountMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<ThreeTuple<String, Integer, Class>> datas;
    private OnItemClickListener onItemClickListener;

    public MyAccountMenuAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ThreeTuple<String, Integer, Class>> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // Adds 24 pixels of padding above and below each centered row.
        textView.setPadding(0, 24, 0, 24);
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(textView) {
        };
        // The listener is attached once per holder and reads getAdapterPosition at tap time, so a
        // recycled row reports its current position. It must be set before the first tap.
        textView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.getAdapterPosition(), v, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        textView.setText(datas.get(position).a);
        // b fills the top slot of the compound drawables, which places the icon above the text.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, datas.get(position).b, 0, 0);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
