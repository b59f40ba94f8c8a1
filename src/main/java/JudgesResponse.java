/**
 * 審査判定の結果を示す例外です。
 */
public abstract class JudgesResponse extends Throwable {

    /**
     * Extending Throwable directly, not Error or RuntimeException, makes each verdict a checked
     * throwable that callers must declare or catch.
     */
    public JudgesResponse() {
        super();
    }

    public JudgesResponse(String msg) {
        super(msg);
    }

    /**
     * 「解答に対する審査結果」欄に出力される文字列を返します。
     *
     * @return 「解答に対する審査結果」欄に出力する文字列
     */
    public abstract String getOutcome();

    /**
     * PC^2 に出力するジャッジ結果を返します。
     */
    public abstract String getOutcomeForPC2();

}
