package application.icubepro;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen whose two background tasks post answers to the server and show the reply as a toast.
 * id_email and id_telephone are passed on to each next screen so it keeps the same participant.
 */
public class MotivationProfessionnelle extends AppCompatActivity {

    String id_email="";
    String id_telephone="";

    @Override
    public void onBackPressed() {

        // Back opens Votre_Cursus with the same participant ids and closes this screen.
        Intent i = new Intent(this, Votre_Cursus.class);
        i.putExtra("id_email",id_email);
        i.putExtra("id_telephone",id_telephone);
        startActivity(i);
        finish();

        super.onBackPressed();

    }

    JSONParser jsonParser = new JSONParser();
    private static String URL1 = "https://www.formulaire.example/android/motivation.php";
    private static String URL2 = "https://www.formulaire.example/android/domaine.php";

    /**
     * Expects exactly 8 params in this order: four choices, the free text, pk, email id, phone id.
     * Fewer params throw ArrayIndexOutOfBoundsException on the worker thread.
     */
    private class Motivation extends AsyncTask<String, String, JSONObject> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected JSONObject doInBackground(String... params) {
            String rSelect1 = params[0];
            String rSelect2 = params[1];
            String rSelect3 = params[2];
            String rSelect4 = params[3];
            String rEditText = params[4];
            String rFk = params[5];
            String id_mail = params[6];
            String id_tel = params[7];



            ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("travail", rSelect1));
            nameValuePairs.add(new BasicNameValuePair("ordre1", rSelect2));
            nameValuePairs.add(new BasicNameValuePair("ordre2", rSelect3));
            nameValuePairs.add(new BasicNameValuePair("ordre3", rSelect4));
            nameValuePairs.add(new BasicNameValuePair("autre", rEditText));
            nameValuePairs.add(new BasicNameValuePair("pk", rFk));
            nameValuePairs.add(new BasicNameValuePair("id_participant_email", id_mail));
            nameValuePairs.add(new BasicNameValuePair("id_participant_telephone", id_tel));



            // Runs on the worker thread, so the network call stays off the UI thread. The result
            // may be null.
            JSONObject json =
                    jsonParser.makeHttpRequest(URL1,
                            "POST", nameValuePairs);



            return json;


        }

        /**
         * Runs on the UI thread, so toasts are allowed here. A null result shows nothing at all.
         */
        @Override
        protected void onPostExecute(JSONObject result) {


            if (result != null) {
                try {

                    // The server reply must match this text exactly, character for character. Any
                    // other text falls through to the error toast.
                    if (result.getString("message").equals("Votre Formulaire a été enregistrer avec succèes")) {
                        Toast.makeText(getApplicationContext(), "Votre Formulaire a été enregistré avec succèes", Toast.LENGTH_SHORT).show();



                       // VOUS AVEZ DEJA REMPLIS CE FORMULAIRE
                    } else
                        if (result.getString("message").equals("Ce participant est déjà existe il faut que tu changes votres informations")) {
                        Toast.makeText(getApplicationContext(), "Vous avez déjà rempli ce formulaire", Toast.LENGTH_SHORT).show();


                    }
                    else {
                            Toast.makeText(getApplicationContext(), "Erreur lors de l'enregistrement. Probablement il y a un problème au niveau de la connexion!!", Toast.LENGTH_SHORT).show();
                        }


                    } catch(JSONException e) {
                        e.printStackTrace();
                    }
                }



            }
    }



    /**
     * Expects exactly 23 params: choix1..choix21, then email id, then phone id. Their order must
     * match the keys added below.
     */
    private class Domaine extends AsyncTask<String, String, JSONObject> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected JSONObject doInBackground(String... params) {
            String choix1 = params[0];
            String choix2 = params[1];
            String choix3 = params[2];
            String choix4 = params[3];
            String choix5 = params[4];
            String choix6 = params[5];
            String choix7 = params[6];
            String choix8 = params[7];
            String choix9 = params[8];
            String choix10 = params[9];
            String choix11 = params[10];
            String choix12 = params[11];
            String choix13 = params[12];
            String choix14 = params[13];
            String choix15 = params[14];
            String choix16 = params[15];
            String choix17 = params[16];
            String choix18 = params[17];
            String choix19 = params[18];
            String choix20 = params[19];
            String choix21 = params[20];
            String id_mail = params[21];
            String id_tel = params[22];



            ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("choix1", choix1));
            nameValuePairs.add(new BasicNameValuePair("choix2", choix2));
            nameValuePairs.add(new BasicNameValuePair("choix3", choix3));
            nameValuePairs.add(new BasicNameValuePair("choix4", choix4));
            nameValuePairs.add(new BasicNameValuePair("choix5", choix5));
            nameValuePairs.add(new BasicNameValuePair("choix6", choix6));
            nameValuePairs.add(new BasicNameValuePair("choix7", choix7));
            nameValuePairs.add(new BasicNameValuePair("choix8", choix8));
            nameValuePairs.add(new BasicNameValuePair("choix9", choix9));
            nameValuePairs.add(new BasicNameValuePair("choix10", choix10));
            nameValuePairs.add(new BasicNameValuePair("choix11", choix11));
            nameValuePairs.add(new BasicNameValuePair("choix12", choix12));
            nameValuePairs.add(new BasicNameValuePair("choix13", choix13));
            nameValuePairs.add(new BasicNameValuePair("choix14", choix14));
            nameValuePairs.add(new BasicNameValuePair("choix15", choix15));
            nameValuePairs.add(new BasicNameValuePair("choix16", choix16));
            nameValuePairs.add(new BasicNameValuePair("choix17", choix17));
            nameValuePairs.add(new BasicNameValuePair("choix18", choix18));
            nameValuePairs.add(new BasicNameValuePair("choix19", choix19));
            nameValuePairs.add(new BasicNameValuePair("choix20", choix20));
            nameValuePairs.add(new BasicNameValuePair("choix21", choix21));
            nameValuePairs.add(new BasicNameValuePair("id_participant_email", id_mail));
            nameValuePairs.add(new BasicNameValuePair("id_participant_telephone", id_tel));


            JSONObject json =
                    jsonParser.makeHttpRequest(URL2,
                            "POST", nameValuePairs);





            return json;


        }

        /**
         * Both success and "already filled" move on to PerspectiveEntrepreneuriale and finish this
         * screen. Any other reply keeps the user here to retry.
         */
        @Override
        protected void onPostExecute(JSONObject result) {


            if (result!= null) {
                try {

                    // The comparison is exact: only this text counts as success.
                    if (result.getString("message").equals("Votre Formulaire a été enregistré avec succèes")) {
                        Toast.makeText(getApplicationContext(), "Votre Formulaire a été enregistré avec succèes", Toast.LENGTH_SHORT).show();


                        Intent i = new Intent(MotivationProfessionnelle.this, PerspectiveEntrepreneuriale.class);
                        i.putExtra("id_email",id_email);
                        i.putExtra("id_telephone",id_telephone);
                        startActivity(i);
                        // finish() removes this screen, so Back from the next screen does not come
                        // back here.
                        finish();


                        // VOUS AVEZ DEJA REMPLIS CE FORMULAIRE
                    } else
                        if (result.getString("message").equals("Ce participant est déjà existe il faut que tu changes votres informations")) {
                            Toast.makeText(getApplicationContext(), "Vous avez déjà rempli ce formulaire", Toast.LENGTH_SHORT).show();


                            Intent i = new Intent(MotivationProfessionnelle.this, PerspectiveEntrepreneuriale.class);
                            i.putExtra("id_email",id_email);
                            i.putExtra("id_telephone",id_telephone);
                            startActivity(i);
                            finish();

                        }
                        else {
                            Toast.makeText(getApplicationContext(), "Erreur lors de l'enregistrement. Probablement il y a un problème au niveau de la connexion!!", Toast.LENGTH_SHORT).show();
                        }


                } catch(JSONException e) {
                    e.printStackTrace();
                }
            }



        }
    }
}
