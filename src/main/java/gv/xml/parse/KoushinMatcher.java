/*
 * Turns a communication line into a FUKUKAN_KOUSHIN InfoBean with the partner as key and the
 * two-character outcome word as param.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

/**
 * 昨日交信
 * <p>
 * <FONT color="#80aaff">〜が老婆との交信に成功しました</FONT><BR>
 * 
 */
public class KoushinMatcher extends AbstractMatcher {

	protected KoushinMatcher() {
		super("<FONT color=\"#80aaff\">.*が.*との交信に..しました</FONT><BR>$");
	}

	protected InfoBean match(String parts) {

		InfoBean info = new InfoBean();

		// For '…が老婆との交信に成功しました…', the last 'が' to the last 'との' gives key '老婆', and the first 'に'
		// to the last 'しました' gives param '成功'.
		String key = parts.substring(parts.lastIndexOf("が") + 1, parts
				.lastIndexOf("との"));
		String param = parts.substring(parts.indexOf("に") + 1, parts
				.lastIndexOf("しました"));

		info.setType(InfoBean.FUKUKAN_KOUSHIN);
		info.setKey(key);
		info.setParam(param);
		return info;
	}

	public static String getMessage(InfoBean info) {
		return info.getKey() + "との交信に" + info.getParam() + "しました";
	}
}
