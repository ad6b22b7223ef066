/*
 * Runs one page of an entrepreneurship survey and posts the answers to a server. The page has
 * eight rank boxes and three choice questions, and each question has a follow-up opinion group.
 * onCreate binds the views and registers change listeners on the three main groups; each listener
 * stores the chosen label in a field and shows or hides that question's follow-up layout. The
 * floating button reads the follow-up answers and the ranks, validates the ranks, and starts the
 * Vision task with sixteen strings in a fixed order. Vision posts them through JSONParser off the
 * UI thread, then moves on to VotreProjet or shows an error, depending on the server's message.
 * The participant keys come in with the launching intent and are passed to every screen started
 * from here.
 */
package application.icubepro;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class VisionEntrepreneriat extends AppCompatActivity {

    /**
     * The eight rank boxes. Submission requires each box to hold a different integer from 1 to 8,
     * so together they must give an ordering of eight items.
     */
    EditText ordre1, ordre2, ordre3, ordre4, ordre5, ordre6, ordre7, ordre8;
    TextView ord1, ord2, ord3, ord4, ord5, ord6, ord7, ord8;
    LinearLayout avisMecanismeLayout, avisStructureLayout, avisPlateformeLayout;

    /**
     * The main answers start as "_" and are changed only by the change listeners in onCreate, so a
     * question the user never touches is posted as "_". The follow-up answers also start as "_",
     * but the button click overwrites them before anything is sent.
     */
    String mecanisme_txt = "_";
    String avisMecanisme_txt = "_";
    String structure_txt = "_";
    String avisStructure_txt = "_";
    String plateforme_txt = "_";
    String avisPlateforme_txt = "_";

    /**
     * Hold the raw text of the rank boxes. They are refilled on each click, and the validation in
     * the click handler compares them.
     */
    String ordre1_txt = "";
    String ordre2_txt = "";
    String ordre3_txt = "";
    String ordre4_txt = "";
    String ordre5_txt = "";
    String ordre6_txt = "";
    String ordre7_txt = "";
    String ordre8_txt = "";

    /**
     * Participant keys read from the launching intent. They are sent in the POST and put into
     * every intent this screen starts, so the next screen receives the same participant.
     */
    String id_email ="";
    String id_telephone ="";
    RadioGroup mecanismeGroupe,avisMecanismeGroupe,structureGroupe,avisStructureGroupe,plateformeGroupe,avisPlateformeGroupe;
    RadioButton mecanismeButton,avisMecanismeButton,structureButton,avisStructureButton,plateformeButton,avisPlateformeButton;

    /**
     * One parser instance, used by the Vision task for the HTTP request.
     */
    JSONParser jsonParser = new JSONParser();
    /**
     * Endpoint that receives the form POST built in Vision.doInBackground.
     */
    private static String URL1 = "https://survey.example/android/vision.php";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vision_entrepreneriat);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getStringExtra gives null when the extra is absent, and that value is then forwarded
        // unchanged in the POST and the intents.
        id_email = getIntent().getStringExtra("id_email");
        id_telephone = getIntent().getStringExtra("id_telephone");

        ord1 = (TextView) findViewById(R.id.choix_etat1);
        ord2 = (TextView) findViewById(R.id.choix_etat2);ord3 = (TextView) findViewById(R.id.choix_etat3);ord4 = (TextView) findViewById(R.id.choix_etat4);
        ord5 = (TextView) findViewById(R.id.choix_etat5);ord6 = (TextView) findViewById(R.id.choix_etat6);ord7 = (TextView) findViewById(R.id.choix_etat7);ord8  = (TextView) findViewById(R.id.choix_etat8);


        // The follow-up layouts. The listeners on the three main groups set them to VISIBLE or
        // GONE.
        avisMecanismeLayout = (LinearLayout) findViewById(R.id.avis_mecanisme_layout);
        avisStructureLayout = (LinearLayout) findViewById(R.id.avis_structure_layout);
        avisPlateformeLayout = (LinearLayout) findViewById(R.id.avis_plateforme_layout);

        ordre1 = (EditText) findViewById(R.id.ordre1);
        ordre2 = (EditText) findViewById(R.id.ordre2);
        ordre3 = (EditText) findViewById(R.id.ordre3);
        ordre4 = (EditText) findViewById(R.id.ordre4);
        ordre5 = (EditText) findViewById(R.id.ordre5);
        ordre6 = (EditText) findViewById(R.id.ordre6);
        ordre7 = (EditText) findViewById(R.id.ordre7);
        ordre8 = (EditText) findViewById(R.id.ordre8);

        mecanismeGroupe = (RadioGroup) findViewById(R.id.mecanisme);
        avisMecanismeGroupe = (RadioGroup) findViewById(R.id.avis_mecanisme);
        structureGroupe = (RadioGroup) findViewById(R.id.structure);
        avisStructureGroupe = (RadioGroup) findViewById(R.id.avis_structure);
        plateformeGroupe = (RadioGroup) findViewById(R.id.plateforme);
        avisPlateformeGroupe = (RadioGroup) findViewById(R.id.avis_plateforme);




        // The click handler is the only place that submits. It validates in stages, and each
        // failing stage shows a toast and returns without sending.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                  // The follow-up answers are read from whichever button is checked at click time,
                  // whether or not its layout is currently visible.
                  int selectedId = avisMecanismeGroupe.getCheckedRadioButtonId();
                    avisMecanismeButton = (RadioButton) findViewById(selectedId);
                    avisMecanisme_txt = avisMecanismeButton.getText().toString();

                    int selectedId2 = avisStructureGroupe.getCheckedRadioButtonId();
                    avisStructureButton = (RadioButton) findViewById(selectedId2);
                    avisStructure_txt = avisStructureButton.getText().toString();

                    int selectedId3 = avisPlateformeGroupe.getCheckedRadioButtonId();
                    avisPlateformeButton = (RadioButton) findViewById(selectedId3);
                    avisPlateforme_txt = avisPlateformeButton.getText().toString();



                    // The rank texts are captured as typed. The checks below work on these
                    // strings, and parsing happens only in the range check.
                    ordre1_txt = ordre1.getText().toString();
                    ordre2_txt = ordre2.getText().toString();
                    ordre3_txt = ordre3.getText().toString();
                    ordre4_txt = ordre4.getText().toString();
                    ordre5_txt = ordre5.getText().toString();
                    ordre6_txt = ordre6.getText().toString();
                    ordre7_txt = ordre7.getText().toString();
                    ordre8_txt = ordre8.getText().toString();

                    // Stage one: if any of the eight boxes is empty, a toast asks the user to fill
                    // in the whole form.
                    if(ordre1_txt.equals("")||ordre2_txt.equals("")||ordre3_txt.equals("")||ordre4_txt.equals("")||ordre5_txt.equals("")||ordre6_txt.equals("")||ordre7_txt.equals("")||ordre8_txt.equals("")){
                        Toast.makeText(VisionEntrepreneriat.this, "Veuillez remplir tout le formulaire SVP !!!", Toast.LENGTH_LONG).show();
                    } else {

                        // Stage two: every box, parsed as an int, must lie in 1..8. For example,
                        // ranks 1,2,3,4,5,6,7,9 fail here because of the 9.
                        if( (Integer.parseInt(ordre1_txt) > 8 || Integer.parseInt(ordre1_txt) < 1) || (Integer.parseInt(ordre2_txt) > 8 || Integer.parseInt(ordre2_txt) < 1)  || (Integer.parseInt(ordre3_txt) > 8  || Integer.parseInt(ordre3_txt) < 1)  ||  (Integer.parseInt(ordre4_txt) > 8 || Integer.parseInt(ordre4_txt) < 1) || (Integer.parseInt(ordre5_txt) > 8 || Integer.parseInt(ordre5_txt) < 1)  || (Integer.parseInt(ordre6_txt) > 8  || Integer.parseInt(ordre6_txt) < 1) ||(Integer.parseInt(ordre7_txt) > 8 || Integer.parseInt(ordre7_txt) < 1)  || (Integer.parseInt(ordre8_txt) > 8  || Integer.parseInt(ordre8_txt) < 1)  ){
                            Toast.makeText(VisionEntrepreneriat.this, "L'ordre doit être entre 1 et 8", Toast.LENGTH_LONG).show();


                        }else {


                                // Stage three begins. Each box is compared as a string with the
                                // other seven, box by box, and the first clash stops with the
                                // redundancy toast. For example, if boxes 1 and 5 both hold "2",
                                // this first test catches it.
                                if(ordre1_txt.equals(ordre2_txt)||(ordre1_txt.equals(ordre3_txt))||(ordre1_txt.equals(ordre4_txt)) ||(ordre1_txt.equals(ordre5_txt))||(ordre1_txt.equals(ordre6_txt))||(ordre1_txt.equals(ordre7_txt))||(ordre1_txt.equals(ordre8_txt))  ){
                                    Toast.makeText(VisionEntrepreneriat.this, "Il'y a redondance au niveau de l'ordre", Toast.LENGTH_LONG).show();

                        }else{

                                    // Same comparison for box 2 against the other seven boxes.
                                    if(ordre2_txt.equals(ordre1_txt)||(ordre2_txt.equals(ordre3_txt))||(ordre2_txt.equals(ordre4_txt)) ||(ordre2_txt.equals(ordre5_txt))||(ordre2_txt.equals(ordre6_txt))||(ordre2_txt.equals(ordre7_txt))||(ordre2_txt.equals(ordre8_txt))  ){
                                        Toast.makeText(VisionEntrepreneriat.this, "Il'y a redondance au niveau de l'ordre", Toast.LENGTH_LONG).show();

                        }else{


                                        if(ordre3_txt.equals(ordre2_txt)||(ordre3_txt.equals(ordre1_txt))||(ordre3_txt.equals(ordre4_txt)) ||(ordre3_txt.equals(ordre5_txt))||(ordre3_txt.equals(ordre6_txt))||(ordre3_txt.equals(ordre7_txt))||(ordre3_txt.equals(ordre8_txt))  ){
                                            Toast.makeText(VisionEntrepreneriat.this, "Il'y a redondance au niveau de l'ordre", Toast.LENGTH_LONG).show();

                        }else {



                                            // Same comparison for box 4. Reaching this point means
                                            // boxes 1 to 3 clash with none of the other boxes.
                                            if (ordre4_txt.equals(ordre2_txt) || (ordre4_txt.equals(ordre3_txt)) || (ordre4_txt.equals(ordre1_txt)) || (ordre4_txt.equals(ordre5_txt)) || (ordre4_txt.equals(ordre6_txt)) || (ordre4_txt.equals(ordre7_txt)) || (ordre4_txt.equals(ordre8_txt))) {
                                                Toast.makeText(VisionEntrepreneriat.this, "Il'y a redondance au niveau de l'ordre", Toast.LENGTH_LONG).show();

                        } else {

                                                if ((ordre5_txt.equals(ordre2_txt)) || (ordre5_txt.equals(ordre3_txt)) || (ordre5_txt.equals(ordre4_txt)) || (ordre5_txt.equals(ordre1_txt)) || (ordre5_txt.equals(ordre6_txt)) || (ordre5_txt.equals(ordre7_txt)) || (ordre5_txt.equals(ordre8_txt))) {
                                                    Toast.makeText(VisionEntrepreneriat.this, "Il'y a redondance au niveau de l'ordre", Toast.LENGTH_LONG).show();

                        } else {



                                                    if ((ordre6_txt.equals(ordre2_txt)) || (ordre6_txt.equals(ordre3_txt)) || (ordre6_txt.equals(ordre4_txt)) || (ordre6_txt.equals(ordre5_txt)) || (ordre6_txt.equals(ordre1_txt)) || (ordre6_txt.equals(ordre7_txt)) || (ordre6_txt.equals(ordre8_txt))) {
                                                        Toast.makeText(VisionEntrepreneriat.this, "Il'y a redondance au niveau de l'ordre", Toast.LENGTH_LONG).show();

                        } else {


                                                        if ((ordre7_txt.equals(ordre2_txt)) || (ordre7_txt.equals(ordre3_txt)) || (ordre7_txt.equals(ordre4_txt)) || (ordre7_txt.equals(ordre5_txt)) || (ordre7_txt.equals(ordre6_txt)) || (ordre7_txt.equals(ordre1_txt)) || (ordre7_txt.equals(ordre8_txt))) {
                                                            Toast.makeText(VisionEntrepreneriat.this, "Il'y a redondance au niveau de l'ordre", Toast.LENGTH_LONG).show();

                        } else {


                                                            // Last comparison, for box 8. Passing it means all
                                                            // eight values are different and each lies in 1..8.
                                                            if ((ordre8_txt.equals(ordre2_txt)) || (ordre8_txt.equals(ordre3_txt)) || (ordre8_txt.equals(ordre4_txt)) || (ordre8_txt.equals(ordre5_txt)) || (ordre8_txt.equals(ordre6_txt)) || (ordre8_txt.equals(ordre7_txt)) || (ordre8_txt.equals(ordre1_txt))) {
                                                                Toast.makeText(VisionEntrepreneriat.this, "Il'y a redondance au niveau de l'ordre", Toast.LENGTH_LONG).show();

                        } else {
                                                            // The arguments are passed in this order on purpose:
                                                            // doInBackground reads them by position as
                                                            // args[0]..args[15]. Reordering them here without
                                                            // changing it would post values under the wrong
                                                            // names.
                                                            new Vision().execute(ordre1_txt, ordre2_txt, ordre3_txt, ordre4_txt, ordre5_txt, ordre6_txt, ordre7_txt, ordre8_txt, mecanisme_txt, avisMecanisme_txt, structure_txt, avisStructure_txt, plateforme_txt, avisPlateforme_txt,id_email,id_telephone);



                                                        }

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }


                            }




                    }




            }
            }
        });

        // Stores the chosen label in mecanisme_txt. The follow-up layout is shown only when the
        // label is exactly one of the three listed strings; any other choice hides it. The strings
        // must match the button labels character for character.
        mecanismeGroupe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // This will get the radiobutton that has changed in its check state
                int selectedId0 = mecanismeGroupe.getCheckedRadioButtonId();
                mecanismeButton = (RadioButton) findViewById(selectedId0);
                mecanisme_txt = mecanismeButton.getText().toString();

                // The comparison uses equals on the full label text. For example, a label with an
                // extra space would count as a different answer and would hide the follow-up.
                if( (mecanisme_txt.equals("Plutôt non"))||(mecanisme_txt.equals("Plutôt oui"))||(mecanisme_txt.equals("Tout à fait"))){

                    avisMecanismeLayout.setVisibility(View.VISIBLE);
                    }else{

                    avisMecanismeLayout.setVisibility(View.GONE);

                    }


                // Echoes the chosen label back to the user as a short toast.
                Toast.makeText(VisionEntrepreneriat.this, mecanisme_txt, Toast.LENGTH_SHORT).show();
            }
        });

        // Same pattern as the mecanisme listener: it fills structure_txt and toggles
        // avisStructureLayout using the same three labels.
        structureGroupe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton that has changed in its check state

                int selectedId1 = structureGroupe.getCheckedRadioButtonId();
                structureButton = (RadioButton) findViewById(selectedId1);
                structure_txt = structureButton.getText().toString();

                if( (structure_txt.equals("Plutôt non"))||(structure_txt.equals("Plutôt oui"))||(structure_txt.equals("Tout à fait"))){

                    avisStructureLayout.setVisibility(View.VISIBLE);
                }else{

                    avisStructureLayout.setVisibility(View.GONE);

                }

                Toast.makeText(VisionEntrepreneriat.this, structure_txt, Toast.LENGTH_SHORT).show();
            }
        });

        // Same pattern again: it fills plateforme_txt and toggles avisPlateformeLayout.
        plateformeGroupe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton that has changed in its check state

                int selectedId2 = plateformeGroupe.getCheckedRadioButtonId();
                plateformeButton = (RadioButton) findViewById(selectedId2);
                plateforme_txt = plateformeButton.getText().toString();

                if( (plateforme_txt.equals("Plutôt non"))||(plateforme_txt.equals("Plutôt oui"))||(plateforme_txt.equals("Tout à fait"))){

                    avisPlateformeLayout.setVisibility(View.VISIBLE);
                }else{

                    avisPlateformeLayout.setVisibility(View.GONE);

                }
                Toast.makeText(VisionEntrepreneriat.this, plateforme_txt, Toast.LENGTH_SHORT).show();
            }
        });







    }


    /**
     * Back navigation explicitly starts PerspectiveEntrepreneuriale with both participant keys and
     * finishes this screen. super is called afterwards, so the default back behaviour runs as
     * well.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, PerspectiveEntrepreneuriale.class);
        intent.putExtra("id_email",id_email);
        intent.putExtra("id_telephone",id_telephone);
        startActivity(intent);
        finish();
        super.onBackPressed();



    }

    /**
     * The network step runs as an AsyncTask. doInBackground does the request off the UI thread,
     * and onPostExecute gets its result on the UI thread, where toasts and intents can be used.
     */
    private  class  Vision extends AsyncTask<String, String, JSONObject> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        /**
         * Unpacks the sixteen strings by position, turns each into a form parameter, and posts
         * them all in one request.
         */
        protected JSONObject doInBackground(String... args) {

            String ordre1 = args[0];
            String ordre2 = args[1];
            String ordre3 = args[2];
            String ordre4 = args[3];
            String ordre5 = args[4];
            String ordre6 = args[5];
            String ordre7 = args[6];
            String ordre8 = args[7];
            String mecanisme = args[8];
            String avisMecanisme = args[9];
            String structure = args[10];
            String avisStructure = args[11];
            String plateforme = args[12];
            String avisPlateforme = args[13];
            String id_participant_email = args[14];
            String id_participant_telephone = args[15];

            // The parameter names are the keys under which the server receives each value. The
            // rank boxes go as ordre1..ordre8, and the keys are sent as id_participant_email and
            // id_participant_telephone.
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            params.add(new BasicNameValuePair("ordre1", ordre1));
            params.add(new BasicNameValuePair("ordre2", ordre2));
            params.add(new BasicNameValuePair("ordre3", ordre3));
            params.add(new BasicNameValuePair("ordre4", ordre4));
            params.add(new BasicNameValuePair("ordre5", ordre5));
            params.add(new BasicNameValuePair("ordre6", ordre6));
            params.add(new BasicNameValuePair("ordre7", ordre7));
            params.add(new BasicNameValuePair("ordre8", ordre8));
            params.add(new BasicNameValuePair("mecanisme", mecanisme));
            params.add(new BasicNameValuePair("avisMecanisme", avisMecanisme));
            params.add(new BasicNameValuePair("structure", structure));
            params.add(new BasicNameValuePair("avisStructure", avisStructure));
            params.add(new BasicNameValuePair("plateforme", plateforme));
            params.add(new BasicNameValuePair("avisPlateforme", avisPlateforme));
            params.add(new BasicNameValuePair("id_participant_email", id_participant_email));
            params.add(new BasicNameValuePair("id_participant_telephone", id_participant_telephone));


            // The returned object goes unchanged to onPostExecute, which checks it for null before
            // reading it.
            JSONObject json = jsonParser.makeHttpRequest(URL1, "POST", params);
            return json;

        }

        /**
         * Chooses what to do from the server's "message" text, which must match exactly, character
         * for character.
         */
        protected void onPostExecute(JSONObject result) {


            // With a null result nothing is shown and the user stays on this screen.
            if (result != null) {
                try {
                    // getString throws JSONException when the key is missing. The catch below only
                    // prints the stack trace, so the user sees nothing.
                    String message = result.getString("message");
                    // The participant has already submitted this form
                    if (message.equals("Ce participant est déjà existe il faut que tu changes votres informations")) {

                        // The participant had already submitted this form. The app still moves on
                        // to VotreProjet with the same keys and closes this screen.
                        Toast.makeText(getApplicationContext(), "Vous avez déjà rempli ce formulaire", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(VisionEntrepreneriat.this, VotreProjet.class);
                        intent.putExtra("id_email", id_email);
                        intent.putExtra("id_telephone", id_telephone);
                        startActivity(intent);
                        finish();

                    } else {
                        // Form saved successfully
                        if (message.equals("Votre Formulaire a été enregistré avec succèes")) {

                            // The save succeeded. The same navigation to VotreProjet follows, so
                            // both known messages lead to the same next screen.
                            Toast.makeText(getApplicationContext(), "Votre Formulaire a été enregistré avec succèes", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(VisionEntrepreneriat.this, VotreProjet.class);
                            intent.putExtra("id_email", id_email);
                            intent.putExtra("id_telephone", id_telephone);
                            startActivity(intent);
                            finish();


                        } else {
                            // Any other message leaves the user on this screen with the form
                            // intact, so the button can be pressed again.
                            Toast.makeText(getApplicationContext(), "Erreur lors de l'enregistrement. Probablement il y a un problème au niveau de la connexion!!", Toast.LENGTH_SHORT).show();


                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged, with no toast and no navigation.
                    e.printStackTrace();

                }





            }



        }

    }





}
