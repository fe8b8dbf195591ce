/*
 * Turns the session's links list into a TreeMap from each link's key to its param, sorted by key.
 * The map is set on the form's dayMap.
 */
package gv.action;

import gv.form.InfoForm;
import gv.fw.DefaultAction;
import gv.web.XMLManager;
import gv.xml.InfoBean;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class LinkAction extends DefaultAction {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		InfoForm infoForm = (InfoForm) form;

		List linkList = XMLManager.getLinksBean(request.getSession());

		Map map = new TreeMap();

		for (int i =0; i< linkList.size(); i++) {
			InfoBean info = (InfoBean) linkList.get(i);
			// A duplicate key overwrites the earlier param. With natural ordering, TreeMap throws
			// NullPointerException on a null key.
			map.put(info.getKey(), info.getParam());
		}
		infoForm.setDayMap(map);

		return mapping.findForward(SUCCESS);
	}
}
