/*
 * Totals the skill entries and hands them, sorted, to the form. Each InfoBean's param is read as a
 * long and summed into the request's total, and a copy of the list is sorted by the form's sort
 * code.
 */
package gv.action;

import gv.form.SortInfoForm;
import gv.fw.DefaultAction;
import gv.web.XMLManager;
import gv.xml.GVBean;
import gv.xml.InfoBean;
import gv.xml.InfoBeanComparator;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SkillAction extends DefaultAction {

	/*
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {

		SortInfoForm infoForm = (SortInfoForm)form;
		HttpSession session = request.getSession();
		
		GVBean gvData = XMLManager.getGVBean(session);
		List skill = gvData.getInfoBeanSkillList();
		
		long total = 0;
		for (int i = 0; i < skill.size(); i++) {
			InfoBean info = (InfoBean)skill.get(i);
			// Param must hold a decimal whole number. Otherwise parseLong throws
			// NumberFormatException, which leaves execute before the total attribute is set.
			total += Long.parseLong(info.getParam());
		}
		request.setAttribute("total", new Long(total));
		
		// Sorting the array copy leaves the session list's order unchanged.
		Object[] data = skill.toArray();
		Arrays.sort(data, new InfoBeanComparator(infoForm.getSort()));
		
		infoForm.setInfoData(data);

		return mapping.findForward(SUCCESS);
	}

}
