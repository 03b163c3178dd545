/*
 * Hosts two tabs as fragments in one container: both are added at creation with the second hidden,
 * and tab taps swap which one is shown without recreating either.
 */
package cn.com.telnevan.ckztk.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.telnevan.ckztk.R;
import cn.com.telnevan.ckztk.fragment.zk.ZKFragment;
import cn.com.telnevan.ckztk.fragment.zk.ZKMyAccountFragment;

public class MainActivity extends AppCompatActivity {
    private final Fragment[] fragments = {new ZKFragment(), ZKMyAccountFragment.newInstance()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of the saved state keeps the fragment manager from restoring old
        // fragments, so the two adds below don't stack on restored copies.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_fragment, fragments[0])
                .add(R.id.layout_fragment, fragments[1])
                .hide(fragments[1])
                .commit();
    }

    @OnClick(R.id.tab_home)
    void onClickHome() {
        showTab(0);
    }

    @OnClick(R.id.tab_account)
    void onClickAccount() {
        showTab(1);
    }

    private void showTab(int index) {
        // 1 - index picks the other tab, which works only because there are exactly two fragments;
        // e.g. index 1 shows fragments[1] and hides fragments[0].
        getSupportFragmentManager().beginTransaction().show(fragments[index]).hide(fragments[1 - index]).commit();
    }
}
