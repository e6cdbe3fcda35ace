/*
 * Hosts the candidate list fragment under an untitled toolbar. The back control finishes the
 * activity.
 */
package co.seldezo.careercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.seldezo.careercenter.Fragment.CandidateList;

/**
 * The centre's candidates (drawer item nav_emp_profile): hosts Fragment.CandidateList.
 */
public class Candidate extends AppCompatActivity {

    LinearLayout backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_candidate);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is blanked so the action bar does not show the activity label.
        getSupportActionBar().setTitle("");

        backBtn = findViewById(R.id.imgBack);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The fragment is only added on a fresh start. After recreation the fragment manager
        // restores the existing CandidateList, and replacing it would throw that restored instance
        // away.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.candidateFrame, new CandidateList())
                    .commit();
        }
    }
}
