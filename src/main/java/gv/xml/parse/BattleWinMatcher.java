package gv.xml.parse;

import gv.xml.InfoBean;
import gv.xml.parse.item.ItemGetMatcher;

import java.nio.charset.Charset;

/**
 * 〜に勝利しました！
 * 
 */
public class BattleWinMatcher extends AbstractMatcher {

	protected BattleWinMatcher() {
		super("^<FONT color=\"#......\">.[^！]*に勝利しました！</FONT></?BR>$");
	}

	protected InfoBean match(String parts) {

		InfoBean info = new InfoBean();

		String key = parts.substring(parts.indexOf(">") + 1, parts
				.lastIndexOf("に"));

		// A trailing ASCII 'A' is dropped when the character before it encodes to two bytes in
		// Windows-31J. Keys of two characters or fewer are never trimmed.
		if (key.length() > 2) {
			char last = key.charAt(key.length() - 1);
			String last2 = key.substring(key.length() - 2, key.length() - 1);
			if (last == 'A' && last2.getBytes(Charset.forName("Windows-31J")).length == 2) {
				key = key.substring(0, key.length() - 1);
			}
		}

		info.setType(InfoBean.BATTLE_WIN);
		info.setKey(key);
		info.setParam("1");

		ItemGetMatcher.lastType = key;
		// The trimmed key is shared with ItemGetMatcher as lastType, together with type 220.
		ItemGetMatcher.type = InfoBean.ITEM_WIN;
		return info;
	}

	public static String getMessage(InfoBean info) {
		return info.getKey() + "に勝利しました！";
	}
}
