/*
 * Checks a strict scanner that reports layout faults as OutputFormatError with fixed messages,
 * both in its default mode and under a numeric style value ds given to the constructor. Each test
 * first reads text that is accepted. It then passes rejected text to refuse, which builds a
 * scanner with the given ds, runs a sequence of reads and demands the exact message.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Test;

public class SpecialScannerTest {

    private interface Step {
        void run(SpecialScanner sc) throws IOException, OutputFormatError;
    }

    /**
     * A step that completes reaches fail. Its AssertionError is not an OutputFormatError, so it
     * ends the test.
     */
    private static void refuse(String text, int ds, String message, Step step) throws IOException {
        try {
            step.run(new SpecialScanner(text, ds));
            fail("accepted: " + text);
        } catch (OutputFormatError e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void oneSpaceSeparatesTokensAndASecondIsRefused() throws IOException, OutputFormatError {
        SpecialScanner sc = new SpecialScanner("1 2\n");
        assertEquals(1, sc.nextInt());
        assertEquals(2, sc.nextInt());
        sc.skipLF();
        sc.expectEOF();
        // One space after the last token is accepted at end of input. Under ds 1, a space before a
        // line feed or at the start of a line is refused.
        SpecialScanner last = new SpecialScanner("1 ");
        last.nextInt();
        last.expectEOF();
        refuse("1  2\n", 1, "extra space found", s -> { s.nextInt(); s.nextInt(); });
        refuse("1 \n", 1, "extra space found", s -> { s.nextInt(); s.skipLF(); });
        refuse(" 1\n", 1, "extra space found", s -> s.nextInt());
    }

    @Test
    public void styleTablesSkipWhatStyleOneRefuses() throws IOException, OutputFormatError {
        // With ds 4, leading, repeated and trailing spaces are all skipped. With ds 2, blank lines
        // before the first token are skipped. With ds 3, the blank line between 1 and 2 is
        // refused.
        SpecialScanner sc = new SpecialScanner("  1   2 \n  3\n", 4);
        assertEquals(1, sc.nextInt());
        assertEquals(2, sc.nextInt());
        sc.skipLF();
        assertEquals(3, sc.nextInt());
        sc.skipLF();
        sc.expectEOF();
        assertEquals(1, new SpecialScanner("\n\n1", 2).nextInt());
        refuse("1\n\n2", 3, "unexpected breaking of line occurs", s -> { s.nextInt(); s.skipLF(); s.nextInt(); });
    }

    @Test
    public void lineBreaksAndExtraText() throws IOException {
        refuse("1 2", 1, "unexpected eof occurs", s -> { s.nextInt(); s.nextInt(); s.skipLF(); });
        refuse("1\n\n", 1, "extra linefeed found", s -> { s.nextInt(); s.skipLF(); s.expectEOF(); });
        refuse("1\nx", 1, "extra text found", s -> { s.nextInt(); s.skipLF(); s.expectEOF(); });
        // The four-character field "  12" is followed directly by x, which is reported as extra
        // text.
        refuse("  12x\n", 1, "extra text found", s -> { s.nextFormattedInt(4); s.skipLF(); });
        refuse("1\t2", 1, "unexpected kind of whitespace appears", s -> { s.nextInt(); s.nextInt(); });
    }

    @Test
    public void fixedWidthAndPrecision() throws IOException, OutputFormatError {
        // Width 6 with precision 2 matches "  3.14". Precision -2 accepts "2.5000", whose four
        // decimals toString keeps. After nextFormattedInt(-3), the space before the line feed is
        // accepted, unlike "1 \n" read with nextInt under ds 1.
        SpecialScanner sc = new SpecialScanner("  3.14 2.5000 42 \n");
        assertEquals(3.14, sc.nextFormattedDouble(6, 2), 0);
        assertEquals("2.5000", sc.nextFormattedBigDecimal(6, -2).toString());
        assertEquals(42, sc.nextFormattedInt(-3));
        sc.skipLF();
        refuse("3.14  ", 1, "output in incorrect width", s -> s.nextFormattedDouble(6, 2));
        refuse("  3.1", 1, "output with incorrect precision", s -> s.nextFormattedDouble(5, 2));
        refuse("1.5E3", 1, "output in other than fixed point format", s -> s.nextFormattedBigDecimal(5, 1));
        // Only five characters remain where width 6 is asked, so the read runs out at end of
        // input.
        refuse("  3.1", 1, "unexpected eof occurs", s -> s.nextFormattedDouble(6, 2));
    }

    @Test
    public void skipSpaceTakesExactlyThatMany() throws IOException, OutputFormatError {
        SpecialScanner sc = new SpecialScanner("1   2");
        sc.nextInt();
        // skipSpace takes exactly three spaces. Too few leaves a space that nextInt refuses. Too
        // many runs into the digit, or into a line feed.
        sc.skipSpace(3);
        assertEquals(2, sc.nextInt());
        sc.expectEOF();
        refuse("1   2", 1, "extra space found", s -> { s.nextInt(); s.skipSpace(2); s.nextInt(); });
        refuse("1  2", 1, "extra text found", s -> { s.nextInt(); s.skipSpace(3); });
        refuse("1 \n2", 1, "unexpected breaking of line occurs", s -> { s.nextInt(); s.skipSpace(2); });
    }
}
