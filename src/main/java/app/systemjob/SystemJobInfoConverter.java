/*
 * Holds what is needed to describe one scheduled job: the scheduler config, a rescheduled flag,
 * and a component name that points at SystemJobService.
 */
package app.systemjob;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import common.LogTags;
import common.SchedulerConfig;

public final class SystemJobInfoConverter {
    public static final String TAG = LogTags.tag("SystemJobInfoConverter");

    public final ComponentName componentName;

    public final SchedulerConfig workSpec;

    public final boolean rescheduled;

    public SystemJobInfoConverter(Context context, SchedulerConfig workSpec,
                           boolean rescheduled) {
        this.workSpec = workSpec;
        // ComponentName keeps only the package and class names, so building it from the
        // application context gives the same value whatever context the caller passes.
        Context appContext = context.getApplicationContext();
        componentName = new ComponentName(appContext, SystemJobService.class);
        this.rescheduled = rescheduled;
    }
}
