package com.mineria.eh;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.mineria.eh.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app on a phone of 360 by 740 dp, walked by touch from its launcher: each screen's shown controls and
 * texts must have a size and lie on the screen (or in something that scrolls), and each touch must reach
 * the control it aims at. Each screen is saved as target/walk/NAME.png with its views' places printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    private final List<String> faults = new ArrayList<>();
    private org.robolectric.android.controller.ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() {
        Backend.upAside();
    }

    @AfterClass
    public static void restore() {
        Backend.restore();
    }

    @Test
    public void walk() throws Exception {
        String phone = "13700000032";
        String owner = Backend.token("13700000031");
        Backend.publish(owner, "积木城堡", 20, 5, 22.54, 113.95);
        Backend.order(owner, Backend.token(phone));
        System.setProperty("eh.location", "22.54,113.95");
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_TASKS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launch = open(launcher);
        look("read", dialog().getWindow().getDecorView());
        touch(dialog().findViewById(R.id.bt_ok));
        assertTrue("the start opens nothing", Backend.until(() -> shadowOf(launch).peekNextStartedActivity() != null));
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(launch).getNextStartedActivity()).setup();
        Backend.idle(500);
        MainActivity main = this.main.get();
        look("home", main);
        for (int tab : new int[]{R.id.ll_news, R.id.ll_order, R.id.ll_me}) {
            touch(main.findViewById(tab));
            look("out-" + name(main.findViewById(tab)), main);
        }
        Activity login = visit("login", main.findViewById(R.id.ll_tiger));
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        touch(login.findViewById(R.id.tv_get_code));
        Backend.until(() -> Backend.server.smsCode(phone) != null);
        ((TextView) login.findViewById(R.id.et_yzm)).setText(Backend.server.smsCode(phone));
        touch(login.findViewById(R.id.checked));
        touch(login.findViewById(R.id.QMUIRoundButton));
        assertTrue("the login screen stays", Backend.until(login::isFinishing)); // all screens finish, a new main screen starts
        this.main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        main = this.main.get();
        touch(main.findViewById(R.id.ll_me));
        TextView shownPhone = page(main).findViewById(R.id.tv_phone);
        assertTrue("the Me tab shows no user", Backend.until(() -> phone.contentEquals(shownPhone.getText())));
        look("me", main);
        for (int row : new int[]{R.id.iv_setting, R.id.iv_head, R.id.tv_name, R.id.ll_baby, R.id.ll_collect, R.id.ll_wallet,
                R.id.rl_address, R.id.rl_service, R.id.rl_about})
            enter("me-" + name(page(main).findViewById(row)), page(main).findViewById(row));
        pop("me-exchange", page(main).findViewById(R.id.tv_dh)).dismiss();
        touch(main.findViewById(R.id.ll_order));
        RecyclerView orders = page(main).findViewById(R.id.ry_order);
        look("orders", main);
        pop("orders-evaluate", row(orders).findViewById(R.id.rb_center)).dismiss();
        touch(main.findViewById(R.id.ll_news));
        look("news", main);
        List<View> tabs = new ArrayList<>();
        collect(page(main), com.qmuiteam.qmui.widget.tab.QMUITabView.class, tabs);
        for (int i = 1; i < tabs.size(); i++) { // 聊天, 客服
            touch(tabs.get(i));
            look("news-" + i, main);
        }
        enter("publish", main.findViewById(R.id.ll_tiger));
        touch(main.findViewById(R.id.ll_home));
        RecyclerView goods = page(main).findViewById(R.id.recycler_content);
        look("home-in", main);
        enter("product", row(goods));
        faults();
    }

    /** The shown page of the main screen's tabs. */
    private static View page(Activity main) {
        ViewPager p = main.findViewById(R.id.view_pager);
        for (int i = 0; i < p.getChildCount(); i++) if (p.getChildAt(i).getLeft() == p.getScrollX()) return p.getChildAt(i);
        throw new AssertionError("no page shown");
    }

    /** The list's first row, once the list has loaded it. */
    private static View row(RecyclerView list) {
        assertTrue("nothing listed in " + name(list), Backend.until(() -> !((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()
                && list.findViewHolderForAdapterPosition(0) != null));
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static void collect(View v, Class<?> type, List<View> into) {
        if (type.isInstance(v)) into.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, into);
    }

    /** Touches the view, which must start a screen; looks at that screen, then goes back to the main screen. */
    private void enter(String name, View v) throws Exception {
        visit(name, v).finish();
        main.resume();
        Backend.idle(300);
    }

    private Activity open(Intent i) throws Exception {
        Activity a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        Backend.idle(500);
        return a;
    }

    /** Touches the view, which must start a screen; opens that screen and looks at it. */
    private Activity visit(String name, View v) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        touch(v);
        if (main != null) main.pause();
        assertTrue("a touch on " + name(v) + " starts no screen", Backend.until(() -> shadowOf(app).peekNextStartedActivity() != null));
        Activity a = open(shadowOf(app).getNextStartedActivity());
        look(name, a);
        return a;
    }

    /** Touches the view, which must show a dialog; looks at it. */
    private Dialog pop(String name, View v) throws Exception {
        Dialog before = dialog();
        touch(v);
        assertTrue("a touch on " + name(v) + " shows no dialog; toast: " + Backend.toast(), Backend.until(() -> dialog() != null && dialog() != before));
        look(name, dialog().getWindow().getDecorView());
        return dialog();
    }

    private void look(String name, Activity a) throws Exception {
        look(name, a.getWindow().getDecorView());
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** A finger's tap at the middle of the view, through its window: it must land on that view (or inside it). */
    private void touch(View v) {
        Backend.idle(50);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        assertTrue("not shown with a size: " + name(v), v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        View root = v.getRootView();
        View hit = hit(root, x, y, true), top = hit(root, x, y, false); // a view that takes touches of its own (no click listener) takes it when topmost
        assertTrue("a touch on " + name(v) + " lands on " + (hit == null ? name(top) : name(hit)),
                hit != null && (within(hit, v) || within(v, hit)) || top != null && within(top, v));
        if (hit != null && hit.hasOnClickListeners()) hit.performClick(); // the view the touch lands on clicks
        else { // a view that takes touches of its own
            long t = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        Backend.idle(300);
    }

    /** Whether the view is the group or lies in it. */
    private static boolean within(View v, View group) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p == group) return true;
        return false;
    }

    /** The deepest shown (clickable) view under the point, as a touch would find it (the topmost child first). */
    private static View hit(View v, float x, float y, boolean clickable) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                if (c.getVisibility() != View.VISIBLE) continue;
                float cx = x + g.getScrollX() - c.getLeft() - c.getTranslationX(), cy = y + g.getScrollY() - c.getTop() - c.getTranslationY();
                if (cx < 0 || cy < 0 || cx >= c.getWidth() || cy >= c.getHeight()) continue;
                View h = hit(c, cx, cy, clickable);
                if (h != null) return h;
            }
        }
        return !clickable || v.isClickable() || v.isLongClickable() ? v : null;
    }

    /** Saves the screen, prints its views' places and notes each shown control or text with no size, squeezed below one line or off the screen. */
    private void look(String name, View root) throws Exception {
        Backend.idle(300);
        File dir = new File("target/walk");
        dir.mkdirs();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("== " + name + " " + root.getWidth() + "x" + root.getHeight());
        check(name, root, root, false, false, "");
    }

    /** scrollsX, scrollsY: whether an ancestor scrolls the view into sight along that axis. */
    private void check(String screen, View root, View v, boolean scrollsX, boolean scrollsY, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        TextView t = v instanceof TextView ? (TextView) v : null;
        boolean text = t != null && t.getText().length() > 0;
        String place = name(v) + " at " + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight() + (t != null ? " \"" + t.getText() + "\"" : "");
        System.out.println(indent + place + (v.isClickable() ? " [tap]" : ""));
        boolean squeezed = text && t.getLayout() != null
                && t.getHeight() < t.getLayout().getLineBottom(0) + t.getCompoundPaddingTop() + t.getCompoundPaddingBottom();
        if ((v.isClickable() || text) && (v.getWidth() <= 0 || v.getHeight() <= 0 || squeezed
                || !scrollsX && (at[0] < 0 || at[0] + v.getWidth() > root.getWidth())
                || !scrollsY && (at[1] < 0 || at[1] + v.getHeight() > root.getHeight())))
            faults.add(screen + ": " + place);
        if (v instanceof RecyclerView && ((RecyclerView) v).getLayoutManager() != null) {
            scrollsX |= ((RecyclerView) v).getLayoutManager().canScrollHorizontally();
            scrollsY |= ((RecyclerView) v).getLayoutManager().canScrollVertically();
        }
        scrollsX |= v instanceof HorizontalScrollView;
        scrollsY |= v instanceof ScrollView || v instanceof NestedScrollView || v instanceof AbsListView;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                if (!(v instanceof ViewPager) || c.getLeft() == v.getScrollX()) // a pager's other pages lie beside it, out of sight
                    check(screen, root, c, scrollsX, scrollsY, indent + " ");
            }
    }

    private void faults() {
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private static String name(View v) {
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = "#" + v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = "#" + v.getId();
        }
        return v.getClass().getSimpleName() + id;
    }
}
