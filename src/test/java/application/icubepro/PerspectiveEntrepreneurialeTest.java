/*
 * Tests PerspectiveEntrepreneuriale in the same way as the other form screens. It covers the
 * labels the posted fields carry, the limit of three ticked evolutions, how ticks and the lock
 * survive a recreate, when the patent question shows, and what blocks a submit.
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
public class PerspectiveEntrepreneurialeTest extends FormServerScreens {

    /**
     * The five evolution boxes in order, so index i is the evolution box numbered i + 1.
     */
    private static final int[] EVOLUTIONS = {R.id.evolution1, R.id.evolution2, R.id.evolution3, R.id.evolution4,
            R.id.evolution5};

    @Test
    public void submitPostsThePerspectiveAndOpensVision() {
        register();
        PerspectiveEntrepreneuriale screen = open(PerspectiveEntrepreneuriale.class);
        // The ticked motive1 and motive3 are posted as ordre1 and ordre3 with their labels. The
        // unticked motive2 goes as an empty ordre2, not as the underscore the domain form uses.
        click(screen, R.id.motive1, R.id.motive3, R.id.evolution2, R.id.evolution4);
        click(screen, R.id.idee_oui, R.id.brevet_oui, R.id.montant_moyen, R.id.innovation_non);

        click(screen, R.id.fab);
        runTasks();

        Map<String, String> perspective = server.forms("perspective.php").get(0);
        assertEquals("Être indépendant", perspective.get("ordre1"));
        assertEquals("", perspective.get("ordre2"));
        assertEquals("Réaliser une idée", perspective.get("ordre3"));
        assertEquals("Oui", perspective.get("avoir_idee"));
        assertEquals("Oui", perspective.get("brevet"));
        assertEquals("Financement : de 10 000 à 50 000", perspective.get("montant"));
        assertEquals("Projet innovant : non", perspective.get("innovation"));
        assertEquals("Croissance nationale", perspective.get("evolution2"));
        assertEquals("Franchise", perspective.get("evolution4"));
        assertEquals(EMAIL, perspective.get("id_participant_email"));
        assertTrue(ShadowToast.showedToast(SAVED));
        assertOpened(screen, VisionEntrepreneriat.class);
    }

    @Test
    public void threeTickedEvolutionsDisableTheOthersUntilOneIsUnticked() {
        PerspectiveEntrepreneuriale screen = open(PerspectiveEntrepreneuriale.class);
        // Ticking indexes 0, 2 and 4 reaches the limit of three. Those boxes stay enabled and
        // indexes 1 and 3 are disabled, which is what i % 2 == 0 expresses.
        click(screen, EVOLUTIONS[0], EVOLUTIONS[2], EVOLUTIONS[4]);
        for (int i = 0; i < EVOLUTIONS.length; i++) {
            assertEquals(i % 2 == 0, screen.findViewById(EVOLUTIONS[i]).isEnabled());
        }

        // Unticking the third evolution drops the count below three, so all five boxes are enabled
        // again.
        click(screen, EVOLUTIONS[2]);
        for (int evolution : EVOLUTIONS) {
            assertTrue(screen.findViewById(evolution).isEnabled());
        }
    }

    @Test
    public void tickedMotivesAndEvolutionsStillCountAndLockAfterTheScreenIsRecreated() {
        register();
        ActivityController<PerspectiveEntrepreneuriale> controller = started(PerspectiveEntrepreneuriale.class);
        // The recreated screen must keep the three ticks at indexes 0, 1 and 3, so index 2 stays
        // disabled.
        click(controller.get(), R.id.motive1, EVOLUTIONS[0], EVOLUTIONS[1], EVOLUTIONS[3]);

        PerspectiveEntrepreneuriale screen = controller.recreate().get();
        assertFalse(screen.findViewById(EVOLUTIONS[2]).isEnabled());
        click(screen, R.id.fab);
        runTasks();

        Map<String, String> perspective = server.forms("perspective.php").get(0);
        // Indexes 1 and 3 come back as evolution2 and evolution4.
        assertEquals("Être indépendant", perspective.get("ordre1"));
        assertEquals("Croissance nationale", perspective.get("evolution2"));
        assertEquals("Franchise", perspective.get("evolution4"));
    }

    @Test
    public void thePatentQuestionShowsForAnIdeaOrALaunchedBusiness() {
        PerspectiveEntrepreneuriale screen = open(PerspectiveEntrepreneuriale.class);
        View brevet = screen.findViewById(R.id.brevetLayout);
        assertEquals(View.GONE, brevet.getVisibility());

        click(screen, R.id.idee_oui);
        assertEquals(View.VISIBLE, brevet.getVisibility());
        click(screen, R.id.idee_non);
        assertEquals(View.GONE, brevet.getVisibility());
        click(screen, R.id.idee_lancee);
        assertEquals(View.VISIBLE, brevet.getVisibility());
    }

    @Test
    public void submitWithoutAMotiveOrAnEvolutionPostsNothing() {
        PerspectiveEntrepreneuriale screen = open(PerspectiveEntrepreneuriale.class);
        // One evolution but no motive is enough to block the submit.
        click(screen, R.id.evolution1, R.id.fab);
        assertEquals(FILL_IN, ShadowToast.getTextOfLatestToast());

        // The second click on evolution1 unticks it, so this attempt has a motive but no
        // evolution.
        click(screen, R.id.evolution1, R.id.motive5, R.id.fab);
        assertEquals(FILL_IN, ShadowToast.getTextOfLatestToast());

        // Neither attempt queued a task.
        assertFalse(tasks.hasQueuedTasks());
    }

    @Test
    public void backOpensMotivationProfessionnelleWithTheSameIds() {
        PerspectiveEntrepreneuriale screen = open(PerspectiveEntrepreneuriale.class);
        screen.onBackPressed();
        assertOpened(screen, MotivationProfessionnelle.class);
    }
}
