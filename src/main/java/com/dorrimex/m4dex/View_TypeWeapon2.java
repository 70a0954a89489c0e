/*
 * Shows a weapon list loaded with MH4USQL.LeerWeapons for the "wid" extra and the
 * MainActivity.Pais language, and opens the DetailWeapon action with "weaponid" when a row is
 * tapped. Rows use view_item11 and can also show a second element. For each row, getView opens a
 * short-lived MH4USQL on the parent's context and reads WeaponExtra for that weapon. onCreate sets
 * the locale, inflates the screen, fills the static ListTypeWeapon array and closes the database
 * before attaching the static miAdapter, which reads that array for every row.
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

public class View_TypeWeapon2 extends Activity {

	/**
	 * Value of the "wid" extra, used as the LeerWeapons filter together with Pais.
	 */
	int WeaponID;
	/**
	 * Static so the static adapter can read it; each onCreate overwrites it.
	 */
	static MH4USQL.WeaponInfo ListTypeWeapon[];
	ListView lstTypeWeapon;

	/**
	 * Reassigned for every bar segment; each view gets its own freshly built instance.
	 */
	static LinearLayout.LayoutParams params;
	/**
	 * Created with this activity as context and used only inside onCreate, between Abrir and
	 * Cerrar.
	 */
	MH4USQL AccesoSQL = new MH4USQL(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// The locale must be in place before setContentView so that inflated strings use the Pais
		// language.
		Locale locale = new Locale(MainActivity.Pais); 
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		setContentView(R.layout.view_typeweapon2);

		Bundle extras = getIntent().getExtras();
		// Bundle.getInt returns 0 if the "wid" key is absent.
		WeaponID = extras.getInt("wid");

		AccesoSQL.Abrir();
		// Filled before the adapter is attached, because getCount reads this array straight away.
		ListTypeWeapon = AccesoSQL.LeerWeapons(WeaponID,MainActivity.Pais);
		AccesoSQL.Cerrar();

		lstTypeWeapon = (ListView) findViewById(R.id.lst_view_type_weap);
		lstTypeWeapon.setAdapter(new miAdapter(this));

		lstTypeWeapon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0,View arg1,int arg2,long arg3) {
	    
				// arg2 is the row position, which is also the array index because rows map one to
				// one onto ListTypeWeapon.
				Intent tobig = new Intent("com.ZALTADEX.mh4u.DetailWeapon");
    	
				Bundle datos = new Bundle();
				datos.putInt("weaponid", ListTypeWeapon[arg2].WeaponId);
	    
				tobig.putExtras(datos);
				startActivity(tobig);
			}
		});
	}

	/**
	 * Row i shows ListTypeWeapon[i]; getItem and getItemId return the position itself.
	 */
	private static class miAdapter extends BaseAdapter{

		private LayoutInflater mInflater;
	
		public miAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {				
			// An empty array gives an empty list.
			return ListTypeWeapon.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Recycled views keep the previous row's content, so every field below is rewritten on
		 * each call, including the cleared cases.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// The static adapter holds no Context apart from its inflater, so the parent's context
			// is used to open a MH4USQL for this one row. It is opened and closed around
			// WeaponExtra on every call, so scrolling a row back into view queries again.
			MH4USQL miniSQL = new MH4USQL(parent.getContext());
			miniSQL.Abrir();
			// Duales2[0] holds the second element's name, or "0" when there is none; Duales2[1]
			// holds the text shown for its value.
			MH4USQL.Extra DatosExtra = miniSQL.WeaponExtra(ListTypeWeapon[position].WeaponId,1);
			miniSQL.Cerrar();

			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.view_item11, null);
		    }

			ImageView img_wico = (ImageView) convertView.findViewById(R.id.w2_pictype);
			TextView txt1 = (TextView) convertView.findViewById(R.id.w2_weapname);
			TextView txt2 = (TextView) convertView.findViewById(R.id.w2_subatk1);
			TextView txt3_sub1 = (TextView) convertView.findViewById(R.id.w2_txt3_sub1);
			
			ImageView imgs1 = (ImageView) convertView.findViewById(R.id.w2_subatkeleico1);
			TextView txt4 = (TextView) convertView.findViewById(R.id.w2_subatkeletxt1);
			
			TextView txt3_sub2 = (TextView) convertView.findViewById(R.id.w2_txt3_sub2);
			TextView txt4_sub1 = (TextView) convertView.findViewById(R.id.w2_txt4_sub1);
			
			ImageView imgs2 = (ImageView) convertView.findViewById(R.id.w2_subatkeleico2);
			TextView txt8 = (TextView) convertView.findViewById(R.id.w2_subatkeletxt2);
			
			TextView txt4_sub2 = (TextView) convertView.findViewById(R.id.w2_txt4_sub2);
			
			TextView txt5 = (TextView) convertView.findViewById(R.id.w2_txt_slot);
			TextView txt6 = (TextView) convertView.findViewById(R.id.w2_txt_aff);
			TextView txt7 = (TextView) convertView.findViewById(R.id.w2_txt_def);
			
			View vc1,vc2,vc3,vc4,vc5,vc6,vc7;
			vc1 = convertView.findViewById(R.id.w2_cn1);
			vc2 = convertView.findViewById(R.id.w2_cn2);
			vc3 = convertView.findViewById(R.id.w2_cn3);
			vc4 = convertView.findViewById(R.id.w2_cn4);
			vc5 = convertView.findViewById(R.id.w2_cn5);
			vc6 = convertView.findViewById(R.id.w2_cn6);
			vc7 = convertView.findViewById(R.id.w2_cn7);
			
			View vcp1,vcp2,vcp3,vcp4,vcp5,vcp6,vcp7;
			vcp1 = convertView.findViewById(R.id.w2_cp1);
			vcp2 = convertView.findViewById(R.id.w2_cp2);
			vcp3 = convertView.findViewById(R.id.w2_cp3);
			vcp4 = convertView.findViewById(R.id.w2_cp4);
			vcp5 = convertView.findViewById(R.id.w2_cp5);
			vcp6 = convertView.findViewById(R.id.w2_cp6);
			vcp7 = convertView.findViewById(R.id.w2_cp7);
					
			// The type icon name is "w" followed by WeaponType and WeaponRare, for example "w35"
			// for type 3 and rarity 5; getIdentifier gives 0 when no drawable matches.
			@SuppressWarnings("deprecation")
	        int picId = convertView.getResources().getIdentifier("w" + ListTypeWeapon[position].WeaponType + ListTypeWeapon[position].WeaponRare, 
		        		"drawable", convertView.getContext().getPackageName());
			Bitmap bm = BitmapFactory.decodeResource(convertView.getResources(), picId);
		    img_wico.setImageBitmap(bm);
		    txt1.setText(ListTypeWeapon[position].WeaponName);
		    txt2.setText(ListTypeWeapon[position].WeaponAtk + "");
		    
		    @SuppressWarnings("deprecation")
			int picide = convertView.getResources().getIdentifier(ListTypeWeapon[position].WeaponElem.toLowerCase(), 
			        	"drawable", convertView.getContext().getPackageName());
			bm = BitmapFactory.decodeResource(convertView.getResources(), picide);
		    imgs1.setImageBitmap(bm);
		    
		    // An elemental attack of 0 shows as blank; the else branch clears recycled text.
		    if (ListTypeWeapon[position].WeaponElemAtk!=0) 
		    	txt4.setText(ListTypeWeapon[position].WeaponElemAtk + "");
		    else txt4.setText("");
		    
		    // Unlike the first list, awakening is shown by wrapping the element values in
		    // parentheses instead of hiding views. The txt3 pair surrounds the first element and
		    // the txt4 pair the second.
		    if (ListTypeWeapon[position].WeaponAwaken==0) {
		        txt3_sub1.setText("");
		        txt3_sub2.setText("");
		        txt4_sub1.setText("");
		        txt4_sub2.setText("");
		    }
		    else {
		        txt3_sub1.setText("(");
		        txt3_sub2.setText(")");
		        txt4_sub1.setText("(");
		        txt4_sub2.setText(")");
		    }
		        
		    // "0" means the weapon has no second element
		    if (!DatosExtra.Duales2[0].equals("0")) {
		    	// The second element's icon is looked up by its lowercased name, and its value
		    	// text is shown as stored.
		    	int picdue = convertView.getResources().getIdentifier(DatosExtra.Duales2[0].toLowerCase(), 
			        	"drawable", convertView.getContext().getPackageName());
			    bm = BitmapFactory.decodeResource(convertView.getResources(), picdue);
			    imgs2.setImageBitmap(bm);
			    
			    txt8.setText(DatosExtra.Duales2[1]);
		    }
		    else {
		        // This runs after the awakening block, so it also blanks the txt4 parentheses set
		        // there; a weapon with awakening but no second element shows parentheses only
		        // around the first element.
		        imgs2.setImageBitmap(null);
	    		txt8.setText("");
	    		txt4_sub1.setText("");
	    		txt4_sub2.setText("");
		    }
		            

			// Renders the slot count as one "O" per slot, padded with "-" to three characters; 1
			// gives "O--".
			switch (ListTypeWeapon[position].WeaponSlot) {
				case 0: txt5.setText("---"); break;
				case 1: txt5.setText("O--"); break;
				case 2: txt5.setText("OO-"); break;
				case 3: txt5.setText("OOO"); break;
			}
	        
			txt6.setText(ListTypeWeapon[position].WeaponAff + "");
			txt7.setText(ListTypeWeapon[position].WeaponDef + "");
	        
			// Bar segments are sized by their layout weight
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,ListTypeWeapon[position].WeaponC[0]);
			// WeaponC indices 0 to 6 size vc1 through vc7 in order. With width 0, a segment of
			// weight 2 beside one of weight 6 takes a quarter of the space the two share.
			vc1.setLayoutParams(params);
		    	
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,ListTypeWeapon[position].WeaponC[1]);
			vc2.setLayoutParams(params);
		    	
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,ListTypeWeapon[position].WeaponC[2]);
			vc3.setLayoutParams(params);
		    	
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,ListTypeWeapon[position].WeaponC[3]);
			vc4.setLayoutParams(params);
		    	
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,ListTypeWeapon[position].WeaponC[4]);
			vc5.setLayoutParams(params);
		    	
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,ListTypeWeapon[position].WeaponC[5]);
			vc6.setLayoutParams(params);
		    	
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,ListTypeWeapon[position].WeaponC[6]);
			vc7.setLayoutParams(params);
		    	
		    	
			// The second bar takes its weights from WeaponCP, with indices 0 to 6 going to vcp1
			// through vcp7, and needs at least seven entries.
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,ListTypeWeapon[position].WeaponCP[0]);
			vcp1.setLayoutParams(params);
		    	
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,ListTypeWeapon[position].WeaponCP[1]);
			vcp2.setLayoutParams(params);
	
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,ListTypeWeapon[position].WeaponCP[2]);
			vcp3.setLayoutParams(params);
		    	
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,ListTypeWeapon[position].WeaponCP[3]);
			vcp4.setLayoutParams(params);
		    	
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,ListTypeWeapon[position].WeaponCP[4]);
			vcp5.setLayoutParams(params);
	
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,ListTypeWeapon[position].WeaponCP[5]);
			vcp6.setLayoutParams(params);
		    	
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,ListTypeWeapon[position].WeaponCP[6]);
			vcp7.setLayoutParams(params);
		        
		    // Returns the recycled view when one was passed in, otherwise the newly inflated one.
		    return convertView;
		}
	        
	}

}
