package gv.xml.parse;

import gv.xml.InfoBean;

import java.text.SimpleDateFormat;

/**
 * 対象ワードを含む発言のみ出力する。
 * 
 */
public class GrepMatcher extends AbstractMatcher {

	String quary;

	SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

	protected GrepMatcher(String quary) {
		// quary is inserted into the regex as is, so metacharacters in it act as pattern syntax.
		super(">.*" + quary + ".*</FONT></?BR>$");
		this.quary = quary;
	}

	protected InfoBean match(String parts) {
		InfoBean info = new InfoBean();
		info.setKey(quary);
		// The match starts at the line's first '>', so param runs from after it to the first
		// </FONT>.
		info.setParam(parts.substring(1, parts.indexOf("</FONT>")));
		return info;
	}

	public static String getMessage(InfoBean info) {
		return info.getParam();
	}
}
