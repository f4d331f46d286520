package dordevio.com.babyfood;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import configserver.ConfigServer;

/**
 * The start command's host (README): runs the config server stand-in, then starts the app as the
 * launcher does under Robolectric, waits for the recipes, then plays the user's steps from
 * -Dsteps ("tap:TEXT_OR_ID;type:ID=TEXT;back", separated by ';'), printing the texts on the screen
 * after each one and saving the last screen as target/screenshot.png. Activities the app starts
 * are shown; other intents are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyLoad.ON)
public class StartApp {
    private Screen screen;
    private final Deque<android.app.Activity> backStack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        // The app fetches its config at launch, so the server must already be up.
        HttpServer server = ConfigServer.start();
        try {
            screen = Screen.launch();
            screen.waitFor(() -> Screen.dialog() == null);
            show("start");
            String steps = System.getProperty("steps", "");
            // "".split(";") would give one empty step, which would print an extra empty block.
            for (String step : steps.isEmpty() ? new String[0] : steps.split(";")) {
                if (step.startsWith("tap:")) {
                    screen.tap(step.substring(4));
                } else if (step.startsWith("type:")) {
                    // A limit of 2 keeps any '=' in the typed text; without '=', empty text is
                    // typed.
                    String[] idAndText = step.substring(5).split("=", 2);
                    ((EditText) screen.find(idAndText[0])).setText(idAndText.length > 1 ? idAndText[1] : "");
                } else if (step.equals("back")) {
                    screen.back();
                }
                follow();
                show(step);
            }
            // FileOutputStream throws if the target folder does not exist.
            try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
                screen.draw().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/screenshot.png");
        } finally {
            server.stop(0);
        }
    }

    /** Shows what the step started, or goes back to the previous activity when this one finished. */
    private void follow() {
        Intent intent = screen.nextStarted();
        if (intent != null) {
            android.app.Activity current = screen.activity;
            if (screen.start(intent)) {
                // The previous activity is kept so that finishing this one can return to it.
                backStack.push(current);
            } else {
                System.out.println("started intent: " + intent + " data=" + intent.getData());
            }
        } else if (screen.activity.isFinishing()) {
            if (backStack.isEmpty()) {
                System.out.println("the app finished");
                return;
            }
            screen.activity = backStack.pop();
        }
    }

    private void show(String step) {
        // About a second passes first, so background loads have shown their results.
        screen.settle();
        System.out.println("== " + step + " (" + screen.activity.getClass().getSimpleName() + ")");
        System.out.println(String.join(" | ", screen.texts()));
    }
}
