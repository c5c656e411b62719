/*
 * Runs the app once under Robolectric against a local server and prints what its first screen
 * shows. The port and the three balances come from system properties. The server address goes into
 * the tordenex.server property before any screen exists, and then the user is signed in. It
 * launches the activity that the package declares as its launcher and waits for requests to
 * settle. Finally it walks the view tree and prints each visible text view that has an id.
 */
package com.tordenex.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordenex.app.ui.moudle.person.AppTest;
import com.tordenex.stub.AppServer;
import com.tordenex.stub.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: the host's part. Starts the server stand-in on port -Dport (8080), signs in a
 * user with -Dbalance, -DgroupBalance, -DinterestProfit, opens the launcher activity as Android does and
 * prints the texts of its views.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppServer server = new AppServer(Integer.getInteger("port", 8080));
        // This must be set before ApiUrls.getInstance first runs, because the base address is read
        // only once, when the singleton is built.
        System.setProperty("tordenex.server", "http://localhost:" + server.port() + "/");
        SignIn.signIn(RuntimeEnvironment.getApplication(), Double.parseDouble(System.getProperty("balance", "0")),
                Double.parseDouble(System.getProperty("groupBalance", "0")),
                Double.parseDouble(System.getProperty("interestProfit", "0")));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        AppTest.settle();
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        // Only text views that have a resource id and are shown get printed, each as its id's
        // entry name, a colon and its text.
        if (view instanceof TextView && view.getId() > 0 && view.isShown()) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // The walk is depth-first, so the views print in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
