package application.icubepro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.FormServer;

/**
 * What the form screens' tests share: the form server stand-in on a free port with the app pointed
 * at it, the screens' AsyncTasks run when a test says so, and one participant that a test can register.
 */
public abstract class FormServerScreens {

    static final String SAVED = "Votre Formulaire a été enregistré avec succèes";
    static final String ALREADY = "Vous avez déjà rempli ce formulaire";
    static final String FILL_IN = "Veuillez remplir tout le formulaire SVP !!!";
    static final String EMAIL = "amal@exemple.tn";
    static final String TELEPHONE = "22123456";

    FormServer server;
    final PausedExecutorService tasks = new PausedExecutorService();

    @Before
    public void startFormServer() throws IOException {
        server = FormServer.start(0);
        System.setProperty("icubepro.server", "http://127.0.0.1:" + server.port());
        ShadowPausedAsyncTask.overrideExecutor(tasks);
    }

    @After
    public void stopFormServer() {
        server.stop();
        System.clearProperty("icubepro.server");
    }

    /** Runs the posted tasks, then their onPostExecute on the main thread. */
    void runTasks() {
        tasks.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers the participant, as Qui_Etes_Vous posts it. */
    void register() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("email", EMAIL));
        params.add(new BasicNameValuePair("telephone", TELEPHONE));
        new JSONParser().makeHttpRequest("https://host.example/android/qui_etes_vous.php", "POST", params);
    }

    /** Opens the screen as the screen before it does, with the participant's ids. */
    <T extends Activity> T open(Class<T> screen) {
        return started(screen).get();
    }

    /** The same, kept in its controller so that a test can recreate the screen. */
    <T extends Activity> ActivityController<T> started(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("id_email", EMAIL);
        intent.putExtra("id_telephone", TELEPHONE);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Checks that the activity went on to the screen with the participant's ids. */
    static void assertOpened(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(EMAIL, next.getStringExtra("id_email"));
        assertEquals(TELEPHONE, next.getStringExtra("id_telephone"));
    }

    /** The id that the screen's layout gives the name. */
    static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the field, then picks the date in the picker that it opens (month from 0). */
    static void pickDate(Activity activity, int id, int year, int month, int day) {
        click(activity, id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }
}
