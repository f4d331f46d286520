package dordevio.com.babyfood;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app as a user would under Robolectric, for the tests and the start command: launches
 * activities, lets time pass (frames drawn, background loads posted back), finds views by their
 * text or id name, and reads the texts on the screen.
 */
public class Screen {
    public Activity activity;
    public ActivityController<? extends Activity> controller;

    /** Starts the app as the launcher does: the manifest's launcher intent. */
    public static Screen launch() {
        Context context = RuntimeEnvironment.getApplication();
        Screen screen = new Screen();
        // This is the launcher intent the manifest declares for the app's package.
        screen.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        return screen;
    }

    /**
     * Shows the activity the intent names, as the system would (the intent crosses a Parcel, so
     * its extras arrive as copies); false if the app has no activity for it.
     */
    public boolean start(Intent intent) {
        // An implicit intent, such as the market link, is not shown here.
        if (intent.getComponent() == null) return false;
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel; without it createFromParcel would read from the end of the data.
        parcel.setDataPosition(0);
        intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs the activity through create, start, resume and becoming visible.
            controller = Robolectric.buildActivity(type, intent).setup();
            activity = controller.get();
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The activity the last step started, or null. */
    public Intent nextStarted() {
        // Robolectric removes the intent it returns, so a second call gives the next one or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog stays recorded after it is dismissed, so a dismissed dialog counts as
        // none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Lets time pass, drawing frames, until the condition holds (at most 5 s); returns it. */
    public boolean waitFor(BooleanSupplier condition) {
        // 250 frames of 20 ms each give at most 5 s.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            frame();
        }
        return condition.getAsBoolean();
    }

    /** Lets about a second pass. */
    public void settle() {
        for (int i = 0; i < 50; i++) {
            frame();
        }
    }

    public void frame() {
        try {
            // The real sleep lets background threads run while the main looper's clock is advanced
            // by hand.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Before the first layout the width is 0, and createBitmap would reject a 0×0 bitmap.
        if (root().getWidth() > 0) {
            draw();
        }
    }

    /** Draws the foreground window as the screen shows it. */
    public Bitmap draw() {
        View root = root();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The foreground window's root: a showing dialog's, else the activity's. */
    public View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** The shown view whose text or id name is the given one; null if none. */
    public View find(String textOrId) {
        for (View view : shown(root())) {
            if (textOrId.equals(idName(view))
                    || view instanceof TextView && textOrId.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        return null;
    }

    /** Taps a view as a finger would: the nearest clickable view at or above it gets the click. */
    public void tap(final String textOrId) {
        waitFor(() -> find(textOrId) != null);
        View view = find(textOrId);
        if (view == null) throw new AssertionError("nothing on screen named " + textOrId);
        // If no ancestor has a listener, the root view gets the click.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        frame();
    }

    /** Presses and releases the back key in the foreground window. */
    public void back() {
        // Both the key-down and the key-up events are sent, because back handling can act on
        // either one.
        root().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
    }

    /** The texts of the shown TextViews, in drawing order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View view : shown(root())) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    private static String idName(View view) {
        try {
            // Views without an id have no entry name; ids not found in the resources throw, and
            // give null here.
            return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static List<View> shown(View view) {
        List<View> views = new ArrayList<>();
        Rect visible = new Rect();
        // Hidden views and views clipped entirely off screen are skipped, together with all their
        // children.
        if (!view.isShown() || !view.getGlobalVisibleRect(visible)) return views;
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }
}
