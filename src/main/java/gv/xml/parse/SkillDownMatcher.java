/*
 * Turns a rank-change line ending in "になりました！" into a SKILL_DOWN InfoBean holding the skill and
 * its new rank. The required "！" keeps it apart from the rank-0 line.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

public class SkillDownMatcher extends AbstractMatcher
{
	protected SkillDownMatcher()
	{
		super("^<FONT color=\"#80aaff\">.*のランクが.*になりました！</FONT></?BR>$");
	}

	/**
	 * The key ends at the last "のランクが", and the param runs from the last "が" to "になりました！<".
	 * "AAのランクが5になりました！</FONT>" gives "AA" and "5".
	 */
	protected InfoBean match(String parts)
	{
		InfoBean info = new InfoBean();
		String key = parts.substring(parts.indexOf(">")+1,parts.lastIndexOf("のランクが"));
		String param = parts.substring(parts.lastIndexOf("が")+1,parts.lastIndexOf("になりました！<"));
		info.setType(InfoBean.SKILL_DOWN);
		info.setKey(key);
		info.setParam(param);
		return info;
	}
	public static String getMessage(InfoBean info)
	{
		return "転職により" + info.getKey() + "ランクが" + info.getParam() + "にダウン！";
	}
}
