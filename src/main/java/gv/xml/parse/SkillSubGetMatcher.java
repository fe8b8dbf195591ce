/*
 * Recognises a skill-learned line, takes the skill name between the last 「 and 」 as the key of a
 * SKILL_SUB_GET bean with count 1, and getMessage rebuilds the sentence from that key.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

/**
 * SkillSubGetMatcherは、スキル習得の結果表示用の既読パーサです。
 */
public class SkillSubGetMatcher extends AbstractMatcher {

	/**
	 * コンストラクタです。
	 */
	protected SkillSubGetMatcher() {
		super("^<FONT color=\"#80aaff\">.*スキル「.*」を習得しました</FONT></?BR>$");
	}

	/**
	 * 既読化タグをパースし、結果を返します。
	 */
	protected InfoBean match(String aLine) {
		InfoBean info = new InfoBean();
		// Both cuts use the last brackets, e.g. スキル「測量」を習得しました gives 測量.
		String key = aLine.substring(aLine.lastIndexOf("「")+1, aLine.lastIndexOf("」"));
		info.setType(InfoBean.SKILL_SUB_GET);
		info.setKey(key);
		info.setParam("1");
		return info;
	}
	
	/**
	 * InfoBeanのデータを形式化して返します。
	 */
	public static String getMessage(InfoBean info) {
		return "スキル「" + info.getKey() + "」を習得しました";
	}

}
