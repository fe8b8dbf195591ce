/*
 * Matches one whole coloured message line saying nothing more fits on the ship, and yields key 未積込
 * with a count of 1.
 */
package gv.xml.parse.item;

import gv.xml.InfoBean;
import gv.xml.parse.AbstractMatcher;

public class ItemNotFind3Matcher extends AbstractMatcher {
	public static int type;
	public static String lastType;

	public ItemNotFind3Matcher() {
		super("^<FONT color=\"#80aaff\">これ以上船に積めません</FONT></?BR>$");
	}

	protected InfoBean match(String parts) {
		InfoBean info = new InfoBean();
		info.setKey("未積込");
		info.setParam("1");
		return info;
	}


}
