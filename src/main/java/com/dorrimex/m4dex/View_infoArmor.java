/*
 * Shows one armor piece, picked by the "ArmorID" intent extra, across three tabs: its stats, its
 * skills and its crafting materials. onCreate reads the armor record and its picture and fills the
 * stat text views. It then copies skills with nonzero points, and materials with nonzero ids, into
 * static parallel lists. A single nested adapter class shows either the skills (case 1) or the
 * materials (case 2) from those lists. Tapping a skill opens a skill screen with its name; tapping
 * a material maps the row back to its slot and opens an item screen with that id.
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

import java.util.ArrayList;
import java.util.Locale;

public class View_infoArmor extends Activity{
	int ArmorID=0;
	TabHost th;
	Bitmap tmpbip;
	TextView txt1,txt2,txt3,txt4,txt5,txt6,txt7,txt8,txt9,txt10,txt11,txt12
		,txt21,txt22,txt31,txt32,txt41,txt42,txt51,txt52;
	ImageView img1;
	ListView lst_info_skill,lst_info_armoritems;
	/**
	 * SkillNames holds skill names and SkillPtos holds their points, as parallel lists with the
	 * same index.
	 * They are static for the static adapter and refilled by each onCreate.
	 */
	static ArrayList<String> SkillNames = new ArrayList<String>();
	static ArrayList<Integer> SkillPtos = new ArrayList<Integer>();
	/**
	 * MatPics, MatNames and MatCants are parallel lists of icon, name and quantity for each
	 * material.
	 */
	static ArrayList<Bitmap> MatPics = new ArrayList<Bitmap>();
	static ArrayList<String> MatNames = new ArrayList<String>();
	static ArrayList<Integer> MatCants = new ArrayList<Integer>();
	/**
	 * This is kept as a field so the material click listener can still read the mat ids after
	 * onCreate returns.
	 */
	MH4USQL.Armor tmpArmor;
	MH4USQL AccesoSQL = new MH4USQL(this);
	TabHost.TabSpec spec;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The locale is applied before setContentView and getString, so the layout and the tab
		// titles use the language in MainActivity.Pais.
		Locale locale = new Locale(MainActivity.Pais); 
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		setContentView(R.layout.view_infoarmor);
		// getInt returns 0 when the "ArmorID" extra is absent, and that 0 then goes to ReadArmor
		// as the id.
		ArmorID = getIntent().getExtras().getInt("ArmorID");
		th=(TabHost)findViewById(R.id.thinfoarmor);
		th.setup();//empiezo a configurar el TabHost.
		spec=th.newTabSpec("tag1");
		spec.setContent(R.id.tab1);
		spec.setIndicator(getResources().getString(R.string.Armor5));
		th.addTab(spec);
		spec=th.newTabSpec("tag2");
		spec.setContent(R.id.tab2);
		spec.setIndicator(getResources().getString(R.string.Armor6));
		th.addTab(spec);
		spec=th.newTabSpec("tag3");
		spec.setContent(R.id.tab3);
		spec.setIndicator(getResources().getString(R.string.Armor7));
		th.addTab(spec);
		
		img1 = (ImageView)findViewById(R.id.pic_info1);// Tab 1
		txt1 = (TextView)findViewById(R.id.txt1_info1);
		txt2 = (TextView)findViewById(R.id.txt1_info2);
		txt3 = (TextView)findViewById(R.id.txt1_info3);
		txt4 = (TextView)findViewById(R.id.txt1_info4);
		txt5 = (TextView)findViewById(R.id.txt1_info5);
		txt6 = (TextView)findViewById(R.id.txt1_info6);
		txt7 = (TextView)findViewById(R.id.txt1_info7);
		txt8 = (TextView)findViewById(R.id.txt1_info8);
		txt9 = (TextView)findViewById(R.id.txt1_info9);
		txt10 = (TextView)findViewById(R.id.txt1_info10);
		
		AccesoSQL.Abrir();
		// The database is open only for the armor and picture reads; it is opened again later for
		// the material icons.
		tmpArmor = AccesoSQL.ReadArmor(ArmorID, MainActivity.Pais);
		tmpbip = AccesoSQL.LeerPic(tmpArmor.picid);
		AccesoSQL.Cerrar();
		img1.setImageBitmap(tmpbip);
		txt1.setText(tmpArmor.name);
		
		// A type of 1 to 5 names the body slot in the language given by MainActivity.Pais, with
		// English for any other code. A type outside 1 to 5 leaves txt2 as the layout set it.
		switch(tmpArmor.type)
		{
			case 1://Head
				if(MainActivity.Pais.equals("es"))
					txt2.setText("Casco");
				else if(MainActivity.Pais.equals("de"))
					txt2.setText("Kopf");
				else if(MainActivity.Pais.equals("fr"))
					txt2.setText("Tête");
				else if(MainActivity.Pais.equals("it"))
					txt2.setText("Testa");
				else
					txt2.setText("Head");
				break;
			case 2:// Chest
				if(MainActivity.Pais.equals("es"))
					txt2.setText("Pecho");
				else if(MainActivity.Pais.equals("de"))
					txt2.setText("Brust");
				else if(MainActivity.Pais.equals("fr"))
					txt2.setText("Torse");
				else if(MainActivity.Pais.equals("it"))
					txt2.setText("Torso");
				else
					txt2.setText("Chest");break;
			case 3:// Arms
				if(MainActivity.Pais.equals("es"))
					txt2.setText("Manos");
				else if(MainActivity.Pais.equals("de"))
					txt2.setText("Arme");
				else if(MainActivity.Pais.equals("fr"))
					txt2.setText("Bras");
				else if(MainActivity.Pais.equals("it"))
					txt2.setText("Braccia");
				else
					txt2.setText("Arm");break;
			case 4:// Waist
				if(MainActivity.Pais.equals("es"))
					txt2.setText("Cintura");
				else if(MainActivity.Pais.equals("de"))
					txt2.setText("Hüfte");
				else if(MainActivity.Pais.equals("fr"))
					txt2.setText("Taille");
				else if(MainActivity.Pais.equals("it"))
					txt2.setText("Vita");
				else
					txt2.setText("Waist");break;
			case 5:// Legs
				if(MainActivity.Pais.equals("es"))
					txt2.setText("Piernas");
				else if(MainActivity.Pais.equals("de"))
					txt2.setText("Beine");
				else if(MainActivity.Pais.equals("fr"))
					txt2.setText("Jambes");
				else if(MainActivity.Pais.equals("it"))
					txt2.setText("Gambe");
				else
					txt2.setText("Leg");break;
		}
		
		// Numbers pass through String.valueOf because setText with an int would treat it as a
		// string resource id.
		txt3.setText(String.valueOf(tmpArmor.def));
		txt4.setText(String.valueOf(tmpArmor.slot));
		txt5.setText(String.valueOf(tmpArmor.rare));
		txt6.setText(String.valueOf(tmpArmor.res_fue));
		txt7.setText(String.valueOf(tmpArmor.res_agu));
		txt8.setText(String.valueOf(tmpArmor.res_hie));
		txt9.setText(String.valueOf(tmpArmor.res_tru));
		txt10.setText(String.valueOf(tmpArmor.res_dra));
		
		// Both lists are cleared together and filled in the same order, so index i in SkillNames
		// and SkillPtos always refers to the same skill. Any nonzero points count, negative ones
		// included. For example, points 3, 0 and -2 on skills 1 to 3 give two rows: skill1 and
		// skill3.
		SkillNames.clear();
		SkillPtos.clear();
		if(tmpArmor.skill1_pto!=0)
		{
			SkillNames.add(tmpArmor.skill1);
			SkillPtos.add(tmpArmor.skill1_pto);
		}
		if(tmpArmor.skill2_pto!=0)
		{
			SkillNames.add(tmpArmor.skill2);
			SkillPtos.add(tmpArmor.skill2_pto);
		}
		if(tmpArmor.skill3_pto!=0)
		{
			SkillNames.add(tmpArmor.skill3);
			SkillPtos.add(tmpArmor.skill3_pto);
		}
		if(tmpArmor.skill4_pto!=0)
		{
			SkillNames.add(tmpArmor.skill4);
			SkillPtos.add(tmpArmor.skill4_pto);
		}
		if(tmpArmor.skill5_pto!=0)
		{
			SkillNames.add(tmpArmor.skill5);
			SkillPtos.add(tmpArmor.skill5_pto);
		}
		
		lst_info_skill=(ListView)findViewById(R.id.lst_info_skill);
		// The adapter reads the static lists whenever the list draws, so they must be filled
		// before this point.
		lst_info_skill.setAdapter( new miAdapter(this,1) );
		
		lst_info_skill.setOnItemClickListener(new AdapterView.OnItemClickListener() {// Clicks the item and shows the info for that item in other activity.
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent toSkillInfo = new Intent("com.ZALTADEX.mh4u.DetailSkill");
				Bundle datos = new Bundle();
				// The "skill_id" extra receives the skill name at the clicked position.
				datos.putString("skill_id", SkillNames.get(arg2));
				toSkillInfo.putExtras(datos);
				startActivity(toSkillInfo);
			}
		});
		
		MatPics.clear();
		MatNames.clear();
		MatCants.clear();
		// A material is skipped for a zero id, not for a zero quantity. Each kept material's icon
		// is read now, while the database is open, so the adapter never queries it.
		AccesoSQL.Abrir();
		if(tmpArmor.mat1_id!=0)
		{
			MatPics.add(AccesoSQL.LeerPicProfundo(tmpArmor.mat1_id));
			MatNames.add(tmpArmor.mat1);
			MatCants.add(tmpArmor.mat1_cant);
		}
		if(tmpArmor.mat2_id!=0)
		{
			MatPics.add(AccesoSQL.LeerPicProfundo(tmpArmor.mat2_id));
			MatNames.add(tmpArmor.mat2);
			MatCants.add(tmpArmor.mat2_cant);
		}
		if(tmpArmor.mat3_id!=0)
		{
			MatPics.add(AccesoSQL.LeerPicProfundo(tmpArmor.mat3_id));
			MatNames.add(tmpArmor.mat3);
			MatCants.add(tmpArmor.mat3_cant);
		}
		if(tmpArmor.mat4_id!=0)
		{
			MatPics.add(AccesoSQL.LeerPicProfundo(tmpArmor.mat4_id));
			MatNames.add(tmpArmor.mat4);
			MatCants.add(tmpArmor.mat4_cant);
		}
		AccesoSQL.Cerrar();
		
		lst_info_armoritems = (ListView)findViewById(R.id.lst_info_armoritems);
		lst_info_armoritems.setAdapter( new miAdapter(this,2) );

		lst_info_armoritems.setOnItemClickListener(new AdapterView.OnItemClickListener() {// Clicks the item and shows the info for that item in other activity.
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent toInfoItem = new Intent("com.ZALTADEX.mh4u.DetallesItem");
				Bundle datos = new Bundle();
				
				// The list leaves out zero-id materials, so each empty slot up to the tapped row
				// moves the position one slot on. Slots 0 to 3 are sent as mat1_id to mat4_id.
				int[] ids = {tmpArmor.mat1_id, tmpArmor.mat2_id, tmpArmor.mat3_id, tmpArmor.mat4_id};
				// For example, with ids {5, 0, 7, 0} and a tap on row 1: i=0 keeps arg2 at 1, i=1
				// finds a zero and raises it to 2, and i=2 finds 7. The loop then stops at i=3, so
				// mat3_id is sent. Because arg2 is also the loop bound, raising it lets runs of
				// consecutive empty slots each be counted.
				for (int i = 0; i <= arg2; i++) {
					if (ids[i] == 0) arg2++;
				}
				switch (arg2) {
				  case 0:
				  	datos.putInt("itemID", tmpArmor.mat1_id);
				    break;
				  case 1:
					datos.putInt("itemID", tmpArmor.mat2_id);
				    break;
				  case 2:
					datos.putInt("itemID", tmpArmor.mat3_id);
					break;
				  case 3:
					datos.putInt("itemID", tmpArmor.mat4_id);
					break;
				}
				  
				toInfoItem.putExtras(datos);
				startActivity(toInfoItem);
			}
		});
	}
	
	/**
	 * Case 1 lists the skills from SkillNames and SkillPtos. Case 2 lists the materials from the
	 * Mat lists.
	 */
	private static class miAdapter extends BaseAdapter
	{
		private LayoutInflater mInflater;
		/**
		 * 1 selects the skill lists and 2 the material lists; any other value gives an empty list.
		 */
		int QueCaso = 0;
		public miAdapter(Context context,int Caso)
		{
			mInflater = LayoutInflater.from(context);
			QueCaso = Caso;
		}
		
		@Override
		public int getCount() {
			int lstSize = 0;
			switch(QueCaso)
			{
				case 1:lstSize = SkillNames.size();break;
				case 2:lstSize = MatNames.size();break;
			}
			return lstSize;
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
			// Both ListViews inflate view_item3. Skill rows set only the two texts, while material
			// rows also set the icon.
			if (convertView == null)
				convertView = mInflater.inflate(R.layout.view_item3, null);
			ImageView img = (ImageView)convertView.findViewById(R.id.lstitem3_1);
			TextView txt = (TextView)convertView.findViewById(R.id.lstitem3_2);
			TextView txt2 = (TextView)convertView.findViewById(R.id.lstitem3_3);
			
			switch(QueCaso)
			{
				case 1:
					// position indexes the parallel lists directly. This holds because getCount
					// returns the size of SkillNames or MatNames, and each of those is filled in
					// step with its partner lists.
					txt.setText(SkillNames.get(position));
					txt2.setText(String.valueOf(SkillPtos.get(position)));
					break;
				case 2:
					img.setImageBitmap(MatPics.get(position));
					txt.setText(MatNames.get(position));
					txt2.setText(String.valueOf(MatCants.get(position)));
					break;
			}
			
			return convertView;
		}
	}
}
