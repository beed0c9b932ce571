/*
 * Lists the shipments of one manifest, whose id is read once from the intent. The list is fetched
 * again on every resume, sending that id and the stored reg_id as branch_id. BaseActivity.showList
 * turns each object of the reply's shipments array into a ManifestShipment and hands the rows and
 * the manifest id to the adapter.
 */
package com.cyrafen.expresskourier.Activities;

import android.os.Bundle;

import com.cyrafen.expresskourier.Adapter.ManifestShipmentListActivityAdapter;
import com.cyrafen.expresskourier.Model.ManifestShipment;
import com.cyrafen.expresskourier.R;
import com.cyrafen.expresskourier.my_library.MyConfig;
import com.cyrafen.expresskourier.my_library.Shared_Preferences;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The shipments of the manifest whose id the ManifestID extra gives.
 */
public class ManifestShipmentListActivity extends BaseActivity {
    private String manifestID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Null when the ManifestID extra is absent. That null is sent in the request and passed to
        // the adapter as it is.
        manifestID = getIntent().getStringExtra("ManifestID");
    }

    // Fetched on every resume, so a change made on a screen opened from a row shows on return.
    @Override
    protected void onResume() {
        super.onResume();
        ListAPI api = MyConfig.getRetrofit("https://parcel-api.example").create(ListAPI.class);
        // The manifest id goes out under the key mainfest_id and is also handed to the adapter
        // along with the rows.
        showList(api.getList(manifestID, Shared_Preferences.getPrefs(this, "reg_id")), "shipments", ManifestShipment::new,
                rows -> new ManifestShipmentListActivityAdapter(rows, manifestID));
    }

    private interface ListAPI {
        @FormUrlEncoded
        @POST("/manifestShipments")
        Call<ResponseBody> getList(@Field("mainfest_id") String mainfest_id, @Field("branch_id") String branch_id);
    }
}
