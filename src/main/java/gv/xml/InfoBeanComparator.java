/*
 * Orders InfoBean objects in the way chosen by sortType, which is matched against the SortInfoForm
 * constants. The key modes compare key followed by type as strings. The param modes parse param as
 * an int, which throws NumberFormatException on non-numeric text. Any other sortType makes every
 * pair equal.
 */
package gv.xml;

import gv.form.SortInfoForm;

import java.util.Comparator;

public class InfoBeanComparator implements Comparator{

	/** ソート種別 */
	int sortType = 0;
	
	/**
	 * @param sortType ソート種別 0＝Key+Typeが昇順 1＝Key+Typeが降順 2＝Param（数値）が昇順 3＝Param（数値）が降順
	 * コンストラクタ
	 */
	public InfoBeanComparator(int sortType){
		this.sortType = sortType;
	}
	
	/**
	 * @param arg1 InfoBean１
	 * @param arg2 InfoBean２
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object arg1, Object arg2){
		InfoBean ib1 = (InfoBean)arg1;
		InfoBean ib2 = (InfoBean)arg2;
		
		String check1 = "";
		String check2 = "";
		
		int num1 = 0;
		int num2 = 0;
		
		switch(sortType){
			case SortInfoForm.SORT_ASC_KEY:
				// This is a string comparison, so key "A" with type 50 ("A50") sorts after type
				// 310 ("A310"), because '5' > '3'.
				check1 = ib1.getKey() + ib1.getType();
				check2 = ib2.getKey() + ib2.getType();
				return check1.compareTo(check2);
			case SortInfoForm.SORT_DESC_KEY:
				check1 = ib1.getKey() + ib1.getType();
				check2 = ib2.getKey() + ib2.getType();
				return check2.compareTo(check1);
			case SortInfoForm.SORT_ASC_PARAM:
				num1 = Integer.parseInt(ib1.getParam());
				num2 = Integer.parseInt(ib2.getParam());
				return num1 - num2;
			case SortInfoForm.SORT_DESC_PARAM:
				num1 = Integer.parseInt(ib1.getParam());
				num2 = Integer.parseInt(ib2.getParam());
				return num2 - num1;
		}
		return 0;
	}
}
