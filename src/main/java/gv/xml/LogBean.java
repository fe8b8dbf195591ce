/*
 * Holds what was read from one log file: its file name, login and logout times, play minutes, the
 * version string and the events (InfoBean) found in it, in the order addInfoBean is called. Every
 * field is set only through the setters and read back unchanged through the getters.
 */
package gv.xml;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 一つのログファイルの記録.
 * ファイル名、ログイン・ログアウト時間、プレイ時間、解析したバージョンと
 * そのログで起きた出来事(InfoBean)のリストを保持する。
 */
public class LogBean {
    private String fileName;
    private Date loginTime;
    private Date logoutTime;
    private int accessMinutes;
    private String version;
    /**
     * Raw list of InfoBean, starting empty for each instance; getInfoBeanList hands out this same
     * list, so adding to the returned list also changes the bean.
     */
    private List infoList = new ArrayList();

    public String getFileName() {
        return fileName;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    public Date getLoginTime() {
        return loginTime;
    }
    public void setLoginTime(Date loginTime) {
        this.loginTime = loginTime;
    }
    public Date getLogoutTime() {
        return logoutTime;
    }
    public void setLogoutTime(Date logoutTime) {
        this.logoutTime = logoutTime;
    }
    public int getAccessMinutes() {
        return accessMinutes;
    }
    public void setAccessMinutes(int accessMinutes) {
        this.accessMinutes = accessMinutes;
    }
    public String getVersion() {
        return version;
    }
    public void setVersion(String version) {
        this.version = version;
    }
    public List getInfoBeanList() {
        return infoList;
    }
    public void addInfoBean(InfoBean infoBean) {
        infoList.add(infoBean);
    }
}
