/*
 * Checks the Urls helpers and two callback types against the served data. It covers how service
 * URLs map to their security-check URLs and how sale image paths are built, and that format
 * templates take two arguments. It also checks that enterClass delivers both a found and an
 * unknown class as results, and that ZKFileCallback saves a download under the zk folder byte for
 * byte.
 */
package cn.com.telnevan.ckztk.utils;

import cn.com.telnevan.ckztk.AppTest;
import cn.com.telnevan.ckztk.base.BaseApplication;
import cn.com.telnevan.ckztk.bean.EnterClassResult;
import cn.com.telnevan.ckztk.okhttp.JsonCallback;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class UrlsTest extends AppTest {

    @Test
    public void forServerUrlAndSaleImgPath() {
        // Each listed service maps a page under it, such as SERVER/cms/home/x, to
        // SERVER/cms/cas_security_check.
        for (String service : new String[]{"lms", "cas", "exam-admin", "cws", "cms", "qa", "disk", "sale"}) {
            assertEquals(Urls.SERVER + "/" + service + "/cas_security_check",
                    Urls.getForServerUrl(Urls.SERVER + "/" + service + "/home/x"));
        }
        assertEquals(Urls.SERVER + "/live/cas_security_check/client", Urls.getForServerUrl(Urls.URL_CHANNEL_INFO));
        // The banner URL comes back exactly as given.
        assertEquals(Urls.URL_BANNER_URL, Urls.getForServerUrl(Urls.URL_BANNER_URL));
        assertEquals(Urls.SERVER + "/sale/public/product/image/7/a.png", Urls.getSaleImgPath("7", "a.png"));
        for (String url : new String[]{Urls.URL_FINISH_CLASS_SCORE_DETAIL, Urls.URL_ORDER_LIST, Urls.URL_ACTIVATE_LEARN_CARD}) {
            // Each template is formatted with two ints. The test fails if one needs more arguments
            // or a type an int can't fill.
            String.format(url, 1, 2);
        }
    }

    @Test
    public void enterClass() throws Exception {
        List<EnterClassResult> results = new ArrayList<>();
        // Only onSuccess is overridden, so both calls must arrive there; the unknown class comes
        // as a result carrying a message, not as an error.
        JsonCallback<EnterClassResult> callback = new JsonCallback<EnterClassResult>() {
            @Override
            public void onSuccess(EnterClassResult result, Call call, Response response) {
                results.add(result);
            }
        };
        Urls.enterClass("c1", callback);
        // Waiting after each call keeps the results in call order, so index 0 is c1 and index 1 is
        // the unknown class.
        waitFor(() -> results.size() == 1);
        Urls.enterClass("none", callback);
        waitFor(() -> results.size() == 2);
        assertEquals("春季语文班", results.get(0).name);
        assertEquals("班级不存在", results.get(1).message);
    }

    @Test
    public void fileCallbackDownloadsIntoZkFolder() throws Exception {
        List<File> files = new ArrayList<>();
        OkGo.get(ZKUrls.IMAGE_URL + "banner1.png").execute(new ZKFileCallback() {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                files.add(file);
            }
        });
        waitFor(() -> files.size() == 1);
        // The file must be named after the URL's last segment, inside the SDCardUtils.SDPath
        // folder for zk, and match the served file's bytes.
        assertEquals(new File(SDCardUtils.SDPath(BaseApplication.getInstance(), "zk"), "banner1.png"), files.get(0));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/learnsite/files/banner1.png")), Files.readAllBytes(files.get(0).toPath()));
    }
}
