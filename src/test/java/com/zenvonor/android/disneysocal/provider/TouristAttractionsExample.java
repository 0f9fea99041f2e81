/*
 * Reads a point from the lat and lng system properties and prints the closest known city, that
 * city's attractions with their locations, and every geofence from TouristAttractions with its
 * centre and radius. It asserts nothing and only writes to standard output under Robolectric.
 */
package com.zenvonor.android.disneysocal.provider;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.maps.model.LatLng;
import com.zenvonor.android.disneysocal.common.Attraction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * README example: a caller's use of TouristAttractions for the point given by the system
 * properties lat and lng (none given: null). Run it with -Dtest=TouristAttractionsExample.
 */
@RunWith(RobolectricTestRunner.class)
public class TouristAttractionsExample {

    @Test
    public void printCityAttractionsAndGeofences() {
        String lat = System.getProperty("lat");
        String lng = System.getProperty("lng");
        // A point needs both properties. A value that Double.parseDouble can't read throws
        // NumberFormatException and fails the run.
        LatLng point = lat == null || lng == null ? null
                : new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));

        // With a null point, the suite's tests expect TEST_CITY to come back.
        String city = TouristAttractions.getClosestCity(point);
        System.out.println("Closest city to " + point + ": " + city);
        List<Attraction> attractions = TouristAttractions.ATTRACTIONS.get(city);
        System.out.println(attractions.size() + " attractions:");
        for (Attraction attraction : attractions) {
            System.out.println("  " + attraction.name + " at " + attraction.location);
        }
        for (Geofence fence : TouristAttractions.getGeofenceList()) {
            System.out.println("Geofence " + fence.getRequestId() + ": centre (" + fence.getLatitude()
                    + "," + fence.getLongitude() + "), radius " + fence.getRadius() + " m");
        }
    }
}
