/*
 * Banner entry holding a title and an image string.
 */
package cn.com.telnevan.ckztk.bean;

public class BannerData {
    public String title;
    public String image;
}
