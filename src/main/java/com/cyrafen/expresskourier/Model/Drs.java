/*
 * Carries one Drs record of six strings (delivery boy name and mobile, status, id, date,
 * description) read from a JSON object, and makes it Parcelable. The parcel constructor and
 * writeToParcel handle the six strings in one fixed order, which lets CREATOR rebuild an equal
 * copy from the parcel data.
 */
package com.cyrafen.expresskourier.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Drs implements Parcelable {

    private String db_name;
    private String db_mobile;
    private String status;
    private String drs_id;
    private String drs_date;
    private String description;

    public Drs(JSONObject jsonObject) {

        // Keys are read in field order; the first missing key throws, the catch only prints it,
        // and every field after that key stays null.
        try {
            db_name = jsonObject.getString("db_name");
            db_mobile = jsonObject.getString("db_mobile");
            status = jsonObject.getString("status");
            drs_id = jsonObject.getString("drs_id");
            drs_date = jsonObject.getString("drs_date");
            description = jsonObject.getString("description");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads strings in exactly the order writeToParcel writes them; reordering either side would
     * put values into the wrong fields.
     */
    protected Drs(Parcel in) {
        db_name = in.readString();
        db_mobile = in.readString();
        status = in.readString();
        drs_id = in.readString();
        drs_date = in.readString();
        description = in.readString();
    }

    /**
     * Android looks up this public static field by name to recreate Drs objects from a Parcel.
     */
    public static final Creator<Drs> CREATOR = new Creator<Drs>() {
        @Override
        public Drs createFromParcel(Parcel in) {
            return new Drs(in);
        }

        @Override
        public Drs[] newArray(int size) {
            return new Drs[size];
        }
    };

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDrs_id() {
        return drs_id;
    }

    public void setDrs_id(String drs_id) {
        this.drs_id = drs_id;
    }

    public String getDrs_date() {
        return drs_date;
    }

    public void setDrs_date(String drs_date) {
        this.drs_date = drs_date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null field is written as a null string and read back as null.
        parcel.writeString(db_name);
        parcel.writeString(db_mobile);
        parcel.writeString(status);
        parcel.writeString(drs_id);
        parcel.writeString(drs_date);
        parcel.writeString(description);
    }

    @Override
    public int describeContents() {
        // Zero declares that the contents hold no file descriptors.
        return 0;
    }
}
