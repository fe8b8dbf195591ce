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
		// This fallback text is returned for any type without a case, such as -990 and -993.
		String message = "[key=" + info.getKey() + " param:" + info.getParam() + "]について解析できません。";

		switch (info.getType()) {
		case 10:
			message = LVMatcher.getMessage(info);
			break;
		case 20:
			message = SkillUpMatcher.getMessage(info);
			break;
		case 21:
			message = SkillDownMatcher.getMessage(info);
			break;
		case 22:
			message = SkillClearMatcher.getMessage(info);
			break;
		case 23:
			message = SkillGetMatcher.getMessage(info);
			break;
		case 30:
			message = SyakuiGetMatcher.getMessage(info);
			break;
		case 31:
			message = SyakuiUpMatcher.getMessage(info);
			break;

		case 40:
			message = TensyokuMatcher.getMessage(info);
			break;
		case 50:
			message = BattleWinMatcher.getMessage(info);
			break;
		case 60:
			message = BattleLossMatcher.getMessage(info);
			break;
		case 70:
			message = FriendMatcher.getMessage(info);
			break;
		case 80:
			message = LVSubMatcher.getMessage(info);
			break;
		case 90:
			message = SkillSubWorkMatcher.getMessage(info);
			break;
		case 100:
		case 110:
		case 120:
		case 130:
		case 140:
		case 150:
		case 160:
		case 170:
			message = ItemFindMatcher.getMessage(info);
			break;
		case 180:
			message = ItemFindSubMatcher.getMessage(info);
			break;
		case 200:
		case 210:
		case 220:
		case 230:
		case 240:
		case 250:
		case 260:
		case 270:
		case 280:
			message = ItemGetMatcher.getMessage(info);
			break;
		case 290:
			message = SkillSubGetMatcher.getMessage(info);
			break;
		case 300:
			message = KaikoMatcher.getMessage(info);
			break;
		case 301:
			message = KoyoMatcher.getMessage(info);
			break;
		case 310:
			message = LVWorkMatcher.getMessage(info);
			break;
		case 320:
			message = SkillWorkMatcher.getMessage(info);
			break;
		case 330:
			message = LVSubWorkMatcher.getMessage(info);
			break;
		// Type 340 is set by both KoushinMatcher and KoushoMatcher, but it is always formatted
		// here by KoushinMatcher.
		case 340:
			message = KoushinMatcher.getMessage(info);
			break;
		case 350:
			message = TeisatuMatcher.getMessage(info);
			break;
		}

		return message;
	}
}
