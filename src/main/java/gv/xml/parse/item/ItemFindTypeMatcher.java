/*
 * Produces no bean of its own: it reads which appraisal skill was used and stores the matching
 * FIND_* category and the skill name in ItemFindMatcher's static fields, so ItemFindMatcher.match
 * labels its bean with them.
 */
package gv.xml.parse.item;

import gv.xml.InfoBean;
import gv.xml.parse.AbstractMatcher;

/**
 * ItemFindTypeMatcherは、発見タイプを判定する既読パーサです。
 */
public class ItemFindTypeMatcher extends AbstractMatcher {


	/**
	 * コンストラクタです。
	 */
	public ItemFindTypeMatcher() {
		super("^<FONT color=\"#80aaff\">.*スキルを使い、発見物を鑑定しました</FONT></?BR>$");
	}

	/**
	 * 発見タイプタグをパースし、ItemFindMatcherの分類を設定します（常にnullを返します）。
	 */
	protected InfoBean match(String aLine) {
		// The text runs from the first > to the last スキルを; when it holds a が, only the part after
		// the last が is kept, e.g. >提督が考古学スキルを使い… gives 考古学.
		String param = aLine.substring(aLine.indexOf(">") + 1, aLine.lastIndexOf("スキルを"));
		
		if (param.lastIndexOf("が") >= 0){
			param = param.substring(param.lastIndexOf("が") + 1);
		}
		
		// Six skill names map to their own categories, and any other name, an empty one included,
		// falls to FIND_OTHER, yet lastType still records that exact name.
		if (param.equals("美術")){
			ItemFindMatcher.type = InfoBean.FIND_BIJYUTSU;
		}else if (param.equals("考古学")) {
			ItemFindMatcher.type = InfoBean.FIND_KOUKOGAKU;
		}else if (param.equals("生物学")){
			ItemFindMatcher.type = InfoBean.FIND_SEIBUTSUGAKU;
		}else if (param.equals("地理学")) {
			ItemFindMatcher.type = InfoBean.FIND_CHIRIGAKU;
		}else if (param.equals("宗教学")) {
			ItemFindMatcher.type = InfoBean.FIND_SYUKYO;
		}else if (param.equals("財宝鑑定")){
			ItemFindMatcher.type = InfoBean.FIND_ZAIHO;
		}else{
			//上記以外のスキル
			ItemFindMatcher.type = InfoBean.FIND_OTHER;
		}
		ItemFindMatcher.lastType = param;
		
		return null;
		
	}

}
