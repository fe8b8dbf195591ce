/*
 * Lists discoveries of one kind. Only FindBean records whose param equals the form's key are kept,
 * and their find, report and card counts are summed. The kept records are sorted by
 * FindBeanComparator using the form's sort setting. The sorted array goes on the form and the
 * totals on the request for the success view.
 */
package gv.action;

import gv.form.SortInfoForm;
import gv.fw.DefaultAction;
import gv.web.XMLManager;
import gv.xml.FindBean;
import gv.xml.FindBeanComparator;
import gv.xml.GVBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**<pre>
 * 発見アクション<br>
 * <br>
 * 発見、報告の情報を表示する<br>
 * </pre>
 */
public class FindAction extends DefaultAction {

	/* (非 Javadoc)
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

		List find = gvData.getFindBeanFindList();
		List viewList = new ArrayList();

		long countFind = 0;
		long countReport = 0;
		long countCard = 0;

		for (int i = 0; i < find.size(); i++) {
			FindBean info = (FindBean) find.get(i);
			String findType = info.getParam();
			// A null form key matches nothing, which gives an empty list and zero totals.
			if ( findType.equals(infoForm.getKey()) ) {
				viewList.add(info);
				countFind += info.getFindCount();
				countReport += info.getReportCount();
				countCard += info.getCardCount();
			}
		}

		Object[] view = viewList.toArray();
		// The sort runs on a copied array, so the session's list keeps its own order.
		Arrays.sort(view, new FindBeanComparator(infoForm.getSort()));

		// Matched kinds over all kinds, so 3 matches among 10 records gives 3/10種.
		request.setAttribute("total",view.length + "/" + find.size() + "種");
		request.setAttribute("totalFind",new Long(countFind));
		request.setAttribute("totalReport",new Long(countReport));
		request.setAttribute("totalCard",new Long(countCard));

		infoForm.setInfoData(view);

		return mapping.findForward(SUCCESS);
	}
}
