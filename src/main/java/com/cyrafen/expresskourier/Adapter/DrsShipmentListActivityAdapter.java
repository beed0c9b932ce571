/*
 * Binds DrsForDeliveryBoy records to expandable list rows and lets the user delete one through a
 * form-encoded POST made with Retrofit. onCreateViewHolder inflates a row, and its holder stores
 * the row's context in the adapter. deleteShipment later needs that context for its dialog,
 * preference reads, toasts and activity start. onBindViewHolder fills the text fields, resets the
 * collapsible section and wires the delete icon to deleteShipment for that row's shipment. If the
 * reply's status is true, the shipment is removed from the shared list, the adapter is notified
 * and DrsListActivity is started; any other outcome only shows a message.
 */
package com.cyrafen.expresskourier.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrafen.expresskourier.Activities.DrsListActivity;
import com.cyrafen.expresskourier.Model.DrsForDeliveryBoy;
import com.cyrafen.expresskourier.R;
import com.cyrafen.expresskourier.my_library.MyConfig;
import com.cyrafen.expresskourier.my_library.Shared_Preferences;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class DrsShipmentListActivityAdapter extends RecyclerView.Adapter<DrsShipmentListActivityAdapter.ShipmentHolder> {
    private int flag = 0;
    private String path = "", status = "";
    /**
     * The constructor does not set this, so it stays null until the first ShipmentHolder is built,
     * and each new holder then overwrites it with its own view's context. Clicks can only come
     * from rows that have a holder, so it is set by the time deleteShipment runs.
     */
    private Context context;
    /**
     * Held by reference, not copied, so the removal in deleteShipment also changes the list the
     * caller passed in, and getItemCount reads its current size.
     */
    private ArrayList<DrsForDeliveryBoy> shipmentArrayList;
    private View itemView;
    /**
     * Replaced by a new dialog on each deleteShipment call; every branch of both callbacks
     * dismisses it.
     */
    private ProgressDialog progressDialog;

    // Constructor of the class
    public DrsShipmentListActivityAdapter(ArrayList<DrsForDeliveryBoy> shipmentArrayList, String status) {
        this.shipmentArrayList = shipmentArrayList;
        this.status = status;
    }

    @NonNull
    @Override
    public DrsShipmentListActivityAdapter.ShipmentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The false argument lets the row use the parent's layout parameters without being
        // attached, since RecyclerView adds rows itself.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_drs_deliveryboy, parent, false);
        return new DrsShipmentListActivityAdapter.ShipmentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ShipmentHolder holder, int position) {
        // Final so the listeners below can capture this object; they act on it rather than on
        // position.
        final DrsForDeliveryBoy shipment = shipmentArrayList.get(position);

        holder.tv_awbno.setTypeface(holder.tv_awbno.getTypeface(), Typeface.BOLD);  //to make values in textview bold text
        holder.tv_status.setTypeface(holder.tv_status.getTypeface(), Typeface.BOLD);  //to make values in textview bold text
        holder.tv_consignee_person.setTypeface(holder.tv_consignee_person.getTypeface(), Typeface.BOLD);  //to make values in textview bold text
        holder.tv_receiver.setTypeface(holder.tv_consignee_person.getTypeface(), Typeface.BOLD);  //to make values in textview bold text
        holder.tv_origin.setTypeface(holder.tv_origin.getTypeface(), Typeface.BOLD);  //to make values in textview bold text
        holder.tv_destination.setTypeface(holder.tv_destination.getTypeface(), Typeface.BOLD);  //to make values in textview bold text
        holder.tv_shipment_date.setTypeface(holder.tv_shipment_date.getTypeface(), Typeface.BOLD);  //to make values in textview bold text

        holder.tv_awbno.setText(shipment.getAWB_no());
        holder.tv_status.setText(shipment.getStatus());
        // The view named tv_consignee_person receives the customer name, while tv_receiver
        // receives the consignee person.
        holder.tv_consignee_person.setText(shipment.getCustomer_name());
        holder.tv_receiver.setText(shipment.getConsignee_person());
        holder.tv_origin.setText(shipment.getOrigin());
        holder.tv_destination.setText(shipment.getDestination());
        holder.tv_shipment_date.setText(shipment.getShipment_date());

        // A new listener replaces the old one on each bind, so a recycled row always deletes the
        // shipment it currently shows.
        holder.iv_delete_drsshipment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shipment itself is sent along and later removed, since rows may shift before
                // the reply arrives.
                deleteShipment(shipment.getDrs_id(),shipment.getDrs_shipment_id(),shipment.getShipment_id(),shipment);
            }
        });

        // The section is collapsed and the arrow turned back on every bind so a recycled view does
        // not keep the expanded state of an earlier row.
        holder.ll_hide_section.setVisibility(View.GONE);
        holder.iv_down_arrow.setRotation(0);
        holder.iv_down_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current visibility decides the toggle: an open section closes with the arrow
                // back at 0 degrees, and a closed one opens with it turned 180 degrees.
                if (holder.ll_hide_section.getVisibility() == View.VISIBLE) {
                    holder.ll_hide_section.setVisibility(View.GONE);
                    holder.iv_down_arrow.setRotation(0);
                } else {
                    holder.ll_hide_section.setVisibility(View.VISIBLE);
                    holder.iv_down_arrow.setRotation(180);
                } } });
    }

    @Override
    public int getItemCount() {
        return shipmentArrayList.size();
    }

    //view holder class
    public class ShipmentHolder extends RecyclerView.ViewHolder {
        public TextView tv_awbno, tv_status, tv_consignee_person, tv_receiver, tv_origin, tv_destination, tv_shipment_date;
        private ImageView iv_down_arrow, iv_delete_drsshipment;
        private LinearLayout ll_hide_section;

        public ShipmentHolder(View view) {
            super(view);
            // Every holder overwrites the adapter-wide context, so the listeners and
            // deleteShipment use whichever holder was created last.
            context = view.getContext();
            tv_awbno = view.findViewById(R.id.tv_awbno);
            tv_status = view.findViewById(R.id.tv_status);
            tv_consignee_person = view.findViewById(R.id.tv_consignee_person);
            tv_receiver = view.findViewById(R.id.tv_receiver);
            tv_origin = view.findViewById(R.id.tv_origin);
            tv_destination = view.findViewById(R.id.tv_destination);
            tv_shipment_date = view.findViewById(R.id.tv_shipment_date);
            ll_hide_section = view.findViewById(R.id.ll_hide_section);
            iv_down_arrow = view.findViewById(R.id.iv_down_arrow);
            iv_delete_drsshipment = view.findViewById(R.id.iv_delete_drsshipment);
        }
    }

    /**
     * Retrofit builds the implementation in deleteShipment, and the five parameters become form
     * fields of one POST; the caller supplies branch_id and branch_name from stored preferences.
     */
    private interface DeleteAPI {
        @FormUrlEncoded
        @POST("/app_delete_drs_shipment")
        Call<ResponseBody> delete(
                @Field("drs_id") String drs_id,
                @Field("drs_shipment_id") String drs_shipment_id,
                @Field("shipment_id") String shipment_id,
                @Field("branch_id") String branch_id,
                @Field("branch_name") String branch_name);
    }

    /**
     * The three ids identify the record on the server, and shipment is the list object to remove
     * if the server reports success.
     */
    private void deleteShipment(String drsid, String drsShipmentid,String shipmentId, final DrsForDeliveryBoy shipment) {

        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getResources().getString(R.string.loading));
        // Because the spinner is cancelable it can be closed with back, but the call is not
        // cancelled and its reply is still handled.
        progressDialog.setCancelable(true);
        progressDialog.show();

        DeleteAPI service = MyConfig.getRetrofit("https://parcel-service.example").create(DeleteAPI.class);
        // branch_id is sent from the reg_id preference and branch_name from the BranchName
        // preference, both read through the held context.
        Call<ResponseBody> result = service.delete(drsid, drsShipmentid, shipmentId, Shared_Preferences.getPrefs(context, "reg_id"),Shared_Preferences.getPrefs(context, "BranchName")
                );
        // enqueue runs the request off the main thread; on Android, Retrofit delivers these
        // callbacks on the main thread, so they touch views and the list directly.
        result.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // body() is null on a non-2xx reply. The resulting exception falls into the
                    // generic catch below, which dismisses the progress dialog and tells the user.
                    String output = response.body().string();
                    Log.d("my_tag", "onResponse11: "+output);
                    JSONObject jsonObject = new JSONObject(output);
                    // The server is expected to return a JSON object with a boolean "status" and a
                    // string "message". If either is missing, a JSONException is thrown and caught
                    // below.
                    if (jsonObject.getBoolean("status")) {
                        // The item is removed from the list and the adapter told, and the screen
                        // is refreshed by starting DrsListActivity afresh.
                        shipmentArrayList.remove(shipment);
                        // No position is kept for the removed object, so the whole list is redrawn
                        // instead of sending a single-item notification.
                        notifyDataSetChanged();
                        Toast.makeText(context, ""+ jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        Intent intent = new Intent(context, DrsListActivity.class);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, ""+ jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                    // Reached after either branch; calling dismiss on a dialog that is already
                    // closed has no further effect.
                    progressDialog.dismiss();
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Runs on network failure or cancellation, when there is no reply; the list is
                // left untouched.
                t.printStackTrace();
                progressDialog.dismiss();
                Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();
            }
        });

    }

}
