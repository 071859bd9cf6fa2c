package com.jimbovpn.jimbo2023.app.ui.servers;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.maxvpnfg.mi.R;

import config.AppConfig;
import ui.listeners.DialogClickListener;

/**
 * The server list. Like the splash, it opens with the invalid-update dialog when the settings say
 * that this version must be updated.
 */
public final class ServerActivity extends Activity {
    public final String tag = "ServerActivity";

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
        dialog.findViewById(R.id.btnUpdate).setOnClickListener(new DialogClickListener(3, dialog, this));
        dialog.show();
    }
}
