/*
 * Shows procurement results. The procurement list from the session's game data goes, with the form
 * and request, to the inherited execFindBeanTotal, and then the success view is returned.
 */
package gv.action;

import gv.form.SortInfoForm;
import gv.fw.DefaultAction;
import gv.web.XMLManager;
import gv.xml.GVBean;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**<pre>
 * 調達アクション<br>
 * <br>
 * 調達の情報を表示する<br>
 * </pre>
 */
public class ChotatuAction extends DefaultAction {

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

		SortInfoForm infoForm = (SortInfoForm) form;
		GVBean gvData = XMLManager.getGVBean(request.getSession());

		// This list goes to execFindBeanTotal, while the buy and discard actions pass theirs to
		// execTotal.
		List chotatu = gvData.getFindBeanChotatuList();
		execFindBeanTotal(request, infoForm, chotatu);
		return mapping.findForward(SUCCESS);
	}

}
