/*
 * Tests of FirstPage under Robolectric, in native graphics mode so that text is laid out and
 * measured for real. The first test resolves the package's launch intent, checks it names
 * FirstPage, reads the justified presentation text and taps the floating button. The second test
 * replaces the text and padding, justifies it again and checks the result against the first
 * layout.
 */
package application.icubepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstPageTest {

    @Test
    public void launcherShowsJustifiedPresentationAndFabOpensQuiEtesVous() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("application.icubepro");
        assertEquals(FirstPage.class.getName(), launch.getComponent().getClassName());

        FirstPage page = Robolectric.buildActivity(FirstPage.class, launch).setup().get();
        // Idles the main looper so that any work posted during setup has run before the text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView presentation = page.findViewById(R.id.presentation);
        assertTrue(presentation.getText().toString().startsWith("Bienvenue"));
        Spanned text = (Spanned) presentation.getText();
        // The test takes ImageSpans in the text as the sign that justification was applied.
        assertTrue(text.getSpans(0, text.length(), ImageSpan.class).length > 0);

        page.findViewById(R.id.fab).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Qui_Etes_Vous.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void justifiedLinesStayInsideThePaddingAndAShortParagraphLineStaysFinite() {
        FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView presentation = page.findViewById(R.id.presentation);
        // Forty pixels on each side, so the text area is the view width minus 80, the value used
        // below.
        presentation.setPadding(40, 0, 40, 0);
        // A long paragraph that wraps, a two-word paragraph that is the short case named in the
        // test, and a closing sentence.
        presentation.setText("Ce questionnaire recueille en six formulaires votre identité, votre cursus et"
                + " vos motivations.\nUn mot\nAppuyez sur le bouton pour commencer.");
        shadowOf(Looper.getMainLooper()).idle();
        // The line count before justifying, so the test can check that justifying does not rewrap
        // the text.
        int lines = presentation.getLineCount();

        TextJustification.justify(presentation);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(lines, presentation.getLineCount());
        Spanned text = (Spanned) presentation.getText();
        int textWidth = presentation.getWidth() - 80;
        // Each space image must stay narrower than the text area, including the one in the short
        // paragraph.
        for (ImageSpan space : text.getSpans(0, text.length(), ImageSpan.class)) {
            assertTrue(space.getDrawable().getBounds().width() < textWidth);
        }
    }
}
