<%@ page import="gv.xml.GVLog" %>
<html>
<head><title>ログ読み込み</title></head>
<body>
<h1>ログ読み込み</h1>
<div id="counter"></div>
<%
	GVLog initLog = (GVLog) request.getAttribute("initLog");
	if (initLog != null) {
		initLog.init(out);
	} else {
		((GVLog) request.getAttribute("updateLog")).update(out);
	}
%>
<p>読み込みが完了しました。</p>
<a href="./">メニューへ</a>
</body>
</html>
