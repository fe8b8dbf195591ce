/*
 * Turns a log line of the form "<text>を<amount>獲得" into an InfoBean of type LV_WORK, and formats
 * such a bean back into a gray span.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

// 「〜を〜獲得」の行
public class LVWorkMatcher extends AbstractMatcher
{
	protected LVWorkMatcher()
	{
		super("^<FONT color=\"#80aaff\">.*を.*獲得</FONT></?BR>$");
	}

	/**
	 * The key is the text after the first '>' up to the last "を", and the param is what lies
	 * between that "を" and the last "獲得". For example, <FONT color="#80aaff">AAを120獲得</FONT><BR>
	 * gives key "AA" and param "120".
	 */
	protected InfoBean match(String parts)
	{
		InfoBean info = new InfoBean();
		// <FONT対応
		String key = parts.substring(parts.indexOf(">")+1,parts.lastIndexOf("を"));
		String param = parts.substring(parts.lastIndexOf("を")+1,parts.lastIndexOf("獲得"));
		info.setType(InfoBean.LV_WORK);
		info.setKey(key);
		info.setParam(param);
		return info;
	}
	public static String getMessage(InfoBean info)
	{
		return "<span class=\"gray\">" + info.getKey() + "を" + info.getParam() + "獲得</span>";
	}
}
