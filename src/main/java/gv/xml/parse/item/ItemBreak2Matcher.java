/*
 * Parses a line saying an item was destroyed into a bean with type 1, the item name as key and
 * count 1.
 */
package gv.xml.parse.item;

import gv.xml.InfoBean;
import gv.xml.parse.AbstractMatcher;

/**
 * ItemBreak2Matcherは、アイテム破壊を判定する既読パーサです。
 */
public class ItemBreak2Matcher extends AbstractMatcher {

	/** アイテム取得スキルがhitした場合の、結果表示分類用のタイプ値 */
	public static int type = 0;

	/** 上一回、アイテム取得スキルがhitした場合の、結果表示分類用のkey値 */
	public static String lastType;

	/**
	 * コンストラクタです。
	 */
	public ItemBreak2Matcher() {
		super("^<FONT color=\"#80aaff\">.*が破壊されました！</FONT></?BR>$");
	}

	/**
	 * 取得品結果タグをパースし、結果を返します。
	 */
	protected InfoBean match(String aLine) {
		InfoBean info = new InfoBean();
		// The key ends at the last が, the one in が破壊, e.g. >大砲が破壊されました！ gives 大砲.
		String key = aLine.substring(aLine.indexOf(">") + 1, aLine.lastIndexOf("が"));
		
		// ItemBreak1Matcher builds the same bean shape with type 0 instead of 1.
		info.setType(1);	//使わないがを入れる。
		info.setKey(key);
		info.setParam("1");
		return info;
	}

}
