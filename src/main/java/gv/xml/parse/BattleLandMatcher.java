/*
 * On the enemy-repelled line, sets ItemGetMatcher's shared type to ITEM_LAND_WIN, leaves lastType
 * unchanged and returns an empty InfoBean.
 */
package gv.xml.parse;

import gv.xml.InfoBean;
import gv.xml.parse.item.ItemGetMatcher;

/**
 * 
 * 敵を撃退しました！
 */
public class BattleLandMatcher extends AbstractMatcher {

	protected BattleLandMatcher() {
		super("^<FONT color=\"#80aaff\">敵を撃退しました！</FONT></?BR>$");
	}

	protected InfoBean match(String parts) {
		ItemGetMatcher.type = InfoBean.ITEM_LAND_WIN;
		return new InfoBean();
	}
}
