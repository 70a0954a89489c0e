/*
 * Checks the combination, exchange and award screens, each opened from a main-menu button, with
 * rows read by view id. Taps on row pictures are followed with Screens.follow to the item screen
 * they start. A tap on an award row opens a dialog, which is fetched through Robolectric's
 * ShadowDialog.
 */
package com.dorrimex.m4dex;

import static com.dorrimex.m4dex.Screens.count;
import static com.dorrimex.m4dex.Screens.follow;
import static com.dorrimex.m4dex.Screens.hasPicture;
import static com.dorrimex.m4dex.Screens.press;
import static com.dorrimex.m4dex.Screens.row;
import static com.dorrimex.m4dex.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import com.ZALTADEX.mh4u.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CombosExchangesAwardsTest {

    @Test
    public void combinationsShowResultAndIngredientsAndOpenEachItem() throws Exception {
        Activity combos = press(R.id.button7);
        assertTrue(combos instanceof View_Combination);
        assertEquals(3, count(combos, R.id.lst_info_combo));
        // Row 1 is the Potion recipe, and each of its cells is compared as displayed text.
        View potion = row(combos, R.id.lst_info_combo, 1);
        assertEquals("Potion Base", text(potion, R.id.combi_subtxt1));
        assertEquals("Honey Drop", text(potion, R.id.combi_subtxt2));
        assertEquals("Blue Mushroom", text(potion, R.id.combi_subtxt3));
        assertEquals("1-2", text(potion, R.id.combi_txt5));
        assertEquals("75", text(potion, R.id.combi_txt4));
        int[] pics = {R.id.combi_pic1, R.id.combi_pic2, R.id.combi_pic3};
        // These are the expected item ids for the three pictures, in the same order as the three
        // names checked above.
        int[] items = {9, 6, 2};
        for (int i = 0; i < 3; i++) {
            assertTrue(hasPicture(potion, pics[i]));
            potion.findViewById(pics[i]).performClick();
            // follow returns the activity that the picture click started from combos, so each pass
            // of the loop checks one click on its own.
            Activity item = follow(combos);
            assertTrue(item instanceof View_whereitem);
            assertEquals(items[i], item.getIntent().getExtras().getInt("itemID"));
        }
    }

    @Test
    public void exchangesShowBothItems() throws Exception {
        // The language argument runs this screen in Spanish, so the names are checked in their es
        // forms.
        Activity changes = press(R.id.button8, "es");
        assertTrue(changes instanceof View_Wyporium);
        assertEquals(3, count(changes, R.id.LstWyporium));
        View bone = row(changes, R.id.LstWyporium, 0);
        assertEquals("Hueso viejo", text(bone, R.id.combi_subtxt1));
        assertEquals("Piel tormenta", text(bone, R.id.combi_subtxt2));
        assertTrue(hasPicture(bone, R.id.combi_pic1));
        assertTrue(hasPicture(bone, R.id.combi_pic2));
    }

    @Test
    public void awardsOpenADialogWithTheDescription() throws Exception {
        Activity awards = press(R.id.button10);
        assertTrue(awards instanceof View_Awards);
        assertEquals(3, count(awards, R.id.lst_awards));
        View map = row(awards, R.id.lst_awards, 1);
        assertEquals("Map Walker", text(map, R.id.txt_award));
        assertTrue(hasPicture(map, R.id.pic_award));
        ListView list = (ListView) awards.findViewById(R.id.lst_awards);
        // The click goes through the ListView so that its item listener fires. Position and id are
        // both 1, the Map Walker row.
        list.performItemClick(map, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Map Walker", shadowOf(dialog).getTitle().toString());
        // The description is looked up inside the dialog's own content view, not in the activity.
        assertEquals("Visited every map.", text(dialog.findViewById(android.R.id.content), R.id.txt_info_award));
    }
}
