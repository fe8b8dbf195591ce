/*
 * On a quest-report payment line it only sets ItemGetMatcher's shared type to ITEM_QUEST, so items
 * parsed next by ItemGetMatcher carry that type, and returns a bare InfoBean.
 */
package gv.xml.parse.item;

import gv.xml.InfoBean;
import gv.xml.parse.AbstractMatcher;

/**
 * ItemGetTypeQuestMatcherは、クエスト報告による入手分類を設定する既読パーサです。
 */
public class ItemGetTypeQuestMatcher extends AbstractMatcher {

	/**
	 * コンストラクタです。
	 */
	public ItemGetTypeQuestMatcher() {
		super(">クエストを報告し、.*㌦を受け取りました</FONT></?BR>$");
	}

	/**
	 * ItemGetMatcherの分類を設定し、空の結果を返します。
	 */
	protected InfoBean match(String aLine) {
		ItemGetMatcher.type = InfoBean.ITEM_QUEST;
		
		return new InfoBean();
	}

}
