/*
 * Home screen for a login whose FLAGLogin is "1", as LoginActivity decides. Each of its three
 * buttons starts one screen with no further request. The list screens it opens fetch their own
 * data on resume, using the stored reg_id as db_id.
 */
package com.cyrafen.expresskourier;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrafen.expresskourier.Activities.BaseActivity;
import com.cyrafen.expresskourier.Activities.PickupListActivity;
import com.cyrafen.expresskourier.Activities.SearchShipmentActivity;
import com.cyrafen.expresskourier.Activities.ShipmentListActivity;

/**
 * The delivery boy's home: his shipments, his pickups and the shipment search.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btn_shipments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ShipmentListActivity.class));
            }
        });
        findViewById(R.id.btn_pickups).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, PickupListActivity.class));
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search opens with Status "0", the same extra DashboardActivity passes.
                startActivity(new Intent(MainActivity.this, SearchShipmentActivity.class).putExtra("Status", "0"));
            }
        });
    }
}
