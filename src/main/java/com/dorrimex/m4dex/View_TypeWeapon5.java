/*
 * Shows a list of weapons for the id passed in the launching intent and opens a detail screen for
 * a tapped row. onCreate sets the app language from MainActivity.Pais, reads the whole weapon
 * array once through MH4USQL into the static LstTypeWeapon, and binds that array to a ListView
 * through the nested adapter. For each row, the adapter reads the same static array by position.
 * It also runs a second MH4USQL query, WeaponExtra, whose BowCharge and BowAmmo string arrays fill
 * the charge texts and ammo icons. Row clicks index the same array, so list positions and array
 * indices must stay aligned.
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

public class View_TypeWeapon5 extends Activity {
	  static
	   MH4USQL.WeaponInfo[]LstTypeWeapon;
	   ListView lstTypeWeapon;
	   /**
	    * Built during field initialization with the activity as context; onCreate opens it and
	    * closes it only around the single LeerWeapons read.
	    */
	   MH4USQL AccesoSQL=new MH4USQL(this);
	   int WeaponID;
	   static   LinearLayout.LayoutParams params;
	   /** Called when the activity is first created. */
		@Override
	    protected void onCreate(Bundle savedInstanceState){
			
	        super.onCreate(savedInstanceState);
			
			// The language code in MainActivity.Pais becomes the default locale and is pushed into
			// the base context configuration before setContentView, so the inflated layout and
			// later getString calls resolve resources for that language; doing this after
			// inflation would leave the layout in the previous language.
			Locale locale = new Locale(MainActivity.Pais); 
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());			
	        setContentView(R.layout.view_typeweapon5);
	        // The launching intent must carry extras: with no extras getExtras() returns null and
	        // this throws, while a bundle without wid yields 0.
	        WeaponID=this.getIntent().getExtras().getInt("wid");
	        AccesoSQL.Abrir();
	        // Loaded fully before the adapter is attached, because the adapter's getCount reads
	        // LstTypeWeapon.length as soon as the list lays out.
	        LstTypeWeapon=AccesoSQL.LeerWeapons(WeaponID, MainActivity.Pais);
	        AccesoSQL.Cerrar();
	        lstTypeWeapon=(ListView)findViewById(R.id.lst_weap5);
	        lstTypeWeapon.setAdapter(new miAdapter(this));
	        lstTypeWeapon.setOnItemClickListener(new AdapterView.OnItemClickListener(){
	          public void onItemClick(AdapterView<?>parent,View view,int position,long id){
	        	  // Cambiamos de View 
	  			Intent tobig =new Intent("com.ZALTADEX.mh4u.DetailWeapon");
				Bundle datos = new Bundle();
				// position equals the array index because getCount is the array length and the
				// adapter neither filters nor reorders rows.
				datos.putInt("weaponid", LstTypeWeapon[position].WeaponId);
				tobig.putExtras(datos);
				startActivity(tobig);
			   }
       });
	    }
		// adaptador que rellena la lista de armas
		private static class miAdapter extends BaseAdapter{
          private LayoutInflater mInflater;
          public miAdapter(Context context){
              mInflater=LayoutInflater.from(context);
		
	        }	
          // necesario por la definición de la clase 
          public int getCount(){
                 // One row per loaded weapon, so an empty array gives an empty list.
                 return LstTypeWeapon.length;
               }
          // necesario por la definición de la clase
          public Object getItem(int position){
                  // Returns the position itself rather than the weapon; getView and the click
                  // listener read LstTypeWeapon[position] directly.
                  return position;
                 }
          // necesario por la definición de la clase
          public long getItemId(int position){
                 return position;
                }
          /**
           * Reuses convertView when given and looks up every child view. It then runs one
           * WeaponExtra query for the row's weapon and sets the icon, name, attack, element,
           * awakening fields, slots, affinity, defense, charge texts and ammo icons. Fields with
           * an empty case are set explicitly (blank text, null bitmap, GONE) because a recycled
           * view still holds the previous row's values.
           */
          public View getView(final int position,View convertView,final ViewGroup parent){
        	  // A new helper per row, built from the list's context; it is opened and closed just
        	  // around the WeaponExtra call below.
        	  MH4USQL miniSQL = new MH4USQL(parent.getContext());
        	  // recuperamos los datos en este método, no en getitem()
          View vi = convertView;
          if (convertView ==null){
              // Inflated with a null parent, so the XML root's layout params are not applied and
              // the ListView supplies default ones.
              vi=mInflater.inflate(R.layout.view_item14,null);
             }
          
          ImageView img_wico=(ImageView)vi.findViewById(R.id.img_ico);
          TextView txt_wname=(TextView)vi.findViewById(R.id.txt_name);
          TextView txt_watk=(TextView)vi.findViewById(R.id.txt_atk);
          TextView txt_wsub1=(TextView)vi.findViewById(R.id.txt_sub1);
          ImageView img_weleico1=(ImageView)vi.findViewById(R.id.img_eleico14);
          TextView txt_weleatk=(TextView)vi.findViewById(R.id.txt_eleatk14);
          TextView txt_wsub2=(TextView)vi.findViewById(R.id.txt_sub2);
          TextView txt_wslot=(TextView)vi.findViewById(R.id.txt_slot);
          TextView txt_waff=(TextView)vi.findViewById(R.id.txt_aff);
          TextView txt_wdef=(TextView)vi.findViewById(R.id.txt_def);
          TextView txt_wtype=(TextView)vi.findViewById(R.id.txt_type);
          TextView txt_wc1=(TextView)vi.findViewById(R.id.txt_c1);
          TextView txt_wc2=(TextView)vi.findViewById(R.id.txt_c2);
          TextView txt_wc3=(TextView)vi.findViewById(R.id.txt_c3);
          TextView txt_wc4=(TextView)vi.findViewById(R.id.txt_c4);
          ImageView ammo1=(ImageView)vi.findViewById(R.id.img_ammo1);
          ImageView ammo2=(ImageView)vi.findViewById(R.id.img_ammo2);
          ImageView ammo3=(ImageView)vi.findViewById(R.id.img_ammo3);
          ImageView ammo4=(ImageView)vi.findViewById(R.id.img_ammo4);
          ImageView ammo5=(ImageView)vi.findViewById(R.id.img_ammo5);
          ImageView ammo6=(ImageView)vi.findViewById(R.id.img_ammo6);
          ImageView ammo7=(ImageView)vi.findViewById(R.id.img_ammo7);
          ImageView ammo8=(ImageView)vi.findViewById(R.id.img_ammo8);
          
     
          
          miniSQL.Abrir();
          // The returned Extra must hold at least 9 BowCharge entries and 23 BowAmmo entries,
          // since indices up to 8 and 22 are read below.
          MH4USQL.Extra DatosExtra=miniSQL.WeaponExtra(LstTypeWeapon[position].WeaponId, 4);
          miniSQL.Cerrar();
          String txtdata;
      	  int id;
      	  Bitmap bm;
          // colocamos el icono del arma elegida en su correspondiente color
          id = vi.getResources().getIdentifier("w"+LstTypeWeapon[position].WeaponType+LstTypeWeapon[position].WeaponRare, "drawable",vi.getContext().getPackageName());
	      bm = BitmapFactory.decodeResource(vi.getResources(), id);
	      img_wico.setImageBitmap(bm);
	      
	      // datos de las armas: nombre, ataque, elemento, ranuras, afinidad, defensa, tipo de carga y munición
	       // Nombre
          txt_wname.setText(LstTypeWeapon[position].WeaponName);
	      // Ataque
          txt_watk.setText(String.valueOf(LstTypeWeapon[position].WeaponAtk));
	      // Elemento
	      id = vi.getResources().getIdentifier(LstTypeWeapon[position].WeaponElem.toLowerCase(), "drawable",vi.getContext().getPackageName());
	      bm = BitmapFactory.decodeResource(vi.getResources(), id);
	      img_weleico1.setImageBitmap(bm);
	      // controlamos que si el atk del elemento es cero, eleatk=""
	      if (LstTypeWeapon[position].WeaponElemAtk!=0)
	         txt_weleatk.setText(String.valueOf(LstTypeWeapon[position].WeaponElemAtk));
	      else txt_weleatk.setText("");
	      // vamos a ver si tiene efecto aurado el arma
	      if (LstTypeWeapon[position].WeaponAwaken==0){
	      // si esta a cero, no debe mostrar el campo
	    	  txt_wsub1.setVisibility(View.GONE);
	          txt_wsub2.setVisibility(View.GONE);
	      }else{
	    	  // Both views are set back to VISIBLE because a recycled row may have been hidden by
	    	  // an earlier weapon with no awakening.
	    	  txt_wsub1.setVisibility(View.VISIBLE);
	          txt_wsub2.setVisibility(View.VISIBLE);
	      }
	    // ranuras 0,1,2,3 : esto es: 0=--- 1=O-- 2=OO- 3=OOO
	      switch (LstTypeWeapon[position].WeaponSlot){
		  case 0:txt_wslot.setText("---");break;
	      case 1:txt_wslot.setText("O--");break;
	      case 2:txt_wslot.setText("OO-");break;
	      case 3:txt_wslot.setText("OOO");break;
	      // Values outside 0 to 3 leave the slot text untouched, so a reused row keeps its earlier
	      // text.
	      default:break;
	      }
	     // Afinidad del arma
         txt_waff.setText(String.valueOf(LstTypeWeapon[position].WeaponAff));
         // defenza del arma
         txt_wdef.setText(String.valueOf(LstTypeWeapon[position].WeaponDef));
         // identificación del tipo de carga, ponemos el texto id (int) con lo leido de WeaponExtra
         id = vi.getResources().getIdentifier("BT"+DatosExtra.BowCharge[0], "string",vi.getContext().getPackageName());
         txtdata= vi.getResources().getString(id);
         txt_wtype.setText(txtdata);
         // Charge entries come in pairs from index 1: the even index names the BC string and the
         // odd index before it is appended as is. For example, BowCharge[2]="4" and
         // BowCharge[1]="3" show the text of BC4 followed by 3. The first and second charges use
         // indices 2/1 and 4/3; the third uses 6/5.
         id = vi.getResources().getIdentifier("BC"+DatosExtra.BowCharge[2], "string",vi.getContext().getPackageName());
         txtdata=vi.getResources().getString(id)+DatosExtra.BowCharge[1];
         txt_wc1.setText(txtdata);
         id = vi.getResources().getIdentifier("BC"+DatosExtra.BowCharge[4], "string",vi.getContext().getPackageName());
         txtdata=vi.getResources().getString(id)+DatosExtra.BowCharge[3];
         txt_wc2.setText(txtdata);
         id = vi.getResources().getIdentifier("BC"+DatosExtra.BowCharge[6], "string",vi.getContext().getPackageName());
         txtdata=vi.getResources().getString(id)+DatosExtra.BowCharge[5];
         txt_wc3.setText(txtdata);
         // si vale cero es que no hay un cuarto sub tipo de carga
         if (DatosExtra.BowCharge[8].equals("0"))
        	 txt_wc4.setText("");
         else {
        	 // Same pairing with indices 8 and 7; this is the only charge line guarded against an
        	 // absent entry.
        	 id = vi.getResources().getIdentifier("BC"+DatosExtra.BowCharge[8], "string",vi.getContext().getPackageName());
             String txtdata1=vi.getResources().getString(id)+DatosExtra.BowCharge[7];
             txt_wc4.setText(txtdata1);
             }
         // iconos de los diferentes tipos de municion
         if (!DatosExtra.BowAmmo[1].equals("0")){
        	 id = vi.getResources().getIdentifier("bala"+DatosExtra.BowAmmo[0],"drawable", vi.getContext().getPackageName());
        	 bm = BitmapFactory.decodeResource(vi.getResources(), id);
        	 ammo1.setImageBitmap(bm);
         }
         else ammo1.setImageBitmap(null);
         if (!DatosExtra.BowAmmo[4].equals("0")){
        	 id = vi.getResources().getIdentifier("bala"+DatosExtra.BowAmmo[3],"drawable", vi.getContext().getPackageName());
        	 bm = BitmapFactory.decodeResource(vi.getResources(), id);
        	 ammo2.setImageBitmap(bm);
         }
         else ammo2.setImageBitmap(null);
         if (!DatosExtra.BowAmmo[7].equals("0")){
        	 id = vi.getResources().getIdentifier("bala"+DatosExtra.BowAmmo[6],"drawable", vi.getContext().getPackageName());
        	 bm = BitmapFactory.decodeResource(vi.getResources(), id);
        	 ammo3.setImageBitmap(bm);
         }
         else ammo3.setImageBitmap(null);
         if (!DatosExtra.BowAmmo[10].equals("0")){
        	 id = vi.getResources().getIdentifier("bala"+DatosExtra.BowAmmo[9],"drawable", vi.getContext().getPackageName());
        	 bm = BitmapFactory.decodeResource(vi.getResources(), id);
        	 ammo4.setImageBitmap(bm);
         }
         else ammo4.setImageBitmap(null);
         if (!DatosExtra.BowAmmo[13].equals("0")){
        	 id = vi.getResources().getIdentifier("bala"+DatosExtra.BowAmmo[12],"drawable", vi.getContext().getPackageName());
        	 bm = BitmapFactory.decodeResource(vi.getResources(), id);
        	 ammo5.setImageBitmap(bm);
         }
         else ammo5.setImageBitmap(null);
         if (!DatosExtra.BowAmmo[16].equals("0")){
        	 id = vi.getResources().getIdentifier("bala"+DatosExtra.BowAmmo[15],"drawable", vi.getContext().getPackageName());
        	 bm = BitmapFactory.decodeResource(vi.getResources(), id);
        	 ammo6.setImageBitmap(bm);
         }
         else ammo6.setImageBitmap(null);
         if (!DatosExtra.BowAmmo[19].equals("0")){
        	 id = vi.getResources().getIdentifier("bala"+DatosExtra.BowAmmo[18],"drawable", vi.getContext().getPackageName());
        	 bm = BitmapFactory.decodeResource(vi.getResources(), id);
        	 ammo7.setImageBitmap(bm);
         }
         else ammo7.setImageBitmap(null);
                  if (!DatosExtra.BowAmmo[22].equals("0")){
        	 id = vi.getResources().getIdentifier("bala"+DatosExtra.BowAmmo[21],"drawable", vi.getContext().getPackageName());
        	 bm = BitmapFactory.decodeResource(vi.getResources(), id);
        	 ammo8.setImageBitmap(bm);
         }
         else ammo8.setImageBitmap(null);
	      return vi;
        }
	}
}
