/*
 * Tests the monster list and its search field, then the monster page. The page shows a damage
 * table, state and trap tables, and drop lists for each rank. The last test calls the MH4USQL
 * monster readers directly. The tables on the page are nested ViewGroups rather than lists, so
 * cells walks a table row's children as TextViews and cell picks one of them. The page test also
 * asks Screens.stillOpen whether anything opened by LeerPic is still open.
 */
package com.dorrimex.m4dex;

import static com.dorrimex.m4dex.Screens.count;
import static com.dorrimex.m4dex.Screens.hasPicture;
import static com.dorrimex.m4dex.Screens.press;
import static com.dorrimex.m4dex.Screens.row;
import static com.dorrimex.m4dex.Screens.tapRow;
import static com.dorrimex.m4dex.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import com.ZALTADEX.mh4u.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MonstersTest {

    /**
     * Returns the names the monster list currently shows, in row order.
     */
    static List<String> names(Activity a) {
        return Screens.column(a, R.id.lst_seek_mon, R.id.lst_item_txt);
    }

    /**
     * The row index picks a child of the table, and the column index picks a child of that row.
     */
    static String cell(ViewGroup table, int row, int column) {
        return cells(table, row).get(column);
    }

    @Test
    public void monsterListSearchesAndOpensTheMonster() throws Exception {
        Activity list = press(R.id.button3);
        assertTrue(list instanceof View_lst_mon);
        assertEquals(Arrays.asList("Crag Wyvern", "Mire Serpent", "Ash Drake"), names(list));
        assertTrue(hasPicture(row(list, R.id.lst_seek_mon, 0), R.id.lst_item_pic));

        EditText search = (EditText) list.findViewById(R.id.ed_seek_mon);
        // Search ignores case and matches anywhere in a name: DRAKE finds Ash Drake, rp finds Mire
        // Serpent, and an empty field brings back all three.
        search.setText("DRAKE");
        assertEquals(Arrays.asList("Ash Drake"), names(list));
        search.setText("zzz");
        assertEquals(Arrays.asList(), names(list));
        search.setText("");
        assertEquals(3, names(list).size());
        search.setText("rp");
        assertEquals(Arrays.asList("Mire Serpent"), names(list));

        Activity page = tapRow(list, R.id.lst_seek_mon, 0);
        assertTrue(page instanceof View_mons);
        // Row 0 of the list filtered by rp is Mire Serpent, whose id is 31.
        assertEquals(31, page.getIntent().getExtras().getInt("monid"));
    }

    @Test
    public void monsterPageShowsDamageStatesAndDrops() throws Exception {
        Activity list = press(R.id.button3);
        Activity page = tapRow(list, R.id.lst_seek_mon, 0);
        assertEquals("Crag Wyvern", text(page, R.id.montexto));
        assertTrue(hasPicture(page.getWindow().getDecorView(), R.id.monicon));

        ViewGroup damage = (ViewGroup) page.findViewById(R.id.DataLinear2);
        // There are three body-part rows of nine cells each, holding a part name followed by eight
        // values.
        assertEquals(3, damage.getChildCount());
        assertEquals(9, ((ViewGroup) damage.getChildAt(0)).getChildCount());
        assertEquals(Arrays.asList("Head", "55", "50", "45", "10", "20", "5", "25", "0"), cells(damage, 0));
        assertEquals("Wing", cell(damage, 2, 0));

        ViewGroup states = (ViewGroup) page.findViewById(R.id.ll_state_infosub);
        assertEquals(5, states.getChildCount());
        // Each state row holds a label and seven numbers, and row 4 is labelled Damage.
        assertEquals(Arrays.asList("Initial", "110", "115", "120", "125", "130", "135", "140"), cells(states, 0));
        assertEquals("Damage", cell(states, 4, 0));
        ViewGroup traps = (ViewGroup) page.findViewById(R.id.ll_trap_infosub);
        assertEquals(4, traps.getChildCount());
        // Trap row 0 begins with an empty cell, and the remaining cells hold star characters or --
        // that are compared literally.
        assertEquals(Arrays.asList("", "\u2605", "--", "\u2605", "\u2605", "--"), cells(traps, 0));
        assertEquals("Enraged", cell(traps, 2, 0));

        int[] lists = {R.id.lst_item_lowrank, R.id.lst_item_highrank, R.id.lst_item_grank};
        for (int r = 0; r < 3; r++) {
            // Each of the three drop lists holds three rows for this monster.
            assertEquals(3, count(page, lists[r]));
        }
        android.view.View drop = row(page, R.id.lst_item_highrank, 0);
        assertEquals("Iron Ore", text(drop, R.id.lstmon_name));
        assertEquals("Carve", text(drop, R.id.lstmon_sys));
        assertEquals("2", text(drop, R.id.lstmon_cant));
        assertEquals("46", text(drop, R.id.lstmon_porc));
        assertTrue(hasPicture(drop, R.id.lstmon_pic));
        assertEquals("every picture cursor is closed", 0, Screens.stillOpen("LeerPic"));
    }

    static List<String> cells(ViewGroup table, int row) {
        // Every child of the row is cast to TextView, so any other kind of view in a table row
        // makes this throw.
        ViewGroup r = (ViewGroup) table.getChildAt(row);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < r.getChildCount(); i++) {
            out.add(((android.widget.TextView) r.getChildAt(i)).getText().toString());
        }
        return out;
    }

    @Test
    public void readersFilterByRankLanguageAndSearch() throws Exception {
        MainActivity main = Screens.main("en");
        MH4USQL sql = new MH4USQL(RuntimeEnvironment.getApplication()).Abrir();
        try {
            // GetItemsMon matches the rank label exactly. A lowercase label or null gives an empty
            // array.
            assertEquals(3, sql.GetItemsMon(30, "en", "Low Rank").length);
            assertEquals(2, sql.GetItemsMon(31, "en", "G Rank").length);
            assertEquals(0, sql.GetItemsMon(30, "en", "low rank").length);
            assertEquals(0, sql.GetItemsMon(30, "en", null).length);

            // pt has no names of its own, so both GetMiniMon and LeerDato return the English name
            // for it.
            String[][] expected = {{"es", "Wyvern de risco"}, {"de", "Klippenwyvern"}, {"fr", "Wyverne des falaises"},
                    {"it", "Viverna delle rupi"}, {"en", "Crag Wyvern"}, {"pt", "Crag Wyvern"}};
            for (String[] e : expected) {
                // An empty search returns every monster, and index 0 is Crag Wyvern, whose id is
                // 30, as LeerDato confirms.
                assertEquals(e[0], e[1], sql.GetMiniMon("", e[0])[0].Name);
                assertEquals(e[0], e[1], sql.LeerDato(30, e[0]));
            }
            // A search covers only the given language's names, so the German fragment finds
            // nothing in en.
            assertEquals(0, sql.GetMiniMon("Klippen", "en").length);
            assertEquals(0, sql.GetMiniMon("zzz", "en").length);
            assertEquals(1, sql.GetMiniMon("Klippen", "de").length);
        } finally {
            sql.Cerrar();
        }
        main.finish();
    }
}
