/*
 * Builds a per-day access calendar from the session's game data. It starts at the form's date and
 * walks forward one day at a time for the form's period. For each day, makeDayBean turns the login
 * and logout records into a strip of timeline segments, and also gathers the actions logged in
 * sessions that began that day. Those actions are then filtered by the category codes chosen on
 * the form. The day list and the total access time go back on the form for the success view.
 * Segment widths are in two-minute units, so a full day is 720.
 */
package gv.action;

import gv.form.AccessForm;
import gv.fw.DefaultAction;
import gv.web.DayBean;
import gv.web.TimeBean;
import gv.web.XMLManager;
import gv.xml.GVBean;
import gv.xml.InfoBean;
import gv.xml.LogBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**<pre>
 * 入出アクション<br>
 * 
 * ログインしているキャラのログイン／ログアウトの記録をカレンダー上に表示する<br>
 * 一ヶ月にどれぐらいゲームにアクセスしたか表示する<br>
 * </pre>
 */
public class AccessAction extends DefaultAction {

	/**
	 * (Anotation)
	 * @see gv.fw.DefaultAction#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {

		AccessForm accessForm = (AccessForm) form;
		GVBean gvData = XMLManager.getGVBean(request.getSession());

		String date = accessForm.getDate();

		List logList = gvData.getLogBeanList();
		List monthLog = new ArrayList();

		DateFormat df = DateFormat.getDateInstance();

		Calendar startMonth = Calendar.getInstance();
		// The date string is parsed with the default-locale date format, and a value it cannot
		// parse throws ParseException out of execute.
		startMonth.setTime(df.parse(date));

		// period is the number of days listed; zero or a negative value leaves the list empty, and
		// a non-numeric value throws NumberFormatException.
		int period = Integer.parseInt(accessForm.getPeriod());

		for (int i = 0; i < period; i++) {
			Date checkday = startMonth.getTime();

			DayBean day = makeDayBean(checkday, logList);
			monthLog.add(day);

			startMonth.add(Calendar.DATE, 1);
		}

		for (int i = 0; i < monthLog.size(); i++) {
			DayBean day = (DayBean) monthLog.get(i);
			List infoList = day.getUpList();
			for (int j = 0; j < infoList.size(); j++) {
				InfoBean info = (InfoBean) infoList.get(j);
				// A record's category is its type divided by 10, so types 20 to 29 all count as
				// category 2 and are kept when 2 is among the form's types.
				int type = info.getType() / 10;
				int[] types = accessForm.getTypes();
				boolean del = true;
				for (int k = 0; k < types.length; k++) {
					if (types[k] == type) {
						del = false;
						break;
					}
				}
				if (del) {
					// Removing shifts later entries down one slot, so j is stepped back to look
					// again at the element that moved into position j.
					infoList.remove(j);
					j--;
				}
			}
		}

		accessForm.setAccessList(monthLog);

		// The cast binds before the division, so the total is truncated to int first and then
		// integer-divided by 60.
		accessForm.setTotalAccessTime((int) gvData.getTotalAccessTime() / 60);

		return mapping.findForward(SUCCESS);
	}

	/**
	 * 1日の入出ログを作成<br>
	 * 
	 * @param checkDay	対象日
	 * @param logList	LogBeanのリスト
	 * @return	作成結果
	 */
	private DayBean makeDayBean(Date checkDay, List logList) {

		SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");

		DayBean dayLog = new DayBean();
		dayLog.setDay(checkDay);

		// nextDay is checkDay plus one calendar day; a session ending after it runs to the end of
		// the strip at 720.
		Calendar nextCal = Calendar.getInstance();
		nextCal.setTime(checkDay);
		nextCal.add(Calendar.DATE, 1);
		Date nextDay = nextCal.getTime();

		// ログアウトしたのが判別できるよう一時的に使用してる値
		int checkedWidth = 0;

		List timeList = new ArrayList();
		dayLog.setTimeList(timeList);

		List upList = new ArrayList();
		dayLog.setUpList(upList);

		// Each log can add a carry-over segment ending at its logout, or an offline gap up to its
		// login followed by an online segment; checkedWidth is the strip position reached so far,
		// so each width is measured from the previous segment's end.
		for (int i = 0; i < logList.size(); i++) {
			LogBean log = (LogBean) logList.get(i);
			Calendar login = Calendar.getInstance();
			login.setTime(log.getLoginTime());

			Calendar logout = Calendar.getInstance();
			logout.setTime(log.getLogoutTime());

			// ログアウト
			if (log.getLoginTime().before(checkDay)
				&& log.getLogoutTime().after(checkDay)) {
				TimeBean time = new TimeBean();

				time.setIn(true);
				// Only the text after the last backslash is kept; with no backslash, lastIndexOf
				// gives -1 and the whole name is used.
				time.setFile(
					log.getFileName().substring(log.getFileName().lastIndexOf("\\") +1));

				// ログアウトした時間をセット
				int addr = 0;
				if (log.getLogoutTime().after(nextDay)) {
					addr = 720;
				} else {
					// The position is minutes since midnight halved, so a logout at 01:30 gives
					// (60 + 30) / 2 = 45.
					addr = ((logout.get(Calendar.HOUR_OF_DAY) * 60)+ logout.get(Calendar.MINUTE)) / 2;
				}
				time.setWidth(addr - checkedWidth);
				checkedWidth = addr;
				time.setAlt(hhmm.format(log.getLoginTime()) + "\uff5e" + hhmm.format(log.getLogoutTime()));

				timeList.add(time);
			}

			// ログイン
			if (log.getLoginTime().after(checkDay)
				&& log.getLoginTime().before(nextDay)) {
				TimeBean time = new TimeBean();
				time.setIn(false);

				// ログインした時間をセット
				int addr = ((login.get(Calendar.HOUR_OF_DAY) * 60)+ login.get(Calendar.MINUTE)) / 2;
				// The gap before the login is an offline segment; a login at 09:30 gives (570) / 2
				// = 285, so with nothing before it the width is 285.
				time.setWidth(addr - checkedWidth);
				checkedWidth = addr;
				time.setAlt("");

				timeList.add(time);

				// この時間内に行ったアクション
				List upBeanList = log.getInfoBeanList();
				// Actions from every session starting on this day are collected for it, whether or
				// not the session ends the same day.
				for (int j = 0; j < upBeanList.size(); j++) {
					upList.add(upBeanList.get(j));
				}

				// ログアウトもしてる場合、ログアウトの時間をセット
				if (log.getLogoutTime().before(nextDay)) {
					TimeBean time2 = new TimeBean();
					time2.setIn(true);
					time2.setFile(log.getFileName().substring(log.getFileName().lastIndexOf("\\") +1));

					// This width comes from the session length, not the logout clock: 90 minutes
					// gives 45, and checkedWidth advances by that amount.
					addr = log.getAccessMinutes() / 2;
					time2.setWidth(addr);
					checkedWidth += addr;
					time2.setAlt(hhmm.format(log.getLoginTime())+ "\uff5e" + hhmm.format(log.getLogoutTime()));

					timeList.add(time2);
				} else if (log.getLogoutTime().after(nextDay)) {
					TimeBean time2 = new TimeBean();
					time2.setIn(true);
					time2.setFile(log.getFileName().substring(log.getFileName().lastIndexOf("\\") +1));

					// The final online segment fills the strip from the position reached so far
					// out to 720.
					addr = 720 - checkedWidth;
					time2.setWidth(addr);
					checkedWidth += addr;
					time2.setAlt(hhmm.format(log.getLoginTime())+ "\uff5e" + hhmm.format(log.getLogoutTime()));

					// After this break, no later entry in logList is looked at for this day.
					timeList.add(time2);
					// 翌日までログインし続けてる場合はそこで閉じる
					break;
				}

			}
		}

		return dayLog;
	}
}
