/*
 * Holds one shipment row parsed from a JSON object, copying sixteen string values into fields
 * named after their keys, with a getter and setter for each. The constructor is the only code that
 * touches JSON; every later read or write goes straight to a field. Key lookups match the exact
 * key text, including mixed case such as "AWB_no" and "ACT_WT", so a payload using other casing
 * leaves those fields unset. Nothing is converted to numbers or dates, so callers that need
 * arithmetic or comparison must parse the strings themselves.
 */
package com.cyrafen.expresskourier.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class ManifestShipment {
    /**
     * Each field starts as null and is set only if the constructor reaches its key before any
     * lookup fails.
     */
    private String shipment_id;
    private String AWB_no;
    private String customer_name;
    private String origin;
    private String destination;
    private String consignor_company;
    private String consignor_person;
    private String consignee_company;
    private String consignee_person;
    private String shipment_date;
    private String status;
    private String no_pkg;
    private String ACT_WT;
    private String username;
    private String consignee_pincode;
    private String customer_id;



    /**
     * Lookups run top to bottom, and org.json's getString throws on the first missing key, which
     * ends all further assignments. If "status" is missing, shipment_id through shipment_date are
     * filled while status, no_pkg, ACT_WT, username, consignee_pincode and customer_id stay null.
     */
    public ManifestShipment(JSONObject object){
        try {
            this.shipment_id= object.getString("shipment_id");
            this.AWB_no= object.getString("AWB_no");
            this.customer_name= object.getString("customer_name");
            this.origin= object.getString("origin");
            this.destination= object.getString("destination");
            this.consignor_company= object.getString("consignor_company");
            this.consignor_person= object.getString("consignor_person");
            this.consignee_company= object.getString("consignee_company");
            this.consignee_person= object.getString("consignee_person");
            this.shipment_date= object.getString("shipment_date");
            this.status= object.getString("status");
            // The package count and the weight on the next line are stored as text exactly as
            // sent, so a value like "3" must be parsed before use and a non-numeric value will not
            // be rejected here.
            this.no_pkg= object.getString("no_pkg");
            this.ACT_WT= object.getString("ACT_WT");
            this.username= object.getString("username");
            this.consignee_pincode= object.getString("consignee_pincode");
            this.customer_id= object.getString("customer_id");

        } catch (JSONException e) {
            // The error is printed and swallowed, so construction never fails outright; code using
            // this object should expect any field after the failing key to be null.
            e.printStackTrace();
        }
    }

    public String getShipment_id() {
        return shipment_id;
    }

    public void setShipment_id(String shipment_id) {
        this.shipment_id = shipment_id;
    }

    public String getAWB_no() {
        return AWB_no;
    }

    public void setAWB_no(String AWB_no) {
        this.AWB_no = AWB_no;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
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

    public String getConsignor_company() {
        return consignor_company;
    }

    public void setConsignor_company(String consignor_company) {
        this.consignor_company = consignor_company;
    }

    public String getConsignor_person() {
        return consignor_person;
    }

    public void setConsignor_person(String consignor_person) {
        this.consignor_person = consignor_person;
    }

    public String getConsignee_company() {
        return consignee_company;
    }

    public void setConsignee_company(String consignee_company) {
        this.consignee_company = consignee_company;
    }

    public String getConsignee_person() {
        return consignee_person;
    }

    public void setConsignee_person(String consignee_person) {
        this.consignee_person = consignee_person;
    }

    public String getShipment_date() {
        return shipment_date;
    }

    public void setShipment_date(String shipment_date) {
        this.shipment_date = shipment_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNo_pkg() {
        return no_pkg;
    }

    public void setNo_pkg(String no_pkg) {
        this.no_pkg = no_pkg;
    }

    /**
     * Returns the stored text unchanged, whether it came from JSON or a later setter, and may be
     * null.
     */
    public String getACT_WT() {
        return ACT_WT;
    }

    public void setACT_WT(String ACT_WT) {
        this.ACT_WT = ACT_WT;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getConsignee_pincode() {
        return consignee_pincode;
    }

    public void setConsignee_pincode(String consignee_pincode) {
        this.consignee_pincode = consignee_pincode;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    /**
     * Like every setter here, this overwrites the field with no validation, so any string,
     * including null, is accepted.
     */
    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }


}
