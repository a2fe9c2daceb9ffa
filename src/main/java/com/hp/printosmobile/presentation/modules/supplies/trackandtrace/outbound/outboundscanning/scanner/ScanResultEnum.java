/*
 * Possible outcomes of identifying a scanned serial: success, an item already scanned, errors in
 * the shape of the returned pallet, box and unit tree or its part number, limit conditions, and
 * API or network failures. Each constant carries a fixed English description that getMsg returns
 * unchanged. Several constants describe the data they check for, such as a pallet without a serial
 * whose box list is empty, or a box with a serial but no units. The limit constants separate a
 * collection that is already full from a scan that would push it over the limit.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner;

public enum ScanResultEnum {

    /**
     * NONE's message marks it as a placeholder rather than the result of an actual scan.
     */
    NONE ("dummy enum "),
    SUCCESS("success"),
    ALREADY_SCANNED ("item already scanned "),
    ERROR_NO_PART_NUMBER_OBJECT_FOUND("response json doesnt contain a part number object"),
    ERROR_UNAUTHORISED_SERIAL_ITEM_FOUND("un authorised serial found "),
    ERROR_NO_PALLET_OBJECT_FOUND("response json doesnt contain a root pallet object"),
    ERROR_NO_VALID_SERIALS_FOUND("the tree of pallets , boxes and units doenst contain atleast one valid non empty serial to use . "),
    ERROR_FAILED_TO_ADD_ITEM("failed to add item") ,
    ERROR_PALLET_WITHOUT_SERIAL_HAS_EMPTY_BOXES("pallet with null serial number has empty/null boxes list"),
    ERROR_PALLET_WITHOUT_SERIAL_BOX_WITHOUT_SERIAL_EMPTY_UNITS("null serial pallet , null serial box . null/empty units list ") ,
    ERROR_NO_VALID_SERIAL_ITEM_FOUND("couldnt find a single item/list of items with valid serials to use "),
    ERROR_UNSUPPORTED_MODEL("un supported data model "),
    ERROR_PALLET_WITH_SERIAL_HAS_EMPTY_BOXES("pallet with serial has empty/null list of boxes") ,
    ERROR_NO_PALLET_VALID_BOX_NO_UNITS("null pallet , valid box with serial has null/empty list of units"),
    ERROR_PART_NUMBER_OBJECT_HAS_NO_NAME_FOUND("part number object has null/empty part name "),
    ERROR_SERIAL_PART_MISMATCH_CURRENT_SCREEN_PART("serial belongs to another part") ,
    UNIT_HAS_NO_SERIAL("unit has no serial "),
    SCANNED_ITEMS_ALREADY_AT_MAX_LIMIT("the currently scanned items in user collection match the max quantities limit"),
    USER_SCAN_WILL_EXCEED_MAX_LIMIT ("the amount of scanned quantities in addition with currently in customer collection will exceed max limit") ,
    API_EXCEPTION_HTTP_400S("the identify api response is 400 or 404 "),
    API_EXCEPTION_HTTP_500S("the identify api response is 500 "),
    UNKNOWN_API_EXCEPTION("unknown api exception "),
    INBOUND_ERROR("error related to inbound processing  "),
    UNKNOWN_UPSTREAM_OBSERVABLE_EXCEPTION("an exception was thrown from the up stream of the attached identify observable"),
    NETWORK_CONNECTIVITY_ISSUE("network connection related issue");

    /**
     * The message is set only here and has no setter, so each constant's text is fixed for the
     * life of the enum.
     */
    ScanResultEnum(String msg){
        this.msg = msg;
    }
    private String msg;
    public String getMsg (){ return this.msg;}
}
