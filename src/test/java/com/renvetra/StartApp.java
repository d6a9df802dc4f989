package com.renvetra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renvetra.core.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the stand-in server on its default loopback port, opens the
 * launcher as Robolectric hosts it, and writes what the screen shows to target/start.png.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The server is started before the launcher is built and stopped in finally, so a failed
        // capture never leaves port 8765 bound.
        StubServer server = StubServer.start(8765);
        try {
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // Runs the work posted during setup so the screen is complete before it is drawn.
            shadowOf(getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            // The qualifiers give a 360x640dp screen at xhdpi, twice mdpi, so about 720x1280
            // pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            FileOutputStream out = new FileOutputStream("target/start.png");
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } finally {
            server.stop();
        }
    }
}
