/*
 * Builds an item-acquisition bean whose type comes from the static type field, which
 * ToushiMatcher, ItemFindMatcher, ItemGetTypeMapMatcher and ItemGetTypeQuestMatcher set and the
 * constructor resets to ITEM_BASE. For some types the source held in lastType is prefixed to the
 * item name, and getMessage maps the type back to a bracketed label from typeName.
 */
package gv.xml.parse.item;

import gv.xml.InfoBean;
import gv.xml.parse.AbstractMatcher;

/**
 * ItemGetMatcherは、取得品を判定する既読パーサです。
 */
public class ItemGetMatcher extends AbstractMatcher {

	/** アイテム取得スキルがhitした場合の、結果表示分類名称 */
	private static final String[] typeName = {
		"未分類", "収奪", "勝利", "クエスト報告",
		"投資", "発見","書庫","地図", "陸戦"
	};
	
	/** アイテム取得スキルがhitした場合の、結果表示分類用のタイプ値 */
	public static int type = 0;

	/** 上一回、アイテム取得スキルがhitした場合の、結果表示分類用のkey値 */
	public static String lastType = "";

	/**
	 * コンストラクタです。
	 */
	public ItemGetMatcher() {
		super("^<FONT color=\"#80aaff\">.*を入手しました！</FONT></?BR>$");
		type = InfoBean.ITEM_BASE;
	}

	/**
	 * 取得品結果タグをパースし、結果を返します。
	 */
	protected InfoBean match(String aLine) {
		InfoBean info = new InfoBean();
		String key = aLine.substring(aLine.indexOf(">") + 1, aLine.lastIndexOf("を"));
		// The prefix is added only for SYUDATSU, WIN, TOSHI and SYOKO types and only when lastType
		// is non-empty, e.g. lastType リスボン with item 絹 gives リスボンから絹.
		if ((type == InfoBean.ITEM_SYUDATSU || type == InfoBean.ITEM_WIN||type == InfoBean.ITEM_TOSHI||type == InfoBean.ITEM_SYOKO)&&!lastType.equals("")){
			key = lastType + "から" + key;
		}
		info.setType(type);
		info.setKey(key);
		// The count here is 1, so getMessage takes its を入手しました！ branch for these beans.
		info.setParam("1");
		return info;
	}
	
	/**
	 * InfoBeanのデータを形式化して返します。
	 */
	public static String getMessage(InfoBean info) {
		// The label index is (type - ITEM_BASE) / 10, e.g. a type 20 above ITEM_BASE selects index
		// 2, 勝利.
		String header = "(" + typeName[(info.getType()-InfoBean.ITEM_BASE)/10] + ")";
		if(info.getParam().equals("1")){
			return header + info.getKey() + "を入手しました！";
		}else{
			// A param other than "1" gives the counted form, e.g. key 絹 with param 5 gives the
			// header then 絹を5入手しました.
			return header + info.getKey() + "を" + info.getParam() + "入手しました";
		}
		
	}

}
