/*
 * Endpoint addresses for the exam-bank feature, each SERVER plus a path under /exam-admin, /survey
 * or /sale. Callers fill them with String.format wherever %s or %d appear. SERVER is declared
 * again here rather than taken from Urls, so changing one does not change the other.
 */
package cn.com.telnevan.ckztk.utils;

public class ZKUrls {
    public static final String SERVER = "http://www.learnsite.example";
    /**
     * Not final, like GET_EXAMLIST and GET_REPORT, so it can be reassigned at runtime.
     */
    public static String GET_SUBJECTLIST = SERVER +
            "/exam-admin/real/public/subjects/json?bankCode=ckztk";
    public static final String GET_ZK_EXIST_SUBJECT = SERVER +
            "/exam-admin/real/public/subjects/%s/json";
    public static final String IMAGE_URL = SERVER +
            "/exam-admin/home/my/admin/real/questionbank/question/attaches/";
    public static final String GET_ERROR_QUESTION = SERVER +
            "/exam-admin/home/user/real/error/questions/preview/%s";
    public static final String GET_FAVORITE_QUESTION = SERVER +
            "/exam-admin/home/user/real/favorite/questions/preview/%s";
    /**
     * All three placeholders are %s, so page and pageCount may be passed as any object and are
     * inserted through their string form.
     */
    public static final String GET_MY_EXAMS = SERVER +
            "/exam-admin/home/my/real/exam/view/result/json/%s?page=%s&pageCount=%s";
    public static String GET_EXAMLIST = SERVER + "/exam-admin/real/public/exams/json/%s?page=1&pageCount=10";
    public static final String GET_MY_FEEDBACK = SERVER + "/survey/my/feedback/real?accountId=%s&source=Android";
    /**
     * Fill with a subject id for %s, then integral page and pageCount for the two %d; a String for
     * either %d makes String.format throw.
     */
    public static final String GET_MY_ERRORS = SERVER +
            "/exam-admin/home/user/real/error/questions/list/%s/json?page=%d&pageCount=%d";
    public static final String FAVORITE_QUESTION = SERVER +
            "/exam-admin/home/user/real/favorite/questions/add/%s/%s/json";
    public static final String GET_MY_FAVORITES = SERVER +
            "/exam-admin/home/user/real/favorite/questions/list/%s/json?page=%d&pageCount=%d";
    /**
     * Trailing slash: the caller appends the exam id.
     */
    public static final String START_EXAM = SERVER +
            "/exam-admin/home/my/real/exam/startNew/json/";
    public static final String EXAM_SCORE = SERVER +
            "/exam-admin/home/my/real/exam/score/json/%s";
    public static final String EXAM_ANSWER = SERVER +
            "/exam-admin/home/my/real/exam/all/questions/detailsNew/json/%s";
    public static String GET_REPORT = SERVER +
            "/exam-admin/home/my/real/exam/subject/data/%s";
    public static final String SUBMIT_EXAM = SERVER +
            "/exam-admin/home/my/real/exam/submit/%s";
    public static final String GET_ZK_COURSE = SERVER +
            "/sale/app/module/products/ckztk_app";
    /**
     * Seven %s values: two path segments, then subjectTitle, appName, appVersion, paperTitle and
     * phoneModel, inserted without URL encoding; source is fixed to Android.
     */
    public static final String GET_ADD_CORRECT = SERVER + "/survey/insert/real/correct/%s/%s?subjectTitle" +
            "=%s&appName=%s&appVersion=%s&paperTitle=%s&phoneModel=%s&source=Android";
    public static final String UP_DATA_URL = SERVER +
            "/_apps_update/android/zk.json";
}
