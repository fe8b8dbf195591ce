<html>
<head><title>チャット検索</title></head>
<body>
<h1>チャット検索</h1>
<html:form action="/grep">
	検索文字 <html:text property="key"/> 開始日 <html:text property="start" size="10"/> 終了日 <html:text property="end" size="10"/>
	<html:submit value="検索"/>
</html:form>
<html:errors/>
<logic:present name="result">
<logic:iterate id="day" name="result">
<h3><bean:write name="day" property="key"/></h3>
<logic:iterate id="line" name="day" property="value">
<bean:write name="line" filter="false"/><br>
</logic:iterate>
</logic:iterate>
</logic:present>
<a href="./">メニューへ</a>
</body>
</html>
