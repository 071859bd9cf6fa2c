package com.jimbovpn.jimbo2023.app.ui.splash;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.maxvpnfg.mi.R;

import config.AppConfig;
import ui.listeners.DialogClickListener;

/**
 * The launcher. When the settings say that this version must be updated it opens with the
 * invalid-update dialog.
 */
public final class SplashActivity extends Activity {
    public final String tag = "SplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppConfig.Key.FORCE_UPDATE.getBoolean()) {
            showInvalidUpdateDialog();
        }
    }

    public final void showInvalidUpdateDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_invalid_update);
        // Any action past 3 is the splash branch of the listener.
        dialog.findViewById(R.id.btnUpdate).setOnClickListener(new DialogClickListener(4, dialog, this));
        dialog.show();
    }
}
