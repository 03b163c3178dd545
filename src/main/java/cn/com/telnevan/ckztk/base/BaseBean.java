/*
 * Response envelope with a success flag and a server message, extended by the response beans.
 */
package cn.com.telnevan.ckztk.base;

public class BaseBean {
    public boolean success;
    public String message;
}
