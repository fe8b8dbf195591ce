/*
 * Serializable record of one hour: an in flag, a width that DayBean.getTotalWidth sums across a
 * day, and alt and file strings.
 */
package gv.web;

import java.io.Serializable;

/**
 * 一時間の閲覧記録.
 *
 */
public class TimeBean implements Serializable {
	boolean in;
	int width;
	String alt;
	String file;
	public String getAlt() {
		return alt;
	}
	public void setAlt(String alt) {
		this.alt = alt;
	}
	public boolean isIn() {
		return in;
	}
	public void setIn(boolean in) {
		this.in = in;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public String getFile() {
		return file;
	}
	public void setFile(String file) {
		this.file = file;
	}
}
