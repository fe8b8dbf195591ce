/*
 * Loads three logs spread over two days, plus two screenshots, once for the class, then reads the
 * calendar, event search, chat, image, screenshot list and grep pages. Screenshots are linked to
 * the log whose login-to-logout span contains their time. Expected bar widths and totals follow
 * from the minutes given to copyLog.
 */
package gv;

import static gv.Site.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;

/** The calendar, the searches, the chat view and the screenshots, on three logs of two days. */
public class LogPagesIT {

	/**
	 * Starts like a PNG signature, and the image test compares the served body to these bytes
	 * exactly.
	 */
	private static final byte[] MORNING_SHOT = {(byte) 0x89, 'P', 'N', 'G', 9, 3, 0};
	private static File folder;

	@BeforeClass
	public static void load() throws Exception {
		folder = logFolder("pages");
		copyLog(folder, "pages", "200601020900.html", 60);
		copyLog(folder, "pages", "200601021530.html", 95);
		copyLog(folder, "pages", "200601051000.html", 30);
		screenshot(folder, "010206 093000.png", MORNING_SHOT);
		// Starts with the JPEG start marker, 0xff 0xd8.
		screenshot(folder, "010206 160000.jpg", new byte[] {(byte) 0xff, (byte) 0xd8, 1, 6});
		init(folder);
	}

	@Test
	public void calendarShowsTheBarsAndEventsOfADay() throws Exception {
		String day = "access.do?date=" + enc("2006/01/02") + "&period=1&sort=0";
		// types=10 adds the event lines. Bar widths run at 30px per hour: the first gap 0:00–9:00
		// is 270px and the 60-minute stay is 30px; the gap 10:00–15:30 is 165px and 95 minutes
		// gives 47px, i.e. 47.5 cut down.
		String page = text(day + "&types=10");
		assertInOrder(page, "<span class=\"day\">2006/01/02</span>", "<span class=\"out\" style=\"width:270px\">",
				"chat.do?id=", "200601020900.html", "<span class=\"in\" style=\"width:30px\" title=\"09:00～10:00\">",
				"<span class=\"out\" style=\"width:165px\">", "200601021530.html",
				"<span class=\"in\" style=\"width:47px\" title=\"15:30～17:05\">", "都市…サグラダを発見しました。",
				"bouken_link('サグラダ')", "都市…ピラミッドを発見しました。", "合計 3時間");
		// Without types the same day shows bars but no event text.
		assertFalse(text(day).contains("サグラダを発見しました。"));
		assertTrue(text("access.do?date=abc").contains("日付の形式が正しくありません。"));
	}

	@Test
	public void historySearchLinksEachEventIntoItsLog() throws Exception {
		// Each event links to chat.do with the log's name minus .html as id and the found word as
		// link.
		assertInOrder(post("info.do", "key", "都市").text(), "<h3>2006/01/02</h3>",
				"<a target=\"chat\" href=\"chat.do?id=", "200601020900&link=" + enc("サグラダ") + "\">■</a>都市…サグラダを発見しました。",
				"200601021530&link=" + enc("ピラミッド") + "\">■</a>都市…ピラミッド");
		assertTrue(post("info.do", "key", "").text().contains("検索文字を入力してください。"));
	}

	@Test
	public void chatViewFiltersByColorAndMarksTheLinkLine() throws Exception {
		String all = text("chat.do?id=200601021530");
		assertInOrder(all, "太郎&gt;タラが釣れた", "タラを釣り上げました！",
				"<a target=\"_blank\" href=\"http://example.com/pyramid\">ピラミッド</a>",
				"<img galleryimg=\"no\" src=\"./img.do?id=010206 160000\"", "<span style=\"display:none;\" id=\"img\"");
		// color=ffffff keeps the player's chat line and drops the system catch message.
		String say = text("chat.do?id=200601021530&color=ffffff");
		assertTrue(say.contains("太郎&gt;タラが釣れた"));
		assertFalse(say.contains("タラを釣り上げました"));
		// The link word wraps its line in the bg span and is passed to findText.
		assertInOrder(text("chat.do?id=200601021530&link=" + enc("タラを釣り上げました")), "<span id=\"bg\">",
				"タラを釣り上げました！", "</span>", "findText('タラを釣り上げました')");
		assertTrue(text("chat.do?id=199901010000").contains("指定されたログは見つかりませんでした。"));
	}

	@Test
	public void imageServesTheScreenshotOrThePlaceholder() throws Exception {
		// %20 is the space in the screenshot name; the type follows the file's extension.
		Site.Page shot = get("img.do?id=010206%20093000");
		assertEquals("image/png", shot.type);
		assertArrayEquals(MORNING_SHOT, shot.body);
		// An id with no screenshot gets the placeholder 404.jpg as image/jpeg.
		Site.Page missing = get("img.do?id=010206%20000000");
		assertEquals("image/jpeg", missing.type);
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/webapp/img/404.jpg")), missing.body);
	}

	@Test
	public void screenshotListLinksEachShotToItsLog() throws Exception {
		// 09:30 lies within the 09:00–10:00 log and 16:00 within 15:30–17:05, so each shot links
		// to a different log.
		String page = text("ssview.do?start=" + enc("2006/01/02") + "&end=" + enc("2006/01/02"));
		assertInOrder(page, "<span class=\"day\">2006/01/02</span>", "200601020900\"><img src=\"img.do?id=010206+093000\"");
		assertInOrder(page, "<span class=\"day\">2006/01/02</span>", "200601021530\"><img src=\"img.do?id=010206+160000\"");
	}

	@Test
	public void grepFindsTheWordsWithinTheDates() throws Exception {
		// Two space-separated words are searched, and each hit is listed under its day.
		String query = "grep.do?key=" + enc("タラを サグラダ") + "&start=" + enc("2006/01/02") + "&end=" + enc("2006/01/02");
		String page = text(query);
		assertInOrder(page, "<h3>2006/01/02</h3>", "200601020900&link=", "\">■</a>サグラダを発見しました！",
				"200601021530&link=", "\">■</a>タラを釣り上げました！");
		// The 01-05 log lies outside the end date, so it must not appear.
		assertFalse(page.contains("2006/01/05"));
		assertTrue(text("grep.do?key=x&start=abc").contains("開始日の形式が正しくありません。"));
	}
}
