/*
 * Parses a counted acquisition line into a bean with the item as key and the quantity as param,
 * returning null for quest info and some supply items; it never calls setType.
 */
package gv.xml.parse.item;

import gv.xml.InfoBean;
import gv.xml.parse.AbstractMatcher;

/**
 * ItemGetSubMatcherは、入手結果を判定する既読パーサです。
 */
public class ItemGetSubMatcher extends AbstractMatcher {

	/**
	 * コンストラクタです。
	 */
	public ItemGetSubMatcher() {
		super("^<FONT color=\"#80aaff\">.*を.*入手しました</FONT></?BR>$");
	}

	/**
	 * 取得品結果タグをパースし、結果を返します（パースが成功しなかった場合、null）。
	 */
	protected InfoBean match(String aLine) {
		InfoBean info = new InfoBean();
		String key = aLine.substring(aLine.indexOf(">") + 1, aLine.lastIndexOf("を"));
		// Both cuts use the last を and the last 入手, e.g. >水を100入手しました gives 水 and 100.
		String param = aLine.substring(aLine.lastIndexOf("を") + 1, aLine.lastIndexOf("入手"));
		
		if (param.equals("")){
			param = "1";
		}
		
		info.setKey(key);
		info.setParam(param);
		
		//クエスト情報、水、食料、資材、回航許可証の場合は既読化、IB設定の必要はなし。
		if ( key.indexOf("クエスト情報") >= 0 || key.equals("水") || key.equals("食料") ||
				key.equals("資材") || key.equals("回航許可証")) {
			return null;
		}
		
		return info;
	}

}
