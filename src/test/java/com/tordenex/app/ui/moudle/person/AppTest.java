package com.tordenex.app.ui.moudle.person;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.tordenex.stub.AppServer;
import com.tordenex.stub.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

/** Each test: a fresh server stand-in on this machine, and a user signed in with balances 100, 50, 8.5. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static int port;
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        if (port == 0) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            System.setProperty("tordenex.server", "http://localhost:" + port + "/");
        }
        server = new AppServer(port);
        SignIn.signIn(RuntimeEnvironment.getApplication(), 100, 50, 8.5);
    }

    @After
    public void stopServer() throws Exception {
        settle();
        server.stop();
    }

    /** Binds an Alipay account on the server, as a bind from another device would. */
    protected void bindOnServer(String name, String account) {
        server.sms();
        Map<String, Object> body = new HashMap<>();
        body.put("type", "0");
        body.put("realName", name);
        body.put("account", account);
        body.put("verifyCode", server.code());
        server.bind(body);
    }

    /** Replaces the server with an empty one on the same port, as after an unbind. */
    protected void emptyServer() throws Exception {
        server.stop();
        server = new AppServer(server.port());
    }

    /** Waits for the requests in flight, then runs what they posted to the main thread. */
    public static void settle() throws InterruptedException {
        do {
            for (int i = 0; i < 500 && OkGo.CLIENT.dispatcher().runningCallsCount() > 0; i++) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (OkGo.CLIENT.dispatcher().runningCallsCount() > 0);
    }

    static void click(View view) throws InterruptedException {
        view.performClick();
        settle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
