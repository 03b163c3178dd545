/*
 * Robolectric base for app tests: before each test a LearnSiteServer is started and set as the JVM
 * HTTP proxy, so the app's plain-HTTP requests reach it; after each test every activity it started
 * is destroyed and the server stopped. Helpers start activities, follow the next started intent,
 * drive the main looper until a condition holds, click, trigger a refresh and collect the visible
 * texts of a view tree.
 */
package cn.com.telnevan.ckztk;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import learnsite.LearnSiteServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private HttpServer server;
    /**
     * Controllers of every activity started in this test; JUnit makes a new instance per test, so
     * the list starts empty each time.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = LearnSiteServer.start(0);
        // Requests from the test go to the local server because the proxy port is read back from
        // it rather than fixed.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        // Each activity is taken through pause, stop and destroy before the server goes down and
        // the proxy properties are cleared.
        controllers.forEach(controller -> controller.pause().stop().destroy());
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup takes the activity through create, start, resume and becoming visible before it is
        // returned.
        controllers.add(Robolectric.buildActivity(activityClass, intent).setup());
        return activityClass.cast(controllers.get(controllers.size() - 1).get());
    }

    protected Activity next(Activity from) throws Exception {
        // With from null the intent is taken from the application; an activity must have been
        // started, since a null intent fails in the next line.
        Intent intent = shadowOf(from == null ? RuntimeEnvironment.getApplication() : from).getNextStartedActivity();
        // The activity class is looked up from the intent's component, so the test follows
        // navigation without naming the target class.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Runs the main looper until the condition holds, 5 s at the most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks first, then sleeps 10 ms between rounds, so a condition already true returns at
        // once without idling the looper.
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs tasks other threads have queued on the main looper, so network callbacks posted
            // there can reach the views.
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Clicks, then runs the main looper, which lets ButterKnife take the next click. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What a pull on the layout does. */
    protected static void refresh(SwipeRefreshLayout layout) throws Exception {
        // Reads the listener set through setOnRefreshListener from SwipeRefreshLayout's private
        // field and calls it directly; the spinner state is not changed.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // isShown requires the view and all its ancestors to be visible, so text inside hidden
        // containers is skipped while the walk still visits it.
        if (root.isShown() && root instanceof TextView && ((TextView) root).length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        // Depth first in child order, so the list follows the layout order of the tree.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }
}
