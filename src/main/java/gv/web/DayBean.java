/*
 * Serializable record of one day: its date, a list of TimeBean hours and an up list. Static
 * helpers wrap a formatted date in a span whose class marks Saturday, Sunday or any other day.
 * getTotalWidth adds the hours' widths.
 */
package gv.web;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 一日の閲覧記録.
 *
 */
public class DayBean implements Serializable {
	Date day;
	List timeList;
	List upList;

	public Date getDay() {
		return day;
	}
	public String getHtmlDay() {
		return toHtmlDay(day);
	}
	/**
	 * The weekday comes from a Calendar in the default time zone and locale, and the formatted
	 * text is inserted without escaping.
	 */
	private static String toHtmlDay(Date date,String format) {
		String htmlDateString=null;
		SimpleDateFormat df = new SimpleDateFormat(format);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date); 
		int week = cal.get(Calendar.DAY_OF_WEEK);
		if (week == Calendar.SATURDAY) {
			htmlDateString = "<span class=\"saturday\">" + df.format(date) + "</span>";
		} else if (week == Calendar.SUNDAY) {
			htmlDateString = "<span class=\"sunday\">" + df.format(date) + "</span>";
		} else {
			htmlDateString = "<span class=\"day\">" + df.format(date) + "</span>";
		}
		return htmlDateString;
	}
	public static String toHtmlDay(Date date) {
		return toHtmlDay(date,"yyyy/MM/dd");
	}
	public static String toHtmlDayRange(Date date1,Date date2) {
		return toHtmlDay(date1,"yyyy/MM/dd HH:mm") + "\uff5e" + toHtmlDay(date2,"yyyy/MM/dd HH:mm");
	}
	/**
	 * Parses with the same yyyy/MM/dd pattern it prints; text that does not parse throws
	 * ParseException.
	 */
	public static String toHtmlDay(String _date) throws ParseException {
	    SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
	    Date date= df.parse(_date);
	    return toHtmlDay(date);
	}
	public void setDay(Date day) {
		this.day = day;
	}
	public List getTimeList() {
		return timeList;
	}
	public void setTimeList(List timeList) {
		this.timeList = timeList;
	}
	public List getUpList() {
		return upList;
	}
	public void setUpList(List upList) {
		this.upList = upList;
	}
	/**
	 * timeList must be set and hold only TimeBean, or this throws; an empty list gives 0.
	 */
	public int getTotalWidth() {
		int total=0;
		for (int i=0;i<timeList.size();i++) {
			TimeBean time = (TimeBean)timeList.get(i);
			total = total + time.getWidth();
		}
		return total;
	}
}
