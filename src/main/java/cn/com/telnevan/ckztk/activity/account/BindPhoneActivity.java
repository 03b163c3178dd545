/*
 * Phone-binding screen: posts the trimmed phone number to the bind endpoint through
 * BaseModel.send. On success it writes the same number into the locally stored user, then closes.
 */
package cn.com.telnevan.ckztk.activity.account;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.telnevan.ckztk.R;
import cn.com.telnevan.ckztk.base.BaseApplication;
import cn.com.telnevan.ckztk.base.BaseBean;
import cn.com.telnevan.ckztk.bean.my_account.User;
import cn.com.telnevan.ckztk.listener.LoadObjectListener;
import cn.com.telnevan.ckztk.model.BaseModel;
import cn.com.telnevan.ckztk.utils.Urls;

import com.lzy.okgo.OkGo;

import okhttp3.Response;

public class BindPhoneActivity extends AppCompatActivity {
    @BindView(R.id.edit_phone)
    EditText edit_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_bind)
    void onClickBind() {
        // Final so the success callback can copy this exact value into the stored user.
        final String phone = edit_phone.getText().toString().trim();
        BaseModel.send(OkGo.post(Urls.URL_BIND_PHONE).params("phone", phone), BaseBean.class,
                new LoadObjectListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean, Object... args) {
                        // getUserData parses a new User from the stored JSON on each call, so
                        // editing it changes nothing until setUserData writes it back.
                        User user = BaseApplication.getInstance().getUserData();
                        user.phone = phone;
                        BaseApplication.getInstance().setUserData(user);
                        finish();
                    }

                    @Override
                    public void onFail(Response response, Object... args) {
                        // Shows the failure's first extra argument when there is one, else the
                        // generic request_fail text; the screen stays open for another try.
                        Toast.makeText(BindPhoneActivity.this,
                                args.length > 0 ? args[0].toString() : getString(R.string.request_fail),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
