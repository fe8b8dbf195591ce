<html>
<head><title>発見物</title></head>
<body>
<h1>発見物</h1>
<form action="find.do" method="post"><%@ include file="findtypes.jspf" %> <input type="submit" value="表示"></form>
<html:errors/>
<logic:notEmpty name="sortInfoForm" property="infoData">
<% String query = "key=" + enc(request.getParameter("key")) + "&"; %>
<table border="1">
<tr>
	<th><%= sortLink(request, "発見物", SortInfoForm.SORT_ASC_KEY, query) %></th>
	<th><%= sortLink(request, "初発見日", SortInfoForm.SORT_ASC_DATE, query) %></th>
	<th><%= sortLink(request, "発見", SortInfoForm.SORT_ASC_FIND, query) %></th>
	<th><%= sortLink(request, "報告", SortInfoForm.SORT_ASC_REPORT, query) %></th>
	<th><%= sortLink(request, "カード", SortInfoForm.SORT_ASC_CARD, query) %></th>
</tr>
<logic:iterate id="row" name="sortInfoForm" property="infoData">
<tr>
	<td><bean:write name="row" property="key"/></td>
	<td><bean:write name="row" property="date" format="yyyy/MM/dd"/></td>
	<td><bean:write name="row" property="findCount"/></td>
	<td><bean:write name="row" property="reportCount"/></td>
	<td><bean:write name="row" property="cardCount"/></td>
</tr>
</logic:iterate>
<tr>
	<th><bean:write name="total"/></th>
	<th></th>
	<th><bean:write name="totalFind"/></th>
	<th><bean:write name="totalReport"/></th>
	<th><bean:write name="totalCard"/></th>
</tr>
</table>
</logic:notEmpty>
<a href="./">メニューへ</a>
</body>
</html>
