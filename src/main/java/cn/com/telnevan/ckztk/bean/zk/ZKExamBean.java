/*
 * Exam start response: the attempt's user exam id and its questions, each with an id, a title and
 * ordered option texts.
 */
package cn.com.telnevan.ckztk.bean.zk;

import cn.com.telnevan.ckztk.base.BaseBean;

import java.util.List;

public class ZKExamBean extends BaseBean {
    public String userExamId;
    public List<Question> questions;

    public static class Question {
        public String id;
        public String title;
        public List<String> options;
    }
}
