/*
 * Login screen: a button tap sends the typed account and password to LoginUtil.login and waits on
 * a listener. Success closes the screen; failure keeps it open and shows a toast.
 */
package cn.com.telnevan.ckztk.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.telnevan.ckztk.R;
import cn.com.telnevan.ckztk.bean.my_account.User;
import cn.com.telnevan.ckztk.listener.LoadObjectListener;
import cn.com.telnevan.ckztk.login.LoginUtil;

import okhttp3.Response;

public class LoginOrRegisterActivity extends AppCompatActivity {
    @BindView(R.id.edit_account)
    EditText edit_account;
    @BindView(R.id.edit_password)
    EditText edit_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_login)
    void onClickLogin() {
        // The account is trimmed but the password is passed as typed, so leading or trailing
        // spaces in a password are kept.
        LoginUtil.login(edit_account.getText().toString().trim(), edit_password.getText().toString(),
                new LoadObjectListener<User>() {
                    @Override
                    public void onSuccess(User user, Object... args) {
                        finish();
                    }

                    @Override
                    public void onFail(Response response, Object... args) {
                        // A failure that carries extra arguments shows the first one's string
                        // form; with none, the generic request_fail text is shown.
                        Toast.makeText(LoginOrRegisterActivity.this,
                                args.length > 0 ? args[0].toString() : getString(R.string.request_fail),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
