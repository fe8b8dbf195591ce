/*
 * Turns a per-item sale line into a FindBean, returned as an InfoBean, that holds the item name,
 * the quantity sold and the total value.
 */
package gv.xml.parse;

import gv.xml.FindBean;
import gv.xml.InfoBean;

public class ShopMeisaiMatcher extends AbstractMatcher
{
	protected ShopMeisaiMatcher()
	{
		super(">.*が.*\u3326.*売れました<");
	}

	protected InfoBean match(String parts)
	{
		FindBean find = new FindBean();
		String key = parts.substring(parts.indexOf(">")+1,parts.lastIndexOf("が"));
		String param = parts.substring(parts.lastIndexOf("が")+1,parts.lastIndexOf("\u3326"));
		String count = parts.substring(parts.lastIndexOf("\u3326")+2,parts.lastIndexOf("売"));
		if(count.equals(""))
		{
			count = "1";
		}

		find.setType(InfoBean.SHOP);
		find.setKey(key);
		find.setFindCount(Integer.parseInt(count));
		find.setReportCount(find.getFindCount()*Long.parseLong(param));
		return find;
	}

}
