/*
 * Builds a readable label for the device and a stable identity for it, stored in the "groceries"
 * SharedPreferences. The constructor works out the label once from the system device name, or from
 * manufacturer and model. currentDevice then combines a persisted random id with a stored name,
 * falling back to that label.
 */
package app.shopping;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

import kotlin.Result;
import kotlin.text.StringsKt;

public final class DeviceIdentity {
    /**
     * Static, so every DeviceIdentity instance in the process shares one lock around reading and
     * creating the stored id.
     */
    public static final Object LOCK = new Object();
    public final SharedPreferences prefs;
    public final String deviceLabel;

    public DeviceIdentity(Context context) {
        Object value;
        String raw;
        this.prefs = context.getSharedPreferences("groceries", 0);
        try {
            value = Settings.Global.getString(context.getContentResolver(), "device_name");
        } catch (Throwable e) {
            // Any failure while reading the setting is kept as a value rather than thrown, and the
            // Result.Failure check below turns it into null.
            value = n4.t_2.m(e);
        }

        if (value instanceof Result.Failure) {
            value = null;
        }

        // Prefer the system device name, else fall back to manufacturer and model.
        chosen: {
            raw = (String) value;
            if (raw != null) {
                if (StringsKt.isBlank(raw)) {
                    raw = null;
                }

                if (raw != null) {
                    break chosen;
                }
            }

            raw = Build.MODEL;
            String mfg = Build.MANUFACTURER;
            // When t5.m_2.V returns false for the model and manufacturer strings, the label
            // becomes manufacturer, a space, then model.
            if (!t5.m_2.V(0, 0, mfg.length(), raw, mfg, true)) {
                raw = mfg + " " + raw;
            }
        }

        // The label is trimmed and cut to at most 64 characters; if nothing is left, a fixed
        // default label is used.
        String cleaned = StringsKt.take(StringsKt.trim(raw).toString(), 64);
        this.deviceLabel = cleaned.length() == 0 ? "Appareil Android" : cleaned;
    }

    public final DeviceSource currentDevice() {
        DeviceSource currentDevice;
        // Holding LOCK ensures two callers cannot each create and store a different id when none
        // exists yet.
        synchronized (LOCK) {
            String deviceId = this.prefs.getString("deviceID", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                // commit writes synchronously and reports failure, so an id that could not be
                // saved is never returned.
                if (!this.prefs.edit().putString("deviceID", deviceId).commit()) {
                    throw new IllegalStateException("Impossible d\u2019enregistrer le nom de cet appareil.");
                }
            }

            String deviceName = null;
            String storedName = this.prefs.getString("deviceName", null);
            if (storedName != null) {
                String trimmed = StringsKt.trim(storedName).toString();
                // A stored name that is empty or only whitespace counts as absent, so the computed
                // deviceLabel is used instead.
                if (trimmed.length() > 0) {
                    deviceName = trimmed;
                }
            }
            if (deviceName == null) {
                deviceName = this.deviceLabel;
            }

            currentDevice = new DeviceSource(deviceId, deviceName, "android");
        }
        return currentDevice;
    }
}
