<html>
<head><title>ロット・宝箱</title></head>
<body>
<h1>ロット・宝箱</h1>
<logic:iterate id="lot" name="infoForm" property="dayMap">
<h2><bean:write name="lot" property="key"/></h2>
<table border="1">
<logic:iterate id="row" name="lot" property="value">
<tr><td><bean:write name="row" property="key"/></td><td><bean:write name="row" property="param"/></td></tr>
</logic:iterate>
</table>
</logic:iterate>
<a href="./">メニューへ</a>
</body>
</html>
