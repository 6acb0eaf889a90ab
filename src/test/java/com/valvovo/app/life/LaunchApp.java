/*
 * Starts the replacement gateway, builds the activity that the manifest names as launcher, and
 * then walks the app's own flow. For each screen it advances the main looper three seconds of
 * virtual time, prints and renders the current activity and any dialog still showing, and moves on
 * to the next activity the app started. The walk ends after eight screens, or sooner once a screen
 * starts nothing.
 */
package com.valvovo.app.life;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import gateway.GatewayServer;

/**
 * The start: the replacement gateway on 127.0.0.1, the app's SP_IP / SP_H5_IP pointed at it, the manifest's
 * launcher started under Robolectric; the flow runs, and each screen reached is printed (activity and visible
 * texts) and drawn to target/screens/NN-Activity.png. Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    /**
     * Every screenshot is measured, laid out and drawn at exactly this pixel size, whatever
     * display Robolectric configures.
     */
    private static final int WIDTH = 480;
    private static final int HEIGHT = 800;

    /**
     * Lets the class run outside Maven: the process exits with 0 only when the JUnit run passed,
     * and with 1 otherwise.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        GatewayServer gateway = TestSupport.startGateway();
        System.out.println("gateway: http://127.0.0.1:" + gateway.port() + "/");
        Context context = RuntimeEnvironment.getApplication();
        // If the manifest declares no launcher activity this is null, and the next line fails with
        // a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, as a launch on a
        // device would.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        new File("target/screens").mkdirs();
        // nextActivity returns null once the app has started nothing, which ends the walk before
        // the eight-screen cap. Started intents are taken one per screen in order.
        for (int screen = 1; activity != null && screen <= 8; screen++) {
            // Runs 3000 ms of virtual time in 100 ms steps, with short real sleeps so that gateway
            // replies on other threads can land.
            TestSupport.run(3000);
            show(screen, activity);
            activity = TestSupport.nextActivity();
        }
        gateway.stop();
    }

    private static void show(int screen, Activity activity) throws Exception {
        // For example, screen 3 showing SplashActivity is named "03-SplashActivity".
        String name = String.format("%02d-%s", screen, activity.getClass().getSimpleName());
        System.out.println("== screen " + name);
        View root = activity.getWindow().getDecorView();
        print(root);
        draw(root, new File("target/screens/" + name + ".png"));
        // The latest dialog may have been opened on an earlier screen, so only one that is still
        // showing is printed with this screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog " + dialog.getClass().getSimpleName());
            View dialogRoot = dialog.getWindow().getDecorView();
            print(dialogRoot);
            draw(dialogRoot, new File("target/screens/" + name + "-dialog.png"));
        }
    }

    private static void print(View view) {
        // A view that is invisible or gone hides its whole subtree, so none of its children are
        // printed either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses such as Button and EditText count as text views here. Empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    private static void draw(View root, File file) throws Exception {
        // The views are measured and laid out at the fixed size before drawing, because a decor
        // view that has never been laid out would draw at zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, WIDTH, HEIGHT);
        // ARGB_8888 takes 4 bytes per pixel, which is 480 × 800 × 4 = 1,536,000 bytes per screen.
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + file);
    }
}
