/*
 * Keeps one process-wide last known coordinate in static fields that all GeoHelper objects share.
 * Constructing a GeoHelper refreshes this value. The first construction in a process loads the
 * coordinate persisted through Settings. Each construction then, if fine-location permission is
 * granted, takes the passive provider's last fix and persists it at most once every ten minutes.
 * The accessors only read the shared static value.
 */
package ru.telvetro.sdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;

import ru.telvetro.sdk.settings.Settings;

public class GeoHelper {
    private static LastLocation lastLocation = null;
    /**
     * This starts at 0, so the first fix obtained in a process is always persisted.
     */
    private static long lastWriteLocationTime = 0;
    /**
     * This is set before parsing, so a missing or unparsable saved value is not read again in this
     * process.
     */
    private static boolean lastLocationInfoReaded = false;

    /**
     * Returns 0 when there is no coordinate, so callers must check hasCoordinates to tell this
     * apart from a real 0,0 position.
     */
    public double latitude(){
        return lastLocation != null ? lastLocation.latitude : 0d;
    }

    public double longitude(){
        return lastLocation != null ? lastLocation.longitude : 0d;
    }

    public boolean hasCoordinates(){
        return lastLocation != null;
    }

    public GeoHelper(Context context){

        if (!lastLocationInfoReaded){
            lastLocationInfoReaded = true;

            LastLocation loc = LastLocationFormater.parseLocation(Settings.getLastLocationInfo(context));
            if (loc != null)
                setLastLocation(loc);
        }

        // Only ACCESS_FINE_LOCATION is checked, so holding coarse permission alone leaves the
        // persisted value as the only source.
        int fineLocationPermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION);

        try{

            if (fineLocationPermission == PackageManager.PERMISSION_GRANTED){
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (locationManager != null) {
                    // The passive provider only returns a fix that some other request has already
                    // produced. It does not start a new location request, and it may return null.
                    Location loc = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

                    if (loc != null){
                        LastLocation lastLocation = new LastLocation(loc);
                        setLastLocation(lastLocation);

                        // The 10 * 60 * 1000 = 600000 ms threshold limits writes to storage. The
                        // absolute value lets a clock that moved backwards still trigger a write
                        // once the gap exceeds ten minutes.
                        if (Math.abs(System.currentTimeMillis() - lastWriteLocationTime) > 10 * 60 * 1000){
                            lastWriteLocationTime = System.currentTimeMillis();

                            Settings.saveLastLocationInfo(context, LastLocationFormater.toString(lastLocation));
                        }

                    }
                }
            }
        }
        catch (Exception err){
            // Any failure, such as a SecurityException, is only printed, leaving whatever
            // coordinate was already held.
            err.printStackTrace();
        }
    }

    private synchronized void setLastLocation(LastLocation loc){

        lastLocation = loc;

    }

    private static class LastLocation{
        public LastLocation(Location location){
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
        }

        public LastLocation(double latitude, double longitude){
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public final double latitude;
        public final double longitude;
    }

    /**
     * Serialises a coordinate as latitude, separator, longitude. For example, 55.75 and 37.61
     * become "55.75;37.61".
     */
    private static class LastLocationFormater{
        private final static String SEPARATOR = ";";

        public static LastLocation parseLocation(String locString){
            LastLocation loc = null;
            try{
                if (!TextUtils.isEmpty(locString)){
                    String[] data = locString.split(SEPARATOR);

                    // Parts after the second are ignored. A non-numeric part throws inside the
                    // try, and the method then returns null.
                    if (data.length >= 2)
                        loc = new LastLocation(Double.valueOf(data[0]), Double.valueOf(data[1]));
                }
            }
            catch (Exception e){
            }

            return loc;
        }

        public static String toString(LastLocation loc){
            // A null location becomes an empty string, which parseLocation maps back to null.
            return loc == null
                    ? ""
                    : Double.toString(loc.latitude) + SEPARATOR + Double.toString(loc.longitude);
        }
    }
}
