<html>
<head><title>ログがありません</title></head>
<body>
<p>指定されたログは見つかりませんでした。</p>
<a href="./">メニューへ</a>
</body>
</html>
