/*
 * Splits the session's make FindBeans into two views. Keys starting with "優れた" go to one view with
 * the prefix stripped and type 1; all others go to the other view with type 0. Each copy gets a
 * param holding its find-to-report ratio. Totals are kept per group and overall. Both views are
 * sorted by the form's sort setting and exposed as result1 and result2, alongside total1, total2
 * and total.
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

/**
 * 工房
 */
public class MakeAction extends DefaultAction {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		SortInfoForm infoForm = (SortInfoForm) form;

		GVBean gvData = XMLManager.getGVBean(request.getSession());

		List make = gvData.getFindBeanMakeList();

		List view1 = new ArrayList();
		List view2 = new ArrayList();
		FindBean total1 = new FindBean();
		FindBean total2 = new FindBean();
		FindBean total = new FindBean();
		for (int i = 0; i < make.size(); i++) {
			FindBean info = (FindBean) make.get(i);

			FindBean viewInfo = new FindBean();
			// The prefix "優れた" is three characters long, which is why substring(3) removes exactly
			// it.
			if (info.getKey().startsWith("優れた")) {
				viewInfo.setType(1);
				viewInfo.setKey(info.getKey().substring(3));
				viewInfo.setDate(info.getDate());
				viewInfo.setFindCount(info.getFindCount());
				viewInfo.setReportCount(info.getReportCount());
				// Multiplying by 100L and dividing as integers truncates the ratio to two
				// decimals: 1 find of 3 reports gives 100/3 = 33, then 0.33. The long arithmetic
				// keeps find*100 from overflowing int. A report count of zero throws
				// ArithmeticException here.
				viewInfo.setParam("" + (info.getFindCount() * 100L / info.getReportCount() / 100.0));
				view2.add(viewInfo);
				total2.setFindCount(total2.getFindCount() + info.getFindCount());
				total2.setReportCount(total2.getReportCount() + info.getReportCount());
			} else {
				viewInfo.setType(0);
				viewInfo.setKey(info.getKey());
				viewInfo.setDate(info.getDate());
				viewInfo.setFindCount(info.getFindCount());
				viewInfo.setReportCount(info.getReportCount());
				viewInfo.setParam("" + (info.getFindCount() * 100L / info.getReportCount() / 100.0));
				view1.add(viewInfo);
				total1.setFindCount(total1.getFindCount() + info.getFindCount());
				total1.setReportCount(total1.getReportCount() + info.getReportCount());
			}
		}
		// A group with no reports gets "0" instead of a division.
		if (total1.getReportCount() == 0) {
			total1.setParam("0");
		} else {
			total1.setParam("" + (total1.getFindCount() * 100L / total1.getReportCount() / 100.0));
		}

		if (total2.getReportCount() == 0) {
			total2.setParam("0");
		} else {
			total2.setParam("" + (total2.getFindCount() * 100L / total2.getReportCount() / 100.0));
		}

		// The overall ratio comes from the summed counts, not from averaging the group ratios: 1/2
		// and 3/4 give 4/6, so 400/6 = 66, then 0.66.
		total.setFindCount(total1.getFindCount()+total2.getFindCount());
		total.setReportCount(total1.getReportCount()+total2.getReportCount());
		if (total.getReportCount() == 0) {
			total.setParam("0");
		} else {
			total.setParam("" + (total.getFindCount() * 100L / total.getReportCount() / 100.0));
		}

		request.setAttribute("total1", total1);
		request.setAttribute("total2", total2);
		request.setAttribute("total", total);

		Object[] data1 = view1.toArray();
		Object[] data2 = view2.toArray();

		// Both views use the same comparator setting, so they appear in the same order.
		Arrays.sort(data1, new FindBeanComparator(infoForm.getSort()));
		Arrays.sort(data2, new FindBeanComparator(infoForm.getSort()));

		request.setAttribute("result1", data1);
		request.setAttribute("result2", data2);

		return mapping.findForward(SUCCESS);
	}
}
