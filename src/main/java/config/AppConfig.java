package config;

import android.preference.PreferenceManager;

import com.jimbovpn.jimbo2023.app.App;

/**
 * The app's settings, kept in the default SharedPreferences of App.appContext.
 */
public final class AppConfig {
    private AppConfig() {
    }

    public enum Key {
        GOOGLE_PLAY_LINK,
        LOAD_ADS_BY_VPN,
        FORCE_UPDATE,
        SHOW_REWARDED_INTERSTITIAL;

        /**
         * The setting under this key's name, or null when unset.
         */
        public final String getString() {
            return PreferenceManager.getDefaultSharedPreferences(App.appContext).getString(name(), null);
        }

        /**
         * The setting under this key's name, or false when unset.
         */
        public final boolean getBoolean() {
            return PreferenceManager.getDefaultSharedPreferences(App.appContext).getBoolean(name(), false);
        }
    }
}
