/*
 * On a capture line, sets ItemGetMatcher's shared type to ITEM_SYUDATSU and stores the captured
 * name in lastType, returning an empty InfoBean.
 */
package gv.xml.parse;

import gv.xml.InfoBean;
import gv.xml.parse.item.ItemGetMatcher;

public class BattleStartMatcher extends AbstractMatcher {

	protected BattleStartMatcher() {
		super("^<FONT color=\"#80aaff\">.*を拿捕しました！</FONT></?BR>$");
	}

	protected InfoBean match(String parts) {
		ItemGetMatcher.type = InfoBean.ITEM_SYUDATSU;

		String name = parts.substring(parts.indexOf(">") + 1, parts
				.lastIndexOf("を"));
		// A name starting with '敵船' loses those two characters, so '敵船ABC' becomes 'ABC'; any
		// other name gets a '(プレイヤー)' prefix.
		if (name.startsWith("敵船")) {
			name = name.substring(2);
		} else {
			name = "(プレイヤー)" + name;
		}
		ItemGetMatcher.lastType = name;
		return new InfoBean();
	}
}
