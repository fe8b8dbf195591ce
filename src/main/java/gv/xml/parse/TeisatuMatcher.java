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
		// Both split at the first は after the 、, so a は in the state stays in param; e.g.
		// 、敵艦隊は港は封鎖されているようです gives 敵艦隊 and 港は封鎖されている.
		int ha = aLine.indexOf("は", aLine.lastIndexOf("、"));
		String key = aLine.substring(aLine.lastIndexOf("、") + 1, ha);
		String param = aLine.substring(ha + 1, aLine.lastIndexOf("よ"));
		info.setType(InfoBean.FUKUKAN_TEISATU);
		info.setKey(key);
		info.setParam(param);
		return info;
	}
	
	/**
	 * InfoBeanのデータを形式化して返します。
	 */
	public static String getMessage(InfoBean info) {
		return info.getKey() + "は" + info.getParam() + "ようです";
	}

}
