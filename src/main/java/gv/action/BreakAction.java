/*
 * Shows the items that were discarded. It takes the discard list from the game data held in the
 * session, passes it with the form and request to the inherited execTotal, and forwards to the
 * success view.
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
 * 破棄アクション<br>
 * <br>
 * 破棄した物の情報を表示する<br>
 * </pre>
 */
public class BreakAction extends DefaultAction {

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

		// The list goes to execTotal unchanged; how the form's settings shape the display is
		// decided there.
		List brk = gvData.getInfoBeanBrkList();
		execTotal(request, infoForm, brk);

		return mapping.findForward(SUCCESS);
	}

}
