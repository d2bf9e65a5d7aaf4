package com.evroren.recradio.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The host that plays a phone's part: Robolectric starts the Application named in the manifest,
 * then this opens the launcher activity and follows every activity the app starts, relaying the
 * user's steps from the system property {@code steps} (separated by ';'):
 * {@code tap:NAME} (a view by id name, else by its text), {@code type:NAME=TEXT}, {@code back},
 * {@code wait:MS} and {@code shot:FILE.png}. After the start and after each step it prints the
 * screen's visible texts and saves a PNG of it under target/screens.
 * Run it with the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhoneHost {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int serviceStarts;
    private final File screens = new File("target/screens");
    private int shots;

    /** The backend stand-in starts first, and the app's backend setting points at it. */
    @BeforeClass
    public static void backend() {
        BackendServer.startForApp();
    }

    /** A phone's Firebase provider sets up the default FirebaseApp before the app starts. */
    static void firebase() {
        // Frames run only as the clock is advanced, so the mini player's endless blink animation
        // cannot keep an idle looper busy for ever.
        ShadowChoreographer.setPaused(true);
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:0:android:0").setApiKey("local").setProjectId("local").build());
        }
    }

    @Test
    public void run() throws Exception {
        firebase();
        screens.mkdirs();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        String launcher = launchers.get(0).activityInfo.name;
        open(new Intent().setClassName(RuntimeEnvironment.getApplication(), launcher));
        settle(1000);
        report("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            perform(step);
            settle(300);
            report(step);
        }
    }

    private void perform(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "tap":
                View target = find(arg);
                if (target == null) throw new AssertionError("no view to tap: " + arg);
                target.performClick();
                break;
            case "type":
                String name = arg.substring(0, arg.indexOf('='));
                View field = find(name);
                if (!(field instanceof EditText)) throw new AssertionError("no field: " + name);
                field.requestFocus();
                ((EditText) field).setText(arg.substring(arg.indexOf('=') + 1));
                break;
            case "back":
                current().get().onBackPressed();
                break;
            case "wait":
                settle(Long.parseLong(arg));
                break;
            case "shot":
                save(rootView(), new File(screens, arg));
                break;
            default:
                throw new AssertionError("unknown step: " + step);
        }
    }

    /** Lets background work finish and the main looper run, then follows started activities. */
    private void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited <= millis; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
        }
    }

    private void follow() {
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            startService(service);
        }
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            ServiceController<? extends Service> stopped = services.remove(service.getComponent().getClassName());
            if (stopped != null) stopped.destroy();
        }
        ActivityController<? extends Activity> top = current();
        Intent next = shadowOf(top.get()).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            open(next);
            return;
        }
        while (stack.size() > 1 && current().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            current().restart().resume();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                    intent.getComponent().getClassName());
            if (!stack.isEmpty()) current().pause().stop();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.push(controller);
            controller.setup();
            System.out.println("== activity " + type.getSimpleName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates a service the first time the app starts it, and hands it each start command. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        if (intent.getComponent() == null) return;
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> controller = services.get(name);
        try {
            if (controller == null) {
                controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, controller);
                System.out.println("== service " + controller.get().getClass().getSimpleName());
            }
            controller.withIntent(intent).startCommand(0, ++serviceStarts);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private ActivityController<? extends Activity> current() {
        return stack.peek();
    }

    private View rootView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return current().get().getWindow().getDecorView();
    }

    private View find(String name) {
        View root = rootView();
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        if (id != 0) {
            View byId = root.findViewById(id);
            if (byId != null && byId.isShown()) return byId;
        }
        for (View view : views(root)) {
            if (view instanceof TextView && view.isShown()
                    && name.contentEquals(((TextView) view).getText())) {
                View clickable = view;
                while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                    clickable = (View) clickable.getParent();
                }
                return clickable.isClickable() ? clickable : view;
            }
        }
        return null;
    }

    private List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) all.addAll(views(group.getChildAt(i)));
        }
        return all;
    }

    private void report(String step) throws Exception {
        View root = rootView();
        System.out.println("== after " + step + " (" + current().get().getClass().getSimpleName() + ")");
        for (View view : views(root)) {
            if (view instanceof TextView && view.isShown()) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.length() > 0) System.out.println("  " + text);
            }
            if (view instanceof WebView && view.isShown()) System.out.println("  [web page " + ((WebView) view).getUrl() + "]");
        }
        save(root, new File(screens, String.format("%02d.png", shots++)));
    }

    private void save(View root, File file) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        // Views added since the last frame are laid out before they are drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  [screen saved to " + file + "]");
    }
}
