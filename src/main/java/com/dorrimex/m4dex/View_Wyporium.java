/*
 * Lists item exchanges. onCreate sets the language from MainActivity.Pais, reads the exchange
 * array once through ReadChanges into the static Listado, and binds it to a ListView. The nested
 * adapter reads Listado by position and, for each row, opens a fresh MH4USQL to fetch both items'
 * pictures by id, pairing each picture with its item name. Rows have no click handling.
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
import android.widget.TextView;

import com.ZALTADEX.mh4u.R;

import java.util.Locale;

public class View_Wyporium extends Activity {
	   /**
	    * Static so the static adapter can read it; each onCreate replaces it.
	    */
	   static MH4USQL.ItemChange[] Listado;
	   ListView lstChanges;
	   MH4USQL AccesoSQL=new MH4USQL(this);

	@Override
	    protected void onCreate(Bundle savedInstanceState){
	        super.onCreate(savedInstanceState);
	        // Must run before setContentView so the layout and its strings use the chosen
	        // language.
	        Locale locale = new Locale(MainActivity.Pais); 
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());		
	        setContentView(R.layout.view_wyporium);
	        AccesoSQL.Abrir();
	        Listado=AccesoSQL.ReadChanges(MainActivity.Pais);
	        AccesoSQL.Cerrar();
	        lstChanges=(ListView)findViewById(R.id.LstWyporium);
	        lstChanges.setAdapter(new miAdapter(this));
		}
	// adaptador que rellena la lista de intercambios
	private static class miAdapter extends BaseAdapter{
      private LayoutInflater mInflater;

      public miAdapter(Context context){
          mInflater=LayoutInflater.from(context);
      }
      
      public int getCount(){
             // One row per exchange; an empty array shows an empty list.
             return Listado.length;
           }
      public Object getItem(int position){
              return position;
             }
      public long getItemId(int position){
             return position;
            }
      public View getView(final int position,View convertView,final ViewGroup parent){
    	  MH4USQL miniSQL = new MH4USQL(parent.getContext());
    	  // recuperamos los datos en este método, no en getitem()
      View vi = convertView;
      if (convertView ==null){
          vi=mInflater.inflate(R.layout.view_combi2,null);
         }
      ImageView img1=(ImageView)vi.findViewById(R.id.combi_pic1);
      ImageView img2=(ImageView)vi.findViewById(R.id.combi_pic2);
      TextView txt1=(TextView)vi.findViewById(R.id.combi_subtxt1);
      TextView txt2=(TextView)vi.findViewById(R.id.combi_subtxt2);
      
      miniSQL.Abrir();
      // Both pictures are read while the helper is open, and it is closed before any view is
      // touched.
      Bitmap tmppic1=miniSQL.LeerPicProfundo(Listado[position].Item1ID);
      Bitmap tmppic2=miniSQL.LeerPicProfundo(Listado[position].Item2ID);
      miniSQL.Cerrar();
      
      txt1.setText(Listado[position].Item1);
      txt2.setText(Listado[position].Item2);
      img1.setImageBitmap(tmppic1);
      img2.setImageBitmap(tmppic2);
      
      return vi;
   }
	}
}
