/*
 * Splits a whitespace-separated query into one GrepMatcher per word, then reads a log file as
 * UTF-8 and collects, for each line, the param of the first matcher that hits. Word order decides
 * which matcher wins, and a line is added at most once.
 */
package gv.xml.parse;

import gv.xml.InfoBean;
import gv.xml.LogBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class GrepParser {

	AbstractMatcher[] grep;

	public GrepParser(String query) throws ParseException {
		StringTokenizer st = new StringTokenizer(query);
		// Sized from the token count before any token is consumed, so the loop fills every slot.
		grep = new GrepMatcher[st.countTokens()];
		int count = 0;

		while (st.hasMoreTokens()) {
			grep[count] = new GrepMatcher(st.nextToken());
			count++;
		}
	}

	public List exec(LogBean log) throws Exception {
		List logList = new ArrayList();
		File file = new File(log.getFileName());
		BufferedReader reader = null;
		String line = null;
		try {
			reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(file), "UTF-8"));
			while (true) {
				line = reader.readLine();
				if (line == null) {
					break;
				}
				for (int i = 0; i < grep.length; i++) {
					InfoBean info = grep[i].check(line);
					if (info != null) {
						logList.add(info.getParam());
						break;
					}
				}
			}
		} catch (Exception e) {
			// Prints the line being read when the failure happened and rethrows; the finally block
			// still closes the reader.
			System.out.println("問題発生ログ='" + line + "'");
			throw e;
		} finally {
			if (reader != null) {
				reader.close();
			}
		}

		return logList;
	}

}
