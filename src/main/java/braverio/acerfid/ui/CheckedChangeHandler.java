/*
 * Handles the checked state of three kinds of toggle, chosen by kind. Kind 0 enables or disables
 * the LaunchActivity component and saves "autoLaunch", kind 1 saves "autoread", and any other kind
 * forwards to the chip's own listener. The target is cast per kind, so it must be a MainActivity
 * for 0 and 1 and a Chip otherwise, or a ClassCastException follows.
 */
package braverio.acerfid.ui;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import braverio.acerfid.LaunchActivity;
import braverio.acerfid.MainActivity;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public CheckedChangeHandler(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0: {
                MainActivity act = (MainActivity) target;
                PackageManager pm = act.getPackageManager();
                ComponentName cn = new ComponentName(act, LaunchActivity.class);
                int state;
                if (isChecked) {
                    state = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
                } else {
                    state = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
                }
                // DONT_KILL_APP applies the enabled state without stopping the running app, and
                // the package manager keeps that state across restarts.
                pm.setComponentEnabledSetting(cn, state, PackageManager.DONT_KILL_APP);
                SettingsStore.putBoolean(act, "autoLaunch", isChecked);
                return;
            }
            case 1:
                SettingsStore.putBoolean((MainActivity) target, "autoread", isChecked);
                break;
            default:
                // The call is passed on only when a listener is set on the chip.
                Chip.OnCheckedChangeListener listener = ((Chip) target).onCheckedChangeListenerInternal;
                if (listener != null) {
                    listener.onCheckedChanged(button, isChecked);
                }
        }
    }
}
