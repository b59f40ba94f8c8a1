import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.util.NoSuchElementException;

/**
 * ジャッジの比較を行うための必要最低限なスキャナです。
 */
public class ReducedScanner {

    // ========================================================================
    // フィールド

    /**
     * データのソースです。
     */
    private Reader src;

    /**
     * バッファです。
     */
    private char[] buf;

    /**
     * 直前の CR に続く LF を読み飛ばすかを示します。
     */
    private boolean skipLF = false;

    /**
     * バッファ内の有効なデータの終端位置を示します。
     */
    private int max = 0;

    /**
     * バッファ内の現在の読み込み位置を示します。
     */
    private int idx = 0;

    /**
     * acceptメソッドの実行時に {@link idx} の値が保存されます。
     */
    private int idxLast = 0;

    /**
     * 直近の {@link nextInt()}などの読み込みメソッドの実行時、次のトークンの先頭位置が
     * バッファのどこに位置しているかを示します。
     */
    private int idxNext = -1;

    /**
     * 読み込み時に IOException が発生した場合にそれが記録されます。
     * IOException が発生していない場合、このフィールドは null になっています。
     */
    private IOException lastException = null;

    /**
     * 空白の種類です。
     */
    private int ds;

    /**
     * バッファの初期サイズです。
     */
    private static final int BUFFER_SIZE = 1024;

    private static final String MSG_UNEXPECTED_EOF      = "unexpected eof occurs";
    private static final String MSG_EXTRA_SPACE         = "extra space found";
    private static final String MSG_EXTRA_LF            = "unexpected breaking of line occurs";
    private static final String MSG_INCORRECT_SPACE     = "unexpected kind of whitespace appears";
    private static final String MSG_NO_SPACE            = "no space found between tokens";
    private static final String MSG_EXTRA_TEXT          = "extra text found";
    private static final String MSG_NOT_FIXED_FORMAT    = "output in other than fixed point format";
    private static final String MSG_INCORRECT_WIDTH     = "output in incorrect width";
    private static final String MSG_INCORRECT_PREC      = "output with incorrect precision";

    /**
     * <code>ReducedScanner</code> のデフォルトのラジックス(基数)です。現在は 10 (十進整数)
     * をデフォルトとしています。
     */
    private int defaultRadix = 10;

    // ========================================================================
    // スキャナ

    /**
     * 指定したファイルをデータソースとして <code>ReducedScanner</code> を作成します。
     *
     * @param file 読み込むファイル
     * @throws FileNotFoundException ファイルが存在しない場合
     */
    public ReducedScanner(File file) throws FileNotFoundException {
        this(new FileReader(file));
    }

    /**
     * 指定した入力ストリームをデータソースとして <code>ReducedScanner</code> を作成します。
     *
     * @param stream データソースとなる入力ストリーム
     */
    public ReducedScanner(InputStream stream) {
        this(new InputStreamReader(stream));
    }

    /**
     * 指定したリーダをデータソースとして <code>ReducedScanner</code> を作成します。
     *
     * @param src データソースとなるリーダ
     */
    public ReducedScanner(Reader src) {
        this.src = src;
        this.buf = new char[BUFFER_SIZE];
    }

    /**
     * 指定した文字列をデータソースとして <code>ReducedScanner</code> を作成します。
     *
     * @param src データソースとなる文字列
     */
    public ReducedScanner(String src) {
        this(new StringReader(src));
    }

    /**
     * この <code>ReducedScanner</code> が開いているかを検査します。
     *
     * @throws IllegalStateException 閉じられている場合
     */
    private void ensureOpen() {
        if (src == null) {
            throw new IllegalStateException("SpecialScanner closed");
        }
    }

    /**
     * ファイルの内容をバッファに読み込みます。
     */
    private void fill() {
        // Characters from idxLast onward are kept, because revert may rewind idx back to idxLast.
        // With max 1024, idxLast 1000, already is 24 and those 24 chars move to the front.
        int already = max - idxLast;
        if (already < buf.length) {
            System.arraycopy(buf, idxLast, buf, 0, already);
        }
        else {
            // A buffer already full of unaccepted data is doubled so the token in progress can
            // grow, e.g. 1024 becomes 2048.
            char[] nbuf = new char[buf.length * 2];
            System.arraycopy(buf, idxLast, nbuf, 0, already);
            buf = nbuf;
        }

        // ポインタを更新します。
        max -= idxLast;
        idx -= idxLast;
        // idxNext stays at -1 when it pointed before the kept region.
        idxNext = Math.max(idxNext - idxLast, -1);
        idxLast = 0;

        // Loops until at least one char is stored or the source ends; a read of only a CR's
        // trailing LF adds nothing, so it reads again.
        while (max == already) {
            int l;
            try {
                l = src.read(buf, already, buf.length - already);
            }
            catch (IOException ioe) {
                // Read failures are recorded and treated as end of input, so callers see them only
                // through ioException.
                lastException = ioe;
                l = -1;
            }
            if (l < 0) {
                break;
            }
            // CR および CRLF を LF に変換します。
            for (int i=already; i<already + l; i++) {
                // CR becomes LF and marks the next char; an LF right after it is dropped, so CRLF
                // yields a single LF even across reads.
                if (buf[i] == '\r') {
                    buf[max++] = '\n';
                    skipLF = true;
                }
                else {
                    if (buf[i] != '\n' || !skipLF) {
                        buf[max++] = buf[i];
                    }
                    skipLF = false;
                }
            }
        }
    }

    /**
     * バッファをフラッシュしてこれまでの読み込み位置を決定します。
     */
    private void accept() {
        idxLast = idx;
    }

    /**
     * バッファに対して行なった読み込みを取り消します。
     */
    private void revert() {
        idx = idxLast;
    }

    /**
     * 現在のバッファ位置から一つ以上のデータが読み込み可能であるかを返します。
     *
     * @return 読み込み可能なデータが存在するなら true
     */
    private boolean doesCharFollow() {
        if (idx >= max) {
            fill();
            if (idx >= max) {
                return false;
            }
        }
        return true;
    }

    /**
     * 次のトークンを読み込んで文字列として返します。
     *
     * @return 次のトークン文字列
     */
    private String read() {
        // Each read starts from the last accepted position, so a failed parse leaves the token to
        // be read again.
        revert();
        while (doesCharFollow() && Character.isWhitespace(buf[idx])) {
            idx++;
        }
        if (!doesCharFollow()) {
            throw new NoSuchElementException();
        }
        idxNext = idx;
        while (doesCharFollow() && !Character.isWhitespace(buf[idx])) {
            idx++;
        }
        // idxNext keeps the token start so fill can shift it if the buffer moves.
        return new String(buf, idxNext, idx - idxNext);
    }

    /**
     * 残りの行を読み込んで文字列として返します。
     *
     * @return 残りの行の文字列
     */
    private String readLine() {
        revert();
        if (!doesCharFollow()) {
            throw new NoSuchElementException();
        }
        idxNext = idx;
        while (doesCharFollow() && buf[idx] != '\n') {
            idx++;
        }
        String line = new String(buf, idxNext, idx - idxNext);
        // Steps over the LF so the next read starts on the next line; at end of input there is none.
        if (idx < max) {
            idx++;
        }
        return line;
    }

    /**
     * この <code>ReducedScanner</code> を閉じます。
     */
    public void close() {
        if (src == null) {
            return;
        }
        try {
            src.close();
        } catch (IOException ioe) {
            lastException = ioe;
        }
        src = null;
        buf = null;
    }

    /**
     * 最後に発生した IOException を返します。
     *
     * @return 最後に発生した例外または null
     */
    public IOException ioException() {
        return lastException;
    }

    /**
     * データソースに読み込み可能なトークンが残っているかを表します。
     *
     * @return 次のデータが存在する場合 true、データが存在しないか取り出すことのできない場合は false
     */
    public boolean hasNext() {
        // Only scans ahead; it never calls accept, so the next read rescans the same whitespace.
        revert();
        while (doesCharFollow()) {
            if (!Character.isWhitespace(buf[idx])) {
                return true;
            }
            idx++;
        }
        return false;
    }

    /**
     * 次のトークンをこの <code>ReducedScanner</code> から取り出します。
     *
     * @return 次のトークンを意味する文字列
     * @throws NoSuchElementException このスキャナの終わりに達した場合
     */
    public String next() {
        String r = read();
        accept();
        return r;
    }

    /**
     * このスキャナの 1 行を読み込みこれを文字列として返します。戻り値は行の終端を示す
     * `\n' を含みません。
     *
     * @return 行頭からの残りの文字列
     * @throws NoSuchElementException このスキャナの終わりに達した場合
     */
    public String nextLine() {
        String r = readLine();
        accept();
        return r;
    }

    /**
     * 次のトークンをこの <code>ReducedScanner</code> から小数値として取り出します。
     *
     * @return 次のトークンを意味する小数値
     * @throws NoSuchElementException このスキャナの終わりに達した場合
     * @throws UnmatchedInputException 次のトークンが小数ではない場合
     */
    public BigDecimal nextBigDecimal() {
        String token = read();
        try {
            // accept runs only after the parse succeeds; on NumberFormatException the position is
            // left unaccepted so the token can be read again.
            BigDecimal result = new BigDecimal(token);
            accept();
            return result;
        } catch (NumberFormatException e) {
            throw new UnmatchedInputException(e.getMessage());
        }
    }

    /**
     * 次のトークンをこの <code>ReducedScanner</code> から倍精度浮動小数点数値として
     * 取り出します。
     *
     * @return 次のトークンを意味する倍精度浮動小数点数値
     * @throws NoSuchElementException このスキャナの終わりに達した場合
     * @throws UnmatchedInputException 次のトークンが倍精度浮動小数点数で表現
     * できない場合
     */
    public double nextDouble() {
        String token = read();
        try {
            double result = Double.parseDouble(token);
            accept();
            return result;
        }
        catch (NumberFormatException e) {
            throw new UnmatchedInputException(e.getMessage());
        }
    }

    /**
     * 次のトークンをこの <code>ReducedScanner</code> から整数値として取り出します。
     *
     * @return 次のトークンを意味する整数
     * @throws NoSuchElementException このスキャナの終わりに達した場合
     * @throws UnmatchedInputException 次のトークンを整数で表現できない場合
     */
    public int nextInt() {
        return nextInt(defaultRadix);
    }

    /**
     * 次のトークンをこの <code>ReducedScanner</code> から指定した基数の整数値として
     * 取り出します。
     *
     * @param radix 取り出す整数の基数
     * @return 次のトークンを意味する整数
     * @throws NoSuchElementException このスキャナの終わりに達した場合
     * @throws UnmatchedInputException 次のトークンを整数で表現できない場合
     */
    public int nextInt(int radix) {
        String token = read();
        try {
            int result = Integer.parseInt(token, radix);
            accept();
            return result;
        }
        catch (NumberFormatException e) {
            throw new UnmatchedInputException(e.getMessage());
        }
    }

    /**
     * 次のトークンをこの <code>ReducedScanner</code> から長整数値として取り出します。
     *
     * @return 次のトークンを意味する長整数
     * @throws NoSuchElementException このスキャナの終わりに達した場合
     * @throws UnmatchedInputException 次のトークンを長整数で表現できない場合
     */
    public long nextLong() {
        return nextLong(defaultRadix);
    }

    /**
     * 次のトークンをこの <code>ReducedScanner</code> から指定した基数の長整数値として
     * 取り出します。
     *
     * @param radix 取り出す長整数の基数
     * @return 次のトークンを意味する長整数
     * @throws NoSuchElementException このスキャナの終わりに達した場合
     * @throws UnmatchedInputException 次のトークンを長整数で表現できない場合
     */
    public long nextLong(int radix) {
        String token = read();
        try {
            long result = Long.parseLong(token, radix);
            accept();
            return result;
        }
        catch (NumberFormatException e) {
            throw new UnmatchedInputException(e.getMessage());
        }
    }

    /**
     * このスキャナが解析に用いる整数の基数を返します。
     *
     * @return このスキャナが解析に用いる基数
     */
    public int radix() {
        return defaultRadix;
    }

    /**
     * このスキャナが整数の取り込みに用いる既定の基数を変更します。
     *
     * @param radix この <code>ReducedScanner</code> で用いる整数の基数
     * @throws IllegalArgumentException 渡された基数が 2 から 36 の範囲でない場合
     */
    public void useRadix(int radix) {
        // Same 2 to 36 range that Integer.parseInt accepts.
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix");
        }
        this.defaultRadix = radix;
    }

    /**
     * このスキャナがサポートしている差分計算の空白パターンを返します。
     *
     * @return サポートされている差分計算アルゴリズムの空白パターン
     */
    public int diffStyle() {
        return ds;
    }

    /**
     * このスキャナの差分計算アルゴリズムの空白パターンを変更します。
     *
     * @param n 差分計算アルゴリズムの空白パターン
     * @throws IllegalArgumentException 渡された空白パターンがサポートされていない場合
     */
    public void useDiffStyle(int n) {
        // ds is only stored and returned here; no reader in this class consults it.
        if (n < 1 || n > 10) {
            throw new IllegalArgumentException("style");
        }
        this.ds = n;
    }

}
