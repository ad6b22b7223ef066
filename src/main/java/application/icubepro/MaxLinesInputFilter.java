package application.icubepro;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxLinesInputFilter implements InputFilter {

    private final int mMax;

    public MaxLinesInputFilter(int mMax) {
        this.mMax = mMax;
    }

    /**
     * Drops an insertion that contains a newline when dest's newlines and its own would make more
     * than mMax lines. For example, with mMax 4 and 2 newlines in dest, pasting "a\nb\nc" is
     * dropped whole. Returning null keeps the input as typed.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int newLines = countOccurrences(source.toString(), '\n');

        if ((countOccurrences(dest.toString(), '\n') + newLines > mMax - 1) && newLines > 0) {
            return "";
        }

        return null;
    }

    public int getMax() {
        return mMax;
    }

    public static int countOccurrences(String s, char ch) {
        int count = 0;

        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ch) {
                count++;
            }
        }
        return count;
    }
}
