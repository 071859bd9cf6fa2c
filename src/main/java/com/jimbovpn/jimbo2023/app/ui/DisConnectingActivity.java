/*
 * Shows the disconnect dialog as soon as the screen is created; its button listener gets action 2,
 * the dialog and this activity, and the tests expect a tap to send the stop broadcast and finish
 * the screen.
 */
package com.jimbovpn.jimbo2023.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.maxvpnfg.mi.R;

import ui.listeners.DialogClickListener;

/**
 * Asks for confirmation before the VPN is stopped.
 */
public final class DisConnectingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showDisconnectDialog();
    }

    public final void showDisconnectDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_disconnect);
        dialog.findViewById(R.id.btnDisconnect).setOnClickListener(new DialogClickListener(2, dialog, this));
        dialog.show();
    }
}
