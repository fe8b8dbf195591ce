/*
 * Reads an item-use line into a consumption record with count 1, and rebuilds the untagged message
 * from one.
 */
package gv.xml.parse.item;

import gv.xml.InfoBean;
import gv.xml.parse.AbstractMatcher;

public class ItemUseMatcher extends AbstractMatcher {

	public ItemUseMatcher() {
		// After its first character the name may not contain が, so lines naming an actor are not
		// taken as uses.
		super("^<FONT color=\"#80aaff\">.[^が]*を使いました</FONT></?BR>$");
	}

	protected InfoBean match(String parts) {
		InfoBean info = new InfoBean();
		String key = parts.substring(parts.indexOf(">") + 1, parts.lastIndexOf("を"));
		info.setType(InfoBean.SYOHI);
		info.setKey(key);
		info.setParam("1");
		return info;
	}

	public static String getMessage(InfoBean info) {
		return info.getKey() + "を使いました";
	}


}
