/*
 * Collects a participant's education background on one screen and posts it to two server scripts.
 * Eight degree checkboxes share a tick count in max and the per-box flags r1 to r8. Each box's
 * click handler updates its flag, recomputes the count and enables or disables the other boxes, so
 * that at most four can be ticked by tapping; its _rep field holds the box label or "_". The fab
 * handler checks that the text fields, the radio choice and at least one box are filled, then
 * starts VotreCursus with the text answers and VotreCursusNiveauEtude with the eight _rep values.
 * Both tasks carry the email and phone identifiers from the launching Intent, and only the second
 * task's reply moves on to MotivationProfessionnelle, while the back button returns to
 * Qui_Etes_Vous.
 */
package application.icubepro;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Votre_Cursus extends AppCompatActivity {
    CheckBox doctorat;
    CheckBox master_recherche;
    CheckBox master_professionnel;
    CheckBox ingenieur;
    CheckBox licence_maitrise;
    CheckBox technicien;
    CheckBox bac;
    CheckBox sans_diplome;

    RadioButton bacButton;
    /**
     * The radio choice here becomes bac_txt for the first request; it is separate from the bac
     * degree checkbox, whose answer is bac_rep in the second request.
     */
    RadioGroup bacGroupe;

    EditText etablissement_universitaire;
    EditText specialite;
    EditText sujet;
    EditText annee;
    /**
     * Starts at the current date and keeps the last date picked in the dialog; only its year
     * reaches annee and the server.
     */
    final Calendar myCalendar = Calendar.getInstance();

    /**
     * Tick flags for the boxes in declaration order, r1 for doctorat through r8 for sans_diplome.
     * Every handler recomputes max as their sum, so max runs from 0 to 8, and the fab handler
     * reads 0 as no degree box ticked.
     */
    int max=0,r1=0,r2=0,r3=0,r4=0,r5=0,r6=0,r7=0,r8=0;

    /**
     * Answer per box for the second server script: the box's label while ticked and "_" while not,
     * so all eight keys are posted even when most boxes are unticked.
     */
    String doctorat_rep="_";
    String master_recherche_rep="_";
    String master_professionnel_rep="_";
    String ingenieur_rep="_";
    String licence_maitrise_rep="_";
    String technicien_rep="_";
    String bac_rep="_";
    String sans_diplome_rep="_";

    /**
     * Text answers copied from the widgets only when the fab is tapped; until then they stay
     * empty.
     */
    String bac_txt="";
    String etablissement_universitaire_txt="";
    String specialite_txt="";
    String sujet_txt="";
    String annee_txt="";

    /**
     * VotreCursus posts the text answers to URL1, and VotreCursusNiveauEtude posts the box answers
     * to URL2.
     */
    private static String URL1 = "https://www.formation.example/android/votre_cursus.php";
    private static String URL2 = "https://www.formation.example/android/cursus_niveau_etude.php";


    /**
     * jsonParser serves VotreCursus and jsonParser2 serves VotreCursusNiveauEtude, so the two
     * tasks share no parser instance.
     */
    JSONParser jsonParser = new JSONParser();
    JSONParser jsonParser2 = new JSONParser();

    /**
     * Participant identifiers read from the launching Intent in onCreate, null if the extras are
     * absent; they are passed to both requests and to the next screens.
     */
    String id_email="";
    String id_telephone="";

    /**
     * Second copy of the same identifiers, re-read from the Intent on the worker thread of
     * VotreCursusNiveauEtude and used only for its success navigation.
     */
    String id_email2="";
    String id_telephone2="";


    /**
     * Binds the widgets and reads the identifiers, then wires the submit button, the eight
     * checkbox handlers and the year picker; no request is sent until the fab is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_votre__cursus);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        doctorat=(CheckBox) findViewById(R.id.doctorat_box);
        master_recherche=(CheckBox) findViewById(R.id.master_recherche_box);
        master_professionnel=(CheckBox) findViewById(R.id.master_professionel_box);
        ingenieur=(CheckBox) findViewById(R.id.ingenieur_box);
        licence_maitrise=(CheckBox) findViewById(R.id.licence_maitrise_box);
        technicien=(CheckBox) findViewById(R.id.technicien_box);
        bac=(CheckBox) findViewById(R.id.bac_box);
        sans_diplome=(CheckBox) findViewById(R.id.sans_diplome_box);

        bacGroupe=(RadioGroup) findViewById(R.id.bac);

        etablissement_universitaire=(EditText) findViewById(R.id.etablissement);
        specialite=(EditText) findViewById(R.id.specialite);
        sujet=(EditText) findViewById(R.id.sujet);
        annee=(EditText) findViewById(R.id.annee);

        id_email=getIntent().getStringExtra("id_email");
        id_telephone=getIntent().getStringExtra("id_telephone");

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCheckedRadioButtonId returns -1 when nothing is selected, and
                // findViewById(-1) then yields null, which the check below turns into an empty
                // bac_txt.
                int selectedId=bacGroupe.getCheckedRadioButtonId();
                bacButton=(RadioButton) findViewById(selectedId);
                etablissement_universitaire_txt=etablissement_universitaire.getText().toString();
                specialite_txt=specialite.getText().toString();
                sujet_txt=sujet.getText().toString();
                annee_txt=annee.getText().toString();
                // no radio button selected: treated as an empty answer
                bac_txt=bacButton != null ? bacButton.getText().toString() : "";

                // Specialite is the only text field not required. With every text field filled but
                // no degree box ticked, max is 0, so the warning still shows and nothing is sent.
                if(etablissement_universitaire_txt.equals("")||sujet_txt.equals("")||annee_txt.equals("")||bac_txt.equals("")||max==0)
                {
                    Toast.makeText(Votre_Cursus.this,"Veuillez remplir tout le formulaire SVP !!!",Toast.LENGTH_LONG).show();
                }
                else
                {
                    // The argument order must match the args indexes read in
                    // VotreCursus.doInBackground: radio choice, establishment, speciality,
                    // subject, year, email, phone.
                    new VotreCursus().execute(bac_txt,etablissement_universitaire_txt,specialite_txt,sujet_txt,annee_txt,id_email,id_telephone);
                    // The eight box answers go in declaration order, followed by the two
                    // identifiers. Unticked boxes are sent as "_".
                    new VotreCursusNiveauEtude().execute(doctorat_rep,master_recherche_rep,master_professionnel_rep,ingenieur_rep,licence_maitrise_rep,technicien_rep,bac_rep,sans_diplome_rep,id_email,id_telephone);
                }
            }
        });

        // CompoundButton toggles its state before calling the click listener, so isChecked already
        // gives the new state here. The seven handlers below repeat these steps, each with its own
        // flag and answer field.
        doctorat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doctorat.isChecked()) {
                    r1=1;
                    max=r1+r2+r3+r4+r5+r6+r7+r8;
                    doctorat_rep=doctorat.getText().toString();
                    // Reaching four ticks disables every box that is not ticked and leaves the
                    // ticked ones enabled so they can still be unticked. Example: with ingenieur,
                    // bac and technicien ticked, ticking doctorat gives max=4 and greys out the
                    // other four boxes.
                    if(max>=4)
                    {

                        if(!sans_diplome.isChecked())
                            sans_diplome.setEnabled(false);

                        if(!master_recherche.isChecked())
                            master_recherche.setEnabled(false);

                        if(!master_professionnel.isChecked())
                            master_professionnel.setEnabled(false);

                        if(!ingenieur.isChecked())
                            ingenieur.setEnabled(false);

                        if(!licence_maitrise.isChecked())
                            licence_maitrise.setEnabled(false);

                        if(!technicien.isChecked())
                            technicien.setEnabled(false);

                        if(!bac.isChecked())
                            bac.setEnabled(false);

                    }

                }
                else
                {
                    r1=0;
                    max=r1+r2+r3+r4+r5+r6+r7+r8;
                    // Dropping below four re-enables the seven other boxes at once. Example:
                    // unticking one of four gives max=3, and every box becomes tappable again;
                    // enabling a box that is already ticked changes nothing.
                    if(max<4)
                    {
                        master_recherche.setEnabled(true);

                        master_professionnel.setEnabled(true);

                        ingenieur.setEnabled(true);

                        licence_maitrise.setEnabled(true);

                        technicien.setEnabled(true);

                        bac.setEnabled(true);

                        sans_diplome.setEnabled(true);
                    }
                    // Reset so that an unticked box posts "_" rather than its old label.
                    doctorat_rep="_";
                }
                // Feedback with the current answer and count, for example the box label and 2
                // after a tick, or "_ 1" after an untick leaves one box ticked.
                Toast.makeText(Votre_Cursus.this,""+doctorat_rep+" "+max,Toast.LENGTH_SHORT).show();
            }
        });



        // Same steps for the research master box, driving r2 and master_recherche_rep.
        master_recherche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (master_recherche.isChecked()) {
                    r2=1;
                    max=r1+r2+r3+r4+r5+r6+r7+r8;
                    master_recherche_rep=master_recherche.getText().toString();
                    if(max>=4)
                    {
                        if(!doctorat.isChecked())
                            doctorat.setEnabled(false);

                        if(!sans_diplome.isChecked())
                            sans_diplome.setEnabled(false);

                        if(!master_professionnel.isChecked())
                            master_professionnel.setEnabled(false);

                        if(!ingenieur.isChecked())
                            ingenieur.setEnabled(false);

                        if(!licence_maitrise.isChecked())
                            licence_maitrise.setEnabled(false);

                        if(!technicien.isChecked())
                            technicien.setEnabled(false);

                        if(!bac.isChecked())
                            bac.setEnabled(false);

                    }

                }
                else
                {
                    r2=0;
                    max=r1+r2+r3+r4+r5+r6+r7+r8;
                    if(max<4)
                    {
                        sans_diplome.setEnabled(true);

                        master_professionnel.setEnabled(true);

                        ingenieur.setEnabled(true);

                        licence_maitrise.setEnabled(true);

                        technicien.setEnabled(true);

                        bac.setEnabled(true);

                        doctorat.setEnabled(true);
                    }
                    master_recherche_rep="_";
                }
                Toast.makeText(Votre_Cursus.this,""+master_recherche_rep+" "+max,Toast.LENGTH_SHORT).show();
            }
        });

        // Same steps for the professional master box, driving r3 and master_professionnel_rep.
        master_professionnel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (master_professionnel.isChecked()) {
                    r3=1;
                    max=r1+r2+r3+r4+r5+r6+r7+r8;
                    master_professionnel_rep=master_professionnel.getText().toString();
                    if(max>=4)
                    {
                        if(!doctorat.isChecked())
                            doctorat.setEnabled(false);

                        if(!master_recherche.isChecked())
                            master_recherche.setEnabled(false);

                        if(!sans_diplome.isChecked())
                            sans_diplome.setEnabled(false);

                        if(!ingenieur.isChecked())
                            ingenieur.setEnabled(false);

                        if(!licence_maitrise.isChecked())
                            licence_maitrise.setEnabled(false);

                        if(!technicien.isChecked())
                            technicien.setEnabled(false);

                        if(!bac.isChecked())
                            bac.setEnabled(false);

                    }

                }
                else
                {
                    r3=0;
                    max=r1+r2+r3+r4+r5+r6+r7+r8;
                    if(max<4)
                    {
                        master_recherche.setEnabled(true);

                        sans_diplome.setEnabled(true);

                        ingenieur.setEnabled(true);

                        licence_maitrise.setEnabled(true);

                        technicien.setEnabled(true);

                        bac.setEnabled(true);

                        doctorat.setEnabled(true);
                    }
                    master_professionnel_rep="_";
                }
                Toast.makeText(Votre_Cursus.this,""+master_professionnel_rep+" "+max,Toast.LENGTH_SHORT).show();
            }
        });

        // Same steps for the ingenieur box, driving r4 and ingenieur_rep.
        ingenieur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ingenieur.isChecked()) {
                    r4=1;
                    max=r1+r2+r3+r4+r5+r6+r7+r8;
                    ingenieur_rep=ingenieur.getText().toString();
                    if(max>=4)
                    {
                        if(!doctorat.isChecked())
                            doctorat.setEnabled(false);

                        if(!master_recherche.isChecked())
                            master_recherche.setEnabled(false);

                        if(!master_professionnel.isChecked())
                            master_professionnel.setEnabled(false);

                        if(!sans_diplome.isChecked())
                            sans_diplome.setEnabled(false);

                        if(!licence_maitrise.isChecked())
                            licence_maitrise.setEnabled(false);

                        if(!technicien.isChecked())
                            technicien.setEnabled(false);

                        if(!bac.isChecked())
                            bac.setEnabled(false);

                    }

                }
                else
                {
                    r4=0;
                    max=r1+r2+r3+r4+r5+r6+r7+r8;
                    if(max<4)
                    {
                        master_recherche.setEnabled(true);

                        master_professionnel.setEnabled(true);

                        sans_diplome.setEnabled(true);

                        licence_maitrise.setEnabled(true);

                        technicien.setEnabled(true);

                        bac.setEnabled(true);

                        doctorat.setEnabled(true);
                    }
                    ingenieur_rep="_";
                }
                Toast.makeText(Votre_Cursus.this,""+ingenieur_rep+" "+max,Toast.LENGTH_SHORT).show();
            }
        });

        // Same steps for the licence_maitrise box, driving r5 and licence_maitrise_rep.
        licence_maitrise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (licence_maitrise.isChecked()) {
                    r5=1;
                    max=r1+r2+r3+r4+r5+r6+r7+r8;
                    licence_maitrise_rep=licence_maitrise.getText().toString();
                    if(max>=4)
                    {
                        if(!doctorat.isChecked())
                            doctorat.setEnabled(false);

                        if(!master_recherche.isChecked())
                            master_recherche.setEnabled(false);

                        if(!master_professionnel.isChecked())
                            master_professionnel.setEnabled(false);

                        if(!ingenieur.isChecked())
                            ingenieur.setEnabled(false);

                        if(!sans_diplome.isChecked())
                            sans_diplome.setEnabled(false);

                        if(!technicien.isChecked())
                            technicien.setEnabled(false);

                        if(!bac.isChecked())
                            bac.setEnabled(false);

                    }

                }
                else
                {
                    r5=0;
                    max=r1+r2+r3+r4+r5+r6+r7+r8;
                    if(max<4)
                    {
                        master_recherche.setEnabled(true);

                        master_professionnel.setEnabled(true);

                        ingenieur.setEnabled(true);

                        sans_diplome.setEnabled(true);

                        technicien.setEnabled(true);

                        bac.setEnabled(true);

                        doctorat.setEnabled(true);
                    }
                    licence_maitrise_rep="_";
                }
                Toast.makeText(Votre_Cursus.this,""+licence_maitrise_rep+" "+max,Toast.LENGTH_SHORT).show();
            }
        });

        // Same steps for the technicien box, driving r6 and technicien_rep.
        technicien.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (technicien.isChecked()) {
                    r6=1;
                    max=r1+r2+r3+r4+r5+r6+r7+r8;
                    technicien_rep=technicien.getText().toString();
                    if(max>=4)
                    {
                        if(!doctorat.isChecked())
                            doctorat.setEnabled(false);

                        if(!master_recherche.isChecked())
                            master_recherche.setEnabled(false);

                        if(!master_professionnel.isChecked())
                            master_professionnel.setEnabled(false);

                        if(!ingenieur.isChecked())
                            ingenieur.setEnabled(false);

                        if(!licence_maitrise.isChecked())
                            licence_maitrise.setEnabled(false);

                        if(!sans_diplome.isChecked())
                            sans_diplome.setEnabled(false);

                        if(!bac.isChecked())
                            bac.setEnabled(false);

                    }

                }
                else
                {
                    r6=0;
                    max=r1+r2+r3+r4+r5+r6+r7+r8;
                    if(max<4)
                    {
                        master_recherche.setEnabled(true);

                        master_professionnel.setEnabled(true);

                        ingenieur.setEnabled(true);

                        licence_maitrise.setEnabled(true);

                        sans_diplome.setEnabled(true);

                        bac.setEnabled(true);

                        doctorat.setEnabled(true);
                    }
                    technicien_rep="_";
                }
                Toast.makeText(Votre_Cursus.this,""+technicien_rep+" "+max,Toast.LENGTH_SHORT).show();
            }
        });

        // Same steps for the bac degree checkbox, driving r7 and bac_rep; this is unrelated to the
        // bacGroupe radio choice sent as bac_txt.
        bac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bac.isChecked()) {
                    r7=1;
                    max=r1+r2+r3+r4+r5+r6+r7+r8;
                    bac_rep=bac.getText().toString();
                    if(max>=4)
                    {
                        if(!doctorat.isChecked())
                            doctorat.setEnabled(false);

                        if(!master_recherche.isChecked())
                            master_recherche.setEnabled(false);

                        if(!master_professionnel.isChecked())
                            master_professionnel.setEnabled(false);

                        if(!ingenieur.isChecked())
                            ingenieur.setEnabled(false);

                        if(!licence_maitrise.isChecked())
                            licence_maitrise.setEnabled(false);

                        if(!technicien.isChecked())
                            technicien.setEnabled(false);

                        if(!sans_diplome.isChecked())
                            sans_diplome.setEnabled(false);

                    }

                }
                else
                {
                    r7=0;
                    max=r1+r2+r3+r4+r5+r6+r7+r8;
                    if(max<4)
                    {
                        master_recherche.setEnabled(true);

                        master_professionnel.setEnabled(true);

                        ingenieur.setEnabled(true);

                        licence_maitrise.setEnabled(true);

                        technicien.setEnabled(true);

                        sans_diplome.setEnabled(true);

                        doctorat.setEnabled(true);
                    }
                    bac_rep="_";
                }
                Toast.makeText(Votre_Cursus.this,""+bac_rep+" "+max,Toast.LENGTH_SHORT).show();
            }
        });

        // Same steps for the sans_diplome box, driving r8 and sans_diplome_rep.
        sans_diplome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sans_diplome.isChecked()) {
                    r8=1;
                    max=r1+r2+r3+r4+r5+r6+r7+r8;
                    sans_diplome_rep=sans_diplome.getText().toString();

                    if(max>=4)
                    {
                        if(!doctorat.isChecked())
                            doctorat.setEnabled(false);

                        if(!master_recherche.isChecked())
                            master_recherche.setEnabled(false);

                        if(!master_professionnel.isChecked())
                            master_professionnel.setEnabled(false);

                        if(!ingenieur.isChecked())
                            ingenieur.setEnabled(false);

                        if(!licence_maitrise.isChecked())
                            licence_maitrise.setEnabled(false);

                        if(!technicien.isChecked())
                            technicien.setEnabled(false);

                        if(!bac.isChecked())
                            bac.setEnabled(false);

                    }

                }
                else
                {
                    r8=0;
                    max=r1+r2+r3+r4+r5+r6+r7+r8;
                    if(max<4)
                    {
                        master_recherche.setEnabled(true);

                        master_professionnel.setEnabled(true);

                        ingenieur.setEnabled(true);

                        licence_maitrise.setEnabled(true);

                        technicien.setEnabled(true);

                        bac.setEnabled(true);

                        doctorat.setEnabled(true);
                    }
                    sans_diplome_rep="_";
                }
                Toast.makeText(Votre_Cursus.this,""+sans_diplome_rep+" "+max,Toast.LENGTH_SHORT).show();
            }
        });

        // Runs when a date is confirmed in the dialog. Storing it in myCalendar makes the next
        // dialog open on that date, and updateLabel then writes only its year into annee.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        // Tapping the year field opens a date picker instead of taking typed input. The keyboard
        // is hidden first, once with flags 0 and once more through hideKeyboard.
        annee.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(annee.getWindowToken(),0);
                //This will close keyboard

                hideKeyboard(Votre_Cursus.this,v);

                // The dialog opens on myCalendar's date: the current date on first use and the
                // last picked date after that.
                int mYear = myCalendar.get(Calendar.YEAR);
                int mMonth = myCalendar.get(Calendar.MONTH);
                int mDay = myCalendar.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(Votre_Cursus.this, date, mYear, mMonth, mDay).show();
            }
        });



    }

    /**
     * Formats myCalendar with the pattern yyyy, so picking 15 March 2019 puts "2019" in annee.
     * Locale.US makes the output independent of the device locale.
     */
    public void updateLabel() {
        String myFormat = "yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        annee.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Static helper that works from any Context. HIDE_NOT_ALWAYS leaves the keyboard up if it was
     * shown with SHOW_FORCED.
     */
    public static void hideKeyboard (Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The boxes come back ticked but the flags, count and answers start over, so each ticked
        // box's handler runs again to set them and the locks.
        for (CheckBox box : new CheckBox[]{doctorat, master_recherche, master_professionnel, ingenieur, licence_maitrise, technicien, bac, sans_diplome}) {
            // callOnClick invokes only the listener and does not toggle the box, so its restored
            // tick stays. Each call sees the flags set by the earlier ones, so max climbs by one
            // per ticked box, and the fourth tick triggers the lock.
            if (box.isChecked()) box.callOnClick();
        }
    }

    /**
     * Back goes explicitly to Qui_Etes_Vous, carrying the identifiers, instead of relying on the
     * back stack, and then finishes this screen.
     */
    @Override
    public void onBackPressed()
    {
        Intent i = new Intent(Votre_Cursus.this, Qui_Etes_Vous.class);
        i.putExtra("id_email",id_email);
        i.putExtra("id_telephone",id_telephone);
        startActivity(i);
        finish();
        super.onBackPressed();
    }

    /**
     * Posts the text answers and the radio choice to URL1 on a worker thread and only reports the
     * outcome with a toast; it never changes screen.
     */
    private class VotreCursus extends AsyncTask<String, String, JSONObject> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected JSONObject doInBackground(String... args) {
            // Positions 0 to 6 follow the first execute call in the fab handler; a change of order
            // there silently swaps the posted fields.
            String bac = args[0];
            String etablissement_universitaire = args[1];
            String specialite = args[2];
            String sujet = args[3];
            String annee = args[4];
            String id_email = args[5];
            String id_telephone = args[6];



            // Building Parameters
            List<NameValuePair> params = new ArrayList<>();
            // The two identifier keys are the same ones that VotreCursusNiveauEtude sends with the
            // box answers.
            params.add(new BasicNameValuePair("bac", bac));
            params.add(new BasicNameValuePair("etablissement", etablissement_universitaire));
            params.add(new BasicNameValuePair("specialite", specialite));
            params.add(new BasicNameValuePair("sujet", sujet));
            params.add(new BasicNameValuePair("annee", annee));
            params.add(new BasicNameValuePair("id_participant_email", id_email));
            params.add(new BasicNameValuePair("id_participant_telephone", id_telephone));

            // sending the form by HTTP POST
            JSONObject json = jsonParser.makeHttpRequest(
                    URL1, "POST", params);

            // A null result is passed straight to onPostExecute, which then shows nothing.
            return json;

        }

        @Override
        protected void onPostExecute(JSONObject json) {
            // A null reply shows no toast at all. A reply without a message key throws
            // JSONException, which is only printed, so the user sees nothing either.
            if (json != null) {
                try {
                    String str = json.getString("message");
                    // Success is recognised only by an exact match of the server's message text.
                    // Any other message gives the connection-error toast.
                    if(str.equals("Votre Formulaire a été enregistré avec succèes"))
                    {
                        Toast.makeText(getApplicationContext(), "Votre Formulaire a été enregistré avec succèes", Toast.LENGTH_SHORT).show();



                    }
                    else
                    {Toast.makeText(getApplicationContext(), "Erreur lors de l'enregistrement. Probablement il y a un problème au niveau de la connexion!!", Toast.LENGTH_SHORT).show();}
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Posts the eight box answers to URL2 and, depending on the reply, moves on to
     * MotivationProfessionnelle or shows an error toast.
     */
    private class VotreCursusNiveauEtude extends AsyncTask<String, String, JSONObject> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected JSONObject doInBackground(String... args) {
            // Read on the worker thread from this activity's Intent into fields that only the
            // success branch below uses.
            id_email2=getIntent().getStringExtra("id_email");
            id_telephone2=getIntent().getStringExtra("id_telephone");

            // Positions 0 to 7 are the box answers in declaration order and 8 and 9 are the
            // identifiers, matching the second execute call.
            String doctorat_rep = args[0];
            String master_recherche_rep = args[1];
            String master_professionnel_rep = args[2];
            String ingenieur_rep = args[3];
            String licence_maitrise_rep = args[4];
            String technicien_rep = args[5];
            String bac_rep = args[6];
            String sans_diplome_rep = args[7];
            String id_email = args[8];
            String id_telephone = args[9];


            // Building Parameters
            List<NameValuePair> params2 = new ArrayList<>();
            // These keys are the server's field names.
            params2.add(new BasicNameValuePair("doctorat_rep", doctorat_rep));
            params2.add(new BasicNameValuePair("master_recherche_rep", master_recherche_rep));
            params2.add(new BasicNameValuePair("master_professionnel_rep", master_professionnel_rep));
            params2.add(new BasicNameValuePair("ingenieur_rep", ingenieur_rep));
            params2.add(new BasicNameValuePair("licence_maitrise_rep", licence_maitrise_rep));
            params2.add(new BasicNameValuePair("technicien_rep", technicien_rep));
            params2.add(new BasicNameValuePair("bac_rep", bac_rep));
            params2.add(new BasicNameValuePair("sans_diplome_rep", sans_diplome_rep));
            params2.add(new BasicNameValuePair("id_participant_email", id_email));
            params2.add(new BasicNameValuePair("id_participant_telephone", id_telephone));

            // sending the form by HTTP POST
            JSONObject json2 = jsonParser2.makeHttpRequest(
                    URL2, "POST", params2);

            return json2;

        }

        @Override
        protected void onPostExecute(JSONObject json2) {
            // Only this reply decides whether the screen changes. A null or unmatched reply leaves
            // the user on the form, and tapping the fab again sends both requests anew.
            if (json2 != null) {
                try {
                    String str = json2.getString("message");
                    // On an exact success match the identifiers go forward from id_email2 and
                    // id_telephone2, and finish() removes this form from the back stack.
                    if(str.equals("Votre Formulaire a été enregistré avec succèes"))
                    {
                        Toast.makeText(getApplicationContext(), "Votre Formulaire a été enregistré avec succèes", Toast.LENGTH_SHORT).show();


                        Intent i = new Intent(Votre_Cursus.this, MotivationProfessionnelle.class);
                        i.putExtra("id_email",id_email2);
                        i.putExtra("id_telephone",id_telephone2);
                        startActivity(i);
                        finish();
                    }
                    else if(str.equals("Ce participant est déjà existe il faut que tu changes votres informations"))
                    {
                        // The duplicate-participant reply also counts as done. The user is told
                        // the form was already filled and still moves on, this time with the outer
                        // id_email and id_telephone, which hold the same Intent values.
                        Toast.makeText(getApplicationContext(), "Vous avez déjà rempli ce formulaire", Toast.LENGTH_SHORT).show();

                        Intent i2 = new Intent(Votre_Cursus.this, MotivationProfessionnelle.class);
                        i2.putExtra("id_email",id_email);
                        i2.putExtra("id_telephone",id_telephone);
                        startActivity(i2);
                        finish();
                    }

                    else
                    {Toast.makeText(getApplicationContext(), "Erreur lors de l'enregistrement. Probablement il y a un problème au niveau de la connexion!!", Toast.LENGTH_SHORT).show();}
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

    }

}
