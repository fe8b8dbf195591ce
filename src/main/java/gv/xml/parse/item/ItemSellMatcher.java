/*
 * Reads a sale line into an InfoBean holding the item as key and the quantity text as param.
 */
package gv.xml.parse.item;

import gv.xml.InfoBean;
import gv.xml.parse.AbstractMatcher;

public class ItemSellMatcher extends AbstractMatcher {
	public static int type;
	public static String lastType;

	public ItemSellMatcher() {
		super("^<FONT color=\"#80aaff\">.*が.*を.*購入してくれました</FONT></?BR>$");
	}

	protected InfoBean match(String parts) {
		InfoBean info = new InfoBean();
		int nType = 0;
		// The key runs from the first が to the last を, and the param from there to the last 購; an
		// empty param becomes "1" with type 1, otherwise type 2.
		String key = parts.substring(parts.indexOf("が") + 1, parts.lastIndexOf("を"));
		String param = parts.substring(parts.lastIndexOf("を") + 1, parts.lastIndexOf("購"));
		if (param.equals("")) {
			param = "1";
			nType = 1;
		} else {
			nType = 2;
		}
		info.setType(nType);
		info.setKey(key);
		info.setParam(param);
		return info;
	}


}
