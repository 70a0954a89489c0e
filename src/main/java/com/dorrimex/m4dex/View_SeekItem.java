/*
 * Lets the user search items by typing into a text field. At start FiltrarItem is called with an
 * empty filter and the result fills the list; each text change queries again with the full field
 * text and swaps in a new adapter. Listado is the one array both the adapter and the click handler
 * read, so row positions index it directly, and tapping a row opens item details with that item's
 * Id.
 */
package com.dorrimex.m4dex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ZALTADEX.mh4u.R;

import java.util.Locale;

public class View_SeekItem extends Activity {

	MH4USQL AccesoSQL = new MH4USQL(this);
	
	EditText txtFiltro;
	ListView lstFiltro;
	/**
	 * Replaced on each search; static so the static adapter can read it.
	 */
	static MH4USQL.Item[] Listado;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Locale locale = new Locale(MainActivity.Pais);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		setContentView(R.layout.view_seekitem);
        
        txtFiltro = (EditText)findViewById(R.id.et_itemseek);
        lstFiltro = (ListView)findViewById(R.id.lv_itemseek);
        
        // Any exception in the first load is swallowed, so Listado keeps whatever value it held
        // before.
        try{
    		AccesoSQL.Abrir();
    		Listado = AccesoSQL.FiltrarItem("", MainActivity.Pais);
    		AccesoSQL.Cerrar();
		}catch(Exception e){
			
		}
        lstFiltro.setAdapter(new miAdapter(this));
        
        txtFiltro.addTextChangedListener(new TextWatcher() {
			
			// Reads the whole field from txtFiltro rather than the changed span, so each keystroke
			// runs a full query on the current text.
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				AccesoSQL.Abrir();
				Listado = AccesoSQL.FiltrarItem(txtFiltro.getText().toString(), MainActivity.Pais);
				AccesoSQL.Cerrar();
				
				Filtro();
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			public void afterTextChanged(Editable s) {
				
			}
		});
        
        lstFiltro.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				
				Intent toInfoItem = new Intent("com.ZALTADEX.mh4u.DetallesItem");
				Bundle datos = new Bundle();
				// Valid because the current adapter was built from this same Listado array.
				datos.putInt("itemID", Listado[arg2].Id);
				
				toInfoItem.putExtras(datos);
				startActivity(toInfoItem);
				
			}
			
		});
        
	}

	/**
	 * A fresh adapter makes the list rebuild every row from the newly assigned Listado.
	 */
	void Filtro(){

		lstFiltro.setAdapter(new miAdapter(this));
		
	}
		
	private static class miAdapter extends BaseAdapter{
		
		private LayoutInflater mInflater;
		
		public miAdapter(Context ctx){
			mInflater = LayoutInflater.from(ctx);
		}
		
		public int getCount() {
			
			return Listado.length;
			
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			
			// A helper is created per row and opened only for the single picture read by PicId,
			// repeated each time the row is drawn.
			MH4USQL miniSQL = new MH4USQL(parent.getContext());
			Bitmap tmppic;
			
			if(convertView == null){
				
				convertView = mInflater.inflate(R.layout.lst_item, null);
				
			}
			
			miniSQL.Abrir();
			tmppic = miniSQL.LeerPic(Listado[position].PicId);
			miniSQL.Cerrar();
			
			ImageView img = (ImageView)convertView.findViewById(R.id.lst_item_pic);
			TextView txt = (TextView)convertView.findViewById(R.id.lst_item_txt);
			
			img.setImageBitmap(tmppic);
			txt.setText(Listado[position].Name);
			
			return convertView;
		}
		
	}
	
}
