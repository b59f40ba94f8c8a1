/**
 * 「解答正しい」を表す例外です。
 */
public class Acception extends JudgesResponse {

    public Acception() {}

    public Acception(String msg) {
        super(msg);
    }

    /**
     * @return 「解答に対する審査結果」欄に出力される文字列 "Yes" を返します。
     * @see JudgesResponse#getOutcome()
     */
    public String getOutcome() { return "Yes"; }

    /**
     * @return PC^2 のジャッジ結果表記を返します。
     * @see JudgesResponse#getOutcomeForPC2()
     */
    public String getOutcomeForPC2() { return "Yes"; }

}
