/*
 * Tests MotivationProfessionnelle. Each test opens the screen with the participant's ids, as the
 * previous screen would, and acts on its views. It then reads the outcome from the forms the
 * server kept, the toasts shown, view visibility and enabled state, and the next started activity.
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MotivationProfessionnelleTest extends FormServerScreens {

    /**
     * The toast expected when a post fails. The submit test checks that it was not shown.
     */
    private static final String ERROR =
            "Erreur lors de l'enregistrement. Probablement il y a un problème au niveau de la connexion!!";

    /**
     * Domain boxes are looked up by name, from domaine_box1 to domaine_box21, so tests can loop
     * over their numbers.
     */
    private static int box(MotivationProfessionnelle screen, int n) {
        return id(screen, "domaine_box" + n);
    }

    /** Types the code, then moves the focus on, which applies it. */
    private static void choose(MotivationProfessionnelle screen, int field, String code, int next) {
        // The field must hold focus before typing, so that moving the focus afterwards counts as
        // leaving it.
        screen.findViewById(field).requestFocus();
        type(screen, field, code);
        screen.findViewById(next).requestFocus();
    }

    private static int visibility(MotivationProfessionnelle screen, int section) {
        return screen.findViewById(section).getVisibility();
    }

    @Test
    public void submitPostsMotivationAndDomainsAndOpensPerspective() {
        // Registers the participant first, as Qui_Etes_Vous would have done, before this screen
        // posts forms for the same ids.
        register();
        MotivationProfessionnelle screen = open(MotivationProfessionnelle.class);
        // Codes 1, 3 and 6 in that order, which come back below as ordre1 to ordre3.
        choose(screen, R.id.choix1, "1", R.id.choix2);
        choose(screen, R.id.choix2, "3", R.id.choix3);
        choose(screen, R.id.choix3, "6", R.id.pourquoi);
        type(screen, R.id.pourquoi, "Être mon propre patron");
        // Boxes 2 and 14 are posted as choix2 and choix14 with their domain names. An unticked box
        // is sent as an underscore rather than left out, as choix1 shows.
        click(screen, box(screen, 2), box(screen, 14));

        click(screen, R.id.fab);
        // Without runTasks the paused AsyncTasks never run, and no form would reach the server.
        runTasks();

        Map<String, String> motivation = server.forms("motivation.php").get(0);
        assertEquals("Oui", motivation.get("travail"));
        assertEquals("1", motivation.get("ordre1"));
        assertEquals("3", motivation.get("ordre2"));
        assertEquals("6", motivation.get("ordre3"));
        assertEquals("Être mon propre patron", motivation.get("pk"));
        Map<String, String> domaines = server.forms("domaine.php").get(0);
        assertEquals("Agroalimentaire", domaines.get("choix2"));
        assertEquals("Informatique", domaines.get("choix14"));
        assertEquals("_", domaines.get("choix1"));
        assertEquals(EMAIL, domaines.get("id_participant_email"));
        assertTrue(ShadowToast.showedToast(SAVED));
        assertFalse(ShadowToast.showedToast(ERROR));
        // assertOpened also checks that both ids are carried over to the next screen.
        assertOpened(screen, PerspectiveEntrepreneuriale.class);
    }

    @Test
    public void fourTickedDomainsDisableTheOthersUntilOneIsUnticked() {
        MotivationProfessionnelle screen = open(MotivationProfessionnelle.class);
        // Ticking four boxes disables the other 17 while the four ticked ones stay enabled.
        // Unticking box 8 enables all 21 again.
        click(screen, box(screen, 1), box(screen, 8), box(screen, 15), box(screen, 21));
        for (int n = 1; n <= 21; n++) {
            // A box is expected to be enabled exactly when it is one of the four ticked.
            boolean ticked = n == 1 || n == 8 || n == 15 || n == 21;
            assertEquals("box " + n, ticked, screen.findViewById(box(screen, n)).isEnabled());
        }

        click(screen, box(screen, 8));
        for (int n = 1; n <= 21; n++) {
            assertTrue("box " + n, screen.findViewById(box(screen, n)).isEnabled());
        }
    }

    @Test
    public void tickedDomainsStillCountAndLockAfterTheScreenIsRecreated() {
        register();
        ActivityController<MotivationProfessionnelle> controller = started(MotivationProfessionnelle.class);
        MotivationProfessionnelle screen = controller.get();
        // Four ticks, then a recreate. The new activity must restore both the ticks and the lock,
        // so box 1 is still disabled and boxes 2 and 14 are still posted.
        click(screen, box(screen, 2), box(screen, 5), box(screen, 14), box(screen, 20));

        screen = controller.recreate().get();
        assertFalse(screen.findViewById(box(screen, 1)).isEnabled());
        // The codes are typed without a focus change, and the submit still posts the domain form.
        type(screen, R.id.choix1, "3");
        type(screen, R.id.choix2, "4");
        type(screen, R.id.choix3, "5");
        click(screen, R.id.fab);
        runTasks();

        Map<String, String> domaines = server.forms("domaine.php").get(0);
        assertEquals("Agroalimentaire", domaines.get("choix2"));
        assertEquals("Informatique", domaines.get("choix14"));
        assertEquals("_", domaines.get("choix1"));
    }

    @Test
    public void anEmptyChoicePostsNothing() {
        MotivationProfessionnelle screen = open(MotivationProfessionnelle.class);
        // choix2 is left empty.
        type(screen, R.id.choix1, "2");
        type(screen, R.id.choix3, "5");

        click(screen, R.id.fab);

        assertEquals(FILL_IN, ShadowToast.getTextOfLatestToast());
        // No queued task means nothing was sent: the check stops the submit before an AsyncTask is
        // started.
        assertFalse(tasks.hasQueuedTasks());
    }

    @Test
    public void choiceCodesShowTheirSectionsWhenTheFocusMoves() {
        MotivationProfessionnelle screen = open(MotivationProfessionnelle.class);
        // Code 2 shows the layout_pk section only.
        choose(screen, R.id.choix1, "2", R.id.choix2);
        assertEquals(View.VISIBLE, visibility(screen, R.id.layout_pk));
        assertEquals(View.GONE, visibility(screen, R.id.layout_domaine));

        // Code 4 shows layout_domaine, while layout_autre stays hidden.
        choose(screen, R.id.choix2, "4", R.id.choix3);
        assertEquals(View.VISIBLE, visibility(screen, R.id.layout_domaine));
        assertEquals(View.GONE, visibility(screen, R.id.layout_autre));

        // Code 6 shows layout_autre. The focus goes back to choix1 to apply it.
        choose(screen, R.id.choix3, "6", R.id.choix1);
        assertEquals(View.VISIBLE, visibility(screen, R.id.layout_autre));

        // All three fields are emptied, with only choix1's focus change coming after, and every
        // section ends up hidden.
        type(screen, R.id.choix2, "");
        type(screen, R.id.choix3, "");
        choose(screen, R.id.choix1, "", R.id.choix2);
        assertEquals(View.GONE, visibility(screen, R.id.layout_pk));
        assertEquals(View.GONE, visibility(screen, R.id.layout_domaine));
        assertEquals(View.GONE, visibility(screen, R.id.layout_autre));
    }

    @Test
    public void backOpensVotreCursusWithTheSameIds() {
        MotivationProfessionnelle screen = open(MotivationProfessionnelle.class);
        // Back does not simply finish the screen: it starts Votre_Cursus with the same ids.
        screen.onBackPressed();
        assertOpened(screen, Votre_Cursus.class);
    }
}
