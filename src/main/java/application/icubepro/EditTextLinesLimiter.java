/*
 * Keeps an EditText within a line limit by saving the text before each edit. When the view then
 * reports more than maxLines lines, it restores that text and puts the cursor one place before
 * where it was.
 */
package application.icubepro;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextLinesLimiter implements TextWatcher {

    private String lastValue = "";

    private EditText editText;

    private int maxLines;

    public EditTextLinesLimiter(EditText editText, int maxLines) {
        this.editText = editText;
        this.maxLines = maxLines;
    }


    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastValue = s.toString();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        if(editText.getLineCount() > maxLines) {
            int pos = editText.getSelectionStart() - 1; //minus one is for remove the char that was added to string.
            editText.setText(lastValue);

            int length = editText.length();

            // The restored text can be shorter than the cursor position, so pos is capped at its
            // length before setSelection.
            if(pos >= length) {
                pos = length;
            }
            editText.setSelection(pos);
        }
    }

}
