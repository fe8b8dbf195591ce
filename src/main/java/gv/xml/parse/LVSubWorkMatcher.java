/*
 * Turns a deputy's experience-milestone line into an LV_SUB_WORK InfoBean; getMessage wraps the
 * rebuilt sentence in a span with class 'gray'.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

/**
 * <FONT color="#80aaff">副官・〜の経験値が9999999に到達</FONT><BR>
 * 
 */
public class LVSubWorkMatcher extends AbstractMatcher {

	protected LVSubWorkMatcher() {
		super("^<FONT color=\"#80aaff\">副官・.*経験値が.*に到達</FONT><BR>$");
	}

	protected InfoBean match(String parts) {
		InfoBean info = new InfoBean();

		// Key runs from the first '>' to the last '経' and param from the last 'が' to the last 'に',
		// so '副官・XXの経験値が9999999に到達' gives key '副官・XXの' and param '9999999'.
		String key = parts.substring(parts.indexOf(">") + 1, parts
				.lastIndexOf("経"));
		String param = parts.substring(parts.lastIndexOf("が") + 1, parts
				.lastIndexOf("に"));

		info.setType(InfoBean.LV_SUB_WORK);
		info.setKey(key);
		info.setParam(param);
		return info;
	}

	public static String getMessage(InfoBean info) {
		return "<span class=\"gray\">" + info.getKey() + "経験値が" + info.getParam() + "に到達</span>";
	}
}
