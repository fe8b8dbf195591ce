/*
 * Maps an InfoBean back to display text by switching on its type and calling the static getMessage
 * of the matching matcher class. Eight discovery types share ItemFindMatcher and nine item-source
 * types share ItemGetMatcher. A type with no case keeps the fallback text.
 */
package gv.xml.parse;

import gv.xml.InfoBean;
import gv.xml.parse.item.ItemFindMatcher;
import gv.xml.parse.item.ItemFindSubMatcher;
import gv.xml.parse.item.ItemGetMatcher;

/**
 * InfoBeanのメッセージ変換
 * 
 */
public class InfoMessageFactory {

	/**
	 * InfoBeanからメッセージに変換する。
	 * @param info
	 * @return
	 */
	public static String toMessage(InfoBean info) {
		// Fallback names the key and param and says they cannot be parsed; it survives only when
		// no case below matches.
		String message = "[key=" + info.getKey() + " param:" + info.getParam() + "]について解析できません。";

		// Each case assigns and then breaks; dropping a break would let the next case's formatter
		// overwrite the message.
		switch (info.getType()) {
		case InfoBean.LV:
			message = LVMatcher.getMessage(info);
			break;
		case InfoBean.SKILL_UP:
			message = SkillUpMatcher.getMessage(info);
			break;
		case InfoBean.SKILL_DOWN:
			message = SkillDownMatcher.getMessage(info);
			break;
		case InfoBean.SKILL_CLEAR:
			message = SkillClearMatcher.getMessage(info);
			break;
		case InfoBean.SKILL_GET:
			message = SkillGetMatcher.getMessage(info);
			break;
		case InfoBean.SYAKUI_GET:
			message = SyakuiGetMatcher.getMessage(info);
			break;
		case InfoBean.SYAKUI_UP:
			message = SyakuiUpMatcher.getMessage(info);
			break;

		case InfoBean.TENSYOKU:
			message = TensyokuMatcher.getMessage(info);
			break;
		case InfoBean.BATTLE_WIN:
			message = BattleWinMatcher.getMessage(info);
			break;
		case InfoBean.LOSS:
			message = BattleLossMatcher.getMessage(info);
			break;
		case InfoBean.FRIEND:
			message = FriendMatcher.getMessage(info);
			break;
		case InfoBean.LV_SUB:
			message = LVSubMatcher.getMessage(info);
			break;
		case InfoBean.SKILL_SUB_UP:
			message = SkillSubWorkMatcher.getMessage(info);
			break;
		// City and the academic discovery types, plus FIND_ZAIHO and FIND_OTHER, all go to
		// ItemFindMatcher.getMessage; FIND_SHININ alone goes to ItemFindSubMatcher.
		case InfoBean.FIND_CITY:
		case InfoBean.FIND_KOUKOGAKU:
		case InfoBean.FIND_BIJYUTSU:
		case InfoBean.FIND_SEIBUTSUGAKU:
		case InfoBean.FIND_CHIRIGAKU:
		case InfoBean.FIND_SYUKYO:
		case InfoBean.FIND_ZAIHO:
		case InfoBean.FIND_OTHER:
			message = ItemFindMatcher.getMessage(info);
			break;
		case InfoBean.FIND_SHININ:
			message = ItemFindSubMatcher.getMessage(info);
			break;
		// Item-source types set by the battle and book matchers, such as ITEM_WIN, ITEM_SYUDATSU,
		// ITEM_LAND_WIN and ITEM_SYOKO, are all formatted by ItemGetMatcher.getMessage.
		case InfoBean.ITEM_BASE:
		case InfoBean.ITEM_SYUDATSU:
		case InfoBean.ITEM_WIN:
		case InfoBean.ITEM_QUEST:
		case InfoBean.ITEM_TOSHI:
		case InfoBean.ITEM_FIND:
		case InfoBean.ITEM_SYOKO:
		case InfoBean.ITEM_MAP:
		case InfoBean.ITEM_LAND_WIN:
			message = ItemGetMatcher.getMessage(info);
			break;
		case InfoBean.SKILL_SUB_GET:
			message = SkillSubGetMatcher.getMessage(info);
			break;
		case InfoBean.FUKUKAN_KAIKO:
			message = KaikoMatcher.getMessage(info);
			break;
		case InfoBean.FUKUKAN_KOYO:
			message = KoyoMatcher.getMessage(info);
			break;
		case InfoBean.LV_WORK:
			message = LVWorkMatcher.getMessage(info);
			break;
		case InfoBean.SKILL_WORK:
			message = SkillWorkMatcher.getMessage(info);
			break;
		case InfoBean.LV_SUB_WORK:
			message = LVSubWorkMatcher.getMessage(info);
			break;
		// FUKUKAN_KOUSHIN goes to KoushinMatcher, which rebuilds the sentence from key and param.
		case InfoBean.FUKUKAN_KOUSHIN:
			message = KoushinMatcher.getMessage(info);
			break;
		case InfoBean.FUKUKAN_TEISATU:
			message = TeisatuMatcher.getMessage(info);
			break;
		}

		return message;
	}
}
