/*
 * Shows a fullscreen splash with a spinner, then chooses the next screen from stored preferences
 * and finishes itself so back cannot return to it. A missing reg_id or missing FLAGLogin leads to
 * LoginActivity. A FLAGLogin of "1" opens MainActivity, and any other FLAGLogin value opens
 * DashboardActivity.
 */
package com.cyrafen.expresskourier.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrafen.expresskourier.MainActivity;
import com.cyrafen.expresskourier.R;
import com.cyrafen.expresskourier.my_library.Shared_Preferences;

public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds before routing, so 3000 gives three seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;
    private ImageView iv_app_logo;
    private TextView tv_app_name;
    ProgressBar progressBar;
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        progressBar=findViewById(R.id.one);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        progressBar.setVisibility(View.VISIBLE);

        // The Handler is created on the main thread with the activity, so the routing runs there
        // after the delay. The preferences are read only at that moment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Shared_Preferences.getPrefs(SplashActivity.this,"reg_id") != null) {
                    if (Shared_Preferences.getPrefs(SplashActivity.this,"FLAGLogin")!=null){
                        if (Shared_Preferences.getPrefs(SplashActivity.this,"FLAGLogin").equals("1")) {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        }else{
                            startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
                        }
                    }else {
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    }
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                }
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Drops the routing when the splash is closed before it runs.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
