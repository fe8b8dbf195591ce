/*
 * Recognises a line ending in 副官・…アップ！, stores the text from the first > up to the last ア as the
 * key of a SKILL_SUB_UP bean with count 1, and getMessage appends アップ！ again.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

/**
 * SkillSubWorkMatcherは、副官の武器等のアップの既読化用のパーサです。
 */
public class SkillSubWorkMatcher extends AbstractMatcher {

	/**
	 * コンストラクタです。
	 */
	protected SkillSubWorkMatcher() {
		super(">副官・.*アップ！</FONT><BR>$");
	}

	/**
	 * 既読化タグをパースし、結果を返します。
	 */
	protected InfoBean match(String aLine) {
		InfoBean info = new InfoBean();
		// The key starts right after the first > in the line, so with a leading FONT tag the 副官・
		// prefix stays in the key.
		String key = aLine.substring(aLine.indexOf(">")+1, aLine.lastIndexOf("ア"));
		info.setType(InfoBean.SKILL_SUB_UP);
		info.setKey(key);
		info.setParam("1");
		return info;
	}
	
	/**
	 * InfoBeanのデータを形式化して返します。
	 */
	public static String getMessage(InfoBean info) {
		return info.getKey() + "アップ！";
	}

}
