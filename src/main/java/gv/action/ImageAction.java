/*
 * Streams the screenshot named by the "id" parameter from the ScreenShot directory two levels
 * above the session data path, trying .jpg, then .png, then .bmp. If none exists, or the id is
 * missing or contains "..", it serves /img/404.jpg instead. The response body is written directly,
 * and execute returns null so that Struts does no forward.
 */
package gv.action;

import gv.fw.DefaultAction;
import gv.web.XMLManager;
import gv.xml.GVBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ImageAction extends DefaultAction {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		HttpSession session = request.getSession();

		GVBean gvData = XMLManager.getGVBean(session);

		String id = request.getParameter("id");

		// Rejecting ".." keeps the id from climbing out of the ScreenShot directory; such an id
		// falls through to the placeholder image.
		if (id != null && id.indexOf("..") < 0) {

			String fileName = gvData.getPath() + "/../../ScreenShot/" + id;
			if (new File(fileName + ".jpg").exists()) {
				response.setContentType("image/jpeg");
				imageView(new File(fileName + ".jpg"), request, response);
				return null;
			}
			if (new File(fileName + ".png").exists()) {
				response.setContentType("image/png");
				imageView(new File(fileName + ".png"), request, response);
				return null;
			}
			if (new File(fileName + ".bmp").exists()) {
				response.setContentType("image/bmp");
				imageView(new File(fileName + ".bmp"), request, response);
				return null;
			}
		}

		// ファイルがない場合は、補完イメージを出力する。
		String imgPath = session.getServletContext().getRealPath("/img/404.jpg");
		response.setContentType("image/jpeg");
		imageView(new File(imgPath), request, response);
		return null;
	}

	private void imageView(File image, HttpServletRequest request, HttpServletResponse response) throws Exception {

		InputStream in = null;
		// The length is taken from the file size and cast to int, and it is set before any bytes
		// are written.
		response.setContentLength((int) image.length());
		OutputStream out = response.getOutputStream();

		try {
			byte[] buffer = new byte[1024 * 10]; // バッファ用意する。
			int len = 0;
			// 画像データを読み出しながら、outputstreamに出力する
			in = new FileInputStream(image);
			// read returns -1 only at end of file, so a zero-length read simply loops again.
			while ((len = in.read(buffer)) >= 0) {
				out.write(buffer, 0, len);
			}
			out.close();
		} catch (Exception e) {
			// Exceptions during copying are printed, not rethrown, so execute still returns null
			// normally.
			e.printStackTrace();
		} finally {
			// Only the input stream is closed here; the output stream is closed only when the copy
			// loop finishes.
			if (in != null)
				in.close();
		}
	}
}
