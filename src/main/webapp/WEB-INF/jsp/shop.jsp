<html>
<head><title>店売り</title></head>
<body>
<h1>店売り</h1>
<table border="1">
<tr>
	<th><%= sortLink(request, "アイテム", SortInfoForm.SORT_ASC_KEY, "") %></th>
	<th><%= sortLink(request, "個数", SortInfoForm.SORT_ASC_FIND, "") %></th>
	<th><%= sortLink(request, "売上", SortInfoForm.SORT_ASC_REPORT, "") %></th>
	<th><%= sortLink(request, "単価", SortInfoForm.SORT_ASC_CARD, "") %></th>
</tr>
<logic:iterate id="row" name="sortInfoForm" property="infoData">
<tr>
	<td><bean:write name="row" property="key"/></td>
	<td><bean:write name="row" property="findCount"/></td>
	<td><bean:write name="row" property="reportCount"/></td>
	<td><bean:write name="row" property="cardCount"/></td>
</tr>
</logic:iterate>
<tr><th>合計</th><th></th><th><bean:write name="total"/></th><th></th></tr>
</table>
<a href="./">メニューへ</a>
</body>
</html>
