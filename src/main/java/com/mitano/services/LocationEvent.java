package com.mitano.services;

import android.location.Location;

/**
 * Pairs a Location with a flag saying whether it came from a mock provider. The flag is a boxed
 * Boolean, so it can be null if the caller passes null.
 */
public class LocationEvent {
    private Location location;
    private Boolean isFromMockLoction;

    public LocationEvent(Location location, Boolean isFromMockLoction) {
        this.location = location;
        this.isFromMockLoction = isFromMockLoction;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public Boolean getFromMockLoction() {
        return isFromMockLoction;
    }

    public void setFromMockLoction(Boolean fromMockLoction) {
        isFromMockLoction = fromMockLoction;
    }
}
