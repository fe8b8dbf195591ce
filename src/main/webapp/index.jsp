<html>
<head><title>ログビューア</title></head>
<body>
<h1>メニュー</h1>
<html:errors/>

<h2>ログの読み込み</h2>
<html:form action="/init">
	ログフォルダ <html:text property="path" size="60"/> <html:submit value="読み込み"/>
</html:form>
<html:form action="/update">
	ログフォルダ <html:text property="path" size="60"/> <html:submit value="追加読み込み"/>
</html:form>

<h2>ログ</h2>
<ul>
	<li><a href="access.do">入出カレンダー</a></li>
	<li><form action="info.do" method="post">履歴検索 <input type="text" name="key"> <input type="submit" value="検索"></form></li>
	<li><form action="grep.do" method="post">チャット検索 <input type="text" name="key"> <input type="submit" value="検索"></form></li>
	<li><a href="ssview.do">スクリーンショット</a></li>
	<li><a href="link.do">リンク単語</a></li>
</ul>

<h2>集計</h2>
<ul>
	<li><a href="fish.do">釣り</a></li>
	<li><a href="win.do">戦闘勝利</a></li>
	<li><a href="use.do">使用アイテム</a></li>
	<li><a href="make.do">生産</a></li>
	<li><a href="lot.do">ロット・宝箱</a></li>
	<li><a href="toushi.do">投資</a></li>
	<li><a href="skill.do">スキル使用</a></li>
	<li><a href="buy.do">購入</a></li>
	<li><a href="sell.do">売却</a></li>
	<li><a href="pay.do">バザー支払い</a></li>
	<li><a href="break.do">破損</a></li>
	<li><a href="saisyu.do">採集</a></li>
	<li><a href="tansa.do">探索</a></li>
	<li><a href="chotatu.do">調達</a></li>
	<li><form action="find.do" method="post">発見物 <%@ include file="/WEB-INF/jsp/findtypes.jspf" %> <input type="submit" value="表示"></form></li>
	<li><a href="kaikei.do">値切り</a></li>
	<li><a href="shop.do">店売り</a></li>
</ul>
</body>
</html>
