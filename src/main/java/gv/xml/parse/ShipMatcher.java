package gv.xml.parse;

import gv.xml.InfoBean;

public class ShipMatcher extends AbstractMatcher
{
	protected ShipMatcher()
	{
		super("^<FONT color=\"#80aaff\">.*を.*\u3326で売却しました</FONT></?BR>$");
	}

	protected InfoBean match(String parts)
	{
		InfoBean info = new InfoBean();
		// <FONT対応
		String key = parts.substring(parts.indexOf(">")+1,parts.lastIndexOf("を"));
		String param = parts.substring(parts.lastIndexOf("を")+1,parts.lastIndexOf("\u3326"));
		info.setType(InfoBean.SHIP);
		info.setKey(key);
		info.setParam(param);
		return info;
	}
	public static String getMessage(InfoBean info)
	{
		return info.getKey() + "を" + info.getParam() + "\u3326で売却しました";
	}
}
