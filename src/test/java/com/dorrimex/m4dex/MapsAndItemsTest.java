/*
 * Tests the map list and map page, the item search and the item page, and then the MH4USQL readers
 * behind them. The screen tests start from menu buttons, read row cells by view id, and follow
 * taps to the next activity and its intent extras. The last test reads localized zone, rank and
 * item names for several language codes. Partway through, it writes to the database copy through a
 * second connection to reach a rank value the data does not hold.
 */
package com.dorrimex.m4dex;

import static com.dorrimex.m4dex.Screens.count;
import static com.dorrimex.m4dex.Screens.hasPicture;
import static com.dorrimex.m4dex.Screens.press;
import static com.dorrimex.m4dex.Screens.row;
import static com.dorrimex.m4dex.Screens.tapRow;
import static com.dorrimex.m4dex.Screens.text;
import static com.dorrimex.m4dex.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import com.ZALTADEX.mh4u.R;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapsAndItemsTest {

    @Test
    public void mapListOpensTheMap() throws Exception {
        Activity list = press(R.id.button1);
        assertTrue(list instanceof View_lsts);
        assertEquals(2, count(list, R.id.lst_lsts));
        assertEquals("Sunken Grove", text(row(list, R.id.lst_lsts, 0), R.id.lst_item_txt));
        assertEquals("Ember Ridge", text(row(list, R.id.lst_lsts, 1), R.id.lst_item_txt));
        assertTrue(hasPicture(row(list, R.id.lst_lsts, 1), R.id.lst_item_pic));
        Activity map = tapRow(list, R.id.lst_lsts, 1);
        assertTrue(map instanceof View_imgs);
        // idmap carries the map's id, so row 1, Ember Ridge, gives 2.
        assertEquals(2, map.getIntent().getExtras().getInt("idmap"));
    }

    @Test
    public void mapPageShowsItsPictureAndItemsPerRank() throws Exception {
        Activity map = tapRow(press(R.id.button1), R.id.lst_lsts, 1);
        assertTrue(hasPicture(map.getWindow().getDecorView(), R.id.picmapinfo));
        // Each of the three lists on the map page holds four rows for this map.
        for (int list : new int[] {R.id.maplst1, R.id.maplst2, R.id.maplst3}) {
            assertEquals(4, count(map, list));
        }
        int[] cells = {R.id.txt1_item5, R.id.txt2_item5, R.id.txt3_item5};
        // Each row gives the item name, the zone and the gathering method in these three cells.
        assertEquals(Arrays.asList("Iron Ore", "Base Camp", "Mining"), texts(row(map, R.id.maplst1, 0), cells));
        assertEquals(Arrays.asList("Honey Drop", "Secret Area", "Gathering"), texts(row(map, R.id.maplst2, 1), cells));
        assertEquals(Arrays.asList("Old Bone", "Area 5", "Bonepile"), texts(row(map, R.id.maplst3, 3), cells));
        assertTrue(hasPicture(row(map, R.id.maplst3, 3), R.id.pic_item5));
    }

    @Test
    public void itemSearchNarrowsTheListAndOpensTheItem() throws Exception {
        Activity search = press(R.id.button6);
        assertTrue(search instanceof View_SeekItem);
        // With the search field empty, all ten items are listed, and Iron Ore comes first.
        assertEquals(10, count(search, R.id.lv_itemseek));
        assertEquals("Iron Ore", text(row(search, R.id.lv_itemseek, 0), R.id.lst_item_txt));
        assertTrue(hasPicture(row(search, R.id.lv_itemseek, 0), R.id.lst_item_pic));
        EditText field = (EditText) search.findViewById(R.id.et_itemseek);
        // setText alone refilters the list with no submit step. Matching ignores case, so BONE
        // finds only Old Bone.
        field.setText("BONE");
        assertEquals(1, count(search, R.id.lv_itemseek));
        assertEquals("Old Bone", text(row(search, R.id.lv_itemseek, 0), R.id.lst_item_txt));
        field.setText("qqq");
        // An entry that matches nothing leaves the list empty.
        assertEquals(0, count(search, R.id.lv_itemseek));
        field.setText("o");
        // tapRow uses positions in the filtered list, and row 1 under o carries itemID 2.
        Activity item = tapRow(search, R.id.lv_itemseek, 1);
        assertTrue(item instanceof View_whereitem);
        assertEquals(2, item.getIntent().getExtras().getInt("itemID"));
    }

    @Test
    public void itemPageListsMonstersMapsAndQuests() throws Exception {
        Activity search = press(R.id.button6);
        Activity item = tapRow(search, R.id.lv_itemseek, 0);
        // Iron Ore appears on six monster rows, each with rank, monster, method and two numbers
        // shown as text.
        assertEquals(6, count(item, R.id.lst_itemdetail));
        assertEquals(Arrays.asList("LR", "Crag Wyvern", "Carve", "2", "45"), texts(row(item, R.id.lst_itemdetail, 0),
                R.id.detailItem1, R.id.detailItem2, R.id.detailItem3, R.id.detailItem4, R.id.detailItem5));
        assertEquals(Arrays.asList("G", "Mire Serpent"), texts(row(item, R.id.lst_itemdetail, 5),
                R.id.detailItem1, R.id.detailItem2));
        // There are six map rows, each showing map, rank, zone and method, though only three cells
        // of row 5 are checked.
        assertEquals(6, count(item, R.id.lst_item_info_map));
        assertEquals(Arrays.asList("Sunken Grove", "LR", "Secret Area", "Mining"), texts(row(item, R.id.lst_item_info_map, 0),
                R.id.txt1_item6, R.id.txt2_item6, R.id.txt3_item6, R.id.txt4_item6));
        assertEquals(Arrays.asList("Ember Ridge", "G", "Base Camp"), texts(row(item, R.id.lst_item_info_map, 5),
                R.id.txt1_item6, R.id.txt2_item6, R.id.txt3_item6));
        // Quest rows carry the title, level, reward slot, quantity and percentage, all as text.
        assertEquals(3, count(item, R.id.lst_itemdetailquest));
        assertEquals(Arrays.asList("Serpent in the Mire", "Caravan 2", "Reward 1", "1", "55%"),
                texts(row(item, R.id.lst_itemdetailquest, 0), R.id.detailQItem1, R.id.detailQItem2,
                        R.id.detailQItem3, R.id.detailQItem4, R.id.detailQItem5));

        // a second item page, for an item found nowhere, leaves the first one's lists as they were
        assertEquals(8, tapRow(search, R.id.lv_itemseek, 7).getIntent().getExtras().getInt("itemID"));
        // item still refers to the first page, so this reads its list after the second page has
        // loaded.
        assertEquals(6, count(item, R.id.lst_item_info_map));

        // All three lists respond to taps: a monster row opens a monster page, a map row opens a
        // map with its idmap, and a quest row opens a quest page.
        Activity monster = tapRow(item, R.id.lst_itemdetail, 5);
        assertEquals("Mire Serpent", text(monster, R.id.montexto));
        Activity map = tapRow(item, R.id.lst_item_info_map, 5);
        assertEquals(2, map.getIntent().getExtras().getInt("idmap"));
        assertTrue(map instanceof View_imgs);
        Activity quest = tapRow(item, R.id.lst_itemdetailquest, 2);
        assertEquals("Ash on the Ridge", text(quest, R.id.txt_quest_data0));
    }

    @Test
    public void itemFoundNowhereOpensWithEmptyLists() throws Exception {
        Activity search = press(R.id.button6);
        ((EditText) search.findViewById(R.id.et_itemseek)).setText("Glass");
        // Glass narrows the list to one row, item 8. Its page opens even though that item has no
        // monsters, maps or quests.
        Activity item = tapRow(search, R.id.lv_itemseek, 0);
        assertEquals(8, item.getIntent().getExtras().getInt("itemID"));
        assertEquals(0, count(item, R.id.lst_itemdetail));
        assertEquals(0, count(item, R.id.lst_item_info_map));
        assertEquals(0, count(item, R.id.lst_itemdetailquest));
    }

    @Test
    public void zoneAndRankLabelsAndLocalizedItemNames() throws Exception {
        // The database copy has to exist before MH4USQL opens it.
        Screens.main("en");
        MH4USQL sql = new MH4USQL(RuntimeEnvironment.getApplication()).Abrir();
        try {
            // Each entry holds a language code followed by the expected first two zone names for
            // ItemFromMap(1, 2). fr writes its accented letter as a Unicode escape.
            String[][] zones = {{"en", "Base Camp", "Secret Area"}, {"es", "Campamento", "Area Secret"},
                    {"de", "Basislager", "Geheimgebiet"}, {"fr", "Camp", "Z.secr\u00e8te"}, {"it", "Accampamento", "Segreta"}};
            for (String[] z : zones) {
                MH4USQL.ItemMap[] spots = sql.ItemFromMap(1, 2, z[0]);
                assertEquals(z[1], spots[0].MapZone);
                assertEquals(z[2], spots[1].MapZone);
                // Numbered areas read the same in every language listed here.
                assertEquals("Area 2", spots[2].MapZone);
                MH4USQL.ItemMap[] where = sql.WhereItemMap(2, z[0]);
                assertEquals(z[1], where[0].MapZone);
            }
            String[] ranks = new String[3];
            String[] rangos = new String[3];
            MH4USQL.ItemMap[] en = sql.WhereItemMap(7, "en");
            MH4USQL.ItemMap[] es = sql.WhereItemMap(7, "es");
            // Item 7 appears at three ranks in the order LR, HR, G. es shows its own
            // abbreviations, while de keeps the English ones.
            for (int r = 0; r < 3; r++) {
                ranks[r] = en[r].MapItem;
                rangos[r] = es[r].MapItem;
            }
            assertEquals("[LR, HR, G]", Arrays.toString(ranks));
            assertEquals("[RB, RA, RG]", Arrays.toString(rangos));
            assertEquals("LR", sql.WhereItemMap(7, "de")[0].MapItem);
            // This second connection writes to the file that sql has open, and the next read sees
            // the change. Rank 4 has no label and comes back as an empty string.
            RuntimeEnvironment.getApplication().openOrCreateDatabase("MH4U", 0, null)
                    .execSQL("UPDATE Maps SET map_rank = 4 WHERE map_item_id = 3");
            assertEquals("", sql.WhereItemMap(3, "en")[0].MapItem);

            // Each name is searched by its first four letters. ja has no names of its own and gets
            // the English one.
            String[][] names = {{"es", "Seta azul"}, {"de", "Blaupilz"}, {"fr", "Champignon bleu"},
                    {"it", "Fungo blu"}, {"en", "Blue Mushroom"}, {"ja", "Blue Mushroom"}};
            for (String[] n : names) {
                MH4USQL.Item[] found = sql.FiltrarItem(n[1].substring(0, 4), n[0]);
                // The language code serves as the failure message, so a failing entry names
                // itself.
                assertEquals(n[0], n[1], found[0].Name);
            }
            // A search covers only the requested language's names, so the German name finds
            // nothing in en.
            assertEquals(0, sql.FiltrarItem("Blaupilz", "en").length);
        } finally {
            sql.Cerrar();
        }
    }
}
