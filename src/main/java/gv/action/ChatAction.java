/*
 * Streams one chat log file back as HTML. execute finds the first log whose file name contains the
 * requested id and hands it to chatView, which rewrites the file line by line into the response.
 * Along the way, registered keywords become links, a style block and script go in before the head
 * closes, and filter links by speech color appear at the top and bottom of the body. Screenshot
 * notices get an inline thumbnail. When a color is given, only font-tagged lines carrying that
 * color are kept, and untagged lines are kept only for the info color.
 */
package gv.action;

import gv.fw.DefaultAction;
import gv.web.XMLManager;
import gv.xml.GVBean;
import gv.xml.InfoBean;
import gv.xml.LinksBean;
import gv.xml.LogBean;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**<pre>
 * チャットアクション<br>
 * 
 * チャットログをフォーム指定で表示する<br>
 * <br>
 * 発言の種類ごとに色を変えて表示したり<br>
 * 特定のキーワードにリンクを張ってから表示する<br>
 * <br>
 * スクリーンショットをブラウザ上で<br>
 * 拡大表示できるようにする<br>
 * </pre>
 */
public class ChatAction extends DefaultAction {

	/**
	 * (Anotation)
	 * @see gv.fw.DefaultAction#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {

		GVBean gvData = XMLManager.getGVBean(request.getSession());
		// id, link and color come straight from the request, and link and color may be null.
		String id = request.getParameter("id");
		String link = request.getParameter("link");
		String color = request.getParameter("color");

		List logList = gvData.getLogBeanList();

		// Any exception here is printed and leads to the failure forward, or to the error page
		// once part of the log has already gone out.
		try {

			for (int i = 0; i < logList.size(); i++) {
				LogBean log = (LogBean) logList.get(i);
				String fileName = log.getFileName();
				
				// 指定されたIDとログのファイル名を照合し、チャットログを開く
				if (fileName.indexOf(id) >= 0) {
					// The match is a substring test, so the first log whose name contains id wins;
					// a missing id raises NullPointerException, which the catch turns into the
					// failure forward.
					chatView(id, fileName, color, link, request, response);
					// Returning null tells Struts that the response was written directly and no
					// forward follows.
					return null;
				}
			}
			
		} catch ( Exception e ) {
			e.printStackTrace();
			if ( response.isCommitted() ) {
				throw e;
			}
		}

		return mapping.findForward(FAILURE);
	}

	/**
	 * チャットログの表示<br>
	 * 
	 * <pre>
	 * ログファイルからチャットログのHTMLを出力する
	 * </pre>
	 * 
	 * @param id		ログのID
	 * @param fileName	ログファイル名
	 * @param color		表示する発言の色
	 * @param link		リンクを生成する単語
	 * @param request	リクエスト
	 * @param response	レスポンス
	 * @throws Exception	
	 */
	private void chatView(String id,String fileName,String color,String link,HttpServletRequest request,HttpServletResponse response)throws Exception {

		BufferedReader reader = null;

		// The content type is set before getWriter so that the writer encodes in UTF-8.
		response.setContentType("text/html;charset=UTF-8");

		PrintWriter writer = response.getWriter();

		// Matches the game's screenshot notice line; such lines are followed by a thumbnail from
		// writeImage.
		Pattern ssPattern = Pattern.compile("<FONT color=\"#80aaff\">スクリーンショットを.*\\.BMPに保存しました</FONT></?BR>");

		try {
			reader 	= new BufferedReader(new InputStreamReader(new FileInputStream(fileName),"UTF-8"));

			// リンク生成する単語をリストから取得
			List links = XMLManager.getLinksBean(request.getSession());
			// Each registered key is compiled as a regular expression once per request, so
			// metacharacters in a key act as pattern syntax, and an invalid key throws
			// PatternSyntaxException.
			Pattern[] names = new Pattern[links.size()];
			for (int i = 0; i < links.size(); i++) {
				InfoBean info = (InfoBean) links.get(i);
				names[i] = Pattern.compile(info.getKey());
			}
			
			String line = null;
			while ((line = reader.readLine()) != null) {
				// リンク生成する単語があったらリンクに変換する
				for (int k = 0; k < names.length; k++) {
					InfoBean info = (InfoBean) links.get(k);
					// Keywords are replaced before any other check, so every later test sees the
					// linked text.
					line = replace(names[k], LinksBean.aTag(info), line);
				}
				
				// スタイルを書き込み
				if ( line.equals("</HEAD>") ) {
					writeStyle(writer);
					writer.println(line);
					continue;
				}
				
				// 発言指定
				if ( color == null || color.equals("") ) {
					
					// With no color filter every line is written; the filter bar goes right after
					// the opening BODY line and again before the closing one, where the
					// keyword-selection script and the hidden image holder are also added.
					if ( line.indexOf("<BODY") >= 0 ) {
						writer.println(line);
						writeForm(writer,id);
					} else if ( line.indexOf("</BODY>") >= 0 ) {
						writeForm(writer,id);
						
						if ( link != null ) {
							writeLink(writer,link);
						}
						
						writer.println("<span style=\"display:none;\" id=\"img\" onclick=\"imgOut()\"></span>");
						writer.println(line);
					} else if ( link != null && line.indexOf(link) >= 0 ) {
						// Lines holding the link keyword are wrapped in the bg span, so the
						// inserted style marks them with a yellow border.
						line = "<span id=\"bg\">" + line + "</span>";
						
						if ( ssPattern.matcher(line).find() ) {
							writer.println(line);
							writeImage(writer,line);
						} else {
							writer.println(line);
						}
					} else if ( ssPattern.matcher(line).find() ) {
						writer.println(line);
						writeImage(writer,line);
					} else {
						writer.println(line);
					}
					
					continue;
				}
				
				// Here color is non-null and non-empty; only lines that begin with a tag can pass
				// the filter below.
				if ( line.indexOf("<") == 0 ) {
					// 発言指定がある場合はその発言のみを表示
					if ( line.indexOf("<BODY") >= 0 ) {
						writer.println(line);
						writeForm(writer,id);
					} else if ( line.indexOf("</BODY>") >= 0 ) {
						writeForm(writer,id);
						writer.println("<span style=\"display:none;\" id=\"img\" onclick=\"imgOut()\"></span>");
						writer.println(line);
					} else if ( ssPattern.matcher(line).find() ) {
						writer.println(line);
						writeImage(writer,line);
					} else if ( line.indexOf("<FONT") >= 0 ) {
						// This is a plain substring test against the hex in the FONT tag, so
						// color=f2f279 keeps only Tell lines.
						if ( line.indexOf(color) >= 0 ) {
							writer.println(line);
						}
					} else {
						writer.println(line);
					}
				} else {
					// タグで始まらない行は情報指定のときのみ表示
					if ( color.equals("d4d4d4") ) {
						writer.println(line);
					}
				}
			}
			
			writer.flush();
			// The writer is closed only once the whole log is written, so that a failure can still
			// forward to the failure page.
			writer.close();
			
		} finally {
			if (reader != null) {
				reader.close();
			}
		}
	}
	
	/**
	 * スクリーンショットの表示
	 * @param writer	出力が書き込まれる
	 * @param line		発言がそのまま
	 */
	private void writeImage(PrintWriter writer,String line) {
		// The image name lies between the first を and the last dot, so a notice ending in
		// をSS01.BMPに保存しました</FONT> yields SS01.
		String imageName = line.substring(line.indexOf("を")+1,line.lastIndexOf("."));
		writer.println("  <img galleryimg=\"no\" src=\"./img.do?id="+imageName+"\" width=\"350\" onclick=\"imgView('"+imageName+"')\" /><br/>");
	}
	
	/**
	 * スタイルの書き込み
	 * @param writer
	 */
	private void writeStyle(PrintWriter writer) {
		writer.println("<style TYPE=\"text/css\">");
		writer.println("\ta { text-decoration:underline;font-weight:bold;color:#ff8888; }");
		writer.println("\timg { border:0px; }");
		writer.println("\tspan#bg { border-bottom:1px solid #ffff80;border-left:18px solid #ffff80 }");
		writer.println("</style>");
		writer.println("<script type=\"text/javascript\" src=\"./js/default.js\"></script>");
	}

	/**
	 * 発言指定のリンクを書き込み
	 * @param writer
	 * @param id
	 */
	private void writeForm(PrintWriter writer,String id) {
		// id is URL-encoded so that it survives as a query value in each link.
		id = encodeParam(id);
		writer.println("<hr>");
		// The bare link clears the color filter; every other link sets color to the hex it shows,
		// and chatView compares that hex against FONT lines.
		writer.println("<a href=\"?id="+id+"\"><font color=\"ffffff\">全て</font></a>");
		writer.println("<a href=\"?id=" + id + "&color=ffffff\"><font color=\"ffffff\">Say</font></a>");
		writer.println("<a href=\"?id=" + id + "&color=d4d4d4\"><font color=\"d4d4d4\">情報</font></a>");
		writer.println("<a href=\"?id=" + id + "&color=80aaff\"><font color=\"80aaff\">行動</font></a>");
		writer.println("<a href=\"?id=" + id + "&color=f2f279\"><font color=\"f2f279\">Tell</font></a>");
		writer.println("<a href=\"?id=" + id + "&color=d480ff\"><font color=\"d480ff\">Shout</font></a>");
		writer.println("<a href=\"?id=" + id + "&color=dcb4ff\"><font color=\"dcb4ff\">NShout</font></a>");
		writer.println("<a href=\"?id=" + id + "&color=10c870\"><font color=\"10c870\">Party</font></a>");
		writer.println("<a href=\"?id=" + id + "&color=80ffff\"><font color=\"80ffff\">商館</font></a>");
		writer.println("<a href=\"?id=" + id + "&color=ffc080\"><font color=\"ffc080\">room1</font></a>");
		writer.println("<a href=\"?id=" + id + "&color=aef40a\"><font color=\"aef40a\">room2</font></a>");
		writer.println("<a href=\"?id=" + id + "&color=ff9ad5\"><font color=\"ff9ad5\">room3</font></a>");
		writer.println("<hr>");
	}
	
	/**
	 * URLのパラメータ値としてエンコードする
	 * @param value	値
	 * @return	エンコード結果
	 */
	private String encodeParam(String value) {
		try {
			// UTF-8 is supported on every Java platform, so the wrapping RuntimeException is not
			// expected in practice.
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 画面表示時に指定のキーワードを選択状態にする<br>
	 * 特定のキーワードから入出したときに使う<br>
	 * @param writer
	 * @param link
	 */
	private void writeLink(PrintWriter writer,String link) {
		// スクリプト内の文字列として安全になるようエスケープする
		String escaped = link.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\x3c").replace(">", "\\x3e");
		// The escaped keyword is placed inside a single-quoted script string; createTextRange and
		// findText are Internet Explorer text-range calls.
		writer.println("<script language=\"javascript\">");
		writer.println("<!--//");
		writer.println("\tvar objTR = document.body.createTextRange();");
		writer.println("\tif( objTR.findText('"+escaped+"') ) {");
		writer.println("\t\tobjTR.select();");
		writer.println("\t}");
		writer.println("//-->");
		writer.println("</script>");
	}
	
	/**
	 * 正規表現置換<br>
	 * @param p	検索パターン
	 * @param r	置換文字列
	 * @param s 文字列
	 * @return	p に対するパターンマッチ結果を r を指定して置換する
	 */
    private String replace(Pattern p,String r, String s) {
        // r is a replacement string, so $ and backslashes in it are read as group references and
        // escapes, and every match in s is replaced.
        Matcher m = p.matcher(s);
        return m.replaceAll(r);
    }
}
