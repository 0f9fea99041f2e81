/*
 * A plain value holder for one attraction. The constructor copies its seven arguments into public
 * final fields unchanged and without checks, so nulls are kept and the Uri and LatLng references
 * are shared with the caller.
 */
package com.zenvonor.android.disneysocal.common;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

/**
 * One tourist attraction, holding the values it was built with.
 */
public class Attraction {
    public final String name;
    public final String description;
    public final String longDescription;
    public final Uri imageUrl;
    public final String secondaryUrl;
    public final LatLng location;
    public final String city;

    public Attraction(String name, String description, String longDescription, Uri imageUrl,
                      String secondaryUrl, LatLng location, String city) {
        this.name = name;
        this.description = description;
        this.longDescription = longDescription;
        this.imageUrl = imageUrl;
        this.secondaryUrl = secondaryUrl;
        this.location = location;
        this.city = city;
    }
}
