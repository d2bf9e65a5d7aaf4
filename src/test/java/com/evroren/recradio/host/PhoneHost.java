package com.evroren.recradio.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowLog;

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
 * {@code tap:NAME} (a view by id name, else by its text, else a link in a text), {@code type:NAME=TEXT}, {@code back},
 * {@code wait:MS}, {@code shot:FILE.png} and {@code open:ACTIVITY|KEY=VALUE|...} (the app's
 * activity of that simple name is started with those string extras, as a notification or another
 * app would start it). After the start and after each step it prints the screen's visible texts,
 * and the app's log lines of the tags named in the system property {@code log} (comma-separated),
 * and saves a PNG of the screen under target/screens.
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
    private final Map<String, Integer> logged = new HashMap<>();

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
                if (target != null) {
                    target.performClick();
                } else if (!tapLink(arg)) {
                    throw new AssertionError("no view to tap: " + arg);
                }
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
            case "open":
                deliver(arg.split("\\|"));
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

    /**
     * Starts the named activity with string extras. A singleTask or singleTop activity already in
     * the stack gets the intent in onNewIntent (singleTask first closes the activities above it).
     */
    private void deliver(String[] parts) throws Exception {
        Intent intent = null;
        for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.endsWith("." + parts[0])) {
                intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), info.name);
                for (int i = 1; i < parts.length; i++) {
                    intent.putExtra(parts[i].substring(0, parts[i].indexOf('=')),
                            parts[i].substring(parts[i].indexOf('=') + 1));
                }
                String name = info.name;
                boolean inStack = stack.stream().anyMatch(c -> c.get().getClass().getName().equals(name));
                if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && inStack) {
                    while (!current().get().getClass().getName().equals(name)) {
                        stack.pop().pause().stop().destroy();
                        current().restart().resume();
                    }
                }
                if ((info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                        || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP)
                        && current().get().getClass().getName().equals(name)) {
                    current().newIntent(intent);
                    return;
                }
                break;
            }
        }
        if (intent == null) throw new AssertionError("no activity: " + parts[0]);
        open(intent);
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

    /** Taps a link inside a text (a clickable span) whose words are NAME, where the text shows it. */
    private boolean tapLink(String name) {
        for (View view : views(rootView())) {
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText() instanceof Spanned
                    && ((TextView) view).getLayout() != null) {
                TextView textView = (TextView) view;
                Spanned text = (Spanned) textView.getText();
                for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                    int start = text.getSpanStart(span), end = text.getSpanEnd(span);
                    if (!name.equals(text.subSequence(start, end).toString().trim())) continue;
                    Layout layout = textView.getLayout();
                    int middle = (start + end) / 2, line = layout.getLineForOffset(middle);
                    float x = layout.getPrimaryHorizontal(middle) + textView.getTotalPaddingLeft() - textView.getScrollX();
                    float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f
                            + textView.getTotalPaddingTop() - textView.getScrollY();
                    long now = android.os.SystemClock.uptimeMillis();
                    textView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                    textView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                    return true;
                }
            }
        }
        return false;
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
        for (String tag : System.getProperty("log", "").split(",")) {
            if (tag.isEmpty()) continue;
            List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
            for (int i = logged.getOrDefault(tag, 0); i < items.size(); i++) {
                System.out.println("  log " + tag + ": " + items.get(i).msg);
            }
            logged.put(tag, items.size());
        }
        for (View view : views(root)) {
            if (view instanceof TextView && view.isShown()) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.length() > 0) System.out.println("  " + text);
            } else if (view instanceof WebView && view.isShown()) {
                System.out.println("  [page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
            }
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
