/*
 * Turns a negotiation line into a FUKUKAN_KOUSHIN InfoBean keyed by the text before '交渉', with
 * param '1' for success and '0' otherwise.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

/**
 * 〜交渉に成功しました！ / 〜交渉に失敗しました
 * 
 */
public class KoushoMatcher extends AbstractMatcher {

	protected KoushoMatcher() {
		super("^<FONT color=\"#80aaff\">.*交渉に.*しました！?</FONT></?BR>$");
	}

	protected InfoBean match(String parts) {
		InfoBean info = new InfoBean();

		String key = parts.substring(parts.indexOf(">") + 1, parts
				.lastIndexOf("交渉"));
		String param = parts.substring(parts.indexOf("に") + 1, parts
				.lastIndexOf("しました"));

		// Only an exact '成功' between the first 'に' and the last 'しました' counts; any other word,
		// such as '失敗', becomes '0'.
		if (param.equals("成功")) {
			param = "1";
		} else {
			param = "0";
		}

		info.setType(InfoBean.FUKUKAN_KOUSHIN);
		info.setKey(key);
		info.setParam(param);
		return info;
	}
}
