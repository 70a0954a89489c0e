/*
 * Drives the armor and skill screens under Robolectric and checks the rows, pictures and intent
 * extras each screen shows. Each test starts from a main-menu button and follows list taps from
 * screen to screen. The Screens helpers do the navigation: press opens a menu screen, tapRow taps
 * a list row and returns the activity that tap started, and column or texts read the displayed
 * strings. The last test skips the screens and calls the MH4USQL readers directly. It calls
 * Screens.main first so the database copy exists, and it closes the connection in a finally block.
 */
package com.dorrimex.m4dex;

import static com.dorrimex.m4dex.Screens.column;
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
import com.ZALTADEX.mh4u.R;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArmorAndSkillsTest {

    /**
     * Opens the armor types screen and taps the first type, Head, as the list order checked below
     * shows. It then taps the row at position in the given lst_armor list and returns the armor
     * page that tap started.
     */
    static Activity armorPage(int list, int position) throws Exception {
        return tapRow(tapRow(press(R.id.button5), R.id.lst_lsts, 0), list, position);
    }

    @Test
    public void armorTypesOpenTheirListsByPosition() throws Exception {
        Activity types = press(R.id.button5);
        assertTrue(types instanceof View_lsts);
        // Type names come back in this fixed order, so a row's position decides which type opens.
        assertEquals(Arrays.asList("Head", "Chest", "Arms", "Waist", "Legs"), column(types, R.id.lst_lsts, R.id.lst_item_txt));
        assertTrue(hasPicture(row(types, R.id.lst_lsts, 4), R.id.lst_item_pic));
        Activity chest = tapRow(types, R.id.lst_lsts, 1);
        assertTrue(chest instanceof View_armors);
        // Row 1, Chest, arrives as typearmor 2, so the extra is the row position plus one.
        assertEquals(2, chest.getIntent().getExtras().getInt("typearmor"));
        assertEquals(Arrays.asList("Bone Mail"), column(chest, R.id.lst_armor_0, R.id.lst_item_txt));
    }

    @Test
    public void armorListsShowEachHunterClass() throws Exception {
        // Row 0 opens the Head lists, and each of the three ListViews lst_armor_0 to lst_armor_2
        // holds its own set of pieces.
        Activity lists = tapRow(press(R.id.button5), R.id.lst_lsts, 0);
        assertEquals(Arrays.asList("Bone Helm", "Iron Helm"), column(lists, R.id.lst_armor_0, R.id.lst_item_txt));
        assertEquals(Arrays.asList("Bone Cap", "Iron Cap"), column(lists, R.id.lst_armor_1, R.id.lst_item_txt));
        assertEquals(Arrays.asList("Storm Hood", "Ember Hood"), column(lists, R.id.lst_armor_2, R.id.lst_item_txt));
        assertTrue(hasPicture(row(lists, R.id.lst_armor_2, 1), R.id.lst_item_pic));
        Activity page = tapRow(lists, R.id.lst_armor_2, 1);
        assertTrue(page instanceof View_infoArmor);
        // ArmorID carries the piece's database id, not its row: row 1 of lst_armor_2 gives 1006,
        // and row 0 of lst_armor_1 gives 1003.
        assertEquals(1006, page.getIntent().getExtras().getInt("ArmorID"));
        assertEquals(1003, tapRow(lists, R.id.lst_armor_1, 0).getIntent().getExtras().getInt("ArmorID"));
    }

    @Test
    public void armorPageShowsFiguresSkillsAndMaterials() throws Exception {
        Activity page = armorPage(R.id.lst_armor_0, 0);
        assertTrue(hasPicture(page.getWindow().getDecorView(), R.id.pic_info1));
        // The ten info fields are read in this order and compared as displayed strings, so a value
        // such as -1 is matched as text.
        int[] ids = {R.id.txt1_info1, R.id.txt1_info2, R.id.txt1_info3, R.id.txt1_info4, R.id.txt1_info5,
                R.id.txt1_info6, R.id.txt1_info7, R.id.txt1_info8, R.id.txt1_info9, R.id.txt1_info10};
        assertEquals(Arrays.asList("Bone Helm", "Head", "12", "1", "1", "2", "0", "-1", "1", "0"), texts(page.getWindow().getDecorView(), ids));

        // Iron Skin has 0 points on this piece and is left out
        assertEquals(Arrays.asList("Sharp Eye", "Swift Step"), column(page, R.id.lst_info_skill, R.id.lstitem3_2));
        // Points line up with the names above by row, so Sharp Eye shows 2 and Swift Step shows
        // -1.
        assertEquals(Arrays.asList("2", "-1"), column(page, R.id.lst_info_skill, R.id.lstitem3_3));
        assertEquals(Arrays.asList("Old Bone", "Iron Ore"), column(page, R.id.lst_info_armoritems, R.id.lstitem3_2));
        // Only row 0's quantity is checked, and Old Bone shows 2.
        assertEquals("2", text(row(page, R.id.lst_info_armoritems, 0), R.id.lstitem3_3));
        assertTrue(hasPicture(row(page, R.id.lst_info_armoritems, 1), R.id.lstitem3_1));

        // Row 1 is Swift Step, and its detail list holds Swift Step together with Heavy Step.
        Activity skill = tapRow(page, R.id.lst_info_skill, 1);
        assertTrue(skill instanceof View_DetailSkill);
        assertEquals(Arrays.asList("Swift Step", "Heavy Step"), column(skill, R.id.lst_detail_skill, R.id.txt_skill_tit));
        Activity item = tapRow(page, R.id.lst_info_armoritems, 1);
        assertTrue(item instanceof View_whereitem);
        // Iron Ore sits on row 1 of the material list and arrives as itemID 1, which is the item's
        // id rather than its position.
        assertEquals(1, item.getIntent().getExtras().getInt("itemID"));
    }

    @Test
    public void skillListIsSortedAndOpensTheSkill() throws Exception {
        Activity list = press(R.id.button9);
        assertTrue(list instanceof View_AllSkills);
        // Skill names are expected in alphabetical order.
        assertEquals(Arrays.asList("Iron Skin", "Sharp Eye", "Swift Step"), column(list, R.id.lst_allskills, android.R.id.text1));
        Activity skill = tapRow(list, R.id.lst_allskills, 1);
        // The skill is passed by its displayed name in skill_id, not by a numeric id.
        assertEquals("Sharp Eye", skill.getIntent().getExtras().getString("skill_id"));
    }

    @Test
    public void skillPageListsTheSkillsOfItsTypeHighestFirst() throws Exception {
        Activity skill = tapRow(press(R.id.button9), R.id.lst_allskills, 1);
        // Sub-skills are expected with the highest points first, and the negative one comes last,
        // as the -10 on row 2 below confirms.
        assertEquals(Arrays.asList("Sharp Eye +15", "Sharp Eye +10", "Blurred Eye"),
                column(skill, R.id.lst_detail_skill, R.id.txt_skill_tit));
        View last = row(skill, R.id.lst_detail_skill, 2);
        assertEquals("-10", text(last, R.id.txt_skill_pto));
        assertEquals("Weak spots are missed.", text(last, R.id.txt_skill_desc));
    }

    @Test
    public void armorAndSkillReadersFilterAndSort() throws Exception {
        // Screens.main runs first so that the database copy is in place before MH4USQL opens it.
        Screens.main("en");
        MH4USQL sql = new MH4USQL(RuntimeEnvironment.getApplication()).Abrir();
        try {
            // The first argument matches the typearmor extra and the second the lst_armor list
            // index. For example, (1, 1) gives the two Head pieces of lst_armor_1 starting with
            // 1003, and (2, 0) gives the single Chest piece.
            MH4USQL.Dato[] ranged = sql.GetArmors(1, 1, "en");
            assertEquals(2, ranged.length);
            assertEquals(1003, ranged[0].Data_Id);
            assertEquals(653, ranged[0].Data_Type);
            assertEquals(1, sql.GetArmors(2, 0, "en").length);
            // A combination with no pieces gives a zero-length array rather than null, and that
            // includes type 3.
            assertEquals(0, sql.GetArmors(2, 1, "en").length);
            assertEquals(0, sql.GetArmors(3, 0, "en").length);
            // The language code chooses which name fills Data_Str, so de returns the German helm
            // name.
            assertEquals("Knochenhelm", sql.GetArmors(1, 0, "de")[0].Data_Str);

            // Skill names are sorted within each language, so de and es list the same three skills
            // in different orders.
            assertEquals(Arrays.asList("Eisenhaut", "Flinker Schritt", "Scharfblick"), Arrays.asList(sql.GetLstSkill("de")));
            assertEquals(Arrays.asList("Ojo agudo", "Paso veloz", "Piel de hierro"), Arrays.asList(sql.GetLstSkill("es")));
            // GetAllSubSkill finds the skill by its name in the given language. The French name
            // returns two sub-skills, while the English name asked for in fr returns none.
            MH4USQL.SkillInfo[] skin = sql.GetAllSubSkill("Peau de fer", "fr");
            assertEquals(2, skin.length);
            assertEquals(10, skin[0].SkillPto);
            assertEquals("Peau de papier", skin[1].SkillName);
            assertEquals(0, sql.GetAllSubSkill("Iron Skin", "fr").length);

            // ReadArmor fills the name and the material names in the requested language, and this
            // helm's fourth material id reads 0.
            MH4USQL.Armor helm = sql.ReadArmor(1002, "it");
            assertEquals("Elmo di ferro", helm.name);
            assertEquals("Minerale di ferro", helm.mat1);
            assertEquals("Osso vecchio", helm.mat3);
            assertEquals(0, helm.mat4_id);
        } finally {
            sql.Cerrar();
        }
    }
}
