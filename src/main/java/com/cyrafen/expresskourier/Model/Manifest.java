/*
 * Builds a flat record from a JSON object by copying thirteen string values, each stored under a
 * field named after its key, and then exposes every field through a plain getter and setter pair.
 * Only the constructor reads JSON; after that the object is just mutable state that callers may
 * read or overwrite in any order.
 */
package com.cyrafen.expresskourier.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class Manifest {


        /**
         * Every field is kept as the raw string from JSON, with no parsing or trimming, and stays
         * null if the constructor stopped before reaching its key.
         */
        private String mainfeast_id;
        private String user_id;
        private String origin;
        private String destination;
        private String name;
        private String name_mainfeast;
        private String msname;
        private String forward;
        private String shipment_id;
        private String branch_id;
        private String dates;
        private String status;
        private String branch_name;



    /**
     * Keys are read one by one in the order below, and org.json's getString throws on a missing
     * key, so a failure part way leaves the earlier fields set and the later ones null. For
     * example, if "forward" is absent, mainfeast_id through msname are filled while forward
     * through branch_name remain null.
     */
    public Manifest(JSONObject object){
        try {
            this.mainfeast_id= object.getString("mainfeast_id");
            this.user_id= object.getString("user_id");
            this.origin= object.getString("origin");
            this.destination= object.getString("destination");
            this.name= object.getString("name");
            this.name_mainfeast= object.getString("name_mainfeast");
            this.msname= object.getString("msname");
            this.forward= object.getString("forward");
            this.shipment_id= object.getString("shipment_id");
            this.branch_id= object.getString("branch_id");
            this.dates= object.getString("dates");
            this.status= object.getString("status");
            this.branch_name= object.getString("branch_name");

        } catch (JSONException e) {
            // The exception is only printed, so the constructor still returns a usable object;
            // callers cannot tell a partial record from a full one except by checking fields for
            // null.
            e.printStackTrace();
        }
    }


    public String getMainfeast_id() {
        return mainfeast_id;
    }

    /**
     * Setters do no checks, so null or empty values can be stored and will be returned unchanged
     * by the getters.
     */
    public void setMainfeast_id(String mainfeast_id) {
        this.mainfeast_id = mainfeast_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_mainfeast() {
        return name_mainfeast;
    }

    public void setName_mainfeast(String name_mainfeast) {
        this.name_mainfeast = name_mainfeast;
    }

    public String getMsname() {
        return msname;
    }

    public void setMsname(String msname) {
        this.msname = msname;
    }

    public String getForward() {
        return forward;
    }

    public void setForward(String forward) {
        this.forward = forward;
    }

    public String getShipment_id() {
        return shipment_id;
    }

    public void setShipment_id(String shipment_id) {
        this.shipment_id = shipment_id;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }


}
