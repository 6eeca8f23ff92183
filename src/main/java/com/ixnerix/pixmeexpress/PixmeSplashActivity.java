/*
 * Shows a full-screen splash layout while a background IntentLauncher thread waits 500 ms, then
 * opens PixmeActivity and finishes the splash. Pausing clears mLauncher, so a sleeping thread sees
 * that it is no longer current and exits without launching. Resuming starts a new thread only if
 * none is current.
 */
package com.ixnerix.pixmeexpress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import zzfp.r.iyvg.d;
import zzfp.r.iyvg.iqkp;

public class PixmeSplashActivity extends Activity {

	private static String TAG = PixmeSplashActivity.class.getName();
	/**
	 * Multiplied by 100 in run, so 5 gives a 500 ms wait.
	 */
	private static long SLEEP_TIME =5;
	/**
	 * The launcher allowed to start the main activity; cleared when the splash is left.
	 */
	private volatile IntentLauncher mLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            d.i(this);
        	iqkp.ib();
            //去掉标题栏并全屏显示
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //设置Activity的Content
            setContentView(R.layout.splash);
            // onResume runs after onCreate but finds mLauncher already set, so only this thread
            // starts.
            mLauncher = new IntentLauncher();
            mLauncher.start();
        	iqkp.ib();
    }

    @Override
    protected void onPause() {
            super.onPause();
            // A thread that is still sleeping will find itself no longer current and return
            // without launching.
            mLauncher = null;
    }

    @Override
    protected void onResume() {
            super.onResume();
            // A new thread, with a fresh 500 ms wait, starts only after onPause has cleared the
            // old one.
            if (mLauncher == null) {
                    mLauncher = new IntentLauncher();
                    mLauncher.start();
            }
    }
  
      /**
      * Splash thread, 这个类用来当作一个进度条的（但是没有进度条），
      * 用来跳转到应用程序的主Activity
      */
    private class  IntentLauncher extends Thread {
        /**
        * Sleep for some time and than start new activity.
        */
        @Override
        public void run() {
                try {
                    //Sleep 
                        Thread.sleep(SLEEP_TIME*100);    
                    } catch (Exception e) {
                            // An interrupted sleep is logged, and the current-launcher check still
                            // runs afterwards.
                            Log.e(TAG, e.getMessage());
                    }
                         
                // Because mLauncher is volatile, this thread sees when the UI thread clears or
                // replaces it, and an outdated thread stops here.
                if (mLauncher != this) {
                        return;
                }
                // Start main activity
                	Intent intent = new Intent(PixmeSplashActivity.this, PixmeActivity.class);
                	PixmeSplashActivity.this.startActivity(intent);
                	// Finishing removes the splash, so going back from PixmeActivity does not
                	// return to it.
                	PixmeSplashActivity.this.finish();
        }
    }
}
