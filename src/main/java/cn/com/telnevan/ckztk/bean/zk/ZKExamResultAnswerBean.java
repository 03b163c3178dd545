/*
 * Answer review response giving, for each question, its title, the right answer and the user's
 * answer.
 */
package cn.com.telnevan.ckztk.bean.zk;

import cn.com.telnevan.ckztk.base.BaseBean;

import java.util.List;

public class ZKExamResultAnswerBean extends BaseBean {
    public List<Answer> questions;

    public static class Answer {
        public String title;
        public String rightAnswer;
        public String userAnswer;
    }
}
