/*
 * Carries a search key, which validate requires to be non-empty, and a dayMap for display.
 */
package gv.form;

import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class InfoForm extends ActionForm {

	private String key = "";
	/**
	 * A TreeMap iterates in its keys' natural order, and setDayMap can replace it with any Map.
	 */
	private Map dayMap = new TreeMap();
	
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
	 * @return dayMap
	 */
	public Map getDayMap() {
		return dayMap;
	}
	/**
	 * @param dayMap dayMap
	 */
	public void setDayMap(Map dayMap) {
		this.dayMap = dayMap;
	}


	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		
		// The key starts as "", so a fresh form fails this check; setKey(null) would make it throw
		// instead.
		if (getKey().equals("")) {
			errors.add(Globals.MESSAGE_KEY, new ActionMessage("error.require", "\u691c\u7d22\u6587\u5b57"));
		}
		return errors;
	}

}
