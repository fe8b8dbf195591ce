<html>
<head><title>履歴検索</title>
<script type="text/javascript" src="./js/default.js"></script>
</head>
<body>
<h1>履歴検索</h1>
<html:form action="/info">検索文字 <html:text property="key"/> <html:submit value="検索"/></html:form>
<html:errors/>
<logic:iterate id="day" name="infoForm" property="dayMap">
<h3><bean:write name="day" property="key"/></h3>
<logic:iterate id="line" name="day" property="value">
<bean:write name="line" filter="false"/><br>
</logic:iterate>
</logic:iterate>
<a href="./">メニューへ</a>
</body>
</html>
