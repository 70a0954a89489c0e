/*
 * Shows every skill name in a plain list, in the language set by MainActivity.Pais, and opens the
 * skill detail screen for the tapped row. The names are read once in onCreate from MH4USQL between
 * Abrir and Cerrar, and the tapped name itself is passed on as the skill id.
 */
package com.dorrimex.m4dex;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ZALTADEX.mh4u.R;

import java.util.Locale;

public class View_AllSkills extends Activity {
	ListView lst_skill;

	MH4USQL AccesoSQL = new MH4USQL(this);

	String[] lista;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setLanguaje
		Locale locale = new Locale(MainActivity.Pais);
		// The locale is applied before setContentView so the layout and its strings are inflated
		// in the chosen language.
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());

		// Set contentview XML
		setContentView(R.layout.view_lstskills);
		lst_skill = (ListView) findViewById(R.id.lst_allskills);

		AccesoSQL.Abrir();
		lista = AccesoSQL.GetLstSkill(MainActivity.Pais);
		AccesoSQL.Cerrar();

		ArrayAdapter<String> adaptador = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, lista);
		lst_skill.setAdapter(adaptador);

		lst_skill.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long arg3) {
				Intent toSkillInfo = new Intent("com.ZALTADEX.mh4u.DetailSkill");
				Bundle datos = new Bundle();
				// The row text doubles as the key: lista[position] is the same string shown in
				// that row, and it is sent under skill_id.
				datos.putString("skill_id", lista[position]);
				toSkillInfo.putExtras(datos);
				startActivity(toSkillInfo);

			}
		});

	}
}
