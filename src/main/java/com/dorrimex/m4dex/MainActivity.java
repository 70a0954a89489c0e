/*
 * Main menu of the app. On creation it makes sure the bundled database file exists in the app's
 * databases folder and is current. It then reads the saved language code from that database,
 * applies the language to the resources and wires ten buttons to open the other screens. The
 * static fields appPath and Pais are shared state, and View_AllQuest reads Pais to pick its
 * locale, so Pais must be settled here first. The options-menu callback opens a language picker
 * instead of a menu. The picker saves the new code through the database helper and relabels the
 * buttons from the InfoBot tables. Touch handling swaps each button's background while it is
 * pressed.
 */
package com.dorrimex.m4dex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ZALTADEX.mh4u.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class MainActivity extends Activity implements View.OnClickListener,View.OnTouchListener{
	
	/**
	 * Two-letter language code used for the locale and passed to database queries. It starts as
	 * the device's language and is replaced in onCreate by a stored code, or in the language
	 * dialog by the chosen one.
	 */
	static String Pais = Locale.getDefault().getLanguage();
	 
	/**
	 * Labels shown in the language dialog. The dialog reports the picked position as which, so
	 * this order fixes the switch cases in openLanguageDialog.
	 */
	static String[] li = {"English","Deutsch","Français","Italiano","Español"};
	/**
	 * The InfoBot tables hold one label per button, indexed 0 English, 1 Spanish, 2 German, 3
	 * French, 4 Italian, which is not the order of li. For example, choosing Español (which 4)
	 * reads index 1.
	 */
	static String[] InfoBot1 = {"Maps","Mapas","Gebiete","Lieu","Luoghi"}; 
	static String[] InfoBot2 = {"Quest","Misiones","Quest","Quête","Missioni"}; 
	static String[] InfoBot3 = {"Monster","Monstruos","Monster","Monstre","Mostri"}; 
	static String[] InfoBot4 = {"Weapons","Armas","Waffen","Arme","Armi"};
	static String[] InfoBot5 = {"Armor","Armaduras","Rüstungen","Armure","Armature"}; 
	static String[] InfoBot6 = {"Items","Objetos","Objekte","Objet","Oggetti"}; 
	static String[] InfoBot7 = {"Combinations","Combinaciones","Kombi-Liste","Combinaison","Lista Combinazioni"};
	static String[] InfoBot8 = {"Wyporium","Wygnate","Wyporium","Wyporium","Wyporium"};
	static String[] InfoBot9 = {"Skill","Habilidades","Fähigkeiten","Talent","Abilità"};
	static String[] InfoBot10 = {"Award","Premios","Auszeichnungen","Distinction","Premi"};
	
	/**
	 * Helper created with this activity as context. Each use of it in this class is wrapped in an
	 * Abrir/Cerrar pair.
	 */
	MH4USQL AccesoSQL = new MH4USQL(this);
	/**
	 * Data directory of the app, set at the start of onCreate. copiarBaseDatos builds the database
	 * path from it, so it must be set before that call.
	 */
	static String appPath;
	
	Button bot1,bot2,bot3,bot4,bot5,bot6,bot7,bot8,bot9,bot10;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before copiarBaseDatos, which is static and reads appPath rather than asking the
		// context for the databases folder.
		appPath = getApplicationInfo().dataDir;
		// The copy runs before the first Abrir so the helper opens the bundled file. It reads Pais
		// while Pais still holds the device language, because the stored code is only read
		// afterwards.
		copiarBaseDatos(this);
		AccesoSQL.Abrir();
		String mitmp = AccesoSQL.ReadCodePais();
		AccesoSQL.Cerrar();
		
		// Any stored code other than "X" replaces the device language. With "X", Pais keeps the
		// value taken from Locale.getDefault().
		if (!mitmp.equals("X")) {
			Pais = mitmp;	
		} 	
		 
		
		// Forces the chosen language onto the process default and this context's resources before
		// setContentView, so the layout's string resources resolve in that language. Done after
		// inflation, the buttons would keep their previous labels.
		Locale locale = new Locale(Pais);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		
		setContentView(R.layout.activity_main);
        
        // Each button gets both listeners. onTouch only changes the background and returns false,
        // so the click still reaches onClick.
        bot1 = (Button) findViewById(R.id.button1);
        bot1.setOnClickListener(this);
        bot1.setOnTouchListener(this);
        
        bot2 = (Button) findViewById(R.id.button2);
        bot2.setOnClickListener(this);
        bot2.setOnTouchListener(this);
        
        bot3 = (Button) findViewById(R.id.button3);
        bot3.setOnClickListener(this);
        bot3.setOnTouchListener(this);
        
        bot4 = (Button) findViewById(R.id.button4);
        bot4.setOnClickListener(this);
        bot4.setOnTouchListener(this);
        
        bot5 = (Button) findViewById(R.id.button5);
        bot5.setOnClickListener(this);
        bot5.setOnTouchListener(this);
        
        bot6 = (Button) findViewById(R.id.button6);
        bot6.setOnClickListener(this);
        bot6.setOnTouchListener(this);
        
        bot7 = (Button) findViewById(R.id.button7);
        bot7.setOnClickListener(this);
        bot7.setOnTouchListener(this);
        
        bot8 = (Button) findViewById(R.id.button8);
        bot8.setOnClickListener(this);
        bot8.setOnTouchListener(this);
        
        bot9 = (Button) findViewById(R.id.button9);
        bot9.setOnClickListener(this);
        bot9.setOnTouchListener(this);
        
        bot10 = (Button) findViewById(R.id.button10);
        bot10.setOnClickListener(this);
        bot10.setOnTouchListener(this);
        
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The callback is used only to show the language dialog. Returning false means no options
		// menu is displayed.
		openLanguageDialog();   
		return false;
	}
	
	/**
	 * Shows the five names of li. On a pick it saves the matching code with SetCodePais and
	 * updates Pais so screens opened later use it. It relabels the ten buttons directly because
	 * the already-inflated layout is not recreated.
	 */
	private void openLanguageDialog() {
	        new AlertDialog.Builder(this)
	        .setTitle("MH4U Dex")
	        .setItems(li,new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                    AccesoSQL.Abrir();
	            	// which follows the order of li, while the InfoBot index follows each table's
	            	// own order. Case 1 (Deutsch) uses index 2, case 2 (Français) index 3, case 3
	            	// (Italiano) index 4 and case 4 (Español) index 1.
	            	switch(which){
	            	case 0: AccesoSQL.SetCodePais("en");
	            	        Pais = "en";
	            	        bot1.setText(InfoBot1[0]);
	                        bot2.setText(InfoBot2[0]);
	                        bot3.setText(InfoBot3[0]);
	                        bot4.setText(InfoBot4[0]);
	                        bot5.setText(InfoBot5[0]);
	                        bot6.setText(InfoBot6[0]);
	                        bot7.setText(InfoBot7[0]);
	                        bot8.setText(InfoBot8[0]);
	                        bot9.setText(InfoBot9[0]);
	                        bot10.setText(InfoBot10[0]);
	            	break;
	            	case 1: AccesoSQL.SetCodePais("de");
	                        Pais = "de";
	                        bot1.setText(InfoBot1[2]);
	                        bot2.setText(InfoBot2[2]);
	                        bot3.setText(InfoBot3[2]);
	                        bot4.setText(InfoBot4[2]);
	                        bot5.setText(InfoBot5[2]);
	                        bot6.setText(InfoBot6[2]);
	                        bot7.setText(InfoBot7[2]);
	                        bot8.setText(InfoBot8[2]);
	                        bot9.setText(InfoBot9[2]);
	                        bot10.setText(InfoBot10[2]);
	             
	            	break;
	            	case 2: AccesoSQL.SetCodePais("fr");
	                        Pais = "fr";
	                        bot1.setText(InfoBot1[3]);
	                        bot2.setText(InfoBot2[3]);
	                        bot3.setText(InfoBot3[3]);
	                        bot4.setText(InfoBot4[3]);
	                        bot5.setText(InfoBot5[3]);
	                        bot6.setText(InfoBot6[3]);
	                        bot7.setText(InfoBot7[3]);
	                        bot8.setText(InfoBot8[3]);
	                        bot9.setText(InfoBot9[3]);
	                        bot10.setText(InfoBot10[3]);
	            	break;
	            	case 3: AccesoSQL.SetCodePais("it");
	                        Pais = "it";
                        bot1.setText(InfoBot1[4]);
                        bot2.setText(InfoBot2[4]);
                        bot3.setText(InfoBot3[4]);
                        bot4.setText(InfoBot4[4]);
                        bot5.setText(InfoBot5[4]);
                        bot6.setText(InfoBot6[4]);
                        bot7.setText(InfoBot7[4]);
                        bot8.setText(InfoBot8[4]);
                        bot9.setText(InfoBot9[4]);
                        bot10.setText(InfoBot10[4]);
	            	break;
	            	case 4: AccesoSQL.SetCodePais("es");
	                        Pais = "es";
		                    bot1.setText(InfoBot1[1]);
		                    bot2.setText(InfoBot2[1]);
		                    bot3.setText(InfoBot3[1]);
		                    bot4.setText(InfoBot4[1]);
		                    bot5.setText(InfoBot5[1]);
		                    bot6.setText(InfoBot6[1]);
		                    bot7.setText(InfoBot7[1]);
		                    bot8.setText(InfoBot8[1]);
		                    bot9.setText(InfoBot9[1]);
		                    bot10.setText(InfoBot10[1]);
		            break;	 
	              
	            	}
	                   // Closed after the switch. A which outside 0..4 saves nothing but still
	                   // opens and closes the helper.
	                   AccesoSQL.Cerrar();
	            }
	        })
	        .show();
	    }
	
	
	/**
	 * Copies the asset named MH4U to appPath/databases/MH4U in three cases: the file is missing;
	 * nothing comes back from GetDatas or the first record's Data_Id is not 3; or opening or
	 * reading the file throws. Failures while copying are shown as a short toast and not rethrown,
	 * so onCreate goes on to open whatever file is there.
	 */
	static void copiarBaseDatos(Context context)
	{
	    // Copiar la base de datos si no existe, si no es la versión 3
	    // o si no se puede leer
		String ruta = appPath + "/databases/";
		String archivo = "MH4U";	
		File archivoDB = new File(ruta+archivo);
        
        // Missing file: copy straight away without trying to open it.
        if (!archivoDB.exists()) {
        	try {
                // Primero, aseguramos que existe el directorio
                File directorio = new File(ruta);
                // The databases folder may not exist on first start, and FileOutputStream does not
                // create parent folders.
                if (!directorio.exists()) {
                    directorio.mkdir();
                }
                InputStream IS = context.getAssets().open(archivo);
                OutputStream OS = new FileOutputStream(archivoDB);
                byte[] buffer = new byte[1024];
                int length;
                // Copies in 1024-byte chunks until read returns -1 at end of stream. Each write
                // uses length, so a short last chunk does not carry stale bytes left in the
                // buffer.
                while((length = IS.read(buffer)) > 0)
                {
                    OS.write(buffer, 0, length);
                }
                OS.flush();
                OS.close();
                IS.close();
        	} catch(FileNotFoundException e) {
                Toast.makeText(context, "Error: " + e.toString(), Toast.LENGTH_SHORT).show();
            } catch(IOException e) {
                // error en IOStream
                Toast.makeText(context, "Error: " + e.toString(), Toast.LENGTH_SHORT).show();
            }   
        	
        
           }
           else
           {
              // Existing file: it is opened with a separate helper to check its data record before
              // it is kept.
              MH4USQL AS = new MH4USQL(context);
        	  try {
              AS.Abrir();
              MH4USQL.Dato[] datos = AS.GetDatas(Pais, -1);
              AS.Cerrar();
              
              // Recopy when no record comes back or the first record's Data_Id is not 3. The null
              // and length checks come first so datos[0] is only read when present. With a Data_Id
              // of 2, for example, the file is overwritten from the asset.
              if (datos == null || datos.length == 0 || datos[0].Data_Id != 3) {
            	    		 try {
                                 // Primero, aseguramos que existe el directorio
                                 File directorio = new File(ruta);
                                 if (!directorio.exists()) {
                                     directorio.mkdir();
                                 }
                                 InputStream IS = context.getAssets().open(archivo);
                                 OutputStream OS = new FileOutputStream(archivoDB);
                                 byte[] buffer = new byte[1024];
                                 int length;
                                 while((length = IS.read(buffer)) > 0)
                                 {
                                     OS.write(buffer, 0, length);
                                 }
                                 OS.flush();
                                 OS.close();
                                 IS.close();
                         	} catch(FileNotFoundException e) {
                                 Toast.makeText(context, "Error: " + e.toString(), Toast.LENGTH_SHORT).show();
                             } catch(IOException e) {
                                 // error en IOStream
                                 Toast.makeText(context, "Error: " + e.toString(), Toast.LENGTH_SHORT).show();
                             }   
                   }
        	  } catch(Exception e) {
        	      // Si no se puede leer la base de datos, se vuelve a copiar
        	      AS.Cerrar();
        	      // Reached when opening, querying or closing the existing file throws. Copy
        	      // errors inside the try above are caught there and do not reach this handler.
        	      try {
                      File directorio = new File(ruta);
                      if (!directorio.exists()) {
                          directorio.mkdir();
                      }
                      InputStream IS = context.getAssets().open(archivo);
                      OutputStream OS = new FileOutputStream(archivoDB);
                      byte[] buffer = new byte[1024];
                      int length;
                      while((length = IS.read(buffer)) > 0)
                      {
                          OS.write(buffer, 0, length);
                      }
                      OS.flush();
                      OS.close();
                      IS.close();
        	      } catch(FileNotFoundException e1) {
                      Toast.makeText(context, "Error: " + e1.toString(), Toast.LENGTH_SHORT).show();
                  } catch(IOException e1) {
                      Toast.makeText(context, "Error: " + e1.toString(), Toast.LENGTH_SHORT).show();
                  }
        	  }
        
           }
	
     
	}
	

	/**
	 * Opens screens by intent action string. Buttons 1 and 5 both start the Listado screen and
	 * differ only by the int extra "id": 0 for button 1 and 4 for button 5.
	 */
	@Override
	public void onClick(View v) {
		Intent tolst;
		Bundle datos;
		// Views with any other id match no case and start nothing.
		switch (v.getId()) {
		        case R.id.button1: tolst = new Intent("com.ZALTADEX.mh4u.Listado");
		                           datos = new Bundle();
		                           datos.putInt("id", 0);
		                           tolst.putExtras(datos);
		                           startActivity(tolst);
		        break;	
		        case R.id.button2: Intent toallquest = new Intent("com.ZALTADEX.mh4u.AllQuest" );
		                           startActivity(toallquest);
		        break;
		      
		        case R.id.button3: Intent toallmons = new Intent("com.ZALTADEX.mh4u.AllMonster" );
		                           startActivity(toallmons);
		        break;
		        case R.id.button4: Intent toallweapons = new Intent("com.ZALTADEX.mh4u.AllWeapons" );
		                           startActivity(toallweapons);
		        break;
		        case R.id.button5: tolst = new Intent("com.ZALTADEX.mh4u.Listado");
		                           datos = new Bundle();
		                           datos.putInt("id", 4);
		                           tolst.putExtras(datos);
		                           startActivity(tolst);
		        break;
		        case R.id.button6: Intent toseekitem = new Intent("com.ZALTADEX.mh4u.FiltroItem" );
		                           startActivity(toseekitem);
		        break;
		        
		        case R.id.button7: Intent tocombo = new Intent("com.ZALTADEX.mh4u.Combos" );
		                           startActivity(tocombo);
		        break; 
		        case R.id.button8: Intent tochange = new Intent("com.ZALTADEX.mh4u.Changes" );
		                           startActivity(tochange);
		        break;
		        case R.id.button9: Intent toskill = new Intent("com.ZALTADEX.mh4u.Skills" );
		                           startActivity(toskill);  
		        break;
		        case R.id.button10: Intent toaward = new Intent("com.ZALTADEX.mh4u.Awards" );
                                    startActivity(toaward);  
                break; 
		
		}
		
		
	}

	/**
	 * Shows the selected background on ACTION_DOWN and restores the normal one on ACTION_UP. Any
	 * other action, such as a move or a cancel, leaves the background as it is.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
        case R.id.button1: 
        	switch (event.getAction()) { 	
        	case MotionEvent.ACTION_DOWN: bot1.setBackgroundResource(R.drawable.botbackselect);
        	break; 
        	case MotionEvent.ACTION_UP: bot1.setBackgroundResource(R.drawable.botback);
    	    break;
        	}  
        break;	
        case R.id.button2:
        	switch (event.getAction()) { 	
        	case MotionEvent.ACTION_DOWN: bot2.setBackgroundResource(R.drawable.botbackselect);
        	break; 
        	case MotionEvent.ACTION_UP: bot2.setBackgroundResource(R.drawable.botback);
    	    break;
        	}
        break;
      
        case R.id.button3:
        	switch (event.getAction()) { 	
        	case MotionEvent.ACTION_DOWN: bot3.setBackgroundResource(R.drawable.botbackselect);
        	break; 
        	case MotionEvent.ACTION_UP: bot3.setBackgroundResource(R.drawable.botback);
    	    break;
        	}
        break;
        case R.id.button4: 
        	switch (event.getAction()) { 	
        	case MotionEvent.ACTION_DOWN: bot4.setBackgroundResource(R.drawable.botbackselect);
        	break; 
        	case MotionEvent.ACTION_UP: bot4.setBackgroundResource(R.drawable.botback);
    	    break;
        	}
        break;
        case R.id.button5: 
        	switch (event.getAction()) { 	
        	case MotionEvent.ACTION_DOWN: bot5.setBackgroundResource(R.drawable.botbackselect);
        	break; 
        	case MotionEvent.ACTION_UP: bot5.setBackgroundResource(R.drawable.botback);
    	    break;
        	}
        break;
        case R.id.button6: 
        	switch (event.getAction()) { 	
        	case MotionEvent.ACTION_DOWN: bot6.setBackgroundResource(R.drawable.botbackselect);
        	break; 
        	case MotionEvent.ACTION_UP: bot6.setBackgroundResource(R.drawable.botback);
    	    break;
        	}
        break;
        
        case R.id.button7: 
        	switch (event.getAction()) { 	
        	case MotionEvent.ACTION_DOWN: bot7.setBackgroundResource(R.drawable.botbackselect);
        	break; 
        	case MotionEvent.ACTION_UP: bot7.setBackgroundResource(R.drawable.botback);
    	    break;
        	}
        break; 
        case R.id.button8: 
        	switch (event.getAction()) { 	
        	case MotionEvent.ACTION_DOWN: bot8.setBackgroundResource(R.drawable.botbackselect);
        	break; 
        	case MotionEvent.ACTION_UP: bot8.setBackgroundResource(R.drawable.botback);
    	    break;
        	}
        break;
        case R.id.button9: 
        	switch (event.getAction()) { 	
        	case MotionEvent.ACTION_DOWN: bot9.setBackgroundResource(R.drawable.botbackselect);
        	break; 
        	case MotionEvent.ACTION_UP: bot9.setBackgroundResource(R.drawable.botback);
    	    break;
        	}
        break;
        case R.id.button10:
            switch (event.getAction()) {   
            case MotionEvent.ACTION_DOWN: bot10.setBackgroundResource(R.drawable.botbackselect);
            break; 
            case MotionEvent.ACTION_UP: bot10.setBackgroundResource(R.drawable.botback);
            break;
            }
        break;
	
	}
		// Returning false leaves the event unconsumed, so the button's own touch handling still
		// runs and turns the release into a click for onClick.
		return false;
	}


}
