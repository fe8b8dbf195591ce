/*
 * Parses a line reporting appointment to a title into a SYAKUI_UP bean whose key is the title, and
 * getMessage appends に叙任されました.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

/**
 * SyakuiUpMatcherは、爵位叙任の既読パーサです。
 */
public class SyakuiUpMatcher extends AbstractMatcher {

	/**
	 * コンストラクタです。
	 */
	protected SyakuiUpMatcher() {
		super("　.*に叙任されました</FONT></?BR>$");
	}

	/**
	 * 既読化タグをパースし、結果を返します。
	 */
	protected InfoBean match(String aLine) {
		InfoBean info = new InfoBean();
		String key = aLine.substring(1, aLine.lastIndexOf("に"));
		info.setType(InfoBean.SYAKUI_UP);
		info.setKey(key);
		info.setParam("");
		return info;
	}
	
	/**
	 * InfoBeanのデータを形式化して返します。
	 */
	public static String getMessage(InfoBean info) {
		return info.getKey() + "に叙任されました";
	}

}
