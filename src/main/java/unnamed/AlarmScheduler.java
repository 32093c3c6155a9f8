/*
 * Sets exact alarms that start a service with the intent CommandIntents.create builds for a work
 * spec, keyed by an integer system id. scheduleAlarm reuses the id already stored for the work
 * spec, or else takes the next id from a counter kept in the database and stores the pairing;
 * cancelAlarm finds an alarm by the same id and intent.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;

public abstract class AlarmScheduler {
	public static final int NO_FLAGS = 0;

	static {
		WorkLogger.tag("Alarms");
	}

	public static void scheduleAlarm(Context context, WorkManagerHandle workManager, String workSpecId, long alarmAt) {
		WorkDatabase workDatabase = workManager.database;
		ComponentHolder systemIdInfoDao = workDatabase.d();
		SystemIdEntry systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
		// A stored id is reused: the alarm already under it is cancelled before the new
		// PendingIntent is set.
		if(systemIdInfo != null) {
			cancelAlarm(systemIdInfo.systemId, context, workSpecId);
			int systemId = systemIdInfo.systemId;
			AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
			Intent intent = CommandIntents.create(context, workSpecId);
			PendingIntent pendingIntent = PendingIntent.getService(context, systemId, intent, 67108864 | 134217728);
			if(alarmManager != null) {
				alarmManager.setExact(0, alarmAt, pendingIntent);
			}
		} else {
			int alarmId;
			// The class lock and the transaction make reading and bumping the counter one step, so
			// two callers in this process cannot get the same id.
			synchronized(CollectionUtils.class) {
				workDatabase.beginTransaction();
				try {
					Long id = workDatabase.c().getLong("next_alarm_manager_id");
					if (id != null) {
						alarmId = id.intValue();
					} else {
						alarmId = 0;
					}

					// The counter wraps: a stored 41 hands out 41 and stores 42, while
					// Integer.MAX_VALUE hands out itself and stores 0.
					int nextAlarmManagerId = alarmId == Integer.MAX_VALUE ? 0 : alarmId + 1;
					workDatabase.c().insert(new PreferenceEntry("next_alarm_manager_id", nextAlarmManagerId));
					workDatabase.setTransactionSuccessful();
				} finally {
					workDatabase.endTransaction();
				}
			}

			// Storing the pairing sends later calls for this work spec down the reuse branch.
			systemIdInfoDao.insertSystemIdInfo(new SystemIdEntry(workSpecId, alarmId));
			AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
			PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, CommandIntents.create(context, workSpecId), 67108864 | 134217728);
			if(alarmManager != null) {
				alarmManager.setExact(0, alarmAt, pendingIntent);
			}
		}

	}

	public static void cancelAlarm(int alarmId, Context context, String workSpecId) {
		AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
		PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, CommandIntents.create(context, workSpecId), 67108864 | 536870912);
		// If getService gives no PendingIntent, or there is no AlarmManager, nothing is logged or
		// cancelled.
		if(pendingIntent != null && alarmManager != null) {
			WorkLogger.get().debug();
			alarmManager.cancel(pendingIntent);
		}

	}

}
