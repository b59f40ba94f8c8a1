/**
 * Verdict for a rejected output, shown as "No - Wrong Answer", or as "Wrong Answer" in the PC2
 * result file.
 */
public class WrongAnswer
        extends JudgesResponse {
    public WrongAnswer() {
        super();
    }

    public WrongAnswer(final String message) {
        super(message);
    }

    public String getOutcome() {
        return "No - Wrong Answer";
    }

    public String getOutcomeForPC2() {
        return "Wrong Answer";
    }
}
