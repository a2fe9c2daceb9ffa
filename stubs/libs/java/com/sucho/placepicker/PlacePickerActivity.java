// Stand-in for PlacePicker (sucho).
package com.sucho.placepicker;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * A plain screen in place of the map: the latitude and longitude fields start at the position the
 * caller gave and can be edited; "Select" returns them as an {@link AddressData}. Unless only
 * coordinates were asked for, the addresses at that point come from the platform Geocoder (none
 * if it has none). Back returns RESULT_CANCELED.
 */
public class PlacePickerActivity extends Activity {

    private EditText latitudeField;
    private EditText longitudeField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;

        latitudeField = new EditText(this);
        latitudeField.setInputType(inputType);
        latitudeField.setHint("Latitude");
        latitudeField.setText(String.valueOf(getIntent().getDoubleExtra(PlacePicker.EXTRA_LATITUDE, 0)));

        longitudeField = new EditText(this);
        longitudeField.setInputType(inputType);
        longitudeField.setHint("Longitude");
        longitudeField.setText(String.valueOf(getIntent().getDoubleExtra(PlacePicker.EXTRA_LONGITUDE, 0)));

        Button select = new Button(this);
        select.setText("Select");
        select.setOnClickListener(v -> onSelect());

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(latitudeField);
        content.addView(longitudeField);
        content.addView(select);
        setContentView(content);
    }

    private void onSelect() {
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(latitudeField.getText().toString().trim());
            longitude = Double.parseDouble(longitudeField.getText().toString().trim());
        } catch (NumberFormatException e) {
            latitudeField.setError("Not a number");
            return;
        }
        List<Address> addresses = null;
        boolean onlyCoordinates = getIntent().getBooleanExtra(PlacePicker.EXTRA_ONLY_COORDINATES, false);
        if (!onlyCoordinates && Geocoder.isPresent()) {
            try {
                addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            } catch (IOException | IllegalArgumentException e) {
                addresses = null;
            }
        }
        Intent result = new Intent();
        result.putExtra(PlacePicker.ADDRESS_INTENT, new AddressData(latitude, longitude, addresses));
        setResult(RESULT_OK, result);
        finish();
    }
}
