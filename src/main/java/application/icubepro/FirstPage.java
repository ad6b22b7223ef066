package application.icubepro;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

/**
 * The app's start: presents the questionnaire, and its button opens Qui_Etes_Vous, the first of
 * the six forms. VotreProjet comes back here once the last form is sent.
 */
public class FirstPage extends AppCompatActivity {

    TextView presentation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        presentation = (TextView) findViewById(R.id.presentation);
        TextJustification.justify(presentation);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FirstPage.this, Qui_Etes_Vous.class));
            }
        });
    }
}
