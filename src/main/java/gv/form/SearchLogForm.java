/*
 * Parses an optional start and end date for a log search. The constructor fills start with the
 * date 30 days back and leaves end empty. validate parses both yyyy/MM/dd strings into startDate
 * and endDate, which stay null until validate runs, and also when a field is empty or malformed.
 */
package gv.form;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class SearchLogForm extends ActionForm {
	/**
	 * SimpleDateFormat
	 */
	SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
	private String key = "";
	private String start = "";
	private String end = "";
	
	private Date startDate = null;
	private Date endDate = null;

	public SearchLogForm() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		cal.add(Calendar.DATE, -30);
		this.start = df.format(cal.getTime());
	}
	/**
	 * @return end
	 */
	public String getEnd() {
		return end;
	}
	/**
	 * @param end end
	 */
	public void setEnd(String end) {
		this.end = end;
	}
	/**
	 * @return start
	 */
	public String getStart() {
		return start;
	}
	/**
	 * @param start start
	 */
	public void setStart(String start) {
		this.start = start;
	}
	/**
	 * @return startDate
	 */
	public Date getStartDate() {
		return startDate;
	}
	/**
	 * @return the day after endDate, or null if no end date is set
	 */
	public Date getEndDate() {
		// The parsed end date is midnight, so returning the next midnight lets a strict less-than
		// comparison include every time on the end day.
		if (endDate != null) {
			Calendar endCal = Calendar.getInstance();
			endCal.setTime(endDate);
			endCal.add(Calendar.DATE, 1);
			return endCal.getTime();
		}
		return null;
	}
	/**
	 * @return key
	 */
	public String getKey() {
		return key;
	}
	/**
	 * @param key key
	 */
	public void setKey(String key) {
		this.key = key;
	}
	/*
	 * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		
		// Both dates are reset first, so a value from an earlier validate call never survives a
		// field that is now empty or malformed.
		startDate = null;
		endDate = null;
		if (!start.equals("")) {
			if (!isDate(start)) {
				errors.add(Globals.MESSAGE_KEY, new ActionMessage("error.format", "\u958b\u59cb\u65e5"));
			} else {
				// isDate has just succeeded on the same string, so toDate does not return null
				// here.
				startDate = toDate(start);
			}
		}
		if (!end.equals("")) {
			if (!isDate(end)) {
				errors.add(Globals.MESSAGE_KEY, new ActionMessage("error.format", "\u7d42\u4e86\u65e5"));
			} else {
				endDate = toDate(end);
			}
		}
		return errors;
	}
	/**
	 * @param strDate
	 * @return boolean
	 */
	private boolean isDate(String strDate) {
		try {
			df.parse(strDate);
		} catch (ParseException e) {
			return false;
		}
		return true;
	}
	
	/**
	 * @param strDate
	 * @return Date
	 */
	private Date toDate(String strDate) {
		try {
			return df.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	
	
}
