package com.bralatix.NoTeQuemes.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import com.bralatix.NoTeQuemes.R;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenActivity extends Activity {

    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // requestWindowFeature must be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_screen);

        // Timeout para poder ver el Splash
        TimerTask task = new TimerTask() {
            @Override
            public final void run() {
                Intent mainIntent = new Intent().setClass(
                        SplashScreenActivity.this, MainActivity.class);
                startActivity(mainIntent);
                // finish stops Back from returning to the splash screen.
                finish();
            }
        };

        // Abrir la actividad principal pasados 2 segundos
        timer = new Timer();
        // The task runs on the Timer's own thread after 2000 ms.
        timer.schedule(task, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash screen before the task ran cancels it; either way the thread ends.
        timer.cancel();
    }
}
