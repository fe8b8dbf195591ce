package gv.xml.parse;

import gv.xml.InfoBean;

import java.text.SimpleDateFormat;

/**
 * 対象ワードを含む発言のみ出力する。
 * 
 */
public class GrepMatcher extends AbstractMatcher {

	String query;

	SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

	protected GrepMatcher(String query) {
		// query is inserted into the regex as is, so metacharacters in it act as pattern syntax.
		super(">.*" + query + ".*</FONT></?BR>$");
		this.query = query;
	}

	protected InfoBean match(String parts) {
		InfoBean info = new InfoBean();
		info.setKey(query);
		// The match starts at the line's first '>', so param runs from after it to the first
		// </FONT>.
		info.setParam(parts.substring(1, parts.indexOf("</FONT>")));
		return info;
	}

	public static String getMessage(InfoBean info) {
		return info.getParam();
	}
}
