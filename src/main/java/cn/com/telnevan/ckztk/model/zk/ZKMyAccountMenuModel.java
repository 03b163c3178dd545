/*
 * Builds the account menu locally as (label, icon, activity) rows; no request is made despite the
 * BaseModel parent.
 */
package cn.com.telnevan.ckztk.model.zk;

import cn.com.telnevan.ckztk.R;
import cn.com.telnevan.ckztk.activity.account.BindPhoneActivity;
import cn.com.telnevan.ckztk.activity.account.PersonInfoActivity;
import cn.com.telnevan.ckztk.bean.ThreeTuple;
import cn.com.telnevan.ckztk.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ZKMyAccountMenuModel extends BaseModel {

    /** (label, icon, activity) rows, in the same order on every call. */
    public List<ThreeTuple<String, Integer, Class>> loadMenuItems() {
        // A new list on each call, so a caller may change it without affecting later calls.
        List<ThreeTuple<String, Integer, Class>> items = new ArrayList<>();
        items.add(new ThreeTuple<>("个人信息", R.mipmap.zk_menu_person, PersonInfoActivity.class));
        items.add(new ThreeTuple<>("绑定手机", R.mipmap.zk_menu_phone, BindPhoneActivity.class));
        // This row and the next carry null for the activity, so a caller must handle a row without
        // a target.
        items.add(new ThreeTuple<>("联系客服", R.mipmap.zk_menu_service, null));
        items.add(new ThreeTuple<>("我的反馈", R.mipmap.zk_menu_feedback, null));
        return items;
    }
}
