/*
 * Splits the session's use entries into two groups by the first character of each key. It builds a
 * fresh InfoBean for each entry, tagged type 1 or 2, totals each group's params and sorts both
 * groups with the form's sort code. The two sorted arrays and three totals go to the view as
 * request attributes, not into the form.
 */
package gv.action;

import gv.form.SortInfoForm;
import gv.fw.DefaultAction;
import gv.web.XMLManager;
import gv.xml.GVBean;
import gv.xml.InfoBean;
import gv.xml.InfoBeanComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UseAction extends DefaultAction {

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
		List use = gvData.getInfoBeanUseList();
		
		// Split keys starting with hiragana or katakana from the others
		Pattern ka = Pattern.compile("^[\u3042-\u3093\u30a2-\u30f3]");
		List ka1 = new ArrayList();
		List ka2 = new ArrayList();
		long total1 = 0;
		long total2 = 0;
		for (int i = 0; i < use.size(); i++) {
			InfoBean info = (InfoBean)use.get(i);
			// Copies are built instead of changing the session beans, so setType here never alters
			// the shared data.
			InfoBean view = new InfoBean();
			// The pattern is anchored, so find tests only the first character. An empty key falls
			// through to group 2, and a null key would throw.
			Matcher m = ka.matcher(info.getKey());
			if (m.find()) {
				view.setType(1);
				view.setKey(info.getKey());
				view.setParam(info.getParam());
				ka1.add(view);
				// Each param must parse as a long or parseLong throws. For example, params 3 and 5
				// in group 1 and 4 in group 2 give total1 8, total2 4 and total 12.
				total1 += Long.parseLong(info.getParam());
			} else {
				view.setType(2);
				view.setKey(info.getKey());
				view.setParam(info.getParam());
				ka2.add(view);
				total2 += Long.parseLong(info.getParam());
			}
		}
		request.setAttribute("total1", new Long(total1));
		request.setAttribute("total2", new Long(total2));
		request.setAttribute("total", new Long(total1 + total2));

		Object[] res1 = ka1.toArray();
		Object[] res2 = ka2.toArray();
		
		// Each group is sorted on its own, so entries of the two groups never interleave.
		Arrays.sort(res1, new InfoBeanComparator(infoForm.getSort()));
		Arrays.sort(res2, new InfoBeanComparator(infoForm.getSort()));
		
		request.setAttribute("result1", res1);
		request.setAttribute("result2", res2);

		return mapping.findForward(SUCCESS);
	}

}
