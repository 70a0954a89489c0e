/*
 * Shows one weapon's details in three tabs, built from a single full record that onCreate reads by
 * the int id passed in the launching intent. onCreate fills the common stat views, then branches
 * on the weapon type to fill and show only the panel that type uses: ammo tables, bow charges,
 * note icons or the extra label row. It then sizes two bars of weighted segments, builds the
 * upgrade tree into the static arbol, and splits the material rows into create and upgrade lists
 * shown by inner adapters. Because arbol is static, every open instance shares it; the static
 * arboles stack, the arbolGuardado flag and onResume restore it when this screen comes back.
 */
package com.dorrimex.m4dex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.ZALTADEX.mh4u.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stacked instances are expected, since tapping a tree row opens another weapon screen on top of
 * this one.
 */
public class View_Weapon extends Activity {

	/**
	 * The helper is opened and closed around each group of reads, and every Abrir below is
	 * followed by its Cerrar before the next Abrir.
	 */
	MH4USQL AccesoSQL = new MH4USQL(this);

	/**
	 * Read from the "weaponid" extra, so the launching intent must carry extras; getExtras()
	 * returns null without them and the getInt call then fails.
	 */
	int SWeaponID;
	/**
	 * Scratch id reused for every name-built resource lookup, both strings and drawables. Each
	 * built name must exist, because getIdentifier returns 0 for an unknown name and getString(0)
	 * then throws.
	 */
	int picId;
	/**
	 * Holds only the last decoded bitmap; each decode replaces it while the ImageView that
	 * received the earlier one keeps it.
	 */
	Bitmap bm = null;

	// WeaponInfo (BallestaBundle)
	ListView lstAmmo1, lstAmmo2, lstItemsCreate, lstItemsUpdate, lst_tree;
	/**
	 * These arrays and lists belong to each instance, and its inner adapters read them directly,
	 * so a screen left open keeps its own data while another weapon opens.
	 */
	String[][] InfoAmmoW1;
	ArrayList<String> InfoAmmoW2 = new ArrayList<String>();
	ArrayList<MH4USQL.Material> ListaCreate = new ArrayList<MH4USQL.Material>();
	ArrayList<MH4USQL.Material> ListaUpdate = new ArrayList<MH4USQL.Material>();

	// Allinfo
	TabHost th;
	/**
	 * Reused for each of the three tabs; addTab takes the spec before the field is reassigned.
	 */
	TabHost.TabSpec spec;
	/**
	 * Set once in onCreate and never reread from the database; every view and list on this screen
	 * is derived from it.
	 */
	MH4USQL.WeaponFull AllInfoWeapon;
	TextView txt_d_name, txt_d_type, txt_d_ele, txt_d_rare, txt_d_slot,
			txt_d_aff, txt_d_def, txt_d_extra0, txt_d_extra1, txt_d_cost1,
			 txt_d_cost2, txt_dist1, txt_dist2, txt_dist3, txt_bow1, txt_bow2, txt_bow3, txt_bow4, txt_bow5;
	ImageView bowammo1, bowammo2, bowammo3, bowammo4, bowammo5, bowammo6, bowammo7, bowammo8, img_nota1, img_nota2, img_nota3;
	/**
	 * Scratch text for the resolved string of the latest lookup.
	 */
	String txtdata;
	/**
	 * Static and shared by all instances, but only assigned and read inside onCreate. Each segment
	 * gets a new object, so reassigning params never changes a view that was already given the
	 * earlier one.
	 */
	static LinearLayout.LayoutParams params;
	/**
	 * vc1..vc7 and vcp1..vcp7 are the segments of two bars; their widths come from the weights in
	 * WeaponC and WeaponCP.
	 */
	View vc1, vc2, vc3, vc4, vc5, vc6, vc7, vcp1, vcp2, vcp3, vcp4, vcp5, vcp6, vcp7;
	LinearLayout llnotas, llfilo, lst_ammoinfo, lst_ammoinfo2;
	
	static Tree[] arbol = null;
	/**
	 * tmp_tree holds the comma-split parts of WeaponTree and tree1 the ">"-split ids of its first
	 * part.
	 */
	String[] tree1, tmp_tree, tree2;
	/**
	 * Stack of tree arrays shared by every open instance. A tree row click pushes the current arbol
	 * before leaving, and onResume pops it back. Pushes and pops must stay paired, or a returning
	 * screen reads a tree that is not its own.
	 */
	static List<Tree[]> arboles = new ArrayList<Tree[]>();
	/** Whether this screen has pushed a tree that its next onResume must pop. */
	boolean arbolGuardado;
	
		/**
		 * Builds the whole screen in one pass. The click listeners set at the end read arbol and
		 * the material lists when a row is tapped, not when they are set.
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			// Sets both the process default locale and this context's resources to
			// MainActivity.Pais before setContentView, so the inflated layout and every getString
			// below resolve in that language.
			Locale locale = new Locale(MainActivity.Pais);
	        Locale.setDefault(locale);
	        Configuration config = new Configuration();
	        config.locale = locale;
	        getBaseContext().getResources().updateConfiguration(config,
	            getBaseContext().getResources().getDisplayMetrics());
			
			setContentView(R.layout.view_weapon);
			
		// Bundle de Id de Arma
			SWeaponID = getIntent().getExtras().getInt("weaponid");	
		
		// All Info de Arma 
			AccesoSQL.Abrir();
			// The only full read for this screen; Pais is passed so the returned names match the
			// chosen language.
			AllInfoWeapon = AccesoSQL.LeerWeaponFull(SWeaponID, MainActivity.Pais);
			AccesoSQL.Cerrar();
		
		// FIND ID DE TABHOST
			th = (TabHost) findViewById(R.id.thweapon);

		// FIND ID DE TEXTVIEWS EN ALLINFO
			txt_d_name = (TextView)findViewById(R.id.txt_detailw0_name);
			txt_d_type = (TextView)findViewById(R.id.txt_detailw0_type);
			txt_d_ele = (TextView)findViewById(R.id.txt_detailw0_ele);
			txt_d_rare = (TextView)findViewById(R.id.txt_detailw0_rare);
			txt_d_slot = (TextView)findViewById(R.id.txt_detailw0_slot);
			txt_d_aff = (TextView)findViewById(R.id.txt_detailw0_aff);
			txt_d_def = (TextView)findViewById(R.id.txt_detailw0_def);
			txt_d_extra0 = (TextView)findViewById(R.id.txt_detailw0_ext0);
			txt_d_extra1 = (TextView)findViewById(R.id.txt_detailw0_ext1);
			txt_d_cost1 = (TextView)findViewById(R.id.txt_detailw0_cost1);
			txt_d_cost2 = (TextView)findViewById(R.id.txt_detailw0_cost2);
			txt_bow1 = (TextView)findViewById(R.id.txt_detailw0_bow1);
			txt_bow2 = (TextView)findViewById(R.id.txt_detailw0_bow2);
			txt_bow3 = (TextView)findViewById(R.id.txt_detailw0_bow3);
			txt_bow4 = (TextView)findViewById(R.id.txt_detailw0_bow4);
			txt_bow5 = (TextView)findViewById(R.id.txt_detailw0_bow5);
			
		// FIND ID DE ARCO
			bowammo1 = (ImageView)findViewById(R.id.bow_ammo1);
			bowammo2 = (ImageView)findViewById(R.id.bow_ammo2);
			bowammo3 = (ImageView)findViewById(R.id.bow_ammo3);
			bowammo4 = (ImageView)findViewById(R.id.bow_ammo4);
			bowammo5 = (ImageView)findViewById(R.id.bow_ammo5);
			bowammo6 = (ImageView)findViewById(R.id.bow_ammo6);
			bowammo7 = (ImageView)findViewById(R.id.bow_ammo7);
			bowammo8 = (ImageView)findViewById(R.id.bow_ammo8);
			
		// FIND ID DE SLOTS EN ENTORNO TABAHOST
			vc1 = findViewById(R.id.w1_cn1);
			vc2 = findViewById(R.id.w1_cn2);
			vc3 = findViewById(R.id.w1_cn3);
			vc4 = findViewById(R.id.w1_cn4);
			vc5 = findViewById(R.id.w1_cn5);
			vc6 = findViewById(R.id.w1_cn6);
			vc7 = findViewById(R.id.w1_cn7);
			vcp1= findViewById(R.id.w1_cp1);
			vcp2= findViewById(R.id.w1_cp2);
			vcp3= findViewById(R.id.w1_cp3);
			vcp4= findViewById(R.id.w1_cp4);
			vcp5= findViewById(R.id.w1_cp5);
			vcp6= findViewById(R.id.w1_cp6);
			vcp7= findViewById(R.id.w1_cp7);

			llnotas = (LinearLayout)findViewById(R.id.ll_notas);
			img_nota1 = (ImageView)findViewById(R.id.txt_detailw0_nota1);
			img_nota2 = (ImageView)findViewById(R.id.txt_detailw0_nota2);
			img_nota3 = (ImageView)findViewById(R.id.txt_detailw0_nota3);
			llfilo = (LinearLayout)findViewById(R.id.ll_filo);
			lst_ammoinfo = (LinearLayout)findViewById(R.id.lstw_info);
			lst_ammoinfo2 = (LinearLayout)findViewById(R.id.lstw_info2);
			lstAmmo1 = (ListView)findViewById(R.id.sublst_info1);
			lstAmmo2 = (ListView)findViewById(R.id.sublst_info);
			txt_dist1 = (TextView)findViewById(R.id.txt_detailw0_dist1);
			txt_dist2 = (TextView)findViewById(R.id.txt_detailw0_dist2);
			txt_dist3 = (TextView)findViewById(R.id.txt_detailw0_dist3);
						
			lst_tree = (ListView)findViewById(R.id.lst_tree);
			
		// FIND LISTVIEW DE ITEMS	
			lstItemsCreate = (ListView)findViewById(R.id.lst_weaponItem1);
			lstItemsUpdate = (ListView)findViewById(R.id.lst_weaponItem2);
					
		// DEFINIR PESTAÑAS EN TABHOST	
			th.setup();
			spec = th.newTabSpec("tag1");
			spec.setContent(R.id.tab1);
			spec.setIndicator(getResources().getString(R.string.TitleWeapon1));
			th.addTab(spec);

			spec = th.newTabSpec("tag2");
			spec.setContent(R.id.tab2);
			spec.setIndicator(getResources().getString(R.string.TitleWeapon2));
			th.addTab(spec);

			spec = th.newTabSpec("tag3");
			spec.setContent(R.id.tab3);
			spec.setIndicator(getResources().getString(R.string.TitleWeapon3));
			th.addTab(spec);
			
		//**********Inicio 

			//Name
			txt_d_name.setText(AllInfoWeapon.WeaponName);
			
			//Type
			picId = getResources().getIdentifier("TypeW"+AllInfoWeapon.WeaponType, "string", getPackageName());
			// The type number is appended to a name, so type 14 resolves the string named
			// "TypeW14".
			txtdata = getResources().getString(picId);
			txt_d_type.setText(txtdata);	
				
			//Elemental
			if (AllInfoWeapon.WeaponElemAtk != 0) {
				// Runs only when WeaponElemAtk is nonzero; otherwise txt_d_ele keeps whatever the
				// layout gave it, unless the type 4 branch below overwrites it.
				picId = getResources().getIdentifier("Elem"+AllInfoWeapon.WeaponElem, "string", getPackageName());
				String tmp_elem = getResources().getString(picId);
				
				// A nonzero WeaponAwaken wraps the text in parentheses; for example attack 250
				// with element name E shows "(250 E)" instead of "250 E".
				if (AllInfoWeapon.WeaponAwaken != 0) {
					txt_d_ele.setText("("+String.valueOf(AllInfoWeapon.WeaponElemAtk)+" "+tmp_elem+")");
				}
				else {
					txt_d_ele.setText(String.valueOf(AllInfoWeapon.WeaponElemAtk)+" "+tmp_elem);
				}
			}
			
			//Rare
			txt_d_rare.setText(String.valueOf(AllInfoWeapon.WeaponRare));
			
			//Slot
			txt_d_slot.setText(String.valueOf(AllInfoWeapon.WeaponSlot));
			
			//Afinidad
			txt_d_aff.setText(String.valueOf(AllInfoWeapon.WeaponAff)+"%");
			
			//Defensa
			txt_d_def.setText(String.valueOf(AllInfoWeapon.WeaponDef));
				
			//Psubida - Pcreacion
			txt_d_cost1.setText(String.valueOf(AllInfoWeapon.WeaponPCreate));
			txt_d_cost2.setText(String.valueOf(AllInfoWeapon.WeaponPUpdate));
			
			// Only the type 4 branch builds on this, starting from empty.
			String tmp_info = "";
			
			// Each branch sets the visibility of the four containers (llfilo, llnotas,
			// lst_ammoinfo, lst_ammoinfo2), so whichever layout values they start with are
			// overridden, except in case 6, which leaves llnotas to its own setVisibility.
			switch (AllInfoWeapon.WeaponType)
			{
			//Ballesta 
				case 12:
				case 13:
					// Spreads the 33 Ammo_Nv values (indices 0 to 32) over 18 rows of three cells:
					// rows 0 to 4 take three values each, rows 5 to 9 one, rows 10 to 14 two, and
					// rows 15 to 17 one. Unused cells get "0", which miAdapter2 draws as blank, so
					// Ammo_Nv must hold at least 33 entries.
					InfoAmmoW1 = new String[][] 
					{{AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[0], AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[1], AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[2]},
					{AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[3], AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[4], AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[5]},
					{AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[6], AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[7], AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[8]},
					{AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[9], AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[10], AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[11]},
					{AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[12], AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[13], AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[14]},
					{AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[15], "0", "0"},
					{AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[16], "0", "0"},
					{AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[17], "0", "0"},
					{AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[18], "0", "0"},
					{AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[19], "0", "0"},
					{AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[20], AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[21], "0"},
					{AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[22], AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[23], "0"},
					{AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[24], AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[25], "0"},
					{AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[26], AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[27], "0"},
					{AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[28], AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[29], "0"},
					{AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[30], "0", "0"},
					{AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[31], "0", "0"},
					{AllInfoWeapon.WeaponInfoExtra.Ammo_Nv[32], "0", "0"},
					};
					
					// Cleared first, so the list holds only this crossbow's shots.
					InfoAmmoW2.clear();
					
					// Walks Ammo_Ammo in triples, testing the third element of each and naming the
					// shot from the first; the middle element is not read here. With a length of
					// 9, i takes 2, 5 and 8, giving at most three names, and any triple whose
					// third element is "-1" is left out.
					for (int i = 2; i < AllInfoWeapon.WeaponInfoExtra.Ammo_Ammo.length; i = i+3){

						if (!AllInfoWeapon.WeaponInfoExtra.Ammo_Ammo[i].equals("-1")) {
							picId = getResources().getIdentifier("SAmmo"+AllInfoWeapon.WeaponInfoExtra.Ammo_Ammo[i-2], "string", getPackageName());
							txtdata = getResources().getString(picId);
							InfoAmmoW2.add(txtdata);
						}
					}
					
					// InfoBallesta[0], [1] and [2] select one string each from the LB1, LB2 and
					// LB3 name families; for example a value of 2 in InfoBallesta[1] resolves
					// "LB22".
					picId = getResources().getIdentifier("LB1"+AllInfoWeapon.WeaponInfoExtra.InfoBallesta[0], "string", getPackageName());
					txtdata = getResources().getString(picId);
					txt_dist1.setText(txtdata);	
					
					picId = getResources().getIdentifier("LB2"+AllInfoWeapon.WeaponInfoExtra.InfoBallesta[1], "string", getPackageName());
					txtdata = getResources().getString(picId);
					txt_dist2.setText(txtdata);	
					
					picId = getResources().getIdentifier("LB3"+AllInfoWeapon.WeaponInfoExtra.InfoBallesta[2], "string", getPackageName());
					txtdata = getResources().getString(picId);
					txt_dist3.setText(txtdata);	
				
					// Set after InfoAmmoW1 and InfoAmmoW2 are filled, because both adapters read
					// those fields whenever they draw. lstAmmo2 lists shot names; lstAmmo1 shows
					// the 18-row table.
					lstAmmo2.setAdapter(new miAdapter(this));
					lstAmmo1.setAdapter(new miAdapter2(this));
					
					llfilo.setVisibility(View.GONE);
					llnotas.setVisibility(View.GONE);
					lst_ammoinfo2.setVisibility(View.GONE);
					lst_ammoinfo.setVisibility(View.VISIBLE);
					break;
			//Duales
				case 4:
					// Builds "value element" for the main element and appends " - value element"
					// for the second one held in Duales2, whose [0] names the element and [1]
					// gives the value, skipped when [1] is "0". For example attack 200 with
					// element A and Duales2 {"B", "150"} gives "200 A - 150 B"; with attack 0 the
					// text starts at " - 150 B".
					if (AllInfoWeapon.WeaponElemAtk != 0) {
						picId = getResources().getIdentifier("Elem"+AllInfoWeapon.WeaponElem, "string", getPackageName());
						String tmp_elem = getResources().getString(picId);
						tmp_info = String.valueOf(AllInfoWeapon.WeaponElemAtk) + " " + tmp_elem;
					}
					if (!AllInfoWeapon.WeaponInfoExtra.Duales2[1].equals("0")) {
						picId = getResources().getIdentifier("Elem"+AllInfoWeapon.WeaponInfoExtra.Duales2[0], "string", getPackageName());
						String tmp_elem = getResources().getString(picId);
						tmp_info += " - " + AllInfoWeapon.WeaponInfoExtra.Duales2[1] + " " + tmp_elem;
					}
					
					// Replaces any text set by the common element step above, with the same
					// parenthesis rule for a nonzero WeaponAwaken.
					if (AllInfoWeapon.WeaponAwaken != 0) {
						txt_d_ele.setText("("+tmp_info+")");
					}
					else {
						txt_d_ele.setText(tmp_info);
					}				
					
					llfilo.setVisibility(View.VISIBLE);
					llnotas.setVisibility(View.GONE);
					lst_ammoinfo.setVisibility(View.GONE);
					lst_ammoinfo2.setVisibility(View.GONE);
					break;
			//Lanza
				case 11:
					// Cases 11, 9 and 10, and 8 differ only in the label string; each puts
					// WeaponExtra in the second label.
					txt_d_extra0.setText(getResources().getString(R.string.InfoW2));
					txt_d_extra1.setText(AllInfoWeapon.WeaponExtra);
					
					llfilo.setVisibility(View.VISIBLE);
					llnotas.setVisibility(View.GONE);
					lst_ammoinfo.setVisibility(View.GONE);
					lst_ammoinfo2.setVisibility(View.GONE);
					break;
			//GunLance
				case 9:
				case 10:
					txt_d_extra0.setText(getResources().getString(R.string.InfoW12));
					txt_d_extra1.setText(AllInfoWeapon.WeaponExtra);
					
					llfilo.setVisibility(View.VISIBLE);
					llnotas.setVisibility(View.GONE);
					lst_ammoinfo.setVisibility(View.GONE);
					lst_ammoinfo2.setVisibility(View.GONE);
					break;
			//SwitchAxe
				case 8:
					txt_d_extra0.setText(getResources().getString(R.string.InfoW11));
					txt_d_extra1.setText(AllInfoWeapon.WeaponExtra);
					
					llfilo.setVisibility(View.VISIBLE);
					llnotas.setVisibility(View.GONE);
					lst_ammoinfo.setVisibility(View.GONE);
					lst_ammoinfo2.setVisibility(View.GONE);
					break;
			//Tonfa
				case 6:
					// Reads Duales2[0], [1] and [2] as drawable name suffixes, so for example a
					// value of 3 loads the drawable "nota3" into the matching icon.
					llnotas.setVisibility(View.VISIBLE);
					
					picId = getResources().getIdentifier("nota"+AllInfoWeapon.WeaponInfoExtra.Duales2[0], "drawable", getPackageName());
					bm = BitmapFactory.decodeResource(getResources(), picId);
					img_nota1.setImageBitmap(bm);
					
					picId = getResources().getIdentifier("nota"+AllInfoWeapon.WeaponInfoExtra.Duales2[1], "drawable", getPackageName());
					bm = BitmapFactory.decodeResource(getResources(), picId);
					img_nota2.setImageBitmap(bm);
					
					picId = getResources().getIdentifier("nota"+AllInfoWeapon.WeaponInfoExtra.Duales2[2], "drawable", getPackageName());
					bm = BitmapFactory.decodeResource(getResources(), picId);
					img_nota3.setImageBitmap(bm);
					
					llfilo.setVisibility(View.VISIBLE);
					lst_ammoinfo.setVisibility(View.GONE);
					lst_ammoinfo2.setVisibility(View.GONE);
					break;
			//Arco	
				case 14:
					// BowCharge holds one lookup at [0] and then value/name pairs: [1] with [2],
					// [3] with [4], [5] with [6] and [7] with [8], where the even index picks a
					// "LongBC" string and the odd value is appended. For example [2] = "3" and [1]
					// = "2" show the LongBC3 text followed by " 2".
					picId = getResources().getIdentifier("BT"+AllInfoWeapon.WeaponInfoExtra.BowCharge[0], "string", getPackageName());
					txtdata = getResources().getString(picId);
					txt_bow1.setText(txtdata);
					
					picId = getResources().getIdentifier("LongBC"+AllInfoWeapon.WeaponInfoExtra.BowCharge[2], "string", getPackageName());
					txtdata = getResources().getString(picId);
					txt_bow2.setText(txtdata + " " + AllInfoWeapon.WeaponInfoExtra.BowCharge[1]);
					
					picId = getResources().getIdentifier("LongBC"+AllInfoWeapon.WeaponInfoExtra.BowCharge[4], "string", getPackageName());
					txtdata = getResources().getString(picId);
					txt_bow3.setText(txtdata + " " + AllInfoWeapon.WeaponInfoExtra.BowCharge[3]);
					
					picId = getResources().getIdentifier("LongBC"+AllInfoWeapon.WeaponInfoExtra.BowCharge[6], "string", getPackageName());
					txtdata = getResources().getString(picId);
					txt_bow4.setText(txtdata + " " + AllInfoWeapon.WeaponInfoExtra.BowCharge[5]);
					
					// A "0" in BowCharge[8] means no fifth entry, so the label is blanked instead
					// of looking up "LongBC0".
					if (AllInfoWeapon.WeaponInfoExtra.BowCharge[8].equals("0")) {
						txt_bow5.setText("");
					}
					else {
						picId = getResources().getIdentifier("LongBC"+AllInfoWeapon.WeaponInfoExtra.BowCharge[8], "string", getPackageName());
						txtdata = getResources().getString(picId);
						txt_bow5.setText(txtdata + " " + AllInfoWeapon.WeaponInfoExtra.BowCharge[7]);
					}

			//Bala Arco 1
					if (!AllInfoWeapon.WeaponInfoExtra.BowAmmo[1].equals("0")) {
						picId = getResources().getIdentifier("bala"+AllInfoWeapon.WeaponInfoExtra.BowAmmo[0], "drawable", getPackageName());
						bm = BitmapFactory.decodeResource(getResources(), picId);
						bowammo1.setImageBitmap(bm);
					}
					else {
						bowammo1.setImageBitmap(null);
					}
					
			//Bala Arco 2
					if (!AllInfoWeapon.WeaponInfoExtra.BowAmmo[4].equals("0")) {
						picId = getResources().getIdentifier("bala"+AllInfoWeapon.WeaponInfoExtra.BowAmmo[3], "drawable", getPackageName());
						bm = BitmapFactory.decodeResource(getResources(), picId);
						bowammo2.setImageBitmap(bm);
					}
					else {
						bowammo2.setImageBitmap(null);
					}
					
			//Bala Arco 3
					if (!AllInfoWeapon.WeaponInfoExtra.BowAmmo[7].equals("0")) {
						picId = getResources().getIdentifier("bala"+AllInfoWeapon.WeaponInfoExtra.BowAmmo[6], "drawable", getPackageName());
						bm = BitmapFactory.decodeResource(getResources(), picId);
						bowammo3.setImageBitmap(bm);
					}
					else {
						bowammo3.setImageBitmap(null);
					}
					
			//Bala Arco 4
					if (!AllInfoWeapon.WeaponInfoExtra.BowAmmo[10].equals("0")) {
						picId = getResources().getIdentifier("bala"+AllInfoWeapon.WeaponInfoExtra.BowAmmo[9], "drawable", getPackageName());
						bm = BitmapFactory.decodeResource(getResources(), picId);
						bowammo4.setImageBitmap(bm);
					}
					else {
						bowammo4.setImageBitmap(null);
					}
					
			//Bala Arco 5
					if (!AllInfoWeapon.WeaponInfoExtra.BowAmmo[13].equals("0")) {
						picId = getResources().getIdentifier("bala"+AllInfoWeapon.WeaponInfoExtra.BowAmmo[12], "drawable", getPackageName());
						bm = BitmapFactory.decodeResource(getResources(), picId);
						bowammo5.setImageBitmap(bm);
					}
					else {
						bowammo5.setImageBitmap(null);
					}
					
			//Bala Arco 6
					if (!AllInfoWeapon.WeaponInfoExtra.BowAmmo[16].equals("0")) {
						picId = getResources().getIdentifier("bala"+AllInfoWeapon.WeaponInfoExtra.BowAmmo[15], "drawable", getPackageName());
						bm = BitmapFactory.decodeResource(getResources(), picId);
						bowammo6.setImageBitmap(bm);
					}
					else {
						bowammo6.setImageBitmap(null);
					}
					
			//Bala Arco 7
					if (!AllInfoWeapon.WeaponInfoExtra.BowAmmo[19].equals("0")) {
						picId = getResources().getIdentifier("bala"+AllInfoWeapon.WeaponInfoExtra.BowAmmo[18], "drawable", getPackageName());
						bm = BitmapFactory.decodeResource(getResources(), picId);
						bowammo7.setImageBitmap(bm);
					}
					else {
						bowammo7.setImageBitmap(null);
					}
					
			//Bala Arco 8
					if (!AllInfoWeapon.WeaponInfoExtra.BowAmmo[22].equals("0")) {
						picId = getResources().getIdentifier("bala"+AllInfoWeapon.WeaponInfoExtra.BowAmmo[21], "drawable", getPackageName());
						bm = BitmapFactory.decodeResource(getResources(), picId);
						bowammo8.setImageBitmap(bm);
					}
					else {
						bowammo8.setImageBitmap(null);
					}
					
					llfilo.setVisibility(View.GONE);
					llnotas.setVisibility(View.GONE);
					lst_ammoinfo.setVisibility(View.GONE);
					lst_ammoinfo2.setVisibility(View.VISIBLE);
					break;
			//Otros
				default:
					// Blanks both labels so the row under llfilo shows nothing extra for any type
					// not matched above.
					txt_d_extra0.setText("");
					txt_d_extra1.setText("");
					
					llnotas.setVisibility(View.GONE);
					llfilo.setVisibility(View.VISIBLE);
					lst_ammoinfo.setVisibility(View.GONE);
					lst_ammoinfo2.setVisibility(View.GONE);
					break;
			}
						
			//Composicion Arma
	   		params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, AllInfoWeapon.WeaponC[0]);
	    	vc1.setLayoutParams(params);
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, AllInfoWeapon.WeaponC[1]);
	    	vc2.setLayoutParams(params);
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, AllInfoWeapon.WeaponC[2]);
	    	vc3.setLayoutParams(params);
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, AllInfoWeapon.WeaponC[3]);
	    	vc4.setLayoutParams(params);
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, AllInfoWeapon.WeaponC[4]);
	    	vc5.setLayoutParams(params);
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, AllInfoWeapon.WeaponC[5]);
	    	vc6.setLayoutParams(params);
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, AllInfoWeapon.WeaponC[6]);
	    	vc7.setLayoutParams(params);
	    //Composicion param
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, AllInfoWeapon.WeaponCP[0]);
	    	vcp1.setLayoutParams(params);
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, AllInfoWeapon.WeaponCP[1]);
	    	vcp2.setLayoutParams(params);
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, AllInfoWeapon.WeaponCP[2]);
	    	vcp3.setLayoutParams(params);
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, AllInfoWeapon.WeaponCP[3]);
	    	vcp4.setLayoutParams(params);
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, AllInfoWeapon.WeaponCP[4]);
	    	vcp5.setLayoutParams(params);
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, AllInfoWeapon.WeaponCP[5]);
	    	vcp6.setLayoutParams(params);
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, AllInfoWeapon.WeaponCP[6]);
	    	vcp7.setLayoutParams(params);

		// WEAPONTREE
	    	tmp_tree = AllInfoWeapon.WeaponTree.split(",");

	    	switch (tmp_tree.length)
	    	{
	    		// With one part the array holds only the chain; the default branch would build the
	    		// same array, since its second loop runs zero times.
	    		case 1:
	    			tree1 = tmp_tree[0].split(">");
	    			
	    			arbol = new Tree[tree1.length];
	    			
	    			for (int i = 0; i < tree1.length;i++) {
	    		    	// Each id costs one open, two reads (name and final flag) and one close.
	    		    	// Integer.parseInt throws on any id that is not a plain integer.
	    		    	AccesoSQL.Abrir();
	    		    	String tmpnameweapon = AccesoSQL.LeerWeaponName(Integer.parseInt(tree1[i]), MainActivity.Pais);
	    		    	int tmpfinalweapon = AccesoSQL.LeerWeaponFinal(Integer.parseInt(tree1[i]));
	    		    	AccesoSQL.Cerrar();
	    		    	
	    		    	int tmp_tipo = 0;
	    		    	// Only the last id of the chain gets TreeType 1, which hides its icon in
	    		    	// TreeAdapter; earlier ones get 0.
	    		    	if (i == (tree1.length-1)) {
	    		    		tmp_tipo = 1;
	    		    	}

	    		    	arbol[i] = new Tree(tmpnameweapon, Integer.parseInt(tree1[i]), tmp_tipo, tmpfinalweapon);
	    			}	    		
	    			break;
	    		default:
	    			tree1 = tmp_tree[0].split(">");
	    			
	    			// Room for the chain plus one slot per extra part; for "5>9>12,20,21" that is
	    			// 3 + 2 = 5.
	    			arbol = new Tree[tree1.length + (tmp_tree.length-1) ];
	    			
	    			// Ends as tree1.length - 1, the index of the last chain entry.
	    			int final_i = 0;

	    			for (int i = 0; i < tree1.length;i++) {
	    				final_i = i;
	    				
	    		    	AccesoSQL.Abrir();
	    		    	String tmpnameweapon = AccesoSQL.LeerWeaponName(Integer.parseInt(tree1[i]), MainActivity.Pais);
	    		    	int tmpfinalweapon = AccesoSQL.LeerWeaponFinal(Integer.parseInt(tree1[i]));
	    		    	AccesoSQL.Cerrar();
	    		    	
	    		    	int tmp_tipo = 0;
	    		    	if (i == (tree1.length-1)) {
	    		    		tmp_tipo = 1;
	    		    	}

	    		    	arbol[i] = new Tree(tmpnameweapon, Integer.parseInt(tree1[i]), tmp_tipo, tmpfinalweapon);
	    			}
	    			
	    			// Starts at 1 because part 0 is the chain already placed.
	    			for (int r = 1; r < tmp_tree.length;r++) {
	    		    	AccesoSQL.Abrir();
	    		    	String tmpnameweapon = AccesoSQL.LeerWeaponName(Integer.parseInt(tmp_tree[r]), MainActivity.Pais);
	    		    	int tmpfinalweapon = AccesoSQL.LeerWeaponFinal(Integer.parseInt(tmp_tree[r]));
	    		    	AccesoSQL.Cerrar();
	    		    	
	    		    	// Branch r lands at r + final_i, right after the chain; in the example
	    		    	// final_i is 2, so ids 20 and 21 go to indices 3 and 4, each with TreeType
	    		    	// 1.
	    		    	arbol[r+final_i] = new Tree(tmpnameweapon, Integer.parseInt(tmp_tree[r]), 1, tmpfinalweapon);
	    			}
	    			
	    			break;
	    	}
	    	
	    	arboles.add(arbol);
	    	arbolGuardado = true;
	    	// The adapter reads the static arbol, which at this point is the array built just
	    	// above.
	    	TreeAdapter adapter = new TreeAdapter(this);
	    	lst_tree.setAdapter(adapter);
	    	adapter.notifyDataSetChanged();
	    	
	    	lst_tree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    		@Override
	    		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
	    				long arg3) {
	    			
	    			// Saves this screen's tree before opening the next weapon, so onResume can
	    			// restore arbol after that screen overwrites it.
	    			arboles.add(arbol);
	    			arbolGuardado = true;
	    			
	    			// The next screen's onCreate replaces the static arbol with its own tree,
	    			// which is why the push above must happen before startActivity.
	    			Intent tobig = new Intent("com.ZALTADEX.mh4u.DetailWeapon");
	    			Bundle datos = new Bundle();
	    			// arg2 indexes arbol directly, since the rows are in the same order as the
	    			// array.
	    			datos.putInt("weaponid", arbol[arg2].TreeIdWeapon);		
	    			tobig.putExtras(datos);

	    			startActivity(tobig);	    	    		
	    		}
	    	});

	    	// Cleared first, so the lists hold only this weapon's materials.
	    	ListaCreate.clear();
			ListaUpdate.clear();
			
			// Rows with MId 0 are skipped, and only MCraft 1 or 2 are kept; any other MCraft value
			// is dropped without error.
			for (int i=0; i < AllInfoWeapon.WeaponItems.length;i++) {

				if (AllInfoWeapon.WeaponItems[i].MId != 0) {

					switch (AllInfoWeapon.WeaponItems[i].MCraft)
					{
						case 1://Create
							ListaCreate.add(AllInfoWeapon.WeaponItems[i]);
							break;
						case 2://Update
							ListaUpdate.add(AllInfoWeapon.WeaponItems[i]);
							break;
					}
				}
			}

			// Set after both lists are filled, since the adapter reads them at draw time.
			lstItemsCreate.setAdapter(new ListaItemAdapter(this, 1)); //Pasar 1 a adapter (Lista 1)
			
	    	lstItemsCreate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    		@Override
	    		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
	    				long arg3) {
	    			
	    			Intent toInfoItem = new Intent("com.ZALTADEX.mh4u.DetallesItem");
	    			Bundle datos = new Bundle();
	    			// Reads this screen's list at click time. Position arg2 matches because
	    			// ListaItemAdapter shows rows in list order.
	    			datos.putInt("itemID", ListaCreate.get(arg2).MId);		
	    			toInfoItem.putExtras(datos);

	    			startActivity(toInfoItem);	    	    	
	    		}
	    	});
			
			lstItemsUpdate.setAdapter(new ListaItemAdapter(this, 2)); //Pasar 2 a adapter (Lista 2)

	    	lstItemsUpdate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    		@Override
	    		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
	    				long arg3) {
	    			
	    			Intent toInfoItem = new Intent("com.ZALTADEX.mh4u.DetallesItem");
	    			Bundle datos = new Bundle();
	    			// Same lookup as the create list, reading ListaUpdate at click time.
	    			datos.putInt("itemID", ListaUpdate.get(arg2).MId);		
	    			toInfoItem.putExtras(datos);

	    			startActivity(toInfoItem);	    	    	
	    		}
	    	});
		}
		
		@Override
		protected void onResume() {
			super.onResume();
			
			// Pops the tree saved last, so the static arbol points back at this screen's tree after
			// another screen replaced it. TreeAdapter and the tree click handler both read arbol.
			// Right after onCreate, this pops the entry pushed at the end of onCreate, which
			// leaves the stack as it was before this screen opened. A later resume pops only the
			// entry pushed by a tree row click; a return from an item or a screen turned back on
			// pushed nothing and pops nothing.
			if (arbolGuardado && arboles.size() > 0){
					
				arbol = arboles.get(arboles.size()-1);
				arboles.remove(arboles.size()-1);
				arbolGuardado = false;
			}
		}

		/**
		 * Shows one of this screen's material lists: TipoLista 1 for ListaCreate, 2 for ListaUpdate.
		 * Any other value gives an empty list.
		 */
		private class ListaItemAdapter extends BaseAdapter {
			 
		    /**
		     * Builds row views from this screen's context.
		     */
		    private LayoutInflater mInflater;
		    /**
		     * Stays fixed after construction, so each instance serves one list for its whole life.
		     */
		    int TipoLista = 0;
		     
		    public ListaItemAdapter(Context context, int Listado) {
		        mInflater = LayoutInflater.from(context);
		        TipoLista = Listado;
		    }
		 
		    public int getCount() {
		    	int size = 0;
		    	
		    	switch (TipoLista) {
		    	case 1:
		    		size = ListaCreate.size();
		    		break;
		    	case 2:
		    		size = ListaUpdate.size();
		    		break;
		    	}
		    	
		        return size;
		    }
		 
		    /**
		     * Returns the position, not a material; the click handlers look the row up in the
		     * lists themselves.
		     */
		    public Object getItem(int position) {
		        return position;
		    }
		 
		    public long getItemId(int position) {
		        return position;
		    }
		 
		    /**
		     * Every call rewrites all three child views, so a recycled row never shows the
		     * previous row's text or picture.
		     */
		    public View getView(int position, View convertView, ViewGroup parent) {
		    	
		    	// A new helper per call, opened and closed around one picture read, so each row
		    	// drawn or redrawn reads the database once.
		    	MH4USQL miniSQL = new MH4USQL(parent.getContext());
		    	Bitmap tmpbm;

		        if (convertView == null) {
		        	convertView = mInflater.inflate(R.layout.view_item3, null);
		        }
		 
				ImageView ico_item = (ImageView)convertView.findViewById(R.id.lstitem3_1);
		    	TextView txt_item = (TextView)convertView.findViewById(R.id.lstitem3_2);
		    	TextView txt_item_cant = (TextView)convertView.findViewById(R.id.lstitem3_3);
		    	
		    	switch (TipoLista) {
		    	case 1:
		    		txt_item.setText(ListaCreate.get(position).MName);
		    		txt_item_cant.setText(String.valueOf(ListaCreate.get(position).MCant));
		    		
		    		miniSQL.Abrir();
		    		tmpbm = miniSQL.LeerPicProfundo(ListaCreate.get(position).MId);
		    		miniSQL.Cerrar();
		    		
		    		ico_item.setImageBitmap(tmpbm);
		    		break;
		    	case 2:
		    		txt_item.setText(ListaUpdate.get(position).MName);
		    		txt_item_cant.setText(String.valueOf(ListaUpdate.get(position).MCant));
		    		
		    		miniSQL.Abrir();
		    		tmpbm = miniSQL.LeerPicProfundo(ListaUpdate.get(position).MId);
		    		miniSQL.Cerrar();
		    		
		    		ico_item.setImageBitmap(tmpbm);
		    		break;
		    	}
		 
		        return convertView;
		    }
		}
		
		//WeaponTree
		public class Tree {
			String TreeNameWeapon;
			int TreeIdWeapon;
			/**
			 * In onCreate, 1 is set on the last chain entry and on every branch entry; every other
			 * chain entry gets 0.
			 */
			int TreeType; //0=Una Opcion //1=Un No, Varias opciones + nombre
			/**
			 * Value returned by LeerWeaponFinal; 1 hides the row's icon.
			 */
			int TreeFinal;
			
			/**
			 * Copies all four values as given.
			 */
			public Tree(String tmp_name, int tmp_id, int tmp_type, int tmp_final) {
				TreeNameWeapon = tmp_name;
				TreeIdWeapon = tmp_id;
				TreeType = tmp_type;
				TreeFinal = tmp_final;
			}
			
			/**
			 * Leaves the name null and all ints 0.
			 */
			public Tree() {

			}
		}
		 
        /**
         * Lists the static arbol array, reading it at draw time. arbol must hold this screen's tree
         * whenever the list redraws.
         */
        private static class TreeAdapter extends BaseAdapter {
 
                private LayoutInflater mInflater;
 
                public TreeAdapter(Context context) {
                    mInflater = LayoutInflater.from(context);
                }
 
                public int getCount() {
                    return arbol.length;
                }
 
                public Object getItem(int position) {
                    return position;
                }
 
                public long getItemId(int position) {
                    return position;
                }
 
                public View getView(int position, View convertView, ViewGroup parent) {

                    if (convertView == null) {
                        convertView = mInflater.inflate(R.layout.view_tree, null);
                    }
 
                    TextView txt_tree = (TextView)convertView.findViewById(R.id.txt_tree);
                    ImageView ico_tree = (ImageView)convertView.findViewById(R.id.ico_tree);
                    
                    // Row text is read from arbol at draw time, so whichever array arbol refers to
                    // when the list redraws is what appears.
                    txt_tree.setText(arbol[position].TreeNameWeapon);

                    //Arreglar icono sgte. arma
                    	ico_tree.setVisibility(ImageView.VISIBLE);
                    	
                    	// The icon is reset to visible first because recycled rows may arrive with
                    	// it GONE; either flag then hides it. For a chain of three with no final
                    	// flags, only the first two rows show the icon.
                    	if (arbol[position].TreeFinal == 1) {
                    		ico_tree.setVisibility(ImageView.GONE);
                    	}
                    	
                    	if (arbol[position].TreeType == 1) {
                    		ico_tree.setVisibility(ImageView.GONE);
                    	}
                    
                    return convertView;
                }
        }
        
        /**
         * One row per entry in InfoAmmoW2, with the shot name in the first column and the other
         * three columns blank.
         */
        private class miAdapter extends BaseAdapter {
            private LayoutInflater mInflater;
     
            public miAdapter(Context context) {
                mInflater = LayoutInflater.from(context);
            }
     
            public int getCount() {
                // Reads the list when asked, so the count follows InfoAmmoW2 as onCreate left it.
                return InfoAmmoW2.size();
            }
     
            public Object getItem(int position) {
                return position;
            }
     
            public long getItemId(int position) {
                return position;
            }
     
            public View getView(int position, View convertView, ViewGroup parent) {
            	
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.view_itemammo, null);
                }
     
                TextView txt1 = (TextView)convertView.findViewById(R.id.detail1_ammo_lst);
                TextView txt2 = (TextView)convertView.findViewById(R.id.detail2_ammo_lst);
                TextView txt3 = (TextView)convertView.findViewById(R.id.detail3_ammo_lst);
                TextView txt4 = (TextView)convertView.findViewById(R.id.detail4_ammo_lst);
                
                txt1.setText(InfoAmmoW2.get(position));
                txt2.setText("");
                txt3.setText("");
                txt4.setText("");
   
                return convertView;
            }
        }
        
        /**
         * Draws the 18-row table in InfoAmmoW1; set only for types 12 and 13, which are the only
         * cases that fill that array.
         */
        private class miAdapter2 extends BaseAdapter {
            private LayoutInflater mInflater;
            
     
            public miAdapter2(Context context) {
            	mInflater = LayoutInflater.from(context);
            }
     
            public int getCount() {
                // 18 rows for the array built in onCreate.
                return InfoAmmoW1.length;
            }
     
            public Object getItem(int position) {
                return position;
            }
     
            public long getItemId(int position) {
                return position;
            }
     
            public View getView(int position, View convertView, ViewGroup parent) {
            	
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.view_itemammo, null);
                }
     
                TextView txt1 = (TextView)convertView.findViewById(R.id.detail1_ammo_lst);
                TextView txt2 = (TextView)convertView.findViewById(R.id.detail2_ammo_lst);
                TextView txt3 = (TextView)convertView.findViewById(R.id.detail3_ammo_lst);
                TextView txt4 = (TextView)convertView.findViewById(R.id.detail4_ammo_lst);
                int tmp_id;
                String tmp_str;
                
                // The row label comes from "Ammo" plus position + 1, so row 0 uses "Ammo1" and row
                // 17 uses "Ammo18"; all 18 names must exist as strings.
                tmp_id = convertView.getResources().getIdentifier("Ammo"+(position+1), "string", convertView.getContext().getPackageName());
                tmp_str = convertView.getResources().getString(tmp_id);
                txt1.setText(tmp_str);
                
                // "0" in any cell draws as an empty column, which covers both a zero value and the
                // padding added when the rows were built. Each branch sets the text, so recycled
                // rows keep no old values.
                if (!InfoAmmoW1[position][0].equals("0")) {
                	txt2.setText(InfoAmmoW1[position][0]);
                }
                else {
                	txt2.setText("");
                }
                
                if (!InfoAmmoW1[position][1].equals("0")) {
                	txt3.setText(InfoAmmoW1[position][1]);
                }
                else { 
                	txt3.setText("");
                }
                
                if (!InfoAmmoW1[position][2].equals("0")) {
                	txt4.setText(InfoAmmoW1[position][2]);
                }
                else {
	                txt4.setText("");
                }
                
                return convertView;
            }
        }
}
