/*
 * Stored user profile on top of the response envelope: id, nickname, head image URI and phone.
 */
package cn.com.telnevan.ckztk.bean.my_account;

import cn.com.telnevan.ckztk.base.BaseBean;

public class User extends BaseBean {
    public String id;
    public String nick;
    public String headImg;
    public String phone;
}
