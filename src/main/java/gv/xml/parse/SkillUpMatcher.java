/*
 * Parses a skill rank-up line into a SKILL_UP bean whose key is the skill text before ランクが and
 * whose param is the new rank, and getMessage joins the two back into the same sentence.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

/**
 * SkillUpMatcherは、スキルアップの結果表示用の既読パーサです。
 */
public class SkillUpMatcher extends AbstractMatcher {

	/**
	 * コンストラクタです。
	 */
	protected SkillUpMatcher() {
		super("^<FONT color=\"#80aaff\">.*ランクが.*にアップ！</FONT></?BR>$");
	}

	/**
	 * 既読化タグをパースし、結果を返します。
	 */
	protected InfoBean match(String aLine) {
		InfoBean info = new InfoBean();
		String key = aLine.substring(aLine.indexOf(">") + 1, aLine.lastIndexOf("ランクが"));
		// The rank runs from the last が to the last にアップ！<, e.g. >交渉ランクが5にアップ！</FONT> gives key 交渉
		// and param 5.
		String param = aLine.substring(aLine.lastIndexOf("が") + 1,
							aLine.lastIndexOf("にアップ！<"));
		info.setType(InfoBean.SKILL_UP);
		info.setKey(key);
		info.setParam(param);
		return info;
	}
	
	/**
	 * InfoBeanのデータを形式化して返します。
	 */
	public static String getMessage(InfoBean info) {
		return info.getKey() + "ランクが" + info.getParam() + "にアップ！";
	}

}
