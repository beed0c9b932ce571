/*
 * Lists the pickups of the logged-in delivery boy. On every resume it posts the stored reg_id as
 * db_id. BaseActivity.showList builds one Pickup from each object in the reply's pickups array and
 * shows them through PickupListActivityAdapter.
 */
package com.cyrafen.expresskourier.Activities;

import android.os.Bundle;

import com.cyrafen.expresskourier.Adapter.PickupListActivityAdapter;
import com.cyrafen.expresskourier.Model.Pickup;
import com.cyrafen.expresskourier.R;
import com.cyrafen.expresskourier.my_library.MyConfig;
import com.cyrafen.expresskourier.my_library.Shared_Preferences;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The delivery boy's pending pickups.
 */
public class PickupListActivity extends BaseActivity {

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
        // The reply key is pickups, not shipments as on the other list screens. A reply without it
        // ends in BaseActivity.post's request-failed alert.
        showList(api.getList(Shared_Preferences.getPrefs(this, "reg_id")), "pickups", Pickup::new,
                rows -> new PickupListActivityAdapter(rows, ""));
    }

    private interface ListAPI {
        @FormUrlEncoded
        @POST("/deliveryBoyPickups")
        Call<ResponseBody> getList(@Field("db_id") String db_id);
    }
}
