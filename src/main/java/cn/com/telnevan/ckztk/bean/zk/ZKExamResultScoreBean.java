/*
 * Score response holding the attempt's score and the total possible score.
 */
package cn.com.telnevan.ckztk.bean.zk;

import cn.com.telnevan.ckztk.base.BaseBean;

public class ZKExamResultScoreBean extends BaseBean {
    public int score;
    public int totalScore;
}
