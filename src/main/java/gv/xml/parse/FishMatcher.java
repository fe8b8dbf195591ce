/*
 * Turns a catch line into a FISH InfoBean keyed by the catch with count '1'; the pattern rejects
 * names containing 'は' and allows an optional '！'.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

/**
 * 釣果
 * <p>
 * 〜を釣り上げました
 * 
 */
public class FishMatcher extends AbstractMatcher {

	protected FishMatcher() {
		super("^<FONT color=\"#80aaff\">.[^は]*を釣り上げました！?</FONT></?BR>$");
	}

	protected InfoBean match(String parts) {
		InfoBean info = new InfoBean();

		String key = parts.substring(parts.indexOf(">") + 1, parts
				.lastIndexOf("を"));

		info.setType(InfoBean.FISH);
		info.setKey(key);
		info.setParam("1");
		return info;
	}

	public static String getMessage(InfoBean info) {
		return info.getKey() + "を釣り上げました";
	}
}
