/*
 * Runs one page of a multi-screen survey: it collects seven single-choice answers from radio
 * groups, any number of seven motive boxes and up to three of five evolution boxes, then posts
 * them with the participant's email and telephone identifiers to a server. Checkbox handlers keep
 * 0/1 flags and running totals in shared fields, and the evolution handlers use their total to
 * lock the unticked boxes once three are ticked. The floating button reads every radio group,
 * refuses to send unless both totals are above zero, and starts a background task. The server's
 * reply decides whether to move on to the VisionEntrepreneriat screen, while the back button
 * returns to MotivationProfessionnelle with the same identifiers.
 */
package application.icubepro;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps every answer in fields shared by the click handlers and the submit button; the background
 * task does not read these fields but receives copies as positional arguments when it is started.
 */
public class PerspectiveEntrepreneuriale extends AppCompatActivity {
    /**
     * Endpoint that doInBackground posts the twenty-one form fields to.
     */
    private static String URL1 ="https://www.survey-host.example/android/perspective.php";
    JSONParser jsonParser = new JSONParser();
    /**
     * Buttons found from their group's checked id; they are looked up again each time a label is
     * needed, because the checked button of a group can change.
     */
    RadioButton ideeButton,montantButton,developpementButton,intelligenceButton,innovationButton,travailButton,brevetButton;
    RadioGroup ideeGroupe,montantGroupe,developpementGroupe,intelligenceGroupe,innovationGroupe,travailGroupe,brevetGroupe;
    CheckBox motive1,motive2,motive3,motive4,motive5,motive6,motive7;
    CheckBox evolution1,evolution2,evolution3,evolution4,evolution5;
    /**
     * Ids returned by getCheckedRadioButtonId; each is passed to findViewById to get the button
     * and read its label.
     */
    int selectedIdee,selectedMontant,selectedDeveloppement,selectedIntelligence,selectedInnovation,selectedTravail,selectedBrevet;
    /**
     * Motive answers start empty and become the box label when ticked, or "-" once unticked, so a
     * box never touched is sent as an empty string while a box ticked and then unticked is sent as
     * "-".
     */
    String motive1_rep="",motive2_rep="",motive3_rep="",motive4_rep="",motive5_rep="",motive6_rep="",motive7_rep="";
    /**
     * Evolution answers follow the same empty, label or "-" rule as the motives; the _txt fields
     * hold radio-button labels.
     */
    String evolution1_rep="",evolution2_rep="",evolution3_rep="",evolution4_rep="",evolution5_rep="",idee_txt="",montant_txt="",developpement_txt="";
    String intelligence_txt="",innovation_txt="",travail_txt="",brevet_txt="";
    /**
     * Identifiers received from the launching screen; they are sent to the server and passed on to
     * whichever screen opens next.
     */
    String id_email ="",id_telephone="";
    /**
     * r1 to r5 are 0/1 flags for the five evolution boxes and max is their sum; r11 to r71 are
     * flags for the seven motive boxes and max2 is their sum. The sums match the ticked boxes only
     * after each tick has gone through its handler.
     */
    int max=0,r1=0,r2=0,r3=0,r4=0,r5=0,max2=0,r11=0,r21=0,r31=0,r41=0,r51=0,r61=0,r71=0;
    /**
     * Container for the brevet question, shown or hidden by the idee group's listener.
     */
    LinearLayout brevetLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, which look up views inside
        // it.
        setContentView(R.layout.activity_perspective_entrepreneuriale);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Intent intent = getIntent();
        // getStringExtra gives null for a missing extra, and that null is then forwarded unchanged
        // to the server and to the next screen.
        id_email =  intent.getStringExtra("id_email");
        id_telephone =  intent.getStringExtra("id_telephone");
        brevetLayout = findViewById(R.id.brevetLayout);
        motive1=findViewById(R.id.motive1);motive2=findViewById(R.id.motive2);motive3=findViewById(R.id.motive3);motive4=findViewById(R.id.motive4);motive5=findViewById(R.id.motive5);
        motive6=findViewById(R.id.motive6);motive7=findViewById(R.id.motive7);
        evolution1=findViewById(R.id.evolution1);evolution2=findViewById(R.id.evolution2);evolution3=findViewById(R.id.evolution3);
        evolution4=findViewById(R.id.evolution4);evolution5=findViewById(R.id.evolution5);
        ideeGroupe=findViewById(R.id.idee);montantGroupe=findViewById(R.id.montant);developpementGroupe=findViewById(R.id.developpement);
        intelligenceGroupe=findViewById(R.id.intelligence);innovationGroupe=findViewById(R.id.innovation);travailGroupe=findViewById(R.id.travail);
        brevetGroupe=findViewById(R.id.brevet);
        // These start-up reads capture whatever the layout checks at launch; the fab handler reads
        // all seven again before use, so these values matter only until the first press.
        selectedIdee=ideeGroupe.getCheckedRadioButtonId();
        selectedMontant=montantGroupe.getCheckedRadioButtonId();
        selectedDeveloppement=developpementGroupe.getCheckedRadioButtonId();
        selectedIntelligence=intelligenceGroupe.getCheckedRadioButtonId();
        selectedInnovation=innovationGroupe.getCheckedRadioButtonId();
        selectedTravail=travailGroupe.getCheckedRadioButtonId();
        selectedBrevet=brevetGroupe.getCheckedRadioButtonId();
        ideeButton=findViewById(selectedIdee);
        montantButton=findViewById(selectedMontant);
        developpementButton=findViewById(selectedDeveloppement);
        intelligenceButton=findViewById(selectedIntelligence);
        innovationButton=findViewById(selectedInnovation);
        travailButton=findViewById(selectedTravail);
        brevetButton=findViewById(selectedBrevet);
        // Submission path: every check on the form happens inside this listener, at press time.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every group is read again here because only idee and brevet have change
                // listeners; the other five groups change without any handler updating their
                // fields.
                selectedIdee=ideeGroupe.getCheckedRadioButtonId();
                selectedMontant=montantGroupe.getCheckedRadioButtonId();
                selectedDeveloppement=developpementGroupe.getCheckedRadioButtonId();
                selectedIntelligence=intelligenceGroupe.getCheckedRadioButtonId();
                selectedInnovation=innovationGroupe.getCheckedRadioButtonId();
                selectedTravail=travailGroupe.getCheckedRadioButtonId();
                selectedBrevet=brevetGroupe.getCheckedRadioButtonId();
                ideeButton=findViewById(selectedIdee);
                montantButton=findViewById(selectedMontant);
                developpementButton=findViewById(selectedDeveloppement);
                intelligenceButton=findViewById(selectedIntelligence);
                innovationButton=findViewById(selectedInnovation);
                travailButton=findViewById(selectedTravail);
                brevetButton=findViewById(selectedBrevet);
                // The visible label of each chosen button is what gets sent as the answer.
                idee_txt=ideeButton.getText().toString();
                montant_txt=montantButton.getText().toString();
                developpement_txt=developpementButton.getText().toString();
                intelligence_txt=intelligenceButton.getText().toString();
                innovation_txt=innovationButton.getText().toString();
                travail_txt=travailButton.getText().toString();
                brevet_txt=brevetButton.getText().toString();
                Toast.makeText(PerspectiveEntrepreneuriale.this, brevet_txt, Toast.LENGTH_LONG).show();
                // at least one motive and one evolution must be checked
                if (!(max==0 || max2==0)) {
                    // doInBackground reads these arguments by position: 0-6 motives, 7-12 the six
                    // radio answers other than brevet, 13-17 evolutions, 18-19 identifiers, 20
                    // brevet. Changing the order here without changing it there sends answers
                    // under the wrong names. Each press that passes the check starts a new task,
                    // so two presses send two requests.
                    new Perspective().execute(motive1_rep,motive2_rep ,motive3_rep,motive4_rep,motive5_rep,
                            motive6_rep ,motive7_rep ,idee_txt,montant_txt ,developpement_txt,intelligence_txt,innovation_txt ,travail_txt ,
                            evolution1_rep,evolution2_rep ,evolution3_rep,evolution4_rep ,evolution5_rep ,id_email,id_telephone,
                            brevet_txt);
                }else{
                    Toast.makeText(PerspectiveEntrepreneuriale.this, "Veuillez remplir tout le formulaire SVP !!!", Toast.LENGTH_LONG).show();
                }
            }
        });
        //motivation professionnelle
        motive1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener runs after the checkbox has toggled, so isChecked already
                // gives the new state.
                if (motive1.isChecked()){
                    // The whole sum is recomputed instead of adding or subtracting one, so max2
                    // stays right even when a handler runs twice for the same state, as happens
                    // when onRestoreInstanceState replays the clicks.
                    r11=1;max2=r11+r21+r31+r41+r51+r61+r71;
                    motive1_rep=motive1.getText().toString();
                }else{
                    r11=0;max2=r11+r21+r31+r41+r51+r61+r71;
                    // "-" records a deselection, which is sent instead of the empty initial value.
                    motive1_rep="-";
                }
            }
        });
        // The six other motive handlers repeat this pattern with their own flag and answer field;
        // motives have no limit, so all seven can be ticked and max2 can reach 7.
        motive2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (motive2.isChecked()){
                    r21=1;max2=r11+r21+r31+r41+r51+r61+r71;
                    motive2_rep=motive2.getText().toString();
                }else{
                    r21=0;max2=r11+r21+r31+r41+r51+r61+r71;
                    motive2_rep="-";
                }
            }
        });
        motive3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (motive3.isChecked()){
                    r31=1;max2=r11+r21+r31+r41+r51+r61+r71;
                    motive3_rep=motive3.getText().toString();
                }else{
                    r31=0;max2=r11+r21+r31+r41+r51+r61+r71;
                    motive3_rep="-";
                }
            }
        });
        motive4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (motive4.isChecked()){
                    r41=1;max2=r11+r21+r31+r41+r51+r61+r71;
                    motive4_rep=motive4.getText().toString();
                }else{
                    r41=0;max2=r11+r21+r31+r41+r51+r61+r71;
                    motive4_rep="-";
                }
            }
        });
        motive5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (motive5.isChecked()){
                    r51=1;max2=r11+r21+r31+r41+r51+r61+r71;
                    motive5_rep=motive5.getText().toString();
                }else{
                    r51=0;max2=r11+r21+r31+r41+r51+r61+r71;
                    motive5_rep="-";
                }
            }
        });
        motive6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (motive6.isChecked()){
                    r61=1;max2=r11+r21+r31+r41+r51+r61+r71;
                    motive6_rep=motive6.getText().toString();
                }else{
                    r61=0;max2=r11+r21+r31+r41+r51+r61+r71;
                    motive6_rep="-";
                }
            }
        });
        motive7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (motive7.isChecked()){
                    r71=1;max2=r11+r21+r31+r41+r51+r61+r71;
                    motive7_rep=motive7.getText().toString();
                }else{
                    r71=0;max2=r11+r21+r31+r41+r51+r61+r71;
                    motive7_rep="-";
                }
            }
        });
        //évolution: at most three choices, the others are disabled once three are checked
        evolution1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The evolution boxes work like the motives, and they also enforce a limit of
                // three through the enabled state of the other boxes.
                if (evolution1.isChecked()){
                    r1=1;max=r1+r2+r3+r4+r5;
                    evolution1_rep=evolution1.getText().toString();
                    // Example: ticking evolution1 while 3 and 4 are ticked gives max=3, so 2 and 5
                    // are disabled; the ticked boxes 3 and 4 stay enabled so they can still be
                    // unticked.
                    if(max>=3){
                        if (!evolution2.isChecked()){
                            evolution2.setEnabled(false);
                        }
                        if (!evolution3.isChecked()){
                            evolution3.setEnabled(false);
                        }
                        if (!evolution4.isChecked()){
                            evolution4.setEnabled(false);
                        }
                        if (!evolution5.isChecked()){
                            evolution5.setEnabled(false);
                        }
                    }
                }else{
                    // Unticking lowers the sum, and once it is below three every box is enabled
                    // again. Example: with 1, 3 and 4 ticked, unticking 1 gives max=2, so boxes 2
                    // and 5 become usable again.
                    r1=0;max=r1+r2+r3+r4+r5;
                    if(max<3){
                        evolution1.setEnabled(true);
                        evolution2.setEnabled(true);
                        evolution3.setEnabled(true);
                        evolution4.setEnabled(true);
                        evolution5.setEnabled(true);
                    }
                    evolution1_rep="-";
                }
            }
        });
        // The handlers for evolution2 to evolution5 follow evolution1, each leaving itself out of
        // the lock checks; changing the limit of three means editing all five.
        evolution2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (evolution2.isChecked()){
                    r2=1;max=r1+r2+r3+r4+r5;
                    evolution2_rep=evolution2.getText().toString();
                    if(max>=3){
                        if (!evolution1.isChecked()){
                            evolution1.setEnabled(false);
                        }
                        if (!evolution3.isChecked()){
                            evolution3.setEnabled(false);
                        }
                        if (!evolution4.isChecked()){
                            evolution4.setEnabled(false);
                        }
                        if (!evolution5.isChecked()){
                            evolution5.setEnabled(false);
                        }
                    }
                }else{
                    r2=0;max=r1+r2+r3+r4+r5;
                    if(max<3){
                        evolution1.setEnabled(true);
                        evolution2.setEnabled(true);
                        evolution3.setEnabled(true);
                        evolution4.setEnabled(true);
                        evolution5.setEnabled(true);
                    }
                    evolution2_rep="-";
                }
            }
        });
        evolution3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (evolution3.isChecked()){
                    r3=1;max=r1+r2+r3+r4+r5;
                    evolution3_rep=evolution3.getText().toString();
                    if(max>=3){
                        if (!evolution2.isChecked()){
                            evolution2.setEnabled(false);
                        }
                        if (!evolution1.isChecked()){
                            evolution1.setEnabled(false);
                        }
                        if (!evolution4.isChecked()){
                            evolution4.setEnabled(false);
                        }
                        if (!evolution5.isChecked()){
                            evolution5.setEnabled(false);
                        }
                    }
                }else{
                    r3=0;max=r1+r2+r3+r4+r5;
                    if(max<3){
                        evolution1.setEnabled(true);
                        evolution2.setEnabled(true);
                        evolution3.setEnabled(true);
                        evolution4.setEnabled(true);
                        evolution5.setEnabled(true);
                    }
                    evolution3_rep="-";
                }
            }
        });
        evolution4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (evolution4.isChecked()){
                    r4=1;max=r1+r2+r3+r4+r5;
                    evolution4_rep=evolution4.getText().toString();
                    if(max>=3){
                        if (!evolution2.isChecked()){
                            evolution2.setEnabled(false);
                        }
                        if (!evolution3.isChecked()){
                            evolution3.setEnabled(false);
                        }
                        if (!evolution1.isChecked()){
                            evolution1.setEnabled(false);
                        }
                        if (!evolution5.isChecked()){
                            evolution5.setEnabled(false);
                        }
                    }
                }else{
                    r4=0;max=r1+r2+r3+r4+r5;
                    if(max<3){
                        evolution1.setEnabled(true);
                        evolution2.setEnabled(true);
                        evolution3.setEnabled(true);
                        evolution4.setEnabled(true);
                        evolution5.setEnabled(true);
                    }
                    evolution4_rep="-";
                }
            }
        });
        evolution5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (evolution5.isChecked()){
                    r5=1;max=r1+r2+r3+r4+r5;
                    evolution5_rep=evolution5.getText().toString();
                    if(max>=3){
                        if (!evolution2.isChecked()){
                            evolution2.setEnabled(false);
                        }
                        if (!evolution3.isChecked()){
                            evolution3.setEnabled(false);
                        }
                        if (!evolution4.isChecked()){
                            evolution4.setEnabled(false);
                        }
                        if (!evolution1.isChecked()){
                            evolution1.setEnabled(false);
                        }
                    }
                }else{
                    r5=0;max=r1+r2+r3+r4+r5;
                    if(max<3){
                        evolution1.setEnabled(true);
                        evolution2.setEnabled(true);
                        evolution3.setEnabled(true);
                        evolution4.setEnabled(true);
                        evolution5.setEnabled(true);
                    }
                    evolution5_rep="-";
                }
            }
        });
        //end évolution
        //perspective
        ideeGroupe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The label is read from the group's current checked button, and it decides
                // whether the brevet question is visible.
                selectedIdee=ideeGroupe.getCheckedRadioButtonId();
                ideeButton=findViewById(selectedIdee);
                idee_txt=ideeButton.getText().toString();
                // The test compares exact label text, so renaming either button in the layout
                // stops the brevet question from appearing. Any other answer hides the layout, but
                // a brevet choice made earlier stays checked and is still read and sent on submit.
                if (idee_txt.equals("Oui") || idee_txt.equals("Mon entreprise est déjà lancée")){
                    brevetLayout.setVisibility(View.VISIBLE);
                }else {
                    brevetLayout.setVisibility(View.GONE);
                }
                // Echoes the new idee answer to the user.
                Toast.makeText(PerspectiveEntrepreneuriale.this, idee_txt, Toast.LENGTH_SHORT).show();
            }
        });
        brevetGroupe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Keeps brevet_txt current as the choice changes; the submit handler reads the
                // group again anyway.
                selectedBrevet=brevetGroupe.getCheckedRadioButtonId();
                brevetButton=findViewById(selectedBrevet);
                brevet_txt=brevetButton.getText().toString();
                Toast.makeText(PerspectiveEntrepreneuriale.this, brevet_txt, Toast.LENGTH_SHORT).show();
            }
        });
        //end perspective
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The boxes come back ticked but the flags, sums and answers start over, so each ticked
        // box's handler runs again to set them and the locks.
        for (CheckBox box : new CheckBox[]{motive1,motive2,motive3,motive4,motive5,motive6,motive7,evolution1,evolution2,evolution3,evolution4,evolution5}) {
            // callOnClick runs the listener without toggling the box, so the restored tick stays
            // and only the flags, sums, answers and evolution locks are rebuilt.
            if (box.isChecked()) box.callOnClick();
        }
    }
    /**
     * Sends the form off the main thread. doInBackground makes the request, and onPostExecute runs
     * back on the main thread to choose what the user sees next.
     */
    private class Perspective extends AsyncTask<String,String,JSONObject> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            // The indexes must match the argument order in the fab handler; an array shorter than
            // twenty-one entries fails here with an index error.
            String ordre1 =params[0];
            String ordre2 =params[1];
            String ordre3 =params[2];
            String ordre4 =params[3];
            String ordre5 =params[4];
            String ordre6 =params[5];
            String ordre7 =params[6];
            String avoir_idee =params[7];
            String montant =params[8];
            String intervention_developement =params[9];
            String intervention_intelligence =params[10];
            String innovation =params[11];
            String travail_exportation =params[12];
            String evolution1 =params[13];
            String evolution2 =params[14];
            String evolution3 =params[15];
            String evolution4 =params[16];
            String evolution5 =params[17];
            String id_participant_email =params[18];
            String id_participant_telephone =params[19];
            String brevet =params[20];
            // Building Parameters
            List<NameValuePair> params1 = new ArrayList<>();
            params1.add(new BasicNameValuePair("ordre1",ordre1 ));
            params1.add(new BasicNameValuePair("ordre2",ordre2));
            params1.add(new BasicNameValuePair("ordre3",ordre3));
            params1.add(new BasicNameValuePair("ordre4",ordre4));
            params1.add(new BasicNameValuePair("ordre5",ordre5));
            params1.add(new BasicNameValuePair("ordre6",ordre6));
            params1.add(new BasicNameValuePair("ordre7",ordre7));
            params1.add(new BasicNameValuePair("avoir_idee",avoir_idee));
            params1.add(new BasicNameValuePair("montant",montant));
            params1.add(new BasicNameValuePair("intervention_developement",intervention_developement));
            params1.add(new BasicNameValuePair("intervention_intelligence",intervention_intelligence));
            params1.add(new BasicNameValuePair("innovation",innovation));
            params1.add(new BasicNameValuePair("travail_exportation",travail_exportation));
            params1.add(new BasicNameValuePair("evolution1",evolution1));
            params1.add(new BasicNameValuePair("evolution2",evolution2));
            params1.add(new BasicNameValuePair("evolution3",evolution3));
            params1.add(new BasicNameValuePair("evolution4",evolution4));
            params1.add(new BasicNameValuePair("evolution5",evolution5));
            params1.add(new BasicNameValuePair("id_participant_email",id_participant_email));
            params1.add(new BasicNameValuePair("id_participant_telephone",id_participant_telephone));
            params1.add(new BasicNameValuePair("brevet",brevet));
            // getting JSON Object
            JSONObject json = jsonParser.makeHttpRequest(URL1,"POST", params1);

            // Whatever makeHttpRequest returns goes to onPostExecute unchanged.
            return json;
        }
        @Override
        protected void onPostExecute(JSONObject json) {
            // With a null result the task ends without any message, and the user stays on the form
            // and can press the button again.
            if (json != null){
                try {
                    // Two replies lead forward: a saved form and an already recorded participant
                    // both open VisionEntrepreneriat with the same identifiers and close this
                    // screen, so sending the form again does not block progress. Both tests
                    // compare the exact message text from the server.
                    if(json.getString("message").equals("Votre Formulaire a été enregistré avec succèes")) {
                        Toast.makeText(getApplicationContext(),"Votre Formulaire a été enregistré avec succèes", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(PerspectiveEntrepreneuriale.this, VisionEntrepreneriat.class);
                        i.putExtra("id_email", id_email);
                        i.putExtra("id_telephone", id_telephone);
                        startActivity(i);
                        finish();
                    }else if (json.getString("message").equals("Ce participant est déjà existe il faut que tu changes votres informations")){
                        Toast.makeText(getApplicationContext(),"Vous avez déjà rempli ce formulaire", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(PerspectiveEntrepreneuriale.this, VisionEntrepreneriat.class);
                        i.putExtra("id_email", id_email);
                        i.putExtra("id_telephone", id_telephone);
                        startActivity(i);
                        finish();
                    } else {
                        // Any other message shows a generic error toast and leaves the form open
                        // with its answers intact.
                        Toast.makeText(getApplicationContext(),"Erreur lors de l'enregistrement. Probablement il y a un problème au niveau de la connexion!!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A reply without a "message" key throws here; the exception is only logged,
                    // so the user sees nothing and stays on the form.
                    e.printStackTrace();
                }
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Back opens the motivation screen as a new activity with the identifiers, then finishes
        // this one, so the answers on this page are not kept.
        Intent intent = new Intent(PerspectiveEntrepreneuriale.this, MotivationProfessionnelle.class);
        intent.putExtra("id_email", id_email);
        intent.putExtra("id_telephone", id_telephone);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
}
