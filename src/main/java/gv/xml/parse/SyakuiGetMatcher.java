/*
 * Captures a peerage-award line into a SYAKUI_GET bean with an empty param, and getMessage re-adds
 * が授与されるようです！ to the key.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

/**
 * SyakuiGetMatcherは、爵位授与の既読パーサです。
 */
public class SyakuiGetMatcher extends AbstractMatcher {

	/**
	 * コンストラクタです。
	 */
	protected SyakuiGetMatcher() {
		super("^<FONT color=\"#80aaff\">.*の功績に対して爵位が授与されるようです！");
	}

	/**
	 * 既読化タグをパースし、結果を返します。
	 */
	protected InfoBean match(String aLine) {
		InfoBean info = new InfoBean();
		// The key spans from the first > to the last が授与, so it keeps the …の功績に対して爵位 wording; the
		// pattern does not pin the line end.
		String key = aLine.substring(aLine.indexOf(">") + 1, aLine.lastIndexOf("が授与"));
		info.setType(InfoBean.SYAKUI_GET);
		info.setKey(key);
		info.setParam("");
		return info;
	}
	
	/**
	 * InfoBeanのデータを形式化して返します。
	 */
	public static String getMessage(InfoBean info) {
		return info.getKey() + "が授与されるようです！";
	}

}
