/*
 * Wraps every Struts/Tiles request: it records the start time as a request attribute, sets the
 * request encoding, runs normal processing, and logs the path, elapsed milliseconds and remote
 * host. A ServletException is turned into a 500 response, and processRoles limits mappings whose
 * roles value is "local" to requests from 127.0.0.1.
 */
package gv.fw;

import gv.Globals;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionMapping;
import org.apache.struts.tiles.TilesRequestProcessor;

/**
 * 
 * Struts標準のリクエストプロセッサ.
 * 以下のメソッドを追加。
 * <ul>
 * <li>process</li>
 * <li>processRoles</li>
 * </ul>
 * 
 */
public class DefaultRequestProcessor extends TilesRequestProcessor
{

    /**
     * 処理を実行し、処理時間をログに出力する。
     * @see TilesRequestProcessor#process(HttpServletRequest, HttpServletResponse)
     */
    public void process(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        long nowTime = System.currentTimeMillis();
        request.setAttribute(Globals.START_TIME_KEY, new Long(nowTime));
        // Must come before super.process, because the character encoding is ignored once
        // parameters have been read.
        request.setCharacterEncoding("Windows-31J");
        try {
            super.process(request, response);
        } catch (ServletException e) {
            // The root cause goes into the session under "exception", and is null when the
            // exception wraps none.
            request.getSession().setAttribute("exception", e.getRootCause());
            try {
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            } catch (Exception ex) {
                request.getRequestDispatcher("/WEB-INF/jsp/error/500.jsp").include(request, response);
            }
        }
        long costTime = System.currentTimeMillis() - nowTime;
        log.info(request.getServletPath() + " cpu cost:" + costTime + "ms" + " user:" + request.getRemoteHost());
    }

    /**
     * Roles属性が「local」の場合、127.0.0.1以外からのアクセスを拒否する。
     */
    protected boolean processRoles(HttpServletRequest request, HttpServletResponse response, ActionMapping mapping) throws IOException, ServletException {
        String role = mapping.getRoles();
        // No roles, or any value other than "local", lets the request through without further
        // checks.
        if (role == null) return true;

        if (role.equals("local")) {
            if (!request.getRemoteAddr().equals("127.0.0.1"))
            {
                response.sendError(HttpServletResponse.SC_FORBIDDEN, mapping.getPath());
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }
}
