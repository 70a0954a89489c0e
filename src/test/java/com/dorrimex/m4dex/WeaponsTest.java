/*
 * Robolectric tests for the weapon screens, driven the way a user moves through them: press
 * button4 on a fresh English MainActivity, tap a weapon type, tap a weapon, then read the row
 * views the adapters build and the texts the pages fill in. Each hop goes through Screens, which
 * resolves the started intent through the manifest, so a wrong intent or manifest entry fails here
 * as well. Expected names, numbers, counts and layout weights come from the bundled database, so
 * they change when its content changes. The last test skips the screens and calls MH4USQL directly
 * to check how extra data is split per weapon type.
 */
package com.dorrimex.m4dex;

import static com.dorrimex.m4dex.Screens.count;
import static com.dorrimex.m4dex.Screens.hasPicture;
import static com.dorrimex.m4dex.Screens.press;
import static com.dorrimex.m4dex.Screens.row;
import static com.dorrimex.m4dex.Screens.tapRow;
import static com.dorrimex.m4dex.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.ZALTADEX.mh4u.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Each helper call below rebuilds the whole stack from MainActivity, so tests never reuse an
 * activity across helper calls.
 */
@RunWith(RobolectricTestRunner.class)
public class WeaponsTest {

    /**
     * Opens the list for a zero-based type position, always in English. The type screen passes
     * position + 1 as the "wid" extra, so list(13) opens the bow list with wid 14.
     */
    static Activity list(int position) throws Exception {
        return tapRow(press(R.id.button4), R.id.lst_alltype_weapon, position);
    }

    /**
     * The list id must match the screen the type opens: lst_view_type_weap for most types,
     * lst_weap3, lst_weap4 and lst_weap5 for the variant screens.
     */
    static Activity page(int position, int list, int row) throws Exception {
        return tapRow(list(position), list, row);
    }

    /**
     * Reads the weight the adapter set on a child view; it throws ClassCastException if that
     * view's layout params are not LinearLayout ones.
     */
    static float weight(View row, int id) {
        return ((LinearLayout.LayoutParams) row.findViewById(id).getLayoutParams()).weight;
    }

    @Test
    public void weaponTypesOpenTheirListByPosition() throws Exception {
        // getNextStartedActivity removes the intent it returns, so tapping the same types screen
        // 14 times in the loop below reads each tap's own intent.
        Activity types = press(R.id.button4);
        assertTrue(types instanceof View_AllWeap);
        assertEquals(14, count(types, R.id.lst_alltype_weapon));
        assertEquals("Greatblade", text(row(types, R.id.lst_alltype_weapon, 0), R.id.lst_item_txt));
        assertEquals("Bow", text(row(types, R.id.lst_alltype_weapon, 13), R.id.lst_item_txt));
        assertTrue(hasPicture(row(types, R.id.lst_alltype_weapon, 13), R.id.lst_item_pic));
        // Positions 3, 5, 11, 12 and 13 open variant screens and all others open View_TypeWeapon;
        // the array is indexed by position, so its order must match the type list.
        Class<?>[] screens = {View_TypeWeapon.class, View_TypeWeapon.class, View_TypeWeapon.class, View_TypeWeapon2.class,
                View_TypeWeapon.class, View_TypeWeapon3.class, View_TypeWeapon.class, View_TypeWeapon.class,
                View_TypeWeapon.class, View_TypeWeapon.class, View_TypeWeapon.class, View_TypeWeapon4.class,
                View_TypeWeapon4.class, View_TypeWeapon5.class};
        for (int p = 0; p < 14; p++) {
            Activity list = tapRow(types, R.id.lst_alltype_weapon, p);
            assertEquals(screens[p], list.getClass());
            assertEquals(p + 1, list.getIntent().getExtras().getInt("wid"));
        }
    }

    @Test
    public void plainListShowsWeaponsWithSharpnessAndExtraText() throws Exception {
        // Position 0 is the Greatblade list, with four weapons.
        Activity list = list(0);
        assertEquals(4, count(list, R.id.lst_view_type_weap));
        View stone = row(list, R.id.lst_view_type_weap, 0);
        assertEquals("Stone Cleaver", text(stone, R.id.w1_txt1));
        assertEquals("480", text(stone, R.id.w1_txt2));
        // Stone Cleaver has "---", an empty w1_txt7 and a hidden w1_txt4_sub1, while the position
        // 8 list below shows the sub view with its extra text.
        assertEquals("---", text(stone, R.id.w1_txt4));
        assertEquals("", text(stone, R.id.w1_txt7));
        assertEquals(View.GONE, stone.findViewById(R.id.w1_txt4_sub1).getVisibility());
        assertTrue(hasPicture(stone, R.id.w1_txt0));
        // Weights are compared with zero tolerance, so any change in how the adapter derives them
        // fails the test.
        assertEquals(10f, weight(stone, R.id.w1_cn2), 0f);
        assertEquals(8f, weight(stone, R.id.w1_cp2), 0f);
        View ember = row(list, R.id.lst_view_type_weap, 3);
        assertEquals("250", text(ember, R.id.w1_txt7));
        assertTrue(hasPicture(ember, R.id.w1_txt3));

        View axe = row(list(8), R.id.lst_view_type_weap, 0);
        assertEquals("Power vial", text(axe, R.id.w_extra_info));
        assertEquals(View.VISIBLE, axe.findViewById(R.id.w1_txt4_sub1).getVisibility());
    }

    @Test
    public void twinBladeListShowsTheSecondElement() throws Exception {
        // Position 3 is the twin blade list, whose rows come from the View_TypeWeapon2 layout.
        Activity list = list(3);
        assertEquals(2, count(list, R.id.lst_view_type_weap));
        View fangs = row(list, R.id.lst_view_type_weap, 0);
        assertEquals("Twin Fangs", text(fangs, R.id.w2_weapname));
        assertEquals("150", text(fangs, R.id.w2_subatkeletxt1));
        assertEquals("120", text(fangs, R.id.w2_subatkeletxt2));
        assertTrue(hasPicture(fangs, R.id.w2_subatkeleico2));
        View sparks = row(list, R.id.lst_view_type_weap, 1);
        // Twin Sparks has no second element, so its text is empty and its icon holds no bitmap;
        // its first element text opens with "(", matching "(180 Thunder)" on its page.
        assertEquals("", text(sparks, R.id.w2_subatkeletxt2));
        assertFalse(hasPicture(sparks, R.id.w2_subatkeleico2));
        assertEquals("(", text(sparks, R.id.w2_txt3_sub1));
        assertEquals("", text(sparks, R.id.w2_txt4_sub1));
        assertEquals(4f, weight(sparks, R.id.w2_cn1), 0f);
    }

    @Test
    public void hornListShowsTheThreeNotes() throws Exception {
        // Position 5 opens the horn list; Storm Horn in row 1 shows a bitmap for each of its three
        // notes.
        Activity list = list(5);
        assertEquals(2, count(list, R.id.lst_weap3));
        View storm = row(list, R.id.lst_weap3, 1);
        assertEquals("Storm Horn", text(storm, R.id.w3_nameweap));
        assertEquals("200", text(storm, R.id.w3_atkeleweap));
        for (int note : new int[] {R.id.w3_note1, R.id.w3_note2, R.id.w3_note3}) {
            assertTrue(hasPicture(storm, note));
        }
        assertEquals(3f, weight(storm, R.id.w1_cp1), 0f);
    }

    @Test
    public void crossbowListShowsRecoilReloadAndDeviation() throws Exception {
        // Position 11 opens a View_TypeWeapon4 list; its texts carry their labels, such as
        // "Recoil: low".
        Activity list = list(11);
        assertEquals(2, count(list, R.id.lst_weap4));
        View pebble = row(list, R.id.lst_weap4, 0);
        assertEquals("Pebble Shooter", text(pebble, R.id.txt_name));
        assertEquals("Recoil: low", text(pebble, R.id.txt_reco));
        assertEquals("Reload: fast", text(pebble, R.id.txt_relo));
        assertEquals("Deviation: none", text(pebble, R.id.txt_dev));
        assertEquals("Deviation: strong", text(row(list, R.id.lst_weap4, 1), R.id.txt_dev));
    }

    @Test
    public void bowListShowsChargesAndCoatings() throws Exception {
        // Position 13 opens the bow list; Reed Bow has no fourth charge, so txt_c4 is empty and
        // only the first ammo image holds a bitmap.
        Activity list = list(13);
        assertEquals(2, count(list, R.id.lst_weap5));
        View reed = row(list, R.id.lst_weap5, 0);
        assertEquals("Reed Bow", text(reed, R.id.txt_name));
        assertEquals("Arc: narrow", text(reed, R.id.txt_type));
        assertEquals("Sp1", text(reed, R.id.txt_c1));
        assertEquals("Ra2", text(reed, R.id.txt_c2));
        assertEquals("", text(reed, R.id.txt_c4));
        assertTrue(hasPicture(reed, R.id.img_ammo1));
        assertFalse(hasPicture(reed, R.id.img_ammo2));
        assertEquals("Pe4", text(row(list, R.id.lst_weap5, 1), R.id.txt_c4));
    }

    @Test
    public void weaponPageShowsDataTreeAndMaterials() throws Exception {
        // Row 1 of the Greatblade list is Iron Cleaver; its tree lists four weapons, and only the
        // first two show the ico_tree icon.
        Activity page = page(0, R.id.lst_view_type_weap, 1);
        assertTrue(page instanceof View_Weapon);
        assertEquals("Iron Cleaver", text(page, R.id.txt_detailw0_name));
        assertEquals("Greatblade", text(page, R.id.txt_detailw0_type));
        assertEquals("2", text(page, R.id.txt_detailw0_rare));
        assertEquals("0%", text(page, R.id.txt_detailw0_aff));
        assertEquals("1800", text(page, R.id.txt_detailw0_cost2));

        assertEquals(4, count(page, R.id.lst_tree));
        String[] names = {"Stone Cleaver", "Iron Cleaver", "Steel Cleaver", "Ember Cleaver"};
        int[] next = {View.VISIBLE, View.VISIBLE, View.GONE, View.GONE};
        for (int i = 0; i < 4; i++) {
            View r = row(page, R.id.lst_tree, i);
            assertEquals(names[i], text(r, R.id.txt_tree));
            assertEquals(next[i], r.findViewById(R.id.ico_tree).getVisibility());
        }

        // Both material lists hold two rows; the picture check needs a bitmap, not only a
        // drawable.
        assertEquals(2, count(page, R.id.lst_weaponItem1));
        assertEquals(2, count(page, R.id.lst_weaponItem2));
        View create = row(page, R.id.lst_weaponItem1, 1);
        assertEquals("Blue Mushroom", text(create, R.id.lstitem3_2));
        assertEquals("1", text(create, R.id.lstitem3_3));
        assertTrue(hasPicture(create, R.id.lstitem3_1));
        assertEquals("Ember Scale", text(row(page, R.id.lst_weaponItem2, 1), R.id.lstitem3_2));

        // The tree click's intent is taken from the queue here and started by hand, so the later
        // tapRow on this page reads the next intent, the one from the materials tap.
        shadowOf((ListView) page.findViewById(R.id.lst_tree)).performItemClick(3);
        ActivityController<View_Weapon> branch = Robolectric.buildActivity(View_Weapon.class,
                shadowOf(page).getNextStartedActivity()).setup();
        assertEquals("Ember Cleaver", text(branch.get(), R.id.txt_detailw0_name));
        assertEquals("250 Fire", text(branch.get(), R.id.txt_detailw0_ele));
        // the screen turns off and on: the branch keeps its own tree, 101>102>104
        branch.pause().resume();
        assertEquals(3, count(branch.get(), R.id.lst_tree));
        // the first page still shows and opens its own materials
        assertEquals("Ember Scale", text(row(page, R.id.lst_weaponItem2, 1), R.id.lstitem3_2));
        // The first material row opens View_whereitem with itemID 1.
        Activity item = tapRow(page, R.id.lst_weaponItem2, 0);
        assertEquals(1, item.getIntent().getExtras().getInt("itemID"));
        assertTrue(item instanceof View_whereitem);
    }

    @Test
    public void weaponPageShowsThePartProperToEachType() throws Exception {
        // Each page call builds a fresh stack, so the two twin blade pages here come from separate
        // MainActivity instances.
        Activity fangs = page(3, R.id.lst_view_type_weap, 0);
        assertEquals("150 Fire - 120 Ice", text(fangs, R.id.txt_detailw0_ele));
        assertEquals("(180 Thunder)", text(page(3, R.id.lst_view_type_weap, 1), R.id.txt_detailw0_ele));

        Activity horn = page(5, R.id.lst_weap3, 0);
        assertEquals(View.VISIBLE, horn.findViewById(R.id.ll_notas).getVisibility());
        // hasPicture takes a View, so the activity's decor view is passed to find the note image.
        assertTrue(hasPicture(horn.getWindow().getDecorView(), R.id.txt_detailw0_nota3));

        Activity axe = page(8, R.id.lst_view_type_weap, 0);
        assertEquals("Vial:", text(axe, R.id.txt_detailw0_ext0));
        assertEquals("Power vial", text(axe, R.id.txt_detailw0_ext1));
        assertEquals(1, count(axe, R.id.lst_tree));
        assertEquals(View.GONE, row(axe, R.id.lst_tree, 0).findViewById(R.id.ico_tree).getVisibility());

        // The crossbow page shows lstw_info and hides ll_filo; its first ammo list has 18 rows,
        // from "Basic" down to "Blunt", and the second has two.
        Activity crossbow = page(11, R.id.lst_weap4, 0);
        assertEquals(View.VISIBLE, crossbow.findViewById(R.id.lstw_info).getVisibility());
        assertEquals(View.GONE, crossbow.findViewById(R.id.ll_filo).getVisibility());
        assertEquals("Recoil: low", text(crossbow, R.id.txt_detailw0_dist1));
        assertEquals(18, count(crossbow, R.id.sublst_info1));
        View basic = row(crossbow, R.id.sublst_info1, 0);
        assertEquals("Basic", text(basic, R.id.detail1_ammo_lst));
        assertEquals("2", text(basic, R.id.detail2_ammo_lst));
        assertEquals("", text(basic, R.id.detail4_ammo_lst));
        assertEquals("Blunt", text(row(crossbow, R.id.sublst_info1, 17), R.id.detail1_ammo_lst));
        assertEquals(2, count(crossbow, R.id.sublst_info));
        assertEquals("Rapid Slumber", text(row(crossbow, R.id.sublst_info, 1), R.id.detail1_ammo_lst));

        // Row 1 of the bow list opens a page with lstw_info2 shown; row 0 leaves txt_detailw0_bow5
        // empty, as its list row did for txt_c4.
        Activity bow = page(13, R.id.lst_weap5, 1);
        assertEquals(View.VISIBLE, bow.findViewById(R.id.lstw_info2).getVisibility());
        assertEquals("Arc: wide", text(bow, R.id.txt_detailw0_bow1));
        assertEquals("Rapid 1", text(bow, R.id.txt_detailw0_bow2));
        assertEquals("Pierce 4", text(bow, R.id.txt_detailw0_bow5));
        View screen = bow.getWindow().getDecorView();
        assertTrue(hasPicture(screen, R.id.bow_ammo2));
        assertFalse(hasPicture(screen, R.id.bow_ammo3));
        assertEquals("", text(page(13, R.id.lst_weap5, 0), R.id.txt_detailw0_bow5));
    }

    @Test
    public void extraDataIsParsedByWeaponType() throws Exception {
        // Screens.main sets MainActivity.Pais and starts MainActivity before the database is
        // opened directly; Abrir returns the helper itself, so the calls chain.
        Screens.main("en");
        MH4USQL sql = new MH4USQL(RuntimeEnvironment.getApplication()).Abrir();
        try {
            // Weapon 101 has no extra data, so both parsed arrays stay null.
            MH4USQL.Extra none = sql.LeerWeaponFull(101, "en").WeaponInfoExtra;
            assertNull(none.Duales2);
            assertNull(none.BowCharge);
            // The same Duales2 field holds an element for 401, "Ice" and "120", but three numbers
            // for 602, so what it means depends on the weapon type.
            assertArrayEquals(new String[] {"Ice", "120"}, sql.LeerWeaponFull(401, "en").WeaponInfoExtra.Duales2);
            assertArrayEquals(new String[] {"2", "4", "6"}, sql.LeerWeaponFull(602, "en").WeaponInfoExtra.Duales2);
            MH4USQL.Extra crossbow = sql.LeerWeaponFull(1202, "en").WeaponInfoExtra;
            assertArrayEquals(new String[] {"6", "3", "7"}, crossbow.InfoBallesta);
            // For 1202 the extra data fills three arrays: three InfoBallesta values, 33 ammo
            // levels and six Ammo_Ammo values.
            assertEquals(33, crossbow.Ammo_Nv.length);
            assertArrayEquals(new String[] {"7", "0", "3", "2", "0", "-1"}, crossbow.Ammo_Ammo);
            MH4USQL.Extra bow = sql.LeerWeaponFull(1401, "en").WeaponInfoExtra;
            assertEquals(9, bow.BowCharge.length);
            assertEquals(24, bow.BowAmmo.length);
            assertEquals("8", bow.BowAmmo[21]);
            // WeaponExtra's second argument selects the parsing: 3 and 4 give the same arrays as
            // LeerWeaponFull, while 0 leaves Duales2 null even for 401.
            assertArrayEquals(crossbow.InfoBallesta, sql.WeaponExtra(1202, 3).InfoBallesta);
            assertArrayEquals(bow.BowAmmo, sql.WeaponExtra(1401, 4).BowAmmo);
            assertNull(sql.WeaponExtra(401, 0).Duales2);
            // Passing "de" reads the German name and extra text of the same weapons.
            assertEquals("Zwillingsfänge", sql.LeerWeaponFull(401, "de").WeaponName);
            assertEquals("Kraftphiole", sql.LeerWeaponFull(901, "de").WeaponExtra);
        } finally {
            // Closing in finally runs even when an assertion fails, so a failed test leaves no
            // database open.
            sql.Cerrar();
        }
    }
}
