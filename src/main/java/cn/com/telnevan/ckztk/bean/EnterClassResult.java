/*
 * Response bean that adds a name field to the success envelope.
 */
package cn.com.telnevan.ckztk.bean;

import cn.com.telnevan.ckztk.base.BaseBean;

public class EnterClassResult extends BaseBean {
    public String name;
}
