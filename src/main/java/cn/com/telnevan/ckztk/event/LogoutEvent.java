/*
 * Empty marker that LoginUtil.logout posts on RxBus after it clears the user.
 */
package cn.com.telnevan.ckztk.event;

public class LogoutEvent {
}
