/* スクリーンショットを span#img に拡大表示する */
function imgView(name) {
	var img = document.getElementById("img");
	img.innerHTML = '<img src="./img.do?id=' + encodeURIComponent(name) + '">';
	img.style.position = "fixed";
	img.style.left = "10px";
	img.style.top = "10px";
	img.style.display = "block";
}

/* 拡大表示を閉じる */
function imgOut() {
	var img = document.getElementById("img");
	img.style.display = "none";
	img.innerHTML = "";
}

/* 発見物の履歴を検索する。フォームで送り、画面の文字コードで名前を渡す */
function bouken_link(name) {
	var form = document.createElement("form");
	form.method = "post";
	form.action = "info.do";
	form.acceptCharset = "Windows-31J";
	var key = document.createElement("input");
	key.type = "hidden";
	key.name = "key";
	key.value = name;
	form.appendChild(key);
	document.body.appendChild(form);
	form.submit();
}
