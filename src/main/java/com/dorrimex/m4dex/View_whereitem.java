/*
 * Shows, for one item id passed in the launching Intent, three lists of where that item turns up:
 * monster records, quest records and map records, each in its own tab. onCreate sets the chosen
 * language, builds the tabs, and runs the three lookups with one database open. It then attaches a
 * miAdapter to each ListView, tagged with a type number. The adapter reads the activity's result
 * arrays directly. Tapping a row sends the matching record's id to another screen, which is
 * started by an action string.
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

public class View_whereitem extends Activity{
	
	TabHost th;
    TabHost.TabSpec spec;
    
	/**
	 * Built with the activity as context when the field is initialised; it is only opened in
	 * onCreate, for the three lookups, and closed straight after.
	 */
	MH4USQL AccesoSQL = new MH4USQL(this);

	/**
	 * Item id read from the launching Intent's "itemID" extra; each of the three queries in
	 * onCreate is keyed by it.
	 */
	int MyItemId;
	
	ListView lstItemDetail;
	/**
	 * The three result arrays belong to each instance, and its inner adapter reads them. onCreate
	 * must fill them before setting any adapter, because getCount reads them straight away.
	 */
	MH4USQL.ItemMon[] ItemBuscado;
	ListView lstItemDetailmap;
	MH4USQL.ItemMap[] ItemMapBuscado;
	ListView lstItemQuest;
	MH4USQL.QuestInfoDetail[] ItemQuestBuscado;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//SETEAMOS EL IDIOMA ELEGIDO
		 Locale locale = new Locale(MainActivity.Pais); 
		 // Setting the default locale and the resources' configuration before setContentView makes
		 // the layout and the getString calls below resolve text in the language code held in
		 // MainActivity.Pais.
		 Locale.setDefault(locale);
		 Configuration config = new Configuration();
		 config.locale = locale;
		 getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		
	    setContentView(R.layout.view_whereitem);
		
	    // Bundle.getInt gives 0 when the "itemID" key is absent, so the queries would then run
	    // with id 0.
	    MyItemId = getIntent().getExtras().getInt("itemID");
	    
	    th=(TabHost)findViewById(R.id.thinfoitem);
        // A TabHost taken from a layout with findViewById needs setup before any addTab call.
        th.setup();
        
        // Preparamos el componente para la Tab1
        spec=th.newTabSpec("tag1");
        // Each tab shows an existing child view of the layout by id; the one spec field can be
        // reused because newTabSpec returns a fresh spec each time.
        spec.setContent(R.id.tab1);
        spec.setIndicator(getResources().getString(R.string.infoitem2));
        
        th.addTab(spec);

        // Preparamos el componente para la Tab2
        spec=th.newTabSpec("tag2");
        spec.setContent(R.id.tab2);
        spec.setIndicator(getResources().getString(R.string.infoitem4));
        
        th.addTab(spec);

        // Preparamos el componente para la Tab3
        spec=th.newTabSpec("tag3");
        spec.setContent(R.id.tab3);
        spec.setIndicator(getResources().getString(R.string.infoitem5));
        
        th.addTab(spec);
	    
	    // One open and close covers all three queries, and each query passes the language code
	    // along with the item id.
	    AccesoSQL.Abrir();
	    ItemBuscado = AccesoSQL.WhereItemMon(MyItemId,MainActivity.Pais);
	    ItemMapBuscado = AccesoSQL.WhereItemMap(MyItemId,MainActivity.Pais);
		ItemQuestBuscado =  AccesoSQL.WhereItemQuest(MyItemId,MainActivity.Pais);
	    AccesoSQL.Cerrar();
	    //CARGAR LISTAS [Monster]
		
	    lstItemDetail=(ListView) findViewById(R.id.lst_itemdetail);
		// Type 1 makes this adapter read ItemBuscado.
		lstItemDetail.setAdapter(new miAdapter(this,1));
		
		lstItemDetail.setOnItemClickListener( new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick( AdapterView<?> arg0 , View arg1 , int arg2 , long arg3 ){
				Intent tobig=new Intent("com.ZALTADEX.mh4u.BigMons");
				Bundle nuevo=new Bundle();
				// arg2 is the tapped row's position, which is also the array index, because
				// getView builds row n from element n.
				nuevo.putInt("monid",ItemBuscado[arg2].MonItem);
				tobig.putExtras(nuevo);
				startActivity(tobig);
			}
		});
		
		//CARGAR LISTAS [Quest]
		lstItemQuest=(ListView) findViewById(R.id.lst_itemdetailquest);
		lstItemQuest.setAdapter(new miAdapter(this,2));
		
		lstItemQuest.setOnItemClickListener( new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick( AdapterView<?> arg0 , View arg1 , int arg2 , long arg3 ){
				// The quest screen is chosen by action string and receives the quest id under the
				// "idq" key.
				Intent toquest=new Intent("com.ZALTADEX.mh4u.Quest");
				Bundle extras = new Bundle();
				extras.putInt("idq", ItemQuestBuscado[arg2].QId);
				toquest.putExtras(extras);
				startActivity(toquest);
			}
		});
		
		//CARGAR LISTAS [Map]
		
		lstItemDetailmap=(ListView) findViewById(R.id.lst_item_info_map);
		lstItemDetailmap.setAdapter(new miAdapter(this,3));
		
		lstItemDetailmap.setOnItemClickListener( new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick( AdapterView<?> arg0 , View arg1 , int arg2 , long arg3 ){
				Intent tobig=new Intent("com.ZALTADEX.mh4u.BigMap");
				Bundle extra = new Bundle();
				extra.putInt("idmap", ItemMapBuscado[arg2].MapId);
				tobig.putExtras(extra);
				startActivity(tobig);
			}
		});
	}
	
    /**
     * Serves all three lists from one class; TipoLista picks the array, with 1 for ItemBuscado, 2
     * for ItemQuestBuscado and 3 for ItemMapBuscado. As an inner class it reads the activity's
     * fields whenever the list asks.
     */
    private class miAdapter extends BaseAdapter{
    	 private LayoutInflater mInflater;
    	 int TipoLista = 0;
    	 
    	 public miAdapter(Context context,int TypeSeek){
             mInflater = LayoutInflater.from(context);
             
             TipoLista=TypeSeek;
    	 }
    	 @Override
         public int getCount() {
    		 int TamanoLista = 0;
    		
             // A type outside 1 to 3 gives 0 rows. Only the quest array is checked for null, so a
             // null quest result yields an empty list.
             switch(TipoLista){
             case 1:
            	 TamanoLista = ItemBuscado.length;
            	 break;                	 
             case 2:
            	 if(ItemQuestBuscado!=null){
            		 TamanoLista =  ItemQuestBuscado.length;
            	 }
            	 break;
             case 3:
            	 TamanoLista =  ItemMapBuscado.length;
            	 break;
             }
             
             return TamanoLista;
         }

         @Override
         public Object getItem(int arg0) {
             // Returns the position, not the record, so click handlers index the arrays
             // directly.
             return arg0;
         }

         @Override
         public long getItemId(int arg0) {
             // Ids are positions as well, for the same reason getItem returns the position.
             return arg0;
         }

         @Override
         public View getView(int position, View convertView, ViewGroup parent) {
        	 // A separate helper is created on each call and opened and closed around each name
        	 // lookup, so every row drawn does its own database read.
        	 MH4USQL miniSQL = new MH4USQL(parent.getContext()); 
        	 
        	 switch(TipoLista){
        	 case 1:
        		 // The list passes back a recycled row as convertView, so a layout is only
        		 // inflated for a new row; all fields are then set again either way.
        		 if (convertView == null) {
        			    convertView = mInflater.inflate(R.layout.view_item4, null);
        			}
        		 		
        		 	TextView txt1 = (TextView) convertView.findViewById(R.id.detailItem1);
        		 	TextView txt2 = (TextView) convertView.findViewById(R.id.detailItem2);
        		 	TextView txt3 = (TextView) convertView.findViewById(R.id.detailItem3);
    		        TextView txt4 = (TextView) convertView.findViewById(R.id.detailItem4);
    		        TextView txt5 = (TextView) convertView.findViewById(R.id.detailItem5);
    		        
    		        String tmpName,tmpRank;
    		        
    		        miniSQL.Abrir();
    		        	// The record holds only the monster's id; the name shown is looked up in
    		        	// the current language.
    		        	tmpName = miniSQL.LeerDato(ItemBuscado[position].MonItem,MainActivity.Pais);
    		        miniSQL.Cerrar();
    		        
    		        tmpRank = ItemBuscado[position].RankItem;
    		        // Rank text is shortened, so "High Rank" becomes "HR". Any other value leaves
    		        // txt1 untouched.
    		        if(tmpRank.equals("Low Rank")){
    		        	txt1.setText("LR");
    		        }
    		        if(tmpRank.equals("High Rank")){
    		        	txt1.setText("HR");
    		        }
    		        if(tmpRank.equals("G Rank")){
    		        	txt1.setText("G");
    		        }
    		        
    		        txt2.setText(tmpName);
    		        txt3.setText(ItemBuscado[position].SysItem);
    		        // Concatenating with an empty string makes a String, so setText shows the
    		        // value itself rather than treating an int as a string resource id.
    		        txt4.setText(""+ItemBuscado[position].CantItem);
    		        txt5.setText(ItemBuscado[position].ProbItem+"");
                break;
        	 case 2:
        		 if(ItemQuestBuscado!=null){
	        		 if (convertView == null) {
	        			    convertView = mInflater.inflate(R.layout.view_item9, null);
	        		 	}
		        		 	TextView txt9_1 = (TextView) convertView.findViewById(R.id.detailQItem1);
		        		 	TextView txt9_2 = (TextView) convertView.findViewById(R.id.detailQItem2);
		        		 	TextView txt9_3 = (TextView) convertView.findViewById(R.id.detailQItem3);
		        		 	TextView txt9_4 = (TextView) convertView.findViewById(R.id.detailQItem4);
		        		 	TextView txt9_5 = (TextView) convertView.findViewById(R.id.detailQItem5);
		        		 
		        		 	txt9_1.setText(ItemQuestBuscado[position].QTitulo);
		        		 	txt9_2.setText(ItemQuestBuscado[position].QLv);
		        		 	txt9_3.setText(ItemQuestBuscado[position].QWhere);
		        		 	txt9_4.setText("" + ItemQuestBuscado[position].QCant);
		        		 	// A percent sign is appended to the probability, so a QProb of 25
		        		 	// shows as "25%".
		        		 	txt9_5.setText("" + ItemQuestBuscado[position].QProb + "%");
        		 } else {
        			 // Only reached with a null quest array, which getCount turns into zero rows;
        			 // a row is still inflated so that a view is returned.
        			 if (convertView == null) {
         			    convertView = mInflater.inflate(R.layout.view_item9, null);
         			}
			         break;
        		 }
        		 
        	 break;
        	 case 3:
        		 
        		 	if (convertView == null) {
        		 		convertView = mInflater.inflate(R.layout.view_item6, null);
        		 	}
        			
        		 	TextView txt6_1 = (TextView) convertView.findViewById(R.id.txt1_item6);
		        	TextView txt6_2 = (TextView) convertView.findViewById(R.id.txt2_item6);
		        	TextView txt6_3 = (TextView) convertView.findViewById(R.id.txt3_item6);
		        	TextView txt6_4 = (TextView) convertView.findViewById(R.id.txt4_item6);
		        	
		        	String tmpNameMap = "";
		        	miniSQL.Abrir();
		        		// Map names come from the same LeerDato lookup used for monster names,
		        		// here keyed by MapId.
		        		tmpNameMap = miniSQL.LeerDato(ItemMapBuscado[position].MapId,MainActivity.Pais);
		        	miniSQL.Cerrar();
		            
		        	txt6_1.setText(tmpNameMap);
		            txt6_2.setText(ItemMapBuscado[position].MapItem);
		            txt6_3.setText(ItemMapBuscado[position].MapZone);
		            txt6_4.setText(ItemMapBuscado[position].MapSys);
        		 
        	 break;
        	 }
             return convertView;
         }		
    }
	
}
