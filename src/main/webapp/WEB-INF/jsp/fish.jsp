<html>
<head><title>釣り</title></head>
<body>
<h1>釣り</h1>
<% String[] groups = {"魚", "大きめの", "かなり大きな", "特大の", "船員が"}; %>
<%@ include file="groups.jspf" %>
