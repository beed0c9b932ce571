/*
 * Holds seventeen string fields read from one JSON object: shipment details followed by delivery
 * boy and Drs fields, kept together in one flat object. Unlike Drs and DrsShipment it does not
 * implement Parcelable, so it cannot be written to a Parcel as it stands, and every value stays a
 * string exactly as getString returned it.
 */
package com.cyrafen.expresskourier.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class DrsForDeliveryBoy {

    /**
     * Shipment-side fields; all but status and weight are keys DrsShipment also parses, while
     * those two are read only here.
     */
    private String shipment_id;
    private String consignor_company;
    private String customer_name;
    private String shipment_date;
    private String AWB_no;
    private String origin;
    private String destination;
    private String consignor_person;
    private String consignor_pincode;
    private String status;
    private String consignee_person;
    private String weight;

    /**
     * Delivery boy and Drs fields; db_name, db_mobile, drs_id and description share their keys
     * with Drs, while drs_shipment_id is read only here.
     */
    private String db_name;
    private String db_mobile;
    private String drs_id;
    private String drs_shipment_id;
    private String description;

    /**
     * Reads all seventeen keys in declaration order inside one try, so a missing key stops parsing
     * at that point.
     */
    public DrsForDeliveryBoy(JSONObject jsonObject) {

        try {
            // If shipment_id is absent nothing at all is set and every getter returns null.
            shipment_id = jsonObject.getString("shipment_id");
            consignor_company = jsonObject.getString("consignor_company");
            customer_name = jsonObject.getString("customer_name");
            shipment_date = jsonObject.getString("shipment_date");
            AWB_no = jsonObject.getString("AWB_no");
            origin = jsonObject.getString("origin");
            destination = jsonObject.getString("destination");
            consignor_person = jsonObject.getString("consignor_person");
            consignor_pincode = jsonObject.getString("consignor_pincode");
            status = jsonObject.getString("status");
            consignee_person = jsonObject.getString("consignee_person");
            weight = jsonObject.getString("weight");
            // Keys shared with Drs come after all shipment keys, so a gap anywhere in the shipment
            // part also leaves these null.
            db_name = jsonObject.getString("db_name");
            db_mobile = jsonObject.getString("db_mobile");
            drs_id = jsonObject.getString("drs_id");
            drs_shipment_id = jsonObject.getString("drs_shipment_id");
            // description is read last, so it is set only when every earlier key was present.
            description = jsonObject.getString("description");

        } catch (JSONException e) {
            // The exception is printed and swallowed, so a JSONException never reaches the caller,
            // who must cope with null fields itself.
            e.printStackTrace();
        }

    }

    /**
     * The getters and setters below only read and write the fields; no setter checks or trims its
     * value.
     */
    public String getShipment_id() {
        return shipment_id;
    }

    public void setShipment_id(String shipment_id) {
        this.shipment_id = shipment_id;
    }

    public String getConsignor_company() {
        return consignor_company;
    }

    public void setConsignor_company(String consignor_company) {
        this.consignor_company = consignor_company;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getShipment_date() {
        return shipment_date;
    }

    public void setShipment_date(String shipment_date) {
        this.shipment_date = shipment_date;
    }

    public String getAWB_no() {
        return AWB_no;
    }

    public void setAWB_no(String AWB_no) {
        this.AWB_no = AWB_no;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getConsignor_person() {
        return consignor_person;
    }

    public void setConsignor_person(String consignor_person) {
        this.consignor_person = consignor_person;
    }

    public String getConsignor_pincode() {
        return consignor_pincode;
    }

    public void setConsignor_pincode(String consignor_pincode) {
        this.consignor_pincode = consignor_pincode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getConsignee_person() {
        return consignee_person;
    }

    public void setConsignee_person(String consignee_person) {
        this.consignee_person = consignee_person;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDb_name() {
        return db_name;
    }

    public void setDb_name(String db_name) {
        this.db_name = db_name;
    }

    public String getDb_mobile() {
        return db_mobile;
    }

    public void setDb_mobile(String db_mobile) {
        this.db_mobile = db_mobile;
    }

    public String getDrs_id() {
        return drs_id;
    }

    public void setDrs_id(String drs_id) {
        this.drs_id = drs_id;
    }

    public String getDrs_shipment_id() {
        return drs_shipment_id;
    }

    public void setDrs_shipment_id(String drs_shipment_id) {
        this.drs_shipment_id = drs_shipment_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
