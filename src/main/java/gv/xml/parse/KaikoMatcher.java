/*
 * Turns a dismissal line ending in a literal '<BR>' into a FUKUKAN_KAIKO InfoBean keyed by the
 * dismissed name with an empty param; getMessage adds a '副官・' prefix.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

/**
 * 昨日解雇
 * <p>
 *  <FONT color="#80aaff">女戦士を解雇しました</FONT><BR/>
 *  <FONT color="#80aaff">246人の船員を受け取りました</FONT><BR/>
 */
public class KaikoMatcher extends AbstractMatcher {

	protected KaikoMatcher() {
		super("^<FONT color=\"#80aaff\">.*を解雇しました</FONT><BR>$");
	}

	protected InfoBean match(String parts) {
		InfoBean info = new InfoBean();

		String key = parts.substring(parts.indexOf(">") + 1, parts
				.lastIndexOf("を"));

		info.setType(InfoBean.FUKUKAN_KAIKO);
		info.setKey(key);
		info.setParam("");

		// 人は度返し
		if (key.endsWith("人の船員")) {
			info = null;
		}
		return info;
	}

	public static String getMessage(InfoBean info) {
		return "副官・" + info.getKey() + "を解雇しました";
	}
}
