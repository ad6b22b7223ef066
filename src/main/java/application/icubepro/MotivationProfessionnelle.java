package application.icubepro;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class MotivationProfessionnelle extends AppCompatActivity {

	/**
	 * Static and not final, so reassigning either URL changes it for every instance of this
	 * activity.
	 */
	private static String URL1 = "https://www.sample-app.example/android/motivation.php";
	private static String URL2 = "https://www.sample-app.example/android/domaine.php";

	JSONParser jsonParser = new JSONParser();

	String id_email = "";
	String id_telephone = "";

	//Declaration des boutons
	RadioGroup travailGroupe;
	RadioButton travailButton;
	LinearLayout layout_domaine;
	LinearLayout layout_pk;
	LinearLayout layout_autre;

	//Declaration des différentes cases à cocher
	CheckBox domaine_box1;
	/**
	 * The boxes run from 1 to 21, as do r1 to r21 and the matching _rep strings, so adding a box
	 * means adding one of each.
	 */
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

	EditText choix1;
	EditText choix2;
	EditText choix3;
	EditText pk;
	EditText autre;

	/**
	 * These start as empty strings rather than null, so they can be read before any input without
	 * a null check.
	 */
	String choix1_txt = "";
	String choix2_txt = "";
	String choix3_txt = "";
	String autre_txt = "";
	 String pk_txt = "";
	String travail_txt = "";
	int max = 0;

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

}
