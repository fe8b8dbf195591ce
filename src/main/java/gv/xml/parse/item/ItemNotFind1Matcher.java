/*
 * Matches one whole coloured message line saying nothing was found, and yields key 未発見 with a
 * count of 1.
 */
package gv.xml.parse.item;

import gv.xml.InfoBean;
import gv.xml.parse.AbstractMatcher;

public class ItemNotFind1Matcher extends AbstractMatcher {
	public static int type;
	public static String lastType;

	public ItemNotFind1Matcher() {
		super("^<FONT color=\"#80aaff\">何も発見できませんでした</FONT></?BR>$");
	}

	protected InfoBean match(String parts) {
		InfoBean info = new InfoBean();
		info.setKey("未発見");
		info.setParam("1");
		return info;
	}


}
