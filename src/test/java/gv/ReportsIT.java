/*
 * Loads one two-hour log with lines for every report, then checks each report page's grouping,
 * counts, totals, averages and sort links. Most checks use assertInOrder, so both the values and
 * the order of rows and sections matter. The shop test reloads the folder before each sort.
 */
package gv;

import static gv.Site.*;
import static org.junit.Assert.*;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/** The report pages, on a log that holds lines for each of them. */
public class ReportsIT {

	private static File folder;

	@BeforeClass
	public static void load() throws Exception {
		folder = logFolder("reports");
		copyLog(folder, "reports", "200605011200.html", 120);
		init(folder);
	}

	@Test
	public void fishGroupsCatchesByTheirPrefix() throws Exception {
		// The plain fish group totals 2 + 1 = 3; 総計 8 adds the prefixed groups' 1 + 1 + 2 + 1.
		assertInOrder(text("fish.do"), "<h2>魚</h2>", "<td>タラ</td><td>2</td>", "<td>ニシン</td><td>1</td>",
				"<th>合計</th><th>3</th>", "<h2>大きめの</h2>", "<td>大きめのサケ</td><td>1</td>", "<h2>かなり大きな</h2>",
				"<td>かなり大きなマグロ</td><td>1</td>", "<h2>特大の</h2>", "<td>特大のカジキ</td><td>2</td>", "<h2>船員が</h2>",
				"<td>船員がイワシ</td><td>1</td>", "総計 8");
	}

	@Test
	public void winGroupsFoesByTheirSuffix() throws Exception {
		assertInOrder(text("win.do"), "<h2>海賊</h2>", "<td>ブラッディ海賊</td><td>1</td>", "<h2>隊</h2>",
				"<td>イスパニア艦隊</td><td>2</td>", "<th>合計</th><th>2</th>", "<h2>団</h2>", "<td>盗賊団</td>", "<h2>船</h2>",
				"<td>大型商船</td>", "<h2>その他</h2>", "<td>サメ</td>", "総計 6");
	}

	@Test
	public void useSplitsKanaNamesFromTheOthers() throws Exception {
		// Kana-only names form their own group (2 + 2 = 4), the rest go to その他 (1), giving 総計 5.
		assertInOrder(text("use.do?sort=0"), "<h2>かな</h2>", "<td>ニューイヤーロット</td><td>2</td>",
				"<td>ポーション</td><td>2</td>", "<th>合計</th><th>4</th>", "<h2>その他</h2>", "<td>古びた宝箱</td><td>1</td>",
				"<th>合計</th><th>1</th>", "総計 5");
	}

	@Test
	public void makeAveragesPlainAndFineProducts() throws Exception {
		// Averages are amount over tries: ワイン 16 / 2 = 8.0, チーズ 3 / 1 = 3.0, and the plain group
		// 19 / 3 = 6.33 to two places. The grand total adds the fine ワイン's 5 to give 24 over 4
		// tries, 6.0.
		assertInOrder(text("make.do"), "<h2>通常</h2>", "<td>ワイン</td>", "<td>16</td>", "<td>2</td>", "<td>8.0</td>",
				"<td>チーズ</td>", "<td>3</td>", "<td>1</td>", "<td>3.0</td>", "<th>19</th>", "<th>3</th>", "<th>6.33</th>",
				"<h2>優れた</h2>", "<td>ワイン</td>", "<td>5</td>", "総計 生産数 24 回数 4 平均 6.0");
	}

	@Test
	public void countPagesListEachKeyWithTheTotal() throws Exception {
		// Each row gives the page, its heading, two keys with counts and the total. The total may
		// include keys not asserted, e.g. skill 3 + 1 shown against 5, while 投資 is 2000 + 1500 =
		// 3500.
		String[][] pages = {{"toushi.do", "投資", "セビリア", "2000", "リスボン", "1500", "3500"},
				{"skill.do", "スキル使用", "採集", "3", "探索", "1", "5"}, {"buy.do", "購入", "大砲", "2", "帆", "1", "3"},
				{"sell.do", "売却", "ワイン", "3", "チーズ", "1", "4"}, {"pay.do", "バザー支払い", "太郎", "1200", "花子", "800", "2000"},
				{"break.do", "破損", "大砲", "2", "帆", "1", "3"}};
		for (String[] p : pages) {
			assertInOrder(text(p[0]), "<h1>" + p[1] + "</h1>", "<td>" + p[2] + "</td><td>" + p[3] + "</td>",
					"<td>" + p[4] + "</td><td>" + p[5] + "</td>", "<th>合計</th><th>" + p[6] + "</th>");
		}
	}

	@Test
	public void columnHeadingsSortTheList() throws Exception {
		// The default lists amounts largest first; with sort=2 リスボン (1500) comes before セビリア
		// (2000), and the heading then offers sort=3.
		String page = text("toushi.do");
		// sorted by the amount, largest first; the heading then offers the amount ascending
		assertTrue(page.contains("<a href=\"?sort=2\">"));
		assertInOrder(text("toushi.do?sort=2"), "<a href=\"?sort=3\">", "<td>リスボン</td>", "<td>セビリア</td>");
	}

	@Test
	public void gatheringPagesShowAmountsTriesAndRatios() throws Exception {
		// 綿花 8 in 2 tries gives 4.0; the totals 10 over 3 tries give 3.33.
		assertInOrder(text("saisyu.do"), "<h1>採集</h1>", "<td>綿花</td>", "<td>2006/05/01</td>", "<td>8</td>", "<td>2</td>",
				"<td>4.0</td>", "<td>羊毛</td>", "<td>2</td>", "<td>1</td>", "<td>2.0</td>", "<th>10</th>", "<th>3</th>",
				"<th>3.33</th>");
		assertInOrder(text("tansa.do"), "<h1>探索</h1>", "<td>古びた短剣</td>", "<td>1</td>", "<td>1</td>", "<td>1.0</td>");
		assertInOrder(text("chotatu.do"), "<h1>調達</h1>", "<td>ワイン</td>", "<td>4</td>", "<td>1</td>", "<td>4.0</td>");
	}

	@Test
	public void findShowsTheDiscoveriesOfOneCategory() throws Exception {
		String page = text("find.do?sort=0&key=" + enc("考古学"));
		assertInOrder(page, "<td>スフィンクス</td>", "<td>1</td>", "<td>0</td>", "<td>1</td>", "<td>ピラミッド</td>",
				"<td>2006/05/01</td>", "<td>2</td>", "<td>1</td>", "<td>1</td>", "<th>2/3種</th>", "<th>3</th>", "<th>1</th>",
				"<th>2</th>");
		// サグラダ belongs to another category, so it must not show under 考古学.
		assertFalse(page.contains("サグラダ"));
		assertTrue(text("find.do").contains("検索文字を入力してください。"));
	}

	@Test
	public void kaikeiCountsHagglingPerAccountingRank() throws Exception {
		assertInOrder(text("kaikei.do?sort=0"), "<td>1</td>", "<td>2</td>", "<td>1</td>", "<td>0</td>", "<td>0</td>",
				"<td>2</td>", "<td>1</td>", "<td>1</td>", "<td>1</td>", "<td>1</td>");
	}

	@Test
	public void shopSortsByUnitPriceStraightAfterALoad() throws Exception {
		// Each sort is checked right after a fresh init, not after other pages have been viewed.
		init(folder);
		// Unit price is total over count: チーズ 200 / 4 = 50 and ワイン 900 / 3 = 300, so sort=10 puts
		// チーズ first, sort=11 ワイン; the total is 200 + 900 = 1100.
		assertInOrder(text("shop.do?sort=10"), "<td>チーズ</td>", "<td>4</td>", "<td>200</td>", "<td>50</td>",
				"<td>ワイン</td>", "<td>3</td>", "<td>900</td>", "<td>300</td>", "<th>1100</th>");
		init(folder);
		assertInOrder(text("shop.do?sort=11"), "<td>ワイン</td>", "<td>チーズ</td>");
	}

	@Test
	public void lotListsWhatEachLotGave() throws Exception {
		assertInOrder(text("lot.do"), "<h2>ニューイヤーロット</h2>", "<td>金の延べ棒</td><td>2</td>", "<h2>古びた宝箱</h2>",
				"<td>銀貨</td><td>1</td>");
	}

	@Test
	public void linkListsTheWordsOfLinksXml() throws Exception {
		// The words and URLs come from links.xml, not from the log.
		assertInOrder(text("link.do"), "<td>ピラミッド</td>", "href=\"http://example.com/pyramid\"", "<td>リスボン</td>",
				"href=\"http://example.com/lisbon\"");
	}
}
