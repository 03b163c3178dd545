/*
 * Exam history response with one record per attempt, holding its user exam id and score.
 */
package cn.com.telnevan.ckztk.bean.zk;

import cn.com.telnevan.ckztk.base.BaseBean;

import java.util.List;

public class ZKMyExamHistoriesBean extends BaseBean {
    public List<Record> records;

    public static class Record {
        public String userExamId;
        public int score;
    }
}
