/*
 * Turns a hiring line ending in '<BR>' into a FUKUKAN_KOYO InfoBean with the hired name as key and
 * the fee as param; getMessage leaves the fee out.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

/**
 * 昨日雇用
 * <p>
 * <FONT color="#80aaff">副官・〜を雇い、180㌦支払ました</FONT><BR>
 */
public class KoyoMatcher extends AbstractMatcher {

	protected KoyoMatcher() {
		super("^<FONT color=\"#80aaff\">.*を雇い、.*㌦支払ました</FONT><BR>$");
	}

	protected InfoBean match(String parts) {
		InfoBean info = new InfoBean();

		String key = parts.substring(parts.indexOf(">") + 1, parts
				.lastIndexOf("を"));
		// Fee lies between the first '、' and the last '㌦', so '…を雇い、180㌦支払ました' gives '180'.
		String param = parts.substring(parts.indexOf("、") + 1, parts
				.lastIndexOf("㌦"));

		info.setType(InfoBean.FUKUKAN_KOYO);
		info.setKey(key);
		info.setParam(param);
		return info;
	}

	public static String getMessage(InfoBean info) {
		return "副官・" + info.getKey() + "を雇いました";
	}
}
