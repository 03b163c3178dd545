/*
 * Empty marker that LoginUtil.login posts on RxBus after it stores the user.
 */
package cn.com.telnevan.ckztk.event;

public class LoginEvent {
}
