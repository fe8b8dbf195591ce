<%@ page import="gv.web.TimeBean, gv.xml.InfoBean, gv.xml.parse.InfoMessageFactory" %>
<html>
<head><title>入出カレンダー</title>
<script type="text/javascript" src="./js/default.js"></script>
<style type="text/css">
	span.saturday { color:#0000ff; }
	span.sunday { color:#ff0000; }
	span.in, span.out { display:inline-block; height:12px; }
	span.in { background-color:#4080ff; }
</style>
</head>
<body>
<h1>入出カレンダー</h1>
<html:errors/>
<html:form action="/access">
	日付 <html:text property="date" size="10"/> 期間 <html:text property="period" size="3"/>日
	<html:radio property="sort" value="0"/>古い順 <html:radio property="sort" value="1"/>新しい順<br>
<%	// InfoBeanの種類を10で割った値がその組 (AccessActionの比べ方)
	String[][] typeGroups = {{"1", "レベル"}, {"2", "スキル"}, {"3", "爵位"}, {"4", "転職"}, {"5", "戦闘勝利"},
		{"6", "敗北"}, {"7", "フレンド"}, {"8", "副官レベル"}, {"9", "副官スキル"}, {"10", "発見(都市)"},
		{"11", "発見(考古学)"}, {"12", "発見(美術)"}, {"13", "発見(生物学)"}, {"14", "発見(地理学)"},
		{"15", "発見(宗教学)"}, {"16", "発見(財宝鑑定)"}, {"17", "発見(その他)"}, {"18", "発見(副官)"},
		{"20", "入手"}, {"21", "入手(奪取)"}, {"22", "入手(戦闘)"}, {"23", "入手(クエスト)"}, {"24", "入手(投資)"},
		{"25", "入手(発見)"}, {"26", "入手(商会)"}, {"27", "入手(地図)"}, {"28", "入手(陸戦)"}, {"29", "副官スキル習得"},
		{"30", "副官雇用・解雇"}, {"31", "経験値"}, {"32", "熟練度"}, {"33", "副官経験値"}, {"34", "交信"}, {"35", "偵察"}};
	for (int i = 0; i < typeGroups.length; i++) { %>
	<label><html:multibox property="types" value="<%= typeGroups[i][0] %>"/><%= typeGroups[i][1] %></label>
<%	} %>
	<html:submit value="表示"/>
</html:form>
<table>
<logic:iterate id="day" name="accessForm" property="accessList" type="gv.web.DayBean">
<tr>
	<td><bean:write name="day" property="htmlDay" filter="false"/></td>
	<td><%
	for (int i = 0; i < day.getTimeList().size(); i++) {
		TimeBean time = (TimeBean) day.getTimeList().get(i);
		if (time.isIn()) { %><a target="chat" href="chat.do?id=<%= enc(time.getFile()) %>"><span class="in" style="width:<%= time.getWidth() %>px" title="<%= time.getAlt() %>"></span></a><%
		} else { %><span class="out" style="width:<%= time.getWidth() %>px"></span><%
		}
	} %></td>
	<td><%
	for (int i = 0; i < day.getUpList().size(); i++) { %><%= InfoMessageFactory.toMessage((InfoBean) day.getUpList().get(i)) %><br><% } %></td>
</tr>
</logic:iterate>
</table>
<p>合計 <bean:write name="accessForm" property="totalAccessTime"/>時間</p>
<a href="./">メニューへ</a>
</body>
</html>
