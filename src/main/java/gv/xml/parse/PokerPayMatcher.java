/*
 * Turns a poker payment line into a POKER InfoBean whose param is the paid amount with a minus
 * sign, so adding it lowers a running total.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

public class PokerPayMatcher extends AbstractMatcher
{
	protected PokerPayMatcher()
	{
		super("^<FONT color=\"#80aaff\">.*\u3326支払いました</FONT></?BR>$");
	}

	protected InfoBean match(String parts)
	{
		InfoBean info = new InfoBean();
		String key = "ポーカー";
		// <FONT対応
		String param = parts.substring(parts.indexOf(">")+1,parts.lastIndexOf("\u3326"));
		if(param.indexOf("を") >= 0)
		{
			return null;
		}

		info.setType(InfoBean.POKER);
		info.setKey(key);
		info.setParam("-" + param);
		return info;
	}
	public static String getMessage(InfoBean info)
	{
		return info.getKey() + ":" + info.getParam();
	}
}
