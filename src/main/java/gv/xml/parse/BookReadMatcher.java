/*
 * On a book-read line, returns the subject as key with count '1', and sets ItemGetMatcher's shared
 * type to ITEM_SYOKO and lastType to that subject.
 */
package gv.xml.parse;

import gv.xml.InfoBean;
import gv.xml.parse.item.ItemGetMatcher;

/**
 * 〜に関する本を読みました
 * 
 */
public class BookReadMatcher extends AbstractMatcher {

	protected BookReadMatcher() {
		super("^<FONT color=\"#80aaff\">.*に関する本を読みました</FONT></?BR>$");
	}

	protected InfoBean match(String parts) {
		InfoBean info = new InfoBean();

		// setType is not called here, unlike most matchers.
		String key = parts.substring(parts.indexOf(">") + 1, parts
				.lastIndexOf("に"));

		info.setKey(key);
		info.setParam("1");

		ItemGetMatcher.type = InfoBean.ITEM_SYOKO;
		ItemGetMatcher.lastType = key;

		return info;
	}
}
