/*
 * Wires the five buttons of the branch home screen. Four of them start a screen directly. The
 * manifests button first fetches the branch's manifests, using the reg_id stored at login as
 * branch_id, then lists them in a chooser. Picking one opens ManifestShipmentListActivity with
 * that manifest's id. Errors and replies whose result is false are handled by BaseActivity.post,
 * so only a good reply builds the chooser.
 */
package com.cyrafen.expresskourier.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cyrafen.expresskourier.Model.Manifest;
import com.cyrafen.expresskourier.R;
import com.cyrafen.expresskourier.my_library.MyConfig;
import com.cyrafen.expresskourier.my_library.Shared_Preferences;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The branch's home: the delivery run sheet, the manifests, the new shipments, adding a shipment
 * and the shipment search.
 */
public class DashboardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        findViewById(R.id.btn_drs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DashboardActivity.this, DrsListActivity.class));
            }
        });
        findViewById(R.id.btn_manifests).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickManifest();
            }
        });
        findViewById(R.id.btn_new_shipments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DashboardActivity.this, NewShipmentListActivity.class));
            }
        });
        findViewById(R.id.btn_add_shipment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the form with no Flag extra, so it begins empty and saves with an empty
                // shipment_id.
                startActivity(new Intent(DashboardActivity.this, AddShipmentActivity.class));
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the same Status "0" extra that MainActivity's search button passes.
                startActivity(new Intent(DashboardActivity.this, SearchShipmentActivity.class).putExtra("Status", "0"));
            }
        });
    }

    /**
     * Fetches the branch's manifests and opens the shipments of the one the user picks.
     */
    private void pickManifest() {
        ManifestAPI api = MyConfig.getRetrofit("https://parcel-api.example").create(ManifestAPI.class);
        // The branch is identified by the reg_id that LoginActivity stored.
        post(api.getManifests(Shared_Preferences.getPrefs(this, "reg_id")), new OnReply() {
            @Override
            public void onReply(JSONObject reply) throws JSONException {
                // A reply without a manifests array throws here. BaseActivity.post catches that
                // and shows its request-failed alert instead of the chooser.
                JSONArray rows = reply.getJSONArray("manifests");
                // Declared final so the click listener below can index it. names runs parallel to
                // it, and an empty array gives a chooser with no items.
                final Manifest[] manifests = new Manifest[rows.length()];
                String[] names = new String[rows.length()];
                for (int i = 0; i < rows.length(); i++) {
                    manifests[i] = new Manifest(rows.getJSONObject(i));
                    // Each label is the manifest name followed by its dates in brackets, so a name
                    // A with dates B shows as "A (B)".
                    names[i] = manifests[i].getName_mainfeast() + " (" + manifests[i].getDates() + ")";
                }
                new AlertDialog.Builder(DashboardActivity.this)
                        .setTitle("Manifests")
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(DashboardActivity.this, ManifestShipmentListActivity.class);
                                // ManifestShipmentListActivity reads ManifestID once in onCreate
                                // and uses it for both its request and its adapter.
                                intent.putExtra("ManifestID", manifests[which].getMainfeast_id());
                                startActivity(intent);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Form-encoded POST that sends the branch id as branch_id.
     */
    private interface ManifestAPI {
        @FormUrlEncoded
        @POST("/branchManifests")
        Call<ResponseBody> getManifests(@Field("branch_id") String branch_id);
    }
}
