/*
 * Scans the InfoBean list of every log for entries whose key contains the form's key. Each hit
 * becomes one HTML line: a chat.do marker link carrying the log id and a search text chosen by the
 * entry's type, followed by the InfoMessageFactory message. Lines are grouped by login day in a
 * TreeMap, which is set on the form.
 */
package gv.action;

import gv.form.InfoForm;
import gv.fw.DefaultAction;
import gv.web.XMLManager;
import gv.xml.GVBean;
import gv.xml.InfoBean;
import gv.xml.LogBean;
import gv.xml.parse.InfoMessageFactory;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 履歴
 */
public class InfoAction extends DefaultAction {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		InfoForm infoForm = (InfoForm) form;

		GVBean gvData = XMLManager.getGVBean(request.getSession());

		String key = infoForm.getKey();

		List logList = gvData.getLogBeanList();

		Map dayMap = new TreeMap();

		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		for (int i = 0; i < logList.size(); i++) {
			LogBean log = (LogBean) logList.get(i);

			String day = df.format(log.getLoginTime());

			List upList = log.getInfoBeanList();
			for (int j = 0; j < upList.size(); j++) {
				InfoBean up = (InfoBean) upList.get(j);

				// An entry with no key is reported on stdout and skipped; it never reaches the
				// substring test.
				if (up.getKey() == null) {
					System.out.println("未対応データ形式:type=" + up.getType() + " param" + up.getParam());
					continue;
				}

				// This is a plain substring match, so an empty key matches every entry that has a
				// key.
				if (up.getKey().indexOf(key) < 0) {
					continue;
				}
				// A day's list is created only on its first hit, so days without hits are absent
				// from the map.
				List dayUpList = (List) dayMap.get(day);
				if (dayUpList == null) {
					dayUpList = new ArrayList();
					dayMap.put(day, dayUpList);
				}
				String id = "id="
						+ log.getFileName().substring(log.getFileName().lastIndexOf("\\") + 1,
								log.getFileName().lastIndexOf("."));
				String searchKey = "";
				// The search text depends on the type. Negative types use the key, the FIND_CITY
				// to FIND_SHININ range uses the param, and the ITEM_BASE to ITEM_LAND_WIN range is
				// cut out of the message. Every other type uses the whole message.
				if (up.getType() < 0) {
					searchKey = up.getKey();
				} else if (up.getType() >= InfoBean.FIND_CITY && up.getType() <= InfoBean.FIND_SHININ) {
					searchKey = up.getParam();
				} else if (up.getType() >= InfoBean.ITEM_BASE && up.getType() <= InfoBean.ITEM_LAND_WIN) {
					String itemGet = InfoMessageFactory.toMessage(up);
					// The text between "から" (two characters, hence +2) and "入手" is used; without
					// "から", the text after the first ')' is used. If "入手" is absent, its index is
					// -1 and substring throws.
					if (itemGet.indexOf("から") >=0) {
						searchKey = itemGet.substring(itemGet.indexOf("から") + 2, itemGet.indexOf("入手"));
					} else {
						searchKey = itemGet.substring(itemGet.indexOf(")") + 1, itemGet.indexOf("入手"));
					}
				} else {
					searchKey = InfoMessageFactory.toMessage(up);
				}
				// Encoded as Windows-31J, the same charset GrepAction uses for its chat.do links.
				String link = "link=" + URLEncoder.encode(searchKey, "Windows-31J");

				dayUpList.add("<a target=\"chat\" href=\"chat.do?" + id + "&" + link + "\">■</a>"
						+ InfoMessageFactory.toMessage(up));

			}
		}

		infoForm.setDayMap(dayMap);

		return mapping.findForward(SUCCESS);
	}
}
