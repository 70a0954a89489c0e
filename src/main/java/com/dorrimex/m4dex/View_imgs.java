/*
 * Shows one map, chosen by the "idmap" intent extra, as a picture and three item lists inside a
 * four-tab TabHost. onCreate sets the app language and builds the tabs. It then opens the database
 * once to read the picture and all three lists into static arrays, and closes it. One nested
 * adapter class serves all three ListViews, telling them apart by a rank of 1 to 3. Each row view
 * opens the database again to fetch that item's icon.
 */
package com.dorrimex.m4dex;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.ZALTADEX.mh4u.R;

import java.util.Locale;

public class View_imgs extends Activity{
	/**
	 * These are static so the static nested adapter can read them. Each onCreate replaces all
	 * three, and the adapters index them directly.
	 */
	static MH4USQL.ItemMap[] lstItemLR,lstItemHR,lstItemG;
	int IDMap;
	ImageView imgmap;
	Bitmap imagenmapa;
	TabHost th;
	TabHost.TabSpec spec;
	MH4USQL AccesoSQL = new MH4USQL(this);
	ListView lstmap1,lstmap2,lstmap3;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The locale is applied before setContentView and getString, so the layout and the tab
		// titles resolve in the language held by MainActivity.Pais.
		Locale locale = new Locale(MainActivity.Pais); 
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		setContentView(R.layout.view_imgs);
		// The launching intent must carry extras; getInt returns 0 when the "idmap" key is absent.
		IDMap = getIntent().getExtras().getInt("idmap");
		
		th=(TabHost)findViewById(R.id.thmapas);
		th.setup();
		
		spec=th.newTabSpec("tag1");
		spec.setContent(R.id.tab1);
		spec.setIndicator(getResources().getString(R.string.Tit1Map));
		th.addTab(spec);
		
		spec=th.newTabSpec("tag2");
		spec.setContent(R.id.tab2);
		spec.setIndicator(getResources().getString(R.string.Tit2Map));
		th.addTab(spec);
		
		spec=th.newTabSpec("tag3");
		spec.setContent(R.id.tab3);
		spec.setIndicator(getResources().getString(R.string.Tit3Map));
		th.addTab(spec);
		
		spec=th.newTabSpec("tag4");
		spec.setContent(R.id.tab4);
		spec.setIndicator(getResources().getString(R.string.Tit4Map));
		th.addTab(spec);
		
		AccesoSQL.Abrir();
		imagenmapa = AccesoSQL.LeerPic(IDMap+11000);
		// The second argument 1, 2 or 3 picks the list. The same numbers are passed below as
		// adapter ranks, so lstmap1 shows lstItemLR, lstmap2 shows lstItemHR and lstmap3 shows
		// lstItemG.
		lstItemLR = AccesoSQL.ItemFromMap(IDMap,1,MainActivity.Pais);
		lstItemHR = AccesoSQL.ItemFromMap(IDMap,2,MainActivity.Pais);
		lstItemG = AccesoSQL.ItemFromMap(IDMap,3,MainActivity.Pais);
		AccesoSQL.Cerrar();
		
		imgmap = (ImageView)findViewById(R.id.picmapinfo);
		imgmap.setImageBitmap(imagenmapa);
		lstmap1 = (ListView)findViewById(R.id.maplst1);
		lstmap1.setAdapter( new miAdapter(this,1) );
		lstmap2 = (ListView)findViewById(R.id.maplst2);
		lstmap2.setAdapter( new miAdapter(this,2) );
		lstmap3 = (ListView)findViewById(R.id.maplst3);
		lstmap3.setAdapter( new miAdapter(this,3) );
	}
	
	private static class miAdapter extends BaseAdapter
	{
		private LayoutInflater mInflater;
		int RankMapa = 0;
		public miAdapter(Context context,int RangoMapa)
		{
			mInflater = LayoutInflater.from(context);
			RankMapa = RangoMapa;
		}
		
		@Override
		public int getCount() {
			// A rank other than 1, 2 or 3 leaves the count at 0, so that list stays empty.
			int lstlen=0;
			switch (RankMapa)
			{
				case 1:lstlen=lstItemLR.length;break;
				case 2:lstlen=lstItemHR.length;break;
				case 3:lstlen=lstItemG.length;break;
			}
			return lstlen;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call builds its own MH4USQL on the list's context and opens and closes it
			// around one icon read, so the database is reached once for every row drawn.
			MH4USQL miniSQL = new MH4USQL(parent.getContext());
			// A recycled row already holds its four views, so only a new row is inflated. For
			// ranks 1 to 3, the image and all three texts are then overwritten, which clears
			// values left by the previous item.
			if (convertView == null)
				convertView = mInflater.inflate(R.layout.view_item5, null);
			Bitmap miniicon = null;
			ImageView img = (ImageView)convertView.findViewById(R.id.pic_item5);
			TextView txt1 = (TextView)convertView.findViewById(R.id.txt1_item5);
			TextView txt2 = (TextView)convertView.findViewById(R.id.txt2_item5);
			TextView txt3 = (TextView)convertView.findViewById(R.id.txt3_item5);
			switch (RankMapa)
			{
				case 1:
					miniSQL.Abrir();
					miniicon = miniSQL.LeerPicProfundo(lstItemLR[position].MapItemID);
					miniSQL.Cerrar();
					img.setImageBitmap(miniicon);
					txt1.setText(lstItemLR[position].MapItem);
					txt2.setText(lstItemLR[position].MapZone);
					txt3.setText(lstItemLR[position].MapSys);break;
				case 2:
					miniSQL.Abrir();
					miniicon = miniSQL.LeerPicProfundo(lstItemHR[position].MapItemID);
					miniSQL.Cerrar();
					img.setImageBitmap(miniicon);
					txt1.setText(lstItemHR[position].MapItem);
					txt2.setText(lstItemHR[position].MapZone);
					txt3.setText(lstItemHR[position].MapSys);break;
				case 3:
					miniSQL.Abrir();
					miniicon = miniSQL.LeerPicProfundo(lstItemG[position].MapItemID);
					miniSQL.Cerrar();
					img.setImageBitmap(miniicon);
					txt1.setText(lstItemG[position].MapItem);
					txt2.setText(lstItemG[position].MapZone);
					txt3.setText(lstItemG[position].MapSys);break;
			}

			return convertView;
		}
		
	}
}
