/*
 * Base Struts action giving subclasses two helpers that total a list of beans, store the total in
 * the request under "total", sort an array copy of the list with the comparator for the form's
 * sort code, and hand that array to the form. The list itself keeps its order.
 */
package gv.fw;

import gv.form.SortInfoForm;
import gv.xml.FindBean;
import gv.xml.FindBeanComparator;
import gv.xml.InfoBean;
import gv.xml.InfoBeanComparator;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.Action;

/**
 * Struts標準のアクションクラス.
 * 以下のメソッドを提供する。
 * <ul>
 * <li>execTotal</li>
 * <li>execFindBeanTotal</li>
 * </ul>
 * 
 */
public abstract class DefaultAction extends Action {
	protected static final String SUCCESS = "success";
	protected static final String FAILURE = "failure";

	/**
	 * Each element must be an InfoBean whose param parses as a long, or the cast or parse throws
	 * before anything is stored; an empty list yields a total of 0.
	 */
	protected void execTotal(HttpServletRequest request, SortInfoForm infoForm,
			List list) {
		long total =0;
		for (int i=0;i<list.size();i++) {
			InfoBean info = (InfoBean)list.get(i);
			total = total + Long.parseLong(info.getParam());
		}
        request.setAttribute("total",new Long(total));

        Object[] data = list.toArray();
        Arrays.sort(data, new InfoBeanComparator(infoForm.getSort()));
        infoForm.setInfoData(data);
	}
	protected void execFindBeanTotal(HttpServletRequest request, SortInfoForm infoForm,
			List list) {
		//集計値
		FindBean total = new FindBean();
		for (int i=0;i<list.size();i++) {
			FindBean info = (FindBean)list.get(i);
			total.setFindCount(total.getFindCount()+info.getFindCount());
			total.setReportCount(total.getReportCount()+info.getReportCount());
			if (info.getReportCount()!=0) {
				// Integer division happens before the double cast, so the ratio is cut to two
				// decimals: find 7 and report 3 give 700/3 = 233, then 2.33. A bean with report
				// count 0 keeps its old param.
				info.setParam(String.valueOf((double)(info.getFindCount()*100/info.getReportCount())/100));
			}
		}
		if (total.getReportCount()!=0) {
			total.setParam(String.valueOf((double)(total.getFindCount()*100/total.getReportCount())/100));
		}
        request.setAttribute("total",total);

        Object[] data = list.toArray();
        Arrays.sort(data, new FindBeanComparator(infoForm.getSort()));
        infoForm.setInfoData(data);
	}
}
