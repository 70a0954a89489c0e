/*
 * Quest list screen with three tabs. It applies the language in MainActivity.Pais and reads quests
 * of type 1 and type 2 from the database into two static arrays. It shows them in two ListViews
 * through one adapter class that chooses its array by a type number. Tapping a row starts the
 * quest detail screen with that row's QuestID in the extra "idq". The arrays must be loaded before
 * the adapters are set, since getCount and getView read them directly.
 */
package com.dorrimex.m4dex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.ZALTADEX.mh4u.R;

import java.util.Locale;

public class View_AllQuest extends Activity {
	
	ListView QuestCaravan,QuestGuild;	
	TabHost th;
	TabHost.TabSpec spec;
	/**
	 * Static so the static adapter class can read them. They are replaced on each onCreate.
	 */
	static MH4USQL.QuestInfo[] LstCaravan;
	static MH4USQL.QuestInfo[] LstGuild;
	
	MH4USQL AccesoSQL = new MH4USQL(this);
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		 // Same locale setup as MainActivity, done before setContentView so the tab titles and
		 // layout strings come out in the chosen language.
		 Locale locale = new Locale(MainActivity.Pais);
	        Locale.setDefault(locale);
	        Configuration config = new Configuration();
	        config.locale = locale;
	        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		
		setContentView(R.layout.view_allquest);
		
		th = (TabHost) findViewById(R.id.thallquest);
		th.setup();
		
		spec = th.newTabSpec("tag1");
		spec.setContent(R.id.tab1);
		spec.setIndicator(getResources().getString(R.string.Quest1));
		th.addTab(spec);
		
		spec = th.newTabSpec("tag2");
		spec.setContent(R.id.tab2);
		spec.setIndicator(getResources().getString(R.string.Quest2));
		th.addTab(spec);
		
		spec = th.newTabSpec("tag3");
		spec.setContent(R.id.tab3);
		spec.setIndicator(getResources().getString(R.string.Quest3));
		th.addTab(spec);
		
		AccesoSQL.Abrir();
        // Type 1 fills the caravan list and type 2 the guild list. Both reads share one
        // Abrir/Cerrar pair.
        LstCaravan = AccesoSQL.LeerQuest(1, MainActivity.Pais);
     
        LstGuild = AccesoSQL.LeerQuest(2, MainActivity.Pais);
        AccesoSQL.Cerrar();
                    	
            QuestCaravan = (ListView) findViewById(R.id.lst_quest1);
            QuestGuild = (ListView) findViewById(R.id.lst_quest2);
            
            QuestCaravan.setAdapter(new miAdapter(this,1));
            QuestGuild.setAdapter(new miAdapter(this,2));
           
            QuestCaravan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            	
    			@Override
    			public void onItemClick(AdapterView<?> parent, View view,
    					int position, long id) {
    				
    				Intent toquest = new Intent("com.ZALTADEX.mh4u.Quest");
    				Bundle datos = new Bundle();
    				// position indexes the same array the adapter drew the row from, so tapping
    				// row 3 opens LstCaravan[3].QuestID.
    				datos.putInt("idq",LstCaravan[position].QuestID);
    				toquest.putExtras(datos);	
    				startActivity(toquest);
    				
    				
    			}
    		});
            
            QuestGuild.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            	
    			@Override
    			public void onItemClick(AdapterView<?> parent, View view,
    					int position, long id) {
    				
    				Intent toquest = new Intent("com.ZALTADEX.mh4u.Quest");
    				Bundle datos = new Bundle();
    				datos.putInt("idq",LstGuild[position].QuestID);
    				toquest.putExtras(datos);	
    				startActivity(toquest);
    				
    				
    			}
    		});
            
		
	}
	
	
	
	private static class miAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		/**
		 * 1 selects LstCaravan and 2 selects LstGuild. Any other value makes getCount return 0, so
		 * the list stays empty.
		 */
		int TypeQuest = 0;
		public miAdapter(Context context,int TypeQ) {
			mInflater = LayoutInflater.from(context);
			TypeQuest = TypeQ;
		}

		@Override
		   public int getCount() {
		      int k = 0;
		      switch(TypeQuest){
		      case 1: k = LstCaravan.length; 
		              break;
		      case 2: k = LstGuild.length;
		              break;	  
		      }
		      return k;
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

			// Rows are inflated only when no recycled view is passed in. The three text fields are
			// set on every call, so a reused row does not keep a previous quest's text.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.view_item7, null);
			}
			TextView txt0 = ((TextView) convertView.findViewById(R.id.txt_quest_info0));
			TextView txt1 = ((TextView) convertView.findViewById(R.id.txt_quest_info1));
			TextView txt2 = ((TextView) convertView.findViewById(R.id.txt_quest_info2));
				
			switch(TypeQuest){
			// The level is followed by a star; for example, a QuestLv of 5 shows as 5★.
			case 1: txt0.setText(LstCaravan[position].QuestLv + "★");
			        txt1.setText(LstCaravan[position].QuestTitle);
			        txt2.setText(LstCaravan[position].QuestKey);
			        break;
			case 2: txt0.setText(LstGuild[position].QuestLv + "★");
		            txt1.setText(LstGuild[position].QuestTitle);
		            txt2.setText(LstGuild[position].QuestKey);
		            break;
				 
			}
			

			return convertView;
		}

	}

}
