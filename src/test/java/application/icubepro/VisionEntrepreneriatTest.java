/*
 * Tests VisionEntrepreneriat: the ranking of eight items, the answers and their follow-up
 * sections, the three validation messages that block a submit, and going back. The participant is
 * posted by telephone here, rather than by email as on the domain and perspective forms.
 */
package application.icubepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VisionEntrepreneriatTest extends FormServerScreens {

    /**
     * Types each rank into the field ordre1, ordre2 and so on, overwriting what is there, so the
     * validation test can reuse one screen for several attempts.
     */
    private static void rank(VisionEntrepreneriat screen, String... ranks) {
        for (int i = 0; i < ranks.length; i++) {
            type(screen, id(screen, "ordre" + (i + 1)), ranks[i]);
        }
    }

    @Test
    public void submitPostsTheRanksAndAnswersAndOpensVotreProjet() {
        register();
        VisionEntrepreneriat screen = open(VisionEntrepreneriat.class);
        // A permutation of 1 to 8, so every rank is present, in range and distinct.
        rank(screen, "3", "1", "8", "2", "7", "4", "6", "5");
        // Option 3, 2, 1 and 4 of the four questions, which come back as the labels checked below.
        click(screen, R.id.mecanisme_3, R.id.avis_mecanisme_2, R.id.structure_1, R.id.plateforme_4);

        click(screen, R.id.fab);
        runTasks();

        Map<String, String> vision = server.forms("vision.php").get(0);
        assertEquals("3", vision.get("ordre1"));
        assertEquals("5", vision.get("ordre8"));
        assertEquals("Plutôt oui", vision.get("mecanisme"));
        assertEquals("Avis : réservé", vision.get("avisMecanisme"));
        assertEquals("Pas du tout", vision.get("structure"));
        assertEquals("Tout à fait", vision.get("plateforme"));
        assertEquals(TELEPHONE, vision.get("id_participant_telephone"));
        assertTrue(ShadowToast.showedToast(SAVED));
        assertOpened(screen, VotreProjet.class);
    }

    @Test
    public void ranksMustBeFilledBetweenOneAndEightAndAllDifferent() {
        VisionEntrepreneriat screen = open(VisionEntrepreneriat.class);
        // The fifth rank is empty.
        rank(screen, "3", "1", "8", "2", "", "4", "6", "5");
        click(screen, R.id.fab);
        assertEquals(FILL_IN, ShadowToast.getTextOfLatestToast());

        // 0 and 9 lie just outside 1 to 8. Each attempt retypes all eight ranks, so the empty
        // fifth field is now filled.
        for (String outOfRange : new String[] {"0", "9"}) {
            rank(screen, "3", "1", "8", "2", "7", "4", "6", outOfRange);
            click(screen, R.id.fab);
            assertEquals("L'ordre doit être entre 1 et 8", ShadowToast.getTextOfLatestToast());
        }

        // 6 appears twice, so the ranks are in range but repeated.
        rank(screen, "3", "1", "8", "2", "7", "4", "6", "6");
        click(screen, R.id.fab);
        assertEquals("Il'y a redondance au niveau de l'ordre", ShadowToast.getTextOfLatestToast());

        // None of the four blocked attempts queued a task.
        assertFalse(tasks.hasQueuedTasks());
    }

    @Test
    public void followUpsShowUnlessTheAnswerIsPasDuTout() {
        VisionEntrepreneriat screen = open(VisionEntrepreneriat.class);
        for (String question : new String[] {"mecanisme", "structure", "plateforme"}) {
            View followUp = screen.findViewById(id(screen, "avis_" + question + "_layout"));
            for (int answer = 2; answer <= 4; answer++) {
                click(screen, id(screen, question + "_1"));
                assertEquals(View.GONE, followUp.getVisibility());
                click(screen, id(screen, question + "_" + answer));
                // The message names the question and answer, so a failure shows which case broke.
                assertEquals(question + " " + answer, View.VISIBLE, followUp.getVisibility());
            }
        }
    }

    @Test
    public void backOpensPerspectiveEntrepreneurialeWithTheSameIds() {
        VisionEntrepreneriat screen = open(VisionEntrepreneriat.class);
        // Back starts PerspectiveEntrepreneuriale with the same ids.
        screen.onBackPressed();
        assertOpened(screen, PerspectiveEntrepreneuriale.class);
    }
}
