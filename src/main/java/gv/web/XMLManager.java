/*
 * Loads XML for the web layer. The GVBean comes from GVLog reading the WEB-INF directory and stays
 * cached in a static field until clear() is called. links.xml is parsed anew by Betwixt on each
 * call.
 */
package gv.web;

import gv.xml.GVBean;
import gv.xml.GVLog;
import gv.xml.LinksBean;

import java.io.File;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.commons.betwixt.io.BeanReader;

/**
 * 各種XMLのロード.
 *
 */
public class XMLManager {
    
    private static GVBean gv;
    private static LinksBean links;
    public static synchronized void clear() {
        gv = null;
    }
    /**
     * Shares a lock with clear, so one load runs at a time; a failed load leaves the cache null,
     * and the next call tries again.
     */
    public static synchronized GVBean getGVBean(HttpSession session) throws Exception {
        if (gv==null) {
            GVLog log = new GVLog(session.getServletContext().getRealPath("/WEB-INF/"));
            gv = log.loadXML(); 
        }
        return gv;
    }
    public static List getLinksBean(HttpSession session) throws Exception {
        BeanReader reader = new BeanReader();
        reader.registerBeanClass(LinksBean.class);
        links = (LinksBean)reader.parse(new File(session.getServletContext().getRealPath("/WEB-INF/") + "/links.xml"));
        return links.getLinkList();
    }    
}
