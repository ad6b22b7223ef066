/*
 * Collects a participant's project answers and posts them with the email and phone received from
 * the starting Intent. The answers are four radio-group choices, a domain and an idea description.
 * onCreate reads the two extras, binds the views, limits the description to four lines with
 * EditTextLinesLimiter and wires the floating button. The button checks the domain, reads each
 * group's checked button label and starts the Projet task. Projet sends the POST off the main
 * thread, and its onPostExecute matches the server message to return to FirstPage or show an
 * error.
 */
package application.icubepro;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class VotreProjet extends AppCompatActivity {
    Button save;
    RadioButton ideeButton;
    RadioButton faireAnalyseButton;
    RadioButton etudeMarcheButton;
    RadioButton businessPlanButton;
    EditText domaine;
    EditText descriptionIdee;

    RadioGroup ideeGroupe;
    RadioGroup faireAnalyseGroupe;
    RadioGroup etudeMarcheGroupe;
    RadioGroup businessPlanGroupe;

    /**
     * Snapshot of the answers taken at click time and handed to Projet.
     */
    String idee_txt = "";
    String faireAnalyse_txt = "";
    String etudeMarche_txt = "";
    String businessPlan_txt = "";
    String domaine_txt = "";
    String descriptionIdee_txt = "";

    JSONParser jsonParser = new JSONParser();
    private static String URL1 = "https://www.incubator.example/android/projet.php";
    /**
     * Participant identifiers set from the id_email and id_telephone extras; getStringExtra gives
     * null when the starting Intent lacks them.
     */
    String id_email = "";
    String id_telephone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_votre_projet);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        id_email=getIntent().getStringExtra("id_email");
        id_telephone=getIntent().getStringExtra("id_telephone");
        ideeGroupe = (RadioGroup) findViewById(R.id.idee);
        faireAnalyseGroupe = (RadioGroup) findViewById(R.id.songe_faire_analyse);
        etudeMarcheGroupe = (RadioGroup) findViewById(R.id.songe_etude_marche);
        businessPlanGroupe = (RadioGroup) findViewById(R.id.songe_business_plan);

        descriptionIdee = (EditText) findViewById(R.id.descriptionIdee);
        domaine = (EditText) findViewById(R.id.domaine);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        // The limiter reverts any edit that makes the field show more than four lines, and wrapped
        // visual lines count as well as newlines.
        descriptionIdee.addTextChangedListener(new EditTextLinesLimiter(descriptionIdee, 4));

        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                    domaine_txt = domaine.getText().toString();

                    // The domain is the only field checked here; the description may be empty.
                    if (domaine_txt.equals(""))
                        Toast.makeText(VotreProjet.this, "Veuillez remplir tout le formulaire SVP !!!", Toast.LENGTH_LONG).show();
                    else {

                        // Each group's checked id is turned into its RadioButton so that the label
                        // text, not an id, is sent.
                        int ideeId = ideeGroupe.getCheckedRadioButtonId();
                        int faireAnalyseId = faireAnalyseGroupe.getCheckedRadioButtonId();
                        int etudeMarcheId = etudeMarcheGroupe.getCheckedRadioButtonId();
                        int businessPlanId = businessPlanGroupe.getCheckedRadioButtonId();

                        ideeButton = (RadioButton) findViewById(ideeId);
                        faireAnalyseButton = (RadioButton) findViewById(faireAnalyseId);
                        etudeMarcheButton = (RadioButton) findViewById(etudeMarcheId);
                        businessPlanButton = (RadioButton) findViewById(businessPlanId);

                        //partie de text a récupérer depuis les champs
                        idee_txt = ideeButton.getText().toString();
                        faireAnalyse_txt = faireAnalyseButton.getText().toString();
                        etudeMarche_txt = etudeMarcheButton.getText().toString();
                        businessPlan_txt = businessPlanButton.getText().toString();
                        descriptionIdee_txt = descriptionIdee.getText().toString();

                        //nous allons demande le formulaire de l'autre activité pour initialiser l'id_participant
                        new Projet().execute(idee_txt, domaine_txt, faireAnalyse_txt, etudeMarche_txt, businessPlan_txt,id_email,id_telephone,descriptionIdee_txt);
                    }
            }
        });
    }

    /**
     * Returns true whatever the text; when the text is blank or the field shows more than four
     * lines, it sets the field to not activated.
     */
    private boolean hasContent(EditText edit) {
        if (edit.getText().toString().trim().length() > 0 && edit.getLineCount() <= 4) {
            Toast.makeText(getApplicationContext(), "nombre de ligne" + descriptionIdee.getText(), Toast.LENGTH_LONG);
        } else {
            edit.setActivated(false);
            Toast.makeText(getApplicationContext(), "nombre de ligne" + descriptionIdee.getText(), Toast.LENGTH_LONG);

        }
        return true;
    }

    /**
     * Background POST of the project form; the parsed reply, possibly null, is handled on the UI
     * thread in onPostExecute.
     */
    private class Projet extends AsyncTask<String, String, JSONObject> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected JSONObject doInBackground(String... args) {

            String idee = args[0];
            String domaine = args[1];
            String faireAnalyse = args[2];
            String etudeMarche = args[3];
            String businessPlan = args[4];
            String id_participant_email=args[5];
            String   id_participant_telephone=args[6];
            String descriptionIdee=args[7];

            ArrayList<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("idee", idee));
            params.add(new BasicNameValuePair("domaine", domaine));
            params.add(new BasicNameValuePair("faireAnalyse", faireAnalyse));
            params.add(new BasicNameValuePair("etudeMarche", etudeMarche));
            params.add(new BasicNameValuePair("businessPlan", businessPlan));
            params.add(new BasicNameValuePair("id_participant_email", id_participant_email));
            params.add(new BasicNameValuePair("id_participant_telephone", id_participant_telephone));
            params.add(new BasicNameValuePair("descriptionIdee", descriptionIdee));

            // Email and phone travel under the id_participant_ keys next to the answers, so the
            // request carries the same identifiers passed from the first form.
            JSONObject json = jsonParser.makeHttpRequest(URL1, "POST", params);

            return json;
        }

        protected void onPostExecute(JSONObject json) {

            try {
                // A null reply shows nothing and leaves the form as it is.
                if (json != null) {

                    // Matching is on the exact server message, with the same texts as in
                    // Qui_Etes_Vous; any other wording gets the connection-error toast.
                    if (json.getString("message").equals("Votre Formulaire a été enregistré avec succèes")) {
                        // The two toasts are queued and shown one after the other.
                        Toast.makeText(getApplicationContext(), "Votre Formulaire a été enregistré avec succèes", Toast.LENGTH_SHORT).show();
                        Toast.makeText(getApplicationContext(), "Merci pour votre participation", Toast.LENGTH_LONG).show();
                        // Success and already-registered both end at FirstPage and finish this
                        // activity, so Back does not return to the filled form.
                        Intent intent = new Intent(VotreProjet.this,FirstPage.class);
                        startActivity(intent);
                        finish();
                    } else if (json.getString("message").equals("Ce participant est déjà existe il faut que tu changes votres informations")) {
                        Toast.makeText(getApplicationContext(), "Vous avez déjà rempli ce formulaire", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(VotreProjet.this,FirstPage.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "Erreur lors de l'enregistrement. Probablement il y a un problème au niveau de la connexion!!",
                                Toast.LENGTH_SHORT).show();
                    }

                }

            } catch (JSONException e) {
                // A reply missing the "message" key throws here; it is only logged and the user
                // stays on the form.
                e.printStackTrace();
            }
        }

    }
}
