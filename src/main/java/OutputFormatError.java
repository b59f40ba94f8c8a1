/**
 * 「出力形式の誤り」を表す例外です。
 */
public class OutputFormatError extends JudgesResponse {

    public OutputFormatError() {}

    public OutputFormatError(String msg) {
        super(msg);
    }

    /**
     * @return 「解答に対する審査結果」欄に出力される文字列 "No - Output Format Error"
     * を返します。“ofe”プロパティが定義されていない場合は "No - Wrong Answer" を返します。
     * @see JudgesResponse#getOutcome()
     */
    public String getOutcome() {
        if (System.getProperty("ofe") == null) {
            return "No - Wrong Answer";
        }
        return "No - Output Format Error";
    }

    /**
     * @return PC^2 のジャッジ結果表記を返します。
     * @see JudgesResponse#getOutcomeForPC2()
     */
    public String getOutcomeForPC2() {
        if (System.getProperty("ofe") == null) {
            return "Wrong Answer";
        }
        return "Output Format Error";
    }

}
