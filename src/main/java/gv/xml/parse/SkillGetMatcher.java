/*
 * Turns a "スキル「…」を習得しました" line into a SKILL_GET InfoBean whose key is the skill name, and renders
 * it back in the same sentence.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

public class SkillGetMatcher extends AbstractMatcher
{
	protected SkillGetMatcher()
	{
		super("^<FONT color=\"#80aaff\">スキル「.*」を習得しました</FONT></?BR>$");
	}

	/**
	 * The key is taken between the last 「 and the last 」. The param is always "1", standing for
	 * the newly learned skill.
	 */
	protected InfoBean match(String parts)
	{
		InfoBean info = new InfoBean();
		String key = parts.substring(parts.lastIndexOf("「")+1,parts.lastIndexOf("」"));
		info.setType(InfoBean.SKILL_GET);
		info.setKey(key);
		info.setParam("1");
		return info;
	}
	public static String getMessage(InfoBean info)
	{
		return "スキル「" + info.getKey() + "」を習得しました";
	}
}
