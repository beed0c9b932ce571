/*
 * Holds one delivery boy's record as plain strings, filled either from three given values or from
 * a JSON object whose keys match the field names; toString shows name and mobile.
 */
package com.cyrafen.expresskourier.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryBoy {
    private String db_id;
    private String db_name;
    private String db_mobile;
    private String db_branch_id;
    private String password;

    /**
     * Builds a record without branch or password, so getDb_branch_id and getPassword return null
     * until their setters are called.
     */
    public DeliveryBoy(String db_id,String db_name,String db_mobile){
        this.db_id = db_id;
        this.db_name = db_name;
        this.db_mobile = db_mobile;
    }

    public DeliveryBoy(JSONObject jsonObject) {

        try {

                // getString throws on the first missing key, so with db_branch_id absent, id, name
                // and mobile stay set while branch and password remain null.
                db_id = jsonObject.getString("db_id");
                db_name = jsonObject.getString("db_name");
                db_mobile = jsonObject.getString("db_mobile");
                db_branch_id = jsonObject.getString("db_branch_id");
                password = jsonObject.getString("password");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getDb_id() { return db_id; }

    public void setDb_id(String db_id) { this.db_id = db_id; }

    public String getDb_name() { return db_name; }

    public void setDb_name(String db_name) { this.db_name = db_name; }

    public String getDb_mobile() { return db_mobile; }

    public void setDb_mobile(String db_mobile) { this.db_mobile = db_mobile; }

    public String getDb_branch_id() { return db_branch_id; }

    public void setDb_branch_id(String db_branch_id) { this.db_branch_id = db_branch_id; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }

    @Override
    public String toString() {
        // With name A and mobile 123 this gives "A (123)"; a null field prints as null.
        return db_name + " (" + db_mobile + ")";
    }
}
