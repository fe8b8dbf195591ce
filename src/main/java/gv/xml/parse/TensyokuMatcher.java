/*
 * Parses a job-change line into a TENSYOKU bean whose key is fixed to 転職 and whose param holds the
 * new job; getMessage reads only the param.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

/**
 * TensyokuMatcherは、転職の既読処理を実行します。
 */
public class TensyokuMatcher extends AbstractMatcher {

	/**
	 * コンストラクタです。
	 */
	protected TensyokuMatcher() {
		super("^<FONT color=\"#80aaff\">.*に転職しました</FONT></?BR>$");
	}

	/**
	 * 既読化タグをパースし、結果を返します。
	 */
	protected InfoBean match(String aLine) {
		InfoBean info = new InfoBean();
		// This local named key holds the job name, from the first > to the last に, e.g. >商人に転職しました
		// gives 商人, and it is stored as the param.
		String key = aLine.substring(aLine.indexOf(">") + 1, aLine.lastIndexOf("に"));
		info.setType(InfoBean.TENSYOKU);
		info.setKey("転職");
		info.setParam(key);
		return info;
	}
	
	/**
	 * InfoBeanのデータを形式化して返します。
	 */
	public static String getMessage(InfoBean info) {
		return info.getParam() + "に転職しました";
	}

}
