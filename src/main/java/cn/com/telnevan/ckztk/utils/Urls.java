/*
 * Central table of the app's HTTP endpoint addresses. Each one joins SERVER with a service path
 * such as /lms, /cas, /cws, /sale, /exam-admin, /qa, /live or /survey. Callers fill templates that
 * contain %s or %d through String.format. Templates ending in '/', '?' or '&' expect the caller to
 * append an id or query string. getForServerUrl maps any of these addresses back to its service's
 * security-check endpoint, and enterClass formats one template and sends the GET through OkGo.
 */
package cn.com.telnevan.ckztk.utils;

import cn.com.telnevan.ckztk.bean.EnterClassResult;
import cn.com.telnevan.ckztk.okhttp.JsonCallback;

import com.lzy.okgo.OkGo;

public class Urls {
    public static final String SERVER = "http://www.learnsite.example";
    public static final String PROFILE_CODE = "__eplatform_all_product_list";
    public static final String DOMAIN = "www.learnsite-cn.example";
    /**
     * Private suffix that getForServerUrl appends to each service prefix except /live, which
     * builds its own path.
     */
    private static final String SECURITY_CHECK = "/cas_security_check";
    public static final String TEACHER_HEAD = "default_lms";
    /**
     * Resolves to SERVER + /lms/public/teacher/image/default_lms/small/photo.jpg because
     * TEACHER_HEAD becomes a path segment; changing TEACHER_HEAD also changes URL_GET_TEACHER.
     */
    public static final String URL_GET_TEACHER_HEARD = SERVER + "/lms/public/teacher/image/" + TEACHER_HEAD + "/small/photo.jpg";
    public static final String TENANCY_NAME = "ckztk";
    public static final String URL_GET_TEACHER = SERVER + "/lms/public/teacher/userids/" + TEACHER_HEAD + "/json";
    public static final String URL_GET_TOKEN = SERVER + "/cws/home/couresware/runtime/auth/token";
    public static final String URL_GET_ST = SERVER + "/cas/client/get_st";
    public static final String PRODUCT_GTOUPS_PROFILE_CODE = "__all_product_list";
    public static final String URL_LOGIN = SERVER + "/cas/client/get_tgt";
    public static final String URL_COURESWARE_CATALOG = SERVER
            + "/cws/home/couresware/runtime/manifest/xml";
    public static final String URL_GET_CLASS = SERVER
            + "/lms/home/my/app/clazz/clazzes/json";
    /**
     * Trailing slash: callers append the identifier directly, so the appended value must not start
     * with '/'.
     */
    public static final String URL_COURSEWARE_MODULE = SERVER
            + "/cws/home/my/app/coursewares/json/";
    public static final String URL_INIT_COURSEWARE = SERVER
            + "/cws/home/couresware/play/json/%s?credit=true";
    /**
     * Fill in the order %s, %d, %d, %s. Passing a String where %d stands makes String.format throw
     * IllegalFormatConversionException, and values are inserted without URL encoding.
     */
    public static final String URL_QA_LIST = SERVER
            + "/lms/home/my/app/qa/json/%s?page=%d&pageCount=%d&_which=%s";
    public static final String URL_RESOURCE_MODULE = SERVER
            + "/lms/home/my/app/spaceresources/json/";
    /**
     * %d accepts only integral arguments such as int or Long, not a numeric String.
     */
    public static final String URL_EXAM_MODULE = SERVER
            + "/lms/home/my/app/exam/json/%d";
    /**
     * String.format inserts the keywords raw, so the caller must URL-encode spaces or non-ASCII
     * text; the trailing '&' lets further parameters be appended.
     */
    public static final String URL_QA_SEARCH = SERVER
            + "/lms/home/my/app/qa/json/%s?page=%d&pageCount=%d&keywords=%s&";
    /**
     * Requests page 1 with pageCount=1000, so up to a thousand closed classes come back in one
     * response instead of being paged.
     */
    public static final String URL_FINISH_CLASS_LIST = SERVER
            + "/lms/home/my/clazzes/list/1?__ajax=true&_closed=true&pageCount=1000";
    public static final String URL_FINISH_CLASS_SCORE = SERVER +
            "/lms/home/my/clazz/%d/scores/json";
    /**
     * Takes an integral class id for %d and then a module identifier for %s, in that order.
     */
    public static final String URL_FINISH_CLASS_SCORE_DETAIL = SERVER +
            "/lms/home/my/clazz/%d/score/module/details/%s/json";
    /**
     * Unlike URL_SUBCLASS_LIST, this takes an integral id through %d and sits under
     * /lms/home/my/clazzes.
     */
    public static final String URL_FINISH_CLASS_CHILD_LIST = SERVER +
            "/lms/home/my/clazzes/subclazzes/%d/json";
    public static final String URL_GET_HEAD_IMG = SERVER + "/cas/web/account/head";
    public static final String URL_UPLOAD_HEAD_IMG = SERVER
            + "/cas/home/my/account/upload/head/form";
    public static final String URL_GET_ACCOUNT_INFO = SERVER + "/cas/home/my/account/view/1";
    public static final String URL_SAVE_INFO = SERVER + "/cas/home/my/account/save";
    public static final String URL_QA_IMAGE = SERVER + "/qa/home/room/attach/question/image/";
    /**
     * Ends with '?', so the caller appends the query string directly without adding its own
     * separator.
     */
    public static final String URL_QA_Q_SAVE = SERVER + "/qa/home/room/question/new/save?";
    public static final String URL_QA_A_SAVE = SERVER +
            "/qa/home/room/question/answer/save?";
    public static final String IMAGE_PROFILE_CODE = "__focus_images_ckztk";
    public static final String URL_BANNER = SERVER +
            "/portal/app/website/widget/params/field/data/list/1/100";
    /**
     * Both %s values are spliced in as consecutive path segments ahead of /_params/.
     */
    public static final String URL_BANNER_URL = SERVER +
            "/includes/widgets/%s/%s/_params/";
    public static final String URL_UPDATE = SERVER +
            "/_apps_update/android/ckztk/ckztk.json";
    public static final String URL_QA_KEYWORD_TIPS = SERVER +
            "/qa/home/room/questions/keywords?_keyword=%s&_roomId=%s";
    /**
     * Private base for product images; other code reaches it only through getSaleImgPath.
     */
    private static final String URL_CLASS_IMG = SERVER +
            "/sale/public/product/image/";
    public static final String WEBSITE_CODE = "hx_b2c";
    public static final String URL_HOT_SEARCH = SERVER +
            "/sale/public/products/search/hot/%d/%d/json";
    /**
     * Two integral %d path values come first, then productSystem, noproductSystem and keyword as
     * %s query values, in that order.
     */
    public static final String URL_KEYWORD_TITLE = SERVER +
            "/sale/public/products/search/title/byKeyword/%d/%d/json?productSystem=%s&noproductSystem=%s&keyword=%s";
    public static final String URL_SEARCH_KEYWORD = SERVER +
            "/sale/public/products/search/content/byKeyword/%d/%d/json?productSystem=%s&noproductSystem=%s&keyword=%s";
    public static final String URL_ADD_TROLLEY = SERVER +
            "/sale/public/shop/cart/my/add/%s/json";
    public static final String URL_DELETE_TROLLEY = SERVER +
            "/sale/public/shop/cart/my/delete/%s";
    public static final String URL_GET_TROLLEY = SERVER +
            "/sale/public/shop/cart/my/index/json";
    public static final String URL_GET_TROLLEY_COUNT = SERVER +
            "/sale/public/shop/cart/my/count";
    public static final String URL_GET_ORDER_CREATED = SERVER
            + "/sale/home/user/my/orders/submited/%s/json";
    public static final String URL_GET_ORDER_INFO = SERVER
            + "/sale/home/user/my/orders/preview/";
    public static final String URL_CREATE_ORDER = SERVER
            + "/sale/home/user/my/orders/submit";
    public static final String URL_ORDER_DETAIL = SERVER
            + "/sale/home/user/my/orders/detail/%d/json";
    public static final String URL_GET_PAY_TYPE = SERVER +
            "/sale/home/user/my/orders/pay/pattern/mobile?version=1";
    /**
     * Same endpoint as URL_GET_PAY_TYPE except for version=2.
     */
    public static final String URL_GET_PAY_TYPE_OTHER = SERVER +
            "/sale/home/user/my/orders/pay/pattern/mobile?version=2";
    public static final String URL_GET_ORDER_ALI_PAY = SERVER
            + "/sale/home/user/my/pay/alipay/%s/json";
    public static final String URL_GET_ORDER_WECHAT_PAY = SERVER
            + "/sale/home/user/my/pay/weixin/apppay/";

    public static final String URL_SEND_MESSAGE = SERVER +
            "/cas/web/message/send";
    public static final String URL_BIND_PHONE = SERVER +
            "/cas/web/phone/bind/save/json";
    public static final String URL_CHECK_OLD_PHONE = SERVER +
            "/cas/web/phone/bind/verify/original/json";
    public static final String URL_REBIND_PHONE = SERVER +
            "/cas/web/phone/bind/edit/json";
    public static final String URL_PHONE_REGISTER = SERVER +
            "/cas/web/register/save/json";
    public static final String URL_PHONE_FIND_PASSWORD = SERVER +
            "/cas/web/password/retrieve/json";
    public static final String URL_PHONE_LOGIN = SERVER + "/cas/web/message/login";
    public static final String URL_BIND_QQ = SERVER + "/cas/client/qq/bind";
    public static final String URL_BIND_WEIBO = SERVER + "/cas/client/weibo/bind";
    public static final String URL_LOGOUT = SERVER + "/cas/client/logout";
    public static final String URL_LOGIN_QQ = SERVER + "/cas/client/qq/get_tgt";
    public static final String URL_LOGIN_WEIBO = SERVER + "/cas/client/weibo/get_tgt";
    public static final String URL_BIND_WEIXIN = SERVER + "/cas/client/weixin/bind";
    public static final String URL_LOGIN_WEIXIN = SERVER + "/cas/client/weixin/get_tgt";
    public static final String URL_GET_COLLEGES = SERVER
            + "/pers/public/plans/majorcourse/default/";
    public static final String URL_COLLEGE_FILTER = SERVER +
            "/portal/app/website/widget/params/viewparam";
    public static final String URL_ACCOUNT_TRANSACTION_RECORD = SERVER +
            "/sale/home/user/my/balance/logs/list/1?pageCount=1000";
    public static final String URL_ACCOUNT_BALANCE = SERVER +
            "/sale/home/user/my/balance/view";
    public static final String URL_EDIT_PAYMODE = SERVER +
            "/sale/home/user/my/orders/change/paytype?_orderId=%s&_paySettingId=%s";
    public static final String URL_SAVE_BASE_INFO = SERVER +
            "/cas/home/my/baseinfo/save";
    public static final String URL_EDIT_PASSWORD_INFO = SERVER +
            "/cas/home/my/account/save?_cmd=cp";
    public static final String URL_SUGGESTION = SERVER +
            "/sale/public/suggestion/save";
    public static final String URL_UNPAID_ORDER_LIST = SERVER +
            "/sale/home/user/my/orders/list/1?status=1";
    public static final String URL_ORDER_LIST = SERVER +
            "/sale/home/user/my/orders/list/%d?pageCount=%d";
    public static final String URL_EXPERIENCE = SERVER +
            "/sale/home/user/experience/json/";

    /**
     * Needs three integral arguments, one for each %d path segment.
     */
    public static final String URL_LIKE = SERVER +
            "/sale/public/comments/counter/add/%d/%d/%d/json";
    public static final String URL_ENTER_CLAZZ = SERVER +
            "/lms/home/my/clazz/%s/score";
    public static final String URL_SUBCLASS_LIST = SERVER +
            "/lms/home/my/app/clazz/subclazzes/%s/json";
    public static final String URL_EXAM_RECORD = SERVER +
            "/exam-admin/home/my/exam/view/result/json/";
    public static final String URL_EXAM = SERVER +
            "/exam-admin/home/my/exam/start/json/";
    public static final String URL_EXAM_RESTART = SERVER +
            "/exam-admin/home/my/exam/restart/json/";
    public static final String URL_CUSTOMER_SERVICE = SERVER +
            "/sale/public/customer_service";
    public static final String URL_CUSTOMER_SERVICE_MOBILE = "http://looyuoms2431" +
            ".looyu.com/chat/chat/p.do?_server=0&c=YOUR_COMPANY_ID&f=YOUR_FORM_ID";
    public static final String URL_COUPONS = SERVER +
            "/sale/home/user/my/coupons/data/%d/%d/json?pageCount=%d";
    public static final String URL_LEARN_CARD_LIST = SERVER +
            "/sale/home/user/my/cards/list/1?pageCount=1000";
    public static final String URL_DISCOUNT_LIST = SERVER +
            "/sale/home/user/my/coupons/list/1?pageCount=1000";
    public static final String URL_LEARN_CARD_MONEY = SERVER +
            "/sale/home/user/my/cards/left/total";
    /**
     * cardNo must be an integral type because of %d; the password goes in as plain %s text with no
     * encoding.
     */
    public static final String URL_ACTIVATE_LEARN_CARD = SERVER +
            "/sale/home/user/my/cards/save?cardNo=%d&password=%s";
    public static final String URL_ACTIVATE_DISCOUNT = SERVER +
            "/sale/home/user/my/coupons/save?couponNo=%d";
    public static final String URL_ACTIVATE_COURSE_CARD = SERVER +
            "/lms/home/my/clazz/card/save";
    public static final String URL_ACTIVATE_COURSES = SERVER +
            "/lms/home/my/clazz/card/submit/open/";
    public static final String URL_PRODUCT_HTML = SERVER +
            "/products/_detail/product_%s/index.html";
    public static final String URL_CLASS_DETAILS = SERVER +
            "/sale/app/module/products/product/%s/%s";
    public static final String URL_COUPON_USAGE = SERVER +
            "/sale/public/mobile_coupon_usage";
    public static final String URL_GET_SALE_HOME = SERVER
            + "/sale/home/index";
    /**
     * Not final, unlike most fields above. This and the following live and feedback addresses can
     * be reassigned at runtime, and every reader sees the current value.
     */
    public static String URL_VIDEO_INFO = SERVER +
            "/cws/home/couresware/play/video/info/%s";

    public static String URL_RECORDS = SERVER +
            "/cws/home/couresware/runtime/sco/records";
    public static String URL_CHANNEL_INFO = SERVER + "/live/api/channels";
    public static String LIVE_CHAT_SERVER_URL = SERVER + "/chatroom";
    public static String LIVE_CHAT_MESSAGES = SERVER +
            "/live/api/chatroom/%s/messages";
    public static String LIVE_CHAT_PEOPLE = SERVER +
            "/live/api/chatroom/%s/connections";
    public static String LIVE_CHAT_HEARTBEAT = SERVER + "/live/api/heartbeat";

    public static String LIVE_CHAT_STATUS = SERVER +
            "/live/api/channels/%s/status";
    public static String URL_FEEDBACK_LIST = SERVER + "/survey/my/feedback?accountId" +
            "=%s&source=Android";
    /**
     * Seven %s values in order: coursewareId, accountId, coursewareName, source, appName,
     * appVersion, phoneModel.
     */
    public static String URL_FEEDBACK_EVALUATION = SERVER +
            "/survey/surveys/0?coursewareId=%s&accountId=%s&coursewareName=%s&source" +
            "=%s&appName=%s&appVersion=%s&phoneModel=%s";
    /**
     * Seven %s values: two path segments, then coursewareName, source, appName, appVersion and
     * phoneModel, joined into one query by the concatenated pieces.
     */
    public static String URL_FEEDBACK_ERROR = SERVER + "/survey/insert/correct/%s/%s?coursewareName" +
            "=%s&source=%s" +
            "&appName=%s&appVersion=%s&phoneModel=%s";

    public static String URL_STATUS_INFORMATION = SERVER + "/lms/home/my/userinfo/base/index?_clazzId=%s";

    /**
     * Joins the product id and file name as path segments. For course_id "12" and img "a.jpg" the
     * result is SERVER + /sale/public/product/image/12/a.jpg, and a null argument becomes the text
     * "null".
     */
    public static String getSaleImgPath(String course_id, String img) {
        return URL_CLASS_IMG + course_id + "/" + img;
    }

    /**
     * Appends the mobile query parameters with the right separator. "/x" becomes
     * "/x?site_preference=mobile&ct=client", while "/x?a=1" becomes
     * "/x?a=1&site_preference=mobile&ct=client". A null url throws NullPointerException at
     * contains.
     */
    private static String addPhoneEnd(String url) {
        if (!url.contains("?"))
            url += "?";
        else
            url += "&";
        url += "site_preference=mobile&ct=client";
        return url;
    }

    /**
     * Returns the security-check address of the service that owns url, judged by the prefix after
     * SERVER. For example, URL_GET_CLASS yields SERVER + /lms/cas_security_check, dropping the
     * rest of the path and any query. A url that matches no branch, including one on another host,
     * comes back unchanged.
     */
    public static String getForServerUrl(String url) {
        if (url.startsWith(SERVER + "/lms")) {
            url = SERVER + "/lms" + SECURITY_CHECK;
        } else if (url.startsWith(SERVER + "/cas")) {
            url = SERVER + "/cas" + SECURITY_CHECK;
        } else if (url.startsWith(SERVER + "/exam-admin")) {
            url = SERVER + "/exam-admin" + SECURITY_CHECK;
        } else if (url.startsWith(SERVER + "/cws")) {
            url = SERVER + "/cws" + SECURITY_CHECK;
        } else if (url.startsWith(SERVER + "/cms")) {
            url = SERVER + "/cms" + SECURITY_CHECK;
        } else if (url.startsWith(SERVER + "/qa")) {
            url = SERVER + "/qa" + SECURITY_CHECK;
        } else if (url.startsWith(SERVER + "/disk")) {
            url = SERVER + "/disk" + SECURITY_CHECK;
        } else if (url.startsWith(SERVER + "/sale")) {
            url = SERVER + "/sale" + SECURITY_CHECK;
        } else if (url.startsWith(SERVER + "/live")) {
            // The live service uses an extra /client segment instead of the shared SECURITY_CHECK
            // suffix.
            url = SERVER + "/live/cas_security_check/client";
        }
        return url;
    }

    /**
     * Fills the class id into URL_ENTER_CLAZZ and hands the GET request and listener to OkGo's
     * execute, so the result arrives through the callback rather than as a return value.
     */
    public static void enterClass(String id, JsonCallback<EnterClassResult> listener) {
        String url = String.format(Urls.URL_ENTER_CLAZZ, id);
        OkGo.get(url).execute(listener);
    }

}
