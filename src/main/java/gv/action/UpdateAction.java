/*
 * Builds a GVLog from the application's WEB-INF directory and the form's path, exposes it to the
 * view as updateLog, then clears XMLManager.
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

/**
 * Reloads the log data from the given path and clears the cached data.
 */
public class UpdateAction extends DefaultAction {

	/**
	 * If the GVLog constructor throws, clear is never reached and the exception leaves execute, so
	 * the cached data survives a failed load.
	 */
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {

		EnvForm envForm = (EnvForm)form;

		GVLog updateLog = new GVLog(
				request.getSession().getServletContext().getRealPath("/WEB-INF/"), 
				envForm.getPath());

		request.setAttribute("updateLog", updateLog);

		XMLManager.clear();


		return mapping.findForward(SUCCESS);
	}

}
