/*
 * Reads a UTF-8 log file line by line and routes each line through a fixed sequence of matchers.
 * Each hit either appends an InfoBean to the LogBean's list or adds to running counters. The
 * counters live in maps and an EtcBean that setParamFromGVBean loads from a GVBean and
 * setParamToGVBean writes back, so totals accumulate across logs when init runs between those two
 * calls. Several branches end the line with continue, so a line consumed early never reaches the
 * matchers after it. Item lines go first to the shared ItemParser, whose type and countdown the
 * skill, book, investment and battle branches also adjust.
 */
package gv.xml.parse;

import gv.xml.EtcBean;
import gv.xml.FindBean;
import gv.xml.GVBean;
import gv.xml.InfoBean;
import gv.xml.LogBean;
import gv.xml.parse.item.ItemFindMatcher;
import gv.xml.parse.item.ItemGetMatcher;
import gv.xml.parse.item.ItemParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the counter maps, the EtcBean, the accounting rank and the two cutoff instants that init
 * reads and updates.
 */
public class LogParser
{

	/**
	 * The sdf field initializer has already run when this body executes, so both cutoffs parse
	 * with the "yyyy/MM/dd HH:mm" pattern. A malformed literal would surface here as
	 * ParseException.
	 */
	public LogParser() throws ParseException
	{
		shopRate = sdf.parse("2005/6/15 13:30");
		battleGet = sdf.parse("2005/10/5 13:30");
		item = new ItemParser();

	}

	/**
	 * パラメーター、カウンタ的なもの最新化する。
	 */
	public void setParamFromGVBean(GVBean gvBean)
	{
		// Each field is replaced by a fresh map built from the bean's list, not merged with the
		// old one, so anything counted before this call is dropped.
		fish = CommonUtility.listToInfoBeanMap(gvBean.getInfoBeanFishList());
		toushi = CommonUtility.listToInfoBeanMap(gvBean.getInfoBeanToushiList());
		skill = CommonUtility.listToInfoBeanMap(gvBean.getInfoBeanSkillList());
		win = CommonUtility.listToInfoBeanMap(gvBean.getInfoBeanWinlList());
		etc = gvBean.getEtcBean();
		kaikei = CommonUtility.listToMap(gvBean.getFindBeanKaikeiList());
		shop = CommonUtility.listToMap(gvBean.getFindBeanShopList());
		item.setParamFromGVBean(gvBean);
	}

	/**
	 * パラメーターを戻す
	 */
	public void setParamToGVBean(GVBean gvBean)
	{
		// The maps are converted back to lists and stored on the bean, and the ItemParser writes
		// its own state back too.
		gvBean.setInfoBeanFishList(CommonUtility.mapToInfoBeanList(fish));
		gvBean.setInfoBeanToushiList(CommonUtility.mapToInfoBeanList(toushi));
		gvBean.setInfoBeanSkillList(CommonUtility.mapToInfoBeanList(skill));
		gvBean.setInfoBeanWinList(CommonUtility.mapToInfoBeanList(win));
		gvBean.setEtcBean(etc);
		gvBean.setFindBeanKaikeiList(CommonUtility.mapToList(kaikei));
		gvBean.setFindBeanShopList(CommonUtility.mapToList(shop));
		item.setParamToGVBean(gvBean);
	}
	/**
	 * Searches from the end for the latest entry with the same type and key, removes only that
	 * one, then appends info. The list keeps at most one current value per pair, moved to the end.
	 * A null info leaves the list untouched.
	 */
	private void setOverwrite(List list,InfoBean info)
	{
		if(info != null)
		{
			for(int i=list.size()-1;i >= 0;i--)
			{
				InfoBean master = (InfoBean)list.get(i);
				if(master.getType() == info.getType() &&
				  master.getKey().equals(info.getKey()))
				{
					list.remove(i);
					break;
				}
			}
			list.add(info);
		}
	}
	/**
	 * Like setOverwrite, but adds the old param to the new one before replacing. A master of "120"
	 * plus info of "30" leaves info at "150" at the end of the list. A param that is not an
	 * integer throws NumberFormatException, which init reports and rethrows.
	 */
	private void setTotal(List list,InfoBean info)
	{
		if(info != null)
		{
			for(int i=list.size()-1;i >= 0;i--)
			{
				InfoBean master = (InfoBean)list.get(i);
				if(master.getType() == info.getType() &&
				  master.getKey().equals(info.getKey()))
				{
					int param = Integer.parseInt(master.getParam());
					param += Integer.parseInt(info.getParam());
					info.setParam(String.valueOf(param));
					list.remove(i);
					break;
				}
			}
			list.add(info);
		}
	}
	/**
	 * Yields 0 for no match, so callers can add the result to a total unconditionally.
	 */
	private int getIntParam(InfoBean info)
	{
		if(info == null) return 0;
		return Integer.parseInt(info.getParam());
	}

	/**
	 * ログの読み込み スキル情報更新用
	 */
	public void init(LogBean log) throws Exception
	{

		// The list is cleared first, so each call rebuilds the entries for this log from scratch,
		// while the counter fields keep growing.
		File file = new File(log.getFileName());
		List upList = log.getInfoBeanList();
		upList.clear();
		BufferedReader reader = null;

		LVMatcher lv = new LVMatcher();
		LVWorkMatcher lvwork = new LVWorkMatcher();
		SkillUpMatcher rankup = new SkillUpMatcher();
		SkillDownMatcher skilldown = new SkillDownMatcher();
		SkillWorkMatcher skillparam = new SkillWorkMatcher();
		SkillGetMatcher skillinit = new SkillGetMatcher();
		SkillClearMatcher skillclear = new SkillClearMatcher();
		SyakuiGetMatcher syakuiget = new SyakuiGetMatcher();
		SyakuiUpMatcher syakuiup = new SyakuiUpMatcher();
		FishMatcher fish = new FishMatcher();
		ToushiMatcher toushi = new ToushiMatcher();
		PokerPlayMatcher pokerPlay = new PokerPlayMatcher();
		PokerPayMatcher pokerPay = new PokerPayMatcher();
		PokerGetMatcher pokerGet = new PokerGetMatcher();
		ShipMatcher ship = new ShipMatcher();
		YokinMatcher yokin = new YokinMatcher();
		ShopMatcher shoptotal = new ShopMatcher();
		BazaarMatcher bazaar = new BazaarMatcher();
		BattleWinMatcher battleWin = new BattleWinMatcher();
		BattleEndMatcher battleEnd = new BattleEndMatcher();
		BattleStartMatcher battleStart = new BattleStartMatcher();
		BattleLandMatcher battleLand = new BattleLandMatcher();
		BookReadMatcher book = new BookReadMatcher();

		TensyokuMatcher tensyoku = new TensyokuMatcher();
		SkillUseMatcher skill = new SkillUseMatcher();
		BattleLossMatcher loss = new BattleLossMatcher();
		FriendMatcher friend = new FriendMatcher();

		LVSubMatcher lvSub = new LVSubMatcher();
		LVSubWorkMatcher lvSubWork = new LVSubWorkMatcher();
		SkillSubWorkMatcher skillSubWork = new SkillSubWorkMatcher();

		KaikoMatcher kaiko = new KaikoMatcher();
		KoyoMatcher koyo = new KoyoMatcher();
		KoushoMatcher kousho = new KoushoMatcher();
		KoushinMatcher koushin = new KoushinMatcher();
		TeisatuMatcher teisatu = new TeisatuMatcher();
		ShopMeisaiMatcher shopDtl = new ShopMeisaiMatcher();

		FindBean findBean;
		InfoBean info;

		int win;
		int sell;
		int yoki;
		int shopSell;

		String line = null;
		try
		{
			reader = new BufferedReader(
				new InputStreamReader(new FileInputStream(file),
					"UTF-8"));
			while ((line = reader.readLine()) != null)
			{
				// 「>」の場合は書き込まない。
				if (line.indexOf("&gt;")>=0) continue;
				// Item lines are handed to the ItemParser before any matcher, and a line it
				// accepts is not checked further.
				if(item.search(upList,line,log.getLoginTime()))
				{
					continue;
				}

				// 個別チェック
				info = skill.check(line);
				// On a skill-use line, the ItemGetMatcher static state is reset and the use is
				// counted. For the four named skills, the ItemParser type is set with a countdown:
				// 10 for three of them and 4 for the fourth.
				if (info != null)
				{
					ItemGetMatcher.lastType = "";
					ItemGetMatcher.type = InfoBean.ITEM_BASE;
					CommonUtility.count(this.skill, info);
					if(info.getKey().equals("採集"))
					{
						item.setItemType(ItemParser.SAISYU);
						item.setTypeCountDown(10);
					}else if(info.getKey().equals("調達"))
					{
						item.setItemType(ItemParser.CHOTATU);
						item.setTypeCountDown(10);
					}else if(info.getKey().equals("探索"))
					{
						item.setItemType(ItemParser.TANSAKU);
						item.setTypeCountDown(10);
					}else if(info.getKey().equals("生態調査"))
					{
						item.setItemType(ItemParser.SEITAI);
						item.setTypeCountDown(4);
					}
					continue;
				}
				// There is no continue here, so a line that yields an LV entry still runs through
				// every later matcher.
				CommonUtility.addNotNull(upList, lv.check(line));
				// setTotal folds this amount into any earlier entry with the same key. The static
				// ItemFindMatcher state is switched to city finds.
				info = lvwork.check(line);
				if(info != null)
				{
					setTotal(upList,info);
					ItemFindMatcher.type = InfoBean.FIND_CITY;
					ItemFindMatcher.lastType = "都市";
					continue;
				}
				info = rankup.check(line);
				if (info != null)
				{
					CommonUtility.addNotNull(upList, info);
					// The param of a 会計スキル rank-up becomes the accounting rank that getKaikeiRank
					// returns for later 交渉 lines.
					if(info.getKey().equals("会計スキル"))
					{
						kaikeiRank = info.getParam();
					}
				}
				CommonUtility.addNotNull(upList, skilldown.check(line));
				CommonUtility.addNotNull(upList, skillinit.check(line));
				CommonUtility.addNotNull(upList, skillclear.check(line));
				// For skill work values only the latest is kept, through setOverwrite; the other
				// hits are appended as they come.
				setOverwrite(upList, skillparam.check(line));
				CommonUtility.addNotNull(upList, syakuiget.check(line));
				CommonUtility.addNotNull(upList, syakuiup.check(line));

				CommonUtility.addNotNull(upList, tensyoku.check(line));
				CommonUtility.addNotNull(upList, loss.check(line));
				CommonUtility.addNotNull(upList, friend.check(line));

				// The local matcher named fish hides the field, so this.fish is needed to reach
				// the counter map.
				CommonUtility.count(this.fish, fish.check(line));

				CommonUtility.addNotNull(upList, lvSub.check(line));
				setOverwrite(upList, lvSubWork.check(line));
				CommonUtility.addNotNull(upList, skillSubWork.check(line));

				CommonUtility.addNotNull(upList, kaiko.check(line));
				CommonUtility.addNotNull(upList, koyo.check(line));

				info = book.check(line);
				if (info != null)
				{
					etc.countBook(info.getKey());
					item.setTypeCountDown(7);
					continue;
				}

				info = toushi.check(line);
				if (info != null)
				{
					CommonUtility.count(this.toushi, info);
					item.setTypeCountDown(5);
					continue;
				}

				// Both adds run on every line; getIntParam turns a miss into 0. A pay match
				// carries a leading "-", so it lowers pokerTotal.
				etc.setPokerPlay(etc.getPokerPlay() +
					getIntParam(pokerPlay.check(line)));
				etc.setPokerTotal(etc.getPokerTotal() +
					getIntParam(pokerPay.check(line)));
				// A positive winnings amount counts one win and is added to pokerTotal before the
				// line is finished.
				win = getIntParam(pokerGet.check(line));
				if(win > 0)
				{
					etc.setPokerWin(etc.getPokerWin()+1);
					etc.setPokerTotal(etc.getPokerTotal()+win);
					continue;
				}

				// Only a positive sale amount counts, so a zero amount falls through to the later
				// matchers.
				sell = getIntParam(ship.check(line));
				if(sell > 0)
				{
					etc.setShipCount(etc.getShipCount()+1);
					etc.setShipTotal(etc.getShipTotal()+sell);
					continue;
				}

				yoki = getIntParam(yokin.check(line));
				if(yoki > 0)
				{
					etc.setYokinCount(etc.getYokinCount()+1);
					etc.setYokinTotal(etc.getYokinTotal()+yoki);
					continue;
				}

				// shopTotal always gets the full amount. The rate total divides by 20 for logins
				// after shopRate and by 100 otherwise, using integer division: 1000 adds 50 or 10.
				shopSell = getIntParam(shoptotal.check(line));
				if(shopSell > 0)
				{
					etc.setShopTotal(etc.getShopTotal()+shopSell);
					// レート修正
					if(log.getLoginTime().after(shopRate))
					{
						etc.setShopRateTotal(etc.getShopRateTotal()+(shopSell/20));
					}else
					{
						etc.setShopRateTotal(etc.getShopRateTotal()+(shopSell/100));
					}
					continue;
				}

				// 詳細のものを記憶させる
				findBean = (FindBean)shopDtl.check(line);
				// The per-item sale is merged into the shop map by key. A new key starts with this
				// log's login time as its date; later hits add counts and amounts. No continue
				// follows, so later matchers still run.
				if(findBean != null)
				{
					FindBean fb = (FindBean)shop.get(findBean.getKey());
					if(fb == null)
					{
						fb = new FindBean();
						fb.setKey(findBean.getKey());
						fb.setFindCount(findBean.getFindCount());
						fb.setReportCount(findBean.getReportCount());
						fb.setDate(log.getLoginTime());
						shop.put(findBean.getKey(),fb);
					}else
					{
						fb.setFindCount(fb.getFindCount()+findBean.getFindCount());
						fb.setReportCount(fb.getReportCount()+findBean.getReportCount());
					}
				}

				// Bazaar amounts add 0 on a miss, like the poker totals.
				etc.setBazaarTotal(etc.getBazaarTotal() +
					getIntParam(bazaar.check(line)));

				// Negotiation results are grouped under the current accounting rank. 値切り adds one
				// to findCount and its param to reportCount. Any other key adds to cardCount and
				// sums its param into type. The bean is put back even when it already existed.
				info = kousho.check(line);
				if (info != null)
				{
					String kaikeiRank = getKaikeiRank();
					FindBean find = (FindBean)kaikei.get(kaikeiRank);
					if(find == null)
					{
						find = new FindBean();
						find.setKey(kaikeiRank);
						find.setDate(log.getLoginTime());
					}
					if(info.getKey().equals("値切り"))
					{
						find.setFindCount(find.getFindCount()+1);
						find.setReportCount(find.getReportCount()+Integer.parseInt(info.getParam()));
					}else
					{
						find.setCardCount(find.getCardCount()+1);
						find.setType(find.getType()+Integer.parseInt(info.getParam()));
					}
					kaikei.put(kaikeiRank,find);
				}


				// A win is counted, appended, and sets an item countdown of 12. For logins before
				// battleGet, the loop walks back from the entry before the one just appended. It
				// skips skill up and skill work entries, turns each ITEM_BASE into ITEM_SYUDATSU
				// prefixed with the opponent's name and "から", and stops at any other type.
				info = battleWin.check(line);
				if (info != null)
				{
					CommonUtility.count(this.win, info);
					CommonUtility.addNotNull(upList,info);
					item.setTypeCountDown(12);

					if(log.getLoginTime().before(battleGet))
					{
						// 過去の戦闘結果はサルベージに変換する
						String name = info.getKey();
						int idx = upList.size() - 1;
						if(upList.size() > 1)
						{
							idx = upList.size() - 2;
						}

						for(int i=idx;i >= 0;i--)
						{
							InfoBean beforeInfo = (InfoBean)upList.get(i);
							if(beforeInfo.getType() == InfoBean.SKILL_UP ||
								beforeInfo.getType() == InfoBean.SKILL_WORK)
							{
								continue;
							}else if(beforeInfo.getType() == InfoBean.ITEM_BASE)
							{
								beforeInfo.setType(InfoBean.ITEM_SYUDATSU);
								beforeInfo.setKey(name + "から" + beforeInfo.getKey());
							}else
							{
								break;
							}
						}
					}
					continue;
				}

				// The return values of these two checks are not used.
				battleEnd.check(line);

				// 勝負開始の場合
				battleStart.check(line);

				// 敵と遭遇した場合
				info = battleLand.check(line);
				// An encounter line only sets an item countdown of 5; the line still goes on to
				// the last two matchers.
				if(info != null)
				{
					item.setTypeCountDown(5);
				}


	    		CommonUtility.addNotNull(upList,koushin.check(line));
	    		CommonUtility.addNotNull(upList,teisatu.check(line));
			}
		} catch (Exception e)
		{
			// The line that failed is printed before rethrowing, and the finally block closes the
			// reader in both cases.
			System.out.println("問題発生ログ='" + line + "'");
			throw e;
		} finally
		{
			if (reader != null)
				reader.close();
		}
		// The version is stamped only after the whole file has been read without an exception.
		log.setVersion(VERSION);
	}

	public static String VERSION = "35";
	/**
	 * The rank comes from the last 会計スキル rank-up if one was seen. Otherwise it is "1" when kaikei
	 * is empty, or the number of entries: three entries give "3". That fallback is cached in the
	 * field for later calls.
	 */
	private String getKaikeiRank()
	{
		if(kaikeiRank == null)
		{
			if(kaikei.size() == 0)
			{
				kaikeiRank = "1";
			}else
			{
				kaikeiRank = String.valueOf(kaikei.size());
			}
		}
		return kaikeiRank;
	}
	/**
	 * This parser is created in the constructor and shared across init calls. It sees every line
	 * first and receives type and countdown settings from init.
	 */
	ItemParser item;

	/**
	 * The first four maps hold InfoBeans counted by key through CommonUtility.count. kaikei and
	 * shop hold FindBeans keyed by accounting rank and item name.
	 */
	private Map toushi = new HashMap();
	private Map fish = new HashMap();
	private Map skill = new HashMap();
	private Map win = new HashMap();
	private Map kaikei = new HashMap();
	private Map shop = new HashMap();
	private EtcBean etc = new EtcBean();

	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");

	// レートが変更された日付
	private Date shopRate;
	// これより前の戦闘勝利の直前アイテムはサルベージとして扱う
	private Date battleGet;

	/**
	 * Stays null until a 会計スキル rank-up or the first call to getKaikeiRank sets it.
	 */
	private String kaikeiRank = null;
}
