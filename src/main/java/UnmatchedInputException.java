/*
 * Unchecked NoSuchElementException subtype that ReducedScanner throws when a token fails to parse.
 */
import java.util.NoSuchElementException;

public class UnmatchedInputException extends NoSuchElementException {

    public UnmatchedInputException() {
        super();
    }

    public UnmatchedInputException(String msg) {
        super(msg);
    }

}
