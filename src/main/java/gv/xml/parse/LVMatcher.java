/*
 * Turns a level-up line into an LV InfoBean with the text before 'レベルが' as key and the new level
 * as param, which getMessage reassembles.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

public class LVMatcher extends AbstractMatcher {
	protected LVMatcher() {
		super("^<FONT color=\"#80aaff\">.*レベルが.*にアップ！</FONT></?BR>$");
	}

	protected InfoBean match(String parts) {
		InfoBean info = new InfoBean();

		String key = parts.substring(parts.indexOf(">") + 1, parts
				.lastIndexOf("レベルが"));
		// Ending at the last 'にアップ！<' ties the cut to the closing tag, so 'XXレベルが10にアップ！</FONT>'
		// gives '10'.
		String param = parts.substring(parts.lastIndexOf("が") + 1, parts
				.lastIndexOf("にアップ！<"));

		info.setType(InfoBean.LV);
		info.setKey(key);
		info.setParam(param);
		return info;
	}

	public static String getMessage(InfoBean info) {
		return info.getKey() + "レベルが" + info.getParam() + "にアップ！";
	}
}
