/*
 * Holds one shipment record as a flat set of 58 text fields, filled either from a JSON object or
 * from an Android Parcel. The JSON constructor copies each key into its field without parsing, so
 * numbers and dates stay as strings for callers to interpret. writeToParcel and the Parcel
 * constructor mirror each other field by field, which lets a Shipment pass between Android
 * components through CREATOR; the two must list the fields in the same order. Getters and setters
 * read and replace single fields on the in-memory object and change neither the JSON source nor
 * any parcel already written.
 */
package com.cyrafen.expresskourier.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Being Parcelable lets an instance travel inside Intent extras or a Bundle. The system flattens
 * it with writeToParcel and builds a new, separate object through CREATOR, so edits to a received
 * copy do not reach the sender's object.
 */
public class Shipment implements Parcelable {

    /**
     * Every field is a String, including ones that look numeric or boolean such as is_deleted,
     * no_pkg, cash_amount and the weight fields. Nothing in this class checks format or range, so
     * any conversion, and handling its failure, is left to the caller.
     */
    private String id;
    private String drs_id;
    private String shipment_id;
    private String status;
    private String drs_shipment_date;
    private String created_at;
    private String is_deleted;
    private String customer_name;
    private String customer_id;
    private String user_id;
    private String shipment_date;
    private String AWB_no;
    private String reference;
    private String origin;
    private String destination;
    private String courier;
    private String consignor_company;
    private String consignor_person;
    private String consignor_email;
    private String consignor_mobile;
    private String consignor_address;
    private String consignor_country;
    private String consignor_state;
    private String consignor_city;
    private String consignor_pincode;
    private String consignee_company;
    private String consignee_person;
    private String consignee_email;
    private String consignee_mobile;
    private String consignee_address;
    private String consignee_country;
    private String consignee_state;
    private String consignee_city;
    private String consignee_pincode;
    private String kind_attn;
    private String no_pkg;
    private String service;
    private String mode;
    private String ACT_WT;
    private String VOL_WT;
    private String CH_WT;
    private String payment_mode;
    private String contains;
    private String invoice_no;
    private String invoice_value;
    private String received_date;
    private String received_by;
    private String delivery_contact_no;
    private String delivery_time;
    private String attach_POD;
    private String co_loader_name;
    private String co_loader_no;
    private String payment_status;
    private String cash_amount;
    private String is_mainfest;
    private String dates;
    private String search_date;
    /**
     * This is the only field whose JSON key is optional. It stays null when the key is absent, so
     * readers of getDelivery_date must allow for null.
     */
    private String delivery_date;

    /**
     * Copies each key into the field of the same exact, case-sensitive name, so AWB_no and ACT_WT
     * keep their capitals in the JSON too. getString throws JSONException for a missing key, which
     * stops the copying at that point.
     */
    public Shipment(JSONObject jsonObject) {
        // One try block covers all the reads, so a failure is not handled per field. If, say,
        // "courier" is missing, id through destination are already set, while courier and every
        // field after it stay null. The constructor still returns this half-filled object instead
        // of throwing.
        try {
            // Android's JSONObject.getString also accepts non-string values and returns their text
            // form, so a numeric id of 42 is stored here as "42".
            this.id = jsonObject.getString("id");
            this.drs_id = jsonObject.getString("drs_id");
            this.shipment_id = jsonObject.getString("shipment_id");
            this.status = jsonObject.getString("status");
            this.drs_shipment_date = jsonObject.getString("drs_shipment_date");
            this.created_at = jsonObject.getString("created_at");
            this.is_deleted = jsonObject.getString("is_deleted");
            this.customer_name = jsonObject.getString("customer_name");
            this.customer_id = jsonObject.getString("customer_id");
            this.user_id = jsonObject.getString("user_id");
            this.shipment_date = jsonObject.getString("shipment_date");
            this.AWB_no = jsonObject.getString("AWB_no");
            this.reference = jsonObject.getString("reference");
            this.origin = jsonObject.getString("origin");
            this.destination = jsonObject.getString("destination");
            this.courier = jsonObject.getString("courier");
            this.consignor_company = jsonObject.getString("consignor_company");
            this.consignor_person = jsonObject.getString("consignor_person");
            this.consignor_email = jsonObject.getString("consignor_email");
            this.consignor_mobile = jsonObject.getString("consignor_mobile");
            this.consignor_address = jsonObject.getString("consignor_address");
            this.consignor_country = jsonObject.getString("consignor_country");
            this.consignor_state = jsonObject.getString("consignor_state");
            this.consignor_city = jsonObject.getString("consignor_city");
            this.consignor_pincode = jsonObject.getString("consignor_pincode");
            this.consignee_company = jsonObject.getString("consignee_company");
            this.consignee_person = jsonObject.getString("consignee_person");
            this.consignee_email = jsonObject.getString("consignee_email");
            this.consignee_mobile = jsonObject.getString("consignee_mobile");
            this.consignee_address = jsonObject.getString("consignee_address");
            this.consignee_country = jsonObject.getString("consignee_country");
            this.consignee_state = jsonObject.getString("consignee_state");
            this.consignee_city = jsonObject.getString("consignee_city");
            this.consignee_pincode = jsonObject.getString("consignee_pincode");
            this.kind_attn = jsonObject.getString("kind_attn");
            this.no_pkg = jsonObject.getString("no_pkg");
            this.service = jsonObject.getString("service");
            this.mode = jsonObject.getString("mode");
            this.ACT_WT = jsonObject.getString("ACT_WT");
            this.VOL_WT = jsonObject.getString("VOL_WT");
            this.CH_WT = jsonObject.getString("CH_WT");
            this.payment_mode = jsonObject.getString("payment_mode");
            this.contains = jsonObject.getString("contains");
            this.invoice_no = jsonObject.getString("invoice_no");
            this.invoice_value = jsonObject.getString("invoice_value");
            this.received_date = jsonObject.getString("received_date");
            this.received_by = jsonObject.getString("received_by");
            this.delivery_contact_no = jsonObject.getString("delivery_contact_no");
            this.delivery_time = jsonObject.getString("delivery_time");
            this.attach_POD = jsonObject.getString("attach_POD");
            this.co_loader_name = jsonObject.getString("co_loader_name");
            this.co_loader_no = jsonObject.getString("co_loader_no");
            this.payment_status = jsonObject.getString("payment_status");
            this.cash_amount = jsonObject.getString("cash_amount");
            this.is_mainfest = jsonObject.getString("is_mainfest");
            this.dates = jsonObject.getString("dates");
            this.search_date = jsonObject.getString("search_date");
            // The has check keeps this key's absence from throwing or cutting the reads short.
            // When the key is absent, the field keeps its default null. Because this is the last
            // read, the field is also null whenever any earlier key was missing.
            if (jsonObject.has("delivery_date")) {
                this.delivery_date = jsonObject.getString("delivery_date");
            }
        } catch (JSONException e) {
            // The exception is only printed. Callers get no signal of failure and cannot tell a
            // complete object from a partial one except by checking fields for null.
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. A Parcel stores values by
     * position, not by name, so each readString here must sit at the same index as its writeString
     * there. Swapping two lines would silently put, for example, consignor values into consignee
     * fields, and an extra or missing read shifts every field after it.
     */
    protected Shipment(Parcel in) {
        // readString returns null where null was written. Fields left null by a failed JSON parse
        // therefore stay null after the round trip and do not turn into empty text.
        id = in.readString();
        drs_id = in.readString();
        shipment_id = in.readString();
        status = in.readString();
        drs_shipment_date = in.readString();
        created_at = in.readString();
        is_deleted = in.readString();
        customer_name = in.readString();
        customer_id = in.readString();
        user_id = in.readString();
        shipment_date = in.readString();
        AWB_no = in.readString();
        reference = in.readString();
        origin = in.readString();
        destination = in.readString();
        courier = in.readString();
        // The consignor block is read before the consignee block, in the same order writeToParcel
        // writes them, which keeps same-named fields of the two parties from crossing over.
        consignor_company = in.readString();
        consignor_person = in.readString();
        consignor_email = in.readString();
        consignor_mobile = in.readString();
        consignor_address = in.readString();
        consignor_country = in.readString();
        consignor_state = in.readString();
        consignor_city = in.readString();
        consignor_pincode = in.readString();
        consignee_company = in.readString();
        consignee_person = in.readString();
        consignee_email = in.readString();
        consignee_mobile = in.readString();
        consignee_address = in.readString();
        consignee_country = in.readString();
        consignee_state = in.readString();
        consignee_city = in.readString();
        consignee_pincode = in.readString();
        kind_attn = in.readString();
        no_pkg = in.readString();
        service = in.readString();
        mode = in.readString();
        ACT_WT = in.readString();
        VOL_WT = in.readString();
        CH_WT = in.readString();
        payment_mode = in.readString();
        contains = in.readString();
        invoice_no = in.readString();
        invoice_value = in.readString();
        received_date = in.readString();
        received_by = in.readString();
        delivery_contact_no = in.readString();
        delivery_time = in.readString();
        attach_POD = in.readString();
        co_loader_name = in.readString();
        co_loader_no = in.readString();
        payment_status = in.readString();
        cash_amount = in.readString();
        is_mainfest = in.readString();
        dates = in.readString();
        search_date = in.readString();
        // This is read last to match its write, which is also last. A new field must be added at
        // the same position in both methods.
        delivery_date = in.readString();
    }

    /**
     * Writes all 58 fields in declaration order, the order in which the Parcel constructor reads
     * them back. The flags argument is not used, and each field is written the same way whatever
     * it holds.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so fields that were never set, such as an absent
        // delivery_date, need no guard here.
        dest.writeString(id);
        dest.writeString(drs_id);
        dest.writeString(shipment_id);
        dest.writeString(status);
        dest.writeString(drs_shipment_date);
        dest.writeString(created_at);
        dest.writeString(is_deleted);
        dest.writeString(customer_name);
        dest.writeString(customer_id);
        dest.writeString(user_id);
        dest.writeString(shipment_date);
        dest.writeString(AWB_no);
        dest.writeString(reference);
        dest.writeString(origin);
        dest.writeString(destination);
        dest.writeString(courier);
        dest.writeString(consignor_company);
        dest.writeString(consignor_person);
        dest.writeString(consignor_email);
        dest.writeString(consignor_mobile);
        dest.writeString(consignor_address);
        dest.writeString(consignor_country);
        dest.writeString(consignor_state);
        dest.writeString(consignor_city);
        dest.writeString(consignor_pincode);
        dest.writeString(consignee_company);
        dest.writeString(consignee_person);
        dest.writeString(consignee_email);
        dest.writeString(consignee_mobile);
        dest.writeString(consignee_address);
        dest.writeString(consignee_country);
        dest.writeString(consignee_state);
        dest.writeString(consignee_city);
        dest.writeString(consignee_pincode);
        dest.writeString(kind_attn);
        dest.writeString(no_pkg);
        dest.writeString(service);
        dest.writeString(mode);
        dest.writeString(ACT_WT);
        dest.writeString(VOL_WT);
        dest.writeString(CH_WT);
        dest.writeString(payment_mode);
        dest.writeString(contains);
        dest.writeString(invoice_no);
        dest.writeString(invoice_value);
        dest.writeString(received_date);
        dest.writeString(received_by);
        dest.writeString(delivery_contact_no);
        dest.writeString(delivery_time);
        dest.writeString(attach_POD);
        dest.writeString(co_loader_name);
        dest.writeString(co_loader_no);
        dest.writeString(payment_status);
        dest.writeString(cash_amount);
        dest.writeString(is_mainfest);
        dest.writeString(dates);
        dest.writeString(search_date);
        // This must stay the final write to match the final readString in the Parcel constructor.
        // Placing it earlier would shift every value read after it.
        dest.writeString(delivery_date);
    }

    /**
     * Returns 0 because no field holds a file descriptor; only plain strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable framework finds this public static field by its name, CREATOR. Renaming it or
     * making it non-static makes unparceling a Shipment fail at run time.
     */
    public static final Creator<Shipment> CREATOR = new Creator<Shipment>() {
        @Override
        public Shipment createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which reads the fields in the order
            // writeToParcel wrote them.
            return new Shipment(in);
        }

        @Override
        public Shipment[] newArray(int size) {
            // Returns an array of the requested length with every element null. Its elements are
            // filled in afterwards, one per unparceled Shipment.
            return new Shipment[size];
        }
    };

    /**
     * Returns the stored text unchanged. It is null only if the JSON had no id key, because id is
     * the first read, or if a parcel carried null in that slot.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters replace the field on this object only. They are not written back to any JSON, and a
     * parcel already written keeps the old value until writeToParcel runs again.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getDrs_id() {
        return drs_id;
    }

    public void setDrs_id(String drs_id) {
        this.drs_id = drs_id;
    }

    public String getShipment_id() {
        return shipment_id;
    }

    public void setShipment_id(String shipment_id) {
        this.shipment_id = shipment_id;
    }

    /**
     * Returns the raw status text. Nothing here limits it to a set of values, so whatever string
     * the JSON held, or setStatus was given, comes back unchanged.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDrs_shipment_date() {
        return drs_shipment_date;
    }

    public void setDrs_shipment_date(String drs_shipment_date) {
        this.drs_shipment_date = drs_shipment_date;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Returns the stored text, not a boolean. A caller testing it must compare against the exact
     * string form found in the JSON.
     */
    public String getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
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

    public String getCourier() {
        return courier;
    }

    public void setCourier(String courier) {
        this.courier = courier;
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

    public String getConsignor_email() {
        return consignor_email;
    }

    public void setConsignor_email(String consignor_email) {
        this.consignor_email = consignor_email;
    }

    public String getConsignor_mobile() {
        return consignor_mobile;
    }

    public void setConsignor_mobile(String consignor_mobile) {
        this.consignor_mobile = consignor_mobile;
    }

    public String getConsignor_address() {
        return consignor_address;
    }

    public void setConsignor_address(String consignor_address) {
        this.consignor_address = consignor_address;
    }

    public String getConsignor_country() {
        return consignor_country;
    }

    public void setConsignor_country(String consignor_country) {
        this.consignor_country = consignor_country;
    }

    public String getConsignor_state() {
        return consignor_state;
    }

    public void setConsignor_state(String consignor_state) {
        this.consignor_state = consignor_state;
    }

    public String getConsignor_city() {
        return consignor_city;
    }

    public void setConsignor_city(String consignor_city) {
        this.consignor_city = consignor_city;
    }

    public String getConsignor_pincode() {
        return consignor_pincode;
    }

    public void setConsignor_pincode(String consignor_pincode) {
        this.consignor_pincode = consignor_pincode;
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

    public String getConsignee_email() {
        return consignee_email;
    }

    public void setConsignee_email(String consignee_email) {
        this.consignee_email = consignee_email;
    }

    public String getConsignee_mobile() {
        return consignee_mobile;
    }

    public void setConsignee_mobile(String consignee_mobile) {
        this.consignee_mobile = consignee_mobile;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    public String getConsignee_country() {
        return consignee_country;
    }

    public void setConsignee_country(String consignee_country) {
        this.consignee_country = consignee_country;
    }

    public String getConsignee_state() {
        return consignee_state;
    }

    public void setConsignee_state(String consignee_state) {
        this.consignee_state = consignee_state;
    }

    public String getConsignee_city() {
        return consignee_city;
    }

    public void setConsignee_city(String consignee_city) {
        this.consignee_city = consignee_city;
    }

    public String getConsignee_pincode() {
        return consignee_pincode;
    }

    public void setConsignee_pincode(String consignee_pincode) {
        this.consignee_pincode = consignee_pincode;
    }

    public String getKind_attn() {
        return kind_attn;
    }

    public void setKind_attn(String kind_attn) {
        this.kind_attn = kind_attn;
    }

    public String getNo_pkg() {
        return no_pkg;
    }

    public void setNo_pkg(String no_pkg) {
        this.no_pkg = no_pkg;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * The three weight getters return raw text. A caller doing arithmetic must parse it and handle
     * null or non-numeric input; for example "2.5" parses as a double, but an empty string throws
     * NumberFormatException.
     */
    public String getACT_WT() {
        return ACT_WT;
    }

    public void setACT_WT(String ACT_WT) {
        this.ACT_WT = ACT_WT;
    }

    public String getVOL_WT() {
        return VOL_WT;
    }

    public void setVOL_WT(String VOL_WT) {
        this.VOL_WT = VOL_WT;
    }

    public String getCH_WT() {
        return CH_WT;
    }

    public void setCH_WT(String CH_WT) {
        this.CH_WT = CH_WT;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getContains() {
        return contains;
    }

    public void setContains(String contains) {
        this.contains = contains;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    /**
     * The invoice value is kept as received, with no currency or decimal handling. Any sum or
     * comparison must parse it first, allowing for null when the parse stopped early.
     */
    public String getInvoice_value() {
        return invoice_value;
    }

    public void setInvoice_value(String invoice_value) {
        this.invoice_value = invoice_value;
    }

    public String getReceived_date() {
        return received_date;
    }

    public void setReceived_date(String received_date) {
        this.received_date = received_date;
    }

    public String getReceived_by() {
        return received_by;
    }

    public void setReceived_by(String received_by) {
        this.received_by = received_by;
    }

    public String getDelivery_contact_no() {
        return delivery_contact_no;
    }

    public void setDelivery_contact_no(String delivery_contact_no) {
        this.delivery_contact_no = delivery_contact_no;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getAttach_POD() {
        return attach_POD;
    }

    public void setAttach_POD(String attach_POD) {
        this.attach_POD = attach_POD;
    }

    public String getCo_loader_name() {
        return co_loader_name;
    }

    public void setCo_loader_name(String co_loader_name) {
        this.co_loader_name = co_loader_name;
    }

    public String getCo_loader_no() {
        return co_loader_no;
    }

    public void setCo_loader_no(String co_loader_no) {
        this.co_loader_no = co_loader_no;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    /**
     * The cash amount is text, like the other amounts. Two values such as "10" and "9" compare as
     * strings with "10" first, so numeric ordering needs parsing.
     */
    public String getCash_amount() {
        return cash_amount;
    }

    public void setCash_amount(String cash_amount) {
        this.cash_amount = cash_amount;
    }

    /**
     * Returns is_mainfest exactly as stored; no mapping to a boolean happens in this class.
     */
    public String getIs_mainfest() {
        return is_mainfest;
    }

    public void setIs_mainfest(String is_mainfest) {
        this.is_mainfest = is_mainfest;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getSearch_date() {
        return search_date;
    }

    public void setSearch_date(String search_date) {
        this.search_date = search_date;
    }

    /**
     * May return null. The JSON constructor sets this field only when a delivery_date key is
     * present, and a null read from a parcel stays null.
     */
    public String getDelivery_date() {
        return delivery_date;
    }

    /**
     * Passing null is allowed, and the null survives a write to and read from a parcel unchanged.
     */
    public void setDelivery_date(String delivery_date) {
        this.delivery_date = delivery_date;
    }
}
