/*
 * Mutable longitude/latitude pair with a copy constructor and component-wise subtraction.
 */
package com.cyratra.longhomeforuser.model;

public class GeoPoint {
    public double lat;

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }

    /**
     * Takes lng first, then lat.
     */
    public GeoPoint(double lng, double lat){
        this.lng = lng;
        this.lat = lat;
    }
    public GeoPoint(GeoPoint gp){
        this.lat = gp.lat;
        this.lng = gp.lng;
    }
    public double lng;

    /**
     * Returns a new point equal to this minus gp, e.g. (120.5, 30.5) minus (120.0, 30.0) gives
     * (0.5, 0.5); neither operand changes.
     */
    public GeoPoint Substract(GeoPoint gp){
        return new GeoPoint(this.lng - gp.lng, this.lat - gp.lat);
    }
}
