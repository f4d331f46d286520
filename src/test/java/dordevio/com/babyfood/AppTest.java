/*
 * Drives the whole app through its launcher activity with the Screen helper, so each test taps,
 * types and presses back and then checks what is on screen. Most tests start from loaded(), which
 * waits until the loading dialog is gone, because the recipe list and the drawer menu only fill in
 * after the background load is posted back. Screens the app starts are followed by hand:
 * nextStarted() takes the intent the last step started, and start() builds that activity, which
 * replaces screen.activity. Native graphics mode lets real bitmaps be drawn, which the
 * rounded-corner test reads pixel by pixel.
 */
package dordevio.com.babyfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dordevio.babyfood.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import dordevio.com.babyfood.adapter.FoodListAdapter;

/** The app's jobs, driven from its launcher activity as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    /**
     * Text color the tab strip gives to the label of the current page; UNCHECKED is the color of
     * the other labels.
     */
    private static final int CHECKED = 0xfff7c84a;
    private static final int UNCHECKED = 0xffa1a1a1;

    /**
     * Screen.dialog() gives null once the latest dialog stops showing, so this returns only after
     * the startup load has finished. waitFor gives up after 250 frames of 20 ms, and the assert
     * then fails.
     */
    private Screen loaded() {
        Screen screen = Screen.launch();
        assertTrue(screen.waitFor(() -> Screen.dialog() == null));
        return screen;
    }

    /**
     * The drawer opens with an animation, so the check waits on frames rather than testing right
     * after the tap, which climbs from the drawer_switch view to its nearest clickable ancestor.
     */
    private static DrawerLayout openDrawer(Screen screen) {
        DrawerLayout drawer = screen.activity.findViewById(R.id.drawer_layout);
        screen.tap("drawer_switch");
        assertTrue(screen.waitFor(() -> drawer.isDrawerOpen(Gravity.START)));
        return drawer;
    }

    /**
     * find matches a view by its text or its id name; a missing label makes this throw rather than
     * return a color.
     */
    private static int color(Screen screen, String text) {
        return ((TextView) screen.find(text)).getCurrentTextColor();
    }

    @Test
    public void startShowsTabStripOverFirstPageAndTabsSwitchPages() {
        Screen screen = loaded();
        ViewPager pager = screen.activity.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(screen.texts().containsAll(Arrays.asList("热门", "推荐", "我的")));
        assertEquals(CHECKED, color(screen, "热门"));
        assertEquals(UNCHECKED, color(screen, "我的"));
        // The window's status bar must be tinted with the app's primary color.
        assertEquals(screen.activity.getResources().getColor(R.color.colorPrimary),
                screen.activity.getWindow().getStatusBarColor());

        // A tab tap moves the pager at once, but the page's own views (the comment entry) appear
        // only after frames are drawn.
        screen.tap("我的");
        assertEquals(2, pager.getCurrentItem());
        assertTrue(screen.waitFor(() -> screen.find("comment") != null));
        assertEquals(CHECKED, color(screen, "我的"));
        assertEquals(UNCHECKED, color(screen, "热门"));

        // Turning the pager in code, as a swipe would, must also recolor the labels, so the tab
        // strip follows the page and not only taps. Page 1 starts its own loading dialog, which
        // must close before the colors are read.
        pager.setCurrentItem(1);
        assertTrue(screen.waitFor(() -> Screen.dialog() == null));
        assertEquals(CHECKED, color(screen, "推荐"));
        assertEquals(UNCHECKED, color(screen, "我的"));
    }

    @Test
    public void recipesLoadBehindLoadingDialogWithAgeMenuAndStickyHeader() {
        // No waiting here, so the ProgressDialog can be seen while the recipes are still loading.
        Screen screen = Screen.launch();
        assertTrue(Screen.dialog() instanceof ProgressDialog);
        assertTrue(screen.waitFor(() -> Screen.dialog() == null));

        RecyclerView menu = screen.activity.findViewById(R.id.menu);
        // The drawer menu holds 17 age entries.
        assertEquals(17, menu.getAdapter().getItemCount());
        List<String> texts = screen.texts();
        assertTrue(texts.containsAll(Arrays.asList("米粉糊", "米粉、温水", "胡萝卜泥", "南瓜泥")));
        assertFalse(texts.contains("苹果泥"));

        RecyclerView list = screen.activity.findViewById(R.id.list);
        View first = list.getChildAt(0);
        // Only rows on screen are children, so child 0 is the first recipe of the first category.
        assertEquals(5f, ((RatingBar) first.findViewById(R.id.rate)).getRating(), 0f);
        FoodListAdapter adapter = (FoodListAdapter) list.getAdapter();
        // Builds and binds the sticky header by hand for position 0 to read the age label it would
        // show over the first row.
        RecyclerView.ViewHolder header = adapter.onCreateHeaderViewHolder((ViewGroup) list);
        adapter.onBindHeaderViewHolder(header, 0);
        assertEquals("4个月", ((TextView) header.itemView.findViewById(R.id.title)).getText().toString());
        // The first row starts below the top of the list, leaving space for the header drawn over
        // it.
        assertTrue("room for the sticky header", first.getTop() > 0);
    }

    @Test
    public void drawerMenuSelectsAnotherAge() {
        Screen screen = loaded();
        DrawerLayout drawer = openDrawer(screen);

        // Choosing an age marks only that entry as selected and swaps the list to that age's
        // recipes, the same two titles RulesTest gets for category 3.
        screen.tap("6个月");
        assertTrue(screen.find("6个月").isSelected());
        assertFalse(screen.find("4个月").isSelected());
        List<String> texts = screen.texts();
        assertTrue(texts.containsAll(Arrays.asList("菠菜米粥", "胡萝卜肉末粥")));
        assertFalse(texts.contains("米粉糊"));
    }

    @Test
    public void searchListsMatchingTitlesAndEmptyBoxReturnsToCategory() {
        Screen screen = loaded();
        EditText search = screen.activity.findViewById(R.id.et_search);
        RecyclerView list = screen.activity.findViewById(R.id.list);

        // frame() lets the text change run and the list redraw; 南瓜 matches two titles.
        search.setText("南瓜");
        screen.frame();
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(screen.texts().containsAll(Arrays.asList("南瓜泥", "南瓜米糊")));

        // Clearing the box goes back to the current category's 3 recipes instead of showing all of
        // them or none.
        search.setText("");
        screen.frame();
        assertEquals(3, list.getAdapter().getItemCount());
        assertNotNull(screen.find("米粉糊"));

        // A term that matches nothing leaves an empty list.
        search.setText("蛋糕");
        screen.frame();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void recipeOpensDetailWithStepsAndNavigationCloses() {
        Screen screen = loaded();
        // The tap only records an intent; start() passes it through a Parcel and builds
        // DetailActivity from it.
        screen.tap("胡萝卜泥");
        assertTrue(screen.start(screen.nextStarted()));
        assertTrue(screen.activity instanceof DetailActivity);
        screen.frame();

        assertEquals("胡萝卜泥", ((TextView) screen.activity.findViewById(R.id.title)).getText().toString());
        List<String> texts = screen.texts();
        // The step count and the "1" and "/3" counters come from the recipe's three parsed steps.
        assertTrue(texts.containsAll(Arrays.asList("共3个步骤", "胡萝卜半根", "1", "/3", "胡萝卜去皮切片蒸熟")));

        // The toolbar's navigation icon is its ImageButton child; clicking it must finish the
        // detail screen.
        ViewGroup toolbar = screen.activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(screen.activity.isFinishing());
    }

    @Test
    public void recommendationPageOpensTypedListAndItsDetail() {
        Screen screen = loaded();
        // The recommendation page loads behind its own ProgressDialog.
        screen.tap("推荐");
        assertTrue(Screen.dialog() instanceof ProgressDialog);
        assertTrue(screen.waitFor(() -> Screen.dialog() == null));

        // Each recommendation entry passes its number as the "type" extra; item3 gives 3.
        screen.tap("item3");
        Intent list = screen.nextStarted();
        assertEquals(3, list.getIntExtra("type", 0));
        assertTrue(screen.start(list));
        screen.frame();
        List<String> texts = screen.texts();
        // The typed list shows its category title and only that type's foods.
        assertTrue(texts.containsAll(Arrays.asList("宝宝咳嗽食谱大全", "冰糖炖梨", "润肺止咳")));
        assertFalse(texts.contains("梨汁"));

        screen.tap("冰糖炖梨");
        assertTrue(screen.start(screen.nextStarted()));
        assertTrue(screen.activity instanceof RecomDetailActivity);
        screen.frame();
        // The recommend text shows items joined by spaces, as parseData turns '*' into a space
        // (see RulesTest).
        assertTrue(screen.texts().containsAll(Arrays.asList(
                "推荐：梨 白萝卜  不推荐：甜食 冷饮", "共3个步骤", "润肺止咳", "1", "/3", "食材洗净切小块")));
    }

    @Test
    public void leavingWhileRecipesOrRecommendationsLoadDoesNotCrash() throws Exception {
        // Crashes on background threads would not fail the test by themselves, so the default
        // handler is swapped to collect them and is restored in finally.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Screen screen = Screen.launch();
            // The first screen is destroyed while the recommendations load, the second straight
            // after launch while the recipes load.
            screen.tap("推荐");
            screen.controller.pause().stop().destroy();
            Screen.launch().controller.pause().stop().destroy();
            // Lets the background loads end, then runs whatever they posted to the main looper
            // against the destroyed activities.
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void backClosesDrawerThenAsksThenFinishes() {
        Screen screen = loaded();
        DrawerLayout drawer = openDrawer(screen);

        // The first back only closes the open drawer and shows no toast.
        screen.back();
        assertTrue(screen.waitFor(() -> !drawer.isDrawerOpen(Gravity.START)));
        assertNull(ShadowToast.getLatestToast());

        // The second back shows the exit toast and keeps the activity.
        screen.back();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.activity.isFinishing());

        // A third back, a frame later, finishes the activity.
        screen.back();
        assertTrue(screen.activity.isFinishing());
    }

    @Test
    public void roundedPictureClipsTheCornersItsLayoutNames() {
        // Launched only to get an activity context to inflate the layout with.
        Screen screen = Screen.launch();
        View header = LayoutInflater.from(screen.activity).inflate(R.layout.detail_header, null);
        ImageView img = header.findViewById(R.id.img);
        assertTrue(img instanceof CustomRoundAngleImageView);
        img.setImageDrawable(new ColorDrawable(Color.RED));
        // Measured and laid out at 200 x 100 so that the corner pixels can be read from a bitmap
        // of the same size.
        img.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        img.layout(0, 0, 200, 100);
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        img.draw(new Canvas(bitmap));

        // detail_header rounds the top corners only
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
        // Clipped pixels are transparent; the bottom corners and the centre keep the drawable's
        // red.
        assertEquals(0, Color.alpha(bitmap.getPixel(199, 0)));
        assertEquals(Color.RED, bitmap.getPixel(0, 99));
        assertEquals(Color.RED, bitmap.getPixel(199, 99));
        assertEquals(Color.RED, bitmap.getPixel(100, 50));
    }
}
