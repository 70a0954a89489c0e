/*
 * Shows armor of one type in three tabs, each holding a ListView, and opens an armor info screen
 * for a tapped row. onCreate sets the language from MainActivity.Pais, builds the tabs, and reads
 * three arrays with GetArmors into static fields, using the same type with index 0, 1 or 2. One
 * adapter class serves all three lists, its constructor index choosing which static array it
 * reads. The activity is the click listener for all three lists and picks the array by the clicked
 * list's view id.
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

import java.util.Locale;

public class View_armors extends Activity implements AdapterView.OnItemClickListener {
	  /**
	   * Static so the static adapter can read them; each onCreate replaces all three.
	   */
	  static MH4USQL.Dato[] LstArmor0;
      static MH4USQL.Dato[] LstArmor1;
      static MH4USQL.Dato[] LstArmor2;
	  ListView lst_armor0,lst_armor1,lst_armor2;
	  TabHost th;
	  TabHost.TabSpec spec;
	  int TypeArmor;
	  MH4USQL AccesoSQL=new MH4USQL(this);
	  @Override
	    protected void onCreate(Bundle savedInstanceState){
	        super.onCreate(savedInstanceState);
	    	Locale locale = new Locale(MainActivity.Pais); 
	   		Locale.setDefault(locale);
	   		Configuration config = new Configuration();
	   		config.locale = locale;
	   		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());						
			setContentView(R.layout.view_armor);
			// The launching intent must carry extras; a bundle without typearmor yields 0.
			TypeArmor=this.getIntent().getExtras().getInt("typearmor");
			th=(TabHost)findViewById(R.id.tharmor);
			// setup() is required before addTab when the TabHost comes from findViewById rather
			// than from a TabActivity.
			th.setup();
			spec=th.newTabSpec("tag1");
			spec.setContent(R.id.tab1);
			spec.setIndicator(getResources().getString(R.string.Armor1));
			th.addTab(spec);
			spec=th.newTabSpec("tag2");
			spec.setContent(R.id.tab2);
			spec.setIndicator(getResources().getString(R.string.Armor2));
			th.addTab(spec);
			spec=th.newTabSpec("tag3");
			spec.setContent(R.id.tab3);
			spec.setIndicator(getResources().getString(R.string.Armor4));
			th.addTab(spec);
			// All three arrays are loaded before any adapter is attached, because getCount reads
			// their lengths.
			AccesoSQL.Abrir();
			LstArmor0=AccesoSQL.GetArmors(TypeArmor,0,MainActivity.Pais);
			LstArmor1=AccesoSQL.GetArmors(TypeArmor,1,MainActivity.Pais);
			LstArmor2=AccesoSQL.GetArmors(TypeArmor,2,MainActivity.Pais);
			AccesoSQL.Cerrar();
			lst_armor0=(ListView)findViewById(R.id.lst_armor_0);
			// The second argument selects the array: 0 for LstArmor0, 1 for LstArmor1, 2 for
			// LstArmor2. It must match the list it is set on, since onItemClick picks the array by
			// list id, and a mismatch would show rows from one array but open ids from another.
			lst_armor0.setAdapter(new miAdapter(this,0));
			lst_armor1=(ListView)findViewById(R.id.lst_armor_1);
			lst_armor1.setAdapter(new miAdapter(this,1));
			lst_armor2=(ListView)findViewById(R.id.lst_armor_2);
			lst_armor2.setAdapter(new miAdapter(this,2));
			lst_armor0.setOnItemClickListener(this);
	        lst_armor1.setOnItemClickListener(this);
	        lst_armor2.setOnItemClickListener(this);
		}
	  /**
	   * Shared by the three lists: the view id tells which array position indexes, and that
	   * entry's Data_Id is passed as ArmorID.
	   */
	  public void onItemClick(AdapterView<?>list,View view,int position,long id){
   		// Cambiamos de View 
   		Intent toInfoArmor =new Intent("com.ZALTADEX.mh4u.InfoArmadura");
		Bundle datos = new Bundle();
		// según que lista sea, cogemos una id u otra.
		switch (list.getId()){
		case R.id.lst_armor_0:datos.putInt("ArmorID", LstArmor0[position].Data_Id);break;
		case R.id.lst_armor_1:datos.putInt("ArmorID", LstArmor1[position].Data_Id);break;
		case R.id.lst_armor_2:datos.putInt("ArmorID", LstArmor2[position].Data_Id);break;
		// An unknown list id leaves the bundle empty, yet the info screen is still started.
		default:break;
		}
		toInfoArmor.putExtras(datos);
		startActivity(toInfoArmor);
	}
	// adaptador que rellena cada una de las listas de armaduras
	private static class miAdapter extends BaseAdapter{
          private LayoutInflater mInflater;
          // variable que guarda el tipo de armadura de la lista que estamos pintando
          int sHunter=-1;
          public miAdapter(Context context,int MyTypeHunter){
              mInflater=LayoutInflater.from(context);
              sHunter=MyTypeHunter;
		   }
          // necesario por la definición de la clase 
          public int getCount(){
        	  int tmp=0;
        	  // variable que guarda el tamaño del tipo de armadura de la lista que estamos pintando
        	  switch (sHunter){
        	  case 0:tmp=LstArmor0.length;break;
        	  case 1:tmp=LstArmor1.length;break;
        	  case 2:tmp=LstArmor2.length;break;
        	  default:break;
        	  }
                 return tmp;
               }
          // necesario por la definición de la clase
          public Object getItem(int position){
                  return position;
                 }
          // necesario por la definición de la clase
          public long getItemId(int position){
                 return position;
                }
          /**
           * Each row opens its own MH4USQL, reads the picture by the entry's Data_Type, closes it,
           * then shows the picture beside Data_Str. The cases differ only in which array they
           * read, and a value outside 0 to 2 returns the row as inflated.
           */
          public View getView(final int position,View convertView,final ViewGroup parent){
        	  MH4USQL miniSQL = new MH4USQL(parent.getContext());
        	  // recuperamos los datos en este método, no en getitem()
          View vi = convertView;
          if (convertView ==null){
              vi=mInflater.inflate(R.layout.lst_item,null);
             }
          ImageView img=(ImageView)vi.findViewById(R.id.lst_item_pic);
          TextView txt=(TextView)vi.findViewById(R.id.lst_item_txt);
          Bitmap myBitmap;
          // según en que lista este, traeremos la imagen y el texto de una forma u otra.
          switch (sHunter){
          case 0:
        		  miniSQL.Abrir();
        		  myBitmap=miniSQL.LeerPic(LstArmor0[position].Data_Type);
        		  miniSQL.Cerrar();
        		  img.setImageBitmap(myBitmap);
     	          txt.setText(LstArmor0[position].Data_Str); 
        		  break;
          case 1:
        	  	  miniSQL.Abrir();
        	  	  myBitmap=miniSQL.LeerPic(LstArmor1[position].Data_Type);
        	  	  miniSQL.Cerrar();
        	  	  img.setImageBitmap(myBitmap);
                  txt.setText(LstArmor1[position].Data_Str); 
	      		  break;
          case 2:
        	  	  miniSQL.Abrir();
        	  	  myBitmap=miniSQL.LeerPic(LstArmor2[position].Data_Type);
        	  	  miniSQL.Cerrar();
        	  	  img.setImageBitmap(myBitmap);
                  txt.setText(LstArmor2[position].Data_Str);
        		  break;
          default:break;
          }
			return vi;
        }	
	}
}
