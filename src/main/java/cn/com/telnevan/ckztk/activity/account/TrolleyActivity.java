/*
 * Cart screen: asks TrolleyModel for the cart when created and adds one text row per item to a
 * list, or shows a toast when the request fails. The model is released in onDestroy.
 */
package cn.com.telnevan.ckztk.activity.account;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.telnevan.ckztk.R;
import cn.com.telnevan.ckztk.bean.TrolleyBean;
import cn.com.telnevan.ckztk.listener.LoadObjectListener;
import cn.com.telnevan.ckztk.model.TrolleyModel;

import okhttp3.Response;

public class TrolleyActivity extends AppCompatActivity {
    @BindView(R.id.layout_items)
    LinearLayout layout_items;

    private final TrolleyModel model = new TrolleyModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trolley);
        ButterKnife.bind(this);
        // The request starts only after the views are bound, because the success callback writes
        // straight into layout_items.
        model.loadTrolley(new LoadObjectListener<TrolleyBean>() {
            @Override
            public void onSuccess(TrolleyBean trolleyBean, Object... args) {
                for (TrolleyBean.Item item : trolleyBean.items) {
                    TextView row = new TextView(TrolleyActivity.this);
                    // Each row is the trolley_item format filled with the item's name and price,
                    // and rows are appended in list order.
                    row.setText(getString(R.string.trolley_item, item.name, item.price));
                    layout_items.addView(row);
                }
            }

            @Override
            public void onFail(Response response, Object... args) {
                Toast.makeText(TrolleyActivity.this, R.string.request_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The model is told first, while this screen is still alive, before the framework tears
        // the activity down.
        model.onDestroy();
        super.onDestroy();
    }
}
