/*
 * Parses a purchase line into a bean whose key is the goods and whose param is the quantity, with
 * type recording whether a quantity was written; four generic category keys yield null instead.
 */
package gv.xml.parse.item;

import gv.xml.InfoBean;
import gv.xml.parse.AbstractMatcher;

/**
 * ItemBuyMatcherは、購入結果を判定する既読パーサです。
 */
public class ItemBuyMatcher extends AbstractMatcher {

	/** アイテム取得スキルがhitした場合の、結果表示分類用のタイプ値 */
	public static int type = 0;

	/** 上一回、アイテム取得スキルがhitした場合の、結果表示分類用のkey値 */
	public static String lastType;

	/**
	 * コンストラクタです。
	 */
	public ItemBuyMatcher() {
		super("^<FONT color=\"#80aaff\">.*を.*購入しました</FONT></?BR>$");
	}

	/**
	 * 取得品結果タグをパースし、結果を返します（パースが成功しなかった場合、null）。
	 */
	protected InfoBean match(String aLine) {
		InfoBean info = new InfoBean();
		int nType = 0;
		String key = aLine.substring(aLine.indexOf(">") + 1, aLine.lastIndexOf("を"));
		// Both cuts use the last を, so a を in the goods name stays in the key, e.g. >大砲を3購入しました
		// gives 大砲 and 3, while >大砲を購入しました gives an empty param.
		String param = aLine.substring(aLine.lastIndexOf("を") + 1, aLine.lastIndexOf("購"));

		//交易品、アイテム、出展品、船部品の場合は既読化、IB設定の必要はなし。
		if (key.equals("交易品") || key.equals("アイテム") || key.equals("出展品") ||
				key.equals("船部品")) {
			// Null is returned before any bean field is set.
			return null;
		}

		// An empty quantity becomes 1 with type 1, while any written quantity keeps its text with
		// type 2, so type separates the two forms even when the written count is 1.
		if (param.equals("")){
			param = "1";
			nType = 1;
		}else{
			nType = 2;
		}
		
		info.setType(nType);
		info.setKey(key);
		info.setParam(param);
		
		return info;
	}

}
