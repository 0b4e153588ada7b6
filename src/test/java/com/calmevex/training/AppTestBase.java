package com.calmevex.training;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;



import com.blankj.utilcode.util.SPUtils;
import com.calmevex.server.StandInServer;
import com.calmevex.training.base.BaseApiRequest;
import com.github.baseclass.rx.RxBus;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test with a fresh stand-in server at the address the app's server_url setting names,
 * and gives the steps a user takes: waiting for answers, following the screen the app opened.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Stopped after each test in stopServer, and only once the requests still under way have been
     * drained.
     */
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // the utility library keeps its preferences object across tests: start each from none
        SPUtils.getInstance().clear(true);
        server = new StandInServer();
        // server_url must name an explicit port: URI.getPort gives -1 when it has none.
        URI url = URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_url));
        // another test run on this machine may hold the port for a while: wait for it
        for (int tries = 0; ; tries++) {
            try {
                server.start(url.getPort());
                break;
            } catch (java.net.BindException e) {
                // 601 tries with 200 ms between them gives up after about two minutes.
                if (tries > 600) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
        // ButterKnife lets taps through again by a task on the main looper; a looper reset between
        // tests drops that task, so the flag is set back here.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the target object is null.
        enabled.setBoolean(null, true);
        // the event bus is one for the process: screens of earlier tests stay subscribed to the
        // old one, so each test starts with a new bus
        Field bus = RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void stopServer() throws Exception {
        // requests still running end here, so that their answers are dropped with this test's
        // main looper instead of reaching the next test
        try {
            // The finally block stops the server even when draining throws, so the port is free
            // for the next test.
            drainRequests();
        } finally {
            server.stop();
        }
    }

    /**
     * Returns the number of 10 ms waits. Zero means no call was running on either client when
     * checked. Each client is waited on for at most 500 × 10 ms = 5 s.
     */
    private static int drainRequests() throws Exception {
        int running = 0;
        for (String name : new String[]{"cacheRetrofit", "generalRetrofit"}) {
            Field field = BaseApiRequest.class.getDeclaredField(name);
            field.setAccessible(true);
            Retrofit retrofit = (Retrofit) field.get(null);
            if (retrofit != null) {
                // The cast holds only while both Retrofit instances are built on an OkHttpClient.
                OkHttpClient client = (OkHttpClient) retrofit.callFactory();
                for (int i = 0; i < 500 && client.dispatcher().runningCallsCount() > 0; i++) {
                    Thread.sleep(10);
                    running++;
                }
                // no kept connection outlives its server
                client.connectionPool().evictAll();
            }
        }
        return running;
    }

    /** Lets every request under way, and those its answer starts, reach the screens. */
    protected void settle() throws Exception {
        // An answer handled on the looper may start further requests, so the loop repeats until a
        // pass finds none running. The last idle delivers the answers of the final drain.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (drainRequests() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores the data file's user 1 as signed in, with the consent already given. */
    protected void signIn() {
        SPUtils.getInstance().put("user_id", "1");
        SPUtils.getInstance().put("SP_IS_FIRST_ENTER_APP", "old");
    }

    /** Runs the main looper, its clock going on, until the condition holds (server answers arrive on it). */
    protected void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time: server threads answer in real time, while idleFor moves
        // the looper's own clock 20 ms per pass so delayed tasks run too.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the deadline, so a condition reached on the last pass still
        // passes.
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    /** The text of the last toast shown, by Android's Toast or by the utility library's. */
    protected String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Set for toasts made from text. A toast with its own view carries the text there: either
        // the view itself or its android.R.id.message child.
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) {
            return text;
        }
        View view = toast.getView();
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The next screen the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen of the intent the app started, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // Needs an explicit intent; one without a component fails here.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Stores a picture of the size on the server at the path (under its own address). */
    protected void picture(String path, int width, int height) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The pixels keep their default values; the pictures differ only in width and height.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("url", StandInServer.SELF + path);
        image.put("bytes", png.toByteArray());
        server.table("images").add(image);
    }

    /** Whether the view was sized for a portrait picture. */
    protected static boolean tall(View image) {
        // Strictly greater, so a square picture does not count as tall.
        return image.getLayoutParams().height > image.getLayoutParams().width;
    }

    /**
     * Binds the shown row to the item at the other position (not yet on screen, its picture not
     * loaded), as a scroll recycling it does, then back, and lets the other picture arrive.
     */
    @SuppressWarnings("unchecked")
    protected static View recycleAndBack(RecyclerView list, int shown, int other) throws Exception {
        // The other position must have no holder yet. Otherwise its picture could already be
        // loaded, and the rebind would not act like a recycled row.
        assertNull(list.findViewHolderForAdapterPosition(other));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(shown);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        adapter.bindViewHolder(holder, other);
        // Bound straight back, so any picture for the other item can only arrive after the row
        // shows the shown item again.
        adapter.bindViewHolder(holder, shown);
        shadowOf(Looper.getMainLooper()).idle();
        // Runs the full 2 s with no exit condition: the caller checks that a late picture did not
        // change the row, which no condition can wait for.
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        return holder.itemView;
    }
}
