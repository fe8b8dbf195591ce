/*
 * Static helpers for tallying InfoBean results and reshaping them between maps and lists. count
 * keeps a running Long sum per key, countFindBean keeps one FindBean per key with summed finds and
 * a report tally, and the converters turn map entries into InfoBeans or plain value lists and
 * back.
 */
package gv.xml.parse;

import gv.xml.FindBean;
import gv.xml.InfoBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 共通処理クラス 
 * 
 */
public class CommonUtility {

	/**
	 * nullの場合はリストに追加しない。
	 * @param list
	 * @param obj
	 */
	public static void addNotNull(List list, Object obj) {
		if (obj != null) {
			list.add(obj);
		}
	}

	/**
	 * InfoBeanのkeyで集計する
	 */
	public static void count(Map map, InfoBean info) {
		if (info != null) {
			// A new key stores its param parsed as a Long; a known key adds to it, so params '2'
			// then '3' leave 5. A non-numeric param throws NumberFormatException.
			Long num = (Long) map.get(info.getKey());
			if (num == null) {
				num = Long.valueOf(info.getParam());
			} else {
				num = new Long(num.longValue() + Long.parseLong(info.getParam()));
			}
			map.put(info.getKey(), num);
		}
	}

	/**
	 * 釣果報告集計 InfoBeanのkeyで集計する
	 */
	public static void countFindBean(Map map, InfoBean info, Date playDay) {
		if (info != null) {
			FindBean fb = (FindBean) map.get(info.getKey());
			// Parsing happens before the lookup, so a non-numeric param throws even for a key not
			// yet in the map.
			int makeNum = Integer.parseInt(info.getParam());

			if (fb == null) {
				// 新規作成
				fb = new FindBean();
				fb.setKey(info.getKey());
				fb.setFindCount(makeNum);

				// reportCount starts at 1 and the date is set only here, so it keeps the first
				// report's day; later reports only add to findCount and add one to reportCount.
				fb.setReportCount(1L);

				fb.setDate(playDay);

				map.put(info.getKey(), fb);
			} else {
				// 既存更新
				fb.setFindCount(makeNum + fb.getFindCount());
				fb.setReportCount(fb.getReportCount() + 1L);
			}
		}
	}

	/**
	 * mapをむりやりlistへ
	 * @param map
	 * @return
	 */
	public static List mapToInfoBeanList(Map map) {
		List list = new ArrayList();
		// Every entry gets type 0 and its value's toString as param; the list order follows the
		// map's key set.
		Object[] keys = map.keySet().toArray();
		for (int i = 0; i < keys.length; i++) {
			InfoBean info = new InfoBean();
			info.setType(0);
			info.setKey((String) keys[i]);
			info.setParam(map.get(keys[i]).toString());
			list.add(info);
		}
		return list;
	}

	/**
	 * listをむりやりmapへ
	 * @param list
	 * @return
	 */
	public static Map listToInfoBeanMap(List list) {
		Map map = new HashMap();
		for (int i = 0; i < list.size(); i++) {
			InfoBean info = (InfoBean) list.get(i);
			// A repeated key overwrites the earlier entry instead of summing.
			map.put(info.getKey(), Long.valueOf(info.getParam()));
		}
		mapToInfoBeanList(map);
		return map;
	}

	/**
	 * mapをむりやりlistへ
	 * @param map
	 * @return
	 */
	public static List mapToList(Map map) {
		List list = new ArrayList();
		Object[] keys = map.keySet().toArray();
		for (int i = 0; i < keys.length; i++) {
			list.add(map.get(keys[i]));
		}
		return list;
	}

	/**
	 * listをむりやりmapへ
	 * @param list
	 * @return
	 */
	public static Map listToMap(List list) {
		Map map = new HashMap();
		for (int i = 0; i < list.size(); i++) {
			InfoBean info = (InfoBean) list.get(i);
			map.put(info.getKey(), info);
		}
		mapToInfoBeanList(map);
		return map;
	}
}
