/*
 * Matches one whole coloured message line saying no more items can be carried, and yields key 未取得
 * with a count of 1.
 */
package gv.xml.parse.item;

import gv.xml.InfoBean;
import gv.xml.parse.AbstractMatcher;

public class ItemNotFind2Matcher extends AbstractMatcher {
	public static int type;
	public static String lastType;

	public ItemNotFind2Matcher() {
		super("^<FONT color=\"#80aaff\">これ以上アイテムを持てません</FONT></?BR>$");
	}

	protected InfoBean match(String parts) {
		InfoBean info = new InfoBean();
		info.setKey("未取得");
		info.setParam("1");
		return info;
	}


}
