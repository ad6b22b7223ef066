/*
 * Drives the VotreProjet screen under Robolectric through three cases. A complete answer posts one
 * projet.php form and shows the saved and thank-you toasts before FirstPage is started. An empty
 * domain only shows the fill-in toast and queues no request. The description box refuses any edit
 * that would give it a fifth line.
 */
package application.icubepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VotreProjetTest extends FormServerScreens {

    /**
     * Three line breaks make exactly four lines, the most the description box accepts; the first
     * test also checks that they reach the server unchanged.
     */
    private static final String FOUR_LINES = "Une application\nde covoiturage\npour les étudiants\nde Sfax";

    @Test
    public void submitPostsTheProjectAndReturnsToFirstPage() {
        // The posted form carries EMAIL as id_participant_email, and the test expects the SAVED
        // toast for it.
        register();
        VotreProjet screen = open(VotreProjet.class);
        click(screen, R.id.songe_etude_marche_non, R.id.songe_business_plan_non);
        type(screen, R.id.domaine, "Transport");
        type(screen, R.id.descriptionIdee, FOUR_LINES);

        click(screen, R.id.fab);
        // Posting runs as queued work, so without running the tasks nothing is stored and get(0)
        // below would fail.
        runTasks();

        Map<String, String> projet = server.forms("projet.php").get(0);
        // idee and faireAnalyse are never clicked, yet both are posted as oui.
        assertEquals("Idée de projet : oui", projet.get("idee"));
        assertEquals("Analyse du projet : oui", projet.get("faireAnalyse"));
        assertEquals("Étude de marché : non", projet.get("etudeMarche"));
        assertEquals("Business plan : non", projet.get("businessPlan"));
        assertEquals("Transport", projet.get("domaine"));
        assertEquals(FOUR_LINES, projet.get("descriptionIdee"));
        assertEquals(EMAIL, projet.get("id_participant_email"));
        assertTrue(ShadowToast.showedToast(SAVED));
        assertTrue(ShadowToast.showedToast("Merci pour votre participation"));
        // The next started activity is the one the screen launched after the thank-you toast.
        assertEquals(FirstPage.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyDomainPostsNothing() {
        VotreProjet screen = open(VotreProjet.class);
        type(screen, R.id.descriptionIdee, FOUR_LINES);

        click(screen, R.id.fab);

        assertEquals(FILL_IN, ShadowToast.getTextOfLatestToast());
        // Validation stops the submit before any post is queued.
        assertFalse(tasks.hasQueuedTasks());
    }

    @Test
    public void anEditThatMakesAFifthLineIsUndone() {
        VotreProjet screen = open(VotreProjet.class);
        EditText description = screen.findViewById(R.id.descriptionIdee);
        type(screen, R.id.descriptionIdee, FOUR_LINES);

        // With the cursor at the end, the inserted break plus text would make a fifth line, so the
        // screen must put the text back to FOUR_LINES.
        description.setSelection(description.length());
        description.getText().insert(description.getSelectionStart(), "\nà la rentrée");

        assertEquals(FOUR_LINES, description.getText().toString());
    }
}
