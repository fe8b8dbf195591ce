/*
 * Parses a deposit-interest line into a bean of type SHIP with the fixed key 預金の利息 and the amount
 * as param, and getMessage rebuilds the sentence.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

/**
 * YokinMatcherは、預金利息等取得を実行します。
 */
public class YokinMatcher extends AbstractMatcher {

	/**
	 * コンストラクタです。
	 */
	protected YokinMatcher() {
		super(">預金の利息を.*㌦受け取りました</FONT></?BR>$");
	}

	/**
	 * 既読化タグをパースし、結果を返します。
	 */
	protected InfoBean match(String aLine) {
		InfoBean info = new InfoBean();
		String key = "預金の利息";
		// The amount runs from the first を to the last ㌦, e.g. >預金の利息を500㌦受け取りました gives 500.
		String param = aLine.substring(aLine.indexOf("を") + 1, aLine.lastIndexOf("㌦"));
		info.setType(InfoBean.SHIP);
		info.setKey(key);
		info.setParam(param);
		return info;
	}
	
	/**
	 * InfoBeanのデータを形式化して返します。
	 */
	public static String getMessage(InfoBean info) {
		return info.getKey() + "を" + info.getParam() + "㌦受け取りました";
	}

}
