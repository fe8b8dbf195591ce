/*
 * Parses a line saying an item broke into a bean with type 0, the item name as key and count 1.
 */
package gv.xml.parse.item;

import gv.xml.InfoBean;
import gv.xml.parse.AbstractMatcher;

/**
 * ItemBreak1Matcherは、アイテム破損を判定する既読パーサです。
 */
public class ItemBreak1Matcher extends AbstractMatcher {

	/** アイテム取得スキルがhitした場合の、結果表示分類用のタイプ値 */
	public static int type = 0;

	/** 上一回、アイテム取得スキルがhitした場合の、結果表示分類用のkey値 */
	public static String lastType;

	/**
	 * コンストラクタです。
	 */
	public ItemBreak1Matcher() {
		super("^<FONT color=\"#80aaff\">.*が壊れてしまいました！</FONT></?BR>$");
	}

	/**
	 * 取得品結果タグをパースし、結果を返します。
	 */
	protected InfoBean match(String aLine) {
		InfoBean info = new InfoBean();
		// The key ends at the last が, the one in が壊れて, e.g. >大砲が壊れてしまいました！ gives 大砲.
		String key = aLine.substring(aLine.indexOf(">") + 1, aLine.lastIndexOf("が"));
		
		// ItemBreak2Matcher builds the same bean shape with type 1 instead of 0.
		info.setType(0);	//使わないがを入れる。
		info.setKey(key);
		info.setParam("1");
		return info;
	}

}
