/*
 * Collects a participant's name, sex, birth date, email and phone, posts them to a server form
 * endpoint and moves on to Votre_Cursus. onCreate binds the views and wires two handlers. One is a
 * date picker that writes the chosen date into the birth-date field through updateLabel. The other
 * is the floating button, which reads every field into the *_txt fields and starts the QuiEtesVous
 * task. That task builds POST parameters off the main thread, and its onPostExecute matches the
 * server's "message" string to either open Votre_Cursus or show an error.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Qui_Etes_Vous extends AppCompatActivity {

    Button suivant;

    EditText nom_prenom ;
    EditText date_naissance ;
    EditText email ;
    EditText telephone ;
    RadioGroup sexeGroupe ;
    RadioButton sexe ;

    /**
     * Calendar.getInstance() starts at the current date, so the picker first opens on today and
     * afterwards reopens on the last chosen date.
     */
    final Calendar myCalendar= Calendar.getInstance();

    /**
     * Copies of the inputs taken at click time; onPostExecute reads email_txt and telephone_txt
     * from here to pass them to the next screen.
     */
    String nom_prenom_txt = "";
    String date_naissance_txt = "";
    String email_txt = "";
    String telephone_txt = "";
    String sexe_txt = "";
    // JSON parser class
    JSONParser jsonParser = new JSONParser();

    private static String URL = "https://www.incubator.example/android/qui_etes_vous.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qui__etes__vous);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        nom_prenom = (EditText) findViewById(R.id.nom_prenom);
        date_naissance = (EditText) findViewById(R.id.date_naissance);
        email = (EditText) findViewById(R.id.email);
        telephone = (EditText) findViewById(R.id.numero_telephone);

        sexeGroupe=(RadioGroup)findViewById(R.id.sexe);
        //suivant btn
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                int selectedId=sexeGroupe.getCheckedRadioButtonId();

                sexe =(RadioButton)findViewById(selectedId);

                nom_prenom_txt = nom_prenom.getText().toString();
                date_naissance_txt = date_naissance.getText().toString();
                email_txt = email.getText().toString();
                telephone_txt = telephone.getText().toString();
                sexe_txt= sexe.getText().toString();

                // Only the four text fields must be non-empty; the sex choice is not part of this
                // check.
                if (!nom_prenom.getText().toString().equals("") && !date_naissance.getText().toString().equals("") && !email.getText().toString().equals("") && !telephone.getText().toString().equals("")) {

                    // Argument order must match the indexes read in doInBackground: name, sex,
                    // birth date, email, phone.
                    new QuiEtesVous().execute(nom_prenom_txt, sexe_txt, date_naissance_txt, email_txt,telephone_txt);

                }else{
                    Toast.makeText(Qui_Etes_Vous.this, "Veuillez remplir tout le formulaire SVP !!!",Toast.LENGTH_LONG).show();

                }
            }
        });

        //set an anonyme fonction
        DatePickerDialog.OnDateSetListener date =new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored without
                // adjustment.
                myCalendar.set(Calendar.YEAR,year);
                myCalendar.set(Calendar.MONTH,monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                updateLabel();

            }
        };

        // A click on the birth-date field hides the soft keyboard and opens a DatePickerDialog
        // seeded from myCalendar.
        date_naissance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(date_naissance.getWindowToken(), 0);

                Qui_Etes_Vous.hideKeyboard(Qui_Etes_Vous.this ,v);

                new DatePickerDialog(Qui_Etes_Vous.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
    }

    /**
     * Formats myCalendar as zero-padded year/month/day, so 5 March 1990 becomes 1990/03/05; the
     * fixed Locale.US keeps the output the same whatever the device locale.
     */
    public void updateLabel(){
        String myFormat = "yyyy/MM/dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        date_naissance.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * HIDE_NOT_ALWAYS hides the keyboard unless it was originally shown with SHOW_FORCED.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Runs the POST on a background thread; doInBackground returns the parsed reply, and
     * onPostExecute acts on it on the UI thread.
     */
    private class QuiEtesVous extends AsyncTask<String, String, JSONObject> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected JSONObject doInBackground(String... args) {

            String nom_prenom = args[0];
            String sexe = args[1];
            String date_naissance = args[2];
            String email = args[3];
            String telephone = args[4];

            // Keys are the form field names the server reads; values come from args in the order
            // given to execute.
            ArrayList<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("nom_prenom", nom_prenom));
            params.add(new BasicNameValuePair("sexe", sexe));
            params.add(new BasicNameValuePair("date_naissance", date_naissance));
            params.add(new BasicNameValuePair("email", email));
            params.add(new BasicNameValuePair("telephone", telephone));

            JSONObject json = jsonParser.makeHttpRequest(URL,"POST", params );

            return json;
        }
        protected void onPostExecute(JSONObject json) {
            try {
                if (json != null) {
                    // The outcome is chosen by exact match on the server's message text, so any
                    // change in its wording falls through to the error branch.
                    if(json.getString("message").equals("Votre Formulaire a été enregistré avec succèes")){
                        Toast.makeText(getApplicationContext(), "Votre Formulaire a été enregistré avec succèes", Toast.LENGTH_SHORT).show();
                        // Email and phone go forward under id_email and id_telephone, the same
                        // extra names that VotreProjet reads.
                        Intent intent = new Intent(Qui_Etes_Vous.this,Votre_Cursus.class);
                        intent.putExtra("id_email", email_txt);
                        intent.putExtra("id_telephone", telephone_txt);
                        startActivity(intent);
                        // finish removes this form from the back stack, so Back from the next
                        // screen does not return here.
                        finish();
                    }else if(json.getString("message").equals("Ce participant est déjà existe il faut que tu changes votres informations")){
                        Toast.makeText(getApplicationContext(), "Vous avez déjà rempli ce formulaire", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(Qui_Etes_Vous.this,Votre_Cursus.class);
                        intent.putExtra("id_email", email_txt);
                        intent.putExtra("id_telephone", telephone_txt);
                        startActivity(intent);
                        finish();
                    }else {
                        Toast.makeText(getApplicationContext(), "Erreur lors de l'enregistrement. Vous êtes déjà participés à cette condidature !",
                                Toast.LENGTH_SHORT).show();
                    }

                }

            } catch (JSONException e) {
                // A reply without a "message" key throws here; it is only logged and the user
                // stays on the form.
                e.printStackTrace();
            }
        }

    }

}
