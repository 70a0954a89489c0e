package com.dorrimex.m4dex;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCloseGuard;

/** Starts screens the way the app does: a button or a row starts an intent that the manifest resolves. */
final class Screens {
    private Screens() {
    }

    static MainActivity main(String language) {
        MainActivity.Pais = language;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the activity that the last intent of {@code from} resolves to. */
    static Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        ResolveInfo target = from.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("manifest resolves no activity for " + intent, target);
        Class<? extends Activity> type = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Presses a MainActivity button and starts the screen it asks for. */
    static Activity press(int button) throws ClassNotFoundException {
        return press(button, "en");
    }

    static Activity press(int button, String language) throws ClassNotFoundException {
        MainActivity main = main(language);
        main.findViewById(button).performClick();
        return follow(main);
    }

    static Activity tapRow(Activity a, int list, int position) throws ClassNotFoundException {
        ListView l = (ListView) a.findViewById(list);
        shadowOf(l).performItemClick(position);
        return follow(a);
    }

    static int count(Activity a, int list) {
        return ((ListView) a.findViewById(list)).getAdapter().getCount();
    }

    static View row(Activity a, int list, int position) {
        ListView l = (ListView) a.findViewById(list);
        return l.getAdapter().getView(position, null, l);
    }

    /** The text of view {@code id} in every row of a list. */
    static java.util.List<String> column(Activity a, int list, int id) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < count(a, list); i++) {
            out.add(text(row(a, list, i), id));
        }
        return out;
    }

    /** The texts of several views of one row or screen, in the order given. */
    static java.util.List<String> texts(View v, int... ids) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int id : ids) {
            out.add(text(v, id));
        }
        return out;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether the image view shows a bitmap read from the database. */
    static boolean hasPicture(View v, int id) {
        ImageView img = (ImageView) v.findViewById(id);
        return img.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) img.getDrawable()).getBitmap() != null;
    }

    /** How many databases or cursors opened under {@code method} were never closed. */
    static long stillOpen(String method) {
        return ShadowCloseGuard.getErrors().stream()
                .filter(t -> java.util.Arrays.stream(t.getStackTrace()).anyMatch(f -> f.getMethodName().equals(method)))
                .count();
    }
}
