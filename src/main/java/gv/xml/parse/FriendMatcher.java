/*
 * Turns a new-friend line into a FRIEND InfoBean with a fixed key and the friend's name as param,
 * which getMessage puts back into the sentence.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

/**
 * 〜とフレンドになりました
 * 
 */
public class FriendMatcher extends AbstractMatcher {

	protected FriendMatcher() {
		super("^<FONT color=\"#80aaff\">.*とフレンドになりました</FONT></?BR>$");
	}

	protected InfoBean match(String parts) {
		InfoBean info = new InfoBean();

		// Name runs from the first '>' to the last 'と'.
		String param = parts.substring(parts.indexOf(">") + 1, parts
				.lastIndexOf("と"));

		info.setType(InfoBean.FRIEND);
		info.setKey("フレンド");
		info.setParam(param);
		return info;
	}

	public static String getMessage(InfoBean info) {
		return info.getParam() + "とフレンドになりました";
	}
}
