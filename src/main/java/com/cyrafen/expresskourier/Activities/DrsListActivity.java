package com.cyrafen.expresskourier.Activities;

import android.os.Bundle;

import com.cyrafen.expresskourier.Adapter.DrsShipmentListActivityAdapter;
import com.cyrafen.expresskourier.Model.DrsForDeliveryBoy;
import com.cyrafen.expresskourier.R;
import com.cyrafen.expresskourier.my_library.MyConfig;
import com.cyrafen.expresskourier.my_library.Shared_Preferences;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The shipments on the branch's delivery run sheets.
 */
public class DrsListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
    }

    // Fetched on every resume, so a change made on a screen opened from a row shows on return.
    @Override
    protected void onResume() {
        super.onResume();
        ListAPI api = MyConfig.getRetrofit("https://parcel-api.example").create(ListAPI.class);
        showList(api.getList(Shared_Preferences.getPrefs(this, "reg_id")), "shipments", DrsForDeliveryBoy::new,
                rows -> new DrsShipmentListActivityAdapter(rows, ""));
    }

    private interface ListAPI {
        @FormUrlEncoded
        @POST("/drsShipments")
        Call<ResponseBody> getList(@Field("branch_id") String branch_id);
    }
}
