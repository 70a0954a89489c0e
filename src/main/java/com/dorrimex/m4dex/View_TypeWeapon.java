/*
 * Shows a list of weapons read with MH4USQL.LeerWeapons for the "wid" id passed in the starting
 * intent, in the language named by MainActivity.Pais. onCreate sets that locale, inflates the
 * screen, opens AccesoSQL, loads the static array LstTypeWeapon, closes it, and only then attaches
 * miAdapter. The adapter is a static nested class with no data of its own, so it reads that same
 * static array for the row count and for every row. Tapping a row starts the activity registered
 * for the DetailWeapon action, passing the tapped entry's WeaponId under "weaponid".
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

public class View_TypeWeapon extends Activity {
	
	/**
	 * Id read from the "wid" extra and passed, with Pais, to LeerWeapons.
	 */
	int WeaponID;
	/**
	 * Static so the static miAdapter can reach it; each onCreate replaces it, so the list always
	 * reflects the most recent load.
	 */
	static MH4USQL.WeaponInfo LstTypeWeapon[];
	ListView lstTypeWeapon;
	
	/**
	 * Scratch holder reassigned once per bar segment; every setLayoutParams call receives a newly
	 * built object.
	 */
	static LinearLayout.LayoutParams params;
	/**
	 * Built at field initialisation with this activity as context; it is used only between Abrir
	 * and Cerrar in onCreate.
	 */
	MH4USQL AccesoSQL = new MH4USQL(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The locale is applied before setContentView so that strings resolved while inflating the
		// layout come from the Pais language; doing it afterwards would leave the inflated text in
		// the previous locale.
		Locale locale = new Locale(MainActivity.Pais); 
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		setContentView(R.layout.view_typeweapon);
				
		Bundle extras = getIntent().getExtras();
		// Bundle.getInt yields 0 when the "wid" key is absent.
		WeaponID = extras.getInt("wid");
		
		// Abrir must come before the read and Cerrar follows at once; the array is stored before
		// the adapter is created, because getCount reads it immediately.
		AccesoSQL.Abrir();
			LstTypeWeapon = AccesoSQL.LeerWeapons(WeaponID,MainActivity.Pais);
		AccesoSQL.Cerrar();
		
		lstTypeWeapon = (ListView) findViewById(R.id.lst_view_type_weap);
		lstTypeWeapon.setAdapter(new miAdapter(this));
		
	    lstTypeWeapon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    	@Override
	    	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	    		// arg2 is the clicked row position, which is also the index into LstTypeWeapon
	    		// because the adapter maps rows one to one onto the array. The Intent names an
	    		// action string rather than a class.
	    		Intent tobig = new Intent("com.ZALTADEX.mh4u.DetailWeapon");
			
	    		Bundle datos = new Bundle();
				datos.putInt("weaponid", LstTypeWeapon[arg2].WeaponId);
			
				tobig.putExtras(datos);
				startActivity(tobig);
	    	}
	    });
	}
	
	/**
	 * Maps index i of LstTypeWeapon to row i, built from view_item10; getItem and getItemId both
	 * return the position itself, so the position is the only key a row carries.
	 */
	private static class miAdapter extends BaseAdapter{
		
		private LayoutInflater mInflater;
		
		public miAdapter(Context context)
		 {
		    mInflater = LayoutInflater.from(context);
		 }
		
	
		/**
		 * An empty array yields an empty list.
		 */
		public int getCount() {				
			return LstTypeWeapon.length;
		}

		
		public Object getItem(int position) {
			return position;
		}

	
		public long getItemId(int position) {
			return position;
		}
		
		
		/**
		 * A recycled convertView still shows the previous row's values, so each field is written
		 * on every call; that is why the else branches clear txt7 and restore the sub texts'
		 * visibility.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.view_item10, null);
			}
				
			ImageView img_wico = (ImageView) convertView.findViewById(R.id.w1_txt0);
			TextView txt1 = (TextView) convertView.findViewById(R.id.w1_txt1);
			TextView txt2 = (TextView) convertView.findViewById(R.id.w1_txt2);
			ImageView img_wele = (ImageView) convertView.findViewById(R.id.w1_txt3);
			TextView txt3_sub1 = (TextView) convertView.findViewById(R.id.w1_txt4_sub1);
			TextView txt3_sub2 = (TextView) convertView.findViewById(R.id.w1_txt4_sub2);
			TextView txt4 = (TextView) convertView.findViewById(R.id.w1_txt4);
			TextView txt5 = (TextView) convertView.findViewById(R.id.w1_txt5);
			TextView txt6 = (TextView) convertView.findViewById(R.id.w1_txt6);
			TextView txt7 = (TextView) convertView.findViewById(R.id.w1_txt7);
			TextView txt_extra = (TextView) convertView.findViewById(R.id.w_extra_info);
			
			View vc1,vc2,vc3,vc4,vc5,vc6,vc7;
			vc1 = convertView.findViewById(R.id.w1_cn1);
			vc2 = convertView.findViewById(R.id.w1_cn2);
			vc3 = convertView.findViewById(R.id.w1_cn3);
			vc4 = convertView.findViewById(R.id.w1_cn4);
			vc5 = convertView.findViewById(R.id.w1_cn5);
			vc6 = convertView.findViewById(R.id.w1_cn6);
			vc7 = convertView.findViewById(R.id.w1_cn7);
			
			View vcp1,vcp2,vcp3,vcp4,vcp5,vcp6,vcp7;
			vcp1 = convertView.findViewById(R.id.w1_cp1);
			vcp2 = convertView.findViewById(R.id.w1_cp2);
			vcp3 = convertView.findViewById(R.id.w1_cp3);
			vcp4 = convertView.findViewById(R.id.w1_cp4);
			vcp5 = convertView.findViewById(R.id.w1_cp5);
			vcp6 = convertView.findViewById(R.id.w1_cp6);
			vcp7 = convertView.findViewById(R.id.w1_cp7);
			
			// The drawable name is "w" followed by WeaponType and then WeaponRare, so type 3 with
			// rarity 5 gives "w35". getIdentifier returns 0 when no drawable has that name.
			@SuppressWarnings("deprecation")
			int picId = convertView.getResources().getIdentifier("w" + LstTypeWeapon[position].WeaponType + LstTypeWeapon[position].WeaponRare, 
					"drawable", convertView.getContext().getPackageName());
	        Bitmap bm = BitmapFactory.decodeResource(convertView.getResources(), picId);
	        img_wico.setImageBitmap(bm);
	        txt1.setText(LstTypeWeapon[position].WeaponName);
	        txt2.setText(LstTypeWeapon[position].WeaponAtk + "");
	        
	        // The element icon is looked up by the lowercased WeaponElem, so a value "Abc" looks
	        // for a drawable named "abc".
	        @SuppressWarnings("deprecation")
			int picide = convertView.getResources().getIdentifier(LstTypeWeapon[position].WeaponElem.toLowerCase(), 
					"drawable", convertView.getContext().getPackageName());
	        Bitmap bme = BitmapFactory.decodeResource(convertView.getResources(), picide);
	        img_wele.setImageBitmap(bme);
	        
	        txt_extra.setText(LstTypeWeapon[position].WeaponExtra);
	        
	        
	        // An elemental attack of 0 is shown as empty text rather than "0"; the else branch
	        // also clears text left over from a recycled row.
	        if (LstTypeWeapon[position].WeaponElemAtk!=0) 
	        	txt7.setText(LstTypeWeapon[position].WeaponElemAtk + "");
	        else txt7.setText("");
	        
	        if (LstTypeWeapon[position].WeaponAwaken==0) {
	        	// The two sub texts appear only for weapons with a nonzero awakening value.
	        	txt3_sub1.setVisibility(View.GONE);
	        	txt3_sub2.setVisibility(View.GONE);
	        }
	        else {
	        	txt3_sub1.setVisibility(View.VISIBLE);
	        	txt3_sub2.setVisibility(View.VISIBLE);
	        }
	        
	        // Renders the slot count as three characters, one "O" per slot, padded with "-"; for
	        // example 2 gives "OO-".
	        switch (LstTypeWeapon[position].WeaponSlot) {
	        	case 0: txt4.setText("---"); break;
	        	case 1: txt4.setText("O--");  break;
	        	case 2: txt4.setText("OO-"); break;
	        	case 3: txt4.setText("OOO"); break;
	        
	        }
	        
	        txt5.setText(LstTypeWeapon[position].WeaponAff + "");
	        txt6.setText(LstTypeWeapon[position].WeaponDef + "");
	        
	        // Bar segments are sized by their layout weight
	        params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,LstTypeWeapon[position].WeaponC[0]);
	    	// Indices 0 to 6 of WeaponC go to vc1 through vc7 in order, so WeaponC needs at least
	    	// seven entries. With width 0, each segment's share of the space comes from its weight
	    	// relative to its siblings: a weight of 3 beside a weight of 1 gets three quarters of
	    	// what the two share.
	    	vc1.setLayoutParams(params);
	    	
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,LstTypeWeapon[position].WeaponC[1]);
	    	vc2.setLayoutParams(params);
	    	
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,LstTypeWeapon[position].WeaponC[2]);
	    	vc3.setLayoutParams(params);
	    	
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,LstTypeWeapon[position].WeaponC[3]);
	    	vc4.setLayoutParams(params);
	    	
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,LstTypeWeapon[position].WeaponC[4]);
	    	vc5.setLayoutParams(params);
	    	
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,LstTypeWeapon[position].WeaponC[5]);
	    	vc6.setLayoutParams(params);
	    	
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,LstTypeWeapon[position].WeaponC[6]);
	    	vc7.setLayoutParams(params);
	    	
	    	
	    	// The second bar takes its seven weights from WeaponCP, with indices 0 to 6 going to
	    	// vcp1 through vcp7, sized the same way as the first bar.
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,LstTypeWeapon[position].WeaponCP[0]);
	    	vcp1.setLayoutParams(params);
	    	
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,LstTypeWeapon[position].WeaponCP[1]);
	    	vcp2.setLayoutParams(params);

	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,LstTypeWeapon[position].WeaponCP[2]);
	    	vcp3.setLayoutParams(params);
	    	
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,LstTypeWeapon[position].WeaponCP[3]);
	    	vcp4.setLayoutParams(params);
	    	
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,LstTypeWeapon[position].WeaponCP[4]);
	    	vcp5.setLayoutParams(params);

	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,LstTypeWeapon[position].WeaponCP[5]);
	    	vcp6.setLayoutParams(params);
	    	
	    	params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,LstTypeWeapon[position].WeaponCP[6]);
	    	vcp7.setLayoutParams(params);
	    		        
	    	// Returns the same view that was passed in when one was recycled, otherwise the newly
	    	// inflated one.
	    	return convertView;
		}
        
    }

}
