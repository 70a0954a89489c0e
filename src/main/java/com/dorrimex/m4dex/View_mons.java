/*
 * Shows the detail screen for one monster: five tabs holding three item lists by rank, plus tables
 * of damage by zone, status values and trap values. All data is read from the database once in
 * onCreate. The monster id comes from the Intent extra "monid", and every query runs between one
 * Abrir and one Cerrar. Results are kept in fields, and the rank arrays are static so the static
 * adapter can read them. Each table is built row by row as LinearLayouts of weighted TextViews,
 * and each of the three ListViews gets an adapter that is told which rank array to read.
 */
package com.dorrimex.m4dex;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.ZALTADEX.mh4u.R;

import java.util.Locale;

public class View_mons extends Activity {
	
	MH4USQL AccesoSQL = new MH4USQL(this);
	/**
	 * Static rank arrays shared with miAdapter; each adapter picks one by its SRank, so a later
	 * onCreate replaces what every adapter shows.
	 */
	static MH4USQL.ItemMon[] LowRank;
	static MH4USQL.ItemMon[] HighRank;
	static MH4USQL.ItemMon[] GRank;
	/**
	 * One entry per damage-table row; its length sets how many rows are built.
	 */
	static MH4USQL.DamageInfo[] InfoDamage;
	/**
	 * Holds parallel string arrays indexed by row. The status table reads indexes 0 to 4 and the
	 * trap table reads indexes 0 to 3, so each array must be at least that long.
	 */
	static MH4USQL.States InfoState;
	ListView lst_lowrank;
	ListView lst_highrank;
	ListView lst_grank;
	TabHost th;
	/**
	 * Reused for every tab; each newTabSpec call replaces it before the tab is added.
	 */
	TabHost.TabSpec spec;
	ImageView MiniIco;
	TextView MiniTexto;
	Bitmap MonIcon;
	int MonId;
	static String nombreMon;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Aplicar el idioma de MainActivity.Pais
	    final Locale locale = new Locale(MainActivity.Pais); 
        Locale.setDefault(locale); 
        final Configuration config = new Configuration(); 
        config.locale = locale; 
        getBaseContext().getResources() .updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics()); 
        setContentView(R.layout.view_mons); 
        
        //Obtener info pasada en el Intent
        Bundle datosin = getIntent().getExtras();
        // getExtras() is read without a null check, so the launching Intent must carry a bundle.
        // If the "monid" key is missing, getInt returns 0.
        MonId = datosin.getInt("monid");
        
        //Preparar el Tabulador
        th = (TabHost) findViewById(R.id.tabh);
        // setup() must run before addTab because the TabHost is found with findViewById and not
        // hosted by a TabActivity.
        th.setup();
        // Tabs appear in the order they are added, so tab1 comes first and is the tab shown on
        // open, with tab0 second.
        spec = th.newTabSpec("tag1");
        spec.setContent(R.id.tab1);
        spec.setIndicator(getResources().getString(R.string.Tit5Map));
        th.addTab(spec);
        spec = th.newTabSpec("tag0");
        spec.setContent(R.id.tab0);
        spec.setIndicator(getResources().getString(R.string.Tit6Mon));
        th.addTab(spec);
        spec = th.newTabSpec("tag2");
        spec.setContent(R.id.tab2);
        spec.setIndicator(getResources().getString(R.string.Tit2Map));
        th.addTab(spec);
        spec = th.newTabSpec("tag3");
        spec.setContent(R.id.tab3);
        spec.setIndicator(getResources().getString(R.string.Tit3Map));
        th.addTab(spec);
        spec = th.newTabSpec("tag4");
        spec.setContent(R.id.tab4);
        spec.setIndicator(getResources().getString(R.string.Tit4Map));
        th.addTab(spec);
        
        //Obtener la data de la db
        AccesoSQL.Abrir();
        // The rank is chosen by the literal text passed to GetItemsMon. The three arrays feed the
        // list adapters created at the end of onCreate, so those adapters must be built after
        // these assignments.
        LowRank = AccesoSQL.GetItemsMon(MonId, MainActivity.Pais, "Low Rank");
        HighRank = AccesoSQL.GetItemsMon(MonId, MainActivity.Pais, "High Rank");
        GRank = AccesoSQL.GetItemsMon(MonId, MainActivity.Pais, "G Rank");
        InfoDamage = AccesoSQL.LstDamage(MainActivity.Pais, MonId);
        MonIcon = AccesoSQL.LeerPic(MonId);
        nombreMon = AccesoSQL.LeerDato(MonId, MainActivity.Pais);
        InfoState = AccesoSQL.GetStates(MonId);
        // After this close, everything shown later, including the icon and the name, must already
        // be held in fields.
        AccesoSQL.Cerrar();  
        
        //Crear la tabla con la Data de Daño
        int i,s;
    	LinearLayout.LayoutParams paramstt;
    	LinearLayout.LayoutParams paramst;
    	TextView product;
    	LinearLayout.LayoutParams params;
    	LinearLayout ll;
        LinearLayout lm=(LinearLayout)findViewById(R.id.DataLinear2);        
        params = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first four damage columns weigh 2 and the other five weigh 1, which adds up to 4
        // times 2 plus 5, or 13, the weight sum of each row. A width of 0 lets the weight alone
        // decide each cell's width.
        paramst = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2);
        paramstt = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        for(i=0; i<InfoDamage.length; i++)
        {
          ll = new LinearLayout(this);
          ll.setLayoutParams(params);
          ll.setOrientation(LinearLayout.HORIZONTAL); 
          ll.setWeightSum(13);
          
          // Column order is zone, MonCUT, MonIMP, MonBUL, then MonFUE, MonAGU, MonHIE, MonTRU and
          // MonDRA. Changing the count of nine means changing the weights to keep the sum at 13.
          for(s=0; s<9; s++)
          {
            product = new TextView(this);
            if (s<4)
            	product.setLayoutParams(paramst);
            else
            	product.setLayoutParams(paramstt);
            switch (s) {
			case 0:
				product.setText(InfoDamage[i].MonZone);
				break;
			case 1:
				product.setText(InfoDamage[i].MonCUT);
				break;
			case 2:
				product.setText(InfoDamage[i].MonIMP);
				break;
			case 3:
				product.setText(InfoDamage[i].MonBUL);
				break;
			case 4:
				product.setText(InfoDamage[i].MonFUE);
				break;
			case 5:
				product.setText(InfoDamage[i].MonAGU);
				break;
			case 6:
				product.setText(InfoDamage[i].MonHIE);
				break;
			case 7:
				product.setText(InfoDamage[i].MonTRU);
				break;
			case 8:
				product.setText(InfoDamage[i].MonDRA);
				break;
			default:
				break;
			}
            
            // Every damage cell gets the same small, bold, centered style.
            product.setTextSize(10);
            product.setTypeface(Typeface.DEFAULT_BOLD);
            product.setGravity(Gravity.CENTER);
            ll.addView(product);
          }
          lm.addView(ll);
        }
        
        //Crear tabla con Estados
        LinearLayout lm2=(LinearLayout)findViewById(R.id.ll_state_infosub);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The status label column weighs 3 and each of the seven value columns weighs 1, giving 3
        // + 7 = 10, the weight sum set on each row.
        LinearLayout.LayoutParams paramst2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
        LinearLayout.LayoutParams paramstt2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // Five rows are fixed in code: row 0 is labelled State1 and so on up to row 4 with State5,
        // and each row reads index i of every status array.
        for(i=0; i<5; i++)
        {
        	LinearLayout ll2 = new LinearLayout(this);
        	ll2.setLayoutParams(params2);
        	ll2.setOrientation(LinearLayout.HORIZONTAL);
        	ll2.setWeightSum(10);
        	
        	for(s=0; s<8; s++)
        	{
        		product = new TextView(this);
        		if (s==0)
        			product.setLayoutParams(paramst2);
        		else
        			product.setLayoutParams(paramstt2);
        		// Column 0 holds the row label; columns 1 to 7 read Poison, Sleep, Para, Stun,
        		// Fatigue, Mount and Blast at the same row index.
        		switch (s) {
				case 0:
					switch (i) {
					case 0:
						product.setText(getResources().getString(R.string.State1));
						break;
					case 1:
						product.setText(getResources().getString(R.string.State2));
						break;
					case 2:
						product.setText(getResources().getString(R.string.State3));
						break;
					case 3:
						product.setText(getResources().getString(R.string.State4));
						break;
					case 4:
						product.setText(getResources().getString(R.string.State5));
						break;
					default:
						break;
					}
					break;
				case 1:
					product.setText(InfoState.Poison[i]);
					break;
				case 2:
					product.setText(InfoState.Sleep[i]);
					break;
				case 3:
					product.setText(InfoState.Para[i]);
					break;
				case 4:
					product.setText(InfoState.Stun[i]);
					break;
				case 5:
					product.setText(InfoState.Fatigue[i]);
					break;
				case 6:
					product.setText(InfoState.Mount[i]);
					break;
				case 7:
					product.setText(InfoState.Blast[i]);
					break;
				default:
					break;
				}    
        		
        		// Labels align left and values are centered.
        		if (s==0)
        			product.setGravity(Gravity.LEFT);
        		else 
        			product.setGravity(Gravity.CENTER);
                ll2.addView(product);
        	}
        	lm2.addView(ll2);
        }
        
        //Crear tabla con trampas.
        lm2=(LinearLayout)findViewById(R.id.ll_trap_infosub);
        params2 = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramst2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
        paramstt2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        for(i=0; i<4; i++)
        {
        	LinearLayout ll2 = new LinearLayout(this);
        	ll2.setLayoutParams(params2);
        	ll2.setOrientation(LinearLayout.HORIZONTAL);
        	ll2.setWeightSum(8);
        	
        	for(s=0; s<6; s++)
        	{
        		product = new TextView(this);
        		if (s==0)
        			product.setLayoutParams(paramst2);
        		else
        			product.setLayoutParams(paramstt2);
        		switch (s) {
				case 0:
					// Row 0 has no label case, so its first cell stays empty; rows 1, 2 and 3 are
					// labelled State1, State7 and State8.
					switch (i) {
					case 1:
						product.setText(getResources().getString(R.string.State1));
						break;
					case 2:
						product.setText(getResources().getString(R.string.State7));
						break;
					case 3:
						product.setText(getResources().getString(R.string.State8));
						break;
					default:
						break;
					}
					break;
				// In row 0, a value of "1" is shown as a star character and any other value as
				// "--"; rows 1 to 3 show the stored text as it is. For example, FlashBomb[0] = "1"
				// shows the star and FlashBomb[0] = "0" shows "--". The same rule applies to the
				// other four trap columns.
				case 1:
					switch (i) {
					case 0:
						if (InfoState.FlashBomb[i].equals("1"))
							product.setText("\u2605");
						else
							product.setText("--");
						break;

					default:
						product.setText(InfoState.FlashBomb[i]);
						break;
					}
					break;
				case 2:
					switch (i) {
					case 0:
						if (InfoState.ShockTrap[i].equals("1"))
							product.setText("\u2605");
						else
							product.setText("--");
						break;

					default:
						product.setText(InfoState.ShockTrap[i]);
						break;
					} 					
					break;
				case 3:
					switch (i) {
					case 0:
						if (InfoState.WebTrap[i].equals("1"))
							product.setText("\u2605");
						else
							product.setText("--");
						break;

					default:
						product.setText(InfoState.WebTrap[i]);
						break;
					} 	
					break;
				case 4:
					switch (i) {
					case 0:
						if (InfoState.SonicBomb[i].equals("1"))
							product.setText("\u2605");
						else
							product.setText("--");
						break;

					default:
						product.setText(InfoState.SonicBomb[i]);
						break;
					}
					break;
				case 5:
					switch (i) {
					case 0:
						if (InfoState.Meat[i].equals("1"))
							product.setText("\u2605");
						else
							product.setText("--");
						break;

					default:
						product.setText(InfoState.Meat[i]);
						break;
					}
					break;
				default:
					break;
				}    
        		
        		if (s==0)
        			product.setGravity(Gravity.LEFT);
        		else 
        			product.setGravity(Gravity.CENTER);
                ll2.addView(product);
        	}
        	lm2.addView(ll2);
        }
        
        // The icon and name were read in the query block above; here they only fill the header
        // views.
        MiniIco = (ImageView)findViewById(R.id.monicon);
        MiniIco.setImageBitmap(MonIcon);
        MiniTexto = (TextView)findViewById(R.id.montexto);
        MiniTexto.setText(nombreMon); 
        
      //Crear listas para los items de cada Rank
        lst_lowrank = (ListView)findViewById(R.id.lst_item_lowrank);
        // Rank codes 1, 2 and 3 make the adapter read LowRank, HighRank and GRank.
        lst_lowrank.setAdapter(new miAdapter(this,1));
        lst_highrank = (ListView)findViewById(R.id.lst_item_highrank);
        lst_highrank.setAdapter(new miAdapter(this,2));
        lst_grank = (ListView)findViewById(R.id.lst_item_grank);
        lst_grank.setAdapter(new miAdapter(this,3));        
        
        
	}
	
	/**
	 * Holds no item data of its own, only which static rank array it serves.
	 */
	private static class miAdapter extends BaseAdapter {
        private LayoutInflater mInflater; 
        int SRank = 0;
        public miAdapter(Context context, int Rank) { 
        	mInflater = LayoutInflater.from(context);
        	SRank = Rank;
        } 

        /**
         * Any SRank other than 1, 2 or 3 gives a count of 0, so the list then asks getView for no
         * rows.
         */
        public int getCount() { 
        	int tmpcant = 0;
        	switch (SRank) {
			case 1:
				tmpcant = LowRank.length;
				break;
			case 2:
				tmpcant = HighRank.length;
				break;
			case 3:
				tmpcant = GRank.length;
				break;
			default:
				break;
			}
        	return tmpcant;	        	
        } 
         
        public Object getItem(int position) { 
            return position; 
        } 
 
        public long getItemId(int position) { 
            return position; 
        } 
 
        /**
         * Rows are reused through convertView, so all five views are set on every call. Quantity
         * and probability go through String.valueOf so they are shown as text.
         */
        public View getView(int position, View convertView, ViewGroup parent) { 
     
            //Usar nuestro layout personalizado 
        	if(convertView == null) { 
        		convertView = mInflater.inflate(R.layout.lst_item_mon, null); 
        	} 
        	
        	ImageView imgmon = (ImageView) convertView.findViewById(R.id.lstmon_pic);    //Asignar imagen al objeto
            TextView txtitem = (TextView) convertView.findViewById(R.id.lstmon_name);      //Asignar texto al objeto.
            TextView txtsys = (TextView) convertView.findViewById(R.id.lstmon_sys);      //Asignar texto al objeto.
            TextView txtcant = (TextView) convertView.findViewById(R.id.lstmon_cant);      //Asignar texto al objeto.
            TextView txtporc = (TextView) convertView.findViewById(R.id.lstmon_porc);      //Asignar texto al objeto.
            switch (SRank) {
			case 1:
				imgmon.setImageBitmap(LowRank[position].PicItem); 
				txtitem.setText(LowRank[position].NameItem); 
				txtsys.setText(LowRank[position].SysItem);
				txtcant.setText(String.valueOf(LowRank[position].CantItem));
				txtporc.setText(String.valueOf(LowRank[position].ProbItem));
				break;
			case 2:
				imgmon.setImageBitmap(HighRank[position].PicItem); 
				txtitem.setText(HighRank[position].NameItem); 
				txtsys.setText(HighRank[position].SysItem);
				txtcant.setText(String.valueOf(HighRank[position].CantItem));
				txtporc.setText(String.valueOf(HighRank[position].ProbItem));
				break;
			case 3:
				imgmon.setImageBitmap(GRank[position].PicItem); 
				txtitem.setText(GRank[position].NameItem); 
				txtsys.setText(GRank[position].SysItem);
				txtcant.setText(String.valueOf(GRank[position].CantItem));
				txtporc.setText(String.valueOf(GRank[position].ProbItem));
				break;
			default:
				break;
			}     		
            return convertView; 
        }        
    }
}
