/*
 * Lists weapon categories with an icon and a caption, and sends a tap to one of five detail
 * screens chosen by the row's one-based number. onCreate loads the rows into the static Listado
 * array with GetDatas(Pais, 4). The static miAdapter has no reference to the activity and reads
 * that same array, so Listado must be filled before setAdapter runs, and replacing it changes what
 * the list shows.
 */
package com.dorrimex.m4dex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ZALTADEX.mh4u.R;

import java.util.Locale;

public class View_AllWeap extends Activity {
	ListView lstAllWeapon;
	static MH4USQL.Dato[] Listado;

	MH4USQL AccesoSQL = new MH4USQL(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setLanguaje
		Locale locale = new Locale(MainActivity.Pais);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());

		// Set XML view
		setContentView(R.layout.view_allweap);

		// Get Lst All Type Weapon
		AccesoSQL.Abrir();
		Listado = AccesoSQL.GetDatas(MainActivity.Pais, 4);
		AccesoSQL.Cerrar();

		// Take List info
		lstAllWeapon = (ListView) findViewById(R.id.lst_alltype_weapon);
		lstAllWeapon.setAdapter(new miAdapter(this));

		lstAllWeapon.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent toWeaponType = new Intent();
				Bundle datos = new Bundle();
				// Rows map to actions by their one-based index. For example, tapping the fourth
				// row (position 3) gives case 4, the TypeWeapons2 action and wid 4, while rows 12
				// and 13 share TypeWeapons4. Every branch stores the same wid, so the receiving
				// screen tells rows apart by that number.
				switch (position + 1) {
				case 1:
				case 2:
				case 3:
				case 5:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
					toWeaponType = new Intent("com.ZALTADEX.mh4u.TypeWeapons1");
					datos.putInt("wid", position + 1);
					break;

				case 4:
					toWeaponType = new Intent("com.ZALTADEX.mh4u.TypeWeapons2");
					datos.putInt("wid", position + 1);
					break;

				case 6:
					toWeaponType = new Intent("com.ZALTADEX.mh4u.TypeWeapons3");
					datos.putInt("wid", position + 1);
					break;

				case 12:
				case 13:
					toWeaponType = new Intent("com.ZALTADEX.mh4u.TypeWeapons4");
					datos.putInt("wid", position + 1);
					break;

				case 14:
					toWeaponType = new Intent("com.ZALTADEX.mh4u.TypeWeapons5");
					datos.putInt("wid", position + 1);
					break;

				default:
					break;
				}
				toWeaponType.putExtras(datos);
				startActivity(toWeaponType);

			}
		});

	}

	private static class miAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public miAdapter(Context context) {
			// Cache the LayoutInflate to avoid asking for a new each time.
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Elementos en la lista
			return Listado.length;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the row data; callers that need the entry index Listado
			// directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			// En el caso de los elementos del Arraylist, utilizo
			// directamente su
			// posicion
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Bitmap tmppic;
			// A fresh helper is opened and closed for each row drawn, so every bind during
			// scrolling costs one picture read from the database.
			MH4USQL miniSQL = new MH4USQL(parent.getContext());
			if (convertView == null) {
				// Inflated only when the list has no recycled view to hand back; a reused view
				// keeps its old children, which are overwritten below.
				convertView = mInflater.inflate(R.layout.lst_item, null);
			}

			miniSQL.Abrir();
			tmppic = miniSQL.LeerPic(Listado[position].Data_Id);
			miniSQL.Cerrar();

			ImageView img = (ImageView) convertView.findViewById(R.id.lst_item_pic);
			TextView txt = (TextView) convertView.findViewById(R.id.lst_item_txt);

			img.setImageBitmap(tmppic);
			txt.setText(Listado[position].Data_Str);

			return convertView;
		}

	}

}
