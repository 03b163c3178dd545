/*
 * Exam list response where each exam has an id, a title and a question count.
 */
package cn.com.telnevan.ckztk.bean.zk;

import cn.com.telnevan.ckztk.base.BaseBean;

import java.util.List;

public class ZKExamListBean extends BaseBean {
    public List<Exam> exams;

    public static class Exam {
        public String id;
        public String title;
        public int questionCount;
    }
}
