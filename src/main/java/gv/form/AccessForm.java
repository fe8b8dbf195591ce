/*
 * Holds the access-report query: a start date, a period, a sort flag and the selected types, plus
 * the access list and total time filled in for display. The constructor seeds a start date 30 days
 * back, a period of 31 and sort 0. validate checks the date and period text, and setAccessList
 * uses the sort flag to decide the list's order.
 */
package gv.form;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class AccessForm extends ActionForm {
	
	private String date;
	private String period;
	private List accessList = new ArrayList();
	private int totalAccessTime;
	private int[] types = {};
	private String sort;
	
	
	public AccessForm() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		// Goes back 30 days from the current time. Calendar adjusts the month and year when the
		// subtraction crosses them.
		cal.add(Calendar.DATE, -30);
		date = df.format(cal.getTime());
		period = "31";
		sort = "0";
	}
	
	public List getAccessList() {
		return accessList;
	}

	public void setAccessList(List access) {
		// The sort flag must already hold its value when this is called. With "1" the list is
		// copied in reverse, so [a, b, c] becomes [c, b, a]. With any other value the caller's
		// list itself is stored, not a copy.
		if ("1".equals(sort)) {
			List revLog = new ArrayList();
			for (int i = access.size() - 1; i >= 0; i--) {
				Object day = access.get(i);
				revLog.add(day);
				
			}
			this.accessList = revLog;
		} else {
			this.accessList = access;
		}
		
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
	/**
	 * @return types
	 */
	public int[] getTypes() {
		return types;
	}
	/**
	 * @param types types
	 */
	public void setTypes(int[] types) {
		this.types = types;
	}
	/**
	 * @return totalAccessTime
	 */
	public int getTotalAccessTime() {
		return totalAccessTime;
	}
	/**
	 * @param totalAccessTime totalAccessTime
	 */
	public void setTotalAccessTime(int totalAccessTime) {
		this.totalAccessTime = totalAccessTime;
	}
	
	/*
	 * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		
		ActionErrors errors = new ActionErrors();
		
		// An empty date stops validation at once with one error. A null date would throw here
		// instead.
		if (getDate().equals("")) {
			errors.add(Globals.MESSAGE_KEY, new ActionMessage("error.require", "\u65e5\u4ed8"));
			return errors;
		}
		try {
			DateFormat df = DateFormat.getDateInstance();
			// This parses with the default locale's default date style, and DateFormat.parse needs
			// only a parsable beginning of the text.
			df.parse(getDate());
		} catch (Exception e) {
			errors.add(Globals.MESSAGE_KEY, new ActionMessage("error.format", "\u65e5\u4ed8"));	
		}
		
		// An empty or null period produces two errors, because parseInt below fails on it as well.
		if (getPeriod() == null || getPeriod().equals("")) {
			errors.add(Globals.MESSAGE_KEY, new ActionMessage("error.require", "\u671f\u9593"));
		}
		try {
			Integer.parseInt(getPeriod());
		} catch (Exception e) {
			errors.add(Globals.MESSAGE_KEY, new ActionMessage("error.number", "\u671f\u9593"));
		}
		
		
		return errors;
	}

	/**
	 * @return period
	 */
	public String getPeriod() {
		return period;
	}
	/**
	 * @param period period
	 */
	public void setPeriod(String period) {
		this.period = period;
	}
	/*
	 * @see org.apache.struts.action.ActionForm#reset(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// Clearing types before Struts fills the form means a request that sends no types ends
		// with an empty array instead of an earlier selection.
		types = new int[0];
	}
	/**
	 * @return sort
	 */
	public String getSort() {
		return sort;
	}
	/**
	 * @param sort sort
	 */
	public void setSort(String sort) {
		this.sort = sort;
	}
}
