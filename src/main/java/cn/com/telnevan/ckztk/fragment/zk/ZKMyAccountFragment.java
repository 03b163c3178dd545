/*
 * Shows the account screen: an avatar with a nickname or a login prompt, a four-column menu grid,
 * a settings button and a trolley count. onCreate subscribes to login and logout events on RxBus
 * and creates the menu model. onCreateView inflates and binds the layout, then initViewAndEvent
 * fills it. The same method runs again on each login or logout event while the view exists. The
 * trolley count reloads on resume and on swipe refresh. Actions marked @OnLogin pass through
 * static advice methods that check LoginUtil.isLogin() and either run the action's static body or
 * open the login page.
 */
package cn.com.telnevan.ckztk.fragment.zk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.telnevan.ckztk.R;
import cn.com.telnevan.ckztk.activity.LoginOrRegisterActivity;
import cn.com.telnevan.ckztk.activity.WebViewActivity;
import cn.com.telnevan.ckztk.activity.account.BindPhoneActivity;
import cn.com.telnevan.ckztk.activity.account.PersonInfoActivity;
import cn.com.telnevan.ckztk.activity.account.SettingActivity;
import cn.com.telnevan.ckztk.activity.account.TrolleyActivity;
import cn.com.telnevan.ckztk.adapter.my_account.MyAccountMenuAdapter;
import cn.com.telnevan.ckztk.annotation.OnLogin;
import cn.com.telnevan.ckztk.aspect.LoginHelperAspect;
import cn.com.telnevan.ckztk.base.BaseApplication;
import cn.com.telnevan.ckztk.base.BaseLazyMainFragment;
import cn.com.telnevan.ckztk.bean.my_account.User;
import cn.com.telnevan.ckztk.event.LoginEvent;
import cn.com.telnevan.ckztk.event.LogoutEvent;
import cn.com.telnevan.ckztk.listener.LoadObjectListener;
import cn.com.telnevan.ckztk.listener.OnItemClickListener;
import cn.com.telnevan.ckztk.login.LoginUtil;
import cn.com.telnevan.ckztk.model.TrolleyModel;
import cn.com.telnevan.ckztk.model.zk.ZKMyAccountMenuModel;
import cn.com.telnevan.ckztk.utils.RxBus;
import cn.com.telnevan.ckztk.utils.RxJavaHelper;
import cn.com.telnevan.ckztk.utils.ScreenUtils;
import cn.com.telnevan.ckztk.view.VerticalSwipeRefreshLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rey.material.widget.TextView;

import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ZKMyAccountFragment extends BaseLazyMainFragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and set to null by
     * unbinder.unbind in onDestroyView. That is why asynchronous callbacks check
     * text_view_trolley_count for null.
     */
    @BindView(R.id.portrait)
    SimpleDraweeView circleImageView;
    @BindView(R.id.txt_login)
    TextView txt_login;
    @BindView(R.id.refresh_layout)
    public VerticalSwipeRefreshLayout refresh_layout;
    @BindView(R.id.layout_portrait)
    RelativeLayout layout_portrait;
    @BindView(R.id.image_setting)
    ImageView image_setting;
    @BindView(R.id.recycle_view_menu)
    RecyclerView recycle_view_menu;
    @BindView(R.id.text_view_trolley_count)
    TextView text_view_trolley_count;


    /**
     * Created in onCreate and released and nulled in onDestroy. initViewAndEvent and its menu
     * click handler read it, so they rely on running between those two calls.
     */
    private ZKMyAccountMenuModel model;


    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it once per created view.
     */
    private Unbinder unbinder;
    private View mView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A login event rebuilds the view contents. The getView() check skips this when the view
        // has not been created yet or has been destroyed, because the bound fields would be null
        // then.
        Subscription loginSubscription = RxBus.getDefault().toObserverable(LoginEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LoginEvent>() {
                    @Override
                    public void call(LoginEvent loginEvent) {

                        if (getView() != null) {
                            initViewAndEvent();
                        }
                    }
                });
        // Registered under this fragment so that the single unSubscribe(this) in onDestroy cancels
        // both the login and logout subscriptions.
        RxBus.getDefault().addSubscription(this, loginSubscription);

        Subscription logoutSubscription = RxBus.getDefault().toObserverable(LogoutEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LogoutEvent>() {
                    @Override
                    public void call(LogoutEvent logoutEvent) {

                        if (getView() != null) {
                            initViewAndEvent();
                        }
                    }
                });
        RxBus.getDefault().addSubscription(this, logoutSubscription);

        // The model must exist before onCreateView, where initViewAndEvent calls loadMenuItems on
        // it.
        model = new ZKMyAccountMenuModel();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.zk_fragment_my_account, container, false);


        // Binding has to come first, because initViewAndEvent dereferences the bound views.
        unbinder = ButterKnife.bind(this, mView);
        initViewAndEvent();


        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The trolley count and the refresh indicator are updated each time the fragment resumes.
        loadAccountInfo();
    }

    @OnClick(R.id.layout_my_trolley)
    @OnLogin
    public void toTrolley() {
        // A join point is built from the static part ajc$tjp_2 and passed to the advice method.
        // The advice decides whether toTrolley_aroundBody4 runs or the login page opens instead.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        toTrolley_aroundBody5$advice(this, point, LoginHelperAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    @OnClick(R.id.layout_person_infor)
    @OnLogin
    public void toPersonInfo() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        toPersonInfo_aroundBody1$advice(this, point, LoginHelperAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    @OnClick(R.id.txt_login)
    @OnLogin
    public void toLoginOrRegister() {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        toLoginOrRegister_aroundBody3$advice(this, point, LoginHelperAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * This body is static and receives the fragment explicitly. It is reached only through its
     * advice method after the login check passes.
     */
    private static final void toTrolley_aroundBody4(ZKMyAccountFragment fragment, JoinPoint point) {
        Intent intent = new Intent(fragment.getActivity(), TrolleyActivity.class);
        fragment.startActivity(intent);
    }

    private static final void toPersonInfo_aroundBody0(ZKMyAccountFragment fragment, JoinPoint point) {
        Intent intent = new Intent(fragment.getActivity(), PersonInfoActivity.class);
        fragment.startActivity(intent);
    }

    private static final void toLoginOrRegister_aroundBody2(ZKMyAccountFragment fragment, JoinPoint point) {
        Intent intent = new Intent(fragment.getActivity(), PersonInfoActivity.class);
        fragment.startActivity(intent);
    }

    /**
     * The one-argument form opens the activity without a request code. It delegates to the private
     * overload, so the login check still applies.
     */
    protected void openActivity(Class clazz) {
        openActivity(clazz, null);
    }

    @OnLogin
    private void openActivity(Class clazz, Integer resultCode) {
        // The class and result code are stored in the join point along with this fragment, and are
        // passed on to the advice so that the body receives them unchanged.
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, clazz, resultCode);
        openActivity_aroundBody7$advice(this, clazz, resultCode, point, LoginHelperAspect.aspectOf(),
                (ProceedingJoinPoint) point);
    }

    private static final void openActivity_aroundBody6(ZKMyAccountFragment fragment, Class clazz, Integer resultCode,
            JoinPoint point) {
        // A null class does nothing. A null resultCode starts the activity normally. Any other
        // value starts it for a result, and that value comes back to this fragment as the request
        // code.
        if (clazz != null) {
            Intent intent = new Intent(fragment.getActivity(), clazz);
            if (resultCode == null) {
                fragment.startActivity(intent);
            } else {
                fragment.startActivityForResult(intent, resultCode);
            }
        }
    }

    private void toSetting(){
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    private void toService(){
        BaseApplication.getInstance().callService(getActivity());
    }

    @OnLogin
    public void toFeedBack(){
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
        toFeedBack_aroundBody9$advice(this, point, LoginHelperAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * Reads the current user from BaseApplication and puts its id into the accountId query
     * parameter of the feedback URL. The URL is handed to WebViewActivity under the extra key
     * "url".
     */
    private static final void toFeedBack_aroundBody8(ZKMyAccountFragment fragment, JoinPoint point) {
        Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);
        User userInfo=BaseApplication.getInstance().getUserData();

        String url=String.format("http://www.feedback-host.example/survey/my/feedback/real?accountId=%s&source=Android",
                userInfo.id);
        intent.putExtra("url", url);
        fragment.startActivity(intent);
    }

    // 未登录时跳转到登录页，已登录时执行原方法
    private static void startLoginPage() {
        // The method is static, so it starts the activity from the application context. Starting
        // from a non-activity context requires FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP together with
        // SINGLE_TOP reuses an existing login activity and removes the activities above it instead
        // of stacking a new one.
        Intent intent = new Intent(BaseApplication.getInstance(), LoginOrRegisterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BaseApplication.getInstance().getApplicationContext().startActivity(intent);
    }

    /**
     * Logs the join point at error level, then runs the body if the user is logged in and opens
     * the login page otherwise. Any Throwable from the body is printed and swallowed, so the
     * caller never sees it. The method returns null because the intercepted method is void. The
     * four other advice methods below follow the same steps.
     */
    private static final Object toTrolley_aroundBody5$advice(ZKMyAccountFragment fragment, JoinPoint thisJoinPoint,
            LoginHelperAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        Log.e("LoginHelperAspect", joinPoint.toShortString());
        if (LoginUtil.isLogin()) {
            try {
                toTrolley_aroundBody4(fragment, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            startLoginPage();
        }
        return null;
    }

    private static final Object toPersonInfo_aroundBody1$advice(ZKMyAccountFragment fragment, JoinPoint thisJoinPoint,
            LoginHelperAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        Log.e("LoginHelperAspect", joinPoint.toShortString());
        if (LoginUtil.isLogin()) {
            try {
                toPersonInfo_aroundBody0(fragment, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            startLoginPage();
        }
        return null;
    }

    private static final Object toLoginOrRegister_aroundBody3$advice(ZKMyAccountFragment fragment,
            JoinPoint thisJoinPoint, LoginHelperAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        Log.e("LoginHelperAspect", joinPoint.toShortString());
        if (LoginUtil.isLogin()) {
            try {
                toLoginOrRegister_aroundBody2(fragment, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            startLoginPage();
        }
        return null;
    }

    private static final Object openActivity_aroundBody7$advice(ZKMyAccountFragment fragment, Class clazz,
            Integer resultCode, JoinPoint thisJoinPoint, LoginHelperAspect aspectInstance,
            ProceedingJoinPoint joinPoint) {
        Log.e("LoginHelperAspect", joinPoint.toShortString());
        if (LoginUtil.isLogin()) {
            try {
                openActivity_aroundBody6(fragment, clazz, resultCode, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            startLoginPage();
        }
        return null;
    }

    private static final Object toFeedBack_aroundBody9$advice(ZKMyAccountFragment fragment, JoinPoint thisJoinPoint,
            LoginHelperAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        Log.e("LoginHelperAspect", joinPoint.toShortString());
        if (LoginUtil.isLogin()) {
            try {
                toFeedBack_aroundBody8(fragment, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            startLoginPage();
        }
        return null;
    }


    /**
     * The arguments Bundle is empty; setting it means getArguments() returns a Bundle rather than
     * null.
     */
    public static ZKMyAccountFragment newInstance() {

        Bundle args = new Bundle();

        ZKMyAccountFragment fragment = new ZKMyAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * When logged in, saleCheck decides the count: true loads it from the server, while false or
     * null shows "0". When logged out, "0" is set at once. The refresh indicator is stopped right
     * away, before the asynchronous check finishes.
     */
    private void loadAccountInfo() {
        if (LoginUtil.isLogin()) {
            Observable.create(LoginUtil.saleCheck()).compose(RxJavaHelper.<Boolean>io_main()).subscribe(success -> {
                // The result can arrive after onDestroyView has unbound the views, so a null field
                // means the update is skipped.
                if (text_view_trolley_count != null) {
                    if (success != null && success) {
                        // 成为销售员时
                        // 获取当前用户购物车物品的数量
                        loadTrolleyCount();
                    } else {
                        // 未成为销售员时直接将订单数量置为0
                        text_view_trolley_count.setText("0");
                    }
                }
            });
        } else {
            text_view_trolley_count.setText("0");
        }
        refresh_layout.setRefreshing(false);
    }

    /**
     * A null size or a failed request shows "0". Otherwise the count is shown as decimal text, for
     * example a size of 3 becomes "3".
     */
    private void loadTrolleyCount() {
        TrolleyModel.loadTrolleyCount(new LoadObjectListener<Integer>() {
            @Override
            public void onSuccess(Integer size, Object... response) {
                if (text_view_trolley_count != null) {
                    if (size == null) {
                        text_view_trolley_count.setText("0");
                    } else {
                        text_view_trolley_count.setText("" + size);
                    }
                }
            }

            @Override
            public void onFail(Response response, Object... message) {
                if (text_view_trolley_count != null) {
                    text_view_trolley_count.setText("0");
                }
            }
        });
    }
    /**
     * Static join-point descriptors filled once by ajc$preClinit in the static initializer, before
     * any instance method uses them. Index 0 is toPersonInfo, 1 toLoginOrRegister, 2 toTrolley, 3
     * openActivity and 4 toFeedBack.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;


    static {
        ajc$preClinit() ;
    }
    private static void ajc$preClinit() {
        // The modifier strings follow java.lang.reflect.Modifier values: "1" for the public
        // methods and "2" for the private openActivity. The parameter types and parameter names
        // are colon-separated lists.
        Factory factory = new Factory( "ZKMyAccountFragment.java", ZKMyAccountFragment.class);
        ajc$tjp_0 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1", "toPersonInfo", "cn.com.telnevan.ckztk.fragment.zk.ZKMyAccountFragment", "","","","void"), 83);
        ajc$tjp_1 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1", "toLoginOrRegister", "cn.com.telnevan.ckztk.fragment.zk.ZKMyAccountFragment", "","","","void"), 90);
        ajc$tjp_2 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1", "toTrolley", "cn.com.telnevan.ckztk.fragment.zk.ZKMyAccountFragment", "","","","void"), 97);
        ajc$tjp_3 = factory.makeSJP( "method-execution", factory.makeMethodSig( "2", "openActivity", "cn.com.telnevan.ckztk.fragment.zk.ZKMyAccountFragment", "java.lang.Class:java.lang.Integer", "clazz:resultCode", "","void"), 108);
        ajc$tjp_4 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1", "toFeedBack", "cn.com.telnevan.ckztk.fragment.zk.ZKMyAccountFragment", "","","","void"), 176);
    }
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Runs from the lazy init hook after the views have been bound in onCreateView, so
        // layout_portrait is available here.
        ScreenUtils.resetHeight(layout_portrait, 3.5f);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, every @BindView field is null, which is why the asynchronous callbacks
        // check text_view_trolley_count before using it.
        unbinder.unbind();

    }

    @Override
    public void onDestroy() {

        // The null check skips releasing a model that has already been released and nulled.
        if (model != null) {
            model.onDestroy();
            model = null;
        }
        // Cancels the login and logout subscriptions so that events no longer reach this fragment
        // after it is destroyed.
        RxBus.getDefault().unSubscribe(this);
        super.onDestroy();

    }

    //初始化view和event
    public void initViewAndEvent() {
        adapterToolbar(layout_portrait);
        // The method can run many times per view. Each run replaces the refresh listener, the
        // settings click listener, the layout manager and the adapter rather than adding more of
        // them.
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAccountInfo();
            }
        });

        image_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSetting(); // 打开设置
            }
        });
        // The menu is laid out as a grid with four items per row.
        recycle_view_menu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        MyAccountMenuAdapter adapter = new MyAccountMenuAdapter(getContext());
        recycle_view_menu.setAdapter(adapter);
        adapter.setData(model.loadMenuItems());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, RecyclerView.ViewHolder vh) {
                // Each click looks up the item again by position through loadMenuItems. If its
                // field a equals either of the two fixed strings, the click goes to toService or
                // toFeedBack. Otherwise its field c is passed to openActivity, which checks login
                // and ignores a null class.
                if ("联系客服".equals(model.loadMenuItems().get(position).a)) {
                    toService();
                } else if("我的反馈".equals(model.loadMenuItems().get(position).a)){
                    toFeedBack();
                }else{
                    openActivity(model.loadMenuItems().get(position).c);
                }

            }
        });

        // 登录后改变头像和昵称
        if (LoginUtil.isLogin()) {

            BaseApplication.getInstance().clearHeadCache();


            User user = BaseApplication.getInstance().getUserData();

            // Missing user data ends the method here. This leaves the nickname and avatar as they
            // were and also skips the phone-binding check below.
            if (user == null) {
                return;
            }

            // An empty nickname or head image URL leaves the current text or image unchanged.
            if (!TextUtils.isEmpty(user.nick)) {
                txt_login.setText(user.nick);
            }

            if (!TextUtils.isEmpty(user.headImg)) {

                // With setRoundAsCircle(true), the image is drawn as a circle, which overrides the
                // 5f corner radius set just before.
                RoundingParams roundingParams = RoundingParams.fromCornersRadius(5f);
                roundingParams.setRoundAsCircle(true);
                circleImageView.getHierarchy().setRoundingParams(roundingParams);
                circleImageView.setImageURI(Uri.parse(user.headImg));

            }
        } else {
            txt_login.setText(getString(R.string.login_register));
            circleImageView.setImageURI(Uri.parse("res:///" + R.mipmap.mine_icon_default_head));
        }

        // This method runs on every view creation and every login or logout event while the view
        // exists. A logged-in user with an empty phone is sent to BindPhoneActivity each time until
        // a phone is bound.
        if(LoginUtil.isLogin() &&
                BaseApplication.getInstance().getUserData()!=null &&
                TextUtils.isEmpty(BaseApplication.getInstance().getUserData().phone)){
            getActivity().startActivity(new Intent(getActivity(), BindPhoneActivity.class));
        }
    }


}
