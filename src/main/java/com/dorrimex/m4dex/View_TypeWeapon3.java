/*
 * Shows a list of weapons loaded by MH4USQL.LeerWeapons for the int extra "wid" and
 * MainActivity.Pais, with each row rendered by the nested miAdapter from the static array
 * LstTypeWeapon. onCreate first applies the Pais locale to the resources, then fills the array,
 * and only then attaches the adapter, because the adapter reads that array directly. Each row bind
 * runs its own WeaponExtra(id, 1) query for three "nota" images. It picks drawables by building
 * resource names, and sizes fourteen bar segments by layout weights from WeaponC and WeaponCP.
 * Tapping a row starts an intent with action "com.ZALTADEX.mh4u.DetailWeapon" carrying the
 * weapon's id as "weaponid".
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
import android.widget.TextView;

import com.ZALTADEX.mh4u.R;

import java.util.Locale;

public class View_TypeWeapon3 extends Activity
{
	/**
	 * Created at field init with the activity as context; only onCreate uses it, while rows open
	 * their own MH4USQL.
	 */
	MH4USQL AccesoSQL 			= new MH4USQL(this);
	/**
	 * Static so the static nested adapter can reach it; it is shared by every instance of this
	 * activity and replaced on each onCreate.
	 */
	static MH4USQL.WeaponInfo[] LstTypeWeapon;
	/**
	 * Static scratch holder, replaced with a new object for every weighted segment in getView.
	 */
	static LinearLayout.LayoutParams params;
	int WeaponID;
	ListView lstTypeWeapon;
	/**
	 * Row i shows LstTypeWeapon[i]; getItem and getItemId both return the position itself, so
	 * callers index the array by position.
	 */
	private static class miAdapter extends BaseAdapter
    {
		private LayoutInflater mInflater;
		public miAdapter(Context context)
		{
			mInflater = LayoutInflater.from(context);
		}
		
		public int getCount()
		{
			// Reads the static array at call time, so it must be loaded before the ListView first
			// asks for the count.
			return LstTypeWeapon.length;
		}
		
		public Object getItem(int position)
		{
			return position;
		}
		
		public long getItemId(int position)
		{
			return position;
		}
		
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A fresh MH4USQL is built on every bind from the parent's context, so scrolling
			// triggers one database query per row shown.
			MH4USQL miniSQL = new MH4USQL(parent.getContext());
			Bitmap bm;
			
			// A recycled row is reused as is; every field below is reset on it so nothing from the
			// previous row stays visible.
			if (convertView == null)
			{
				convertView = mInflater.inflate(R.layout.view_item12, null);
			}
			
			ImageView img_wico 			= (ImageView) convertView.findViewById(R.id.w3_picweap);
			TextView txt_wname 			= (TextView)  convertView.findViewById(R.id.w3_nameweap);
			TextView txt_watk 			= (TextView)  convertView.findViewById(R.id.w3_atkweap);
			TextView txt_sub1 			= (TextView)  convertView.findViewById(R.id.w3_txt4_sub1);
			ImageView img_wele 			= (ImageView) convertView.findViewById(R.id.w3_piceleweap);
			TextView txt_weleatk 		= (TextView)  convertView.findViewById(R.id.w3_atkeleweap);
			TextView txt_sub2 			= (TextView)  convertView.findViewById(R.id.w3_txt4_sub2);
			TextView txt_wslot 			= (TextView)  convertView.findViewById(R.id.w3_slotweap);
			TextView txt_waff 			= (TextView)  convertView.findViewById(R.id.w3_affweap);
			TextView txt_wdef 			= (TextView)  convertView.findViewById(R.id.w3_defweap);
			ImageView img_wnota1 		= (ImageView) convertView.findViewById(R.id.w3_note1);
			ImageView img_wnota2 		= (ImageView) convertView.findViewById(R.id.w3_note2);
			ImageView img_wnota3 		= (ImageView) convertView.findViewById(R.id.w3_note3);
			
			View vc1		= convertView.findViewById(R.id.w1_cn1);
			View vc2		= convertView.findViewById(R.id.w1_cn2);
			View vc3		= convertView.findViewById(R.id.w1_cn3);
			View vc4		= convertView.findViewById(R.id.w1_cn4);
			View vc5		= convertView.findViewById(R.id.w1_cn5);
			View vc6		= convertView.findViewById(R.id.w1_cn6);
			View vc7		= convertView.findViewById(R.id.w1_cn7);
			View vcp1		= convertView.findViewById(R.id.w1_cp1);
			View vcp2		= convertView.findViewById(R.id.w1_cp2);
			View vcp3		= convertView.findViewById(R.id.w1_cp3);
			View vcp4		= convertView.findViewById(R.id.w1_cp4);
			View vcp5		= convertView.findViewById(R.id.w1_cp5);
			View vcp6		= convertView.findViewById(R.id.w1_cp6);
			View vcp7		= convertView.findViewById(R.id.w1_cp7);

			
			miniSQL.Abrir();
			// The second argument selects the kind of extra data; this list passes 1, and Duales2
			// below is read from the result.
			MH4USQL.Extra DatosExtra = miniSQL.WeaponExtra(LstTypeWeapon[position].WeaponId, 1);
			miniSQL.Cerrar();
					
			// Drawable name is "w" followed by type then rarity, e.g. type 3 and rarity 5 look up
			// "w35"; getIdentifier returns 0 when no such drawable exists.
			int picId = convertView.getResources().getIdentifier("w" + LstTypeWeapon[position].WeaponType + LstTypeWeapon[position].WeaponRare,
			"drawable", convertView.getContext().getPackageName());

			bm = BitmapFactory.decodeResource(convertView.getResources(), picId);
			img_wico.setImageBitmap(bm);
			
			txt_wname.setText(LstTypeWeapon[position].WeaponName);
			// Appending "" turns the int into a String, so the CharSequence overload of setText
			// runs instead of the one that treats an int as a resource id.
			txt_watk.setText(LstTypeWeapon[position].WeaponAtk + "");
			
			// Resource names are lowercase, so the element name is lowercased first, e.g. "Abc"
			// looks up drawable "abc".
			picId = convertView.getResources().getIdentifier(LstTypeWeapon[position].WeaponElem.toLowerCase(), "drawable", convertView.getContext().getPackageName());
			bm = BitmapFactory.decodeResource(convertView.getResources(), picId);
			img_wele.setImageBitmap(bm);			
			
			// The first three Duales2 entries each pick one image, e.g. an entry of 2 looks up
			// "nota2".
			picId = convertView.getResources().getIdentifier("nota" + DatosExtra.Duales2[0], "drawable", convertView.getContext().getPackageName());
			bm = BitmapFactory.decodeResource(convertView.getResources(), picId);
			img_wnota1.setImageBitmap(bm);
			
			picId = convertView.getResources().getIdentifier("nota" + DatosExtra.Duales2[1], "drawable", convertView.getContext().getPackageName());
			bm = BitmapFactory.decodeResource(convertView.getResources(), picId);
			img_wnota2.setImageBitmap(bm);
			
			picId = convertView.getResources().getIdentifier("nota" + DatosExtra.Duales2[2], "drawable", convertView.getContext().getPackageName());
			bm = BitmapFactory.decodeResource(convertView.getResources(), picId);
			img_wnota3.setImageBitmap(bm);

			// A zero element attack shows as blank text rather than "0".
			if (LstTypeWeapon[position].WeaponElemAtk != 0)
		    {
				txt_weleatk.setText(LstTypeWeapon[position].WeaponElemAtk + "");
			}
			else
		    {
				txt_weleatk.setText("");
			}
			
			// Both branches set visibility so a recycled row never keeps the previous weapon's
			// state; GONE also removes the labels' space from the layout.
			if (LstTypeWeapon[position].WeaponAwaken == 0)
			{
				txt_sub1.setVisibility(View.GONE);
				txt_sub2.setVisibility(View.GONE);
			}
			else
			{
				txt_sub1.setVisibility(View.VISIBLE);
				txt_sub2.setVisibility(View.VISIBLE);
			}
			
			// Maps the slot count to a three-character marker, e.g. 2 gives "OO-"; any value
			// outside 0–3 leaves the text as it was, which on a recycled row is the earlier row's
			// marker.
			switch (LstTypeWeapon[position].WeaponSlot)
			{
				case 0:
					txt_wslot.setText("---");
					break;
					
				case 1:
					txt_wslot.setText("O--");
					break;
					
				case 2:
					txt_wslot.setText("OO-");
					break;
					
				case 3:
					txt_wslot.setText("OOO");
					break;
			}
			
			txt_waff.setText(LstTypeWeapon[position].WeaponAff + "");
			txt_wdef.setText(LstTypeWeapon[position].WeaponDef + "");
			
			// Zero width plus a weight gives each segment a share of the free width in its
			// LinearLayout in proportion to its weight, e.g. weights 2, 1, 1 give one half, one
			// quarter and one quarter; WeaponC[0..6] drive vc1–vc7 in order.
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, LstTypeWeapon[position].WeaponC[0]);
			vc1.setLayoutParams(params);
			
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, LstTypeWeapon[position].WeaponC[1]);
			vc2.setLayoutParams(params);
			
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, LstTypeWeapon[position].WeaponC[2]);
			vc3.setLayoutParams(params);
			
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, LstTypeWeapon[position].WeaponC[3]);
			vc4.setLayoutParams(params);
			
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, LstTypeWeapon[position].WeaponC[4]);
			vc5.setLayoutParams(params);
			
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, LstTypeWeapon[position].WeaponC[5]);
			vc6.setLayoutParams(params);
			
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, LstTypeWeapon[position].WeaponC[6]);
			vc7.setLayoutParams(params);
			
			// The second set of seven segments follows the same weight rule, driven by
			// WeaponCP[0..6] for vcp1–vcp7.
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, LstTypeWeapon[position].WeaponCP[0]);
			vcp1.setLayoutParams(params);
			
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, LstTypeWeapon[position].WeaponCP[1]);
			vcp2.setLayoutParams(params);
			
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, LstTypeWeapon[position].WeaponCP[2]);
			vcp3.setLayoutParams(params);
			
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, LstTypeWeapon[position].WeaponCP[3]);
			vcp4.setLayoutParams(params);
			
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, LstTypeWeapon[position].WeaponCP[4]);
			vcp5.setLayoutParams(params);
			
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, LstTypeWeapon[position].WeaponCP[5]);
			vcp6.setLayoutParams(params);
			
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, LstTypeWeapon[position].WeaponCP[6]);
			vcp7.setLayoutParams(params);

			return convertView;
		}
	}
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The Pais locale becomes the default and is pushed into the base context's resources
		// before setContentView, so the layout and later lookups resolve against that locale.
		Locale locale = new Locale(MainActivity.Pais);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		
		setContentView(R.layout.view_typeweapon3);
		// Requires an extras bundle on the launching intent; getInt returns 0 if "wid" is absent
		// from it.
		WeaponID = getIntent().getExtras().getInt("wid");
		AccesoSQL.Abrir();
		// Filled before setAdapter below because getCount and getView read this static field.
		LstTypeWeapon = AccesoSQL.LeerWeapons(WeaponID, MainActivity.Pais);
		AccesoSQL.Cerrar();
	
		lstTypeWeapon = (ListView)findViewById(R.id.lst_weap3);
		lstTypeWeapon.setAdapter(new miAdapter(this));
		
		lstTypeWeapon.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View v, int position, long id)
			{
				// Implicit intent by action string; the clicked position indexes the array
				// directly, matching the adapter's row order.
				Intent tobig = new Intent("com.ZALTADEX.mh4u.DetailWeapon");
				Bundle datos = new Bundle();
				datos.putInt("weaponid", LstTypeWeapon[position].WeaponId);
				tobig.putExtras(datos);
				startActivity(tobig);
			}
		});
	}
}
