/*
 * Reacts to a 何かを見つけました line only by switching ItemGetMatcher's shared type to ITEM_MAP, then
 * returns an InfoBean without setting any field.
 */
package gv.xml.parse.item;

import gv.xml.InfoBean;
import gv.xml.parse.AbstractMatcher;

/**
 * ItemGetTypeMapMatcherは、地図による入手分類を設定する既読パーサです。
 */
public class ItemGetTypeMapMatcher extends AbstractMatcher {

	/** アイテム取得スキルがhitした場合の、結果表示分類用のタイプ値 */
	public static int type = 0;

	/** 上一回、アイテム取得スキルがhitした場合の、結果表示分類用のkey値 */
	public static String lastType;

	/**
	 * コンストラクタです。
	 */
	public ItemGetTypeMapMatcher() {
		super("^<FONT color=\"#80aaff\">何かを見つけました.*</FONT></?BR>$");
	}

	/**
	 * ItemGetMatcherの分類を設定し、空の結果を返します。
	 */
	protected InfoBean match(String aLine) {
		// ItemGetMatcher.match uses this type until another matcher or ItemGetMatcher's
		// constructor changes it.
		ItemGetMatcher.type = InfoBean.ITEM_MAP;
		
		return new InfoBean();
	}

}
