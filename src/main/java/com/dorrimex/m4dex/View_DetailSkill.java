package com.dorrimex.m4dex;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ZALTADEX.mh4u.R;

import java.util.Locale;

/**
 * Shows every sub skill of the skill whose id arrives as "skill_id".
 */
public class View_DetailSkill extends Activity {
	ListView ListaSkill;
	static MH4USQL.SkillInfo[] LstSkill;
	String SkillID;
	MH4USQL AccesoSQL = new MH4USQL(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setLanguaje
		Locale locale = new Locale(MainActivity.Pais);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());

		// Set XML view
		setContentView(R.layout.view_detailskill);

		// Take input ID received
		SkillID = getIntent().getExtras().getString("skill_id");

		// Get all sub skills of the skill
		AccesoSQL.Abrir();
		// Queried in the language of MainActivity.Pais, the same one the calling list used.
		LstSkill = AccesoSQL.GetAllSubSkill(SkillID, MainActivity.Pais);
		AccesoSQL.Cerrar();

		ListaSkill = (ListView) findViewById(R.id.lst_detail_skill);

		ListaSkill.setAdapter(new miAdapter(this));

	}

	private static class miAdapter extends BaseAdapter {

		// Cache the LayoutInflate to avoid asking a new each time.
		private LayoutInflater mInflater;

		public miAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Elementos en la lista
			return LstSkill.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			// En el caso de los elementos del Arraylist, utilizo
			// directamente su
			// posicion
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			if (convertView == null) {
				// Inflated only when no view is recycled. All three texts are reset on every call.
				convertView = mInflater.inflate(R.layout.view_skillitem,
						null);
			}

			// Recovery info
			TextView txtTit = (TextView) convertView
					.findViewById(R.id.txt_skill_tit);
			TextView txtPto = (TextView) convertView
					.findViewById(R.id.txt_skill_pto);
			TextView txtDes = (TextView) convertView
					.findViewById(R.id.txt_skill_desc);

			// Set DATA in txt
			txtTit.setText(LstSkill[position].SkillName);
			// Concatenating with "" passes text, never a number that setText would read as a
			// resource id.
			txtPto.setText(LstSkill[position].SkillPto + "");
			txtDes.setText(LstSkill[position].SkillDes);

			return convertView;
		}
		// End BaseAdapter Implementation
	}// End adapter
}
