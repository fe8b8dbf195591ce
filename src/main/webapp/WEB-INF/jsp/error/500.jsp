<html>
<head><title>エラー</title></head>
<body>
<h1>処理中にエラーが発生しました。</h1>
<pre><%= session.getAttribute("exception") %></pre>
<a href="<%= request.getContextPath() %>/">メニューへ</a>
</body>
</html>
