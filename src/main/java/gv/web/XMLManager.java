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
    
    /**
     * Loaded once and shared by every session until clear() resets it.
     */
    private static GVBean gv;
    private static LinksBean links;
    static Class linksBeanClass;
    public static synchronized void clear() {
        gv = null;
    }
    public static synchronized GVBean getGVBean(HttpSession session) throws Exception {
        // The first caller's context path decides where the XML is read from.
        if (gv==null) {
            GVLog log = new GVLog(session.getServletContext().getRealPath("/WEB-INF/"));
            gv = log.loadXML(); 
        }
        return gv;
    }
    public static List getLinksBean(HttpSession session) throws Exception {
        BeanReader reader = new BeanReader();
        // The class is looked up by name once and then cached. A lookup failure is rethrown as
        // NoClassDefFoundError.
        Class c = linksBeanClass;
        if(c == null) {
            try {
                c = Class.forName("gv.xml.LinksBean");
            }
            catch(ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            linksBeanClass = c;
        }
        reader.registerBeanClass(c);
        // links.xml is parsed again on every call, unlike the cached GVBean.
        links = (LinksBean)reader.parse(new File(new StringBuffer(String.valueOf(session.getServletContext().getRealPath("/WEB-INF/"))).append("/links.xml").toString()));
        return links.getLinkList();
    }    
}
