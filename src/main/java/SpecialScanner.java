/*
 * Reads text under judgement and checks its layout strictly, returning tokens or numbers and
 * throwing OutputFormatError at the first whitespace, width or precision the chosen style refuses.
 * fill turns CR and CRLF into LF and keeps every char from the last accepted position, because
 * each read first reverts to that position and state, scans forward, and the public method calls
 * accept only once the token passed its checks. A state field records whether the cursor is at the
 * start of input, at a line start, after a separator or just after a token. The diff style ds (1
 * to 10) decides per state which spaces and line feeds isSpaceIgnored and isLFIgnored let pass.
 * Callers alternate field reads with skipSpace, skipLF and expectEOF to demand the exact
 * separators between fields.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;

/**
 * ジャッジのための特殊なスキャナです。このクラスは java.util.Scanner と互換性のない動
 * 作を行うため java.util.Scanner の代替として使用するべきではありません。
 */
public class SpecialScanner {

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
     * バッファの現在の読み込み状態を表します。
     */
    private int state = STATE_BOF;

    /**
     * acceptメソッドの実行時に保存された読み込み状態を表します。
     */
    private int stateLast = STATE_BOF;

    /**
     * 空白の種類を示します。
     */
    private int ds;

    /**
     * バッファの初期サイズです。
     */
    private static final int BUFFER_SIZE = 1024;

    /**
     * BOF holds until a read, skipLF or skipSpace is first accepted, BOL is set only by skipLF
     * after a line feed, BOT after a separator has been consumed, EOT right after a field, and EOF
     * once expectEOF has reached the end of input.
     */
    private static final int STATE_BOF = 0;
    private static final int STATE_BOL = 1;
    private static final int STATE_BOT = 2;
    private static final int STATE_EOT = 3;
    private static final int STATE_EOF = -1;

    /**
     * These texts become the OutputFormatError messages; MSG_EXTRA_LF_EOF is raised only by
     * expectEOF, for a line feed the style does not allow.
     */
    private static final String MSG_UNEXPECTED_EOF      = "unexpected eof occurs";
    private static final String MSG_EXTRA_SPACE         = "extra space found";
    private static final String MSG_EXTRA_LF            = "unexpected breaking of line occurs";
    private static final String MSG_EXTRA_LF_EOF        = "extra linefeed found";
    private static final String MSG_INCORRECT_SPACE     = "unexpected kind of whitespace appears";
    private static final String MSG_NO_SPACE            = "no space found between tokens";
    private static final String MSG_EXTRA_TEXT          = "extra text found";
    private static final String MSG_NOT_FIXED_FORMAT    = "output in other than fixed point format";
    private static final String MSG_INCORRECT_WIDTH     = "output in incorrect width";
    private static final String MSG_INCORRECT_PREC      = "output with incorrect precision";

    /**
     * <code>SpecialScanner</code> のデフォルトのラジックス(基数)です。現在は 10 (十進整数)
     * をデフォルトとしています。
     */
    private int defaultRadix = 10;

    // ========================================================================
    // スキャナ

    /**
     * 指定したファイルをデータソースとして <code>SpecialScanner</code> を作成します。
     *
     * @param src データソースとなるファイル
     * @throws FileNotFoundException ファイルが存在しない場合
     */
    public SpecialScanner(File src) throws FileNotFoundException {
        // Style 1 matches no case in either ignore switch, so outside skipSpace and skipLF the
        // only whitespace it lets pass is the single space right after a token.
        this(new FileReader(src), 1);
    }

    /**
     * 指定したファイルをデータソースとして <code>SpecialScanner</code> を作成します。
     * <code>ds</code> にはこのスキャナが許容する空白パターンとして 1 から 10 の数値を
     * 指定します。
     *
     * @param src データソースとなるファイル
     * @param ds このスキャナの差分計算アルゴリズムの空白パターン
     * @throws FileNotFoundException ファイルが存在しない場合
     * @throws IllegalArgumentException 渡された空白パターンがサポートされていない場合
     */
    public SpecialScanner(File src, int ds) throws FileNotFoundException {
        // A refused style opens no file; the reader constructor then throws on ds.
        this((ds < 1 || ds > 10) ? null : new FileReader(src), ds);
    }

    /**
     * 指定した入力ストリームをデータソースとして <code>SpecialScanner</code> を作成
     * します。
     *
     * @param src データソースとなる入力ストリーム
     */
    public SpecialScanner(InputStream src) {
        // InputStreamReader decodes with the platform's default charset.
        this(new InputStreamReader(src), 1);
    }

    /**
     * 指定した入力ストリームをデータソースとして <code>SpecialScanner</code> を作成
     * します。<code>ds</code> にはこのスキャナが許容する空白パターンとして 1 から 10 の
     * 数値を指定します。
     *
     * @param src データソースとなる入力ストリーム
     * @param ds このスキャナの差分計算アルゴリズムの空白パターン
     * @throws IllegalArgumentException 渡された空白パターンがサポートされていない場合
     */
    public SpecialScanner(InputStream src, int ds) {
        this(new InputStreamReader(src), ds);
    }

    /**
     * 指定したリーダをデータソースとして <code>SpecialScanner</code> を作成します。
     *
     * @param src データソースとなるリーダ
     */
    public SpecialScanner(Reader src) {
        this(src, 1);
    }

    /**
     * 指定したリーダをデータソースとして <code>SpecialScanner</code> を作成します。
     * <code>ds</code> にはこのスキャナが許容する空白パターンとして 1 から 10 の数値を
     * 指定します。
     *
     * @param src データソースとなるリーダ
     * @param ds このスキャナの差分計算アルゴリズムの空白パターン
     * @throws IllegalArgumentException 渡された空白パターンがサポートされていない場合
     */
    public SpecialScanner(Reader src, int ds) {
        // Checked before any field is set, so no scanner exists with a style outside 1 to 10, the
        // same range useDiffStyle enforces.
        if (ds < 1 || ds > 10) {
            throw new IllegalArgumentException("diffStyle");
        }
        this.src = src;
        // The buffer starts at BUFFER_SIZE chars; fill doubles it only when unaccepted data fills
        // it completely.
        this.buf = new char[BUFFER_SIZE];
        this.ds = ds;
    }

    /**
     * 指定した文字列をデータソースとして <code>SpecialScanner</code> を作成します。
     *
     * @param src データソースとなる文字列
     */
    public SpecialScanner(String src) {
        this(new StringReader(src), 1);
    }

    /**
     * 指定した文字列をデータソースとして <code>SpecialScanner</code> を作成します。
     * <code>ds</code> にはこのスキャナが許容する空白パターンとして 1 から 10 の数値を
     * 指定します。
     *
     * @param src データソースとなる文字列
     * @param ds このスキャナの差分計算アルゴリズムの空白パターン
     * @throws IllegalArgumentException 渡された空白パターンがサポートされていない場合
     */
    public SpecialScanner(String src, int ds) {
        this(new StringReader(src), ds);
    }

    /**
     * この <code>SpecialScanner</code> が開いているかを検査します。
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
     *
     * @throws IOException 読み込みに失敗した場合
     */
    private void fill() throws IOException {
        // already counts the chars from idxLast, the last accepted position, up to max; they are
        // kept because revert may return to idxLast and rescan them. Example: length 1024, idxLast
        // 1000, max 1024 gives already 24, moved to the front so idx 1010 becomes 10.
        int already = max - idxLast;
        if (already < buf.length) {
            System.arraycopy(buf, idxLast, buf, 0, already);
        }
        else {
            // already equals the buffer length only when nothing has been accepted since the
            // buffer filled, such as one field longer than 1024 chars; the buffer then doubles so
            // the read below has room.
            char[] nbuf = new char[buf.length * 2];
            System.arraycopy(buf, idxLast, nbuf, 0, already);
            buf = nbuf;
        }

        // ポインタを更新します。
        max -= idxLast;
        // Every index shifts left by idxLast so it still points at the same char; idxNext is held
        // at -1, its starting value, when its char has been discarded.
        idx -= idxLast;
        idxNext = Math.max(idxNext - idxLast, -1);
        idxLast = 0;

        // The loop repeats while nothing new was stored, since a chunk made only of an LF dropped
        // after a CR adds no chars; a negative count from read ends it at end of input.
        while (max == already) {
            int l = src.read(buf, already, buf.length - already);
            if (l < 0) {
                break;
            }
            // CR および CRLF を LF に変換します。
            for (int i=already; i<already + l; i++) {
                // A CR is stored as LF and sets skipLF, so an LF right after it is dropped even
                // when it arrives in a later chunk or fill; "a\r\nb" and "a\rb" both become
                // "a\nb". Writing at max in the same array works because chars are only dropped,
                // so max never passes i.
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
     * A line feed is judged by the line-feed rules and any other whitespace by the space rules
     * with asSeparator true, so read and expectEOF may consume the one separator space after a
     * token and move the state from EOT to BOT.
     */
    private boolean isIgnored() {
        if (buf[idx] == '\n') {
            return isLFIgnored();
        }
        return isSpaceIgnored(true);
    }

    /**
     * Passing false withholds the single separator space after a token; skipLF, skipSpace and
     * read(width) use this form, though under styles 4, 7 and 10 it still changes EOT to BOT.
     */
    private boolean isSpaceIgnored() {
        return isSpaceIgnored(false);
    }

    /**
     * 差分計算で許される空白の種類に対して現在の読み込み索引の空白が無視対象であるかを
     * 判別します。
     *
     * @param asSeparator 現在位置の文字を空白として読み飛ばそうとしている場合 true
     * @return 無視が許可されている場合 true
     */
    private boolean isSpaceIgnored(boolean asSeparator) {

        // 許容されている空白文字を確認します。
        switch (ds) {
        // Styles 2 and 8 let spaces pass only before anything has been accepted, that is leading
        // spaces at the start of input.
        case 2:
        case 8:
            // ファイル先頭の空白を無視
            if (state == STATE_BOF) {
                return true;
            }
            break;

        // Styles 3, 6 and 9 also let spaces pass at a line start; the state stays BOL while they
        // are skipped, so any amount of indentation after skipLF is allowed.
        case 3:
        case 6:
        case 9:
            // ファイル先頭または行頭の空白を無視
            if (state == STATE_BOF) {
                return true;
            }
            else
            if (state == STATE_BOL) {
                return true;
            }
            break;

        // Styles 4, 7 and 10 let spaces pass in every state but EOF; turning EOT into BOT records
        // that a separator was seen, so read does not report a missing space before the next
        // token.
        case 4:
        case 7:
        case 10:
            // ファイル先頭、行頭、トークン間のすべての空白を無視
            if (state == STATE_BOF) {
                return true;
            }
            else
            if (state == STATE_BOL) {
                return true;
            }
            else
            if (state == STATE_BOT) {
                return true;
            }
            else
            if (state == STATE_EOT) {
                state = STATE_BOT;
                return true;
            }
            break;
        }

        // トークン直後の 1 つのスペースは区切りとして許容します。
        if (state == STATE_EOT && buf[idx] == ' ' && asSeparator) {
            state = STATE_BOT;
            return true;
        }
        return false;
    }

    /**
     * 差分計算で許される空白の種類に対して現在の読み込み索引の改行が無視対象であるかを
     * 判別します。
     *
     * @return 無視が許可されている場合 true
     */
    private boolean isLFIgnored() {
        // Line feeds pass at the start of input under styles 2, 6 and 7, and also at a line start
        // after skipLF under styles 5, 8, 9 and 10; styles 1, 3 and 4 never let one pass, and no
        // style does so after a token. The state stays BOL while they are skipped, so several
        // blank lines pass together.
        switch (ds) {
        case 2:
        case 6:
        case 7:
            if (state == STATE_BOF) {
                return true;
            }
            break;

        case 5:
        case 8:
        case 9:
        case 10:
            if (state == STATE_BOF) {
                return true;
            }
            else
            if (state == STATE_BOL) {
                return true;
            }
            break;
        }
        return false;
    }

    /**
     * バッファをフラッシュしてこれまでの読み込み位置を決定します。
     */
    private void accept() {
        // Position and state are saved together, and revert restores both, so each read method
        // starts from the last committed point and one that throws leaves nothing consumed.
        idxLast = idx;
        stateLast = state;
    }

    /**
     * バッファに対して行なった読み込みを取り消します。
     */
    private void revert() {
        idx = idxLast;
        state = stateLast;
    }

    /**
     * 現在のバッファ位置から一つ以上のデータが読み込み可能であるかを返します。
     *
     * @return 読み込み可能なデータが存在するなら true
     */
    private boolean doesCharFollow() throws IOException {
        // fill runs only once the cursor has reached max, and false means the input is exhausted;
        // fill may replace or shift buf, so callers index buf only after this call returns.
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
     * @throws OutputFormatError 次のトークンを検出できない場合
     */
    private String read() throws IOException, OutputFormatError {
        revert();
        // Each leading whitespace must be allowed by the style in the current state; the first one
        // refused decides the error: a space gives extra space, an LF an unexpected line break,
        // anything else such as a tab an incorrect kind of whitespace.
        while (doesCharFollow() && Character.isWhitespace(buf[idx])) {
            if (!isIgnored()) {
                switch (buf[idx]) {
                case ' '  : throw new OutputFormatError(MSG_EXTRA_SPACE);
                case '\n' : throw new OutputFormatError(MSG_EXTRA_LF);
                default   : throw new OutputFormatError(MSG_INCORRECT_SPACE);
                }
            }
            idx++;
        }
        // Input ended where a token was expected.
        if (!doesCharFollow()) {
            throw new OutputFormatError(MSG_UNEXPECTED_EOF);
        }
        // A state still at EOT means no separator was consumed since the previous field: after
        // nextFormatted(2) takes "12" from "123", a following next() meets '3' here and fails with
        // no space found.
        if (state == STATE_EOT) {
            throw new OutputFormatError(MSG_NO_SPACE);
        }
        idxNext = idx;
        while (doesCharFollow() && !Character.isWhitespace(buf[idx])) {
            idx++;
        }
        // The whitespace that ended the token is left unread, so the next call judges it as a
        // separator.
        state = STATE_EOT;
        return new String(buf, idxNext, idx - idxNext);
    }

    /**
     * 幅が <code>width</code> の次のトークンを文字列として読み込みます。<code>width</code>
     * が正の場合、先頭のスペースがトリムされ、負の場合、後尾のスペースがトリムされます。
     * 指定した幅に達する前に入力が終了した場合は OutputFormatError をスローします。
     *
     * @param width 読み込む文字列の幅
     * @return 次のトークンを表す文字列
     * @throws IOException 入出力エラーが発生した場合
     * @throws OutputFormatError トークンを読み込む前に入力が終了した場合
     */
    private String read(int width) throws IOException, OutputFormatError {
        // A zero width has no sign to choose the trimmed side, so it is refused.
        if (width == 0) {
            throw new IllegalArgumentException();
        }
        revert();

        // 無視が許される先行の空白を読み飛ばします。
        while (doesCharFollow() && Character.isWhitespace(buf[idx]) && isIgnored()) {
            idx++;
        }
        // 空白が無視される状態で width が正の場合は、空白でもトークンを区切ります。
        boolean spaceLead = isSpaceIgnored() && width > 0;

        // 空白に当たる (spaceLead が true の場合のみ) か幅 |width| に達するとトークンが
        // 完成し、gotToken が true になります。
        idxNext = idx;
        boolean gotToken = false;
        // Without spaceLead every char, line feeds included, counts toward |width|; width 4 on
        // "42\nx" takes all four chars.
        while (doesCharFollow()) {
            if (Character.isWhitespace(buf[idx]) && spaceLead) {
                gotToken = true;
                break;
            }
            idx++;
            if (idx - idxNext >= Math.abs(width)) {
                gotToken = true;
                break;
            }
        }
        // Input ended before |width| chars were taken and no whitespace closed the field early.
        if (!gotToken) {
            throw new OutputFormatError(MSG_UNEXPECTED_EOF);
        }
        // EOT makes a following next() demand a separator, while consecutive read(width) calls
        // need none, so adjoining fixed-width fields are read with the formatted methods.
        state = STATE_EOT;

        // 幅が正なら先頭の、負なら後尾のスペースを削除します。
        String result = new String(buf, idxNext, idx - idxNext);
        // Only U+0020 is trimmed, from the front for a positive width and from the back for a
        // negative one: width 5 on "  3.5" gives "3.5", width -5 on "3.5  " gives "3.5". Tabs or
        // line feeds at the edges stay, so the numeric callers' trim check rejects them.
        if (width > 0) {
            int s;
            for (s=0; s<result.length() && result.charAt(s) == ' '; s++);
            return result.substring(s);
        }
        else {
            int s;
            for (s=result.length(); s>0 && result.charAt(s - 1) == ' '; s--);
            return result.substring(0, s);
        }
    }

    /**
     * 残りの行を読み込んで文字列として返します。
     *
     * @return 残りの行の文字列
     * @throws OutputFormatError 行末を検出できない場合
     */
    private String readLine() throws IOException, OutputFormatError {
        revert();

        // 無視が許される先行の空白や改行を読み飛ばします。
        while (doesCharFollow() && Character.isWhitespace(buf[idx]) && isIgnored()) {
            idx++;
        }

        // Input ended before the line, even an empty one, could begin.
        if (!doesCharFollow()) {
            throw new OutputFormatError(MSG_UNEXPECTED_EOF);
        }
        idxNext = idx;
        // The LF is not consumed and the state is not changed, so the caller follows with skipLF
        // to step over it; at an LF the style refuses, the line is "".
        while (doesCharFollow() && buf[idx] != '\n') {
            idx++;
        }
        return new String(buf, idxNext, idx - idxNext);
    }

    /**
     * この <code>SpecialScanner</code> を閉じます。
     */
    public void close() {
        // A second call returns at once, and an IOException from closing is dropped.
        if (src == null) {
            return;
        }
        try {
            src.close();
        } catch (IOException e) {}
        src = null;
        buf = null;
    }

    /**
     * 次のトークンをこの <code>SpecialScanner</code> から取り出します。
     *
     * @return 次のトークンを意味する文字列
     * @throws IOException 入出力エラーが発生した場合
     * @throws OutputFormatError フォーマットエラーが発生した場合
     */
    public String next() throws IOException, OutputFormatError {
        // accept commits the token only after read returned without throwing.
        String r = read();
        accept();
        return r;
    }

    /**
     * このスキャナの 1 行を読み込みこれを文字列として返します。戻り値は行の終端を示す
     * `\n' を含みません。
     *
     * @return 行頭からの残りの文字列
     * @throws IOException 入出力エラーが発生した場合
     * @throws OutputFormatError フォーマットエラーが発生した場合
     */
    public String nextLine() throws IOException, OutputFormatError {
        String r = readLine();
        accept();
        return r;
    }

    /**
     * 次のトークンをこの <code>SpecialScanner</code> から小数値として取り出します。
     *
     * @return 次のトークンを意味する小数値
     * @throws IOException 入出力エラーが発生した場合
     * @throws OutputFormatError 次のトークンが小数ではない場合
     */
    public BigDecimal nextBigDecimal() throws IOException, OutputFormatError {
        String token = read();
        try {
            // Exponent forms such as "1E3" parse here; a token that fails is not accepted, and the
            // parser's message becomes the OutputFormatError message.
            BigDecimal result = new BigDecimal(token);
            accept();
            return result;
        } catch (NumberFormatException e) {
            throw new OutputFormatError(e.getMessage());
        }
    }

    /**
     * 次のトークンをこの <code>SpecialScanner</code> から倍精度浮動小数点数値として
     * 取り出します。
     *
     * @return 次のトークンを意味する倍精度浮動小数点数値
     * @throws IOException 入出力エラーが発生した場合
     * @throws OutputFormatError 次のトークンが倍精度浮動小数点数で表現
     * できない場合
     */
    public double nextDouble() throws IOException, OutputFormatError {
        String token = read();
        try {
            // Double.parseDouble also takes forms such as "1e3", "NaN", "Infinity" and a trailing
            // d or f suffix, so those tokens pass.
            double result = Double.parseDouble(token);
            accept();
            return result;
        }
        catch (NumberFormatException e) {
            throw new OutputFormatError(e.getMessage());
        }
    }

    /**
     * 次のトークンをこの <code>SpecialScanner</code> から整数値として取り出します。
     *
     * @return 次のトークンを意味する整数
     * @throws OutputFormatError トークンを検出できないか整数で表現できない場合
     */
    public int nextInt() throws IOException, OutputFormatError {
        // Uses the radix last set by useRadix, 10 by default.
        return nextInt(defaultRadix);
    }

    /**
     * 次のトークンをこの <code>SpecialScanner</code> から指定した基数の整数値として
     * 取り出します。
     *
     * @param radix 取り出す整数の基数
     * @return 次のトークンを意味する整数
     * @throws OutputFormatError トークンを検出できないか整数で表現できない場合
     */
    public int nextInt(int radix) throws IOException, OutputFormatError {
        String token = read();
        try {
            // Integer.parseInt takes a leading + or -, and a value outside the int range fails as
            // a format error.
            int result = Integer.parseInt(token, radix);
            accept();
            return result;
        }
        catch (NumberFormatException e) {
            throw new OutputFormatError(e.getMessage());
        }
    }

    /**
     * 次のトークンをこの <code>SpecialScanner</code> から長整数値として取り出します。
     *
     * @return 次のトークンを意味する長整数
     * @throws OutputFormatError トークンを検出できないか長整数で表現できない場合
     */
    public long nextLong() throws IOException, OutputFormatError {
        return nextLong(defaultRadix);
    }

    /**
     * 次のトークンをこの <code>SpecialScanner</code> から指定した基数の長整数値として
     * 取り出します。
     *
     * @param radix 取り出す長整数の基数
     * @return 次のトークンを意味する長整数
     * @throws OutputFormatError トークンを検出できないか長整数で表現できない場合
     */
    public long nextLong(int radix) throws IOException, OutputFormatError {
        String token = read();
        try {
            // Same rules over the long range.
            long result = Long.parseLong(token, radix);
            accept();
            return result;
        }
        catch (NumberFormatException e) {
            throw new OutputFormatError(e.getMessage());
        }
    }

    /**
     * 幅が <code>width</code> の次のトークンを文字列として読み込みます。<code>width</code>
     * が正の場合、先頭のスペースがトリムされ、負の場合、後尾のスペースがトリムされます。
     *
     * @param width 読み込む文字列の幅
     * @return 次のトークンを表す文字列
     * @throws IOException 入出力エラーが発生した場合
     * @throws OutputFormatError トークンを読み込む前に入力が終了した場合
     */
    public String nextFormatted(int width) throws IOException, OutputFormatError {
        // The field comes back trimmed on one side only, so it may be empty or hold inner
        // whitespace; width 3 on "   " under style 1 at the start of input gives "".
        String token = read(width);
        accept();
        return token;
    }

    /**
     * 幅が <code>width</code> の次のトークンをこの <code>SpecialScanner</code> から
     * 小数値として取り出します。
     *
     * @param width 読み込む文字列の幅
     * @return 次のトークンを意味する小数値
     * @throws IOException 入出力エラーが発生した場合
     * @throws OutputFormatError 次のトークンが小数ではない場合
     */
    public BigDecimal nextFormattedBigDecimal(int width) throws IOException, OutputFormatError {
        // A precision of 0 skips the decimal-point check, leaving only the width and number
        // checks.
        return nextFormattedBigDecimal(width, 0);
    }

    /**
     * Width 0 reads a free-form token with read() and checks only its precision; otherwise the
     * field is read by width. A negative prec asks for at least -prec decimals.
     */
    public BigDecimal nextFormattedBigDecimal(int width, int prec) throws IOException, OutputFormatError {
        String token;
        // Width 0 without a precision leaves nothing about the layout to check and is refused.
        if (width == 0) {
            if (prec == 0) {
                throw new IllegalArgumentException();
            }
            token = read();
        }
        else {
            // The field must hold at least one digit, the point and |prec| decimals, so |width|
            // must be at least |prec| + 2: width 4 with prec 2 fits "1.25", while width 3 with
            // prec 2 gives 3 - 3 = 0 and is refused.
            if (Math.abs(width) - (Math.abs(prec) + 1) < 1) {
                throw new IllegalArgumentException();
            }
            token = read(width);
        }

        // width と precision をチェックします。
        if (!token.trim().equals(token)) {
            throw new OutputFormatError(MSG_INCORRECT_WIDTH);
        }
        final BigDecimal result;
        try {
            // Exponent forms such as "1E3" parse; they pass unless a precision is given, when the
            // fixed-point check below rejects them.
            result = new BigDecimal(token);
        }
        catch (NumberFormatException e) {
            throw new OutputFormatError(e.getMessage());
        }
        if (prec != 0) {
            // Fixed-point form needs a point followed only by digits; a sign or digits before the
            // point are not examined here.
            int pi = token.indexOf('.');
            if (pi < 0) {
                throw new OutputFormatError(MSG_NOT_FIXED_FORMAT);
            }
            for (int i=pi + 1; i<token.length(); i++) {
                if (!Character.isDigit(token.charAt(i))) {
                    throw new OutputFormatError(MSG_NOT_FIXED_FORMAT);
                }
            }
            // prec が負の場合は小数点以下 -prec 桁以上を許容します。
            int actualPrec = token.length() - (pi + 1);
            // For "3.14159", pi is 1 and actualPrec is 7 - 2 = 5: prec 5 passes, prec 3 fails,
            // prec -3 passes since 5 >= 3, and "3.1" with prec -3 fails.
            if (actualPrec != prec) {
                if (prec > 0 || actualPrec < -prec) {
                    throw new OutputFormatError(MSG_INCORRECT_PREC);
                }
            }
        }

        // The token is committed only after parsing and every check passed.
        accept();
        return result;
    }

    /**
     * 幅が <code>width</code> の次のトークンをこの <code>SpecialScanner</code> から
     * 倍精度浮動小数点数値として取り出します。
     *
     * @param width 読み込む文字列の幅
     * @return 次のトークンを意味する倍精度浮動小数点数値
     * @throws IOException 入出力エラーが発生した場合
     * @throws OutputFormatError 次のトークンが倍精度浮動小数点数で表現
     * できない場合
     */
    public double nextFormattedDouble(int width) throws IOException, OutputFormatError {
        return nextFormattedDouble(width, 0);
    }

    /**
     * Same steps as nextFormattedBigDecimal with Double.parseDouble, so digits beyond double
     * precision are lost in the result though the decimal count is still checked on the text.
     */
    public double nextFormattedDouble(int width, int prec) throws IOException, OutputFormatError {
        String token;
        if (width == 0) {
            if (prec == 0) {
                throw new IllegalArgumentException();
            }
            token = read();
        }
        else {
            // Same bound: |width| must be at least |prec| + 2.
            if (Math.abs(width) - (Math.abs(prec) + 1) < 1) {
                throw new IllegalArgumentException();
            }
            token = read(width);
        }

        // width と precision をチェックします。
        if (!token.trim().equals(token)) {
            throw new OutputFormatError(MSG_INCORRECT_WIDTH);
        }
        double result;
        try {
            // With prec 0, forms like "NaN" or "1e3" pass; with a precision they fail the
            // fixed-point check.
            result = Double.parseDouble(token);
        }
        catch (NumberFormatException e) {
            throw new OutputFormatError(e.getMessage());
        }
        if (prec != 0) {
            int pi = token.indexOf('.');
            if (pi < 0) {
                throw new OutputFormatError(MSG_NOT_FIXED_FORMAT);
            }
            for (int i=pi + 1; i<token.length(); i++) {
                if (!Character.isDigit(token.charAt(i))) {
                    throw new OutputFormatError(MSG_NOT_FIXED_FORMAT);
                }
            }
            // prec が負の場合は小数点以下 -prec 桁以上を許容します。
            int actualPrec = token.length() - (pi + 1);
            // prec > 0 demands exactly prec decimals, prec < 0 at least -prec; "2.50" with prec 2
            // passes and "2.5" fails.
            if (actualPrec != prec) {
                if (prec > 0 || actualPrec < -prec) {
                    throw new OutputFormatError(MSG_INCORRECT_PREC);
                }
            }
        }

        accept();
        return result;
    }

    /**
     * Integer counterpart using the radix set by useRadix; there is no width-0 form, since
     * read(width) refuses 0.
     */
    public int nextFormattedInt(int width) throws IOException, OutputFormatError {
        return nextFormattedInt(width, defaultRadix);
    }

    public int nextFormattedInt(int width, int radix) throws IOException, OutputFormatError {
        String token = read(width);
        // Under style 1 at the start of input with width 3, "  7" trims to "7" and passes, but "7
        // " keeps its spaces and fails as incorrect width, so integers must be right-aligned in a
        // positive-width field.
        if (!token.trim().equals(token)) {
            throw new OutputFormatError(MSG_INCORRECT_WIDTH);
        }

        try {
            // Integer.parseInt rejects an empty field as a format error.
            int result = Integer.parseInt(token, radix);
            accept();
            return result;
        }
        catch (NumberFormatException e) {
            throw new OutputFormatError(e.getMessage());
        }
    }

    public long nextFormattedLong(int width) throws IOException, OutputFormatError {
        return nextFormattedLong(width, defaultRadix);
    }

    /**
     * Long counterpart with the same alignment and radix rules.
     */
    public long nextFormattedLong(int width, int radix) throws IOException, OutputFormatError {
        String token = read(width);
        if (!token.trim().equals(token)) {
            throw new OutputFormatError(MSG_INCORRECT_WIDTH);
        }

        try {
            long result = Long.parseLong(token, radix);
            accept();
            return result;
        }
        catch (NumberFormatException e) {
            throw new OutputFormatError(e.getMessage());
        }
    }

    /**
     * この <code>SpecialScanner</code> のトークンの行末に対して改行が存在するかを
     * チェックします。許されない空白文字が存在してスキャナが行末に到達できない場合や改行以
     * 外のテキストが存在する場合、OutputFormatError をスローします。
     *
     * @throws IOException 入出力エラーが発生した場合
     * @throws OutputFormatError 行末が検出されなかった場合
     */
    public void skipLF() throws IOException, OutputFormatError {
        // isLFIgnored looks only at the state, not at the next char; only BOF and BOL can match,
        // so the early return happens only before anything is accepted or right after another
        // skipLF, and then nothing is consumed.
        if (isLFIgnored()) {
            return;
        }
        revert();
        while (true) {

            // ファイルの終端に達した場合は OFE をスローして終了します。
            if (!doesCharFollow()) {
                // A last line with no line feed fails here.
                throw new OutputFormatError(MSG_UNEXPECTED_EOF);
            }

            // 行の終端に達した場合はリーダを進めて正常終了します。
            else
            if (buf[idx] == '\n') {
                // Exactly one LF is consumed; the BOL state then lets styles 3, 6 and 9 skip
                // indentation and styles 5, 8, 9 and 10 skip blank lines before the next field.
                idx++;
                state = STATE_BOL;
                accept();
                return;
            }

            // 空白文字は許容される場合のみ読み飛ばし続けます。
            else
            if (Character.isWhitespace(buf[idx])) {
                // Spaces before the line end are judged without the separator allowance, so under
                // style 1 "5 \n" fails with extra space, while styles 4, 7 and 10 let trailing
                // spaces pass.
                if (!isSpaceIgnored()) {
                    switch (buf[idx]) {
                    case ' '  : throw new OutputFormatError(MSG_EXTRA_SPACE);
                    default   : throw new OutputFormatError(MSG_INCORRECT_SPACE);
                    }
                }
                idx++;
            }

            // 空白文字以外の文字列が出現した場合は例外をスローします。
            else {
                throw new OutputFormatError(MSG_EXTRA_TEXT);
            }
        }
    }

    /**
     * この <code>SpecialScanner</code> の次の <code>maxread</code> 個のスペースを
     * 読み飛ばします。スペース以外の文字が現れた場合や入力が終了した場合は
     * OutputFormatError をスローします。
     *
     * @param maxread 読み飛ばすスペースの数
     * @throws IOException 入出力エラーが発生した場合
     * @throws OutputFormatError 指定した数のスペースが検出できなかった場合
     */
    public void skipSpace(int maxread) throws IOException, OutputFormatError {
        // When spaces may already pass in the current state, as under styles 4, 7 and 10 in every
        // state, nothing is required or consumed here; the next read skips them itself.
        if (isSpaceIgnored()) {
            return;
        }
        revert();
        // Exactly maxread chars must be U+0020: under style 1, "1   2" passes with skipSpace(3)
        // between the tokens, while a fourth space is refused by the next read because the state
        // is then BOT. A maxread of zero or less consumes nothing yet still sets BOT.
        for (int i=0; i<maxread; i++) {

            // ファイルの終端に達した場合は OFE をスローして終了します。
            if (!doesCharFollow()) {
                throw new OutputFormatError(MSG_UNEXPECTED_EOF);
            }

            // 行の終端に達した場合は OFE をスローします。
            else
            if (buf[idx] == '\n') {
                throw new OutputFormatError(MSG_EXTRA_LF);
            }

            // 次が空白文字である場合はスペースの場合のみ読み飛ばします。
            else
            if (buf[idx] == ' ') {
                idx++;
            }

            // 次がスペース(U+0020) 以外の空白文字の場合はエラーとします。
            else
            if (Character.isWhitespace(buf[idx])) {
                throw new OutputFormatError(MSG_INCORRECT_SPACE);
            }

            // 空白文字以外の文字列が出現した場合は例外をスローします。
            else {
                throw new OutputFormatError(MSG_EXTRA_TEXT);
            }
        }
        // BOT records that the separator was seen, so the next read neither reports no space found
        // nor grants a further separator space.
        state = STATE_BOT;
        accept();
    }

    public void expectEOF() throws IOException, OutputFormatError {
        revert();
        // A single trailing separator after the last token counts, like between tokens: the state
        // stays EOT so isIgnored allows that one space.
        while (true) {

            // ファイルの終端に達した場合は正常終了します。
            if (!doesCharFollow()) {
                // Reaching the end sets EOF and commits it; no ignore rule matches EOF.
                state = STATE_EOF;
                accept();
                return;
            }

            // 空白文字は許容される場合のみ読み飛ばし続けます。
            else
            if (Character.isWhitespace(buf[idx])) {
                // A refused line feed reports an extra line feed: under style 1 the newline
                // consumed by a final skipLF is fine, but one more blank line fails here, while
                // styles 5, 8, 9 and 10 let it pass from the BOL state.
                if (!isIgnored()) {
                    switch (buf[idx]) {
                    case '\n' : throw new OutputFormatError(MSG_EXTRA_LF_EOF);
                    default   : throw new OutputFormatError(MSG_EXTRA_SPACE);
                    }
                }
                idx++;
            }

            // 空白文字以外の文字列が出現した場合は例外をスローします。
            else {
                // Any non-whitespace left after the expected content fails as extra text.
                throw new OutputFormatError(MSG_EXTRA_TEXT);
            }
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
     * このスキャナが整数の取り込みに用いる既定のラジックスを変更します。
     *
     * @param radix この <code>SpecialScanner</code> で用いる整数のラジックス
     * @throws IllegalArgumentException 渡されたラジックスが 2 から 36 の範囲でない場合
     */
    public void useRadix(int radix) {
        // Character.MIN_RADIX and MAX_RADIX bound the radix to 2 through 36, the range
        // Integer.parseInt and Long.parseLong accept.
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
        // The new style applies from the next ignore check on, including whitespace scanned but
        // not yet accepted, since each read reverts and rescans.
        if (n < 1 || n > 10) {
            throw new IllegalArgumentException("style");
        }
        this.ds = n;
    }

}
