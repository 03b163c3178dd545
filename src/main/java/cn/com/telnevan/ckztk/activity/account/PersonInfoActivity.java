/*
 * Read-only profile screen: formats the stored user's nickname and phone into two labels once, at
 * creation.
 */
package cn.com.telnevan.ckztk.activity.account;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.telnevan.ckztk.R;
import cn.com.telnevan.ckztk.base.BaseApplication;
import cn.com.telnevan.ckztk.bean.my_account.User;

public class PersonInfoActivity extends AppCompatActivity {
    @BindView(R.id.text_nick)
    TextView text_nick;
    @BindView(R.id.text_phone)
    TextView text_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        // Read once in onCreate, so later changes to the stored user, such as a newly bound phone,
        // show only when the screen is created again.
        User user = BaseApplication.getInstance().getUserData();
        text_nick.setText(getString(R.string.person_nick, user.nick));
        text_phone.setText(getString(R.string.person_phone, user.phone));
    }
}
