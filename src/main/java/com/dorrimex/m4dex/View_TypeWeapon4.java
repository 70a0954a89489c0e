/*
 * Lists weapons for the "wid" extra like View_TypeWeapon3, with the same locale setup, the same
 * static LstTypeWeapon shared with the nested adapter and the same "DetailWeapon" click intent.
 * Each row shows icon, name, attack, slots, affinity and defense. It also shows three texts taken
 * from string resources whose names join "LB1", "LB2" or "LB3" with entries of InfoBallesta. Those
 * entries come from a per-row WeaponExtra(id, 3) query, so the array must be loaded before the
 * adapter is attached and each row costs one database query.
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

public class View_TypeWeapon4 extends Activity
{
	MH4USQL AccesoSQL 			= new MH4USQL(this);
	/**
	 * Static so the static adapter can read it; replaced on each onCreate and shared by all
	 * instances of this activity.
	 */
	static MH4USQL.WeaponInfo[] LstTypeWeapon;
	static LinearLayout.LayoutParams params;
	int WeaponID;
	ListView lstTypeWeapon;
	/**
	 * Row i shows LstTypeWeapon[i]; position doubles as item and id.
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
			// New MH4USQL per bind from the parent's context.
			MH4USQL miniSQL = new MH4USQL(parent.getContext());
			Bitmap bm;
			
			if (convertView == null)
			{
				convertView = mInflater.inflate(R.layout.view_item13, null);
			}
			
			ImageView img_wico 			= (ImageView) convertView.findViewById(R.id.img_ico);
			TextView txt_wname 			= (TextView)  convertView.findViewById(R.id.txt_name);
			TextView txt_watk 			= (TextView)  convertView.findViewById(R.id.txt_atk);
			TextView txt_wslot 			= (TextView)  convertView.findViewById(R.id.txt_slot);
			TextView txt_waff 			= (TextView)  convertView.findViewById(R.id.txt_aff);
			TextView txt_wdef 			= (TextView)  convertView.findViewById(R.id.txt_def);
			TextView txt_wrelo 			= (TextView)  convertView.findViewById(R.id.txt_relo);
			TextView txt_wreco 			= (TextView)  convertView.findViewById(R.id.txt_reco);
			TextView txt_wdev 			= (TextView)  convertView.findViewById(R.id.txt_dev);
			
			
			miniSQL.Abrir();
			// Mode 3 here, where the other list passes 1; InfoBallesta is read from this result.
			MH4USQL.Extra DatosExtra = miniSQL.WeaponExtra(LstTypeWeapon[position].WeaponId, 3);
			miniSQL.Cerrar();
			
			// E.g. type 3 with rarity 5 looks up drawable "w35".
			int picId = convertView.getResources().getIdentifier("w" + LstTypeWeapon[position].WeaponType + LstTypeWeapon[position].WeaponRare,
					"drawable", convertView.getContext().getPackageName());

			bm = BitmapFactory.decodeResource(convertView.getResources(), picId);
			img_wico.setImageBitmap(bm);
			
			txt_wname.setText(LstTypeWeapon[position].WeaponName);
			// The "" makes a String so setText does not treat the int as a resource id.
			txt_watk.setText(LstTypeWeapon[position].WeaponAtk + "");
			
			// 0–3 map to a marker such as "OO-" for 2; other values leave the recycled row's old
			// text.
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
			// Name is the prefix plus the entry, e.g. entry 4 gives "LB14"; getString throws
			// Resources.NotFoundException if getIdentifier found nothing and returned 0, so every
			// entry needs a matching string.
			int id = convertView.getResources().getIdentifier("LB1" + DatosExtra.InfoBallesta[0], "string", convertView.getContext().getPackageName());
			String txtdata = convertView.getResources().getString(id);			
			txt_wreco.setText(txtdata);
			
			// The second entry pairs with prefix "LB2" and fills txt_wrelo, while the first filled
			// txt_wreco.
			id = convertView.getResources().getIdentifier("LB2" + DatosExtra.InfoBallesta[1], "string", convertView.getContext().getPackageName());
			txtdata = convertView.getResources().getString(id);
			txt_wrelo.setText(txtdata);
			
			id = convertView.getResources().getIdentifier("LB3" + DatosExtra.InfoBallesta[2], "string", convertView.getContext().getPackageName());
			txtdata = convertView.getResources().getString(id);
			txt_wdev.setText(txtdata);
			
			return convertView;
		}
	}
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Locale is applied before setContentView so layout text and the string lookups in getView
		// use Pais resources.
		Locale locale = new Locale(MainActivity.Pais);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		
		setContentView(R.layout.view_typeweapon4);
		// getInt yields 0 when "wid" is missing, but getExtras must not be null.
		WeaponID = getIntent().getExtras().getInt("wid");
		AccesoSQL.Abrir();
		// Loaded before setAdapter since the adapter reads the static field immediately.
		LstTypeWeapon = AccesoSQL.LeerWeapons(WeaponID, MainActivity.Pais);
		AccesoSQL.Cerrar();
		
		lstTypeWeapon = (ListView)findViewById(R.id.lst_weap4);
		lstTypeWeapon.setAdapter(new miAdapter(this));
		
		lstTypeWeapon.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View v, int position, long id)
			{
				// The clicked position indexes the array, matching the adapter's row order.
				Intent tobig = new Intent("com.ZALTADEX.mh4u.DetailWeapon");
				Bundle datos = new Bundle();
				datos.putInt("weaponid", LstTypeWeapon[position].WeaponId);
				tobig.putExtras(datos);
				startActivity(tobig);
			}
		});
	}
}
