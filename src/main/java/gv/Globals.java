package gv;

/**
 * アプリケーションスコープの値を保持しているクラス<br>
 */
public class Globals {

	/**
	 * 処理の開始時間を保持するキー<br>
	 */
	public static final String START_TIME_KEY = "processStartTime";
}
