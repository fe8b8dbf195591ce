/*
 * Reads a discovery report line into an InfoBean keyed by the quoted name, and rebuilds the
 * message text from one.
 */
package gv.xml.parse.item;

import gv.xml.InfoBean;
import gv.xml.parse.AbstractMatcher;

public class ItemReportMatcher extends AbstractMatcher {

	public ItemReportMatcher() {
		super(">発見物「.*」について報告しました</FONT></?BR>$");
	}

	protected InfoBean match(String parts) {
		InfoBean info = new InfoBean();
		// The key spans from the first 「 to the last 」, with an empty param.
		String key = parts.substring(parts.indexOf("「") + 1, parts.lastIndexOf("」"));
		info.setType(0);
		info.setKey(key);
		info.setParam("");
		return info;
	}

	public static String getMessage(InfoBean info) {
		return "発見物「" + info.getKey() + "」について報告しました";
	}


}
