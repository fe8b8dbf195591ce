package gv.xml;

import java.io.Serializable;

/**
 * One parsed log entry made of a type code, a key and a parameter string. The public no-argument
 * constructor and getter/setter pairs let reflection-based bean tools create and fill it.
 */
public class InfoBean implements Serializable {

	/** ログタイプ */
	public static final int LV = 10;

	/** ログタイプ */
	public static final int LV_WORK = 310;

	/** ログタイプ */
	public static final int LV_SUB_WORK = 330;

	/** ログタイプ */
	public static final int SKILL_UP = 20;

	/** ログタイプ */
	public static final int SKILL_WORK = 320;

	/** ログタイプ */
	public static final int SKILL_DOWN = 21;

	/** ログタイプ */
	public static final int SKILL_CLEAR = 22;

	/** ログタイプ */
	public static final int SKILL_GET = 23;

	/** ログタイプ */
	public static final int SYAKUI_GET = 30;

	/** ログタイプ */
	public static final int SYAKUI_UP = 31;

	/** ログタイプ */
	public static final int TENSYOKU = 40;

	/** ログタイプ */
	public static final int BATTLE_WIN = 50;

	/** ログタイプ */
	public static final int LOSS = 60;

	/** ログタイプ */
	public final static int FRIEND = 70;

	/** ログタイプ */
	public static final int LV_SUB = 80;

	/** ログタイプ */
	public static final int SKILL_SUB_GET = 290;

	/** ログタイプ */
	public final static int SKILL_SUB_UP = 90;

	/** ログタイプ */
	public final static int FUKUKAN_KOYO = 301;

	/** ログタイプ */
	public final static int FUKUKAN_KAIKO = 300;

	/** ログタイプ */
	public static final int FUKUKAN_KOUSHIN = 340;

	/** ログタイプ */
	public static final int FUKUKAN_TEISATU = 350;

	/** ログタイプ */
	public final static int FIND_CITY = 100;

	/** ログタイプ */
	public final static int FIND_KOUKOGAKU = 110;

	/** ログタイプ */
	public final static int FIND_BIJYUTSU = 120;

	/** ログタイプ */
	public final static int FIND_SEIBUTSUGAKU = 130;

	/** ログタイプ */
	public final static int FIND_CHIRIGAKU = 140;

	/** ログタイプ */
	public final static int FIND_SYUKYO = 150;

	/** ログタイプ */
	public final static int FIND_ZAIHO = 160;

	/** ログタイプ */
	public final static int FIND_OTHER = 170;

	/** ログタイプ */
	public final static int FIND_SHININ = 180;

	/** ログタイプ */
	public static final int ITEM_BASE = 200;

	/** ログタイプ */
	public static final int ITEM_SYUDATSU = 210;

	/** ログタイプ */
	public static final int ITEM_WIN = 220;
	
	/** ログタイプ */
	public static final int ITEM_QUEST = 230;
	
	/** ログタイプ */
	public static final int ITEM_TOSHI = 240;
	
	/** ログタイプ */
	public static final int ITEM_FIND = 250;
	
	/** ログタイプ */
	public static final int ITEM_SYOKO = 260;
	
	/** ログタイプ */
	public static final int ITEM_MAP = 270;
	
	/** ログタイプ */
	public static final int ITEM_LAND_WIN = 280;
	
	/** ログタイプ */
	public static final int FISH = -990;
	
	/** ログタイプ */
	public static final int TOUSHI = -991;
	
	/** ログタイプ */
	public static final int POKER = -992;
	
	/** ログタイプ */
	public static final int SHIP = -993;
	
	/** ログタイプ */
	public static final int BOOK = -994;
	
	/** ログタイプ */
	public static final int SEISAN = -995;
	
	/** ログタイプ */
	public static final int SYOHI = -996;
	
	/** ログタイプ */
	public static final int SKILL_USE = -997;
	
	/** ログタイプ */
	public static final int SHOP = -998;
	
	/** ログタイプ */
	private int type;

	/** キー */
	private String key = "";

	/** パラメータ */
	private String param;

	/**
	 * Calls the no-argument constructor of the super class.
	 */
	public InfoBean() {
	}

	/**
	 * @return type ログタイプ
	 */
	public int getType() {
		// Type codes are plain ints, and the positive and negative code groups share this one
		// field. InfoBeanComparator appends the code to the key as text, so under the same key 310
		// sorts before 40.
		return type;
	}

	/**
	 * @param type セットする type
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return key キー
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @param key セットする key
	 */
	public void setKey(String key) {
		// Rejecting null keeps key non-null from its "" default onward, so getKey never returns
		// null. A null here is reported as an unexpected log line.
		if (key == null) {
			throw new IllegalArgumentException("想定外ログ検出");
		}
		this.key = key;
	}

	/**
	 * @return param パラメータ
	 */
	public String getParam() {
		// param may be null. Sorting by number parses it and fails on null or non-numeric text.
		return param;
	}

	/**
	 * @param param セットする param
	 */
	public void setParam(String param) {
		this.param = param;
	}

}
