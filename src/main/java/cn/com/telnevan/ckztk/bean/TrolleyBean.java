/*
 * Cart response: a count plus the item list, where each item has a name and a double price.
 */
package cn.com.telnevan.ckztk.bean;

import cn.com.telnevan.ckztk.base.BaseBean;

import java.util.List;

public class TrolleyBean extends BaseBean {
    public int count;
    public List<Item> items;

    public static class Item {
        public String name;
        public double price;
    }
}
