/*
 * Holds the full detail of one shipment as fifty-one string fields: booking ids, consignor and
 * consignee contact and address blocks, package, weight and payment data, receipt, delivery and
 * co-loader data, and two date fields. They are read from a JSON object and the class is
 * Parcelable. The JSON constructor, the parcel constructor and writeToParcel each walk the same
 * fields in the same fixed order, so adding, removing or moving a field means changing all three
 * places together. Getters and setters give direct access with no parsing of numbers or dates.
 */
package com.cyrafen.expresskourier.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Parcelable so a whole shipment can be put into a Parcel and rebuilt by CREATOR;
 * because every field is a String, each one is handled with a single writeString and readString.
 */
public class DrsShipment implements Parcelable {

    /**
     * Identity and booking fields come first; this group opens the fixed order that all three
     * field walks follow.
     */
    private String shipment_id;
    private String customer_name;
    private String customer_id;
    private String user_id;
    private String shipment_date;
    private String AWB_no;
    private String reference;
    private String origin;
    private String destination;
    private String courier;
    /**
     * The consignor and consignee blocks list the same nine attributes in the same order; keep
     * that parallel when changing one, since all three walks follow declaration order.
     */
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
    /**
     * ACT_WT, VOL_WT and CH_WT stay text; any arithmetic on them needs the caller to parse them
     * and to handle text that is not a number.
     */
    private String ACT_WT;
    private String VOL_WT;
    private String CH_WT;
    private String payment_mode;
    private String contains;
    private String invoice_no;
    private String invoice_value;
    /**
     * These receipt and delivery fields are required keys like every other: getString throws when
     * one is absent, and parsing stops there.
     */
    private String received_date;
    private String received_by;
    private String delivery_contact_no;
    private String delivery_time;
    private String attach_POD;
    private String co_loader_name;
    private String co_loader_no;
    /**
     * payment_mode, payment_status and cash_amount are separate strings; nothing in this class
     * keeps them consistent with each other.
     */
    private String payment_status;
    /**
     * cash_amount is kept as given, so a value written as 150.50 comes back as the string
     * "150.50", not as a number.
     */
    private String cash_amount;
    private String is_mainfest;
    /**
     * dates and search_date end the order; a field added after them must also be appended at the
     * end of every walk.
     */
    private String dates;
    private String search_date;

    /**
     * Parses the fifty-one keys in declaration order with getString; each key must be present or
     * parsing stops at it.
     */
    public DrsShipment(JSONObject jsonObject) {

        try {
            // If shipment_id is missing the whole object stays empty and every getter returns
            // null.
            shipment_id = jsonObject.getString("shipment_id");
            customer_name = jsonObject.getString("customer_name");
            customer_id = jsonObject.getString("customer_id");
            user_id = jsonObject.getString("user_id");
            shipment_date = jsonObject.getString("shipment_date");
            AWB_no = jsonObject.getString("AWB_no");
            reference = jsonObject.getString("reference");
            origin = jsonObject.getString("origin");
            destination = jsonObject.getString("destination");
            courier = jsonObject.getString("courier");
            consignor_company = jsonObject.getString("consignor_company");
            consignor_person = jsonObject.getString("consignor_person");
            consignor_email = jsonObject.getString("consignor_email");
            consignor_mobile = jsonObject.getString("consignor_mobile");
            consignor_address = jsonObject.getString("consignor_address");
            consignor_country = jsonObject.getString("consignor_country");
            consignor_state = jsonObject.getString("consignor_state");
            consignor_city = jsonObject.getString("consignor_city");
            consignor_pincode = jsonObject.getString("consignor_pincode");
            consignee_company = jsonObject.getString("consignee_company");
            consignee_person = jsonObject.getString("consignee_person");
            consignee_email = jsonObject.getString("consignee_email");
            consignee_mobile = jsonObject.getString("consignee_mobile");
            consignee_address = jsonObject.getString("consignee_address");
            consignee_country = jsonObject.getString("consignee_country");
            consignee_state = jsonObject.getString("consignee_state");
            consignee_city = jsonObject.getString("consignee_city");
            // With consignee_pincode missing, for example, the fields up to consignee_city are set
            // while consignee_pincode and all later fields stay null.
            consignee_pincode = jsonObject.getString("consignee_pincode");
            kind_attn = jsonObject.getString("kind_attn");
            no_pkg = jsonObject.getString("no_pkg");
            service = jsonObject.getString("service");
            mode = jsonObject.getString("mode");
            ACT_WT = jsonObject.getString("ACT_WT");
            VOL_WT = jsonObject.getString("VOL_WT");
            CH_WT = jsonObject.getString("CH_WT");
            payment_mode = jsonObject.getString("payment_mode");
            contains = jsonObject.getString("contains");
            invoice_no = jsonObject.getString("invoice_no");
            invoice_value = jsonObject.getString("invoice_value");
            received_date = jsonObject.getString("received_date");
            received_by = jsonObject.getString("received_by");
            delivery_contact_no = jsonObject.getString("delivery_contact_no");
            delivery_time = jsonObject.getString("delivery_time");
            attach_POD = jsonObject.getString("attach_POD");
            co_loader_name = jsonObject.getString("co_loader_name");
            co_loader_no = jsonObject.getString("co_loader_no");
            payment_status = jsonObject.getString("payment_status");
            cash_amount = jsonObject.getString("cash_amount");
            is_mainfest = jsonObject.getString("is_mainfest");
            dates = jsonObject.getString("dates");
            // search_date is the last key, so a non-null search_date after construction means no
            // key was missing.
            search_date = jsonObject.getString("search_date");

        } catch (JSONException e) {
            // Only the stack trace is printed; the caller gets a partly filled object with no sign
            // that parsing stopped early.
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds a shipment from a Parcel filled by writeToParcel; the reads carry no keys, so only
     * the position of each readString decides which field it fills.
     */
    protected DrsShipment(Parcel in) {
        // The first string read must be shipment_id because writeToParcel writes shipment_id
        // first.
        shipment_id = in.readString();
        customer_name = in.readString();
        customer_id = in.readString();
        user_id = in.readString();
        shipment_date = in.readString();
        AWB_no = in.readString();
        reference = in.readString();
        origin = in.readString();
        destination = in.readString();
        courier = in.readString();
        consignor_company = in.readString();
        consignor_person = in.readString();
        consignor_email = in.readString();
        consignor_mobile = in.readString();
        consignor_address = in.readString();
        consignor_country = in.readString();
        consignor_state = in.readString();
        consignor_city = in.readString();
        consignor_pincode = in.readString();
        // Skipping the read at this point would hand consignee_company's value to consignee_person
        // and shift every later field by one place.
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
        // The three weight strings are read as ACT_WT, VOL_WT, CH_WT, the same order writeToParcel
        // uses.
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
        // search_date is the fifty-first and last read, matching the last writeString.
        search_date = in.readString();
    }

    /**
     * Android finds this public static field by name to turn parcel data back into DrsShipment
     * instances.
     */
    public static final Creator<DrsShipment> CREATOR = new Creator<DrsShipment>() {
        @Override
        public DrsShipment createFromParcel(Parcel in) {
            // Hands the parcel to the protected constructor, which is the only code that reads the
            // fields back in order.
            return new DrsShipment(in);
        }

        @Override
        public DrsShipment[] newArray(int size) {
            // Returns an array of the given size whose slots all start as null.
            return new DrsShipment[size];
        }
    };

    /**
     * Getters return the stored string unchanged, which may be null if parsing stopped before that
     * key.
     */
    public String getShipment_id() {
        return shipment_id;
    }

    /**
     * Setters replace the value without checks; whatever a field holds is what writeToParcel sends
     * next.
     */
    public void setShipment_id(String shipment_id) {
        this.shipment_id = shipment_id;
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
     * Weight getters return the raw strings, so comparing two weights needs parsing first;
     * compared as text, "10" sorts before "9".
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

    public String getInvoice_value() {
        return invoice_value;
    }

    public void setInvoice_value(String invoice_value) {
        this.invoice_value = invoice_value;
    }

    /**
     * Date getters return the raw text; no date format is assumed or checked anywhere in this
     * class.
     */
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

    public String getCash_amount() {
        return cash_amount;
    }

    public void setCash_amount(String cash_amount) {
        this.cash_amount = cash_amount;
    }

    /**
     * is_mainfest is spelled as the JSON key it is read from; renaming the field alone is
     * harmless, but the key string in the constructor must stay as the JSON has it.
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

    /**
     * Last setter; nothing here derives dates from search_date or the other way round.
     */
    public void setSearch_date(String search_date) {
        this.search_date = search_date;
    }

    /**
     * Writes all fifty-one fields as strings in declaration order; the flags argument i is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is the contract with the parcel constructor: the n-th writeString here is
        // read by the n-th readString there.
        parcel.writeString(this.shipment_id);
        parcel.writeString(this.customer_name);
        parcel.writeString(this.customer_id);
        parcel.writeString(this.user_id);
        parcel.writeString(this.shipment_date);
        parcel.writeString(this.AWB_no);
        parcel.writeString(this.reference);
        parcel.writeString(this.origin);
        parcel.writeString(this.destination);
        parcel.writeString(this.courier);
        parcel.writeString(this.consignor_company);
        parcel.writeString(this.consignor_person);
        parcel.writeString(this.consignor_email);
        parcel.writeString(this.consignor_mobile);
        parcel.writeString(this.consignor_address);
        parcel.writeString(this.consignor_country);
        parcel.writeString(this.consignor_state);
        parcel.writeString(this.consignor_city);
        parcel.writeString(this.consignor_pincode);
        // The consignee block starts at the twentieth write, just as consignee_company is the
        // twentieth read.
        parcel.writeString(this.consignee_company);
        parcel.writeString(this.consignee_person);
        parcel.writeString(this.consignee_email);
        parcel.writeString(this.consignee_mobile);
        parcel.writeString(this.consignee_address);
        parcel.writeString(this.consignee_country);
        parcel.writeString(this.consignee_state);
        parcel.writeString(this.consignee_city);
        parcel.writeString(this.consignee_pincode);
        parcel.writeString(this.kind_attn);
        parcel.writeString(this.no_pkg);
        parcel.writeString(this.service);
        parcel.writeString(this.mode);
        // Weights travel as text, so a value written as 2.5 keeps that exact form across the
        // parcel.
        parcel.writeString(this.ACT_WT);
        parcel.writeString(this.VOL_WT);
        parcel.writeString(this.CH_WT);
        parcel.writeString(this.payment_mode);
        parcel.writeString(this.contains);
        parcel.writeString(this.invoice_no);
        parcel.writeString(this.invoice_value);
        parcel.writeString(this.received_date);
        parcel.writeString(this.received_by);
        parcel.writeString(this.delivery_contact_no);
        parcel.writeString(this.delivery_time);
        parcel.writeString(this.attach_POD);
        // co_loader_name and co_loader_no are the forty-fifth and forty-sixth writes, following
        // delivery_time and attach_POD as in the reader.
        parcel.writeString(this.co_loader_name);
        parcel.writeString(this.co_loader_no);
        parcel.writeString(this.payment_status);
        parcel.writeString(this.cash_amount);
        parcel.writeString(this.is_mainfest);
        parcel.writeString(this.dates);
        // Appending a field means adding its writeString after this line and its readString after
        // search_date in the parcel constructor.
        parcel.writeString(this.search_date);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }
}
