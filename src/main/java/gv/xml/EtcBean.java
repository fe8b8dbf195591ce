/*
 * Mutable holder for miscellaneous totals: poker plays, wins and a poker total, ship and yokin
 * counts with their totals, shop, shop rate and bazaar totals, and six book-category counters. The
 * book counters grow one at a time through countBook or are set directly, and getBookTotal adds
 * them. Every field starts at zero.
 */
package gv.xml;

/**
 * その他の集計情報を含むクラス。
 *
 */
public class EtcBean {

    private int pokerPlay;
    private int pokerWin;
    private long pokerTotal;
    /**
     * Counts are int while the matching totals are long, so a count reaches its limit far sooner
     * than its total.
     */
    private int shipCount;
    private long shipTotal;
    private int yokinCount;
    private long yokinTotal;
    /**
     * shopRateTotal is kept apart from shopTotal; nothing here derives one from the other.
     */
    private long shopTotal;
    private long shopRateTotal;
    private long bazaarTotal;
    private long bookBijyutu;
    private long bookKoukogaku;
    private long bookSeibutu;
    private long bookChirigaku;
    private long bookSyukyougaku;
    private long bookZaihoukantei;

    /**
     * Plain accessors with no checks, so negative values are stored as given.
     */
    public int getShipCount() {
        return shipCount;
    }
    public void setShipCount(int shipCount) {
        this.shipCount = shipCount;
    }
    public long getShipTotal() {
        return shipTotal;
    }
    public void setShipTotal(long shipTotal) {
        this.shipTotal = shipTotal;
    }
    public int getPokerPlay() {
        return pokerPlay;
    }
    public void setPokerPlay(int pokerPlay) {
        this.pokerPlay = pokerPlay;
    }
    public long getPokerTotal() {
        return pokerTotal;
    }
    public void setPokerTotal(long pokerTotal) {
        this.pokerTotal = pokerTotal;
    }
    public int getPokerWin() {
        return pokerWin;
    }
    public void setPokerWin(int pokerWin) {
        this.pokerWin = pokerWin;
    }
    public int getYokinCount() {
        return yokinCount;
    }
    public void setYokinCount(int yokinCount) {
        this.yokinCount = yokinCount;
    }
    public long getYokinTotal() {
        return yokinTotal;
    }
    public void setYokinTotal(long yokinTotal) {
        this.yokinTotal = yokinTotal;
    }
    public long getBazaarTotal() {
        return bazaarTotal;
    }
    public void setBazaarTotal(long bazaarTotal) {
        this.bazaarTotal = bazaarTotal;
    }
    public long getShopTotal() {
        return shopTotal;
    }
    public void setShopTotal(long shopTotal) {
        this.shopTotal = shopTotal;
    }
    public long getShopRateTotal() {
        return shopRateTotal;
    }
    public void setShopRateTotal(long shopRateTotal) {
        this.shopRateTotal = shopRateTotal;
    }
    /**
     * Matches the argument exactly against the six category names and adds one to the matching
     * counter. Any other string changes nothing, and null throws NullPointerException.
     */
    public void countBook(String book) {
        if (book.equals("美術")) {
            bookBijyutu++;
        } else if (book.equals("考古学")) {
            bookKoukogaku++;
        } else if (book.equals("生物学")) {
            bookSeibutu++;
        } else if (book.equals("地理学")) {
            bookChirigaku++;
        } else if (book.equals("宗教学")) {
            bookSyukyougaku++;
        } else if (book.equals("財宝鑑定")) {
            bookZaihoukantei++;
        }
    }
    public long getBookBijyutu() {
        return bookBijyutu;
    }
    public void setBookBijyutu(long bookBijyutu) {
        this.bookBijyutu = bookBijyutu;
    }
    public long getBookChirigaku() {
        return bookChirigaku;
    }
    public void setBookChirigaku(long bookChirigaku) {
        this.bookChirigaku = bookChirigaku;
    }
    public long getBookKoukogaku() {
        return bookKoukogaku;
    }
    public void setBookKoukogaku(long bookKoukogaku) {
        this.bookKoukogaku = bookKoukogaku;
    }
    public long getBookSeibutu() {
        return bookSeibutu;
    }
    public void setBookSeibutu(long bookSeibutu) {
        this.bookSeibutu = bookSeibutu;
    }
    public long getBookSyukyougaku() {
        return bookSyukyougaku;
    }
    public void setBookSyukyougaku(long bookSyukyougaku) {
        this.bookSyukyougaku = bookSyukyougaku;
    }
    public long getBookZaihoukantei() {
        return bookZaihoukantei;
    }
    public void setBookZaihoukantei(long bookZaihoukantei) {
        this.bookZaihoukantei = bookZaihoukantei;
    }
    /**
     * Sums the six counters: for example, two countBook calls with 美術 and three with 地理学 give 5.
     */
    public long getBookTotal() {
        return bookBijyutu+bookChirigaku+bookKoukogaku+bookSeibutu+bookSyukyougaku+bookZaihoukantei;
    }
}
