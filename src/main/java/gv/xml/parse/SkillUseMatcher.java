/*
 * Parses a skill-activation line into a SKILL_USE bean with count 1; the pattern's [^がは]* part
 * accepts only text without が or は after its first character.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

/**
 * SkillUseMatcherは、スキルの使用結果表示用の既読パーサです。
 */
public class SkillUseMatcher extends AbstractMatcher {

	/**
	 * コンストラクタです。
	 */
	protected SkillUseMatcher() {
		super("^<FONT color=\"#80aaff\">.[^がは]*スキルを発動しました</FONT></?BR>$");
	}

	/**
	 * 既読化タグをパースし、結果を返します。
	 */
	protected InfoBean match(String aLine) {
		InfoBean info = new InfoBean();
		// The last ス is the one in スキル, e.g. >回避スキルを発動しました gives key 回避, which getMessage prints
		// as 回避を発動しました.
		String key = aLine.substring(aLine.indexOf(">") + 1, aLine.lastIndexOf("ス"));
		info.setType(InfoBean.SKILL_USE);
		info.setKey(key);
		info.setParam("1");
		return info;
	}
	
	/**
	 * InfoBeanのデータを形式化して返します。
	 */
	public static String getMessage(InfoBean info) {
		return info.getKey() + "を発動しました";
	}

}
