/*
 * Turns a discovery line into a bean labelled by the static type and lastType fields, which
 * ItemFindTypeMatcher overwrites and each constructor call resets to FIND_CITY and 都市. On success
 * it also sets ItemGetMatcher to ITEM_FIND with the found name as lastType, and getMessage renders
 * the result with a bouken_link anchor.
 */
package gv.xml.parse.item;

import gv.xml.InfoBean;
import gv.xml.parse.AbstractMatcher;

/**
 * ItemFindMatcherは、発見結果を判定する既読パーサです。
 */
public class ItemFindMatcher extends AbstractMatcher {

	/** アイテム取得スキルがhitした場合の、結果表示分類用のタイプ値 */
	public static int type = 0;

	/** 上一回、アイテム取得スキルがhitした場合の、結果表示分類用のkey値 */
	public static String lastType;

	/**
	 * コンストラクタです。
	 */
	public ItemFindMatcher() {
		super("^<FONT color=\"#80aaff\">.*を発見しました！</FONT></?BR>$");
		type = InfoBean.FIND_CITY;
		lastType = "都市";
	}

	/**
	 * 取得品結果タグをパースし、結果を返します（パースが成功しなかった場合、null）。
	 */
	protected InfoBean match(String aLine) {
		InfoBean info = new InfoBean();
		// The found name runs from the first > to the last を, e.g. >ピラミッドを発見しました！ gives ピラミッド.
		String param = aLine.substring(aLine.indexOf(">") + 1, aLine.lastIndexOf("を"));
			
		//　発見物名に「が」を含む場合は処理しない。
		if (param.indexOf("が") < 0){
			info.setType(type);
			info.setKey(lastType);
			info.setParam(param);
	
			// This check comes after the bean is filled but before ItemGetMatcher is touched, so
			// 機雷 neither yields a bean nor changes the shared labelling.
			if (param.equals("機雷")){
				return null;
			}
			//続く入手メッセージを発見分類として扱う。
			ItemGetMatcher.type = InfoBean.ITEM_FIND;
			ItemGetMatcher.lastType = param;
			return info;
		}
		
		return null;
		
	}

	/**
	 * InfoBeanのデータを形式化して返します。発見物へのリンクを付けて出力する。
	 */
	public static String getMessage(InfoBean info) {
		// For example, key 考古学 with param ピラミッド gives 考古学…ピラミッドを発見しました。 followed by a ☆ link that
		// passes the same name to bouken_link.
		String link = "<a href=\"javascript:bouken_link('" + info.getParam() + "');\">☆</a>";
		return info.getKey() + "…" + info.getParam() + "を発見しました。" + link;
	}	
	
}
