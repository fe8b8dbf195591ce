/*
 * Builds a GVLog from the real path of WEB-INF and the form's path, then exposes it as the request
 * attribute "initLog". It then clears XMLManager and forwards to SUCCESS.
 */
package gv.action;

import gv.form.EnvForm;
import gv.fw.DefaultAction;
import gv.web.XMLManager;
import gv.xml.GVLog;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class InitAction extends DefaultAction {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		EnvForm envForm = (EnvForm) form;

		// getRealPath returns null when the container cannot map the path to a directory on disk.
		GVLog factory = new GVLog(request.getSession().getServletContext().getRealPath("/WEB-INF/"), envForm.getPath());
		request.setAttribute("initLog", factory);

		XMLManager.clear();

		return mapping.findForward(SUCCESS);
	}
}
