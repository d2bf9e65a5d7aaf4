package com.evroren.recradio.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.extractor.MpegAudioUtil;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.util.DataSource;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import chatserver.ChatServer;

/**
 * The host that plays a phone's part: Robolectric starts the Application named in the manifest,
 * then this opens the launcher activity and follows every activity the app starts, relaying the
 * user's steps from the system property {@code steps} (separated by ';'):
 * {@code tap:NAME} (a view by id name, else by its text, else a link in a text), {@code longtap:NAME}, {@code drag:NAME=NAME2} (press, hold, move
 * onto the second view, lift), {@code drag:NAME=DX,DY} (a finger moved slowly by DX, DY dp and held
 * before it lifts), {@code type:NAME=TEXT} (into a field, or
 * key by key into a group of fields; {@code {call}} in TEXT stands for the last four digits of the
 * number the backend last called the phone from), {@code back}, {@code wait:MS},
 * {@code shot:FILE.png}, {@code touch:NAME} (a finger's tap on the view), {@code swipe:NAME} (a finger
 * drawn across the view to the left; {@code swipe:NAME=right|up|down} for the other ways),
 * {@code hold:NAME=MS} (press a view, hold, let go), {@code allow} (the user allows
 * the permissions the app asked for last) and {@code reply:TEXT} (the station answers the chat
 * through the chat stand-in). The phone's microphone records the backend stand-in's tone, and its
 * media player takes any sound as three seconds long. {@code open:ACTIVITY|KEY=VALUE|...} starts the
 * app's activity of that simple name with those string extras, as a notification or another app would.
 * {@code alarm} sends the PendingIntent of the next alarm the app set, as the system does when the
 * phone's clock reaches it, and prints what it fired; {@code reboot} drops the alarms the system held
 * and sends BOOT_COMPLETED to the receivers the manifest declares for it; {@code pick} answers the
 * gallery the app asked for an image with one the host draws into the app's cache (one solid colour),
 * and {@code back} while the gallery is open cancels it. An activity started for a result hands it to
 * the one below as it finishes.
 * After the start and after each step it prints the screen's visible texts, and the app's log lines of
 * the tags named in the system property {@code log} (comma-separated), and saves a PNG of the screen
 * under target/screens.
 * Run it with the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneHost.Microphone.class)
public class PhoneHost {

    /** The phone's microphone: a recording the app makes holds the backend stand-in's tone. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try {
                Files.write(Paths.get(getOutputPath()), Files.readAllBytes(Paths.get("stubs", "backend", "tone.mp3")));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** The activities started for a result, with the intent that started them. */
    private final Map<Activity, Intent> requests = new HashMap<>();
    /** The gallery's pick the app waits for, if any. */
    private Intent gallery;
    private int serviceStarts;
    private final File screens = new File("target/screens");
    private int shots;
    private final Map<String, Integer> logged = new HashMap<>();

    /**
     * The backend and chat stand-ins start first, and the app's settings point at them. The
     * phone's clock shows the real time: Robolectric's framework clock (SystemClock, and with it
     * android.icu's calendar) would start at 1970 while java.util reads the real time.
     */
    @BeforeClass
    public static void backend() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        BackendServer.startForApp();
        ChatServer.startForApp();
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

    /**
     * The phone's media player plays any file: a local mp3 lasts as its size at its first frame's
     * bitrate says, anything else a minute.
     */
    static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        int length = 60_000;
        try {
            Field name = DataSource.class.getDeclaredField("dataSource");
            name.setAccessible(true);
            File file = new File(Uri.parse(String.valueOf(name.get(source))).getPath());
            MpegAudioUtil.Header header = new MpegAudioUtil.Header();
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                if (header.setForHeaderData(in.readInt())) length = (int) (file.length() * 8000 / header.bitrate);
            }
        } catch (Exception notALocalMp3) {
            // a minute
        }
        return new ShadowMediaPlayer.MediaInfo(length, 0);
    }

    @Test
    public void run() throws Exception {
        firebase();
        ShadowMediaPlayer.setMediaInfoProvider(PhoneHost::mediaInfo);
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
            case "longtap":
                View pressed = find(arg);
                if (pressed == null) throw new AssertionError("no view to long-tap: " + arg);
                pressed.performLongClick();
                break;
            case "drag":
                if (!arg.substring(arg.indexOf('=') + 1).matches("-?[0-9.]+,-?[0-9.]+")) {
                    drag(find(arg.substring(0, arg.indexOf('='))), find(arg.substring(arg.indexOf('=') + 1)));
                    break;
                }
                String[] by = arg.substring(arg.indexOf('=') + 1).split(",");
                View dragged = find(arg.substring(0, arg.indexOf('=')), false);
                if (dragged == null) throw new AssertionError("no view to drag: " + arg);
                float dp = dragged.getResources().getDisplayMetrics().density;
                drag(dragged, Float.parseFloat(by[0]) * dp, Float.parseFloat(by[1]) * dp, false);
                break;
            case "type":
                String name = arg.substring(0, arg.indexOf('='));
                View field = find(name);
                String text = arg.substring(arg.indexOf('=') + 1);
                if (text.contains("{call}")) {
                    String caller = BackendServer.start().lastCaller();
                    text = text.replace("{call}", caller == null ? "" : caller.substring(caller.length() - 4));
                }
                if (field instanceof EditText) {
                    field.requestFocus();
                    ((EditText) field).setText(text);
                } else {
                    typeKeys(field, text);
                }
                break;
            case "hold":
                View held = find(arg.substring(0, arg.indexOf('=')));
                if (held == null) throw new AssertionError("no view to hold: " + arg);
                long down = SystemClock.uptimeMillis();
                held.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 0, 0));
                settle(Long.parseLong(arg.substring(arg.indexOf('=') + 1)));
                held.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
                break;
            case "reply":
                java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(
                        System.getProperty("recradio.chat") + "station/reply").openConnection();
                post.setDoOutput(true);
                post.getOutputStream().write(arg.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                if (post.getResponseCode() != 200) throw new AssertionError("the station's reply: " + post.getResponseCode());
                break;
            case "touch":
            case "swipe":
                String[] named = arg.split("=");
                View touched = find(named[0], false);
                if (touched == null) throw new AssertionError("no view to " + verb + ": " + named[0]);
                String way = verb.equals("touch") ? "" : named.length > 1 ? named[1] : "left";
                drag(touched, (way.equals("left") ? -0.8f : way.equals("right") ? 0.8f : 0) * touched.getWidth(),
                        (way.equals("up") ? -0.8f : way.equals("down") ? 0.8f : 0) * touched.getHeight(), true);
                break;
            case "allow":
                ShadowActivity.PermissionsRequest asked = shadowOf(current().get()).getLastRequestedPermission();
                if (asked == null) throw new AssertionError("no permission was asked for");
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                current().get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                break;
            case "back":
                // The gallery, then a dialog open above the screen, take the back press first.
                Dialog open = ShadowDialog.getLatestDialog();
                if (gallery != null) answerGallery(false);
                else if (open != null && open.isShowing()) open.onBackPressed();
                else current().get().onBackPressed();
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
            case "alarm":
                ShadowAlarmManager alarms = shadowOf(alarmManager());
                ShadowAlarmManager.ScheduledAlarm due = alarms.peekNextScheduledAlarm();
                if (due == null) throw new AssertionError("no alarm is set");
                Intent fired = due.operation == null ? null : shadowOf(due.operation).getSavedIntent();
                System.out.println("== alarm " + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(due.getTriggerAtMs())
                        + ": " + (fired == null ? "a listener" : fired.getComponent().getClassName()
                        .substring(fired.getComponent().getClassName().lastIndexOf('.') + 1) + " " + fired.getExtras()));
                alarms.fireAlarm(due);
                break;
            case "reboot":
                reboot();
                break;
            case "pick":
                answerGallery(true);
                break;
            case "restore":
                // The activity goes, and a new one comes from its saved state.
                Bundle state = new Bundle();
                ActivityController<? extends Activity> restored = stack.pop();
                restored.pause().saveInstanceState(state).stop().destroy();
                stack.push(Robolectric.buildActivity(restored.get().getClass(), restored.get().getIntent()).setup(state));
                break;
            default:
                throw new AssertionError("unknown step: " + step);
        }
    }

    /**
     * A finger put down at the view's centre and moved by (dx, dy) pixels in steps of at most
     * 10 px, then lifted: a flick moves in 100 ms and lifts at once, a drag moves a step every
     * 16 ms and stops for 200 ms before it lifts. With no move it is a tap.
     */
    private void drag(View target, float dx, float dy, boolean flick) {
        // The window gets the touches, at the view's place on it, and hands them down as a phone's does.
        View view = target.getRootView();
        int[] at0 = new int[2];
        target.getLocationInWindow(at0);
        float x = at0[0] + target.getWidth() / 2f, y = at0[1] + target.getHeight() / 2f;
        int steps = (int) Math.max(10, Math.ceil(Math.max(Math.abs(dx), Math.abs(dy)) / 10));
        long down = SystemClock.uptimeMillis(), at = down;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= steps && (dx != 0 || dy != 0); i++) {
            at = down + (flick ? 100L * i / steps : 16L * i);
            view.dispatchTouchEvent(MotionEvent.obtain(down, at, MotionEvent.ACTION_MOVE,
                    x + dx * i / steps, y + dy * i / steps, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, at + (flick ? 0 : 200) + (at == down ? 50 : 0),
                MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /**
     * A finger pressed on one view, held past the long-press time, moved onto another view (a
     * little past its centre) and lifted, as touch events through the window's views.
     */
    private void drag(View from, View to) throws InterruptedException {
        if (from == null || to == null) throw new AssertionError("no view to drag: " + from + " / " + to);
        View root = rootView();
        float[] start = centre(from);
        float[] end = centre(to);
        // A quarter of the target's size past its centre, so the dragged view's far edge passes
        // the target's (a list swaps the two only then).
        end[0] += Math.signum(end[0] - start[0]) * to.getWidth() / 4f;
        end[1] += Math.signum(end[1] - start[1]) * to.getHeight() / 4f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, start[0], start[1], 0));
        settle(ViewConfiguration.getLongPressTimeout() + 100);
        for (int i = 1; i <= 10; i++) {
            float x = start[0] + (end[0] - start[0]) * i / 10;
            float y = start[1] + (end[1] - start[1]) * i / 10;
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            settle(50);
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, end[0], end[1], 0));
    }

    private static float[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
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
        // Each start is also listed with its request code (-1 without a result asked for).
        ShadowActivity.IntentForResult asked = null;
        while (next != null && (asked = shadowOf(top.get()).getNextStartedActivityForResult()) != null
                && asked.intent != next) {
            asked = null;
        }
        boolean forResult = asked != null && asked.requestCode >= 0;
        if (next != null && next.getComponent() != null) {
            open(next);
            if (forResult) requests.put(current().get(), next);
            return;
        }
        if (forResult && picksImage(next)) {
            gallery = next;
            System.out.println("== gallery: " + top.get().getClass().getSimpleName() + " asks for an image");
        }
        while (stack.size() > 1 && current().get().isFinishing()) {
            Activity done = stack.pop().pause().stop().destroy().get();
            current().restart();
            // The result goes to the activity below, before it resumes, as a phone delivers it.
            Intent request = requests.remove(done);
            if (request != null) {
                shadowOf(current().get()).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            current().resume();
        }
    }

    /** An intent for the gallery: a pick or get-content of an image, or a chooser over one. */
    private static boolean picksImage(Intent intent) {
        Intent inner = Intent.ACTION_CHOOSER.equals(intent.getAction())
                ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        return inner != null && (Intent.ACTION_GET_CONTENT.equals(inner.getAction()) || Intent.ACTION_PICK.equals(inner.getAction()))
                && inner.getType() != null && inner.getType().startsWith("image/");
    }

    /**
     * The gallery answers the pending pick: with the image it drew into the app's cache, one solid
     * colour, or cancelled (no image).
     */
    private void answerGallery(boolean pick) throws IOException {
        if (gallery == null) throw new AssertionError("no image was asked for");
        Intent data = null;
        if (pick) {
            Bitmap image = Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888);
            image.eraseColor(0xFF2E8B57);
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            data = new Intent().setData(Uri.fromFile(file));
            System.out.println("== gallery: picked " + file);
        }
        Intent request = gallery;
        gallery = null;
        shadowOf(current().get()).receiveResult(request, pick ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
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

    private AlarmManager alarmManager() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * The phone restarts: the alarms the system held are dropped, then BOOT_COMPLETED reaches the
     * receivers the manifest declares for it.
     */
    private void reboot() {
        List<ShadowAlarmManager.ScheduledAlarm> held = new ArrayList<>(shadowOf(alarmManager()).getScheduledAlarms());
        for (ShadowAlarmManager.ScheduledAlarm alarm : held) {
            if (alarm.operation != null) alarmManager().cancel(alarm.operation);
            else alarmManager().cancel(alarm.onAlarmListener);
        }
        System.out.println("== reboot: " + held.size() + " alarm(s) dropped");
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        for (ResolveInfo receiver : RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(
                new Intent(boot).setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0)) {
            System.out.println("== boot completed to " + receiver.activityInfo.name);
            RuntimeEnvironment.getApplication().sendBroadcast(
                    new Intent(boot).setClassName(RuntimeEnvironment.getApplication(), receiver.activityInfo.name));
        }
    }

    /**
     * Types into a group of fields as a keyboard does: its fields are emptied (last first), then each
     * character goes to the field that has the focus.
     */
    private void typeKeys(View group, String text) {
        List<EditText> fields = new ArrayList<>();
        for (View view : views(group)) if (view instanceof EditText) fields.add((EditText) view);
        if (fields.isEmpty()) throw new AssertionError("no field in: " + group);
        for (int i = fields.size() - 1; i >= 0; i--) fields.get(i).setText("");
        fields.get(0).requestFocus();
        for (char c : text.toCharArray()) {
            View focused = group.getRootView().findFocus();
            if (!(focused instanceof EditText)) throw new AssertionError("no field has the focus");
            ((EditText) focused).append(String.valueOf(c));
        }
    }

    private ActivityController<? extends Activity> current() {
        return stack.peek();
    }

    private View rootView() {
        // A popup (a spinner's list, a menu) lies above the screen while it is open.
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        View top = windows.length == 0 ? null : WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]);
        int type = top != null && top.getLayoutParams() instanceof WindowManager.LayoutParams
                ? ((WindowManager.LayoutParams) top.getLayoutParams()).type : 0;
        if (top.isShown() && type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) {
            return top;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return current().get().getWindow().getDecorView();
    }

    private View find(String name) {
        return find(name, true);
    }

    /** A view by id name, else by its text: for a click its nearest clickable holder, for a finger the text itself. */
    private View find(String name, boolean clickable) {
        View root = rootView();
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        if (id != 0) {
            View byId = root.findViewById(id);
            if (byId != null && byId.isShown()) return byId;
        }
        for (View view : views(root)) {
            if (view instanceof TextView && view.isShown()
                    && name.contentEquals(((TextView) view).getText())) {
                View holder = view;
                while (clickable && !holder.isClickable() && holder.getParent() instanceof View) {
                    holder = (View) holder.getParent();
                }
                return holder.isClickable() ? holder : view;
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
        // The frame is drawn at the phone's time, so a view's animation (a pushed screen sliding
        // in) shows where the phone shows it now, not at its start.
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        if (attachInfo != null) ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  [screen saved to " + file + "]");
    }
}
