/*
 * Searches every session log whose login time falls within the form's date range using a
 * GrepParser built from the form's key. Each matching line becomes HTML: a marker link into
 * chat.do comes first, and then each link pattern is replaced with its anchor tag. Results are
 * grouped by login day in a TreeMap, so the days come out in order, and the map is exposed as the
 * request attribute "result". execGrep is public static, and its compiled patterns come from
 * getNames, which caches them in a static field shared by all requests and sessions.
 */
package gv.action;

import gv.form.SearchLogForm;
import gv.fw.DefaultAction;
import gv.web.XMLManager;
import gv.xml.GVBean;
import gv.xml.InfoBean;
import gv.xml.LinksBean;
import gv.xml.LogBean;
import gv.xml.parse.GrepParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 履歴
 */
public class GrepAction extends DefaultAction {

	/**
	 * Compiled once, from the links list of whichever session first calls getNames, and reused
	 * afterwards; entry k is compiled from the key of the k-th link.
	 */
	private static Pattern[] cache_names = null;

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		SearchLogForm searchForm = (SearchLogForm) form;

		GVBean gvData = XMLManager.getGVBean(request.getSession());

		List logList = gvData.getLogBeanList();

		GrepParser grep = new GrepParser(searchForm.getKey());
		Date startDate = searchForm.getStartDate();
		Date endDate = searchForm.getEndDate();

		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		Map dayMap = new TreeMap();
		for (int i = 0; i < logList.size(); i++) {
			LogBean log = (LogBean) logList.get(i);

			// ログインした日が開始日から終了日までのログだけを検索する
			if (startDate != null && log.getLoginTime().before(startDate))
				continue;
			// The end bound is exclusive: a login exactly at endDate is skipped, while one exactly
			// at startDate is kept.
			if (endDate != null && !log.getLoginTime().before(endDate))
				continue;

			List hits = execGrep(grep, log, request);
			if (hits.size() == 0)
				continue;

			// The fields are zero-padded and ordered from year to day, so the TreeMap's string
			// ordering matches date ordering.
			String day = df.format(log.getLoginTime());
			List dayList = (List) dayMap.get(day);
			if (dayList == null) {
				dayList = new ArrayList();
				dayMap.put(day, dayList);
			}
			dayList.addAll(hits);
		}
		request.setAttribute("result", dayMap);

		return mapping.findForward(SUCCESS);
	}

	/**
	 * Synchronized so that only one thread fills the cache; every later call returns it without
	 * reading the session.
	 */
	private static synchronized Pattern[] getNames(HttpServletRequest request) throws Exception {
		if (cache_names != null)
			return cache_names;
		List links = XMLManager.getLinksBean(request.getSession());
		Pattern[] names = new Pattern[links.size()];
		for (int i = 0; i < links.size(); i++) {
			InfoBean info = (InfoBean) links.get(i);
			names[i] = Pattern.compile(info.getKey());
		}
		cache_names = names;
		return cache_names;
	}

	public static List execGrep(GrepParser grep, LogBean log, HttpServletRequest request) throws Exception {

		List links = XMLManager.getLinksBean(request.getSession());
		Pattern[] names = getNames(request);

		// Each element of the list that grep returns is overwritten in place with its HTML form,
		// and that same list is returned.
		List list = grep.exec(log);

		for (int j = 0; j < list.size(); j++) {
			String line = (String) list.get(j);

			// The marker anchor is prepended before the pattern replacements run, so the patterns
			// are also applied to its text.
			line = makeHtml(log, line);

			// Replacements run in link order, each on the previous output, so a later pattern can
			// match text that an earlier anchor tag inserted.
			for (int k = 0; k < names.length; k++) {
				InfoBean info = (InfoBean) links.get(k);
				line = replace(names[k], LinksBean.aTag(info), line);
			}
			list.set(j, line);
		}
		return list;
	}

	private static String makeHtml(LogBean log, String line) throws UnsupportedEncodingException {
		// The id is the file name between the last backslash and the last dot, so
		// "C:\logs\abc.txt" gives "id=abc". A name with no dot makes the end index -1, and
		// substring throws.
		String id = "id="
				+ log.getFileName().substring(log.getFileName().lastIndexOf("\\") + 1,
						log.getFileName().lastIndexOf("."));
		String activeLink = line;
		// Only the text after the first "&gt;" (an escaped '>', four characters, hence +4) becomes
		// the link value; otherwise the whole line is used.
		if (activeLink.indexOf("&gt;") >= 0) {
			activeLink = activeLink.substring(activeLink.indexOf("&gt;") + 4);
		}
		// Encoded as Windows-31J, so the receiving chat.do must decode the value with the same
		// charset.
		activeLink = "link=" + URLEncoder.encode(activeLink, "Windows-31J");
		return "<a target=\"chat\" href=\"chat.do?" + id + "&" + activeLink + "\">■</a>" + line;
	}

	private static String replace(Pattern p, String r, String s) {
		Matcher matcher = p.matcher(s);
		// r is used as a regex replacement string, so any '$' or backslash in it is read as a
		// group reference or an escape.
		return matcher.replaceAll(r);
	}
}
