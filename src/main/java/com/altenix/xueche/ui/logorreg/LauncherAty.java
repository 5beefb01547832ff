/*
 * Shows a full-screen splash image, then after 2.5 seconds opens the screen that fits the saved
 * login state. A logged-in user goes to the coach or student main screen according to the stored
 * role, and anyone else goes to the role chooser. The delayed Runnable is kept in a field so that
 * pressing back can cancel it, and no screen opens after the user has left.
 */
package com.altenix.xueche.ui.logorreg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.altenix.xueche.R;
import com.altenix.xueche.coach.ui.CoachMainActivity;
import com.altenix.xueche.ui.MainActivity;
import com.altenix.xueche.utils.UserManger;

/**
 * 启动页
 */
public class LauncherAty extends Activity {
    private ImageView imageView;
    private Handler handler;
    private Runnable runnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showImgv();

        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // A logged-in user whose role is neither "coach" nor "student" matches no branch,
                // so nothing is started and this screen stays up.
                if (UserManger.isLogin()) {
                    if (UserManger.getRole().equals("coach")) {
                        //教练端
                        Intent intent = new Intent(LauncherAty.this, CoachMainActivity.class);
                        startActivity(intent);
                        // Finishing here takes the launcher off the back stack, so back from the
                        // next screen does not return to the splash.
                        finish();
                    } else if (UserManger.getRole().equals("student")) {
                        //学员
                        Intent intent = new Intent(LauncherAty.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                } else {
                    //跳转到选择角色界面
                    Intent intent = new Intent(LauncherAty.this, ChooseRoleAty.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        // The Handler is created on the main thread, so the Runnable also runs there, 2500 ms
        // after onCreate.
        handler.postDelayed(runnable, 2500);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (handler != null) {
            // Removing the pending Runnable stops it from starting a new screen after the launcher
            // has been closed with back.
            handler.removeCallbacks(runnable);
        }
    }

    private void showImgv() {
        imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.imgv_luncher);
        // The ImageView is the whole content view, so this screen uses no layout resource.
        setContentView(imageView);

    }

}
