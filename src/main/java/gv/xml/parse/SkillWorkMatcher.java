/*
 * Extracts a proficiency milestone into a SKILL_WORK bean whose key is the item before the last の
 * and whose param is the level reached; getMessage wraps the rebuilt sentence in a gray span.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

/**
 * SkillWorkMatcherは、副官の武器等の熟練度を抜き出す既読パーサです。
 */
public class SkillWorkMatcher extends AbstractMatcher {

	/**
	 * コンストラクタです。
	 */
	protected SkillWorkMatcher() {
		super("^<FONT color=\"#80aaff\">.*の熟練度が.*に到達</FONT></?BR>$");
	}

	/**
	 * 既読化タグをパースし、結果を返します。
	 */
	protected InfoBean match(String aLine) {
		InfoBean info = new InfoBean();
		// Both cuts use last occurrences: the key ends at the last の and the level starts after
		// the last が, e.g. >剣の熟練度が10に到達< gives 剣 and 10.
		String key = aLine.substring(aLine.indexOf(">") + 1, aLine.lastIndexOf("の"));
		String param = aLine.substring(aLine.lastIndexOf("が") + 1, aLine.lastIndexOf("に到達<"));
		info.setType(InfoBean.SKILL_WORK);
		info.setKey(key);
		info.setParam(param);
		return info;
	}
	
	/**
	 * InfoBeanのデータを形式化して返します。
	 */
	public static String getMessage(InfoBean info) {
		return "<span class=\"gray\">" + info.getKey() + "の熟練度が" + info.getParam() + "に到達</span>";
	}

}
