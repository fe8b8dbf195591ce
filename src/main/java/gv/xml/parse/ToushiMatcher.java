/*
 * Parses an investment line into a TOUSHI bean with the town as key and the amount as param. It
 * also sets ItemGetMatcher's static type and lastType, so that a later ItemGetMatcher.match
 * prefixes its item with this town.
 */
package gv.xml.parse;

import gv.xml.InfoBean;
import gv.xml.parse.item.ItemGetMatcher;

/**
 * ToushiMatcherは、投資の既読化用のパーサです。
 */
public class ToushiMatcher extends AbstractMatcher {

	/**
	 * コンストラクタです。
	 */
	protected ToushiMatcher() {
		super("^<FONT color=\"#80aaff\">.*の街に.*㌦投資しました</FONT></?BR>$");
	}

	/**
	 * 既読化タグをパースし、結果を返します。
	 */
	protected InfoBean match(String aLine) {
		InfoBean info = new InfoBean();
		String key = aLine.substring(aLine.indexOf(">") + 1, aLine.lastIndexOf("の街に"));
		// +3 skips the three characters of の街に, e.g. >リスボンの街に10000㌦投資しました gives key リスボン and param
		// 10000.
		String param = aLine.substring(aLine.lastIndexOf("の街に") + 3, aLine.lastIndexOf("㌦"));
		info.setType(InfoBean.TOUSHI);
		info.setKey(key);
		info.setParam(param);
		// This state is shared with ItemGetMatcher; nothing in ItemGetMatcher.match resets it, so
		// it holds until another matcher or ItemGetMatcher's constructor overwrites it.
		ItemGetMatcher.type = InfoBean.ITEM_TOSHI;
		ItemGetMatcher.lastType = key;
		return info;
	}
	
	/**
	 * InfoBeanのデータを形式化して返します。
	 */
	public static String getMessage(InfoBean info) {
		return info.getKey() + "の街に" + info.getParam() + "㌦投資しました";
	}

}
