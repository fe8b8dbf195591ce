<%@ page import="gv.web.DayBean" %>
<html>
<head><title>スクリーンショット</title></head>
<body>
<h1>スクリーンショット</h1>
<html:form action="/ssview">
	開始日 <html:text property="start" size="10"/> 終了日 <html:text property="end" size="10"/>
	<html:submit value="表示"/>
</html:form>
<html:errors/>
<logic:present name="result">
<logic:iterate id="day" name="result" type="java.util.Map.Entry">
<h3><%= DayBean.toHtmlDay((java.util.Date) day.getKey()) %></h3>
<logic:iterate id="ss" name="day" property="value" type="gv.xml.InfoBean">
<% if (ss.getParam() != null) { %><a target="chat" href="chat.do?id=<%= enc(ss.getParam()) %>"><% } %><img src="img.do?id=<%= ss.getKey() %>" width="160"><% if (ss.getParam() != null) { %></a><% } %>
</logic:iterate>
</logic:iterate>
</logic:present>
<a href="./">メニューへ</a>
</body>
</html>
