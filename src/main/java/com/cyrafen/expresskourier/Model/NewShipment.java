/*
 * Holds one shipment record as 60 string fields, filled either from a JSON object or from an
 * Android Parcel, and written back to a Parcel so the record can be passed between components. The
 * JSON constructor reads 57 of the fields by key, and the Parcel constructor and writeToParcel
 * walk all 60 fields in one fixed order that must stay the same in both. Getters and setters give
 * plain read and write access with no checks or conversion, so weights, counts, amounts and dates
 * all stay strings.
 */
package com.cyrafen.expresskourier.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Parcelable so instances can be put into an Intent or Bundle; the Parcel constructor,
 * CREATOR and writeToParcel together form that contract and must be changed as a set.
 */
public class NewShipment implements Parcelable {


    /**
     * Every field is a String and any of them may be null, because neither constructor nor any
     * setter rejects or defaults a missing value.
     */
    private String shipment_id;
    private String status;
    /**
     * Not read by the JSON constructor, so it is null on objects built from JSON until
     * setDrs_shipment_date is called; it still takes part in the Parcel round trip.
     */
    private String drs_shipment_date;
    /**
     * Like drs_shipment_date, this is never read from JSON and only gets a value through the
     * Parcel constructor or its setter.
     */
    private String created_at;
    /**
     * Also skipped by the JSON constructor; being a String, any flag meaning depends on callers
     * comparing its text.
     */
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
    private String consignor_branch;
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
     * The three weight fields are kept as raw text; any arithmetic on them needs parsing at the
     * call site, and the class does not relate actual, volumetric and charged weight to each
     * other.
     */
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
     * The only field the JSON constructor treats as optional, so it can be null even when every
     * other JSON read succeeds.
     */
    private String delivery_date;
    private String method_packing;
    private String special_instruction;
    private String eway_number;


    /**
     * Copies fields from the JSON object by key, one at a time in the order below.
     * JSONObject.getString throws JSONException when a key is absent, and because one try block
     * wraps all the reads, the first missing key stops the copy: fields assigned before it keep
     * their values and every later one stays null. For example, if "courier" is absent,
     * shipment_id through destination are set and consignor_company onward are null, delivery_date
     * included.
     */
    public NewShipment(JSONObject jsonObject) {
        try {

            // If this first read fails, the object is returned with all 60 fields null, and the
            // caller gets no exception to tell it so.
            shipment_id = jsonObject.getString("shipment_id");
            status = jsonObject.getString("status");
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
            consignor_branch = jsonObject.getString("consignor_branch");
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
            search_date = jsonObject.getString("search_date");

            // These three reads come after search_date, so a missing "dates" or "search_date" key
            // also leaves packing, instruction and e-way fields unset.
            method_packing = jsonObject.getString("method_packing");
            special_instruction = jsonObject.getString("special_instruction");
            eway_number = jsonObject.getString("eway_number");
            // The has() check keeps an absent delivery_date from throwing, so records without it
            // still load fully; when the key is absent the field keeps its default null.
            if(jsonObject.has("delivery_date"))
            {
                delivery_date = jsonObject.getString("delivery_date");

            }
        } catch (JSONException e) {
            // The exception is only printed, so a half-filled object still reaches the caller;
            // callers that need a field must check it for null themselves.
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds the object by reading strings in exactly the order writeToParcel writes them. A
     * Parcel has no field names, so adding, removing or reordering a read here without the same
     * change in writeToParcel shifts every later value into the wrong field.
     */
    protected NewShipment(Parcel in) {
        shipment_id = in.readString();
        status = in.readString();
        // Third value in the stream; unlike the JSON path, this field and the next two are
        // restored here, so they survive a trip through a Parcel.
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
        consignor_company = in.readString();
        consignor_branch = in.readString();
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
        // In the Parcel stream delivery_date sits between search_date and method_packing, which
        // differs from where the JSON constructor reads it; only the match with writeToParcel
        // matters here.
        delivery_date = in.readString();
        method_packing = in.readString();
        special_instruction = in.readString();
        // Last of 60 reads; it must pair with the last writeString in writeToParcel.
        eway_number = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling, so it must stay
     * public, static and final with this exact name.
     */
    public static final Creator<NewShipment> CREATOR = new Creator<NewShipment>() {
        @Override
        public NewShipment createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which assumes the Parcel is positioned at the
            // start of this object's data.
            return new NewShipment(in);
        }

        @Override
        public NewShipment[] newArray(int size) {
            // Returns an array of nulls of the requested size; Android fills it when unparcelling
            // arrays of this type.
            return new NewShipment[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the object holds only strings and writes no file descriptors into the
        // Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all 60 fields in the same order the Parcel constructor reads them; writeString
        // accepts null and readString gives it back as null, so unset fields round-trip without
        // special handling. The flags argument is not used.
        dest.writeString(shipment_id);
        dest.writeString(status);
        // Written even though the JSON constructor never sets it, so objects built from JSON put a
        // null here, which reads back as null.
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
        dest.writeString(consignor_branch);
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
        // Written whether or not the JSON input had a delivery_date key; a null written here reads
        // back as null.
        dest.writeString(delivery_date);
        dest.writeString(method_packing);
        dest.writeString(special_instruction);
        // Final write; any new field must be added at the same position here and in the Parcel
        // constructor.
        dest.writeString(eway_number);
    }
    /**
     * Plain field access; this and the remaining getters return the stored reference or null, with
     * no defaulting.
     */
    public String getShipment_id() {
        return shipment_id;
    }

    public void setShipment_id(String shipment_id) {
        this.shipment_id = shipment_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns null for objects built from JSON unless set afterwards, since the JSON constructor
     * never reads this key.
     */
    public String getDrs_shipment_date() {
        return drs_shipment_date;
    }

    public void setDrs_shipment_date(String drs_shipment_date) {
        this.drs_shipment_date = drs_shipment_date;
    }

    /**
     * Null on JSON-built objects unless setCreated_at was called or the object came through a
     * Parcel from one that had it set.
     */
    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * The returned text is whatever was stored; the class attaches no boolean meaning to it.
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

    /**
     * May be null if the JSON read stopped before the "AWB_no" key.
     */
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

    public String getConsignor_branch() {
        return consignor_branch;
    }

    public void setConsignor_branch(String consignor_branch) {
        this.consignor_branch = consignor_branch;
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
     * Returned as text exactly as received; callers must parse it before comparing or summing
     * weights.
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

    /**
     * Like the other weights, this is stored text and is not derived from ACT_WT or VOL_WT
     * anywhere in the class.
     */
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
     * Returned unparsed; an empty or non-numeric string is passed through unchanged.
     */
    public String getCash_amount() {
        return cash_amount;
    }

    public void setCash_amount(String cash_amount) {
        this.cash_amount = cash_amount;
    }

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
     * Can return null both when the JSON lacked "delivery_date" and when an earlier required key
     * was missing.
     */
    public String getDelivery_date() {
        return delivery_date;
    }

    /**
     * Setters replace the field without any check, so null or empty strings are stored as given
     * and then written to the Parcel as is.
     */
    public void setDelivery_date(String delivery_date) {
        this.delivery_date = delivery_date;
    }

    public String getMethod_packing() {
        return method_packing;
    }

    public void setMethod_packing(String method_packing) {
        this.method_packing = method_packing;
    }

    public String getSpecial_instruction() {
        return special_instruction;
    }

    public void setSpecial_instruction(String special_instruction) {
        this.special_instruction = special_instruction;
    }

    /**
     * Read last among the required JSON keys, so a missing key anywhere earlier in the constructor
     * leaves this null.
     */
    public String getEway_number() {
        return eway_number;
    }

    /**
     * As with every setter here, the change affects only this instance and is carried across a
     * Parcel by writeToParcel.
     */
    public void setEway_number(String eway_number) {
        this.eway_number = eway_number;
    }
}
