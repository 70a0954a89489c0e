/*
 * Lists every award with a picture and title, and on tap opens a dialog showing that award's title
 * and description. onCreate fills the static LstAllAwards array from LeerPremios in the current
 * language. The static adapter and the click listener both index that array by list position, so a
 * row and its dialog refer to the same entry.
 */
package com.dorrimex.m4dex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

public class View_Awards extends Activity {
	static MH4USQL.AwardInfo[] LstAllAwards;
	MH4USQL AccesoSQL = new MH4USQL(this);
	TextView subtxt;
	ListView lstawards;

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
		setContentView(R.layout.view_allaward);

		// Get Lst All Awards
		AccesoSQL.Abrir();
		// Must finish before setAdapter, because getCount reads LstAllAwards.length and would fail
		// on a null array.
		LstAllAwards = AccesoSQL.LeerPremios(MainActivity.Pais);
		AccesoSQL.Cerrar();

		// get textview
		subtxt = (TextView) findViewById(R.id.txt_info_award);
		// lst awards
		lstawards = (ListView) findViewById(R.id.lst_awards);

		lstawards.setAdapter(new miAdapter(this));

		lstawards.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// The dialog is built from the tapped row's context and gets its own view_dialog
				// layout, so the txt_info_award found here is the dialog's text view, not the
				// activity's subtxt field.
				Dialog d = new Dialog(view.getContext());
				d.setContentView(R.layout.view_dialog);
				d.setTitle(LstAllAwards[pos].AwardTitle);
				TextView txt = (TextView) d.findViewById(R.id.txt_info_award);
				txt.setText(LstAllAwards[pos].AwardDesc);
				d.show();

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
			return LstAllAwards.length;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than an award entry.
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
			// Each bound row opens its own database helper just to load the picture named by
			// AwardPic, then closes it before the views are filled.
			MH4USQL miniSQL = new MH4USQL(parent.getContext());
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.view_award, null);
			}
			ImageView img1 = (ImageView) convertView.findViewById(R.id.pic_award);
			TextView txt1 = (TextView) convertView.findViewById(R.id.txt_award);

			miniSQL.Abrir();
			tmppic = miniSQL.LeerPic(LstAllAwards[position].AwardPic);
			miniSQL.Cerrar();

			txt1.setText(LstAllAwards[position].AwardTitle);
			img1.setImageBitmap(tmppic);
			return convertView;
		}
		// End BaseAdapter Implementation
	}// End adapter
}
