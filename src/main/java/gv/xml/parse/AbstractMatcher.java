/*
 * Compiles one regular expression per subclass instance; check searches a line for its first match
 * and passes only the matched text to the subclass's match.
 */
package gv.xml.parse;

import gv.xml.InfoBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbstractMatcher {

	private Pattern pattern;

	protected AbstractMatcher(String query) {
		pattern = Pattern.compile(query);
	}

	public InfoBean check(String line) {
		Matcher match = pattern.matcher(line);
		InfoBean info = null;
		// No match gives null, and a subclass's match may also return null to reject a matched
		// line.
		if (match.find()) {
			String parts = match.group();
			info = match(parts);
		}
		return info;
	}

	/**
	 * マッチした場合の処理
	 * @param parts パターンにマッチした部分の文字列
	 * @return
	 */
	protected abstract InfoBean match(String parts);
}
