/*
 * Orders FindBean objects by the SortInfoForm code held in the inherited sortType: param, date,
 * find, report or card count, each ascending or descending. Any other code is passed to
 * InfoBeanComparator. Both arguments must be FindBean or the cast throws.
 */
package gv.xml;

import gv.form.SortInfoForm;

import java.util.Comparator;
import java.util.Date;

/**
 * FindBeanをソートするクラス.
 * 
 * 該当しないソート種別はInfoBeanComparatorに委譲する。
 *
 */
public class FindBeanComparator extends InfoBeanComparator implements Comparator {
    
    public FindBeanComparator(int sortType) {
        super(sortType);
    }        	
    public int compare(Object arg1, Object arg2){
        FindBean info1 = (FindBean)arg1;
        FindBean info2 = (FindBean)arg2;

        long num1 = 0;
        long num2 = 0;

        switch (sortType) {
            case SortInfoForm.SORT_ASC_PARAM:
                // Params compare as strings, so "10.5" sorts before "9.0"; a null on either side
                // counts as equal.
                if (info1.getParam()==null||info2.getParam()==null) {
                    return 0;
                } else {
                    return info1.getParam().compareTo(info2.getParam());
                }                    
            case SortInfoForm.SORT_DESC_PARAM:
                if (info1.getParam()==null||info2.getParam()==null) {
                    return 0;
                } else {
                    return info2.getParam().compareTo(info1.getParam());
                }                    
            case SortInfoForm.SORT_ASC_DATE:
                Date day1 = info1.getDate();
                Date day2 = info2.getDate();                
                // The gap is taken in whole seconds and cast to int: dates under a second apart
                // compare equal, gaps beyond about 68 years wrap around, and a null date throws.
                return (int)((day1.getTime()-day2.getTime())/1000);  
            case SortInfoForm.SORT_DESC_DATE:
                day1 = info1.getDate();
                day2 = info2.getDate();                
                return (int)((day2.getTime()-day1.getTime())/1000);  
            case SortInfoForm.SORT_ASC_FIND:
                num1 = info1.getFindCount();
                num2 = info2.getFindCount();
                // The long difference is cast to int, which keeps its sign only while it fits in
                // int range; for example, 5 and 3 give 2.
                return (int)(num1-num2);
            case SortInfoForm.SORT_DESC_FIND:
                num1 = info1.getFindCount();
                num2 = info2.getFindCount();
                return (int)(num2-num1);
            case SortInfoForm.SORT_ASC_REPORT:
                num1 = info1.getReportCount();
                num2 = info2.getReportCount();
                return (int)(num1-num2);
            case SortInfoForm.SORT_DESC_REPORT:
                num1 = info1.getReportCount();
                num2 = info2.getReportCount();
                return (int)(num2-num1);
            case SortInfoForm.SORT_ASC_CARD:
                num1 = info1.getCardCount();
                num2 = info2.getCardCount();
                return (int)(num1-num2);
            case SortInfoForm.SORT_DESC_CARD:
                num1 = info1.getCardCount();
                num2 = info2.getCardCount();
                return (int)(num2-num1);
            default:
                return super.compare(arg1,arg2);
        }
    }
}
