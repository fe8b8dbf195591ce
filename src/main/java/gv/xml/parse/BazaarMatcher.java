/*
 * Turns a bazaar-sale income line into a SHIP InfoBean with a fixed key and the paid amount as
 * param, and formats a received-amount message from them.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

/**
 * 販売収入 〜がバザール品を購入し、〜㌦を払ってくれました</FONT>
 * 
 */
public class BazaarMatcher extends AbstractMatcher {

	protected BazaarMatcher() {
		super(">.*がバザール品を購入し、.*㌦を払ってくれました</FONT></?BR>$");
	}

	protected InfoBean match(String parts) {
		InfoBean info = new InfoBean();

		String key = "バザール";
		// The amount lies between the last '、' and the last '㌦', so '…購入し、1200㌦を払って…' yields
		// '1200'.
		String param = parts.substring(parts.lastIndexOf("、") + 1, parts
				.lastIndexOf("㌦"));

		info.setType(InfoBean.SHIP);
		info.setKey(key);
		info.setParam(param);
		return info;
	}

	public static String getMessage(InfoBean info) {
		return info.getKey() + "を" + info.getParam() + "㌦受け取りました";
	}
}
