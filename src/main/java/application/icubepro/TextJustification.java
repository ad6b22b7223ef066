/*
 * Justifies a TextView's text by giving each space on every line but the last a transparent
 * ImageSpan, sized so the line fills the available width. justify defers the work with post so
 * that the view's Layout and width exist when it runs. It then measures each line, sets the spans
 * on the view's own Spannable or on a new SpannableString copy, and sets the text back.
 * spacePositionInEnds supplies the leading and trailing space positions, which get zero width.
 */
package application.icubepro;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class TextJustification {
    /**
     * Justifies text by replacing each inner space with an invisible ImageSpan widened so that
     * every line except the last fills the width inside the view's padding.
     */
    public static void justify(final TextView textView) {

        final AtomicBoolean isJustify = new AtomicBoolean(false);
        final String textString = textView.getText().toString();
        final TextPaint textPaint = textView.getPaint();

        final CharSequence charSequence = textView.getText();
        final Spannable builder;
        // Reusing an existing Spannable keeps its spans; otherwise the spans go on a plain copy of
        // the string.
        if (charSequence instanceof Spannable) {
            builder = (Spannable) charSequence;
        } else {
            builder = new SpannableString(textString);
        }
        textView.post(new Runnable() {
             @Override
             public void run() {

                 if (!isJustify.get()) {

                     final int lineCount = textView.getLineCount();
                     // Compound paddings include both padding and any compound drawables, so this
                     // is the width text can occupy.
                     final int textViewWidth = textView.getWidth() - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
                     for (int i = 0; i < lineCount; i++) {
                         int lineStart = textView.getLayout().getLineStart(i);
                         int lineEnd = textView.getLayout().getLineEnd(i);
                         // Line offsets come from the current layout, but the substring is cut
                         // from textString, the snapshot taken when justify was called.
                         String lineString = textString.substring(lineStart, lineEnd);

                         // The last line is left ragged, with no spans.
                         if (i == lineCount - 1) {
                             break;
                         }

                         String trimmedLineString = lineString.trim();
                         String removeSpaceString = trimmedLineString.replaceAll(" ", "");
                         float removeSpaceWidth = textPaint.measureText(removeSpaceString);
                         float spaceCount = trimmedLineString.length() - removeSpaceString.length();
                         // Leftover width is split evenly over the inner spaces: width 300,
                         // letters measuring 240 and 3 spaces give 20 each; the int cast below
                         // drops fractions.
                         float eachSpaceWidth = (textViewWidth - removeSpaceWidth) / spaceCount;
                         Set<Integer> spacePositionEnds = spacePositionInEnds(lineString);
                         for (int j = 0; j < lineString.length(); j++) {
                             char character = lineString.charAt(j);
                             Drawable drawable = new ColorDrawable(0x00ffffff);
                             if (character == ' ') {
                                 // Leading and trailing spaces shrink to zero width, while inner
                                 // spaces stretch to eachSpaceWidth.
                                 if (spacePositionEnds.contains(j)) {
                                     drawable.setBounds(0, 0, 0, 0);
                                 } else {
                                     drawable.setBounds(0, 0, (int) eachSpaceWidth, 0);
                                 }
                                 ImageSpan span = new ImageSpan(drawable);
                                 builder.setSpan(span, lineStart + j, lineStart + j + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                             }
                         }
                     }
                     textView.setText(builder);
                     isJustify.set(true);
                 }
             }
         }
        );
    }

    /**
     * 每一段的空格显示为空白
     */
    private static Set<Integer> spacePositionInEnds(String string) {
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) == ' ') {
                set.add(i);
            } else {
                break;
            }
        }
        // An all-space string is already fully in the set, so it returns before the trailing scan.
        if (set.size() == string.length()) {
            return set;
        }

        // The loop stops at index 1, so index 0 is covered by the leading scan alone.
        for (int i = string.length() - 1; i > 0; i--) {
            if (string.charAt(i) == ' ') {
                set.add(i);
            } else {
                break;
            }
        }
        return set;
    }
}
