// Stand-in for the Baidu location SDK's BDLocation (SDK not served): one location result.
// getLocType() is TYPE_NET_LOCATION (161) for a fix and TYPE_SERVER_ERROR (167) for a failure,
// which has no coordinates, city or address text.
package com.baidu.location;

public class BDLocation {

    /**
     * Only these two type codes exist in this stub; the Baidu SDK defines more, such as
     * TYPE_GPS_LOCATION.
     */
    public static final int TYPE_NET_LOCATION = 161;
    public static final int TYPE_SERVER_ERROR = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String district;
    private final String adCode;
    private final Address address;

    BDLocation(int locType, double latitude, double longitude, String city, String district, String adCode, String address) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
        this.address = new Address(address);
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public Address getAddress() {
        return address;
    }
}
