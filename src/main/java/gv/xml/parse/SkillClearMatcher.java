/*
 * Turns a line saying a rank became 0 into a SKILL_CLEAR InfoBean with param "0", shown as a
 * forgotten skill.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

public class SkillClearMatcher extends AbstractMatcher
{
	protected SkillClearMatcher()
	{
		super("^<FONT color=\"#80aaff\">.*のランクが0になりました</FONT></?BR>$");
	}

	/**
	 * The key runs from after the first '>' to the last "の", so "AAのランクが0になりました" yields "AA".
	 */
	protected InfoBean match(String parts)
	{
		InfoBean info = new InfoBean();
		String key = parts.substring(parts.indexOf(">")+1,parts.lastIndexOf("の"));
		info.setType(InfoBean.SKILL_CLEAR);
		info.setKey(key);
		info.setParam("0");
		return info;
	}
	public static String getMessage(InfoBean info)
	{
		return "スキル「" + info.getKey() + "」を忘却しました";
	}
}
