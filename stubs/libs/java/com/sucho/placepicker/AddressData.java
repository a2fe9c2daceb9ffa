// Stand-in for PlacePicker (sucho).
package com.sucho.placepicker;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked place: its coordinates and, when addresses were asked for and found, its addresses.
 */
public class AddressData implements Parcelable {

    private final double latitude;
    private final double longitude;
    private final List<Address> addressList;

    public AddressData(double latitude, double longitude, List<Address> addressList) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addressList = addressList;
    }

    protected AddressData(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        if (in.readInt() == 1) {
            addressList = new ArrayList<>();
            in.readTypedList(addressList, Address.CREATOR);
        } else {
            addressList = null;
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<Address> getAddressList() {
        return addressList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(addressList == null ? 0 : 1);
        if (addressList != null) {
            dest.writeTypedList(addressList);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressData> CREATOR = new Creator<AddressData>() {
        @Override
        public AddressData createFromParcel(Parcel in) {
            return new AddressData(in);
        }

        @Override
        public AddressData[] newArray(int size) {
            return new AddressData[size];
        }
    };
}
