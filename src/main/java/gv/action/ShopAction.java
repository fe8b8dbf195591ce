/*
 * Builds a sorted shop listing from the session's data. It walks the session's FindBean shop list,
 * sums the report counts into a request total and stores a card count on each bean. It then sorts
 * a copy of the list by the form's sort code and hands that copy to the form for the success view.
 */
package gv.action;

import gv.form.SortInfoForm;
import gv.fw.DefaultAction;
import gv.web.XMLManager;
import gv.xml.FindBean;
import gv.xml.FindBeanComparator;
import gv.xml.GVBean;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ShopAction extends DefaultAction {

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
		List shop = gvData.getFindBeanShopList();
		
		long total = 0;
		for (int i = 0; i < shop.size(); i++) {
			FindBean info = (FindBean)shop.get(i);
			total += info.getReportCount();
			// Card count is the report count per find. It is written onto the bean held in the
			// session's list, not onto a copy.
			info.setCardCount(info.getReportCount() / info.getFindCount());
		}
		request.setAttribute("total", new Long(total));

		// toArray returns a new array, so sorting reorders only the view and leaves the session
		// list in its original order.
		Object[] view = shop.toArray();
		Arrays.sort(view, new FindBeanComparator(infoForm.getSort()));


		infoForm.setInfoData(view);

		return mapping.findForward(SUCCESS);
	}

}
