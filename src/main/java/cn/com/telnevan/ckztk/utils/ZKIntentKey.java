/*
 * Shared Intent extra key names for passing subject and exam ids and titles between screens;
 * sender and receiver must use the same constant.
 */
package cn.com.telnevan.ckztk.utils;

public class ZKIntentKey {
    public static final String ZK_SUBJECT_ID = "ZK_SUBJECT_ID";
    public static final String ZK_SUBJECT_TITLE = "ZK_SUBJECT_TITLE";
    public static final String ZK_USER_EXAM_ID = "zk_user_exam_id";
    public static final String ZK_EXAM_TITLE = "ZK_EXAM_TITLE";
    public static final String ZK_EXAM_ID = "exam_id";

}
