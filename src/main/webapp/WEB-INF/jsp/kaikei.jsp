<html>
<head><title>値切り</title></head>
<body>
<h1>値切り</h1>
<table border="1">
<tr>
	<th><%= sortLink(request, "会計ランク", SortInfoForm.SORT_ASC_KEY, "") %></th>
	<th><%= sortLink(request, "値切り", SortInfoForm.SORT_ASC_FIND, "") %></th>
	<th><%= sortLink(request, "値切り成功", SortInfoForm.SORT_ASC_REPORT, "") %></th>
	<th><%= sortLink(request, "その他の交渉", SortInfoForm.SORT_ASC_CARD, "") %></th>
	<th>その他の交渉成功</th>
</tr>
<logic:iterate id="row" name="result">
<tr>
	<td><bean:write name="row" property="key"/></td>
	<td><bean:write name="row" property="findCount"/></td>
	<td><bean:write name="row" property="reportCount"/></td>
	<td><bean:write name="row" property="cardCount"/></td>
	<td><bean:write name="row" property="type"/></td>
</tr>
</logic:iterate>
</table>
<a href="./">メニューへ</a>
</body>
</html>
