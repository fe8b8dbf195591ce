/*
 * Lists the screenshot files in the ScreenShot directory two levels above the data path and reads
 * a timestamp from each file name. Files inside the form's date range are grouped by day in a
 * TreeMap keyed by Date, so the days come out in order. Each entry is an InfoBean whose key is the
 * URL-encoded base name. Its param is set to the id of the first log whose session spans the shot.
 */
package gv.action;

import gv.form.SearchLogForm;
import gv.fw.DefaultAction;
import gv.web.XMLManager;
import gv.xml.GVBean;
import gv.xml.InfoBean;
import gv.xml.LogBean;

import java.io.File;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SSViewAction extends DefaultAction {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		SearchLogForm searchForm = (SearchLogForm) form;

		searchForm.setKey("hoge");

		GVBean gvData = XMLManager.getGVBean(request.getSession());

		List logList = gvData.getLogBeanList();

		Date startDate = searchForm.getStartDate();
		Date endDate = searchForm.getEndDate();
		Calendar checkCal = Calendar.getInstance();
		if (startDate != null) {
			checkCal.setTime(startDate);
		} else if (logList.size() > 0) {
			LogBean log = (LogBean) logList.get(0);
			checkCal.setTime(log.getLoginTime());
		}

		File ssDir = new File(gvData.getPath() + "/../../ScreenShot/");
		Map dayMap = new TreeMap();
		// When the directory does not exist, "result" is an empty map.
		if (ssDir.exists()) {
			File[] ss = ssDir.listFiles();
			SimpleDateFormat fileDf1 = new SimpleDateFormat("MMddyy HHmmss");
			SimpleDateFormat fileDf2 = new SimpleDateFormat("MMddyy");
			for (int i = 0; i < ss.length; i++) {
				if (!ss[i].isFile())
					continue;
				// Seventeen characters means a 13-character "MMddyy HHmmss" stamp plus a
				// 4-character extension such as ".png"; any other name is skipped.
				if (ss[i].getName().length() != 17)
					continue;
				String filename1 = ss[i].getName().substring(0, ss[i].getName().length() - 4);
				// The first six characters hold only the day, so shots from the same day share one
				// Date key and one list.
				String filename2 = filename1.substring(0, 6);
				// A name that fails to parse under either format is skipped silently through the
				// empty catch.
				try {
					Date fileDay1 = fileDf1.parse(filename1);
					Date fileDay2 = fileDf2.parse(filename2);

					// Both bounds are inclusive here, unlike GrepAction, which excludes endDate.
					if (startDate != null && fileDay1.before(startDate))
						continue;
					if (endDate != null && fileDay1.after(endDate))
						continue;

					if (dayMap.get(fileDay2) == null) {
						dayMap.put(fileDay2, new ArrayList());
					}
					List dayList = (List) dayMap.get(fileDay2);

					InfoBean info = new InfoBean();
					info.setKey(URLEncoder.encode(filename1, "Windows-31J"));
					for (int j = 0; j < logList.size(); j++) {
						LogBean log = (LogBean) logList.get(j);

						// Both comparisons are strict, so a shot taken exactly at login or logout
						// gets no id; the first spanning log wins.
						if (log.getLoginTime().before(fileDay1) && log.getLogoutTime().after(fileDay1)) {
							String id = log.getFileName().substring(log.getFileName().lastIndexOf("\\") + 1,
									log.getFileName().lastIndexOf("."));
							info.setParam(id);
							break;
						}
					}
					dayList.add(info);

				} catch (ParseException e) {
				}
			}
		}
		request.setAttribute("result", dayMap);

		return mapping.findForward(SUCCESS);
	}
}
