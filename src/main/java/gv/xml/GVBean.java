/*
 * Root container returned by GVLog.loadXML and cached by XMLManager: a login list, many category
 * lists of InfoBean or FindBean, an EtcBean, a total access time and a path. Lists start empty and
 * grow one bean at a time through the add methods, or are replaced by the setters. Getters return
 * the live list, so anything that sorts or edits it changes the cached data shared through
 * XMLManager.
 */
package gv.xml;

import java.util.ArrayList;
import java.util.List;

/**
 * gvの全情報を記録するクラス.
 * 以下のメソッドを提供する。
 * <ul>
 * <li>get/addLogBeanList()</li>
 * <li>get/set/addInfoBeanFishList()</li>
 * <li>get/set/addInfoBeanToushiList()</li>
 * <li>get/setEtcBean()</li>
 * <li>get/set/addFindBeanMakeList()</li>
 * <li>get/set/addInfoBeanUseList()</li>
 * <li>get/set/addInfoBeanSkillList()</li>
 * <li>get/set/addInfoBeanWinList()</li>
 * <li>get/set/addFindBeanSaisyuList()</li>
 * <li>get/set/addFindBeanTansaList()</li>
 * <li>get/set/addInfoBeanLotList()</li>
 * </ul>
 * 
 */
public class GVBean {
    /**
     * The lists are raw: element types are set only by the add methods' parameter types. Setters
     * accept any list, null included, after which the matching add throws.
     */
    private List loginList = new ArrayList();
    private List fish = new ArrayList();
    private List toushi = new ArrayList();
    private List make = new ArrayList();
    private List use = new ArrayList();
    private List skill = new ArrayList();
    private List win = new ArrayList();
    private List tansa = new ArrayList();
    private List saisyu = new ArrayList();
    private List chotatu = new ArrayList();
    private List lot = new ArrayList();
    private List find = new ArrayList();
    private List kaikei = new ArrayList();
    private List brk = new ArrayList();
    private List buy = new ArrayList();
    private List sell = new ArrayList();
    private List pay = new ArrayList();
    private List shop = new ArrayList();
    /**
     * Stays 0 until setTotalAccessTime is called; nothing here adds to it.
     */
    private long totalAccessTime;
    private String path;
    /**
     * Null until setEtcBean is called, unlike the lists, which start empty.
     */
    private EtcBean etc;
    
    public long getTotalAccessTime() {
        return totalAccessTime;
    }
    public void setTotalAccessTime(long totalAccessTime) {
        this.totalAccessTime = totalAccessTime;
    }
    /**
     * The getter and add method are named for LogBean while the field is loginList; entries stay
     * in the order they were added.
     */
    public List getLogBeanList() {
        return loginList;
    }
    public void addLogBean(LogBean logBean) {
        loginList.add(logBean);
    }
    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }
    public List getInfoBeanFishList() {
        return fish;
    }
    /**
     * Replaces the reference, so a list obtained earlier from the getter is no longer the stored
     * one.
     */
    public void setInfoBeanFishList(List fish) {
        this.fish = fish;
    }
    public void addInfoBeanFish(InfoBean infoBean) {
        fish.add(infoBean);
    }
    public List getInfoBeanToushiList() {
        return toushi;
    }
    public void setInfoBeanToushiList(List toushi) {
        this.toushi = toushi;
    }
    public void addInfoBeanToushi(InfoBean infoBean) {
        toushi.add(infoBean);
    }
    public EtcBean getEtcBean() {
        return etc;
    }
    public void setEtcBean(EtcBean etc) {
        this.etc = etc;
    }
    public List getFindBeanMakeList() {
        return make;
    }
    public void setFindBeanMakeList(List make) {
        this.make = make;
    }
    /**
     * make, saisyu, tansa, chotatu, find, kaikei and shop take FindBean through their add methods;
     * the other category lists take InfoBean.
     */
    public void addFindBeanMake(FindBean infoBean) {
        make.add(infoBean);
    }
    public List getInfoBeanUseList() {
        return use;
    }
    public void setInfoBeanUseList(List use) {
        this.use = use;
    }
    public void addInfoBeanUse(InfoBean infoBean) {
        use.add(infoBean);
    }
    public List getInfoBeanSkillList() {
        return skill;
    }
    public void setInfoBeanSkillList(List skill) {
        this.skill = skill;
    }
    public void addInfoBeanSkill(InfoBean infoBean) {
        skill.add(infoBean);
    }
    /**
     * The getter is spelled WinlList while the setter is WinList, so JavaBeans introspection sees
     * two separate properties, one read-only and one write-only.
     */
    public List getInfoBeanWinlList() {
        return win;
    }
    public void setInfoBeanWinList(List win) {
        this.win = win;
    }
    public void addInfoBeanWin(InfoBean infoBean) {
        win.add(infoBean);
    }
    public List getFindBeanSaisyuList() {
        return saisyu;
    }
    public void setFindBeanSaisyuList(List saisyu) {
        this.saisyu = saisyu;
    }
    public void addFindBeanSaisyu(FindBean infoBean) {
        saisyu.add(infoBean);
    }
    public List getFindBeanTansaList() {
        return tansa;
    }
    public void setFindBeanTansaList(List tansa) {
        this.tansa = tansa;
    }
    public void addFindBeanTansa(FindBean infoBean) {
        tansa.add(infoBean);
    }
    public void addInfoBeanLot(InfoBean infoBean) {
        lot.add(infoBean);
    }
    public List getInfoBeanLotList() {
        return lot;
    }
    public void setInfoBeanLotList(List lot) {
        this.lot = lot;
    }
    public List getFindBeanChotatuList() {
        return chotatu;
    }
    public void setFindBeanChotatuList(List chotatu) {
        this.chotatu = chotatu;
    }
    public void addFindBeanChotatu(FindBean infoBean) {
        chotatu.add(infoBean);
    }

    /**
     * Lists filled through FindBean add methods suit DefaultAction.execFindBeanTotal, which casts
     * every element to FindBean.
     */
    public List getFindBeanFindList() {
        return find;
    }
    public void setFindBeanFindList(List find) {
        this.find = find;
    }
    public void addFindBeanFind(FindBean infoBean) {
        this.find.add(infoBean);
    }

    public List getFindBeanKaikeiList() {
        return kaikei;
    }
    public void setFindBeanKaikeiList(List kaikei) {
        this.kaikei = kaikei;
    }
    public void addFindBeanKaikei(FindBean infoBean) {
        this.kaikei.add(infoBean);
    }

    /**
     * brk, buy, sell and pay take InfoBean, which suits DefaultAction.execTotal only when each
     * param holds a whole number.
     */
    public List getInfoBeanBrkList() {
        return brk;
    }
    public void setInfoBeanBrkList(List brk) {
        this.brk = brk;
    }
    public void addInfoBeanBrk(InfoBean infoBean) {
        brk.add(infoBean);  
    }
    public List getInfoBeanBuyList() {
        return buy;
    }
    public void setInfoBeanBuyList(List buy) {
        this.buy = buy;
    }
    public void addInfoBeanBuy(InfoBean infoBean) {
        this.buy.add(infoBean);
    }
    public List getInfoBeanSellList() {
        return sell;
    }
    public void setInfoBeanSellList(List sell) {
        this.sell = sell;
    }
    public void addInfoBeanSell(InfoBean infoBean) {
        this.sell.add(infoBean);
    }
    public List getInfoBeanPayList() {
        return pay;
    }
    public void setInfoBeanPayList(List pay) {
        this.pay = pay;
    }
    public void addInfoBeanPay(InfoBean infoBean) {
        this.pay.add(infoBean);
    }
    public List getFindBeanShopList() {
        return shop;
    }
    public void setFindBeanShopList(List shop) {
        this.shop = shop;
    }
    public void addFindBeanShop(FindBean infoBean) {
        this.shop.add(infoBean);
    }
 }
