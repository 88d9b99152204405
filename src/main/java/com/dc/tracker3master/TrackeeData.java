/*
 * Plain holder for one trackee: name, last check-in, last coordinates and address, geo data and a
 * notify flag.
 */
package com.dc.tracker3master;

import com.dorlazo.trackeeendpoint.model.CheckIn;
import com.dorlazo.trackeeendpoint.model.GeoData;

public class TrackeeData {

    public String trackeename="";
    public CheckIn lastcheckin=null;
    public long LastLat=0;
    public long LastLong=0;
    public String LastAddress="";
    public GeoData gd=null;
    public boolean notify=false;

}
