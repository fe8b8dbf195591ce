/*
 * Turns a shop revenue line into a SHOP InfoBean keyed by the text before "の", holding the amount
 * received.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

public class ShopMatcher extends AbstractMatcher
{
	protected ShopMatcher()
	{
		super(">商.ショップの売上.*\u3326を受け取りました<");
	}

	protected InfoBean match(String parts)
	{
		InfoBean info = new InfoBean();
		// <FONT対応
		String key = parts.substring(parts.indexOf(">")+1,parts.lastIndexOf("の"));
		String param = parts.substring(parts.lastIndexOf("売上")+2,parts.lastIndexOf("\u3326"));
		info.setType(InfoBean.SHOP);
		info.setKey(key);
		info.setParam(param);
		return info;
	}
	public static String getMessage(InfoBean info)
	{
		return info.getKey() + "の売上" + info.getParam() + "\u3326を受け取りました";
	}
}
