/*
 * Shows one quest's details on a three-tab screen, picked by the "idq" int extra on the launching
 * intent. onCreate opens the database helper, loads the quest record and then its item list, fills
 * ten text views and collects the quest's monsters into four parallel static lists. Two static
 * nested adapters read those static fields, so onCreate must fill them before the adapters are
 * attached. Tapping a monster row starts another screen with that monster's id.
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
import android.widget.TabHost;
import android.widget.TextView;

import com.ZALTADEX.mh4u.R;

import java.util.ArrayList;
import java.util.Locale;

public class View_Quest extends Activity {
	
	/**
	 * Quest id taken from the "idq" extra; Bundle.getInt gives 0 when the key is missing.
	 */
	int SelectQuest;
	
	/**
	 * Built at field initialisation with the activity as context; each query in this class is
	 * bracketed by Abrir and Cerrar.
	 */
	MH4USQL AccesoSQL = new MH4USQL(this);
	
	TextView txtq0, txtq1, txtq2, txtq3, txtq4;
	TextView txtq5, txtq6, txtq7, txtq8, txtq9;
	
	ListView lstmons, lstitem;
	
	TabHost th;
	TabHost.TabSpec spec;
    
	/**
	 * Parallel lists: index i in all four describes the same monster row, so every append must
	 * touch all four together. They are static so the static adapter can read them, which also
	 * means every View_Quest instance shares and overwrites the same contents.
	 */
	static ArrayList<Bitmap> MonPics = new ArrayList<Bitmap>();
    static ArrayList<String> MonNames = new ArrayList<String>();
    static ArrayList<String> MonMarks = new ArrayList<String>();
    static ArrayList<Integer> MonIds = new ArrayList<Integer>();
    
    /**
     * Set in onCreate before either adapter exists; miAdapterItem takes its row count from
     * ListaObjetos.length.
     */
    static MH4USQL.Quest SQuest;
    static MH4USQL.ItemQuest[] ListaObjetos;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale from MainActivity.Pais is applied before setContentView so the inflated
        // layout and getString calls resolve in that language; the same code is passed to every
        // query.
        Locale locale = new Locale(MainActivity.Pais);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		setContentView(R.layout.view_quest);
        
		Intent thisquest = getIntent();
		final Bundle quest = thisquest.getExtras();
		SelectQuest = quest.getInt("idq");
		
		// Order matters: GetItemQuest is keyed by SQuest.QuestID, which exists only after
		// GetQuestInfo returns.
		AccesoSQL.Abrir();
		SQuest = AccesoSQL.GetQuestInfo(SelectQuest, MainActivity.Pais);
		ListaObjetos = AccesoSQL.GetItemQuest(SQuest.QuestID, MainActivity.Pais);
		AccesoSQL.Cerrar();
		
		th = (TabHost)findViewById(R.id.thquest);
		// setup() is required before addTab when the TabHost is found by id rather than hosted by
		// a TabActivity.
		th.setup();
		
		// Each tab shows one layout container (tab1 to tab3) under a label read from string
		// resources.
		spec = th.newTabSpec("tag1");
		
		spec.setContent(R.id.tab1);		
		spec.setIndicator(getResources().getString(R.string.Quest4));
		th.addTab(spec);
		
		spec = th.newTabSpec("tag2");		
		spec.setContent(R.id.tab2);		
		spec.setIndicator(getResources().getString(R.string.Quest5));
		th.addTab(spec);
		
		spec = th.newTabSpec("tag3");		
		spec.setContent(R.id.tab3);		
		spec.setIndicator(getResources().getString(R.string.Quest6));
		th.addTab(spec);
		
		txtq0 = (TextView) findViewById(R.id.txt_quest_data0);
		txtq1 = (TextView) findViewById(R.id.txt_quest_data1);
		txtq2 = (TextView) findViewById(R.id.txt_quest_data2);
		txtq3 = (TextView) findViewById(R.id.txt_quest_data3);
		txtq4 = (TextView) findViewById(R.id.txt_quest_data4);
		txtq5 = (TextView) findViewById(R.id.txt_quest_data5);
		txtq6 = (TextView) findViewById(R.id.txt_quest_data6);
		txtq7 = (TextView) findViewById(R.id.txt_quest_data7);
		txtq8 = (TextView) findViewById(R.id.txt_quest_data8);
		txtq9 = (TextView) findViewById(R.id.txt_quest_data9);
		
		txtq0.setText(SQuest.QuestTitle);
		// Only types 1 and 2 set a prefix, e.g. type 2 at level 5 gives the Quest2 string followed
		// by " 5★"; any other type leaves txtq1 with its layout text.
		switch(SQuest.QuestType){
		case 1: txtq1.setText(getResources().getString(R.string.Quest1) + " " + SQuest.QuestLv + "★");break;
		case 2: txtq1.setText(getResources().getString(R.string.Quest2) + " " + SQuest.QuestLv + "★");break;
		}
		// Concatenating with "" turns each field into text whatever its type.
		txtq2.setText(""+SQuest.QuestMainRecom);
		txtq3.setText(""+SQuest.QuestFee);
		txtq4.setText(""+SQuest.QuestSite);
		// A time of 50 shows as "50 min".
		txtq5.setText(""+SQuest.QuestTime + " min");
		txtq6.setText(SQuest.QuestMain);
		txtq7.setText(SQuest.QuestMainHRP);
		txtq8.setText(SQuest.QuestSub);
		txtq9.setText(SQuest.QuestSubHRP);
		
		// The lists are static and outlive earlier quest screens, so without clearing, the
		// previous quest's monsters would stay at the front of the list.
		MonPics.clear();
		MonNames.clear();
		MonMarks.clear();
		MonIds.clear();
		
		// Each of the eight monster slots is added only if its id lies in 27 to 137 inclusive: 27
		// is kept, 26 or 138 are skipped, so the list can hold anywhere from zero to eight rows.
		// Slots are tested in a fixed order, main monsters first, which sets the row order.
		if(SQuest.QuestMon1 >= 27 && SQuest.QuestMon1 <= 137){
			AccesoSQL.Abrir();
    		MonPics.add(AccesoSQL.LeerPic(SQuest.QuestMon1));
    		MonNames.add(AccesoSQL.LeerDato(SQuest.QuestMon1, MainActivity.Pais));
    		AccesoSQL.Cerrar();
    		MonMarks.add("");
    		MonIds.add(SQuest.QuestMon1);
		}
		if(SQuest.QuestMon2 >= 27 && SQuest.QuestMon2 <= 137){
			AccesoSQL.Abrir();
    		MonPics.add(AccesoSQL.LeerPic(SQuest.QuestMon2));
    		MonNames.add(AccesoSQL.LeerDato(SQuest.QuestMon2, MainActivity.Pais));
    		AccesoSQL.Cerrar();
    		MonMarks.add("");
    		MonIds.add(SQuest.QuestMon2);
		}
		if(SQuest.QuestMon3 >= 27 && SQuest.QuestMon3 <= 137){
			AccesoSQL.Abrir();
    		MonPics.add(AccesoSQL.LeerPic(SQuest.QuestMon3));
    		MonNames.add(AccesoSQL.LeerDato(SQuest.QuestMon3, MainActivity.Pais));
    		AccesoSQL.Cerrar();
    		MonMarks.add("");
    		MonIds.add(SQuest.QuestMon3);
		}
		if(SQuest.QuestMon4 >= 27 && SQuest.QuestMon4 <= 137){
			AccesoSQL.Abrir();
    		MonPics.add(AccesoSQL.LeerPic(SQuest.QuestMon4));
    		MonNames.add(AccesoSQL.LeerDato(SQuest.QuestMon4, MainActivity.Pais));
    		AccesoSQL.Cerrar();
    		MonMarks.add("");
    		MonIds.add(SQuest.QuestMon4);
		}
		if(SQuest.QuestMon5 >= 27 && SQuest.QuestMon5 <= 137){
			AccesoSQL.Abrir();
    		MonPics.add(AccesoSQL.LeerPic(SQuest.QuestMon5));
    		MonNames.add(AccesoSQL.LeerDato(SQuest.QuestMon5, MainActivity.Pais));
    		AccesoSQL.Cerrar();
    		MonMarks.add("");
    		MonIds.add(SQuest.QuestMon5);
		}
		// The three Dang slots use the same range test but put "Dang." in the mark column instead
		// of an empty string.
		if(SQuest.QuestDang1 >= 27 && SQuest.QuestDang1 <= 137){
			AccesoSQL.Abrir();
    		MonPics.add(AccesoSQL.LeerPic(SQuest.QuestDang1));
    		MonNames.add(AccesoSQL.LeerDato(SQuest.QuestDang1, MainActivity.Pais));
    		AccesoSQL.Cerrar();
    		MonMarks.add("Dang.");
    		MonIds.add(SQuest.QuestDang1);
		}
		if(SQuest.QuestDang2 >= 27 && SQuest.QuestDang2 <= 137){
			AccesoSQL.Abrir();
    		MonPics.add(AccesoSQL.LeerPic(SQuest.QuestDang2));
    		MonNames.add(AccesoSQL.LeerDato(SQuest.QuestDang2, MainActivity.Pais));
    		AccesoSQL.Cerrar();
    		MonMarks.add("Dang.");
    		MonIds.add(SQuest.QuestDang2);
		}
		if(SQuest.QuestDang3 >= 27 && SQuest.QuestDang3 <= 137){
			AccesoSQL.Abrir();
    		MonPics.add(AccesoSQL.LeerPic(SQuest.QuestDang3));
    		MonNames.add(AccesoSQL.LeerDato(SQuest.QuestDang3, MainActivity.Pais));
    		AccesoSQL.Cerrar();
    		MonMarks.add("Dang.");
    		MonIds.add(SQuest.QuestDang3);
		}
		
		lstmons = (ListView)findViewById(R.id.lst_quest_mons);
		// Attached only after the lists are complete, since getCount reads MonPics.size().
		lstmons.setAdapter(new miAdapter(this));
		
		lstmons.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				
				// Implicit intent by action string, carrying the chosen monster's id as "monid".
				Intent tobig = new Intent("com.ZALTADEX.mh4u.BigMons");
				Bundle datos = new Bundle();
				// Row position indexes straight into MonIds, because rows are built in the same
				// order as the lists.
				datos.putInt("monid", MonIds.get(arg2));
				tobig.putExtras(datos);
				startActivity(tobig);
				
			}
			
		});
		
		lstitem = (ListView)findViewById(R.id.lst_quest_items);
		lstitem.setAdapter(new miAdapterItem(this));
		
	}

	/**
	 * Row count and contents come from the static Mon lists filled in onCreate.
	 */
	private static class miAdapter extends BaseAdapter{
		
		private LayoutInflater mInflater;
		
		public miAdapter(Context context){
			
			mInflater = LayoutInflater.from(context);
			
		}
		
		public int getCount() {
			
			return MonPics.size();
			
		}

		/**
		 * Returns the position itself rather than row data; getItemId does the same.
		 */
		public Object getItem(int position) {
			
			return position;
			
		}

		public long getItemId(int position) {
			
			return position;
			
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			
			// A recycled row is reused as is; every field is rewritten below, so no stale text or
			// picture survives recycling.
			if(convertView == null){
				convertView = mInflater.inflate(R.layout.view_item3, null);
			}
			
			ImageView img = (ImageView)convertView.findViewById(R.id.lstitem3_1);
			TextView txt1 = (TextView)convertView.findViewById(R.id.lstitem3_2);
			TextView txt2 = (TextView)convertView.findViewById(R.id.lstitem3_3);
			
			// Layout params heights are in pixels, so every row image is 75 px tall regardless of
			// screen density.
			img.getLayoutParams().height = 75;
			
			img.setImageBitmap(MonPics.get(position));
			txt1.setText(MonNames.get(position));
			txt2.setText(MonMarks.get(position));
			
			return convertView;
			
		}
		
	}
	
	/**
	 * One row per ListaObjetos entry, showing picture, item name, a kind label, quantity and
	 * probability.
	 */
	private static class miAdapterItem extends BaseAdapter{
		
		private LayoutInflater mInflater;
		
		public miAdapterItem(Context context){
			
			mInflater = LayoutInflater.from(context);
			
		}
		
		public int getCount() {
			
			return ListaObjetos.length;
			
		}

		public Object getItem(int position) {
			
			return position;
			
		}

		public long getItemId(int position) {
			
			return position;
			
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			
			// A new helper is made from the list's context on every call and opened only around
			// one read, so the picture is fetched from the database again each time a row is drawn
			// or scrolled back into view.
			MH4USQL miniSQL = new MH4USQL(parent.getContext());
			
			if(convertView == null){
				convertView = mInflater.inflate(R.layout.view_item8, null);
			}
			
			ImageView img = (ImageView)convertView.findViewById(R.id.pic_item8);
			TextView txt1 = (TextView)convertView.findViewById(R.id.txt1_item8);
			TextView txt2 = (TextView)convertView.findViewById(R.id.txt2_item8);
			TextView txt3 = (TextView)convertView.findViewById(R.id.txt3_item8);
			TextView txt4 = (TextView)convertView.findViewById(R.id.txt4_item8);
			
			img.getLayoutParams().height = 75;
			
			miniSQL.Abrir();
			Bitmap tmppic = miniSQL.LeerPicProfundo(ListaObjetos[position].QuestItemID);
			miniSQL.Cerrar();
				
			img.setImageBitmap(tmppic);
			txt1.setText(ListaObjetos[position].QuestItem);
			// Kinds 1 to 3 map to the InfoQ10 to InfoQ12 strings; any other value leaves txt2
			// unchanged.
			switch(ListaObjetos[position].QuestType){
			case 1: txt2.setText(parent.getResources().getString(R.string.InfoQ10));break;
			case 2: txt2.setText(parent.getResources().getString(R.string.InfoQ11));break;
			case 3: txt2.setText(parent.getResources().getString(R.string.InfoQ12));break;
			}
			txt3.setText(""+ListaObjetos[position].QuestCant);
			// A probability of 15 shows as "15%"; quantity is shown as a bare number.
			txt4.setText(""+ListaObjetos[position].QuestProb+"%");
			
			return convertView;
			
		}
		
	}
	
}
