/*
 * Shows the about screen under an untitled toolbar. The back control closes it, and the terms link
 * opens TermsCondition on top of it.
 */
package co.seldezo.careercenter.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.seldezo.careercenter.R;

/**
 * About the app, with a link to the terms and conditions.
 */
public class AboutUs extends AppCompatActivity {
    LinearLayout backBtn;
    TextView termsCondition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // The light status bar flag asks the system for dark status bar icons, which stay readable
        // on a light background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Blanking the title stops the action bar from showing the activity label over the
        // toolbar.
        getSupportActionBar().setTitle("");

        backBtn = findViewById(R.id.imgBack);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing returns to whichever activity started this screen.
                finish();
            }
        });
        termsCondition = findViewById(R.id.termsCondition);
        termsCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AboutUs.this, TermsCondition.class));
            }
        });
    }
}
