<html>
<head><title>戦闘勝利</title></head>
<body>
<h1>戦闘勝利</h1>
<% String[] groups = {"海賊", "隊", "団", "船", "その他"}; %>
<%@ include file="groups.jspf" %>
