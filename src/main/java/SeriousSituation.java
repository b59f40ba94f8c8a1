/**
 * 判定不能を表す例外です。
 */
public class SeriousSituation extends JudgesResponse {

    public SeriousSituation() {
        super();
    }

    public SeriousSituation(String msg) {
        super(msg);
    }

    /**
     * @return 「解答に対する審査結果」欄に出力される文字列 "Cannot be Determined" を返します。
     * @see JudgesResponse#getOutcome()
     */
    public String getOutcome() { return "Cannot be Determined"; }

    /**
     * @return PC^2 のジャッジ結果表記を返します。
     * @see JudgesResponse#getOutcomeForPC2()
     */
    public String getOutcomeForPC2() { return "FAIL"; }

}
