// Stand-in for Baidu location's address (the object BDLocation.getAddress() returns), with the fields the app reads.
package com.baidu.location;

public class Address {
    public String address;
    public String province;
    public String city;
    public String district;
    public String town;
    public String street;
    public String streetNumber;
}
