/*
 * Parses a line about finding something that was dropped into a FIND_SHININ bean, and getMessage
 * rebuilds the sentence with a 発見・・・ prefix.
 */
package gv.xml.parse.item;

import gv.xml.InfoBean;
import gv.xml.parse.AbstractMatcher;

/**
 * ItemFindSubMatcherは、落とし物の発見結果を判定する既読パーサです。
 */
public class ItemFindSubMatcher extends AbstractMatcher {

	/**
	 * コンストラクタです。
	 */
	public ItemFindSubMatcher() {
		super(">.*落とした.*を発見しました！</FONT></?BR>$");
	}

	/**
	 * 取得品結果タグをパースし、結果を返します。
	 */
	protected InfoBean match(String aLine) {
		InfoBean info = new InfoBean();
		// The key runs from the first > to the last 落とした, and +4 skips that word's four
		// characters, e.g. >海賊が落とした宝箱を発見しました！ gives key 海賊が and param 宝箱.
		String key = aLine.substring(aLine.indexOf(">") + 1, aLine.lastIndexOf("落とした"));
		String param = aLine.substring(aLine.lastIndexOf("落とした") + 4, aLine.lastIndexOf("を"));
		
		info.setType(InfoBean.FIND_SHININ);
		info.setKey(key);
		info.setParam(param);
		
		return info;
	}
	
	
	/**
	 * 落とし物処理の場合は、「発見・・・○○落とした○○を発見しました。」
	 * という様に出力する。
	 */
	public static String getMessage(InfoBean info) {
		return "発見・・・" + info.getKey() + "落とした" + info.getParam() + "を発見しました。";
	}
	
}
