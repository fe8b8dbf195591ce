/*
 * Groups the caught-fish records into five size classes by the prefix of each key, and sums each
 * group's param as a count. The per-group totals, the grand total and each group sorted by
 * InfoBeanComparator are published as request attributes. The numbered attributes follow a fixed
 * order: 1 ordinary, 2 大きめの, 3 かなり大きな, 4 特大の, 5 船員が.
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

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**<pre>
 * 漁アクション<br>
 * <br>
 * 釣った魚の情報を表示する<br>
 * </pre>
 */
public class FishAction extends DefaultAction {

	/* (非 Javadoc)
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {

		SortInfoForm infoForm = (SortInfoForm) form;
		GVBean gvData = XMLManager.getGVBean(request.getSession());

		List fish = gvData.getInfoBeanFishList();
		List kanari = new ArrayList();
		List def = new ArrayList();
		List ookime = new ArrayList();
		List tokudai = new ArrayList();
		List senin = new ArrayList();

		long totalKanari = 0;
		long totalDef = 0;
		long totalOokime = 0;
		long totalTokudai = 0;
		long totalSenin = 0;

		for (int i = 0; i < fish.size(); i++) {
			InfoBean info = (InfoBean) fish.get(i);
			// Prefixes are tested in this order and each record lands in the first group it
			// matches; a key with none of these prefixes counts as ordinary.
			if (info.getKey().startsWith("かなり大きな")) {
				kanari.add(info);
				// param must be a decimal integer; anything else throws NumberFormatException out
				// of execute.
				totalKanari += Long.parseLong(info.getParam());
			} else if (info.getKey().startsWith("大きめの")) {
				ookime.add(info);
				totalOokime += Long.parseLong(info.getParam());
			} else if (info.getKey().startsWith("特大の")) {
				tokudai.add(info);
				totalTokudai += Long.parseLong(info.getParam());
			} else if (info.getKey().startsWith("船員が")) {
				senin.add(info);
				totalSenin += Long.parseLong(info.getParam());
			} else {
				def.add(info);
				totalDef += Long.parseLong(info.getParam());
			}
		}

		// The attribute numbers do not follow the order of the prefix tests: total2 is 大きめの and
		// total3 is かなり大きな.
		request.setAttribute("total1",new Long(totalDef));
		request.setAttribute("total2",new Long(totalOokime));
		request.setAttribute("total3",new Long(totalKanari));
		request.setAttribute("total4",new Long(totalTokudai));
		request.setAttribute("total5",new Long(totalSenin));
		// The grand total is the sum of the five groups, so ordinary 8 plus 特大 2 gives 10.
		request.setAttribute("total",new Long(totalDef + totalOokime+ totalKanari + totalTokudai + totalSenin));

		Object[] data1 = def.toArray();
		Object[] data2 = ookime.toArray();
		Object[] data3 = kanari.toArray();
		Object[] data4 = tokudai.toArray();
		Object[] data5 = senin.toArray();

		// Each group is sorted on its own with the same sort setting, so ordering applies only
		// within a group.
		Arrays.sort(data1, new InfoBeanComparator(infoForm.getSort()));
		Arrays.sort(data2, new InfoBeanComparator(infoForm.getSort()));
		Arrays.sort(data3, new InfoBeanComparator(infoForm.getSort()));
		Arrays.sort(data4, new InfoBeanComparator(infoForm.getSort()));
		Arrays.sort(data5, new InfoBeanComparator(infoForm.getSort()));

		request.setAttribute("result1", data1);
		request.setAttribute("result2", data2);
		request.setAttribute("result3", data3);
		request.setAttribute("result4", data4);
		request.setAttribute("result5", data5);

		return mapping.findForward(SUCCESS);
	}

}
