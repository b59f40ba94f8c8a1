/**
 * オートマトンの途中経過を計数する計数器です。
 */
public class Counter {

    // ========================================================================
    // フィールド

    /**
     * 現在値を示します。
     */
    private int value = 0;

    // ========================================================================
    // 制御

    /**
     * 計数器の値を得ます。
     *
     * @return 計数器の値
     * @throws IllegalStateException 計数器が無効化されている場合
     */
    public int get() {
        // Any negative value marks the counter as invalidated; only invalidate sets one.
        if (value < 0) {
            throw new IllegalStateException("Counter invalidated");
        }
        return value;
    }

    /**
     * この計数器が有効であるかを判別します。計数器は {@link #invalidate} によって無効化され
     * 以降のすべての操作で例外をスローします。
     *
     * @return 有効である場合 true
     */
    public boolean isValid() {
        return value >= 0;
    }

    /**
     * 計数器をインクリメントします。
     *
     * @throws IllegalStateException 計数器が無効化されているか <code>Integer.MAX_VALUE</code> を超える場合
     */
    public void inc() {
        if (value < 0) {
            throw new IllegalStateException("Counter invalidated");
        }
        // Checked before incrementing so the value never wraps to a negative number, which would
        // read as invalidated.
        if (value == Integer.MAX_VALUE) {
            throw new IllegalStateException("Counter overflow");
        }
        value++;
    }

    /**
     * 計数器を無効化します。
     *
     * @throws IllegalStateException 計数器が無効化されている場合
     */
    public void invalidate() {
        if (value < 0) {
            throw new IllegalStateException("Counter invalidated");
        }
        // Invalidation is permanent: reset also refuses an invalidated counter, so no method
        // brings it back.
        value = -1;
    }

    /**
     * 計数器を 0 にリセットします。
     *
     * @throws IllegalStateException 計数器が無効化されている場合
     */
    public void reset() {
        if (value < 0) {
            throw new IllegalStateException("Counter invalidated");
        }
        value = 0;
    }

}
