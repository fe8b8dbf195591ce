<html>
<head><title><bean:write name="org.apache.struts.action.mapping.instance" property="parameter"/></title></head>
<body>
<h1><bean:write name="org.apache.struts.action.mapping.instance" property="parameter"/></h1>
<table border="1">
<tr><th><%= sortLink(request, "名前", SortInfoForm.SORT_ASC_KEY, "") %></th><th><%= sortLink(request, "数", SortInfoForm.SORT_ASC_PARAM, "") %></th></tr>
<logic:iterate id="row" name="sortInfoForm" property="infoData">
<tr><td><bean:write name="row" property="key"/></td><td><bean:write name="row" property="param"/></td></tr>
</logic:iterate>
<tr><th>合計</th><th><bean:write name="total"/></th></tr>
</table>
<a href="./">メニューへ</a>
</body>
</html>
