/*
 * Serializable InfoBean subtype adding a date and find, report and card counters. DefaultAction
 * sums the find and report counts and writes their ratio into the inherited param, and
 * FindBeanComparator sorts on each field.
 */
package gv.xml;

import java.io.Serializable;
import java.util.Date;

/**
 * 商品名・入手日時・入手量の格納クラス.
 *
 */
public class FindBean extends InfoBean implements Serializable
{
    /**
     * Null until set; the date sorts in FindBeanComparator dereference it.
     */
    private Date date=null;
    private long findCount=0;
    private long reportCount=0;
    private long cardCount=0;
    
    public Date getDate() {
        return date;
    }
    public void setDate(Date date) {
        this.date = date;
    }
    public long getFindCount() {
        return findCount;
    }
    public void setFindCount(long findCount) {
        this.findCount = findCount;
    }
    public long getReportCount() {
        return reportCount;
    }
    public void setReportCount(long reportCount) {
        this.reportCount = reportCount;
    }
    public long getCardCount() {
        return cardCount;
    }
    public void setCardCount(long cardCount) {
        this.cardCount = cardCount;
    }
}
