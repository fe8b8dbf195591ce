/*
 * On the line saying all ships left the battlefield, resets ItemGetMatcher's shared type to
 * ITEM_BASE, clears lastType and returns an empty InfoBean.
 */
package gv.xml.parse;

import gv.xml.InfoBean;
import gv.xml.parse.item.ItemGetMatcher;

/**
 * 全船が戦場を離れました
 * 
 */
public class BattleEndMatcher extends AbstractMatcher {

	protected BattleEndMatcher() {
		super(">全船が戦場を離れました</FONT></?BR>$");
	}

	protected InfoBean match(String parts) {
		ItemGetMatcher.type = InfoBean.ITEM_BASE;
		ItemGetMatcher.lastType = "";
		return new InfoBean();
	}
}
