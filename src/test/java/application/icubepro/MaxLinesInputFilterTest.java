/*
 * Checks MaxLinesInputFilter with a limit of 2 on an EditText that already holds two lines. An
 * insertion that contains a newline leaves the text unchanged, while text without a newline is
 * appended.
 */
package application.icubepro;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaxLinesInputFilterTest {

    @Test
    public void pastTheMaximumANewlineIsDroppedAndOtherTextGoesIn() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new InputFilter[] {new MaxLinesInputFilter(2)});
        edit.setText("première\ndeuxième");

        // Both insertions would start a third line. The second shows that text after the newline
        // is rejected along with it.
        edit.getText().insert(edit.length(), "\n");
        edit.getText().insert(edit.length(), "\ntroisième");
        assertEquals("première\ndeuxième", edit.getText().toString());

        // There is no newline here, so the words join the second line.
        edit.getText().insert(edit.length(), " ligne");
        assertEquals("première\ndeuxième ligne", edit.getText().toString());
    }
}
