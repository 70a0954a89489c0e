/*
 * Checks the caravan and guild quest lists and the quest page, with its data fields, monster rows
 * and reward rows. It also checks the MH4USQL quest readers. The screens are reached from the
 * quest button and row taps. The page test uses Screens.stillOpen to require that every database
 * opened through Abrir has been closed. The reader test changes a quest type through a second
 * connection to reach a type with no level word.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.ZALTADEX.mh4u.R;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestsTest {

    @Test
    public void questListsShowCaravanAndGuildQuests() throws Exception {
        Activity lists = press(R.id.button2);
        assertTrue(lists instanceof View_AllQuest);
        assertEquals(2, count(lists, R.id.lst_quest1));
        assertEquals(2, count(lists, R.id.lst_quest2));
        View caravan = row(lists, R.id.lst_quest1, 1);
        // The level cell joins the number and a star, and the third cell shows - for this quest.
        assertEquals("2\u2605", text(caravan, R.id.txt_quest_info0));
        assertEquals("Serpent in the Mire", text(caravan, R.id.txt_quest_info1));
        assertEquals("-", text(caravan, R.id.txt_quest_info2));
        assertEquals("Ash on the Ridge", text(row(lists, R.id.lst_quest2, 0), R.id.txt_quest_info1));

        Activity quest = tapRow(lists, R.id.lst_quest2, 1);
        assertTrue(quest instanceof View_Quest);
        // idq carries the quest's id, so guild row 1 gives 4.
        assertEquals(4, quest.getIntent().getExtras().getInt("idq"));
    }

    @Test
    public void questPageShowsDataMonstersAndRewards() throws Exception {
        Activity quest = tapRow(press(R.id.button2), R.id.lst_quest1, 1);
        // These are the expected texts for data0 through data9 in field order. Units such as z,
        // min and the star are joined to their numbers.
        List<String> expected = Arrays.asList("Serpent in the Mire", "Caravan 2\u2605", "HR 2+", "450z", "Sunken Grove", "40 min",
                "Hunt a Mire Serpent and an Ash Drake", "900z", "Break the tail", "150z");
        int[] ids = {R.id.txt_quest_data0, R.id.txt_quest_data1, R.id.txt_quest_data2, R.id.txt_quest_data3,
                R.id.txt_quest_data4, R.id.txt_quest_data5, R.id.txt_quest_data6, R.id.txt_quest_data7,
                R.id.txt_quest_data8, R.id.txt_quest_data9};
        assertEquals(expected, texts(quest.getWindow().getDecorView(), ids));

        // quest_mon3 = 140 and quest_dang2 = 26 lie outside 27..137 and get no row
        assertEquals(3, count(quest, R.id.lst_quest_mons));
        // Row 2 is Crag Wyvern with Dang. in its third cell, while row 1 leaves that cell empty.
        View danger = row(quest, R.id.lst_quest_mons, 2);
        assertEquals("Crag Wyvern", text(danger, R.id.lstitem3_2));
        assertEquals("Dang.", text(danger, R.id.lstitem3_3));
        assertEquals("", text(row(quest, R.id.lst_quest_mons, 1), R.id.lstitem3_3));
        assertTrue(hasPicture(danger, R.id.lstitem3_1));

        assertEquals(3, count(quest, R.id.lst_quest_items));
        // Each reward row holds the item, reward slot, quantity and percentage, as displayed.
        String[][] rewards = {{"Iron Ore", "Reward 1", "1", "55%"}, {"Frost Fang", "Reward 2", "1", "25%"},
                {"Old Bone", "Sub reward", "2", "50%"}};
        int[] cells = {R.id.txt1_item8, R.id.txt2_item8, R.id.txt3_item8, R.id.txt4_item8};
        for (int r = 0; r < rewards.length; r++) {
            View reward = row(quest, R.id.lst_quest_items, r);
            assertEquals(Arrays.asList(rewards[r]), texts(reward, cells));
            assertTrue(hasPicture(reward, R.id.pic_item8));
        }

        // This is checked before tapping onward, so only the quest page's own opens are counted.
        assertEquals("every database the page opens is closed", 0, Screens.stillOpen("Abrir"));

        Activity monster = tapRow(quest, R.id.lst_quest_mons, 2);
        assertTrue(monster instanceof View_mons);
        assertEquals("Crag Wyvern", text(monster, R.id.montexto));
    }

    @Test
    public void levelsAndWhereAnItemIsGiven() throws Exception {
        Screens.main("en");
        MH4USQL sql = new MH4USQL(RuntimeEnvironment.getApplication()).Abrir();
        try {
            // QuestLevel joins the localized type word and the level number.
            assertEquals("Caravan 1", sql.QuestLevel(1, "en"));
            assertEquals("Guild 3", sql.QuestLevel(4, "en"));
            assertEquals("Caravana 1", sql.QuestLevel(1, "es"));
            assertEquals("Karawane 1", sql.QuestLevel(1, "de"));
            assertEquals("Guilde 3", sql.QuestLevel(4, "fr"));
            assertEquals("Gilda 3", sql.QuestLevel(4, "it"));
            // With quest_type set to 7, which has no word, only the number 2 comes back.
            RuntimeEnvironment.getApplication().openOrCreateDatabase("MH4U", 0, null)
                    .execSQL("UPDATE LstQuest SET quest_type = 7 WHERE quest_id = 2");
            assertEquals("2", sql.QuestLevel(2, "en"));

            // Item 1 is given by three quests, returned with chances of 55, 40 and 18 in that
            // order.
            MH4USQL.QuestInfoDetail[] iron = sql.WhereItemQuest(1, "en");
            assertEquals(3, iron.length);
            int[] chances = {iron[0].QProb, iron[1].QProb, iron[2].QProb};
            assertEquals("[55, 40, 18]", java.util.Arrays.toString(chances));
            assertEquals("Stones of the Grove", iron[1].QTitulo);
            assertEquals("Reward 2", iron[2].QWhere);
            // For an item that no quest gives, this reader returns null rather than an empty
            // array.
            assertNull(sql.WhereItemQuest(8, "en"));
        } finally {
            sql.Cerrar();
        }
    }
}
