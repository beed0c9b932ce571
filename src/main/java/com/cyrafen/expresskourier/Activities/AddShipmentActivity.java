/*
 * Binds the fourteen form fields, optionally loads one shipment from the intent, checks the
 * required fields when save is tapped and posts every field as one form through BaseActivity.post.
 * FIELD_IDS, FIELD_KEYS, REQUIRED and the values array in onCreate all share one index order, so a
 * field's position links its view, its form key and its loaded value. The form goes out with
 * shipment_id, which is empty unless the screen was opened with Flag "1". Only a reply whose
 * result is true reaches the toast and closes the screen.
 */
package com.cyrafen.expresskourier.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cyrafen.expresskourier.Model.NewShipment;
import com.cyrafen.expresskourier.R;
import com.cyrafen.expresskourier.my_library.MyConfig;
import com.cyrafen.expresskourier.my_library.MyValidator;
import com.cyrafen.expresskourier.my_library.Shared_Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The shipment form. Opened with Flag "1" it edits the shipment at POS in the ShipmentList extra,
 * and with Auto "1" the form starts with that shipment's values; otherwise saving adds a shipment.
 */
public class AddShipmentActivity extends BaseActivity {
    /**
     * Index i here pairs with FIELD_KEYS[i], fields[i] and values[i] in onCreate, and REQUIRED
     * holds these indexes (7 and 9 are the consignee person and address), so adding or moving a
     * field means changing all four in step.
     */
    private static final int[] FIELD_IDS = {R.id.et_awb_number, R.id.et_shipment_date, R.id.et_origin,
            R.id.et_destination, R.id.et_service, R.id.et_consignor_person, R.id.et_consignor_company,
            R.id.et_consignee_person, R.id.et_consignee_company, R.id.et_consignee_address,
            R.id.et_consignee_city, R.id.et_consignee_pincode, R.id.et_consignee_state, R.id.et_consignee_country};
    // The form keys, in the order of FIELD_IDS.
    private static final String[] FIELD_KEYS = {"AWB_no", "shipment_date", "origin", "destination", "service",
            "consignor_person", "consignor_company", "consignee_person", "consignee_company", "consignee_address",
            "consignee_city", "consignee_pincode", "consignee_state", "consignee_country"};
    // Indexes in FIELD_IDS of the fields that may not stay empty.
    private static final int[] REQUIRED = {0, 1, 2, 3, 7, 9};
    /**
     * Filled once in onCreate, in FIELD_IDS order, and read by both the validation and
     * saveShipment.
     */
    private final EditText[] fields = new EditText[FIELD_IDS.length];
    /**
     * The id of the shipment being edited; empty when adding one.
     */
    private String shipment_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shipment);

        for (int i = 0; i < FIELD_IDS.length; i++) {
            fields[i] = findViewById(FIELD_IDS[i]);
        }
        // Calling equals on the literal keeps this false rather than throwing when the Flag extra
        // is absent, as it is when DashboardActivity opens the form.
        if ("1".equals(getIntent().getStringExtra("Flag"))) {
            ArrayList<NewShipment> shipmentList = getIntent().getParcelableArrayListExtra("ShipmentList");
            // POS defaults to 0, so a missing POS edits the first shipment in the list.
            NewShipment shipment = shipmentList.get(getIntent().getIntExtra("POS", 0));
            // Kept even when Auto is not "1", so the saved form still carries this shipment's id
            // while the fields start empty.
            shipment_id = shipment.getShipment_id();
            if ("1".equals(getIntent().getStringExtra("Auto"))) {
                // Listed in FIELD_IDS order so that values[i] lands in fields[i].
                String[] values = {shipment.getAWB_no(), shipment.getShipment_date(), shipment.getOrigin(),
                        shipment.getDestination(), shipment.getService(), shipment.getConsignor_person(),
                        shipment.getConsignor_company(), shipment.getConsignee_person(), shipment.getConsignee_company(),
                        shipment.getConsignee_address(), shipment.getConsignee_city(), shipment.getConsignee_pincode(),
                        shipment.getConsignee_state(), shipment.getConsignee_country()};
                for (int i = 0; i < fields.length; i++) {
                    fields[i].setText(values[i]);
                }
            }
        }
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean valid = true;
                for (int i : REQUIRED) {
                    // &= does not short-circuit, so the validator runs on every required field
                    // even after one has failed.
                    valid &= MyValidator.isValidField(fields[i]);
                }
                if (valid) {
                    saveShipment();
                }
            }
        });
    }

    private void saveShipment() {
        Map<String, String> form = new HashMap<>();
        // Sent even when empty, so the form always has a shipment_id key.
        form.put("shipment_id", shipment_id);
        // reg_id is the value LoginActivity stored from the login reply.
        form.put("branch_id", Shared_Preferences.getPrefs(this, "reg_id"));
        for (int i = 0; i < fields.length; i++) {
            form.put(FIELD_KEYS[i], fields[i].getText().toString());
        }
        SaveAPI api = MyConfig.getRetrofit("https://parcel-api.example").create(SaveAPI.class);
        // A reply whose result is false, or a failed request, is handled in BaseActivity.post with
        // an alert, and the form stays open with its values.
        post(api.save(form), new OnReply() {
            @Override
            public void onReply(JSONObject reply) throws JSONException {
                Toast.makeText(AddShipmentActivity.this, reply.getString("reason"), Toast.LENGTH_SHORT).show();
                // Returns to the screen that opened the form. The list screens fetch again in
                // onResume, so they show the saved shipment.
                finish();
            }
        });
    }

    /**
     * Retrofit sends each map entry as one form-encoded field of the POST.
     */
    private interface SaveAPI {
        @FormUrlEncoded
        @POST("/saveShipment")
        Call<ResponseBody> save(@FieldMap Map<String, String> fields);
    }
}
