/*
 * Mutable holder for one Play Core install zza value, null until assigned.
 */
package unnamed;

import com.google.android.play.core.install.zza;

public final class AppUpdateHolder {
	public zza value;
}
