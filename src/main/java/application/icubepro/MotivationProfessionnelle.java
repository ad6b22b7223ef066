/*
 * Drives a survey screen: onCreate binds the views and attaches three kinds of handlers that share
 * the activity's fields. Focus listeners on the three ranking fields show or hide the pk, domaine
 * and autre sections according to the digit typed. Click handlers on the 21 domain boxes keep a
 * 0/1 flag per box and a running count that locks the other boxes once four are ticked, and they
 * store the answer string each box will send. The submit button copies the current texts and
 * launches Motivation and Domaine with those values, and only Domaine's reply moves the
 * participant forward.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form screen for professional motivation. It collects three ranked choices, a work answer from a
 * radio group, optional "autre" and "pourquoi" texts, and up to four domain checkboxes. The submit
 * button sends the answers to Motivation and Domaine along with the id_email and id_telephone
 * received in the launching intent.
 *
 * Its two background tasks post answers to the server and show the reply as a toast.
 * id_email and id_telephone are passed on to each next screen so it keeps the same participant.
 */
public class MotivationProfessionnelle extends AppCompatActivity {

	/**
	 * Endpoint used only by Motivation; static, so every instance of the screen posts to the same
	 * address.
	 */
	private static String URL1 = "https://www.sample-app.example/android/motivation.php";
	/**
	 * Endpoint used only by Domaine.
	 */
	private static String URL2 = "https://www.sample-app.example/android/domaine.php";

	/**
	 * One parser instance, used by the doInBackground of both task classes.
	 */
	JSONParser jsonParser = new JSONParser();

	/**
	 * Starts as "" but onCreate replaces it with the launching intent's extra, which is null when
	 * that extra is absent; the value is passed unchanged to both tasks and to whichever screen
	 * opens next.
	 */
	String id_email = "";
	String id_telephone = "";

	//Declaration des boutons
	RadioGroup travailGroupe;
	/**
	 * Reassigned on every submit tap from the radio group's checked id, so it always refers to the
	 * selection at the moment of the last tap.
	 */
	RadioButton travailButton;
	/**
	 * Shown by a focus listener when any ranking field holds 3, 4 or 5, and hidden by one only
	 * when none does.
	 */
	LinearLayout layout_domaine;
	/**
	 * Shown when a ranking field holds 1 or 2.
	 */
	LinearLayout layout_pk;
	/**
	 * Shown when a ranking field holds 6.
	 */
	LinearLayout layout_autre;

	//Declaration des différentes cases à cocher
	CheckBox domaine_box1;
	CheckBox domaine_box2;
	CheckBox domaine_box3;
	CheckBox domaine_box4;
	CheckBox domaine_box5;
	CheckBox domaine_box6;
	CheckBox domaine_box7;
	CheckBox domaine_box8;
	CheckBox domaine_box9;
	CheckBox domaine_box10;
	CheckBox domaine_box11;
	CheckBox domaine_box12;
	CheckBox domaine_box13;
	CheckBox domaine_box14;
	CheckBox domaine_box15;
	CheckBox domaine_box16;
	CheckBox domaine_box17;
	CheckBox domaine_box18;
	CheckBox domaine_box19;
	CheckBox domaine_box20;
	CheckBox domaine_box21;

	/**
	 * Ranking fields. The focus listeners compare their text with the literal strings "1" to "6"
	 * and do no number parsing, so " 1" or "01" matches none of the rules.
	 */
	EditText choix1;
	EditText choix2;
	EditText choix3;
	EditText pk;
	EditText autre;

	/**
	 * These start as empty strings rather than null, so they can be read before any input without
	 * a null check. They are shared text caches: the focus listeners and the submit handler both
	 * overwrite them, so their values are current only right after one of those handlers runs.
	 */
	String choix1_txt = "";
	String choix2_txt = "";
	String choix3_txt = "";
	String autre_txt = "";
	 String pk_txt = "";
	/**
	 * Filled only by the submit handler, from the visible text of the selected radio button.
	 */
	String travail_txt = "";

	/**
	 * Number of ticked domain boxes, always rebuilt by the box handlers as the sum of r1 to r21
	 * rather than incremented. At 4 the unticked boxes are locked. Example: r2, r5 and r9 at 1 and
	 * the rest at 0 give max 3.
	 */
	int max = 0;

	/**
	 * One 0/1 flag per box, written only by that box's own click handler; 1 means the box was
	 * checked after its last click.
	 */
	int r1 = 0;
	int r2 = 0;
	int r3 = 0;
	int r4 = 0;
	int r5 = 0;
	int r6 = 0;
	int r7 = 0;
	int r8 = 0;
	int r9 = 0;
	int r10 = 0;
	int r11 = 0;
	int r12 = 0;
	int r13 = 0;
	int r14 = 0;
	int r15 = 0;
	int r16 = 0;
	int r17 = 0;
	int r18 = 0;
	int r19 = 0;
	int r20 = 0;
	int r21 = 0;

	/**
	 * Each answer starts as "_", never empty, so an untouched box still holds one character.
	 * One value per domain box, passed positionally to Domaine. "_" means the box was never
	 * clicked, the box's label means it is checked, and "-" means it was unchecked after a click.
	 */
	String domaine_box1_rep = "_";
	String domaine_box2_rep = "_";
	String domaine_box3_rep = "_";
	String domaine_box4_rep = "_";
	String domaine_box5_rep = "_";
	String domaine_box6_rep = "_";
	String domaine_box7_rep = "_";
	String domaine_box8_rep = "_";
	String domaine_box9_rep = "_";
	String domaine_box10_rep = "_";
	String domaine_box11_rep = "_";
	String domaine_box12_rep = "_";
	String domaine_box13_rep = "_";
	String domaine_box14_rep = "_";
	String domaine_box15_rep = "_";
	String domaine_box16_rep = "_";
	String domaine_box17_rep = "_";
	String domaine_box18_rep = "_";
	String domaine_box19_rep = "_";
	String domaine_box20_rep = "_";
	String domaine_box21_rep = "_";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.activity_motivation_professionnelle);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // All 21 boxes are bound here, before the listeners further down reach them through these
        // fields.
        domaine_box1 = (CheckBox) findViewById(R.id.domaine_box1);
        domaine_box2 = (CheckBox) findViewById(R.id.domaine_box2);
        domaine_box3 = (CheckBox) findViewById(R.id.domaine_box3);
        domaine_box4 = (CheckBox) findViewById(R.id.domaine_box4);
        domaine_box5 = (CheckBox) findViewById(R.id.domaine_box5);
        domaine_box6 = (CheckBox) findViewById(R.id.domaine_box6);
        domaine_box7 = (CheckBox) findViewById(R.id.domaine_box7);
        domaine_box8 = (CheckBox) findViewById(R.id.domaine_box8);
        domaine_box9 = (CheckBox) findViewById(R.id.domaine_box9);
        domaine_box10 = (CheckBox) findViewById(R.id.domaine_box10);
        domaine_box11 = (CheckBox) findViewById(R.id.domaine_box11);
        domaine_box12 = (CheckBox) findViewById(R.id.domaine_box12);
        domaine_box13 = (CheckBox) findViewById(R.id.domaine_box13);
        domaine_box14 = (CheckBox) findViewById(R.id.domaine_box14);
        domaine_box15 = (CheckBox) findViewById(R.id.domaine_box15);
        domaine_box16 = (CheckBox) findViewById(R.id.domaine_box16);
        domaine_box17 = (CheckBox) findViewById(R.id.domaine_box17);
        domaine_box18 = (CheckBox) findViewById(R.id.domaine_box18);
        domaine_box19 = (CheckBox) findViewById(R.id.domaine_box19);
        domaine_box20 = (CheckBox) findViewById(R.id.domaine_box20);
        domaine_box21 = (CheckBox) findViewById(R.id.domaine_box21);
        choix1 = (EditText) findViewById(R.id.choix1);
        choix2 = (EditText) findViewById(R.id.choix2);
        choix3 = (EditText) findViewById(R.id.choix3);
        autre = (EditText) findViewById(R.id.autre);
        // The pk field is bound to the view with id pourquoi; its text is sent under the name pk.
        pk = (EditText) findViewById(R.id.pourquoi);
        layout_autre = (LinearLayout) findViewById(R.id.layout_autre);
        layout_domaine = (LinearLayout) findViewById(R.id.layout_domaine);
        layout_pk = (LinearLayout) findViewById(R.id.layout_pk);

        // The floating button is the form's submit action, and its handler is the only place that
        // starts the network tasks.
        final FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checked id is read at tap time, so whichever radio button is selected when
                // the user submits is the one whose text is sent.
                int selectedId = travailGroupe.getCheckedRadioButtonId();
                travailButton = (RadioButton) findViewById(selectedId);
                // The texts are read straight from the fields instead of relying on the caches,
                // because a field can still hold focus when the button is tapped, and its focus
                // listener has then not yet copied the latest typing.
                choix1_txt = choix1.getText().toString();
                choix2_txt = choix2.getText().toString();
                choix3_txt = choix3.getText().toString();
                pk_txt = pk.getText().toString();
                autre_txt = autre.getText().toString();
                // The value sent as travail is the visible text of the selected radio button, not
                // its id.
                travail_txt = travailButton.getText().toString();

                // Only the three ranking fields are required; travail, autre, pk and the domain
                // boxes may be left as they are. Example: choix1 "2", choix2 "5", choix3 "" fails
                // this test, so the warning toast appears and nothing is sent.
                if (!choix1_txt.equals("") && !choix2_txt.equals("")&& !choix3_txt.equals("")){
                    // The argument order must match the indices read in Motivation.doInBackground:
                    // travail, the three rankings, autre, pk, the email id and the phone id, eight
                    // values in all.
                    new Motivation().execute(travail_txt, choix1_txt, choix2_txt, choix3_txt, autre_txt, pk_txt, id_email, id_telephone);
                    // Twenty-three values: the 21 cached box answers in box order, then the two
                    // ids at indices 21 and 22. The answers come from the click handlers, so a box
                    // that was never clicked contributes its initial value.
                    new Domaine().execute(domaine_box1_rep, domaine_box2_rep, domaine_box3_rep, domaine_box4_rep, domaine_box5_rep, domaine_box6_rep, domaine_box7_rep, domaine_box8_rep, domaine_box9_rep, domaine_box10_rep, domaine_box11_rep, domaine_box12_rep, domaine_box13_rep, domaine_box14_rep, domaine_box15_rep, domaine_box16_rep, domaine_box17_rep, domaine_box18_rep, domaine_box19_rep, domaine_box20_rep, domaine_box21_rep, id_email, id_telephone);
                }else{
                    // Nothing is sent and the fields keep their contents, so the user can complete
                    // the form and tap again.
                    Toast.makeText(MotivationProfessionnelle.this, "Veuillez remplir tout le formulaire SVP !!!", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Read after the listeners are attached but still inside onCreate, so the ids are in place
        // before any tap can reach a handler; getStringExtra returns null when the intent lacks
        // the extra, and that null is then passed on.
        id_email = getIntent().getStringExtra("id_email");
        id_telephone = getIntent().getStringExtra("id_telephone");

        // Bound after the submit listener is created. The listener reads this field only when the
        // button is tapped, which happens after onCreate returns.
        travailGroupe = (RadioGroup) findViewById(R.id.travail);


        // Fires both when the field gains focus and when it loses it, because hasFocus is never
        // checked; entering the field therefore applies the rule again for its current value.
        choix1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // All three fields are reread because the hiding branches below test every
                // ranking, not only this one.
                choix1_txt = choix1.getText().toString();
                choix2_txt = choix2.getText().toString();
                choix3_txt = choix3.getText().toString();

                // Only the first matching branch runs. The first three show a section based on
                // this field alone and never hide anything. The rest run only when this field
                // holds something other than a digit from 1 to 6, including nothing.
                if(choix1_txt.equals("1") || choix1_txt.equals("2")){
                    layout_pk.setVisibility(View.VISIBLE);
                }else if(choix1_txt.equals("3") || choix1_txt.equals("4") || choix1_txt.equals("5")){
                    layout_domaine.setVisibility(View.VISIBLE);
                }else if(choix1_txt.equals("6")){
                    layout_autre.setVisibility(View.VISIBLE);
                }else if(choix1_txt.equals("") && choix2_txt.equals("") && choix3_txt.equals("")){
                    layout_pk.setVisibility(View.GONE);
                    layout_domaine.setVisibility(View.GONE);
                    layout_autre.setVisibility(View.GONE);
                }
                // only the first section no longer matched by any choice is hidden
                else if(!(choix3_txt.equals("1") || choix3_txt.equals("2") || choix2_txt.equals("1") || choix2_txt.equals("2") || choix1_txt.equals("1") || choix1_txt.equals("2"))){
                    // Worked example: choix1 "", choix2 "6", choix3 "4". No field holds 1 or 2, so
                    // only the pk section is hidden and the chain stops; the autre and domaine
                    // sections keep whatever visibility they had.
                    layout_pk.setVisibility(View.GONE);
                }else if(!(choix1_txt.equals("6") || choix2_txt.equals("6") || choix3_txt.equals("6"))){
                    layout_autre.setVisibility(View.GONE);
                }else if(!(choix1_txt.equals("3") || choix1_txt.equals("4") || choix1_txt.equals("5") || choix2_txt.equals("3") || choix2_txt.equals("4") ||choix2_txt.equals("5") ||choix3_txt.equals("3") ||choix3_txt.equals("4") ||choix3_txt.equals("5"))){
                    layout_domaine.setVisibility(View.GONE);
                }
            }
        });


        // Same rule as the choix1 listener, with choix2 tested in the first three branches.
        // Example: choix1 "4", choix2 "9", choix3 "5". Here choix2 matches none of 1 to 6, the
        // fields are not all empty and none holds 1 or 2, so the pk section is hidden and nothing
        // else changes.
        choix2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                choix1_txt = choix1.getText().toString();
                choix2_txt = choix2.getText().toString();
                choix3_txt = choix3.getText().toString();

                // A value here shows its section even when choix1 or choix3 has already shown it;
                // setVisibility on a layout that is already visible changes nothing.
                if(choix2_txt.equals("1") || choix2_txt.equals("2")){
                    layout_pk.setVisibility(View.VISIBLE);
                }else if(choix2_txt.equals("3") || choix2_txt.equals("4") || choix2_txt.equals("5")){
                    layout_domaine.setVisibility(View.VISIBLE);
                }else if(choix2_txt.equals("6")){
                    layout_autre.setVisibility(View.VISIBLE);
                }else if(choix1_txt.equals("") && choix2_txt.equals("") && choix3_txt.equals("")){
                    layout_pk.setVisibility(View.GONE);
                    layout_domaine.setVisibility(View.GONE);
                    layout_autre.setVisibility(View.GONE);
                }else if(!(choix3_txt.equals("1") || choix3_txt.equals("2") || choix2_txt.equals("1") || choix2_txt.equals("2") || choix1_txt.equals("1") || choix1_txt.equals("2"))){
                    layout_pk.setVisibility(View.GONE);
                }else if(!(choix1_txt.equals("6") || choix2_txt.equals("6") || choix3_txt.equals("6"))){
                    layout_autre.setVisibility(View.GONE);
                }else if(!(choix1_txt.equals("3") || choix1_txt.equals("4") || choix1_txt.equals("5") || choix2_txt.equals("3") || choix2_txt.equals("4") ||choix2_txt.equals("5") ||choix3_txt.equals("3") ||choix3_txt.equals("4") ||choix3_txt.equals("5"))){
                    layout_domaine.setVisibility(View.GONE);
                }
            }
        });

        // Mirror of the two listeners above, with choix3 tested first. Example: choix1 "1", choix2
        // "3", choix3 "6" shows only the autre section from this listener, because the chain stops
        // at the first match; the pk and domaine sections depend on the other two listeners having
        // run.
        choix3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                choix1_txt = choix1.getText().toString();
                choix2_txt = choix2.getText().toString();
                choix3_txt = choix3.getText().toString();

                if(choix3_txt.equals("1") || choix3_txt.equals("2")){
                    layout_pk.setVisibility(View.VISIBLE);
                }else if(choix3_txt.equals("3") || choix3_txt.equals("4") || choix3_txt.equals("5")){
                    layout_domaine.setVisibility(View.VISIBLE);
                }else if(choix3_txt.equals("6")){
                    layout_autre.setVisibility(View.VISIBLE);
                }else if(choix1_txt.equals("") && choix2_txt.equals("") && choix3_txt.equals("")){
                    layout_pk.setVisibility(View.GONE);
                    layout_domaine.setVisibility(View.GONE);
                    layout_autre.setVisibility(View.GONE);
                }else if(!(choix3_txt.equals("1") || choix3_txt.equals("2") || choix2_txt.equals("1") || choix2_txt.equals("2") || choix1_txt.equals("1") || choix1_txt.equals("2"))){
                    // Example: choix3 changed from "2" to "" while choix1 is "4" and choix2 is
                    // "6". No field holds 1 or 2 any more, so pk is hidden here, and autre and
                    // domaine stay visible.
                    layout_pk.setVisibility(View.GONE);
                }else if(!(choix1_txt.equals("6") || choix2_txt.equals("6") || choix3_txt.equals("6"))){
                    layout_autre.setVisibility(View.GONE);
                }else if(!(choix1_txt.equals("3") || choix1_txt.equals("4") || choix1_txt.equals("5") || choix2_txt.equals("3") || choix2_txt.equals("4") ||choix2_txt.equals("5") ||choix3_txt.equals("3") ||choix3_txt.equals("4") ||choix3_txt.equals("5"))){
                    layout_domaine.setVisibility(View.GONE);
                }
            }
        });

        // Every box handler follows the same scheme. It runs after the CheckBox has already
        // flipped its own state, sets its flag, recounts all 21 flags into max, stores the answer
        // string Domaine will send, and then locks or unlocks the other boxes. Worked example:
        // with boxes 4, 9 and 15 ticked, max is 3; ticking box 1 makes it 4 and disables the 17
        // boxes that are still unticked.
        domaine_box1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked reports the state after the tap, so true here means the user has just
                // ticked the box.
                if(domaine_box1.isChecked()){
                    r1=1;
                    // The count is rebuilt from every flag instead of being incremented, so
                    // running this branch twice for the same ticked box leaves max unchanged; the
                    // replay in onRestoreInstanceState depends on this.
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // The box's visible label becomes its answer; Domaine receives it as params[0]
                    // and posts it as choix1.
                    domaine_box1_rep = domaine_box1.getText().toString();

                    // Four is the cap. Boxes already ticked stay enabled so the user can untick
                    // one to free a slot, while each unticked box is greyed out and no longer
                    // responds to taps.
                    if(max>=4){
                        // The list covers every box except this one, which is ticked at this point
                        // and would be skipped by the isChecked test anyway.
                        if(!domaine_box2.isChecked()){domaine_box2.setEnabled(false);}
                        if(!domaine_box3.isChecked()){domaine_box3.setEnabled(false);}
                        if(!domaine_box4.isChecked()){domaine_box4.setEnabled(false);}
                        if(!domaine_box5.isChecked()){domaine_box5.setEnabled(false);}
                        if(!domaine_box6.isChecked()){domaine_box6.setEnabled(false);}
                        if(!domaine_box7.isChecked()){domaine_box7.setEnabled(false);}
                        if(!domaine_box8.isChecked()){domaine_box8.setEnabled(false);}
                        if(!domaine_box9.isChecked()){domaine_box9.setEnabled(false);}
                        if(!domaine_box10.isChecked()){domaine_box10.setEnabled(false);}
                        if(!domaine_box11.isChecked()){domaine_box11.setEnabled(false);}
                        if(!domaine_box12.isChecked()){domaine_box12.setEnabled(false);}
                        if(!domaine_box13.isChecked()){domaine_box13.setEnabled(false);}
                        if(!domaine_box14.isChecked()){domaine_box14.setEnabled(false);}
                        if(!domaine_box15.isChecked()){domaine_box15.setEnabled(false);}
                        if(!domaine_box16.isChecked()){domaine_box16.setEnabled(false);}
                        if(!domaine_box17.isChecked()){domaine_box17.setEnabled(false);}
                        if(!domaine_box18.isChecked()){domaine_box18.setEnabled(false);}
                        if(!domaine_box19.isChecked()){domaine_box19.setEnabled(false);}
                        if(!domaine_box20.isChecked()){domaine_box20.setEnabled(false);}
                        if(!domaine_box21.isChecked()){domaine_box21.setEnabled(false);}
                    }
                }else{
                    // Unticking clears only this flag; the other boxes' flags and answers stay as
                    // they are.
                    r1=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // With four ticked and one removed the count is 3, so this branch re-enables
                    // all 21 boxes, including ones that were never disabled; setEnabled(true) on
                    // an enabled box has no effect.
                    if(max<4){
                            domaine_box1.setEnabled(true);
                            domaine_box2.setEnabled(true);
                            domaine_box3.setEnabled(true);
                            domaine_box4.setEnabled(true);
                            domaine_box5.setEnabled(true);
                            domaine_box6.setEnabled(true);
                            domaine_box7.setEnabled(true);
                            domaine_box8.setEnabled(true);
                            domaine_box9.setEnabled(true);
                            domaine_box10.setEnabled(true);
                            domaine_box11.setEnabled(true);
                            domaine_box12.setEnabled(true);
                            domaine_box13.setEnabled(true);
                            domaine_box14.setEnabled(true);
                            domaine_box15.setEnabled(true);
                            domaine_box16.setEnabled(true);
                            domaine_box17.setEnabled(true);
                            domaine_box18.setEnabled(true);
                            domaine_box19.setEnabled(true);
                            domaine_box20.setEnabled(true);
                            domaine_box21.setEnabled(true);
                    }
                    // Set on every untick, whether or not the re-enable step above ran.
                    domaine_box1_rep = "-";
                }

                // Shows the box's answer and the new count, for example the label followed by "
                // 2", or "- 1" after an untick.
                Toast.makeText(MotivationProfessionnelle.this, domaine_box1_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });

        // Same scheme as box 1, using r2 and domaine_box2_rep. Example: boxes 1, 4 and 9 ticked
        // give max 3. Ticking box 2 raises it to 4, and every unticked box is disabled, while
        // boxes 1, 4 and 9 stay enabled because they are checked.
        domaine_box2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(domaine_box2.isChecked()){
                    r2=1;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // Sent as params[1] of Domaine and posted as choix2.
                    domaine_box2_rep = domaine_box2.getText().toString();

                    if(max>=4){
                        if(!domaine_box1.isChecked()){domaine_box1.setEnabled(false);}
                        if(!domaine_box3.isChecked()){domaine_box3.setEnabled(false);}
                        if(!domaine_box4.isChecked()){domaine_box4.setEnabled(false);}
                        if(!domaine_box5.isChecked()){domaine_box5.setEnabled(false);}
                        if(!domaine_box6.isChecked()){domaine_box6.setEnabled(false);}
                        if(!domaine_box7.isChecked()){domaine_box7.setEnabled(false);}
                        if(!domaine_box8.isChecked()){domaine_box8.setEnabled(false);}
                        if(!domaine_box9.isChecked()){domaine_box9.setEnabled(false);}
                        if(!domaine_box10.isChecked()){domaine_box10.setEnabled(false);}
                        if(!domaine_box11.isChecked()){domaine_box11.setEnabled(false);}
                        if(!domaine_box12.isChecked()){domaine_box12.setEnabled(false);}
                        if(!domaine_box13.isChecked()){domaine_box13.setEnabled(false);}
                        if(!domaine_box14.isChecked()){domaine_box14.setEnabled(false);}
                        if(!domaine_box15.isChecked()){domaine_box15.setEnabled(false);}
                        if(!domaine_box16.isChecked()){domaine_box16.setEnabled(false);}
                        if(!domaine_box17.isChecked()){domaine_box17.setEnabled(false);}
                        if(!domaine_box18.isChecked()){domaine_box18.setEnabled(false);}
                        if(!domaine_box19.isChecked()){domaine_box19.setEnabled(false);}
                        if(!domaine_box20.isChecked()){domaine_box20.setEnabled(false);}
                        if(!domaine_box21.isChecked()){domaine_box21.setEnabled(false);}
                    }
                }else{
                    r2=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    if(max<4){
                        domaine_box1.setEnabled(true);
                        domaine_box2.setEnabled(true);
                        domaine_box3.setEnabled(true);
                        domaine_box4.setEnabled(true);
                        domaine_box5.setEnabled(true);
                        domaine_box6.setEnabled(true);
                        domaine_box7.setEnabled(true);
                        domaine_box8.setEnabled(true);
                        domaine_box9.setEnabled(true);
                        domaine_box10.setEnabled(true);
                        domaine_box11.setEnabled(true);
                        domaine_box12.setEnabled(true);
                        domaine_box13.setEnabled(true);
                        domaine_box14.setEnabled(true);
                        domaine_box15.setEnabled(true);
                        domaine_box16.setEnabled(true);
                        domaine_box17.setEnabled(true);
                        domaine_box18.setEnabled(true);
                        domaine_box19.setEnabled(true);
                        domaine_box20.setEnabled(true);
                        domaine_box21.setEnabled(true);
                    }
                    domaine_box2_rep = "-";
                }

                Toast.makeText(MotivationProfessionnelle.this, domaine_box2_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });

        // Untick example: boxes 3, 6, 7 and 12 are ticked and the other 17 are disabled. Unticking
        // box 3 sets r3 to 0 and max drops to 3, so all 21 boxes become enabled again and
        // domaine_box3_rep becomes "-"; the answers of boxes 6, 7 and 12 stay as their labels.
        domaine_box3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(domaine_box3.isChecked()){
                    r3=1;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // Sent as params[2] of Domaine and posted as choix3.
                    domaine_box3_rep = domaine_box3.getText().toString();

                    // The disable list puts box 2 before box 1. The order does not matter; the
                    // list only has to leave out box 3.
                    if(max>=4){
                        if(!domaine_box2.isChecked()){domaine_box2.setEnabled(false);}
                        if(!domaine_box1.isChecked()){domaine_box1.setEnabled(false);}
                        if(!domaine_box4.isChecked()){domaine_box4.setEnabled(false);}
                        if(!domaine_box5.isChecked()){domaine_box5.setEnabled(false);}
                        if(!domaine_box6.isChecked()){domaine_box6.setEnabled(false);}
                        if(!domaine_box7.isChecked()){domaine_box7.setEnabled(false);}
                        if(!domaine_box8.isChecked()){domaine_box8.setEnabled(false);}
                        if(!domaine_box9.isChecked()){domaine_box9.setEnabled(false);}
                        if(!domaine_box10.isChecked()){domaine_box10.setEnabled(false);}
                        if(!domaine_box11.isChecked()){domaine_box11.setEnabled(false);}
                        if(!domaine_box12.isChecked()){domaine_box12.setEnabled(false);}
                        if(!domaine_box13.isChecked()){domaine_box13.setEnabled(false);}
                        if(!domaine_box14.isChecked()){domaine_box14.setEnabled(false);}
                        if(!domaine_box15.isChecked()){domaine_box15.setEnabled(false);}
                        if(!domaine_box16.isChecked()){domaine_box16.setEnabled(false);}
                        if(!domaine_box17.isChecked()){domaine_box17.setEnabled(false);}
                        if(!domaine_box18.isChecked()){domaine_box18.setEnabled(false);}
                        if(!domaine_box19.isChecked()){domaine_box19.setEnabled(false);}
                        if(!domaine_box20.isChecked()){domaine_box20.setEnabled(false);}
                        if(!domaine_box21.isChecked()){domaine_box21.setEnabled(false);}
                    }
                }else{
                    r3=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    if(max<4){
                        domaine_box1.setEnabled(true);
                        domaine_box2.setEnabled(true);
                        domaine_box3.setEnabled(true);
                        domaine_box4.setEnabled(true);
                        domaine_box5.setEnabled(true);
                        domaine_box6.setEnabled(true);
                        domaine_box7.setEnabled(true);
                        domaine_box8.setEnabled(true);
                        domaine_box9.setEnabled(true);
                        domaine_box10.setEnabled(true);
                        domaine_box11.setEnabled(true);
                        domaine_box12.setEnabled(true);
                        domaine_box13.setEnabled(true);
                        domaine_box14.setEnabled(true);
                        domaine_box15.setEnabled(true);
                        domaine_box16.setEnabled(true);
                        domaine_box17.setEnabled(true);
                        domaine_box18.setEnabled(true);
                        domaine_box19.setEnabled(true);
                        domaine_box20.setEnabled(true);
                        domaine_box21.setEnabled(true);
                    }
                    domaine_box3_rep = "-";
                }

                Toast.makeText(MotivationProfessionnelle.this, domaine_box3_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });

        // Box 4 goes through the same flag, count and lock steps. Only r4, its own answer field
        // and the position of box 1 in the disable list differ from box 1's handler, so a change
        // to the lock rule has to be made in all 21 copies.
        domaine_box4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(domaine_box4.isChecked()){
                    r4=1;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // Sent as params[3] of Domaine and posted as choix4.
                    domaine_box4_rep = domaine_box4.getText().toString();
                    if(max>=4){
                        if(!domaine_box2.isChecked()){domaine_box2.setEnabled(false);}
                        if(!domaine_box3.isChecked()){domaine_box3.setEnabled(false);}
                        if(!domaine_box1.isChecked()){domaine_box1.setEnabled(false);}
                        if(!domaine_box5.isChecked()){domaine_box5.setEnabled(false);}
                        if(!domaine_box6.isChecked()){domaine_box6.setEnabled(false);}
                        if(!domaine_box7.isChecked()){domaine_box7.setEnabled(false);}
                        if(!domaine_box8.isChecked()){domaine_box8.setEnabled(false);}
                        if(!domaine_box9.isChecked()){domaine_box9.setEnabled(false);}
                        if(!domaine_box10.isChecked()){domaine_box10.setEnabled(false);}
                        if(!domaine_box11.isChecked()){domaine_box11.setEnabled(false);}
                        if(!domaine_box12.isChecked()){domaine_box12.setEnabled(false);}
                        if(!domaine_box13.isChecked()){domaine_box13.setEnabled(false);}
                        if(!domaine_box14.isChecked()){domaine_box14.setEnabled(false);}
                        if(!domaine_box15.isChecked()){domaine_box15.setEnabled(false);}
                        if(!domaine_box16.isChecked()){domaine_box16.setEnabled(false);}
                        if(!domaine_box17.isChecked()){domaine_box17.setEnabled(false);}
                        if(!domaine_box18.isChecked()){domaine_box18.setEnabled(false);}
                        if(!domaine_box19.isChecked()){domaine_box19.setEnabled(false);}
                        if(!domaine_box20.isChecked()){domaine_box20.setEnabled(false);}
                        if(!domaine_box21.isChecked()){domaine_box21.setEnabled(false);}
                    }
                }else{
                    r4=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    if(max<4){
                        domaine_box1.setEnabled(true);
                        domaine_box2.setEnabled(true);
                        domaine_box3.setEnabled(true);
                        domaine_box4.setEnabled(true);
                        domaine_box5.setEnabled(true);
                        domaine_box6.setEnabled(true);
                        domaine_box7.setEnabled(true);
                        domaine_box8.setEnabled(true);
                        domaine_box9.setEnabled(true);
                        domaine_box10.setEnabled(true);
                        domaine_box11.setEnabled(true);
                        domaine_box12.setEnabled(true);
                        domaine_box13.setEnabled(true);
                        domaine_box14.setEnabled(true);
                        domaine_box15.setEnabled(true);
                        domaine_box16.setEnabled(true);
                        domaine_box17.setEnabled(true);
                        domaine_box18.setEnabled(true);
                        domaine_box19.setEnabled(true);
                        domaine_box20.setEnabled(true);
                        domaine_box21.setEnabled(true);
                    }
                    domaine_box4_rep = "-";
                }

                Toast.makeText(MotivationProfessionnelle.this, domaine_box4_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });

        // When max is 4, an unticked box 5 is disabled and a tap on a disabled view delivers no
        // click. At that point this handler runs only to untick a box 5 that is already checked.
        domaine_box5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(domaine_box5.isChecked()){
                    r5=1;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // Sent as params[4] of Domaine and posted as choix5.
                    domaine_box5_rep = domaine_box5.getText().toString();
                    if(max>=4){
                        if(!domaine_box2.isChecked()){domaine_box2.setEnabled(false);}
                        if(!domaine_box3.isChecked()){domaine_box3.setEnabled(false);}
                        if(!domaine_box4.isChecked()){domaine_box4.setEnabled(false);}
                        if(!domaine_box1.isChecked()){domaine_box1.setEnabled(false);}
                        if(!domaine_box6.isChecked()){domaine_box6.setEnabled(false);}
                        if(!domaine_box7.isChecked()){domaine_box7.setEnabled(false);}
                        if(!domaine_box8.isChecked()){domaine_box8.setEnabled(false);}
                        if(!domaine_box9.isChecked()){domaine_box9.setEnabled(false);}
                        if(!domaine_box10.isChecked()){domaine_box10.setEnabled(false);}
                        if(!domaine_box11.isChecked()){domaine_box11.setEnabled(false);}
                        if(!domaine_box12.isChecked()){domaine_box12.setEnabled(false);}
                        if(!domaine_box13.isChecked()){domaine_box13.setEnabled(false);}
                        if(!domaine_box14.isChecked()){domaine_box14.setEnabled(false);}
                        if(!domaine_box15.isChecked()){domaine_box15.setEnabled(false);}
                        if(!domaine_box16.isChecked()){domaine_box16.setEnabled(false);}
                        if(!domaine_box17.isChecked()){domaine_box17.setEnabled(false);}
                        if(!domaine_box18.isChecked()){domaine_box18.setEnabled(false);}
                        if(!domaine_box19.isChecked()){domaine_box19.setEnabled(false);}
                        if(!domaine_box20.isChecked()){domaine_box20.setEnabled(false);}
                        if(!domaine_box21.isChecked()){domaine_box21.setEnabled(false);}
                    }
                }else{
                    r5=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    if(max<4){
                        domaine_box1.setEnabled(true);
                        domaine_box2.setEnabled(true);
                        domaine_box3.setEnabled(true);
                        domaine_box4.setEnabled(true);
                        domaine_box5.setEnabled(true);
                        domaine_box6.setEnabled(true);
                        domaine_box7.setEnabled(true);
                        domaine_box8.setEnabled(true);
                        domaine_box9.setEnabled(true);
                        domaine_box10.setEnabled(true);
                        domaine_box11.setEnabled(true);
                        domaine_box12.setEnabled(true);
                        domaine_box13.setEnabled(true);
                        domaine_box14.setEnabled(true);
                        domaine_box15.setEnabled(true);
                        domaine_box16.setEnabled(true);
                        domaine_box17.setEnabled(true);
                        domaine_box18.setEnabled(true);
                        domaine_box19.setEnabled(true);
                        domaine_box20.setEnabled(true);
                        domaine_box21.setEnabled(true);
                    }
                    domaine_box5_rep = "-";
                }

                Toast.makeText(MotivationProfessionnelle.this, domaine_box5_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });

        // Replaying this handler for a ticked box 6, as onRestoreInstanceState does, sets r6 to 1
        // again. Because max is a fresh sum of the flags, the count does not grow twice.
        domaine_box6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(domaine_box6.isChecked()){
                    r6=1;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // Sent as params[5] of Domaine and posted as choix6.
                    domaine_box6_rep = domaine_box6.getText().toString();
                    if(max>=4){
                        if(!domaine_box2.isChecked()){domaine_box2.setEnabled(false);}
                        if(!domaine_box3.isChecked()){domaine_box3.setEnabled(false);}
                        if(!domaine_box4.isChecked()){domaine_box4.setEnabled(false);}
                        if(!domaine_box5.isChecked()){domaine_box5.setEnabled(false);}
                        if(!domaine_box1.isChecked()){domaine_box1.setEnabled(false);}
                        if(!domaine_box7.isChecked()){domaine_box7.setEnabled(false);}
                        if(!domaine_box8.isChecked()){domaine_box8.setEnabled(false);}
                        if(!domaine_box9.isChecked()){domaine_box9.setEnabled(false);}
                        if(!domaine_box10.isChecked()){domaine_box10.setEnabled(false);}
                        if(!domaine_box11.isChecked()){domaine_box11.setEnabled(false);}
                        if(!domaine_box12.isChecked()){domaine_box12.setEnabled(false);}
                        if(!domaine_box13.isChecked()){domaine_box13.setEnabled(false);}
                        if(!domaine_box14.isChecked()){domaine_box14.setEnabled(false);}
                        if(!domaine_box15.isChecked()){domaine_box15.setEnabled(false);}
                        if(!domaine_box16.isChecked()){domaine_box16.setEnabled(false);}
                        if(!domaine_box17.isChecked()){domaine_box17.setEnabled(false);}
                        if(!domaine_box18.isChecked()){domaine_box18.setEnabled(false);}
                        if(!domaine_box19.isChecked()){domaine_box19.setEnabled(false);}
                        if(!domaine_box20.isChecked()){domaine_box20.setEnabled(false);}
                        if(!domaine_box21.isChecked()){domaine_box21.setEnabled(false);}
                    }
                }else{
                    r6=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    if(max<4){
                        domaine_box1.setEnabled(true);
                        domaine_box2.setEnabled(true);
                        domaine_box3.setEnabled(true);
                        domaine_box4.setEnabled(true);
                        domaine_box5.setEnabled(true);
                        domaine_box6.setEnabled(true);
                        domaine_box7.setEnabled(true);
                        domaine_box8.setEnabled(true);
                        domaine_box9.setEnabled(true);
                        domaine_box10.setEnabled(true);
                        domaine_box11.setEnabled(true);
                        domaine_box12.setEnabled(true);
                        domaine_box13.setEnabled(true);
                        domaine_box14.setEnabled(true);
                        domaine_box15.setEnabled(true);
                        domaine_box16.setEnabled(true);
                        domaine_box17.setEnabled(true);
                        domaine_box18.setEnabled(true);
                        domaine_box19.setEnabled(true);
                        domaine_box20.setEnabled(true);
                        domaine_box21.setEnabled(true);
                    }
                    domaine_box6_rep = "-";
                }

                Toast.makeText(MotivationProfessionnelle.this, domaine_box6_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });

        // The short toast shows this box's answer and the count, for example the box's label
        // followed by " 3" after a third tick, or "- 2" after unticking one of three ticked boxes.
        domaine_box7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(domaine_box7.isChecked()){
                    r7=1;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // Sent as params[6] of Domaine and posted as choix7.
                    domaine_box7_rep = domaine_box7.getText().toString();
                    if(max>=4){
                        if(!domaine_box2.isChecked()){domaine_box2.setEnabled(false);}
                        if(!domaine_box3.isChecked()){domaine_box3.setEnabled(false);}
                        if(!domaine_box4.isChecked()){domaine_box4.setEnabled(false);}
                        if(!domaine_box5.isChecked()){domaine_box5.setEnabled(false);}
                        if(!domaine_box6.isChecked()){domaine_box6.setEnabled(false);}
                        if(!domaine_box1.isChecked()){domaine_box1.setEnabled(false);}
                        if(!domaine_box8.isChecked()){domaine_box8.setEnabled(false);}
                        if(!domaine_box9.isChecked()){domaine_box9.setEnabled(false);}
                        if(!domaine_box10.isChecked()){domaine_box10.setEnabled(false);}
                        if(!domaine_box11.isChecked()){domaine_box11.setEnabled(false);}
                        if(!domaine_box12.isChecked()){domaine_box12.setEnabled(false);}
                        if(!domaine_box13.isChecked()){domaine_box13.setEnabled(false);}
                        if(!domaine_box14.isChecked()){domaine_box14.setEnabled(false);}
                        if(!domaine_box15.isChecked()){domaine_box15.setEnabled(false);}
                        if(!domaine_box16.isChecked()){domaine_box16.setEnabled(false);}
                        if(!domaine_box17.isChecked()){domaine_box17.setEnabled(false);}
                        if(!domaine_box18.isChecked()){domaine_box18.setEnabled(false);}
                        if(!domaine_box19.isChecked()){domaine_box19.setEnabled(false);}
                        if(!domaine_box20.isChecked()){domaine_box20.setEnabled(false);}
                        if(!domaine_box21.isChecked()){domaine_box21.setEnabled(false);}
                    }
                }else{
                    r7=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    if(max<4){
                        domaine_box1.setEnabled(true);
                        domaine_box2.setEnabled(true);
                        domaine_box3.setEnabled(true);
                        domaine_box4.setEnabled(true);
                        domaine_box5.setEnabled(true);
                        domaine_box6.setEnabled(true);
                        domaine_box7.setEnabled(true);
                        domaine_box8.setEnabled(true);
                        domaine_box9.setEnabled(true);
                        domaine_box10.setEnabled(true);
                        domaine_box11.setEnabled(true);
                        domaine_box12.setEnabled(true);
                        domaine_box13.setEnabled(true);
                        domaine_box14.setEnabled(true);
                        domaine_box15.setEnabled(true);
                        domaine_box16.setEnabled(true);
                        domaine_box17.setEnabled(true);
                        domaine_box18.setEnabled(true);
                        domaine_box19.setEnabled(true);
                        domaine_box20.setEnabled(true);
                        domaine_box21.setEnabled(true);
                    }
                    domaine_box7_rep = "-";
                }

                Toast.makeText(MotivationProfessionnelle.this, domaine_box7_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });

        // Disabling a box changes neither its checked state nor its flag, so while the lock holds,
        // the four ticked boxes keep r = 1 and keep their labels as answers.
        domaine_box8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(domaine_box8.isChecked()){
                    r8=1;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // Sent as params[7] of Domaine and posted as choix8.
                    domaine_box8_rep = domaine_box8.getText().toString();
                    if(max>=4){
                        if(!domaine_box2.isChecked()){domaine_box2.setEnabled(false);}
                        if(!domaine_box3.isChecked()){domaine_box3.setEnabled(false);}
                        if(!domaine_box4.isChecked()){domaine_box4.setEnabled(false);}
                        if(!domaine_box5.isChecked()){domaine_box5.setEnabled(false);}
                        if(!domaine_box6.isChecked()){domaine_box6.setEnabled(false);}
                        if(!domaine_box7.isChecked()){domaine_box7.setEnabled(false);}
                        if(!domaine_box1.isChecked()){domaine_box1.setEnabled(false);}
                        if(!domaine_box9.isChecked()){domaine_box9.setEnabled(false);}
                        if(!domaine_box10.isChecked()){domaine_box10.setEnabled(false);}
                        if(!domaine_box11.isChecked()){domaine_box11.setEnabled(false);}
                        if(!domaine_box12.isChecked()){domaine_box12.setEnabled(false);}
                        if(!domaine_box13.isChecked()){domaine_box13.setEnabled(false);}
                        if(!domaine_box14.isChecked()){domaine_box14.setEnabled(false);}
                        if(!domaine_box15.isChecked()){domaine_box15.setEnabled(false);}
                        if(!domaine_box16.isChecked()){domaine_box16.setEnabled(false);}
                        if(!domaine_box17.isChecked()){domaine_box17.setEnabled(false);}
                        if(!domaine_box18.isChecked()){domaine_box18.setEnabled(false);}
                        if(!domaine_box19.isChecked()){domaine_box19.setEnabled(false);}
                        if(!domaine_box20.isChecked()){domaine_box20.setEnabled(false);}
                        if(!domaine_box21.isChecked()){domaine_box21.setEnabled(false);}
                    }
                }else{
                    r8=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    if(max<4){
                        domaine_box1.setEnabled(true);
                        domaine_box2.setEnabled(true);
                        domaine_box3.setEnabled(true);
                        domaine_box4.setEnabled(true);
                        domaine_box5.setEnabled(true);
                        domaine_box6.setEnabled(true);
                        domaine_box7.setEnabled(true);
                        domaine_box8.setEnabled(true);
                        domaine_box9.setEnabled(true);
                        domaine_box10.setEnabled(true);
                        domaine_box11.setEnabled(true);
                        domaine_box12.setEnabled(true);
                        domaine_box13.setEnabled(true);
                        domaine_box14.setEnabled(true);
                        domaine_box15.setEnabled(true);
                        domaine_box16.setEnabled(true);
                        domaine_box17.setEnabled(true);
                        domaine_box18.setEnabled(true);
                        domaine_box19.setEnabled(true);
                        domaine_box20.setEnabled(true);
                        domaine_box21.setEnabled(true);
                    }
                    domaine_box8_rep = "-";
                }

                Toast.makeText(MotivationProfessionnelle.this, domaine_box8_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });

        // Ticking box 9 alone gives max 1: the label is stored and the lock step is skipped
        // because the count is below 4.
        domaine_box9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(domaine_box9.isChecked()){
                    r9=1;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // Sent as params[8] of Domaine and posted as choix9.
                    domaine_box9_rep = domaine_box9.getText().toString();
                    if(max>=4){
                        if(!domaine_box2.isChecked()){domaine_box2.setEnabled(false);}
                        if(!domaine_box3.isChecked()){domaine_box3.setEnabled(false);}
                        if(!domaine_box4.isChecked()){domaine_box4.setEnabled(false);}
                        if(!domaine_box5.isChecked()){domaine_box5.setEnabled(false);}
                        if(!domaine_box6.isChecked()){domaine_box6.setEnabled(false);}
                        if(!domaine_box7.isChecked()){domaine_box7.setEnabled(false);}
                        if(!domaine_box8.isChecked()){domaine_box8.setEnabled(false);}
                        if(!domaine_box1.isChecked()){domaine_box1.setEnabled(false);}
                        if(!domaine_box10.isChecked()){domaine_box10.setEnabled(false);}
                        if(!domaine_box11.isChecked()){domaine_box11.setEnabled(false);}
                        if(!domaine_box12.isChecked()){domaine_box12.setEnabled(false);}
                        if(!domaine_box13.isChecked()){domaine_box13.setEnabled(false);}
                        if(!domaine_box14.isChecked()){domaine_box14.setEnabled(false);}
                        if(!domaine_box15.isChecked()){domaine_box15.setEnabled(false);}
                        if(!domaine_box16.isChecked()){domaine_box16.setEnabled(false);}
                        if(!domaine_box17.isChecked()){domaine_box17.setEnabled(false);}
                        if(!domaine_box18.isChecked()){domaine_box18.setEnabled(false);}
                        if(!domaine_box19.isChecked()){domaine_box19.setEnabled(false);}
                        if(!domaine_box20.isChecked()){domaine_box20.setEnabled(false);}
                        if(!domaine_box21.isChecked()){domaine_box21.setEnabled(false);}
                    }
                }else{
                    r9=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    if(max<4){
                        domaine_box1.setEnabled(true);
                        domaine_box2.setEnabled(true);
                        domaine_box3.setEnabled(true);
                        domaine_box4.setEnabled(true);
                        domaine_box5.setEnabled(true);
                        domaine_box6.setEnabled(true);
                        domaine_box7.setEnabled(true);
                        domaine_box8.setEnabled(true);
                        domaine_box9.setEnabled(true);
                        domaine_box10.setEnabled(true);
                        domaine_box11.setEnabled(true);
                        domaine_box12.setEnabled(true);
                        domaine_box13.setEnabled(true);
                        domaine_box14.setEnabled(true);
                        domaine_box15.setEnabled(true);
                        domaine_box16.setEnabled(true);
                        domaine_box17.setEnabled(true);
                        domaine_box18.setEnabled(true);
                        domaine_box19.setEnabled(true);
                        domaine_box20.setEnabled(true);
                        domaine_box21.setEnabled(true);
                    }
                    domaine_box9_rep = "-";
                }

                Toast.makeText(MotivationProfessionnelle.this, domaine_box9_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });

        // Sequence example: tick 10 gives max 1, and tick 11 gives max 2. Untick 10 then gives max
        // 1, the re-enable runs on boxes that were already enabled, and domaine_box10_rep becomes
        // "-". The answer of box 11 stays its label throughout.
        domaine_box10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(domaine_box10.isChecked()){
                    r10=1;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // Sent as params[9] of Domaine and posted as choix10.
                    domaine_box10_rep = domaine_box10.getText().toString();
                    if(max>=4){
                        if(!domaine_box2.isChecked()){domaine_box2.setEnabled(false);}
                        if(!domaine_box3.isChecked()){domaine_box3.setEnabled(false);}
                        if(!domaine_box4.isChecked()){domaine_box4.setEnabled(false);}
                        if(!domaine_box5.isChecked()){domaine_box5.setEnabled(false);}
                        if(!domaine_box6.isChecked()){domaine_box6.setEnabled(false);}
                        if(!domaine_box7.isChecked()){domaine_box7.setEnabled(false);}
                        if(!domaine_box8.isChecked()){domaine_box8.setEnabled(false);}
                        if(!domaine_box9.isChecked()){domaine_box9.setEnabled(false);}
                        if(!domaine_box1.isChecked()){domaine_box1.setEnabled(false);}
                        if(!domaine_box11.isChecked()){domaine_box11.setEnabled(false);}
                        if(!domaine_box12.isChecked()){domaine_box12.setEnabled(false);}
                        if(!domaine_box13.isChecked()){domaine_box13.setEnabled(false);}
                        if(!domaine_box14.isChecked()){domaine_box14.setEnabled(false);}
                        if(!domaine_box15.isChecked()){domaine_box15.setEnabled(false);}
                        if(!domaine_box16.isChecked()){domaine_box16.setEnabled(false);}
                        if(!domaine_box17.isChecked()){domaine_box17.setEnabled(false);}
                        if(!domaine_box18.isChecked()){domaine_box18.setEnabled(false);}
                        if(!domaine_box19.isChecked()){domaine_box19.setEnabled(false);}
                        if(!domaine_box20.isChecked()){domaine_box20.setEnabled(false);}
                        if(!domaine_box21.isChecked()){domaine_box21.setEnabled(false);}
                    }
                }else{
                    r10=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    if(max<4){
                        domaine_box1.setEnabled(true);
                        domaine_box2.setEnabled(true);
                        domaine_box3.setEnabled(true);
                        domaine_box4.setEnabled(true);
                        domaine_box5.setEnabled(true);
                        domaine_box6.setEnabled(true);
                        domaine_box7.setEnabled(true);
                        domaine_box8.setEnabled(true);
                        domaine_box9.setEnabled(true);
                        domaine_box10.setEnabled(true);
                        domaine_box11.setEnabled(true);
                        domaine_box12.setEnabled(true);
                        domaine_box13.setEnabled(true);
                        domaine_box14.setEnabled(true);
                        domaine_box15.setEnabled(true);
                        domaine_box16.setEnabled(true);
                        domaine_box17.setEnabled(true);
                        domaine_box18.setEnabled(true);
                        domaine_box19.setEnabled(true);
                        domaine_box20.setEnabled(true);
                        domaine_box21.setEnabled(true);
                    }
                    domaine_box10_rep = "-";
                }

                Toast.makeText(MotivationProfessionnelle.this, domaine_box10_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });

        // Among the shared fields, box 11's handler writes only r11, max and domaine_box11_rep;
        // another box's answer changes only through that box's own handler.
        domaine_box11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(domaine_box11.isChecked()){
                    r11=1;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // Sent as params[10] of Domaine and posted as choix11.
                    domaine_box11_rep = domaine_box11.getText().toString();
                    if(max>=4){
                        if(!domaine_box2.isChecked()){domaine_box2.setEnabled(false);}
                        if(!domaine_box3.isChecked()){domaine_box3.setEnabled(false);}
                        if(!domaine_box4.isChecked()){domaine_box4.setEnabled(false);}
                        if(!domaine_box5.isChecked()){domaine_box5.setEnabled(false);}
                        if(!domaine_box6.isChecked()){domaine_box6.setEnabled(false);}
                        if(!domaine_box7.isChecked()){domaine_box7.setEnabled(false);}
                        if(!domaine_box8.isChecked()){domaine_box8.setEnabled(false);}
                        if(!domaine_box9.isChecked()){domaine_box9.setEnabled(false);}
                        if(!domaine_box10.isChecked()){domaine_box10.setEnabled(false);}
                        if(!domaine_box1.isChecked()){domaine_box1.setEnabled(false);}
                        if(!domaine_box12.isChecked()){domaine_box12.setEnabled(false);}
                        if(!domaine_box13.isChecked()){domaine_box13.setEnabled(false);}
                        if(!domaine_box14.isChecked()){domaine_box14.setEnabled(false);}
                        if(!domaine_box15.isChecked()){domaine_box15.setEnabled(false);}
                        if(!domaine_box16.isChecked()){domaine_box16.setEnabled(false);}
                        if(!domaine_box17.isChecked()){domaine_box17.setEnabled(false);}
                        if(!domaine_box18.isChecked()){domaine_box18.setEnabled(false);}
                        if(!domaine_box19.isChecked()){domaine_box19.setEnabled(false);}
                        if(!domaine_box20.isChecked()){domaine_box20.setEnabled(false);}
                        if(!domaine_box21.isChecked()){domaine_box21.setEnabled(false);}
                    }
                }else{
                    r11=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    if(max<4){
                        domaine_box1.setEnabled(true);
                        domaine_box2.setEnabled(true);
                        domaine_box3.setEnabled(true);
                        domaine_box4.setEnabled(true);
                        domaine_box5.setEnabled(true);
                        domaine_box6.setEnabled(true);
                        domaine_box7.setEnabled(true);
                        domaine_box8.setEnabled(true);
                        domaine_box9.setEnabled(true);
                        domaine_box10.setEnabled(true);
                        domaine_box11.setEnabled(true);
                        domaine_box12.setEnabled(true);
                        domaine_box13.setEnabled(true);
                        domaine_box14.setEnabled(true);
                        domaine_box15.setEnabled(true);
                        domaine_box16.setEnabled(true);
                        domaine_box17.setEnabled(true);
                        domaine_box18.setEnabled(true);
                        domaine_box19.setEnabled(true);
                        domaine_box20.setEnabled(true);
                        domaine_box21.setEnabled(true);
                    }
                    domaine_box11_rep = "-";
                }

                Toast.makeText(MotivationProfessionnelle.this, domaine_box11_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });

        // When four boxes are ticked, the lock leaves 21 − 4 = 17 boxes disabled. Box 12 is not in
        // its own disable list, since it has just been ticked.
        domaine_box12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(domaine_box12.isChecked()){
                    r12=1;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // Sent as params[11] of Domaine and posted as choix12.
                    domaine_box12_rep = domaine_box12.getText().toString();
                    if(max>=4){
                        if(!domaine_box2.isChecked()){domaine_box2.setEnabled(false);}
                        if(!domaine_box3.isChecked()){domaine_box3.setEnabled(false);}
                        if(!domaine_box4.isChecked()){domaine_box4.setEnabled(false);}
                        if(!domaine_box5.isChecked()){domaine_box5.setEnabled(false);}
                        if(!domaine_box6.isChecked()){domaine_box6.setEnabled(false);}
                        if(!domaine_box7.isChecked()){domaine_box7.setEnabled(false);}
                        if(!domaine_box8.isChecked()){domaine_box8.setEnabled(false);}
                        if(!domaine_box9.isChecked()){domaine_box9.setEnabled(false);}
                        if(!domaine_box10.isChecked()){domaine_box10.setEnabled(false);}
                        if(!domaine_box11.isChecked()){domaine_box11.setEnabled(false);}
                        if(!domaine_box1.isChecked()){domaine_box1.setEnabled(false);}
                        if(!domaine_box13.isChecked()){domaine_box13.setEnabled(false);}
                        if(!domaine_box14.isChecked()){domaine_box14.setEnabled(false);}
                        if(!domaine_box15.isChecked()){domaine_box15.setEnabled(false);}
                        if(!domaine_box16.isChecked()){domaine_box16.setEnabled(false);}
                        if(!domaine_box17.isChecked()){domaine_box17.setEnabled(false);}
                        if(!domaine_box18.isChecked()){domaine_box18.setEnabled(false);}
                        if(!domaine_box19.isChecked()){domaine_box19.setEnabled(false);}
                        if(!domaine_box20.isChecked()){domaine_box20.setEnabled(false);}
                        if(!domaine_box21.isChecked()){domaine_box21.setEnabled(false);}
                    }
                }else{
                    r12=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    if(max<4){
                        domaine_box1.setEnabled(true);
                        domaine_box2.setEnabled(true);
                        domaine_box3.setEnabled(true);
                        domaine_box4.setEnabled(true);
                        domaine_box5.setEnabled(true);
                        domaine_box6.setEnabled(true);
                        domaine_box7.setEnabled(true);
                        domaine_box8.setEnabled(true);
                        domaine_box9.setEnabled(true);
                        domaine_box10.setEnabled(true);
                        domaine_box11.setEnabled(true);
                        domaine_box12.setEnabled(true);
                        domaine_box13.setEnabled(true);
                        domaine_box14.setEnabled(true);
                        domaine_box15.setEnabled(true);
                        domaine_box16.setEnabled(true);
                        domaine_box17.setEnabled(true);
                        domaine_box18.setEnabled(true);
                        domaine_box19.setEnabled(true);
                        domaine_box20.setEnabled(true);
                        domaine_box21.setEnabled(true);
                    }
                    domaine_box12_rep = "-";
                }

                Toast.makeText(MotivationProfessionnelle.this, domaine_box12_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });

        // The >= test applies the lock for any count of four or more, so the same disabling runs
        // if the count ever goes above four.
        domaine_box13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(domaine_box13.isChecked()){
                    r13=1;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // Sent as params[12] of Domaine and posted as choix13.
                    domaine_box13_rep = domaine_box13.getText().toString();
                    if(max>=4){
                        if(!domaine_box2.isChecked()){domaine_box2.setEnabled(false);}
                        if(!domaine_box3.isChecked()){domaine_box3.setEnabled(false);}
                        if(!domaine_box4.isChecked()){domaine_box4.setEnabled(false);}
                        if(!domaine_box5.isChecked()){domaine_box5.setEnabled(false);}
                        if(!domaine_box6.isChecked()){domaine_box6.setEnabled(false);}
                        if(!domaine_box7.isChecked()){domaine_box7.setEnabled(false);}
                        if(!domaine_box8.isChecked()){domaine_box8.setEnabled(false);}
                        if(!domaine_box9.isChecked()){domaine_box9.setEnabled(false);}
                        if(!domaine_box10.isChecked()){domaine_box10.setEnabled(false);}
                        if(!domaine_box11.isChecked()){domaine_box11.setEnabled(false);}
                        if(!domaine_box12.isChecked()){domaine_box12.setEnabled(false);}
                        if(!domaine_box1.isChecked()){domaine_box1.setEnabled(false);}
                        if(!domaine_box14.isChecked()){domaine_box14.setEnabled(false);}
                        if(!domaine_box15.isChecked()){domaine_box15.setEnabled(false);}
                        if(!domaine_box16.isChecked()){domaine_box16.setEnabled(false);}
                        if(!domaine_box17.isChecked()){domaine_box17.setEnabled(false);}
                        if(!domaine_box18.isChecked()){domaine_box18.setEnabled(false);}
                        if(!domaine_box19.isChecked()){domaine_box19.setEnabled(false);}
                        if(!domaine_box20.isChecked()){domaine_box20.setEnabled(false);}
                        if(!domaine_box21.isChecked()){domaine_box21.setEnabled(false);}
                    }
                }else{
                    r13=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    if(max<4){
                        domaine_box1.setEnabled(true);
                        domaine_box2.setEnabled(true);
                        domaine_box3.setEnabled(true);
                        domaine_box4.setEnabled(true);
                        domaine_box5.setEnabled(true);
                        domaine_box6.setEnabled(true);
                        domaine_box7.setEnabled(true);
                        domaine_box8.setEnabled(true);
                        domaine_box9.setEnabled(true);
                        domaine_box10.setEnabled(true);
                        domaine_box11.setEnabled(true);
                        domaine_box12.setEnabled(true);
                        domaine_box13.setEnabled(true);
                        domaine_box14.setEnabled(true);
                        domaine_box15.setEnabled(true);
                        domaine_box16.setEnabled(true);
                        domaine_box17.setEnabled(true);
                        domaine_box18.setEnabled(true);
                        domaine_box19.setEnabled(true);
                        domaine_box20.setEnabled(true);
                        domaine_box21.setEnabled(true);
                    }
                    domaine_box13_rep = "-";
                }

                Toast.makeText(MotivationProfessionnelle.this, domaine_box13_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });

        // The answer is read from the box's own text at tick time, so whatever label the layout
        // gives box 14 is the value posted as choix14.
        domaine_box14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(domaine_box14.isChecked()){
                    r14=1;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // Sent as params[13] of Domaine.
                    domaine_box14_rep = domaine_box14.getText().toString();
                    if(max>=4){
                        if(!domaine_box2.isChecked()){domaine_box2.setEnabled(false);}
                        if(!domaine_box3.isChecked()){domaine_box3.setEnabled(false);}
                        if(!domaine_box4.isChecked()){domaine_box4.setEnabled(false);}
                        if(!domaine_box5.isChecked()){domaine_box5.setEnabled(false);}
                        if(!domaine_box6.isChecked()){domaine_box6.setEnabled(false);}
                        if(!domaine_box7.isChecked()){domaine_box7.setEnabled(false);}
                        if(!domaine_box8.isChecked()){domaine_box8.setEnabled(false);}
                        if(!domaine_box9.isChecked()){domaine_box9.setEnabled(false);}
                        if(!domaine_box10.isChecked()){domaine_box10.setEnabled(false);}
                        if(!domaine_box11.isChecked()){domaine_box11.setEnabled(false);}
                        if(!domaine_box12.isChecked()){domaine_box12.setEnabled(false);}
                        if(!domaine_box13.isChecked()){domaine_box13.setEnabled(false);}
                        if(!domaine_box1.isChecked()){domaine_box1.setEnabled(false);}
                        if(!domaine_box15.isChecked()){domaine_box15.setEnabled(false);}
                        if(!domaine_box16.isChecked()){domaine_box16.setEnabled(false);}
                        if(!domaine_box17.isChecked()){domaine_box17.setEnabled(false);}
                        if(!domaine_box18.isChecked()){domaine_box18.setEnabled(false);}
                        if(!domaine_box19.isChecked()){domaine_box19.setEnabled(false);}
                        if(!domaine_box20.isChecked()){domaine_box20.setEnabled(false);}
                        if(!domaine_box21.isChecked()){domaine_box21.setEnabled(false);}
                    }
                }else{
                    r14=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    if(max<4){
                        domaine_box1.setEnabled(true);
                        domaine_box2.setEnabled(true);
                        domaine_box3.setEnabled(true);
                        domaine_box4.setEnabled(true);
                        domaine_box5.setEnabled(true);
                        domaine_box6.setEnabled(true);
                        domaine_box7.setEnabled(true);
                        domaine_box8.setEnabled(true);
                        domaine_box9.setEnabled(true);
                        domaine_box10.setEnabled(true);
                        domaine_box11.setEnabled(true);
                        domaine_box12.setEnabled(true);
                        domaine_box13.setEnabled(true);
                        domaine_box14.setEnabled(true);
                        domaine_box15.setEnabled(true);
                        domaine_box16.setEnabled(true);
                        domaine_box17.setEnabled(true);
                        domaine_box18.setEnabled(true);
                        domaine_box19.setEnabled(true);
                        domaine_box20.setEnabled(true);
                        domaine_box21.setEnabled(true);
                    }
                    domaine_box14_rep = "-";
                }

                Toast.makeText(MotivationProfessionnelle.this, domaine_box14_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });

        // Example with the lock on: boxes 2, 8, 15 and 20 are ticked. Unticking 15 gives max 3 and
        // every box is enabled again; only domaine_box15_rep changes to "-", and boxes 2, 8 and 20
        // keep their labels.
        domaine_box15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(domaine_box15.isChecked()){
                    r15=1;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // Sent as params[14] of Domaine and posted as choix15.
                    domaine_box15_rep = domaine_box15.getText().toString();
                    if(max>=4){
                        if(!domaine_box2.isChecked()){domaine_box2.setEnabled(false);}
                        if(!domaine_box3.isChecked()){domaine_box3.setEnabled(false);}
                        if(!domaine_box4.isChecked()){domaine_box4.setEnabled(false);}
                        if(!domaine_box5.isChecked()){domaine_box5.setEnabled(false);}
                        if(!domaine_box6.isChecked()){domaine_box6.setEnabled(false);}
                        if(!domaine_box7.isChecked()){domaine_box7.setEnabled(false);}
                        if(!domaine_box8.isChecked()){domaine_box8.setEnabled(false);}
                        if(!domaine_box9.isChecked()){domaine_box9.setEnabled(false);}
                        if(!domaine_box10.isChecked()){domaine_box10.setEnabled(false);}
                        if(!domaine_box11.isChecked()){domaine_box11.setEnabled(false);}
                        if(!domaine_box12.isChecked()){domaine_box12.setEnabled(false);}
                        if(!domaine_box13.isChecked()){domaine_box13.setEnabled(false);}
                        if(!domaine_box14.isChecked()){domaine_box14.setEnabled(false);}
                        if(!domaine_box1.isChecked()){domaine_box1.setEnabled(false);}
                        if(!domaine_box16.isChecked()){domaine_box16.setEnabled(false);}
                        if(!domaine_box17.isChecked()){domaine_box17.setEnabled(false);}
                        if(!domaine_box18.isChecked()){domaine_box18.setEnabled(false);}
                        if(!domaine_box19.isChecked()){domaine_box19.setEnabled(false);}
                        if(!domaine_box20.isChecked()){domaine_box20.setEnabled(false);}
                        if(!domaine_box21.isChecked()){domaine_box21.setEnabled(false);}
                    }
                }else{
                    r15=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    if(max<4){
                        domaine_box1.setEnabled(true);
                        domaine_box2.setEnabled(true);
                        domaine_box3.setEnabled(true);
                        domaine_box4.setEnabled(true);
                        domaine_box5.setEnabled(true);
                        domaine_box6.setEnabled(true);
                        domaine_box7.setEnabled(true);
                        domaine_box8.setEnabled(true);
                        domaine_box9.setEnabled(true);
                        domaine_box10.setEnabled(true);
                        domaine_box11.setEnabled(true);
                        domaine_box12.setEnabled(true);
                        domaine_box13.setEnabled(true);
                        domaine_box14.setEnabled(true);
                        domaine_box15.setEnabled(true);
                        domaine_box16.setEnabled(true);
                        domaine_box17.setEnabled(true);
                        domaine_box18.setEnabled(true);
                        domaine_box19.setEnabled(true);
                        domaine_box20.setEnabled(true);
                        domaine_box21.setEnabled(true);
                    }
                    domaine_box15_rep = "-";
                }

                Toast.makeText(MotivationProfessionnelle.this, domaine_box15_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });

        // The click handlers, the focus listeners and the submit handler all run on the main
        // thread, so they never write these shared flags and strings concurrently.
        domaine_box16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(domaine_box16.isChecked()){
                    r16=1;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // Sent as params[15] of Domaine and posted as choix16.
                    domaine_box16_rep = domaine_box16.getText().toString();
                    if(max>=4){
                        if(!domaine_box2.isChecked()){domaine_box2.setEnabled(false);}
                        if(!domaine_box3.isChecked()){domaine_box3.setEnabled(false);}
                        if(!domaine_box4.isChecked()){domaine_box4.setEnabled(false);}
                        if(!domaine_box5.isChecked()){domaine_box5.setEnabled(false);}
                        if(!domaine_box6.isChecked()){domaine_box6.setEnabled(false);}
                        if(!domaine_box7.isChecked()){domaine_box7.setEnabled(false);}
                        if(!domaine_box8.isChecked()){domaine_box8.setEnabled(false);}
                        if(!domaine_box9.isChecked()){domaine_box9.setEnabled(false);}
                        if(!domaine_box10.isChecked()){domaine_box10.setEnabled(false);}
                        if(!domaine_box11.isChecked()){domaine_box11.setEnabled(false);}
                        if(!domaine_box12.isChecked()){domaine_box12.setEnabled(false);}
                        if(!domaine_box13.isChecked()){domaine_box13.setEnabled(false);}
                        if(!domaine_box14.isChecked()){domaine_box14.setEnabled(false);}
                        if(!domaine_box15.isChecked()){domaine_box15.setEnabled(false);}
                        if(!domaine_box1.isChecked()){domaine_box1.setEnabled(false);}
                        if(!domaine_box17.isChecked()){domaine_box17.setEnabled(false);}
                        if(!domaine_box18.isChecked()){domaine_box18.setEnabled(false);}
                        if(!domaine_box19.isChecked()){domaine_box19.setEnabled(false);}
                        if(!domaine_box20.isChecked()){domaine_box20.setEnabled(false);}
                        if(!domaine_box21.isChecked()){domaine_box21.setEnabled(false);}
                    }
                }else{
                    r16=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    if(max<4){
                        domaine_box1.setEnabled(true);
                        domaine_box2.setEnabled(true);
                        domaine_box3.setEnabled(true);
                        domaine_box4.setEnabled(true);
                        domaine_box5.setEnabled(true);
                        domaine_box6.setEnabled(true);
                        domaine_box7.setEnabled(true);
                        domaine_box8.setEnabled(true);
                        domaine_box9.setEnabled(true);
                        domaine_box10.setEnabled(true);
                        domaine_box11.setEnabled(true);
                        domaine_box12.setEnabled(true);
                        domaine_box13.setEnabled(true);
                        domaine_box14.setEnabled(true);
                        domaine_box15.setEnabled(true);
                        domaine_box16.setEnabled(true);
                        domaine_box17.setEnabled(true);
                        domaine_box18.setEnabled(true);
                        domaine_box19.setEnabled(true);
                        domaine_box20.setEnabled(true);
                        domaine_box21.setEnabled(true);
                    }
                    domaine_box16_rep = "-";
                }

                Toast.makeText(MotivationProfessionnelle.this, domaine_box16_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });

        // Ticking box 17 again after an untick puts its label back as the answer, replacing the
        // "-" left by the untick.
        domaine_box17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(domaine_box17.isChecked()){
                    r17=1;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // Sent as params[16] of Domaine and posted as choix17.
                    domaine_box17_rep = domaine_box17.getText().toString();
                    if(max>=4){
                        if(!domaine_box2.isChecked()){domaine_box2.setEnabled(false);}
                        if(!domaine_box3.isChecked()){domaine_box3.setEnabled(false);}
                        if(!domaine_box4.isChecked()){domaine_box4.setEnabled(false);}
                        if(!domaine_box5.isChecked()){domaine_box5.setEnabled(false);}
                        if(!domaine_box6.isChecked()){domaine_box6.setEnabled(false);}
                        if(!domaine_box7.isChecked()){domaine_box7.setEnabled(false);}
                        if(!domaine_box8.isChecked()){domaine_box8.setEnabled(false);}
                        if(!domaine_box9.isChecked()){domaine_box9.setEnabled(false);}
                        if(!domaine_box10.isChecked()){domaine_box10.setEnabled(false);}
                        if(!domaine_box11.isChecked()){domaine_box11.setEnabled(false);}
                        if(!domaine_box12.isChecked()){domaine_box12.setEnabled(false);}
                        if(!domaine_box13.isChecked()){domaine_box13.setEnabled(false);}
                        if(!domaine_box14.isChecked()){domaine_box14.setEnabled(false);}
                        if(!domaine_box15.isChecked()){domaine_box15.setEnabled(false);}
                        if(!domaine_box16.isChecked()){domaine_box16.setEnabled(false);}
                        if(!domaine_box1.isChecked()){domaine_box1.setEnabled(false);}
                        if(!domaine_box18.isChecked()){domaine_box18.setEnabled(false);}
                        if(!domaine_box19.isChecked()){domaine_box19.setEnabled(false);}
                        if(!domaine_box20.isChecked()){domaine_box20.setEnabled(false);}
                        if(!domaine_box21.isChecked()){domaine_box21.setEnabled(false);}
                    }
                }else{
                    r17=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    if(max<4){
                        domaine_box1.setEnabled(true);
                        domaine_box2.setEnabled(true);
                        domaine_box3.setEnabled(true);
                        domaine_box4.setEnabled(true);
                        domaine_box5.setEnabled(true);
                        domaine_box6.setEnabled(true);
                        domaine_box7.setEnabled(true);
                        domaine_box8.setEnabled(true);
                        domaine_box9.setEnabled(true);
                        domaine_box10.setEnabled(true);
                        domaine_box11.setEnabled(true);
                        domaine_box12.setEnabled(true);
                        domaine_box13.setEnabled(true);
                        domaine_box14.setEnabled(true);
                        domaine_box15.setEnabled(true);
                        domaine_box16.setEnabled(true);
                        domaine_box17.setEnabled(true);
                        domaine_box18.setEnabled(true);
                        domaine_box19.setEnabled(true);
                        domaine_box20.setEnabled(true);
                        domaine_box21.setEnabled(true);
                    }
                    domaine_box17_rep = "-";
                }

                Toast.makeText(MotivationProfessionnelle.this, domaine_box17_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });

        // The disable step checks each box's isChecked, not its r flag. The two agree as long as
        // every change to a box's state goes through its click handler.
        domaine_box18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(domaine_box18.isChecked()){
                    r18=1;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // Sent as params[17] of Domaine and posted as choix18.
                    domaine_box18_rep = domaine_box18.getText().toString();
                    if(max>=4){
                        if(!domaine_box2.isChecked()){domaine_box2.setEnabled(false);}
                        if(!domaine_box3.isChecked()){domaine_box3.setEnabled(false);}
                        if(!domaine_box4.isChecked()){domaine_box4.setEnabled(false);}
                        if(!domaine_box5.isChecked()){domaine_box5.setEnabled(false);}
                        if(!domaine_box6.isChecked()){domaine_box6.setEnabled(false);}
                        if(!domaine_box7.isChecked()){domaine_box7.setEnabled(false);}
                        if(!domaine_box8.isChecked()){domaine_box8.setEnabled(false);}
                        if(!domaine_box9.isChecked()){domaine_box9.setEnabled(false);}
                        if(!domaine_box10.isChecked()){domaine_box10.setEnabled(false);}
                        if(!domaine_box11.isChecked()){domaine_box11.setEnabled(false);}
                        if(!domaine_box12.isChecked()){domaine_box12.setEnabled(false);}
                        if(!domaine_box13.isChecked()){domaine_box13.setEnabled(false);}
                        if(!domaine_box14.isChecked()){domaine_box14.setEnabled(false);}
                        if(!domaine_box15.isChecked()){domaine_box15.setEnabled(false);}
                        if(!domaine_box16.isChecked()){domaine_box16.setEnabled(false);}
                        if(!domaine_box17.isChecked()){domaine_box17.setEnabled(false);}
                        if(!domaine_box1.isChecked()){domaine_box1.setEnabled(false);}
                        if(!domaine_box19.isChecked()){domaine_box19.setEnabled(false);}
                        if(!domaine_box20.isChecked()){domaine_box20.setEnabled(false);}
                        if(!domaine_box21.isChecked()){domaine_box21.setEnabled(false);}
                    }
                }else{
                    r18=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    if(max<4){
                        domaine_box1.setEnabled(true);
                        domaine_box2.setEnabled(true);
                        domaine_box3.setEnabled(true);
                        domaine_box4.setEnabled(true);
                        domaine_box5.setEnabled(true);
                        domaine_box6.setEnabled(true);
                        domaine_box7.setEnabled(true);
                        domaine_box8.setEnabled(true);
                        domaine_box9.setEnabled(true);
                        domaine_box10.setEnabled(true);
                        domaine_box11.setEnabled(true);
                        domaine_box12.setEnabled(true);
                        domaine_box13.setEnabled(true);
                        domaine_box14.setEnabled(true);
                        domaine_box15.setEnabled(true);
                        domaine_box16.setEnabled(true);
                        domaine_box17.setEnabled(true);
                        domaine_box18.setEnabled(true);
                        domaine_box19.setEnabled(true);
                        domaine_box20.setEnabled(true);
                        domaine_box21.setEnabled(true);
                    }
                    domaine_box18_rep = "-";
                }

                Toast.makeText(MotivationProfessionnelle.this, domaine_box18_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });

        // Box 19's answer travels as params[18] and is posted as choix19, and r19 counts toward
        // the same four-box limit as the other flags.
        domaine_box19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(domaine_box19.isChecked()){
                    r19=1;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // Stored for the submit handler, which reads this field only when the button
                    // is tapped.
                    domaine_box19_rep = domaine_box19.getText().toString();
                    if(max>=4){
                        if(!domaine_box2.isChecked()){domaine_box2.setEnabled(false);}
                        if(!domaine_box3.isChecked()){domaine_box3.setEnabled(false);}
                        if(!domaine_box4.isChecked()){domaine_box4.setEnabled(false);}
                        if(!domaine_box5.isChecked()){domaine_box5.setEnabled(false);}
                        if(!domaine_box6.isChecked()){domaine_box6.setEnabled(false);}
                        if(!domaine_box7.isChecked()){domaine_box7.setEnabled(false);}
                        if(!domaine_box8.isChecked()){domaine_box8.setEnabled(false);}
                        if(!domaine_box9.isChecked()){domaine_box9.setEnabled(false);}
                        if(!domaine_box10.isChecked()){domaine_box10.setEnabled(false);}
                        if(!domaine_box11.isChecked()){domaine_box11.setEnabled(false);}
                        if(!domaine_box12.isChecked()){domaine_box12.setEnabled(false);}
                        if(!domaine_box13.isChecked()){domaine_box13.setEnabled(false);}
                        if(!domaine_box14.isChecked()){domaine_box14.setEnabled(false);}
                        if(!domaine_box15.isChecked()){domaine_box15.setEnabled(false);}
                        if(!domaine_box16.isChecked()){domaine_box16.setEnabled(false);}
                        if(!domaine_box17.isChecked()){domaine_box17.setEnabled(false);}
                        if(!domaine_box18.isChecked()){domaine_box18.setEnabled(false);}
                        if(!domaine_box1.isChecked()){domaine_box1.setEnabled(false);}
                        if(!domaine_box20.isChecked()){domaine_box20.setEnabled(false);}
                        if(!domaine_box21.isChecked()){domaine_box21.setEnabled(false);}
                    }
                }else{
                    r19=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    if(max<4){
                        domaine_box1.setEnabled(true);
                        domaine_box2.setEnabled(true);
                        domaine_box3.setEnabled(true);
                        domaine_box4.setEnabled(true);
                        domaine_box5.setEnabled(true);
                        domaine_box6.setEnabled(true);
                        domaine_box7.setEnabled(true);
                        domaine_box8.setEnabled(true);
                        domaine_box9.setEnabled(true);
                        domaine_box10.setEnabled(true);
                        domaine_box11.setEnabled(true);
                        domaine_box12.setEnabled(true);
                        domaine_box13.setEnabled(true);
                        domaine_box14.setEnabled(true);
                        domaine_box15.setEnabled(true);
                        domaine_box16.setEnabled(true);
                        domaine_box17.setEnabled(true);
                        domaine_box18.setEnabled(true);
                        domaine_box19.setEnabled(true);
                        domaine_box20.setEnabled(true);
                        domaine_box21.setEnabled(true);
                    }
                    domaine_box19_rep = "-";
                }

                Toast.makeText(MotivationProfessionnelle.this, domaine_box19_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });

        // The unticked branch also re-enables box 20 itself, although box 20 cannot have been
        // disabled, since it was clickable for this tap.
        domaine_box20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(domaine_box20.isChecked()){
                    r20=1;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // Sent as params[19] of Domaine and posted as choix20.
                    domaine_box20_rep = domaine_box20.getText().toString();
                    if(max>=4){
                        if(!domaine_box2.isChecked()){domaine_box2.setEnabled(false);}
                        if(!domaine_box3.isChecked()){domaine_box3.setEnabled(false);}
                        if(!domaine_box4.isChecked()){domaine_box4.setEnabled(false);}
                        if(!domaine_box5.isChecked()){domaine_box5.setEnabled(false);}
                        if(!domaine_box6.isChecked()){domaine_box6.setEnabled(false);}
                        if(!domaine_box7.isChecked()){domaine_box7.setEnabled(false);}
                        if(!domaine_box8.isChecked()){domaine_box8.setEnabled(false);}
                        if(!domaine_box9.isChecked()){domaine_box9.setEnabled(false);}
                        if(!domaine_box10.isChecked()){domaine_box10.setEnabled(false);}
                        if(!domaine_box11.isChecked()){domaine_box11.setEnabled(false);}
                        if(!domaine_box12.isChecked()){domaine_box12.setEnabled(false);}
                        if(!domaine_box13.isChecked()){domaine_box13.setEnabled(false);}
                        if(!domaine_box14.isChecked()){domaine_box14.setEnabled(false);}
                        if(!domaine_box15.isChecked()){domaine_box15.setEnabled(false);}
                        if(!domaine_box16.isChecked()){domaine_box16.setEnabled(false);}
                        if(!domaine_box17.isChecked()){domaine_box17.setEnabled(false);}
                        if(!domaine_box18.isChecked()){domaine_box18.setEnabled(false);}
                        if(!domaine_box19.isChecked()){domaine_box19.setEnabled(false);}
                        if(!domaine_box1.isChecked()){domaine_box1.setEnabled(false);}
                        if(!domaine_box21.isChecked()){domaine_box21.setEnabled(false);}
                    }
                }else{
                    r20=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    if(max<4){
                        domaine_box1.setEnabled(true);
                        domaine_box2.setEnabled(true);
                        domaine_box3.setEnabled(true);
                        domaine_box4.setEnabled(true);
                        domaine_box5.setEnabled(true);
                        domaine_box6.setEnabled(true);
                        domaine_box7.setEnabled(true);
                        domaine_box8.setEnabled(true);
                        domaine_box9.setEnabled(true);
                        domaine_box10.setEnabled(true);
                        domaine_box11.setEnabled(true);
                        domaine_box12.setEnabled(true);
                        domaine_box13.setEnabled(true);
                        domaine_box14.setEnabled(true);
                        domaine_box15.setEnabled(true);
                        domaine_box16.setEnabled(true);
                        domaine_box17.setEnabled(true);
                        domaine_box18.setEnabled(true);
                        domaine_box19.setEnabled(true);
                        domaine_box20.setEnabled(true);
                        domaine_box21.setEnabled(true);
                    }
                    domaine_box20_rep = "-";
                }

                Toast.makeText(MotivationProfessionnelle.this, domaine_box20_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });

        // Box 21 is the last answer, params[20], directly before the email id at params[21].
        // Inserting a box therefore means shifting both id indices in Domaine and in the submit
        // handler's argument list.
        domaine_box21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(domaine_box21.isChecked()){
                    r21=1;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    // Posted as choix21.
                    domaine_box21_rep = domaine_box21.getText().toString();
                    if(max>=4){
                        if(!domaine_box2.isChecked()){domaine_box2.setEnabled(false);}
                        if(!domaine_box3.isChecked()){domaine_box3.setEnabled(false);}
                        if(!domaine_box4.isChecked()){domaine_box4.setEnabled(false);}
                        if(!domaine_box5.isChecked()){domaine_box5.setEnabled(false);}
                        if(!domaine_box6.isChecked()){domaine_box6.setEnabled(false);}
                        if(!domaine_box7.isChecked()){domaine_box7.setEnabled(false);}
                        if(!domaine_box8.isChecked()){domaine_box8.setEnabled(false);}
                        if(!domaine_box9.isChecked()){domaine_box9.setEnabled(false);}
                        if(!domaine_box10.isChecked()){domaine_box10.setEnabled(false);}
                        if(!domaine_box11.isChecked()){domaine_box11.setEnabled(false);}
                        if(!domaine_box12.isChecked()){domaine_box12.setEnabled(false);}
                        if(!domaine_box13.isChecked()){domaine_box13.setEnabled(false);}
                        if(!domaine_box14.isChecked()){domaine_box14.setEnabled(false);}
                        if(!domaine_box15.isChecked()){domaine_box15.setEnabled(false);}
                        if(!domaine_box16.isChecked()){domaine_box16.setEnabled(false);}
                        if(!domaine_box17.isChecked()){domaine_box17.setEnabled(false);}
                        if(!domaine_box18.isChecked()){domaine_box18.setEnabled(false);}
                        if(!domaine_box19.isChecked()){domaine_box19.setEnabled(false);}
                        if(!domaine_box20.isChecked()){domaine_box20.setEnabled(false);}
                        if(!domaine_box1.isChecked()){domaine_box1.setEnabled(false);}
                    }
                }else{
                    r21=0;
                    max = r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+r18+r19+r20+r21;

                    if(max<4){
                        domaine_box1.setEnabled(true);
                        domaine_box2.setEnabled(true);
                        domaine_box3.setEnabled(true);
                        domaine_box4.setEnabled(true);
                        domaine_box5.setEnabled(true);
                        domaine_box6.setEnabled(true);
                        domaine_box7.setEnabled(true);
                        domaine_box8.setEnabled(true);
                        domaine_box9.setEnabled(true);
                        domaine_box10.setEnabled(true);
                        domaine_box11.setEnabled(true);
                        domaine_box12.setEnabled(true);
                        domaine_box13.setEnabled(true);
                        domaine_box14.setEnabled(true);
                        domaine_box15.setEnabled(true);
                        domaine_box16.setEnabled(true);
                        domaine_box17.setEnabled(true);
                        domaine_box18.setEnabled(true);
                        domaine_box19.setEnabled(true);
                        domaine_box20.setEnabled(true);
                        domaine_box21.setEnabled(true);
                    }
                    domaine_box21_rep = "-";
                }

                Toast.makeText(MotivationProfessionnelle.this, domaine_box21_rep+ " "+max, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The framework calls this after onCreate and onStart, so the box listeners are already
     * attached when the loop below invokes them.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Calling the base method first lets the boxes take back their saved checked state before
        // the loop tests it.
        super.onRestoreInstanceState(savedInstanceState);
        // The boxes come back ticked but the flags, count and answers start over, so each ticked
        // box's handler runs again to set them and the locks.
        for (CheckBox box : new CheckBox[]{domaine_box1, domaine_box2, domaine_box3, domaine_box4, domaine_box5, domaine_box6, domaine_box7,
                domaine_box8, domaine_box9, domaine_box10, domaine_box11, domaine_box12, domaine_box13, domaine_box14,
                domaine_box15, domaine_box16, domaine_box17, domaine_box18, domaine_box19, domaine_box20, domaine_box21}) {
            // callOnClick runs the listener without toggling the box, so each ticked box takes its
            // checked branch. Replayed in order 1 to 21, the fourth ticked box brings max to 4 and
            // disables the rest, and each replay also shows its toast.
            if (box.isChecked()) box.callOnClick();
        }
    }

    /**
     * Back opens a new Votre_Cursus screen carrying both ids and then finishes this one, so
     * nothing typed here is kept.
     */
    @Override
    public void onBackPressed() {

        Intent i = new Intent(this, Votre_Cursus.class);
        i.putExtra("id_email",id_email);
        i.putExtra("id_telephone",id_telephone);
        startActivity(i);
        finish();

        super.onBackPressed();

    }


    /**
     * Expects exactly 8 params in this order: travail, the three choices, autre, pk, email id,
     * phone id. Fewer params throw ArrayIndexOutOfBoundsException on the worker thread.
     */
    private class Motivation extends AsyncTask<String, String, JSONObject> {
        /**
         * Does nothing beyond the base class, so no progress indicator appears while the request
         * runs.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Runs on a background thread, so it may block on the network. It reaches the activity
         * only through the shared jsonParser and URL1.
         */
        @Override
        protected JSONObject doInBackground(String... params) {
            // rSelect1 carries travail and rSelect2 to rSelect4 carry the three rankings, so these
            // local names are shifted by one against the form's field names.
            String rSelect1 = params[0];
            String rSelect2 = params[1];
            String rSelect3 = params[2];
            String rSelect4 = params[3];
            String rEditText = params[4];
            String rPk = params[5];
            String id_mail = params[6];
            String id_tel = params[7];



            // The pairs form the POST body; each name is the field name the server receives.
            ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
            // Form to request names: travail stays travail, choix1 goes out as ordre1, choix2 as
            // ordre2, choix3 as ordre3, then autre, pk and the two participant ids.
            nameValuePairs.add(new BasicNameValuePair("travail", rSelect1));
            nameValuePairs.add(new BasicNameValuePair("ordre1", rSelect2));
            nameValuePairs.add(new BasicNameValuePair("ordre2", rSelect3));
            nameValuePairs.add(new BasicNameValuePair("ordre3", rSelect4));
            nameValuePairs.add(new BasicNameValuePair("autre", rEditText));
            nameValuePairs.add(new BasicNameValuePair("pk", rPk));
            // The same two ids also go into the Domaine request, so both requests carry the
            // identifiers of one participant.
            nameValuePairs.add(new BasicNameValuePair("id_participant_email", id_mail));
            nameValuePairs.add(new BasicNameValuePair("id_participant_telephone", id_tel));



            // The POST is handed to the shared JSONParser, and whatever it returns, including
            // null, reaches onPostExecute on the main thread.
            JSONObject json =
                    jsonParser.makeHttpRequest(URL1,
                            "POST", nameValuePairs);



            return json;


        }

        /**
         * Runs on the main thread, where toasts may be shown. This task never leaves the screen;
         * moving on is left to Domaine.
         */
        @Override
        protected void onPostExecute(JSONObject result) {


            // A null result produces no toast, so the user sees nothing from this request.
            if (result != null) {
                try {

                    // The server's message is compared as an exact string, so any other wording,
                    // even one differing by one accent, falls to the error toast. A reply without
                    // a message key makes getString throw and lands in the catch below.
                    if (result.getString("message").equals("Votre Formulaire a été enregistré avec succèes")) {
                        Toast.makeText(getApplicationContext(), "Votre Formulaire a été enregistré avec succèes", Toast.LENGTH_SHORT).show();



                       // VOUS AVEZ DEJA REMPLIS CE FORMULAIRE
                    } else
                        if (result.getString("message").equals("Ce participant est déjà existe il faut que tu changes votres informations")) {
                        // A duplicate is reported with a shorter toast than the server's own text.
                        Toast.makeText(getApplicationContext(), "Vous avez déjà rempli ce formulaire", Toast.LENGTH_SHORT).show();


                    }
                    else {
                            // Any message other than the two known ones is treated as a failed
                            // save.
                            Toast.makeText(getApplicationContext(), "Erreur lors de l'enregistrement. Probablement il y a un problème au niveau de la connexion!!", Toast.LENGTH_SHORT).show();
                        }


                    } catch(JSONException e) {
                        // A reply without a message key is only logged; no toast appears and the
                        // form stays open.
                        e.printStackTrace();
                    }
                }



            }
    }



    /**
     * Posts the 21 domain answers and the two ids, expecting exactly 23 params in the order the
     * submit handler builds; fewer params throw ArrayIndexOutOfBoundsException on the worker
     * thread. Unlike Motivation's reply, this task's reply decides whether the screen moves on.
     */
    private class Domaine extends AsyncTask<String, String, JSONObject> {
        /**
         * Does nothing beyond the base class.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Runs on a background thread and shares jsonParser with Motivation.
         */
        @Override
        protected JSONObject doInBackground(String... params) {
            // These locals hide the activity's choix1 to choix3 EditText fields inside this
            // method. Here they hold box answers, with params[i] being the answer of box i+1.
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
            // The ids follow the 21 answers, so adding or removing a box shifts these indices and
            // the submit handler's argument list together.
            String id_mail = params[21];
            String id_tel = params[22];



            // The pairs form the POST body sent to URL2.
            ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
            // The posted names choix1 to choix21 follow the box numbers, so box 7's answer goes
            // out as choix7.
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
            // Same id names as in Motivation's request.
            nameValuePairs.add(new BasicNameValuePair("id_participant_email", id_mail));
            nameValuePairs.add(new BasicNameValuePair("id_participant_telephone", id_tel));


            // The POST is handed to the shared JSONParser, and a null return is handled in
            // onPostExecute.
            JSONObject json =
                    jsonParser.makeHttpRequest(URL2,
                            "POST", nameValuePairs);





            return json;


        }

        /**
         * Runs on the main thread independently of Motivation's outcome, so this screen can move
         * on even when the Motivation request failed. When both succeed, the same success toast
         * appears twice.
         */
        @Override
        protected void onPostExecute(JSONObject result) {


            // With a null result the screen stays open without a toast, and the user may submit
            // again, which sends both requests again.
            if (result!= null) {
                try {

                    // Exact-string match, as in Motivation; on success the toast is shown and the
                    // next screen opens.
                    if (result.getString("message").equals("Votre Formulaire a été enregistré avec succèes")) {
                        Toast.makeText(getApplicationContext(), "Votre Formulaire a été enregistré avec succèes", Toast.LENGTH_SHORT).show();


                        // The ids received at launch are forwarded, so PerspectiveEntrepreneuriale
                        // gets the same values, null included.
                        Intent i = new Intent(MotivationProfessionnelle.this, PerspectiveEntrepreneuriale.class);
                        i.putExtra("id_email",id_email);
                        i.putExtra("id_telephone",id_telephone);
                        startActivity(i);
                        // finish removes this screen, so it is not left behind the next one.
                        finish();


                        // VOUS AVEZ DEJA REMPLIS CE FORMULAIRE
                    } else
                        if (result.getString("message").equals("Ce participant est déjà existe il faut que tu changes votres informations")) {
                            // A participant who has already answered also moves on, with the same
                            // id forwarding as the success branch.
                            Toast.makeText(getApplicationContext(), "Vous avez déjà rempli ce formulaire", Toast.LENGTH_SHORT).show();


                            Intent i = new Intent(MotivationProfessionnelle.this, PerspectiveEntrepreneuriale.class);
                            i.putExtra("id_email",id_email);
                            i.putExtra("id_telephone",id_telephone);
                            startActivity(i);
                            finish();

                        }
                        else {
                            // Any other message keeps the user on this form with all entries
                            // intact.
                            Toast.makeText(getApplicationContext(), "Erreur lors de l'enregistrement. Probablement il y a un problème au niveau de la connexion!!", Toast.LENGTH_SHORT).show();
                        }


                } catch(JSONException e) {
                    // A reply without a message key is only logged, and the screen stays open.
                    e.printStackTrace();
                }
            }



        }
    }
}
