<html>
<head><title>使用アイテム</title></head>
<body>
<h1>使用アイテム</h1>
<% String[] groups = {"かな", "その他"}; %>
<%@ include file="groups.jspf" %>
