<html>
<head><title><bean:write name="org.apache.struts.action.mapping.instance" property="parameter"/></title></head>
<body>
<h1><bean:write name="org.apache.struts.action.mapping.instance" property="parameter"/></h1>
<table border="1">
<tr>
	<th><%= sortLink(request, "アイテム", SortInfoForm.SORT_ASC_KEY, "") %></th>
	<th><%= sortLink(request, "初入手日", SortInfoForm.SORT_ASC_DATE, "") %></th>
	<th><%= sortLink(request, "入手数", SortInfoForm.SORT_ASC_FIND, "") %></th>
	<th><%= sortLink(request, "回数", SortInfoForm.SORT_ASC_REPORT, "") %></th>
	<th><%= sortLink(request, "比率", SortInfoForm.SORT_ASC_PARAM, "") %></th>
</tr>
<logic:iterate id="row" name="sortInfoForm" property="infoData">
<tr>
	<td><bean:write name="row" property="key"/></td>
	<td><bean:write name="row" property="date" format="yyyy/MM/dd"/></td>
	<td><bean:write name="row" property="findCount"/></td>
	<td><bean:write name="row" property="reportCount"/></td>
	<td><bean:write name="row" property="param" ignore="true"/></td>
</tr>
</logic:iterate>
<tr>
	<th>合計</th>
	<th></th>
	<th><bean:write name="total" property="findCount"/></th>
	<th><bean:write name="total" property="reportCount"/></th>
	<th><bean:write name="total" property="param" ignore="true"/></th>
</tr>
</table>
<a href="./">メニューへ</a>
</body>
</html>
