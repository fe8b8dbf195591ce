<html>
<head><title>生産</title></head>
<body>
<h1>生産</h1>
<% String[] groups = {"通常", "優れた"};
	for (int g = 1; g <= groups.length; g++) { %>
<h2><%= groups[g - 1] %></h2>
<table border="1">
<tr>
	<th><%= sortLink(request, "アイテム", SortInfoForm.SORT_ASC_KEY, "") %></th>
	<th><%= sortLink(request, "生産数", SortInfoForm.SORT_ASC_FIND, "") %></th>
	<th><%= sortLink(request, "回数", SortInfoForm.SORT_ASC_REPORT, "") %></th>
	<th><%= sortLink(request, "平均", SortInfoForm.SORT_ASC_PARAM, "") %></th>
</tr>
<logic:iterate id="row" name='<%= "result" + g %>'>
<tr>
	<td><bean:write name="row" property="key"/></td>
	<td><bean:write name="row" property="findCount"/></td>
	<td><bean:write name="row" property="reportCount"/></td>
	<td><bean:write name="row" property="param"/></td>
</tr>
</logic:iterate>
<tr>
	<th>合計</th>
	<th><bean:write name='<%= "total" + g %>' property="findCount"/></th>
	<th><bean:write name='<%= "total" + g %>' property="reportCount"/></th>
	<th><bean:write name='<%= "total" + g %>' property="param"/></th>
</tr>
</table>
<% } %>
<p>総計 生産数 <bean:write name="total" property="findCount"/> 回数 <bean:write name="total" property="reportCount"/> 平均 <bean:write name="total" property="param"/></p>
<a href="./">メニューへ</a>
</body>
</html>
