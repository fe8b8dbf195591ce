/*
 * Parses like LVMatcher but for the 'にアップしました！' wording, typed LV_SUB, and only when the line ends
 * in '<BR>'.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

/**
 * 〜のレベルが〜にアップしました！
 * 
 */
public class LVSubMatcher extends AbstractMatcher {

	protected LVSubMatcher() {
		super("^<FONT color=\"#80aaff\">.*レベルが.*にアップしました！</FONT><BR>$");
	}

	protected InfoBean match(String parts) {
		InfoBean info = new InfoBean();

		String key = parts.substring(parts.indexOf(">") + 1, parts
				.lastIndexOf("レベルが"));
		// Level lies between the last 'が' and the last 'にアップ', so 'XXレベルが5にアップしました！' gives '5'.
		String param = parts.substring(parts.lastIndexOf("が") + 1, parts
				.lastIndexOf("にアップ"));

		info.setType(InfoBean.LV_SUB);
		info.setKey(key);
		info.setParam(param);
		return info;
	}

	public static String getMessage(InfoBean info) {
		return info.getKey() + "レベルが" + info.getParam() + "にアップしました！";
	}
}
