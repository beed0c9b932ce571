/*
 * Looks up one shipment by its air waybill number and shows its details. The number comes from the
 * launching intent, from typed input or from a camera barcode scan. Each path sets the shared
 * awbnumber and status fields and then calls getShipmentDetails, which posts the number through
 * Retrofit and fills the detail views from the JSON reply. A delivered shipment shows its
 * proof-of-delivery image, which opens a document view when tapped. Any other status shows a
 * button that opens UpdateStatusActivity with the shipment_id kept from the last reply, and the
 * last scanned barcode is carried across recreation in the saved bundle.
 */
package com.cyrafen.expresskourier.Activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.cyrafen.expresskourier.R;
import com.cyrafen.expresskourier.my_library.Constants;
import com.cyrafen.expresskourier.my_library.MyConfig;
import com.cyrafen.expresskourier.my_library.MyValidator;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder;
import com.google.android.gms.vision.barcode.Barcode;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class SearchShipmentActivity extends BaseActivity {



    /**
     * Bundle key under which onSaveInstanceState stores the last scanned barcode and onCreate
     * reads it back.
     */
    public static final String BARCODE_KEY = "BARCODE";
    private EditText et_awb_number;
    private Button btn_sumbit,btn_status,btn_view_image;

    public TextView  tv_awbno,tv_customer_name,tv_consignee_person,tv_consignor_company,tv_origin,tv_service;
    public TextView  tv_destination,tv_updated_on,tv_amount,tv_shipment_date,tv_shipment_status,tv_txt_shipment;
    private Button btn_scan_barcode;
    private Barcode barcodeResult;
    /**
     * Holds the number last taken from a scan, the intent or submit; getShipmentDetails reads it
     * only while status is "1".
     */
    private String awbnumber="";
    /**
     * Chooses where getShipmentDetails takes the number from: "1" uses awbnumber and any other
     * value reads the text field. init sets it from the intent and a scan forces it to "1".
     */
    private String status="";
    private  ProgressDialog progressDialog;
    private LinearLayout ll_display;
    private CircleImageView civ_pod_image;
    /**
     * Set by each successful lookup and sent as the ShipmentID extra; it stays empty until a
     * lookup succeeds.
     */
    private String shipment_id="";
    private Button btn_Scan;
    private String flagScan="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shipment);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Shipment Details");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getApplicationContext().getResources().getColor(R.color.black));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView toolbar_title = findViewById(R.id.toolbar_title);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        toolbar_title.setText("Shipment Details");

        // On recreation only the barcode field is restored; no lookup is run again from it here.
        if (savedInstanceState != null) {
            Barcode restoredBarcode = savedInstanceState.getParcelable(BARCODE_KEY);
            if (restoredBarcode != null) {
                barcodeResult = restoredBarcode;
            }
        }

        // Must follow setContentView, because init looks up views and may start a lookup at once.
        init();
    }

    // **********************************  Start Scan barcode Function **************************
    private void startScan() {
        /**
         * Build a new MaterialBarcodeScanner
         */
        final MaterialBarcodeScanner materialBarcodeScanner = new MaterialBarcodeScannerBuilder()
                .withActivity(SearchShipmentActivity.this)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withCenterTracker()
                .withText("Scanning...")
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(Barcode barcode) {
                        barcodeResult = barcode;
                        // Setting status to "1" makes getShipmentDetails send the scanned rawValue
                        // instead of whatever is typed in the field, and it stays "1" for later
                        // submits.
                        status="1";
                        awbnumber=barcode.rawValue;
                        getShipmentDetails(barcode.rawValue);

                    }
                })
                .build();
        // The scan result arrives later through the listener above, not as a return value here.
        materialBarcodeScanner.startScan();
    }
    // *************************************  End Scan barcode Function ***************************



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // barcodeResult is null until a scan completes; onCreate skips a null value on restore.
        outState.putParcelable(BARCODE_KEY, barcodeResult);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // camera permission request
            case 2:
                // Request code 2 is handled as the camera permission. An empty result array, as
                // after a cancelled request, counts as denied and shows the error dialog instead
                // of scanning.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan();
                } else {
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    };

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder
                            .setTitle("Error")
                            .setMessage(R.string.no_camera_permission)
                            .setPositiveButton(android.R.string.ok, listener)
                            .show();
                }
                break;
            default:
                // Any other request code is passed to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    /**
     * Binds the views, wires the scan, status and submit buttons, and starts a lookup at once when
     * the intent asks for one.
     */
    private void init() {


        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // Cancelable, so the user can close the spinner with back while a request is pending.
        progressDialog.setCancelable(true);

        et_awb_number=findViewById(R.id.et_awb_number);
        btn_sumbit=findViewById(R.id.btn_sumbit);
        btn_status=findViewById(R.id.btn_status);
        btn_view_image=findViewById(R.id.btn_view_image);

        btn_scan_barcode=findViewById(R.id.btn_scan_barcode) ;
        civ_pod_image=findViewById(R.id.civ_pod_image) ;
        tv_updated_on=findViewById(R.id.tv_updated_on);

        btn_scan_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });

        tv_awbno=findViewById(R.id.tv_awbno) ;
        tv_customer_name=findViewById(R.id.tv_customer_name) ;
        tv_consignee_person=findViewById(R.id.tv_consignee_person) ;
        tv_consignor_company=findViewById(R.id.tv_consignor_company) ;
        tv_origin=findViewById(R.id.tv_origin) ;
        tv_destination=findViewById(R.id.tv_destination) ;
        tv_shipment_status=findViewById(R.id.tv_shipment_status) ;
        tv_txt_shipment=findViewById(R.id.tv_txt_shipment) ;
        tv_shipment_date=findViewById(R.id.tv_shipment_date) ;
        ll_display=findViewById(R.id.ll_display);

        tv_awbno.setTypeface(tv_awbno.getTypeface(), Typeface.BOLD);
        tv_consignee_person.setTypeface(tv_consignee_person.getTypeface(), Typeface.BOLD);
        tv_consignor_company.setTypeface(tv_consignor_company.getTypeface(), Typeface.BOLD);
        tv_origin.setTypeface(tv_origin.getTypeface(), Typeface.BOLD);
        tv_destination.setTypeface(tv_destination.getTypeface(), Typeface.BOLD);
        tv_shipment_date.setTypeface(tv_shipment_date.getTypeface(), Typeface.BOLD);
        tv_shipment_status.setTypeface(tv_shipment_status.getTypeface(), Typeface.BOLD);
        tv_txt_shipment.setTypeface(tv_txt_shipment.getTypeface(), Typeface.BOLD);
        tv_consignee_person.setTypeface(tv_consignee_person.getTypeface(), Typeface.BOLD);
        tv_customer_name.setTypeface(tv_customer_name.getTypeface(), Typeface.BOLD);
        tv_updated_on.setTypeface(tv_updated_on.getTypeface(), Typeface.BOLD);

        btn_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i =new Intent(SearchShipmentActivity.this,UpdateStatusActivity.class);
                // shipment_id is read when the button is clicked, so it carries the id from the
                // latest successful lookup, or an empty string if none has succeeded.
                i.putExtra("ShipmentID",shipment_id);
                startActivity(i);

            }
        });

        btn_sumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is copied before validation. While status is not "1",
                // getShipmentDetails reads the field itself anyway.
                awbnumber=et_awb_number.getText().toString();
                if (MyValidator.isValidField(et_awb_number)){
                    getShipmentDetails(awbnumber);
                }else{
                    Toast.makeText(SearchShipmentActivity.this,"Please Enter Number", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The launching intent must carry a Status extra, because equals is called on it. With
        // Status "1" and AWBNumber "A123", the field is filled with A123 and that number is
        // queried straight away.
        status=getIntent().getStringExtra("Status");
        if (status.equals("1")){
            awbnumber=getIntent().getStringExtra("AWBNumber");
            et_awb_number.setText(awbnumber);
            getShipmentDetails(awbnumber);
        }else{
            awbnumber="";
        }

    }

    /**
     * Sends the chosen number and fills the detail views from the reply's shipment_details object.
     * The argument is not what gets sent; the choice below decides the number.
     */
    private void getShipmentDetails(String awbNumber) {

        // This local shadows the field of the same name; this.awbnumber below reads the field.
        String awbnumber="";

        if(status.equals("1")){
            awbnumber=this.awbnumber;
        }else{
            awbnumber= et_awb_number.getText().toString();
        }

        // Shown before the asynchronous call and dismissed in the response handler.
        progressDialog.show();

        Retrofit retrofit = MyConfig.getRetrofit("https://shipment-api.example");
        GetOrderAPI api = retrofit.create(GetOrderAPI.class);
        Call<ResponseBody> result = api.getOrder(awbnumber);
        // enqueue runs the request in the background, and Retrofit on Android delivers the
        // callbacks on the main thread, which lets the views be updated directly inside them.
        result.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                JSONObject jsonObject;
                try {
                    // The whole body is read as one string; a reply without a body throws, and
                    // that exception lands in the generic catch below, which tells the user.
                    String output = response.body().string();

                    Log.d("my_tag", "onResponse11: " + output);
                    jsonObject = new JSONObject(output);

                    // A false "result" means no match: the details block is hidden and a "No
                    // Shipment Found" alert is shown.
                    final Boolean result = jsonObject.getBoolean("result");
                    if(result) {
                        ll_display.setVisibility(View.VISIBLE);
                        JSONObject jsonObject2 = jsonObject.getJSONObject("shipment_details");

                        shipment_id = jsonObject2.getString("shipment_id");
                        tv_awbno.setText(jsonObject2.getString("AWB_no"));
                        tv_consignee_person.setText(jsonObject2.getString("consignor_company"));
                        tv_customer_name.setText(jsonObject2.getString("customer_name"));
                        // The consignee_company value is shown when it is non-empty; otherwise
                        // consignee_person is used.
                        if (!jsonObject2.getString("consignee_company").equals("")) {
                            tv_consignor_company.setText(jsonObject2.getString("consignee_company"));
                        }else{
                            tv_consignor_company.setText(jsonObject2.getString("consignee_person"));
                        }
                        tv_origin.setText(jsonObject2.getString("origin"));
                        tv_destination.setText(jsonObject2.getString("destination"));
                        tv_shipment_date.setText(jsonObject2.getString("shipment_date"));
                        tv_shipment_status.setText(jsonObject2.getString("status"));
                        tv_updated_on.setText(jsonObject2.getString("received_date"));

                        // Joins the top-level pod_path with the shipment's attach_POD using a
                        // slash, e.g. "uploads" and "x.jpg" give "uploads/x.jpg".
                        final String imagePath = jsonObject.getString("pod_path")+"/"+jsonObject2.getString("attach_POD");

                        // Only the exact text "Shipment Delivered" shows the proof image; any
                        // other status shows the status button. btn_view_image is hidden in both
                        // branches.
                        if (jsonObject2.getString("status").equals("Shipment Delivered")){
                            btn_status.setVisibility(View.GONE);
                            civ_pod_image.setVisibility(View.VISIBLE);
                            btn_view_image.setVisibility(View.GONE);
                            civ_pod_image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Constants.showDocument(SearchShipmentActivity.this,imagePath);
                                }
                            });

                            // Loads the same joined path; if loading fails, no_image_available is
                            // shown instead.
                            Glide.with(SearchShipmentActivity.this)
                                    .load(jsonObject.getString("pod_path")+"/"+jsonObject2.getString("attach_POD"))
                                    .error(R.drawable.no_image_available)
                                    .into(civ_pod_image);

                        }else{
                            btn_status.setVisibility(View.VISIBLE);
                            civ_pod_image.setVisibility(View.GONE);
                            btn_view_image.setVisibility(View.GONE);

                        }

                    }else {
                        ll_display.setVisibility(View.GONE);
                        progressDialog.dismiss();
                        Constants.AlertDailogue("No Shipment Found",SearchShipmentActivity.this);
                    }
                    // Reached after both the match and the no-match branches.
                    progressDialog.dismiss();


                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    Constants.AlertDailogue(getString(R.string.request_failed), SearchShipmentActivity.this);
                } catch (Exception e) {

                    e.printStackTrace();
                    progressDialog.dismiss();
                    Constants.AlertDailogue(getString(R.string.request_failed), SearchShipmentActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // A network failure is logged, and the user is told.
                t.printStackTrace();
                progressDialog.dismiss();
                Constants.AlertDailogue(getString(R.string.request_failed), SearchShipmentActivity.this);

            }
        });

    }

    /**
     * Posts the form field awb_number to /searchShipment relative to the Retrofit base URL. The
     * reply is taken as a raw body and parsed by hand in the callback.
     */
    private interface GetOrderAPI {
        @FormUrlEncoded
        @POST("/searchShipment")
        Call<ResponseBody> getOrder(@Field("awb_number") String awb_no
        );
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar up arrow acts the same as back.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Build.VERSION.SDK holds the API level as a string. Above ECLAIR, a first, non-repeated
        // back press is sent to onBackPressed and consumed.
        if ((Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.ECLAIR)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
