/*
 * Runs ValidatorForKingdomOfMagic.main end to end on temporary input, output and answer files and
 * checks the verdict. With three arguments the verdict is printed. When a result path and a report
 * path follow, nothing is printed and the verdict goes to those files. The system properties ds,
 * ofe and comment change how layout is judged, how a layout fault is reported and whether a remark
 * is added. Standard streams and properties are process-wide, so each test captures and restores
 * them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the program as main() joins it, on files written for each case.
 */
public class ValidatorForKingdomOfMagicTest {

    // two sets: a triangle from (1, 2) to (2, 3), and a path 1-2-3-4 from (1, 2) to (3, 4)
    private static final String INPUT =
        "2\n3 3 1 2 2 3\n1 2\n2 3\n1 3\n4 3 1 2 3 4\n1 2\n2 3\n3 4\n";
    /**
     * This differs from ANSWER only by a blank line between the two sets, which the default
     * options accept.
     */
    private static final String OUTPUT = "2 2\n1 2\n2 3\n\n4 3\n1 2\n2 3\n3 4\n";
    private static final String ANSWER = "2 2\n1 2\n2 3\n4 3\n1 2\n2 3\n3 4\n";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();
    private PrintStream oldOut;
    private PrintStream oldErr;

    @Before
    public void capture() {
        oldOut = System.out;
        oldErr = System.err;
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(err, true));
    }

    @After
    public void restore() {
        System.setOut(oldOut);
        System.setErr(oldErr);
        // Properties are JVM-wide, so any a test sets would otherwise leak into later tests.
        System.clearProperty("ds");
        System.clearProperty("ofe");
        System.clearProperty("comment");
    }

    private String file(String text) throws IOException {
        File f = tmp.newFile();
        Files.writeString(f.toPath(), text);
        return f.getPath();
    }

    /**
     * Writes INPUT and the two given texts to fresh files, appends any result and report paths,
     * and returns what main printed, trimmed. out is reset first because several tests call judge
     * more than once.
     */
    private String judge(String output, String answer, String... results) throws IOException {
        String[] args = new String[3 + results.length];
        args[0] = file(INPUT);
        args[1] = file(output);
        args[2] = file(answer);
        System.arraycopy(results, 0, args, 3, results.length);
        out.reset();
        ValidatorForKingdomOfMagic.main(args);
        return out.toString().trim();
    }

    @Test
    public void acceptsCorrectOutput() throws IOException {
        assertEquals("Judge's Response: Yes", judge(OUTPUT, ANSWER));
    }

    @Test
    public void rejectsWrongMoveCount() throws IOException {
        // Changing the second set's "4 3" to "5 3" makes its move count wrong. Without the comment
        // property, only the bare verdict is printed.
        assertEquals("Judge's Response: No - Wrong Answer",
                     judge(OUTPUT.replace("4 3", "5 3"), ANSWER));
    }

    @Test
    public void rejectsInvalidMoveAndWrongFirstOrLastDay() throws IOException {
        System.setProperty("comment", "");
        // replaceFirst changes the first position line of set 1 to "2 1". The other cases edit set
        // 2: a day-2 position "1 3", a kingdom 9 beyond the four in set 2, and a last position "2
        // 3" instead of "3 4".
        assertEquals("Judge's Response: No - Wrong Answer (incorrect position on the first day at #1)",
                     judge(OUTPUT.replaceFirst("1 2", "2 1"), ANSWER));
        assertEquals("Judge's Response: No - Wrong Answer (invalid move(s) on day 2 at #2)",
                     judge(OUTPUT.replace("2 3\n3 4", "1 3\n3 4"), ANSWER));
        assertEquals("Judge's Response: No - Wrong Answer (no such kingdom on day 2 at #2)",
                     judge(OUTPUT.replace("2 3\n3 4", "2 9\n3 4"), ANSWER));
        assertEquals("Judge's Response: No - Wrong Answer (incorrect position on the last day at #2)",
                     judge(OUTPUT.replace("3 4\n", "2 3\n"), ANSWER));
    }

    @Test
    public void writesPc2ResultAndAuxFiles() throws IOException {
        String res = tmp.getRoot() + "/result.xml";
        String aux = tmp.getRoot() + "/aux.txt";
        // Nothing is printed. The XML security attribute repeats the result path, and the report
        // lines end with the platform line separator.
        assertEquals("", judge(OUTPUT.replace("4 3", "5 3"), ANSWER, res, aux));
        assertEquals("<?xml version=\"1.0\"?>\n<result outcome=\"Wrong Answer\" security=\""
                     + res + "\" />\n", Files.readString(new File(res).toPath()));
        assertEquals(String.format("Outcome: No - Wrong Answer%nRemarks: number of moves is incorrect%n"
                                   + "Set #  : 2%n"), Files.readString(new File(aux).toPath()));
    }

    @Test
    public void wrongArgumentCountPrintsUsage() {
        // Two arguments are too few, so the only output is the usage line on standard error.
        ValidatorForKingdomOfMagic.main(new String[] {"input", "output"});
        assertEquals("", out.toString());
        assertTrue(err.toString().contains("java [-D...] -jar JARFILE INPUT OUTPUT ANSWER RESFILE [AUXFILE]"));
    }

    @Test
    public void optionsChangeJudgingAndReport() throws IOException {
        // A trailing empty line after the last set is judged Wrong Answer by default. It becomes
        // Output Format Error once ofe is set, and is accepted once ds is also 5.
        String trailingEmptyLine = OUTPUT + "\n";
        assertEquals("Judge's Response: No - Wrong Answer", judge(trailingEmptyLine, ANSWER));
        System.setProperty("comment", "");
        assertEquals("Judge's Response: No - Wrong Answer (number of moves is incorrect at #2)",
                     judge(OUTPUT.replace("4 3", "5 3"), ANSWER));
        System.clearProperty("comment");
        System.setProperty("ofe", "");
        assertEquals("Judge's Response: No - Output Format Error", judge(trailingEmptyLine, ANSWER));
        System.setProperty("ds", "5");
        assertEquals("Judge's Response: Yes", judge(trailingEmptyLine, ANSWER));
    }

    @Test
    public void worseReferenceCannotBeDetermined() throws IOException {
        String worse = ANSWER.replace("4 3", "5 3");
        // A reference answer with more moves than the contestant's output gives Cannot be
        // Determined, which the result XML records as FAIL.
        assertEquals("Judge's Response: Cannot be Determined (better solution found at #2)",
                     judge(OUTPUT, worse));
        String res = tmp.getRoot() + "/result.xml";
        judge(OUTPUT, worse, res);
        assertTrue(Files.readString(new File(res).toPath()).contains("outcome=\"FAIL\""));
    }

    @Test
    public void failureAtEndCarriesNoSetNumber() throws IOException {
        System.setProperty("comment", "");
        // Text after the last set fails outside any set, so the remark carries no set number and
        // the report's Set # line is left empty.
        assertEquals("Judge's Response: No - Wrong Answer (extra text found)",
                     judge(OUTPUT + "x\n", ANSWER));
        String aux = tmp.getRoot() + "/aux.txt";
        judge(OUTPUT + "x\n", ANSWER, tmp.getRoot() + "/result.xml", aux);
        assertTrue(Files.readString(new File(aux).toPath()).endsWith(String.format("Set #  : %n")));
    }
}
