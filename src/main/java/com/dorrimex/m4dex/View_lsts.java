/*
 * Shows a one-column list of database entries for the category code passed in the launching
 * Intent, and opens a detail screen when a row is tapped. onCreate sets the language, loads the
 * rows into the static DatosTmp and stores the code in the static Codigo. The static adapter and
 * the click listener both read those two fields, so the most recent onCreate decides what every
 * list of this class shows.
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
import android.widget.TextView;

import com.ZALTADEX.mh4u.R;

import java.util.Locale;

public class View_lsts extends Activity {
	
	/**
	 * Built with this activity before onCreate runs; it is opened and closed only inside onCreate.
	 */
	MH4USQL AccesoSQL = new MH4USQL(this);
	/**
	 * Static so the static adapter can reach it; getView and the click handler both index it by
	 * list position.
	 */
	static MH4USQL.Dato[] DatosTmp;
	static int Codigo;
	ListView lst_lsts;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Aplicar el idioma de MainActivity.Pais
	    final Locale locale = new Locale(MainActivity.Pais); 
        Locale.setDefault(locale); 
        final Configuration config = new Configuration(); 
        config.locale = locale; 
        getBaseContext().getResources() .updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics()); 
        setContentView(R.layout.view_lsts);
        
        //Obtener info pasada en el Intent
        Bundle datosin = getIntent().getExtras();
		// Handled values are 0, 2 and 4. getExtras() is read without a null check, so the Intent
		// must carry an extras bundle.
		Codigo = datosin.getInt("id");

		AccesoSQL.Abrir();
		//Obtener mapas, monstruos o armadura que se piden
		switch (Codigo) {
		case 0:
			DatosTmp = AccesoSQL.GetDatas(MainActivity.Pais,1);
			break;
		case 2:
			DatosTmp = AccesoSQL.GetDatas(MainActivity.Pais,2);
			break;
		case 4:
			DatosTmp = AccesoSQL.GetDatas(MainActivity.Pais,3);
			break;
		default:
			break;
		}
		AccesoSQL.Cerrar();
		
		//Crear lista con los datos obtenidos
		lst_lsts = (ListView) findViewById(R.id.lst_lsts);
        lst_lsts.setAdapter(new miAdapter(this));
        
        lst_lsts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				switch (Codigo) {
				//Usuario desea ver mapa
				case 0:
					Intent tobig = new Intent("com.ZALTADEX.mh4u.BigMap");
					Bundle datos = new Bundle();
					datos.putInt("idmap", DatosTmp[arg2].Data_Id);
					tobig.putExtras(datos);
					startActivity(tobig);
					break;
				//Usuario desea ver monstruos				
				case 2:
					Intent tobigm = new Intent("com.ZALTADEX.mh4u.BigMons");
					Bundle datosm = new Bundle();
					datosm.putInt("monid", DatosTmp[arg2].Data_Id);
					tobigm.putExtras(datosm);
					startActivity(tobigm);
					break;
				//Usuario desea ver armadura				
				case 4:
					Intent tobigac = new Intent("com.ZALTADEX.mh4u.BigArmor");
					Bundle datosac = new Bundle();
					// Armor rows send their 1-based position instead of a Data_Id, so tapping the
					// first row (position 0) sends typearmor 1.
					int typearmor = arg2+1;
					datosac.putInt("typearmor", typearmor);
					tobigac.putExtras(datosac);
					startActivity(tobigac);
					break;
				default:
					break;
				}
        	}
        });
        
	}
	
	private static class miAdapter extends BaseAdapter {
        private LayoutInflater mInflater; 
        public miAdapter(Context context) { 
        	mInflater = LayoutInflater.from(context);
        } 
         
  
        public int getCount() { 
        	return DatosTmp.length;		        	
        } 
         
         
        /**
         * Returns the position itself; the click handler reads row data from DatosTmp, not through
         * this method.
         */
        public Object getItem(int position) { 
            return position; 
        } 
 
        public long getItemId(int position) { 
            return position; 
        } 
 
  
        /**
         * Each call opens its own database helper to read the row picture and closes it again.
         * With Codigo 0, every row gets picture 3; otherwise the row's Data_Id picks the picture.
         */
        public View getView(int position, View convertView, ViewGroup parent) { 
     
            //Usar nuestro layout personalizado 
        	MH4USQL miniSQL = new MH4USQL(parent.getContext());    	
            if(convertView == null) { 
                convertView = mInflater.inflate(R.layout.lst_item, null); 
            }

            ImageView img = (ImageView) convertView.findViewById(R.id.lst_item_pic);    //Asignar imagen al objeto
            TextView txt = (TextView) convertView.findViewById(R.id.lst_item_txt);      //Asignar texto al objeto.
            Bitmap myBitmap;
            miniSQL.Abrir();
            if (Codigo != 0) {
				 myBitmap = miniSQL.LeerPic(DatosTmp[position].Data_Id);
			} else {
				myBitmap = miniSQL.LeerPic(3);
			}
            miniSQL.Cerrar();
            img.setImageBitmap(myBitmap);                      
            txt.setText(DatosTmp[position].Data_Str);            		  
            
            return convertView; 
        }        
    }
}
