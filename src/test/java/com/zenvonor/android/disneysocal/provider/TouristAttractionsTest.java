/*
 * Checks TouristAttractions' static data and its two lookups under Robolectric. Several tests add
 * a city to the shared static CITY_LOCATIONS map or clear it, so a per-instance snapshot and an
 * @After restore put the map back after each test. The expected geofences and closest cities
 * follow the map's contents, with one 2000 m fence centred on each city.
 */
package com.zenvonor.android.disneysocal.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.zenvonor.android.disneysocal.common.Attraction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TouristAttractionsTest {

    /**
     * Equals the location stored for CITY_SYDNEY, which the geofence test checks to within 1e-9
     * degrees.
     */
    private static final LatLng DISNEYLAND_PARK = new LatLng(33.8120918, -117.9189742);
    private static final LatLng TOKYO = new LatLng(35.6764, 139.6500);

    /**
     * JUnit builds a new instance for each test, so this copy is taken before that test changes
     * the shared map.
     */
    private final Map<String, LatLng> savedLocations = new HashMap<>(TouristAttractions.CITY_LOCATIONS);

    @After
    public void restoreCityLocations() {
        // Clearing and refilling, rather than assigning a new map, keeps the same static map
        // instance in place.
        TouristAttractions.CITY_LOCATIONS.clear();
        TouristAttractions.CITY_LOCATIONS.putAll(savedLocations);
    }

    @Test
    public void attractionsOfACityKeepTheirOrderAndValues() {
        List<Attraction> attractions = TouristAttractions.ATTRACTIONS.get(TouristAttractions.TEST_CITY);
        // Both keys lead to one list object, so a change made through either key is seen through
        // the other.
        assertSame(attractions, TouristAttractions.ATTRACTIONS.get(TouristAttractions.CITY_SYDNEY));
        assertEquals(54, attractions.size());
        Attraction first = attractions.get(0);
        assertEquals("Alice in Wonderland", first.name);
        assertTrue(first.description.startsWith("Disneyland Park. Journey down an enchanted rabbit hole"));
        assertTrue(first.longDescription.startsWith("\n\nJourney down an enchanted rabbit hole"));
        assertEquals("secure.parksandresorts.wdpromedia.com", first.imageUrl.getHost());
        assertEquals("https://www.youtube.com/watch?v=XXgj7_8nqVc", first.secondaryUrl);
        assertEquals(new LatLng(33.8131796, -117.9215696), first.location);
        assertEquals(TouristAttractions.CITY_SYDNEY, first.city);
        assertEquals("Astro Orbiter", attractions.get(1).name);
        assertEquals("Ralph Brennan's Jazz Kitchen", attractions.get(53).name);
    }

    @Test
    public void unknownCityHasNoAttractions() {
        assertNull(TouristAttractions.ATTRACTIONS.get("Paris, France"));
    }

    @Test
    public void geofenceSurroundsEachCity() {
        List<Geofence> fences = TouristAttractions.getGeofenceList();
        assertEquals(1, fences.size());
        Geofence fence = fences.get(0);
        assertEquals(TouristAttractions.CITY_SYDNEY, fence.getRequestId());
        assertEquals(DISNEYLAND_PARK.latitude, fence.getLatitude(), 1e-9);
        assertEquals(DISNEYLAND_PARK.longitude, fence.getLongitude(), 1e-9);
        assertEquals(2000.0f, fence.getRadius(), 0f);
        assertEquals(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT,
                fence.getTransitionTypes());
        assertEquals(Geofence.NEVER_EXPIRE, fence.getExpirationTime());
        // Each of that city's attractions lies inside the 2000 m radius, so the one fence covers
        // all of them.
        for (Attraction attraction : TouristAttractions.ATTRACTIONS.get(fence.getRequestId())) {
            assertTrue(attraction.name,
                    SphericalUtil.computeDistanceBetween(attraction.location, DISNEYLAND_PARK) < fence.getRadius());
        }

        // getGeofenceList reflects the added city with a second fence. Fences are keyed by request
        // id so the test doesn't depend on their order.
        TouristAttractions.CITY_LOCATIONS.put("Tokyo, Japan", TOKYO);
        Map<String, Geofence> byId = new HashMap<>();
        for (Geofence each : TouristAttractions.getGeofenceList()) {
            byId.put(each.getRequestId(), each);
        }
        assertEquals(2, byId.size());
        assertEquals(TOKYO.latitude, byId.get("Tokyo, Japan").getLatitude(), 1e-9);
    }

    @Test
    public void noCitiesGiveNoGeofencesAndNoClosestCity() {
        // An empty map gives an empty list rather than null, and leaves no city to pick.
        TouristAttractions.CITY_LOCATIONS.clear();
        assertTrue(TouristAttractions.getGeofenceList().isEmpty());
        assertNull(TouristAttractions.getClosestCity(DISNEYLAND_PARK));
    }

    @Test
    public void closestCityIsTheNearestOne() {
        TouristAttractions.CITY_LOCATIONS.put("Tokyo, Japan", TOKYO);
        // The first point is under half a degree from the Sydney entry and the second is about
        // four degrees from Tokyo, each far from the other city.
        assertEquals(TouristAttractions.CITY_SYDNEY,
                TouristAttractions.getClosestCity(new LatLng(34.0522, -118.2437)));
        assertEquals("Tokyo, Japan", TouristAttractions.getClosestCity(new LatLng(34.6937, 135.5023)));
    }

    @Test
    public void pointOnACityGivesThatCityWhicheverIsVisitedFirst() {
        // A point on a city's own location is at distance zero, so that city must win whatever
        // order the map is searched in.
        TouristAttractions.CITY_LOCATIONS.put("Tokyo, Japan", TOKYO);
        assertEquals(TouristAttractions.CITY_SYDNEY, TouristAttractions.getClosestCity(DISNEYLAND_PARK));
        assertEquals("Tokyo, Japan", TouristAttractions.getClosestCity(TOKYO));
    }

    @Test
    public void noPointFallsBackToTestCity() {
        // A null point gives TEST_CITY rather than failing.
        assertEquals(TouristAttractions.TEST_CITY, TouristAttractions.getClosestCity(null));
    }
}
