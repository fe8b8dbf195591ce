/*
 * Takes the sell InfoBean list from the session data and passes it, together with the request and
 * the form, to the inherited execTotal. It then forwards to SUCCESS.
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

/**
 * 履歴
 */
public class SellAction extends DefaultAction {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		SortInfoForm infoForm = (SortInfoForm) form;

		GVBean gvData = XMLManager.getGVBean(request.getSession());

		List sell = gvData.getInfoBeanSellList();

		execTotal(request, infoForm, sell);

		return mapping.findForward(SUCCESS);
	}
}
