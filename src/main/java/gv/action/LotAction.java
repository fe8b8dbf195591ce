/*
 * Groups the session's lot InfoBeans by the text before " - " in each key. Each group holds new
 * InfoBeans that carry the item name after " - " and the original param. Each group is sorted
 * ascending by key with InfoBeanComparator, and the map, ordered by lot name, is set on the form.
 */
package gv.action;

import gv.form.InfoForm;
import gv.form.SortInfoForm;
import gv.fw.DefaultAction;
import gv.web.XMLManager;
import gv.xml.GVBean;
import gv.xml.InfoBean;
import gv.xml.InfoBeanComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class LotAction extends DefaultAction {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		InfoForm infoForm = (InfoForm) form;

		GVBean gvData = XMLManager.getGVBean(request.getSession());

		List lot = gvData.getInfoBeanLotList();

		Map lotData = new TreeMap();
		for (int i = 0; i < lot.size(); i++) {
			InfoBean info = (InfoBean) lot.get(i);

			// A key like "A - B" gives lot "A" and item "B". A key without " - " gives index -1,
			// and substring(0, -1) throws.
			String lotName = info.getKey().substring(0, info.getKey().indexOf(" - "));
			String itemName = info.getKey().substring(info.getKey().indexOf(" - ") + 3);

			// A fresh bean is built, so the session's InfoBeans keep their full keys.
			InfoBean viewInfo = new InfoBean();
			viewInfo.setKey(itemName);
			viewInfo.setParam(info.getParam());

			if (lotData.get(lotName) == null) {
				List viewList = new ArrayList();
				viewList.add(viewInfo);
				lotData.put(lotName, viewList);
			} else {
				List viewList = (List) lotData.get(lotName);
				viewList.add(viewInfo);
			}
		}

		Object[] lotKeys = lotData.keySet().toArray();
		for (int i = 0; i < lotKeys.length; i++) {
			List lotList = (List) lotData.get(lotKeys[i]);

			Object[] data = lotList.toArray();

			Arrays.sort(data, new InfoBeanComparator(SortInfoForm.SORT_ASC_KEY));

			// The sorted elements are refilled into the same list object, so the map entry now
			// holds them in sorted order without being replaced.
			lotList.clear();
			for (int j = 0; j < data.length; j++) {
				lotList.add(data[j]);
			}
		}
		infoForm.setDayMap(lotData);

		return mapping.findForward(SUCCESS);
	}
}
