/*
 * Marks each line containing ">セッションを開始します<" as one poker session: a POKER InfoBean whose param is
 * always "1".
 */
package gv.xml.parse;

import gv.xml.InfoBean;

public class PokerPlayMatcher extends AbstractMatcher
{
	protected PokerPlayMatcher()
	{
		super(">セッションを開始します<");
	}

	/**
	 * The param is fixed at "1", so LogParser adds one to the play count per matching line.
	 */
	protected InfoBean match(String parts)
	{
		InfoBean info = new InfoBean();
		String key = "ポーカー";
		String param = "1";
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
