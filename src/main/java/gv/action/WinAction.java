/*
 * Groups the session's win entries into five buckets by the ending of each key. Each entry is
 * copied into a new InfoBean whose type, 1 to 5, names its bucket. The action sums each bucket's
 * params and sorts every bucket separately with the form's sort code. It then publishes the five
 * totals, their sum and the five sorted arrays as request attributes, numbered to match the types.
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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class WinAction extends DefaultAction {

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
		List win = gvData.getInfoBeanWinlList();
		
		// Group the entries by the suffix of their key
		List kaiho = new ArrayList();
		List tai = new ArrayList();
		List gun = new ArrayList();
		List fune = new ArrayList();
		List other = new ArrayList();
		long total1 = 0;
		long total2 = 0;
		long total3 = 0;
		long total4 = 0;
		long total5 = 0;
		// The four suffixes end in different characters, so at most one test can match any key and
		// the order of the checks does not change the grouping. Keys that match none land in type
		// 5.
		for (int i = 0; i < win.size(); i++) {
			InfoBean info = (InfoBean)win.get(i);
			InfoBean view = new InfoBean();
			// A null key would throw here. Params must parse as longs or parseLong throws before
			// any attribute is set.
			if (info.getKey().endsWith("\u6d77\u8cca")) {
				view.setType(1);
				view.setKey(info.getKey());
				view.setParam(info.getParam());
				total1 += Long.parseLong(info.getParam());
				kaiho.add(view);
			} else if (info.getKey().endsWith("\u968a")) {
				view.setType(2);
				view.setKey(info.getKey());
				view.setParam(info.getParam());
				total2 += Long.parseLong(info.getParam());
				tai.add(view);
			} else if (info.getKey().endsWith("\u56e3")) {
				view.setType(3);
				view.setKey(info.getKey());
				view.setParam(info.getParam());
				total3 += Long.parseLong(info.getParam());
				gun.add(view);
			} else if (info.getKey().endsWith("\u8239")) {
				view.setType(4);
				view.setKey(info.getKey());
				view.setParam(info.getParam());
				total4 += Long.parseLong(info.getParam());
				fune.add(view);
			} else {
				view.setType(5);
				view.setKey(info.getKey());
				view.setParam(info.getParam());
				total5 += Long.parseLong(info.getParam());
				other.add(view);
			}
		}
		request.setAttribute("total1", new Long(total1));
		request.setAttribute("total2", new Long(total2));
		request.setAttribute("total3", new Long(total3));
		request.setAttribute("total4", new Long(total4));
		request.setAttribute("total5", new Long(total5));
		// For example, bucket totals 2, 0, 5, 1 and 4 give a total of 12. An empty bucket
		// contributes 0 and yields an empty result array.
		request.setAttribute("total", new Long(total1 + total2 + total3+ total4+ total5));

		Object[] res1 = kaiho.toArray();
		Object[] res2 = tai.toArray();
		Object[] res3 = gun.toArray();
		Object[] res4 = fune.toArray();
		Object[] res5 = other.toArray();
		
		// Each bucket is sorted on its own, so the ordering never mixes entries across buckets.
		Arrays.sort(res1, new InfoBeanComparator(infoForm.getSort()));
		Arrays.sort(res2, new InfoBeanComparator(infoForm.getSort()));
		Arrays.sort(res3, new InfoBeanComparator(infoForm.getSort()));
		Arrays.sort(res4, new InfoBeanComparator(infoForm.getSort()));
		Arrays.sort(res5, new InfoBeanComparator(infoForm.getSort()));
		
		request.setAttribute("result1", res1);
		request.setAttribute("result2", res2);
		request.setAttribute("result3", res3);
		request.setAttribute("result4", res4);
		request.setAttribute("result5", res5);

		return mapping.findForward(SUCCESS);
	}
}
