/*
 * Covers how MainActivity starts and how its menu behaves. On first start the database asset is
 * copied to databases/MH4U, and a later start either keeps that copy or replaces an outdated one.
 * A chosen language is saved in the Datos row with data_id 0. The tests also check the ten button
 * labels, the intent each button sends, and the pressed background. They read the saved language
 * straight from the copy with SQLiteDatabase, so they check what is stored and not only what is
 * shown, and they expect the static MainActivity.Pais to follow that stored value on each start.
 */
package com.dorrimex.m4dex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;
import com.ZALTADEX.mh4u.R;
import java.io.File;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Button ids are listed in on-screen order, and labels and eachButtonStartsItsScreen index
     * their expected arrays by this order.
     */
    static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
            R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10};

    static File copy() {
        // This is where the app keeps its copy of the database, under the app's data directory.
        return new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "databases/MH4U");
    }

    static String savedLanguage() {
        // The copy is opened read-only and closed in finally, so checking the language leaves no
        // connection open on it.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy().getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            // The language code lives in data_en of the row with data_id 0, and a fresh copy holds
            // X there.
            return android.database.DatabaseUtils.stringForQuery(db, "SELECT data_en FROM Datos WHERE data_id = 0", null);
        } finally {
            db.close();
        }
    }

    static String[] labels(MainActivity a) {
        String[] out = new String[BUTTONS.length];
        for (int i = 0; i < BUTTONS.length; i++) {
            out[i] = ((Button) a.findViewById(BUTTONS[i])).getText().toString();
        }
        return out;
    }

    @Test
    public void firstStartCopiesTheAssetAndShowsTheTenButtons() {
        // The copy must not exist yet, so the test shows that MainActivity is what creates it.
        assertTrue(!copy().exists());
        MainActivity a = Screens.main("en");
        assertTrue(copy().exists());
        // A fresh copy stores X, yet Pais reads en.
        assertEquals("X", savedLanguage());
        assertEquals("en", MainActivity.Pais);
        assertEquals(Arrays.asList("Maps", "Quest", "Monster", "Weapons", "Armor", "Items", "Combinations",
                "Wyporium", "Skill", "Award"), Arrays.asList(labels(a)));
    }

    @Test
    public void aValidCopyIsKeptAndAnOutdatedOneReplaced() {
        Screens.main("en");
        MH4USQL sql = new MH4USQL(RuntimeEnvironment.getApplication()).Abrir();
        // fr is saved through MH4USQL, and after a restart the stored code wins over the en passed
        // to Screens.main, which shows the copy was kept.
        sql.SetCodePais("fr");
        sql.Cerrar();
        MainActivity again = Screens.main("en");
        assertEquals("fr", MainActivity.Pais);
        assertEquals("Lieu", labels(again)[0]);

        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy().getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Moving the data_type -1 row off data_id 2 makes the next start treat the copy as
        // outdated and replace it, so the stored language is back to X.
        db.execSQL("UPDATE Datos SET data_id = 2 WHERE data_type = -1");
        db.close();
        Screens.main("en");
        assertEquals("X", savedLanguage());
        assertEquals("en", MainActivity.Pais);
    }

    @Test
    public void menuKeyChoosesALanguageThatIsSavedAndReadBack() {
        MainActivity a = Screens.main("en");
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        // The menu key opens the language picker, and its items are MainActivity.li in order.
        a.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList(MainActivity.li), Arrays.asList(shadowOf(dialog).getItems()));
        // Item 4 picks es and item 1 picks de. Each choice is written to the copy and relabels the
        // open screen at once.
        shadowOf(dialog).clickOnItem(4);
        assertEquals("es", savedLanguage());
        assertEquals("Mapas", labels(a)[0]);
        assertEquals("Premios", labels(a)[9]);
        shadowOf(dialog).clickOnItem(1);
        assertEquals("de", savedLanguage());
        assertEquals("Auszeichnungen", labels(a)[9]);

        // A new start reads the saved de back into both Pais and the labels.
        MainActivity next = Screens.main("en");
        assertEquals("de", MainActivity.Pais);
        assertEquals("Gebiete", labels(next)[0]);
        assertEquals("Fähigkeiten", labels(next)[8]);
    }

    @Test
    public void eachButtonStartsItsScreen() {
        // button1 and button5 both send Listado, so the extra id tells them apart, as checked
        // after the loop.
        String[] actions = {"Listado", "AllQuest", "AllMonster", "AllWeapons", "Listado", "FiltroItem", "Combos",
                "Changes", "Skills", "Awards"};
        String[] classes = {"View_lsts", "View_AllQuest", "View_lst_mon", "View_AllWeap", "View_lsts",
                "View_SeekItem", "View_Combination", "View_Wyporium", "View_AllSkills", "View_Awards"};
        MainActivity a = Screens.main("en");
        for (int i = 0; i < BUTTONS.length; i++) {
            a.findViewById(BUTTONS[i]).performClick();
            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals("com.ZALTADEX.mh4u." + actions[i], started.getAction());
            // Resolving through the package manager checks that the manifest maps each action to
            // the expected class.
            ResolveInfo target = a.getPackageManager().resolveActivity(started, 0);
            assertEquals("com.dorrimex.m4dex." + classes[i], target.activityInfo.name);
        }
        a.findViewById(R.id.button1).performClick();
        // The default of -1 separates a missing id from a stored 0.
        assertEquals(0, shadowOf(a).getNextStartedActivity().getExtras().getInt("id", -1));
        a.findViewById(R.id.button5).performClick();
        assertEquals(4, shadowOf(a).getNextStartedActivity().getExtras().getInt("id", -1));
    }

    @Test
    public void pressingAButtonSwapsItsBackground() {
        MainActivity a = Screens.main("en");
        for (int id : BUTTONS) {
            Button b = (Button) a.findViewById(id);
            // ACTION_DOWN must switch the background to botbackselect and ACTION_UP back to
            // botback. The resource a drawable came from is read through its shadow.
            b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            assertEquals(R.drawable.botbackselect, shadowOf(b.getBackground()).getCreatedFromResId());
            b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
            assertEquals(R.drawable.botback, shadowOf(b.getBackground()).getCreatedFromResId());
        }
    }
}
