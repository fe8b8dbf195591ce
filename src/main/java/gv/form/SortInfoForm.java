/*
 * Carries the search key, a numeric sort code and the sorted array that actions place here for the
 * view. validate requires a non-empty key.
 */
package gv.form;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * 
 * ActionForm holding the search key, sort order and result data.
 * 
 */
public class SortInfoForm extends ActionForm {

	/**
	 * Codes come in pairs for each field (key, param, date, find, report and card), with even
	 * values ascending and odd values descending.
	 */
	public final static int SORT_ASC_KEY = 0;
	public final static int SORT_DESC_KEY = 1;
	public final static int SORT_ASC_PARAM = 2;
	public final static int SORT_DESC_PARAM = 3;
	public final static int SORT_ASC_DATE = 4;
	public final static int SORT_DESC_DATE = 5;
	public final static int SORT_ASC_FIND = 6;
	public final static int SORT_DESC_FIND = 7;
	public final static int SORT_ASC_REPORT = 8;
	public final static int SORT_DESC_REPORT = 9;
	public final static int SORT_ASC_CARD = 10;
	public final static int SORT_DESC_CARD = 11;
	
	private String key = "";
	/**
	 * Stays null until an action calls setInfoData.
	 */
	private Object[] infoData;
	/**
	 * Defaults to 3, descending by param, when nothing sets the sort.
	 */
	private int sort = SORT_DESC_PARAM;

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
	/**
	 * @return infoData
	 */
	public Object[] getInfoData() {
		return infoData;
	}
	/**
	 * @param info infoData
	 */
	public void setInfoData(Object[] info) {
		this.infoData = info;
	}
	/**
	 * @return sort
	 */
	public int getSort() {
		return sort;
	}
	/**
	 * @param sort sort
	 */
	public void setSort(int sort) {
		this.sort = sort;
	}
	/*
	 * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		
		// A fresh form has key "" and fails here; setKey(null) would make this throw.
		if (getKey().equals("")) {
			errors.add(Globals.MESSAGE_KEY, new ActionMessage("error.require", "\u691c\u7d22\u6587\u5b57"));
		}
		return errors;
	}

}
