/*
 * Reads a prebuilt, multi-language SQLite game reference database and turns its rows into small
 * data objects for the rest of the app. Abrir opens the database through BDHelper; each reader
 * then runs one query on nBD, walks the cursor and copies columns into an array sized from the row
 * count. Most readers take a CodePais string and pick the _es, _al (for "de"), _fr or _it column,
 * falling back to _en for any other code. Readers keep their cursor in the shared field c, so two
 * running at once would replace each other's cursor. Cerrar comes last and closes that cursor and
 * the database.
 */
package com.dorrimex.m4dex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;

/**
 * Usage order for one instance is: construct with a Context, call Abrir, call any number of
 * readers, then call Cerrar. Every reader needs nBD, which only Abrir sets.
 */
public class MH4USQL {
    	//SQL DATA
    
	private static final String N_BD = "MH4U";
	/**
	 * Passed to SQLiteOpenHelper. Raising it makes the helper call onUpgrade on an existing file,
	 * and onUpgrade here only runs the empty onCreate, so no schema changes.
	 */
	private static final int VERSION_BD = 1;
	/**
	 * Holds localized labels keyed by data_id. The row with data_id 0 also stores the saved
	 * country code in its data_en column, and data_type groups rows for GetDatas and GetMiniMon.
	 */
	private static final String N_TABLA_DATOS = "Datos";
	/**
	 * Images are stored as blobs keyed by pic_id. LeerPic reads them by pic_id, and
	 * LeerPicProfundo reaches them through AllItems.item_pic.
	 */
	private static final String N_TABLA_IMAGENES = "Imagenes";
	private static final String N_TABLA_ARMOR = "Armor";
	/**
	 * Queried in both directions: by monster and rank in GetItemsMon, and by item id in
	 * WhereItemMon.
	 */
	private static final String N_TABLA_ITEMSMON = "ItemsMon";
	/**
	 * One row per body zone of a monster, selected by zone_mon_id in LstDamage.
	 */
	private static final String N_TABLA_DAMAGEMON = "DamageMon";
	private static final String N_TABLA_ALLITEMS = "AllItems";
	/**
	 * Also read both ways: by map and rank in ItemFromMap, and by item id in WhereItemMap.
	 */
	private static final String N_TABLA_MAPS = "Maps";
	private static final String N_TABLA_COMBI = "Combi";
	private static final String N_TABLA_LSTCHANGES = "LstChanges";
	private static final String N_TABLA_LSTQUEST = "LstQuest";
	private static final String N_TABLA_QUESTITEM = "QuestItem";
	/**
	 * Source for LeerWeaponFull, LeerWeapons, LeerWeaponName and LeerWeaponFinal, all keyed or
	 * filtered by w_id or w_type.
	 */
	private static final String N_TABLA_WEAP1 = "Weap1";
	private static final String N_TABLA_STATES = "States";
	/**
	 * Holds one extra_data text per weapon, keyed by extra_id equal to the weapon's w_id. It is
	 * parsed into Extra arrays by LeerWeaponFull and WeaponExtra.
	 */
	private static final String N_TABLA_WEAP1EXTRA = "Weap1Extra";
	private static final String N_TABLA_PREMIOS = "Premios";
	private static final String N_TABLA_ALLSKILLS = "AllSkills";
	private static final String N_TABLA_MULTI5 = "Multi5";
	
	/**
	 * Set by Abrir. Every reader dereferences it, so Abrir must run before any query.
	 */
	private SQLiteDatabase nBD;
	/**
	 * Kept so that Cerrar can close the database through the same helper that opened it.
	 */
	private BDHelper nHelper;
	/**
	 * Context received by the constructor. It is used only when Abrir builds the helper.
	 */
	private final Context nContexto;
	
	// GLOBAL
	//DATA
	
	public static final String DATA_ID 		= "data_id";
	/**
	 * All localized columns in this file follow one pattern of five suffixes: en, es, al, fr and
	 * it. The readers pick the al column for the code "de".
	 */
	public static final String DATA_EN		= "data_en";
	public static final String DATA_ES		= "data_es";
	public static final String DATA_AL		= "data_al";
	public static final String DATA_FR		= "data_fr";
	public static final String DATA_IT		= "data_it";
	/**
	 * Integer group code. GetDatas filters on any value, GetMiniMon fixes it to 2, and the row
	 * with data_id 0 is read by id rather than by type.
	 */
	public static final String DATA_TYPE    = "data_type";
	
	//PICS
	
	public static final String PIC_ID	 	= "pic_id";
	/**
	 * Raw image bytes. They are decoded with BitmapFactory in LeerPic and LeerPicProfundo.
	 */
	public static final String PIC_IMG 		= "pic_img";
	
	//ARMOR
	
	public static final String ARMOR_ID 		= "armor_id";
	/**
	 * Integer picture id. ReadArmor copies it into Armor.picid, and GetArmors returns it as the
	 * third Dato field.
	 */
	public static final String ARMOR_PICID 		= "armor_picid";
	public static final String ARMOR_TYPE	 	= "armor_type";
	public static final String ARMOR_EN			= "armor_en";
	public static final String ARMOR_ES 		= "armor_es";
	public static final String ARMOR_AL 		= "armor_al";
	public static final String ARMOR_FR 		= "armor_fr";
	public static final String ARMOR_IT 		= "armor_it";
	public static final String ARMOR_DEF 		= "armor_def";
	public static final String ARMOR_MAXDEF 	= "armor_maxdef";
	public static final String ARMOR_SLOT 		= "armor_slot";
	public static final String ARMOR_RARE 		= "armor_rare";
	public static final String ARMOR_HUNTER 	= "armor_hunter";
	public static final String ARMOR_RES_FUE 	= "armor_res_fue";
	public static final String ARMOR_RES_AGU 	= "armor_res_agu";
	public static final String ARMOR_RES_HIE 	= "armor_res_hie";
	public static final String ARMOR_RES_TRU 	= "armor_res_tru";
	public static final String ARMOR_RES_DRA 	= "armor_res_dra";
	/**
	 * Integer points per skill slot. Slot n pairs armor_pto_skilln with the localized name column
	 * armor_skillnXX further down, and ReadArmor reads both for slots 1 to 5.
	 */
	public static final String ARMOR_PTO_SKILL1 = "armor_pto_skill1";
	public static final String ARMOR_PTO_SKILL2 = "armor_pto_skill2";
	public static final String ARMOR_PTO_SKILL3 = "armor_pto_skill3";
	public static final String ARMOR_PTO_SKILL4 = "armor_pto_skill4";
	public static final String ARMOR_PTO_SKILL5 = "armor_pto_skill5";


	/**
	 * Name columns for skill slots 1 to 5. The English ones are grouped here, and the other
	 * languages follow per slot.
	 */
	public static final String ARMOR_SKILL1EN 	= "armor_skill1en";
	public static final String ARMOR_SKILL2EN 	= "armor_skill2en";
	public static final String ARMOR_SKILL3EN 	= "armor_skill3en";
	public static final String ARMOR_SKILL4EN 	= "armor_skill4en";
	public static final String ARMOR_SKILL5EN 	= "armor_skill5en";
	
	public static final String ARMOR_SKILL1ES 	= "armor_skill1es";
	public static final String ARMOR_SKILL1AL 	= "armor_skill1al";
	public static final String ARMOR_SKILL1FR 	= "armor_skill1fr";
	public static final String ARMOR_SKILL1IT 	= "armor_skill1it";
	
	public static final String ARMOR_SKILL2ES 	= "armor_skill2es";
	public static final String ARMOR_SKILL2AL 	= "armor_skill2al";
	public static final String ARMOR_SKILL2FR 	= "armor_skill2fr";
	public static final String ARMOR_SKILL2IT 	= "armor_skill2it";
	
	public static final String ARMOR_SKILL3ES 	= "armor_skill3es";
	public static final String ARMOR_SKILL3AL 	= "armor_skill3al";
	public static final String ARMOR_SKILL3FR 	= "armor_skill3fr";
	public static final String ARMOR_SKILL3IT 	= "armor_skill3it";
	
	public static final String ARMOR_SKILL4ES 	= "armor_skill4es";
	public static final String ARMOR_SKILL4AL 	= "armor_skill4al";
	public static final String ARMOR_SKILL4FR 	= "armor_skill4fr";
	public static final String ARMOR_SKILL4IT 	= "armor_skill4it";
	
	public static final String ARMOR_SKILL5ES 	= "armor_skill5es";
	public static final String ARMOR_SKILL5AL 	= "armor_skill5al";
	public static final String ARMOR_SKILL5FR 	= "armor_skill5fr";
	public static final String ARMOR_SKILL5IT 	= "armor_skill5it";
	
	/**
	 * Each of the four material slots has a quantity (armor_can_matn), an item id and five name
	 * columns. ReadArmor reads all three kinds for every slot.
	 */
	public static final String ARMOR_CAN_MAT1 	= "armor_can_mat1";
	public static final String ARMOR_MAT1_ID 	= "armor_mat1_id";
	public static final String ARMOR_MAT1EN 	= "armor_mat1en";
	public static final String ARMOR_MAT1ES 	= "armor_mat1es";
	public static final String ARMOR_MAT1AL 	= "armor_mat1al";
	public static final String ARMOR_MAT1FR 	= "armor_mat1fr";
	public static final String ARMOR_MAT1IT 	= "armor_mat1it";

	public static final String ARMOR_CAN_MAT2 	= "armor_can_mat2";
	public static final String ARMOR_MAT2_ID 	= "armor_mat2_id";
	public static final String ARMOR_MAT2EN 	= "armor_mat2en";
	public static final String ARMOR_MAT2ES 	= "armor_mat2es";
	public static final String ARMOR_MAT2AL 	= "armor_mat2al";
	public static final String ARMOR_MAT2FR 	= "armor_mat2fr";
	public static final String ARMOR_MAT2IT 	= "armor_mat2it";
	
	public static final String ARMOR_CAN_MAT3 	= "armor_can_mat3";
	public static final String ARMOR_MAT3_ID 	= "armor_mat3_id";
	public static final String ARMOR_MAT3EN 	= "armor_mat3en";
	public static final String ARMOR_MAT3ES 	= "armor_mat3es";
	public static final String ARMOR_MAT3AL 	= "armor_mat3al";
	public static final String ARMOR_MAT3FR 	= "armor_mat3fr";
	public static final String ARMOR_MAT3IT 	= "armor_mat3it";
	
	public static final String ARMOR_CAN_MAT4 	= "armor_can_mat4";
	public static final String ARMOR_MAT4_ID 	= "armor_mat4_id";
	public static final String ARMOR_MAT4EN 	= "armor_mat4en";
	public static final String ARMOR_MAT4ES 	= "armor_mat4es";
	public static final String ARMOR_MAT4AL 	= "armor_mat4al";
	public static final String ARMOR_MAT4FR 	= "armor_mat4fr";
	public static final String ARMOR_MAT4IT 	= "armor_mat4it";
	
	//DAMAGE MON

	public static final String ZONE_MON_ID 	= "zone_mon_id";
	/**
	 * Zone names per language. They are read as the first DamageInfo field, while zone_mon_id
	 * selects which monster's rows are returned.
	 */
	public static final String ZONE_EN 		= "zone_en";
	public static final String ZONE_ES 		= "zone_es";
	public static final String ZONE_AL 		= "zone_al";
	public static final String ZONE_FR 		= "zone_fr";
	public static final String ZONE_IT 		= "zone_it";
	/**
	 * The eight columns from zone_cut to zone_dra are all read with getString. Whatever text is
	 * stored passes through unchanged into DamageInfo.
	 */
	public static final String ZONE_CUT 	= "zone_cut";
	public static final String ZONE_IMP 	= "zone_imp";
	public static final String ZONE_BUL 	= "zone_bul";
	public static final String ZONE_FUE 	= "zone_fue";
	public static final String ZONE_AGU 	= "zone_agu";
	public static final String ZONE_HIE 	= "zone_hie";
	public static final String ZONE_TRU		= "zone_tru";
	public static final String ZONE_DRA 	= "zone_dra";
	
	//LISTA MAPA
	
	public static final String MAP_ID			= "map_id";
	/**
	 * map_id and map_rank together select one map list in ItemFromMap. map_zone is an integer that
	 * both map readers turn into a zone label.
	 */
	public static final String MAP_RANK			= "map_rank";
	public static final String MAP_ZONE			= "map_zone";
	public static final String MAP_SYS_EN		= "map_sys_en";
	public static final String MAP_SYS_ES		= "map_sys_es";
	public static final String MAP_SYS_AL		= "map_sys_al";
	public static final String MAP_SYS_FR		= "map_sys_fr";
	public static final String MAP_SYS_IT		= "map_sys_it";
	public static final String MAP_ITEM_EN		= "map_item_en";
	public static final String MAP_ITEM_ES		= "map_item_es";
	public static final String MAP_ITEM_AL		= "map_item_al";
	public static final String MAP_ITEM_FR		= "map_item_fr";
	public static final String MAP_ITEM_IT		= "map_item_it";
	public static final String MAP_ITEM_ID		= "map_item_id";
	
	//COMBINACION
	
	public static final String COMB_OBJF_ID		= "comb_objf_id";
	/**
	 * A combination row has three item slots: objf, obj2 and obj1. Each slot has an id and five
	 * names, and ReadCombination reads all of them.
	 */
	public static final String COMB_OBJF_EN		= "comb_objf_en";
	public static final String COMB_OBJF_ES		= "comb_objf_es";
	public static final String COMB_OBJF_AL		= "comb_objf_al";
	public static final String COMB_OBJF_FR		= "comb_objf_fr";
	public static final String COMB_OBJF_IT		= "comb_objf_it";
	public static final String COMB_OBJ2_ID		= "comb_obj2_id";
	public static final String COMB_OBJ2_EN		= "comb_obj2_en";
	public static final String COMB_OBJ2_ES		= "comb_obj2_es";
	public static final String COMB_OBJ2_AL		= "comb_obj2_al";
	public static final String COMB_OBJ2_FR		= "comb_obj2_fr";
	public static final String COMB_OBJ2_IT		= "comb_obj2_it";
	public static final String COMB_OBJ1_ID		= "comb_obj1_id";
	public static final String COMB_OBJ1_EN		= "comb_obj1_en";
	public static final String COMB_OBJ1_ES		= "comb_obj1_es";
	public static final String COMB_OBJ1_AL		= "comb_obj1_al";
	public static final String COMB_OBJ1_FR		= "comb_obj1_fr";
	public static final String COMB_OBJ1_IT		= "comb_obj1_it";
	/**
	 * comb_cant is read as text and comb_prob as an int. The text lands in Combination.Obj_num.
	 */
	public static final String COMB_CANT 		= "comb_cant";
	public static final String COMB_PROB 		= "comb_prob";
	
	//ITEMCHANGE
	
	public static final String ITEMCH_ITEM1ID 	= "ItemChange1_ID";
	/**
	 * Each change row pairs two items, 1 and 2, each with an id and five localized names.
	 * ReadChanges reads both.
	 */
	public static final String ITEMCH_ITEM1EN 	= "ItemChange1_EN";
	public static final String ITEMCH_ITEM1ES 	= "ItemChange1_ES";
	public static final String ITEMCH_ITEM1AL 	= "ItemChange1_AL";
	public static final String ITEMCH_ITEM1FR 	= "ItemChange1_FR";
	public static final String ITEMCH_ITEM1IT 	= "ItemChange1_IT";
	
	public static final String ITEMCH_ITEM2ID 	= "ItemChange2_ID";
	public static final String ITEMCH_ITEM2EN 	= "ItemChange2_EN";
	public static final String ITEMCH_ITEM2ES 	= "ItemChange2_ES";
	public static final String ITEMCH_ITEM2AL 	= "ItemChange2_AL";
	public static final String ITEMCH_ITEM2FR 	= "ItemChange2_FR";
	public static final String ITEMCH_ITEM2IT 	= "ItemChange2_IT";
	
	//QUEST INFO
	
	public static final String QUEST_ID			= "quest_id";
	/**
	 * The column string is quest_nv. QuestLevel appends its integer value after the type label,
	 * and LeerQuest and GetQuestInfo read it as an int.
	 */
	public static final String QUEST_LV 		= "quest_nv";
	/**
	 * In LstQuest this integer filters LeerQuest. It also picks the prefix in QuestLevel, where
	 * values 1 and 2 have labels.
	 */
	public static final String QUEST_TYPE		= "quest_type";
	public static final String QUEST_KEY		= "quest_key";
	public static final String QUEST_MON1		= "quest_mon1";
	public static final String QUEST_MON2		= "quest_mon2";
	public static final String QUEST_MON3		= "quest_mon3";
	public static final String QUEST_MON4		= "quest_mon4";
	public static final String QUEST_MON5		= "quest_mon5";
	public static final String QUEST_DANG1		= "quest_dang1";
	public static final String QUEST_DANG2		= "quest_dang2";
	public static final String QUEST_DANG3		= "quest_dang3";
	public static final String QUEST_TIME		= "quest_time";
	public static final String QUEST_FEE		= "quest_fee";	
	
	public static final String QUEST_TITLE_EN 	= "quest_title_en";
	public static final String QUEST_TITLE_ES 	= "quest_title_es";
	public static final String QUEST_TITLE_AL 	= "quest_title_al";
	public static final String QUEST_TITLE_FR 	= "quest_title_fr";
	public static final String QUEST_TITLE_IT 	= "quest_title_it";
	
	public static final String QUEST_SITE_EN 	= "quest_site_en";
	public static final String QUEST_SITE_ES 	= "quest_site_es";
	public static final String QUEST_SITE_AL 	= "quest_site_al";
	public static final String QUEST_SITE_FR 	= "quest_site_fr";
	public static final String QUEST_SITE_IT 	= "quest_site_it";
	
	public static final String QUEST_MAIN_EN 	= "quest_main_en";
	public static final String QUEST_MAIN_ES 	= "quest_main_es";
	public static final String QUEST_MAIN_AL 	= "quest_main_al";
	public static final String QUEST_MAIN_FR 	= "quest_main_fr";
	public static final String QUEST_MAIN_IT 	= "quest_main_it";
	
	public static final String QUEST_SUB_EN 	= "quest_sub_en";
	public static final String QUEST_SUB_ES 	= "quest_sub_es";
	public static final String QUEST_SUB_AL 	= "quest_sub_al";
	public static final String QUEST_SUB_FR 	= "quest_sub_fr";
	public static final String QUEST_SUB_IT 	= "quest_sub_it";
	
	/**
	 * The recommendation and hrp columns are read as strings by GetQuestInfo, both for the main
	 * objective and for the sub-objective.
	 */
	public static final String QUEST_MAIN_RECOM = "quest_main_recom";
	public static final String QUEST_SUB_RECOM 	= "quest_sub_recom";
	public static final String QUEST_MAIN_HRP 	= "quest_main_hrp";
	public static final String QUEST_SUB_HRP 	= "quest_sub_hrp";
	
	//QUESTITEM
	
	public static final String QUESTITEM_ID 		= "quest_id";
	/**
	 * These reuse the column names of QUEST_ID and QUEST_TYPE but belong to the QuestItem table.
	 * There, quest_type is the reward slot 1, 2 or 3 that WhereItemQuest labels.
	 */
	public static final String QUESTITEM_TYPE 		= "quest_type";
	public static final String QUESTITEM_ITEM_EN 	= "quest_item_en";
	public static final String QUESTITEM_ITEM_ES 	= "quest_item_es";
	public static final String QUESTITEM_ITEM_AL 	= "quest_item_al";
	public static final String QUESTITEM_ITEM_FR 	= "quest_item_fr";
	public static final String QUESTITEM_ITEM_IT 	= "quest_item_it";
	public static final String QUESTITEM_ITEM_CANT 	= "quest_item_cant";
	/**
	 * Integer probability. WhereItemQuest sorts on it in descending order.
	 */
	public static final String QUESTITEM_ITEM_PROB 	= "quest_item_prob";
	public static final String QUESTITEM_ITEM_ID 	= "quest_item_id";
	
	//Miniquest
	
	public static final String ST_MON_ID 		= "st_id_mon";
	/**
	 * Each state has five columns, _1 to _5. GetStates reads them into a five-element array, so
	 * index 0 holds the _1 column.
	 */
	public static final String ST_PO_1	 		= "st_po_1";
	public static final String ST_PO_2			= "st_po_2";
	public static final String ST_PO_3			= "st_po_3";
	public static final String ST_PO_4			= "st_po_4";
	public static final String ST_PO_5			= "st_po_5";
	public static final String ST_SL_1	 		= "st_sl_1";
	public static final String ST_SL_2			= "st_sl_2";
	public static final String ST_SL_3			= "st_sl_3";
	public static final String ST_SL_4			= "st_sl_4";
	public static final String ST_SL_5			= "st_sl_5";
	public static final String ST_PA_1	 		= "st_pa_1";
	public static final String ST_PA_2			= "st_pa_2";
	public static final String ST_PA_3			= "st_pa_3";
	public static final String ST_PA_4			= "st_pa_4";
	public static final String ST_PA_5			= "st_pa_5";
	public static final String ST_ST_1	 		= "st_st_1";
	public static final String ST_ST_2			= "st_st_2";
	public static final String ST_ST_3			= "st_st_3";
	public static final String ST_ST_4			= "st_st_4";
	public static final String ST_ST_5			= "st_st_5";
	public static final String ST_FA_1	 		= "st_fa_1";
	public static final String ST_FA_2			= "st_fa_2";
	public static final String ST_FA_3			= "st_fa_3";
	public static final String ST_FA_4			= "st_fa_4";
	public static final String ST_FA_5			= "st_fa_5";
	public static final String ST_MO_1	 		= "st_mo_1";
	public static final String ST_MO_2			= "st_mo_2";
	public static final String ST_MO_3			= "st_mo_3";
	public static final String ST_MO_4			= "st_mo_4";
	public static final String ST_MO_5			= "st_mo_5";
	public static final String ST_BL_1	 		= "st_bl_1";
	public static final String ST_BL_2			= "st_bl_2";
	public static final String ST_BL_3			= "st_bl_3";
	public static final String ST_BL_4			= "st_bl_4";
	public static final String ST_BL_5			= "st_bl_5";
	/**
	 * Each trap group has four columns, _1 to _4, which GetStates reads into four-element arrays.
	 */
	public static final String TRAP_FL_1	 	= "trap_fl_1";
	public static final String TRAP_FL_2		= "trap_fl_2";
	public static final String TRAP_FL_3		= "trap_fl_3";
	public static final String TRAP_FL_4		= "trap_fl_4";
	public static final String TRAP_SH_1	 	= "trap_sh_1";
	public static final String TRAP_SH_2		= "trap_sh_2";
	public static final String TRAP_SH_3		= "trap_sh_3";
	public static final String TRAP_SH_4		= "trap_sh_4";
	public static final String TRAP_WE_1	 	= "trap_we_1";
	public static final String TRAP_WE_2		= "trap_we_2";
	public static final String TRAP_WE_3		= "trap_we_3";
	public static final String TRAP_WE_4		= "trap_we_4";		
	public static final String TRAP_SO_1	 	= "trap_so_1";
	public static final String TRAP_SO_2		= "trap_so_2";
	public static final String TRAP_SO_3		= "trap_so_3";
	public static final String TRAP_SO_4		= "trap_so_4";		
	public static final String TRAP_ME_1	 	= "trap_me_1";
	public static final String TRAP_ME_2		= "trap_me_2";
	public static final String TRAP_ME_3		= "trap_me_3";
	public static final String TRAP_ME_4		= "trap_me_4";

	//MULTIWEAPONS 5
	
	public static final String MULTI_CODE		= "multi_code";
	public static final String MULTI_EN	 		= "multi_en";
	public static final String MULTI_ES			= "multi_es";
	public static final String MULTI_AL			= "multi_al";
	public static final String MULTI_FR			= "multi_fr";
	public static final String MULTI_IT			= "multi_it";
	
	//ITEMS MON
	
	public static final String ITEM_MON_ID 		= "item_mon_id";
	/**
	 * Read with getInt and passed to LeerPic as a pic_id. The decoded Bitmap, not the id, ends up
	 * in ItemMon.
	 */
	public static final String ITEM_MON_PIC_NAME = "item_mon_pic_name";
	public static final String ITEM_MON_NAME_EN = "item_mon_name_en";
	public static final String ITEM_MON_NAME_ES = "item_mon_name_es";
	public static final String ITEM_MON_NAME_AL = "item_mon_name_al";
	public static final String ITEM_MON_NAME_FR = "item_mon_name_fr";
	public static final String ITEM_MON_NAME_IT = "item_mon_name_it";
	public static final String ITEM_MON_PROB	= "item_mon_prob";
	/**
	 * Integer monster id. GetItemsMon filters on it, and it is copied into ItemMon.MonItem.
	 */
	public static final String ITEM_MON_MON		= "item_mon_mon";
	public static final String ITEM_MON_SYSEN	= "item_mon_sys_en";
	public static final String ITEM_MON_SYSES	= "item_mon_sys_es";
	public static final String ITEM_MON_SYSAL	= "item_mon_sys_al";
	public static final String ITEM_MON_SYSFR	= "item_mon_sys_fr";
	public static final String ITEM_MON_SYSIT	= "item_mon_sys_it";
	/**
	 * Read and compared as text. GetItemsMon binds the rank as a string parameter, so it must
	 * match the stored text exactly.
	 */
	public static final String ITEM_MON_RANK	= "item_mon_rank";
	public static final String ITEM_MON_CANT	= "item_mon_cant";
	/**
	 * Same column name as ITEM_ID. WhereItemMon filters ItemsMon on it through the ITEM_ID
	 * constant.
	 */
	public static final String ITEM_MON_IDID	= "item_id";
	
	
	//ALLITEMS
	
	public static final String ITEM_ID 			= "item_id";
	/**
	 * Item names per language. FiltrarItem searches them with LIKE.
	 */
	public static final String ITEM_NAME_EN 	= "item_name_en";
	public static final String ITEM_NAME_ES 	= "item_name_es";
	public static final String ITEM_NAME_AL 	= "item_name_al";
	public static final String ITEM_NAME_FR 	= "item_name_fr";
	public static final String ITEM_NAME_IT 	= "item_name_it";
	/**
	 * Integer picture id. FiltrarItem copies it into Item.PicId, and LeerPicProfundo uses it in a
	 * subquery to find the image.
	 */
	public static final String ITEM_PIC 		= "item_pic";
	
	//AWARD INFO
	
	public static final String AWARD_ID 		= "award_id";
	public static final String AWARD_TIT_EN 	= "award_tit_en";
	public static final String AWARD_TIT_ES 	= "award_tit_es";
	public static final String AWARD_TIT_AL 	= "award_tit_al";
	public static final String AWARD_TIT_FR		= "award_tit_fr";
	public static final String AWARD_TIT_IT	 	= "award_tit_it";
	public static final String AWARD_DES_EN 	= "award_des_en";
	public static final String AWARD_DES_ES 	= "award_des_es";
	public static final String AWARD_DES_AL 	= "award_des_al";
	public static final String AWARD_DES_FR 	= "award_des_fr";
	public static final String AWARD_DES_IT 	= "award_des_it";
	/**
	 * Integer flag copied as-is into AwardInfo.AwardCheck.
	 */
	public static final String AWARD_CHECK 		= "award_chk";
	public static final String AWARD_PIC 		= "award_pic";
	
	//SKILLS
	
	public static final String SKILL_ID 		= "skill_id";
	/**
	 * Integer points. GetAllSubSkill orders its result by this column in descending order.
	 */
	public static final String SKILL_PTO 		= "skill_pto";
	/**
	 * Grouping column per language. GetLstSkill lists its distinct values, and GetAllSubSkill
	 * matches one value exactly.
	 */
	public static final String SKILL_TYPE_EN 	= "skill_type_en";
	public static final String SKILL_TYPE_ES 	= "skill_type_es";
	public static final String SKILL_TYPE_AL 	= "skill_type_al";
	public static final String SKILL_TYPE_FR 	= "skill_type_fr";
	public static final String SKILL_TYPE_IT 	= "skill_type_it";
	public static final String SKILL_NAME_EN 	= "skill_name_en";
	public static final String SKILL_NAME_ES 	= "skill_name_es";
	public static final String SKILL_NAME_AL 	= "skill_name_al";
	public static final String SKILL_NAME_FR 	= "skill_name_fr";
	public static final String SKILL_NAME_IT 	= "skill_name_it";
	public static final String SKILL_DES_EN 	= "skill_des_en";
	public static final String SKILL_DES_ES 	= "skill_des_es";
	public static final String SKILL_DES_AL 	= "skill_des_al";
	public static final String SKILL_DES_FR 	= "skill_des_fr";
	public static final String SKILL_DES_IT 	= "skill_des_it";
	
	//WEAPONS
	
	public static final String WEAP_ID			= "w_id";
	/**
	 * Weapon names per language, read by LeerWeaponFull, LeerWeapons and LeerWeaponName.
	 */
	public static final String WEAP_NAME_EN		= "w_name_en";
	public static final String WEAP_NAME_ES		= "w_name_es";
	public static final String WEAP_NAME_AL		= "w_name_al";
	public static final String WEAP_NAME_FR		= "w_name_fr";
	public static final String WEAP_NAME_IT		= "w_name_it";
	/**
	 * Integer weapon type. It filters LeerWeapons and, in LeerWeaponFull, decides which extra-data
	 * format is parsed.
	 */
	public static final String WEAP_TYPE		= "w_type";
	public static final String WEAP_AFF			= "w_aff" ;
	public static final String WEAP_AFFV		= "w_affv";
	public static final String WEAP_RARE		= "w_rare";
	public static final String WEAP_SLOT		= "w_slot";
	public static final String WEAP_ATK			= "w_atk";
	public static final String WEAP_DEF			= "w_def";
	public static final String WEAP_ELEMATK		= "w_elematk";
	public static final String WEAP_AWAKEN		= "w_awaken";
	public static final String WEAP_PRICE_CREATE	= "w_price_create";
	public static final String WEAP_PRICE_UPDATE	= "w_price_update";
	public static final String WEAP_PARENT		= "w_parent";
	/**
	 * Read as a string into WeaponTree by both weapon readers.
	 */
	public static final String WEAP_TREE    	= "w_tree";
	/**
	 * Integer returned as-is by LeerWeaponFinal.
	 */
	public static final String WEAP_FINAL		= "w_final";
	/**
	 * Read as text, while w_elematk next to it is an int.
	 */
	public static final String WEAP_ELEM		= "w_elem";
	
	/**
	 * Seven pairs, w_cn and w_cnp. Both weapon readers copy them into parallel seven-element int
	 * arrays, with index n-1 for pair n.
	 */
	public static final String WEAP_C1 	 		= "w_c1";
	public static final String WEAP_C1P 		= "w_c1p";
	
	public static final String WEAP_C2 	 		= "w_c2";
	public static final String WEAP_C2P 		= "w_c2p";
	
	public static final String WEAP_C3 	 		= "w_c3";
	public static final String WEAP_C3P 		= "w_c3p";
	
	public static final String WEAP_C4 	 		= "w_c4";
	public static final String WEAP_C4P 		= "w_c4p";
	
	public static final String WEAP_C5 	 		= "w_c5";
	public static final String WEAP_C5P 		= "w_c5p";
	
	public static final String WEAP_C6 	 		= "w_c6";
	public static final String WEAP_C6P 		= "w_c6p";
	
	public static final String WEAP_C7 	 		= "w_c7";
	public static final String WEAP_C7P 		= "w_c7p";

	/**
	 * Eight material slots follow the same layout: five names, an id, a quantity and a craft
	 * value. LeerWeaponFull reads every slot into a Material.
	 */
	public static final String WEAP_MAT1_EN		= "w_mat1_en";
	public static final String WEAP_MAT1_ES		= "w_mat1_es";
	public static final String WEAP_MAT1_AL		= "w_mat1_al";
	public static final String WEAP_MAT1_FR		= "w_mat1_fr";
	public static final String WEAP_MAT1_IT		= "w_mat1_it";
	public static final String WEAP_MAT1_ID		= "w_mat1_id";
	public static final String WEAP_MAT1_CANT	= "w_mat1_cant";
	/**
	 * Integer copied into Material.MCraft, next to the id and quantity of the same slot.
	 */
	public static final String WEAP_MAT1_CRAFT	= "w_mat1_craft";
	
	public static final String WEAP_MAT2_EN		= "w_mat2_en";
	public static final String WEAP_MAT2_ES		= "w_mat2_es";
	public static final String WEAP_MAT2_AL		= "w_mat2_al";
	public static final String WEAP_MAT2_FR		= "w_mat2_fr";
	public static final String WEAP_MAT2_IT		= "w_mat2_it";
	public static final String WEAP_MAT2_ID		= "w_mat2_id";
	public static final String WEAP_MAT2_CANT	= "w_mat2_cant";
	public static final String WEAP_MAT2_CRAFT	= "w_mat2_craft";
	
	public static final String WEAP_MAT3_EN		= "w_mat3_en";
	public static final String WEAP_MAT3_ES		= "w_mat3_es";
	public static final String WEAP_MAT3_AL		= "w_mat3_al";
	public static final String WEAP_MAT3_FR		= "w_mat3_fr";
	public static final String WEAP_MAT3_IT		= "w_mat3_it";
	public static final String WEAP_MAT3_ID		= "w_mat3_id";
	public static final String WEAP_MAT3_CANT	= "w_mat3_cant";
	public static final String WEAP_MAT3_CRAFT	= "w_mat3_craft";
	
	public static final String WEAP_MAT4_EN		= "w_mat4_en";
	public static final String WEAP_MAT4_ES		= "w_mat4_es";
	public static final String WEAP_MAT4_AL		= "w_mat4_al";
	public static final String WEAP_MAT4_FR		= "w_mat4_fr";
	public static final String WEAP_MAT4_IT		= "w_mat4_it";
	public static final String WEAP_MAT4_ID		= "w_mat4_id";
	public static final String WEAP_MAT4_CANT	= "w_mat4_cant";
	public static final String WEAP_MAT4_CRAFT	= "w_mat4_craft";
	
	public static final String WEAP_MAT5_EN		= "w_mat5_en";
	public static final String WEAP_MAT5_ES		= "w_mat5_es";
	public static final String WEAP_MAT5_AL		= "w_mat5_al";
	public static final String WEAP_MAT5_FR		= "w_mat5_fr";
	public static final String WEAP_MAT5_IT		= "w_mat5_it";
	public static final String WEAP_MAT5_ID		= "w_mat5_id";
	public static final String WEAP_MAT5_CANT	= "w_mat5_cant";
	public static final String WEAP_MAT5_CRAFT	= "w_mat5_craft";
	
	public static final String WEAP_MAT6_EN		= "w_mat6_en";
	public static final String WEAP_MAT6_ES		= "w_mat6_es";
	public static final String WEAP_MAT6_AL		= "w_mat6_al";
	public static final String WEAP_MAT6_FR		= "w_mat6_fr";
	public static final String WEAP_MAT6_IT		= "w_mat6_it";
	public static final String WEAP_MAT6_ID		= "w_mat6_id";
	public static final String WEAP_MAT6_CANT	= "w_mat6_cant";
	public static final String WEAP_MAT6_CRAFT	= "w_mat6_craft";
	
	public static final String WEAP_MAT7_EN		= "w_mat7_en";
	public static final String WEAP_MAT7_ES		= "w_mat7_es";
	public static final String WEAP_MAT7_AL		= "w_mat7_al";
	public static final String WEAP_MAT7_FR		= "w_mat7_fr";
	public static final String WEAP_MAT7_IT		= "w_mat7_it";
	public static final String WEAP_MAT7_ID		= "w_mat7_id";
	public static final String WEAP_MAT7_CANT	= "w_mat7_cant";
	public static final String WEAP_MAT7_CRAFT	= "w_mat7_craft";
	
	public static final String WEAP_MAT8_EN		= "w_mat8_en";
	public static final String WEAP_MAT8_ES		= "w_mat8_es";
	public static final String WEAP_MAT8_AL		= "w_mat8_al";
	public static final String WEAP_MAT8_FR		= "w_mat8_fr";
	public static final String WEAP_MAT8_IT		= "w_mat8_it";
	public static final String WEAP_MAT8_ID		= "w_mat8_id";
	public static final String WEAP_MAT8_CANT	= "w_mat8_cant";
	public static final String WEAP_MAT8_CRAFT	= "w_mat8_craft";
	
	/**
	 * Localized extra text stored raw as WeaponExtra. The parsed arrays come from the separate
	 * Weap1Extra table instead.
	 */
	public static final String WEAP_EXTRA_EN	= "w_extra_en";
	public static final String WEAP_EXTRA_ES	= "w_extra_es";
	public static final String WEAP_EXTRA_AL	= "w_extra_al";
	public static final String WEAP_EXTRA_FR	= "w_extra_fr";
	public static final String WEAP_EXTRA_IT	= "w_extra_it";
	
	//WEAPONS EXTRA
	
	public static final String EXTRA_ID			= "extra_id";
	/**
	 * A single text value, split on commas and semicolons by LeerWeaponFull and WeaponExtra
	 * depending on the format number.
	 */
	public static final String EXTRA_DATA		= "extra_data";
	
	
	
	
	/**
	 *  CONSTRUCTOR
	 */
	public MH4USQL (Context c) {nContexto = c;	}
	
	/**
	 *  ABRIR LA BD
	 */
	public MH4USQL Abrir() {
		// getWritableDatabase opens the file named N_BD, running BDHelper.onCreate first if that
		// file does not exist yet.
		nHelper = new BDHelper(nContexto);
		nBD = nHelper.getWritableDatabase();
		// Returns this so the call can be chained, e.g. new MH4USQL(context).Abrir().
		return this;
	}
	
	/**
	 *  CERRAR LA BD
	 */
	public void Cerrar() {if (c != null) c.close(); nHelper.close();}
	
	
	/**
	 * Inserta un registro de prueba en la tabla de armaduras
	 */
	public long NewReg(){
		// Only armor_can_mat1 is set, so every other column of the new Armor row takes its table
		// default.
		ContentValues cv = new ContentValues();
		
		cv.put("armor_can_mat1", 5);
		// SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
		return nBD.insert(N_TABLA_ARMOR, null, cv);	
	}
	
	/**
	 * Shared cursor reassigned by almost every reader, so each call replaces the cursor from the
	 * previous one. LeerWeaponFull closes it, Cerrar closes the last one, and helpers called
	 * inside loops use their own local cursor so this one stays on its row.
	 */
	Cursor c;
	
	/**
	 * Leer el codigo de pais de la ultima vez
	 * @return
	 */
	public String ReadCodePais(){
		// Reads the single row with data_id 0. Its data_en column holds the saved country code
		// rather than an English label.
		c = nBD.rawQuery("Select " + DATA_EN + " from " + N_TABLA_DATOS + 
        		" where " + DATA_ID + " = 0", null);
    	
    	// A fresh cursor sits before its first row, so moveToFirst is needed before getString. If
    	// the row is missing, moveToFirst returns false and the read below throws.
    	if (c != null) c.moveToFirst();
    	
    	int i_code = c.getColumnIndex(DATA_EN);
    	
    	return c.getString(i_code);
	}
	
	/**
	 * setear el ultimo codigo de pais
	 * @param NewCode
	 */
	public void SetCodePais(String NewCode){
		// The code is bound as a parameter. String.valueOf turns a null code into the text "null",
		// and no row changes if data_id 0 does not exist.
		nBD.execSQL("UPDATE " + N_TABLA_DATOS + " SET data_en=? WHERE data_id=0", new Object[]{String.valueOf(NewCode)}); 
	}
	
	
	/**
	 * FUNCION QUE ME DEVUELVE LA INFO DE UNA ARMADURA SOLO CON SU ID
	 * @param Armor_id id de la armadura a buscar
	 * @param CodePais pais en el cual esta el juego
	 * @return
	 */
	
	public Armor ReadArmor(int Armor_id, String CodePais) {
    	// Expects exactly one row per id. With several matches only the first is used, and with
    	// none the reads below throw.
    	c = nBD.rawQuery("Select * from " + N_TABLA_ARMOR + 
        		" where " + ARMOR_ID + " = " + Armor_id, null);
    	
    	if (c != null) c.moveToFirst();
    	
    	//RANDOM DATA
    	int i_id = c.getColumnIndex(ARMOR_ID);
    	// These columns do not depend on language, so their indexes are looked up once.
    	// getColumnIndex returns -1 for a column the query lacks.
    	int i_picid = c.getColumnIndex(ARMOR_PICID);
    	int i_type = c.getColumnIndex(ARMOR_TYPE);
    	int i_def = c.getColumnIndex(ARMOR_DEF);
    	int i_slot = c.getColumnIndex(ARMOR_SLOT);
    	int i_rare = c.getColumnIndex(ARMOR_RARE);
    	int i_hunter = c.getColumnIndex(ARMOR_HUNTER);
    	int i_fue = c.getColumnIndex(ARMOR_RES_FUE);
    	int i_agu = c.getColumnIndex(ARMOR_RES_AGU);
    	int i_hie = c.getColumnIndex(ARMOR_RES_HIE);
    	int i_tru = c.getColumnIndex(ARMOR_RES_TRU);
    	int i_dra = c.getColumnIndex(ARMOR_RES_DRA);
    	int i_skill1pto = c.getColumnIndex(ARMOR_PTO_SKILL1);
    	int i_skill2pto = c.getColumnIndex(ARMOR_PTO_SKILL2);
    	int i_skill3pto = c.getColumnIndex(ARMOR_PTO_SKILL3);
    	int i_skill4pto = c.getColumnIndex(ARMOR_PTO_SKILL4);
    	int i_skill5pto = c.getColumnIndex(ARMOR_PTO_SKILL5);
    	int i_mat1cant = c.getColumnIndex(ARMOR_CAN_MAT1);
    	int i_mat1id = c.getColumnIndex(ARMOR_MAT1_ID);    	
    	int i_mat2cant = c.getColumnIndex(ARMOR_CAN_MAT2);
    	int i_mat2id = c.getColumnIndex(ARMOR_MAT2_ID);    	
    	int i_mat3cant = c.getColumnIndex(ARMOR_CAN_MAT3);
    	int i_mat3id = c.getColumnIndex(ARMOR_MAT3_ID);    	
    	int i_mat4cant = c.getColumnIndex(ARMOR_CAN_MAT4);
    	int i_mat4id = c.getColumnIndex(ARMOR_MAT4_ID);
    	
    	//LOCAL DATA
    		int i_name;
    		int i_skill1;
    		int i_skill2;
    		int i_skill3;
    		int i_skill4;
    		int i_skill5;
    		int i_mat1;
    		int i_mat2;
    		int i_mat3;
    		int i_mat4;
    
    		// The same language switch appears in every reader: es picks _ES, de picks _AL, fr and
    		// it their own columns, and anything else, en included, falls back to _EN. CodePais
    		// must not be null because equals is called on it.
    		if (CodePais.equals("es")){
    			i_name = c.getColumnIndex(ARMOR_ES);
    			i_skill1 = c.getColumnIndex(ARMOR_SKILL1ES);
    			i_skill2 = c.getColumnIndex(ARMOR_SKILL2ES);
    			i_skill3 = c.getColumnIndex(ARMOR_SKILL3ES);
    			i_skill4 = c.getColumnIndex(ARMOR_SKILL4ES);
    			i_skill5 = c.getColumnIndex(ARMOR_SKILL5ES);
    			i_mat1 = c.getColumnIndex(ARMOR_MAT1ES);
    			i_mat2 = c.getColumnIndex(ARMOR_MAT2ES);
    			i_mat3 = c.getColumnIndex(ARMOR_MAT3ES);
    			i_mat4 = c.getColumnIndex(ARMOR_MAT4ES);
    		}else if (CodePais.equals("de")){
    			i_name = c.getColumnIndex(ARMOR_AL);
    			i_skill1 = c.getColumnIndex(ARMOR_SKILL1AL);
    			i_skill2 = c.getColumnIndex(ARMOR_SKILL2AL);
    			i_skill3 = c.getColumnIndex(ARMOR_SKILL3AL);
    			i_skill4 = c.getColumnIndex(ARMOR_SKILL4AL);
    			i_skill5 = c.getColumnIndex(ARMOR_SKILL5AL);
    			i_mat1 = c.getColumnIndex(ARMOR_MAT1AL);
    			i_mat2 = c.getColumnIndex(ARMOR_MAT2AL);
    			i_mat3 = c.getColumnIndex(ARMOR_MAT3AL);
    			i_mat4 = c.getColumnIndex(ARMOR_MAT4AL);
    		}else if (CodePais.equals("fr")){
    			i_name = c.getColumnIndex(ARMOR_FR);
    			i_skill1 = c.getColumnIndex(ARMOR_SKILL1FR);
    			i_skill2 = c.getColumnIndex(ARMOR_SKILL2FR);
    			i_skill3 = c.getColumnIndex(ARMOR_SKILL3FR);
    			i_skill4 = c.getColumnIndex(ARMOR_SKILL4FR);
    			i_skill5 = c.getColumnIndex(ARMOR_SKILL5FR);
    			i_mat1 = c.getColumnIndex(ARMOR_MAT1FR);
    			i_mat2 = c.getColumnIndex(ARMOR_MAT2FR);
    			i_mat3 = c.getColumnIndex(ARMOR_MAT3FR);
    			i_mat4 = c.getColumnIndex(ARMOR_MAT4FR);
    		}else if (CodePais.equals("it")){
    			i_name = c.getColumnIndex(ARMOR_IT);
    			i_skill1 = c.getColumnIndex(ARMOR_SKILL1IT);
    			i_skill2 = c.getColumnIndex(ARMOR_SKILL2IT);
    			i_skill3 = c.getColumnIndex(ARMOR_SKILL3IT);
    			i_skill4 = c.getColumnIndex(ARMOR_SKILL4IT);
    			i_skill5 = c.getColumnIndex(ARMOR_SKILL5IT);
    			i_mat1 = c.getColumnIndex(ARMOR_MAT1IT);
    			i_mat2 = c.getColumnIndex(ARMOR_MAT2IT);
    			i_mat3 = c.getColumnIndex(ARMOR_MAT3IT);
    			i_mat4 = c.getColumnIndex(ARMOR_MAT4IT);
    		}else{
    			i_name = c.getColumnIndex(ARMOR_EN);
    			i_skill1 = c.getColumnIndex(ARMOR_SKILL1EN);
    			i_skill2 = c.getColumnIndex(ARMOR_SKILL2EN);
    			i_skill3 = c.getColumnIndex(ARMOR_SKILL3EN);
    			i_skill4 = c.getColumnIndex(ARMOR_SKILL4EN);
    			i_skill5 = c.getColumnIndex(ARMOR_SKILL5EN);
    			i_mat1= c.getColumnIndex(ARMOR_MAT1EN);
    			i_mat2 = c.getColumnIndex(ARMOR_MAT2EN);
    			i_mat3 = c.getColumnIndex(ARMOR_MAT3EN);
    			i_mat4 = c.getColumnIndex(ARMOR_MAT4EN);
		}
		
		
		// Arguments must follow the Armor constructor order exactly. Many neighbours are ints,
		// such as slot and rare, so a swap still compiles and silently mixes fields.
		Armor tmp_armor = new Armor(c.getInt(i_id), c.getInt(i_picid), c.getInt(i_type),
				c.getString(i_name), c.getInt(i_def), c.getInt(i_slot), c.getInt(i_rare),
				c.getInt(i_hunter), c.getInt(i_fue), c.getInt(i_agu), c.getInt(i_hie), c.getInt(i_tru), c.getInt(i_dra), c.getString(i_skill1),
				c.getInt(i_skill1pto), c.getString(i_skill2), c.getInt(i_skill2pto), c.getString(i_skill3), c.getInt(i_skill3pto),
				c.getString(i_skill4), c.getInt(i_skill4pto), c.getString(i_skill5), c.getInt(i_skill5pto), c.getString(i_mat1),
				c.getInt(i_mat1cant), c.getInt(i_mat1id), c.getString(i_mat2), c.getInt(i_mat2cant), c.getInt(i_mat2id),
				c.getString(i_mat3), c.getInt(i_mat3cant), c.getInt(i_mat3id), c.getString(i_mat4), c.getInt(i_mat4cant), c.getInt(i_mat4id)) ;
					
		// The cursor stays in the field c and is not closed here. It is replaced by the next
		// reader or closed by Cerrar.
		return tmp_armor;
	}
	
	/**
	 * FUNCION QUE FILTRA CON EL STRING FILTRO LAS LISTAS DE ITEMS
	 * @param Filtro
	 * @param CodePais
	 * @return
	 */
	public Item[] FiltrarItem(String Filtro, String CodePais){
		// The filter is bound as a parameter and wrapped as %Filtro%, so it matches anywhere in
		// the name. Under SQLite LIKE, a % or _ inside Filtro acts as a wildcard and ASCII letters
		// match case-insensitively. An empty filter matches every row whose name is not null.
		if (CodePais.equals("es"))
			c = nBD.rawQuery( "Select * from " + N_TABLA_ALLITEMS + " where " + ITEM_NAME_ES
	                + " like ?"  , new String[]{"%" + Filtro + "%"});
		else if (CodePais.equals("de"))
			c = nBD.rawQuery( "Select * from " + N_TABLA_ALLITEMS + " where " + ITEM_NAME_AL
	                + " like ?"  , new String[]{"%" + Filtro + "%"});
		else if (CodePais.equals("fr"))
			c = nBD.rawQuery( "Select * from " + N_TABLA_ALLITEMS + " where " + ITEM_NAME_FR
	                + " like ?"  , new String[]{"%" + Filtro + "%"});
		else if (CodePais.equals("it"))
			c = nBD.rawQuery( "Select * from " + N_TABLA_ALLITEMS + " where " + ITEM_NAME_IT
	                + " like ?"  , new String[]{"%" + Filtro + "%"});
		else
			c = nBD.rawQuery( "Select * from " + N_TABLA_ALLITEMS + " where " + ITEM_NAME_EN
	                + " like ?"  , new String[]{"%" + Filtro + "%"});
    	
    	if (c != null) c.moveToFirst();
    	    	
    	// The array is sized from getCount so the loop fills it exactly. No matches give an empty
    	// array, not null.
    	Item tmp[] = new Item[c.getCount()];
    	
    	int i_id = c.getColumnIndex(ITEM_ID);
    	// This initial value is always overwritten by the language switch below.
    	int i_name=0;
    	int i_pic=0;
    	
    	if (CodePais.equals("es")){
			i_name = c.getColumnIndex(ITEM_NAME_ES);
		}else if (CodePais.equals("de")){
			i_name = c.getColumnIndex(ITEM_NAME_AL);
		}else if (CodePais.equals("fr")){
			i_name = c.getColumnIndex(ITEM_NAME_FR);
		}else if (CodePais.equals("it")){
			i_name = c.getColumnIndex(ITEM_NAME_IT);
		}else{
			i_name = c.getColumnIndex(ITEM_NAME_EN);
		}
    	
    	// Only the picture id is copied; no image is decoded in this method.
    	i_pic = c.getColumnIndex(ITEM_PIC);
        int tmp_p=0;
    	// Rewinds to the first row. The loop ends once isAfterLast turns true, which happens at
    	// once for an empty cursor.
    	c.moveToFirst();
    	  while (c.isAfterLast() == false) {
    		  tmp[tmp_p] = new Item(c.getInt(i_id), c.getString(i_name),
    				  c.getInt(i_pic)) ;
  	        	tmp_p++;
  	        	c.moveToNext();
    	    }    	
    	  return tmp;
	}
	
	
	/**
	 * FUNCION QUE FILTRA LAS ARMADURAS CON LOS PARAMETROS DE TIPO DE ARMADURA Y CLASE
	 * @param TypeArmor
	 * @param TypeHunter
	 * @param CodePais
	 * @return
	 */
	public Dato[] GetArmors(int TypeArmor, int TypeHunter, String CodePais){

    	// Both filters are ints concatenated into the SQL text, and a row must match type and
    	// hunter exactly. Rows come back in table order.
    	c = nBD.rawQuery("Select * from " + N_TABLA_ARMOR +
        		" where " + ARMOR_TYPE + " = " + TypeArmor + " and " + ARMOR_HUNTER + " = " + TypeHunter, null);
    	
    	if (c != null) c.moveToFirst();
    	// Sized by the match count; zero matches yield an empty array.
    	Dato[] tmp = new Dato[c.getCount()];
    	
    	int i_id = c.getColumnIndex(ARMOR_ID);
    	int i_data =0;
    	
    	if (CodePais.equals("es")){
			i_data = c.getColumnIndex(ARMOR_ES);
		}else if (CodePais.equals("de")){
			i_data = c.getColumnIndex(ARMOR_AL);
		}else if (CodePais.equals("fr")){
			i_data = c.getColumnIndex(ARMOR_FR);
		}else if (CodePais.equals("it")){
			i_data = c.getColumnIndex(ARMOR_IT);
		}else{
			i_data = c.getColumnIndex(ARMOR_EN);
		}
    	
    	// In this method Dato.Data_Type carries the armor's picture id.
    	int i_picid = c.getColumnIndex(ARMOR_PICID);
        int tmp_p=0;
    	c.moveToFirst();
    	  while (c.isAfterLast() == false) {
    		  tmp[tmp_p] = new Dato(c.getInt(i_id), c.getString(i_data), c.getInt(i_picid)) ;
  	        	tmp_p++;
  	        	c.moveToNext();
    	    }    	
    	  return tmp;
	}
	
	/**
	 * FUNCION QUE DEVUELVE LA LISTA DE DATOS CON EL TIPO DE DATO FILTRADO
	 * @param CodePais
	 * @param CodeType
	 * @return
	 */
    public Dato[] GetDatas( String CodePais, int CodeType){
    	// Selects every Datos row in group CodeType, in table order.
    	c = nBD.rawQuery("Select * from " + N_TABLA_DATOS + 
        		" where " + DATA_TYPE + " = " + CodeType, null);
    	
    	if (c != null) c.moveToFirst();
    	Dato[] tmp = new Dato[c.getCount()];
    	
    	int i_id = c.getColumnIndex(DATA_ID);
    	int i_data=0;
    	
    	if (CodePais.equals("es")){
			i_data = c.getColumnIndex(DATA_ES);
		}else if (CodePais.equals("de")){
			i_data = c.getColumnIndex(DATA_AL);
		}else if (CodePais.equals("fr")){
			i_data = c.getColumnIndex(DATA_FR);
		}else if (CodePais.equals("it")){
			i_data = c.getColumnIndex(DATA_IT);
		}else{
			i_data = c.getColumnIndex(DATA_EN);
		}
    	
    	// Here Data_Type is the row's own data_type, so it equals CodeType for every returned row.
    	int i_type = c.getColumnIndex(DATA_TYPE);
        int tmp_p=0;
    	c.moveToFirst();
    	  while (c.isAfterLast() == false) {
    		  tmp[tmp_p] = new Dato(c.getInt(i_id), c.getString(i_data), c.getInt(i_type)) ;
  	        	tmp_p++;
  	        	c.moveToNext();
    	    }    	
    	  return tmp;
    }
    
	/**
	 * DAÑOS DEL MOb
	 * @param CodePais
	 * @param CodeMon
	 * @return
	 */
    public DamageInfo[] LstDamage( String CodePais, int CodeMon){
    	// One row per zone of monster CodeMon, in table order because the query has no ORDER BY.
    	c = nBD.rawQuery("Select * from " + N_TABLA_DAMAGEMON + 
        		" where " + ZONE_MON_ID + " = " + CodeMon, null);
    	
    	if (c != null) c.moveToFirst();
    	DamageInfo[] tmp = new DamageInfo[c.getCount()];
    	
    	int i_zone=0;
    	
    	if (CodePais.equals("es")){
			i_zone = c.getColumnIndex(ZONE_ES );
		}else if (CodePais.equals("de")){
			i_zone = c.getColumnIndex(ZONE_AL );
		}else if (CodePais.equals("fr")){
			i_zone = c.getColumnIndex(ZONE_FR );
		}else if (CodePais.equals("it")){
				i_zone = c.getColumnIndex(ZONE_IT );
		}else{
				i_zone = c.getColumnIndex(ZONE_EN );
		}
    	
    	int i_cut = c.getColumnIndex(ZONE_CUT);
    	int i_imp = c.getColumnIndex(ZONE_IMP);
    	int i_bul = c.getColumnIndex(ZONE_BUL);
    	int i_fue = c.getColumnIndex(ZONE_FUE);
    	int i_agu = c.getColumnIndex(ZONE_AGU);
    	int i_hie = c.getColumnIndex(ZONE_HIE);
    	int i_tru = c.getColumnIndex(ZONE_TRU);
    	int i_dra = c.getColumnIndex(ZONE_DRA);
    	
        int tmp_p=0;
    	c.moveToFirst();
    	  while (c.isAfterLast() == false) {
    		  // The zone label comes first, then the eight values in the same order as the
    		  // DamageInfo constructor.
    		  tmp[tmp_p] = new DamageInfo(c.getString(i_zone), c.getString(i_cut), c.getString(i_imp),
    				  c.getString(i_bul), c.getString(i_fue), c.getString(i_agu), c.getString(i_hie),
    				  c.getString(i_tru), c.getString(i_dra));
  	        	tmp_p++;
  	        	c.moveToNext();
    	    }    	
    	  return tmp;
    }
    
    /**
	 * ITEMS QUE SE ENCUENTRAN EN UN MAPA SEGUN SU RANGO
     * @param Mapa
     * @param MapRank
     * @param CodePais
     * @return
     */
    
    public ItemMap[] ItemFromMap( int Mapa, int MapRank, String CodePais){
    	// DISTINCT * drops rows that are identical in every column, so duplicated Maps entries are
    	// returned once.
    	c = nBD.rawQuery("Select " + " distinct * from " + N_TABLA_MAPS + 
        		" where " + MAP_ID + " = " + Mapa + " and " + MAP_RANK + " = " + MapRank, null);
    	
    	if (c != null) c.moveToFirst();
    	ItemMap[] tmp = new ItemMap[c.getCount()];
    	
    	String tmp_zoneStr;
    	int i_zone = c.getColumnIndex(MAP_ZONE);
    	int i_item=0;
    	
    	if (CodePais.equals("es")){
			i_item = c.getColumnIndex(MAP_ITEM_ES);
		}else if (CodePais.equals("de")){
			i_item = c.getColumnIndex(MAP_ITEM_AL);
		}else if (CodePais.equals("fr")){
			i_item = c.getColumnIndex(MAP_ITEM_FR);
		}else if (CodePais.equals("it")){
			i_item = c.getColumnIndex(MAP_ITEM_IT);
		}else{
			i_item = c.getColumnIndex(MAP_ITEM_EN);
		}
    	
    	int i_sys=0;
    	
    	if (CodePais.equals("es")){
			i_sys = c.getColumnIndex(MAP_SYS_ES);
		}else if (CodePais.equals("de")){
			i_sys = c.getColumnIndex(MAP_SYS_AL);
		}else if (CodePais.equals("fr")){
			i_sys = c.getColumnIndex(MAP_SYS_FR);
		}else if (CodePais.equals("it")){
			i_sys = c.getColumnIndex(MAP_SYS_IT);
		}else{
			i_sys = c.getColumnIndex(MAP_SYS_EN);
		}
    	
    	int i_itemid = c.getColumnIndex(MAP_ITEM_ID);
    	
        int tmp_p=0;
    	c.moveToFirst();
    	  while (c.isAfterLast() == false) {
    		  // Zones -1 and 0 get localized names. Any other number becomes "Area " plus the
    		  // number, e.g. zone 5 gives "Area 5" in every language.
    		  int tmp_zone = c.getInt(i_zone);
    		  switch(tmp_zone){
    		  case -1:
    			  if (CodePais.equals("es")){
    					tmp_zoneStr="Campamento";
    				}else if (CodePais.equals("de")){
    					tmp_zoneStr="Basislager";
    				}else if (CodePais.equals("fr")){
    					tmp_zoneStr="Camp";
    				}else if (CodePais.equals("it")){
    					tmp_zoneStr="Accampamento";
    				}else{
    					tmp_zoneStr="Base Camp";
    				}
    			  break;
    		  case 0:
    			  if (CodePais.equals("es")){
    					tmp_zoneStr="Area Secret";
    				}else if (CodePais.equals("de")){
    					tmp_zoneStr="Geheimgebiet";
    				}else if (CodePais.equals("fr")){
    					tmp_zoneStr="Z.secrète";
    				}else if (CodePais.equals("it")){
    					tmp_zoneStr="Segreta";
    				}else{
    					tmp_zoneStr="Secret Area";
    				}
    			  break;
    		  default:
    			  tmp_zoneStr="Area " + tmp_zone ;
    		  }
    		  
    		  // The gathering text of the chosen language, passed through unchanged.
    		  String tmp_sistema = c.getString(i_sys);
     		  		  
    		  // MapId is set to 0 because the map is the caller's own input. MapItem holds the
    		  // localized item name and MapItemID the item id.
    		  tmp[tmp_p] = new ItemMap(0, tmp_zoneStr, tmp_sistema, c.getString(i_item), c.getInt(i_itemid));
  	        	tmp_p++;
  	        	c.moveToNext();
    	    }    	
    	  return tmp;
    }
        
    /**
	 * PERTENECE ITEM A UN MAPA ¿DONDE SE ENCUENTRA EL ITEM?
     * @param SeekItem
     * @param CodePais
     * @return
     */
    
    public ItemMap[] WhereItemMap( int SeekItem, String CodePais){
    	// Lists every Maps row that holds item SeekItem, across all maps and ranks, without
    	// DISTINCT.
    	c = nBD.rawQuery("Select" + " * from " + N_TABLA_MAPS + 
        		" where " + MAP_ITEM_ID + " = " + SeekItem, null);
    	
    	if (c != null) c.moveToFirst();
    	ItemMap[] tmp = new ItemMap[c.getCount()];
    	
    	int i_id = c.getColumnIndex(MAP_ID);
    	int i_rank = c.getColumnIndex(MAP_RANK);
    	String tmp_zoneStr;
    	int i_zone = c.getColumnIndex(MAP_ZONE);
    	int i_sys=0;
    	
    	if (CodePais.equals("es")){
			i_sys = c.getColumnIndex(MAP_SYS_ES);
		}else if (CodePais.equals("de")){
			i_sys = c.getColumnIndex(MAP_SYS_AL);
		}else if (CodePais.equals("fr")){
			i_sys = c.getColumnIndex(MAP_SYS_FR);
		}else if (CodePais.equals("it")){
			i_sys = c.getColumnIndex(MAP_SYS_IT);
		}else{
			i_sys = c.getColumnIndex(MAP_SYS_EN);
		}
    	
    	
        int tmp_p=0;
    	c.moveToFirst();
    	  while (c.isAfterLast() == false) {
    		  int tmp_zone = c.getInt(i_zone);
    		  switch(tmp_zone){
    		  case -1:
    			  if (CodePais.equals("es")){
    					tmp_zoneStr="Campamento";
    				}else if (CodePais.equals("de")){
    					tmp_zoneStr="Basislager";
    				}else if (CodePais.equals("fr")){
    					tmp_zoneStr="Camp";
    				}else if (CodePais.equals("it")){
    					tmp_zoneStr="Accampamento";
    				}else{
    					tmp_zoneStr="Base Camp";
    				}
    			  break;
    		  case 0:
    			  if (CodePais.equals("es")){
    					tmp_zoneStr="Area Secret";
    				}else if (CodePais.equals("de")){
    					tmp_zoneStr="Geheimgebiet";
    				}else if (CodePais.equals("fr")){
    					tmp_zoneStr="Z.secrète";
    				}else if (CodePais.equals("it")){
    					tmp_zoneStr="Segreta";
    				}else{
    					tmp_zoneStr="Secret Area";
    				}
    			  break;
    		  default:
    			  tmp_zoneStr="Area " + tmp_zone;
    		  }
    		  
    		  // Starts empty, so a rank other than 1, 2 or 3 gives an empty label.
    		  String tmp_rankStr = "";
    		  int tmp_rank = c.getInt(i_rank);
    		  // Only es gets its own abbreviations (RB, RA, RG). The codes de, fr, it, en and any
    		  // other get LR, HR and G. For example, rank 2 with "fr" gives "HR".
    		  switch(tmp_rank){
    		  case 1:
    			  if (CodePais.equals("es"))
    				  tmp_rankStr="RB";
    			  else
    				  tmp_rankStr="LR";
    			  break;
    		  case 2:
    			  if (CodePais.equals("es"))
    				  tmp_rankStr="RA";
    			  else
    				  tmp_rankStr="HR";
    			  break;
    		  case 3:
    			  if (CodePais.equals("es"))
    				  tmp_rankStr="RG";
    			  else
    				  tmp_rankStr="G";
    			  break;    			  
    		  }
    		  
    		  // The fields are used the opposite way from ItemFromMap. MapItem carries the rank
    		  // label instead of an item name, and MapItemID is 0.
    		  tmp[tmp_p] = new ItemMap(c.getInt(i_id), tmp_zoneStr, c.getString(i_sys), tmp_rankStr, 0);
  	        	tmp_p++;
  	        	c.moveToNext();
    	    }    	
    	  return tmp;
    }
    
    /**
	 * OBTENER SOLO LA LISTA DE SKILLS PRINCIPALES
     * @param CodePais
     * @return
     */
    
    public String[] GetLstSkill(String CodePais){
    	
    	int i_skill=0;
    	
    	// The query and the column index are picked together per language, so i_skill always names
    	// the one selected column.
    	if (CodePais.equals("es")){
			c = nBD.rawQuery("Select DISTINCT " + SKILL_TYPE_ES + " from " + N_TABLA_ALLSKILLS + " order by " + SKILL_TYPE_ES
                           
					, null);
    		i_skill = c.getColumnIndex(SKILL_TYPE_ES);
		}else if (CodePais.equals("de")){
			c = nBD.rawQuery("Select DISTINCT " + SKILL_TYPE_AL + " from " + N_TABLA_ALLSKILLS + " order by " + SKILL_TYPE_AL
	                            
					, null);
			i_skill = c.getColumnIndex(SKILL_TYPE_AL);
		}else if (CodePais.equals("fr")){
			c = nBD.rawQuery("Select DISTINCT " + SKILL_TYPE_FR + " from " + N_TABLA_ALLSKILLS + " order by " + SKILL_TYPE_FR
		                      
					, null);
			i_skill = c.getColumnIndex(SKILL_TYPE_FR);
		}else if (CodePais.equals("it")){
			c = nBD.rawQuery("Select DISTINCT " + SKILL_TYPE_IT + " from " + N_TABLA_ALLSKILLS + " order by " + SKILL_TYPE_IT
                   
					, null);
			i_skill = c.getColumnIndex(SKILL_TYPE_IT);
		}else{
			c = nBD.rawQuery("Select DISTINCT " + SKILL_TYPE_EN + " from " + N_TABLA_ALLSKILLS + " order by " + SKILL_TYPE_EN
                   
					, null);
			i_skill = c.getColumnIndex(SKILL_TYPE_EN);
		}
    	
    	if (c != null) c.moveToFirst();
    	    	
    	String tmp[] = new String[c.getCount()];
    	 	
        int tmp_p=0;
    	c.moveToFirst();
    	  while (c.isAfterLast() == false) {
  	    	// Because of DISTINCT and ORDER BY, each type appears once, sorted by the text of the
  	    	// chosen language.
  	    	tmp[tmp_p] = c.getString(i_skill);
  	        tmp_p++;
  	      	c.moveToNext();
    	    }    	
    	  return tmp;
    }
    
    /**
     * OBTENER LA LISTA DE TODAS LAS SUBSKILLS DE UNA PRINCIPAL    
     * @param SkillType
     * @param CodePais
     * @return
     */

    public SkillInfo[] GetAllSubSkill(String SkillType, String CodePais){
        	
        	int i_name=0;
        	int i_desc=0;
        	
        	if (CodePais.equals("es")){
    			// SkillType is matched exactly against the type column of the same language. A
    			// value taken from GetLstSkill with the same code therefore finds its rows.
    			c = nBD.rawQuery("Select * from " + N_TABLA_ALLSKILLS + " where " + SKILL_TYPE_ES + " = ? order by " + SKILL_PTO + " DESC"
                    + ""  , new String[]{String.valueOf(SkillType)});
        		i_name = c.getColumnIndex(SKILL_NAME_ES);
        		i_desc = c.getColumnIndex(SKILL_DES_ES);        		
    		}else if (CodePais.equals("de")){
    			c = nBD.rawQuery("Select * from " + N_TABLA_ALLSKILLS + " where " + SKILL_TYPE_AL + " = ? order by " + SKILL_PTO + " DESC"
	                    + ""  , new String[]{String.valueOf(SkillType)});
    			i_name = c.getColumnIndex(SKILL_NAME_AL);
    			i_desc = c.getColumnIndex(SKILL_DES_AL);  
    		}else if (CodePais.equals("fr")){
    			c = nBD.rawQuery("Select * from " + N_TABLA_ALLSKILLS + " where " + SKILL_TYPE_FR + " = ? order by " + SKILL_PTO + " DESC"
	                    + ""  , new String[]{String.valueOf(SkillType)});
    			i_name = c.getColumnIndex(SKILL_NAME_FR);
    			i_desc = c.getColumnIndex(SKILL_DES_FR);  
    		}else if (CodePais.equals("it")){
    			c = nBD.rawQuery("Select * from " + N_TABLA_ALLSKILLS + " where " + SKILL_TYPE_IT + " = ? order by " + SKILL_PTO + " DESC"
                        + ""  , new String[]{String.valueOf(SkillType)});
        		i_name = c.getColumnIndex(SKILL_NAME_IT);
        		i_desc = c.getColumnIndex(SKILL_DES_IT);  
    		}else{
    			c = nBD.rawQuery("Select * from " + N_TABLA_ALLSKILLS + " where " + SKILL_TYPE_EN + " = ? order by " + SKILL_PTO + " DESC"
                   
    					, new String[]{String.valueOf(SkillType)});
        		i_name = c.getColumnIndex(SKILL_NAME_EN);
        		i_desc = c.getColumnIndex(SKILL_DES_EN);
    		}
        	
        	
        	// Points do not depend on language, so their index is looked up once after the switch.
        	int i_pto = c.getColumnIndex(SKILL_PTO);
           
        	// Rows arrive with the highest skill_pto first, and the array keeps that order.
        	SkillInfo[] tmp = new SkillInfo[c.getCount()];
        	 	
            int tmp_p=0;
        	c.moveToFirst();
        	  while (c.isAfterLast() == false) {
      	    	tmp[tmp_p] = new SkillInfo(c.getString(i_name), c.getString(i_desc),
      	    			c.getInt(i_pto));
      	        tmp_p++;
      	      	c.moveToNext();
        	    }    	
        	  return tmp;
     }
    
        
    /**
    * OBTENER LA LISTA DE LAS MISIONES DE UN ITEM
    * @param ItemID
    * @param CodePais
    * @return
    */
    
    public QuestInfoDetail[] WhereItemQuest (int ItemID, String CodePais){
    	
    	// Lists every quest reward row for ItemID, with the most probable ones first.
    	c = nBD.rawQuery("Select * from " + N_TABLA_QUESTITEM + " where " + QUESTITEM_ITEM_ID + " = " + ItemID + " order by " + QUESTITEM_ITEM_PROB + " DESC"
                  
    			, null);

    	
    	if (c != null) c.moveToFirst();
    	
    	// Returns null, not an empty array, when the item appears in no quest, so callers must
    	// check for null.
    	if (c.getCount() != 0) {    	
    		QuestInfoDetail details[] = new QuestInfoDetail[c.getCount()];
    		
    		int i_id = c.getColumnIndex(QUESTITEM_ID);
    		int i_type = c.getColumnIndex(QUESTITEM_TYPE);
    		int i_cant = c.getColumnIndex(QUESTITEM_ITEM_CANT);
    		int i_prob = c.getColumnIndex(QUESTITEM_ITEM_PROB);
    	    	  
    	  int tmp_p=0;
    	  c.moveToFirst();
      	  while (c.isAfterLast() == false) {
      		  
      		// QuestName and QuestLevel each run their own query on LstQuest, which makes two extra
      		// queries per reward row.
      		int tmp_id_quest = c.getInt(i_id);
      		String tmptitle = QuestName(tmp_id_quest, CodePais);
      		String tmplv = QuestLevel(tmp_id_quest, CodePais);
      		String tmpw="";
      		int tmp_type = c.getInt(i_type);
      		// Reward slots 1, 2 and 3 map to localized labels. Any other value leaves tmpw empty.
      		switch(tmp_type){
      		case 1:
      			if (CodePais.equals("es")){
      				tmpw = "Recomp 1";
      			}else if (CodePais.equals("de")){
      				tmpw = "Belohnung 1";
      			}else if (CodePais.equals("fr")){
      				tmpw = "Récompense 1";
      			}else if (CodePais.equals("it")){
      				tmpw = "Ricompensa 1";
      			}else{
      				tmpw = "Reward 1";
      			}
      			break;
  			case 2:
  			if (CodePais.equals("es")){
  				tmpw = "Recomp 2";
  			}else if (CodePais.equals("de")){
  				tmpw = "Belohnung 2";
  			}else if (CodePais.equals("fr")){
  				tmpw = "Récompense 2";
  			}else if (CodePais.equals("it")){
  				tmpw = "Ricompensa 2";
  			}else{
  				tmpw = "Reward 2";
  			}
  			break;
  			case 3:
  				if (CodePais.equals("es")){
  	  				tmpw = "Sub Recomp";
  	  			}else if (CodePais.equals("de")){
  	  				tmpw = "Sub Belohnung";
  	  			}else if (CodePais.equals("fr")){
  	  				tmpw = "Sub Récompense";
  	  			}else if (CodePais.equals("it")){
  	  				tmpw = "Sub Ricompensa";
  	  			}else{
  	  				tmpw = "Sub Reward";
  	  			}
  	  			break;
      		}

		  // The quest id, title, level text, slot label, quantity and probability go in that order
		  // into QuestInfoDetail.
		  details[tmp_p] = new QuestInfoDetail(c.getInt(i_id), tmptitle, tmplv, tmpw, c.getInt(i_cant), c.getInt(i_prob));
  	      tmp_p++;
  	      c.moveToNext();
      	  }    	  
    	  return details;
    	  }
	return null;
    	  

    }

    /**
     * Returns the localized title of quest QuestID from LstQuest. The quest must exist, because
     * the read assumes moveToFirst found a row.
     */
    public String QuestName(int QuestID, String CodePais){
    	
    	// A local cursor is used so the caller's loop over the field c keeps its position.
    	Cursor d = nBD.rawQuery("Select * from " + N_TABLA_LSTQUEST + " where " + QUEST_ID + "= " + QuestID, null);
    	if (d != null) d.moveToFirst();
    	int i_name;
    	
    	if (CodePais.equals("es")){
			i_name = d.getColumnIndex(QUEST_TITLE_ES);
		}else if (CodePais.equals("de")){
			i_name = d.getColumnIndex(QUEST_TITLE_AL);
		}else if (CodePais.equals("fr")){
			i_name = d.getColumnIndex(QUEST_TITLE_FR);
		}else if (CodePais.equals("it")){
			i_name = d.getColumnIndex(QUEST_TITLE_IT);
		}else{
			i_name = d.getColumnIndex(QUEST_TITLE_EN);
		}
    	
    	String tmp = d.getString(i_name);
    	// Closed here because this cursor is not kept in a field.
    	d.close();
    	
    	return tmp;

    }
    
    /**
     * Builds a label from the quest type and level, using its own cursor, which it closes before
     * returning.
     */
    public String QuestLevel(int QuestID, String CodePais){
    	Cursor d = nBD.rawQuery("Select * from " + N_TABLA_LSTQUEST + " where " + QUEST_ID + "= " + QuestID, null);
    	if (d != null) d.moveToFirst();
    	
    	int i_type = d.getColumnIndex(QUEST_TYPE);
    	int i_nv = d.getColumnIndex(QUEST_LV);
    	
    	String tmp_lv="";
    	
		// Type 1 and type 2 get localized prefixes that end with a space. Any other type leaves
		// the prefix empty.
		int tmp_type = d.getInt(i_type);
		switch(tmp_type){
  		  case 1:
  			if (CodePais.equals("es")){
  				tmp_lv = "Caravana ";
  			}else if (CodePais.equals("de")){
  				tmp_lv = "Karawane ";
  			}else if (CodePais.equals("fr")){
  				tmp_lv = "Caravane ";
  			}else if (CodePais.equals("it")){
  				tmp_lv = "Carovana ";
  			}else{
  				tmp_lv = "Caravan ";
  			}
  			break;
		  case 2:
  			if (CodePais.equals("es")){
  				tmp_lv = "Gremio ";
  			}else if (CodePais.equals("de")){
  				tmp_lv = "Gilde ";
  			}else if (CodePais.equals("fr")){
  				tmp_lv = "Guilde ";
  			}else if (CodePais.equals("it")){
  				tmp_lv = "Gilda ";
  			}else{
  				tmp_lv = "Guild ";

  			}

  			break;
		}
		
		// Example: type 2, level 5 and code "fr" give "Guilde 5". An unknown type with level 5
		// gives just "5".
		String tmp = tmp_lv +  d.getInt(i_nv);
		d.close();
		return tmp;
    }
    

    /**
     * OBTENER LA LISTA DE MON GRANDES O CHICOS
     * @param NameMon
     * @param CodePais
     * @return
     */
     
     
     public Item[] GetMiniMon(String NameMon, String CodePais){
 		
 		// Uses the same %…% LIKE matching as FiltrarItem, limited to Datos rows whose data_type is
 		// 2.
 		if (CodePais.equals("es"))
 			c = nBD.rawQuery("Select * from " + N_TABLA_DATOS + " where " + DATA_ES
 	                + " like ? and " + DATA_TYPE + " = 2"  , new String[]{"%" + NameMon + "%"});
 		else if (CodePais.equals("de"))
 			c = nBD.rawQuery("Select * from " + N_TABLA_DATOS + " where " + DATA_AL
 	                + " like ? and " + DATA_TYPE + " = 2"  , new String[]{"%" + NameMon + "%"});
 		else if (CodePais.equals("fr"))
 			c = nBD.rawQuery("Select * from " + N_TABLA_DATOS + " where " + DATA_FR
 	                + " like ? and " + DATA_TYPE + " = 2"  , new String[]{"%" + NameMon + "%"});
 		else if (CodePais.equals("it"))
 			c = nBD.rawQuery("Select * from " + N_TABLA_DATOS + " where " + DATA_IT
 	                + " like ? and " + DATA_TYPE + " = 2"  , new String[]{"%" + NameMon + "%"});
 		else
 			c = nBD.rawQuery("Select * from " + N_TABLA_DATOS + " where " + DATA_EN
 	                + " like ? and " + DATA_TYPE + " = 2"  , new String[]{"%" + NameMon + "%"});
     	
 		if (c != null) c.moveToFirst();
     	    	
     	Item tmp[] = new Item[c.getCount()];
     	
     	int i_id = c.getColumnIndex(DATA_ID);
     	int i_name=0;
     	
     	if (CodePais.equals("es")){
 			i_name = c.getColumnIndex(DATA_ES);
 		}else if (CodePais.equals("de")){
 			i_name = c.getColumnIndex(DATA_AL);
 		}else if (CodePais.equals("fr")){
 			i_name = c.getColumnIndex(DATA_FR);
 		}else if (CodePais.equals("it")){
 			i_name = c.getColumnIndex(DATA_IT);
 		}else{
 			i_name = c.getColumnIndex(DATA_EN);
 		}
     	
         int tmp_p=0;
     	c.moveToFirst();
     	  while (c.isAfterLast() == false) {
     		  // Datos has no picture column, so PicId is always 0 here.
     		  tmp[tmp_p] = new Item(c.getInt(i_id), c.getString(i_name),
     				  0) ;
   	        	tmp_p++;
   	        	c.moveToNext();
     	    }    	
     	  return tmp;
     }
     
  
    /**
     * ¿DONDE SE ENCUENTRA EL ITEM?
     * @param SeekItem
     * @param CodePais
     * @return
     */
    
    public ItemMon[] WhereItemMon( int SeekItem, String CodePais){
    	// Lists every ItemsMon row for item SeekItem, across all monsters and ranks.
    	c = nBD.rawQuery("Select * from " + N_TABLA_ITEMSMON + 
        		" where " + ITEM_ID + " = " + SeekItem, null);
    	
    	if (c != null) c.moveToFirst();
    	ItemMon[] tmp = new ItemMon[c.getCount()];
    	
    	int i_id = c.getColumnIndex(ITEM_MON_ID);
    	
    	int i_pic = c.getColumnIndex(ITEM_MON_PIC_NAME);
    	
    	int i_name;
    	
    	if (CodePais.equals("es")){
			i_name = c.getColumnIndex(ITEM_MON_NAME_ES);
		}else if (CodePais.equals("de")){
			i_name = c.getColumnIndex(ITEM_MON_NAME_AL);
		}else if (CodePais.equals("fr")){
			i_name = c.getColumnIndex(ITEM_MON_NAME_FR);
		}else if (CodePais.equals("it")){
			i_name = c.getColumnIndex(ITEM_MON_NAME_IT);
		}else{
			i_name = c.getColumnIndex(ITEM_MON_NAME_EN);
		}
    	
    	int i_prob = c.getColumnIndex(ITEM_MON_PROB);
    	int i_mon = c.getColumnIndex(ITEM_MON_MON);
    	
    	int i_sys;
    	
    	if (CodePais.equals("es")){
			i_sys = c.getColumnIndex(ITEM_MON_SYSES);
		}else if (CodePais.equals("de")){
			i_sys = c.getColumnIndex(ITEM_MON_SYSAL);
		}else if (CodePais.equals("fr")){
			i_sys = c.getColumnIndex(ITEM_MON_SYSFR);
		}else if (CodePais.equals("it")){
			i_sys = c.getColumnIndex(ITEM_MON_SYSIT);
		}else{
			i_sys = c.getColumnIndex(ITEM_MON_SYSEN);
		}
    	
    	int i_rank = c.getColumnIndex(ITEM_MON_RANK);
    	int i_cant = c.getColumnIndex(ITEM_MON_CANT);
    	int i_idid = c.getColumnIndex(ITEM_MON_IDID);
    	
        int tmp_p=0;
    	c.moveToFirst();
    	  while (c.isAfterLast() == false) {
    	    	
    	    	// Each row's picture is decoded at once through LeerPic, which costs one extra
    	    	// query per row. A missing picture gives a null Bitmap.
    	    	int tmppicid = c.getInt(i_pic);
    	    	Bitmap tmppic = LeerPic(tmppicid);
    	    	    	    	
    	    	tmp[tmp_p] = new ItemMon(c.getInt(i_id), tmppic, c.getString(i_name), 
    	    			c.getInt(i_prob), c.getInt(i_mon), c.getString(i_sys),
    	    			c.getString(i_rank), c.getInt(i_cant), c.getInt(i_idid));
  	        	tmp_p++;
  	        	c.moveToNext();
    	    }    	
    	  return tmp;
    }
    
    /**
     * FUNCION QUE LEE LOS ITEMS DE LA MISION
     * @param QuestID
     * @param CodePais
     * @return
     */
    public ItemQuest[] GetItemQuest( int QuestID, String CodePais){
    	// Ordered by reward slot, so slot 1 rows come before slots 2 and 3. Order within a slot is
    	// unspecified.
    	c = nBD.rawQuery("Select * from " + N_TABLA_QUESTITEM + 
        		" where " + QUESTITEM_ID + " = " + QuestID +
        		" order by " + QUESTITEM_TYPE, null);
    	
    	if (c != null) c.moveToFirst();
    	ItemQuest[] tmp = new ItemQuest[c.getCount()];
    	
    	int i_id1 = c.getColumnIndex(QUESTITEM_ID);
    	int i_type = c.getColumnIndex(QUESTITEM_TYPE);
    	
    	int i_item;
    	
    	if (CodePais.equals("es")){
			i_item = c.getColumnIndex(QUESTITEM_ITEM_ES);
		}else if (CodePais.equals("de")){
			i_item = c.getColumnIndex(QUESTITEM_ITEM_AL);
		}else if (CodePais.equals("fr")){
			i_item = c.getColumnIndex(QUESTITEM_ITEM_FR);
		}else if (CodePais.equals("it")){
			i_item = c.getColumnIndex(QUESTITEM_ITEM_IT);
		}else{
			i_item = c.getColumnIndex(QUESTITEM_ITEM_EN);
		}
    	
    	int i_cant = c.getColumnIndex(QUESTITEM_ITEM_CANT);
    	int i_prob = c.getColumnIndex(QUESTITEM_ITEM_PROB);
    	int i_id2 = c.getColumnIndex(QUESTITEM_ITEM_ID);
    	
        int tmp_p=0;
    	c.moveToFirst();
    	  while (c.isAfterLast() == false) {
    	    	    	    	
    	    	// Item names follow CodePais, and the ids and numbers are copied unchanged.
    	    	tmp[tmp_p] = new ItemQuest(c.getInt(i_id1), c.getInt(i_type), c.getString(i_item),
    	    			c.getInt(i_cant), c.getInt(i_prob), c.getInt(i_id2));
  	        	tmp_p++;
  	        	c.moveToNext();
    	    }    	
    	  return tmp;
    }
    
    
    /**
     * FUNCION QUE LEE LA TABLA DE CAMBIOS MODIFICADOS
     * @param CodePais
     * @return
     */
    public ItemChange[] ReadChanges( String CodePais){
    	// Reads the whole LstChanges table without a filter or an ORDER BY.
    	c = nBD.rawQuery("Select * from " + N_TABLA_LSTCHANGES, null);
    	
    	if (c != null) c.moveToFirst();
    	ItemChange[] tmp = new ItemChange[c.getCount()];
    	
    	int i_item1;
    	
    	if (CodePais.equals("es")){
			i_item1 = c.getColumnIndex(ITEMCH_ITEM1ES);
		}else if (CodePais.equals("de")){
			i_item1 = c.getColumnIndex(ITEMCH_ITEM1AL);
		}else if (CodePais.equals("fr")){
			i_item1 = c.getColumnIndex(ITEMCH_ITEM1FR);
		}else if (CodePais.equals("it")){
			i_item1 = c.getColumnIndex(ITEMCH_ITEM1IT);
		}else{
			i_item1 = c.getColumnIndex(ITEMCH_ITEM1EN);
		}
    	
    	int i_item1ID = c.getColumnIndex(ITEMCH_ITEM1ID);
    	
    	int i_item2;
    	
    	if (CodePais.equals("es")){
			i_item2 = c.getColumnIndex(ITEMCH_ITEM2ES);
		}else if (CodePais.equals("de")){
			i_item2 = c.getColumnIndex(ITEMCH_ITEM2AL);
		}else if (CodePais.equals("fr")){
			i_item2 = c.getColumnIndex(ITEMCH_ITEM2FR);
		}else if (CodePais.equals("it")){
			i_item2 = c.getColumnIndex(ITEMCH_ITEM2IT);
		}else{
			i_item2 = c.getColumnIndex(ITEMCH_ITEM2EN);
		}
    	
    	int i_item2ID = c.getColumnIndex(ITEMCH_ITEM2ID);
    	
        int tmp_p=0;
    	c.moveToFirst();
    	  while (c.isAfterLast() == false) {
    	    	
    	    	// Item 1 name and id come first, then item 2, matching the ItemChange constructor.
    	    	tmp[tmp_p] = new ItemChange(c.getString(i_item1), c.getInt(i_item1ID), 
    	    			c.getString(i_item2), c.getInt(i_item2ID));
  	        	tmp_p++;
  	        	c.moveToNext();
    	    }    	
    	  return tmp;
    }
    
    /**
     * FUNCION QUE RETORNA EL LISTADO DE LOS PREMIOS
     * @param CodePais
     * @return
     */
    public AwardInfo[] LeerPremios( String CodePais){
    	// Reads the whole Premios table, in table order.
    	c = nBD.rawQuery("Select * from " + N_TABLA_PREMIOS, null);
    	
    	if (c != null) c.moveToFirst();
    	AwardInfo[] tmp = new AwardInfo[c.getCount()];
    	
    	int i_id = c.getColumnIndex(AWARD_ID);
    	
    	int i_tit;
    	
    	if (CodePais.equals("es")){
			i_tit = c.getColumnIndex(AWARD_TIT_ES);
		}else if (CodePais.equals("de")){
			i_tit = c.getColumnIndex(AWARD_TIT_AL);
		}else if (CodePais.equals("fr")){
			i_tit = c.getColumnIndex(AWARD_TIT_FR);
		}else if (CodePais.equals("it")){
			i_tit = c.getColumnIndex(AWARD_TIT_IT);
		}else{
			i_tit = c.getColumnIndex(AWARD_TIT_EN);
		}
    	
    	int i_des;
    	
    	if (CodePais.equals("es")){
    		i_des = c.getColumnIndex(AWARD_DES_ES);
		}else if (CodePais.equals("de")){
			i_des = c.getColumnIndex(AWARD_DES_AL);
		}else if (CodePais.equals("fr")){
			i_des = c.getColumnIndex(AWARD_DES_FR);
		}else if (CodePais.equals("it")){
			i_des = c.getColumnIndex(AWARD_DES_IT);
		}else{
			i_des = c.getColumnIndex(AWARD_DES_EN);
		}
    	
    	// The check flag and picture id are plain ints, so no picture is decoded here.
    	int i_chk = c.getColumnIndex(AWARD_CHECK);
    	int i_pic = c.getColumnIndex(AWARD_PIC);
    	
    	
    	
        int tmp_p=0;
    	c.moveToFirst();
    	  while (c.isAfterLast() == false) {
    	    	
    	    	tmp[tmp_p] = new AwardInfo(c.getInt(i_id), c.getString(i_tit), c.getString(i_des),
    	    			c.getInt(i_chk), c.getInt(i_pic));
  	        	tmp_p++;
  	        	c.moveToNext();
    	    }    	
    	  return tmp;
    }
    
    /**
     * Reads the whole Combi table into Combination objects. Each has three named item slots, a
     * count read as text and an integer probability.
     */
    public Combination[] ReadCombination (String CodePais){
    	c = nBD.rawQuery("Select * from " + N_TABLA_COMBI, null);
    	
    	if (c != null) c.moveToFirst();
    	Combination[] tmp = new Combination[c.getCount()];
    	
    	int i_objF;
    	
    	if (CodePais.equals("es")){
			i_objF = c.getColumnIndex(COMB_OBJF_ES);
		}else if (CodePais.equals("de")){
			i_objF = c.getColumnIndex(COMB_OBJF_AL);
		}else if (CodePais.equals("fr")){
			i_objF = c.getColumnIndex(COMB_OBJF_FR);
		}else if (CodePais.equals("it")){
			i_objF = c.getColumnIndex(COMB_OBJF_IT);
		}else{
			i_objF = c.getColumnIndex(COMB_OBJF_EN);
		}
    	
    	int i_objFID = c.getColumnIndex(COMB_OBJF_ID);
    	
    	int i_obj2;
    	
    	if (CodePais.equals("es")){
			i_obj2 = c.getColumnIndex(COMB_OBJ2_ES);
		}else if (CodePais.equals("de")){
			i_obj2 = c.getColumnIndex(COMB_OBJ2_AL);
		}else if (CodePais.equals("fr")){
			i_obj2 = c.getColumnIndex(COMB_OBJ2_FR);
		}else if (CodePais.equals("it")){
			i_obj2 = c.getColumnIndex(COMB_OBJ2_IT);
		}else{
			i_obj2 = c.getColumnIndex(COMB_OBJ2_EN);
		}
    	
    	int i_obj2ID = c.getColumnIndex(COMB_OBJ2_ID);
    	
    	int i_obj1;
    	
    	if (CodePais.equals("es")){
			i_obj1 = c.getColumnIndex(COMB_OBJ1_ES);
		}else if (CodePais.equals("de")){
			i_obj1 = c.getColumnIndex(COMB_OBJ1_AL);
		}else if (CodePais.equals("fr")){
			i_obj1 = c.getColumnIndex(COMB_OBJ1_FR);
		}else if (CodePais.equals("it")){
			i_obj1 = c.getColumnIndex(COMB_OBJ1_IT);
		}else{
			i_obj1 = c.getColumnIndex(COMB_OBJ1_EN);
		}
    	
    	int i_obj1ID = c.getColumnIndex(COMB_OBJ1_ID);
    	
    	int i_cant = c.getColumnIndex(COMB_CANT);
    	int i_prob = c.getColumnIndex(COMB_PROB);
    			
        int tmp_p=0;
    	c.moveToFirst();
    	  while (c.isAfterLast() == false) {
    	    	
    	    	// Slot order is objf, obj2, obj1, matching the Combination constructor rather than
    	    	// numeric order.
    	    	tmp[tmp_p] = new Combination(c.getString(i_objF), c.getInt(i_objFID),
    	    			c.getString(i_obj2), c.getInt(i_obj2ID),
    	    			c.getString(i_obj1), c.getInt(i_obj1ID),
    	    			c.getString(i_cant), c.getInt(i_prob));
  	        	tmp_p++;
  	        	c.moveToNext();
    	    }    	
    	  return tmp;
    }
    
    /**
     * FUNCION LEER LOS ITEMS PROBABLES DE UN MON
     * @param MonId
     * @param CodePais
     * @param MonRank
     * @return
     */
    
    public ItemMon[] GetItemsMon( int MonId, String CodePais, String MonRank){
    	// MonId is concatenated as an int, while MonRank is bound as a string parameter and must
    	// match item_mon_rank text exactly.
    	c = nBD.rawQuery("Select * from " + N_TABLA_ITEMSMON +
        		" where " + ITEM_MON_MON + " = " + MonId + " and " + ITEM_MON_RANK + " = ?", new String[]{String.valueOf(MonRank)});
    	
    	if (c != null) c.moveToFirst();
    	ItemMon[] tmp = new ItemMon[c.getCount()];
    	
    	int i_id = c.getColumnIndex(ITEM_MON_ID);
    	
    	int i_pic = c.getColumnIndex(ITEM_MON_PIC_NAME);
    	
    	int i_name;
    	
    	if (CodePais.equals("es")){
			i_name = c.getColumnIndex(ITEM_MON_NAME_ES);
		}else if (CodePais.equals("de")){
			i_name = c.getColumnIndex(ITEM_MON_NAME_AL);
		}else if (CodePais.equals("fr")){
			i_name = c.getColumnIndex(ITEM_MON_NAME_FR);
		}else if (CodePais.equals("it")){
			i_name = c.getColumnIndex(ITEM_MON_NAME_IT);
		}else{
			i_name = c.getColumnIndex(ITEM_MON_NAME_EN);
		}
    	
    	int i_prob = c.getColumnIndex(ITEM_MON_PROB);
    	int i_mon = c.getColumnIndex(ITEM_MON_MON);
    	
    	int i_sys;
    	
    	if (CodePais.equals("es")){
			i_sys = c.getColumnIndex(ITEM_MON_SYSES);
		}else if (CodePais.equals("de")){
			i_sys = c.getColumnIndex(ITEM_MON_SYSAL);
		}else if (CodePais.equals("fr")){
			i_sys = c.getColumnIndex(ITEM_MON_SYSFR);
		}else if (CodePais.equals("it")){
			i_sys = c.getColumnIndex(ITEM_MON_SYSIT);
		}else{
			i_sys = c.getColumnIndex(ITEM_MON_SYSEN);
		}
    	
    	int i_rank = c.getColumnIndex(ITEM_MON_RANK);
    	int i_cant = c.getColumnIndex(ITEM_MON_CANT);
    	int i_idid = c.getColumnIndex(ITEM_MON_IDID);
    	
        int tmp_p=0;
    	c.moveToFirst();
    	  while (c.isAfterLast() == false) {
    	    	
    	    	// Same per-row picture decode as WhereItemMon, with one LeerPic query per row.
    	    	int tmppicid = c.getInt(i_pic);
    	    	Bitmap tmppic = LeerPic(tmppicid);
    	    	    	    	
    	    	tmp[tmp_p] = new ItemMon(c.getInt(i_id), tmppic, c.getString(i_name), 
    	    			c.getInt(i_prob), c.getInt(i_mon), c.getString(i_sys),
    	    			c.getString(i_rank), c.getInt(i_cant), c.getInt(i_idid));
  	        	tmp_p++;
  	        	c.moveToNext();
    	    }    	
    	  return tmp;
    }
    
    /**
     * FUNCION QUE LEE UN ARMA EN TODA SU EXTENCION   
     * @param IdWeapon
     * @param CodePais
     * @return 
     */

    
    public WeaponFull LeerWeaponFull( int IdWeapon, String CodePais){
    	// Expects one Weap1 row for IdWeapon. Every value is copied out of it before the cursor is
    	// reused further down.
    	c = nBD.rawQuery("Select * from " + N_TABLA_WEAP1 +
        		" where " + WEAP_ID + " = " + IdWeapon, null);
    	
    	// With no matching row, moveToFirst returns false and the reads below throw.
    	if (c != null) c.moveToFirst();
    	
    	int i_id = c.getColumnIndex(WEAP_ID);
    	int i_tree = c.getColumnIndex(WEAP_TREE);
    	int i_type = c.getColumnIndex(WEAP_TYPE);
    	int i_atk = c.getColumnIndex(WEAP_ATK);
    	int i_def = c.getColumnIndex(WEAP_DEF);
    	int i_aff = c.getColumnIndex(WEAP_AFF);
    	int i_rare = c.getColumnIndex(WEAP_RARE);
    	int i_slot = c.getColumnIndex(WEAP_SLOT);
    	int i_pcreate = c.getColumnIndex(WEAP_PRICE_CREATE);
    	int i_pupdate = c.getColumnIndex(WEAP_PRICE_UPDATE);
    	
    	int i_name;
    	
    	if (CodePais.equals("es")){
			i_name = c.getColumnIndex(WEAP_NAME_ES);
		}else if (CodePais.equals("de")){
			i_name = c.getColumnIndex(WEAP_NAME_AL);
		}else if (CodePais.equals("fr")){
			i_name = c.getColumnIndex(WEAP_NAME_FR);
		}else if (CodePais.equals("it")){
			i_name = c.getColumnIndex(WEAP_NAME_IT);
		}else{
			i_name = c.getColumnIndex(WEAP_NAME_EN);
		}
    	
    	int i_c1 = c.getColumnIndex(WEAP_C1);
    	int i_c2 = c.getColumnIndex(WEAP_C2);
    	int i_c3 = c.getColumnIndex(WEAP_C3);
    	int i_c4 = c.getColumnIndex(WEAP_C4);
    	int i_c5 = c.getColumnIndex(WEAP_C5);
    	int i_c6 = c.getColumnIndex(WEAP_C6);
    	int i_c7 = c.getColumnIndex(WEAP_C7);

    	
    	
    	int i_c1p = c.getColumnIndex(WEAP_C1P);
    	int i_c2p = c.getColumnIndex(WEAP_C2P);
    	int i_c3p = c.getColumnIndex(WEAP_C3P);
    	int i_c4p = c.getColumnIndex(WEAP_C4P);
    	int i_c5p = c.getColumnIndex(WEAP_C5P);
    	int i_c6p = c.getColumnIndex(WEAP_C6P);
    	int i_c7p = c.getColumnIndex(WEAP_C7P);
    	
    	int i_elem = c.getColumnIndex(WEAP_ELEM);
    	int i_elematk = c.getColumnIndex(WEAP_ELEMATK);
    	int i_awaken = c.getColumnIndex(WEAP_AWAKEN);
    	
    	int i_mat1;
    	
    	if (CodePais.equals("es")){
			i_mat1 = c.getColumnIndex(WEAP_MAT1_ES);
		}else if (CodePais.equals("de")){
			i_mat1 = c.getColumnIndex(WEAP_MAT1_AL);
		}else if (CodePais.equals("fr")){
			i_mat1 = c.getColumnIndex(WEAP_MAT1_FR);
		}else if (CodePais.equals("it")){
			i_mat1 = c.getColumnIndex(WEAP_MAT1_IT);
		}else{
			i_mat1 = c.getColumnIndex(WEAP_MAT1_EN);
		}
    	int i_id1 = c.getColumnIndex(WEAP_MAT1_ID);
    	int i_cant1 = c.getColumnIndex(WEAP_MAT1_CANT);
    	int i_craft1 = c.getColumnIndex(WEAP_MAT1_CRAFT);

    	int i_mat2;
    	
    	if (CodePais.equals("es")){
			i_mat2 = c.getColumnIndex(WEAP_MAT2_ES);
		}else if (CodePais.equals("de")){
			i_mat2 = c.getColumnIndex(WEAP_MAT2_AL);
		}else if (CodePais.equals("fr")){
			i_mat2 = c.getColumnIndex(WEAP_MAT2_FR);
		}else if (CodePais.equals("it")){
			i_mat2 = c.getColumnIndex(WEAP_MAT2_IT);
		}else{
			i_mat2 = c.getColumnIndex(WEAP_MAT2_EN);
		}
    	int i_id2 = c.getColumnIndex(WEAP_MAT2_ID);
    	int i_cant2 = c.getColumnIndex(WEAP_MAT2_CANT);
    	int i_craft2 = c.getColumnIndex(WEAP_MAT2_CRAFT);

    	int i_mat3;
    	
    	if (CodePais.equals("es")){
			i_mat3 = c.getColumnIndex(WEAP_MAT3_ES);
		}else if (CodePais.equals("de")){
			i_mat3 = c.getColumnIndex(WEAP_MAT3_AL);
		}else if (CodePais.equals("fr")){
			i_mat3 = c.getColumnIndex(WEAP_MAT3_FR);
		}else if (CodePais.equals("it")){
			i_mat3 = c.getColumnIndex(WEAP_MAT3_IT);
		}else{
			i_mat3 = c.getColumnIndex(WEAP_MAT3_EN);
		}
    	int i_id3 = c.getColumnIndex(WEAP_MAT3_ID);
    	int i_cant3 = c.getColumnIndex(WEAP_MAT3_CANT);
    	int i_craft3 = c.getColumnIndex(WEAP_MAT3_CRAFT);

    	int i_mat4;
    	
    	if (CodePais.equals("es")){
			i_mat4 = c.getColumnIndex(WEAP_MAT4_ES);
		}else if (CodePais.equals("de")){
			i_mat4 = c.getColumnIndex(WEAP_MAT4_AL);
		}else if (CodePais.equals("fr")){
			i_mat4 = c.getColumnIndex(WEAP_MAT4_FR);
		}else if (CodePais.equals("it")){
			i_mat4 = c.getColumnIndex(WEAP_MAT4_IT);
		}else{
			i_mat4 = c.getColumnIndex(WEAP_MAT4_EN);
		}
    	int i_id4 = c.getColumnIndex(WEAP_MAT4_ID);
    	int i_cant4 = c.getColumnIndex(WEAP_MAT4_CANT);
    	int i_craft4 = c.getColumnIndex(WEAP_MAT4_CRAFT);

    	int i_mat5;
    	
    	if (CodePais.equals("es")){
			i_mat5 = c.getColumnIndex(WEAP_MAT5_ES);
		}else if (CodePais.equals("de")){
			i_mat5 = c.getColumnIndex(WEAP_MAT5_AL);
		}else if (CodePais.equals("fr")){
			i_mat5 = c.getColumnIndex(WEAP_MAT5_FR);
		}else if (CodePais.equals("it")){
			i_mat5 = c.getColumnIndex(WEAP_MAT5_IT);
		}else{
			i_mat5 = c.getColumnIndex(WEAP_MAT5_EN);
		}
    	int i_id5 = c.getColumnIndex(WEAP_MAT5_ID);
    	int i_cant5 = c.getColumnIndex(WEAP_MAT5_CANT);
    	int i_craft5 = c.getColumnIndex(WEAP_MAT5_CRAFT);

    	
    	int i_mat6;
    	
    	if (CodePais.equals("es")){
			i_mat6 = c.getColumnIndex(WEAP_MAT6_ES);
		}else if (CodePais.equals("de")){
			i_mat6 = c.getColumnIndex(WEAP_MAT6_AL);
		}else if (CodePais.equals("fr")){
			i_mat6 = c.getColumnIndex(WEAP_MAT6_FR);
		}else if (CodePais.equals("it")){
			i_mat6 = c.getColumnIndex(WEAP_MAT6_IT);
		}else{
			i_mat6 = c.getColumnIndex(WEAP_MAT6_EN);
		}
    	int i_id6 = c.getColumnIndex(WEAP_MAT6_ID);
    	int i_cant6 = c.getColumnIndex(WEAP_MAT6_CANT);
    	int i_craft6 = c.getColumnIndex(WEAP_MAT6_CRAFT);

    	
    	int i_mat7;
    	
    	if (CodePais.equals("es")){
			i_mat7 = c.getColumnIndex(WEAP_MAT7_ES);
		}else if (CodePais.equals("de")){
			i_mat7 = c.getColumnIndex(WEAP_MAT7_AL);
		}else if (CodePais.equals("fr")){
			i_mat7 = c.getColumnIndex(WEAP_MAT7_FR);
		}else if (CodePais.equals("it")){
			i_mat7 = c.getColumnIndex(WEAP_MAT7_IT);
		}else{
			i_mat7 = c.getColumnIndex(WEAP_MAT7_EN);
		}
    	int i_id7 = c.getColumnIndex(WEAP_MAT7_ID);
    	int i_cant7 = c.getColumnIndex(WEAP_MAT7_CANT);
    	int i_craft7 = c.getColumnIndex(WEAP_MAT7_CRAFT);
    	
    	int i_mat8;
    	
    	if (CodePais.equals("es")){
			i_mat8 = c.getColumnIndex(WEAP_MAT8_ES);
		}else if (CodePais.equals("de")){
			i_mat8 = c.getColumnIndex(WEAP_MAT8_AL);
		}else if (CodePais.equals("fr")){
			i_mat8 = c.getColumnIndex(WEAP_MAT8_FR);
		}else if (CodePais.equals("it")){
			i_mat8 = c.getColumnIndex(WEAP_MAT8_IT);
		}else{
			i_mat8 = c.getColumnIndex(WEAP_MAT8_EN);
		}
    	int i_id8 = c.getColumnIndex(WEAP_MAT8_ID);
    	int i_cant8 = c.getColumnIndex(WEAP_MAT8_CANT);
    	int i_craft8 = c.getColumnIndex(WEAP_MAT8_CRAFT);    	
    	
    	int i_extra;
    	
    	if (CodePais.equals("es")){
			i_extra = c.getColumnIndex(WEAP_EXTRA_ES);
		}else if (CodePais.equals("de")){
			i_extra = c.getColumnIndex(WEAP_EXTRA_AL);
		}else if (CodePais.equals("fr")){
			i_extra = c.getColumnIndex(WEAP_EXTRA_FR);
		}else if (CodePais.equals("it")){
			i_extra = c.getColumnIndex(WEAP_EXTRA_IT);
		}else{
			i_extra = c.getColumnIndex(WEAP_EXTRA_EN);
		}
    	    	
    	//RANDOM DATA
    	
    	int tmp_id = c.getInt(i_id);
    	// Single-row values are read into locals first, because c is closed and reassigned before
    	// the WeaponFull is built.
    	String tmp_tree = c.getString(i_tree);
    	int tmp_type = c.getInt(i_type);
    	int tmp_atk = c.getInt(i_atk);
    	int tmp_def = c.getInt(i_def);
    	int tmp_aff = c.getInt(i_aff);
    	int tmp_rare = c.getInt(i_rare);
    	int tmp_slot = c.getInt(i_slot);
    	int tmp_pcreate = c.getInt(i_pcreate);
    	int tmp_pupdate = c.getInt(i_pupdate);    	
    	String tmp_name = c.getString(i_name);
    	
    	// The seven w_cn columns go to indexes 0 to 6, e.g. w_c3 lands in tmp_filoc[2]. tmp_filocp
    	// mirrors this for the w_cnp columns.
    	int tmp_filoc[] = new int[7];
    	
    	tmp_filoc[0] = c.getInt(i_c1);
    	tmp_filoc[1] = c.getInt(i_c2);
    	tmp_filoc[2] = c.getInt(i_c3);
    	tmp_filoc[3] = c.getInt(i_c4);
    	tmp_filoc[4] = c.getInt(i_c5);
    	tmp_filoc[5] = c.getInt(i_c6);
    	tmp_filoc[6] = c.getInt(i_c7);
    	
    	int tmp_filocp[] = new int[7];
    	
    	tmp_filocp[0] = c.getInt(i_c1p);
    	tmp_filocp[1] = c.getInt(i_c2p);
    	tmp_filocp[2] = c.getInt(i_c3p);
    	tmp_filocp[3] = c.getInt(i_c4p);
    	tmp_filocp[4] = c.getInt(i_c5p);
    	tmp_filocp[5] = c.getInt(i_c6p);
    	tmp_filocp[6] = c.getInt(i_c7p);

    	String tmp_ele = c.getString(i_elem);
    	int tmp_eleatk = c.getInt(i_elematk);
    	int tmp_awaken = c.getInt(i_awaken);
    	
    	// Every slot gets a Material, even when its columns are empty, so the array below always
    	// has eight entries.
    	Material tmp_mat1 = new Material(c.getString(i_mat1),c.getInt(i_id1),c.getInt(i_cant1),c.getInt(i_craft1));
    	Material tmp_mat2 = new Material(c.getString(i_mat2),c.getInt(i_id2),c.getInt(i_cant2),c.getInt(i_craft2));
    	Material tmp_mat3 = new Material(c.getString(i_mat3),c.getInt(i_id3),c.getInt(i_cant3),c.getInt(i_craft3));
    	Material tmp_mat4 = new Material(c.getString(i_mat4),c.getInt(i_id4),c.getInt(i_cant4),c.getInt(i_craft4));
    	Material tmp_mat5 = new Material(c.getString(i_mat5),c.getInt(i_id5),c.getInt(i_cant5),c.getInt(i_craft5));
    	Material tmp_mat6 = new Material(c.getString(i_mat6),c.getInt(i_id6),c.getInt(i_cant6),c.getInt(i_craft6));
    	Material tmp_mat7 = new Material(c.getString(i_mat7),c.getInt(i_id7),c.getInt(i_cant7),c.getInt(i_craft7));
    	Material tmp_mat8 = new Material(c.getString(i_mat8),c.getInt(i_id8),c.getInt(i_cant8),c.getInt(i_craft8));

    	Material tmp_allmat[] = new Material[8];
    	
    	tmp_allmat[0] = tmp_mat1;
    	tmp_allmat[1] = tmp_mat2;
    	tmp_allmat[2] = tmp_mat3;
    	tmp_allmat[3] = tmp_mat4;
    	tmp_allmat[4] = tmp_mat5;
    	tmp_allmat[5] = tmp_mat6;
    	tmp_allmat[6] = tmp_mat7;
    	tmp_allmat[7] = tmp_mat8;
    	
    	// The raw localized extra text is kept alongside the parsed Extra built below.
    	String tmp_extra = c.getString(i_extra);
    	
    	int TipoInfoDatoExtra = 0;
    	
    	// Weapon types 4 and 6 use format 1, types 12 and 13 use format 3, and type 14 uses format
    	// 4. Every other type keeps 0 and skips the second query.
    	switch (tmp_type){
    	case 4: case 6: TipoInfoDatoExtra = 1;break;
    	case 12: case 13: TipoInfoDatoExtra = 3;break;
    	case 14: TipoInfoDatoExtra = 4;break;
    	}
    	
    	
    	// Safe to close because every needed value is already copied. The field is reused for the
    	// Weap1Extra query.
    	c.close();
    	
    	//CASO ESPECIAL ARMAS QUE ADEMAS LLEVAN INFO EXTRA
    	
    	/*
    	 * 1 = 		lista separada por ';'
    	 * 3 = 		Info de las ballestas
    	 * 4 =		Carga y municion del arco
    	 */
    	
    	
    	Extra tmp = new Extra();
    	
    	// Only these weapon types query Weap1Extra, so other types need no row there.
    	if (TipoInfoDatoExtra != 0){
        	c = nBD.rawQuery("Select " + EXTRA_DATA + " from " + N_TABLA_WEAP1EXTRA +
            		" where " + EXTRA_ID + " = " + IdWeapon, null);
        	
        	// For these types the Weap1Extra row whose extra_id equals IdWeapon must exist, or the
        	// read below throws.
        	if (c != null) c.moveToFirst();
        	int i_datas = c.getColumnIndex(EXTRA_DATA);
        	String Datos = c.getString(i_datas);
        	
            switch (TipoInfoDatoExtra) {
            
            // Format 1 example: "a;b;c" gives Extra.Duales2 = [a, b, c].
            case 1 : String[] datos1 = Datos.split(";"); tmp = new Extra(datos1); break; 
            // Format 3 example: "a;b,c,d;e" splits on commas into three groups, then each group on
            // semicolons, giving InfoBallesta [a, b], Ammo_Nv [c] and Ammo_Ammo [d, e]. Fewer than
            // three comma groups throw ArrayIndexOutOfBoundsException.
            case 3 : String[] datos3 = Datos.split(","); 
            				 String[] tmp_datos1 = datos3[0].split(";");
            				 String[] tmp_datos2 = datos3[1].split(";");
            				 String[] tmp_datos3 = datos3[2].split(";");
            				 tmp = new Extra(tmp_datos1, tmp_datos2, tmp_datos3);
            				 break;
            // Format 4 example: "a;b,c" gives BowCharge [a, b] and BowAmmo [c]. Comma groups after
            // the second are ignored.
            case 4 : String[] datos4 = Datos.split(","); 
            	 			 String[] tmp_datos4_1 = datos4[0].split(";");
            	 			 String[] tmp_datos4_2 = datos4[1].split(";");
            	 			 tmp = new Extra(tmp_datos4_1, tmp_datos4_2);
            	 			 break;
            default : break;
            }
    	}

    		// When no format applies, the empty Extra from new Extra() is passed, with all of its
    		// arrays null.
    		return new WeaponFull(tmp_id, tmp_tree, tmp_type, tmp_atk, tmp_def, tmp_aff,
    				tmp_rare, tmp_slot, tmp_pcreate, tmp_pupdate, tmp_name, tmp_filoc, tmp_filocp,
    				tmp_ele, tmp_eleatk, tmp_awaken, tmp_allmat, tmp_extra, tmp);  		
    	
    	
    }
    
    /**
     * FUNCION QUE OBTIENE EL STRING GENERICO DEL ARMA QUE ENCUENTRA SEGUN EL CODE
     * @param WeaponId  CODE QUE TIENE EL ARMA EN SQL
     * @param CodePais  PAIS EN EL QUE VA A TRABAJAR
     * @return
     */
    public String LeerWeaponName( int WeaponId, String CodePais){
    	
    	int i_name;
    	// Only the one name column is selected, and its index is taken right after each query.
    	if (CodePais.equals("es")){    		
    		c = nBD.rawQuery("Select " + WEAP_NAME_ES + " from " + N_TABLA_WEAP1 +
            		" where " + WEAP_ID + " = " + WeaponId, null);
    		i_name = c.getColumnIndex(WEAP_NAME_ES);
		}else if (CodePais.equals("de")){
			c = nBD.rawQuery("Select " + WEAP_NAME_AL + " from " + N_TABLA_WEAP1 +
            		" where " + WEAP_ID + " = " + WeaponId, null);
			i_name = c.getColumnIndex(WEAP_NAME_AL);
		}else if (CodePais.equals("fr")){
			c = nBD.rawQuery("Select " + WEAP_NAME_FR + " from " + N_TABLA_WEAP1 +
            		" where " + WEAP_ID + " = " + WeaponId, null);
			i_name = c.getColumnIndex(WEAP_NAME_FR);
		}else if (CodePais.equals("it")){
			c = nBD.rawQuery("Select " + WEAP_NAME_IT + " from " + N_TABLA_WEAP1 +
		    		" where " + WEAP_ID + " = " + WeaponId, null);
			i_name = c.getColumnIndex(WEAP_NAME_IT);
		}else{
			c = nBD.rawQuery("Select " + WEAP_NAME_EN + " from " + N_TABLA_WEAP1 +
		    		" where " + WEAP_ID + " = " + WeaponId, null);
			i_name = c.getColumnIndex(WEAP_NAME_EN);
		}

    	// The id must exist. With no row the read below throws, and with several rows the first
    	// name is returned.
    	if (c != null) c.moveToFirst();
    	
    	String tmp_namew = c.getString(i_name);
    	
    	
    	return tmp_namew;
    }
    
    /**
     * DETERMINA SI UN ARMA ES FINAL O NO
     * @param WeaponId
     * @return
     */
    
    public int LeerWeaponFinal( int WeaponId){
    	
    	// The literal names are the values of N_TABLA_WEAP1 and WEAP_FINAL. Change them together if
    	// either constant changes.
    	c = nBD.rawQuery("Select w_final from Weap1 where w_id = " + WeaponId, null);
		
    	if (c != null) c.moveToFirst();
    	
    	// The column index comes from the constant, while the SQL above spells the names
    	// literally.
    	int i_final = c.getColumnIndex(WEAP_FINAL);
    	
    	int tmp_final = c.getInt(i_final);
    	
    	return tmp_final;
    }
    
    /**
     * FUNCION QUE LEE TODOS LOS DATOS DE LAS ARMAS CONTRA UN TIPO INDICADO
     * @param TypeWeapon tipo de arma que queremos ver
     * @param CodePais el pais en el que se ubica
     * @return
     */
    public WeaponInfo[] LeerWeapons( int TypeWeapon, String CodePais){
    	// Lists every weapon of type TypeWeapon in table order, without prices, materials or
    	// parsed extra data.
    	c = nBD.rawQuery("Select * from " + N_TABLA_WEAP1 +
        		" where " + WEAP_TYPE + " = " + TypeWeapon, null);
    	
    	if (c != null) c.moveToFirst();
    	// Sized from getCount, so an unknown type gives an empty array.
    	WeaponInfo[] tmp = new WeaponInfo[c.getCount()];
    	
    	int i_id = c.getColumnIndex(WEAP_ID);
    	int i_tree = c.getColumnIndex(WEAP_TREE);
    	int i_type = c.getColumnIndex(WEAP_TYPE);
    	int i_atk = c.getColumnIndex(WEAP_ATK);
    	int i_def = c.getColumnIndex(WEAP_DEF);
    	int i_aff = c.getColumnIndex(WEAP_AFF);
    	int i_rare = c.getColumnIndex(WEAP_RARE);
    	int i_slot = c.getColumnIndex(WEAP_SLOT);
    	
    	int i_name;
    	
    	if (CodePais.equals("es")){
			i_name = c.getColumnIndex(WEAP_NAME_ES);
		}else if (CodePais.equals("de")){
			i_name = c.getColumnIndex(WEAP_NAME_AL);
		}else if (CodePais.equals("fr")){
			i_name = c.getColumnIndex(WEAP_NAME_FR);
		}else if (CodePais.equals("it")){
			i_name = c.getColumnIndex(WEAP_NAME_IT);
		}else{
			i_name = c.getColumnIndex(WEAP_NAME_EN);
		}
    	
    	int i_c1 = c.getColumnIndex(WEAP_C1);
    	int i_c2 = c.getColumnIndex(WEAP_C2);
    	int i_c3 = c.getColumnIndex(WEAP_C3);
    	int i_c4 = c.getColumnIndex(WEAP_C4);
    	int i_c5 = c.getColumnIndex(WEAP_C5);
    	int i_c6 = c.getColumnIndex(WEAP_C6);
    	int i_c7 = c.getColumnIndex(WEAP_C7);

    	
    	
    	int i_c1p = c.getColumnIndex(WEAP_C1P);
    	int i_c2p = c.getColumnIndex(WEAP_C2P);
    	int i_c3p = c.getColumnIndex(WEAP_C3P);
    	int i_c4p = c.getColumnIndex(WEAP_C4P);
    	int i_c5p = c.getColumnIndex(WEAP_C5P);
    	int i_c6p = c.getColumnIndex(WEAP_C6P);
    	int i_c7p = c.getColumnIndex(WEAP_C7P);
    	
    	int i_elem = c.getColumnIndex(WEAP_ELEM);
    	int i_elematk = c.getColumnIndex(WEAP_ELEMATK);
    	int i_awaken = c.getColumnIndex(WEAP_AWAKEN);
    	
    	int i_extra;
    	
    	if (CodePais.equals("es")){
			i_extra = c.getColumnIndex(WEAP_EXTRA_ES);
		}else if (CodePais.equals("de")){
			i_extra = c.getColumnIndex(WEAP_EXTRA_AL);
		}else if (CodePais.equals("fr")){
			i_extra = c.getColumnIndex(WEAP_EXTRA_FR);
		}else if (CodePais.equals("it")){
			i_extra = c.getColumnIndex(WEAP_EXTRA_IT);
		}else{
			i_extra = c.getColumnIndex(WEAP_EXTRA_EN);
		}
    	
    	int tmp_p=0;
    	c.moveToFirst();
	      while (c.isAfterLast() == false) {
	    	  
	    	// Built fresh for each row, so every WeaponInfo owns its own pair of seven-element
	    	// arrays.
	    	int[] FiloC = {c.getInt(i_c1),c.getInt(i_c2),c.getInt(i_c3),c.getInt(i_c4),c.getInt(i_c5),
	    			c.getInt(i_c6),c.getInt(i_c7)};
	    	
	    	int[] FiloCP = {c.getInt(i_c1p),c.getInt(i_c2p),c.getInt(i_c3p),c.getInt(i_c4p),c.getInt(i_c5p),
	    			c.getInt(i_c6p),c.getInt(i_c7p)};
	    	
	    	// The order must match the WeaponInfo constructor. The raw localized extra text is the
	    	// last argument.
	    	tmp[tmp_p] = new WeaponInfo(c.getInt(i_id), c.getString(i_tree), c.getInt(i_type),
	    			c.getInt(i_atk), c.getInt(i_def), c.getInt(i_aff), c.getInt(i_rare), 
	    			c.getInt(i_slot), c.getString(i_name), FiloC, FiloCP,
	    			c.getString(i_elem), c.getInt(i_elematk), c.getInt(i_awaken), c.getString(i_extra));
	      	tmp_p++;
	      	c.moveToNext();
	      }    	
      return tmp;
    }   
      
    /**
     * FUNCION QUE LEE LOS ATRIBUTOS PROPIO DEL ARMA
     * 1 = lista separada por ';'
     * 3 = Info de las ballestas
     * 4 = Carga y municion del arco
     * @param WeaponID
     * @param TypeInfo
     * @return
     */
    public Extra WeaponExtra(int WeaponID, int TypeInfo){    	
      	// Starts as an empty Extra, so a TypeInfo other than 1, 3 or 4 (e.g. 2) returns one whose
      	// arrays are all null.
      	Extra tmp = new Extra();
    	c = nBD.rawQuery("Select " + EXTRA_DATA + " from " + N_TABLA_WEAP1EXTRA +
        		" where " + EXTRA_ID + " = " + WeaponID, null);
    	
    	if (c != null) c.moveToFirst();
    	int i_datas = c.getColumnIndex(EXTRA_DATA);
    	
    	// Read before the switch, so the Weap1Extra row must exist even when TypeInfo selects no
    	// format.
    	String Datos = c.getString(i_datas);
    	
        // Same parsing as in LeerWeaponFull, but here the caller picks the format instead of it
        // being derived from the weapon type.
        switch (TypeInfo) {
        
        case 1 : String[] datos1 = Datos.split(";"); tmp = new Extra(datos1); break; 
        case 3 : String[] datos3 = Datos.split(","); 
        				 String[] tmp_datos1 = datos3[0].split(";");
        				 String[] tmp_datos2 = datos3[1].split(";");
        				 String[] tmp_datos3 = datos3[2].split(";");
        				 tmp = new Extra(tmp_datos1, tmp_datos2, tmp_datos3);
        				 break;
        case 4 : String[] datos4 = Datos.split(","); 
    			 		 String[] tmp_datos4_1 = datos4[0].split(";");
    			 		 String[] tmp_datos4_2 = datos4[1].split(";");
    			 		 tmp = new Extra(tmp_datos4_1, tmp_datos4_2);
    			 		 break;
        default : break;
        }
        
        return tmp;
    }
    
   
    
    /**
     * FUNCION QUE ME LEE UN DATO A UN STRING
     * @param DatoId(Code) el codigo en la tabla
     * @param CodePais	el CodePais del juego
     * @return
     */
    public String LeerDato(int DatoId, String CodePais){
    	int i_data;
        
    	
    	// Selects only the one language column, so the returned index is that column's position in
    	// a one-column result.
    	if (CodePais.equals("es")){
			c = nBD.rawQuery("Select " + DATA_ES + " from " + N_TABLA_DATOS + 
            		" where " + DATA_ID + " = " + DatoId, null);
			i_data = c.getColumnIndex(DATA_ES);
		}else if (CodePais.equals("de")){
			c = nBD.rawQuery("Select " + DATA_AL + " from " + N_TABLA_DATOS +
            		" where " + DATA_ID + " = " + DatoId, null);
			i_data = c.getColumnIndex(DATA_AL);
		}else if (CodePais.equals("fr")){
			c = nBD.rawQuery("Select " + DATA_FR + " from " + N_TABLA_DATOS +
            		" where " + DATA_ID + " = " + DatoId, null);
			i_data = c.getColumnIndex(DATA_FR);
		}else if (CodePais.equals("it")){
			c = nBD.rawQuery("Select " + DATA_IT + " from " + N_TABLA_DATOS +
		    		" where " + DATA_ID + " = " + DatoId, null);
			i_data = c.getColumnIndex(DATA_IT);
		}else{
			c = nBD.rawQuery("Select " + DATA_EN + " from " + N_TABLA_DATOS +
		    		" where " + DATA_ID + " = " + DatoId, null);
			i_data = c.getColumnIndex(DATA_EN);
		}
		// DatoId must exist. With no row the read throws, and the cursor stays in c.
		if (c != null) c.moveToFirst();
		return c.getString(i_data);
	}	
    
    /**
     * FUNCION QUE LEE EL MINIQUEST
     * @param IdMon
     * @return
     */

    public States GetStates(int IdMon){
    	// Expects one States row for IdMon. All columns are read as text, apart from the monster
    	// id.
    	c = nBD.rawQuery("Select * from " + N_TABLA_STATES +
        		" where " + ST_MON_ID + " = " + IdMon, null);
    	
    	if (c != null) c.moveToFirst();
    	
    	 int i_id = c.getColumnIndex(ST_MON_ID);
    	 
    	 int i_po1 = c.getColumnIndex(ST_PO_1);
    	 int i_po2 = c.getColumnIndex(ST_PO_2);
    	 int i_po3 = c.getColumnIndex(ST_PO_3);
    	 int i_po4 = c.getColumnIndex(ST_PO_4);
    	 int i_po5 = c.getColumnIndex(ST_PO_5);
    	 
    	 // Index 0 holds the _1 column, and so on, so po[4] is the value of st_po_5.
    	 String po[] = {c.getString(i_po1), c.getString(i_po2), c.getString(i_po3),
    			    	c.getString(i_po4), c.getString(i_po5)};
    	 
    	 int i_sl1 = c.getColumnIndex(ST_SL_1);
    	 int i_sl2 = c.getColumnIndex(ST_SL_2);
    	 int i_sl3 = c.getColumnIndex(ST_SL_3);
    	 int i_sl4 = c.getColumnIndex(ST_SL_4);
    	 int i_sl5 = c.getColumnIndex(ST_SL_5);
    	 
    	 String sl[] = {c.getString(i_sl1), c.getString(i_sl2), c.getString(i_sl3),
    			 		c.getString(i_sl4), c.getString(i_sl5)};

    	 int i_pa1 = c.getColumnIndex(ST_PA_1);
    	 int i_pa2 = c.getColumnIndex(ST_PA_2);
    	 int i_pa3 = c.getColumnIndex(ST_PA_3);
    	 int i_pa4 = c.getColumnIndex(ST_PA_4);
    	 int i_pa5 = c.getColumnIndex(ST_PA_5);
    	 
    	 String pa[] = {c.getString(i_pa1), c.getString(i_pa2), c.getString(i_pa3),
    			 		c.getString(i_pa4),c.getString(i_pa5)};
  	 
    	 int i_st1 = c.getColumnIndex(ST_ST_1);
    	 int i_st2 = c.getColumnIndex(ST_ST_2);
    	 int i_st3 = c.getColumnIndex(ST_ST_3);
    	 int i_st4 = c.getColumnIndex(ST_ST_4);
    	 int i_st5 = c.getColumnIndex(ST_ST_5);
    	 
    	 String st[] = {c.getString(i_st1), c.getString(i_st2), c.getString(i_st3),
    			 		c.getString(i_st4), c.getString(i_st5)};
    	 
    	 int i_fa1 = c.getColumnIndex(ST_FA_1);
    	 int i_fa2 = c.getColumnIndex(ST_FA_2);
    	 int i_fa3 = c.getColumnIndex(ST_FA_3);
    	 int i_fa4 = c.getColumnIndex(ST_FA_4);
    	 int i_fa5 = c.getColumnIndex(ST_FA_5);
    	 
    	 String fa[] = {c.getString(i_fa1), c.getString(i_fa2), c.getString(i_fa3),
    			 		c.getString(i_fa4), c.getString(i_fa5)};
    	 
    	 int i_mo1 = c.getColumnIndex(ST_MO_1);
    	 int i_mo2 = c.getColumnIndex(ST_MO_2);
    	 int i_mo3 = c.getColumnIndex(ST_MO_3);
    	 int i_mo4 = c.getColumnIndex(ST_MO_4);
    	 int i_mo5 = c.getColumnIndex(ST_MO_5);
    	 
    	 String mo[] = {c.getString(i_mo1), c.getString(i_mo2), c.getString(i_mo3),
    			 		c.getString(i_mo4), c.getString(i_mo5)};
    	 
    	 int i_bl1 = c.getColumnIndex(ST_BL_1);
    	 int i_bl2 = c.getColumnIndex(ST_BL_2);
    	 int i_bl3 = c.getColumnIndex(ST_BL_3);
    	 int i_bl4 = c.getColumnIndex(ST_BL_4);
    	 int i_bl5 = c.getColumnIndex(ST_BL_5);
    	 
    	 String bl[] = {c.getString(i_bl1), c.getString(i_bl2), c.getString(i_bl3),
    			 		c.getString(i_bl4),c.getString(i_bl5)};
    	 
      	 // The trap groups have four columns each, so their arrays have four entries instead of
      	 // five.
      	 int i_trafl1 = c.getColumnIndex(TRAP_FL_1);
    	 int i_trafl2 = c.getColumnIndex(TRAP_FL_2);
    	 int i_trafl3 = c.getColumnIndex(TRAP_FL_3);
    	 int i_trafl4 = c.getColumnIndex(TRAP_FL_4);
    	 
    	 String trafl[] = {c.getString(i_trafl1), c.getString(i_trafl2), c.getString(i_trafl3),
    			 		   c.getString(i_trafl4)};
    	
      	 int i_trash1 = c.getColumnIndex(TRAP_SH_1);
    	 int i_trash2 = c.getColumnIndex(TRAP_SH_2);
    	 int i_trash3 = c.getColumnIndex(TRAP_SH_3);
    	 int i_trash4 = c.getColumnIndex(TRAP_SH_4);
    	 
    	 String trash[] = {c.getString(i_trash1), c.getString(i_trash2), c.getString(i_trash3),
    			 		   c.getString(i_trash4)};
    	 
      	 int i_trawe1 = c.getColumnIndex(TRAP_WE_1);
    	 int i_trawe2 = c.getColumnIndex(TRAP_WE_2);
    	 int i_trawe3 = c.getColumnIndex(TRAP_WE_3);
    	 int i_trawe4 = c.getColumnIndex(TRAP_WE_4);
    	 
    	 String trawe[] = {c.getString(i_trawe1), c.getString(i_trawe2), c.getString(i_trawe3),
    			 		   c.getString(i_trawe4)};
      	 
      	 int i_traso1 = c.getColumnIndex(TRAP_SO_1);
    	 int i_traso2 = c.getColumnIndex(TRAP_SO_2);
    	 int i_traso3 = c.getColumnIndex(TRAP_SO_3);
    	 int i_traso4 = c.getColumnIndex(TRAP_SO_4);
    	 
    	 String traso[] = {c.getString(i_traso1), c.getString(i_traso2), c.getString(i_traso3),
    			 		   c.getString(i_traso4)};
    	 
      	 int i_trame1 = c.getColumnIndex(TRAP_ME_1);
    	 int i_trame2 = c.getColumnIndex(TRAP_ME_2);
    	 int i_trame3 = c.getColumnIndex(TRAP_ME_3);
    	 int i_trame4 = c.getColumnIndex(TRAP_ME_4);
    	 
    	 String trame[] = {c.getString(i_trame1), c.getString(i_trame2), c.getString(i_trame3),
    			 		   c.getString(i_trame4)};
    	 
    	 // The order is positional. po, sl, pa, st, fa, mo and bl go to Poison, Sleep, Para, Stun,
    	 // Fatigue, Mount and Blast. The five trap and bait arrays follow as FlashBomb, ShockTrap, WebTrap,
    	 // SonicBomb and Meat.
    	 States tmp = new States(c.getInt(i_id), po, sl, pa,
    			 			st, fa, mo, bl, trafl, trash, trawe, traso, trame);
    	
    	return tmp;
    }
    
    
    /**
     * FUNCION QUE LEE LAS QUEST DE UN TIPO
     * @param TypeQuest tipo de mision
     * @param CodePais
     * @return
     */
    
    public QuestInfo[] LeerQuest(int TypeQuest, String CodePais){
    	// Lists every quest of type TypeQuest in table order, with the title in the chosen
    	// language.
    	c = nBD.rawQuery("Select * from " + N_TABLA_LSTQUEST +
        		" where " + QUEST_TYPE + " = " + TypeQuest, null);
    	
    	if (c != null) c.moveToFirst();
    	QuestInfo[] tmp = new QuestInfo[c.getCount()];
    	
    	int i_id = c.getColumnIndex(QUEST_ID);
    	int i_lv = c.getColumnIndex(QUEST_LV);
    	int i_key = c.getColumnIndex(QUEST_KEY);
    	
    	int i_title;
    	
    	if (CodePais.equals("es")){
			i_title = c.getColumnIndex(QUEST_TITLE_ES);
		}else if (CodePais.equals("de")){
			i_title = c.getColumnIndex(QUEST_TITLE_AL);
		}else if (CodePais.equals("fr")){
			i_title = c.getColumnIndex(QUEST_TITLE_FR);
		}else if (CodePais.equals("it")){
			i_title = c.getColumnIndex(QUEST_TITLE_IT);
		}else{
			i_title = c.getColumnIndex(QUEST_TITLE_EN);
		}

    	int tmp_p=0;
        c.moveToFirst();
        while (c.isAfterLast() == false) {
	        // The id, title, level and key go in that order into QuestInfo, and the key is read as
	        // text.
	        tmp[tmp_p] = new QuestInfo(c.getInt(i_id), c.getString(i_title),
				c.getInt(i_lv), c.getString(i_key));
		    tmp_p++;
		    c.moveToNext();
	     }    	  
	
         return tmp;
    }
    
    /**
     * FUNCION QUE LEE LA INFO COMPLETA DE UNA QUEST
     * @param QuestID
     * @param CodePais
     * @return
     */
    
    public Quest GetQuestInfo(int QuestID, String CodePais){
    	
    	// Expects one LstQuest row for QuestID. With no row, the reads below throw.
    	c = nBD.rawQuery("Select * from " + N_TABLA_LSTQUEST +
        		" where " + QUEST_ID + " = " + QuestID, null);
    	
    	if (c != null) c.moveToFirst();   
    	
    	int i_id = c.getColumnIndex(QUEST_ID);
    	int i_type = c.getColumnIndex(QUEST_TYPE);
    	int i_lv = c.getColumnIndex(QUEST_LV);
    	
    	int i_title;
    	
    	if (CodePais.equals("es")){
			i_title = c.getColumnIndex(QUEST_TITLE_ES);
		}else if (CodePais.equals("de")){
			i_title = c.getColumnIndex(QUEST_TITLE_AL);
		}else if (CodePais.equals("fr")){
			i_title = c.getColumnIndex(QUEST_TITLE_FR);
		}else if (CodePais.equals("it")){
			i_title = c.getColumnIndex(QUEST_TITLE_IT);
		}else{
			i_title = c.getColumnIndex(QUEST_TITLE_EN);
		}
    	
    	int i_mon1 = c.getColumnIndex(QUEST_MON1);
    	int i_mon2 = c.getColumnIndex(QUEST_MON2);
    	int i_mon3 = c.getColumnIndex(QUEST_MON3);
    	int i_mon4 = c.getColumnIndex(QUEST_MON4);
    	int i_mon5 = c.getColumnIndex(QUEST_MON5);
    	
    	int i_dang1 = c.getColumnIndex(QUEST_DANG1);
    	int i_dang2 = c.getColumnIndex(QUEST_DANG2);
    	int i_dang3 = c.getColumnIndex(QUEST_DANG3);
    	
    	int i_key = c.getColumnIndex(QUEST_KEY);
    	
    	int i_site;
    	
    	if (CodePais.equals("es")){
			i_site = c.getColumnIndex(QUEST_SITE_ES);
		}else if (CodePais.equals("de")){
			i_site = c.getColumnIndex(QUEST_SITE_AL);
		}else if (CodePais.equals("fr")){
			i_site = c.getColumnIndex(QUEST_SITE_FR);
		}else if (CodePais.equals("it")){
			i_site = c.getColumnIndex(QUEST_SITE_IT);
		}else{
			i_site = c.getColumnIndex(QUEST_SITE_EN);
		}
    	
    	int i_time = c.getColumnIndex(QUEST_TIME);
    	int i_fee = c.getColumnIndex(QUEST_FEE);
    	
    	int i_main;
    	
    	if (CodePais.equals("es")){
			i_main = c.getColumnIndex(QUEST_MAIN_ES);
		}else if (CodePais.equals("de")){
			i_main = c.getColumnIndex(QUEST_MAIN_AL);
		}else if (CodePais.equals("fr")){
			i_main = c.getColumnIndex(QUEST_MAIN_FR);
		}else if (CodePais.equals("it")){
			i_main = c.getColumnIndex(QUEST_MAIN_IT);
		}else{
			i_main = c.getColumnIndex(QUEST_MAIN_EN);
		}
    	
    	int i_mainrecom = c.getColumnIndex(QUEST_MAIN_RECOM);
    	int i_mainhrp = c.getColumnIndex(QUEST_MAIN_HRP);
    	
    	int i_sub;
    	
    	if (CodePais.equals("es")){
			i_sub = c.getColumnIndex(QUEST_SUB_ES);
		}else if (CodePais.equals("de")){
			i_sub = c.getColumnIndex(QUEST_SUB_AL);
		}else if (CodePais.equals("fr")){
			i_sub = c.getColumnIndex(QUEST_SUB_FR);
		}else if (CodePais.equals("it")){
			i_sub = c.getColumnIndex(QUEST_SUB_IT);
		}else{
			i_sub = c.getColumnIndex(QUEST_SUB_EN);
		}
    	
    	int i_subrecom = c.getColumnIndex(QUEST_SUB_RECOM);
    	int i_subhrp = c.getColumnIndex(QUEST_SUB_HRP);
    
    	// Key, fee and the recommendation and hrp columns are read as strings, while time, danger
    	// and monster ids are ints. The argument order must match the Quest constructor.
    	Quest tmp = new Quest(c.getInt(i_id), c.getInt(i_type), c.getInt(i_lv), c.getString(i_title), 
    			c.getInt(i_mon1), c.getInt(i_mon2), c.getInt(i_mon3), c.getInt(i_mon4), c.getInt(i_mon5),
    			c.getInt(i_dang1), c.getInt(i_dang2), c.getInt(i_dang3), c.getString(i_key),
    			c.getString(i_site), c.getInt(i_time), c.getString(i_fee), c.getString(i_main),
    			c.getString(i_mainrecom), c.getString(i_mainhrp), c.getString(i_sub), c.getString(i_subrecom),
    			c.getString(i_subhrp));
    	
        
    	return tmp;
    
    }
    
    /**
     * FUNCION QUE ME LEE LA IMAGEN PROFUNDA DESDE LISTAITEMS
     * @param picid
     * @return
     */
    public Bitmap LeerPicProfundo(int picid) {    	
    	// The subquery maps the given id through AllItems.item_id to item_pic, and the outer query
    	// fetches that image. If IN yields several images, only the first is decoded.
    	Cursor d = nBD.rawQuery("select " + PIC_IMG + " from " + N_TABLA_IMAGENES +
        		" where " + PIC_ID + " in (Select " + ITEM_PIC + " from " + N_TABLA_ALLITEMS 
        		+ " where " + ITEM_ID + " = " + picid + ")", null);
    	
    	if (d != null) d.moveToFirst();
    	
		int i_data = d.getColumnIndex(PIC_IMG);
		byte[] blob = d.getBlob(i_data);
		// Closed before decoding, because the blob has already been read into a separate byte
		// array.
		d.close();
		ByteArrayInputStream inputStream = new ByteArrayInputStream(blob);
		// decodeStream returns null when the bytes are not a decodable image.
		Bitmap bitmap = BitmapFactory.decodeStream(inputStream);    	
 
    	return bitmap;
    }
    /**
     *  FUNCION QUE ME LEE UNA IMAGEN DE LA BD SQLITE
     *	@param picid
     *	@return bitmap
     */
    public Bitmap LeerPic (int picid) {
    	// Builds the selection by concatenation with the id in quotes, e.g. pic_id='12'.
    	String[] columnas = new String[]{PIC_ID, PIC_IMG};
		Cursor d = nBD.query(N_TABLA_IMAGENES,columnas,PIC_ID + "=\'"+ picid +"\'",    	
        			null, null, null, null);	
		
			int iFila = d.getColumnIndex(PIC_IMG);    	
			Bitmap bitmap;
			
	    		// A missing picture yields null instead of throwing, unlike most readers here. The
	    		// cursor is closed on both paths.
	    		if (d != null && d.getCount() > 0){
	    			d.moveToFirst(); 
	    			byte[] blob = d.getBlob(iFila);
	    			ByteArrayInputStream inputStream = new ByteArrayInputStream(blob);
	    			bitmap = BitmapFactory.decodeStream(inputStream);
	    		}
	    		else{
	    			bitmap = null;
	    		}
			
			d.close();
		return bitmap;	
	}
    
	/*
     ****************************************************************************************************
     * CLASES HECHAS PARA FACILITAR EL USO
     ****************************************************************************************************
     * 
     */
    	
	///////
	// Class ARMOR
	/////
	public class Armor {
		/**
		 * Like every data class below except BDHelper, Armor is a non-static inner class, so each
		 * instance holds a reference to the MH4USQL that built it. Its fields are package-private
		 * and are read directly, with no getters.
		 */
		int id;
		int picid;
		int type;
		String name; 
		int def;
		int slot;
		int rare;
		int hunter;
		/**
		 * Five resistance values, copied from the armor_res_ columns in the same order.
		 */
		int res_fue;
		int res_agu;
		int res_hie;
		int res_tru;
		int res_dra;
		String skill1;
		int skill1_pto;
		String skill2;
		int skill2_pto;
		String skill3;
		int skill3_pto;
		String skill4;
		int skill4_pto;
		String skill5;
		int skill5_pto;
		String mat1;
		int mat1_cant;
		int mat1_id;
		String mat2;		
		int mat2_cant;
		int mat2_id;
		String mat3;
		int mat3_cant;
		int mat3_id;
		String mat4;
		int mat4_cant;
		int mat4_id;
		
		/**
		 * Only assigns fields. Names and skill and material texts are already in the language
		 * chosen by ReadArmor.
		 */
		public Armor (int tmp_id, int tmp_picid, int tmp_type, String tmp_name, int tmp_def, int tmp_slot,
					  int tmp_rare, int tmp_hunter, int tmp_fue, int tmp_agu, int tmp_hie, int tmp_tru,
					  int tmp_dra, String tmp_skill1, int tmp_skill1_pto, String tmp_skill2, int tmp_skill2_pto,
					  String tmp_skill3, int tmp_skill3_pto, String tmp_skill4, int tmp_skill4_pto, String tmp_skill5, int tmp_skill5_pto, 
					  String tmp_mat1, int tmp_mat1_cant, int tmp_mat1_id, String tmp_mat2, int tmp_mat2_cant, int tmp_mat2_id,
					  String tmp_mat3, int tmp_mat3_cant, int tmp_mat3_id, String tmp_mat4, int tmp_mat4_cant, int tmp_mat4_id) {
			id = tmp_id;
			picid = tmp_picid;
			type = tmp_type;
			name = tmp_name; 
			def = tmp_def;
			slot = tmp_slot;
			rare = tmp_rare;
			hunter = tmp_hunter;
			res_fue = tmp_fue;
			res_agu = tmp_agu;
			res_hie = tmp_hie;
			res_tru = tmp_tru;
			res_dra = tmp_dra;
			skill1 = tmp_skill1;
			skill1_pto = tmp_skill1_pto;
			skill2 = tmp_skill2;
			skill2_pto = tmp_skill2_pto;
			skill3 = tmp_skill3;
			skill3_pto = tmp_skill3_pto;
			skill4 = tmp_skill4;
			skill4_pto = tmp_skill4_pto;
			skill5 = tmp_skill5;
			skill5_pto = tmp_skill5_pto;
			mat1 = tmp_mat1;
			mat1_cant = tmp_mat1_cant;
			mat1_id = tmp_mat1_id;
			mat2 = tmp_mat2;		
			mat2_cant = tmp_mat2_cant;
			mat2_id = tmp_mat2_id;
			mat3 = tmp_mat3;
			mat3_cant = tmp_mat3_cant;
			mat3_id = tmp_mat3_id;
			mat4 = tmp_mat4;
			mat4_cant = tmp_mat4_cant;
			mat4_id = tmp_mat4_id;
		}	

	}

	/**
	 * Holds the parsed Weap1Extra data. Which arrays are set depends on the constructor used, and
	 * the rest stay null, e.g. the two-array form fills only BowCharge and BowAmmo.
	 */
	public class Extra {
		
		/**
		 * Set only by the int[] constructor.
		 */
		int[] Notas;
		String[] Duales2;
		String[] BowCharge; 
		String[] InfoBallesta;
		String[] Ammo_Nv;
		String[] Ammo_Ammo;
		String[] BowAmmo;
		
		public Extra(){}
		
			/**
			 * Format 1 constructor: one semicolon-split list.
			 */
			public Extra(String tmp_duales[]){
				Duales2 = tmp_duales;
			}
			
			public Extra(int[] tmp_notas){
				Notas = tmp_notas;
			}
			
			/**
			 * Format 3 constructor: takes the three semicolon-split groups in comma order.
			 */
			public Extra(String[] tmp_info, String[] tmp_nv, String[] tmp_ammo){
				InfoBallesta = tmp_info;
				Ammo_Nv = tmp_nv;
				Ammo_Ammo = tmp_ammo;
			}
			
			/**
			 * Format 4 constructor: takes the two semicolon-split groups in comma order.
			 */
			public Extra(String[] tmp_charge, String[] tmp_ammo2){
				BowCharge = tmp_charge;
				BowAmmo = tmp_ammo2;
			}
			
			
	}
	
	/**
	 * Full record built by LeerWeaponFull. It has everything in WeaponInfo plus creation and
	 * upgrade prices, eight Material slots and the parsed Extra.
	 */
	public class WeaponFull {
		
		int WeaponId;
		String WeaponTree;
		int WeaponType;
		int WeaponAtk;
		int WeaponDef;
		int WeaponAff;
		int WeaponRare;
		int WeaponSlot;
		int WeaponPCreate;
		int WeaponPUpdate;
		String WeaponName;
		/**
		 * Seven entries each, with index n-1 holding w_cn or w_cnp. The arrays are stored as
		 * passed, without a copy.
		 */
		int[] WeaponC;
		int[] WeaponCP;
		String WeaponElem;
		int WeaponElemAtk;
		int WeaponAwaken;
		
		/**
		 * Always eight entries when built by LeerWeaponFull, one per w_matn group.
		 */
		Material[] WeaponItems;
		
		String WeaponExtra;
		/**
		 * Never null when built by LeerWeaponFull, though its arrays may all be null.
		 */
		Extra WeaponInfoExtra;
		
	
	
		
			public WeaponFull(int weaponId, String weaponTree, int weaponType, int weaponAtk, int weaponDef,
						int weaponAff, int weaponRare, int weaponSlot, int weaponPCreate, int weaponPUpdate,
						String weaponName, int[] weaponC, int[] weaponCP, String weaponElem, int weaponElemAtk, int weaponAwaken,
						Material[] weaponItems, String weaponExtra, Extra weaponInfoExtra) {
		
				super();
				WeaponId = weaponId;
				WeaponTree = weaponTree;
				WeaponType = weaponType;
				WeaponAtk = weaponAtk;
				WeaponDef = weaponDef;
				WeaponAff = weaponAff;
				WeaponRare = weaponRare;
				WeaponSlot = weaponSlot;
				WeaponPCreate = weaponPCreate;
				WeaponPUpdate = weaponPUpdate;
				WeaponName = weaponName;
				WeaponC = weaponC;
				WeaponCP = weaponCP;
				WeaponElem = weaponElem;
				WeaponElemAtk = weaponElemAtk;
				WeaponAwaken = weaponAwaken;
							
				WeaponItems = weaponItems;
				
				WeaponExtra = weaponExtra;
				WeaponInfoExtra = weaponInfoExtra;
			}
	
	}
	
	/**
	 * Row summary built by LeerWeapons, with the same fields as WeaponFull minus prices, materials
	 * and the parsed Extra.
	 */
	public class WeaponInfo {
		
		int WeaponId;
		String WeaponTree;
		int WeaponType;
		int WeaponAtk;
		int WeaponDef;
		int WeaponAff;
		int WeaponRare;
		int WeaponSlot;
		String WeaponName;
		int[] WeaponC;
		int[] WeaponCP;
		String WeaponElem;
		int WeaponElemAtk;
		int WeaponAwaken;
		
		/**
		 * The raw localized text from w_extra_XX, not split.
		 */
		String WeaponExtra;
	
	
		
			public WeaponInfo(int tmp_id, String tmp_tree, int tmp_type, int tmp_atk, int tmp_def,
						int tmp_aff, int tmp_rare, int tmp_slot, String tmp_name, int[] tmp_c, int[] tmp_cp, 
						String tmp_elem, int tmp_elematk, int tmp_awaken, String tmp_extra) {
		
				super();
				WeaponId = tmp_id;
				WeaponTree = tmp_tree;
				WeaponType = tmp_type;
				WeaponAtk = tmp_atk;
				WeaponDef = tmp_def;
				WeaponAff = tmp_aff;
				WeaponRare = tmp_rare;
				WeaponSlot = tmp_slot;
				WeaponName = tmp_name;
				WeaponC = tmp_c;
				WeaponCP = tmp_cp;
				WeaponElem = tmp_elem;
				WeaponElemAtk = tmp_elematk;
				WeaponAwaken = tmp_awaken;
				WeaponExtra = tmp_extra;
				
			}

	
	}
	
	///////
	// Class Material
	/////
	
	public class Material {
		
		/**
		 * One material slot of a weapon, holding its localized name, item id, quantity and craft
		 * value.
		 */
		String MName;
		int MId;
		int MCant;   
		/**
		 * Copied from the w_matn_craft column of the same slot.
		 */
		int MCraft;
		
		public Material(String tmp_name, int tmp_id, int tmp_cant, int tmp_craft) {
			super();
			MName = tmp_name;
			MId = tmp_id;
			MCant = tmp_cant;
			MCraft = tmp_craft;
		}
		
	}
	
	///////
	// Class Dato
	/////
	public class Dato {
		
		/**
		 * Generic id, text and integer triple shared by GetArmors and GetDatas.
		 */
		int Data_Id;
		String Data_Str;		
		/**
		 * Its meaning depends on the reader that filled the Dato.
		 */
		int Data_Type;
		
		public Dato(int tmp_id, String tmp_str, int tmp_type) {
			super();
			Data_Id = tmp_id;
			Data_Str = tmp_str;
			Data_Type = tmp_type;
		}

	}

	///////
	// Class AwardInfo
	/////	
	
	public class AwardInfo {

		/**
		 * One award row, with title and description in the chosen language.
		 */
		int AwardId;
		String AwardTitle;
		String AwardDesc;
		/**
		 * Integer flag, copied as stored.
		 */
		int AwardCheck;
		int AwardPic;
		
		public AwardInfo(int tmp_id, String tmp_tit, String tmp_des,  int tmp_chk, int tmp_pic) {
			super();
			AwardId = tmp_id;
			AwardTitle = tmp_tit;
			AwardDesc = tmp_des;
			AwardCheck = tmp_chk;
			AwardPic = tmp_pic;
		}
		
	}
	
	
	///////
	// Class DamageInfo
	/////	
	
	
	public class DamageInfo {
	    
	    /**
	     * Zone label plus eight values, all kept as strings exactly as read from DamageMon.
	     */
	    String MonZone; 
	    String MonCUT;
	    String MonIMP;
	    String MonBUL;
	    String MonFUE;
	    String MonAGU;
	    String MonHIE;
	    String MonTRU;
	    String MonDRA;
	    
	    public DamageInfo(String tmpzone, String tmpcut, String tmpimp,
	    		String tmpbul, String tmpfue, String tmpagu, String tmphie,
	    		String tmptru, String tmpdra){
	    	super();
	    	
	    	MonZone = tmpzone;
	    	MonCUT = tmpcut;
	    	MonIMP = tmpimp;
	    	MonBUL = tmpbul;
	    	MonFUE = tmpfue;
	    	MonAGU = tmpagu;
	    	MonHIE = tmphie;
	    	MonTRU = tmptru;
	    	MonDRA = tmpdra;
	    }
	}
	
	
	///////
	// Class Map Data
	/////
	
	public class ItemMap {

		/**
		 * Shared by ItemFromMap and WhereItemMap, which put different data into MapId, MapItem and
		 * MapItemID.
		 */
		int MapId;
		String MapZone;
		String MapSys;
		String MapItem;
		int MapItemID;
		
		public ItemMap(int tmp_mapId, String tmp_mapzone, String tmp_sys, String tmp_item, int tmp_itemid){
			super();
			MapId = tmp_mapId;
			MapZone = tmp_mapzone;
			MapSys = tmp_sys;
			MapItem = tmp_item;
			MapItemID = tmp_itemid;
		}
	}
	
	public class Combination {
		
		/**
		 * Names of the three slots in the chosen language. The matching ids are held below.
		 */
		String ObjF;
		String Obj2;
		String Obj1;
		
		int ObjF_id;
		int Obj2_id;
		int Obj1_id;
		
		/**
		 * A String because comb_cant is read with getString.
		 */
		String Obj_num;
		int Obj_prob;
		
		
		public Combination(String tmp_objf, int tmp_objfid, String tmp_obj2, int tmp_obj2id,
				String tmp_obj1, int tmp_obj1id, String tmp_num, int tmp_prob) {
			super();
			ObjF = tmp_objf;
			Obj2 = tmp_obj2;
			Obj1 = tmp_obj1;
			
			ObjF_id = tmp_objfid;
			Obj2_id = tmp_obj2id;
			Obj1_id = tmp_obj1id;
			
			Obj_num = tmp_num;
			Obj_prob = tmp_prob;
		}
		
	}

    ///////
	// 
	// Class ITEMS
	/////
	
	public class Item {
		/**
		 * Returned by FiltrarItem and GetMiniMon.
		 */
		int Id;
		String Name;
		/**
		 * 0 for every Item from GetMiniMon.
		 */
		int PicId;
	
		public Item(int tmp_id, String tmp_name, int tmp_picid){
			super();
			Id = tmp_id;
			Name = tmp_name;
			PicId = tmp_picid;
		}
	}
	
	///////
	// 
	// Class STATES
	/////
	
	public class States{
		
		/**
		 * Five-entry arrays for the seven states and four-entry arrays for the five trap groups,
		 * as GetStates builds them.
		 */
		int IDMon;
		String Poison[];
		String Sleep[];
		String Para[];
		String Stun[];
		String Fatigue[];
		String Mount[];
		String Blast[];
		String FlashBomb[];
		String ShockTrap[];
		String WebTrap[];
		String SonicBomb[];
		String Meat[];
		
		public States(int tmp_id, String tmp_po[], String tmp_sl[], String tmp_pa[], String tmp_st[],
						   String tmp_fa[], String tmp_mo[], String tmp_bl[], String tmp_fl[],
						   String tmp_sh[], String tmp_we[], String tmp_so[], String tmp_me[]){
			IDMon = tmp_id;
			Poison = tmp_po;
			Sleep = tmp_sl;
			Para = tmp_pa;
			Stun = tmp_st;
			Fatigue = tmp_fa;
			Mount = tmp_mo;
			Blast = tmp_bl;
			FlashBomb = tmp_fl;
			ShockTrap = tmp_sh;
			WebTrap = tmp_we;
			SonicBomb = tmp_so;
			Meat = tmp_me;
		}
		
	}
	
	
	///////
	// 
	// Class QUEST
	/////
	
	public class Quest{
		
	/**
	 * The complete LstQuest row in one language, built by GetQuestInfo.
	 */
	int QuestID;
	int QuestType;
	int QuestLv;
	String QuestTitle;
	int QuestMon1;
	int QuestMon2;
	int QuestMon3;
	int QuestMon4;
	int QuestMon5;
	int QuestDang1;
	int QuestDang2;
	int QuestDang3;
	String QuestKey;
	String QuestSite;
	/**
	 * The only timing field, read as an int, while the fee is kept as text.
	 */
	int QuestTime;
	String QuestFee;
	String QuestMain;
	String QuestMainRecom;
	String QuestMainHRP;
	String QuestSub;
	String QuestSubRecom;
	String QuestSubHRP;
	
	public Quest(int tmp_id, int tmp_type, int tmp_lv, String tmp_title, int tmp_mon1,
			int tmp_mon2, int tmp_mon3, int tmp_mon4, int tmp_mon5,
			int tmp_dang1, int tmp_dang2, int tmp_dang3, String tmp_key,
			String tmp_site, int tmp_time, String tmp_fee,
			String tmp_main, String tmp_mainrecom, String tmp_mainhrp,
			String tmp_sub, String tmp_subrecom, String tmp_subhrp ){
		
		super();
		QuestID = tmp_id;
		QuestType = tmp_type;
		QuestLv = tmp_lv;
		QuestTitle = tmp_title;
		QuestMon1 = tmp_mon1;
		QuestMon2 = tmp_mon2;
		QuestMon3 = tmp_mon3;
		QuestMon4 = tmp_mon4;
		QuestMon5 = tmp_mon5;
		QuestDang1 = tmp_dang1;
		QuestDang2 = tmp_dang2;
		QuestDang3 = tmp_dang3;
		QuestKey = tmp_key;
		QuestSite = tmp_site;
		QuestTime = tmp_time;
		QuestFee = tmp_fee;
		QuestMain = tmp_main;
		QuestMainRecom = tmp_mainrecom;
		QuestMainHRP = tmp_mainhrp;
		QuestSub = tmp_sub;
		QuestSubRecom = tmp_subrecom;
		QuestSubHRP = tmp_subhrp;
		
		}
	
	}	
	
	
	///////
	// 
	// Class QUEST DETAIL
	/////
	
	public class QuestInfoDetail {
		
		/**
		 * One quest that rewards an item, as built by WhereItemQuest. QLv is the text from
		 * QuestLevel and QWhere is the reward-slot label.
		 */
		int QId;
		String QTitulo;
		String QLv;
		String QWhere;
		int QCant;
		int QProb;
		
		public QuestInfoDetail(int tmp_id, String tmp_qtit, String tmp_lv, String tmp_where, int tmp_cant, int tmp_prob) {
			super();		
			QId = tmp_id;
			QTitulo = tmp_qtit;
			QLv = tmp_lv;
			QWhere = tmp_where;
			QCant = tmp_cant;
			QProb = tmp_prob;
		}
	}
	
	///////
	// Class QUEST
	/////
	
	public class QuestInfo {

		/**
		 * List entry built by LeerQuest, with the level as an int and the key as text.
		 */
		int QuestID;
		String QuestTitle;
		int QuestLv;
		String QuestKey;
		
		public QuestInfo(int tmp_id, String tmp_title, int tmp_lv, String tmp_key) {
			super();		
			QuestID = tmp_id;
			QuestTitle = tmp_title;
			QuestLv = tmp_lv;
			QuestKey = tmp_key;
		}
	}	
	
	///////
	// 
	// Class ItemQuest
	/////
	
	public class ItemQuest {
		
		/**
		 * One reward row of a quest, as built by GetItemQuest. QuestType here is the reward slot
		 * number.
		 */
		int QuestID;
		int QuestType;
		String QuestItem;
		int QuestCant;
		int QuestProb;
		int QuestItemID;
		
		public ItemQuest(int tmp_id, int tmp_type, String tmp_item, int tmp_cant, int tmp_prob, int tmp_itemid) {
			super();
			
			QuestID = tmp_id;
			QuestType = tmp_type;
			QuestItem = tmp_item;
			QuestCant = tmp_cant;
			QuestProb = tmp_prob;
			QuestItemID = tmp_itemid;
			
		}
	}
	
	///////
	// 
	// Class SKILLS
	/////
	
	public class SkillInfo {
		
		/**
		 * One skill within a type, as built by GetAllSubSkill, with localized name and
		 * description.
		 */
		String SkillName;
		String SkillDes;
		int SkillPto;
		
		public SkillInfo(String tmp_name, String tmp_des, int tmp_pto) {
			super();
			
			SkillName = tmp_name;
			SkillDes = tmp_des;
			SkillPto = tmp_pto;
			
		}
	}
	
	///////
	// 
	// Class ItemChange
	/////
	
	public class ItemChange {
		
		/**
		 * One LstChanges pair, holding both item names in the chosen language with their ids.
		 */
		String Item1;
		int Item1ID;
		String Item2;
		int Item2ID;
		
		public ItemChange(String tmp_item1, int tmp_id1, String tmp_item2, int tmp_id2){
			super();
			
			Item1 = tmp_item1;
			Item1ID = tmp_id1;
			Item2 = tmp_item2;
			Item2ID = tmp_id2;
		}
	}
	
	///////
	// 
	// Class ITEMSMON
	/////
	
	public class ItemMon {
		/**
		 * Built by GetItemsMon and WhereItemMon with the picture already decoded.
		 */
		int IdItem;
		/**
		 * Null when LeerPic finds no image for the stored picture id.
		 */
		Bitmap PicItem;
		String NameItem;
		int ProbItem;
		int MonItem;
		String SysItem;
		String RankItem;
		int CantItem;
		int IdId;
		
		public ItemMon(int tmp_id, Bitmap tmp_pic, String tmp_name, 
						int tmp_prob, int tmp_mon, String tmp_sys, String tmp_rank, int tmp_cant, int tmp_idid) {
			super();
			
			IdItem = tmp_id;
			PicItem = tmp_pic;
			NameItem = tmp_name;
			ProbItem = tmp_prob;
			MonItem = tmp_mon;
			SysItem = tmp_sys;
			RankItem = tmp_rank;
			CantItem = tmp_cant;
			IdId = tmp_idid;
		}
	}
	
	///////
	// 
	// Class DB HELPER
	/////	
	
	private static class BDHelper extends SQLiteOpenHelper{
		/**
		 * Static nested class, so unlike the data classes it holds no MH4USQL reference and can be
		 * created in Abrir.
		 */
		public BDHelper(Context context)
		{
			// The null factory makes the database use default cursors, and N_BD and VERSION_BD fix
			// the file name and version.
			super(context, N_BD, null, VERSION_BD);
		}
		
		/**
		 * Creates no tables. Every table the readers query must already be present in the file
		 * named N_BD.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		/**
		 * Delegates to onCreate, so a version change alters no schema.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int OldVer, int NewVer) {
			onCreate(db);
		}
			
	}
}
