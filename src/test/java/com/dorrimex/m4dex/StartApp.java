package com.dorrimex.m4dex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: mvn -B -ntp test -Dtest=StartApp. Launches MainActivity under
 * Robolectric as Android does, prints the buttons it shows and writes target/main-screen.png.
 * Its name is outside surefire's default includes, so the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        for (int id : MainActivityTest.BUTTONS) {
            System.out.println("button: " + ((Button) a.findViewById(id)).getText());
        }
        View screen = a.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/main-screen.png");
    }
}
