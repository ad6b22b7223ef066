/*
 * Drives the Votre_Cursus screen under Robolectric. A full submit posts two forms and then opens
 * MotivationProfessionnelle. votre_cursus.php gets the baccalaureate, school, speciality, subject,
 * year and email. cursus_niveau_etude.php gets one field per diploma box, holding the box label or
 * an underscore, plus the telephone. At most four diploma boxes can be ticked, and the limit and
 * the ticks survive recreation. A missing field or no ticked diploma posts nothing, and back opens
 * Qui_Etes_Vous.
 */
package application.icubepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Votre_CursusTest extends FormServerScreens {

    /**
     * The tests tick boxes by index into this order, so reordering it changes which diplomas they
     * tick.
     */
    private static final int[] BOXES = {R.id.doctorat_box, R.id.master_recherche_box, R.id.master_professionel_box,
            R.id.ingenieur_box, R.id.licence_maitrise_box, R.id.technicien_box, R.id.bac_box, R.id.sans_diplome_box};

    /**
     * Fills every required field except the diploma boxes, so a submit still needs at least one
     * tick.
     */
    private Votre_Cursus fill(Votre_Cursus screen) {
        click(screen, R.id.bac_math);
        type(screen, R.id.etablissement, "Université de Sfax");
        type(screen, R.id.specialite, "Génie logiciel");
        type(screen, R.id.sujet, "Plateforme de réservation");
        // Only the year of the picked date reaches the field, as the first test checks.
        pickDate(screen, R.id.annee, 2015, 5, 30);
        return screen;
    }

    @Test
    public void submitPostsBothFormsAndOpensMotivationProfessionnelle() {
        register();
        Votre_Cursus screen = fill(open(Votre_Cursus.class));
        assertEquals("2015", ((EditText) screen.findViewById(R.id.annee)).getText().toString());
        click(screen, R.id.doctorat_box, R.id.ingenieur_box);

        click(screen, R.id.fab);
        runTasks();

        Map<String, String> cursus = server.forms("votre_cursus.php").get(0);
        assertEquals("Bac mathématiques", cursus.get("bac"));
        assertEquals("Université de Sfax", cursus.get("etablissement"));
        assertEquals("Génie logiciel", cursus.get("specialite"));
        assertEquals("Plateforme de réservation", cursus.get("sujet"));
        assertEquals("2015", cursus.get("annee"));
        assertEquals(EMAIL, cursus.get("id_participant_email"));
        Map<String, String> niveau = server.forms("cursus_niveau_etude.php").get(0);
        // Ticked boxes post their label, and unticked ones post an underscore, as bac_rep shows.
        assertEquals("Doctorat", niveau.get("doctorat_rep"));
        assertEquals("Ingénieur", niveau.get("ingenieur_rep"));
        assertEquals("_", niveau.get("bac_rep"));
        // This form names the participant by telephone, while votre_cursus.php names them by
        // email.
        assertEquals(TELEPHONE, niveau.get("id_participant_telephone"));
        assertOpened(screen, MotivationProfessionnelle.class);
    }

    @Test
    public void fourTickedDiplomasDisableTheOthersUntilOneIsUnticked() {
        Votre_Cursus screen = open(Votre_Cursus.class);
        // Ticks doctorat, master professionnel, technicien and sans diplôme, which reaches the
        // four-box limit.
        click(screen, BOXES[0], BOXES[2], BOXES[5], BOXES[7]);
        for (int i = 0; i < BOXES.length; i++) {
            boolean ticked = i == 0 || i == 2 || i == 5 || i == 7;
            assertEquals(ticked, screen.findViewById(BOXES[i]).isEnabled());
        }

        // Unticking one leaves three ticks, so every box must be enabled again.
        click(screen, BOXES[2]);
        for (int box : BOXES) {
            assertTrue(screen.findViewById(box).isEnabled());
        }
    }

    @Test
    public void tickedDiplomasStillCountAndLockAfterTheScreenIsRecreated() {
        register();
        // The controller lets the test rebuild the activity in place and keep the ticks made
        // before it.
        ActivityController<Votre_Cursus> controller = started(Votre_Cursus.class);
        click(controller.get(), BOXES[0], BOXES[2], BOXES[5], BOXES[7]);

        Votre_Cursus screen = fill(controller.recreate().get());
        // A disabled untouched box shows that the restored screen still counts four ticks.
        assertFalse(screen.findViewById(BOXES[1]).isEnabled());
        click(screen, R.id.fab);
        runTasks();

        Map<String, String> niveau = server.forms("cursus_niveau_etude.php").get(0);
        assertEquals("Doctorat", niveau.get("doctorat_rep"));
        // The posted value is compared with the box's own label, not with a fixed string.
        assertEquals(((CheckBox) screen.findViewById(BOXES[7])).getText().toString(), niveau.get("sans_diplome_rep"));
        assertEquals("_", niveau.get("ingenieur_rep"));
    }

    @Test
    public void anEmptyFieldOrNoTickedDiplomaPostsNothing() {
        // Every field is filled but no box is ticked, so the submit is refused.
        Votre_Cursus screen = fill(open(Votre_Cursus.class));
        click(screen, R.id.fab);
        assertEquals(FILL_IN, ShadowToast.getTextOfLatestToast());

        // One box is now ticked but the subject is empty, which must still be refused.
        click(screen, R.id.licence_maitrise_box);
        type(screen, R.id.sujet, "");
        // Clearing the toasts makes the next check see a new toast.
        ShadowToast.reset();
        click(screen, R.id.fab);
        assertEquals(FILL_IN, ShadowToast.getTextOfLatestToast());

        assertFalse(tasks.hasQueuedTasks());
    }

    @Test
    public void backOpensQuiEtesVousWithTheSameIds() {
        Votre_Cursus screen = open(Votre_Cursus.class);
        screen.onBackPressed();
        assertOpened(screen, Qui_Etes_Vous.class);
    }
}
