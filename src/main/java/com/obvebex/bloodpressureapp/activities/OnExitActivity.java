/*
 * Exit prompt reached from the home screen's back button, offering four image-and-caption tiles, a
 * cancel button that returns home and an exit button that ends the app. Each tile's image and
 * caption pulse through two shared animations, zoomin and zoomout, whose end listeners start each
 * other on all eight views, so after the first run the views keep alternating between them. Back
 * on this screen only tries to send the task to the background instead of closing it.
 */
package com.obvebex.bloodpressureapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obvebex.bloodpressureapp.R;

public class OnExitActivity extends AppCompatActivity {
    ImageView img1, img2, img3, img4;
    TextView timg1, timg2, timg3, timg4;
    Button Cancel, Exit;
    LinearLayout ObveBex_Ad1, ObveBex_Ad2, ObveBex_Ad3, ObveBex_Ad4;

    /**
     * Shared by all eight views, so a single end callback restarts every image and caption
     * together.
     */
    Animation zoomin, zoomout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_exit);

        //Links
        ObveBex_Ad1 = findViewById(R.id.obvebex_ad1);
        ObveBex_Ad2 = findViewById(R.id.obvebex_ad2);
        ObveBex_Ad3 = findViewById(R.id.obvebex_ad3);
        ObveBex_Ad4 = findViewById(R.id.obvebex_ad4);
        img1 = findViewById(R.id.obvebex_img1);
        img2 = findViewById(R.id.obvebex_img2);
        img3 = findViewById(R.id.obvebex_img3);
        img4 = findViewById(R.id.obvebex_img4);
        timg1 = findViewById(R.id.obvebex_txt1);
        timg2 = findViewById(R.id.obvebex_txt2);
        timg3 = findViewById(R.id.obvebex_txt3);
        timg4 = findViewById(R.id.obvebex_txt4);
        Cancel = findViewById(R.id.cancel);
        Exit = findViewById(R.id.exit);

        ObveBex_Ad1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ObveBex_Ad2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ObveBex_Ad3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ObveBex_Ad4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts HomeActivity and finishes this screen so it does not remain in the back
                // stack behind home.
                startActivity(new Intent(OnExitActivity.this, HomeActivity.class));
                finish();
            }
        });

        Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the task to the background, then kills this app's own process; the exit
                // call after it runs only if the process is still alive at that point.
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);

            }
        });

        //zoom animation
        zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        zoomout = AnimationUtils.loadAnimation(this, R.anim.zoomout);
        img1.setAnimation(zoomin);
        img1.setAnimation(zoomout);
        timg1.setAnimation(zoomin);
        timg1.setAnimation(zoomout);
        img2.setAnimation(zoomin);
        img2.setAnimation(zoomout);
        timg2.setAnimation(zoomin);
        timg2.setAnimation(zoomout);
        img3.setAnimation(zoomin);
        img3.setAnimation(zoomout);
        timg3.setAnimation(zoomin);
        timg3.setAnimation(zoomout);
        img4.setAnimation(zoomin);
        img4.setAnimation(zoomout);
        timg4.setAnimation(zoomin);
        timg4.setAnimation(zoomout);

        // When zoomin ends, every image and caption is switched to zoomout; the listener below
        // does the reverse, so the two keep handing off to each other.
        zoomin.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                img1.startAnimation(zoomout);
                img2.startAnimation(zoomout);
                img3.startAnimation(zoomout);
                img4.startAnimation(zoomout);
                timg1.startAnimation(zoomout);
                timg2.startAnimation(zoomout);
                timg3.startAnimation(zoomout);
                timg4.startAnimation(zoomout);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        zoomout.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                img1.startAnimation(zoomin);
                img2.startAnimation(zoomin);
                img3.startAnimation(zoomin);
                img4.startAnimation(zoomin);
                timg1.startAnimation(zoomin);
                timg2.startAnimation(zoomin);
                timg3.startAnimation(zoomin);
                timg4.startAnimation(zoomin);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Passing false means the task is moved back only when this activity is the task's root;
        // otherwise the call does nothing and the screen stays open.
        moveTaskToBack(false);
    }
}
