package gv.xml.parse;

import gv.xml.InfoBean;

public class PokerGetMatcher extends AbstractMatcher
{
	protected PokerGetMatcher()
	{
		super("^<FONT color=\"#80aaff\">.*\u3326獲得しました！</FONT></?BR>$");
	}

	protected InfoBean match(String parts)
	{
		InfoBean info = new InfoBean();
		String key = "ポーカー";
		// <FONT対応
		String param = parts.substring(parts.indexOf(">")+1,parts.lastIndexOf("\u3326"));
		info.setType(InfoBean.POKER);
		info.setKey(key);
		info.setParam(param);
		return info;
	}
	public static String getMessage(InfoBean info)
	{
		return info.getKey() + ":" + info.getParam();
	}
}
