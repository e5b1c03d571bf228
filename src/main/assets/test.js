/* functions shared by the question pages (test_*.html) */
function $(id) { return document.getElementById(id); }
function dataOf(id) { var e = $(id); return e ? e.textContent.replace(/^\s+|\s+$/g, '') : ''; }
function isTrue(id) { return dataOf(id) === 'true'; }
var isFav = false;
/* called by the app: show or hide the favourite link */
function SetShowHideFav(show) { $('btnFav').className = show ? '' : 'hidden'; }
/* called by the app: the question is (not) in the favourites */
function SetFav(fav) { isFav = fav; $('btnFav').innerHTML = fav ? '取消收藏' : '收藏'; }
/* called by the app: show or hide the explanation video link */
function SetShowHideVideo(show) { $('btnVideo').className = show && dataOf('videoUrl') ? '' : 'hidden'; }
function FavClick() { Android.OnFavClicked(isFav); }
function VideoClick() { Android.OnVideoClicked(dataOf('videoUrl')); }
function ErrorClick() { Android.ShowTestErrorDialog(dataOf('tid'), $('title').textContent.replace(/\s+/g, ' ').substring(0, 40)); }
/* options (li id="opt<key>") of the choice pages */
var locked = false;
function keyOf(li) { return li.id.substring(3); }
function mark(key) {
    var right = dataOf('rightAnswer');
    var items = $('options').getElementsByTagName('li');
    for (var i = 0; i < items.length; i++) {
        var k = keyOf(items[i]);
        if (isTrue('isWork')) items[i].className = k === key ? 'selected' : '';
        else items[i].className = k === right ? 'right' : (k === key ? 'wrong' : '');
    }
    if (!isTrue('isWork')) { locked = true; $('answerBox').className = 'box'; }
}
/* an option was tapped (single choice, true / false; test_b.html has its own) */
function SelectOption(li) {
    if (locked) return;
    var key = keyOf(li);
    mark(key);
    Android.answerAfter(key, key === dataOf('rightAnswer'));
}
/* called by the app: show an answer given earlier */
function SetOptionByAnswer(answer) { mark(answer); }
/* english pages get a serif font; then the page tells the app it is laid out (test_d1.html has its own) */
window.onload = function () {
    if (isTrue('flag')) document.body.className = 'english';
    Android.onLoadFinished();
};
