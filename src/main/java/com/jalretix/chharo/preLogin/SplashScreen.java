/*
 * Splash activity that loads fonts, then after a two-second delay checks the device and either
 * opens LoginActivity or stays put or ends. onCreate stores the title and body typefaces in
 * AppFonts for other screens and posts message 0 to the handler; onDestroy removes that message so
 * a closed splash does not act later. The handler requires a network and a device not reported as
 * rooted. It then answers a tampered or emulated environment with a stored value and a toast.
 * Otherwise it stores a value and starts LoginActivity with an extra.
 */
package com.jalretix.chharo.preLogin;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.AppDialogs;
import unnamed.AppFonts;
import unnamed.EnvironmentChecks;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

public class SplashScreen
extends AppCompatActivity {
    @BindView(2131231435)
    public TextView txvSplashMessage;


    /**
     * Created with the no-argument constructor while the activity is constructed, so its messages
     * run on the main thread.
     */
    public Handler handler = new Handler(){

        @Override
        public void handleMessage(Message message) {
            // Only message 0, posted from onCreate, runs the checks; any other message returns
            // without reaching super.
            if (message.what != 0) return;
            try {
                if (AppDialogs.isNetworkConnected(SplashScreen.this)) {
                    if (!AppDialogs.isRooted()) {
                        // The tampered and emulator outcomes both store a value and show a toast,
                        // but neither finishes, so the splash stays open with nothing more posted.
                        if (EnvironmentChecks.isTampered()) {
                            SessionStore.putValue(SplashScreen.this, StringDecryptor.decrypt(119871040083411643L));
                            Toast.makeText(SplashScreen.this, StringDecryptor.decrypt(119871031493477051L), Toast.LENGTH_SHORT).show();
                        } else {
                            if (AppDialogs.isEmulator()) {
                                SessionStore.putValue(SplashScreen.this, StringDecryptor.decrypt(119870786680341179L));
                                Toast.makeText(SplashScreen.this, StringDecryptor.decrypt(119870778090406587L), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Only this path starts LoginActivity; finish removes the splash from
                            // the back stack.
                            SessionStore.putValue(SplashScreen.this, StringDecryptor.decrypt(119870533277270715L));
                            Intent intent = new Intent(SplashScreen.this, LoginActivity.class);
                            intent.putExtra(StringDecryptor.decrypt(119870524687336123L), StringDecryptor.decrypt(119870455967859387L));
                            SplashScreen.this.startActivity(intent);
                            SplashScreen.this.finish();
                        }
                    } else {
                        Toast.makeText(SplashScreen.this, StringDecryptor.decrypt(119870430198055611L), Toast.LENGTH_SHORT).show();
                        // The offline and rooted branches end the process right after showing the
                        // toast.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        SplashScreen.this.finish();
                    }
                } else {
                    Toast.makeText(SplashScreen.this, StringDecryptor.decrypt(119870387248382651L), Toast.LENGTH_SHORT).show();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    SplashScreen.this.finish();
                }
            }
            catch (Exception e) {
                // Exceptions from the checks are printed, and control then falls through to
                // super.handleMessage.
                e.printStackTrace();
            }
            super.handleMessage(message);
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppDialogs.noOp();
        AppDialogs.loadTypefaces(this);
        this.setContentView(2131427401);
        ButterKnife.bind(this);
        // Four font assets are loaded, but only the second and third are kept, as the title and
        // body typefaces that other screens read from AppFonts.
        Typeface.createFromAsset(this.getAssets(), StringDecryptor.decrypt(119870344298709691L));
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), StringDecryptor.decrypt(119870271284265659L));
        Typeface typeface2 = Typeface.createFromAsset(this.getAssets(), StringDecryptor.decrypt(119870181089952443L));
        Typeface.createFromAsset(this.getAssets(), StringDecryptor.decrypt(119870095190606523L));
        AppFonts.titleTypeface = typeface;
        AppFonts.bodyTypeface = typeface2;
        this.txvSplashMessage.setTypeface(typeface);
        Message message = new Message();
        message.what = 0;
        // Delay of 2000 ms; what is 0, so both the handler's check and removeMessages(0) in
        // onDestroy match this message.
        this.handler.sendMessageDelayed(message, 2000L);
    }

    @Override
    protected void onDestroy() {
        this.handler.removeMessages(0);
        super.onDestroy();
    }
}
