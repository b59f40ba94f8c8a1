/*
 * Checks a scanner built over a string. Token, number and line reads share one position, so a
 * nextLine after a token returns the rest of that line, and reading past the end throws
 * NoSuchElementException.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.NoSuchElementException;

import org.junit.Test;

public class ReducedScannerTest {

    @Test
    public void readsTokensNumbersAndLinesAcrossCrAndCrlf() {
        // CR alone and CRLF each end one line, so nextLine after "ab" and after "-7" returns an
        // empty rest. The last number lies beyond int range.
        ReducedScanner sc = new ReducedScanner("12 ab\r3.5 -7\r\nline two\n\n  99999999999\n");
        assertEquals(12, sc.nextInt());
        assertEquals("ab", sc.next());
        assertEquals("", sc.nextLine());
        assertEquals(3.5, sc.nextDouble(), 0);
        assertEquals("-7", sc.nextBigDecimal().toString());
        assertEquals("", sc.nextLine());
        assertEquals("line two", sc.nextLine());
        // nextLong skips the empty line and the leading spaces before 99999999999.
        assertEquals(99999999999L, sc.nextLong());
        assertFalse(sc.hasNext());
        try {
            sc.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void unparsedTokenCanBeReadAsText() {
        ReducedScanner sc = new ReducedScanner("abc 1");
        try {
            // The failed nextInt leaves "abc" unread, so next still returns it.
            sc.nextInt();
            fail();
        } catch (UnmatchedInputException expected) {
        }
        assertEquals("abc", sc.next());
        assertEquals(1, sc.nextInt());
    }

    @Test
    public void readsToTheEndOfALastLineWithoutLineBreak() {
        ReducedScanner sc = new ReducedScanner("1 2\nabc");
        assertEquals(1, sc.nextInt());
        assertEquals(2, sc.nextInt());
        // The rest of line one after "2" is empty. The final "abc" has no line break but still
        // counts as a line.
        assertEquals("", sc.nextLine());
        assertEquals("abc", sc.nextLine());
        assertFalse(sc.hasNext());
        try {
            sc.nextLine();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }
}
