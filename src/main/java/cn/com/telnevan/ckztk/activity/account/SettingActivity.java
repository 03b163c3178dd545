/*
 * Settings screen: its logout button calls LoginUtil.logout and then finishes, returning to the
 * screen below it in the back stack.
 */
package cn.com.telnevan.ckztk.activity.account;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.telnevan.ckztk.R;
import cn.com.telnevan.ckztk.login.LoginUtil;

public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_logout)
    void onClickLogout() {
        LoginUtil.logout();
        finish();
    }
}
