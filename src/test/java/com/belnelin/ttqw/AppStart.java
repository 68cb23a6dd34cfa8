package com.belnelin.ttqw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belnelin.ttqw.entity.my.UserEntity;
import com.belnelin.ttqw.http.result.ConfigResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

import server.StandIn;

/**
 * The start command (tools/start.sh): starts the backend stand-in on a free port (ttqw.baseUrl, and
 * its task-wall partner for ttqw.xianwanBaseUrl), signs in a returning user with the stand-in's login
 * answer and the configs the splash screen stored, then starts the app under
 * Robolectric the way Android does (the manifest's Application, then the launcher activity or the
 * one named in -Dstart.activity with the extras of -Dstart.extras "k=v,k=v"), grants the
 * permissions it asks for, lets its looper, timers and requests run, prints the visible screen's
 * view tree (a showing dialog's and a new toast too) and saves a PNG of the window; then clicks each
 * view id of -Dstart.clicks in turn, in the showing dialog first, printing the screen after each
 * ("@text" clicks the shown view with that text, or its nearest ancestor that takes clicks, e.g. a
 * list entry; "back" closes the dialog, else the screen a click opened). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStart {
    private int shot;

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        String base = "http://127.0.0.1:" + StandIn.start(0) + "/";
        System.setProperty("ttqw.baseUrl", base);
        System.setProperty("ttqw.xianwanBaseUrl", base + "xianwan/");
        signIn();
        loadConfig();
        Intent intent = new Intent();
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            intent = launcher();
            name = intent.getComponent().getClassName();
        } else if (name.startsWith(".")) {
            name = app.getPackageName() + name;
        }
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            int eq = extra.indexOf('=');
            if (eq > 0) {
                intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
            }
        }
        intent.setComponent(new ComponentName(app, name));
        try {
            Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("== " + name + " is not in the build yet (see the build:excludes of pom.xml)");
            return;
        }
        Activity first = launch(intent);
        grant(first);
        show(first);
        Activity activity = follow(first);
        if (activity != first) {
            show(activity);
        }
        java.util.Deque<Activity> opened = new java.util.ArrayDeque<>();
        for (String id : System.getProperty("start.clicks", "").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            Dialog dialog = dialogOf(activity);
            if (id.equals("back") && dialog != null) {
                System.out.println("== back");
                dialog.onBackPressed();
                run();
                show(activity);
                continue;
            }
            if (id.equals("back") && !opened.isEmpty()) {
                System.out.println("== back");
                activity.finish();
                activity = opened.pop();
                run();
                show(activity);
                continue;
            }
            View view = null;
            for (View root : dialog == null ? new View[]{activity.getWindow().getDecorView()}
                    : new View[]{dialog.getWindow().getDecorView(), activity.getWindow().getDecorView()}) {
                view = view != null ? view : control(root, id);
            }
            System.out.println("== click " + id + (view == null ? ": no such view" : ""));
            if (view != null) {
                view.performClick();
                Activity before = activity;
                activity = follow(activity);
                if (activity != before) {
                    opened.push(before);
                }
                show(activity);
            }
        }
    }

    /** The manifest's launcher intent, aimed at its activity. */
    static Intent launcher() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        return launcher.setComponent(new ComponentName(app, info.activityInfo.name));
    }

    /** The view that a click names: "@text" or "id#n" as {@link #tapped}, else the view with that id. */
    static View control(View root, String what) {
        return what.startsWith("@") || what.contains("#") ? tapped(root, what)
                : root.findViewById(root.getResources().getIdentifier(what, "id", root.getContext().getPackageName()));
    }

    /**
     * The view that takes a tap on "@text" (the shown view with that text) or "id#n" (the n-th
     * shown view with that id, from 0): that view, or else the first view that takes clicks within
     * its nearest ancestor that holds one (a list entry's tap area).
     */
    static View tapped(View root, String what) {
        int[] left = {what.contains("#") ? Integer.parseInt(what.substring(what.indexOf('#') + 1)) : 0};
        int id = root.getResources().getIdentifier(what.replaceFirst("#.*", ""), "id", root.getContext().getPackageName());
        View view = find(root, v -> (what.startsWith("@") ? v instanceof TextView
                && what.substring(1).contentEquals(((TextView) v).getText()) : v.getId() == id) && left[0]-- == 0);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View target = find(v, View::hasOnClickListeners);
            if (target != null) {
                return target;
            }
        }
        return view;
    }

    static View find(View view, java.util.function.Predicate<View> test) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A returning user: the session the login screen keeps from the stand-in's login answer. */
    public static void signIn() {
        JSONObject answer = StandIn.answer(StandIn.state(), "user/loginByWx", Map.of("code", "start"));
        YdApplication.getInstance().setUserEntity(answer.getObject("data", UserEntity.class));
        YdApplication.getInstance().commitBoolean("sp_key_sex_activity", true);
        System.out.println("== signed in as user " + YdApplication.getInstance().getUserEntity().userId);
    }

    /** FileProvider keeps the roots of its first call: an earlier test's install left another test's storage folder there. */
    static void forgetFileRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The server's configs, as the splash screen stores them for a returning user. */
    static void loadConfig() {
        JSONObject answer = StandIn.answer(StandIn.state(), "config/all", Map.of());
        YdApplication.getInstance().setConfigResult(answer.toJavaObject(ConfigResult.class));
    }

    /** The dialog the screen shows last, if it still shows. */
    static Dialog dialogOf(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.content.Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        return dialog != null && dialog.isShowing() && owner == activity ? dialog : null;
    }

    /** The activities started so far, the newest first, as Android's back stack holds them. */
    private static final Deque<ActivityController<? extends Activity>> STACK = new ArrayDeque<>();

    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        STACK.removeIf(c -> c.get().getApplication() != RuntimeEnvironment.getApplication());
        ActivityController<? extends Activity> top = Robolectric.buildActivity(type, intent).setup();
        STACK.push(top);
        return top.get();
    }

    /**
     * Runs the looper, timers and requests, grants what the screen asks for, then opens the
     * activities started meanwhile, as Android would; when the screen on top finishes, the one
     * under it comes back (paused and resumed).
     */
    static Activity follow(Activity activity) throws ClassNotFoundException {
        run();
        for (int hops = 0; hops < 10; hops++) {
            if (activity.isFinishing() && STACK.size() > 1 && STACK.peek().get() == activity) {
                while (STACK.size() > 1 && STACK.peek().get().isFinishing()) {
                    STACK.pop().pause().stop().destroy();
                }
                activity = STACK.peek().pause().resume().get();
                System.out.println("== back to " + activity.getClass().getName());
                run();
            }
            grant(activity);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println("== started " + next.getComponent().getClassName());
            if (!next.getComponent().getPackageName().equals(activity.getPackageName())) {
                continue;
            }
            activity = launch(next);
            run();
        }
        return activity;
    }

    private static Object answered;

    /** The user allows the permissions the screen asked for last. */
    static void grant(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked != null && asked != answered) {
            answered = asked;
            shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Ten seconds of the app's time, with real time between for the stand-in's answers. */
    static void run() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastToast;

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + activity.getClass().getName());
        print(root, "");
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("== toast " + toast);
        }
        lastToast = toast;
        Dialog dialog = dialogOf(activity);
        if (dialog != null) {
            System.out.println("== dialog " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "");
        }
        for (String fault : faults(dialog != null ? dialog.getWindow().getDecorView() : root)) {
            System.out.println("== fault " + fault);
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // a loaded picture fades in from its first drawing (Fresco: 300 ms); the picture is taken after it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            bitmap.eraseColor(0);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (dialog != null) {
                // a showing dialog lies over the screen, centred and dimmed behind, as the user sees it
                View top = dialog.getWindow().getDecorView();
                canvas.drawColor(0x99000000);
                canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
                top.draw(canvas);
            }
            File file = new File("target/screen-" + (++shot) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== picture " + file.getAbsolutePath());
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(describe(view));
        int[] place = new int[2];
        view.getLocationOnScreen(place);
        line.append(" @").append(place[0]).append(',').append(place[1]).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight());
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * The shown controls of a window (views with an id that take clicks or show a text) that are
     * 0 px, lie off the window though no scrolling view holds them, or that a touch on their
     * middle does not reach (a view above takes it, other than a floating one that they scroll under).
     */
    static java.util.List<String> faults(View root) {
        java.util.List<String> faults = new java.util.ArrayList<>();
        collect(root, root, faults);
        return faults;
    }

    private static void collect(View root, View view, java.util.List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean control = view.isClickable() || view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (control && view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            String name = describe(view);
            Rect box = new Rect();
            boolean shown = view.getGlobalVisibleRect(box);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is " + view.getWidth() + "x" + view.getHeight() + " px");
            } else if (scroller(view) == null && (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > root.getWidth()
                    || at[1] + view.getHeight() > root.getHeight())) {
                faults.add(name + " lies off the window at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight());
            } else if (view.isClickable() && view.isEnabled() && shown && !reached(root, view, box)
                    && !underFloat(root, view, box)) {
                faults.add(name + " is not reached by a touch at " + box.centerX() + "," + box.centerY());
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(root, ((ViewGroup) view).getChildAt(i), faults);
        }
    }

    /** The view's class, id name and text, as the screen's print shows it. */
    static String describe(View view) {
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                name += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        return view instanceof TextView && ((TextView) view).getText().length() > 0
                ? name + " \"" + ((TextView) view).getText() + "\"" : name;
    }

    /** The nearest view that holds the given one and scrolls it. */
    private static View scroller(View view) {
        for (Object v = view.getParent(); v instanceof View; v = ((View) v).getParent()) {
            if (v instanceof android.widget.ScrollView || v instanceof android.widget.HorizontalScrollView
                    || v instanceof android.widget.AdapterView || v instanceof androidx.core.widget.NestedScrollView
                    || v instanceof androidx.recyclerview.widget.RecyclerView || v instanceof androidx.viewpager.widget.ViewPager
                    || ((View) v).canScrollHorizontally(1) || ((View) v).canScrollVertically(1)) {
                return (View) v;
            }
        }
        return null;
    }

    /**
     * Whether the view that takes the touch lies over the scrolling view that holds the control and
     * outside it (a floating button): scrolling moves the control from under it.
     */
    private static boolean underFloat(View root, View view, Rect box) {
        View scroller = scroller(view);
        View taker = taker(root, box.centerX(), box.centerY());
        for (View v = taker; scroller != null && v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == scroller) {
                return false;
            }
        }
        return scroller != null && taker != null;
    }

    /** The top, deepest shown view at the window's point that takes clicks. */
    private static View taker(View view, int x, int y) {
        Rect box = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(box) || !box.contains(x, y)) {
            return null;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View taker = taker(((ViewGroup) view).getChildAt(i), x, y);
            if (taker != null) {
                return taker;
            }
        }
        return view.isClickable() ? view : null;
    }

    /** Whether a finger put on the middle of the view's shown part comes to it (or presses a view within it). */
    static boolean reached(View root, View view, Rect box) {
        View.OnTouchListener own = org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(view, "getListenerInfo"), "mOnTouchListener");
        boolean[] came = {false};
        view.setOnTouchListener((v, event) -> {
            came[0] = true;
            return own != null && own.onTouch(v, event);
        });
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN,
                box.exactCenterX(), box.exactCenterY(), 0);
        root.dispatchTouchEvent(down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getTapTimeout() + 10));
        boolean pressed = came[0] || find(view, View::isPressed) != null;
        down.setAction(android.view.MotionEvent.ACTION_CANCEL);
        root.dispatchTouchEvent(down);
        down.recycle();
        view.setOnTouchListener(own);
        return pressed;
    }
}
