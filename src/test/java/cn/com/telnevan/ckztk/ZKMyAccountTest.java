/*
 * Exercises the account tab: the menu links, logging in through the login screen a click leads to,
 * the cart count and list, logout, a refused password and the phone-binding step for a non-seller.
 * accountTab() opens MainActivity on the account tab and waits until the cart count reads 0.
 * logIn() fills and submits the activity returned by next(null), then waits for it to close or
 * toast. menu() clicks a row of the account menu and returns main so that calls nest as
 * next(menu(main, n)). Each logIn call relies on the click just before it having opened the login
 * screen.
 */
package cn.com.telnevan.ckztk;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.telnevan.ckztk.activity.MainActivity;
import cn.com.telnevan.ckztk.activity.account.BindPhoneActivity;
import cn.com.telnevan.ckztk.base.BaseApplication;
import cn.com.telnevan.ckztk.fragment.zk.ZKMyAccountFragment;
import cn.com.telnevan.ckztk.utils.Urls;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ZKMyAccountTest extends AppTest {

    private MainActivity accountTab() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.tab_account));
        // A logged-out account shows a cart count of 0; waiting for it marks the tab as loaded.
        waitFor(() -> "0".equals(text(main, R.id.text_view_trolley_count)));
        return main;
    }

    private void logIn(String account, String password) throws Exception {
        // Clearing toasts first lets the wait below tell a new failure toast from an older one.
        ShadowToast.reset();
        Activity login = next(null);
        ((TextView) login.findViewById(R.id.edit_account)).setText(account);
        ((TextView) login.findViewById(R.id.edit_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        // Success closes the login screen and failure shows a toast, so either one ends the wait.
        waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
    }

    private static Activity menu(MainActivity main, int position) throws Exception {
        RecyclerView menu = main.findViewById(R.id.recycle_view_menu);
        // Laid out first for the same reason as in ZKHomePageTest.row: the rows exist only after
        // layout.
        menu.layout(0, 0, 480, 800);
        click(menu.getChildAt(position));
        return main;
    }

    @Test
    public void sellerLogsInAndOut() throws Exception {
        MainActivity main = accountTab();
        // Menu row 2 opens the customer-service page even while logged out.
        assertEquals(Urls.URL_CUSTOMER_SERVICE_MOBILE, next(menu(main, 2)).getIntent().getStringExtra("url"));
        // Tapping the cart while logged out leads to the login screen that logIn fills.
        click(main.findViewById(R.id.layout_my_trolley));
        logIn("zhangsan", "123456");
        assertEquals("张三", text(main, R.id.txt_login));
        // The account fragment is the second fragment of MainActivity; refreshing it reloads the
        // cart count, which is 3 for this account.
        refresh(((ZKMyAccountFragment) main.getSupportFragmentManager().getFragments().get(1)).refresh_layout);
        waitFor(() -> "3".equals(text(main, R.id.text_view_trolley_count)));

        click(main.findViewById(R.id.layout_my_trolley));
        ViewGroup items = next(main).findViewById(R.id.layout_items);
        waitFor(() -> items.getChildCount() == 3);
        // Menu row 3 opens a page whose URL carries the logged-in account's id.
        assertTrue(next(menu(main, 3)).getIntent().getStringExtra("url").contains("accountId=u1001"));

        click(main.findViewById(R.id.image_setting));
        click(next(main).findViewById(R.id.btn_logout));
        waitFor(() -> "登录/注册".equals(text(main, R.id.txt_login)));
    }

    @Test
    public void wrongPasswordThenNonSellerBindsPhone() throws Exception {
        MainActivity main = accountTab();
        click(main.findViewById(R.id.txt_login));
        logIn("lisi", "wrong");
        // A wrong password leaves the login screen showing only a toast; login is then started
        // again from txt_login.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.txt_login));
        logIn("lisi", "abc123");
        // A right password for this account leads on to BindPhoneActivity instead of back to the
        // tab.
        BindPhoneActivity bind = (BindPhoneActivity) next(main);
        ((TextView) bind.findViewById(R.id.edit_phone)).setText("13900000002");
        click(bind.findViewById(R.id.btn_bind));
        waitFor(bind::isFinishing);
        // After binding, the stored user data holds the new number and the cart count still reads
        // 0.
        assertEquals("13900000002", BaseApplication.getInstance().getUserData().phone);
        assertEquals("0", text(main, R.id.text_view_trolley_count));
    }
}
