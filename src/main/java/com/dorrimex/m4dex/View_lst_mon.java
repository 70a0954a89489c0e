/*
 * Lists monsters under a search box that narrows them. onCreate loads the list once with an empty
 * filter text. Every text change then queries again with the box's full text and puts a new
 * adapter on the ListView. The results live in a static array that both the static adapter and the
 * click listener read, so a tapped row opens the monster screen for the entry from the latest
 * query.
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

public class View_lst_mon extends Activity{
	ListView lst_mons;
	EditText ed_mons;
	/**
	 * This is replaced on each query and the adapter keeps no copy, so it must be reassigned
	 * before Filtro builds the new adapter.
	 */
	static MH4USQL.Item[] Listado;
	
	MH4USQL AccesoSQL = new MH4USQL(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Locale locale = new Locale(MainActivity.Pais); 
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		
		setContentView(R.layout.view_lst_mon);
		
		lst_mons = (ListView)findViewById(R.id.lst_seek_mon);
		ed_mons = (EditText)findViewById(R.id.ed_seek_mon);
		AccesoSQL.Abrir();
		Listado = AccesoSQL.GetMiniMon("", MainActivity.Pais);
		AccesoSQL.Cerrar();
		lst_mons.setAdapter( new miAdapter(this) );
		
		ed_mons.addTextChangedListener(new TextWatcher(){// Se hace un query para traer los resultados solicitados.
		public void onTextChanged(CharSequence s, int start, int before, int count) {
				AccesoSQL.Abrir();
				// The whole current text is sent, not just the changed span, so each keystroke
				// rereads the full result list from the database.
				Listado = AccesoSQL.GetMiniMon(ed_mons.getText().toString(), MainActivity.Pais);
				AccesoSQL.Cerrar();
				Filtro();
			} 
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,	int after) {}
			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		lst_mons.setOnItemClickListener(new AdapterView.OnItemClickListener() {// Clicks the item and shows the info for that item in other activity.
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent tobig = new Intent("com.ZALTADEX.mh4u.BigMons");
				
				Bundle datos = new Bundle();
				// arg2 indexes Listado, which matches the rows shown because the adapter was
				// rebuilt after the last query.
				datos.putInt("monid", Listado[arg2].Id);
				
				tobig.putExtras(datos);
				
				startActivity(tobig);
			}
		});
	}

	void Filtro()
	{
		// A new adapter makes the ListView reread getCount and every row from the current Listado.
		lst_mons.setAdapter( new miAdapter(this) );
	}
	
	private static class miAdapter extends BaseAdapter
	{
		private LayoutInflater mInflater;
		public miAdapter(Context context)
		{
			mInflater = LayoutInflater.from(context);
		}
		
		@Override
		public int getCount() {
			return Listado.length;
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
			// Each row opens its own MH4USQL, reads the picture stored under the monster's Id, and
			// closes it again.
			MH4USQL miniSQL = new MH4USQL(parent.getContext());
			if (convertView == null)
				convertView = mInflater.inflate(R.layout.lst_item, null);
			ImageView img = (ImageView)convertView.findViewById(R.id.lst_item_pic);
			TextView txt = (TextView)convertView.findViewById(R.id.lst_item_txt);
			Bitmap myBitmap = null;
			
			miniSQL.Abrir();
			myBitmap = miniSQL.LeerPic(Listado[position].Id);
			miniSQL.Cerrar();
			
			img.setImageBitmap(myBitmap);
			txt.setText(Listado[position].Name);
			
			return convertView;
		}
	}
}
