package gv.xml.parse;

import gv.xml.InfoBean;

/**
 * TeisatuMatcherは、偵察情報の既読パーサです。
 */
public class TeisatuMatcher extends AbstractMatcher {

	/**
	 * コンストラクタです。
	 */
	protected TeisatuMatcher() {
		super("^<FONT color=\"#80aaff\">.*の情報によると、.*は.*ようです</FONT><BR>$");
	}

	/**
	 * 既読化タグをパースし、結果を返します。
	 */
	protected InfoBean match(String aLine) {
		InfoBean info = new InfoBean();
		String key = aLine.substring(aLine.lastIndexOf("、") + 1, aLine.lastIndexOf("は"));
		// Uses the first は while key uses the last, so both assume a single は after the 、; e.g.
		// 、敵艦隊は港にいるようです gives 敵艦隊 and 港にいる.
		String param = aLine.substring(aLine.indexOf("は") + 1, aLine.lastIndexOf("よ"));
		info.setType(350);
		info.setKey(key);
		info.setParam(param);
		return info;
	}
	
	/**
	 * InfoBeanのデータを形式化して返します。
	 */
	public static String getMessage(InfoBean no) {		
		String result = new StringBuffer().append(no.getKey()).append("は")
				.append(no.getParam()).append("ようです").toString();
		return result;
	}

}
