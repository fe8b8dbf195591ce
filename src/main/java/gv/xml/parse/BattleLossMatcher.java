/*
 * Turns a defeat line into a LOSS InfoBean with a fixed key and the opponent as param, which
 * getMessage puts back into the sentence.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

/**
 * 〜に敗北しました…
 * 
 */
public class BattleLossMatcher extends AbstractMatcher {

	protected BattleLossMatcher() {
		super("^<FONT color=\"#80aaff\">.*に敗北しました…</FONT></?BR>$");
	}

	protected InfoBean match(String parts) {
		InfoBean info = new InfoBean();

		// Opponent runs from the first '>' to the last 'に', so '…>XXに敗北しました…' gives 'XX'.
		String key = parts.substring(parts.indexOf(">") + 1, parts
				.lastIndexOf("に"));

		info.setType(InfoBean.LOSS);
		info.setKey("敗北");
		info.setParam(key);
		return info;
	}

	public static String getMessage(InfoBean info) {
		return info.getParam() + "に敗北しました…";
	}
}
