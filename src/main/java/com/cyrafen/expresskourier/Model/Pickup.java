/*
 * Holds one pickup request built from one JSON object. BaseActivity.showList creates these through
 * Pickup::new for each entry of the pickups array. The constructor reads ten keys in a fixed
 * order, and the getters return what was read.
 */
package com.cyrafen.expresskourier.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One pending pickup request, read from a JSON object.
 */
public class Pickup {
    private String request_id;
    private String AWB_no;
    private String sender_address;
    private String sender_contact;
    private String sender_company;
    private String contact_person;
    private String company_detail;
    private String origin;
    private String destination;
    private String pickup_date;

    public Pickup(JSONObject jsonObject) {
        // getString turns numbers into text and a JSON null into the text "null". A missing key
        // throws at that read, and every field after it stays null. For example, without "origin",
        // the fields origin, destination and pickup_date are null while the earlier ones keep
        // their values.
        try {
            request_id = jsonObject.getString("request_id");
            AWB_no = jsonObject.getString("AWB_no");
            sender_address = jsonObject.getString("sender_address");
            sender_contact = jsonObject.getString("sender_contact");
            sender_company = jsonObject.getString("sender_company");
            contact_person = jsonObject.getString("contact_person");
            company_detail = jsonObject.getString("company_detail");
            origin = jsonObject.getString("origin");
            destination = jsonObject.getString("destination");
            pickup_date = jsonObject.getString("pickup_date");
        } catch (JSONException e) {
            // The exception is only logged, so the Pickup is still created and shown with its null
            // fields rather than failing the whole list.
            e.printStackTrace();
        }
    }

    public String getRequest_id() { return request_id; }

    public String getAWB_no() { return AWB_no; }

    public String getSender_address() { return sender_address; }

    public String getSender_contact() { return sender_contact; }

    public String getSender_company() { return sender_company; }

    public String getContact_person() { return contact_person; }

    public String getCompany_detail() { return company_detail; }

    public String getOrigin() { return origin; }

    public String getDestination() { return destination; }

    public String getPickup_date() { return pickup_date; }
}
