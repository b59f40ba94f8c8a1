/*
 * Checks a contestant's plan for moving two walkers across an undirected friendship graph of
 * kingdoms. For each test set it reads the graph, start and target pairs from the input. It then
 * replays the contestant's listed daily positions and counts moves. The checker rejects on a wrong
 * start, illegal step or wrong end, and compares the move count with the contestant's claim and
 * with the reference answer.
 */
import java.io.IOException;

public
class ValidatorForKingdomOfMagic
        extends Validator {

    protected
    void judge() throws JudgesResponse, IOException {
        ReducedScanner fin;
        final SpecialScanner fout;
        ReducedScanner sol;

        fin  = this.openInput();
        fout = this.openOutput();
        sol  = this.openAnswer();

        // The first input number is the set count; before every set except the first, a separating
        // line break is consumed from the output.
        int sets = fin.nextInt();
        while (sets-- > 0) {
            if (this.dataSet.get() > 0) fout.skipLF();
            this.dataSet.inc();

            final int kingdoms = fin.nextInt();
            final int edges    = fin.nextInt();
            // Kingdoms are numbered from 1 in the files and from 0 here.
            int from1 = fin.nextInt() - 1;
            int from2 = fin.nextInt() - 1;
            int to1   = fin.nextInt() - 1;
            int to2   = fin.nextInt() - 1;
            boolean are_friends[][] = new boolean[kingdoms][kingdoms];
            for (int ii = 0; ii < kingdoms; ++ii)
                for (int jj = 0; jj < kingdoms; ++jj)
                    are_friends[ii][jj] = false;
            for (int ii = 0; ii < edges; ++ii) {
                int u = fin.nextInt() - 1;
                int v = fin.nextInt() - 1;
                are_friends[u][v] = true;
                are_friends[v][u] = true;
            }

            // the sequence
            int my_moves = fout.nextInt();
            int exp_days = fout.nextInt();
            fout.skipLF();
            int days = 0;
            int moves = 0;
            while (days < exp_days) {
                int next_kingdom1 = fout.nextInt() - 1;
                int next_kingdom2 = fout.nextInt() - 1;
                fout.skipLF();
                if (days == 0) {
                    if ((next_kingdom1 != from1)
                        || (next_kingdom2 != from2))
                        this.reject("incorrect position on the first day");
                } else {
                    // A kingdom outside 1..kingdoms is rejected before it is used as an index.
                    if ((next_kingdom1 < 0) || (next_kingdom1 >= kingdoms)
                        || (next_kingdom2 < 0) || (next_kingdom2 >= kingdoms))
                        this.reject("no such kingdom on day " + (days + 1));
                    // Each walker either stays or follows an edge, and the two new positions must
                    // be friends; with only edge 1-3, both walkers standing on kingdom 1 fails,
                    // because no self-edge exists.
                    boolean valid = true;
                    valid &= (are_friends[from1][next_kingdom1]
                              || (from1 == next_kingdom1));
                    valid &= (are_friends[from2][next_kingdom2]
                              || (from2 == next_kingdom2));
                    valid &= (are_friends[next_kingdom1][next_kingdom2]);
                    if (!valid)
                        this.reject("invalid move(s) "
                                    + "on day " + (days + 1));
                    // A walker that changes kingdom adds one move, so both moving on one day adds
                    // two.
                    if (from1 != next_kingdom1) {
                        from1 = next_kingdom1;
                        ++moves;
                    }
                    if (from2 != next_kingdom2) {
                        from2 = next_kingdom2;
                        ++moves;
                    }
                }
                ++days;
            }
            // With zero listed days the start pair itself must equal the target.
            if ((from1 != to1)
                || (from2 != to2))
                this.reject("incorrect position on the last day");

            int ans_moves = sol.nextInt();
            int ans_days = sol.nextInt();
            // The answer's first line is consumed by the two reads, so ans_days + 1 lines are
            // skipped: the line rest plus ans_days following lines.
            for (int ii = 0; ii <= ans_days; ++ii)
                sol.nextLine() /* skip the rest of the answer */;
            // For example, with a reference of 5, a count of 4 panics, because the reference is
            // beaten; a count of 5 claimed as 6 is rejected; and a correctly claimed 6 is rejected
            // as worse.
            if (moves < ans_moves)
                this.panic("better solution found");
            if (moves != my_moves)
                this.reject("number of moves is incorrect");
            if (moves > ans_moves)
                this.reject("bad solution");
        }
        // The counter is invalidated so that an error from `expectEOF` after the last set is
        // reported without a set number.
        this.dataSet.invalidate();
        fout.expectEOF();
    }

    public static void main(String args[]) {
        new ValidatorForKingdomOfMagic().run(args);
    }
}
