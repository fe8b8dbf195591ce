/*
 * Turns log lines into item tallies: search tries a fixed sequence of matchers on one line, the
 * first match decides how the line is counted, and true means the line was consumed. Tallies live
 * in TreeMaps keyed by name; setParamFromGVBean replaces them with lists stored in a GVBean and
 * setParamToGVBean writes them back, so load before parsing and save after. Context carries across
 * calls in itemType, typeCountDown, lotName and the static ItemGetMatcher.type and lastType, so
 * lines must be fed in log order.
 */
package gv.xml.parse.item;

import gv.xml.FindBean;
import gv.xml.GVBean;
import gv.xml.InfoBean;
import gv.xml.parse.CommonUtility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ItemParser {

	/**
	 * Values for itemType; search reads only SAISYU, TANSAKU, CHOTATU and SEITAI, and only ever
	 * resets the field to NONE.
	 */
	public static final int NONE = 0;
	public static final int SAISYU = 1;
	public static final int TANSAKU= 2;
	public static final int CHOTATU = 3;
	public static final int SEITAI = 4;

	/**
	 * Which gathering action the coming result lines belong to; only setItemType gives it a value
	 * other than NONE, and search clears it once a result is counted or the countdown runs out.
	 */
	private int itemType;

	/**
	 * Lines for which results still belong to the last trigger, with -1 meaning inactive; after a
	 * quest trigger sets 5, the next four calls see 4 to 1 and pass the > 0 checks, and the sixth
	 * call drops it to -1 and resets the carried type.
	 */
	private int typeCountDown;

	private ItemGetMatcher itemGet = new ItemGetMatcher();
	private ItemGetTypeQuestMatcher itemGetTypeQuest = new ItemGetTypeQuestMatcher();
	private ItemFindMatcher itemFind = new ItemFindMatcher();
	private ItemFindTypeMatcher itemFindType = new ItemFindTypeMatcher();
	private ItemUseMatcher itemUse = new ItemUseMatcher();
	private ItemMakeMatcher itemMake = new ItemMakeMatcher();
	private ItemGetSubMatcher itemSub = new ItemGetSubMatcher();
	private ItemFindSubMatcher itemFindSub = new ItemFindSubMatcher();
	private ItemNotFind1Matcher notFound1 = new ItemNotFind1Matcher();
	private ItemNotFind2Matcher notFound2 = new ItemNotFind2Matcher();
	private ItemNotFind3Matcher notFound3 = new ItemNotFind3Matcher();
	private ItemGetTypeMapMatcher itemGetTypeMap = new ItemGetTypeMapMatcher();
	private ItemReportMatcher itemReport = new ItemReportMatcher();
	private ItemBreak1Matcher itemBreak1 = new ItemBreak1Matcher();
	private ItemBreak2Matcher itemBreak2 = new ItemBreak2Matcher();
	private ItemBuyMatcher itemBuy = new ItemBuyMatcher();
	private ItemSellMatcher itemSell = new ItemSellMatcher();
	private ItemPayMatcher itemPay = new ItemPayMatcher();

	/**
	 * Tallies keyed by item or place name; setParamFromGVBean replaces each one wholesale.
	 */
	private Map saisyu = new TreeMap();
	private Map tansaku = new TreeMap();
	private Map chotatu = new TreeMap();
	private Map make = new TreeMap();
	private Map use = new TreeMap();
	private Map lot = new TreeMap();
	/**
	 * Container from the last use line: null means none pending, an empty string means the next
	 * item line is dropped, and any other value prefixes that item's key in lot.
	 */
	private String lotName = null;
	private Map find = new TreeMap();
	private Map brk = new TreeMap();
	private Map buy = new TreeMap();
	private Map sell = new TreeMap();
	private Map pay = new TreeMap();

	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
	/**
	 * Fixed cutoff; finds on a playDay after it get a card count.
	 */
	private Date cardDate= null;

	public ItemParser() throws ParseException {
		itemType = NONE;
		typeCountDown = -1;
		cardDate= sdf.parse("2006/4/12 13:30");
	}

	/**
	 * Each map is rebuilt from the bean's list, so counts gathered before this call are discarded.
	 */
	public void setParamFromGVBean(GVBean gvBean) {
		make =  CommonUtility.listToMap(gvBean.getFindBeanMakeList());
		use =  CommonUtility.listToInfoBeanMap(gvBean.getInfoBeanUseList());
		tansaku =  CommonUtility.listToMap(gvBean.getFindBeanTansaList());
		saisyu =  CommonUtility.listToMap(gvBean.getFindBeanSaisyuList());
		chotatu =  CommonUtility.listToMap(gvBean.getFindBeanChotatuList());
		lot =  CommonUtility.listToInfoBeanMap(gvBean.getInfoBeanLotList());
		find =  CommonUtility.listToMap(gvBean.getFindBeanFindList());
		brk =  CommonUtility.listToInfoBeanMap(gvBean.getInfoBeanBrkList());
		buy =  CommonUtility.listToInfoBeanMap(gvBean.getInfoBeanBuyList());
		sell =  CommonUtility.listToInfoBeanMap(gvBean.getInfoBeanSellList());
		pay =  CommonUtility.listToInfoBeanMap(gvBean.getInfoBeanPayList());
	}
	/**
	 * Mirror of setParamFromGVBean; FindBean-based maps use mapToList and InfoBean-based ones
	 * mapToInfoBeanList, matching how each was loaded.
	 */
	public void setParamToGVBean(GVBean gvBean) {
		gvBean.setFindBeanMakeList(CommonUtility.mapToList(make));
		gvBean.setInfoBeanUseList(CommonUtility.mapToInfoBeanList(use));
		gvBean.setFindBeanTansaList(CommonUtility.mapToList(tansaku));
		gvBean.setFindBeanSaisyuList(CommonUtility.mapToList(saisyu));
		gvBean.setFindBeanChotatuList(CommonUtility.mapToList(chotatu));
		gvBean.setInfoBeanLotList(CommonUtility.mapToInfoBeanList(lot));
		gvBean.setFindBeanFindList(CommonUtility.mapToList(find));
		gvBean.setInfoBeanBrkList(CommonUtility.mapToInfoBeanList(brk));
		gvBean.setInfoBeanBuyList(CommonUtility.mapToInfoBeanList(buy));
		gvBean.setInfoBeanSellList(CommonUtility.mapToInfoBeanList(sell));
		gvBean.setInfoBeanPayList(CommonUtility.mapToInfoBeanList(pay));
	}

	/**
	 * playDay dates new FindBean entries and is compared with cardDate, so it must not be null
	 * when a find line arrives.
	 */
	public boolean search(List upList, String line, Date playDay) {

		// The step runs before matching, so a trigger line's value is first reduced on the
		// following call.
		if (typeCountDown >= 0){
			typeCountDown--;
			if (typeCountDown < 0){
				ItemGetMatcher.type  = InfoBean.ITEM_BASE;
				ItemGetMatcher.lastType = "";
				itemType = NONE;
			}
		}
		// Buy, sell and pay are tallied on every line without ending the search; lines that don't
		// match give a null result here.
		CommonUtility.count(buy, itemBuy.check(line));
		CommonUtility.count(sell, itemSell.check(line));
		CommonUtility.count(pay, itemPay.check(line));

		// The three failure messages are tried in turn; inside an active window a failure is
		// tallied under its own key for the current gathering kind.
		InfoBean info = notFound1.check(line);
		if (info == null)
			info = notFound2.check(line);
		if (info == null)
			info = notFound3.check(line);

		if (info != null){
			if (typeCountDown > 0){
				if (itemType == SAISYU){
					CommonUtility.countFindBean(saisyu, info, playDay);
					itemType = NONE;
				} else if (itemType == TANSAKU){
					CommonUtility.countFindBean(tansaku, info, playDay);
					itemType = NONE;
				} else if (itemType == CHOTATU){
					CommonUtility.countFindBean(chotatu, info, playDay);
					itemType = NONE;
				}
			}
			// Failure lines are consumed even outside a window.
			return true;
		}

		info = itemGet.check(line);
		if (info != null){
			// These acquisition kinds end the carried context, so later sub-item lines do not take
			// an earlier type or source name.
			if (info.getType() == InfoBean.ITEM_TOSHI
					|| info.getType() == InfoBean.ITEM_SYOKO
					|| info.getType() == InfoBean.ITEM_QUEST
					|| info.getType() == InfoBean.ITEM_FIND){
				ItemGetMatcher.type  = InfoBean.ITEM_BASE;
				ItemGetMatcher.lastType = "";
				itemType = NONE;
			}

			// With no container pending, an item inside a window counts once for the gathering
			// kind, tansaku taking only ITEM_BASE items; anything else goes to upList.
			if (lotName == null){
				if (typeCountDown > 0){
					InfoBean countItem = new InfoBean();
					countItem.setKey(info.getKey());
					countItem.setParam("1");
					if (itemType == CHOTATU){
						CommonUtility.countFindBean(chotatu, countItem, playDay);
						itemType = NONE;
					} else if (itemType == SAISYU){
						CommonUtility.countFindBean(saisyu, countItem, playDay);
						itemType = NONE;
					} else if (itemType == TANSAKU && info.getType() == InfoBean.ITEM_BASE){
						CommonUtility.countFindBean(tansaku, countItem, playDay);
						itemType = NONE;
					} else {
						CommonUtility.addNotNull(upList, info);
					}
				} else
					CommonUtility.addNotNull(upList, info);
			} else if (lotName.equals("")){
				// The empty marker left by a find sub line drops this item and is cleared.
				lotName = null;
			} else {
				// E.g. using container X and then getting item Y records "X - Y" with count 1 in
				// lot and clears the pending container.
				info.setKey(lotName + " - " + info.getKey());
				info.setParam("1");
				CommonUtility.count(lot, info);
				lotName = null;
			}
			return true;
		}

		// Sub-item lines follow the same routing but test the carried static type instead of the
		// line's own.
		info = itemSub.check(line);
		if (info != null){
			if (lotName == null){
				if (itemType == CHOTATU){
					CommonUtility.countFindBean(chotatu, info, playDay);
					itemType = NONE;
				} else if (itemType == SAISYU){
					CommonUtility.countFindBean(saisyu, info, playDay);
					itemType = NONE;
				} else if (itemType == TANSAKU && ItemGetMatcher.type == InfoBean.ITEM_BASE){
					CommonUtility.countFindBean(tansaku, info, playDay);
					itemType = NONE;
				} else {
					// Outside a window the item takes the carried type, and for ITEM_SYUDATSU,
					// ITEM_WIN, ITEM_TOSHI and ITEM_SYOKO a non-empty carried source name plus から
					// is put in front.
					info.setType(ItemGetMatcher.type);
					if ((info.getType() == InfoBean.ITEM_SYUDATSU || info.getType() == InfoBean.ITEM_WIN
							||info.getType() == InfoBean.ITEM_TOSHI || info.getType() == InfoBean.ITEM_SYOKO)
							&& !ItemGetMatcher.lastType.equals(""))
						info.setKey(ItemGetMatcher.lastType + "から"+ info.getKey());
					CommonUtility.addNotNull(upList, info);
				}
				return true;
			} else if (lotName.equals("")){
				// Unlike the no-container case, these two paths do not return, so the later
				// matchers still see the line.
				lotName = null;
			} else {
				info.setKey(lotName + " - " + info.getKey());
				info.setParam("1");
				CommonUtility.count(lot, info);
				lotName = null;
			}
		}

		info = itemMake.check(line);
		if (info != null){
			// Crafted items are tallied with their date in make.
			CommonUtility.countFindBean(make, info, playDay);
			return true;
		}

		info = itemUse.check(line);
		if (info != null){
			CommonUtility.count(use, info);
			// A use clears the carried source so later sub-items are not credited to an earlier
			// acquisition.
			ItemGetMatcher.lastType = "";
			ItemGetMatcher.type  = InfoBean.ITEM_BASE;
			// Only these lots, tickets and chests become pending containers, so the next item line
			// counts as their content; any other use clears a pending one.
			if (info.getKey().indexOf("ロット（NO.") >= 0)
				lotName = info.getKey();
			else if (info.getKey().equals("レース参加記念ロット"))
				lotName = info.getKey();
			else if (info.getKey().equals("クリスマスロット"))
				lotName = info.getKey();
			else if (info.getKey().equals("ニューイヤーロット"))
				lotName = info.getKey();
			else if (info.getKey().equals("セビリアのくじ引き券"))
				lotName = info.getKey();
			else if (info.getKey().equals("リスボンのくじ引き券"))
				lotName = info.getKey();
			else if (info.getKey().equals("さびついた宝箱"))
				lotName = info.getKey();
			else if (info.getKey().equals("古びた宝箱"))
				lotName = info.getKey();
			else if (info.getKey().equals("さびかけの宝箱"))
				lotName = info.getKey();
			else if (info.getKey().equals("航海者の宝箱"))
				lotName = info.getKey();
			else if (info.getKey().equals("東地中海の宝箱"))
				lotName = info.getKey();
			else if (info.getKey().equals("武器商人の宝箱"))
				lotName = info.getKey();
			else if (info.getKey().equals("豪商の宝箱"))
				lotName = info.getKey();
			else
				lotName = null;
			return true;
		}

		info = itemGetTypeQuest.check(line);
		if (info != null){
			// Opens a result window: 5 here, 9 for the map trigger, 10 for a plain find and 2 for
			// a report.
			typeCountDown = 5;
			return true;
		}

		info = itemGetTypeMap.check(line);
		if (info != null){
			typeCountDown = 9;
			return true;
		}

		info = itemFindSub.check(line);
		if (info != null){
			upList.add(info);
			// The find sub line is reported and the empty marker makes the next item line be
			// dropped.
			lotName = "";
			return true;
		}

		info = itemFind.check(line);
		if (info != null){
			// A city find inside an active TANSAKU or SEITAI window is relabelled as その他 and
			// leaves the countdown alone; every other find restarts it at 10.
			if (typeCountDown >= 0 && info.getType() == InfoBean.FIND_CITY
					&& (itemType == TANSAKU || itemType == SEITAI)){
				info.setKey("その他");
				info.setType(InfoBean.FIND_OTHER);
			} else
				typeCountDown = 10;
			upList.add(info);
			// find is keyed by the line's param and the stored FindBean swaps key and param; a
			// repeat only increments findCount and keeps the first date.
			FindBean fb = (FindBean)find.get(info.getParam());
			if (fb == null){
				fb = new FindBean();
				fb.setKey(info.getParam());
				fb.setParam(info.getKey());
				fb.setDate(playDay);
				fb.setFindCount(1);
				find.put(info.getParam(), fb);
			} else {
				fb.setFindCount(fb.getFindCount() + 1);
			}
			// cardCount is set to 1 rather than incremented, flagging a find made after the
			// cutoff.
			if (playDay.after(cardDate))
				fb.setCardCount(1);
			return true;
		}

		info = itemReport.check(line);
		if (info != null){
			// Following sub-items become quest rewards for two lines, and reportCount rises only
			// for a find already stored under the quoted name.
			ItemGetMatcher.type = InfoBean.ITEM_QUEST;
			typeCountDown = 2;
			FindBean fb = (FindBean)find.get(info.getKey());
			if (fb != null)
				fb.setReportCount(fb.getReportCount() + 1);
			return true;
		}

		// Break lines are tallied but the line is not claimed.
		CommonUtility.count(brk, itemBreak1.check(line));
		CommonUtility.count(brk, itemBreak2.check(line));

		itemFindType.check(line);

		return false;
	}
	/**
	 * @return itemType を戻します。
	 */
	public int getItemType() {
		return itemType;
	}
	/**
	 * @param itemType itemType を設定。
	 */
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	/**
	 * @return typeCountDown を戻します。
	 */
	public int getTypeCountDown() {
		return typeCountDown;
	}
	/**
	 * @param typeCountDown typeCountDown を設定。
	 */
	public void setTypeCountDown(int typeCountDown) {
		// A value of 0 or more opens a window just as the trigger lines do.
		this.typeCountDown = typeCountDown;
	}
}
