/*
 * Runs a submission check from the command line and turns its verdict into a report. `run` stores
 * the input, output and answer paths, resets the shared `dataSet` counter and calls the subclass's
 * `judge`, which opens the files it needs through the `open*` methods. `judge` gives its verdict
 * by throwing a `JudgesResponse`, and returning normally counts as acceptance. Once every opened
 * scanner is closed, the verdict is printed to standard output, or written to a result file and an
 * optional auxiliary file.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public
abstract class Validator {
    // data table access
    protected final Counter dataSet;

    // file names
    private String fnInput;
    /**
     * These paths are set by `run` just before `judge` is called, so the `open*` methods only work
     * from inside `judge`.
     */
    private String fnOutput;
    private String fnAnswer;

    // scanners
    private ReducedScanner scInput = null;
    /**
     * A non-null scanner marks its file as opened; `run` closes each non-null one after judging.
     */
    private SpecialScanner scOutput = null;
    private ReducedScanner scAnswer = null;

    public Validator() {
        dataSet = new Counter();
    }

    /**
     * Return normally to accept, call `panic` for a problem on the judge's side, or call `reject`
     * for a wrong submission.
     */
    protected abstract void judge() throws JudgesResponse, IOException;

    // helpers
    protected void panic() throws JudgesResponse {
        // A `SeriousSituation` always gets a comment in the printed report, even without the
        // `comment` property.
        throw new SeriousSituation();
    }
    protected void panic(String what) throws JudgesResponse {
        throw new SeriousSituation(what);
    }
    /**
     * Raises `WrongAnswer`, whose message shows in the printed report only when the `comment`
     * property is set.
     */
    protected void reject() throws JudgesResponse {
        throw new WrongAnswer();
    }
    protected void reject(String why) throws JudgesResponse {
        throw new WrongAnswer(why);
    }

    protected ReducedScanner openInput() throws FileNotFoundException {
        // Opening the same file twice throws `IllegalStateException`, which `run` catches only as
        // an unexpected failure.
        if (scInput != null) throw new IllegalStateException("Already open");
        scInput = new ReducedScanner(new FileReader(fnInput));
        return scInput;
    }

    protected SpecialScanner openOutput() throws FileNotFoundException {
        if (scOutput != null) throw new IllegalStateException("Already open");
        // The `ds` system property is passed to the scanner; a non-numeric value is ignored, so
        // `-Dds=x` leaves 1 and `-Dds=3` gives 3.
        int ds = 1;
        try {
            if (System.getProperty("ds") != null)
                ds = Integer.parseInt(System.getProperty("ds"));
        } catch (NumberFormatException ignored) {}
        scOutput = new SpecialScanner(new File(fnOutput), ds);
        return scOutput;
    }

    protected ReducedScanner openAnswer() throws FileNotFoundException {
        if (scAnswer != null) throw new IllegalStateException("Already open");
        scAnswer = new ReducedScanner(new FileReader(fnAnswer));
        return scAnswer;
    }

    public
    void run(final String[] args) {
        try {
            Result result;

            // check parameters
            if (args.length < 3 || args.length > 5) {
                System.err.println("For Manual Validation:");
                System.err.println("    java [-D...] -jar JARFILE INPUT OUTPUT ANSWER");
                System.err.println();
                System.err.println("For PC2:");
                System.err.println("    java [-D...] -jar JARFILE INPUT OUTPUT ANSWER RESFILE [AUXFILE]");
                return;
            }
            fnInput = args[0];
            fnOutput = args[1];
            fnAnswer = args[2];

            // judge
            try {
                // The counter is reset before judging so that set numbers start fresh.
                dataSet.reset(); judge();
                result = new Result(new Acception());
            } catch (JudgesResponse caught) {
                // The set number is reported only while the counter is valid, so a failure raised
                // after a subclass invalidates it has no set number.
                if (dataSet.isValid())
                    result = new Result(caught, dataSet.get());
                else
                    result = new Result(caught);
            } finally {
                if (scInput != null) scInput.close();
                if (scOutput != null) scOutput.close();
                if (scAnswer != null) scAnswer.close();
            }
            // With 4 arguments only the result file is written, with 5 the auxiliary file is
            // written too, and with 3 the report is printed.
            if (args.length > 3) {
                result.writeResFile(args[3]);
                if (args.length > 4)
                    result.writeAuxFile(args[4]);
            } else
                System.out.println(result);
        } catch (Exception unexpected) {
            // Any other failure, such as an I/O error or a double open, writes no result file; if
            // a fifth argument is given, its stack trace goes to the auxiliary file.
            PrintWriter out = null;
            try {
                if (args.length > 4) {
                    out = new PrintWriter(new FileWriter(args[4]));
                    unexpected.printStackTrace(out);
                }
            } catch (Exception doubleFault) {
                // nothing more can be done here
            } finally {
                if (out != null) out.close();   // at least try
            }
            unexpected.printStackTrace();
        }
    }

    // result class
    private static
    class Result {
        private JudgesResponse res;
        /**
         * Null when the verdict is not tied to a test set.
         */
        private Integer set;

        public Result(JudgesResponse res) {
            this.res = res;
            this.set = null;
        }
        public Result(JudgesResponse res, int set) {
            this.res = res;
            this.set = set;
        }

        /**
         * For example, a `WrongAnswer` with no message at set 2, run with `-Dcomment`, gives
         * "failed", so `toString` ends with "(failed at #2)"; without that property it adds no
         * comment.
         */
        private String getComment() {
            if (res instanceof SeriousSituation) {
                if (res.getMessage() != null)
                    return res.getMessage();
                return "some serious problem has occured";
            } else if (System.getProperty("comment") != null) {
                if (res.getMessage() != null)
                    return res.getMessage();
                return (res instanceof Acception)
                    ? null
                    : (set == null) ? "no comment" : "failed";
            }
            return null;
        }

        public String toString() {
            StringBuffer text = new StringBuffer();

            text.append("Judge's Response: ").append(res.getOutcome());
            String comment = this.getComment();
            if (comment != null) {
                text.append(" (").append(comment);
                if (set != null)
                    text.append(" at #").append(set);
                text.append(")");
            }
            return text.toString();
        }

        public
        void writeAuxFile(String path) throws IOException {
            PrintWriter out = null;
            try {
                out = new PrintWriter(new FileWriter(path));
                out.print("Outcome: ");
                out.print(res.getOutcome());
                out.println();

                out.print("Remarks: ");
                if (res.getMessage() != null) {
                    out.print(res.getMessage());
                }
                out.println();

                out.print("Set #  : ");
                if (set != null) {
                    out.print(set.toString());
                }
                out.println();
            } finally {
                if (out != null) out.close();
            }
        }

        public
        void writeResFile(String path) throws IOException {
            StringBuffer xml = new StringBuffer();

            // The `security` attribute holds the result file's own path.
            xml.append("<?xml version=\"1.0\"?>\n")
                .append("<result outcome=\"")
                .append(res.getOutcomeForPC2())
                .append("\" security=\"")
                .append(path)
                .append("\" />\n");

            FileWriter w = new FileWriter(path);
            w.write(xml.toString());
            w.close();
        }
    }   // class Result
}
