/*
 * Validates the path entered for a data reload: it must be non-empty and must name an existing
 * file or directory.
 */
package gv.form;

import java.io.File;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class EnvForm extends ActionForm {
	private String path;
	
	/*
	 * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		if (getPath() == null || getPath().equals("")) {
			errors.add(Globals.MESSAGE_KEY, new ActionMessage("error.require", "\u30d1\u30b9"));
			return errors;
		}

		// A relative path is resolved against the JVM's working directory, not the web
		// application's.
		File file = new File(getPath());
		if (!file.exists()) {
			errors.add(Globals.MESSAGE_KEY, new ActionMessage("error.PathNotFound"));
		}

		return errors;
	}

	/**
	 * @return path
	 */
	public String getPath() {
		return path;
	}
	/**
	 * @param path path
	 */
	public void setPath(String path) {
		this.path = path;
	}
}
