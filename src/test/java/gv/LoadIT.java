/*
 * Posts a log folder to init.do or update.do on the running site, then checks both the progress
 * page and the data.xml cache written under WEB-INF. Logs are copied from test resources with
 * their last-modified time set to login plus play minutes, which is where the expected totals come
 * from. Further tests check refusal of empty or missing paths, the error page, screenshots listed
 * without logs and the 403 for a non-loopback client.
 */
package gv;

import static gv.Site.*;
import static org.junit.Assert.*;

import gv.xml.GVBean;
import gv.xml.GVLog;
import gv.xml.InfoBean;
import gv.xml.LogBean;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

import org.junit.Test;

/** init.do and update.do: the log folder parsed into WEB-INF's data.xml. */
public class LoadIT {

	/**
	 * The folder ends up with three entries, two logs plus the subfolder, so the counter reads
	 * '3/3' even though only two LogBeans are cached.
	 */
	private static File loadTwoLogs() throws Exception {
		File folder = logFolder("load");
		copyLog(folder, "load", "200601021530.html", 95);
		copyLog(folder, "load", "200601031000.html", 90);
		// a subfolder, whose name has no dot, is no log
		new File(folder, "old").mkdir();
		String page = init(folder);
		assertInOrder(page, "id=\"counter\"", "'3/3'", "読み込みが完了しました。");
		return folder;
	}

	/**
	 * Returns the param of the first InfoBean whose key matches, or null when none does; it is a
	 * plain linear scan.
	 */
	private static String param(List infoList, String key) {
		for (Object o : infoList) {
			InfoBean info = (InfoBean) o;
			if (info.getKey().equals(key)) {
				return info.getParam();
			}
		}
		return null;
	}

	@Test
	public void initCachesEveryLogWithItsJapaneseKeys() throws Exception {
		loadTwoLogs();
		// Reads data.xml straight from the webapp's WEB-INF, bypassing the pages, to see exactly
		// what init stored.
		GVBean gv = new GVLog(new File(WEBAPP, "WEB-INF").getPath()).loadXML();
		assertEquals(2, gv.getLogBeanList().size());
		LogBean first = (LogBean) gv.getLogBeanList().get(0);
		assertTrue(first.getFileName().endsWith("200601021530.html"));
		assertEquals(95, first.getAccessMinutes());
		assertEquals("シャチ", ((InfoBean) first.getInfoBeanList().get(0)).getParam());
		assertEquals("2", param(gv.getInfoBeanFishList(), "タラ"));
		assertEquals("1", param(gv.getInfoBeanFishList(), "ニシン"));
		// 95 + 90 minutes from the two copied logs gives 185.
		assertEquals(185, gv.getTotalAccessTime());
	}

	@Test
	public void logsAreParsedInLoginOrder() throws Exception {
		// シャチ is found on 01-02 before the 考古学 appraisal of the 01-03 log.
		loadTwoLogs();
		// The city search must show シャチ, while the archaeology search must show ピラミッド and not シャチ;
		// the events therefore have to land under the right category when the logs are parsed by
		// login time.
		String city = text("find.do?key=" + enc("都市"));
		assertTrue(city, city.contains("<td>シャチ</td>"));
		String archaeology = text("find.do?key=" + enc("考古学"));
		assertTrue(archaeology.contains("<td>ピラミッド</td>"));
		assertFalse(archaeology.contains("シャチ"));
	}

	@Test
	public void updateAddsTheLogsThatAppeared() throws Exception {
		File folder = loadTwoLogs();
		copyLog(folder, "update", "200601041200.html", 30);
		// The folder now holds four entries, two old logs, the subfolder and the new log, hence
		// '4/4'.
		String page = post("update.do", "path", folder.getPath()).text();
		assertInOrder(page, "'4/4'", "読み込みが完了しました。");
		GVBean gv = new GVLog(new File(WEBAPP, "WEB-INF").getPath()).loadXML();
		assertEquals(3, gv.getLogBeanList().size());
		assertEquals("1", param(gv.getInfoBeanFishList(), "サバ"));
		assertEquals("2", param(gv.getInfoBeanFishList(), "タラ"));
		// 185 from the first two logs plus the new log's 30 minutes gives 215; タラ stays at 2, so
		// the new log adds only サバ.
		assertEquals(215, gv.getTotalAccessTime());
	}

	@Test
	public void anEmptyOrMissingPathIsRefused() throws Exception {
		assertTrue(post("init.do", "path", "").text().contains("パスを入力してください。"));
		String page = post("update.do", "path", new File("target/it-logs/none").getAbsolutePath()).text();
		assertTrue(page.contains("指定されたパスは存在しません。"));
	}

	@Test
	public void screenshotsAreListedWithNoLogLoaded() throws Exception {
		File folder = logFolder("empty");
		screenshot(folder, "010206 093000.png", new byte[] {1});
		init(folder);
		assertInOrder(text("ssview.do?start="), "<span class=\"day\">2006/01/02</span>", "<img src=\"img.do?id=010206+093000\"");
	}

	@Test
	public void aFailingActionEndsOnTheErrorPageWithItsCause() throws Exception {
		// a log file given for the folder has no files to list
		File log = new File(logFolder("file"), "200601021530.html");
		// An empty file, not a folder, is given as the path; the action fails and the page must
		// carry status 500 and the exception's class name.
		log.createNewFile();
		Site.Page page = post("init.do", "path", log.getPath());
		assertEquals(500, page.status);
		assertInOrder(page.text(), "処理中にエラーが発生しました。", "java.lang.NullPointerException");
	}

	@Test
	public void initFromAnotherAddressIsForbidden() throws Exception {
		try (Socket socket = new Socket()) {
			socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.2"), 0));
			socket.connect(new InetSocketAddress("127.0.0.1", Integer.parseInt(System.getProperty("it.port", "18080"))));
			OutputStream out = socket.getOutputStream();
			out.write("GET /init.do?path=/tmp HTTP/1.1\r\nHost: 127.0.0.1\r\nConnection: close\r\n\r\n".getBytes("ISO-8859-1"));
			out.flush();
			InputStream in = socket.getInputStream();
			// Only the status line is compared: the text before the first CRLF of the raw
			// response.
			String status = new String(in.readAllBytes(), "ISO-8859-1").split("\r\n")[0];
			assertEquals("HTTP/1.1 403 Forbidden", status);
		}
	}
}
