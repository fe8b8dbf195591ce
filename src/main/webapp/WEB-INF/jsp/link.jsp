<html>
<head><title>リンク単語</title></head>
<body>
<h1>リンク単語</h1>
<table border="1">
<logic:iterate id="link" name="infoForm" property="dayMap">
<tr><td><bean:write name="link" property="key"/></td><td><a target="_blank" href="<bean:write name="link" property="value"/>"><bean:write name="link" property="value"/></a></td></tr>
</logic:iterate>
</table>
<a href="./">メニューへ</a>
</body>
</html>
