/*
 * Shows the current status passed in the intent, sends the spinner's selected status with the
 * ShipmentID extra when update is tapped, and closes only on a reply whose result is true. A false
 * result or a failed request leaves the screen open behind BaseActivity.post's alert, so the user
 * can pick again and retry.
 */
package com.cyrafen.expresskourier.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrafen.expresskourier.R;
import com.cyrafen.expresskourier.my_library.MyConfig;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Posts a new status for the shipment whose id the ShipmentID extra gives, and shows the current
 * one when the Status extra gives it. It closes once the server has changed the status.
 */
public class UpdateStatusActivity extends BaseActivity {
    private String shipmentID;
    private Spinner sp_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_status);

        // Read once in onCreate and sent with every update from this screen.
        shipmentID = getIntent().getStringExtra("ShipmentID");
        TextView tv_current_status = findViewById(R.id.tv_current_status);
        // A missing Status extra passes null, which TextView shows as empty text.
        tv_current_status.setText(getIntent().getStringExtra("Status"));
        sp_status = findViewById(R.id.sp_status);
        findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateStatus();
            }
        });
    }

    private void updateStatus() {
        StatusAPI api = MyConfig.getRetrofit("https://parcel-api.example").create(StatusAPI.class);
        // The status is sent as the text of the selected spinner item, read at the moment of the
        // tap.
        post(api.update(shipmentID, sp_status.getSelectedItem().toString()), new OnReply() {
            @Override
            public void onReply(JSONObject reply) throws JSONException {
                // The server's reason is shown as a toast just before the screen closes, so it
                // stays visible on the previous screen.
                Toast.makeText(UpdateStatusActivity.this, reply.getString("reason"), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private interface StatusAPI {
        @FormUrlEncoded
        @POST("/updateShipmentStatus")
        Call<ResponseBody> update(@Field("shipment_id") String shipment_id, @Field("status") String status);
    }
}
