/*
 * Parses a production line into a bean with the product as key and the count as param, and
 * getMessage rebuilds it with the counter 個.
 */
package gv.xml.parse.item;

import gv.xml.InfoBean;
import gv.xml.parse.AbstractMatcher;

/**
 * ItemMakeMatcherは、生成結果を判定する既読パーサです。
 */
public class ItemMakeMatcher extends AbstractMatcher {

	/**
	 * コンストラクタです。
	 */
	public ItemMakeMatcher() {
		super("^<FONT color=\"#80aaff\">.*を.*生産しました！?</FONT></?BR>$");
	}

	/**
	 * 取得品結果タグをパースし、結果を返します。
	 */
	protected InfoBean match(String aLine) {
		InfoBean info = new InfoBean();
		int type = 0;
		String key = aLine.substring(aLine.indexOf(">") + 1, aLine.lastIndexOf("を"));
		// Both cuts use the last を, e.g. >ワインを10生産しました！ gives ワイン and 10.
		String param = aLine.substring(aLine.lastIndexOf("を") + 1, aLine.lastIndexOf("生産"));
		
		// With no count the param becomes 1 and the type 1, otherwise the type stays 0, unlike
		// ItemBuyMatcher, which uses 1 and 2.
		if (param.equals("")){
			param = "1";
			type = 1;
		}
		
		info.setType(type);
		info.setKey(key);
		info.setParam(param);
		return info;
	}

	/**
	 * InfoBeanのデータを形式化して返します。
	 */
	public static String getMessage(InfoBean info) {
		// The output always inserts 個 and drops any ！, so >ワインを生産しました！ prints ワインを1個生産しました.
		return info.getKey() + "を" + info.getParam() + "個生産しました";
	}

}
