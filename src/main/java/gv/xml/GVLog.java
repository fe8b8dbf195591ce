/*
 * Builds a GVBean summary of a folder of chat log files and caches it as data.xml under the save
 * path. init scans the files in name order. It takes login time from the 12-digit name and logout
 * time from the last-modified time, and passes each LogBean to the private update, which runs it
 * through one shared LogParser. The public update starts from the cached bean instead, restores
 * the parser's state from it, refreshes known logs and adds new ones. Both copy the parser results
 * and total into the bean and rewrite the cache.
 */
package gv.xml;

import gv.xml.parse.LogParser;

import java.beans.IntrospectionException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.servlet.jsp.JspWriter;

import org.apache.commons.betwixt.BindingConfiguration;
import org.apache.commons.betwixt.io.BeanReader;
import org.apache.commons.betwixt.io.BeanWriter;
import org.xml.sax.SAXException;

public class GVLog{
    private static final String XML_LOCATE = "data.xml";
    private String savePath = null;
    private String chatPath = null;

    /**
     * 
     * @param savePath セーブパス
     */
    public GVLog(String savePath){
        // A Windows separator is appended, so saveXML and loadXML can join XML_LOCATE directly.
        this.savePath = savePath + "\\";
    }
    
    /**
     * @param savePath セーブパス
     * @param chatPath チャットログパス
     */
    public GVLog(String savePath, String chatPath){
        // init and update read chatPath, so they need this constructor; the one-argument form
        // leaves it null.
        this(savePath);
        this.chatPath = chatPath;
    }
    
    /**
     * @param out 出力先
     * @return GVBean
     * @throws Exception
     */
    public GVBean init(JspWriter out) throws Exception{
        GVBean gv = new GVBean();
        
        File dir = new File(chatPath);
        if(!dir.exists()) throw new IOException("指定されたパスは間違っています。");
        
        File[] files = dir.listFiles();
        // 名前(yyyyMMddHHmm)の順、つまりログインした順に解析する
        Arrays.sort(files);
        SimpleDateFormat formFileName = new SimpleDateFormat("yyyyMMddHHmm");
        long totalPlayTime = 0;
        LogParser logCheck = new LogParser();
        
        for(int i=0; i<files.length; i++){
            // Progress goes to the page as a script that writes "i/n" into the element with id
            // counter.
            out.println("<script type=\"text/javascript\">document.all(\"counter\").innerHTML='" 
                    + (i+1) + "/" + files.length + "';</script>");
            // Flushes after the 20th, 40th, ... file so the progress reaches the browser during a
            // long scan.
            if(i % 20 == 19){
                out.flush();
            }
            // 拡張子のない名前(サブフォルダなど)はログではない
            if(files[i].getName().lastIndexOf('.') < 0) continue;
            LogBean log = new LogBean();
            String fileName = files[i].getName().substring(0, files[i].getName().lastIndexOf('.'));
            // Keeps at most the 12 timestamp characters of the base name for parsing.
            if(fileName.length() > 12) fileName = fileName.substring(0, 12);
            try{
                Date logout = new Date(files[i].lastModified());
                Date login = null;
                try{
                    login = formFileName.parse(fileName);
                }catch(Exception ex){
                    // A name that does not parse gets a login one hour before logout, so
                    // playMinutes becomes 60.
                    login = new Date(logout.getTime() - 3600*1000);
                }
                // Integer division truncates, so 90.5 minutes between login and logout counts as
                // 90.
                int playMinutes = (int)((logout.getTime() - login.getTime())/1000/60);
                

                totalPlayTime += playMinutes;
                
                log.setFileName(files[i].getAbsolutePath());
                log.setLoginTime(login);
                log.setLogoutTime(logout);
                log.setAccessMinutes(playMinutes);
                log.setVersion("0.00");
                // The shared parser accumulates state across calls, so files must go through in
                // login order before setParamToGVBean reads it.
                update(logCheck, log, out);
                gv.addLogBean(log);
            }catch(Exception e){
                e.printStackTrace();
                System.out.println("[" + fileName + "]は処理できませんでした。");
            }
        }
        gv.setTotalAccessTime(totalPlayTime);
        logCheck.setParamToGVBean(gv);
        gv.setPath(chatPath);
        // Overwrites any existing cache with the freshly built bean.
        saveXML(gv);
        return gv;
    }
    
    /**
     * キャッシュファイルのアップデート
     * 
     * @param out 出力先
     * @return GVBean 
     * @throws Exception
     */
    public GVBean update(JspWriter out) throws Exception{
        // Requires data.xml to exist from an earlier init; otherwise loading fails and nothing is
        // scanned.
        GVBean gv = loadXML();
        
        File dir = new File(chatPath);
        if(!dir.exists()) throw new IOException("指定されたパスは間違っています。");
        
        File[] files = dir.listFiles();
        // 名前(yyyyMMddHHmm)の順、つまりログインした順に解析する
        Arrays.sort(files);
        SimpleDateFormat formFileName = new SimpleDateFormat("yyyyMMddHHmm");
        long totalPlayTime = 0;
        LogParser logCheck = new LogParser();
        // Restores the parser's accumulated state so new files continue from where the cache left
        // off.
        logCheck.setParamFromGVBean(gv);
        
        List logs = gv.getLogBeanList();
        
        for(int i=0; i<files.length; i++){
            out.println("<script type=\"text/javascript\">document.all(\"counter\").innerHTML='" 
                    + (i+1) + "/" + files.length + "';</script>");
            if(i % 20 == 19){
                out.flush();
            }
            String fileName = files[i].getName();
            // Only names of exactly 17 characters are taken: the 12-digit timestamp, a dot and
            // four more characters. Init accepts other names, but this method skips them, as it
            // has no fallback login time.
            if(!fileName.matches("\\d{12}\\..{4}")) continue;
            
            LogBean log = null;
            int playMinutes = 0;
            // Finds the cached entry by absolute path; log is reset to null on every mismatch, so
            // after the loop it is non-null only if a match was found.
            for(int j=0; j<logs.size(); j++){
                log = (LogBean)logs.get(j);
                if(files[i].getAbsolutePath().equals(log.getFileName())){
                    // The regex guarantees twelve digits before the dot, so this substring is
                    // exactly the timestamp.
                    Date login = formFileName.parse(fileName.substring(0, fileName.indexOf('.')));
                    Date logout = new Date(files[i].lastModified());
                    playMinutes = (int)((logout.getTime() - login.getTime())/1000/60);
                    
                    log.setLoginTime(login);
                    log.setLogoutTime(logout);
                    log.setAccessMinutes(playMinutes);
                    update(logCheck, log, out);
                    break;
                }else{
                    log = null;
                }
            }
            
            if(log == null){
                log = new LogBean();
                Date login = formFileName.parse(fileName.substring(0, fileName.indexOf('.')));
                Date logout = new Date(files[i].lastModified());
                playMinutes = (int)((logout.getTime() - login.getTime())/1000/60);
                
                log.setLoginTime(login);
                log.setLogoutTime(logout);
                log.setAccessMinutes(playMinutes);
                totalPlayTime += playMinutes;
                log.setFileName(files[i].getAbsolutePath());
                log.setVersion("0.00");
                update(logCheck, log, out);
                gv.addLogBean(log);
            }else{
                // For a matched log this is the playMinutes just recomputed; cached logs whose
                // files are gone stay in the list but add nothing to the total.
                totalPlayTime +=  log.getAccessMinutes();
            }
        }
        gv.setTotalAccessTime(totalPlayTime);
        logCheck.setParamToGVBean(gv);
        gv.setPath(chatPath);
        saveXML(gv);
        return gv;
    }
    
    /**
     * XMLファイル保存
     * 
     * @param gvdata GVBean
     * @throws IOException
     * @throws SAXException
     * @throws IntrospectionException
     */
    public void saveXML(GVBean gvdata) throws IOException, SAXException, IntrospectionException{
        BeanWriter writer = null;
        try {
            BindingConfiguration config = new BindingConfiguration();
            // With ID mapping off, Betwixt writes no id or idref attributes, so a bean reached
            // twice is written out in full.
            config.setMapIDs(false);
            // The stream encoding and the declared encoding are both Windows-31J and must stay in
            // step.
            writer = new BeanWriter(new OutputStreamWriter(new FileOutputStream(savePath + XML_LOCATE), "Windows-31J"));
            writer.setBindingConfiguration(config);
            writer.writeXmlDeclaration("<?xml version=\"1.0\" encoding=\"Windows-31J\"?>");
            writer.write(gvdata);
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
    
    /**
     * GVBean取得
     * 
     * @return GVBean
     * @throws IntrospectionException
     * @throws IOException
     * @throws SAXException
     */
    public GVBean loadXML() throws IntrospectionException, IOException, SAXException {
        BeanReader reader = new BeanReader();
        // Registering GVBean maps the root element back to that class.
        reader.registerBeanClass(GVBean.class);
        GVBean gv = (GVBean)reader.parse(new File(savePath + XML_LOCATE));
        return gv;
    }
    
    /**
     * ログファイルアップデート
     * 
     * @param logCheck LogParser
     * @param log 対象ログデータ(原本)
     * @param out 出力先
     * @throws Exception
     */
    private void update(LogParser logCheck, LogBean log, Writer out) throws Exception{
        File logFile = new File(log.getFileName());
        long size = logFile.length();
        OutputStream fileOut = null;
        try{
            // Opening in append mode writes nothing; it only tests whether the file can be opened
            // for writing.
            fileOut = new FileOutputStream(logFile, true);
        }catch(Exception ex){
            // If the file cannot be opened, it is reported as an in-play log with its size and
            // left unparsed.
            out.write(logFile.getName() + "&nbsp;プレイ中ログ(" + size + ")<br>\r\n");
            out.flush();
            return;
        }finally{
            if(fileOut != null){
                fileOut.close();
            }
        }
        // Logs already at the parser's current version are not parsed again.
        if(log.getVersion().equals(LogParser.VERSION)) return;
        logCheck.init(log);
    }
}
