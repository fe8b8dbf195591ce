/*
 * Looks up the toushi InfoBean list from the session's data and passes it, with the request and
 * form, to the inherited execTotal helper, then forwards to success.
 */
package gv.action;

import gv.form.SortInfoForm;
import gv.fw.DefaultAction;
import gv.web.XMLManager;
import gv.xml.GVBean;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ToushiAction extends DefaultAction {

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
		List toushi = gvData.getInfoBeanToushiList();
		
		// The list comes from an InfoBean getter, so the call goes to execTotal rather than to the
		// execFindBeanTotal that TansaAction uses for its FindBean list.
		execTotal(request, infoForm, toushi);

		return mapping.findForward(SUCCESS);
	}
}
