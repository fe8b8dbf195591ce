/*
 * Reads a bazaar payment line into an InfoBean of type 0 whose key is the payer and param the
 * amount.
 */
package gv.xml.parse.item;

import gv.xml.InfoBean;
import gv.xml.parse.AbstractMatcher;

public class ItemPayMatcher extends AbstractMatcher {
	public static int type;
	public static String lastType;

	public ItemPayMatcher() {
		super("^<FONT color=\"#80aaff\">.*がバザール品を購入し、.*㌦を払ってくれました</FONT></?BR>$");
	}

	protected InfoBean match(String parts) {
		InfoBean info = new InfoBean();
		// E.g. ">Aがバザール品を購入し、500㌦" gives key A (first > to last が) and param 500 (last 、 to last
		// ㌦).
		String key = parts.substring(parts.indexOf(">") + 1, parts.lastIndexOf("が"));
		String param = parts.substring(parts.lastIndexOf("、") + 1, parts.lastIndexOf("㌦"));
		info.setType(0);
		info.setKey(key);
		info.setParam(param);
		return info;
	}


}
