package gv.xml;

import java.util.ArrayList;
import java.util.List;

public class LinksBean {

	/** リンクリスト */
	private List links = new ArrayList();
	
	/** コンストラクタ */
	public LinksBean(){
	}
	
	/**
	 * @param link Links リンクリスト
	 */
	public void setLinkList(List link){
		// The given list is stored without copying, so later addLink calls also add to the
		// caller's list.
		this.links = link;
	}
	
	/**
	 * @param infoBean InfoBean
	 */
	public void addLink(InfoBean infoBean){
		links.add(infoBean);
	}

	/**
	 * @return link Links リンクリスト
	 */
	public List getLinkList(){
		return this.links;
	}

	/**
	 * @param info InfoBean
	 * @return aタグ対応文字列
	 */
	public static String aTag(InfoBean info){
		// Both the URL and the link text are escaped, e.g. key "A&B" becomes "A&amp;B". A null
		// param or key becomes an empty string.
		return "<a target=\"_blank\" href=\"" + escapeHtml(info.getParam()) + "\">" + escapeHtml(info.getKey()) +"</a>";
	}

	/**
	 * @param text 対象文字列
	 * @return HTMLエスケープ済み文字列
	 */
	private static String escapeHtml(String text){
		if(text == null) return "";
		StringBuffer sb = new StringBuffer(text.length());
		for(int i=0; i<text.length(); i++){
			char c = text.charAt(i);
			switch(c){
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
