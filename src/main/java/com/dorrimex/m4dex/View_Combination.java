/*
 * Lists item combinations, each row showing three item pictures with their names plus two extra
 * values, and opens the item detail screen when any of the three pictures is tapped. onCreate
 * loads the static LstCombination array with ReadCombination in the current language before
 * attaching the static adapter, which reads that array for both the row count and the row content.
 * No list-level click handler is set; taps are handled per picture inside getView.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ZALTADEX.mh4u.R;

import java.util.Locale;

public class View_Combination extends Activity {
	ListView lstcombi;
	static MH4USQL.Combination[] LstCombination;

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
		setContentView(R.layout.view_comb_info);

		AccesoSQL.Abrir();
		LstCombination = AccesoSQL.ReadCombination(MainActivity.Pais);
		AccesoSQL.Cerrar();

		lstcombi = (ListView) findViewById(R.id.lst_info_combo);

		lstcombi.setAdapter(new miAdapter(this));

	}

	static class miAdapter extends BaseAdapter {
		// Cache the LayoutInflate to avoid asking a new each time.
		private LayoutInflater mInflater;

		public miAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Elementos en la lista
			return LstCombination.length;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the combination entry.
			return position;
		}

		@Override
		public long getItemId(int position) {
			// En el caso de los elementos del Arraylist, utilizo
			// directamente su
			// posicion
			return position;
		}

		/**
		 * position is final because the three click listeners below capture it.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			Bitmap tmppic1, tmppic2, tmppic3;
			// A helper is opened per bind for the three picture reads and closed before any view
			// is filled.
			MH4USQL miniSQL = new MH4USQL(parent.getContext());
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.view_combi, null);
			}
			ImageView img1 = (ImageView) convertView
					.findViewById(R.id.combi_pic1);
			TextView txt1 = (TextView) convertView
					.findViewById(R.id.combi_subtxt1);
			ImageView img2 = (ImageView) convertView
					.findViewById(R.id.combi_pic2);
			TextView txt2 = (TextView) convertView
					.findViewById(R.id.combi_subtxt2);
			ImageView img3 = (ImageView) convertView
					.findViewById(R.id.combi_pic3);
			TextView txt3 = (TextView) convertView
					.findViewById(R.id.combi_subtxt3);
			TextView txt4 = (TextView) convertView.findViewById(R.id.combi_txt4);
			TextView txt5 = (TextView) convertView.findViewById(R.id.combi_txt5);

			// The pictures are read in the order ObjF, Obj2, Obj1 and shown in img1, img2 and img3
			// respectively. The columns therefore run in reverse of the numeric suffixes, and the
			// labels and click targets below follow the same order.
			miniSQL.Abrir();
			tmppic1 = miniSQL.LeerPicProfundo(LstCombination[position].ObjF_id);
			tmppic2 = miniSQL.LeerPicProfundo(LstCombination[position].Obj2_id);
			tmppic3 = miniSQL.LeerPicProfundo(LstCombination[position].Obj1_id);
			miniSQL.Cerrar();

			img1.setImageBitmap(tmppic1);
			img2.setImageBitmap(tmppic2);
			img3.setImageBitmap(tmppic3);

			txt1.setText(LstCombination[position].ObjF);
			txt2.setText(LstCombination[position].Obj2);
			txt3.setText(LstCombination[position].Obj1);
			txt4.setText(String.valueOf(LstCombination[position].Obj_prob));
			txt5.setText(LstCombination[position].Obj_num);

			// Listeners are set again on every bind, replacing the ones a recycled view carried,
			// so a tap uses the position of the row now shown. The static adapter holds no
			// activity, so the detail screen is started from the tapped view's context, and each
			// picture sends its own item id under itemID.
			img1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent toInfoItem = new Intent("com.ZALTADEX.mh4u.DetallesItem");
					Bundle datos = new Bundle();

					datos.putInt("itemID", LstCombination[position].ObjF_id);
					toInfoItem.putExtras(datos);
					v.getContext().startActivity(toInfoItem);
				}
			});
			img2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent toInfoItem = new Intent("com.ZALTADEX.mh4u.DetallesItem");
					Bundle datos = new Bundle();

					datos.putInt("itemID", LstCombination[position].Obj2_id);
					toInfoItem.putExtras(datos);
					v.getContext().startActivity(toInfoItem);
				}
			});
			img3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent toInfoItem = new Intent("com.ZALTADEX.mh4u.DetallesItem");
					Bundle datos = new Bundle();

					datos.putInt("itemID", LstCombination[position].Obj1_id);
					toInfoItem.putExtras(datos);
					v.getContext().startActivity(toInfoItem);
				}
			});

			return convertView;
		}
		// End Adapter
	}

}
