/*
 * Tests Qui_Etes_Vous, the form that registers the participant. Its screen is built without ids,
 * because the ids come from its own email and telephone fields.
 */
package application.icubepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Qui_Etes_VousTest extends FormServerScreens {

    /**
     * Fills every field: the text fields by typing, the birth date through the picker that the
     * field opens.
     */
    private Qui_Etes_Vous fill() {
        Qui_Etes_Vous screen = Robolectric.buildActivity(Qui_Etes_Vous.class).setup().get();
        type(screen, R.id.nom_prenom, "Amal Ben Salah");
        type(screen, R.id.email, EMAIL);
        type(screen, R.id.numero_telephone, TELEPHONE);
        // The month counts from 0, so 2 is March, and the field shows 1990/03/05.
        pickDate(screen, R.id.date_naissance, 1990, 2, 5);
        return screen;
    }

    @Test
    public void submitRegistersTheParticipantAndOpensVotreCursus() {
        Qui_Etes_Vous screen = fill();
        assertEquals("1990/03/05", ((EditText) screen.findViewById(R.id.date_naissance)).getText().toString());

        click(screen, R.id.fab);
        runTasks();

        Map<String, String> kept = server.forms("qui_etes_vous.php").get(0);
        assertEquals("Amal Ben Salah", kept.get("nom_prenom"));
        // The test never touches the sexe choice, so Homme is the value the screen posts by
        // default.
        assertEquals("Homme", kept.get("sexe"));
        assertEquals("1990/03/05", kept.get("date_naissance"));
        assertEquals(EMAIL, kept.get("email"));
        assertEquals(TELEPHONE, kept.get("telephone"));
        assertTrue(ShadowToast.showedToast(SAVED));
        assertOpened(screen, Votre_Cursus.class);
    }

    @Test
    public void anEmptyFieldPostsNothing() {
        Qui_Etes_Vous screen = fill();
        // Empties only the email field.
        type(screen, R.id.email, "");

        click(screen, R.id.fab);
        // Tasks are run anyway, so an empty list on the server proves nothing was posted.
        runTasks();

        assertEquals(FILL_IN, ShadowToast.getTextOfLatestToast());
        assertTrue(server.forms("qui_etes_vous.php").isEmpty());
    }

    @Test
    public void aKnownParticipantStillGoesOnToVotreCursus() {
        // Registering first posts the same email and telephone. The server keeps one form, the
        // toast says the form was already filled in, and the screen still opens Votre_Cursus.
        register();
        Qui_Etes_Vous screen = fill();

        click(screen, R.id.fab);
        runTasks();

        assertEquals(ALREADY, ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.forms("qui_etes_vous.php").size());
        assertOpened(screen, Votre_Cursus.class);
    }
}
