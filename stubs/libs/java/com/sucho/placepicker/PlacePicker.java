// Stand-in for PlacePicker (sucho).
package com.sucho.placepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Builds the intent that opens {@link PlacePickerActivity}. The picked place comes back in the
 * result intent as an {@link AddressData} under {@link #ADDRESS_INTENT}.
 */
public class PlacePicker {

    public static final String ADDRESS_INTENT = "ADDRESS_INTENT";

    static final String EXTRA_LATITUDE = "extra.latitude";
    static final String EXTRA_LONGITUDE = "extra.longitude";
    static final String EXTRA_SHOW_LAT_LONG = "extra.show_lat_long";
    static final String EXTRA_ZOOM = "extra.zoom";
    static final String EXTRA_ADDRESS_REQUIRED = "extra.address_required";
    static final String EXTRA_HIDE_MARKER_SHADOW = "extra.hide_marker_shadow";
    static final String EXTRA_MARKER_COLOR = "extra.marker_color";
    static final String EXTRA_MAP_STYLE = "extra.map_style";
    static final String EXTRA_MAP_TYPE = "extra.map_type";
    static final String EXTRA_SEARCH_BAR = "extra.search_bar";
    static final String EXTRA_API_KEY = "extra.api_key";
    static final String EXTRA_ONLY_COORDINATES = "extra.only_coordinates";
    static final String EXTRA_DISABLE_MARKER_ANIMATION = "extra.disable_marker_animation";

    /**
     * Each setter only stores an extra. The stub PlacePickerActivity reads just the coordinates
     * and the only-coordinates flag, so the zoom, marker, style, map type and search bar settings
     * that shape the library's map screen have no effect here.
     */
    public static class IntentBuilder {

        private final Intent intent = new Intent();

        public IntentBuilder setLatLong(double latitude, double longitude) {
            intent.putExtra(EXTRA_LATITUDE, latitude);
            intent.putExtra(EXTRA_LONGITUDE, longitude);
            return this;
        }

        public IntentBuilder showLatLong(boolean show) {
            intent.putExtra(EXTRA_SHOW_LAT_LONG, show);
            return this;
        }

        public IntentBuilder setMapZoom(float zoom) {
            intent.putExtra(EXTRA_ZOOM, zoom);
            return this;
        }

        public IntentBuilder setAddressRequired(boolean required) {
            intent.putExtra(EXTRA_ADDRESS_REQUIRED, required);
            return this;
        }

        public IntentBuilder hideMarkerShadow(boolean hide) {
            intent.putExtra(EXTRA_HIDE_MARKER_SHADOW, hide);
            return this;
        }

        public IntentBuilder setMarkerImageImageColor(int colorRes) {
            intent.putExtra(EXTRA_MARKER_COLOR, colorRes);
            return this;
        }

        public IntentBuilder setMapRawResourceStyle(int rawRes) {
            intent.putExtra(EXTRA_MAP_STYLE, rawRes);
            return this;
        }

        public IntentBuilder setMapType(MapType mapType) {
            intent.putExtra(EXTRA_MAP_TYPE, mapType.name());
            return this;
        }

        public IntentBuilder setPlaceSearchBar(boolean enabled, String apiKey) {
            intent.putExtra(EXTRA_SEARCH_BAR, enabled);
            intent.putExtra(EXTRA_API_KEY, apiKey);
            return this;
        }

        public IntentBuilder onlyCoordinates(boolean onlyCoordinates) {
            intent.putExtra(EXTRA_ONLY_COORDINATES, onlyCoordinates);
            return this;
        }

        public IntentBuilder disableMarkerAnimation(boolean disable) {
            intent.putExtra(EXTRA_DISABLE_MARKER_ANIMATION, disable);
            return this;
        }

        public Intent build(Activity activity) {
            Intent result = new Intent(intent);
            result.setClass(activity, PlacePickerActivity.class);
            return result;
        }
    }
}
